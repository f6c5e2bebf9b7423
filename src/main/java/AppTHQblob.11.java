import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class AppTHQblob extends MIDlet implements Runnable {
    private static boolean a;
    private static int g = 60;
    private static int[] d = {3, 3, 3};
    private static int q;
    private static short[][] b_6;
    private static long c_6;
    private static int y;
    private static int z;
    private static int B;
    private static char a_24;
    private static int F;
    private static final e a_26;
    private static int M;
    private static int Q;
    private static int R;
    private static int S;
    private static int T;
    private static int V;
    private static int[] t_2;
    private static int[] v_2;
    private static int[] x_2;
    private static int[] y_2;
    private static i[] a_28;
    private static int Z;
    private static int aa;
    private static i b_11;
    static i c_8;
    private static Graphics b_12;
    private static int aj;
    private static boolean w_3;
    private static String e_7;
    private static boolean z_3;
    private static String f_6;
    private static int am;
    private static String g_6;
    private static String h_6;
    private static int ao;
    private static int ap;
    private static String i_6;
    private static boolean C_2;
    private static int[] C_3;
    private static byte[] f_7;
    private static byte[] g_7;
    private static boolean[] d_7;
    private static byte[] h_7;
    private static int aq;
    private static int ar;
    private static byte[] i_7;
    private static byte[] j_4;
    private static byte[][] j_5;
    private static byte[] o_4;
    static int au;
    static boolean D_3;
    static boolean E_3;
    private static int ay;
    private static int az;
    private static int aA;
    private static boolean[] e_8;
    private static int[] G_3;
    private static int[] H_3;
    private static int[][] c_10;
    static int aF;
    private static int aH;
    private static byte[] w_4;
    private static boolean[] g_8;
    private static byte[] x_4;
    private static byte[] y_4;
    private static int[] I_2;
    private static byte[][] k_6;
    static int aI;
    private static int aJ;
    private static int[] J_2;
    private static boolean[] h_8;
    static h a_33;
    static int aO;
    static int aP;
    private static byte b_14;
    private static byte c_11;
    private static boolean[] i_8;
    private static boolean[] j_7;
    private static volatile int aQ;
    private static volatile int aR;
    private static int aS;
    private static int aT;
    private static byte[] B_4;
    private static int[] P_2;
    static int aV;
    private static byte[] C_4;
    private static boolean I_3;
    private static int aW;
    private static int[] Q_2;
    private static int aY;
    private static byte[] D_4;
    private static int aZ;
    private static int[] R_2;
    private static byte[] E_4;
    static int ba;
    private static byte[] F_4;
    private static int bg;
    private static int bh;
    private static int bi;
    private static int bj;
    private static byte[] I_4;
    private static String n_5;
    private static byte[] J_3;
    static boolean J_4;
    static boolean K_3;
    private static int bo;
    private static int bs;
    private static boolean L_3;
    private static byte[] K_4;
    private static byte[] L_4;
    private static byte[] M_3;
    private static byte[] N_3;
    private static byte[] O_3;
    private static byte[] P_3;
    private static byte[] Q_3;
    static int bu;
    static int bv;
    static boolean M_4;
    private static int bw;
    private static int[][] d_8;
    private static int bB;
    private static int bD;

    // Ends a level: computes the bonuses, queues the result lines and stores progress.
    private static void g(boolean forced) {
        V();
        if (aV == 2 && J_4) {
            // shift the last results down and record the most collected index first
            for (int k = 4; k > 0; k--) {
                B_4[k] = B_4[k - 1];
                P_2[k] = P_2[k - 1];
            }
            int best = 0;
            // The comparison is strict, so on a tie the lowest index wins.
            for (int k = 0; k < 7; k++) {
                if (I_4[best] < I_4[k]) {
                    best = k;
                }
            }
            B_4[0] = (byte) best;
        }
        Q();
        aH = 0;
        int level = j_5();
        if (aV != 0 && bg > 0) {
            // For example, ao 12345 gives a time bonus of 123.
            int timeBonus = ao / 100;
            aA += timeBonus;
            int starBonus = 0;
            int varietyBonus = 0;
            int varietyRate = 0;
            int usedMask = 0;
            byte maxCount = 0;
            for (int k = 0; k < 7; k++) {
                if (I_4[k] > maxCount) {
                    maxCount = I_4[k];
                }
            }
            int percentSum = 0;
            // The guard avoids dividing by zero when nothing was collected. Each term is 0..100,
            // so average is also 0..100.
            if (maxCount > 0) {
                for (int k = 0; k < 7; k++) {
                    percentSum += I_4[k] * 100 / maxCount;
                }
            }
            int average = percentSum / 7;
            // A rate is only given when bj is at least 20% of bi. average is 0..100, so the rate
            // is 0..5, and each step adds 10% of aA. For example, aA 1000 at rate 5 gives 500.
            int balanceRate = bi != 0 && bj * 100 / bi >= 20 ? average / 20 : 0;
            int balanceBonus = aA * balanceRate / 10;
            if (balanceRate > 0) {
                aA += balanceBonus;
            }
            if (aV == 1) {
                if (!forced) {
                    e_8(level, 0);
                    if (bj * 100 / bi >= 100) {
                        e_8(level, 1);
                    }
                    if (ay == 0) {
                        e_8(level, 2);
                    }
                    if (ao >= (b_6(8, level, 0) - b_6(8, level, 2)) * 10000) {
                        e_8(level, 3);
                    }
                    if (aA >= b_6(8, level, 3) * 1000) {
                        e_8(level, 4);
                    }
                }
                int stars = y(level);
                int factor = 10;
                if (stars > 1) {
                    factor = stars + 10;
                }
                // Zero or one star gives factor 10 and no bonus. For example, 3 stars and aA 2000
                // give 13 * 2000 / 10 - 2000 = 600. y() is read after e_8, so stars earned in this
                // run count.
                starBonus = factor * aA / 10 - aA;
                aA += starBonus;
            } else {
                for (int k = 0; k < 5; k++) {
                    // Negative entries mark history slots with no result and are skipped.
                    if (B_4[k] >= 0) {
                        usedMask |= 1 << B_4[k];
                    }
                }
                int usedCount = 0;
                for (int k = 0; k < 7; k++) {
                    int bit = 1 << k;
                    if ((usedMask & bit) == bit) {
                        usedCount++;
                    }
                }
                if (usedCount > 1) {
                    // Precedence makes this (usedCount - 1) << 1. For example, 3 distinct indexes
                    // give 4, which is a 40% bonus.
                    varietyRate = usedCount - 1 << 1;
                    varietyBonus = aA * varietyRate / 10;
                    aA += varietyBonus;
                }
            }
            // A smaller ap counts as the better record for this level.
            if (J_4 && ap < H_3[level]) {
                H_3[level] = ap;
                a((byte) 5, 0);
            }
            if (timeBonus > 0) {
                a((byte) 6, timeBonus);
            }
            if (balanceRate > 0) {
                a((byte) 7, balanceBonus);
            }
            if (varietyRate > 0) {
                a((byte) 9, varietyBonus);
            }
            if (starBonus > 0) {
                a((byte) 8, starBonus);
            }
            if (J_4) {
                G_3[j_5()] = max(G_3[j_5()], aA);
                // This is true both for a new best and for a tie with the stored best.
                if (G_3[j_5()] == aA) {
                    a((byte) 10, 0);
                }
            }
            if (aV == 1) {
                a((byte) 11, aA);
                int totalStars = 0;
                int minStars = 5;
                int maxStars = 0;
                // Covers levels 1..16, so maxStars ends at 80. minStars starts at 5, the most a
                // level can hold.
                for (int lvl = 1; lvl < 17; lvl++) {
                    int stars = y(lvl);
                    totalStars += stars;
                    if (stars < minStars) {
                        minStars = stars;
                    }
                    maxStars += 5;
                }
                int percent;
                // These checks are not exclusive, so reaching a higher tier also triggers every
                // lower one.
                if ((percent = totalStars * 100 / maxStars) >= 80) {
                    t_2(3);
                }
                if (percent >= 50) {
                    t_2(4);
                }
                if (percent >= 30) {
                    t_2(5);
                }
                if (totalStars >= 6) {
                    t_2(15);
                }
                if (minStars >= 1) {
                    t_2(2);
                }
                if (minStars >= 3) {
                    t_2(1);
                }
                if (minStars == 5) {
                    t_2(0);
                }
            } else {
                a((byte) 12, aA);
                if (aA >= 150000) {
                    t_2(12);
                }
                if (aA >= 80000) {
                    t_2(13);
                }
                if (aA >= 40000) {
                    t_2(14);
                }
            }
            if (aF >= 100) {
                t_2(6);
            }
            if (aF >= 50) {
                t_2(7);
            }
            if (aF >= 20) {
                t_2(8);
            }
        }
        if (J_4 || forced) {
            if (aV == 1) {
                az += aA;
                if (!forced) {
                    I_3 = true;
                    // aT steps through 0..3 within each aS. After aS 3 and aT 3 there is no next
                    // slot, so I_3 is cleared.
                    if (aT == 3) {
                        if (aS < 3) {
                            aS++;
                            aT = 0;
                        } else {
                            I_3 = false;
                        }
                    } else {
                        aT++;
                    }
                    // The index (aS << 2) + aT is 0..15. It is taken after the step, so it marks
                    // the slot that was just reached.
                    i_8[(aS << 2) + aT] = true;
                    j_7[(aS << 2) + aT] = true;
                }
                if ((forced || !I_3) && g_6(1, az)) {
                    f_7(1, az);
                    aW |= b_14;
                    return;
                }
            } else if (aV == 0) {
                if (!forced) {
                    i_8[0] = true;
                    j_7[0] = true;
                    return;
                }
            } else {
                // When J_4 is set, the shift at the start has already moved the older results down
                // to make room here.
                P_2[0] = aA;
                int sum = i_6();
                if (g_6(0, sum)) {
                    f_7(0, sum);
                    aW |= c_11;
                }
                // Index j_5() is only marked while it is below 16.
                if (!w_3 && j_5() < 16) {
                    j_7[j_5()] = true;
                }
            }
        }
    }

    // Sum of the last five results.
    private static int i_6() {
        int sum = P_2[0];
        for (int k = 1; k < 5; k++) {
            sum += P_2[k];
        }
        return sum;
    }

    // Number of stars (set bits) earned on the given level.
    private static int y(int level) {
        int count = 0;
        for (int bit = 0; bit < 5; bit++) {
            // Only the low five bits count, so the result is 0..5.
            if ((C_4[level] >> bit & 1) == 1) {
                count++;
            }
        }
        return count;
    }

    // Clears the queue of result lines and schedules their display times.
    private static void Q() {
        if (Q_2 == null) {
            Q_2 = new int[11];
            D_4 = new byte[11];
            R_2 = new int[11];
        }
        for (int k = 0; k < 11; k++) {
            D_4[k] = -1;
            // Line k is due 500 ms after now plus k * 5000 ms, so line 0 comes at 0.5 s and line 1
            // at 5.5 s.
            R_2[k] = a_26.l() + k * 5000 + 500;
        }
        aY = -1;
        // Q() runs before any bonus is added in g(), so aZ holds the score from before the
        // bonuses.
        aZ = aA;
    }

    // Adds a result line to the first free slot of the queue.
    private static void a(byte type, int value) {
        // The queue holds 11 lines. When all slots are taken, further lines are dropped without
        // notice.
        for (int k = 0; k < 11; k++) {
            if (D_4[k] == -1) {
                D_4[k] = type;
                Q_2[k] = value;
                return;
            }
        }
    }

    // Text id of a result line type.
    private static final int z(int type) {
        switch (type) {
            case 5:
                return 267;
            case 6:
                return 268;
            case 7:
                return 269;
            case 8:
                return 270;
            case 9:
                return 271;
            case 10:
                return 272;
            default:
                // Every case above also equals type + 262; for example, type 11 gives 273.
                return type + 262;
        }
    }

    // Value counted up over two seconds for the current result line.
    private static final int a_26(long target, int base) {
        int elapsed;
        // The count starts one second after the line's scheduled time and runs linearly over 2000
        // ms. For example, elapsed 500 shows target / 4. Before that, max() keeps it at 0. This
        // needs aY >= 0, because aY is -1 right after Q().
        int shown = max((int) ((elapsed = a_26.l() - R_2[aY] - 1000) * target / 2000L), 0);
        if (elapsed > 2000) {
            shown = (int) target;
        }
        return base + shown;
    }

    // Resets the state for a new level.
    private static void R() {
        // T() sets a_33 to null, so it has to run before a_33 is recreated below.
        T();
        a_28 = new i[128];
        Z = 0;
        aa = 0;
        b_11 = null;
        c_8 = null;
        // These buffers are allocated once and reused across levels; only their contents are
        // reset.
        if (E_4 == null) {
            // 4900 is 70 * 70, the same size as the d_8 grid.
            E_4 = new byte[4900];
            F_4 = new byte[4900];
        }
        if (I_4 == null) {
            I_4 = new byte[7];
            J_3 = new byte[7];
        }
        if (M_3 == null) {
            M_3 = new byte[20];
            N_3 = new byte[20];
            O_3 = new byte[20];
            P_3 = new byte[20];
            Q_3 = new byte[20];
        }
        for (int k = 0; k < 7; k++) {
            I_4[k] = 0;
            J_3[k] = 0;
        }
        if (K_4 == null) {
            K_4 = new byte[16];
            L_4 = new byte[16];
        }
        for (int k = 0; k < 16; k++) {
            K_4[k] = -1;
            L_4[k] = -1;
        }
        J_4 = false;
        K_3 = false;
        bB = 0;
        aI = 0;
        bu = 0;
        bv = 0;
        // aj is 5 on odd aQ and 1 on even aQ.
        aj = aQ % 2 != 0 ? 5 : 1;
        bi = 0;
        bw = aQ;
        M_4 = j_5() == 0;
        ap = 0;
        if (a_33 == null) {
            a_33 = new h((byte) 0, -1);
        }
        if (d_8 == null) {
            d_8 = new int[70][70];
        }
    }

    // Marks the level as finished once and records the time.
    private static void S() {
        // Only the first call records the time; later calls leave bo unchanged.
        if (!K_3) {
            K_3 = true;
            bo = a_26.l();
        }
    }

    // Index of the current level.
    private static int j_5() {
        // For example, aQ 2, aR 1 and aV 1 give level 10. Level 0 is only reachable with aV == 0.
        return (aQ << 2) + aR + (aV == 0 ? 0 : 1);
    }

    static final boolean i_7(int flags, int tile) {
        // Returns true for flags 0, for flag bit 0x40, for tiles 1..12 or 94..96, and for tile 93
        // only while aO > 0.
        if (flags != 0 && (flags & 0x40) <= 0 && (tile < 94 || tile > 96) && (tile < 1 || tile > 12) && (tile != 93 || aO <= 0)) {
            return false;
        }
        return true;
    }

    static final void a(int type, int x, int y, boolean unused) {
        // Types 8 and 9 play sound 4; all other types play sound 5.
        int sound = type != 9 && type != 8 ? 5 : 4;
        long q = a_33.q;
        a(sound, q, 0);
        // ORing 0xffffff80 sets the top bit of the stored byte; c_10 strips it again with 0x7f, so
        // the tile id is kept.
        d(x, y, (byte) (type | 0xffffff80));
        c_6(x, y);
    }

    static final boolean o_4() {
        // bs is -1 when no standing timer is running.
        if (bs != -1) {
            return true;
        }
        return false;
    }

    // Handles the tile the player stands on.
    static final void h_8(int x, int y) {
        int kind = j(x, y);
        byte tile;
        // Tile 91 ends the level only once, and only after L_3 is set. It returns before the
        // tile-kind handling.
        if ((tile = c_10(x, y)) == 91 && L_3 && !J_4) {
            S();
            J_4 = true;
            return;
        }
        switch (kind) {
            case 10:
                if (aP < 7) {
                    long q = a_33.q;
                    a(1, q, 0);
                    a(10, 14, x, y, aO >= 2 ? 2 : 1);
                }
                break;
            case 12:
                {
                    int now = bD;
                    if (bs == -1) {
                        bs = now;
                    }
                    // Fires once every 2000 ms of standing still, because bs moves forward to now
                    // after each refill.
                    if (now - bs > 2000) {
                        int refill = 0;
                        if (aO > 0) {
                            aO--;
                            refill = 1;
                        }
                        if (aP == 8 && (au == -1 || D_3 || E_3)) {
                            refill = 1;
                        }
                        aP = 7;
                        if (refill != 0) {
                            h.i(0, 192, 8);
                            h.i(1, 192, 8);
                        }
                        // This tutorial step moves bu from 3 to 4 once the last aO is used up.
                        if (aO == 0 && M_4 && bu == 3) {
                            a(false, 139, false);
                            bu = 4;
                            x_2(23);
                            a_24(40, 15319296, true, -1);
                        }
                        bs = now;
                    }
                    // Returning here skips the reset of bs below, so the timer keeps running while
                    // the player stays on this kind of tile.
                    return;
                }
            case 14:
                if (aP == 8) {
                    a(14, 10, x, y, aO >= 2 ? 2 : 1);
                }
                break;
            default:
                break;
        }
        if (M_4) {
            // tutorial steps
            switch (tile) {
                case 69:
                    if (bu == 0) {
                        a(false, 136, false);
                        bu = 1;
                        y_2(22);
                    }
                    break;
                case 70:
                    if (bu == 2) {
                        a(false, 138, false);
                        bu = 3;
                    }
                    break;
                case 71:
                    if (bu == 4) {
                        a(false, 140, false);
                        bu = 5;
                        y_2(23);
                        a_24(41, 15319296, true, -1);
                    }
                    break;
                case 72:
                    if (bu == 5) {
                        a(false, 141, false);
                        bu = 6;
                        y_2(23);
                        e_7(true);
                    }
                    break;
                case 74:
                    if (bu == 8) {
                        a(false, 144, false);
                        bu = 9;
                        y_2(26);
                        e_7(true);
                    }
                    break;
                default:
                    break;
            }
        }
        // Any other tile clears the standing timer, so the two-second wait on kind 12 starts again
        // next time.
        bs = -1;
        // The value 7 in aP leaves the cell unchanged.
        if (aP != 7) {
            // Operator precedence packs this as (old & 0x70) | aP | ((aO + 1) << 4), so aP fills
            // the low bits and aO + 1 is ORed into bits 4 and up. For example, old 0x10, aP 3, aO
            // 1 gives 0x33.
            int cell = F_4[y * ba + x] & 0x70 | aP | aO + 1 << 4;
            F_4[y * ba + x] = (byte) cell;
        }
    }

    private static void T() {
        if (J_2 != null) {
            aJ = 0;
            for (int k = 0; k < 8; k++) {
                v_2(k);
            }
        }
        B();
        f_6 = null;
        z_3 = false;
        g_6 = null;
        h_6 = null;
        am = 0;
        // The arrays are created together, so checking one of them is enough to know all exist.
        if (x_4 == null) {
            w_4 = new byte[4];
            x_4 = new byte[4];
            y_4 = new byte[4];
            I_2 = new int[4];
            k_6 = new byte[4][8];
            g_8 = new boolean[4];
        }
        for (int k = 0; k < 4; k++) {
            w_4[k] = -1;
            x_4[k] = -1;
            y_4[k] = -1;
            I_2[k] = -1;
            g_8[k] = false;
            for (int m = 0; m < 8; m++) {
                k_6[k][m] = -1;
            }
        }
        if (C_3 == null) {
            C_3 = new int[12];
            f_7 = new byte[12];
            g_7 = new byte[12];
            d_7 = new boolean[12];
            h_7 = new byte[12];
            i_7 = new byte[8];
            j_4 = new byte[8];
        }
        for (int k = 0; k < 12; k++) {
            C_3[k] = -1;
        }
        for (int k = 0; k < 8; k++) {
            i_7[k] = -1;
            j_4[k] = -1;
        }
        aq = 0;
        ar = -1;
        B();
        F();
        M();
        bs = -1;
        bh = 0;
        bj = 0;
        n_5 = null;
        C_2 = false;
        L_3 = false;
        a_33 = null;
        i_6 = null;
    }

    static final byte b_12(int x, int y) {
        // The grid is stored row by row with ba as the row width; no bounds are checked.
        return E_4[x + y * ba];
    }

    // Tile id without the top flag bit.
    private static byte c_10(int x, int y) {
        return (byte) (b_12(x, y) & 0x7f);
    }

    static final void d(int x, int y, byte value) {
        E_4[x + y * ba] = value;
    }
}
