package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Stand-in for the phone's Nokia UI API, which no registry serves: only the two calls the game
 * makes, drawn with MIDP 2.0's Graphics. Flips are applied first, then the counter-clockwise
 * rotation.
 */
public class DirectGraphics {
   public static final int FLIP_HORIZONTAL = 8192;
   public static final int FLIP_VERTICAL = 16384;

   // Sprite transforms, indexed by [mirrored][clockwise quarter turns].
   private static final int[][] TRANSFORMS = {
      {Sprite.TRANS_NONE, Sprite.TRANS_ROT90, Sprite.TRANS_ROT180, Sprite.TRANS_ROT270},
      {Sprite.TRANS_MIRROR, Sprite.TRANS_MIRROR_ROT90, Sprite.TRANS_MIRROR_ROT180, Sprite.TRANS_MIRROR_ROT270}};

   private final Graphics g;

   DirectGraphics(Graphics g) {
      this.g = g;
   }

   public void drawImage(Image img, int x, int y, int anchor, int manipulation) {
      boolean flipH = (manipulation & FLIP_HORIZONTAL) != 0;
      boolean flipV = (manipulation & FLIP_VERTICAL) != 0;
      // A vertical flip is a horizontal one turned half way round.
      int ccw = (manipulation & 0x1FFF) + (flipV ? 180 : 0);
      int quarters = (4 - ccw / 90 % 4) % 4;
      g.drawRegion(img, 0, 0, img.getWidth(), img.getHeight(),
            TRANSFORMS[flipH != flipV ? 1 : 0][quarters], x, y, anchor);
   }

   public void fillTriangle(int x1, int y1, int x2, int y2, int x3, int y3, int argb) {
      if (argb >>> 24 == 0xFF) {
         g.setColor(argb);
         g.fillTriangle(x1, y1, x2, y2, x3, y3);
         return;
      }
      // Translucent: fill an ARGB image over the clipped bounds (drawRGB here does not clip).
      int left = Math.max(Math.min(x1, Math.min(x2, x3)), g.getClipX());
      int top = Math.max(Math.min(y1, Math.min(y2, y3)), g.getClipY());
      int right = Math.min(Math.max(x1, Math.max(x2, x3)) + 1, g.getClipX() + g.getClipWidth());
      int bottom = Math.min(Math.max(y1, Math.max(y2, y3)) + 1, g.getClipY() + g.getClipHeight());
      if (left >= right || top >= bottom || argb >>> 24 == 0) {
         return;
      }
      int w = right - left;
      int[] pixels = new int[w * (bottom - top)];
      for (int y = top; y < bottom; y++) {
         for (int x = left; x < right; x++) {
            int a = side(x1, y1, x2, y2, x, y);
            int b = side(x2, y2, x3, y3, x, y);
            int c = side(x3, y3, x1, y1, x, y);
            if ((a >= 0 && b >= 0 && c >= 0) || (a <= 0 && b <= 0 && c <= 0)) {
               pixels[(y - top) * w + x - left] = argb;
            }
         }
      }
      g.drawImage(Image.createRGBImage(pixels, w, bottom - top, true), left, top, Graphics.TOP | Graphics.LEFT);
   }

   private static int side(int ax, int ay, int bx, int by, int x, int y) {
      return (bx - ax) * (y - ay) - (by - ay) * (x - ax);
   }
}
