import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class AppTHQblob extends MIDlet implements Runnable {
    private static boolean a;
    private static int g = 60;
    static AppTHQblob a_4;
    protected static Graphics a_6;
    private static int j;
    private static int k;
    private static int l;
    private static final int[] b = new int[16];
    private static boolean[] a_11 = {true, true, true};
    private static boolean c;
    private static int[] c_2 = {3, 3, 3};
    private static int[] d = {3, 3, 3};
    private static String[] a_12 = new String[286];
    private static int o;
    private static int p;
    private static int q;
    private static boolean f_3;
    private static byte[][] a_16;
    private static byte[][] d_3;
    private static boolean j_2;
    private static byte[] d_4;
    private static int s;
    private static boolean k_2;
    private static byte[][] e_4;
    private static short[][] b_6;
    private static long b_8;
    private static long e_5;
    private static int w;
    private static int x;
    private static int y;
    private static int[] k_3;
    private static String c_7;
    private static int A;
    private static int D;
    private static int E;
    private static int F;
    private static int G;
    private static Image[] b_9;
    private static int K;
    private static byte[][] i_5;
    private static int[] l_2;
    private static final e a_26;
    private static int M;
    private static int N;
    private static int[] m_2;
    private static int[] n_2;
    private static int O;
    private static int P;
    private static int Q;
    private static int R;
    private static boolean l_3;
    private static boolean m_3;
    private static f a_27;
    private static int S;
    private static int T;
    private static boolean o_2;
    private static boolean p_2;
    private static boolean q_2;
    private static boolean r_2;
    private static int U;
    private static int[] o_3;
    private static int V;
    private static int W;
    static final int[][] b_10;
    private static int aa;
    private static i b_11;
    private static int ab;
    private static int ad;
    private static int ae;
    static int af;
    private static int ah;
    private static boolean[] c_9;
    private static StringBuffer a_32;
    private static int ak;
    private static boolean w_3;
    private static String e_7;
    private static boolean x_3;
    private static boolean y_3;
    private static int al;
    private static String f_6;
    private static String h_6;
    private static int ao;
    private static byte[] j_4;
    private static byte[] k_4;
    private static byte[] n_4;
    private static byte[][] j_5;
    private static int az;
    private static boolean[] f_8;
    private static boolean G_2;
    private static boolean H_2;
    private static int[] G_3;
    private static int[] H_3;
    private static int aG;
    private static volatile int aQ;
    private static volatile int aR;
    private static int aS;
    private static int aT;
    private static int aU;
    static int aV;
    private static boolean I_3;
    private static int[] Q_2;
    private static int aY;
    private static byte[] D_4;
    private static int aZ;
    private static int[] R_2;
    static boolean J_4;
    private static int bq;
    static boolean M_4;
    static int bx;
    private static boolean N_4;
    static int bC;
    private static int bD;
    static e b_15;
    private static boolean P_4;
    private static int bM;
    private static int bN;
    private static int bO;
    private static int bP;
    private static int bQ;
    private static int bR;
    private static int bY;
    private static int bZ;
    private static int ca;
    private static int cb;
    private static int cc;
    private static boolean R_4;
    private static String p_5;
    private static String q_5;
    private static boolean S_4;
    private static boolean T_4;

    private static final void a(int screen, boolean reset) {
        int oldScreen = M;

        if (!reset) {
            if (o_3[screen] != 0) {
                // Walk back along the chain of previous screens, unlinking it
                int cur = oldScreen;
                // Returning to a screen already in the chain drops every link from the current
                // screen back to it. The link stored for the target itself is kept, because the
                // walk stops at it.
                while (cur != screen && cur != 0) {
                    int next = o_3[cur];
                    o_3[cur] = 0;
                    cur = next;
                }
            } else {
                // On the first visit, the screen records where it was entered from, so that code
                // -4 in l_3 can return there.
                o_3[screen] = oldScreen;
            }
        } else {
            // A reset leaves the current screen without a return link.
            o_3[oldScreen] = 0;
        }

        r_2 = true;

        // Field 0 holds up to three action codes. The top byte runs once on leaving unless o_2 is
        // already set, bits 8-15 run on leaving, and bits 16-23 run after M has changed.
        int packed = b_6(0, M, 0);

        if (!o_2) {
            o_2(packed >>> 24);
            o_2 = true;
        }

        o_2((packed >> 8) & 0xFF);

        if (a_27 != null) {
            a_27.ah();
        }
        a_27 = null;
        S = 0;
        T = 0;

        A();

        w = 0;
        x = 0;
        M = screen;
        o_2 = false;
        q_2 = false;
        p_2 = false;

        packed = b_6(0, M, 0);
        o_2((packed >> 16) & 0xFF);

        // The low byte of field 2 picks the screen kind. A value of 1 builds a text dialog, and 2
        // sets up S and T. Bits 16-23 of the same field, when non-zero, give a fixed string index
        // of sub + 88.
        packed = b_6(0, M, 2) & 0xFF;

        if (packed == 1) {
            f dlg = a_16();
            a_27 = dlg;

            int sub = (b_6(0, M, 2) >> 16) & 0xFF;
            String text;

            if (sub == 0) {
                switch (M) {
                    case 14:
                        text = e_10();
                        break;
                    case 17:
                        text = e_10();
                        break;
                    case 18: {
                        c(getString(239));
                        // Each of the 16 set flags in f_8 appends one of strings 118 to 133, in
                        // index order.
                        for (int i = 0; i < 16; i++) {
                            if (f_8[i]) {
                                a_32.append("|{h}{c}");
                                a_32.append(getString(i + 118));
                            }
                        }
                        text = a_32.toString();
                        break;
                    }
                    case 21:
                        text = c_9();
                        break;
                    case 22:
                        text = d_9();
                        break;
                    case 24: {
                        if (M_4) {
                            text = getString(134);
                            break;
                        }
                        String amount = b_11(ao);
                        c(getString(251));
                        a(a_32, 0, String.valueOf(bq));
                        a(a_32, 1, amount);
                        text = a_32.toString();
                        break;
                    }
                    case 26:
                        text = f_6;
                        break;
                    case 42:
                        text = getString(223 + aS);
                        break;
                    case 56: {
                        int idx = j_5();
                        String first = b_11(b_6(8, idx, 0) * 10000);
                        String second = b_11(H_3[idx]);
                        String third = b_11(b_6(8, idx, 2) * 10000);
                        c(getString(227));
                        a(a_32, 0, String.valueOf(b_6(8, idx, 1) * 1000));
                        a(a_32, 1, first);
                        a(a_32, 2, String.valueOf(G_3[idx]));
                        a(a_32, 3, second);
                        a(a_32, 4, String.valueOf(b_6(8, idx, 3) * 1000));
                        a(a_32, 5, third);
                        text = a_32.toString();
                        break;
                    }
                    case 60: {
                        // Missing JAD attributes are replaced by a fixed text, so the formatter
                        // never receives null.
                        String version = a_4.getAppProperty("MIDlet-Version");
                        if (version == null) {
                            version = "Not available";
                        }
                        String name = a_4.getAppProperty("MIDlet-Name");
                        if (name == null) {
                            name = "Not available";
                        }
                        StringBuffer buffer = new StringBuffer(getString(101));
                        a(buffer, 0, version);
                        a(buffer, 1, name);
                        text = buffer.toString();
                        break;
                    }
                    case 61:
                        text = getString(283);
                        break;
                    case 62:
                        text = getString(284);
                        break;
                    case 65:
                        text = getString(285);
                        break;
                    case 68:
                        text = b_10();
                        break;
                    default:
                        text = null;
                        break;
                }
            } else {
                text = getString(sub + 88);
            }
            dlg.j(text);
        } else if (packed == 2) {
            S = e_5();
            T = d_4();
            // T is clamped to the last valid index, so S = 5 and T = 7 gives T = 4. With S = 0, T
            // becomes -1.
            if (T >= S) {
                k_2(T = S - 1);
            }
        }

        z();
        a_26.af();
        P = a_26.l();

        // P is a reading of a_26.l(), and Q is an absolute deadline P + n taken from the top 16
        // bits of field 1. An n of 0 sets Q to Integer.MAX_VALUE, so it is never reached.
        packed = q(64) & 0xFF;
        if (m_3(packed)) {
            packed = b_6(0, M, 1) >>> 16;
            if (packed > 0) {
                Q = P + packed;
            } else {
                Q = Integer.MAX_VALUE;
            }
        }

        // r_2 stays true for the whole switch and is cleared only after the new screen is set up.
        r_2 = false;
        // The argument is true only when the screen actually changed, not when a screen is
        // re-entered.
        d(oldScreen != screen);
    }
    
    private static final boolean j_4(int index) {
        // The value -128 marks an empty slot in m_2, and such a slot is left untouched.
        if (m_2[index] != -128) {
            i_5(index);
            s();
            return true;
        }
        return false;
    }

    private static boolean k_3() {
        if (N != -1) {
            return k_4(N);
        }
        return false;
    }

    private static boolean k_4(int cmd) {
        // N is cleared before the command is handled, so a command queued during handling (N = 70
        // or N = 73) survives until the next k_3.
        N = -1;

        if (S > 0) {
            int prevT = T;
            switch (M) {
                case 13:
                case 16:
                    T = a(T, S, true);
                    break;
            }

            if (T != prevT) {
                d(false);
                k_2(T);
            }
        }

        // An open dialog that owns this command handles it, and the screen's command table is then
        // skipped.
        if (a_27 != null && a_27.n() == cmd) {
            a_27.ag();
            x();
            return true;
        }

        int startScreen = M;
        int entry = q(cmd);

        int packed = entry & 0xFF;
        // The low byte of the table entry is a condition. If it fails, the command is not handled
        // at all.
        if (!m_3(packed)) {
            return false;
        }

        o_2((entry >> 8) & 0xFF);

        if (startScreen == M) {
            // The signed shift keeps negative result codes (-1 to -4) intact for l_3. If the
            // action above already changed screen, the result code is ignored and false is
            // returned.
            packed = entry >> 16;
            return l_3(packed);
        }

        return false;
    }

    private static final void o_2(int action) {
        switch (action) {
            case 1: {
                // Cheats and demo mode accept "TRUE" with surrounding spaces, but GameLinkEnabled
                // must equal "TRUE" exactly.
                String val = a_4.getAppProperty("Enable-Cheats");
                N_4 = val != null && "TRUE".equals(val.trim());

                val = a_4.getAppProperty("Demo-Mode");
                w_3 = val != null && "TRUE".equals(val.trim());

                e_7 = a_4.getAppProperty("Demo-URL");

                val = a_4.getAppProperty("GameLinkEnabled");
                if (val != null && "TRUE".equals(val)) {
                    S_4 = true;

                    String code = c_7;
                    // Both game link keys end in c_7, so the attributes read depend on its current
                    // value.
                    q_5 = a_4.getAppProperty(new StringBuffer().append("GameUrl-").append(code).toString());

                    val = a_4.getAppProperty(new StringBuffer().append("GameLinkName-").append(code).toString());
                    if (val != null) {
                        p_5 = a_6(val);
                    }
                } else {
                    S_4 = false;
                }

                O();
                K();
                Q();
                ab();
                F();
                M();
                return;
            }
            case 2:
                l(8, 0);
                return;
            case 3:
                P_4 = true;
                l(3, 1);
                return;
            case 4: {
                P_4 = true;
                // This flag word is built from bits. For example, aQ = 1 and aV = 0 give 256 | 5 |
                // 2048 = 2309.
                l(128 << aQ | 5 | (aV == 0 ? 2048 : 4096), 8);
                return;
            }
            case 5:
                ad();
                return;
            case 6: {
                MIDlet m = a_4;
                ad();
                R();
                return;
            }
            case 7:
                T();
                return;
            case 8:
                l(17, 0);
                return;
            case 9: {
                int key = h_6();
                int action2;

                action2 = key;

                if (key == 8) {

                    if (cb > 0) {
                        cb = 0;
                    }
                    // Speeds are in 12-bit fixed point, where 4096 is one unit, so 81920 is 20
                    // units. A reversal first zeroes any speed in the opposite direction.
                    cb -= 81920;

                    ca -= V;
                    // The target index ca wraps within 0 to W - 1.
                    if (ca < 0) {
                        ca += W;
                    }
                    // The text is cleared while moving and shown again once, on arrival, through
                    // R_4.
                    a_16().j("");
                    j(true);
                    R_4 = false;
                } else if (action2 == 2) {

                    if (cb < 0) {
                        cb = 0;
                    }
                    cb += 81920;

                    ca += V;
                    if (ca >= W) {
                        ca -= W;
                    }
                    a_16().j("");
                    j(false);
                    R_4 = false;
                }

                if (bZ != ca) {
                    int pos = bZ;
                    int target = ca;
                    int speed = cb;
                    int maxSpeed = cc << 12;
                    int dist = abs(target - pos);

                    if (dist != 0) {
                        // Close to the target the speed is eased, but never below one unit
                        if (dist <= maxSpeed && abs(speed = h(g(dist, speed), maxSpeed)) <= 4096) {
                            speed = speed < 0 ? -4096 : 4096;
                        }

                        // If the position crossed the target during this step, it is snapped onto
                        // the target.
                        boolean wasBelow = pos < target;
                        pos += speed;
                        if (wasBelow != (pos < target)) {
                            pos = target;
                        }
                    }

                    bZ = pos;

                    // After wrapping the position back into 0 to W - 1, a target of 0 is taken
                    // exactly.
                    if (pos < 0) {
                        bZ += W;
                        if (ca == 0) {
                            bZ = ca;
                        }
                    } else if (bZ >= W) {
                        bZ = 0;
                        if (ca == 0) {
                            bZ = ca;
                        }
                    }
                } else {

                    cb = 0;
                    if (!R_4) {
                        a_16().j(d_9());
                        R_4 = true;
                    }
                }
                d(true);
                return;
            }
            case 10:
                ab();
                G_2 = false;
                return;
            case 11: {
                int key = h_6();
                int k;

                k = key;

                if (key == 8) {

                    aG = a(aG, 2, true, -1);
                    a_16().j(c_9());
                    d(true);
                    return;
                } else if (k == 2) {

                    aG = a(aG, 2, true, 1);
                    a_16().j(c_9());
                    d(true);
                    return;
                }
                return;
            }
            case 12:
                H_2 = false;
                return;
            case 13:
                bD = 0;
                bC = 1;
                U();
                E();
                // b_15 is created once and reused on later starts.
                if (b_15 == null) {
                    b_15 = new e(a_26);
                }
                b_15.start();
                return;
            case 14:
                b_15.ae();
                bC = 2;
                return;
            case 15:
                b_15.start();
                bC = 1;
                return;
            case 16:
                V();
                return;
            case 17: {

                b_15.af();
                h(true);
                return;
            }
            case 18:
                g(false);
                return;
            case 19: {
                MIDlet m = a_4;
                V();
                g(true);
                I_3 = false;
                return;
            }
            case 20:
                G();
                return;
            case 21:
                e(1000);
                return;
            case 22:
                E();
                return;
            case 23:
                s();
                b_8 = 0;
                return;
            case 24: {

                P_4 = false;
                if (l(o, 16)) {
                    D();
                }
                return;
            }
            case 25:
                l(o, 1);
                return;
            case 26: {

                I_3 = false;

                aS = 0;
                aT = 0;
                aU = 0;
                az = 0;
                return;
            }
            case 27: {
                aV = 1;
                P();
                return;
            }
            case 28: {
                aQ = aS;
                aR = aT;
                return;
            }
            case 29: {
                bY = bx;
                return;
            }
            case 30:
                l(1, 2);
                return;
            case 31: {
                b(true);
                return;
            }
            case 32:
                b(false);
                return;
            case 33: {
                int key = h_6();
                int val = e_4(key);

                if (val != 0) {
                    int mi = l_2[M];
                    // If O <= mi, op becomes -128, which never equals 30, so nothing changes.
                    int op = O <= mi ? -128 : n_2[mi];
                    if (op == 30) {

                        int v2 = c_2[1];
                        v2 += val;

                        // c_2[1] plus the step wraps over the five values 0 to 4, so -1 becomes 4
                        // and 5 becomes 0. Index 0 is written last.
                        if (v2 >= 5) {
                            v2 = 0;
                        }
                        if (v2 < 0) {
                            v2 = 4;
                        }

                        b(v2, 1);
                        b(v2, 2);
                        b(v2, 0);
                        // Command 70 is queued for the next k_3 call rather than run here.
                        N = 70;
                        b_8 = 0;
                        d(false);
                    }
                }
                return;
            }
            case 34:
                l(3, 0);
                return;
            case 35: {
                b_9 = null;
                return;
            }
            case 36: {
                // b(true) is passed only when all three a_11 flags are false.
                b(!a_11[1] && !a_11[2] && !a_11[0]);
                d(false);
                return;
            }
            case 37: {
                D();
                aa();
                return;
            }
            case 38: {
                aV = 2;
                P();
                return;
            }
            case 39: {
                if (aY >= 0) {
                    // The duration of the finished step is added before aY advances, which is
                    // skipped while aY is still negative.
                    aZ += Q_2[aY];
                }
                aY++;
                R_2[aY] = a_26.l();
                y();
                return;
            }
            case 40: {
                // The D_4 lookup needs 5000 a_26.l() units since the current step started and a
                // next index below 11.
                if (a_26.l() - R_2[aY] >= 5000 && aY + 1 < 11) {
                    if (D_4[aY + 1] != -1) {
                        N = 73;
                    }
                }
                return;
            }
            case 41: {
                bM = d_3(176);
                bN = d_3(138);

                bO = a_26.l() + d_3(1000);
                // Each value is kept within its range by modulo. For example, bN = 100 with
                // d_3(34) = 10 gives bQ = 179 % 138 = 41.
                bP = (bM + d_3(176)) % 176;
                bQ = (bN + 69 + d_3(34)) % 138;
                bR = bO + 1000;
                aa();
                return;
            }
            case 42:
                aa();
                return;
            case 43:
                D();
                return;
            case 44:
                a(J_4 ? 4 : 0, 100, 1000);
                ak = 4;
                return;
            case 45: {
                MIDlet m = a_4;
                try {
                    // If platformRequest throws, the exception is dropped and T_4 keeps its
                    // previous value.
                    T_4 = m.platformRequest(q_5);
                } catch (Exception e) {

                }
                return;
            }
            case 46:
                h();
                return;
            case 47:
                D();
                return;
            case 48: {
                MIDlet m = a_4;
                try {
                    // If platformRequest throws, x_3 keeps its previous value.
                    x_3 = m.platformRequest(e_7);
                } catch (Exception e) {

                }
                return;
            }
            case 49: {
                MIDlet m = a_4;
                D();
                aa();
                D();
                return;
            }
            case 50: {
                y_3 = false;
                return;
            }
            case 51: {
                y_3 = true;
                return;
            }
            case 52:
                return;
            case 53: {
                aV = 0;
                return;
            }
            case 54: {

                aQ = aR = aV = 0;
                return;
            }
            case 55: {
                MIDlet m = a_4;
                if (!n_4()) {
                    n_2(1);
                }
                return;
            }
            case 56: {
                int key = h_6();

                int val = e_4(key);
                if (val != 0) {
                    al = a(al, 2, true, val);
                    a_16().j(b_10());
                    d(true);
                }
                return;
            }
            case 57:
                al = 0;
                return;
            case 58: {

                MIDlet m = a_4;
                int li = A;
                // The null test on c_7 is taken before j_2 runs. Caches and all 286 a_12 strings
                // are cleared only if c_7 was non-null beforehand.
                boolean freed = c_7 == null;
                j_2(li);

                if (!freed) {
                    p();
                    k();
                    for (int i = 0; i < 286; i++) {
                        a_12[i] = null;
                    }
                    System.gc();
                }
                return;
            }
            case 59: {
                MIDlet m = a_4;
                int val = f_3(h_6());
                if (val != 0) {
                    j_2(A + val);
                    s();
                    b_8 = 0;
                    d(true);
                }
                return;
            }
            case 60: {
                int k = h_6();
                int v;
                v = k;

                if (k == 8) {
                    aQ = a(aQ, 4, true, -1);
                    y();
                    return;
                } else if (v == 2) {
                    aQ = a(aQ, 4, true, 1);
                    y();
                    return;
                }
                return;
            }
            case 61: {
                int k = h_6();
                int v;
                v = k;

                if (k == 8) {
                    aR = a(aR, 4, true, -1);
                    y();
                    return;
                } else if (v == 2) {
                    aR = a(aR, 4, true, 1);
                    y();
                    return;
                }
                return;
            }
        }
    }

    private static final boolean l_3(int result) {
        int target;
        target = result;

        if (target == 0) {
            return false;
        }

        // -3 means the command was handled without any screen change.
        if (target == -3) {
            return true;
        }

        if (target == -2) {
            // -2 re-runs the command that n_2 holds for the current screen.
            int mi = l_2[M];
            int op = n_2[mi];
            k_4(op);
        } else if (target == -1) {

            // -1 clears M and calls A() before the MIDlet destroys itself.
            M = 0;
            A();
            a_4.destroyApp(true);
            ((MIDlet) a_4).notifyDestroyed();

        } else if (target == -4) {
            // -4 returns to the screen recorded in o_3, and the reset drops the current screen's
            // link.
            a(o_3[M], true);
        } else if (target >= 72) {
            int rec = b_6(2, target - 72, 0);
            int offset;
            offset = rec;
            int packed;
            // Take the first entry of the record whose condition holds
            while (true) {
                packed = b_6(3, offset, 0);
                int mi = packed & 0xFF;
                if (m_3(mi)) {
                    break;
                }
                offset++;
            }

            o_2((packed >> 8) & 0xFF);
            // The unsigned shift gives a follow-up code of 0 to 65535, which is resolved
            // recursively after the entry's action has run.
            l_3(packed >>> 16);
            return true;
        } else {

            // Any other non-zero code is treated as a screen number.
            a(target, false);
        }

        return true;
    }

}
