import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * MIDlet whose drawing helpers share static state: a_6 is the current Graphics, i_2 and j the
 * width and height used for layout, and a_26.l() the time base for every animation here.
 */
public class AppTHQblob extends MIDlet implements Runnable {

    private static boolean a;
    private static int g = 60;
    private static Object a_5 = new Object();
    protected static Graphics a_6;
    private static int i_2;
    private static int j;
    private static int k;
    private static int l;
    private static int[] a_7 = new int[72];
    private static int m;
    private static final int[] b = new int[16];
    private static int n;
    private static boolean c;
    private static int[] c_2 = {3, 3, 3};
    private static int[] d = {3, 3, 3};
    private static int[] h_3;
    private static byte[] b_4;
    private static boolean i_4;
    private static byte[][] a_16;
    private static byte[][] d_3;
    private static int r;
    private static byte[] d_4;
    private static int s;
    private static long b_8;
    private static long g_5;
    private static int w;
    private static int[] j_3;
    private static int A;
    private static short[] a_23;
    private static int G;
    private static int H;
    private static int K;
    private static final e a_26;
    private static int M;
    private static int[] m_2;
    private static int[] n_2;
    private static int Q;
    private static int[] p_3;
    static final int[] q_3;
    private static int[] r_3;
    private static int[] t_2;
    private static int[] u_2;
    private static int[] z_2;
    private static int Y;
    private static int Z;
    private static int aa;
    private static int ab;
    private static int ac;
    private static StringBuffer a_32;
    private static boolean w_3;
    private static byte[] p_4;
    private static boolean[] e_8;
    private static boolean G_2;
    private static boolean H_2;
    private static int aH;
    private static boolean[] g_8;
    private static int aL;
    private static byte b_14;
    private static boolean[] i_8;
    private static boolean[] j_7;
    private static volatile int aQ;
    private static volatile int aR;
    private static byte[] B_4;
    private static byte[] C_4;
    private static int aY;
    private static byte[] D_4;
    private static int[] R_2;
    private static boolean Q_4;
    private static int bM;
    private static int bN;
    private static int bO;
    private static int bP;
    private static int bQ;
    private static int bR;
    private static int bS;
    private static int bT;
    private static int bU;
    private static int bV;
    private static int bW;
    private static int bX;
    private static int bZ;
    private static int ca;
    private static int cc;
    private static boolean R_4;
    private static int cd;
    private static String o_5;
    private static int ce;
    private static int cf;
    private static byte[] T_3;
    private static byte[] U_3;
    private static int[] Z_2;
    private static int cg;
    private static int ch;
    private static String p_5;

    /**
     * Countdown bar 26 px wide at x = i_2 - 26. With z set, it shrinks over the first 500 units of
     * elapsed time (0 gives 26 px, 250 gives 13 px). Nothing is drawn once 500 is reached. Without
     * z, the full bar is always drawn.
     */
    private static void i(boolean z) {
        int unused = 0;
        // Clamped so a time past Q never makes the bar wider than 26.
        int elapsed = max(Q - a_26.l(), 0);
        if (z) {
            if (elapsed < 500) {
                int barWidth = (500 - elapsed) * 26 / 500;
                a(a_6, 99, i_2 - 24 - 2, barWidth, 0);
                return;
            }
        } else {
            a(a_6, 99, i_2 - 24 - 2, 26, 0);
        }
    }

    /**
     * With z, two phases half a 1000-unit period apart are drawn for each flag value. Otherwise a
     * single 500-unit period is used.
     */
    private static void a(boolean z, boolean z1) {
        int now = a_26.l();
        if (z) {
            a(now % 1000, true, z1);
            a(now % 1000, false, z1);
            a((now + 500) % 1000, true, z1);
            a((now + 500) % 1000, false, z1);
            return;
        }
        d(now % 500, true);
        d(now % 500, false);
    }

