import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class AppTHQblob extends MIDlet implements java.lang.Runnable {

    private static boolean a;
    private static int g = 60;
    private static c a_2;
    private static Display display;
    private static byte[] a_3;
    static AppTHQblob a_4;
    private static Object a_5 = new Object();
    private static int j;
    private static int k;
    private static int[] a_7 = new int[72];
    private static final int[] b = new int[16];
    private static int n;
    private static b[] a_9 = new b[6];
    private static a[] a_10 = new a[1];
    private static boolean c;
    private static boolean[] b_3 = new boolean[3];
    private static byte[] b_4;
    private static int o;
    private static int p;
    private static long a_15;
    private static byte[] d_4;
    private static boolean k_2;
    private static short[][] a_18;
    private static byte[][] h_5;
    private static int u;
    private static int v;
    private static long b_8;
    private static long e_5;
    private static long g_5;
    private static int w;
    private static int y;
    private static int[][] a_21;
    private static int[] j_3;
    private static int A;
    private static char a_24;
    private static int G;
    private static Thread[] a_25;
    private static Image[] b_9;
    private static int K;
    private static volatile int L;
    private static byte[][] i_5;
    private static int[] l_2;
    private static final e a_26;
    private static int M;
    private static int[] m_2;
    private static int[] n_2;
    private static int O;
    private static byte[] k_4;
    private static int bs;

    /**
     * Draws one line of text with inline {..} tags, continuing at 126 when the line is split. When
     * maxLength >= 0 it replaces length for drawing, but fullLength keeps the original so
     * centering still measures the whole text.
     */
    private static final void a(Graphics graphics, int font, String text, int offset, int length, int maxLength,
            int x, int y, int anchor, boolean stripUnderscores, int width) {
        int fullLength = length;
        if (maxLength >= 0) {
            length = maxLength;
        }
        // trim trailing blanks and separators
        char ch;
        for (; length > 0 && ((ch = text.charAt(offset + length - 1)) == ' ' || ch == '\t' || ch == '|'); length--) {}
        // Underscores are dropped except a final one, which becomes '-'. For example "ab_c_"
        // becomes "abc-". Both lengths are then reset to the rebuilt string.
        if (stripUnderscores) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < length; i++) {
                char c1;
                if ((c1 = text.charAt(offset + i)) == '_') {
                    if (i == length - 1) {
                        sb.append('-');
                    }
                } else {
                    sb.append(c1);
                }
            }
            text = sb.toString();
            offset = 0;
            fullLength = length = text.length();
        }
        int end = offset + length;
        int rPos;
        // If the search finds a position at or after offset, drawing stops three characters past
        // it. The call at 126 then draws the remainder with anchor 24 (TOP|RIGHT) at x 0, which
        // 109 shifts to the right edge of width.
        if ((rPos = a(text, 'r', offset, end)) >= offset) {
            end = rPos + 3;
        }
        // The alignment tag found by a_18 overrides the caller's anchor. 'c' sets HCENTER and
        // clears LEFT and RIGHT (0xc). 'l' and 'i' set LEFT and clear HCENTER and RIGHT (9).
        if (a_24 != '\0') {
            if (a_24 == 'c') {
                anchor = (anchor | 1) & ~0xc;
            } else {
                anchor = (anchor | 4) & ~9;
                if (a_24 == 'i') {
                    int tagPos = text.indexOf("{i}", offset);
                    // 'i' indents by one 17-pixel tab width, unless an "{i}" tag sits inside this
                    // segment and does not directly follow another tag.
                    boolean inlineTag = offset < tagPos && tagPos < offset + length
                            && text.charAt(tagPos - 1) != '}';
                    if (!inlineTag) {
                        x += 17;
                    }
                }
            }
        }
        if ((anchor & 1) != 0) {
            // `>>` binds looser than `-`, so this adds half the free space. With width 100 and a
            // measured 40, x grows by 30. The anchor then becomes LEFT because each segment is
            // drawn left to right from the shifted x.
            x += width - a(font, text, offset, fullLength) >> 1;
            anchor = (anchor & ~1) | 4;
        } else if ((anchor & 8) != 0) {
            x += width;
        }
        int pos = offset;
        // Draws the text between tags and skips the tag bodies. A '{' with no '}' before end stops
        // drawing at that tag.
        for (int open = text.indexOf('{', pos); open >= 0 && open < end; open = text.indexOf('{', pos)) {
            x += a(font, graphics, text, pos, open - pos, x, y, anchor);
            if ((pos = text.indexOf('}', pos)) < 0 || pos >= end) {
                pos = end;
                break;
            }
            // a tag ending in 't' advances to the next tab stop
            if (text.charAt(pos - 1) == 't') {
                // Tab stops are every 17 pixels. An x of 20 goes to 34, and an x already on a stop
                // still advances: 34 goes to 51.
                x = (x / 17 + 1) * 17;
            }
            pos++;
        }
        a(font, graphics, text, pos, end - pos, x, y, anchor);
        if (end < offset + length) {
            a(graphics, font, text, end, length + offset - end, maxLength, 0, y, 24, stripUnderscores, width);
        }
    }

    // finds the alignment tag in effect at the given index, scanning back to the last '|'
    private static final void a_18(String text, int index) {
        // index must be below text.length(). The i > 1 check keeps the charAt(i - 2) look-back in
        // range.
        for (int i = index; i >= 0; i--) {
            char ch;
            if ((ch = text.charAt(i)) == '|') {
                a_24 = '\0';
                return;
            }
            char mode;
            if (ch == '}' && i > 1 && text.charAt(i - 2) == '{'
                    && ((mode = text.charAt(i - 1)) == 'l' || mode == 'c' || mode == 'i')) {
                a_24 = mode;
                return;
            }
        }
        a_24 = '\0';
    }

    private static f b_8() {
        return new f(0);
    }

    /**
     * Modes 13 and 16 keep their value in G instead of l_2. k_2 and e_5 must treat the same modes
     * the same way.
     */
    private static int d_4() {
        switch (M) {
            case 13:
                return G;
            case 16:
                return G;
            default:
                return l_2[M];
        }
    }

    private static void k_2(int value) {
        int old = d_4();
        switch (M) {
            case 13:
                G = value;
                break;
            case 16:
                G = value;
                break;
            default:
                n_2(value);
                break;
        }
        // y() runs only when the value actually changes, so setting the same value again has no
        // side effect.
        if (value != old) {
            y();
        }
    }

    private static int e_5() {
        switch (M) {
            case 13:
                return 6;
            case 16:
                return 6;
            default:
                return O;
        }
    }

    public final void run() {
        int threadIndex;
        // Only threads placed in a_25 by m_2 get work. Any other thread returns at once.
        synchronized (a_25) {
            // find the slot this thread was started for
            Thread thread = Thread.currentThread();
            int index = -1;
            for (int i = 0; i < 4; i++) {
                if (a_25[i] == thread) {
                    index = i;
                    break;
                }
            }
            threadIndex = index;
            if (index == -1) {
                return;
            }
        }
        try {
            switch (threadIndex) {
                case 0:
                    // The loop ends when slot 0 no longer holds this thread, for example after
                    // destroyApp clears it.
                    while (!h_5(0)) {
                        long start = e.b();
                        synchronized (a_5) {
                            K++;
                            if (n != 0) {
                                // command type in the top 4 bits, argument in bits 22-27 (63 = none)
                                for (int i = n - 1; i >= 0; i--) {
                                    int arg;
                                    // For example, 0x2FC00000 gives type 2 and argument 63, which
                                    // is read as -1. The shift is signed, so types 8 to 15 come
                                    // out negative and fall to default. A word of 0 marks an empty
                                    // slot, so 0 cannot be queued as a command.
                                    if ((arg = (b[i] & 0xfc00000) >> 22) == 63) {
                                        arg = -1;
                                    }
                                    switch ((b[i] & 0xf0000000) >> 28) {
                                        case 1:
                                            b(i, 1, arg);
                                            break;
                                        case 2:
                                            b(i, 2, arg);
                                            break;
                                        case 3:
                                            b(i, 3, arg);
                                            break;
                                        case 4:
                                            b(i, 1, arg);
                                            b(i, 4, arg);
                                            break;
                                        case 5:
                                            b(i, 2, -1);
                                            b(i, 5, arg);
                                            break;
                                        case 6:
                                            b(i, 3, -1);
                                            b(i, 6, arg);
                                            break;
                                        case 7:
                                            b(i, -1, -1);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                // Types 1 and 4 to 7 are always removed after running. Types 2 and
                                // 3 stay queued and are retried next frame until c(...) returns
                                // true.
                                int count = n;
                                for (int i = 0; i < count; i++) {
                                    switch ((b[i] & 0xf0000000) >> 28) {
                                        case 1:
                                            c(b[i]);
                                            b[i] = 0;
                                            break;
                                        case 2:
                                            if (c(b[i])) {
                                                b[i] = 0;
                                            }
                                            break;
                                        case 3:
                                            if (c(b[i])) {
                                                b[i] = 0;
                                            }
                                            break;
                                        case 4:
                                            f(b[i]);
                                            b[i] = 0;
                                            break;
                                        case 5:
                                            f(b[i]);
                                            b[i] = 0;
                                            break;
                                        case 6:
                                            f(b[i]);
                                            b[i] = 0;
                                            break;
                                        case 7:
                                            i();
                                            b[i] = 0;
                                            break;
                                        default:
                                            break;
                                    }
                                }
                                // drop finished commands and compact the queue
                                int remaining = n;
                                n = 0;
                                for (int i = 0; i < remaining; i++) {
                                    if (b[i] == 0) {
                                        for (int i2 = i + 1; i2 < remaining; i2++) {
                                            b[i2 - 1] = b[i2];
                                        }
                                        b[remaining - 1] = 0;
                                        remaining--;
                                        i--;
                                    } else {
                                        n++;
                                    }
                                }
                            }
                            // Runs once. The break skips layer.c() after w() has been called.
                            for (int i = 0; i < 1; i++) {
                                a layer;
                                if ((layer = a_10[0]) != null && layer.a_9() != null && layer.a_3(false)
                                        && layer.a_7() == -1L) {
                                    w();
                                    break;
                                }
                                if (layer != null && layer.a_3(true)) {
                                    layer.c();
                                }
                            }
                            for (int i = 0; i < 3; i++) {
                                b_3[i] = false;
                            }
                        }
                        // Repaint and sleep happen outside a_5, so the display and lifecycle calls
                        // can take the lock between frames. The sleep is g minus the work time, so
                        // g is the frame period in ms, with a 10 ms floor.
                        int elapsed = (int) (e.b() - start);
                        ((Canvas) a_2).repaint();
                        int delay = max(10, g - elapsed);
                        try {
                            Thread.sleep(delay);
                        } catch (Exception ignored) {}
                    }
                    break;
                case 3:
                    try {
                        Thread.sleep(500L);
                    } catch (Exception ignored) {}
                    p();
                    o();
                    // Each call gets its own new instance from b_8().
                    a(b_8(), 0, 3096400847569026L, 2, 0, 15);
                    a(b_8(), 1, 9007761902600242L, 5, 2, 15);
                    a(b_8(), 2, 3096400847569026L, 5, 2, 15);
                    a(b_8(), 3, 3096400847569026L, 2, 0, 15);
                    a(b_8(), 4, 10696354064629843L, 1, 0, 15);
                    j();
                    k();
                    // Sleeps in steps until 9000 - g_5() drops below 100, then runs k_4(71) under
                    // the game lock.
                    for (int t = 9000 - g_5(); t >= 100; t = 9000 - g_5()) {
                        try {
                            Thread.sleep(t);
                        } catch (Exception ignored) {}
                    }
                    synchronized (a_5) {
                        k_4(71);
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception ignored) {}
        // The slot is cleared only if it still holds this thread, so a thread started into the
        // same slot in the meantime is not cleared.
        synchronized (a_25) {
            if (!h_5(threadIndex)) {
                l_2(threadIndex);
            }
        }
    }

    /**
     * Returns true once the slot no longer holds the calling thread. Worker loops use this as
     * their stop signal.
     */
    private static boolean h_5(int index) {
        boolean result;
        synchronized (a_25) {
            result = a_25[index] != Thread.currentThread();
        }
        return result;
    }

    private static void l_2(int index) {
        synchronized (a_25) {
            a_25[index] = null;
        }
    }

    /**
     * The slot is filled before start(), so run() finds its index. Reversing the order would let
     * the thread find no slot and exit. Priority 1 is Thread.MIN_PRIORITY.
     */
    private static void m_2(int index) {
        Thread thread = new Thread(a_4);
        thread.setPriority(1);
        synchronized (a_25) {
            a_25[index] = thread;
        }
        thread.start();
    }

    protected void destroyApp(boolean unconditional) {
        synchronized (a_5) {
            // Clearing slot 0 ends the frame loop at its next check. Mode 52 skips i() and h().
            a_26.stop();
            l_2(0);
            if (M == 52) {
                return;
            }
            i();
            h();
        }
    }

    protected void startApp() {
        synchronized (a_5) {
            // startApp runs again after each resume. The L check keeps setup to the first call
            // only.
            if (L == 0) {
                L = 2;
                a_4 = this;
                display = Display.getDisplay(this);
                a_2 = new c();
                a_10("/db");
                // build the lookup tables packed in the data resource
                final byte[] data = b_4;
                // Layout of the data: byte 3 holds the table count, and tables start at byte 4.
                // Each table has a column count, one byte width per column, a big-endian 2-byte
                // row count, then the values row by row.
                int off = 4;
                byte tableCount = data[3];
                a_21 = new int[tableCount][];
                j_3 = new int[tableCount];
                for (int t = 0; t < tableCount; t++) {
                    byte columns = b_4[off++];
                    byte[] widths = new byte[columns];
                    for (int col = 0; col < columns; col++) {
                        widths[col] = b_4[off++];
                    }
                    int rows = (b_4[off++] & 0xff) << 8 | b_4[off++] & 0xff;
                    int[] values = new int[rows * columns];
                    int pos = 0;
                    for (int row = 0; row < rows; row++) {
                        for (int col = 0; col < columns; col++) {
                            // big-endian, sign taken from the first byte
                            int val = 0;
                            for (int byteIdx = 0; byteIdx < widths[col]; byteIdx++) {
                                int raw = b_4[off++];
                                if (byteIdx > 0) {
                                    raw &= 0xff;
                                }
                                val = val << 8 | raw;
                            }
                            values[pos++] = val;
                        }
                    }
                    a_21[t] = values;
                    j_3[t] = columns;
                }
                // c(true) runs before the canvas is shown.
                c(true);
                display.setCurrent(a_2);
                b_9 = new Image[3];
                for (int si = 0; si < 3; si++) {
                    b_9[si] = a_15("/splash" + (si + 1) + ".png");
                }
                A();
                // i_5 must hold at least 72 rows by this point, and row 69 needs at least 8 bytes.
                // Only the listed bytes are set; all others keep their current values.
                byte[] row7 = i_5[7];
                row7[0] = 1;
                byte[] row11 = i_5[11];
                row11[0] = 1;
                byte[] row12 = i_5[12];
                row12[0] = -128;
                row12[1] = 16;
                row12[2] = -64;
                row12[3] = 17;
                row12[4] = 28;
                row12[5] = 2;
                row12[6] = 4;
                byte[] row13 = i_5[13];
                row13[0] = -128;
                row13[1] = 4;
                byte[] row14 = i_5[14];
                row14[1] = 4;
                byte[] row15 = i_5[15];
                row15[0] = -128;
                row15[2] = 32;
                row15[3] = 96;
                row15[4] = 4;
                row15[5] = -128;
                row15[6] = 2;
                byte[] row16 = i_5[16];
                row16[0] = -128;
                row16[1] = 4;
                byte[] row17 = i_5[17];
                row17[1] = 4;
                byte[] row18 = i_5[18];
                row18[0] = 1;
                byte[] row20 = i_5[20];
                row20[0] = -128;
                row20[1] = 4;
                row20[5] = 48;
                byte[] row21 = i_5[21];
                row21[1] = 4;
                byte[] row22 = i_5[22];
                row22[1] = 4;
                byte[] row23 = i_5[23];
                row23[0] = 1;
                row23[1] = 4;
                byte[] row24 = i_5[24];
                row24[0] = 1;
                row24[1] = 64;
                byte[] row25 = i_5[25];
                row25[2] = 1;
                byte[] row26 = i_5[26];
                row26[0] = 13;
                row26[1] = 64;
                byte[] row27 = i_5[27];
                row27[0] = 48;
                byte[] row28 = i_5[28];
                row28[0] = 48;
                byte[] row30 = i_5[30];
                row30[0] = -128;
                row30[4] = 2;
                row30[5] = -128;
                row30[6] = 3;
                byte[] row31 = i_5[31];
                row31[0] = 48;
                byte[] row32 = i_5[32];
                row32[0] = -128;
                row32[1] = 4;
                row32[3] = 64;
                row32[4] = 64;
                row32[5] = 1;
                byte[] row33 = i_5[33];
                row33[0] = 48;
                byte[] row35 = i_5[35];
                row35[0] = 1;
                byte[] row37 = i_5[37];
                row37[0] = 1;
                byte[] row38 = i_5[38];
                row38[0] = -128;
                row38[1] = 4;
                row38[3] = 14;
                byte[] row39 = i_5[39];
                row39[0] = -128;
                row39[1] = 4;
                row39[4] = 2;
                row39[6] = 16;
                byte[] row40 = i_5[40];
                row40[1] = 2;
                row40[2] = 8;
                byte[] row41 = i_5[41];
                row41[0] = 48;
                byte[] row42 = i_5[42];
                row42[0] = 1;
                row42[1] = 64;
                byte[] row43 = i_5[43];
                row43[0] = 1;
                row43[1] = 96;
                byte[] row44 = i_5[44];
                row44[0] = 1;
                byte[] row45 = i_5[45];
                row45[0] = 1;
                byte[] row47 = i_5[47];
                row47[0] = 1;
                byte[] row49 = i_5[49];
                row49[0] = 48;
                byte[] row53 = i_5[53];
                row53[0] = 48;
                byte[] row56 = i_5[56];
                row56[0] = 1;
                row56[1] = 4;
                byte[] row57 = i_5[57];
                row57[0] = 1;
                row57[1] = 96;
                byte[] row59 = i_5[59];
                row59[0] = 1;
                byte[] row60 = i_5[60];
                row60[1] = 4;
                byte[] row61 = i_5[61];
                row61[0] = 1;
                byte[] row62 = i_5[62];
                row62[0] = 8;
                row62[1] = 16;
                row62[2] = 16;
                byte[] row64 = i_5[64];
                row64[0] = 1;
                row64[1] = 16;
                byte[] row65 = i_5[65];
                row65[1] = 4;
                row65[2] = 8;
                byte[] row66 = i_5[66];
                row66[0] = 1;
                row66[1] = 4;
                byte[] row67 = i_5[67];
                row67[0] = 1;
                byte[] row68 = i_5[68];
                row68[1] = 4;
                byte[] row69 = i_5[69];
                row69[7] = -64;
                byte[] row70 = i_5[70];
                row70[0] = -128;
                row70[1] = 2;
                byte[] row71 = i_5[71];
                row71[0] = -128;
                row71[1] = 4;
                a(4, false);
            }
        }
    }

    protected void pauseApp() {
        synchronized (a_5) {
            w();
        }
    }

    /**
     * The empty block only waits until whoever holds a_5, such as a running frame, lets go of it.
     */
    static final void u() {
        synchronized (a_5) {
        }
    }

    static final void v() {
        synchronized (a_5) {
            w();
        }
    }
}
