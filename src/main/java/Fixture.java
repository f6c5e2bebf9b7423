/**
 * The level's objects: paint sources (2 to 4), gates (5, 6), event markers (7), route
 * checkpoints (8), collectibles (13) and expendable objects (14).
 */
class Fixture extends Entity {
   /** Sprite of each type; paint sources are drawn as a blob of their colour. */
   private static final byte[] sprites = {0, 0, 0, 0, 0, 106, 107, 108, 111, 0, 0, 0, 0, 113, 112};

   Fixture(AppTHQblob app, byte type, int owner, int x, int y) {
      super(type, owner);
      tileX = (byte) x;
      tileY = (byte) y;
      position = AppTHQblob.c_5(x, y);
      AppTHQblob.a(this);
   }

   /** The player rolled onto this object's tile. */
   void touched() {
      if (type < 5) {
         Actor.soakUp((type - 2) * 2);
      } else if (type == 7) {
         AppTHQblob.s_2(owner - 37);
      } else if (type == 8 && owner == AppTHQblob.av) {
         AppTHQblob.H();
         remove();
      } else if (type == 13) {
         AppTHQblob.w_2(owner);
         remove();
      }
   }

   void checkExpiry() {
      // checkpoints last as long as their route; markers and expendable objects go with their used-up cell
      if (type == 8 && AppTHQblob.au == -1 || (type == 7 || type == 14) && AppTHQblob.b_12(tileX, tileY) < 0) {
         remove();
      }
   }

   void step() {
   }

   void draw() {
      int x = AppTHQblob.f(position), y = AppTHQblob.g(position);
      if (type < 5) {
         AppTHQblob.a_6.setColor(AppTHQblob.q_3[(type - 2) * 2]);
         AppTHQblob.g(AppTHQblob.a_6, x - 4, y - 4 - (AppTHQblob.bx >> 2 & 1), 8, 8);
      } else {
         AppTHQblob.a(AppTHQblob.a_6, sprites[type], x, y);
      }
   }
}