    private static void g_8(int x, int y, int size) {
        int area;
        aL = area = x * y;
        b_14(x, y, size, r_3[u_2(6)]);
    }

    /**
     * The third argument acts as a start time: nothing is drawn until a_26.l() passes it. Negative
     * or past values draw the effect at once.
     */
    private static void b_14(int x, int y, int size, int color) {
        int unusedA = 16;
        int colorCopy = color;
        int sizeCopy = size;
        int yCopy = y;
        int xCopy = x;
        int now;
        if ((now = a_26.l()) > sizeCopy) {
            // Progress from 0 to 1023 over the 2500 units after the start time. For example, 1250
            // units in gives 512.
            int scale = a_7((now - sizeCopy << 10) / 2500, 0, 1023);
            Graphics g = AppTHQblob.a_6;
            int colorUse = colorCopy;
            int spread = 16;
            int scaleUse = scale;
            int yUse = yCopy;
            int xUse = xCopy;
            Graphics graphics = g;
            int area;
            aL = area = xUse * yUse;
            int angle = u_2(512);
            // Reaches its cap of 1024 when scale is 128, about 312 units in. After that the rays
            // stay at full length while the rest keeps evolving.
            int alpha = a_7(scaleUse << 3, 0, 1024);
            graphics.setColor(colorUse);
            for (int ray = 0; ray < 5; ray++) {
                // 102 × 5 = 510, close to the 512 wrap, so the five rays sit about a fifth of the
                // range apart.
                int rayAngle = (angle + u_2(128) + 102 * (ray + 1)) % 512;
                // With spread 16 this is u_2(24) + 8.
                int rayLen = u_2(spread * 3 / 2) + (spread >> 1);
                int rayOff = u_2(spread >> 2) + (spread << 1) / 3;
                for (int step = 4; step > 0; step--) {
                    int dist = (rayLen + u_2(rayLen >> 2)) * step / 4;
                    int dot = u_2(rayOff >> 1) + (rayOff * (4 - step) / 4 >> 1);
                    // Offsets are scaled by alpha / 1024: full length at 1024, half at 512.
                    int dx = c(rayAngle, dist + (spread >> 1)) * alpha >> 10;
                    int dy = b_4(rayAngle, dist + (spread >> 1)) * alpha >> 10;
                    g(graphics, xUse - (dot >> 1) + dx, yUse - (dot >> 1) + dy, dot, dot);
                    int lineLen = u_2(spread << 1) * scaleUse >> 10;
                    // Only dots wider than 4 px get trailing streaks.
                    if (dot > 4) {
                        c(graphics, xUse + dx + 1, yUse + dy, yUse + dy + (lineLen >> 1));
                        c(graphics, xUse + dx, yUse + dy, yUse + dy + lineLen);
                    }
                }
            }
            // Starts at 3072 and falls to 1024 once scale reaches 64 (2048 / 32), so the rings
            // shrink early in the effect.
            int ring = 3072 - a_7(scaleUse << 5, 0, 2048);
            for (int k2 = 0; k2 < 3; k2++) {
                int ringSize = ((spread << 1) / 3 + u_2(spread >> 2)) * ring * 7 / 4 >> 10;
                g(graphics, xUse - (ringSize >> 1) + (-(spread >> 1) + u_2(spread) << 1) / 3,
                        yUse - (ringSize >> 1) + (-(spread >> 1) + u_2(spread) << 1) / 3, ringSize, ringSize);
            }
        }
    }

    /**
     * Positions are offsets inward from the 176 and 208 edges also used for the clip in n. Both
     * start times lie ahead of now, so b_14 holds these bursts back until then.
     */
    private static void aa() {
        Q_4 = true;
        bS = 0 + d_3(16);
        bT = 208 - d_3(16);
        bV = 176 - d_3(16);
        bW = 208 - d_3(16);
        bU = a_26.l() + d_3(1000);
        bX = a_26.l() + d_3(1000);
    }

