import javax.microedition.lcdui.Graphics;

/**
 * The player (type 0) and the units (types 9 to 12), with the painters of the effect slots.
 */
class Actor extends Entity {
   /** Id of the target splatted while fire is held, -1 none. */
   static int splatId = -1;
   /** Squash of the player's width (0) and height (1): amplitude, steps left, steps. */
   private static int[] squashAmplitude = new int[2], squashLeft = new int[2], squashSteps = new int[2];
   /** Fire held with a target. */
   boolean fireOnTarget;
   /** Tile last bumped (player) or direction walked (unit), -1 none. */
   private int last = -1;
   private static final int[] stepX = {0, 1, 0, -1}, stepY = {-1, 0, 1, 0};

   Actor(byte type, int owner) {
      super(type, owner);
      AppTHQblob.addObject(this);
   }

   boolean isUnit() {
      return type != 0;
   }

   int sizeNeeded() {
      return type - 9;
   }

   void startAt(int x, int y, int state) {
      placeAt(x, y);
      velocity = 0L;
      AppTHQblob.resetCameraLead();
   }

   /** Stops the player when a briefing opens. */
   void halt() {
      velocity = 0L;
      AppTHQblob.clearActions();
   }

   /** The player's step: roll with the held directions, bump, touch, paint. */
   void roll() {
      int k = AppTHQblob.heldDirectionBits(true);
      int x = (int) (position >> 32), y = (int) position;
      int vx = (((k >> 1 & 1) - (k >> 3 & 1)) * 9216 + 3 * (int) (velocity >> 32)) / 4;
      int vy = (((k >> 2 & 1) - (k & 1)) * 9216 + 3 * (int) velocity) / 4;
      if (vx != 0 && blocks(x + vx + (vx > 0 ? 18432 : -18432), y)) {
         vx = 0;
      }
      if (vy != 0 && blocks(x + vx, y + vy + (vy > 0 ? 18432 : -18432))) {
         vy = 0;
      }
      velocity = AppTHQblob.packXY(vx, vy);
      byte tx = tileX, ty = tileY;
      moveTo(AppTHQblob.addVectors(position, velocity));
      if (tx != tileX || ty != tileY) {
         last = -1;
         for (Entity o = AppTHQblob.objectAt(tileX, tileY), n; o != null; o = n) {
            n = o.nextOnTile();
            if (o instanceof Fixture) {
               ((Fixture) o).touched();
            }
         }
      }
      if (velocity != 0L && AppTHQblob.playerColor != 7) {
         AppTHQblob.drawTrail(position, AppTHQblob.paintColors[AppTHQblob.playerColor]);
      }
      AppTHQblob.handlePlayerTile(tileX, tileY);
      fireOnTarget = AppTHQblob.isFireHeld() && AppTHQblob.targetUnit != null;
      for (k = 0; k < 2; k++) {
         if (squashLeft[k] > 0) {
            squashLeft[k]--;
         }
      }
   }

   /** True if the tile at (x, y) stops the player; bumping it paints a building or uses up an obstacle. */
   private boolean blocks(int x, int y) {
      int tx = AppTHQblob.toTile(x), ty = AppTHQblob.toTile(y);
      if (tx == tileX && ty == tileY) {
         return false;
      }
      boolean b = AppTHQblob.isBlocked(tx, ty);
      for (Entity o = AppTHQblob.objectAt(tx, ty); o != null; o = o.nextOnTile()) {
         b |= o.type == 5 || o.type == 6;
      }
      if (b && last != ty * 70 + tx) {
         last = ty * 70 + tx;
         byte v = AppTHQblob.tileAt(tx, ty);
         int o = v == 0 ? 0 : AppTHQblob.overlayAt(tx, ty);
         if ((v & 0x40) != 0) {
            AppTHQblob.paintRegion(tx, ty, v, true);
         } else if (o > 0 && (o < 4 || o >> 1 == 4 || o == 7) && AppTHQblob.blobSize >= o % 7 - 1) {
            AppTHQblob.useUpObstacle(o, tx, ty, false);
         }
      }
      return b;
   }

   /** Fire held 600 ms: the target is splatted, once per hold. */
   void splat() {
      if (splatId == -1 && AppTHQblob.targetUnit != null) {
         splatId = AppTHQblob.targetUnit.id;
         ((Actor) AppTHQblob.targetUnit).beaten();
      }
   }

   /** A unit beaten. */
   void beaten() {
      AppTHQblob.addScore(100 * (type - 8), true);
      AppTHQblob.blobsSplatted++;
      if (AppTHQblob.taskPhaseStart != -1 && AppTHQblob.taskTypes[AppTHQblob.currentTask] == 3 && owner == AppTHQblob.taskBlobTiles[AppTHQblob.currentTask] - 85) {
         AppTHQblob.countTaskUnit();
      }
      advanceTutorial(6);
      AppTHQblob.spawnEffect(3, position);
      remove();
   }

   /** Tutorial steps only objects take: 6 to 7 on the first unit splatted, 7 to 8 on the first inking. */
   private static void advanceTutorial(int step) {
      if (AppTHQblob.inTutorial && AppTHQblob.tutorialStep == step) {
         AppTHQblob.showPopup(false, 136 + step, false);
         AppTHQblob.tutorialStep++;
      }
   }

   void checkExpiry() {
   }

