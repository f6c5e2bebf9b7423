import javax.microedition.lcdui.Graphics;

/**
 * The player (type 0) and the units (types 9 to 12), with the painters of the effect slots.
 */
class Actor extends Entity {
   /** Id of the target splatted while fire is held, -1 none. */
   static int cN = -1;
   /** Squash of the player's width (0) and height (1): amplitude, steps left, steps. */
   private static int[] A = new int[2], L = new int[2], S = new int[2];
   /** Fire held with a target. */
   boolean aa_2;
   /** Tile last bumped (player) or direction walked (unit), -1 none. */
   private int l = -1;
   private static final int[] X = {0, 1, 0, -1}, Y = {-1, 0, 1, 0};

   Actor(byte type, int owner) {
      super(type, owner);
      AppTHQblob.a(this);
   }

   boolean w() {
      return j != 0;
   }

   int p() {
      return j - 9;
   }

   void h(int x, int y, int state) {
      k(x, y);
      r = 0L;
      AppTHQblob.X();
   }

   /** Stops the player when a briefing opens. */
   void ao() {
      r = 0L;
      AppTHQblob.r();
   }

   /** The player's step: roll with the held directions, bump, touch, paint. */
   void ap() {
      int k = AppTHQblob.a(true);
      int x = (int) (q >> 32), y = (int) q;
      int vx = (((k >> 1 & 1) - (k >> 3 & 1)) * 9216 + 3 * (int) (r >> 32)) / 4;
      int vy = (((k >> 2 & 1) - (k & 1)) * 9216 + 3 * (int) r) / 4;
      if (vx != 0 && y(x + vx + (vx > 0 ? 18432 : -18432), y)) {
         vx = 0;
      }
      if (vy != 0 && y(x + vx, y + vy + (vy > 0 ? 18432 : -18432))) {
         vy = 0;
      }
      r = AppTHQblob.a_8(vx, vy);
      byte tx = h_2, ty = i;
      m(AppTHQblob.a(q, r));
      if (tx != h_2 || ty != i) {
         l = -1;
         for (Entity o = AppTHQblob.a_20(h_2, i), n; o != null; o = n) {
            n = o.c();
            if (o instanceof Fixture) {
               ((Fixture) o).t();
            }
         }
      }
      if (r != 0L && AppTHQblob.aP != 7) {
         AppTHQblob.b(q, AppTHQblob.q_3[AppTHQblob.aP]);
      }
      AppTHQblob.h_8(h_2, i);
      aa_2 = AppTHQblob.l_4() && AppTHQblob.a_30 != null;
      for (k = 0; k < 2; k++) {
         if (L[k] > 0) {
            L[k]--;
         }
      }
   }

   /** True if the tile at (x, y) stops the player; bumping it paints a building or uses up an obstacle. */
   private boolean y(int x, int y) {
      int tx = AppTHQblob.t(x), ty = AppTHQblob.t(y);
      if (tx == h_2 && ty == i) {
         return false;
      }
      boolean b = AppTHQblob.e_6(tx, ty);
      for (Entity o = AppTHQblob.a_20(tx, ty); o != null; o = o.c()) {
         b |= o.j == 5 || o.j == 6;
      }
      if (b && l != ty * 70 + tx) {
         l = ty * 70 + tx;
         byte v = AppTHQblob.a_21(tx, ty);
         int o = v == 0 ? 0 : AppTHQblob.b_12(tx, ty);
         if ((v & 0x40) != 0) {
            AppTHQblob.b(tx, ty, v, true);
         } else if (o > 0 && (o < 4 || o >> 1 == 4 || o == 7) && AppTHQblob.aO >= o % 7 - 1) {
            AppTHQblob.a(o, tx, ty, false);
         }
      }
      return b;
   }

   /** Fire held 600 ms: the target is splatted, once per hold. */
   void aq() {
      if (cN == -1 && AppTHQblob.a_30 != null) {
         cN = AppTHQblob.a_30.f_3;
         ((Actor) AppTHQblob.a_30).z();
      }
   }

   /** A unit beaten. */
   void z() {
      AppTHQblob.c(100 * (j - 8), true);
      AppTHQblob.aF++;
      if (AppTHQblob.au != -1 && AppTHQblob.v_4[AppTHQblob.as] == 3 && dd == AppTHQblob.r_4[AppTHQblob.as] - 85) {
         AppTHQblob.I();
      }
      T(6);
      AppTHQblob.a(3, q);
      ar();
   }

   /** Tutorial steps only objects take: 6 to 7 on the first unit splatted, 7 to 8 on the first inking. */
   private static void T(int step) {
      if (AppTHQblob.M_4 && AppTHQblob.bu == step) {
         AppTHQblob.a(false, 136 + step, false);
         AppTHQblob.bu++;
      }
   }

   void am() {
   }

