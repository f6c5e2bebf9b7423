/**
 * The level's objects: paint sources (2 to 4), gates (5, 6), event markers (7), route
 * checkpoints (8), collectibles (13) and expendable objects (14).
 */
class Fixture extends Entity {
   /** Sprite of each type; paint sources are drawn as a blob of their colour. */
   private static final byte[] S = {0, 0, 0, 0, 0, 106, 107, 108, 111, 0, 0, 0, 0, 113, 112};

   Fixture(AppTHQblob app, byte type, int owner, int x, int y) {
      super(type, owner);
      h_2 = (byte) x;
      i = (byte) y;
      q = AppTHQblob.c_5(x, y);
      AppTHQblob.a(this);
   }

   /** The player rolled onto this object's tile. */
   void t() {
      if (j < 5) {
         Actor.G((j - 2) * 2);
      } else if (j == 7) {
         AppTHQblob.s_2(dd - 37);
      } else if (j == 8 && dd == AppTHQblob.av) {
         AppTHQblob.H();
         ar();
      } else if (j == 13) {
         AppTHQblob.w_2(dd);
         ar();
      }
   }

   void am() {
      // checkpoints last as long as their route; markers and expendable objects go with their used-up cell
      if (j == 8 && AppTHQblob.au == -1 || (j == 7 || j == 14) && AppTHQblob.b_12(h_2, i) < 0) {
         ar();
      }
   }

   void al() {
   }

   void an() {
      int x = AppTHQblob.f(q), y = AppTHQblob.g(q);
      if (j < 5) {
         AppTHQblob.a_6.setColor(AppTHQblob.q_3[(j - 2) * 2]);
         AppTHQblob.g(AppTHQblob.a_6, x - 4, y - 4 - (AppTHQblob.bx >> 2 & 1), 8, 8);
      } else {
         AppTHQblob.a(AppTHQblob.a_6, S[j], x, y);
      }
   }
}