    private static void d(Graphics graphics, int x, int y, int w, int h, int c1, int c2) {
        // Bands are 2 px tall. The weights h - row and row always sum to h, and the loop runs to
        // row h for even h, so h + 2 rows get filled.
        for (int row = 0; row < h + 2; row += 2) {
            graphics.setColor(b(c1, h - row, c2, row));
            f(graphics, x, y + row, w, 2);
        }
    }

    private static void ab() {
        cc = 22;
        bZ = 0;
        ca = 0;
        H = 0;
        R_4 = false;
    }

    /**
     * The marker is 7 px for the current H, 4 px for its neighbours and 3 px otherwise. Unset
     * entries use a fixed grey.
     */
    private static final void i_8(int index, int x) {
        int size = 3;
        if (H == index) {
            size = 7;
        } else if (H - 1 == index || H + 1 == index) {
            size = 4;
        }
        // 15 % 3 would pick p_3[0], so the last entry is forced to p_3[2].
        if (index == 15) {
            a_6.setColor(e_8[index] ? p_3[2] : 9673103);
        } else {
            a_6.setColor(e_8[index] ? p_3[index % 3] : 9673103);
        }
        g(a_6, x - (size >> 1), (j >> 1) - (size >> 1), size, size);
    }

    private static boolean p_4() {
        if (M == 20) {
            return true;
        }
        return false;
    }

    private static String d_9() {
        int textId = -1;
        int value = -1;
        switch (H) {
            case 0:
            case 1:
            case 2:
                textId = 281;
                // H 0, 1, 2 give 5, 3, 1.
                value = (2 - H << 1) + 1;
                break;
            case 3:
                textId = 274;
                value = 80;
                break;
            case 4:
                textId = 274;
                value = 50;
                break;
            case 5:
                textId = 274;
                value = 30;
                break;
            case 6:
                textId = 276;
                value = 100;
                break;
            case 7:
                textId = 276;
                value = 50;
                break;
            case 8:
                textId = 276;
                value = 20;
                break;
            case 9:
                textId = 277;
                break;
            case 10:
                textId = 278;
                break;
            case 11:
                textId = 279;
                break;
            case 12:
                textId = 280;
                value = 150000;
                break;
            case 13:
                textId = 280;
                value = 80000;
                break;
            case 14:
                textId = 280;
                value = 40000;
                break;
            case 15:
                textId = 275;
                break;
            default:
                break;
        }
        return a_23(textId, value);
    }

    private static void j(boolean back) {
        // H cycles through 0–15 in both directions, matching the 16 cases of d_9 and the indices
        // of e_8.
        if ((H += back ? -1 : 1) < 0) {
            H = 15;
        } else if (H >= 16) {
            H = 0;
        }
        b_8 = 0L;
        s();
        d(true);
    }

    private static void a(boolean z, boolean z1, boolean z2) {
        f panel;
        if ((panel = a_16()) == null) {
            return;
        }
        if (z && z2) {
            long key = 7881557054193768L;
            a(7881557054193768L, 0, 0);
            AppTHQblob.a_6.setColor(16777215);
            Graphics g = AppTHQblob.a_6;
            int innerW = i_2 - 2;
            int innerH = j - 2;
            int arc1 = 8;
            int arc2 = 8;
            int h2 = innerH;
            int w2 = innerW;
            int off1 = 1;
            int off2 = 1;
            Graphics graphics = g;
            AppTHQblob.a_6.fillRoundRect(1, 1, w2, h2, 8, 8);
            AppTHQblob.a_6.setColor(11908533);
            c(AppTHQblob.a_6, 0, 0, i_2 - 1, j - 1, 8, 8);
            c(AppTHQblob.a_6, 1, 1, i_2 - 3, j - 3, 8, 8);
            g();
            a(AppTHQblob.a_6, 100, 160, 82, 0);
            i(false);
        }
        panel.paint(AppTHQblob.a_6);
        long key;
        a(key = z ? 23926047330664452L : z1 ? 23926116050075651L : 23926158999748611L, 0, 0);
        if (f.r()) {
            Y();
        }
        g();
        a(z ? 23925647898705924L : z1 ? 23925531934523395L : 23925914186612739L, 0, 0);
        if (f.s()) {
            Z();
        }
        g();
    }

