import java.io.DataInputStream;
import javax.microedition.lcdui.Font;
import javax.microedition.midlet.MIDlet;

public class AppTHQblob extends MIDlet implements Runnable {
    private static boolean a;
    private static byte[] a_3;
    private static int h_2;
    private static Object a_5 = new Object();
    private static int k;
    private static int l;
    private static int m;
    private static final int[] b = new int[16];
    private static a[] a_10 = new a[1];
    private static boolean[] a_11 = {true, true, true};
    private static boolean c;
    private static int[] d = {3, 3, 3};
    private static int[] g_2 = new int[129];
    private static byte[] b_4;
    private static DataInputStream a_14;
    private static int p;
    private static int q;
    private static int[] i_3;
    private static boolean f_3;
    private static boolean h_4;
    private static boolean i_4;
    private static byte[] c_4;
    private static int r;
    private static int s;
    private static byte[][] e_4;
    private static short[][] a_18;
    private static byte[][] f_4;
    private static short[][] b_6;
    private static byte[][] g_4;
    private static byte[][] h_5;
    private static short[][] c_5;
    private static Font[] a_19;
    private static String b_7;
    private static int u;
    private static int v;
    private static long b_8;
    private static long c_6;
    private static long d_5;
    private static long e_5;
    private static long f_5;
    private static long g_5;
    private static int w;
    private static int x;
    private static int y;
    private static int[] k_3;
    private static int z;
    private static String c_7;
    private static int A;
    private static int G;
    private static int H;
    private static int K;
    private static byte[][] i_5;
    private static int[] l_2;
    private static final e a_26;
    private static int M;
    private static int N;
    private static int[] n_2;
    private static int O;
    private static int[] o_3;
    private static boolean w_3;
    private static boolean z_3;
    private static String h_6;
    private static byte[] j_4;
    private static byte[] k_4;
    private static byte[][] j_5;
    private static boolean[] e_8;
    static int aO;
    static int aP;
    private static boolean[] i_8;
    private static boolean[] j_7;
    private static int bi;
    private static int bj;
    static boolean J_4;
    private static int bs;
    private static boolean N_4;
    private static boolean O_4;

    private static int a(int font, Object text)
    {
        if (text instanceof String)
        {
            return a(font, text, 0, ((String)text).length());
        }
        else
        {
            return a(font, text, 0, ((char[])text).length);
        }
    }
    
    /**
     * Width in pixels of count chars from start. Byte 0 selects the kind: 0 is a system font, 1 a
     * table-driven font measured by b(), and others are handled through byte 1.
     */
    private static int a(int font, Object text, int start, int count)
    {
        byte kind = AppTHQblob.g_4[font][0];
        if (kind == 0)
        {
            if (count == 0)
            {
                return 0;
            }
            boolean isString = text instanceof String;
            int end = count + start;
            char c = isString ? ((String)text).charAt(start) : ((char[])text)[start];
            boolean inBraces = c == '{';
            // skip leading {...} markup
            while (start < end && inBraces)
            {
                start++;
                c = isString ? ((String)text).charAt(start) : ((char[])text)[start];
                inBraces = c != '}';
                if (!inBraces && ++start < end)
                {
                    c = isString ? ((String)text).charAt(start) : ((char[])text)[start];
                    inBraces = c == '{';
                }
            }
            count = end - start;
            c = isString ? ((String)text).charAt((start + count) - 1) : ((char[])text)[(start + count) - 1];
            // One trailing space is not measured.
            if (c == ' ')
                count--;
            byte spacing = AppTHQblob.g_4[font][5];
            if (text instanceof String)
                return AppTHQblob.a_19[font].substringWidth((String)text, start, count) + spacing * (count - 1);
            else
                return AppTHQblob.a_19[font].charsWidth((char[])text, start, count) + spacing * (count - 1);
        }
        if (kind == 1)
            return AppTHQblob.b(font, text, start, count);
        switch (AppTHQblob.g_4[font][1])
        {
        case 0:
            // Byte 1 of 0 makes this font an alias of the font numbered in byte 2.
            return a(AppTHQblob.g_4[font][2], text, start, count);

        case 1:
            byte[] info = AppTHQblob.g_4[font];
            if (count == 0)
                return 0;
            // Fixed pitch: 4 chars with advance 6 and last width 7 measure 3*6+7 = 25.
            return (count - 1) * info[6] + info[5];

        default:
            return 0;
        }
    }
    
