/**
 * A thing on the map: linked in the game's object list and stacked on its tile.
 */
abstract class Entity {
   Entity e;
   Entity f;
   boolean af;
   boolean visible = true;
   byte j;
   int dd;
   byte f_3;
   byte h_2, i;
   byte g;
   long q;
   long r;

   Entity(byte type, int owner) {
      j = type;
      dd = owner;
   }

   static void a(Entity prev, Entity next) {
      if (prev != null) {
         prev.f = next;
      }
      if (next != null) {
         next.e = prev;
      }
   }

   Entity a() {
      return e;
   }

   Entity b() {
      return f;
   }

   Entity c() {
      return g < 0 ? AppTHQblob.a(g) : null;
   }

   byte a_2() {
      return g < 0 ? AppTHQblob.a(g).a_2() : g;
   }

   boolean w() {
      return false;
   }

   int p() {
      return 0;
   }

   void k(int x, int y) {
      m(AppTHQblob.c_5(x, y));
   }

   /** Moves to pos unless it is off the map: the new place is set first, the old one told to the tile stack. */
   void m(long pos) {
      if (AppTHQblob.a_19(pos)) {
         long old = q;
         q = pos;
         h_2 = (byte) AppTHQblob.t((int) (pos >> 32));
         i = (byte) AppTHQblob.t((int) pos);
         if (af) {
            AppTHQblob.a(this, old);
         }
      }
   }

   void ar() {
      if (af) {
         AppTHQblob.b(this);
      }
   }

   abstract void am();

   abstract void al();

   abstract void an();
}
