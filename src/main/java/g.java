/**
 * The level's objects: paint sources, gates, markers, checkpoints, collectibles, obstacles.
 * Not filled yet.
 */
class g extends i {
   g(AppTHQblob app, byte type, int owner, int x, int y) {
      super(type, owner);
      AppTHQblob.a(this);
   }

   void am() {
   }

   void al() {
   }

   void an() {
   }
}
