/*
 * Drives one game through the menus by key presses and checks its static fields through Game.get.
 * Everything runs in one test method because each step starts from the screen the previous step
 * left. Codes are typed with Flow.code, and count turns a flag array into its number of true
 * entries.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** With Enable-Cheats the menu-side codes open every level and the award shown; a reset, once confirmed, takes both back. */
public class CheatTest {
   @Test
   public void codesOpenLevelsAndAwardsTillAConfirmedReset() throws Exception {
      Game.start("Multi-Language-Options: en", "Enable-Cheats: TRUE");
      assertTrue("sound question", Game.waitFor(49, 60000));
      Game.key(Game.RIGHT_SOFT);
      assertTrue("main menu", Game.waitFor(12, 10000));
      // Three DOWN presses move the main menu's selection to About.
      for (int i = 0; i < 3; i++) {
         Game.key(Game.DOWN);
      }
      Game.key(Game.FIRE);           // About, where digits do nothing
      assertTrue("about", Game.waitFor(60, 5000));
      Flow.code("8653");
      // count is summed over both arrays, so 32 is the total of true entries across i_8 and j_7
      // together.
      assertEquals("every level open", 32, count("i_8") + count("j_7"));
      Game.key(Game.RIGHT_SOFT);
      Game.key(Game.DOWN);
      Game.key(Game.FIRE);           // Extras
      Game.key(Game.DOWN);
      Game.key(Game.FIRE);           // Awards
      assertTrue("awards", Game.waitFor(22, 5000));
      Flow.code("8767");             // its 6 turns the carousel on by one
      assertEquals(1, Game.get("H"));
      assertTrue("the award shown is won", ((boolean[]) Game.get("e_8"))[1]);
      assertEquals(1, count("e_8"));

      Game.key(Game.RIGHT_SOFT);
      Game.key(Game.RIGHT_SOFT);
      // The test relies on the main menu keeping Extras selected after the two backs, so three UPs
      // land on Options.
      for (int i = 0; i < 3; i++) {
         Game.key(Game.UP);
      }
      Game.key(Game.FIRE);           // Options
      Game.key(Game.DOWN);
      Game.key(Game.FIRE);           // Reset data
      assertTrue("reset question", Game.waitFor(33, 5000));
      Game.key(Game.RIGHT_SOFT);     // No
      assertTrue("options", Game.waitFor(32, 5000));
      assertEquals("all kept", 32, count("i_8") + count("j_7"));
      // The options list keeps Reset data selected after the No, so FIRE asks the question again.
      Game.key(Game.FIRE);
      assertTrue("reset question again", Game.waitFor(33, 5000));
      Game.key(Game.LEFT_SOFT);      // Yes
      // Both waits must succeed: screen 10 first, then options within 20 s.
      assertTrue("reset", Game.waitFor(10, 5000) && Game.waitFor(32, 20000));
      assertEquals("no award", 0, count("e_8"));
      assertTrue("the first level only", count("i_8") + count("j_7") < 4);
   }

   /**
    * Returns how many entries of the named boolean[] field are true; an empty array gives 0.
    */
   private static int count(String flags) throws Exception {
      int n = 0;
      for (boolean flag : (boolean[]) Game.get(flags)) {
         n += flag ? 1 : 0;
      }
      return n;
   }
}
