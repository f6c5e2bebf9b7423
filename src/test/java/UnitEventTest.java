import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

/**
 * World 2, level 4: its task to catch the ink blobs of the c2 tiles starts while the pond's blob
 * stands on one of those tiles. The blob that finds its tile taken goes to a free cell, and it
 * belongs to the task, so that the task can be completed.
 */
public class UnitEventTest {
   @Test
   public void aUnitWhoseTileIsTakenGoesToAFreeCellAndCountsForTheTask() throws Exception {
      Game.start("Enable-Cheats: TRUE", "Multi-Language-Options: en");
      assertTrue("sound question", Game.waitFor(49, 60000));
      Game.key(Game.LEFT_SOFT);
      assertTrue("main menu", Game.waitFor(12, 10000));
      // every level opened by the cheat code on About, then Play, Challenge, world 2, level 4
      keys(Game.DOWN, Game.DOWN, Game.DOWN, Game.FIRE);
      Flow.code("8653");
      keys(Game.RIGHT_SOFT);
      keys(Game.UP, Game.UP, Game.UP, Game.FIRE, Game.DOWN, Game.DOWN, Game.FIRE);
      for (int k = 0; k < 4 && (Integer) Game.get("aQ") != 1; k++) {
         keys(Game.RIGHT);
      }
      keys(Game.FIRE);
      for (int k = 0; k < 4 && (Integer) Game.get("aR") != 3; k++) {
         keys(Game.RIGHT);
      }
      keys(Game.FIRE);
      assertTrue("level box", Game.waitFor(24, 20000));
      keys(Game.LEFT_SOFT);
      assertTrue("playing", Game.waitFor(25, 5000));
      // the task's marker is at the end of the top row, where the player rolls to the right
      Game.display().keyPressed(Game.RIGHT);
      Thread.sleep(1500);
      Game.display().keyReleased(Game.RIGHT);
      assertTrue("briefing", Game.waitFor(26, 5000));
      keys(Game.LEFT_SOFT);
      assertTrue("task running", (Integer) Game.get("taskPhaseStart") != -1);
      int kind = ((byte[]) Game.get("taskBlobTiles"))[(Integer) Game.get("currentTask")] - 85;
      int ofTask = 0;
      Set<String> cells = new HashSet<>();
      for (Object o = Game.get("b_11"); o != null; o = Game.field(o, "next")) {
         int type = (Byte) Game.field(o, "type");
         if (type >= 9 && type <= 12) {
            ofTask += (Integer) Game.field(o, "owner") == kind ? 1 : 0;
            assertTrue("one unit a cell", cells.add(Game.field(o, "tileX") + "," + Game.field(o, "tileY")));
         }
      }
      assertEquals("units of the task", ((byte[]) Game.get("t_4"))[kind], ofTask);
   }

   private static void keys(int... codes) throws InterruptedException {
      for (int code : codes) {
         Game.key(code);
      }
   }
}
