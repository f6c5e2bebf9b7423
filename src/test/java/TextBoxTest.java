/*
 * Checks the scrolling text box of a_27 on About and the high scores, and the left soft key rule
 * it sets. One game serves all tests, started once up to the main menu. open() returns to that
 * menu and selects a line by its rule. Private fields and statics are read by reflection, so each
 * test tracks top, shown and lines as the keys move the box.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import org.junit.BeforeClass;
import org.junit.Test;

/** The text box f on the screens that own one. */
public class TextBoxTest {
   @BeforeClass
   public static void start() throws Exception {
      Game.start();
      assertTrue(Game.waitFor(69, 60000));
      Game.key(Game.LEFT_SOFT);      // language
      assertTrue(Game.waitFor(49, 20000));
      Game.key(Game.RIGHT_SOFT);     // no sound
      assertTrue(Game.waitFor(12, 20000));
   }

   /** Goes back to the main menu and opens its line of this rule. */
   private static void open(int rule, int screen) throws Exception {
      // At most 5 RIGHT_SOFT presses, so a screen that never leads back cannot hang the test.
      for (int i = 0; Game.screen() != 12 && i < 5; i++) {
         Game.key(Game.RIGHT_SOFT);
      }
      int[] lines = (int[]) Game.get("n_2");
      // Reads the rule of the selected menu line and steps DOWN until it matches, giving up after
      // 20.
      for (int i = 0; lines[((int[]) Game.get("l_2"))[12]] != rule && i < 20; i++) {
         Game.key(Game.DOWN);
      }
      Game.key(Game.FIRE);
      assertTrue(Game.waitFor(screen, 5000));
   }

   private static int box(String name) throws Exception {
      return (Integer) Game.field(Game.get("a_27"), name);
   }

   private static boolean below() throws Exception {
      // Loaded through the MIDlet's class loader so the static state read is that of the class the
      // game runs.
      Method r = Game.midlet.getClass().getClassLoader().loadClass("TextBox").getDeclaredMethod("textBelow");
      r.setAccessible(true);
      return (Boolean) r.invoke(null);
   }

   private static int leftSoftRule() throws Exception {
      return ((int[]) Game.get("m_2"))[5];
   }

   @Test
   public void aboutShowsItsWholeText() throws Exception {
      open(35, 60);
      assertTrue(box("lines") > 2);
      // The whole About text fits: shown equals lines, nothing below, and no left soft rule
      // (-128).
      assertEquals(box("lines"), box("shown"));
      assertTrue(!below());
      assertEquals(-128, leftSoftRule());
   }

   @Test
   public void highScoresGoOnWithMoreAndUp() throws Exception {
      open(36, 20);
      Game.key(Game.FIRE);           // high scores
      assertTrue(Game.waitFor(21, 5000));
      int shown = box("shown");
      assertTrue(below());
      assertEquals(1, leftSoftRule()); // "More"
      Game.key(Game.LEFT_SOFT);
      // More scrolls one page: the new top is the old shown count, and top plus shown reaching
      // lines means the last page.
      assertEquals(shown, box("top"));
      assertEquals(box("lines"), box("top") + box("shown"));
      assertTrue(!below());
      assertEquals(-128, leftSoftRule());
      // UP moves back one line, so text lies below again and More returns.
      Game.key(Game.UP);
      assertEquals(shown - 1, box("top"));
      assertTrue(below());
      assertEquals(1, leftSoftRule());
   }

   /** A line cut at two blanks ends before the next word: no width leaves "c" on it without "d". */
   @Test
   public void aLineCutAtTwoBlanksLeavesTheNextWordWhole() throws Exception {
      Method line = Game.midlet.getClass().getDeclaredMethod("charsOnLine", int.class, int.class, String.class, int.class);
      line.setAccessible(true);
      for (int width = 1; width < 100; width++) {
         // A result of 5 would end the line after "c" and split "cd".
         assertNotEquals("width " + width, 5, line.invoke(null, 0, width, "ab  cd", 0));
      }
   }
}
