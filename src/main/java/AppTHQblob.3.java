import java.io.DataInputStream;
import java.io.IOException;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * MIDlet that loads outfit records and images from the "/outfits" and "/images" resources, draws
 * animated sprites, and renders text with system or bitmap fonts.
 */
public class AppTHQblob extends MIDlet implements Runnable {
   private static boolean a;
   static AppTHQblob a_4;
   protected static Graphics a_6;
   private static int j;
   private static int l;
   private static int m;
   private static final int[] b = new int[16];
   private static boolean[] a_11 = {true, true, true};
   private static boolean c;
   private static int[] d = {3, 3, 3};
   private static String[] a_12 = new String[286];
   private static int[] g_2 = new int[129];
   private static int[] h_3;
   private static byte[] b_4;
   private static DataInputStream a_14;
   private static int o;
   private static int p;
   private static boolean g_3;
   private static byte[][] a_16;
   private static byte[][] b_5;
   private static byte[][] c_3;
   private static byte[][] d_3;
   private static Image[] a_17;
   private static byte[] c_4;
   private static int r;
   private static boolean j_2;
   private static byte[] d_4;
   private static int s;
   private static int t;
   private static boolean k_2;
   private static byte[][] g_4;
   private static Font[] a_19;
   private static char[] a_20;
   private static int[] k_3;
   private static int z;
   private static int[] B_2;
   private static int Y;
   private static int bs;

   private static int a(DataInputStream stream, byte[] buffer, int offset, int length)
      throws IOException {
      stream.readFully(buffer, offset, length);
      return length;
   }

   static final void a(Graphics g, int id, int x, int y) {
      a(g, id, x, y, 0);
   }

   static final void a(Graphics g, int id, int x, int y, int anim) {
      a(g, id, a_16[id], x, y, anim);
   }

   private static void a(Graphics g, int id, int x, int y, int w, int h, int part) {
      int flags = a_16[0][2];
      if ((flags & 8) > 0) {
         x = w;
      } else if ((flags & 1) > 0) {
         x = w >> 1;
      }

      if ((flags & 32) > 0) {
         y += 72;
      } else if ((flags & 2) > 0) {
         y += 36;
      }

      a(g, 0, a_16[0], x, y, 0);
   }

   private static int g_2(int id) {
      return a_16[id][6] & 255;
   }

   private static int h(int id) {
      return a_16[id][7] & 255;
   }

   private static Image a_11(int id, int part) {
      int imgId = d(id, part);
      return a_17[imgId];
   }

   /**
    * Any read error ends loading silently and leaves the remaining entries null.
    */
   private static void o() {
      try {
         DataInputStream in = new DataInputStream(a_4.getClass().getResourceAsStream("/outfits"));
         in.skipBytes(3);
         r = in.readUnsignedShort();
         b_5 = new byte[r][];
         c_4 = new byte[r];
         a_17 = new Image[r];

         for (int i = 0; i < r; i++) {
            int flags = 0;
            byte[] header = new byte[5];
            // Only bytes 2-4 are read: 2 is the type and 3-4 the group id. Bytes 0-1 are filled
            // from the record header in the loop below.
            a(in, header, 2, 3);
            b_5[i] = header;
         }

         int partCount = in.readUnsignedShort();

         for (int i = 0; i < partCount; i++) {
            byte[] header = new byte[8];
            a(in, header, 0, 8);
            int partsLen = in.readByte() & 255;
            byte[] parts = new byte[partsLen << 2];
            a(in, parts, 0, partsLen << 2);
            int animLen = in.readUnsignedShort();
            byte[] anim = new byte[animLen << 1];
            a(in, anim, 0, animLen << 1);
            // Packed record: 8 header bytes, the frame count, 4 bytes per frame, a 2-byte id
            // count, then 2 bytes per id. Two frames and three ids give 9+8+2+6 = 25 bytes.
            byte[] tmp = new byte[9 + (partsLen << 2) + 2 + (animLen << 1)];
            // a_16 must already hold at least partCount rows.
            a_16[i] = tmp;
            System.arraycopy(header, 0, tmp, 0, 8);
            tmp[8] = (byte)partsLen;
            System.arraycopy(parts, 0, tmp, 9, partsLen << 2);
            tmp[9 + (partsLen << 2)] = (byte)(animLen >> 8);
            tmp[9 + (partsLen << 2) + 1] = (byte)animLen;
            System.arraycopy(anim, 0, tmp, 9 + (partsLen << 2) + 2, animLen << 1);
            int totalParts = j(i);

            // Each image the record uses takes header bytes 0-1, later read as its layer index
            // into c_3 and d_3.
            for (int k = 0; k < totalParts; k++) {
               int imgId = d(i, k);
               b_5[imgId][0] = header[0];
               b_5[imgId][1] = header[1];
            }
         }

         int dataCount = in.readUnsignedShort();
         c_3 = new byte[dataCount][];
         d_3 = new byte[dataCount][];

         for (int i = 0; i < dataCount; i++) {
            // Each layer entry is 3 bytes, so a count of 4 reads 12 bytes.
            int len = in.readUnsignedShort() * 3;
            byte[] tmp = new byte[len];
            a(in, tmp, 0, len);
            c_3[i] = tmp;
            len = in.readUnsignedShort();
            if (len > 0) {
               byte[] extra = new byte[len];
               a(in, extra, 0, len);
               d_3[i] = extra;
            }
         }

         in.close();
      } catch (Exception e) {
      }
   }

