import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import org.junit.Test;

/**
 * Challenge levels in a row, chosen from worlds and levels that open one by one (codes give points
 * and win): each result joins the last five, whose sum enters the high scores; a quit level leaves
 * them as they were. Scores and awards are still there after a restart.
 */
public class ChallengeTest {
   @Test
   public void levelsInARowSumUpInTheHighScores() throws Exception {
      Flow.start();
      Flow.choose(22);
      Flow.choose(27);
      Flow.on(66, Game.FIRE);
      Flow.tutorial();
      Flow.choose(22);
      Flow.choose(27);
      // the second world and the second level are locked
      Flow.on(70, Game.RIGHT);
      Game.key(Game.FIRE);
      assertEquals(70, Game.screen());
      Game.key(Game.LEFT);
      Game.key(Game.FIRE);
      Flow.on(71, Game.RIGHT);
      Game.key(Game.FIRE);
      assertEquals(71, Game.screen());
      Game.key(Game.LEFT);
      Game.key(Game.FIRE);
      Flow.play(true, "4483", "4483");
      Flow.choose(33);
      Flow.results(57);
      Flow.on(18, Game.FIRE);
      // no story screen on the way
      assertTrue("back to the worlds", Game.waitFor(70, 5000));
      Game.key(Game.FIRE);
      Flow.on(71, Game.RIGHT);
      Game.key(Game.FIRE);
      Flow.play(true);
      Flow.choose(33);
      Flow.results(57);
      int[] last = ((int[]) Game.get("P_2")).clone();
      int[][] scores = (int[][]) Game.get("c_10");
      String table = Arrays.toString(scores[0]);
      assertTrue("the sum of the last five", table.contains(" " + (last[0] + last[1] | 1 << 31) + ","));
      assertTrue("the first result", table.contains(" " + (last[1] | 1 << 31) + ","));
      boolean[] awards = ((boolean[]) Game.get("e_8")).clone();
      assertTrue("40000 points", awards[14]);
      assertTrue("back to the worlds", Game.waitFor(70, 5000));
      // the third level, quit from the game's menu
      Flow.on(70, Game.FIRE);
      Flow.on(71, Game.RIGHT);
      Game.key(Game.FIRE);
      Flow.on(24, Game.FIRE);
      Flow.on(25, Game.RIGHT_SOFT);
      assertTrue(Game.waitFor(15, 5000));
      Flow.choose(47);
      Flow.on(27, Game.LEFT_SOFT);
      assertTrue("main menu", Game.waitFor(12, 10000));
      assertArrayEquals(last, (int[]) Game.get("P_2"));
      assertFalse("the fourth level stays locked", ((boolean[]) Game.get("j_7"))[3]);

      Game.restart();
      Flow.toMenu();
      assertArrayEquals(scores, (int[][]) Game.get("c_10"));
      assertArrayEquals(awards, (boolean[]) Game.get("e_8"));
      Flow.choose(36);
      Flow.choose(44);
      assertTrue("high scores", Game.waitFor(21, 5000));
   }
}
