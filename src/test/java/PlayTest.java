import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Method;
import org.junit.Test;

/**
 * The game's objects played from the keys: the tutorial to its end (rolling, walls, paint pots,
 * painting, water, ink blobs, the switch, the exit), then a bonus drop in level 3 and the race
 * marker in level 5 (the levels between won by the cheat code).
 */
public class PlayTest {
   private static final int[] DX = {0, 1, 0, -1}, DY = {-1, 0, 1, 0};
   private static final int[] KEYS = {Game.UP, Game.RIGHT, Game.DOWN, Game.LEFT};

   @Test
   public void theObjectsArePlayedFromTheKeys() throws Exception {
      Game.start("Enable-Cheats: TRUE");
      for (int[] s : new int[][] {{69, Game.FIRE}, {49, Game.FIRE}, {12, Game.FIRE}, {38, Game.FIRE}, {68, Game.FIRE}}) {
         assertTrue("screen " + s[0], Game.waitFor(s[0], 30000));
         Game.key(s[1]);
      }
      assertTrue("level box", Game.waitFor(24, 20000));
      ok();
      assertTrue("playing", Game.waitFor(25, 5000));
      // the player rolls and stops at a wall
      int[] start = at();
      hold(Game.UP, 1200);
      assertTrue("a wall above", e6(at()[0], at()[1] - 1));
      assertEquals("stopped", 0L, Game.field(Game.get("player"), "velocity"));
      assertEquals(start[0], at()[0]);
      // step 1, then soaking up blue and red and painting a building with each
      go(wp(0));
      absorb(2, 0);
      paint();
      while (n("tutorialStep") == 1) {
         int blue = n("playerColor") == 0 ? 1 : 0;
         absorb(2 + blue, blue);
         paint();
      }
      assertEquals("two colours painted", 2, n("tutorialStep"));
      // water washes the paint off, one size step every 2 s
      go(wp(1));
      go(water());
      for (int t = 0; t < 50 && n("tutorialStep") == 3; t++) {
         Thread.sleep(200);
      }
      assertEquals(7, n("playerColor"));
      assertEquals("washed clean", 0, n("blobSize"));
      go(wp(2));
      go(wp(3));
      assertEquals(6, n("tutorialStep"));
      // a unit splatted scores and counts; a unit inks the player; water washes the ink off
      splat();
      assertEquals(7, n("tutorialStep"));
      for (int t = 0; t < 200 && n("playerColor") != 8; t++) {
         step(unit());
      }
      ok();
      assertEquals(8, n("tutorialStep"));
      wash();
      assertEquals("washed", 7, n("playerColor"));
      while (nearest(9) != null) {
         splat();
      }
      // green for the switch, then the exit once the target is reached
      for (int k = 0; k < 4 && n("playerColor") != 5; k++) {
         absorb(n("playerColor") == 0 ? 4 : 2, -1);
      }
      int score = n("aA");
      go(wp(5));
      bump(1, score);
      assertEquals("switch on", 99, n("tutorialStep"));
      go(exit());
      assertTrue("level over", Game.waitFor(29, 5000));
      // a bonus drop counts
      next(3);
      Object drop = nearest(13);
      int index = f(drop, "owner");
      score = n("aA");
      go(new int[] {f(drop, "tileX"), f(drop, "tileY")});
      assertTrue("counted", ((boolean[]) Game.get("h_8"))[index]);
      assertTrue("scored", n("aA") > score);
      assertTrue("taken", nearest(13) != drop);
      // an event marker opens its task; its flags in order complete it
      next(5);
      Object marker = nearest(7);
      go(new int[] {f(marker, "tileX"), f(marker, "tileY")});
      assertEquals("briefing", 26, Game.screen());
      assertEquals(f(marker, "owner") - 37, n("currentTask"));
      Game.key(Game.LEFT_SOFT);
      assertTrue("task running", n("taskPhaseStart") != -1);
      while (n("routeStep") < 8 && !(Boolean) Game.get("D_3")) {
         Object flag = null;
         for (Object o = Game.get("b_11"); o != null; o = Game.field(o, "next")) {
            flag = f(o, "type") == 8 && f(o, "owner") == n("routeStep") ? o : flag;
         }
         go(new int[] {f(flag, "tileX"), f(flag, "tileY")});
      }
      assertTrue("task complete", (Boolean) Game.get("D_3"));
   }