   /**
    * Decodes at most one image per call, resuming at p. Returns true and closes the stream once
    * all r entries are passed.
    */
   private static boolean g_3() {
      boolean cont = false;

      for (; p < r && !cont; cont = h_3()) {
      }

      if (p == r) {
         try {
            a_14.close();
         } catch (Exception e) {
         }

         a_14 = null;
         return true;
      } else {
         return false;
      }
   }

   private static boolean h_3() {
      boolean done = false;

      try {
         if (a_14 == null) {
            a_14 = new DataInputStream(a_4.getClass().getResourceAsStream("/images"));
            a_14.skipBytes(5);
         }

         int oidCur = i(p);
         // A new group id starts here. If the previous group's sheet was never read (j_2 still
         // true), its s*t pixel bytes are skipped so the stream stays aligned with the next sheet
         // header.
         if (p != 0 && oidCur != i(p - 1)) {
            k_2 = false;
            if (j_2) {
               s = a_14.readUnsignedShort();
               t = a_14.readUnsignedShort();
               int size = s * t;
               a_14.skipBytes(size);
            }

            j_2 = true;
         }

         // True only after a sheet was read in this group (k_2) and an earlier image of the group
         // was decoded, so the pixels in d_4 can be reused instead of read again.
         boolean same = c_3(oidCur, p);
         if (c_4[p] == 1 && a_17[p] == null) {
            j_2 = false;
            Image[] arr = a_17;
            int index = p;
            byte[] oinfo = b_5[p];
            int imageId = (oinfo[0] & 255) << 8 | oinfo[1] & 255;
            int type = oinfo[2] & 255;
            if (!same) {
               // pixel data of a new sheet; kept for the following images of the same outfit
               s = a_14.readUnsignedShort();
               t = a_14.readUnsignedShort();
               k_2 = true;
               // Sheet pixels go into the shared b_4 buffer, which must hold at least s*t bytes;
               // the next sheet read overwrites it.
               d_4 = b_4;
               a(a_14, d_4, 0, s * t);
            }

            byte[] layer = c_3[imageId];
            byte[] extra = d_3[imageId];
            // k_3 receives the pixels. A true result means the output is t wide and s high instead
            // of s by t.
            boolean rotated = a(k_3, d_4, s, t, layer, extra, type);
            Image image = Image.createRGBImage(k_3, rotated ? t : s, rotated ? s : t, true);
            h_3[1]++;
            arr[index] = image;
            done = true;
         }
      } catch (Exception e) {
      }

      // p advances even when nothing is decoded or a read throws, so a failing entry stays null
      // and loading never stalls on it.
      p++;
      return done;
   }

   /**
    * Walks back through consecutive entries of the same group; recursion depth is at most the
    * group's length.
    */
   private static boolean c_3(int oidCur, int index) {
      if (k_2 && index > 0 && oidCur == i(index - 1)) {
         return a_17[index - 1] != null ? true : c_3(oidCur, index - 1);
      } else {
         return false;
      }
   }

   private static int i(int index) {
      byte[] info = b_5[index];
      return (info[3] & 255) << 8 | info[4] & 255;
   }

   private static int j(int id) {
      int off = 9 + ((a_16[id][8] & 255) << 2);
      return (a_16[id][off] & 255) << 8 | a_16[id][off + 1] & 255;
   }

