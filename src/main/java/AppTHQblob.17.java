import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class AppTHQblob extends MIDlet implements Runnable {
    private static boolean a;
    private static c a_2;
    private static final int[] b = new int[16];
    private static boolean c;
    private static String a_13;
    private static int[] h_3;
    private static byte[] b_4;
    private static byte[][] d_3;
    private static int s;
    private static short[][] b_6;
    private static long b_8;
    private static int[][] a_21;
    private static int K;
    private static volatile int L;
    private static final e a_26;
    private static int O;
    static final int[] q_3;
    private static int[] z_2;
    private static i[] a_28;
    private static Image a_31;
    private static Graphics b_12;
    private static boolean t_3;
    private static boolean u_3;
    private static int ad;
    private static boolean[] c_9;
    private static boolean w_3;
    private static byte[] i_7;
    private static byte[] j_4;
    private static byte[][] j_5;
    private static byte[] t_4;
    private static byte[] u_4;
    private static int az;
    private static boolean[] e_8;
    private static int[] G_3;
    private static int[] H_3;
    private static int[][] c_10;
    static int aF;
    private static byte[] w_4;
    private static byte[] x_4;
    private static byte[] y_4;
    private static int[] I_2;
    private static byte[][] k_6;
    private static int aJ;
    private static int[] J_2;
    static int[] K_2;
    static int[] L_2;
    static int[] M_2;
    static int[] N_2;
    private static byte[] z_4;
    private static byte[] A_4;
    private static int aM;
    static h a_33;
    static int aO;
    static int aP;
    private static boolean[] i_8;
    private static boolean[] j_7;
    private static volatile int aQ;
    private static volatile int aR;
    private static int aS;
    private static int aT;
    private static int aU;
    private static byte[] B_4;
    private static int[] P_2;
    static int aV;
    private static byte[] C_4;
    private static boolean I_3;
    private static byte[] E_4;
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
    private static int bg;
    private static int bi;
    static int bp;
    private static int bq;
    private static int br;
    private static int bs;
    private static byte[] K_4;
    private static byte[] L_4;
    private static int bt;
    private static byte[] M_3;
    private static byte[] N_3;
    private static byte[] O_3;
    private static byte[] P_3;
    private static byte[] Q_3;
    private static boolean O_4;
    private static boolean P_4;
    private static byte[] R_3;
    private static short[] b_16;
    private static byte[] S_3;
    private static int[] U_2;
    private static byte[] T_3;
    private static byte[] U_3;
    private static int[] Z_2;
    private static int cg;
    private static int cj;

    // Handles the lowest pending request bit in cj; returns true once no requests remain.
    private boolean q_3() {
        int bitIndex = 0;
        // Bits are scanned from bit 0 upward, so a lower bit is always handled before a higher
        // one. If no bit is set, the loop runs all 32 positions and nothing is handled.
        while (bitIndex < 32) {
            int flag = 1 << bitIndex;
            boolean pending = (cj & flag) != 0;
            if (pending) {
                // The bit is cleared before its handler runs, so a handler that fails or breaks
                // early is not retried on the next call.
                cj &= ~flag;
                h_3[1]++;
            }
            if (!pending) {
                bitIndex++;
                continue;
            }
            switch (flag) {
                case 1:
                    b("blobgd");
                    break;
                case 2:
                    {
                        // Load saved game data from the record store
                        String name = "blobgd";
                        try {
                            RecordStore store;
                            if ((store = RecordStore.openRecordStore(name, false)) == null) {
                                a(name);
                                break;
                            }
                            if (store.getNumRecords() == 0) {
                                a(name);
                                break;
                            }
                            // Record 1 is copied into the shared buffer b_4 at offset 0. Any
                            // failure here or during parsing goes to the catch and is handled
                            // through a(name).
                            store.getRecord(1, b_4, 0);
                            byte[] data = b_4;
                            if (name.equals("blobgd")) {
                                // Record layout when w_3 is false is 401 bytes. P_4 is at 0, O_4
                                // at 1 and the packed byte at 2. e_8 is at 3, G_3/H_3 at 19, c_10
                                // at 155, az at 315 and aF at 319. The optional block runs from
                                // 323 to 400. When w_3 is true every offset moves down by one.
                                int pos = 0;
                                if (!w_3) {
                                    P_4 = a(data, pos);
                                    pos++;
                                }
                                O_4 = a(data, pos);
                                pos++;
                                byte packed = data[pos];
                                pos++;
                                b(packed, 1);
                                b(packed, 2);
                                b(packed, 0);
                                for (int k = 0; k < 16; k++) {
                                    // Flags are stored inverted: a stored 0 reads back as true,
                                    // and any other byte as false.
                                    e_8[k] = data[pos++] == 0;
                                }
                                for (int k = 0; k < 17; k++) {
                                    G_3[k] = a_13(data, pos);
                                    pos += 4;
                                    H_3[k] = a_13(data, pos);
                                    pos += 4;
                                }
                                // The inner loop is over j, so c_10 is stored interleaved:
                                // c_10[0][0], c_10[1][0], c_10[0][1], and so on.
                                for (int k = 0; k < 20; k++) {
                                    for (int j = 0; j < 2; j++) {
                                        c_10[j][k] = a_13(data, pos);
                                        pos += 4;
                                    }
                                }
                                az = a_13(data, pos);
                                pos += 4;
                                aF = a_13(data, pos);
                                pos += 4;
                                // The trailing block is read only when the P_4 flag just read is
                                // true. Otherwise that state is reset through K() and O() rather
                                // than read from the record.
                                if (P_4) {
                                    for (int k = 0; k < 16; k++) {
                                        i_8[k] = data[pos++] == 0;
                                        j_7[k] = data[pos++] == 0;
                                    }
                                    for (int k = 0; k < 5; k++) {
                                        B_4[k] = data[pos++];
                                        P_2[k] = a_13(data, pos);
                                        pos += 4;
                                    }
                                    for (int k = 0; k < 17; k++) {
                                        C_4[k] = data[pos++];
                                    }
                                    aS = data[pos++];
                                    aT = data[pos++];
                                    I_3 = data[pos++] == 0;
                                    aU = data[pos++];
                                } else {
                                    K();
                                    O();
                                }
                            }
                            store.closeRecordStore();
                            break;
                        } catch (Exception ex) {
                            a(name);
                            break;
                        }
                    }
                case 4:
                    K();
                    O();
                    break;
                case 8:
                    {
                        // Load the current level
                        int levelIndex = j_5();
                        if (aV == 1) {
                            if (!I_3) {
                                aU = levelIndex;
                            }
                            aS = aQ;
                            aT = aR;
                        }
                        a("/levels", levelIndex, false);
                        // The level is read sequentially from b_4. It starts with width ba and
                        // height bb, then ba*bb tile bytes and ba*bb object bytes, both row by
                        // row. The order of every read below must match the data exactly.
                        ba = b_4[0];
                        bb = b_4[1];
                        int pos = 2;
                        for (int y = 0; y < bb; y++) {
                            for (int x = 0; x < ba; x++) {
                                byte tile;
                                // Tiles with bit 0x40 set add to bi. bi is not reset anywhere in
                                // this method.
                                if (((tile = b_4[pos]) & 0x40) == 64) {
                                    bi++;
                                }
                                a(x, y, tile);
                                F_4[y * ba + x] = 0;
                                pos++;
                            }
                        }
                        aO = 0;
                        aP = 7;
                        for (byte y = 0; y < bb; y++) {
                            for (byte x = 0; x < ba; x++) {
                                byte obj = b_4[pos];
                                // Each cell is cleared first, so object codes whose case does not
                                // store into E_4 leave the cell at 0.
                                E_4[y * ba + x] = 0;
                                if (obj == 90) {
                                    a_33.h(x, y, 0);
                                }
                                // Codes 69..84 record a position in slot 0..15 (code 69 maps to
                                // slot 0). They then reach the default case, which also stores
                                // them in E_4.
                                if (obj >= 69 && obj <= 84) {
                                    int slot = obj - 69;
                                    K_4[slot] = x;
                                    L_4[slot] = y;
                                }
                                switch (obj) {
                                    case 4:
                                    case 5:
                                    case 6:
                                        // Codes 4, 5 and 6 become kinds 2, 3 and 4, and the cell
                                        // is stored as 13 instead of the original code.
                                        a((byte) (obj + 2 - 4), x, y, -1);
                                        obj = 13;
                                        E_4[y * ba + x] = obj;
                                        break;
                                    case 7:
                                        if (d_3(100) <= 70) {
                                            a((byte) 14, x, y, 0);
                                        }
                                        break;
                                    case 16:
                                    case 17:
                                        b((byte) (obj + 9 - 16), x, y, -1);
                                        break;
                                    case 18:
                                    case 19:
                                        b((byte) (obj == 18 ? 11 : 12), x, y, -1);
                                        break;
                                    case 21:
                                    case 22:
                                    case 23:
                                    case 24:
                                    case 25:
                                    case 26:
                                    case 27:
                                    case 28:
                                        // Even offsets from 21 (21, 23, 25, 27) give kind 5 and
                                        // odd offsets give kind 6. The original code stays in E_4.
                                        a((byte) (5 + (obj - 21) % 2), x, y, -1);
                                        E_4[y * ba + x] = obj;
                                        break;
                                    case 85:
                                    case 86:
                                    case 87:
                                    case 88:
                                        t_4[obj - 85]++;
                                        E_4[y * ba + x] = obj;
                                        break;
                                    case 89:
                                        // At most 12 spawn points are kept, and any beyond that
                                        // are ignored.
                                        if (aM != 12) {
                                            z_4[aM] = x;
                                            A_4[aM] = y;
                                            aM++;
                                        }
                                        break;
                                    default:
                                        E_4[y * ba + x] = obj;
                                        break;
                                }
                                pos++;
                            }
                        }
                        bc = b_4[pos++];
                        bd = b_4[pos++];
                        int sectorCount = bc * bd;
                        // be and bf are the cell size of one sector. For example, ba = 40 with bc
                        // = 4 gives be = 10. bc and bd must be non-zero.
                        be = ba / bc;
                        bf = bb / bd;
                        byte count;
                        // This restores the unsigned value of the count byte. For example, 0xC8
                        // gives (0x48) + 128 = 200, so up to 255 entries are possible.
                        if (((count = b_4[pos++]) & 0x80) != 0) {
                            bg = (count & 0x7f) + 128;
                        } else {
                            bg = count;
                        }
                        S_2 = new int[bg];
                        G_4 = new byte[bg];
                        H_4 = new byte[bg];
                        for (int k = 0; k < bg; k++) {
                            byte byte0 = b_4[pos++];
                            byte byte1 = b_4[pos++];
                            byte byte2 = b_4[pos++];
                            byte byte3 = b_4[pos++];
                            // Four bytes are combined big-endian into one int.
                            S_2[k] = byte0 << 24 | byte1 << 16 | byte2 << 8 | byte3;
                            G_4[k] = b_4[pos++];
                            H_4[k] = b_4[pos++];
                        }
                        m_6 = new byte[sectorCount][];
                        for (int k = 0; k < sectorCount; k++) {
                            // Sector lengths are signed bytes, so one sector holds at most 127
                            // entries.
                            byte length = b_4[pos++];
                            m_6[k] = new byte[length];
                            for (int j = 0; j < length; j++) {
                                m_6[k][j] = b_4[pos++];
                            }
                        }
                        bt = b_4[pos++];
                        for (int k = 0; k < bt; k++) {
                            N_3[k] = b_4[pos++];
                            P_3[k] = b_4[pos++];
                            O_3[k] = b_4[pos++];
                            Q_3[k] = b_4[pos++];
                            M_3[k] = b_4[pos++];
                            if (M_3[k] >= 29 && M_3[k] <= 32) {
                                u_4[M_3[k] - 29]++;
                            }
                        }
                        if (R_3 == null) {
                            // The buffer is allocated once at 4900 bytes and indexed by y*ba+x, so
                            // a level may have at most 4900 cells, for example 70 by 70.
                            R_3 = new byte[4900];
                        }
                        // Precompute the corner and edge shape of each tile
                        for (int y = 0; y < bb; y++) {
                            for (int x = 0; x < ba; x++) {
                                // Masking with 0xdf ignores bit 0x20 of the tile when comparing it
                                // with its neighbours.
                                int tile = a_21(x, y) & 0xdf;
                                // Corners are tried in a fixed order: top-left, top-right,
                                // bottom-right, then bottom-left. The first neighbour for which
                                // a_28 is false wins, and 0 means none.
                                int corner = !a_28(x - 1, y - 1, tile, false, false) ? 1
                                        : !a_28(x + 1, y - 1, tile, false, false) ? 2
                                        : !a_28(x + 1, y + 1, tile, false, false) ? 3
                                        : !a_28(x - 1, y + 1, tile, false, false) ? 4 : 0;
                                // The corner goes in the high nibble. For example, corner 2 with a
                                // c(...) result of 5 gives 0x25 = 37.
                                int shape = (corner << 4) + c(x, y, tile, false, false);
                                R_3[y * ba + x] = (byte) shape;
                            }
                        }
                        byte pairCount = b_4[pos++];
                        for (int k = 0; k < pairCount; k++) {
                            i_7[k] = b_4[pos++];
                            j_4[k] = b_4[pos++];
                        }
                        byte scriptLength = b_4[pos++];
                        // The script length is a signed byte, so a script spans at most 127 bytes.
                        // Unknown commands consume only their command byte.
                        int scriptEnd = pos + scriptLength;
                        while (pos < scriptEnd) {
                            byte command = b_4[pos++];
                            // Commands 19 to 22 are handled here and 23 to 25 in the second
                            // switch. The labels do not overlap, so each command is parsed exactly
                            // once.
                            switch (command) {
                                case 19:
                                    pos++;
                                    break;
                                case 20:
                                    {
                                        int time = b_4[pos++] * 1000;
                                        byte value = b_4[pos++];
                                        pos++;
                                        bp = time;
                                        br = value;
                                        int current = j_5();
                                        b(b_6(8, current, 0) * 10000, false);
                                        bq = b_6(8, current, 1) * 1000;
                                        L();
                                        break;
                                    }
                                case 21:
                                    {
                                        // Slots are 1-based in the data and are converted to
                                        // 0-based here.
                                        int slot = b_4[pos++] - 1;
                                        int first = b_4[pos++] - 1;
                                        byte second = b_4[pos++];
                                        byte third = b_4[pos++];
                                        int time = b_4[pos++] * 1000;
                                        pos++;
                                        byte[] route = new byte[8];
                                        for (int k = 0; k < 8; k++) {
                                            route[k] = b_4[pos++];
                                        }
                                        w_4[slot] = (byte) first;
                                        x_4[slot] = second;
                                        y_4[slot] = third;
                                        I_2[slot] = time;
                                        k_6[slot] = route;
                                        break;
                                    }
                                case 22:
                                    {
                                        byte id = b_4[pos++];
                                        byte[] targets = new byte[8];
                                        for (int k = 0; k < 8; k++) {
                                            byte target;
                                            if ((target = b_4[pos++]) >= 0) {
                                                // A target t of 0 or more maps to t + 68, so target
                                                // 1 is code 69, the first of the 69..84 position
                                                // slots. A negative value means no target.
                                                targets[k] = (byte) (target + 69 - 1);
                                            } else {
                                                targets[k] = -1;
                                            }
                                        }
                                        // Values are signed bytes scaled by 1000 or 100. For
                                        // example, 127 gives at most 127000.
                                        int param1 = b_4[pos++] * 1000;
                                        int param2 = b_4[pos++] * 100;
                                        int param3 = b_4[pos++] * 1000;
                                        byte value1 = b_4[pos++];
                                        byte value2 = b_4[pos++];
                                        byte value3 = b_4[pos++];
                                        pos++;
                                        a(0, id, param1, param2, param3, value1, value2, value3, b_4[pos++], targets,
                                                -1, -1, -1, -1, -1);
                                        break;
                                    }
                                default:
                                    break;
                            }
                            switch (command) {
                                case 23:
                                    {
                                        byte id = b_4[pos++];
                                        // Kind 1 in the data maps to 29, which matches the 29..32
                                        // range counted in u_4 above.
                                        int kind = 29 + b_4[pos++] - 1;
                                        int param1 = b_4[pos++] * 1000;
                                        int param2 = b_4[pos++] * 100;
                                        int param3 = b_4[pos++] * 1000;
                                        byte value1 = b_4[pos++];
                                        byte value2 = b_4[pos++];
                                        byte value3 = b_4[pos++];
                                        pos++;
                                        a(1, id, param1, param2, param3, value1, value2, value3, b_4[pos++], null,
                                                kind, -1, -1, -1, -1);
                                        break;
                                    }
                                case 24:
                                    {
                                        byte id = b_4[pos++];
                                        byte targetX = b_4[pos++];
                                        byte targetY = b_4[pos++];
                                        int param1 = b_4[pos++] * 1000;
                                        int param2 = b_4[pos++] * 100;
                                        int param3 = b_4[pos++] * 1000;
                                        byte value1 = b_4[pos++];
                                        byte value2 = b_4[pos++];
                                        byte value3 = b_4[pos++];
                                        pos++;
                                        a(2, id, param1, param2, param3, value1, value2, value3, b_4[pos++], null,
                                                -1, targetX, targetY, -1, -1);
                                        break;
                                    }
                                case 25:
                                    {
                                        byte id = b_4[pos++];
                                        // Kind 1 maps to 85, which matches the 85..88 codes
                                        // counted in t_4.
                                        int kind = 85 + b_4[pos++] - 1;
                                        byte amount = b_4[pos++];
                                        pos++;
                                        int param1 = b_4[pos++] * 1000;
                                        int param2 = b_4[pos++] * 100;
                                        int param3 = b_4[pos++] * 1000;
                                        byte value1 = b_4[pos++];
                                        byte value2 = b_4[pos++];
                                        byte value3 = b_4[pos++];
                                        pos++;
                                        a(3, id, param1, param2, param3, value1, value2, value3, b_4[pos++], null,
                                                -1, -1, -1, kind, amount);
                                        break;
                                    }
                                default:
                                    break;
                            }
                        }
                        if (a_31 == null) {
                            // The 192 by 224 image and its flag array are created only on the
                            // first level load and then reused.
                            c_9 = new boolean[168];
                            b_12 = (a_31 = Image.createImage(192, 224)).getGraphics();
                            u_3 = true;
                            t_3 = true;
                        }
                        if (J_2 == null) {
                            J_2 = new int[8];
                            K_2 = new int[8];
                            L_2 = new int[8];
                            M_2 = new int[8];
                            N_2 = new int[8];
                        }
                        // Every slot of J_2 is set to -1 on every load, even though the arrays are
                        // allocated only once.
                        for (int k = 0; k < 8; k++) {
                            J_2[k] = -1;
                        }
                        aJ = 0;
                        // Four distinct spawn points are used only when at least four were found.
                        // With fewer, none are placed.
                        if (aM >= 4) {
                            for (int k = 0; k < 4; k++) {
                                // Pick a random spawn point that has not been used yet
                                int pick;
                                // Used points are marked with x = -1, which no real column can
                                // hold. With aM >= 4 there is always an unused point left, so the
                                // retry ends.
                                for (pick = d_3(aM); z_4[pick] == -1; pick = d_3(aM)) {}
                                a((byte) 13, z_4[pick], A_4[pick], k);
                                z_4[pick] = -1;
                            }
                        }
                        b_8 = 0L;
                        s();
                        if (b_16 == null) {
                            b_16 = new short[15];
                            S_3 = new byte[15];
                            U_2 = new int[15];
                        }
                        break;
                    }
                // Resets the state, clears both flags, and then writes "blobgd" through b.
                case 16:
                    K();
                    O();
                    P_4 = false;
                    O_4 = false;
                    b("blobgd");
                    break;
                default:
                    break;
            }
            // Only one request is handled per call. Leaving the loop here makes the caller call
            // again for the next bit, and it can only see that all requests are done through the
            // return value below.
            break;
        }
        if (cj == 0) {
            return true;
        }
        return false;
    }

    /**
     * Allocates the three 32-entry arrays once and resets all 32 entries.
     */
    private static void ad() {
        if (Z_2 == null) {
            T_3 = new byte[32];
            U_3 = new byte[32];
            Z_2 = new int[32];
        }
        cg = 0;
        for (int k = 0; k < 32; k++) {
            z_2(k);
            // Start times are staggered by 500 per entry. Entry 31 starts 15500 after entry 0.
            Z_2[k] = a_26.l() + k * 500;
        }
        a = false;
        e(1000);
        a_2(6, 63, 0, 1000);
    }
}