   /** Wins the levels up to this one by the cheat code, from the menus on, and starts it. */
   private static void next(int level) throws Exception {
      for (long end = System.currentTimeMillis() + 120000; System.currentTimeMillis() < end;) {
         int screen = Game.screen();
         if (screen == 24) {
            Game.key(Game.LEFT_SOFT);
            Game.waitFor(25, 5000);
         } else if (screen == 25) {
            if ((n("aQ") << 2) + n("aR") + (n("aV") == 0 ? 0 : 1) == level) {
               return;
            }
            Flow.code("3948");
            Game.waitFor(29, 5000);
         } else {
            Flow.onward();
         }
      }
      fail("level " + level);
   }

   /** Rolls onto the nearest paint source of this type and checks the colour taken on. */
   private static void absorb(int type, int colour) throws Exception {
      int size = n("blobSize");
      Object o = nearest(type);
      go(new int[] {f(o, "tileX"), f(o, "tileY")});
      assertTrue("colour " + colour, colour < 0 || colour == n("playerColor"));
      assertTrue("grown", n("blobSize") > Math.min(size, 2));
   }

   /** Rolls into the nearest building not in the player's colour: it takes the colour, and scores if it had none. */
   private static void paint() throws Exception {
      int[] d = dist(at()[0], at()[1]);
      int best = -1, w = n("ba");
      for (int k = 0; k < d.length; k++) {
         int x = k % w, y = k / w;
         for (int m = 0; m < 4; m++) {
            int v = (Byte) call("tileAt", x + DX[m], y + DY[m]);
            if (d[k] >= 0 && (v & 0x40) != 0 && (v & 7) != n("playerColor") && (best < 0 || d[k] < d[best / 4])) {
               best = k * 4 + m;
            }
         }
      }
      int score = (Byte) call("tileAt", best / 4 % w + DX[best % 4], best / 4 / w + DY[best % 4]) % 8 == 7 ? n("aA") : 1 << 30;
      go(new int[] {best / 4 % w, best / 4 / w});
      bump(best % 4, score);
   }

   private static void bump(int side, int score) throws Exception {
      hold(KEYS[side], 600);
      ok();
      int[] p = at();
      assertEquals("painted", n("playerColor"), (Byte) call("tileAt", p[0] + DX[side], p[1] + DY[side]) & 7);
      assertTrue("scored", n("aA") > score || score == 1 << 30);
   }

   private static void go(int[] to) throws Exception {
      for (int n = 0; n < 80; n++) {
         if (step(to)) {
            return;
         }
      }
      fail("not at " + to[0] + "," + to[1] + " but " + at()[0] + "," + at()[1]);
   }

   /** Rolls one tile on the way to the goal; true if there. */
   private static boolean step(int[] to) throws Exception {
      int[] p = at();
      if (p[0] == to[0] && p[1] == to[1]) {
         return true;
      }
      ok();
      int[] d = dist(to[0], to[1]);
      int best = -1, w = n("ba");
      for (int k = 0; k < 4; k++) {
         int x = p[0] + DX[k], y = p[1] + DY[k];
         if (x >= 0 && y >= 0 && x < w && y < n("bb") && d[y * w + x] >= 0
               && (best < 0 || d[y * w + x] < d[(p[1] + DY[best]) * w + p[0] + DX[best]])) {
            best = k;
         }
      }
      assertTrue("a way to " + to[0] + "," + to[1] + " from " + p[0] + "," + p[1], best >= 0);
      Game.display().keyPressed(KEYS[best]);
      for (long end = System.currentTimeMillis() + 1500; System.currentTimeMillis() < end && at()[0] == p[0] && at()[1] == p[1];) {
         Thread.sleep(20);
      }
      Game.display().keyReleased(KEYS[best]);
      Thread.sleep(150);
      return false;
   }

   private static void wash() throws Exception {
      go(water());
      for (int t = 0; t < 30 && n("playerColor") != 7; t++) {
         Thread.sleep(200);
      }
   }

   /** Rolls towards the nearest unit until it is the target, then splats it with fire held. */
   private static void splat() throws Exception {
      int beaten = n("blobsSplatted"), score = n("aA");
      // a unit that wanders out of reach while fire is held is not splatted: then again
      for (int tries = 0; tries < 5 && n("blobsSplatted") == beaten; tries++) {
         for (int t = 0; t < 200 && Game.get("targetUnit") == null; t++) {
            if (n("playerColor") == 8) {
               wash();
            }
            step(unit());
         }
         hold(Game.FIRE, 1000);
         ok();
      }
      assertEquals("splatted", beaten + 1, n("blobsSplatted"));
      assertTrue("scored", n("aA") > score);
   }