   /** A unit's step: ink the player it touches, walk on over free walkable ground. */
   void step() {
      if (type == 0) {
         return;
      }
      if (AppTHQblob.playerColor != 8 && AppTHQblob.withinRadius(AppTHQblob.subtractVectors(AppTHQblob.player.position, position), 40960)) {
         AppTHQblob.playerColor = 8;
         AppTHQblob.spawnEffect(8, AppTHQblob.player.position);
         advanceTutorial(7);
      }
      if (position == AppTHQblob.tileCenterPos(tileX, tileY)) {
         int k = AppTHQblob.randomInt(3) == 0 ? AppTHQblob.randomInt(4) : last;
         last = -1;
         for (int n = 0; n < 4 && last < 0; n++) {
            int d = k + n & 3;
            if (AppTHQblob.isWalkable(tileX + stepX[d], tileY + stepY[d]) && AppTHQblob.objectAt(tileX + stepX[d], tileY + stepY[d]) == null) {
               last = d;
            }
         }
      }
      if (last >= 0) {
         moveTo(AppTHQblob.addVectors(position, AppTHQblob.packXY(stepX[last] * 3072, stepY[last] * 3072)));
      }
   }

   void draw() {
      int x = AppTHQblob.pixelX(position), y = AppTHQblob.pixelY(position);
      Graphics gr = AppTHQblob.a_6;
      if (type != 0) {
         AppTHQblob.drawSprite(gr, type - 8, x, y + (AppTHQblob.gameSteps >> 1 & 1));
         return;
      }
      int d = AppTHQblob.blobDiameters[AppTHQblob.blobSize];
      int w = d + (d * squash(0) >> 10), hh = d - (d * squash(1) >> 10);
      for (int k = 0; k < 4; k++) {
         gr.setColor(AppTHQblob.blobShades[AppTHQblob.playerColor][k]);
         AppTHQblob.fillEllipse(gr, x - w / 2 + k * w / 12, y - hh / 2 + k * hh / 12, w * (4 - k) / 4, hh * (4 - k) / 4);
      }
   }

   /** Squash of a channel now, in 1024ths, changing sign every step. */
   private static int squash(int k) {
      return squashSteps[k] == 0 ? 0 : squashAmplitude[k] * squashLeft[k] / squashSteps[k] * ((squashLeft[k] & 1) * 2 - 1);
   }

   static void startSquash(int channel, int amplitude, int steps) {
      squashAmplitude[channel] = amplitude;
      squashLeft[channel] = squashSteps[channel] = steps;
   }

   static boolean isFireOnTarget() {
      return AppTHQblob.player.fireOnTarget;
   }

   /** The player soaks up a primary colour (0 blue, 2 red, 4 yellow) and grows. */
   static void soakUp(int colour) {
      AppTHQblob.playerColor = AppTHQblob.playerColor >= 7 ? colour : AppTHQblob.colorMix[AppTHQblob.playerColor][colour >> 1];
      AppTHQblob.spawnEffect(6, AppTHQblob.player.position);
      AppTHQblob.growBlob();
   }

   /** Kind 1: a small splash of the player's colour (ground painted, route step). */
   static void paintSplash(int slot) {
      drawDrops(AppTHQblob.effectSeeds[slot], AppTHQblob.effectX[slot], AppTHQblob.effectY[slot], 1024 - AppTHQblob.effectProgress(slot), AppTHQblob.paintColors[AppTHQblob.playerColor], 6, 4, 16, false);
   }

   /** Kinds 3 to 5: a burst of count drops in palette colour c (units splatted, obstacles used up). */
   static void paintBurst(int slot, int count, int c) {
      drawDrops(AppTHQblob.effectSeeds[slot], AppTHQblob.effectX[slot], AppTHQblob.effectY[slot], 1024 - AppTHQblob.effectProgress(slot), AppTHQblob.splatColors[c], count, 6, 24, true);
   }

   /** Kind 6: colour drawn into the player. */
   static void paintDrawIn(int slot) {
      drawDrops(AppTHQblob.effectSeeds[slot], AppTHQblob.effectX[slot], AppTHQblob.effectY[slot], AppTHQblob.effectProgress(slot), AppTHQblob.paintColors[AppTHQblob.playerColor], 8, 6, 24, false);
   }

   /** Kind 7: a building painted in colour effectColors. */
   static void paintBuilding(int slot) {
      drawDrops(AppTHQblob.effectSeeds[slot], AppTHQblob.effectX[slot], AppTHQblob.effectY[slot], 1024 - AppTHQblob.effectProgress(slot), AppTHQblob.paintColors[AppTHQblob.effectColors[slot]], 10, 8, 32, false);
   }

   /** Kind 8: the player inked. */
   static void paintInked(int slot) {
      drawDrops(AppTHQblob.effectSeeds[slot], AppTHQblob.effectX[slot], AppTHQblob.effectY[slot], 1024 - AppTHQblob.effectProgress(slot), AppTHQblob.paintColors[8], 10, 6, 20, true);
   }

   /**
    * A burst of count drops flying out from (x, y) up to radius, shrinking from size as life runs
    * from 1024 to 0; the seed (-1: the current one) fixes where they go; drops fall if fall is set.
    */
   static void drawDrops(int seed, int x, int y, int life, int colour, int count, int size, int radius, boolean fall) {
      if (seed >= 0) {
         AppTHQblob.setRandomSeed(seed);
      }
      AppTHQblob.a_6.setColor(colour);
      int d = radius * (1024 - life) >> 10, s = size * life >> 10;
      for (int k = 0; k < count; k++) {
         int a = AppTHQblob.seededRandom(512), e = d * (512 + AppTHQblob.seededRandom(512)) >> 10;
         AppTHQblob.fillEllipse(AppTHQblob.a_6, x + AppTHQblob.cosine(a, e) - s / 2, y + AppTHQblob.sine(a, e) + (fall ? d / 2 : 0) - s / 2, s, s);
      }
   }
}
