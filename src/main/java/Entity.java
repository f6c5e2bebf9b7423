/**
 * A thing on the map: linked in the game's object list and stacked on its tile.
 */
abstract class Entity {
   Entity previous;
   Entity next;
   boolean registered;
   boolean visible = true;
   byte type;
   int owner;
   byte id;
   byte tileX, tileY;
   byte under;
   long position;
   long velocity;

   Entity(byte type, int owner) {
      this.type = type;
      this.owner = owner;
   }

   static void link(Entity prev, Entity next) {
      if (prev != null) {
         prev.next = next;
      }
      if (next != null) {
         next.previous = prev;
      }
   }

   Entity getPrevious() {
      return previous;
   }

   Entity getNext() {
      return next;
   }

   Entity nextOnTile() {
      return under < 0 ? AppTHQblob.objectById(under) : null;
   }

   byte tileUnder() {
      return under < 0 ? AppTHQblob.objectById(under).tileUnder() : under;
   }

   boolean isUnit() {
      return false;
   }

   int sizeNeeded() {
      return 0;
   }

   void placeAt(int x, int y) {
      moveTo(AppTHQblob.tileCenterPos(x, y));
   }

   /** Moves to pos unless it is off the map: the new place is set first, the old one told to the tile stack. */
   void moveTo(long pos) {
      if (AppTHQblob.isOnMap(pos)) {
         long old = position;
         position = pos;
         tileX = (byte) AppTHQblob.toTile((int) (pos >> 32));
         tileY = (byte) AppTHQblob.toTile((int) pos);
         if (registered) {
            AppTHQblob.relinkObject(this, old);
         }
      }
   }

   void remove() {
      if (registered) {
         AppTHQblob.removeObject(this);
      }
   }

   abstract void checkExpiry();

   abstract void step();

   abstract void draw();
}