   private static int d(int index, int part) {
      int off = 9 + ((a_16[index][8] & 255) << 2);
      int count = (a_16[index][off] & 255) << 8 | a_16[index][off + 1] & 255;
      // The part wraps around the id count. With three ids, part 4 picks id 1. A count of 0
      // throws.
      part %= count;
      off += 2 + (part << 1);
      return (a_16[index][off] & 255) << 8 | a_16[index][off + 1] & 255;
   }

   private static final void a(Graphics g, int id, byte[] data, int x, int y, int anim) {
      x += data[4];
      y += data[5];
      int w = data[6] & 255;
      int h = data[7] & 255;
      int anchor = data[2];
      int count = data[8] & 255;
      int speed = data[3];
      // Bit 7 multiplies the low 7 bits by ten: 0x85 gives 50. Speed must be non-zero when the
      // record has frames.
      if ((speed & 128) != 0) {
         speed = (speed & 127) * 10;
      } else {
         speed &= 127;
      }

      int flip = 0;
      int frame = anim;
      if (count > 0) {
         // Frame entry bytes are index, flip, dx, dy. With anim 25, speed 10 and three frames,
         // entry 2 at offset 17 is used.
         int off = 9 + ((anim / speed % count) << 2);
         flip = data[off + 1];
         x += data[off + 2];
         y += data[off + 3];
         frame = data[off + 0] & 255;
      }

      boolean clip = false;
      Image img = null;
      int scale = 0;
      int rotate = 0;
      // At most one image id follows the frame table. Example with two frames: 9+8+2+2 = 21 bytes.
      // Only then can the image be treated as a sheet of cells.
      if (data.length <= 9 + (count << 2) + 2 + 3) {
         img = a_11(id, 0);
         int width = img.getWidth();
         int height = img.getHeight();
         // Clip only when a cell size is set and the image is larger than one cell both as stored
         // and when turned a quarter turn.
         clip = w != 0 && h != 0 && (width > w || height > h) && (height > w || width > h);
      }

      if (clip) {
         // the image is a sheet of w x h cells: clip to one cell and shift the sheet under it
         if ((anchor & 8) > 0) {
            x -= w;
         } else if ((anchor & 1) > 0) {
            x -= w >> 1;
         }

         if ((anchor & 32) > 0) {
            y -= h;
         } else if ((anchor & 2) > 0) {
            y -= h >> 1;
         }

         int clipX = g.getClipX();
         int clipY = g.getClipY();
         int clipW = g.getClipWidth();
         int clipH = g.getClipHeight();
         int width = img.getWidth();
         int height = img.getHeight();
         // Cells run row by row. A 64-wide sheet with w 16 puts frame 5 at column 1, row 1.
         int countX = width / w;
         int col = frame % countX;
         int row = frame / countX;
         int sx = col * w;
         int sy = row * h % height;
         // The cell rectangle is intersected with the current clip so drawing never leaves it.
         int x0 = max(x, clipX);
         int y0 = max(y, clipY);
         b(g, x0, y0, min(x + w, clipX + clipW) - x0, min(y + h, clipY + clipH) - y0);
         boolean rotated = false;
         // Bits 0-1 are quarter turns. A turn swaps sx and sy into the turned sheet's coordinates
         // so the same cell stays under the clip.
         switch (flip & 3) {
            case 1: {
               int swap = sy;
               sy = width - sx - w;
               sx = swap;
               rotated = true;
               break;
            }
            case 2:
               sx = width - sx - w;
               sy = height - sy - h;
               break;
            case 3: {
               int swap = height - sy - h;
               sy = sx;
               sx = swap;
               rotated = true;
               break;
            }
            default:
               break;
         }

         int dx;
         int dy;
         // Bits 2-3 mirror. The sheet is offset from the far edge so the chosen cell still lands
         // at (x, y).
         switch (flip & 12) {
            case 4:
               dx = x - (rotated ? height - (sx + h) : width - (sx + w));
               dy = y - sy;
               break;
            case 8:
               dx = x - sx;
               dy = y - (rotated ? width - (sy + w) : height - (sy + h));
               break;
            case 12:
               dx = x - (rotated ? height - (sx + h) : width - (sx + w));
               dy = y - (rotated ? width - (sy + w) : height - (sy + h));
               break;
            default:
               dx = x - sx;
               dy = y - sy;
         }

         // Degrees in the low bits and mirror bits shifted up; flip 5 gives 90 | 8192. Zero draws
         // straight with TOP|LEFT (20).
         int flags = (flip & 3) * 90 | (flip & 12) << 11;
         if (flags == 0) {
            g.drawImage(img, dx, dy, 20);
         } else {
            a(g, img, dx, dy, 20, flags);
         }

         // Puts back the clip rectangle saved before drawing.
         b(g, clipX, clipY, clipW, clipH);
      } else {
         img = a_11(id, frame);
         int flags = (flip & 3) * 90 | (flip & 12) << 11;
         if (flags == 0) {
            g.drawImage(img, x, y, anchor);
         } else {
            a(g, img, x, y, anchor, flags);
         }
      }
   }

