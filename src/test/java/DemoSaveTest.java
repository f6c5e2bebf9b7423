/*
 * Copies e_8 and c_10 at the first main menu, then leaves through Exit and Yes. It restarts the
 * MIDlet on the same record store and compares the fresh values with the copies.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A demo saves only its options; started again, it reads no more than that back. */
public class DemoSaveTest {
   @Test
   public void aDemoStartedAgainKeepsItsDefaultAwardsAndScores() throws Exception {
      Game.start("Demo-Mode: TRUE");
      toMenu();
      boolean[] awards = ((boolean[]) Game.get("e_8")).clone();
      int[][] scores = (int[][]) Game.get("c_10");
      // Only two rows are copied, so the final assertArrayEquals also needs c_10 to have exactly
      // two rows.
      int[][] defaults = {scores[0].clone(), scores[1].clone()};
      // Exit, then yes: the game saves and ends
      int[] rules = (int[]) Game.get("n_2");
      // Presses DOWN until the main menu's selected line, looked up through l_2[12] into n_2,
      // holds rule 50.
      while (rules[((int[]) Game.get("l_2"))[12]] != 50) {
         Game.key(Game.DOWN);
      }
      Game.key(Game.FIRE);
      assertTrue("exit question", Game.waitFor(41, 5000));
      Game.key(Game.LEFT_SOFT);
      assertTrue("saved and ended", Game.waitFor(0, 20000));
      Game.restart();
      toMenu();
      assertArrayEquals(awards, (boolean[]) Game.get("e_8"));
      assertArrayEquals(defaults, (int[][]) Game.get("c_10"));
   }

   private static void toMenu() throws Exception {
      assertTrue("language choice", Game.waitFor(69, 10000));
      Game.key(Game.FIRE);
      assertTrue("sound question", Game.waitFor(49, 30000));
      Game.key(Game.FIRE);
      assertTrue("main menu", Game.waitFor(12, 10000));
   }
}
