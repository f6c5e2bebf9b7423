/*
 * Drives the game by key presses from launch through the options' data reset, which starts the
 * menu music, then follows the first entry of a_10 by reflection. The volume option shows in its
 * level field in steps of 25 per quarter. Sound off holds the slot without dropping it, and
 * pausing the MIDlet stops it until the left soft key resumes. playing() calls the superclass's
 * private isBusy, whose flag decides whether a held slot still counts.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * The sound options and the game's pause reach the slot that plays the music: its state, not the
 * speaker (there is no audio line here).
 */
public class SoundTest {
   @Test
   public void optionsAndPauseReachThePlayingSlot() throws Exception {
      Game.start();
      assertTrue("language choice", Game.waitFor(69, 20000));
      Game.key(Game.LEFT_SOFT);
      assertTrue("sound question", Game.waitFor(49, 60000));
      Game.key(Game.LEFT_SOFT);
      assertTrue("main menu", Game.waitFor(12, 10000));
      // options, then "Reset data", Yes: once reset, the menu music starts
      Game.key(Game.DOWN);
      Game.key(Game.FIRE);
      assertTrue("options", Game.waitFor(32, 10000));
      Game.key(Game.DOWN);
      Game.key(Game.FIRE);
      assertTrue("reset question", Game.waitFor(33, 10000));
      Game.key(Game.LEFT_SOFT);
      // The && needs screen 10 within 5 s first; if it never shows, the options wait is skipped
      // and the assertion fails.
      assertTrue("options after the reset", Game.waitFor(10, 5000) && Game.waitFor(32, 20000));
      Object slot = ((Object[]) Game.get("a_10"))[0];
      // Polls at most 100 times 50 ms, about 5 s, until volume reaches 100, the end of the
      // fade-in, and stops early once it does.
      for (int i = 0; i < 100 && (Integer) Game.field(slot, "volume") < 100; i++) {
         Thread.sleep(50);
      }
      assertTrue("music plays", playing(slot, false));
      // Level is 25 per step of the volume option, so step 3 of 4 gives 75.
      assertEquals("faded in at volume 3 of 4", 75, Game.field(slot, "level"));

      Game.key(Game.UP);
      // One step down: 75 becomes 50.
      Game.key(Game.LEFT);
      assertEquals("volume 2 of 4", 50, Game.field(slot, "level"));
      Game.key(Game.LEFT);
      Game.key(Game.LEFT);
      // Two more steps, 50 to 25 to 0: zero is sound off, so isBusy(false) is false while
      // isBusy(true) still sees the held slot.
      assertFalse("sound off holds it", playing(slot, false));
      assertTrue("but keeps it", playing(slot, true));
      Game.key(Game.RIGHT);
      assertTrue("sound on again", playing(slot, false));
      assertEquals("volume 1 of 4", 25, Game.field(slot, "level"));

      // Pauses through the emulator's MIDlet access, as an interruption would.
      MIDletBridge.getMIDletAccess(Game.midlet).pauseApp();
      assertFalse("game paused", playing(slot, false));
      Game.key(Game.LEFT_SOFT);
      assertTrue("game resumed", playing(slot, false));
   }

   private static boolean playing(Object slot, boolean orHeld) throws Exception {
      Method busy = slot.getClass().getSuperclass().getDeclaredMethod("isBusy", boolean.class);
      busy.setAccessible(true);
      return (Boolean) busy.invoke(slot, orHeld);
   }
}
