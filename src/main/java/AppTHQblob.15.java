import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class AppTHQblob extends MIDlet implements Runnable {
    private static boolean a;
    private static int g = 60;
    private static c a_2;
    private static int h_2;
    protected static Graphics a_6;
    private static int i_2;
    private static int j;
    private static int k;
    private static int l;
    private static final int[] b = new int[16];
    private static boolean c;
    private static int[] d = {3, 3, 3};
    private static int q;
    private static boolean i_4;
    private static byte[][] d_3;
    private static int v;
    private static int w;
    private static int[][] a_21;
    private static int M;
    private static f a_27;
    static final int[] q_3;
    private static int[] v_2;
    private static int[] w_2;
    private static int[] x_2;
    private static int[] y_2;
    private static int[] z_2;
    private static int[] A_2;
    private static byte[] e_6;
    private static byte a_29;
    static i a_30;
    private static i b_11;
    private static Image a_31;
    private static Graphics b_12;
    private static int ab;
    private static int ac;
    private static boolean t_3;
    private static boolean u_3;
    private static boolean v_3;
    private static int ad;
    private static int ae;
    static int af;
    static int ag;
    private static int ah;
    private static int ai;
    private static boolean[] c_9;
    private static String f_6;
    private static int an;
    private static String g_6;
    private static int ao;
    private static String i_6;
    private static int[] C_3;
    private static byte[] f_7;
    private static byte[] g_7;
    private static boolean[] d_7;
    private static byte[] h_7;
    private static int aq;
    private static int ar;
    private static byte[] i_7;
    private static byte[] j_4;
    private static byte[] m_4;
    private static byte[] o_4;
    static byte[] r_4;
    static byte[] v_4;
    static int as;
    static int au;
    static boolean D_3;
    static boolean E_3;
    static int av;
    private static int ax;
    private static String j_6;
    private static String k_5;
    private static String l_5;
    private static int aC;
    private static String m_5;
    private static boolean[] f_8;
    private static StringBuffer b_13;
    private static boolean[] g_8;
    private static byte[] x_4;
    private static byte[] y_4;
    private static boolean[] h_8;
    private static int aN;
    static h a_33;
    static int aO;
    static int aP;
    static int ba;
    static int bb;
    private static byte[] F_4;
    private static int bc;
    private static int bd;
    private static int be;
    private static int bf;
    private static int[] S_2;
    private static byte[] G_4;
    private static byte[] H_4;
    private static byte[][] m_6;
    private static int bk;
    private static String n_5;
    private static int bn;
    static boolean K_3;
    private static int bs;
    private static int bt;
    private static byte[] M_3;
    private static byte[] N_3;
    private static byte[] O_3;
    private static byte[] P_3;
    private static byte[] Q_3;
    static int bu;
    static boolean M_4;
    private static int bw;
    static int bx;
    static int by;
    private static int bD;
    static e b_15;
    private static int bF;
    private static int bG;
    static int bH;
    static int bI;
    static int bJ;
    static int bK;
    private static int[] T_2;
    private static short[] b_16;
    private static byte[] S_3;
    private static int[] U_2;
    private static int bL;

    // Draws one game frame: the scrolled tile background, zones, sprites, raised blocks and the HUD.
    private static void c(final boolean flagA, final boolean flagB) {
        a(0, 0, 176, 208, 0, 0);
        final Graphics screen = a_6;
        if (AppTHQblob.t_3) {
            // The flag is cleared first, so the buffer is rebuilt only when something sets it
            // again.
            AppTHQblob.t_3 = false;
            final Graphics buffer = AppTHQblob.b_12;
            // The visible range is 12 columns by 14 rows from the scroll position, cut at the map
            // edge. For example, ad = 40 gives columns 2 to 13, or 2 to 9 if ba is 10.
            final int firstCol = AppTHQblob.ad / 16;
            final int firstRow = AppTHQblob.ae / 16;
            int lastCol = AppTHQblob.ba - 1;
            final int viewLastCol = firstCol + 12 - 1;
            if (lastCol >= viewLastCol) {
                lastCol = viewLastCol;
            }
            int lastRow = AppTHQblob.bb - 1;
            final int viewLastRow = firstRow + 14 - 1;
            if (lastRow >= viewLastRow) {
                lastRow = viewLastRow;
            }
            // The buffer image wraps around, so tiles are drawn at their position modulo its size
            for (int row = firstRow; row <= lastRow; ++row) {
                // 224 is 14 rows and 192 is 12 columns of 16 px, matching the view size above. For
                // example, row 15 lands at (15 * 16) % 224 = 16.
                final int bufferY = (row << 4) % 224;
                // c_9 holds one dirty flag per buffer slot, indexed (row % 14) * 12 + col % 12,
                // which gives 168 slots. A slot's flag is cleared once the slot is drawn.
                final int slotBase = row % 14 * 12;
                for (int col = firstCol; col <= lastCol; ++col) {
                    if (AppTHQblob.u_3 || f_6(col, row) || AppTHQblob.c_9[slotBase + col % 12]) {
                        int x = (col << 4) % 192;
                        int y = bufferY;
                        AppTHQblob.v_3 = false;
                        // e_6 and F_4 are row-major with ba tiles per row. A negative raw byte is
                        // resolved through a(raw).a_2() before decoding.
                        final byte raw = e_6[row * ba + col];
                        final byte tile = raw < 0 ? a(raw).a_2() : raw;
                        // With bit 0x40 set, the tile, its overlay and its splat are all skipped,
                        // but the dirty slot is still cleared below. Bit 0x20 adds 4 to the frame
                        // and the low five bits pick the case. Types 0, 13 and 15 and above draw
                        // no base tile.
                        if ((tile & 0x40) <= 0) {
                            final int variant = (tile & 0x20) > 0 ? 4 : 0;
                            final int type = tile & 0x1f;
                            int transform = 0;
                            int frame = -1;
                            switch (type) {
                                case 1:
                                    a(buffer, col, row, x, y, 1, 20 + AppTHQblob.bw + variant, false);
                                    break;
                                case 2:
                                    frame = 28;
                                    transform = a(col, row, type, false, true);
                                    break;
                                case 3:
                                    frame = 36;
                                    break;
                                case 4:
                                    frame = 68;
                                    transform = a(col, row, type, false, false);
                                    break;
                                case 5:
                                    frame = 28;
                                    transform = a(col, row, type, false, false);
                                    break;
                                case 6:
                                    frame = 36;
                                    transform = 1;
                                    break;
                                case 7:
                                    frame = 68;
                                    transform = a(col, row, type, false, true);
                                    break;
                                case 8:
                                    a(buffer, col, row, x, y, 1, 20 + AppTHQblob.bw + variant, false);
                                    break;
                                case 9:
                                    a(buffer, col, row, x, y, 9, 76 + AppTHQblob.bw + variant, false);
                                    break;
                                case 10:
                                    a(buffer, col, row, x, y, 10, 14, AppTHQblob.bw + variant, false);
                                    break;
                                case 11:
                                    frame = 12;
                                    break;
                                case 12:
                                    a(buffer, col, row, x, y, 12, 84 + AppTHQblob.bw + variant, false);
                                    break;
                                case 14:
                                    a(buffer, col, row, x, y, 14, 10, AppTHQblob.bw + variant, false);
                                    break;
                                default:
                                    break;
                            }
                            if (frame != -1) {
                                a(buffer, frame + AppTHQblob.bw + variant, x, y, transform);
                            }
                            final byte overlay = b_12(col, row);
                            // Overlays and splats are placed from the tile centre, 8 px in.
                            x += 8;
                            y += 8;
                            if (overlay != 0) {
                                final int kind = overlay & 0x7F;
                                switch (kind) {
                                    case 1:
                                    case 2:
                                        // The masked byte equals -128 only when bit 7 of the
                                        // overlay is set. Kinds 1, 2, 8 and 9 draw nothing in that
                                        // case.
                                        if ((overlay & ~0x7F) != -128) {
                                            a(buffer, 109, x, y, kind - 1);
                                        }
                                        break;
                                    case 3:
                                    case 11:
                                        // This compares the whole byte, so kind 3 with bit 7 set
                                        // takes the checkerboard branch like kind 11. That branch
                                        // alternates 1 and 2 by the parity of col + row.
                                        a(buffer, 110, x, y, (overlay == 3) ? 0 : ((((col + row) & 0x1) == 0x0) ? 1 : 2));
                                        break;
                                    case 8:
                                    case 9:
                                        if ((overlay & ~0x7F) != -128) {
                                            a(buffer, 114, x, y, kind - 8);
                                        }
                                        break;
                                    case 13:
                                        a(buffer, 105, x, y, 3);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            final int splatX = x + (4 - d_3(8));
                            final int splatY = y + (4 - d_3(8));
                            // Bits 4 to 6 of a positive splat go to h, and the low nibble picks
                            // the q_3 colour. For example, 0x35 gives 3 and q_3[5].
                            final byte splat = F_4[row * ba + col];
                            if (splat > 0) {
                                h(buffer, splatX, splatY, (splat & 0x70) >> 4, q_3[splat & 0xF]);
                            }
                        }
                        AppTHQblob.c_9[slotBase + col % 12] = false;
                    }
                }
            }
            buffer.setClip(0, 0, 192, 224);
            // This records which tile origin the buffer now holds.
            AppTHQblob.ab = firstCol;
            AppTHQblob.ac = firstRow;
            AppTHQblob.u_3 = false;
        }
        // Copy the wrapped buffer to the screen in up to four pieces
        final int splitX = 192 - AppTHQblob.ah;
        final int splitY = 224 - AppTHQblob.ai;
        a(screen);
        final int min = (176 < splitX) ? 176 : splitX;
        final int min2 = (208 < splitY) ? 208 : splitY;
        b(screen, 0, 0, min, min2);
        c(screen, 0, 0, 176, 208);
        screen.drawImage(AppTHQblob.a_31, -AppTHQblob.ah, -AppTHQblob.ai, 20);
        b(screen);
        if (splitY < 208) {
            b(screen, 0, splitY, min, 208 - splitY);
            c(screen, 0, 0, 176, 208);
            screen.drawImage(AppTHQblob.a_31, -AppTHQblob.ah, splitY, 20);
            b(screen);
        }
        if (splitX < 176) {
            b(screen, splitX, 0, 176 - splitX, min2);
            c(screen, 0, 0, 176, 208);
            screen.drawImage(AppTHQblob.a_31, splitX, -AppTHQblob.ai, 20);
            b(screen);
        }
        if (splitX < 176 && splitY < 208) {
            b(screen, splitX, splitY, 176 - splitX, 208 - splitY);
            c(screen, 0, 0, 176, 208);
            screen.drawImage(AppTHQblob.a_31, splitX, splitY, 20);
            b(screen);
        }
        // From here until the matching translate below, drawing is in map coordinates. The two
        // translates must stay paired.
        AppTHQblob.a_6.translate(-AppTHQblob.bF, -AppTHQblob.bG);
        for (int zone = 0; zone < AppTHQblob.bt; ++zone) {
            final byte zoneLeft = N_3[zone];
            final byte zoneTop = P_3[zone];
            final byte zoneRight = O_3[zone];
            final byte zoneBottom = Q_3[zone];
            final int zoneX = zoneLeft << 4;
            final int zoneY = zoneTop << 4;
            final byte zoneType = M_3[zone];
            byte zoneStyle;
            // Zone types 33 to 36 index g_8, x_4 and y_4 from 0 to 3. A true g_8 entry falls
            // through to the other checks.
            if (zoneType >= 33 && zoneType <= 36 && !g_8[zoneType - 33]) {
                AppTHQblob.bn = x_4[zoneType - 33];
                zoneStyle = y_4[zoneType - 33];
            } else if (AppTHQblob.au != -1 && v_4[AppTHQblob.as] == 1
                    && b_12(zoneLeft, zoneTop) == o_4[AppTHQblob.as]) {
                AppTHQblob.bn = 7;
                zoneStyle = 1;
            } else {
                zoneStyle = 0;
            }
            // A zone is drawn only when k passes at some of its corners or at its centre. Both the
            // size and the colour index are worked out above.
            if (zoneStyle > 0 && (k(zoneLeft, zoneTop) || k(zoneRight, zoneBottom) || k(zoneRight, zoneTop))
                    || k(zoneLeft, zoneBottom)
                    || k(zoneLeft + (zoneRight - zoneLeft >> 1), zoneTop + (zoneBottom - zoneTop >> 1))) {
                // The size is in pixels. For example, columns 2 to 4 give (4 - 2 + 1) * 16 = 48.
                a(zoneX, zoneY, zoneRight - zoneLeft + 1 << 4, zoneBottom - zoneTop + 1 << 4, zoneStyle,
                        q_3[(AppTHQblob.bn == 7) ? ((AppTHQblob.by >> 2) % 7) : AppTHQblob.bn], false);
            }
        }
        f(true);
        i next;
        for (i sprite = AppTHQblob.b_11; sprite != null; sprite = next) {
            // next is read before an() runs, so the walk carries on from the successor taken
            // beforehand.
            next = sprite.b();
            // a_33 is left out here and drawn after the others, only when its af flag is set, so
            // it ends up on top.
            if (sprite.visible && sprite != AppTHQblob.a_33) {
                sprite.an();
            }
        }
        if (((i) AppTHQblob.a_33).af) {
            AppTHQblob.a_33.an();
        }
        final int minX = AppTHQblob.bJ - 1;
        final int minY = AppTHQblob.bH - 1;
        final int maxX = AppTHQblob.bK + 1;
        final int maxY = AppTHQblob.bI + 1;
        final int firstCellX = a_7(minX / AppTHQblob.be, 0, AppTHQblob.bc - 1);
        final int lastCellX = a_7(maxX / AppTHQblob.be, 0, AppTHQblob.bc - 1);
        final int firstCellY = a_7(minY / AppTHQblob.bf, 0, AppTHQblob.bd - 1);
        final int lastCellY = a_7(maxY / AppTHQblob.bf, 0, AppTHQblob.bd - 1);
        if (!i_4()) {
            // Advance the colour fades of blocks and drop the finished ones
            for (int fade = 0; fade < AppTHQblob.bL; ++fade) {
                // S_3 keeps the fade step in the high nibble and the source colour index in the
                // low nibble. The step grows on odd by values only, while the time grows by 32
                // every frame, so the time reaches 1024 after 32 frames.
                final int step = ((AppTHQblob.S_3[fade] & 0xFF) >> 4) + (AppTHQblob.by & 0x1);
                final int time = AppTHQblob.U_2[fade] + 32;
                // An entry is removed only once the step would pass 15 and the time would pass
                // 1023.
                if (step > 15 && time > 1023) {
                    if (fade == AppTHQblob.bL - 1) {
                        --AppTHQblob.bL;
                    } else {
                        // Shifting down keeps b_16, S_3 and U_2 aligned and in order. The index is
                        // then stepped back so the entry that moved into this place is checked
                        // too.
                        --AppTHQblob.bL;
                        for (int m = fade; m < AppTHQblob.bL; ++m) {
                            AppTHQblob.b_16[m] = AppTHQblob.b_16[m + 1];
                            AppTHQblob.S_3[m] = AppTHQblob.S_3[m + 1];
                            AppTHQblob.U_2[m] = AppTHQblob.U_2[m + 1];
                        }
                    }
                    --fade;
                } else {
                    AppTHQblob.S_3[fade] = (byte) ((AppTHQblob.S_3[fade] & 0xF) + (a_7(step, 0, 15) << 4));
                    AppTHQblob.U_2[fade] = time;
                }
            }
        }
        // All 20 slots are set free again each frame.
        for (int slot = 19; slot >= 0; --slot) {
            AppTHQblob.T_2[slot] = 255;
        }
        // Collect the visible raised blocks; 255 marks a free slot
        int count = 0;
        for (int cellX = firstCellX; cellX <= lastCellX; ++cellX) {
            for (int cellY = firstCellY; cellY <= lastCellY; ++cellY) {
                final byte[] cell = m_6[cellY * bc + cellX];
                final int length = cell.length;
                for (int n = 0; n < length; ++n) {
                    int id;
                    // Cell entries are bytes, so a negative byte is mapped back to an id from 128
                    // to 255. For example, 0xFD gives 0x7D + 128 = 253.
                    if ((cell[n] & 0x80) != 0x0) {
                        id = (cell[n] & 0x7F) + 128;
                    } else {
                        id = cell[n];
                    }
                    // S_2 packs a block's bounds in tiles: left in bits 24-31, top in 16-23, right
                    // in 8-15 and bottom in 0-7. The block is kept if it overlaps the view range
                    // widened by one on each side.
                    final int bounds = AppTHQblob.S_2[id];
                    if (bounds >> 24 <= maxX && (bounds >> 16 & 0xFF) <= maxY && (bounds >> 8 & 0xFF) >= minX
                            && (bounds & 0xFF) >= minY) {
                        // A block can be listed in several grid cells, so an id already in T_2 is
                        // skipped. Only the first 20 distinct ids fit, and any more are dropped
                        // for this frame.
                        for (int slot = 0; slot < 20; ++slot) {
                            final int stored = AppTHQblob.T_2[slot];
                            if (stored == id) {
                                break;
                            }
                            if (stored == 255) {
                                AppTHQblob.T_2[slot] = id;
                                ++count;
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Draw the blocks back to front: a block is drawn only when no later block lies behind it
        int drawn = 0;
        // Blocks are sorted while they are drawn. When a later block is found that must be drawn
        // first, the two swap places and the scan restarts at the same drawn index. A block is
        // drawn and counted only once nothing after it blocks it.
        while (drawn < count) {
            for (int current = drawn; current < count; ++current) {
                final int block = AppTHQblob.T_2[current];
                final int bounds = AppTHQblob.S_2[block];
                final int left = bounds >> 24;
                final int top = bounds >> 16 & 0xFF;
                final int right = bounds >> 8 & 0xFF;
                final int bottom = bounds & 0xFF;
                final int leftPx = left << 4;
                final int topPx = top << 4;
                final int rightPx = (right << 4) + 16;
                final int bottomPx = (bottom << 4) + 16;
                final boolean startsLeftOfView = leftPx < AppTHQblob.af;
                final boolean endsRightOfView = rightPx > AppTHQblob.af;
                final boolean startsAboveView = topPx < AppTHQblob.ag;
                final boolean endsBelowView = bottomPx > AppTHQblob.ag;
                int blocker = -1;
                for (int other = current + 1; other < count; ++other) {
                    final int otherBounds = AppTHQblob.S_2[AppTHQblob.T_2[other]];
                    final int otherLeft = otherBounds >> 24;
                    final int otherTop = otherBounds >> 16 & 0xFF;
                    final int otherRight = otherBounds >> 8 & 0xFF;
                    final int otherBottom = otherBounds & 0xFF;
                    if ((startsLeftOfView && startsAboveView && otherLeft <= right && otherTop <= bottom)
                            || (endsRightOfView && startsAboveView && otherRight >= left && otherTop <= bottom)
                            || (startsLeftOfView && endsBelowView && otherLeft <= right && otherBottom >= top)
                            || (endsRightOfView && endsBelowView && otherRight >= left && otherBottom >= top)) {
                        blocker = other;
                        break;
                    }
                }
                if (blocker != -1) {
                    final int saved = AppTHQblob.T_2[current];
                    AppTHQblob.T_2[current] = AppTHQblob.T_2[blocker];
                    AppTHQblob.T_2[blocker] = saved;
                    break;
                }
                // Bit 7 of G_4 marks a raised block, and any other block may carry a decoration.
                if ((G_4[block] & 0x80) != 0) {
                    final byte style = a_21(left, top);
                    final int height = i(left, top);
                    final int colorIndex = style & 7;
                    int shadeA = y_2[colorIndex];
                    int shadeB = z_2[colorIndex];
                    int topColor = A_2[colorIndex];
                    int fadeTime = 1024;
                    for (int n = 0; n < AppTHQblob.bL; ++n) {
                        // b_16 holds the row in the high byte and the column in the low byte.
                        // Masking with 0xFFFF stops the short's sign from reaching the row. For
                        // example, 0x0305 is row 3, column 5.
                        final int fadeRow = (AppTHQblob.b_16[n] & 0xFFFF) >> 8;
                        final int fadeCol = AppTHQblob.b_16[n] & 0xFF;
                        if (fadeRow == top && fadeCol == left) {
                            int step = (AppTHQblob.S_3[n] & 0xFF) >> 4;
                            fadeTime = AppTHQblob.U_2[n];
                            // Steps 0 to 3 blend shadeB in from the old w_2 colour, and steps 4 to
                            // 8 blend the side and cap from the old colours. Steps 9 to 15 repeat
                            // both phases from the new colour's v_2, w_2 and x_2 entries. The
                            // blend amount grows by 64 per step.
                            if (step <= 15) {
                                final int fromIndex = AppTHQblob.S_3[n] & 0xF;
                                final int fromShadeA = v_2[fromIndex];
                                final int fromTop = x_2[fromIndex];
                                if (step > 8) {
                                    step -= 8;
                                    if (step < 4) {
                                        shadeB = c(w_2[colorIndex], shadeB, step << 6);
                                        shadeA = v_2[colorIndex];
                                        topColor = x_2[colorIndex];
                                    } else {
                                        final int amount = step - 4 << 6;
                                        shadeA = c(v_2[colorIndex], y_2[colorIndex], amount);
                                        topColor = c(x_2[colorIndex], A_2[colorIndex], amount);
                                    }
                                } else if (step < 4) {
                                    shadeB = c(w_2[fromIndex], shadeB, step << 6);
                                    shadeA = fromShadeA;
                                    topColor = fromTop;
                                } else {
                                    final int amount = step - 4 << 6;
                                    shadeA = c(fromShadeA, v_2[colorIndex], amount);
                                    topColor = c(fromTop, x_2[colorIndex], amount);
                                }
                            }
                        }
                    }
                    final byte sides = H_4[block];
                    // Heights below 16 give level 1, below 32 give level 2, and the rest give
                    // level 3, so the scale is 4, 8 or 12.
                    final int level = height < 16 ? 1 : height < 32 ? 2 : 3;
                    final int scale = level * 4;
                    // The cap is pushed away from the view centre in proportion to the block height
                    final int offsetLeft = (leftPx - AppTHQblob.af) * scale / 16;
                    final int offsetTop = (topPx - AppTHQblob.ag) * scale / 16;
                    final int offsetRight = (rightPx - AppTHQblob.af) * scale / 16;
                    final int offsetBottom = (bottomPx - AppTHQblob.ag) * scale / 16;
                    final int capLeft = leftPx + offsetLeft;
                    final int capTop = topPx + offsetTop;
                    final int capRight = rightPx + offsetRight;
                    final int capBottom = bottomPx + offsetBottom;
                    // A side can be seen only when the whole block lies on the far side of the
                    // view point. For example, the right face shows when the block ends left of
                    // af.
                    final boolean showsRight = rightPx < AppTHQblob.af;
                    final boolean showsLeft = leftPx > AppTHQblob.af;
                    final boolean showsBottom = bottomPx < AppTHQblob.ag;
                    final boolean showsTop = topPx > AppTHQblob.ag;
                    final Graphics graphics = AppTHQblob.a_6;
                    boolean drewLeft = false;
                    boolean drewRight = false;
                    boolean drewTop = false;
                    boolean drewBottom = false;
                    final int outline = c(shadeB, 0, 92);
                    // Bits of H_4 allow each face: 1 is top, 2 is right, 4 is bottom and 8 is
                    // left. The right, top and bottom faces are darkened by 32, 64 and 92 for
                    // shading.
                    if (showsLeft && (sides & 8) == 8) {
                        a(leftPx, capLeft, topPx, capTop, bottomPx, capBottom, shadeB, shadeA);
                        drewLeft = true;
                    }
                    if (showsRight && (sides & 2) == 2) {
                        a(capRight, rightPx, capTop, topPx, capBottom, bottomPx, c(shadeA, 0, 32), c(shadeB, 0, 32));
                        drewRight = true;
                    }
                    if (showsTop && (sides & 1) == 1) {
                        final int topShadeA = c(shadeA, 0, 64);
                        b(topPx, capTop, leftPx, capLeft, rightPx, capRight, c(shadeB, 0, 64), topShadeA);
                        drewTop = true;
                    }
                    if (showsBottom && (sides & 4) == 4) {
                        b(capBottom, bottomPx, capLeft, leftPx, capRight, rightPx, c(shadeA, 0, 92), c(shadeB, 0, 92));
                        drewBottom = true;
                    }
                    final boolean joinedLeft = a_29(height, -1, left, top, bottom, level);
                    final boolean joinedRight = a_29(height, 1, right, top, bottom, level);
                    final boolean joinedTop = b_13(height, -1, top, left, right, level);
                    final boolean joinedBottom = b_13(height, 1, bottom, left, right, level);
                    graphics.setColor(outline);
                    // A slanted corner edge is drawn only where exactly one of its two faces shows
                    // and neither neighbour joins there.
                    if (showsLeft != showsTop && !joinedLeft && !joinedTop) {
                        d(graphics, capLeft - 1, capTop - 1, leftPx, topPx);
                    }
                    if (showsLeft != showsBottom && !joinedLeft && !joinedBottom) {
                        d(graphics, capLeft - 1, capBottom, leftPx, bottomPx);
                    }
                    if (showsRight != showsTop && !joinedRight && !joinedTop) {
                        d(graphics, capRight, capTop - 1, rightPx, topPx);
                    }
                    if (showsRight != showsBottom && !joinedRight && !joinedBottom) {
                        d(graphics, capRight, capBottom, rightPx, bottomPx);
                    }
                    if (showsTop && !joinedRight && !joinedTop) {
                        b(graphics, leftPx, topPx, rightPx);
                    }
                    if (showsBottom && !joinedRight && !joinedBottom) {
                        b(graphics, leftPx, bottomPx, rightPx);
                    }
                    if (showsLeft && !joinedRight && !joinedTop) {
                        c(graphics, leftPx, topPx, bottomPx);
                    }
                    if (showsRight && !joinedRight && !joinedBottom) {
                        c(graphics, rightPx, topPx, bottomPx);
                    }
                    // fadeTime stays at 1024 unless a fade entry matches this block. Lower values
                    // are still in progress.
                    if (fadeTime < 1024) {
                        if (drewLeft) {
                            a(capLeft, capTop, capLeft, capBottom, leftPx, topPx, leftPx, bottomPx, fadeTime, q_3[colorIndex]);
                        }
                        if (drewRight) {
                            a(capRight, capBottom, capRight, capTop, rightPx, bottomPx, rightPx, topPx, fadeTime, q_3[colorIndex]);
                        }
                        if (drewTop) {
                            a(capRight, capTop, capLeft, capTop, rightPx, topPx, leftPx, topPx, fadeTime, q_3[colorIndex]);
                        }
                        if (drewBottom) {
                            a(capLeft, capBottom, capRight, capBottom, leftPx, bottomPx, rightPx, bottomPx, fadeTime, q_3[colorIndex]);
                        }
                    }
                    final int capWidth = capRight - capLeft;
                    final int capHeight = capBottom - capTop;
                    // The cap is filled after the sides so it covers their inner ends.
                    graphics.setColor(topColor);
                    f(graphics, capLeft, capTop, capWidth, capHeight);
                    if (colorIndex != 7) {
                        // The pattern is centred on the cap. For example, a 48 px cap gets (48 -
                        // 1) / 16 = 2 tiles, starting (48 - 32) / 2 = 8 px in. Colour index 7 gets
                        // no pattern.
                        final int tilesX = (capWidth - 1) / 16;
                        final int tilesY = (capHeight - 1) / 16;
                        final int startX = capLeft + (capWidth - (tilesX << 4) >> 1);
                        final int startY = capTop + (capHeight - (tilesY << 4) >> 1);
                        for (int tileY = 0; tileY < tilesY; ++tileY) {
                            for (int tileX = 0; tileX < tilesX; ++tileX) {
                                a(graphics, 116, startX + (tileX << 4), startY + (tileY << 4), colorIndex);
                            }
                        }
                    }
                    if (!showsLeft && !joinedLeft) {
                        a(graphics, capLeft - 1, capBottom - 1, capLeft - 1, capTop, true, 1, outline);
                    }
                    if (!showsRight && !joinedRight) {
                        a(graphics, capRight, capBottom - 1, capRight, capTop, true, -1, outline);
                    }
                    if (!showsBottom && !joinedBottom) {
                        a(graphics, capLeft, capBottom, capRight - 1, capBottom, true, -1, outline);
                    }
                    if (!showsTop && !joinedTop) {
                        a(graphics, capLeft, capTop - 1, capRight - 1, capTop - 1, true, 1, outline);
                    }
                } else {
                    final byte decoration = b_12(left, top);
                    // A decoration is drawn only when the overlay bytes at both the top-left and
                    // bottom-right corners have bit 7 clear.
                    if ((b_12(left, top) & ~0x7F) == 0 && (b_12(right, bottom) & ~0x7F) == 0) {
                        final int centerX = leftPx + 8;
                        final int centerY = topPx + 8;
                        switch (decoration) {
                            case 95:
                            case 96: {
                                // For parallax, the lower layer is shifted by 1/16 of its distance
                                // from the view point and the upper layer by 1/8. At 64 px that
                                // gives 4 px and 8 px.
                                final int shiftX = (centerX - AppTHQblob.af) / 16;
                                final int shiftY = (centerY - AppTHQblob.ag) / 16;
                                a(AppTHQblob.a_6, 11, centerX + shiftX, centerY + shiftY, 0);
                                if (decoration == 95) {
                                    final int upperShiftX = (centerX - AppTHQblob.af << 1) / 16;
                                    final int upperShiftY = (centerY - AppTHQblob.ag << 1) / 16;
                                    a(AppTHQblob.a_6, 11, centerX + upperShiftX, centerY + upperShiftY, 1);
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
                ++drawn;
            }
        }
        f(false);
        if (AppTHQblob.a_30 != null) {
            final int targetX = f(AppTHQblob.a_30.q);
            final int targetY = g(AppTHQblob.a_30.q);
            int spread = 20;
            final Graphics graphics = AppTHQblob.a_6;
            a_27(targetX, targetY, false);
            if (h.v()) {
                int pulse;
                // pulse rises from 0 to 7 and falls back over 16 ticks of bx, so spread swings
                // from 20 down to 6 (20 - 7 * 2) and back.
                if ((pulse = AppTHQblob.bx % 16) > 7) {
                    pulse = 15 - pulse;
                }
                spread = 20 - (pulse * 16 >> 3);
            }
            final int spreadX = spread;
            final int spreadY = spread;
            // The four pieces sit around the target with a +4 or -2 px bias, depending on the
            // side.
            a(graphics, 139, targetX + (spreadX >> 1) + 4, targetY, 0);
            a(graphics, 139, targetX - (spreadX >> 1) - 2, targetY, 2);
            a(graphics, 139, targetX, targetY - (spreadY >> 1) - 2, 1);
            a(graphics, 139, targetX, targetY + (spreadY >> 1) + 4, 3);
        }
        // m_5 is shown under the player only while bD is within 1000 of aC.
        if (AppTHQblob.m_5 != null && AppTHQblob.aC + 1000 > AppTHQblob.bD) {
            final int playerX = f(AppTHQblob.a_33.q);
            final int playerY = g(AppTHQblob.a_33.q);
            a(0, AppTHQblob.m_5, playerX, playerY + 16, 3);
        }
        if (AppTHQblob.M_4 && (AppTHQblob.bu < 6 || AppTHQblob.bu > 7)
                || !AppTHQblob.M_4 && (AppTHQblob.au == -1 || AppTHQblob.v_4[AppTHQblob.as] != 3)) {
            for (int marker = 0; marker < AppTHQblob.aq; ++marker) {
                if (!AppTHQblob.M_4 && AppTHQblob.d_7[marker]) {
                    final byte owner = AppTHQblob.h_7[marker];
                    // A marker flagged in d_7 shows only when au is set, and then only if v_4[as]
                    // is non-zero or the marker's owner is av.
                    final boolean shown = AppTHQblob.au != -1
                            && (AppTHQblob.v_4[AppTHQblob.as] != 0 || owner == AppTHQblob.av);
                    if (!shown) {
                        continue;
                    }
                }
                f_8(AppTHQblob.f_7[marker], AppTHQblob.g_7[marker], AppTHQblob.C_3[marker]);
            }
        } else if (AppTHQblob.au != -1 && AppTHQblob.v_4[AppTHQblob.as] == 3 || AppTHQblob.M_4) {
            // The walk stops at the first sprite for which w() is false.
            for (i sprite = AppTHQblob.b_11; sprite != null && sprite.w(); sprite = sprite.b()) {
                if (AppTHQblob.M_4 || sprite.dd == AppTHQblob.r_4[AppTHQblob.as] - 85) {
                    f_8(sprite.h_2, sprite.i, 2302755);
                }
            }
            if (AppTHQblob.ar > -1) {
                f_8(AppTHQblob.f_7[AppTHQblob.ar], AppTHQblob.g_7[AppTHQblob.ar], AppTHQblob.C_3[AppTHQblob.ar]);
            }
        }
        if (AppTHQblob.aP == 8) {
            // i_7 holds up to 8 entries, and a -1 ends the list early.
            for (int n = 0; n < 8 && AppTHQblob.i_7[n] != -1; ++n) {
                f_8(AppTHQblob.i_7[n], AppTHQblob.j_4[n], AppTHQblob.q_3[0]);
            }
        }
        // This undoes the map offset so the HUD is drawn in screen coordinates.
        AppTHQblob.a_6.translate(AppTHQblob.bF, AppTHQblob.bG);
        g();
        if (!AppTHQblob.K_3) {
            if (m_4()) {
                a(AppTHQblob.a_6, 0, 32, 176, 124, AppTHQblob.g_6, 0, 0, 17);
            }
            // The four icons are 14 px apart, starting 28 px left of centre so the row is centred.
            // They show only while b_15.l() is within 2500 of aN.
            if (AppTHQblob.aN != -1 && AppTHQblob.aN + 2500 > b_15.l()) {
                int iconX = (AppTHQblob.i_2 >> 1) - 28;
                for (int n = 0; n < 4; ++n) {
                    if (AppTHQblob.h_8[n]) {
                        a(AppTHQblob.a_6, 113, iconX, 156, n);
                    }
                    iconX += 14;
                }
            }
        }
        final int lineHeight = l(0);
        // The badge square is the line height plus twice aO, and it shows aO + 1.
        final int badgeSize = lineHeight + (AppTHQblob.aO << 1);
        AppTHQblob.a_6.setColor(q_3[AppTHQblob.aP]);
        g(AppTHQblob.a_6, 4, 175 - (badgeSize >> 1) + 1 + 1, badgeSize, badgeSize);
        a(0, String.valueOf(AppTHQblob.aO + 1), 4 + (badgeSize >> 1) + 1, 175, 3);
        a(AppTHQblob.a_6, 137, 33, 18);
        a(562971432058893L, 0, 0);
        a(3, AppTHQblob.k_5, 6);
        g();
        a(AppTHQblob.a_6, 137, 33, 32);
        a(562971432058893L, 0, 14);
        a(0, AppTHQblob.l_5, 6);
        g();
        a(AppTHQblob.a_6, 137, 147, 18);
        // Blink the timer once it runs low
        if (AppTHQblob.ao > 15000 || (AppTHQblob.by >> 2 & 0x1) == 0x1) {
            a(35465868543655949L, 0, 0);
            a(3, AppTHQblob.i_6, 10);
            g();
        }
        final int barY = 175 + (lineHeight >> 1);
        a(AppTHQblob.a_6, 137, 158, barY);
        a(AppTHQblob.a_6, 138, 128, barY - 1, AppTHQblob.bk);
        a(3, AppTHQblob.n_5, 174, 175, 10);
        if (AppTHQblob.au != -1 && !AppTHQblob.D_3 && !AppTHQblob.E_3) {
            a(AppTHQblob.a_6, 137, 147, 32);
            // Above 15000 this is always drawn. Lower values show only while bit 2 of by is set,
            // so it is on for 4 ticks and off for 4.
            if (AppTHQblob.ax > 15000 || (AppTHQblob.by >> 2 & 0x1) == 0x1) {
                a(35465868543655949L, 0, 14);
                a(0, AppTHQblob.j_6, 10);
                g();
            }
        }
        AppTHQblob.a_6.setColor(q_3[AppTHQblob.aP]);
        g(AppTHQblob.a_6, 4, 175 - (badgeSize >> 1) + 1 + 1, badgeSize, badgeSize);
        a(0, String.valueOf(AppTHQblob.aO + 1), 4 + (badgeSize >> 1) + 1, 175, 3);
        // When M is 25, the frame ends here and l(false) is not called.
        if (AppTHQblob.M == 25) {
            if (!i_4()) {
                a(24770622589894672L, 0, 0);
                a(AppTHQblob.a_6, 97, AppTHQblob.i_2 - 5, AppTHQblob.j / 2, 0);
                g();
            }
            return;
        }
        l(false);
    }
}