   /** A unit's step: ink the player it touches, walk on over free walkable ground. */
   void al() {
      if (j == 0) {
         return;
      }
      if (AppTHQblob.aP != 8 && AppTHQblob.a(AppTHQblob.b(AppTHQblob.a_33.q, q), 40960)) {
         AppTHQblob.aP = 8;
         AppTHQblob.a(8, AppTHQblob.a_33.q);
         T(7);
      }
      if (q == AppTHQblob.c_5(h_2, i)) {
         int k = AppTHQblob.d_3(3) == 0 ? AppTHQblob.d_3(4) : l;
         l = -1;
         for (int n = 0; n < 4 && l < 0; n++) {
            int d = k + n & 3;
            if (AppTHQblob.j_6(h_2 + X[d], i + Y[d]) && AppTHQblob.a_20(h_2 + X[d], i + Y[d]) == null) {
               l = d;
            }
         }
      }
      if (l >= 0) {
         m(AppTHQblob.a(q, AppTHQblob.a_8(X[l] * 3072, Y[l] * 3072)));
      }
   }

   void an() {
      int x = AppTHQblob.f(q), y = AppTHQblob.g(q);
      Graphics gr = AppTHQblob.a_6;
      if (j != 0) {
         AppTHQblob.a(gr, j - 8, x, y + (AppTHQblob.bx >> 1 & 1));
         return;
      }
      int d = AppTHQblob.O_2[AppTHQblob.aO];
      int w = d + (d * s(0) >> 10), hh = d - (d * s(1) >> 10);
      for (int k = 0; k < 4; k++) {
         gr.setColor(AppTHQblob.b_10[AppTHQblob.aP][k]);
         AppTHQblob.g(gr, x - w / 2 + k * w / 12, y - hh / 2 + k * hh / 12, w * (4 - k) / 4, hh * (4 - k) / 4);
      }
   }

   /** Squash of a channel now, in 1024ths, changing sign every step. */
   private static int s(int k) {
      return S[k] == 0 ? 0 : A[k] * L[k] / S[k] * ((L[k] & 1) * 2 - 1);
   }

   static void i(int channel, int amplitude, int steps) {
      A[channel] = amplitude;
      L[channel] = S[channel] = steps;
   }

   static boolean v() {
      return AppTHQblob.a_33.aa_2;
   }

   /** The player soaks up a primary colour (0 blue, 2 red, 4 yellow) and grows. */
   static void G(int colour) {
      AppTHQblob.aP = AppTHQblob.aP >= 7 ? colour : AppTHQblob.l_6[AppTHQblob.aP][colour >> 1];
      AppTHQblob.a(6, AppTHQblob.a_33.q);
      AppTHQblob.N();
   }

   /** Kind 1: a small splash of the player's colour (ground painted, route step). */
   static void C(int slot) {
      a(AppTHQblob.M_2[slot], AppTHQblob.K_2[slot], AppTHQblob.L_2[slot], 1024 - AppTHQblob.x(slot), AppTHQblob.q_3[AppTHQblob.aP], 6, 4, 16, false);
   }

   /** Kinds 3 to 5: a burst of count drops in palette colour c (units splatted, obstacles used up). */
   static void j(int slot, int count, int c) {
      a(AppTHQblob.M_2[slot], AppTHQblob.K_2[slot], AppTHQblob.L_2[slot], 1024 - AppTHQblob.x(slot), AppTHQblob.s_2[c], count, 6, 24, true);
   }

   /** Kind 6: colour drawn into the player. */
   static void D(int slot) {
      a(AppTHQblob.M_2[slot], AppTHQblob.K_2[slot], AppTHQblob.L_2[slot], AppTHQblob.x(slot), AppTHQblob.q_3[AppTHQblob.aP], 8, 6, 24, false);
   }

   /** Kind 7: a building painted in colour N_2. */
   static void E(int slot) {
      a(AppTHQblob.M_2[slot], AppTHQblob.K_2[slot], AppTHQblob.L_2[slot], 1024 - AppTHQblob.x(slot), AppTHQblob.q_3[AppTHQblob.N_2[slot]], 10, 8, 32, false);
   }

   /** Kind 8: the player inked. */
   static void F(int slot) {
      a(AppTHQblob.M_2[slot], AppTHQblob.K_2[slot], AppTHQblob.L_2[slot], 1024 - AppTHQblob.x(slot), AppTHQblob.q_3[8], 10, 6, 20, true);
   }

   /**
    * A burst of count drops flying out from (x, y) up to radius, shrinking from size as life runs
    * from 1024 to 0; the seed (-1: the current one) fixes where they go; drops fall if fall is set.
    */
   static void a(int seed, int x, int y, int life, int colour, int count, int size, int radius, boolean fall) {
      if (seed >= 0) {
         AppTHQblob.u(seed);
      }
      AppTHQblob.a_6.setColor(colour);
      int d = radius * (1024 - life) >> 10, s = size * life >> 10;
      for (int k = 0; k < count; k++) {
         int a = AppTHQblob.u_2(512), e = d * (512 + AppTHQblob.u_2(512)) >> 10;
         AppTHQblob.g(AppTHQblob.a_6, x + AppTHQblob.b_4(a, e) - s / 2, y + AppTHQblob.c(a, e) + (fall ? d / 2 : 0) - s / 2, s, s);
      }
   }
}