    /**
     * Baseline offset. A system font adds byte 6 to its own baseline.
     */
    private static int k(int font)
    {
        byte kind = AppTHQblob.g_4[font][0];
        if (kind == 0)
            return AppTHQblob.a_19[font].getBaselinePosition() + AppTHQblob.g_4[font][6];
        if (kind == 1)
            return AppTHQblob.h(AppTHQblob.g_4[font][7]) + AppTHQblob.g_4[font][3] + AppTHQblob.g_4[font][5];
        switch (AppTHQblob.g_4[font][1])
        {
        case 0:
            return AppTHQblob.k(AppTHQblob.g_4[font][2]);
        }
        return AppTHQblob.g_4[font][4];
    }
    
    /**
     * Line height by the same kind dispatch as the width.
     */
    static final int l(int font)
    {
        byte kind = AppTHQblob.g_4[font][0];
        if (kind == 0)
            return AppTHQblob.a_19[font].getHeight();
        if (kind == 1)
            return m(font);
        switch (AppTHQblob.g_4[font][1])
        {
        case 0:
            return AppTHQblob.l(AppTHQblob.g_4[font][2]);
        }
        return AppTHQblob.g_4[font][3];
    }
    
    /**
     * True if any char outside the markup chars '{', '}', '|' and '_' maps to glyph -2.
     */
    private static boolean a(String s, int font)
    {
        int length = s.length();
        for (int index = 0; index < length; index++)
        {
            char c = s.charAt(index);
            if (c != '{' && c != '}' && c != '|' && c != '_')
            {
                int glyph = c(font, c);
                if (glyph == -2)
                    return true;
            }
        }
        return false;
    }
    
    // reads a table of character ranges with one byte per character; returns the new read position
    private static final int a(int slot, byte[][] values, short[][] ranges, int pos)
    {
        short total = AppTHQblob.a_14(AppTHQblob.b_4, pos);
        pos += 2;
        if (total > 0)
        {
            short[] table = new short[27];
            ranges[slot] = table;
            values[slot] = new byte[total];
            int offset = 0;
            int length = 0;
            byte rangeCount = AppTHQblob.b_4[pos++];
            for (int range = 0; range < rangeCount; range++)
            {
                short first = AppTHQblob.a_14(AppTHQblob.b_4, pos);
                pos += 2;
                short last = AppTHQblob.a_14(AppTHQblob.b_4, pos);
                pos += 2;
                length = last - first + 1;
                System.arraycopy(AppTHQblob.b_4, pos, values[slot], offset, length);
                pos += length;
                ranges[slot][range * 3] = (short)first;
                ranges[slot][range * 3 + 1] = (short)last;
                ranges[slot][range * 3 + 2] = (short)offset;
                offset += length;
            }

            ranges[slot][24] = (short)rangeCount;
            ranges[slot][25] = ranges[slot][0];
            // Slot 26 is taken as the upper end of the whole span, so ranges are expected in
            // ascending order and at least one range must be present when total is positive.
            ranges[slot][26] = ranges[slot][3 * (rangeCount - 1) + 1];
        }
        return pos;
    }
    