    private static final String e_10() {
        int textId = 108 + G;
        int idCopy = textId;
        int idCopy2 = textId;
        c(getString(textId));
        // Only G == 2 (text 110) gets string 259 appended after "||".
        if (idCopy == 110) {
            a_32.append("||");
            a_32.append(getString(259));
        }
        return a_32.toString();
    }

    private static String f_9() {
        // o_5 is rebuilt only when G differs from cd. Otherwise the cached string is returned.
        if (G != cd) {
            c("{h}");
            int textId = 102 + G;
            a_32.append(getString(textId));
            o_5 = a_32.toString();
        }
        return o_5;
    }

    private static void k(boolean z) {
        cf = d_4();
        int count = d_4();
        int visible = e_5();
        if (z) {
            a(count, 0, true, z);
        } else {
            long key = 395148525655L;
            a(395148525655L, 0, 0);
            // Keeps a 5-row window starting at ce around the current row. For example, row 7 with
            // ce 0 moves ce to 3, showing rows 3–7. It is then pulled back so the window never
            // runs past the end of the list.
            if (count < ce) {
                ce = count;
            }
            if (count >= ce + 5) {
                ce = count - 5 + 1;
            }
            if (ce + 5 > visible) {
                ce = max(0, visible - 5);
            }
            int min = min(5, e_5());
            for (int row = 0; row < min; row++) {
                a(row + ce, row, false, z);
            }
            g();
        }
        if (!z) {
            long key = 23925746682953732L;
            a(23925746682953732L, 0, 0);
            // The up marker is shown only when rows are hidden above, and the down marker at 402
            // only when rows are hidden below.
            if (ce > 0) {
                Z();
            }
            g();
            long key1 = 23926141819944964L;
            a(23926141819944964L, 0, 0);
            if (ce < e_5() - 5) {
                Y();
            }
            g();
        }
    }

    private static final void a(int index, int row, boolean z, boolean z1) {
        long key = 390853558289L;
        a(z1 ? 446688133137L : 390853558289L, 0, row * ((int) 390853558289L & 0xffff) + (z1 ? 0 : 1));
        int selected;
        // A row is highlighted when its index equals d_4(). The highlight is drawn before the text
        // so the text lies on top.
        if ((selected = index == d_4() ? 1 : 0) != 0) {
            d(7531774);
            a(z, true);
        }
        // Unselected rows pass 2 instead of 0 to the text routines.
        int lineOff = selected != 0 ? 0 : 2;
        int rowCopy = index;
        String string;
        switch (M) {
            case 70:
                string = getString(78 + aQ);
                break;
            case 71:
                string = a_23(229, (aQ << 2) + aR + 1);
                break;
            default:
                {
                    if ((M == 22 ? 1 : 0) != 0) {
                        string = getString(e_8[H] ? 118 + H : 230);
                        break;
                    }
                    int idx = rowCopy;
                    switch (M) {
                        case 13:
                            string = getString(idx + 102);
                            break;
                        case 16:
                            string = getString(idx + 102);
                            break;
                        default:
                            string = a_5(n_2[idx]);
                            break;
                    }
                    break;
                }
        }
        String s = string;
        // Text equal to string 54 is shown as p_5 instead.
        if (string.equals(getString(54))) {
            s = p_5;
        }
        c(s);
        a(a_32, 0, String.valueOf(c_2[1]));
        String full = a_32.toString();
        int textW = a(lineOff, full);
        int x = i_2 / 2 - textW / 2;
        int i7;
        // In mode 70 the lock check uses aQ, in 71 aR, and otherwise the row index. j_7 holds four
        // entries per aQ, matching (aQ << 2) in mode 71.
        int i8 = (i7 = M) == 70 ? aQ : i7 == 71 ? aR : index;
        // Locked entries get icon 103, and the text moves 7 px right to make room.
        if (M == 71 && !p_3(i8) || M == 70 && !j_7[i8 << 2]) {
            a(a_6, 103, x, j / 2 + 1);
            x += 7;
        } else if (!G_2 && !H_2 || M != 12 || !full.equals(getString(49))) {
            if (G_2 && p_4() && full.equals(getString(58))) {
                a(a_6, 104, x, j / 2, K / 3 % 3);
                x += 6;
            } else if (H_2 && p_4() && full.equals(getString(57))) {
                a(a_6, 104, x, j / 2, K / 3 % 3);
                x += 6;
            }
        } else {
            a(a_6, 104, x, j / 2, K / 3 % 3);
            x += 6;
        }
        full.equals(p_5);
        a(lineOff, full, x, j >> 1, 6);
        g();
    }

