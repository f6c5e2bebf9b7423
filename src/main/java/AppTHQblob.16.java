import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class AppTHQblob extends MIDlet implements Runnable {
  private static boolean a;
  private static int g = 60;
  protected static Graphics a_6;
  private static int i_2;
  private static int j;
  private static int l;
  private static int[] a_7 = new int[72];
  private static final int[] b = new int[16];
  private static boolean c;
  private static int[] d = {3, 3, 3};
  private static byte[] b_4;
  private static int o;
  private static boolean i_4;
  private static byte[][] d_3;
  private static int s;
  private static int A;
  private static short[] a_23;
  private static int K;
  private static final e a_26;
  static final int[] q_3;
  private static int[] u_2;
  private static i b_11;
  private static StringBuffer a_32;
  private static String g_6;
  private static String i_6;
  private static byte[][] j_5;
  private static int az;
  private static int aA;
  private static int[] H_3;
  private static int aL;
  private static byte c_11;
  private static int aS;
  private static int aT;
  private static int aU;
  private static int[] P_2;
  static int aV;
  private static boolean I_3;
  private static int aW;
  private static int aX;
  private static int[] Q_2;
  private static int aY;
  private static byte[] D_4;
  private static int aZ;
  private static int[] R_2;
  static boolean J_4;
  private static int[] V_2;
  private static int[] W_2;
  private static int[] X_2;
  private static int[] Y_2;
  private static int bY;

  /**
   * Draws the status screen: the title line, the result message for the
   * current entry and, for timed entries, the amount line below it.
   */
  private static void o(boolean withSelection) {
    d(16777215);
    l(true);
    a(getString(J_4 ? 68 : 70), 4306501651L, 3, 10182048);
    if (withSelection) {
      b(true, j_5());
    } else {
      A(178);
    }
    // the result message appears half a second after the entry was reached
    if (AppTHQblob.a_26.l() - R_2[aY] >= 500 && D_4[0] != -1) {
      Graphics graphics = a_6;
      byte type;
      String text;
      // Types up to 4 show a plain name. Types 5 and 10 show a count and a time. Types 11 and
      // above show a single value. Types 6 to 9 show a name and a value.
      if ((type = D_4[aY]) <= 4) {
        int textId = 250;
        c(getString(250));
        a_32.append(getString(z(D_4[aY])));
        text = a_32.toString();
      } else if (type != 5 && type != 10) {
        if (D_4[aY] >= 11) {
          text = a_23(273, Q_2[aY]);
        } else {
          int nameId;
          c(getString(nameId = z(D_4[aY])));
          int value = Q_2[aY];
          String name = a_32.toString();
          String valueText = a_23(237, value);
          int formatId = 233;
          c(getString(233));
          a(a_32, 0, name);
          a(a_32, 1, valueText);
          text = a_32.toString();
        }
      } else {
        String timeText = b_11(H_3[j_5()]);
        int nameId;
        c(getString(nameId = z(D_4[aY])));
        a(a_32, 0, String.valueOf(aA));
        a(a_32, 1, timeText);
        text = a_32.toString();
      }
      a(graphics, 0, 24, 176, 104, text, 0, 2, 3);
    }
    byte type;
    String text;
    // Only types 6 to 9 and 11 and above get the amount line. For all other types the text is
    // empty and nothing is drawn.
    if ((type = D_4[aY]) > 4 && type != 10 && type != 5) {
      int amount;
      if (type >= 11) {
        amount = a_26(aZ, aV == 1 ? az - aZ : i_6() - P_2[0]);
      } else {
        amount = a_26(Q_2[aY], aZ);
      }
      // Types 6 to 9 use string 234. Type 11 and above use 235 + (type-11).
      String amountText = a_23(234 + (type >= 11 ? type + 1 - 11 : 0), amount);
      String suffix = "";
      int formatId = 233;
      c(getString(233));
      a(a_32, 0, amountText);
      // The second placeholder of format 233 is filled with an empty string.
      a(a_32, 1, suffix);
      int onOwnSide;
      // String 238 is appended only for types 11 and above, and only when g_6 accepts the side's
      // total adjusted by the amount.
      if (D_4[aY] >= 11 && (aV == 2 || !I_3) && ((onOwnSide = aW == c_11 ? 1 : 0) != 0 || aV == 1 && !I_3)
          && g_6(onOwnSide != 0 ? 0 : 1, onOwnSide != 0 ? i_6() - (P_2[0] - amount) : az - (aA - amount))) {
        a_32.append(getString(238));
      }
      text = a_32.toString();
    } else {
      text = "";
    }
    String shown = text;
    if (text.length() > 0) {
      a(a_6, 0, 124, i_2, 34, shown, 0, 2, 3);
    }
    l(false);
  }

  /**
   * Draws the animated backdrop (sky, sun, clouds, building rows, rain and
   * fireworks) followed by the title and the score dial.
   */
  private static void i(String title) {
    int progress;
    // Percent is az*80/aX capped at 100, then rescaled to 0..256 (50 becomes 12800/100 = 128)
    // before being multiplied by 255. aX must not be zero.
    int fade = c_2((progress = (min(100, AppTHQblob.az * 80 / aX) << 8) / 100) * 255);
    int celebrating = aS == 3 && aT == 3 && !I_3 && J_4 ? 1 : 0;
    int one = 1;
    int tint = fade;
    Graphics screen;
    Graphics graphics = screen = a_6;
    int topColor = c(0, 5628668, tint);
    int bottomColor = c(4471617, 15988991, tint);
    int skyTop = topColor;
    Graphics skyGraphics = graphics;
    // The sky fills the top two fifths of the screen, painted in 2-pixel strips.
    int skyHeight = (j << 1) / 5;
    for (int y = 0; y < skyHeight; y += 2) {
      skyGraphics.setColor(b(skyTop, skyHeight - y, bottomColor, y));
      f(skyGraphics, 0, y, 176, 2);
    }
    int sunTint = tint;
    Graphics sunGraphics = screen;
    int sunX = i_2 >> 2;
    // As the tint falls from 255 to 0, the sun moves down from j/8 by nearly a full screen height
    // and shrinks from 31 to 16 pixels.
    int sunY = (j >> 3) + (j * (255 - sunTint) >> 8);
    int sunSize = 16 + (sunTint * 16 >> 8);
    sunGraphics.setColor(16777113);
    g(sunGraphics, sunX - (sunSize >> 1), sunY - (sunSize >> 1), sunSize, sunSize);
    int coreSize = sunSize * 5 / 6;
    sunGraphics.setColor(16777215);
    g(sunGraphics, sunX - (coreSize >> 1), sunY - (coreSize >> 1), coreSize, coreSize);
    int cloudTint = tint;
    int layers = 4;
    Graphics cloudGraphics = screen;
    int cloudBand;
    int layerStep = (cloudBand = j / 3) / 4;
    int seed = 666;
    // fixed seed so the random cloud shapes stay the same every frame
    aL = 666;
    for (int layer = 0; layer < 4; layer++) {
      cloudGraphics.setColor(c(0, c(5628668, 16777215, a_7(layer * 80, 0, 255)), cloudTint));
      for (int column = 0; column < 3; column++) {
        int cloudSize = 16 * (layer + 1);
        int baseX = i_2 / 3 * (column + 1);
        int layerY;
        int cloudY = (layerY = cloudBand - layerStep * (layer + 1)) + (-8 + u_2(16));
        int span = i_2 + (cloudSize << 1);
        // The modulo keeps the offset within one 2*span cycle, so clouds wrap around. Layer L
        // moves 2L+1 pixels per bY step, which is 1 for the back layer and 7 for the front one.
        int cloudX = baseX + (span - bY * ((layer << 1) + 1) % (span << 1));
        int puffY = cloudY + (j >> 4);
        int puffScale = 200 - (cloudTint >> 1);
        int puffRadius = cloudSize + 1;
        int puffSeed = layer + column;
        int originY = puffY;
        int originX = cloudX;
        Graphics puffGraphics = cloudGraphics;
        int seedCopy = puffSeed;
        aL = puffSeed;
        for (int puff = 0; puff < 3; puff++) {
          int shade = puff * 85;
          int offsetX = (-puffRadius + u_2(puffRadius << 1)) * puffScale >> 8;
          int offsetY = (-puffRadius + u_2(puffRadius << 1) >> 2) * puffScale >> 8;
          int size = 128 + (255 - shade);
          int puffWidth = ((puffRadius << 1) * size >> 8) * puffScale >> 8;
          int puffHeight = ((puffRadius >> 1) * size >> 8) * puffScale >> 8;
          g(puffGraphics, originX - (puffWidth >> 1) + offsetX, originY - (puffHeight >> 1) + offsetY, puffWidth,
              puffHeight);
        }
      }
    }
    if (!i_4()) {
      // bY is the animation clock for clouds and rain. It stands still while i_4() holds.
      bY++;
    }
    for (int row = 0; row < 4; row++) {
      int lit = celebrating;
      int rain = 1;
      int rowTint = tint;
      int rowIndex = row;
      Graphics rowGraphics = screen;
      int maxWidth;
      // Row widths: row 0 gets 176/8 = 22, row 1 gets 44, and rows 2 and 3 get 88. The minimum
      // width is a quarter of that.
      int minWidth = (maxWidth = 176 / (8 / (rowIndex + 1))) >> 2;
      int rowY = (j << 1) / 5 + rowIndex * 24;
      int rowSeed;
      aL = rowSeed = V_2[rowIndex];
      int scroll = X_2[rowIndex];
      int firstWidth = 0;
      int firstColor = 0;
      int color = Y_2[rowIndex];
      // A row is lit from row (aU-1)/4 up to but not including row aS. The bottom row is also lit
      // while celebrating.
      int lighted = rowIndex >= (aU - 1) / 4 && (rowIndex < aS || rowIndex == 3 && lit != 0) ? 1 : 0;
      // The shift applies to the whole sum. A lit row darkens by row*31. An unlit row darkens by
      // up to row*63 as the tint drops.
      int darkness = rowIndex * (127 + (128 - (lighted != 0 ? 128 : rowTint >> 1)) >> 2);
      int mirrored = lighted == 0 ? 1 : 0;
      int width;
      // Drawing runs one building past the right edge, so the row still reaches 176 after
      // scrolling left by up to firstWidth.
      for (int x = 0; x < firstWidth + 176; x += width) {
        width = u_2(maxWidth - minWidth) + minWidth;
        int lift = u_2(24);
        if (firstWidth == 0) {
          firstWidth = width;
        }
        int top = rowY - lift;
        // The bottom row reaches the bottom of the screen. Other rows stop 24 pixels below their
        // base.
        int height = (rowIndex < 3 ? rowY + 24 : j) - top;
        int useLit = lighted;
        int previous = color;
        int pick = u_2(28) >> 2;
        // avoid two neighbouring buildings of the same colour
        if (previous == (useLit != 0 ? q_3[pick] : AppTHQblob.u_2[pick])) {
          // Stepping to the next index wraps within seven entries of q_3 and u_2.
          pick = (pick + 1) % 7;
        }
        color = useLit != 0 ? q_3[pick] : AppTHQblob.u_2[pick];
        if (firstColor == 0) {
          firstColor = color;
        }
        int halfColor;
        int shadowColor = c(halfColor = c(color, 0, 128), 0, darkness);
        rowGraphics.setColor(shadowColor);
        f(rowGraphics, x + scroll, top, width, mirrored != 0 ? height >> 1 : height);
        if (mirrored != 0) {
          d(rowGraphics, x + scroll, top + (height >> 1), width, height >> 1, shadowColor, 9079432);
        }
        int faceColor = c(color, 0, darkness);
        rowGraphics.setColor(faceColor);
        int skew;
        // The skew grows with the building's distance from the screen centre. It is divided by
        // 4-row, so the front row leans most.
        int faceExtra = (skew = (x + scroll + (width >> 1) - (i_2 >> 1) >> 3) / (4 - rowIndex)) * width / maxWidth;
        f(rowGraphics, x + scroll, top, (width << 1) / 3 + faceExtra, mirrored != 0 ? height >> 1 : height);
        if (mirrored != 0) {
          d(rowGraphics, x + scroll, top + (height >> 1), (width << 1) / 3 + faceExtra, height >> 1, faceColor,
              9079432);
        }
      }
      if (rain != 0) {
        int rainTint = rowTint;
        int rainRow = rowIndex;
        Graphics rainGraphics = rowGraphics;
        int rainSeed;
        aL = rainSeed = rainRow * 10 + 99993;
        // Rain count goes from none at full tint up to 15 drops at tint 0.
        int drops = 16 * (255 - rainTint) >> 8;
        int fallSpeed = (rainRow + 1) * (j / 30);
        int driftSpeed = (rainRow + 1) * (i_2 / 80);
        int dropLength = 16 * (rainRow + 1) >> 3;
        rainGraphics.setColor(c(1125169, c(5628668, 15988991, (rainRow << 8) / 3), rainTint));
        for (int drop = 0; drop < drops; drop++) {
          // Wrapping over j+dropLength lets a drop leave the screen completely before it reappears
          // at the top.
          int dropY = (u_2(j) + bY * fallSpeed) % (j + dropLength);
          int dropX = (u_2(i_2) + bY * driftSpeed) % i_2;
          d(rainGraphics, dropX, dropY, dropX - (dropLength >> 2), dropY - (dropLength + 1));
        }
      }
      if (lit != 0 && rowIndex != 3) {
        // Each row's 1024-step cycle is offset by 440 steps from the row before it.
        int phase = (K + rowIndex * 40) * 11 % 1024;
        int rocketRow = rowIndex;
        int baseY = rowY;
        int rocketPhase = phase;
        Graphics rocketGraphics = rowGraphics;
        int rocketSeed;
        aL = rocketSeed = W_2[rocketRow];
        int sparks = u_2(15) + 15;
        // first half of the cycle: rocket rises; second half: it bursts
        if (rocketPhase > 511) {
          int flight;
          int travel = a_7((flight = rocketPhase - 512 << 1) << 1, 0, 1024);
          int startX = (i_2 >> 2) + u_2(i_2 >> 1);
          int startY = baseY + 64;
          int endX = u_2(i_2);
          int endY = u_2(j >> 2) + 16;
          int rocketX = startX - ((startX - endX) * travel >> 10);
          int rocketY = startY - ((startY - endY) * travel >> 10);
          // In the second half of the flight the rocket has arrived and burst runs 0..1022.
          if (flight < 512) {
            rocketGraphics.setColor(16761121);
            d(rocketGraphics, rocketX, rocketY, rocketX + (startX - endX >> 2), rocketY + (startY - endY >> 2));
            rocketGraphics.setColor(16770207);
            d(rocketGraphics, rocketX + 1, rocketY, rocketX + 1 + (startX - endX >> 3),
                rocketY + (startY - endY >> 3));
            rocketGraphics.setColor(16777215);
            f(rocketGraphics, rocketX - 1, rocketY - 1, 3, 3);
          } else {
            int burst = flight - 512 << 1;
            int burstColor = q_3[u_2(5)];
            int spread = u_2(80) + 1;
            for (int spark = 0; spark < sparks; spark++) {
              int angle = u_2(512);
              int distance = u_2(spread) + 32;
              int sparkX = c(angle, distance) * burst >> 10;
              int sparkRise;
              int sparkY = (sparkRise = b_4(angle, distance) * burst >> 10)
                  + ((burst >> 2) * (burst >> 2) << 4 >> 16);
              // Sparks shrink to nothing as the burst nears 1024.
              int sparkSize = u_2(8) * (1024 - burst) >> 10;
              rocketGraphics.setColor(c(16777215, burstColor, 64 + d_3(191)));
              f(rocketGraphics, rocketX + sparkX - (sparkSize >> 1), rocketY + sparkY - (sparkSize >> 1),
                  sparkSize + 1, sparkSize + 1);
              rocketGraphics.setColor(16777215);
              // The highlight is drawn only when half the spark size is at least one pixel.
              if (sparkSize >> 1 > 0) {
                f(rocketGraphics, rocketX + sparkX - (sparkX >> 2) - (sparkSize >> 2),
                    rocketY + sparkY - (sparkY >> 2) - (sparkSize >> 2), sparkSize >> 1, sparkSize >> 1);
              }
            }
          }
        } else if (!i_4()) {
          // The seed advances only while the phase is in its lower half. It holds during the upper
          // half, so one rocket keeps the same path for the whole flight and burst.
          W_2[rocketRow]++;
        }
      }
      if (!i_4()) {
        // once the first building has scrolled out, restart the row with a new seed
        if (abs(scroll) >= firstWidth) {
          int overshoot = abs(scroll) - firstWidth;
          X_2[rowIndex] = -overshoot;
          V_2[rowIndex] += 3;
          Y_2[rowIndex] = firstColor;
        }
        // Rows scroll 2, 4, 6 and 8 pixels per frame from back to front.
        X_2[rowIndex] -= 2 * (rowIndex + 1);
      }
    }
    boolean unused = false;
    l(false);
    a(title, true, true);
    int percent = min(100, AppTHQblob.az * 80 / aX);
    int score = AppTHQblob.az;
    int needle = percent;
    Graphics dialGraphics = a_6;
    int centerX = i_2 >> 1;
    a(dialGraphics, 101, centerX, 114);
    dialGraphics.setColor(4798999);
    int timer;
    // the needle sweeps up to its value during the first two seconds
    if ((timer = g_5()) < 2000) {
      // The needle stays at zero for 500 ms, then rises linearly. At 1250 ms it shows half its
      // value.
      needle = max((timer - 500) * needle / 1500, 0);
    }
    int rawAngle;
    int angleCopy;
    // A full turn is 512 units. Zero maps to 320 and 100 maps to -64&511 = 448, a sweep of 384
    // units.
    int needleAngle = angleCopy = (rawAngle = 320 - needle * 384 / 100) & 0x1ff;
    int needleLength = 31;
    long vector = b_5(needleAngle, 31 << 12);
    int centerY = 114;
    int centerXCopy = centerX;
    // The centre is packed as 20.12 fixed point, with x in the high 32 bits and y in the low 32
    // bits.
    long tip = a(vector, (long) (centerX << 12) << 32 | 114 << 12 & 0xffffffffL);
    long tipCopy = tip;
    long tipCopy2 = tip;
    int tipX;
    int tipY;
    d(dialGraphics, centerX, 104, (tipX = (int) (tip >> 32)) >> 12, ((tipY = (int) tip) >> 12) - 10);
    long tipCopy3 = tip;
    long tipCopy4 = tip;
    int tipX2;
    int tipY2;
    // A second line one pixel to the left thickens the needle.
    d(dialGraphics, centerX - 1, 104, (tipX2 = (int) (tip >> 32)) >> 12, ((tipY2 = (int) tip) >> 12) - 10);
    c(String.valueOf(score));
    // pad the score to seven digits with leading zeros
    while (a_32.length() < 7) {
      // Inserting the int 0 adds the character '0', so 1234 becomes "0001234". Scores longer than
      // seven digits are left as they are.
      a_32.insert(0, 0);
    }
    a(2, a_32.toString(), centerX, 131, 3);
  }
}