   private static int e(int type, int item) {
      return g_4[6][item];
   }

   private static int a(int type, String text, int x, int y, int anchor) {
      Graphics g = a_6;
      return a(type, g, text, 0, text.length(), x, y, anchor);
   }

   private static int a(int type, Graphics g, Object text, int start, int len, int x, int y, int anchor) {
      byte fontType = g_4[type][0];
      if (fontType == 0) {
         if (len == 0) {
            return 0;
         } else {
            byte[] crd = g_4[type];
            g.setColor((crd[2] & 255) << 16 | (crd[3] & 255) << 8 | crd[4] & 255);
            Font font = a_19[type];
            g.setFont(font);
            // drawString-style calls in MIDP reject VCENTER, so it becomes TOP and y moves up half
            // a line.
            if ((anchor & 2) != 0) {
               anchor ^= 2;
               anchor |= 16;
               y = y - l(type) / 2;
            }

            y += crd[6];
            boolean isString = text instanceof String;
            int spacing = crd[5];
            int xStart = x;
            if (spacing != 0) {
               for (int index = start; len > 0; len--) {
                  char ch = isString ? ((String)text).charAt(index) : ((char[])text)[index];
                  g.drawChar(ch, x, y, anchor);
                  x += font.charWidth(ch) + spacing;
                  index++;
               }

               // The spacing after the last character is not counted.
               return x - xStart - spacing;
            } else if (isString) {
               String strg = (String)text;
               // The buffer grows to at least 1000 chars and is reused. The whole string is copied
               // from 0 so start indexes it directly.
               if (a_20 == null || a_20.length < strg.length()) {
                  a_20 = new char[max(1000, strg.length())];
               }

               strg.getChars(0, strg.length(), a_20, 0);
               g.drawChars(a_20, start, len, x, y, anchor);
               return font.substringWidth(strg, start, len);
            } else {
               char[] str = (char[])text;
               g.drawChars(str, start, len, x, y, anchor);
               return font.charsWidth(str, start, len);
            }
         }
      } else if (fontType == 1) {
         if (len == 0) {
            return 0;
         } else {
            byte[] css = g_4[type];
            boolean isString = text instanceof String;
            y += css[3];
            byte imageType = css[7];
            byte shadowType = css[9];
            boolean useShadow = css[8] != 0;
            int textHeight = m(type);
            int barWidth = g_2(imageType);
            int shadowMargin = css[6];
            if ((anchor & 8) > 0) {
               x -= b(type, text, start, len);
            } else if ((anchor & 1) > 0) {
               x -= b(type, text, start, len) >> 1;
            }

            if ((anchor & 32) > 0) {
               y -= textHeight;
            } else if ((anchor & 2) > 0) {
               y -= textHeight >> 1;
            } else if ((anchor & 64) > 0) {
               y -= textHeight - css[4];
            }

            int xStart = x;
            int spaceExtra = 0;
            int i = start;

            for (int len2 = start + len; i < len2; i++) {
               x += spaceExtra;
               char ch = isString ? ((String)text).charAt(i) : ((char[])text)[i];
               int index = c(type, ch);
               spaceExtra = f(type, ch);
               // -2 draws a filled bar in place of a glyph. -1 draws nothing but still advances.
               if (index == -2) {
                  g.setColor(16711680);
                  f(g, x, y, barWidth, textHeight);
               } else if (index != -1) {
                  a(g, imageType, x, y, index);
                  int shadowIndex;
                  if (useShadow && (shadowIndex = d(type, ch)) != -1) {
                     a(g, shadowType, x, y + shadowMargin, shadowIndex);
                  }
               }

               x += e(type, ch);
               if (index == -1 && i == start + len - 1) {
                  x += spaceExtra;
               }
            }

            if (len == 0) {
               return 0;
            } else {
               return x - xStart;
            }
         }
      } else {
         switch (type) {
            case 1:
               if (len == 0) {
                  return 0;
               }

               char[] chs = null;
               String strg = null;
               boolean isString;
               if (isString = text instanceof String) {
                  strg = (String)text;
               } else {
                  chs = (char[])text;
               }

               // the markup just before the text picks the highlight colour
               Y = 7;

               // Looks up to two characters back for "u}" to pick colour index 3. A line break or
               // '|' first keeps 7.
               for (int i = start; i >= start - 2 && i >= 0; i--) {
                  char ch;
                  if ((ch = isString ? strg.charAt(i) : chs[i]) == '}'
                     && (ch = isString ? strg.charAt(i - 1) : chs[i - 1]) == 'u') {
                     Y = 3;
                     break;
                  }

                  if (ch == '\n' || ch == '\r' || ch == '|') {
                     Y = 7;
                     break;
                  }
               }

               int x1 = x;
               int charSpacing = e(6, 3);
               int spaceSpacing = e(6, 4);
               int y1 = y + charSpacing;
               int th = l(6);
               if ((anchor & 8) > 0) {
                  x1 -= a(6, text, start, len);
               } else if ((anchor & 1) > 0) {
                  x1 -= a(6, text, start, len) / 2;
               }

               if ((anchor & 32) > 0) {
                  y1 -= th;
               } else if ((anchor & 2) > 0) {
                  y1 -= th / 2;
               } else if ((anchor & 64) > 0) {
                  y1 -= th - spaceSpacing;
               }

               if (isString) {
                  strg = (String)text;
               } else {
                  chs = (char[])text;
               }

               int len2 = start + len;
               int bx = x1;
               int wBlock = 0;
               charSpacing = e(6, 3);
               spaceSpacing = e(6, 4);
               th = l(6) - charSpacing - spaceSpacing;

               // Each run of non-space characters gets one background block. A space closes it and
               // resets the colour to 7. The text is drawn on top afterwards.
               for (int i = start; i < len2; i++) {
                  char ch = isString ? strg.charAt(i) : chs[i];
                  int advance = a(6, ch) + b(6, ch);
                  if (ch == ' ') {
                     if (wBlock > 0) {
                        g.setColor(B_2[Y]);
                        f(g, bx, y1, wBlock, th);
                     }

                     bx = bx + wBlock + advance;
                     wBlock = 0;
                     Y = 7;
                  } else {
                     if (a_12(6, ch)) {
                        g.setColor(B_2[Y]);
                        f(g, bx + wBlock, y1 + e(6, 6), max(6, advance - 6 > 10 ? 2 : 1), h(e(6, 9)));
                     }

                     wBlock += advance;
                  }
               }

               if (wBlock > 0) {
                  g.setColor(B_2[Y]);
                  f(g, bx, y1, wBlock, th);
               }

               return a(6, g, text, start, len, x, y, anchor);
            default:
               return 0;
         }
      }
   }