    private static void a(String s, boolean z, boolean z1) {
        if (s.length() > 0) {
            a(s, z1 ? 4306501651L : 446688133137L, z1 ? 3 : 0, z1 ? 10182048 : 7531774);
        }
    }

    private static void a(String s, long key, int i1, int color) {
        if (s.length() > 0) {
            Graphics g = AppTHQblob.a_6;
            long keyCopy = key;
            a(key, 0, 0);
            d(color);
            a(g, 0, 0, i_2, j, s, i1, i1, 3);
            g();
        }
    }

    private static void l(boolean z) {
        if (i_4()) {
            return;
        }
        int id1;
        // -128 marks an empty slot. m_2[0] falls back to m_2[5] and m_2[1] to m_2[3]. If both are
        // empty, the text is null.
        if ((id1 = m_2[0]) == -128) {
            id1 = m_2[5];
        }
        String s = id1 == -128 ? null : a_5(id1);
        int id2;
        if ((id2 = m_2[1]) == -128) {
            id2 = m_2[3];
        }
        String s1 = id2 == -128 ? null : a_5(id2);
        if (z && (s != null && s.length() > 0 || s1 != null && s1.length() > 0)) {
            int now = a_26.l();
            // While Q_4 is set, the bursts wait until the clock reaches 500.
            if (!Q_4 || now >= 500) {
                g_8(bS, bT, bU);
                g_8(bV, bW, bX);
            }
        }
        long key = 824645255184L;
        a(824645255184L, 0, 0);
        long key1 = 563774592778256L;
        a(563774592778256L, 0, 0);
        a(0, s, 6);
        g();
        long key2 = 24770622589894672L;
        a(24770622589894672L, 0, 0);
        a(0, s1, 10);
        g();
        g();
    }

    private static void j_7(int index, int x) {
        if (e_8[index]) {
            a(a_6, index < 3 ? 94 : 95, x, 43, index == 15 ? 2 : index % 3);
            return;
        }
        a(a_6, 96, x, 43);
    }

    private static final void z_2(int index) {
        // Stored at half scale so the coordinates fit a signed byte. They are doubled at drawing
        // time to span the 176×208 area.
        T_3[index] = (byte) d_3(88);
        U_3[index] = (byte) d_3(104);
        // Each burst starts 500 units after it is seeded.
        Z_2[index] = a_26.l() + 500;
    }

