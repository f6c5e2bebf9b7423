import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import org.junit.Test;

/**
 * A career as a player follows it (a code wins a level): the tutorial first, the story's pages,
 * the level card, the world's intro, the briefing, results with stars and the map. Left after a
 * won level, the game started again continues after it; a world's last level won shows "Well
 * played!" before the map; a level lost when its time runs out earns no star and ends the story.
 */
public class CareerTest {
   @Test
   public void aStoryIsPlayedSavedAndContinued() throws Throwable {
      Flow.start();
      Flow.choose(22);
      Flow.choose(26);
      Flow.on(66, Game.FIRE);
      Flow.tutorial();
      Flow.choose(22);
      Flow.choose(26);
      assertTrue("story menu", Game.waitFor(39, 5000));
      Flow.choose(52);
      for (int page : new int[] {7, 11, 35, 37, 47, 56}) {
         Flow.on(page, Game.FIRE);
      }
      // the world's intro is drawn over the level, in its text box
      assertTrue("world intro", Game.waitFor(42, 20000));
      Game.paint();
      Method text = Game.midlet.getClass().getDeclaredMethod("getString", int.class);
      text.setAccessible(true);
      assertEquals(text.invoke(null, 223), Game.field(Game.get("a_27"), "text"));
      Game.key(Game.FIRE);
      Flow.play(true);
      Flow.choose(33);
      Flow.results(43);
      assertTrue("map", Game.waitFor(23, 10000));
      assertEquals("level 1 finished", 1, ((byte[]) Game.get("C_4"))[1] & 1);
      assertTrue("level 2 open", ((boolean[]) Game.get("i_8"))[1]);
      int best = ((int[]) Game.get("G_3"))[1];
      assertTrue("best score", best > 0);
      // the next level won, Exit game, yes: saved, the game ends
      Game.key(Game.FIRE);
      Flow.on(56, Game.FIRE);
      Flow.play(true);
      Flow.choose(49);
      Flow.on(31, Game.LEFT_SOFT);
      assertTrue("saved and ended", Game.waitFor(0, 20000));

      Game.restart();
      Flow.toMenu();
      Flow.choose(23);
      assertTrue("level card", Game.waitFor(56, 5000));
      assertEquals("level 3", 2, Game.get("aR"));
      assertEquals(best, ((int[]) Game.get("G_3"))[1]);
      Game.key(Game.FIRE);
      Flow.play(true);
      Flow.choose(33);
      Flow.results(43);
      Flow.on(23, Game.FIRE);
      Flow.on(56, Game.FIRE);
      Flow.play(true);
      Flow.choose(33);
      Flow.results(43);
      // the world is done: its city lights up, then the map moves on to the next world
      Flow.on(45, Game.FIRE);
      Flow.on(23, Game.FIRE);
      Flow.on(56, Game.FIRE);
      Flow.on(42, Game.FIRE);
      assertEquals("world 2", 1, Game.get("aS"));
      Flow.play(false, "5639");
      assertEquals("lost", false, Game.get("J_4"));
      Flow.choose(33);
      Flow.results(43);
      Flow.on(40, Game.RIGHT_SOFT);
      assertTrue("story menu", Game.waitFor(39, 5000));
      assertEquals("no star", 0, ((byte[]) Game.get("C_4"))[5]);
      assertFalse("the story is over", (Boolean) Game.get("I_3"));
      assertEquals("only a new story", 1, Game.get("O"));
   }
}