   /**
    * Advance of one character. Type 2 either defers to the font in byte 2 or returns the fixed
    * width in byte 5.
    */
   private static int a(int type, char ch) {
      byte fontType = g_4[type][0];
      if (fontType == 0) {
         return a_19[type].charWidth(ch);
      } else if (fontType == 1) {
         return e(type, ch);
      } else {
         byte[] data;
         switch ((data = g_4[type])[1]) {
            case 0:
               return a((int)data[2], ch);
            case 1:
               return data[5];
            default:
               return 0;
         }
      }
   }

   private static int b(int type, char ch) {
      byte fontType = g_4[type][0];
      if (fontType == 0) {
         return 0;
      } else if (fontType == 1) {
         return f(type, ch);
      } else {
         byte[] data;
         switch ((data = g_4[type])[1]) {
            case 0:
               return b(data[2], ch);
            default:
               return 0;
         }
      }
   }

   private static boolean a_12(int type, char ch) {
      byte fontType = g_4[type][0];
      if (fontType == 0) {
         return false;
      } else if (fontType == 1) {
         return d(type, ch) != -1;
      } else {
         byte[] data;
         switch ((data = g_4[type])[1]) {
            case 0:
               return a_12(data[2], ch);
            default:
               return false;
         }
      }
   }
}