    /**
     * Loads the font resource: character tables per font, per-language overrides, then font info
     * records. The first 3 bytes are skipped.
     */
    private static void p()
    {
        a_10("/fnt");
        int pos = 3;
        int count = AppTHQblob.b_4[pos++];
        AppTHQblob.e_4 = new byte[count][];
        AppTHQblob.a_18 = new short[count][];
        AppTHQblob.f_4 = new byte[count][];
        AppTHQblob.b_6 = new short[count][];
        for (int font = 0; font < count; font++)
        {
            // Skips a 2-byte field not used here.
            pos += 2;
            pos = a(font, AppTHQblob.e_4, AppTHQblob.a_18, pos);
            pos = a(font, AppTHQblob.f_4, AppTHQblob.b_6, pos);
            // per-language overrides; only those of the current language are applied
            for (int lang = 0; lang < AppTHQblob.z; lang++)
            {
                int entries = AppTHQblob.b_4[pos++];
                for (int entry = 0; entry < entries; entry++)
                {
                    if (lang == AppTHQblob.A)
                    {
                        // Two bytes hold the char, high byte first. The low byte is masked so its
                        // sign extension cannot spill into the high byte.
                        char c = (char)((AppTHQblob.b_4[pos] << 8) | (AppTHQblob.b_4[pos + 1] & 0xFF));
                        pos += 2;
                        byte glyph = AppTHQblob.b_4[pos++];
                        byte advance = AppTHQblob.b_4[pos++];
                        int glyphRange = a(AppTHQblob.a_18[font], c);
                        // The value index is c minus the range's first char plus its offset. For
                        // example, 'b' in range 97-98 at offset 3 gives index 4. An override char
                        // must fall inside some range, or the index is negative.
                        AppTHQblob.e_4[font][(c + AppTHQblob.a_18[font][glyphRange * 3 + 2]) - AppTHQblob.a_18[font][glyphRange * 3]] = glyph;
                        int advanceRange = a(AppTHQblob.b_6[font], c);
                        AppTHQblob.f_4[font][(c + AppTHQblob.b_6[font][advanceRange * 3 + 2]) - AppTHQblob.b_6[font][advanceRange * 3]] = advance;
                    }
                    else
                    {
                        // Entries of other languages are skipped whole, 2 char bytes plus glyph
                        // and advance, to keep pos aligned with the stream.
                        pos += 4;
                    }
                }

            }

        }

        count = AppTHQblob.b_4[pos++];
        AppTHQblob.c_5 = new short[count][];
        AppTHQblob.h_5 = new byte[count][];
        for (int font = 0; font < count; font++)
        {
            pos += 2;
            int length = AppTHQblob.a_14(AppTHQblob.b_4, pos);
            pos += 2;
            AppTHQblob.g_4[font] = new byte[length];
            System.arraycopy(AppTHQblob.b_4, pos, AppTHQblob.g_4[font], 0, length);
            pos += length;
            // A kind 1 font with byte 10 equal to 1 brings its own width table in h_5/c_5.
            if (AppTHQblob.g_4[font][0] == 1 && AppTHQblob.g_4[font][10] == 1)
                pos = a(font, AppTHQblob.h_5, AppTHQblob.c_5, pos);
        }

        // System fonts are created only for fonts 0-6.
        for (int font = 0; font < 7; font++)
            if (AppTHQblob.g_4[font][0] == 0)
            {
                byte spec = AppTHQblob.g_4[font][1];
                // Masks split the spec byte into the MIDP Font face (0x60), style (bits 0-2) and
                // size (0x18) fields.
                int face = spec & 0x60;
                int style = spec & 7;
                int size = spec & 0x18;
                AppTHQblob.a_19[font] = Font.getFont(face, style, size);
            }

    }
    
    /**
     * Linear search of the ranges. Returns -1 for a char in no range.
     */
    private static int a(short[] ranges, char c)
    {
        for (int range = 0; range < ranges[24]; range++)
            if (c >= ranges[range * 3] && c <= ranges[range * 3 + 1])
                return range;

        return -1;
    }
    
    /**
     * Glyph of c from the table chosen by byte 11. -1 means not covered, while -2 comes from the
     * table data.
     */
    private static final int c(int font, char c)
    {
        int table = AppTHQblob.g_4[font][11];
        short[] ranges = AppTHQblob.a_18[table];
        int range = a(ranges, c);
        if (range >= 0)
            return AppTHQblob.e_4[table][(c + ranges[range * 3 + 2]) - ranges[range * 3]];
        else
            return -1;
    }
    
    /**
     * Advance of c, looked up in the same way as the glyph.
     */
    private static final int d(int font, char c)
    {
        int table = AppTHQblob.g_4[font][11];
        short[] ranges = AppTHQblob.b_6[table];
        int range = a(ranges, c);
        if (range >= 0)
            return AppTHQblob.f_4[table][(c + ranges[range * 3 + 2]) - ranges[range * 3]];
        else
            return -1;
    }
    
    private static final int e(int font, char c)
    {
        final byte[] info = AppTHQblob.g_4[font];
        final short[] glyphRanges = AppTHQblob.a_18[info[11]];
        final short[] ownRanges = AppTHQblob.c_5[font];
        // The test uses the span of the whole table, so chars in gaps between ranges still get the
        // default width. Chars outside the span measure 0.
        if (c >= glyphRanges[25] && c <= glyphRanges[26])
        {
            int range;
            // A per-char width is used only when byte 10 is set and the char is in the font's own
            // table. Otherwise g_2 of byte 7 is the width.
            if (info[10] != 0 && (range = a(ownRanges, c)) >= 0)
                return AppTHQblob.h_5[font][(c + ownRanges[range * 3 + 2]) - ownRanges[range * 3]] - info[1] + AppTHQblob.g_2(info[7]);
            return AppTHQblob.g_2(info[7]);
        }
        return 0;
    }

