import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class AppTHQblob extends MIDlet implements Runnable {
    private static boolean a;
    private static int g = 60;
    private static c a_2;
    private static byte[] a_3;
    private static int h_2;
    /**
     * Lock held for every frame in b(Graphics, int, int).
     */
    private static Object a_5 = new Object();
    protected static Graphics a_6;
    private static int i_2;
    private static int j;
    private static int k;
    private static int l;
    private static int[] a_7 = new int[72];
    private static int m;
    /**
     * Bits counted over four levels of five bits each give the maximum of 20 that the world screen
     * prints beside the count.
     */
    private static final int[] b = new int[16];
    private static int n;
    private static a[] a_10 = new a[1];
    private static boolean c;
    private static int[] d = {3, 3, 3};
    private static int[] h_3;
    private static int o;
    private static boolean i_4;
    private static int s;
    private static short[][] b_6;
    private static String b_7;
    private static int u;
    private static long b_8;
    private static long c_6;
    private static long d_5;
    private static long e_5;
    private static long f_5;
    private static long g_5;
    private static int w;
    private static int x;
    private static int y;
    private static int[] j_3;
    private static int[] k_3;
    private static int z;
    private static String c_7;
    private static int A;
    private static String d_6;
    private static short[] a_23;
    private static Image[] b_9;
    private static int I;
    private static int J;
    /**
     * 1 while running, 2 while paused.
     */
    private static volatile int L;
    private static byte[][] i_5;
    private static int[] l_2;
    private static final e a_26;
    private static int M;
    private static int[] m_2;
    private static int[] n_2;
    /**
     * P and Q are the clock values at which the current state starts and ends. Q - P is its
     * duration.
     */
    private static int P;
    private static int Q;
    private static int R;
    private static boolean l_3;
    private static boolean m_3;
    private static boolean n_3;
    private static f a_27;
    private static boolean o_2;
    private static boolean p_2;
    private static boolean q_2;
    private static int ac;
    private static int ae;
    static int af;
    private static int ai;
    private static StringBuffer a_32;
    private static boolean w_3;
    private static String e_7;
    private static boolean x_3;
    private static byte[] k_4;
    private static byte[][] j_5;
    private static int aG;
    private static boolean[] i_8;
    private static boolean[] j_7;
    private static volatile int aQ;
    private static volatile int aR;
    private static int aS;
    private static int aT;
    static int aV;
    private static byte[] C_4;
    static boolean J_4;
    static int bC;
    private static int bZ;
    private static String p_5;
    private static String q_5;
    private static boolean T_4;
    private static int ci;

    // Paints one frame of the current screen state M, then the pause bar and any overlay text.
    static final void b(Graphics graphics, int width, int height) {
        // The whole frame, logic and drawing alike, runs while holding a_5. Anything changed under
        // the same lock cannot interleave with a frame.
        synchronized (a_5) {
            // While paused, the game logic and timers do not advance, but the frame is still
            // drawn.
            if (!i_4()) {
                a_26.af();
                // R is sampled after drawing, so this fires on the first frame after the state's
                // end time Q has been passed.
                if (R >= Q) {
                    k_4(64);
                }
                // b_6 packs several fields per state. The low byte is applied every frame, and the
                // top byte is applied once per state.
                int stateInfo = b_6(0, M, 0);
                o_2(stateInfo & 0xff);
                // q_2 is set only at the end of a drawn frame, so the one-time actions below wait
                // until the state has painted at least once. o_2 and p_2 keep each of them to a
                // single run until they are cleared.
                if (q_2) {
                    if (!o_2) {
                        o_2 = true;
                        o_2(stateInfo >>> 24);
                    }
                    if (!p_2) {
                        p_2 = true;
                        // Bits 8 to 15 of the second field select a sound. 255 means none.
                        int sound = b_6(0, M, 1) >> 8 & 0xff;
                        if (sound != 255) {
                            m_2(sound);
                        }
                    }
                }
                if (a_27 != null) {
                    a_27.ai();
                    x();
                }
                // Bits flagged in c_6, f_5 and g_5 are dropped from b_8, d_5 and e_5 only after
                // this frame's logic has run. A bit that is set and flagged between two frames is
                // still seen once.
                b_8 &= ~c_6;
                c_6 = 0L;
                d_5 &= ~f_5;
                f_5 = 0L;
                e_5 &= ~g_5;
                g_5 = 0L;
            }
            b(graphics, 0, 0, width, height);
            R = a_26.l();
            // A non-zero low byte makes this state redraw on every frame, even when no repaint was
            // requested.
            boolean alwaysRepaint = (b_6(0, M, 1) & 0xff) != 0;
            if (l_3 || alwaysRepaint || i_4()) {
                l_3 = false;
                // The sticky full-repaint request moves into n_3 for this frame only. j_3 reads it
                // while the screen draws, and it is cleared again once the frame is done.
                n_3 = m_3;
                m_3 = false;
                AppTHQblob.a_6 = graphics;
                m = 0;
                k = 0;
                AppTHQblob.l = 0;
                // a_7 is filled from index m. The layout is fixed to 176x208 whatever size the
                // canvas reports, and i_2 and j give later drawing the current width and height.
                a_7[m++] = 176;
                AppTHQblob.i_2 = 176;
                a_7[m++] = 208;
                AppTHQblob.j = 208;
                // Paused frames start from a black screen.
                if (i_4()) {
                    AppTHQblob.a_6.setColor(0);
                    f(AppTHQblob.a_6, 0, 0, 176, 208);
                }
                switch (M) {
                    case 1:
                        n(false);
                        i(true);
                        break;
                    case 2:
                        n(true);
                        i(true);
                        break;
                    case 3:
                        n(true);
                        m(false);
                        b(getString(0), true);
                        break;
                    case 5:
                        d(16777215);
                        l(false);
                        break;
                    case 6:
                        h(getString(1));
                        break;
                    case 7:
                        b(getString(5), true, true);
                        break;
                    case 8:
                        h("");
                        break;
                    case 9:
                        h(getString(1));
                        break;
                    case 10:
                        h(getString(3));
                        break;
                    case 11:
                        b(getString(5), true, true);
                        break;
                    case 12:
                        b(true, true);
                        b(null, false);
                        if (w_3) {
                            a(getString(282), true, true);
                        }
                        break;
                    case 13:
                        b(true, false);
                        b(getString(47), false);
                        break;
                    case 14:
                        b(f_9(), false, true);
                        break;
                    case 15:
                        g(getString(0));
                        break;
                    case 16:
                        g(getString(47));
                        break;
                    case 17:
                        {
                            // Skip drawing unless a full repaint is due or w has changed since the
                            // last draw. ci remembers the w that was last drawn.
                            if (!j_3() && w == ci) {
                                break;
                            }
                            n(false);
                            m(true);
                            a(false, true, false);
                            a(f_9(), true, true);
                            l(false);
                            ci = w;
                            break;
                        }
                    case 18:
                        b(getString(77), false, true);
                        break;
                    case 19:
                        h(getString(1));
                        break;
                    case 20:
                        b(true, false);
                        b(getString(49), false);
                        break;
                    case 21:
                        c(getString(aG == 1 ? 39 : 40), true, true);
                        break;
                    case 22:
                        b(true, false);
                        d("");
                        a(446688133137L, 0, -17);
                        // background layer scrolls at a fifth of the foreground speed
                        for (int tile = 0; tile < 16; tile++) {
                            int scroll = AppTHQblob.bZ;
                            // bZ carries 12 fractional bits and the background moves at a fifth of
                            // the foreground speed. With bZ>>12 = 880, foreground tile 5 sits at
                            // 88 and background tile 1 at 88 + (176 - 880) / 5 = -52, since the
                            // division truncates toward zero.
                            int xPos = 88 + (tile * 176 - (scroll >> 12)) / 5;
                            // A tile is drawn only while its centre lies within 67 pixels outside
                            // the 176-wide screen. Tile 15 also draws tile 0 one tile further on,
                            // so the strip wraps.
                            if (xPos > -67 && xPos < 243) {
                                i_8(tile, xPos);
                                if (tile == 15) {
                                    xPos += 176;
                                    i_8(0, xPos);
                                }
                            }
                        }
                        g();
                        for (int tile = 0; tile < 16; tile++) {
                            int scroll = AppTHQblob.bZ;
                            int xPos = 88 + tile * 176 - (scroll >> 12);
                            if (xPos > -67 && xPos < 243) {
                                j_7(tile, xPos);
                                if (tile == 15) {
                                    xPos += 176;
                                    j_7(0, xPos);
                                }
                            }
                        }
                        a(false, false, false);
                        break;
                    case 23:
                        {
                            d(16777215);
                            int elapsed = g_5();
                            boolean showLevelName = true;
                            int levelOffset = 0;
                            if (aT > 0) {
                                if (elapsed < 1000) {
                                    // A levelOffset of -1 keeps the caption at the previous level
                                    // while the old level is still shown. (aS << 2) + aT indexes
                                    // levels four per world, so aS = 1 and aT = 2 give 6.
                                    levelOffset = -1;
                                    c(aT - 1, aS, 0, aT - 2, -1, 0);
                                    b(false, (aS << 2) + aT);
                                } else if (elapsed < 2000) {
                                    levelOffset = -1;
                                    // 2000 - elapsed counts down from 1000 to 1 over this second
                                    // phase.
                                    c(aT - 1, aS, 0, aT - 2, aT - 1, 2000 - elapsed);
                                    b(false, (aS << 2) + aT);
                                } else if (elapsed < 3000) {
                                    levelOffset = -1;
                                    c(-1, aS, 0, aT - 1, -1, 0);
                                } else if (elapsed < 4000) {
                                    showLevelName = false;
                                    c(aT, aS, 0, aT - 1, -1, 0);
                                    b(false, (aS << 2) + aT + 1);
                                } else {
                                    showLevelName = false;
                                    c(aT, aS, 0, aT - 1, -1, 0);
                                    b(false, (aS << 2) + aT + 1);
                                    // y() runs on every frame once the last phase is reached, not
                                    // just once.
                                    y();
                                }
                                a(showLevelName ? a_23(68, (aS << 2) + aT) : getString(69), false, true);
                            } else {
                                if (elapsed < 1000) {
                                    levelOffset = -1;
                                    c(3, aS - 1, 0, 2, -1, 0);
                                    b(false, (aS << 2) + aT);
                                } else if (elapsed < 2000) {
                                    levelOffset = -1;
                                    c(3, aS - 1, 0, 2, 3, 2000 - elapsed);
                                    b(false, (aS << 2) + aT);
                                } else if (elapsed < 3000) {
                                    levelOffset = -1;
                                    c(-1, aS - 1, 0, 3, -1, 0);
                                } else if (elapsed < 5000) {
                                    showLevelName = false;
                                    int slide = elapsed - 3000;
                                    // Over the 2000 ms slide both worlds move left by a full
                                    // screen width. At slide 1000 with i_2 = 176, the old world is
                                    // drawn at -88 and the new one at 88.
                                    c(-1, aS - 1, -AppTHQblob.i_2 * slide / 2000, 3, -1, 0);
                                    c(-1, aS, AppTHQblob.i_2 - AppTHQblob.i_2 * slide / 2000, -1, -1, 0);
                                } else if (elapsed < 6000) {
                                    showLevelName = false;
                                    c(-1, aS, 0, -1, -1, 0);
                                } else if (elapsed < 7000) {
                                    showLevelName = false;
                                    c(0, aS, 0, -1, -1, 0);
                                    b(false, (aS << 2) + aT + 1);
                                } else {
                                    showLevelName = false;
                                    c(0, aS, 0, -1, -1, 0);
                                    b(false, (aS << 2) + aT + 1);
                                    y();
                                }
                                a(showLevelName ? a_23(68, (aS << 2) + aT) : getString(69), false, true);
                            }
                            a(a_23(229, (aS << 2) + aT + 1 + levelOffset), 446688133137L, 0, 7531774);
                            l(true);
                            break;
                        }
                    case 24:
                        ac();
                        break;
                    case 25:
                        c(false, j_3());
                        break;
                    case 26:
                        ac();
                        break;
                    case 27:
                        f(getString(72));
                        break;
                    case 28:
                        f(getString(71));
                        break;
                    case 29:
                        n(true);
                        break;
                    case 30:
                        g(getString(J_4 ? 68 : 70));
                        break;
                    case 31:
                        f(getString(61));
                        break;
                    case 32:
                        b(true, false);
                        b(getString(41), false);
                        break;
                    case 33:
                        b(true, false);
                        e(getString(73));
                        break;
                    case 34:
                        h(getString(4));
                        break;
                    case 35:
                        b(getString(5), true, true);
                        break;
                    case 36:
                        h(getString(3));
                        break;
                    case 37:
                        b(getString(5), true, true);
                        break;
                    case 38:
                        b(true, true);
                        b(null, false);
                        break;
                    case 39:
                        b(true, false);
                        b("", true);
                        break;
                    case 40:
                        i(getString(76));
                        break;
                    case 41:
                        b(true, false);
                        e(getString(12));
                        break;
                    case 42:
                        ac();
                        break;
                    case 43:
                        o(true);
                        break;
                    case 44:
                        i(getString(11));
                        break;
                    case 45:
                        i(getString(75));
                        break;
                    case 46:
                        h(getString(3));
                        break;
                    case 47:
                        b(getString(5), true, true);
                        break;
                    case 48:
                        d(16777215);
                        a(getString(1), true);
                        break;
                    case 49:
                        {
                            d(16777215);
                            l(false);
                            a(AppTHQblob.a_6, 0, 0, AppTHQblob.i_2, AppTHQblob.j, getString(89), 0, 0, 3);
                            break;
                        }
                    case 50:
                        h(getString(1));
                        break;
                    case 51:
                        if (i_4()) {
                            if (bC == 0) {
                                b(true, false);
                                b(getString(41), false);
                                break;
                            }
                            g(getString(0));
                        }
                        break;
                    case 52:
                        {
                            // splash images advance every 3 seconds, up to the third one
                            int elapsed = g_5();
                            int frame = I;
                            if (elapsed - J > 3000 && frame < 2) {
                                frame++;
                            }
                            // With no full repaint and no frame change the old picture stays, so
                            // nothing is drawn.
                            if (!j_3() && frame == I) {
                                break;
                            }
                            b(AppTHQblob.a_6, 0, 0, 176, 208);
                            AppTHQblob.a_6.setColor(16777215);
                            f(AppTHQblob.a_6, 0, 0, 176, 208);
                            AppTHQblob.a_6.drawImage(b_9[frame], 88, 104, 3);
                            if (I != frame) {
                                I = frame;
                                J = elapsed;
                                if (I > 0) {
                                    // The previous image is released once it is replaced. Because
                                    // of this, frames must never go back.
                                    b_9[I - 1] = null;
                                }
                            }
                            break;
                        }
                    case 53:
                        b(true, false);
                        e(getString(10));
                        break;
                    case 54:
                        {
                            d(16777215);
                            a(3096400847569026L, 0, 0);
                            a(AppTHQblob.a_6, 0, 0, AppTHQblob.i_2, AppTHQblob.j, getString(232), 0, 2, 3);
                            g();
                            break;
                        }
                    case 55:
                        {
                            a(11534544L, 0, 0);
                            d(16777215);
                            g();
                            l(false);
                            break;
                        }
                    case 56:
                        b(a_23(229, (AppTHQblob.aQ << 2) + AppTHQblob.aR + 1), true, true);
                        break;
                    case 57:
                        o(false);
                        break;
                    case 58:
                        h_3[0] = 128;
                        // Progress runs from 0 to 128 across the state. With a duration of 4000 ms
                        // and 1000 ms elapsed the value is 32. Q must be greater than P here or
                        // the division fails.
                        h_3[1] = 128 * min(g_5(), Q - P) / (Q - P);
                        h(getString(1));
                        break;
                    case 59:
                        {
                            b(true, false);
                            Graphics screen = AppTHQblob.a_6;
                            int screenWidth = AppTHQblob.i_2;
                            int screenHeight = AppTHQblob.j;
                            c((String) null);
                            if (T_4) {
                                AppTHQblob.a_32.append(getString(115));
                            } else {
                                AppTHQblob.a_32.append(getString(114));
                            }
                            a(AppTHQblob.a_32, 0, q_5);
                            a(screen, 0, 0, screenWidth, screenHeight, AppTHQblob.a_32.toString(), 4, 4, 3, false);
                            a(p_5, true, true);
                            break;
                        }
                    case 60:
                        b(getString(48), true, true);
                        break;
                    case 61:
                        b(getString(282), true, true);
                        break;
                    case 62:
                        b(true, false);
                        e(getString(37));
                        break;
                    case 63:
                        h("");
                        break;
                    case 64:
                        {
                            b(true, false);
                            Graphics screen = AppTHQblob.a_6;
                            int screenWidth = AppTHQblob.i_2;
                            int screenHeight = AppTHQblob.j;
                            c(getString(x_3 ? 115 : 114));
                            a(AppTHQblob.a_32, 0, e_7);
                            a(screen, 0, 0, screenWidth, screenHeight, AppTHQblob.a_32.toString(), 4, 4, 3, false);
                            a(getString(37), true, true);
                            break;
                        }
                    case 65:
                        b(getString(282), true, true);
                        break;
                    case 66:
                        b(getString(74), true, true);
                        break;
                    case 67:
                        b(getString(J_4 ? 68 : 70), true, true);
                        break;
                    case 68:
                        c(getString(7), true, true);
                        break;
                    case 69:
                        {
                            // language selection list
                            Graphics screen = AppTHQblob.a_6;
                            b(screen, 0, 0, 176, 208);
                            screen.setColor(16777215);
                            f(screen, 0, 0, 176, 208);
                            Font font = Font.getFont(0, 0, 0);
                            int lineHeight = font.getHeight() + 2;
                            int listHeight = 208 - lineHeight;
                            // Rows shrink when z entries don't fit above the soft-key line, and a
                            // z of 0 is kept from dividing by zero. With lineHeight 16 and z = 5:
                            // listHeight 192, rowHeight 16, first row at 96 - 40 = 56.
                            int rowHeight = min(lineHeight, listHeight / (AppTHQblob.z == 0 ? 1 : AppTHQblob.z));
                            screen.setFont(font);
                            int rowY = (listHeight >> 1) - (AppTHQblob.z * rowHeight >> 1);
                            for (int row = 0; row < AppTHQblob.z; row++) {
                                // d_6 lists language codes separated by commas. Each code is
                                // looked up in the code list, and its position picks the name in
                                // the same place in the name list.
                                String languageName = a("English,Deutsch,Espa\u00f1ol,Fran\u00e7ais,Italiano",
                                        a("en,de,es,fr,it", a(d_6, row, ',')), ',');
                                if (A == row) {
                                    screen.setColor(4473924);
                                    f(screen, 0, rowY, 176, rowHeight);
                                    screen.setColor(16777215);
                                } else {
                                    screen.setColor(4473924);
                                }
                                // Anchor 17 is TOP|HCENTER. In the soft keys below, 36 is
                                // BOTTOM|LEFT and 40 is BOTTOM|RIGHT.
                                screen.drawString(languageName, 88, rowY + 1, 17);
                                rowY += rowHeight;
                            }
                            // While paused, the pause bar draws its own labels, so these are left
                            // out.
                            if (!i_4()) {
                                screen.setColor(4473924);
                                String selectLabel = a("Select,W\u00e4hlen,Selec.,S\u00e9lect.,Selez.",
                                        a("en,de,es,fr,it", c_7), ',');
                                String exitLabel = a("Exit,Been.,Salir,Quit.,Esci", a("en,de,es,fr,it", c_7), ',');
                                screen.drawString(selectLabel, 2, 206, 36);
                                screen.drawString(exitLabel, 174, 206, 40);
                            }
                            break;
                        }
                    case 70:
                        d(getString(66));
                        // Per-world flags sit at index world << 2, that is 0, 4, 8 and 12. A set
                        // flag selects icon variant 0, otherwise 1.
                        a(1, 0, AppTHQblob.aQ == 1, 92, 30, (aV == 1 ? i_8[4] : j_7[4]) ? 0 : 1, 0);
                        a(0, 0, AppTHQblob.aQ == 0, 92, 30, (aV == 1 ? i_8[0] : j_7[0]) ? 0 : 1, 0);
                        a(2, 0, AppTHQblob.aQ == 2, 92, 30, (aV == 1 ? i_8[8] : j_7[8]) ? 0 : 1, 0);
                        a(3, 0, AppTHQblob.aQ == 3, 92, 30, (aV == 1 ? i_8[12] : j_7[12]) ? 0 : 1, 0);
                        if (aV == 1) {
                            a(AppTHQblob.a_6, 98, 66, 157, 6);
                            c(getString(240));
                            StringBuffer buffer = AppTHQblob.a_32;
                            // count the collected items of the four levels in the selected world
                            int collected = 0;
                            for (int level = 1; level <= 4; level++) {
                                for (int bit = 0; bit < 5; bit++) {
                                    if ((C_4[(AppTHQblob.aQ << 2) + level] >> bit & 1) == 1) {
                                        collected++;
                                    }
                                }
                            }
                            a(buffer, 0, String.valueOf(collected));
                            a(AppTHQblob.a_32, 1, String.valueOf(20));
                            a(0, AppTHQblob.a_32.toString(), 88, 157, 6);
                            break;
                        }
                        A(178);
                        break;
                    case 71:
                        d(getString(67));
                        if (aV == 1) {
                            c(AppTHQblob.aR, AppTHQblob.aQ, 0, aT - 1, -1, 0);
                        } else {
                            int level = AppTHQblob.aR;
                            int world = AppTHQblob.aQ;
                            a(1, 0, level == 1, 93, 45, j_7[(world << 2) + 1] ? 0 : 1, 0);
                            a(0, 0, level == 0, 93, 45, j_7[world << 2] ? 0 : 1, 0);
                            a(2, 0, level == 2, 93, 45, j_7[(world << 2) + 2] ? 0 : 1, 0);
                            // The last level of world 3 uses icon variants offset by 5.
                            a(3, 0, level == 3, 93, 45, (j_7[(world << 2) + 3] ? 0 : 1) + (world == 3 ? 5 : 0), 0);
                        }
                        if (aV == 1) {
                            b(false, j_5());
                            break;
                        }
                        A(178);
                        break;
                    default:
                        break;
                }
                // h_2 is a time stamp. The test screen stays for 2500 ms after it and keeps
                // requesting full repaints, then h_2 is reset to 0.
                if (h_2 > 0) {
                    if (h_2 >= a_26.l() - 2500) {
                        AppTHQblob.a_6.setColor(16777215);
                        AppTHQblob.a_6.fillRect(0, 0, 176, 208);
                        AppTHQblob.a_6.setColor(0);
                        AppTHQblob.a_6.drawString(new StringBuffer().append("TST ").append(a_3 != null).toString(), 88,
                                104, 17);
                        d(true);
                    } else {
                        h_2 = 0;
                    }
                }
                // a_6 is non-null only inside this block, so the drawing helpers that use it must
                // be called from here.
                AppTHQblob.a_6 = null;
                n_3 = false;
                q_2 = true;
            }
            // This runs on every call, whether or not the screen was redrawn.
            k_3();
            if (i_4()) {
                // pause bar at the bottom of the screen
                int barHeight = max(44, 69);
                graphics.setColor(0);
                f(graphics, 0, 208 - barHeight, 176, barHeight);
                graphics.setColor(13421772);
                d(graphics, 1, 208 - barHeight + 2, 174, 208 - barHeight + 2);
                graphics.setFont(Font.getFont(0, 0, 0));
                // Before a language is chosen, c_7 is null and the first entry of each list is
                // used.
                graphics.drawString(c_7 == null ? a("Paused,Pausiert,En pausa,Pause,In pausa", 0, ',')
                        : a("Paused,Pausiert,En pausa,Pause,In pausa", a("en,de,es,fr,it", c_7), ','), 88,
                        208 - barHeight + 6, 17);
                graphics.drawString(c_7 == null ? a("Resume,Weiter,Seguir,Retour,Riprendi", 0, ',')
                        : a("Resume,Weiter,Seguir,Retour,Riprendi", a("en,de,es,fr,it", c_7), ','), 2, 206, 36);
            }
            // A set b_7 message is drawn last and covers the whole screen.
            if (b_7 != null) {
                graphics.setColor(6710886);
                f(graphics, 0, 0, width, height);
                a(graphics, 0, 0, width, height, b_7, u, u, 6);
            }
            a(graphics, width, height);
        }
    }

    // true while the game is paused
    private static boolean i_4() {
        // L is 1 while running and 2 while paused. Other values count as neither paused nor
        // running for c() and w().
        if (L == 2) {
            return true;
        }
        return false;
    }

    // resumes from pause
    private static void c(boolean z) {
        // Clearing b_8 keeps bits held before the pause from carrying over.
        b_8 = 0L;
        s();
        // This only acts when paused, so repeated calls are harmless.
        if (L == 2) {
            L = 1;
            a_26.start();
            m_2(0);
            c = false;
            // a_10 has one slot. Only index 0 is used.
            for (int index = 0; index < 1; index++) {
                if (a_10[0] != null) {
                    a_10[0].a();
                }
            }
            d(true);
            ((Canvas) AppTHQblob.a_2).repaint();
        }
    }

    // enters pause
    private static void w() {
        // Pausing only happens from the running state, so a second call does nothing.
        if (L == 1) {
            L = 2;
            b_8 = 0L;
            s();
            c = true;
            for (int index = 0; index < 1; index++) {
                if (a_10[0] != null) {
                    a_10[0].a(true);
                }
            }
            d(true);
            a_26.ae();
            l_2(0);
            ((Canvas) AppTHQblob.a_2).repaint();
        }
    }

    static final int f_5() {
        return a_26.l();
    }

    // time spent in the current state, capped at its duration
    private static int g_5() {
        // With P = 1000, Q = 5000 and a clock of 7000, this returns 4000.
        return min(a_26.l() - P, Q - P);
    }

    private static boolean i_5(int index) {
        // m_2 maps an index to an argument for k_4. The value -128 marks no entry, and then
        // nothing happens and false is returned.
        int target = m_2[index];
        if (target == -128) {
            return false;
        }
        k_4(target);
        return true;
    }

    private static void n_2(int value) {
        // Stores value for the current state M and asks for a repaint that is not a full one.
        l_2[M] = value;
        d(false);
    }

    // requests a repaint, optionally a full one
    static final void d(boolean z) {
        l_3 = true;
        // A full request stays set until the next drawn frame picks it up. A later call with false
        // does not clear it.
        m_3 = m_3 || z;
    }

    private static boolean j_3() {
        // True during a frame that carries a full repaint request, or whenever the game is paused.
        if (!n_3 && !i_4()) {
            return false;
        }
        return true;
    }
}
