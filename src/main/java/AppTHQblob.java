import java.io.DataInputStream;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * All state in this class is static, so the clip stack, the command queue and the tables built
 * below exist once and are shared by every caller.
 */
public class AppTHQblob extends MIDlet implements Runnable {
   private static boolean a;
   private static int g = 60;
   private static c a_2;
   private static Display display;
   private static byte[] a_3;
   private static int h_2;
   static AppTHQblob a_4;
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
   protected static final Object[] a_8 = new Object[6];
   private static b[] a_9 = new b[6];
   private static a[] a_10 = new a[1];
   private static boolean[] a_11 = new boolean[]{true, true, true};
   private static boolean b_2;
   private static boolean c;
   private static int[] c_2 = new int[]{3, 3, 3};
   private static int[] d = new int[]{3, 3, 3};
   private static boolean[] b_3 = new boolean[3];
   /**
    * -1 marks a channel with no unit tracked. i() resets channels 1 and 2 only.
    */
   private static int[] e_2 = new int[]{-1, -1, -1};
   private static String[] a_12 = new String[286];
   private static final int[] f_2 = new int[286];
   private static String a_13;
   private static int[] g_2 = new int[129];
   private static int[] h_3;
   private static byte[] b_4;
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
   private static byte[][] b_5;
   private static byte[][] c_3;
   private static byte[][] d_3;
   private static Image[] a_17;
   private static byte[] c_4;
   private static int r;
   private static boolean j_2;
   private static byte[] d_4;
   private static int s;
   private static int t;
   private static boolean k_2;
   private static byte[][] e_4;
   private static short[][] a_18;
   private static byte[][] f_4;
   private static short[][] b_6;
   private static byte[][] g_4;
   private static byte[][] h_5;
   private static short[][] c_5;
   private static Font[] a_19;
   private static char[] a_20;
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
   private static int[][] a_21;
   private static int[] j_3;
   private static int[] k_3;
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
   private static int F;
   private static int G;
   private static int H;
   private static Thread[] a_25;
   private static Image[] b_9;
   private static int I;
   private static int J;
   private static int K;
   private static volatile int L;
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
   private static boolean n_3;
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
   private static int X;
   private static int[] p_3;
   static final int[][] b_10;
   static final int[] q_3;
   private static int[] r_3;
   static final int[] s_2;
   private static int[] t_2;
   private static int[] u_2;
   private static int[] v_2;
   private static int[] w_2;
   private static int[] x_2;
   private static int[] y_2;
   private static int[] z_2;
   private static int[] A_2;
   private static int[] B_2;
   private static int Y;
   private static byte[] e_6;
   private static i[] a_28;
   private static byte a_29;
   private static int Z;
   private static int aa;
   static i a_30;
   private static i b_11;
   static i c_8;
   private static boolean s_3;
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
   private static StringBuffer a_32;
   private static int aj;
   private static int ak;
   private static boolean w_3;
   private static String e_7;
   private static boolean x_3;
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
   private static int[] D_2;
   private static int[] E_2;
   private static int[] F_2;
   private static byte[] k_4;
   private static byte[] l_4;
   private static byte[] m_4;
   private static byte[] n_4;
   private static byte[][] j_5;
   private static byte[] o_4;
   private static byte[] p_4;
   private static byte[] q_4;
   static byte[] r_4;
   private static byte[] s_4;
   private static byte[] t_4;
   private static byte[] u_4;
   static byte[] v_4;
   static int as;
   private static int at;
   static int au;
   static boolean D_3;
   static boolean E_3;
   static int av;
   private static int aw;
   private static int ax;
   private static String j_6;
   private static int ay;
   private static boolean F_3;
   private static int az;
   private static int aA;
   private static String k_5;
   private static String l_5;
   private static int aB;
   private static int aC;
   private static int aD;
   private static String m_5;
   private static int aE;
   private static boolean[] e_8;
   private static boolean[] f_8;
   private static boolean G_2;
   private static boolean H_2;
   private static int[] G_3;
   private static int[] H_3;
   private static int[][] c_10;
   static int aF;
   private static StringBuffer b_13;
   private static int aG;
   private static int aH;
   private static byte[] w_4;
   private static boolean[] g_8;
   private static byte[] x_4;
   private static byte[] y_4;
   private static int[] I_2;
   private static byte[][] k_6;
   static final byte[][] l_6;
   static int aI;
   private static int aJ;
   private static int aK;
   private static int aL;
   private static int[] J_2;
   static int[] K_2;
   static int[] L_2;
   static int[] M_2;
   static int[] N_2;
   private static byte[] z_4;
   private static byte[] A_4;
   private static int aM;
   private static boolean[] h_8;
   private static int aN;
   static final int[] O_2;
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
   private static int aU;
   private static byte[] B_4;
   private static int[] P_2;
   static int aV;
   private static byte[] C_4;
   private static boolean I_3;
   private static int aW;
   private static int aX;
   private static int[] Q_2;
   private static int aY;
   private static byte[] D_4;
   private static int aZ;
   private static int[] R_2;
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
   private static int bh;
   private static int bi;
   private static int bj;
   private static byte[] I_4;
   private static int bk;
   private static String n_5;
   private static byte[] J_3;
   private static int bl;
   private static int bm;
   private static int bn;
   static boolean J_4;
   static boolean K_3;
   private static int bo;
   static int bp;
   private static int bq;
   private static int br;
   private static int bs;
   private static boolean L_3;
   private static byte[] K_4;
   private static byte[] L_4;
   private static int bt;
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
   static int bx;
   static int by;
   private static int bz;
   private static int bA;
   private static int bB;
   private static boolean N_4;
   private static boolean O_4;
   static int bC;
   private static int bD;
   static e b_15;
   private static boolean P_4;
   private static int bE;
   private static byte[] R_3;
   private static long h_9;
   private static int bF;
   private static int bG;
   static int bH;
   static int bI;
   static int bJ;
   static int bK;
   private static long i_9;
   private static int[] T_2;
   private static short[] b_16;
   private static byte[] S_3;
   private static int[] U_2;
   private static int bL;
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
   private static int[] V_2;
   private static int[] W_2;
   private static int[] X_2;
   private static int[] Y_2;
   private static int bY;
   private static int bZ;
   private static int ca;
   private static int cb;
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
   private static String q_5;
   private static boolean S_4;
   private static boolean T_4;
   private static int ci;
   private static int cj;
   private static int ck;