    private static void a(String s, boolean z) {
        if (!z) {
            // A slot is reseeded once 16000 units have passed since its start, and cg then moves
            // on through a(cg, 32, true, 1).
            if (Z_2[cg] + 16000 < a_26.l()) {
                z_2(cg);
                cg = a(cg, 32, true, 1);
            }
            long key = 11534544L;
            a(11534544L, 0, 0);
            b_14(T_3[cg] << 1, U_3[cg] << 1, Z_2[cg], r_3[cg % 6]);
            // Visits every other slot until the step returns to cg, so that step must come back to
            // cg.
            for (int a1 = a(cg, 32, true, 1); a1 != cg; a1 = a(a1, 32, true, 1)) {
                b_14(T_3[a1] << 1, U_3[a1] << 1, Z_2[a1], q_3[a1 % 7]);
            }
            g();
        }
        if (z) {
            long key = 446688133137L;
            a(446688133137L, 0, 0);
            int h1 = h_3[1];
            int h0;
            if ((h0 = h_3[0]) != 0) {
                // The bar width is i_2 × (h1 + 2) / (h0 + 2). For example, 176 × 50 / 100 = 88. It
                // is fixed at 2 px when h1 is 0 and skipped when h0 is 0.
                int barW = h1 == 0 ? 2 : i_2 * (h1 + 2) / (h0 + 2);
                a_6.setColor(7531774);
                f(a_6, 0, 0, barW, j);
            }
            g();
        }
        if (s != null) {
            a(0, s, 88, 112, 3);
        }
    }

    private static void b(boolean z, int i1) {
        if (z) {
            for (int i2 = 0; i2 < 5; i2++) {
                int x = 44 + i2 * 22;
                int i4 = i2;
                int i5 = 0;
                int i6;
                while (true) {
                    // Linear search for the first of 11 D_4 entries equal to i2, giving -1 if none
                    // match.
                    if (i5 >= 11) {
                        i6 = -1;
                        break;
                    }
                    if (D_4[i5] == i4) {
                        i6 = i5;
                        break;
                    }
                    i5++;
                }
                int i7 = i6;
                if (i6 >= 0 && D_4[i7] >= i2) {
                    int i8 = 1 << i2;
                    if (((aH & i8) == i8 ? 1 : 0) != 0 && D_4[aY] >= i2) {
                        b_14(x, 178, R_2[i7] + 1000, t_2[i2]);
                    }
                }
            }
        }
        for (int i2 = 0; i2 < 5; i2++) {
            int x = 44 + i2 * 22;
            int i4 = i2;
            int i5 = i1;
            int i6 = 1 << i4;
            int i7 = (C_4[i5] & i6) == i6 ? 1 : 0;
            // Bit i2 of C_4[i1] lights the slot, unless bit i2 of aH is set and D_4[aY] is below
            // i2.
            int i8 = (aH & i6) == i6 && D_4[aY] < i4 ? 0 : i7;
            a(a_6, 98, x, 178, i8 != 0 ? i2 + 1 : 0);
        }
    }

    private static void A(int i1) {
        for (int i2 = 4; i2 >= 0; i2--) {
            // B_4 is read in reverse: the slot at i2 = 4 uses B_4[0]. -1 marks an empty slot.
            if (B_4[5 - (i2 + 1)] != -1) {
                a(a_6, 102, 44 + i2 * 22, 178, B_4[5 - (i2 + 1)]);
            }
        }
    }

    private static void b(String s, boolean z) {
        if (s != null) {
            a(s, z, true);
        } else if (w_3) {
            a(a_6, 0, 0, 14, i_2, 72, 0);
        } else {
            a(a_6, 0, 0, 8, i_2, 72, 0);
        }
        k(false);
    }

    private static void d(String s) {
        b(true, false);
        k(true);
        if (s != null) {
            a(s, false, true);
        }
    }

    private static void m(boolean z) {
        if (z) {
            d(16777215);
        }
        boolean z1 = false;
        l(false);
    }

    private static void b(boolean z, boolean z1) {
        d(16777215);
        if (!z1) {
            int g5 = g_5();
            if (!Q_4 || g5 >= 500) {
                g_8(bM, bN, bO);
                g_8(bP, bQ, bR);
                if (g_5() > 600) {
                    Q_4 = false;
                }
            }
        }
        boolean z2 = true;
        l(true);
    }

    private static void e(String s) {
        a(s, 446688133137L, 0, 10182048);
        a(false, false, false);
    }

