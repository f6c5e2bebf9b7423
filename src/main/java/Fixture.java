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
      position = AppTHQblob.tileCenterPos(x, y);
      AppTHQblob.addObject(this);
   }

   /** The player rolled onto this object's tile. */
   void touched() {
      if (type < 5) {
         Actor.soakUp((type - 2) * 2);
      } else if (type == 7) {
         AppTHQblob.showTaskBriefing(owner - 37);
      } else if (type == 8 && owner == AppTHQblob.routeStep) {
         AppTHQblob.passCheckpoint();
         remove();
      } else if (type == 13) {
         AppTHQblob.collectDrop(owner);
         remove();
      }
   }

   void checkExpiry() {
      // checkpoints last as long as their route; markers and expendable objects go with their used-up cell
      if (type == 8 && AppTHQblob.taskPhaseStart == -1 || (type == 7 || type == 14) && AppTHQblob.overlayAt(tileX, tileY) < 0) {
         remove();
      }
   }

   void step() {
   }

   void draw() {
      int x = AppTHQblob.pixelX(position), y = AppTHQblob.pixelY(position);
      if (type < 5) {
         AppTHQblob.a_6.setColor(AppTHQblob.paintColors[(type - 2) * 2]);
         AppTHQblob.fillEllipse(AppTHQblob.a_6, x - 4, y - 4 - (AppTHQblob.gameSteps >> 2 & 1), 8, 8);
      } else {
         AppTHQblob.drawSprite(AppTHQblob.a_6, sprites[type], x, y);
      }
   }
}