   static {
      // quarter-wave sine table in 16.8 fixed point, built by incremental rotation
      long sine = 0L;
      long cosine = 16777216L;
      // This is about step squared over two (0.0122714 squared, halved, times 2^24 is about 1263).
      // It offsets the growth of roughly 1 + step²/2 per step that the plain update would add, so
      // the radius stays near 1.
      long decay = 1263L;
      // This is about pi/256 in 8.24 units (0.01227 × 16777216 ≈ 205882), so 128 steps sweep close
      // to a quarter turn.
      long step = 205882L;

      for(int i = 0; i < 128; ++i) {
         // The cosine is overwritten first, so its old value is kept. Both new values must come
         // from the values before this step; updating sine from the new cosine would give a
         // different recurrence.
         long previousCosine = cosine;
         cosine -= (decay * cosine >> 24) + (step * sine >> 24);
         sine += (step * previousCosine >> 24) - (decay * sine >> 24);
         // Sine is held at scale 2^24, so dropping 8 bits stores it at scale 65536. g_2[0] is
         // never written and stays 0, and g_2[128] ends close to 65536.
         g_2[i + 1] = (int)(sine >> 8);
      }

      h_3 = new int[2];
      b_4 = new byte[14280];
      h_4 = false;
      a_16 = new byte[141][];
      g_4 = new byte[7][];
      a_19 = new Font[7];
      u = -1;
      v = -1;
      char[] keyChars = new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '*', '0', '#'};
      // Each code is the character value of the key at the same index: '1' is 49, '*' is 42 and
      // '#' is 35.
      int[] keyCodes = new int[]{49, 50, 51, 52, 53, 54, 55, 56, 57, 42, 48, 35};
      k_3 = new int[14280];
      a_22 = new f[5];
      a_23 = new short[20];
      a_25 = new Thread[4];
      L = 0;
      i_5 = new byte[72][9];
      l_2 = new int[72];
      a_26 = new e(null);
      M = 0;
      N = -1;
      m_2 = new int[6];
      n_2 = new int[16];
      Q = Integer.MAX_VALUE;
      r_2 = false;
      U = -128;
      o_3 = new int[72];
      int screenWidth = 176;
      // The value is in 12-bit fixed point, so 176 << 12 = 720896.
      V = screenWidth << 12;
      int levelHeight = 2816;
      // This uses the same 12-bit scale, so 2816 << 12 = 11534336.
      W = levelHeight << 12;
      X = 104 - max(7, 0);
      p_3 = new int[]{16769792, 14277592, 11168276};
      b_10 = new int[][]{{419742, 99793, 692446, 369661}, {9243491, 12127618, 13437327, 14942363}, {10354945, 13107200, 14221312, 15269888}, {11745024, 13190912, 14045440, 14965504}, {13732352, 15184640, 16042240, 16768512}, {953093, 1485579, 1031938, 971008}, {5382918, 6761224, 7549193, 8205835}, {6710886, 7960953, 8618883, 9276813}, {2697513, 3289650, 3815994, 4408131}};
      q_3 = new int[]{761855, 13382604, 16724480, 16478464, 16770048, 1963789, 8665099, 11776947, 4408131};
      r_3 = new int[]{12121343, 16741360, 16745330, 16630016, 16770048, 13107055};
      s_2 = new int[]{750335, 16192174, 16121856, 16478464, 16770048, 1963789, 8665099, 5592405, 0, 16764040, 13434794, 4508910};
      t_2 = new int[]{13107055, 12121343, 16751986, 16764974, 16229375};
      int[] primaryColors = new int[]{16776960, 16711680, 255};
      u_2 = new int[]{7829367, 10000536, 8816262, 210274440, 11184810, 8487297, 8684676, 8026746};
      v_2 = new int[]{3193343, 16715988, 16731449, 16738088, 16764198, 8187679, 9189897, 13684944};
      w_2 = new int[]{1552895, 14680311, 16722964, 16733200, 16758285, 7327520, 6892035, 7368816};
      x_2 = new int[]{3193343, 15470847, 16731449, 16738088, 16764198, 8187679, 8665099, 13421772};
      y_2 = new int[]{1941491, 15343045, 15277341, 16154141, 15843616, 7918126, 9719075, 13684944};
      z_2 = new int[]{1936599, 13704368, 13769756, 14446877, 14196765, 6861867, 7749406, 7368816};
      A_2 = new int[]{1941491, 14294506, 15277341, 16154141, 15843616, 7918126, 9325605, 13421772};
      int[] altColors = new int[]{750335, 16192174, 16724480, 16478464, 16770048, 1963789, 8665099, 11776947, 4408131};
      B_2 = new int[]{16154368, 15532032, 255, 1161216, 15466729, 8665856, 16699648, 4542806};
      e_6 = new byte[4900];
      a_31 = null;
      b_12 = null;
      ab = 0;
      ac = 0;
      t_3 = false;
      u_3 = true;
      a_32 = new StringBuffer(1000);
      l_6 = new byte[][]{{0, 1, 5}, {0, 2, 6}, {1, 2, 3}, {6, 2, 4}, {5, 3, 4}, {0, 6, 4}, {0, 2, 4}};
      aJ = 0;
      O_2 = new int[]{16, 21, 26, 32};
      b_14 = 1;
      c_11 = 4;
      J_4 = false;
      bs = -1;
      bx = 0;
      by = 0;
      bz = 0;
      bA = 0;
      bE = max(2, 3);
      T_2 = new int[20];
      bL = 0;
      V_2 = new int[]{6000, 7000, 8000, 9000};
      W_2 = new int[]{2222, 3333, 4444, 5555};
      X_2 = new int[4];
      Y_2 = new int[4];
      cd = -1;
   }

   private static void a(String command) {
      if (command.equals("blobgd")) {
         P_4 = false;
         K();
         O();
      }

   }

   // rect packs x, y, width and height into 16 bits each, from the high end down
   static final void a(long rect, int baseX, int baseY) {
      int height = (int)rect & 0xffff;
      int width = (int)(rect >> 16) & 0xffff;
      // The fields are read as unsigned 16-bit values and then moved by the current offsets k and
      // l. The result is used both as part of the translation and as the new offset, so after the
      // push k has grown by x.
      int y = ((int)(rect >> 32) & 0xffff) - l;
      int x = ((int)(rect >> 48) & 0xffff) - k;
      a(x + baseX, y + baseY, width, height, x, y);
   }

   // pops the clip frame pushed by a(int, int, int, int, int, int)
   static final void g() {
      // Skips the popped frame's width and height, then reads dy, dx, y and x backwards. This
      // leaves m at the start of the popped frame.
      m -= 2;
      int dy = a_7[--m];
      int dx = a_7[--m];
      int translateY = a_7[--m];
      int translateX = a_7[--m];
      // These two reads take the size of the enclosing frame, which becomes current again. Popping
      // the outermost frame would read a_7[-1] and throw, so a base frame must stay pushed below
      // any pair of push and pop calls.
      int height = j = a_7[m - 1];
      int width = i_2 = a_7[m - 2];
      a_6.translate(-translateX, -translateY);
      b(a_6, 0, 0, width, height);
      // This undoes the offsets added by the matching push, keeping k and l equal to the sum of dx
      // and dy over the frames still on the stack.
      k -= dx;
      l -= dy;
   }

   private static void d(int color) {
      a_6.setColor(color);
      f(a_6, 0, 0, i_2, j);
   }

   private static int a(int font, String text, int anchor) {
      if(text == null) {
         return 0;
      } else {
         int anchorX = 0;
         int anchorY = 0;
         // The bits follow the MIDP Graphics anchors within the innermost frame. RIGHT (8) wins
         // over HCENTER (1), and BOTTOM (32) wins over VCENTER (2), which wins over BASELINE (64).
         // A null text returns 0 without drawing.
         if((anchor & 8) != 0) {
            anchorX = anchorX + i_2;
         } else if((anchor & 1) != 0) {
            anchorX = anchorX + (i_2 >> 1);
         }

         if((anchor & 32) != 0) {
            anchorY = anchorY + j;
         } else if((anchor & 2) != 0) {
            anchorY = anchorY + (j >> 1);
         } else if((anchor & 64) != 0) {
            anchorY = anchorY + k(font);
         }

         return a(font, text, anchorX, anchorY, anchor);
      }
   }

   private static long a(int x, int y, int width, int height) {
      // Width and height are shifted as int before widening. Each must be in 0..32767, otherwise
      // the sign spreads into the x and y fields. For example, a(10, 20, 30, 40) gives a long from
      // which a() returns 30 and b() returns 40.
      return (long)x << 48 | (long)y << 32 | width << 16 | height;
   }

   static final int a(long rect) {
      return (int)(rect >> 16) & 0xffff;
   }

   static final int b(long rect) {
      return (int)rect & 0xffff;
   }

   // pushes a translation and clip frame onto the clip stack
   private static final void a(int x, int y, int width, int height, int dx, int dy) {
      // Each frame takes six ints in the order x, y, dx, dy, width, height, which is the order g()
      // reads back. With 72 slots the stack holds at most 12 frames, and a thirteenth push throws.
      a_7[m++] = x;
      a_7[m++] = y;
      a_7[m++] = dx;
      a_7[m++] = dy;
      a_7[m++] = width;
      i_2 = width;
      a_7[m++] = height;
      j = height;
      // Translations add up on the Graphics object, so nested frames are placed relative to their
      // parent. g() must undo them in reverse order.
      a_6.translate(x, y);
      c(a_6, 0, 0, width, height);
      k += dx;
      l += dy;
   }

   private static void a(int unit, int arg1, int arg2) {
      // The unit is queued only when its entry exists and has cn equal to 1. arg1 and arg2 are not
      // used.
      if(a_9[unit] != null && a_9[unit].cn == 1) {
         a_2(2, unit, 100, 1000);
      }

   }

   private static void e(int value) {
      // Unit 63 sets all six unit bits, the largest value the field holds.
      a_2(5, 63, 0, value);
   }

   private static void h() {
      a_2(7, 63, 0, 0);
   }

   private static void b(boolean enabled) {
      a(enabled, 1);
      a(enabled, 2);
      a(enabled, 0);
   }

   static final boolean b() {
      return a_11[1];
   }

   static final boolean c() {
      return a_11[2];
   }

   static final boolean d() {
      return a_11[0];
   }

   private static final void a_2(int kind, int unit, int arg, int value) {
      int encoded = a_3(kind, unit, arg, value);
      if (n < 16) {
         // The queue holds 16 entries, and a command that arrives when it is full is dropped
         // without notice.
         b[n++] = encoded;
      }
   }

   // layout: kind in bits 28-31, unit in bits 22-27, arg in bits 15-21, value in bits 0-14
   private static final int a_3(int kind, int unit, int arg, int value) {
      // The fields are not masked, so unit must stay in 0..63, arg in 0..127 and value in
      // 0..32767, or they run into the neighbouring fields. Kind must stay in 0..7, because the
      // decoders shift arithmetically and a kind of 8 or more comes back negative. For example,
      // a_3(5, 63, 0, 100) = 1342177280 + 264241152 + 100 = 1606418532.
      return kind << 28 | unit << 22 | arg << 15 | value;
   }

   private static final void b(int count, int kind, int unit) {
      for (int i = 0; i < count; i++) {
         if ((kind == -1 || (b[i] & 0xF0000000) >> 28 == kind)
                 && (unit == -1 || (b[i] & 0xFC00000) >> 22 == unit)) {
            // Matching entries are set to 0 rather than removed. n is unchanged, so cleared
            // entries still count toward the 16-entry limit. Only the first count entries are
            // examined, and -1 for kind or unit matches any value.
            b[i] = 0;
         }
      }
   }

   private static final void i() {
      for (int i = 0; i < 1; i++) {
         if (a_10[i] != null && a_10[i].a_3(true)) {
            a_10[i].a_4(0);
         }
      }

      // Entry 0 of e_2 is left unchanged here.
      e_2[1] = -1;
      e_2[2] = -1;
   }

   private static final boolean c(int command) {
      int unit = (command & 0xFC00000) >> 22;
      int arg = (command & 0x3F8000) >> 15;
      int value = command & 0x7fff;
      int kind = (command & 0xF0000000) >> 28;
      // The channel indexes arrays of length 3, so any command that reaches the channel lookups
      // must have kind 1, 2 or 3.
      int channel = kind - 1;
      if (a_9[unit] == null) {
         return true;
      }

      if (kind == 1) {
         if (c) {
            return true;
         }
      } else {
         // A unit already tracked on channel 1 or 2 is sent straight to its own player, and no
         // slot is chosen. While c is set, such a command returns false.
         if (unit == e_2[1] || unit == e_2[2]) {
            if (c) {
               return false;
            }

            a player;
            if ((player = a(unit)) != null) {
               player.a(value, arg);
               return true;
            }

            return false;
         }

         for (int slot = 0; slot < 1; ++slot) {
            if (a_10[slot] != null && a_10[slot].a_3(true) && a_10[slot].a_6().cl == unit) {
               a(unit).a(value, arg);
               e_2[channel] = unit;
               return true;
            }
         }
      }

      if (!c) {
         if (a_11[channel] && c_2[channel] != 0) {
            // On channels 1 and 2, a tracked unit whose a_5() exceeds the new unit's co keeps the
            // channel, and the new command ends with true without being played.
            if (channel != 0 && e_2[channel] != -1 && a(e_2[channel]).a_5() > a_9[unit].co) {
               return true;
            }

            a freeSlot = null;

            for (int slot = 0; slot < 1; ++slot) {
               a slotEntry;
               // An idle slot that already holds this unit's entry is reused at once. Otherwise
               // the last idle slot seen is kept as the candidate.
               if ((slotEntry = a_10[slot]) != null && !slotEntry.a_3(true)) {
                  if (slotEntry.a_6() == a_9[unit]) {
                     if (slotEntry.a_2(value, arg)) {
                        if (channel != 0) {
                           e_2[channel] = unit;
                        }

                        return true;
                     }

                     return false;
                  }

                  freeSlot = slotEntry;
               }
            }

            if (freeSlot == null) {
               b target = a_9[unit];
               int targetPriority = target.co;
               int targetType = target.cn;
               int victim = -1;
               int bestPriority = Integer.MAX_VALUE;

               // pick a busy slot whose sound may be interrupted by the target
               for (int slot = 0; slot < 1; ++slot) {
                  if (a_10[slot] != null && a_10[slot].a_3(true)) {
                     int playingPriority = a_10[slot].a_5();
                     int playingType = a_10[slot].a_6().cn;
                     // A busy slot may be taken when its priority does not exceed the target's.
                     // When the busy entry has a nonzero cn and the target's cn is 0, its priority
                     // must be strictly lower.
                     if (playingType == 0 && playingPriority <= targetPriority && playingPriority <= bestPriority
                             || playingType != 0 && targetType == 0 && playingPriority < targetPriority && playingPriority < bestPriority
                             || playingType != 0 && targetType != 0 && playingPriority <= targetPriority && playingPriority < bestPriority) {
                        victim = slot;
                     }
                  }
               }

               a chosen;
               if (victim != -1) {
                  boolean looping = a_10[victim].a_6().U;
                  int victimUnit = a_10[victim].a_6().cl;
                  int victimType = a_10[victim].a_6().cn;
                  int position = a_10[victim].f;
                  // The kind of the command passed to f is victimType + 4. Keeping it within 0..7
                  // needs victimType no higher than 3.
                  f(a_3(victimType + 4, victimUnit, 0, 0));
                  if (looping && victimType != targetType) {
                     boolean requeue = true;

                     // The interrupted sound is queued again only when the queue holds no kind 7
                     // entry, no kind victimType + 4 entry for its unit and no kind victimType + 1
                     // entry for its unit. This prevents restarting it twice or after it was
                     // stopped.
                     for (int index = 0; index < n; ++index) {
                        int queuedKind = (b[index] & 0xF0000000) >> 28;
                        int queuedUnit = (b[index] & 0xFC00000) >> 22;
                        if (queuedKind == 7 || queuedKind == victimType + 4 && (queuedUnit == -1 || queuedUnit == victimUnit) || queuedKind == victimType + 1 && queuedUnit == victimUnit) {
                           requeue = false;
                           break;
                        }
                     }

                     if (requeue) {
                        // The saved position travels in the 7-bit arg field, so only positions
                        // 0..127 come back intact.
                        a_2(victimType + 1, victimUnit, position, 0);
                     }
                  }

                  chosen = a_10[victim];
               } else {
                  chosen = null;
               }

               freeSlot = chosen;
            }

            if (freeSlot != null) {
               freeSlot.a(a_9[unit]);
               if (freeSlot.a_2(value, arg)) {
                  if (channel != 0) {
                     e_2[channel] = unit;
                  }

                  return true;
               }

               return false;
            }

            return false;
         }
      }

      // This is reached when c is set, or when the channel's flag is off or its c_2 count is 0.
      // The result is false exactly for units whose U is set.
      return !a_9[unit].U;
   }
}