    /**
     * Gap added after a char. Inside the table span it is byte 1 minus g_2 of byte 7. Outside,
     * byte 2 is used, or g_2 of byte 7 when byte 2 is negative.
     */
    private static final int f(int font, char c)
    {
        byte[] info = AppTHQblob.g_4[font];
        short[] glyphRanges = AppTHQblob.a_18[info[11]];
        if (c >= glyphRanges[25] && c <= glyphRanges[26])
            return info[1] - AppTHQblob.g_2(info[7]);
        if (info[2] < 0)
            return AppTHQblob.g_2(info[7]);
        else
            return AppTHQblob.g_4[font][2];
    }

    private static final int b(int font, Object text, int start, int count)
    {
        if (count == 0)
            return 0;
        int width = 0;
        String s = null;
        char[] chars = null;
        if (text instanceof String)
            s = (String)text;
        else
            chars = (char[])text;
        int last = -1;
        // Scans right to left so that 'last' is the rightmost visible char. Every visible char
        // left of it also adds the gap from f(), so "ab" measures e(a) + f(a) + e(b). '|' is
        // ignored and {...} markup is skipped.
        for (int i = count - 1; i >= 0; i--)
        {
            char c = s != null ? s.charAt(start + i) : chars[start + i];
            if (c != '|')
            {
                if (c == '}')
                {
                    // skip back over the {...} markup
                    for (i--; (c = s != null ? s.charAt(start + i) : chars[start + i]) != '{' && i >= 0; i--);
                }
                else
                {
                    if (last == -1)
                        last = i;
                    int charWidth = e(font, c);
                    width += charWidth;
                    if (i < last)
                        width += f(font, c);
                }
            }
        }

        return width;
    }
    
    /**
     * Height of a table-driven font: h of byte 7 plus bytes 3 and 4.
     */
    private static final int m(int font)
    {
        final byte[] info = AppTHQblob.g_4[font];
        return AppTHQblob.h(info[7]) + info[3] + info[4];
    }
    
    /**
     * Advances u to the next font that is of kind 1 and whose two a_11 lookups are non-null. It
     * collects every char with a real glyph into b_7. The recursion is at most 7 deep. After font
     * 6 it resets u to -1, clears b_7 and calls d(true).
     */
    private static void q()
    {
        if (++AppTHQblob.u >= 7)
        {
            AppTHQblob.u = -1;
            AppTHQblob.b_7 = null;
            AppTHQblob.d(true);
            return;
        }
        if (AppTHQblob.g_4[AppTHQblob.u][0] == 1 && AppTHQblob.a_11(AppTHQblob.g_4[AppTHQblob.u][7], 0) != null && AppTHQblob.a_11(AppTHQblob.g_4[AppTHQblob.u][9], 0) != null)
        {
            short[] ranges = AppTHQblob.a_18[AppTHQblob.g_4[AppTHQblob.u][11]];
            StringBuffer buffer = new StringBuffer();
            for (int range = 0; range < ranges[24]; range++)
            {
                for (int code = ranges[range * 3]; code <= ranges[range * 3 + 1]; code++)
                {
                    int glyph = c(AppTHQblob.u, (char)code);
                    // Both -1 and -2 count as no glyph.
                    if (glyph == -1 || glyph == -2)
                        continue;
                    buffer.append((char)code);
                }

            }

            AppTHQblob.b_7 = buffer.toString();
        }
        else
        {
            q();
        }
    }
    
    static final int c_4()
    {
        return h_6();
    }
    
    /**
     * Held state: codes 0 and up use bit key of d_5, negative codes bit -key of e_5.
     */
    private static boolean f_4(int key)
    {
        if (key >= 0)
        {
            if ((AppTHQblob.d_5 & 1L << key) > 0L)
                return true;
            else
                return false;
        }
        if ((AppTHQblob.e_5 & 1L << -key) > 0L)
            return true;
        else
            return false;
    }
    
    private static boolean g_4(int action)
    {
        if ((AppTHQblob.b_8 & 1L << action) > 0L)
            return true;
        else
            return false;
    }
    
    static final void r()
    {
        AppTHQblob.b_8 = 0L;
    }
    
    static final void s()
    {
        AppTHQblob.d_5 = 0L;
        AppTHQblob.e_5 = 0L;
    }
    
    static final int f(int key, int unused)
    {
        int now = AppTHQblob.a_26.l();
        int pressed = AppTHQblob.w;
        int released = AppTHQblob.x;
        if (key == pressed && (pressed < released || now - pressed < 800))
            return -pressed;
        else
            return pressed;
    }