    private static void f(String s) {
        if (j_3() || 0 != w) {
            n(false);
            m(false);
            e(s);
            boolean z = false;
            l(false);
        }
    }

    private static void b(String s, boolean z, boolean z1) {
        b(true, false);
        a(false, z1, false);
        if (s != null) {
            a(s, z, z1);
        }
    }

    private static void c(String s, boolean z, boolean z1) {
        b(s, true, true);
        long key = 4306501651L;
        a(4306501651L, 0, 0);
        a(true, false);
        g();
    }

    private static void g(String s) {
        if (j_3() || ch != d_4()) {
            n(false);
            m(false);
            boolean z = false;
            l(false);
            ch = d_4();
        }
        b(s, true);
    }

    private static void n(boolean z) {
        c(false, true);
        // Without z, 501 exceeds the 500 ramp, so the overlay is drawn at full strength.
        int width = z ? g_5() : 501;
        int i2 = 4;
        int i3 = 0;
        int i4 = width;
        int i5 = 500;
        int i6 = 4;
        int i7 = 0;
        int i8 = i4;
        int i9 = 500;
        int i10 = i7 << 2;
        int i11 = i6 << 2;
        int i12;
        // The level ramps linearly from 0 to 16 over 0–500 and then holds at 16. For example, 250
        // gives 8.
        if ((i12 = i8 > i9 ? i11 : i10 + i8 * (i11 - i10) / i9) != 0) {
            Graphics g = AppTHQblob.a_6;
            int sw = AppTHQblob.i_2;
            int sh = AppTHQblob.j;
            // White with alpha level × 170 / 16 in the top byte, so the maximum is 170 and level 8
            // gives 85.
            int i13 = 0xffffff | i12 * 170 / max(i11, i10) << 24;
            int i14 = sh;
            int i15 = sw;
            int i16 = 0;
            int i17 = 0;
            Graphics graphics = g;
            int translateX = g.getTranslateX();
            int translateY = graphics.getTranslateY();
            // Works in untranslated coordinates. The original translation is restored on both
            // exits.
            graphics.translate(-translateX, -translateY);
            int i18 = translateX + 0;
            int i19 = translateY + 0;
            int clipX = graphics.getClipX();
            int clipY = graphics.getClipY();
            int clipWidth = graphics.getClipWidth();
            int clipHeight = graphics.getClipHeight();
            int i20 = clipWidth + clipX;
            int i21 = clipHeight + clipY;
            int i22 = i18 + i15;
            int i23 = i19 + i14;
            // Nothing is drawn when the screen rectangle misses the clip.
            if (i18 >= i20 || i19 >= i21 || i22 <= clipX || i23 <= clipY) {
                graphics.translate(translateX, translateY);
                return;
            }
            if (i18 < clipX) {
                i18 = clipX;
            }
            if (i19 < clipY) {
                i19 = clipY;
            }
            if (i22 > i20) {
                i22 = i20;
            }
            if (i23 > i21) {
                i23 = i21;
            }
            int i24 = i22 - i18;
            int i25 = i23 - i19;
            if (i24 > 0 && i25 > 0) {
                // b is called with the full 176×208 area before the fill and with the saved clip
                // values afterwards.
                b(graphics, 0, 0, 176, 208);
                DirectGraphics directGraphics;
                (directGraphics = DirectUtils.getDirectGraphics(graphics))
                        .fillTriangle(i18 - 1, i19, i18 + i24, i19, i18 + i24, i19 + i25, i13);
                directGraphics.fillTriangle(i18 - 1, i19, i18 + i24, i19 + i25, i18 - 1, i19 + i25, i13);
                b(graphics, clipX, clipY, clipWidth, clipHeight);
            }
            graphics.translate(translateX, translateY);
        }
    }

    private static void ac() {
        if (j_3() || 0 != w) {
            n(false);
            a(true, false, true);
            boolean z = false;
            l(false);
        }
    }

    private static void h(String s) {
        d(16777215);
        a(s, false);
    }
}
