import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import javax.microedition.rms.RecordStore;
import org.junit.Test;
import org.microemu.MIDletBridge;

/** From the launch to the main menu and out of the game again, as a player with one language. */
public class StartTest {
   @Test
   public void oneLanguageGoesFromTheSplashesToTheMenuMusicAndOut() throws Exception {
      Game.start("Multi-Language-Options: en");
      // the device already has an empty store of the game's name: read as no save
      RecordStore.openRecordStore("blobgd", true).closeRecordStore();
      assertTrue("splash screens", Game.waitFor(52, 10000));
      assertTrue("sound question", Game.waitFor(49, 60000));
      assertEquals("no language choice: the one offered is set", "en", Game.get("c_7"));
      Game.key(Game.FIRE);           // Yes
      assertTrue("main menu", Game.waitFor(12, 10000));
      Object slot = ((Object[]) Game.get("a_10"))[0];
      for (int i = 0; i < 100 && !sounding(slot); i++) {
         Thread.sleep(50);
      }
      assertTrue("menu music plays", sounding(slot));
      assertEquals("menu music", 0, ((int[]) Game.get("e_2"))[1]);

      // Exit, No: still the menu; Exit, Yes: the game saves and ends
      int[] rules = (int[]) Game.get("n_2");
      while (rules[((int[]) Game.get("l_2"))[12]] != 50) {
         Game.key(Game.UP);
      }
      Game.key(Game.FIRE);
      assertTrue("exit question", Game.waitFor(41, 5000));
      Game.key(Game.RIGHT_SOFT);
      assertTrue("menu again", Game.waitFor(12, 5000));
      Game.key(Game.FIRE);
      assertTrue("exit question again", Game.waitFor(41, 5000));
      Game.key(Game.LEFT_SOFT);
      assertTrue("ended", Game.waitFor(0, 20000));
      Thread.sleep(500);
      assertNull("the MIDlet is destroyed", MIDletBridge.getMIDletContext(Game.midlet));
      assertFalse("and silent", sounding(slot));
      RecordStore store = RecordStore.openRecordStore("blobgd", false);
      assertEquals("its save is the store's first record", 1, store.getNumRecords());
   }

   private static boolean sounding(Object slot) throws Exception {
      Method busy = slot.getClass().getSuperclass().getDeclaredMethod("isBusy", boolean.class);
      busy.setAccessible(true);
      return (Boolean) busy.invoke(slot, false);
   }
}