   private static boolean[] shut;
   private static long shutAt;

   /** Steps from each tile to (x, y) over open tiles, -1 if it cannot be reached. */
   private static int[] dist(int x, int y) throws Exception {
      int w = n("ba"), h = n("bb"), me = at()[1] * w + at()[0];
      if (System.currentTimeMillis() - shutAt > 1000) {
         shut = new boolean[w * h];
         for (int k = 0; k < w * h; k++) {
            shut[k] = e6(k % w, k / w) || pot(k % w, k / w);
         }
         shutAt = System.currentTimeMillis();
      }
      int[] d = new int[w * h], queue = new int[w * h];
      java.util.Arrays.fill(d, -1);
      d[queue[0] = y * w + x] = 0;
      for (int head = 0, tail = 1; head < tail; head++) {
         int k = queue[head];
         for (int m = 0; m < 4; m++) {
            int nx = k % w + DX[m], ny = k / w + DY[m];
            if (nx >= 0 && ny >= 0 && nx < w && ny < h && d[ny * w + nx] < 0 && (!shut[ny * w + nx] || ny * w + nx == me)) {
               d[ny * w + nx] = d[k] + 1;
               queue[tail++] = ny * w + nx;
            }
         }
      }
      return d;
   }

   /** A paint pot (kept off the way unless it is the goal) or a gate at (x, y). */
   private static boolean pot(int x, int y) throws Exception {
      for (Object o = Game.get("b_11"); o != null; o = Game.field(o, "next")) {
         if ((1 << f(o, "type") & 0x7c) != 0 && f(o, "tileX") == x && f(o, "tileY") == y) {
            return true;
         }
      }
      return false;
   }

   private static Object nearest(int type) throws Exception {
      int[] p = at();
      Object best = null;
      int m = 1 << 30;
      for (Object o = Game.get("b_11"); o != null; o = Game.field(o, "next")) {
         int k = f(o, "type") == type ? dist(f(o, "tileX"), f(o, "tileY"))[p[1] * n("ba") + p[0]] : -1;
         if (k >= 0 && k < m) {
            best = o;
            m = k;
         }
      }
      return best;
   }

   private static int[] unit() throws Exception {
      Object o = nearest(9);
      return new int[] {f(o, "tileX"), f(o, "tileY")};
   }

   private static int[] water() throws Exception {
      return tile(12);
   }

   private static int[] exit() throws Exception {
      return tile(-91);
   }

   /** The nearest reachable tile of this ground kind, or with this object code when negative. */
   private static int[] tile(int kind) throws Exception {
      int[] d = dist(at()[0], at()[1]);
      int best = -1, w = n("ba");
      for (int k = 0; k < d.length; k++) {
         int v = kind < 0 ? -(Byte) call("overlayAt", k % w, k / w) : (Byte) call("tileAt", k % w, k / w) & 0x5f;
         if (d[k] >= 0 && v == kind && (best < 0 || d[k] < d[best])) {
            best = k;
         }
      }
      return new int[] {best % w, best / w};
   }

   private static int[] wp(int k) throws Exception {
      return new int[] {((byte[]) Game.get("K_4"))[k], ((byte[]) Game.get("L_4"))[k]};
   }

   private static void hold(int key, int ms) throws Exception {
      ok();
      Game.display().keyPressed(key);
      Thread.sleep(ms);
      Game.display().keyReleased(key);
      Thread.sleep(300);
   }

   /** Closes a message box. */
   private static void ok() throws Exception {
      while ((Game.screen() | 2) == 26) {
         Game.key(Game.FIRE);
         Game.waitFor(25, 2000);
      }
   }

   private static int[] at() throws Exception {
      Object p = Game.get("player");
      return new int[] {f(p, "tileX"), f(p, "tileY")};
   }

   private static boolean e6(int x, int y) throws Exception {
      return (Boolean) call("isBlocked", x, y);
   }

   private static int n(String name) throws Exception {
      return ((Number) Game.get(name)).intValue();
   }

   private static int f(Object o, String name) throws Exception {
      return ((Number) Game.field(o, name)).intValue();
   }

   private static Object call(String name, int x, int y) throws Exception {
      Method m = Game.midlet.getClass().getDeclaredMethod(name, int.class, int.class);
      m.setAccessible(true);
      return m.invoke(null, x, y);
   }
}
