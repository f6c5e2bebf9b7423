import java.io.DataInputStream;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class AppTHQblob extends MIDlet implements Runnable {
    private static boolean a;
    private static int g = 60;
    private static byte[] a_3;
    static AppTHQblob a_4;
    protected static Graphics a_6;
    private static int j;
    private static int l;
    private static final int[] b = new int[16];
    protected static final Object[] a_8 = new Object[6];
    private static a[] a_10 = new a[1];
    private static int[] d = new int[]{3, 3, 3};
    private static boolean[] b_3 = new boolean[3];
    private static int[] h_3;
    private static DataInputStream a_14;
    private static int o;
    private static int p;
    private static int q;
    private static int[] i_3;
    private static boolean d_2;
    private static boolean e_3;
    private static boolean f_3;
    private static boolean g_3;
    private static long a_15;
    private static boolean h_4;
    private static boolean i_4;
    private static byte[][] a_16;
    private static Image[] a_17;
    private static byte[] c_4;
    private static int r;
    private static boolean j_2;
    private static short[][] b_6;
    private static long g_5;
    private static int N;
    static final int[] q_3;
    private static int cj;
    private static int ck;

    /**
     * Runs one step of a staged load and returns true only once, when every stage is finished and
     * at least 1000 ms have passed since the round began.
     */
    private static final boolean l(int kind, int mask) {
        int playerCount = 1;
        boolean playing = false;
        if (kind != 8) {
            kind |= 0x1fd7;
        }

        ck = mask;

        if (g_5() > 1000) {
            h();
        }

        for (int parserIndex = 0; parserIndex < playerCount; parserIndex++) {
            a player = a_10[parserIndex];
            // While any entry of a_10 answers true to a_3(true), loading does not advance and h_3
            // is reset to 1/0.
            if (player != null && player.a_3(true)) {
                playing = true;
                break;
            }
        }

        if (playing) {
            h_3[0] = 1;
            h_3[1] = 0;
            return false;
        }

        long currentTime = e.b();

        // The first call of a round only records the start time and counts the set bits in the low
        // 24 bits of the mask. For example, mask 0x5 gives two bits, so h_3[0] is 2.
        if (!h_4) {
            a_15 = currentTime;
            int flagMask = ck & 0xFFFFFF;
            int flagCount = 0;
            if (flagMask != 0) {
                cj |= flagMask;
                // The loop ends when bit shifts past bit 31 and becomes 0, so it tests all 32
                // positions.
                for (int bit = 1; bit != 0; bit <<= 1) {
                    if ((flagMask & bit) != 0) {
                        flagCount++;
                    }
                }
            }
            // With no flag bits set, the g_3 stage has nothing to do and counts as done.
            g_3 = flagCount == 0;
            if (!g_3) {
                h_3[0] = flagCount;
                h_3[1] = 0;
            }
            h_4 = true;
            return false;
        }

        // Mode changed (or a pending list exists): work out which resources are needed now
        if (kind != o || i_3 != null) {
            i_4 = false;
            o = kind;
            i_3 = null;

            if (g_3) {
                h_3[0] = 0;
                h_3[1] = 0;
            }

            int outCount = 0;
            // c_4 is rebuilt from scratch, so slots needed only by the previous kind drop out.
            for (int x = 0; x < r; x++) {
                c_4[x] = 0;
            }

            for (int i = 0; i < 141; i++) {
                boolean shouldProcess = false;
                if (a_16[i] != null) {
                    // An entry is selected when its flag word shares a bit with the current kind.
                    if ((b_6(6, i, 0) & o) != 0) {
                        shouldProcess = true;
                    } else if (i_3 != null) {
                        for (int j = i_3.length - 1; j >= 0; j--) {
                            if (i_3[j] == i) {
                                shouldProcess = true;
                                break;
                            }
                        }
                    }
                }

                if (shouldProcess) {
                    int frameCount = j(i);
                    for (int k = 0; k < frameCount; k++) {
                        int ux = d(i, k);
                        c_4[ux] = 1;
                    }
                }
            }

            // Unneeded image slots are released. Needed slots that are still empty are counted as
            // work left to load.
            for (int i = 0; i < r; i++) {
                if (c_4[i] == 0) {
                    a_17[i] = null;
                } else {
                    if (a_17[i] != null) {
                        continue;
                    }
                    outCount++;
                }
            }

            p = 0;
            j_2 = true;
            e_3 = outCount == 0;

            int soundCount = 0;
            for (int s = 0; s < 6; s++) {
                boolean soundExists = e_3(s);
                if (soundExists) {
                    soundCount++;
                }

                // For a sound slot that no longer exists, the reference is dropped, and any player
                // still holding that slot is stopped and detached.
                if (!soundExists) {
                    a_8[s] = null;
                    for (int sj = 0; sj < 1; sj++) {
                        if (a_10[sj] != null && a_10[sj].a_6() != null) {
                            b ba = a_10[sj].a_6();
                            if (ba.cl == s) {
                                a_10[sj].e();
                                a_10[sj].a = null;
                            }
                        }
                    }
                }
            }

            f_3 = soundCount == 0;
            int moverCount = b_3();
            d_2 = moverCount == 0;

            int totalCount = outCount + soundCount + moverCount;
            h_3[0] += totalCount;
            return false;
        }

        // A stage flag set to true means that stage is finished.
        if (d_2 && e_3 && f_3 && g_3) {
            if (currentTime - a_15 >= 1000L) {
                h_4 = false;
                ck = 0;
                N = 72;
                return true;
            }
            return false;
        }

        // Load resources step by step until the time budget is used up
        int maxTime = g;
        boolean loaded;
        do {
            loaded = false;

            if (!e_3) {
                e_3 = g_3();
                loaded = true;
            } else if (!f_3) {
                // The audio stream is opened only once per load, and its read counters start from
                // zero.
                if (a_14 == null) {
                    a_14 = new DataInputStream(a_4.getClass().getResourceAsStream("/audio"));
                    q = 0;
                    p = 0;
                }
                f_3 = e();
                loaded = true;
            } else if (!d_2) {
                l();
                d_2 = f();
                loaded = true;
            } else if (!g_3) {
                g_3 = a_4.q_3();
                loaded = true;
            }

            if (loaded) {
                long elapsed = e.b() - currentTime;
                if (elapsed >= maxTime) break;
            }
        } while (loaded);

        return false;
    }

}
