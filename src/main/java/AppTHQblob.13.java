import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class AppTHQblob extends MIDlet implements Runnable
{
  private static boolean a;
  private static int g=60;
  protected static Graphics a_6;
  private static int i_2;
  private static int j;
  private static int k;
  private static int[] a_7=new int[72];
  private static final int[] b=new int[16];
  protected static final Object[] a_8=new Object[6];
  private static boolean c;
  private static int[] d=new int[]{3,3,3};
  private static byte[] b_4;
  private static int o;
  private static int q;
  private static int r;
  private static short[][] c_5;
  private static int W;
  private static int X;
  static final int[] q_3;
  private static int[] u_2;
  private static int Y;
  private static i[] a_28;
  private static byte a_29;
  private static int Z;
  private static Graphics b_12;
  private static boolean t_3;
  private static int ad;
  private static int ae;
  static int af;
  static int ag;
  private static int ah;
  private static int ai;
  private static boolean[] f_8;
  private static StringBuffer b_13;
  private static int aL;
  static h a_33;
  static int aO;
  private static boolean[] i_8;
  private static int aT;
  private static int aU;
  static int ba;
  static int bb;
  private static byte[] R_3;
  private static long h_9;
  private static int bF;
  private static int bG;
  static int bH;
  static int bI;
  static int bJ;
  static int bK;
  private static long i_9;

  // x half of a packed position, scaled down
  static final int f(long pos)
  {
    // Shifting before dividing keeps precision. 49152 maps to 16 and 98304 to 32, so 49152 units
    // give 16. Values of 2^27 or more overflow the shift.
    return ((int)(pos >> 32) << 4) / 49152;
  }

  // y half of a packed position, scaled down
  static final int g(long pos)
  {
    // Same scaling as f: 49152 gives 16. Only the low 32 bits are read.
    return ((int)pos << 4) / 49152;
  }

  /**
   * Only the two neighbours on one axis are tested, with the same bits as c: 1 above, 4 below, 2
   * right, 8 left. strict and keepHighBit are not passed on.
   */
  private static final int a(int tileX, int tileY, int kind, boolean strict, boolean vertical)
  {
    int mask = 0;
    if (vertical)
    {
      if (a_28(tileX, tileY - 1, kind, false, false))
        mask = 1;
      if (a_28(tileX, tileY + 1, kind, false, false))
        mask |= 4;
    }
    else
    {
      if (a_28(tileX + 1, tileY, kind, false, false))
        mask = 2;
      if (a_28(tileX - 1, tileY, kind, false, false))
        mask |= 8;
    }
    return mask;
  }

  private static final void a(Graphics graphics, int tileX, int tileY, int drawX, int drawY, int kind, int frame, boolean unused)
  {
    int mask;
    if ((mask = b(tileX, tileY, kind, false, false)) == 15)
      mask = 15 + ((R_3[tileY * ba + tileX] & 0xF0) >> 4);
    a(graphics, frame, drawX, drawY, mask);
  }

  private static final void a(Graphics graphics, int tileX, int tileY, int drawX, int drawY, int kind, int otherKind, int frameOffset, boolean unused)
  {
    int mask = b(tileX, tileY, kind, false, false);
    int otherMask = b(tileX, tileY, otherKind, false, false);
    int frame = 44;
    if (kind == 14)
    {
      // & binds before |, so this is mask | (~otherMask & 0xF). It equals 15 when every side that
      // lacks otherKind has kind.
      if ((mask | ~otherMask & 0xF) == 15)
        frame = 52;
      else
        frame = 60;
    }
    a(graphics, frame + frameOffset, drawX, drawY, mask | otherMask);
  }

  private static final int b(int tileX, int tileY, int kind, boolean strict, boolean keepHighBit)
  {
    // Only kinds 10 and 14 recompute their mask from neighbours. Every other kind uses the low
    // nibble stored in R_3.
    if ((kind != 10) && (kind != 14))
      return R_3[tileY * ba + tileX] & 0xF;
    return c(tileX, tileY, kind, strict, false);
  }

  // bit 1 above, 2 right, 4 below, 8 left
  private static final int c(int tileX, int tileY, int kind, boolean strict, boolean keepHighBit)
  {
    int mask = 0;
    if (a_28(tileX, tileY - 1, kind, strict, keepHighBit))
      mask = 1;
    if (a_28(tileX + 1, tileY, kind, strict, keepHighBit))
      mask |= 2;
    if (a_28(tileX - 1, tileY, kind, strict, keepHighBit))
      mask |= 8;
    if (a_28(tileX, tileY + 1, kind, strict, keepHighBit))
      mask |= 4;
    return mask;
  }

  private static final boolean a_28(int tileX, int tileY, int kind, boolean strict, boolean keepHighBit)
  {
    int tile;
    // A neighbour value of 0 from a_21 matches every kind, so those edges count as connected.
    if ((tile = a_21(tileX, tileY)) == 0)
      return true;
    // Clearing 0x20 lets a flagged tile compare as its base kind. For example 0x2C compares as 12.
    if (!keepHighBit)
      tile &= 0xDF;
    // strict skips the exact-match shortcut, leaving only the group rules below. Kinds 1 to 9 all
    // join each other, and 13 joins anything except 12.
    if ((!strict) && (kind == tile))
      return true;
    switch (kind)
    {
    case 1:
    case 2:
    case 3:
    case 4:
    case 5:
    case 6:
    case 7:
    case 8:
    case 9:
      if ((tile >= 1) && (tile <= 9))
        return true;
      return false;
    case 12:
      if (tile == 12)
        return true;
      return false;
    case 13:
      if (tile != 12)
        return true;
      return false;
    default:
      return false;
    }
  }

  static final void W()
  {
    long moved = a(a_33.r, i_9);
    // Each half is divided by 2 separately. The low half is masked with 0xFFFFFFFFL so that a
    // negative y cannot sign-extend over the x half.
    i_9 = (long)((int)(moved >> 32) / 2) << 32 | (int)moved / 2 & 0xFFFFFFFFL;
    long target = a(a_33.q, i_9);
    // 270336 is 5.5 times 49152, which is 88 after f's scaling. 319488 is 6.5 times, which is 104.
    // These match the 88 and 104 subtracted from the view centre below.
    int targetX = a_7((int)(target >> 32), 270336, 49152 * ba - 270336);
    int targetY = a_7((int)target, 319488, 49152 * bb - 319488);
    // The old tile is read from h_9 before the call below overwrites it. Swapping the order would
    // make the change test always false.
    int oldTileX = (r((int)(h_9 >> 32)) - 88) / 16;
    int oldTileY = (r((int)h_9) - 104) / 16;
    a(a_8(targetX, targetY), false);
    if ((oldTileX != (r(targetX) - 88) / 16) || (oldTileY != (r(targetY) - 104) / 16))
      t_3 = true;
    bF = af - 88;
    // The tile ranges are taken from the unclamped bF and bG, before the max calls below. bI and
    // bK are the last tiles touched by the 208 and 176 pixel spans.
    bI = g(bH = (bG = ag - 104) / 16, bG, 208);
    bK = g(bJ = bF / 16, bF, 176);
    bF = max(bF, 0);
    bG = max(bG, 0);
  }

  static void X()
  {
    i_9 = 0L;
  }

  private static boolean k(int tileX, int tileY)
  {
    if ((tileX >= bJ) && (tileX <= bK) && (tileY >= bH) && (tileY <= bI))
      return true;
    return false;
  }

  static final void a(long pos, boolean force)
  {
    // Without force, an unchanged position leaves every derived field as it was.
    if ((!force) && (pos == h_9))
      return;
    h_9 = pos;
    af = r((int)(pos >> 32));
    ag = r((int)h_9);
    ad = af - 88;
    ae = ag - 104;
    // Negative offsets are raised to 0 first because % keeps the sign in Java. 192 and 224 are the
    // 176 and 208 view sizes plus one 16-pixel tile, the same moduli b(long,int) uses.
    ah = max(0, ad) % 192;
    ai = max(0, ae) % 224;
  }

  // index of the last tile touched by a span of the given length starting at the given pixel
  private static int g(int firstTile, int start, int length)
  {
    // Start 8 with length 176: rest 168, 10 whole tiles, and the remainder rounds up to 11, so
    // tiles first..first+11. Start 0: rest 160 gives first+10, exactly 11 tiles. A negative start
    // makes start % 16 negative and rest smaller.
    int rest = length - (16 - start % 16);
    int tiles = rest / 16;
    if (rest % 16 != 0)
      tiles++;
    return firstTile + tiles;
  }

  // marks a target outside the inner view with a small box at the screen edge
  private static final void f_8(int tileX, int tileY, int color)
  {
    // Targets inside the view shrunk by one tile on each side draw nothing.
    if (!((tileX >= bJ + 1) && (tileX <= bK - 1) && (tileY >= bH + 1) && (tileY <= bI - 1)))
    {
      long pos = c_5(tileX, tileY);
      Graphics graphics = a_6;
      int dx = r((int)(pos >> 32)) - af;
      int dy = r((int)pos) - ag;
      int edgeX;
      if (dx > 0)
        edgeX = bF + 176 - af;
      else
        edgeX = bF - af;
      int edgeY;
      if (dy < 0)
        edgeY = bG - ag;
      else
        edgeY = bG + 208 - ag;
      // With dx 0, hitY becomes plus or minus Integer.MAX_VALUE so the range test fails and the
      // horizontal-edge branch is used. If dy is also 0, hitY is 0.
      int hitY = dx != 0 ? ag + edgeX * dy / dx : (dy == 0 ? 0 : dy < 0 ? -1 : 1) * Integer.MAX_VALUE;
      int markerX;
      int markerY;
      if ((hitY >= bG) && (hitY <= bG + 208))
      {
        markerY = a_7(hitY - 3, bG + 3, bG + 208 - 12);
        if (dx > 3)
          markerX = bF + 176 - 12;
        else
          markerX = bF + 3;
      }
      else
      {
        // dy 0 cannot reach the division here, because af is used instead.
        int hitX = dy == 0 ? af : af + edgeY * dx / dy;
        markerX = a_7(hitX - 3, bF + 3, bF + 176 - 12);
        if (dy < 3)
          markerY = bG + 3;
        else
          markerY = bG + 208 - 12;
      }
      // The black box is drawn first, one pixel down and right, so it shows as a shadow under the
      // coloured 6x6 box.
      graphics.setColor(0);
      f(graphics, markerX + 1, markerY + 1, 6, 6);
      graphics.setColor(color);
      f(graphics, markerX, markerY, 6, 6);
    }
  }

  static final void b(long pos, int frame)
  {
    int x = r((int)(pos >> 32)) % 192;
    int y = r((int)pos) % 224;
    h(b_12, x, y, aO + 1, frame);
  }

  // fills the area between two edges column by column with a colour gradient
  private static void a(int startX, int endX, int startTop, int endTop, int startBottom, int endBottom, int startColor, int endColor)
  {
    Graphics graphics;
    int clipX = (graphics = a_6).getClipX();
    int clipWidth = graphics.getClipWidth();
    int clipY = graphics.getClipY();
    int clipHeight = graphics.getClipHeight();
    int clipRight = clipX + clipWidth;
    int clipBottom = clipY + clipHeight;
    int length;
    // A zero length would divide by zero in the step calculations.
    if ((length = endX - startX) == 0)
      return;
    if (startX > clipRight)
      return;
    if (endX < clipX)
      return;
    // Edges are in 16.16 fixed point, advanced once per column.
    int stepTop = ((endTop << 16) - (startTop << 16)) / length;
    int stepBottom = ((endBottom << 16) - (startBottom << 16)) / length;
    int stepRed = d_8(startColor, endColor, length);
    int stepGreen = e_9(startColor, endColor, length);
    int stepBlue = f(startColor, endColor, length);
    // Each channel is held in 8.8 fixed point and shifted back down when the colour is set.
    int red = (startColor >> 16 & 0xFF) << 8;
    int green = (startColor >> 8 & 0xFF) << 8;
    int blue = (startColor & 0xFF) << 8;
    int top = startTop << 16;
    int bottom = startBottom << 16;
    // When the start is clipped, all accumulators are advanced by the skipped columns so the
    // gradient stays aligned with the unclipped shape.
    if (startX < clipX)
    {
      int skipped = clipX - startX;
      top += stepTop * skipped;
      bottom += stepBottom * skipped;
      red += stepRed * skipped;
      green += stepGreen * skipped;
      blue += stepBlue * skipped;
      startX = clipX;
    }
    if (endX > clipRight)
      endX = clipRight;
    // endX is inclusive, so length + 1 columns are drawn.
    for (int x = startX; x <= endX; x++)
    {
      int y0 = top >> 16;
      int y1 = bottom >> 16;
      if ((y0 < clipBottom) && (y1 >= clipY))
      {
        if (y0 < clipY)
          y0 = clipY;
        if (y1 > clipBottom)
          y1 = clipBottom;
        graphics.setColor((red >> 8 << 16) + (green >> 8 << 8) + (blue >> 8));
        c(graphics, x, y0, y1);
      }
      red = (red + stepRed) & 0xFFFF;
      green = (green + stepGreen) & 0xFFFF;
      blue = (blue + stepBlue) & 0xFFFF;
      top += stepTop;
      bottom += stepBottom;
    }
  }

  // fills the area between two edges row by row with a colour gradient
  private static void b(int startY, int endY, int startLeft, int endLeft, int startRight, int endRight, int startColor, int endColor)
  {
    Graphics graphics;
    int clipX = (graphics = a_6).getClipX();
    int clipWidth = graphics.getClipWidth();
    int clipY = graphics.getClipY();
    int clipHeight = graphics.getClipHeight();
    int clipRight = clipX + clipWidth;
    int clipBottom = clipY + clipHeight;
    int length;
    if ((length = endY - startY) == 0)
      return;
    if (startY > clipBottom)
      return;
    if (endY < clipY)
      return;
    // Same 16.16 edge stepping as the column fill, here per row. endY is inclusive.
    int stepLeft = ((endLeft << 16) - (startLeft << 16)) / length;
    int stepRight = ((endRight << 16) - (startRight << 16)) / length;
    int stepRed = d_8(startColor, endColor, length);
    int stepGreen = e_9(startColor, endColor, length);
    int stepBlue = f(startColor, endColor, length);
    int red = (startColor >> 16 & 0xFF) << 8;
    int green = (startColor >> 8 & 0xFF) << 8;
    int blue = (startColor & 0xFF) << 8;
    int left = startLeft << 16;
    int right = startRight << 16;
    if (startY < clipY)
    {
      int skipped = clipY - startY;
      left += stepLeft * skipped;
      right += stepRight * skipped;
      red += stepRed * skipped;
      green += stepGreen * skipped;
      blue += stepBlue * skipped;
      startY = clipY;
    }
    if (endY > clipBottom)
      endY = clipBottom;
    for (int y = startY; y <= endY; y++)
    {
      int x0 = left >> 16;
      int x1 = right >> 16;
      if ((x0 < clipRight) && (x1 >= clipX))
      {
        if (x0 < clipX)
          x0 = clipX;
        if (x1 > clipRight)
          x1 = clipRight;
        graphics.setColor((red >> 8 << 16) + (green >> 8 << 8) + (blue >> 8));
        b(graphics, x0, y, x1);
      }
      red = (red + stepRed) & 0xFFFF;
      green = (green + stepGreen) & 0xFFFF;
      blue = (blue + stepBlue) & 0xFFFF;
      left += stepLeft;
      right += stepRight;
    }
  }

  private static boolean a_29(int kind, int offset, int column, int fromRow, int toRow, int minStrength)
  {
    int tileX = column + offset;
    for (int tileY = fromRow; tileY < toRow + 1; tileY++)
      if ((tileX > 0) && (tileX < ba) && (tileY > 0) && (tileY < bb))
      {
        byte tile = b_12(tileX, tileY);
        int value = i(tileX, tileY);
        // Tile 92 or 33 to 36, or a value equal to kind, matches. Strength is 1 below 16, 2 below
        // 32 and 3 otherwise, and must reach minStrength. Row 0, column 0 and indices outside the
        // map are skipped.
        if (((tile == 92) || ((tile > 32) && (tile < 37)) || (value == kind)) && ((value < 16 ? 1 : value < 32 ? 2 : 3) >= minStrength))
          return true;
      }
    return false;
  }

  private static boolean b_13(int kind, int offset, int row, int fromColumn, int toColumn, int minStrength)
  {
    int tileY = row + offset;
    for (int tileX = fromColumn; tileX < toColumn + 1; tileX++)
      if ((tileX > 0) && (tileX < ba) && (tileY > 0) && (tileY < bb))
      {
        byte tile = b_12(tileX, tileY);
        int value = i(tileX, tileY);
        if (((tile == 92) || ((tile > 32) && (tile < 37)) || (value == kind)) && ((value < 16 ? 1 : value < 32 ? 2 : 3) >= minStrength))
          return true;
      }
    return false;
  }

  private static void a(Graphics graphics, int x0, int y0, int x1, int y1, boolean unused, int shift, int color)
  {
    graphics.setColor(color);
    if (x0 != x1)
    {
      f(graphics, x0, y0 + shift, 1, 1);
      f(graphics, x1, y0 + shift, 1, 1);
      x0++;
      x1--;
    }
    if (y0 != y1)
    {
      f(graphics, x0 + shift, y1, 1, 1);
      f(graphics, x0 + shift, y0, 1, 1);
      y0--;
      y1++;
    }
    d(graphics, x0, y0, x1, y1);
  }

  // sprays particles along the line between two moving segments
  private static void a(int srcX0, int srcY0, int srcX1, int srcY1, int dstX0, int dstY0, int dstX1, int dstY1, int progress, int color)
  {
    Graphics graphics = a_6;
    int distX = abs(dstX0 - dstX1);
    int distY = abs(dstY0 - dstY1);
    int steps = a_7((distX >= distY ? distX : distY) / 16, 2, 16);
    int baseSize = a_7(2, 1, 99);
    // These divisions need steps of at least 2, which the lower bound 2 passed to a_7 above
    // provides.
    int srcStepX = (srcX1 - srcX0) / (steps - 1);
    int srcStepY = (srcY1 - srcY0) / (steps - 1);
    int dstStepX = (dstX1 - dstX0) / (steps - 1);
    int dstStepY = (dstY1 - dstY0) / (steps - 1);
    int time = progress * 3;
    for (int step = 0; step < steps; step++)
    {
      int dstX = dstX0 + dstStepX * step;
      int dstY = dstY0 + dstStepY * step;
      int srcX = srcX0 + srcStepX * step;
      int srcY = srcY0 + srcStepY * step;
      int dirX = (srcX - dstX) << 12;
      int dirY = (srcY - dstY) << 12;
      int length;
      if ((length = o(g(dirX, dirX) + g(dirY, dirY))) == 0)
        length = 1;
      int unitX = h(dirX, length);
      int unitY = h(dirY, length);
      for (int puff = 0; puff < 5; puff++)
      {
        int delay = puff * 128;
        // Puff n starts once time passes n * 128. With time = progress * 3, fade climbs at two
        // thirds that rate towards 1024, and the puff stops drawing when fade reaches 1024.
        int fade = a_7((time - delay << 1) / 3, 0, 1024);
        if ((time > delay) && (fade < 1024))
        {
          int reach = (length << 1) * delay >> 10;
          int moveX = g(unitX, reach);
          int moveY = g(unitY, reach);
          int curveX = moveX - g(moveX, delay * delay >> 9);
          int curveY = moveY - g(moveY, delay * delay >> 9);
          int centerX = dstX + (curveX >> 12);
          int centerY = dstY + (curveY >> 12);
          graphics.setColor(c(16777215, color, a_7(fade >> 1, 32, 255)));
          aL = 99 * (step * puff + 1) + color;
          for (int particle = 0; particle < 3; particle++)
          {
            int angle = u_2(512);
            int radius = u_2(16);
            int jitterX = c(angle, radius) * fade >> 10;
            int jitterY = b_4(angle, radius) * fade >> 10;
            int driftX = -(srcY1 - srcY0) * fade >> 3 >> 10;
            int driftY = (srcX1 - srcX0) * fade >> 3 >> 10;
            int size = 1 + ((baseSize + (delay * 16 >> 10)) * (1024 - fade) >> 10);
            int offsetX = jitterX + driftX;
            int offsetY = jitterY + driftY;
            f(graphics, centerX + ((offsetX >> 1) + ((offsetX << 2) * delay >> 10)) - (size >> 1),
                centerY + ((offsetY >> 1) + ((offsetY << 2) * delay >> 10)) - (size >> 1), size, size);
          }
        }
      }
    }
  }

  private static void Y()
  {
    Graphics graphics;
    (graphics = a_6).setColor(0);
    int row = 0;
    // Each row starts one pixel further in and is two pixels shorter, so the black rows narrow
    // symmetrically until length drops below 0.
    for (int length = i_2 - 1; length >= 0; length -= 2)
    {
      d(graphics, row, row, row + length, row);
      row++;
    }
  }

  private static void Z()
  {
    Graphics graphics;
    (graphics = a_6).setColor(0);
    int row = 0;
    for (int length = i_2 - 1; length >= 0; length -= 2)
    {
      // Mirror of Y, counted up from row j - 1.
      d(graphics, row, j - row - 1, row + length, j - row - 1);
      row++;
    }
  }

  private static void a(int slot, int offset, boolean selected, int sprite, int spriteHeight, int frame, int progress)
  {
    int y = X;
    int x = offset + 88;
    switch (slot)
    {
    case 0:
      y -= 15;
      x -= 24;
      break;
    case 1:
      y -= 30;
      y += 3;
      break;
    case 2:
      y -= 15;
      x += 24;
      break;
    case 3:
      y -= 3;
      frame += 3;
      break;
    default:
      break;
    }
    if (selected)
      y -= 7;
    if (progress > 0)
    {
      a(a_6);
      b(a_6, 0, y - spriteHeight, i_2, max(spriteHeight - progress * spriteHeight / 1000, 0));
    }
    a(a_6, sprite, x, y, frame);
    if (progress > 0)
    {
      b(a_6);
      int fade = a_7(1024 - (progress << 10) / 1000, 0, 1024);
      int sparkY = y - 20;
      int sparkX = x;
      for (int spark = 0; spark < 4; spark++)
      {
        aL = 9999 * (spark * sparkY + 1);
        h.a(-1, sparkX, sparkY, fade, q_3[spark], 5, 8, 32, false);
      }
    }
  }

  private static void c(int selected, int page, int offset, int reached, int animated, int progress)
  {
    // Slot state lives at index page * 4 + slot. Frame 2 is used when reached covers the slot and
    // aU is at most that index + 1. Otherwise an i_8 flag picks 0, or 1 if the flag is false. Slot
    // 1 sits highest and is drawn first so the others overlap it.
    a(1, offset, selected == 1, 93, 45, reached >= 1 && aU <= (page << 2) + 2 ? 2 : i_8[(page << 2) + 1] ? 0 : 1, 0);
    if (animated == 1)
      a(aT - 1, 0, true, 93, 45, 2, progress);
    a(0, offset, selected == 0, 93, 45, reached >= 0 && aU <= (page << 2) + 1 ? 2 : i_8[page << 2] ? 0 : 1, 0);
    if (animated == 0)
      a(aT - 1, 0, true, 93, 45, 2, progress);
    a(2, offset, selected == 2, 93, 45, reached >= 2 && aU <= (page << 2) + 3 ? 2 : i_8[(page << 2) + 2] ? 0 : 1, 0);
    if (animated == 2)
      a(aT - 1, 0, true, 93, 45, 2, progress);
    // Slot 3 on page 3 uses frames shifted by 5.
    a(3, offset, selected == 3, 93, 45, (reached >= 3 && aU <= (page << 2) + 4 ? 2 : i_8[(page << 2) + 3] ? 0 : 1) + (page == 3 ? 5 : 0),
        0);
    if (animated == 3)
      a(3, 0, true, 93, 45, 2, progress);
  }

  private static void a(int progress, boolean right, boolean highlighted)
  {
    Graphics graphics;
    (graphics = a_6).setColor(c(highlighted ? 10351358 : 11830968, highlighted ? 16777215 : 15788017, 256 - (progress << 8) / 1000));
    // progress runs 0 to 1000 here: size shrinks from 5 to 0 and the colour blends over 256 steps
    // as the arrow moves outward.
    int size = 5 - progress * 5 / 1000;
    int y = (j >> 1) - (size >> 2) + 2;
    int x;
    if (right)
      x = 152 + progress * 24 / 1000;
    else
      x = 23 - progress * 23 / 1000;
    int spread = size;
    if (right)
      spread = -size;
    for (int line = 0; line < 4; line++)
    {
      d(graphics, x - line, y, x + spread - line, y - size);
      d(graphics, x - line, y, x + spread - line, y + size);
    }
  }

  private static void d(int progress, boolean right)
  {
    a_6.setColor(c(10351358, 16777215, 256 - (progress << 8) / 500));
    // Here progress runs 0 to 500, not 1000.
    int size = 6 - progress * 6 / 500;
    if (right)
    {
      size -= 2;
      f(a_6, 152 + progress * 23 / 500 - 1, (j >> 1) - (size >> 1), size, size);
      return;
    }
    size -= 2;
    f(a_6, 23 - progress * 23 / 500 - size + 1, (j >> 1) - (size >> 1), size, size);
  }
}
