import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * A level paused by the phone (pauseApp, or the canvas hidden) stands still and takes no key but
 * the left soft key, which resumes it; the game's own menu stops the clock too, resumes, restarts
 * the level and shows help, and its questions answered no return to it.
 */
public class PauseTest {
   @Test
   public void theLevelStandsStillWhilePaused() throws Exception {
      Flow.start();
      // About, where keys do nothing: open every level, then a challenge level
      Flow.choose(35);
      assertTrue(Game.waitFor(60, 5000));
      Flow.code("8653");
      Game.key(Game.RIGHT_SOFT);
      assertTrue(Game.waitFor(12, 5000));
      Flow.choose(22);
      Flow.choose(27);
      Flow.on(70, Game.FIRE);
      Flow.on(71, Game.FIRE);
      assertTrue(Game.waitFor(24, 10000));
      Object full = Game.get("ao");
      Game.key(Game.FIRE);
      assertTrue(Game.waitFor(25, 5000));

      MIDletBridge.getMIDletAccess(Game.midlet).pauseApp();
      still();
      Game.key(Game.FIRE);
      Game.key(Game.RIGHT_SOFT);
      assertEquals("keys are swallowed", 25, Game.screen());
      Game.key(Game.LEFT_SOFT);
      assertEquals("resumed", 1, Game.get("L"));
      Object canvas = Game.display().getCurrent();
      Method hide = canvas.getClass().getDeclaredMethod("hideNotify");
      hide.setAccessible(true);
      hide.invoke(canvas);
      still();
      Game.key(Game.LEFT_SOFT);
      assertTrue("runs", running());

      Flow.on(25, Game.RIGHT_SOFT);
      assertTrue("the game's menu", Game.waitFor(15, 5000));
      still();
      Flow.choose(21);
      assertTrue(Game.waitFor(25, 5000));
      assertTrue("runs", running());
      Game.key(Game.RIGHT_SOFT);
      for (int rule : new int[] {29, 49, 34}) {
         assertTrue(Game.waitFor(15, 5000));
         Flow.choose(rule);
         Game.key(Game.RIGHT_SOFT);
      }
      assertTrue(Game.waitFor(15, 5000));
      Flow.choose(29);
      Flow.on(28, Game.LEFT_SOFT);
      assertTrue("restarted", Game.waitFor(24, 10000));
      assertEquals("full time", full, Game.get("ao"));
   }

   private static void still() throws Exception {
      assertTrue("paused", !running());
   }

   private static boolean running() throws Exception {
      Object before = Game.get("ao");
      Thread.sleep(1000);
      return !before.equals(Game.get("ao"));
   }
}