    static final void h_4(int key)
    {
        // Press and release handlers both lock a_5, so their bit updates never interleave.
        synchronized (a_5)
        {
            // Recording K at press time lets the release handler tell whether K has moved on since
            // the press.
            AppTHQblob.y = AppTHQblob.K;
            if (key == 0)
            {
                return;
            }
            AppTHQblob.w = AppTHQblob.a_26.l();
            // Only codes 0..63 and -1..-63 are tracked. Negative codes use bit -key of e_5, and
            // other codes change no key bit.
            if (key >= 0 && key <= 63)
            {
                AppTHQblob.d_5 |= 1L << key;
                // A fresh press cancels any release still pending for the same key.
                AppTHQblob.f_5 &= ~(1L << key);
            }
            else if (key < 0 && key >= -63)
            {
                AppTHQblob.e_5 |= 1L << -key;
                AppTHQblob.g_5 &= ~(1L << -key);
            }
            boolean consumed;
            // While i_4() holds, every key is consumed. -6 additionally calls c(false).
            if (i_4())
            {
                if (key == -6)
                    c(false);
                consumed = true;
            }
            else if (key == -6)
                consumed = i_5(0) || i_5(5);
            else if (key == -7)
                consumed = i_5(1) || i_5(3);
            else if (key == 0)
                consumed = i_5(3);
            else
                consumed = false;
            if (consumed)
            {
                return;
            }
            int action;
            // getGameAction's 8 is dropped here, so action 8 comes only from o_3 accepting the
            // key.
            if ((action = getGameAction(key)) == 8)
                action = 0;
            if (o_3(key))
                action = 8;
            if (action != 0)
            {
                AppTHQblob.b_8 |= 1L << action;
                AppTHQblob.c_6 &= ~(1L << action);
            }
            // digits typed between '*' and '#' form a hex code
            switch (key)
            {
            case 42:
                AppTHQblob.v = 0;
                break;

            case 35:
                int code = AppTHQblob.v;
                // The numbered codes below take effect only while N_4 is set. O_4 latches true
                // once any of them is recognised. The checks after this block run regardless of
                // N_4.
                if (AppTHQblob.N_4)
                {
                    boolean flag = true;
                    int state = AppTHQblob.M;
                    switch (code)
                    {
                    case 29555:
                        aO = 0;
                        aP = 7;
                        break;
                    case 14664:
                        if (state == 25)
                            AppTHQblob.N = 67;
                        J_4 = true;
                        break;
                    case 26679:
                        if (state == 25)
                            AppTHQblob.N = 67;
                        J_4 = false;
                        break;
                    case 26228:
                        AppTHQblob.z_3 = true;
                        break;
                    case 33891:
                        b(b_6(8, j_5(), 0) * 10000, false);
                        break;
                    case 34387:
                        if (!AppTHQblob.w_3)
                        {
                            for (int slot = 0; slot < 16; slot++)
                            {
                                AppTHQblob.i_8[slot] = true;
                                AppTHQblob.j_7[slot] = true;
                            }

                            y();
                        }
                        break;

                    case 22073:
                        b(5000, false);
                        break;
                    case 29254:
                        AppTHQblob.bj = AppTHQblob.bi;
                        break;
                    case 17539:
                        c(20000, false);
                        break;
                    case 34663:
                        AppTHQblob.e_8[AppTHQblob.H] = true;
                        break;
                    case 10549:
                        h.G(4);
                        break;
                    case 10035:
                        h.G(2);
                        break;
                    case 8792:
                        h.G(0);
                        break;
                    default:
                        flag = false;
                        break;
                    }
                    AppTHQblob.O_4 = AppTHQblob.O_4 || flag;
                }
                if (AppTHQblob.v == 2168)
                {
                    // Each use of this code toggles the 2048-byte buffer between allocated and
                    // null.
                    if (AppTHQblob.a_3 == null)
                        AppTHQblob.a_3 = new byte[2048];
                    else
                        AppTHQblob.a_3 = null;
                    AppTHQblob.h_2 = AppTHQblob.a_26.l();
                    AppTHQblob.d(true);
                }
                if (AppTHQblob.v == 1927 && AppTHQblob.c_7 != null)
                    AppTHQblob.m();
                if (AppTHQblob.v == 872)
                    AppTHQblob.q();
                // After '#', v stays negative until '*' resets it. A digit typed now gives -16|1 =
                // -15, which matches no code, so every code has to start with '*'.
                AppTHQblob.v = -1;
                break;

            default:
                if (key >= 48 && key <= 57)
                {
                    // Each digit fills a 4-bit nibble, so '*', 1, 2, '#' yields 0x12 = 18. More
                    // than 8 digits shift the earliest ones out of the int.
                    AppTHQblob.v <<= 4;
                    AppTHQblob.v |= key - 48;
                }
                break;
            }
            // Only when k_3() is false: O steps the selection of menu M. A change is applied and
            // ends handling. Otherwise the action goes to k_4 as -action, and 65 is the fallback.
            if (!k_3())
            {
                boolean changed = false;
                if (AppTHQblob.O != 0)
                {
                    int selected = AppTHQblob.l_2[AppTHQblob.M];
                    int previous = selected;
                    switch (AppTHQblob.M)
                    {
                    default:
                        break;

                    case 15:
                    case 20:
                    case 30:
                    case 32:
                    case 38:
                    case 39:
                        selected = a(AppTHQblob.l_2[AppTHQblob.M], AppTHQblob.O, true);
                        break;
                    case 12:
                        selected = a(AppTHQblob.l_2[AppTHQblob.M], AppTHQblob.O, true);
                        break;
                    }
                    if (selected != previous)
                    {
                        n_2(selected);
                        changed = true;
                    }
                }
                if (changed)
                {
                    return;
                }
                if (action != 0)
                {
                    if (action == 8 && j_4(5))
                        return;
                    if (action == -8 && j_4(4))
                        return;
                    if (k_4(-action))
                        return;
                }
                k_4(65);
                return;
            }
        }
    }
    
