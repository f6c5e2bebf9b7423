/*
 * One game, started once in start with English and no sound, serves all three tests. JUnit does
 * not fix their order, so each test begins with open, which backs out to the main menu and moves
 * down to a line. Soft key labels are read as texts[13 + slot], with the slots taken from m_2, and
 * dialog text comes from the text field of a_27.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;
import org.junit.BeforeClass;
import org.junit.Test;

/** The menus as a player moves through them: lists, soft keys, help, high scores, awards, debug codes. */
public class MenuTest {
   /**
    * Loaded once, which holds because the language is never changed in these tests.
    */
   private static String[] texts;

   @BeforeClass
   public static void start() throws Exception {
      Game.start("Multi-Language-Options: en");
      assertTrue(Game.waitFor(49, 60000));
      Game.key(Game.RIGHT_SOFT);     // no sound
      assertTrue(Game.waitFor(12, 10000));
      texts = (String[]) Game.get("a_12");
   }

   /** Back to the main menu, then down to this line and select it. */
   private static void open(int line, int screen) throws Exception {
      // Up to five RIGHT_SOFT presses, stopping as soon as screen 12 shows.
      for (int i = 0; Game.screen() != 12 && i < 5; i++) {
         Game.key(Game.RIGHT_SOFT);
      }
      // The main menu's selected line is read as l_2[12]; DOWN moves it until it equals the wanted
      // line.
      while (((int[]) Game.get("l_2"))[12] != line) {
         Game.key(Game.DOWN);
      }
      Game.key(Game.FIRE);
      assertTrue(Game.waitFor(screen, 5000));
   }

   /**
    * Returns {left, right}: slot 5 of m_2 first, slot 1 second, as the label checks use them.
    */
   private static int[] softKeys() throws Exception {
      int[] slots = (int[]) Game.get("m_2");
      return new int[] {slots[5], slots[1]};
   }

   private static String box() throws Exception {
      return (String) Game.field(Game.get("a_27"), "text");
   }

   @Test
   public void listsMoveSelectAndGoBack() throws Exception {
      open(0, 38);
      Game.key(Game.RIGHT_SOFT);     // Back
      assertTrue(Game.waitFor(12, 5000));
      assertEquals("Select", texts[13 + softKeys()[0]]);
      // A slot of -128 stands for an empty soft key.
      assertEquals("no right soft key", -128, softKeys()[1]);
      Game.key(Game.UP);             // from the first line to the last, Exit
      int[] lines = (int[]) Game.get("n_2");
      assertEquals(50, lines[((int[]) Game.get("l_2"))[12]]);
      // Neither this key nor LEFT changes the screen or the selection, as the two checks that
      // follow show.
      Game.key(Game.RIGHT_SOFT);     // means nothing here
      Game.key(Game.LEFT);
      assertEquals(12, Game.screen());
      assertEquals(50, lines[((int[]) Game.get("l_2"))[12]]);

      open(2, 13);                   // Help
      assertEquals("Back", texts[13 + softKeys()[1]]);
      Game.key(Game.DOWN);
      Game.key(Game.FIRE);
      assertTrue("second topic", Game.waitFor(14, 5000));
      assertEquals(texts[109], box());
      Game.key(Game.RIGHT_SOFT);
      assertTrue(Game.waitFor(13, 5000));
      assertEquals(1, Game.get("G"));
      Game.key(Game.RIGHT_SOFT);
      assertTrue(Game.waitFor(12, 5000));
   }

   @Test
   public void extrasShowBothScoreTablesAndEveryAward() throws Exception {
      open(4, 20);
      Game.key(Game.FIRE);           // High scores
      assertTrue(Game.waitFor(21, 5000));
      assertEquals(0, Game.get("aG"));
      assertTrue(box().startsWith("1. "));
      Game.key(Game.RIGHT);
      assertEquals("the other table", 1, Game.get("aG"));
      Game.key(Game.RIGHT);
      assertEquals(0, Game.get("aG"));

      Game.key(Game.RIGHT_SOFT);
      Game.key(Game.DOWN);
      Game.key(Game.FIRE);           // Awards
      assertTrue(Game.waitFor(22, 5000));
      Set<String> told = new HashSet<>();
      for (int i = 0; i < 16; i++) {
         Game.key(Game.RIGHT);
         // Waits up to 40 × 50 ms = 2 s for the new award's text to appear.
         for (int t = 0; t < 40 && box().isEmpty(); t++) {
            Thread.sleep(50);
         }
         told.add(box());
      }
      assertEquals("round to the first again", 0, Game.get("H"));
      // Sixteen distinct texts from sixteen RIGHT presses mean no award was shown twice.
      assertEquals("each award told on arrival", 16, told.size());
      Game.key(Game.LEFT);
      assertEquals(15, Game.get("H"));
   }

   @Test
   public void aboutAndDebugCodesNeedNoCheatsButNumberedCodesDo() throws Exception {
      open(3, 60);                   // About, where digits do nothing
      assertTrue("name and version from the JAD", box().contains(Game.midlet.getAppProperty("MIDlet-Name"))
            && box().contains("Version " + Game.midlet.getAppProperty("MIDlet-Version")));
      boolean[] open = ((boolean[]) Game.get("i_8")).clone();
      Flow.code("8653");
      // Only entry 1 of i_8 is compared.
      assertEquals("no unlock without Enable-Cheats", open[1], ((boolean[]) Game.get("i_8"))[1]);
      // Each of 878 and 787 is typed twice: the first sets a field, the second clears it back to
      // null.
      Flow.code("878");
      assertTrue("memory test", Game.get("a_3") != null);
      Flow.code("878");
      assertNull(Game.get("a_3"));
      Flow.code("787");
      assertEquals("texts that do not fit", "256:1, 119:3", Game.get("a_13"));
      Flow.code("787");
      assertNull(Game.get("a_13"));
      Flow.code("368");
      assertEquals("no bitmap font to show", -1, Game.get("u"));
   }
}
