import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import org.junit.Test;

/**
 * Every level of /levels starts from the menus and shows its own map: the tutorial, then the
 * story's sixteen levels one after another, each won by the cheat code.
 */
public class LevelsTest {
   @Test
   public void everyLevelStartsWithItsMap() throws Exception {
      Game.start("Enable-Cheats: TRUE");
      assertTrue("language choice", Game.waitFor(69, 20000));
      Game.key(Game.LEFT_SOFT);
      assertTrue("sound question", Game.waitFor(49, 60000));
      Game.key(Game.LEFT_SOFT);
      assertTrue("main menu", Game.waitFor(12, 10000));
      keys(Game.FIRE, Game.FIRE, Game.FIRE);
      DataInputStream in = new DataInputStream(getClass().getResourceAsStream("/levels"));
      int[][] table = (int[][]) Game.get("a_21");
      for (int level = 0; level < 17; level++) {
         byte[] block = new byte[in.readUnsignedShort()];
         in.readFully(block);
         int paintable = 0;
         for (int k = 0; k < block[0] * block[1]; k++) {
            paintable += block[2 + k] >> 6 & 1;
         }
         assertTrue("briefing of level " + level, Game.waitFor(24, 20000));
         assertEquals((int) block[0], Game.get("ba"));
         assertEquals((int) block[1], Game.get("bb"));
         assertEquals(paintable, Game.get("bi"));
         assertEquals(table[8][level * 4 + 1] * 1000, Game.get("bq"));
         keys(Game.LEFT_SOFT);
         assertTrue("playing level " + level, Game.waitFor(25, 5000));
         // the code's digits also roll the player: a message it rolls into is closed first
         for (int k = 0; k < 3 && Game.screen() != 30; k++) {
            if (Game.screen() == 26) {
               keys(Game.LEFT_SOFT);
            }
            Flow.code("3948");
            Game.waitFor(30, 5000);
         }
         assertEquals("won level " + level, 30, Game.screen());
         // on to the next level: after the tutorial Play, Story, New story and its pages
         for (long end = System.currentTimeMillis() + 60000; level < 16 && Game.screen() != 24
               && System.currentTimeMillis() < end;) {
            Flow.onward();
         }
      }
   }

   private static void keys(int... codes) throws InterruptedException {
      for (int code : codes) {
         Game.key(code);
      }
   }
}