    static final void i_3(int key)
    {
        synchronized (a_5)
        {
            if (key == 0)
            {
                return;
            }
            AppTHQblob.x = AppTHQblob.a_26.l();
            // If K has advanced since the press, the held bits are cleared now. Otherwise they
            // stay set and the release is only noted in f_5/g_5 (c_6 for actions), so a press and
            // release within one K value is still seen as held.
            if (AppTHQblob.K > AppTHQblob.y)
            {
                if (key >= 0 && key <= 63)
                {
                    AppTHQblob.d_5 &= ~(1L << key);
                }
                else if (key < 0 && key >= -63)
                {
                    AppTHQblob.e_5 &= ~(1L << -key);
                }
            }
            else if (key >= 0 && key <= 63)
            {
                AppTHQblob.f_5 |= 1L << key;
            }
            else if (key < 0 && key >= -63)
            {
                AppTHQblob.g_5 |= 1L << -key;
            }
            int action;
            if ((action = getGameAction(key)) == 8)
                action = 0;
            if (o_3(key))
                action = 8;
            if (action != 0)
                if (AppTHQblob.K > AppTHQblob.y)
                    AppTHQblob.b_8 &= ~(1L << action);
                else
                    AppTHQblob.c_6 |= 1L << action;
            return;
        }
    }
    
    /**
     * Moves value by delta within 0..size-1. Wrapping jumps to the other end, otherwise it clamps.
     * With size 4, 3+1 gives 0 with wrap and 3 without. Any move clears action and key bits, so
     * one press moves once.
     */
    private static int a(int value, int size, boolean wrap, int delta)
    {
        if (delta != 0)
        {
            value += delta;
            size--;
            if (value < 0)
                value = wrap ? size : 0;
            if (value > size)
                value = wrap ? 0 : size;
            AppTHQblob.b_8 = 0L;
            s();
        }
        return value;
    }
    
    private static int a(int value, int size, boolean wrap)
    {
        // The step comes from f_3(h_6()), and wrapping is always on.
        return a(value, size, true, f_3(h_6()));
    }
    
    /**
     * Maps key codes to the MIDP Canvas game action numbers: UP 1, LEFT 2, RIGHT 5, DOWN 6, FIRE 8
     * and GAME_A..D 9..12 on keys 7, 9, 1 and 3. Soft keys -6 and -7 give no action.
     */
    private static int getGameAction(int key)
    {
        if (key == 0)
            return 8;
        if (key == -6)
            return 0;
        if (key == -7)
            return 0;
        if (key == 55)
            return 9;
        if (key == 57)
            return 10;
        if (key == 49)
            return 11;
        if (key == 51)
            return 12;
        if (key == -5)
            return 8;
        if (key == -1)
            return 1;
        if (key == -2)
            return 6;
        if (key == -3)
            return 2;
        return key != -4 ? 0 : 5;
    }
}
