import static org.junit.Assert.assertTrue;

/** A player's steps through the game's menus and levels, shared by the flow tests. */
final class Flow {
   /** Starts the game with cheat codes allowed and goes to the main menu: English, sound on. */
   static void start() throws Exception {
      Game.start("Enable-Cheats: TRUE");
      toMenu();
   }

   static void toMenu() throws Exception {
      assertTrue("language choice", Game.waitFor(69, 20000));
      Game.key(Game.FIRE);
      assertTrue("sound question", Game.waitFor(49, 60000));
      Game.key(Game.FIRE);
      assertTrue("main menu", Game.waitFor(12, 10000));
   }

   /** Moves down the screen's list to the line of this rule and selects it. */
   static void choose(int rule) throws Exception {
      for (int i = 0; ((int[]) Game.get("n_2"))[((int[]) Game.get("l_2"))[Game.screen()]] != rule; i++) {
         assertTrue("line " + rule, i < 16);
         Game.key(Game.DOWN);
      }
      Game.key(Game.FIRE);
   }

   /** Waits for a screen, then presses a key. */
   static void on(int screen, int key) throws Exception {
      assertTrue("screen " + screen, Game.waitFor(screen, 20000));
      Game.key(key);
   }

   /** Types a code: '*', its digits, '#'. */
   static void code(String digits) throws Exception {
      Game.key('*');
      for (char c : digits.toCharArray()) {
         Game.key(c);
      }
      Game.key('#');
   }

   /**
    * Plays on from the briefing: types the codes, then closes the level's messages until the
    * level is over, and wins it with a code if asked.
    */
   static void play(boolean win, String... codes) throws Exception {
      on(24, Game.FIRE);
      assertTrue("playing", Game.waitFor(25, 5000));
      for (String code : codes) {
         code(code);
      }
      for (int i = 0; i < 30 && !Game.waitFor(30, 1000); i++) {
         if (Game.screen() == 26) {
            Game.key(Game.FIRE);
         } else if (Game.screen() == 25 && win) {
            code("3948");
         }
      }
      assertTrue("level over", Game.waitFor(30, 1000));
   }

   /** From the tutorial's briefing: wins it, then back to the main menu. */
   static void tutorial() throws Exception {
      play(true);
      choose(33);
      on(67, Game.FIRE);
      assertTrue("main menu", Game.waitFor(12, 10000));
   }

   /**
    * On through the menus, the story's pages and the screens between its levels: presses the key
    * the screen shown needs, or waits a little.
    */
   static void onward() throws Exception {
      int screen = Game.screen();
      if (screen == 38) {
         Game.key(Game.DOWN);
         Game.key(Game.FIRE);
      } else if (" 12 39 30 ".contains(" " + screen + " ")) {
         Game.key(Game.FIRE);
      } else if (screen == 43) {
         Game.key(Game.RIGHT_SOFT);
         Game.key(Game.LEFT_SOFT);
      } else if (" 18 67 7 11 35 37 47 23 56 42 45 ".contains(" " + screen + " ")) {
         Game.key(Game.LEFT_SOFT);
      } else {
         Thread.sleep(50);
      }
   }

   /** Results: the next line until all are shown, then OK. */
   static void results(int screen) throws Exception {
      assertTrue("results", Game.waitFor(screen, 5000));
      for (int i = 0; i < 12 && ((int[]) Game.get("m_2"))[5] != 0; i++) {
         Game.key(Game.RIGHT_SOFT);
      }
      Game.key(Game.FIRE);
   }
}
