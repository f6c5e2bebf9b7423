import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class AppTHQblob extends MIDlet implements Runnable {

    private static boolean a;
    private static int g = 60;
    static AppTHQblob a_4;
    private static int j;
    private static int l;
    private static final int[] b = new int[16];
    private static int n;
    protected static final Object[] a_8 = new Object[6];
    private static boolean c;
    private static int[] d = {3, 3, 3};
    private static int p;
    private static int q;
    private static boolean f_3;
    private static int r;
    private static boolean j_2;
    private static int s;
    private static int t;
    private static byte[][] f_4;
    private static short[][] b_6;
    private static byte[][] g_4;
    private static short[][] c_5;
    private static Font[] a_19;
    private static char[] a_20;
    private static String b_7;
    private static long c_6;
    private static long d_5;
    private static int w;
    private static int x;
    private static int y;
    private static int[][] a_21;
    private static int[] j_3;
    private static int z;
    private static String c_7;
    private static int A;
    private static String d_6;
    private static int B;
    private static int C;
    private static int D;
    private static int E;
    private static final f[] a_22;
    private static short[] a_23;
    private static char a_24;
    private static Image[] b_9;
    private static byte[][] i_5;
    private static int[] l_2;
    private static int M;
    private static int[] m_2;
    private static int[] n_2;
    private static int O;
    private static boolean m_3;
    private static boolean n_3;
    private static f a_27;
    private static int S;
    private static boolean p_2;
    private static boolean q_2;
    private static boolean r_2;
    private static int U;
    private static int[] o_3;
    private static int[] p_3;
    static final int[][] b_10;
    private static byte[] e_6;
    private static i[] a_28;
    private static byte a_29;
    private static int Z;
    private static int aa;
    static i a_30;
    private static i b_11;
    static i c_8;
    private static Graphics b_12;
    private static int ab;
    private static int ac;
    private static boolean t_3;
    static int af;
    private static boolean[] c_9;
    private static StringBuffer a_32;
    private static int aj;
    private static int ak;
    private static boolean w_3;
    private static String e_7;
    private static boolean y_3;
    private static int al;
    private static boolean z_3;
    private static boolean A_3;
    private static boolean B_3;
    private static String f_6;
    private static int am;
    private static int an;
    private static String g_6;
    private static String h_6;
    private static int ao;
    private static String i_6;
    private static boolean C_2;
    private static boolean[] d_7;
    private static int ar;
    private static byte[] i_7;
    private static byte[] l_4;
    private static byte[] m_4;
    private static byte[] n_4;
    private static boolean[] f_8;
    static h a_33;
    static int aO;
    static int aP;
    private static boolean[] i_8;
    private static boolean[] j_7;
    private static volatile int aQ;
    private static volatile int aR;
    private static int aS;
    private static int aT;
    static int aV;
    private static boolean I_3;
    private static int aY;
    private static byte[] D_4;
    static int ba;
    static int bb;
    static boolean J_4;
    private static int bs;
    private static int bD;
    static e b_15;
    private static boolean S_4;

    // Evaluates a numbered condition; ids above 127 return the negated result.
    private static final boolean m_3(int conditionId) {
        // Unknown ids, 0 included, fall through to the default and yield true. Bit 7 only selects
        // negation, so id 129 is the negation of id 1.
        boolean result = true;
        switch(conditionId & 0x7f) {
            case 1:
                result = A_3;
                break;
            case 2:
                result = J_4;
                break;
            case 3:
                result = f.r();
                break;
            case 4:
                result = !A_3 && f.r();
                break;
            case 5:
                result = !J_4 && aV == 1;
                break;
            case 6:
                result = aV == 0;
                break;
            case 7:
                result = aQ == 3 && aR == 3;
                break;
            case 8:
                result = I_3;
                break;
            case 9:
                result = aT == 0 && aS == 0;
                break;
            case 10:
                result = aV == 1 && aT == 0;
                break;
            case 11:
                // The bound is checked before D_4 is read, so aY of 10 gives false instead of
                // reading index 11.
                result = aY + 1 < 11 && D_4[aY + 1] != -1;
                break;
            case 12: {
                result = false;

                for(int k = 0; k < 16; ++k) {
                    if (f_8[k]) {
                        result = true;
                        break;
                    }
                }
                break;
            }
            case 13:
                result = w_3;
                break;
            case 14:
                result = S_4;
                break;
            case 15:
                result = y_3;
                break;
            case 16:
                result = !w_3 && n_4();
                break;
            case 17:
                result = aV == 2;
                break;
            case 18:
                result = n_4();
                break;
            case 19: {
                String options;
                if ((options = a_4.getAppProperty("Multi-Language-Options")) == null) {
                    d_6 = "en,de,es,fr,it";
                } else {
                    options = options.trim();
                    int count = b_7(options);
                    StringBuffer buffer = new StringBuffer();

                    for(int k = 0; k < count; ++k) {
                        String code = a(options, k, ',');
                        // Only codes in the fixed list are kept, in the order the property gives
                        // them.
                        if (a("en,de,es,fr,it", code) != -1) {
                            if (buffer.length() != 0) {
                                buffer.append(",");
                            }

                            buffer.append(code);
                        }
                    }

                    d_6 = buffer.toString();
                }

                z = b_7(d_6);
                A = -1;
                // With a single language there is nothing to choose, so it is set directly and
                // false is returned.
                if (z == 1) {
                    j_2(0);
                    result = false;
                } else if (A >= 0 && A < z) {
                    j_2(A);
                    result = false;
                } else {
                    t();
                    if (A == -1) {
                        j_2(0);
                    }

                    result = true;
                }
                break;
            }
            case 20:
                // Flags are read at every fourth index, aQ * 4.
                result = aV == 2 ? j_7[aQ << 2] : i_8[aQ << 2];
                break;
            case 21:
                result = p_3(aR);
                break;
            default:
                break;
        }

        if (conditionId > 127) {
            if (!result) {
                return true;
            }

            return false;
        }

        return result;
    }

    private static void x() {
        if (a_27 != null) {
            int value = a_27.n();
            if (U != value) {
                // The rules in slots 0 and 5 are dropped before the new value takes effect.
                q_2(m_2[0]);
                q_2(m_2[5]);
                // -128 means no value, so the rules are rebuilt from their conditions instead.
                if (value != -128) {
                    U = value;
                    p_2(value);
                } else {
                    U = -128;
                    y();
                }

                d(true);
            }
        }
    }

    // Rebuilds the rules of the current map when any of them changed state.
    static final void y() {
        if (!r_2) {
            byte[] mask = i_5[M];
            boolean changed = false;
            outer:

            for(int byteIndex = 0; byteIndex < 9; ++byteIndex) {
                byte bits = mask[byteIndex];
                int rule = byteIndex << 3;

                for(int bit = 0; bit < 8; ++bit) {
                    if ((bits & 1 << bit) != 0) {
                        // The first enabled rule whose condition disagrees with its current state
                        // triggers a full rebuild, so the remaining rules need not be checked.
                        if (m_3(q(rule) & 0xff)) {
                            if (!n_3(rule)) {
                                changed = true;
                                break outer;
                            }
                        } else if (n_3(rule)) {
                            changed = true;
                            break outer;
                        }
                    }

                    ++rule;
                }
            }

            if (changed) {
                // The order matters: clear every slot, reapply each rule whose condition holds,
                // then redraw.
                A();
                z();
                d(true);
            }
        }
    }

    // Looks up the condition of a rule on the current map.
    private static final int q(int rule) {
        // The key packs the map into the low 16 bits and the rule above them. For example, map 5
        // and rule 3 give 5 | 3 << 16 = 196613. Map numbers of 65536 or more would run into the
        // rule bits.
        int key = M | rule << 16;
        int rows = a_21[4].length / j_3[4];

        for(int row = 0; row < rows; ++row) {
            if (b_6(4, row, 0) == key) {
                return b_6(4, row, 1);
            }
        }

        // A rule with no row gets condition 0, which m_3 sends to the default case, so the rule
        // always holds.
        return 0;
    }

    private static final void z() {
        byte[] mask = i_5[M];

        for(int byteIndex = 0; byteIndex < 9; ++byteIndex) {
            byte bits = mask[byteIndex];
            int rule = byteIndex << 3;

            for(int bit = 0; bit < 8; ++bit) {
                if ((bits & 1 << bit) != 0 && m_3(q(rule) & 0xff)) {
                    p_2(rule);
                }

                ++rule;
            }
        }

        int limit;
        // This keeps a positive l_2 entry below O. For example, with O of 3 a value of 5 is
        // clamped to 2.
        if ((limit = l_2[M]) > 0 && limit > O - 1) {
            l_2[M] = O - 1;
        }

        // Resetting U makes x treat the current value as a change and apply it again.
        U = -128;
        x();
    }

    private static void p_2(int rule) {
        int slot;
        // Slot 2 rules pile up in n_2, with O as their count. Every other slot holds a single
        // rule, and a new one replaces the old.
        if ((slot = b_6(1, rule, 0)) == 2) {
            n_2[O++] = rule;
            return;
        }

        m_2[slot] = rule;
    }

    private static void q_2(int rule) {
        // -128 marks an empty slot.
        if (rule == -128) {
            return;
        }

        int slot;
        if ((slot = b_6(1, rule, 0)) == 2) {
            for(int k = 0; k < O; ++k) {
                if (n_2[k] == rule) {
                    // Shifting left keeps the first O entries of n_2 contiguous.
                    System.arraycopy(n_2, k + 1, n_2, k, n_2.length - (k + 1));
                    --O;
                    return;
                }
            }

            return;
        }

        m_2[slot] = -128;
    }

    private static final boolean n_3(int rule) {
        int slot;
        if ((slot = b_6(1, rule, 0)) == 2) {
            boolean found = false;

            for(int k = 0; k < O; ++k) {
                if (n_2[k] == rule) {
                    found = true;
                    break;
                }
            }

            if (!found) {
                return true;
            }

            return false;
        }

        return m_2[slot] == rule;
    }

    private static final void A() {
        O = 0;

        for(int k = 0; k < m_2.length; ++k) {
            m_2[k] = -128;
        }

    }

    private static int r(int value) {
        // This converts to sixteenths of a tile, so 49152 gives 16. The shift value << 4 overflows
        // for magnitudes beyond 134217727.
        return (value << 4) / 49152;
    }

    // Objects are referenced from tiles by negative bytes.
    static final i a(byte index) {
        // For example, byte -1 gives slot 0.
        return a_28[-(index + 1)];
    }

    private static void B() {
        while(b_11 != null) {
            b_11.ar();
        }

        a_28 = null;
        Z = 0;
        aa = 0;
        b_11 = null;
        c_8 = null;
        a_30 = null;
    }

    static final void a(i object) {
        // When all 127 slots are in use, a new object that is not type 14 evicts the first type 14
        // object in the list. If no slot frees up, the object is neither stored nor linked.
        if (Z >= 127 && object.j != 14) {
            for(i node = b_11; node != null; node = node.b()) {
                if (node.j == 14) {
                    node.ar();
                    break;
                }
            }
        }

        boolean added = false;
        if (Z < 127) {
            // This scans round-robin for a free slot, starting from the last one used and wrapping
            // at 127. It only ends because Z below 127 guarantees a null slot.
            while(a_28[a_29] != null) {
                if (++a_29 == 127) {
                    a_29 = 0;
                }
            }

            a_28[a_29] = object;
            // The slot is stored negated and offset by one, so slot 0 becomes -1 and slot 126
            // becomes -127. Negative tile bytes refer to objects, and non-negative ones are plain
            // tile data.
            object.f_3 = (byte)(-(a_29 + 1));
            ++Z;
            c(object);
            added = true;
        }

        // New objects go right after c_8 when it is set, otherwise at the head of the list.
        if (added) {
            if (c_8 != null) {
                a(object, c_8, c_8.b());
            } else {
                a(object, (i)null, b_11);
            }

            object.af = true;
        }
    }

    static final void b(i object) {
        if (object.w()) {
            if (object == c_8) {
                c_8 = object.a();
            }

            --aa;
        }

        a(object, object.h_2, object.i);
        // f_3 holds -(slot + 1), so this frees the object's slot.
        a_28[-(object.f_3 + 1)] = null;
        --Z;
        if (object == b_11) {
            b_11 = object.b();
        }

        i.a(object.a(), object.b());
        object.af = false;
        object.e = null;
        object.f = null;
        if (a_30 == object) {
            // Removing the current target makes a new one be picked.
            C();
        }
    }

    private static void a(i object, i previous, i next) {
        i.a(previous, object);
        i.a(object, next);
        if (previous == null) {
            b_11 = object;
        }
    }

    static final void a(i object, long position) {
        // The position packs x into the high 32 bits and y into the low 32.
        int tileX = t((int)(position >> 32));
        int tileY = t((int)position);
        // The tile chain is only touched when the tile actually changes.
        if (object.h_2 != tileX || object.i != tileY) {
            a(object, tileX, tileY);
            c(object);
        }
    }

    private static final void c(i object) {
        byte tileX = object.h_2;
        byte tileY = object.i;
        byte under = 0;
        if (tileX >= 0 && tileX < ba && tileY >= 0 && tileY < bb) {
            // The object takes over the tile. Whatever was there, a tile byte or another object's
            // id, is kept in g, and the object's own id is written in its place. Off-map positions
            // keep 0 underneath.
            under = e_6[tileY * ba + tileX];
        }

        object.g = under;
        c(tileX, tileY, object.f_3);
    }

    private static final void a(i object, int tileX, int tileY) {
        i node = a_20(tileX, tileY);

        i previous;
        // This finds the object's predecessor at this tile. If the object is on top, the saved
        // byte goes back into the tile; otherwise the predecessor inherits it, so the chain stays
        // unbroken.
        for(previous = null; node != object && node != null; node = node.c()) {
            previous = node;
        }

        if (previous == null) {
            c(tileX, tileY, object.g);
        } else {
            previous.g = object.g;
        }

        object.g = 0;
    }

    // Fixed-point center of a tile.
    static final int s(int tile) {
        // Tiles are 49152 fixed-point units wide. For example, tile 2 has its center at 2 * 49152
        // + 24576 = 122880.
        return tile * 49152 + 24576;
    }

    static final long c_5(int tileX, int tileY) {
        return a_8(s(tileX), s(tileY));
    }

    // Converts a fixed-point coordinate to a tile index.
    static final int t(int pos) {
        // Division truncates toward zero, so a negative position is shifted one tile down first.
        // For example, -1 maps to tile -1 rather than 0.
        return pos < 0 ? (pos - 49152) / 49152 : pos / 49152;
    }

    static final boolean a_19(long position) {
        return d_5(t((int)(position >> 32)), t((int)position));
    }

    private static boolean d_5(int tileX, int tileY) {
        return tileX >= 0 && tileX < ba && tileY >= 0 && tileY < bb;
    }

    private static void a(int tileX, int tileY, byte value) {
        i node;
        if ((node = a_20(tileX, tileY)) != null) {
            byte below;
            // With objects stacked on the tile, the real tile byte is held by the last object in
            // the chain, so the write goes there and not into e_6.
            while((below = node.g) < 0) {
                node = a(below);
            }

            node.g = value;
        } else {
            e_6[tileY * ba + tileX] = value;
        }

        c_6(tileX, tileY);
    }

    static final void b(int tileX, int tileY, byte value) {
        // Bit 0x20 of the current tile is carried over into whatever value is written.
        a(tileX, tileY, (byte)(value | a_21(tileX, tileY) & 0x20));
    }

    static final i a_20(int tileX, int tileY) {
        if (!d_5(tileX, tileY)) {
            return null;
        }

        byte value;
        return (value = e_6[tileY * ba + tileX]) < 0 ? a(value) : null;
    }

    private static int i(int tileX, int tileY) {
        byte value;
        return ((value = a_21(tileX, tileY)) & 0x40) == 64 ? value & 0x38 : -1;
    }

    private static int j(int tileX, int tileY) {
        return a_21(tileX, tileY) & 0xdf;
    }

    static final boolean e_6(int tileX, int tileY) {
        int bits = j(tileX, tileY);
        byte attribute = bits == 0 ? (byte)0 : b_12(tileX, tileY);
        return i_7(bits, attribute);
    }

    static final byte a_21(int tileX, int tileY) {
        if (tileX >= 0 && tileX < ba && tileY >= 0 && tileY < bb) {
            byte value;
            // Objects answer for the tile they stand on. Off-map tiles read as 0.
            return (value = e_6[tileY * ba + tileX]) < 0 ? a(value).a_2() : value;
        } else {
            return 0;
        }
    }

    private static final void c(int tileX, int tileY, byte value) {
        e_6[tileY * ba + tileX] = value;
    }

    private static void a(byte type, int x, int y, int owner) {
        new g(a_4, type, owner, x, y);
    }

    private static void b(byte type, int x, int y, int owner) {
        i object = new h(type, owner);
        ++aa;
        object.k(x, y);
        c_8 = object;
    }

    // Picks the closest active object within range of a_33.
    private static void C() {
        // When aP is 8, no target is chosen.
        if (aP == 8) {
            a_30 = null;
        } else {
            i node = b_11;
            // Coordinates are scaled down by 64, so a tile is 768 units wide.
            int originX = (int)(a_33.q >> 32) >> 6;
            int originY = (int)a_33.q >> 6;
            int bestDistance = 0;
            boolean first = true;
            i best = null;

            // At most aa steps are taken from the head of the list.
            for(int k = 0; k < aa; ++k) {
                if (node != null) {
                    if (node.w() && aO >= node.p()) {
                        int dx = originX - ((int)(node.q >> 32) >> 6);
                        int dy = originY - ((int)node.q >> 6);
                        int distance = dx * dx + dy * dy;
                        // Candidates must lie more than 320 and less than about 3505 units away,
                        // roughly 0.42 to 4.56 tiles. The comparison uses squared distances.
                        if ((distance < bestDistance || first) && distance > 102400 && distance < 12288000) {
                            first = false;
                            bestDistance = distance;
                            best = node;
                        }
                    }

                    node = node.b();
                }
            }

            a_30 = best;
        }
    }

    static final Graphics a_22() {
        return b_12;
    }

    // Marks a visible tile for redraw.
    static final void c_6(int tileX, int tileY) {
        if (c_9 != null) {
            if (f_6(tileX, tileY)) {
                return;
            }

            // The redraw flags form a 12 by 14 grid indexed by tile position modulo its size, so
            // each visible tile has its own flag. Tiles outside the view starting at ab, ac are
            // ignored.
            c_9[tileY % 14 * 12 + tileX % 12] = true;
            t_3 = true;
        }
    }

    private static void a(int fromType, int toType, int centerX, int centerY, int radius) {
        // Tiles up to twice the radius away are marked for redraw if they hold either type. Only
        // tiles strictly within the radius are converted, and each conversion passes 10 or -10 to
        // c.
        int reach = radius << 1;

        for(int dy = -reach; dy <= reach; ++dy) {
            for(int dx = -reach; dx <= reach; ++dx) {
                int tileY = centerY + dy;
                int tileX = centerX + dx;
                byte value = a_21(tileX, tileY);
                int bits = value & 0xdf;
                if (bits == toType || bits == fromType) {
                    c_9[tileY % 14 * 12 + tileX % 12] = true;
                }

                if (tileY >= 0 && tileY < bb && tileX >= 0 && tileX < ba && dy > -radius && dy < radius && dx > -radius && dx < radius && bits == fromType) {
                    a(tileX, tileY, (byte)(toType | value & 0x20));
                    c(fromType == 10 ? 10 : -10, false);
                }
            }
        }

        t_3 = true;
    }

    private static final boolean f_6(int tileX, int tileY) {
        return tileY < ac || tileX < ab || tileY >= ac + 14 || tileX >= ab + 12;
    }

    private static void c(String text) {
        a_32.setLength(0);
        if (text != null) {
            a_32.append(text);
        }
    }

    static int a(boolean shift) {
        int flags = 0;
        if (c_7(true)) {
            flags = 1;
        }

        if (b_9(true)) {
            flags |= 4;
        }

        if (d_6(true)) {
            flags |= 8;
        }

        if (e(true)) {
            flags |= 2;
        }

        return flags;
    }

    private static boolean b_9(boolean shift) {
        // Key codes 55 and 57 count only when shift is true, while 56 always counts.
        return g_4(6) || shift && f_4(55) || f_4(56) || shift && f_4(57);
    }

    private static boolean c_7(boolean shift) {
        return g_4(1) || shift && f_4(49) || f_4(50) || shift && f_4(51);
    }

    private static boolean d_6(boolean shift) {
        return g_4(2) || shift && f_4(49) || f_4(52) || shift && f_4(55);
    }

    private static boolean e(boolean shift) {
        return g_4(5) || shift && f_4(51) || f_4(54) || shift && f_4(57);
    }

    static boolean l_4() {
        return g_4(8) || f_4(53);
    }

    private static int h_6() {
        if (c_7(false)) {
            return 1;
        } else if (b_9(false)) {
            return 4;
        } else if (d_6(false)) {
            return 8;
        } else if (e(false)) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Game action 8 is FIRE in MIDP, and 53 is the key code for '5'.
     */
    private static boolean o_3(int keyCode) {
        return getGameAction(keyCode) == 8 || keyCode == 53;
    }

    private static void D() {
        if (ak != 0) {
            e(0);
        }

        a(0, 100, 1000);
        ak = 0;
    }

    private static void E() {
        a(aj, 100, 1000);
    }

    private static String b_10() {
        return getString(99 + al);
    }

    static final void a(boolean modal, int textId, boolean locked) {
        a(false, getString(textId), locked);
    }

    private static void a(boolean modal, String text, boolean locked) {
        // A dialog that is shown and locked stays up; any other is replaced.
        if (!z_3 || !B_3) {
            z_3 = true;
            B_3 = locked;
            A_3 = modal;
            f_6 = text;
            am = bD;
        }
    }

    static final void d_7(int textId, int priority) {
        b(getString(textId), priority);
    }

    private static void b(String message, int priority) {
        // A message shown less than 2500 ms ago is not replaced unless the new one shares its
        // first five characters; otherwise the new one waits in h_6. A message shorter than five
        // characters throws here.
        if (m_4() && !g_6.startsWith(message.substring(0, 5))) {
            // A waiting message is overwritten only when priority is zero or more.
            if (h_6 == null || 0 <= priority) {
                h_6 = message;
            }
        } else {
            g_6 = message;
            an = b_15.l();
        }
    }

    private static boolean m_4() {
        return g_6 != null && an + 2500 > b_15.l();
    }

    private static String a_23(int textId, int value) {
        String text = String.valueOf(value);
        c(getString(textId));
        a(a_32, 0, text);
        return a_32.toString();
    }

    static final void b(int millis, boolean add) {
        if (add) {
            ao += millis;
        } else {
            ao = millis;
        }

        // The time never drops below zero. Text 153 is shown once, the first time the time falls
        // under 60000 ms.
        if ((ao = max(ao, 0)) < 60000 && !C_2) {
            d_7(153, 3);
            C_2 = true;
        }

        if (!J_4 && ao <= 0) {
            S();
            J_4 = false;
        }

        i_6 = b_11(ao);
    }

    private static String b_11(int millis) {
        int minutes = millis / 60000;
        String minuteText = String.valueOf(minutes);
        int seconds = (millis - minutes * 60000) / 1000;
        String secondText = String.valueOf(seconds);
        // For example, 125000 ms gives 2 minutes and 5 seconds, shown as "05". The padded text is
        // copied out with toString before c resets the shared buffer a_32.
        if (seconds < 10) {
            c("0");
            a_32.append(seconds);
            secondText = a_32.toString();
        }

        // Placeholder 0 receives the minutes and placeholder 1 the seconds.
        c(getString(231));
        a(a_32, 0, minuteText);
        a(a_32, 1, secondText);
        return a_32.toString();
    }

    static final void a_24(int attribute, int value, boolean flag, int extra) {
        e_7(true);

        for(int tileX = 0; tileX < ba; ++tileX) {
            for(int tileY = 0; tileY < bb; ++tileY) {
                // Only the first tile with the attribute, scanned column by column, is changed.
                if (b_12(tileX, tileY) == attribute) {
                    a(tileX, tileY, value, true, -1);
                    return;
                }
            }
        }

    }
}
