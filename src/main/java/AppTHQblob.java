import com.nokia.mid.ui.DirectGraphics;
import com.nokia.mid.ui.DirectUtils;
import java.io.DataInputStream;
import java.io.IOException;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

/**
 * All state in this class is static, so the clip stack, the command queue and the tables built
 * below exist once and are shared by every caller.
 *
 * MIDlet that loads outfit records and images from the "/outfits" and "/images" resources, draws
 * animated sprites, and renders text with system or bitmap fonts.
 *
 * MIDlet whose drawing helpers share static state: a_6 is the current Graphics, i_2 and j the
 * width and height used for layout, and clock.time() the time base for every animation here.
 */
public class AppTHQblob extends MIDlet implements Runnable {
   private static boolean a;
   private static int g = 60;
   private static GameCanvas a_2;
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
   protected static final Object[] voiceData = new Object[6];
   private static Voice[] a_9 = new Voice[6];
   private static SoundSlot[] a_10 = new SoundSlot[1];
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
   private static final TextBox[] textBoxes;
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
   private static final Clock clock;
   private static int M;
   private static int N;
   private static int[] m_2;
   private static int[] n_2;
   private static int O;
   private static int screenStartTime;
   private static int Q;
   private static int lastFrameTime;
   private static boolean l_3;
   private static boolean m_3;
   private static boolean n_3;
   private static TextBox a_27;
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
   static final int[][] blobShades;
   static final int[] paintColors;
   private static int[] r_3;
   static final int[] splatColors;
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
   private static Entity[] a_28;
   private static byte a_29;
   private static int Z;
   private static int aa;
   static Entity targetUnit;
   private static Entity b_11;
   static Entity c_8;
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
   private static int hudMessageTime;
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
   static byte[] taskBlobTiles;
   private static byte[] s_4;
   private static byte[] t_4;
   private static byte[] u_4;
   static byte[] taskTypes;
   static int currentTask;
   private static int at;
   static int taskPhaseStart;
   static boolean D_3;
   static boolean E_3;
   static int routeStep;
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
   static int blobsSplatted;
   private static StringBuffer b_13;
   private static int aG;
   private static int aH;
   private static byte[] w_4;
   private static boolean[] g_8;
   private static byte[] x_4;
   private static byte[] y_4;
   private static int[] I_2;
   private static byte[][] k_6;
   static final byte[][] colorMix;
   static int aI;
   private static int aJ;
   private static int aK;
   private static int aL;
   private static int[] J_2;
   static int[] effectX;
   static int[] effectY;
   static int[] effectSeeds;
   static int[] effectColors;
   private static byte[] z_4;
   private static byte[] A_4;
   private static int aM;
   private static boolean[] h_8;
   private static int dropFoundTime;
   static final int[] blobDiameters;
   static Actor player;
   static int blobSize;
   static int playerColor;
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
   private static int levelEndTime;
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
   static int tutorialStep;
   static int bv;
   static boolean inTutorial;
   private static int bw;
   private static int[][] d_8;
   static int gameSteps;
   static int by;
   private static int bz;
   private static int bA;
   private static int bB;
   private static boolean N_4;
   private static boolean O_4;
   static int bC;
   private static int bD;
   static Clock b_15;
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
      k_3 = new int[14280];
      textBoxes = new TextBox[5];
      a_23 = new short[20];
      a_25 = new Thread[4];
      L = 0;
      i_5 = new byte[72][9];
      l_2 = new int[72];
      clock = new Clock(null);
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
      blobShades = new int[][]{{419742, 99793, 692446, 369661}, {9243491, 12127618, 13437327, 14942363}, {10354945, 13107200, 14221312, 15269888}, {11745024, 13190912, 14045440, 14965504}, {13732352, 15184640, 16042240, 16768512}, {953093, 1485579, 1031938, 971008}, {5382918, 6761224, 7549193, 8205835}, {6710886, 7960953, 8618883, 9276813}, {2697513, 3289650, 3815994, 4408131}};
      paintColors = new int[]{761855, 13382604, 16724480, 16478464, 16770048, 1963789, 8665099, 11776947, 4408131};
      r_3 = new int[]{12121343, 16741360, 16745330, 16630016, 16770048, 13107055};
      splatColors = new int[]{750335, 16192174, 16121856, 16478464, 16770048, 1963789, 8665099, 5592405, 0, 16764040, 13434794, 4508910};
      t_2 = new int[]{13107055, 12121343, 16751986, 16764974, 16229375};
      u_2 = new int[]{7829367, 10000536, 8816262, 210274440, 11184810, 8487297, 8684676, 8026746};
      v_2 = new int[]{3193343, 16715988, 16731449, 16738088, 16764198, 8187679, 9189897, 13684944};
      w_2 = new int[]{1552895, 14680311, 16722964, 16733200, 16758285, 7327520, 6892035, 7368816};
      x_2 = new int[]{3193343, 15470847, 16731449, 16738088, 16764198, 8187679, 8665099, 13421772};
      y_2 = new int[]{1941491, 15343045, 15277341, 16154141, 15843616, 7918126, 9719075, 13684944};
      z_2 = new int[]{1936599, 13704368, 13769756, 14446877, 14196765, 6861867, 7749406, 7368816};
      A_2 = new int[]{1941491, 14294506, 15277341, 16154141, 15843616, 7918126, 9325605, 13421772};
      B_2 = new int[]{16154368, 15532032, 255, 1161216, 15466729, 8665856, 16699648, 4542806};
      e_6 = new byte[4900];
      a_31 = null;
      b_12 = null;
      ab = 0;
      ac = 0;
      t_3 = false;
      u_3 = true;
      a_32 = new StringBuffer(1000);
      colorMix = new byte[][]{{0, 1, 5}, {0, 2, 6}, {1, 2, 3}, {6, 2, 4}, {5, 3, 4}, {0, 6, 4}, {0, 2, 4}};
      aJ = 0;
      blobDiameters = new int[]{16, 21, 26, 32};
      b_14 = 1;
      c_11 = 4;
      J_4 = false;
      bs = -1;
      gameSteps = 0;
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
   static final void pushClipRect(long rect, int baseX, int baseY) {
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
   static final void popClip() {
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

   private static long packRect(int x, int y, int width, int height) {
      // Width and height are shifted as int before widening. Each must be in 0..32767, otherwise
      // the sign spreads into the x and y fields. For example, packRect(10, 20, 30, 40) gives a long from
      // which rectWidth() returns 30 and rectHeight() returns 40.
      return (long)x << 48 | (long)y << 32 | width << 16 | height;
   }

   static final int rectWidth(long rect) {
      return (int)(rect >> 16) & 0xffff;
   }

   static final int rectHeight(long rect) {
      return (int)rect & 0xffff;
   }

   // pushes a translation and clip frame onto the clip stack
   private static final void a(int x, int y, int width, int height, int dx, int dy) {
      // Each frame takes six ints in the order x, y, dx, dy, width, height, which is the order popClip()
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
      // parent. popClip() must undo them in reverse order.
      a_6.translate(x, y);
      c(a_6, 0, 0, width, height);
      k += dx;
      l += dy;
   }

   private static void a(int unit, int arg1, int arg2) {
      // The unit is queued only when its entry exists and has channel equal to 1. arg1 and arg2 are not
      // used.
      if(a_9[unit] != null && a_9[unit].channel == 1) {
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

   static final boolean channel1Enabled() {
      return a_11[1];
   }

   static final boolean channel2Enabled() {
      return a_11[2];
   }

   static final boolean channel0Enabled() {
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
         if (a_10[i] != null && a_10[i].isBusy(true)) {
            a_10[i].stop(0);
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

            SoundSlot player;
            if ((player = findPlayingSlot(unit)) != null) {
               player.playOn(value, arg);
               return true;
            }

            return false;
         }

         for (int slot = 0; slot < 1; ++slot) {
            if (a_10[slot] != null && a_10[slot].isBusy(true) && a_10[slot].getVoice().id == unit) {
               findPlayingSlot(unit).playOn(value, arg);
               e_2[channel] = unit;
               return true;
            }
         }
      }

      if (!c) {
         if (a_11[channel] && c_2[channel] != 0) {
            // On channels 1 and 2, a tracked unit whose priority() exceeds the new unit's priority keeps the
            // channel, and the new command ends with true without being played.
            if (channel != 0 && e_2[channel] != -1 && findPlayingSlot(e_2[channel]).priority() > a_9[unit].priority) {
               return true;
            }

            SoundSlot freeSlot = null;

            for (int slot = 0; slot < 1; ++slot) {
               SoundSlot slotEntry;
               // An idle slot that already holds this unit's entry is reused at once. Otherwise
               // the last idle slot seen is kept as the candidate.
               if ((slotEntry = a_10[slot]) != null && !slotEntry.isBusy(true)) {
                  if (slotEntry.getVoice() == a_9[unit]) {
                     if (slotEntry.play(value, arg)) {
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
               Voice target = a_9[unit];
               int targetPriority = target.priority;
               int targetType = target.channel;
               int victim = -1;
               int bestPriority = Integer.MAX_VALUE;

               // pick a busy slot whose sound may be interrupted by the target
               for (int slot = 0; slot < 1; ++slot) {
                  if (a_10[slot] != null && a_10[slot].isBusy(true)) {
                     int playingPriority = a_10[slot].priority();
                     int playingType = a_10[slot].getVoice().channel;
                     // A busy slot may be taken when its priority does not exceed the target's.
                     // When the busy entry has a nonzero channel and the target's channel is 0, its priority
                     // must be strictly lower.
                     if (playingType == 0 && playingPriority <= targetPriority && playingPriority <= bestPriority
                             || playingType != 0 && targetType == 0 && playingPriority < targetPriority && playingPriority < bestPriority
                             || playingType != 0 && targetType != 0 && playingPriority <= targetPriority && playingPriority < bestPriority) {
                        victim = slot;
                     }
                  }
               }

               SoundSlot chosen;
               if (victim != -1) {
                  boolean looping = a_10[victim].getVoice().loop;
                  int victimUnit = a_10[victim].getVoice().id;
                  int victimType = a_10[victim].getVoice().channel;
                  int volume = a_10[victim].volume;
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
                        // The volume travels in the 7-bit arg field, which holds 0..100.
                        a_2(victimType + 1, victimUnit, volume, 0);
                     }
                  }

                  chosen = a_10[victim];
               } else {
                  chosen = null;
               }

               freeSlot = chosen;
            }

            if (freeSlot != null) {
               freeSlot.setVoice(a_9[unit]);
               if (freeSlot.play(value, arg)) {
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
      // The result is false exactly for units whose loop is set.
      return !a_9[unit].loop;
   }

    private static final void f(int temp) {
		// Isolate the information
		int channelId = (temp & 0xFC00000) >> 22;
		int soundId = (temp & 0x7FFF);
		// The top field is stored as player id plus four, so a stored 5 gives player id 1.
		int playerId = (temp & 0xF0000000) >> 28;
        // Player id is stored offset by four
		playerId = playerId-4;
				
		for(int i = 0; i < 1; i++) {
			if ((a_10[i] != null) && a_10[i].isBusy(true)) {
				Voice result_1;
				if ((result_1=a_10[i].getVoice()).channel == playerId) {
					Voice result_2;
					if ((channelId == 63) || ((result_2=a_10[i].getVoice()).id == channelId))
						a_10[i].stop(soundId);
				}
			}
		}
		// Player 0 keeps no record in e_2, so only the other ids clear their playing sound.
		if (playerId != 0)
			e_2[playerId] = -1;		
	}

    /**
     * Sets a volume while keeping the enable state in step. Going to 0 mutes through a(false,
     * ...). Leaving 0 stores the value in d first, so a(true, ...) copies it into c_2.
     */
    private static final void b(int value, int channel) {
        // Check there is actually something to do
        if (c_2[channel] == value)
            return;
        // Get the old volume
        int ov = c_2[channel];
        // Looks like the channel is being disabled
        if ((value == 0) && (ov != 0)) {
            a(false, channel);
            // Set the volume so get() will work
            c_2[channel] = value;
            return;
        }
        // Looks like the channel is being enabled
        if ((value != 0) && (ov == 0)) {
            // Set the saved value accordingly
            d[channel] = value;
            a(true,channel);
            return;
        }
        // Flag the new value
        b_3[channel] = true;
        // Set the value
        c_2[channel] = value;
    }

    static boolean volumeChanged(int channel) {
        return b_3[channel];
    }
    
    private static void loadAudioIndex() {
		if (!b_2) {
		
			// Loader
			DataInputStream sl = null;

			try {
				sl = new DataInputStream(a_4.getClass().getResourceAsStream("/audio"));

				// Skip header
		        sl.skipBytes(3);

				// Number of voices to alloc
	            int voices = sl.readUnsignedByte( );

				// Offset in the file
	            int offset = 3 + 1;
	            
				// Allocate per-voice data
	            for(int loop=0; loop<voices; loop++) {
	            	offset++;
	                if( sl.readBoolean( ) ) {
	                	// Read the voice data
    	                boolean repeat = sl.readBoolean( );
	                    int type = sl.readUnsignedByte( );
	                    int channels = sl.readUnsignedByte( );
	                    int frequency = sl.readUnsignedByte( );
	                    boolean option = sl.readBoolean( );
	                    byte link = sl.readByte( );
	                    offset += 6;
	                    int source = link==-1 ? loop : link;
	                    // Linked voices share the data of their source
	                    int position = offset;
	                    if (source != loop)
	                        position = a_9[source].position;
	                    // Offset names the byte where this voice's length int sits. A linked voice
	                    // reuses its source's position, so a link must name an earlier voice,
	                    // which already exists in a_9. More than six voices overruns a_9.
	                    a_9[loop] = new Voice(loop, type, channels, frequency, repeat, option, source, position);
	                    // Read the voice if not linked
	                    if (link == -1) {
	                        int length = sl.readInt( );
	                        sl.skipBytes(length);
	                        offset += length + 4;
	                    }
	                }
	            }
	            
	            // Close the stream
	            sl.close();
	            
	            // Allocate the players
	            for(int channel=0; channel<1; channel++)
		            a_10[channel] = new PlayerSlot();
			}
			catch(Exception e) {}
			
			// Set even when the read threw, so a failed parse is never retried.
			b_2 = true;	
		}
    }

    /**
     * The stream only moves forward, and q records where it stands. Sounds must be requested in
     * rising position order, because skipBytes cannot go back. Returns null when the read fails.
     */
    private static final byte[] readVoiceData(Voice sound) {
		try {
            // Locate the resource
            a_14.skipBytes(sound.position - q);
            // Read the resource size
            final int size = a_14.readInt();
            // Allocate space for it
            final byte[] data = new byte[size];
			// Fill the data
            a(a_14, data, 0, size);
            // Set the position of the stream
            q = sound.position + 4 + size;
            // Return the data
            return data;
        } catch(Exception e) {}
        // Unable to read
        return null;
    }

    /**
     * True when resource resId is still unloaded and its data comes from sourceId, so sourceId's
     * read can fill it too.
     */
    private static final boolean b_2(int sourceId, int resId) {
        // Need to load the data
        if ((voiceData[resId] == null) && (a_9[resId] != null)) {
            // Get the sound resource object
            Voice soundData = a_9[resId];
            // Resources are the same so load once
            if( soundData.source == sourceId ) {
                // Resources are scheduled for load
                return true;
            }
        }
        // Nothing to load
        return false;
    }

    /**
     * Handles one resource per call and advances p. Indices are visited in order, which keeps the
     * stream positions rising for readVoiceData(). Returns true only once all six are done and the stream is
     * closed.
     */
    private static boolean loadNextVoice() {
        // Resource load loop
        if (AppTHQblob.p < 6) {
            // Check if resource is required or not
            boolean needed = e_3(AppTHQblob.p);
            // Request a load if the resource is required and not yet loaded
            boolean request = ((voiceData[AppTHQblob.p] == null) && needed);
            // Data has been loaded (re-used)
            boolean linked = false;
            // Check for load request matches
            for( int loop=AppTHQblob.p+1; loop < 6; loop++ )
                if (b_2(AppTHQblob.p, loop))
                    linked = true;
            // Did you make a request or is someone interested?
            if (request || linked) {
                // Resource data
                Object resource;
                // Load unless only linked data that is already present
                if (request || !linked || (voiceData[AppTHQblob.p]==null) ) {
                    // Load the resource data
                    resource = readVoiceData(a_9[AppTHQblob.p]);
	            } else {
                    // Get the resource data
                    resource = voiceData[AppTHQblob.p];
                }
                // Store resource data if you made the request
                if (request)
                    voiceData[AppTHQblob.p] = resource;
                // Link the data as necessary
                if (linked) {
                    // Check all resources that have linked to load
                    for(int loop=AppTHQblob.p+1; loop<6; loop++ ) {
                        // If the resources are known to match
                        if( b_2(AppTHQblob.p, loop )) {
                            // Share resource data
                            voiceData[loop] = resource;
                        }
                    }
                }
            }
            // If the resource is needed
            if (needed) {
                // Progress counts every needed resource, including ones already loaded or shared.
                h_3[1]++;
            }
            AppTHQblob.p++;
        }
        // Clear up if necessary
        if( AppTHQblob.p == 6) {
            if (a_14 != null) {
                try { a_14.close(); } catch (Exception e) {}
                a_14 = null;
            }
            return true;
        }
        return false;
    }

	static final void restartChannel(int side) {
		// Only sides 1 and 2 keep a playing sound in e_2.
		if (side != 1 && side != 2)
			return;
		int index;
		if ((index = e_2[side])==-1)
			return;
	
		// Link to the sound data
		Voice data_1;
		if ((data_1=a_9[index])==null)
			return;
	
		// Link to the player and make appropriate adjustments
		SoundSlot player;
		if ((player=findPlayingSlot(index))==null)
			return;
	
		int volume = player.volume;
	
		// Stop the old player
		a_2(side+4, 63, 0, 0);
		// Play the new sound if it is repeatable
	    if (data_1.loop)
	        a_2(side+1, index, volume, 0);
	}

    private static boolean e_3(int resourceId) {
        // Check the resource against the load mask
        if ((a_9[resourceId] != null) && (b_6(7,resourceId, 0) & o)!=0)
            // Resource is required
            return true;
        // Resource is not required
        return false;
    }

	private static final SoundSlot findPlayingSlot(int soundId) {

		// Act on all available players
		for(int loop=0;loop<1;loop++) {
			SoundSlot player;
			// Check for the player being valid and active
			if( ((player=a_10[loop])!=null) && (player.getVoice()!=null) ) {
				// Returns the first active player whose sound's id equals soundId, or null.
				Voice sound;
				// Check the sound information
				if( ((sound=player.getVoice()).id==soundId) &&
					player.isBusy(true))	{
					return player;
				}
			}
		}

		// No sound available at the moment
		return null;
	}

    private static final void a(boolean enabled, int channelId) {
		if(enabled!=a_11[channelId]) {
			a_11[channelId] = enabled;
			if(enabled) {
				// A saved volume of 0 would leave the channel silent, so 3 is used instead.
				if( d[channelId] != 0 ) {
					c_2[channelId] = d[channelId];
				}
				else
					c_2[channelId] = 3;
				
				// All but channel 0 need their active player restarted
				if (channelId != 0) {
					for(int loop=0;loop<1;loop++) {
						// Get the player
						SoundSlot player;
						// Check the player
						Voice result_3;
						if( ((player=a_10[loop])!=null)
							&& (player.getVoice()!=null) && ( (result_3=player.getVoice()).channel == channelId ) ) {
							// Restart the player
							a_10[loop].resume();	
							b_3[channelId] = true;
						}
					}
                }
            }
			else {
				// Save the volume and mute the channel
				d[channelId] = c_2[channelId];		
				c_2[channelId] = 0;
				
				if (channelId == 0) {
	            	// Channel 0 is silenced by sending 63, which matches every channel, instead of
	            	// halting a player.
	            	a_2(4, 63, 0, 0);
                }
				else {
					for(int loop=0;loop<1;loop++) { 
						// Get the player
						SoundSlot player;
						// Check the player
						Voice result_3;
						if ( ((player=a_10[loop])!=null) && (player.getVoice()!=null) && ( (result_3=player.getVoice()).channel == channelId )) {
							// Halt the player
							a_10[loop].hold(false);
							b_3[channelId] = false;
						}
					}					
				}
			}
		}
	}

	static final int channelVolume(int channelId) {
		return c_2[channelId];
	}
	
    private static String getString(int id) {
        // Negative ids give null, which toggleStringCheck() treats as nothing to check.
        if (id < 0) return null;
        return a_12[id];
    }
    
    private static String a_5(int id) {
        // Ids passed here are offset by 13 into the string table.
        return a_12[id + 13];
    }    

    private static void k() {
		try {
            // File and string information
            DataInputStream db = new DataInputStream(a_4.getClass().getResourceAsStream("/" + c_7));
    		// Skip the three header bytes
			db.readUnsignedByte();
            db.readUnsignedByte(); db.readUnsignedByte();
            // String catalog
            int offset = 5;
            int count = db.readUnsignedShort();
            for (int loop=0; loop < count; loop++) {
                int source = db.readUnsignedShort();
                offset += 2;
                // f_2 holds the byte position of each string's length field. For example, the
                // first entry's id sits at bytes 5-6, so its length is at 7. A stored 0 therefore
                // always means there is no catalog entry. Ids must be below 286.
                f_2[source] = offset;
                int length = db.readUnsignedShort();
                // The length counts the whole readUTF record, including its own two-byte prefix.
                db.skipBytes(length); offset += length + 2;
            }
            db.close();
        }
        catch (Exception e) {}
    }

    // Drops strings outside the load mask and counts the ones still to load
    private static int b_3() {
        int pending = 0;
        for (int loop = 0; loop < 286; loop++) {
            if ((b_6(5, loop, 0) & o) != 0) {
                if (a_12[loop] == null && f_2[loop] != 0)
                    pending++;
            } else {
                a_12[loop] = null;
            }
        }
        return pending;
    }

    // Opens the string resource and moves to the first string to load
    private static void l() {
        if (a_14 == null) {
            a_14 = new DataInputStream(a_4.getClass().getResourceAsStream("/" + c_7));
            q = 0;
            p = -1;
            n();
        }
    }

    // Loads the next missing string, returns true once all are done
    private static boolean f() {
        boolean loaded = false;
        while (p < 286 && !loaded) {
            try {
                a_14.skipBytes(f_2[p] - q);
                int length = a_14.readUnsignedShort();
                if (a_12[p] == null) {
                    // readUTF reads a second length inside the record; q is advanced by the outer
                    // length.
                    a_12[p] = a_14.readUTF();
                    h_3[1]++;
                    loaded = true;
                } else {
                    a_14.skipBytes(length);
                }
                // Strings already present are skipped but still move q, keeping the position
                // correct for the next skip.
                q = f_2[p] + 2 + length;
            } catch (Exception e) {}
            // A string that cannot be read is passed over like a loaded one, so the loop moves on.
            n();
        }
        if (p == 286) {
            try { a_14.close(); } catch (Exception e) {}
            a_14 = null;
            return true;
        }
        return false;
    }

    // Toggles a report of the strings that do not fit their limits
    private static void toggleStringCheck() {
        // A second call clears the report and returns, so the check toggles on and off.
        if (a_13 != null) {
            a_13 = null;
            requestRepaint(true);
            return;
        }
        // Load every string
        int savedMask = o;
        // A mask of -1 has every bit set, so every catalogued string loads for the check. The
        // saved mask is restored afterwards.
        o = -1;
        b_3();
        l();
        while (!f()) {}
        StringBuffer report = new StringBuffer();
        try {
            DataInputStream stream = new DataInputStream(a_4.getClass().getResourceAsStream("/$check"));
            // Each record is a short id followed by 7 bytes. The list ends at id -1.
            for (short id = stream.readShort(); id != -1; id = stream.readShort()) {
                int width = stream.readUnsignedShort();
                int height = stream.readUnsignedShort();
                int font = stream.readUnsignedByte();
                int altFont = stream.readUnsignedByte();
                byte mode = stream.readByte();
                boolean wrapped = mode == 1;
                boolean single = mode == 2;
                String text;
                if ((text = getString(id)) != null) {
                    int result;
                    if (g_4[font][0] == 1 && a(text, font)) {
                        result = 2;
                    } else if (g_4[altFont][0] == 1 && a(text, altFont)) {
                        result = 2;
                    } else {
                        int lineHeight = lineHeight(font);
                        if (wrapped) {
                            result = a(text, width, altFont, font) ? (a(width, height, text, altFont, font) > height ? 1 : 0) : 3;
                        } else if (single) {
                            result = a(text, width, altFont, font) ? (lineHeight > height ? 1 : 0) : 3;
                        } else {
                            byte[] fontData = g_4[font];
                            int textHeight = fontData[0] == 1 ? h(fontData[7]) - fontData[6] : lineHeight;
                            // In this mode a zero width or height means there is no limit on that
                            // side.
                            result = (a(font, text) > width && width > 0) || (textHeight > height && height > 0) ? 1 : 0;
                        }
                    }
                    if (result != 0) {
                        if (report.length() != 0)
                            report.append(", ");
                        // The report reads as "id:result" pairs joined by ", ", for example "12:1,
                        // 40:3".
                        report.append(id);
                        report.append(':');
                        report.append(result);
                    }
                }
            }
            stream.close();
            System.gc();
            try {
                Thread.sleep(50L);
            } catch (Exception e) {}
        } catch (Exception e) {}
        // Restore the strings for the previous mask
        o = savedMask;
        b_3();
        l();
        while (!f()) {}
        a_13 = report.toString();
    }

    // Draws the string check report, green when nothing failed
    private static void drawStringCheck(Graphics graphics, int width, int height) {
        if (a_13 != null) {
            if (a_13.length() > 0) {
                // A non-empty report is drawn in white on red (0xFF0000 and 0xFFFFFF). An empty
                // one fills the top half green (0x00FF00).
                graphics.setColor(16711680);
                f(graphics, 0, 0, width, height);
                graphics.setColor(16777215);
                int length = a_13.length();
                Font font = graphics.getFont();
                int start = 0;
                int line = 0;
                int lineHeight = font.getHeight();
                while (start < length) {
                    // Find how many characters fit on this line
                    int count = length - start;
                    int space;
                    if ((space = a_13.indexOf(' ', start)) >= 0) {
                        // Adds words while the line stays narrower than width. Text with no space
                        // goes on one line whole, whatever its width.
                        while (font.substringWidth(a_13, start, space - start) < width && space < length) {
                            count = space - start + 1;
                            if ((space = a_13.indexOf(' ', space + 1)) < 0) {
                                space = length;
                                if (font.substringWidth(a_13, start, space - start) < width) {
                                    count = length - start;
                                    break;
                                }
                            }
                        }
                    }
                    graphics.drawSubstring(a_13, start, count, 0, line * lineHeight, 0);
                    start += count;
                    line++;
                }
                return;
            }
            graphics.setColor(65280);
            f(graphics, 0, 0, width, height >> 1);
        }
    }

    // Moves to the next string that is in the load mask
    private static void n() {
        p++;
        // Skips ids outside the load mask and ids with no catalog entry.
        while (p < 286 && ((b_6(5, p, 0) & o) == 0 || f_2[p] == 0))
            p++;
    }

    /**
     * Each match must end on ' ', '-', '_' or '|' unless it reaches the end of the text. Returns
     * false only when a match stops in mid-word. Running out of matches still returns true.
     */
    private static final boolean a(String text, int id, int dependency, int source) {
        // Is the target matched?
        int tlen = text.length();
        int crossref = -1;
        int offset = 0;
        int matched;
        while ((offset<tlen) && (matched = charsOnLine(crossref = lineFont(crossref, text, offset, dependency, source), id, text, offset))!=0 ) {
            // Matched ok now act on the matched string
            offset += matched;
            // If we have got to the end of the string it means all other
            // is ok so just finish
            if (offset >= tlen)
                break;
            // Check for a reference matched to the end of a word
            char match = text.charAt(offset-1);
            if ( (match==' ') || (match=='-') || (match=='_') || (match=='|') )
                continue;
            // This does not conform so leave as not found
            return false;
        }
        return true;
    }

    private static String unescapeUnicode(String in) {
        StringBuffer out = new StringBuffer();
        if (in != null) {
            int offset = in.indexOf("\\u");
            int back = -2;
            int last = in.length(); 
            while ((offset<last) && (offset>=0)) {
                if (offset>0)
                    out.append(in.substring(back<0?0:back+6,offset));
                // Add new character
                out.append(String.valueOf((char)Integer.parseInt(in.substring(offset+2,offset+6).trim(),16)));
                back = offset;
                offset = in.indexOf("\\u", offset+1);
            }
            if (back>=0)
                out.append(in.substring(back+6));
            else if (back == -2) 
                out.append(in);
        }
        return out.toString();            
    }

    /**
     * Angles use 512 steps per turn, so sums wrap with 0x1FF. For example, 500 + 20 gives 8.
     */
    static final int addAngles(int first, int second) {
        int value = first + second;
        return value & 0x1FF;
    }

    static final int wrapAngle(int value) {
        return value&0x1FF;
    }

    static final int abs(int value) {
        return value<0?-value:value;
    }

    static final int max(int first, int second) {
        return first>second?first:second;
    } 

    static final int min(int first, int second) {
        return first<second?first:second;
    } 

    static final int a_7(int value, int min, int max) {
        if (value < min)
            return min;
        if (value > max)
            return max;
        return value;
    }
    
    /**
     * Floor square root worked out bit by bit. Results hold for values below 2^30, for example 10
     * gives 3 and 1000000 gives 1000.
     */
    static final int intSqrt(int value) {
        int root = 0;
        int remainder = value;
        // "bit" starts at the highest power of four <= the argument.
        for (int bit = 1<<28; bit != 0; bit >>= 2) {
            int sum = root+bit;
            root >>= 1;
            if (sum <= remainder) {
                remainder -= sum;
                root += bit;
            }
        }
        return root;
    }

    // Cosine of a 512 step angle, scaled
    static final int cosine(int angle, int scale) {
        // A quarter turn is 128 steps, so the cosine is the sine shifted by 128.
        return sine(angle + 128, scale);
    }

    // Sine of a 512 step angle, scaled, from the quarter turn table
    static final int sine(int angle, int scale) {
        int index = angle & 0x1ff;
        long value = 0L;
        // The two bits above bit 6 pick the quadrant. Quadrants 1 and 3 read the table backwards
        // from 128, and 2 and 3 negate. Index is at most 511, so the default case is never
        // reached.
        switch (index >> 7) {
            case 0:
                value = g_2[index];
                break;
            case 1:
                value = g_2[256 - index];
                break;
            case 2:
                value = -g_2[index - 256];
                break;
            case 3:
                value = -g_2[512 - index];
                break;
            default:
                break;
        }
        // The product is shifted right by 16, so table entries carry 16 fractional bits. The long
        // avoids overflow before the shift.
        return (int) (value * scale >> 16);
    }

    static final int randomInt(int range) {
        // range must be positive, or the modulo throws or goes negative.
        return abs(Clock.randomInt()) % range;
    }

	private static void a(StringBuffer result, int id, String value) {
		for(int loop=0;loop<result.length();loop++) {
			if( result.charAt(loop) == '{' ) {
				int number = 0;
				int digit = 1;
				// Only the three characters after '{' are examined, so a placeholder holds at most
				// two digits. For example, "{12}" matches id 12 but "{123}" never matches.
				while((loop+digit)<(loop+4) && (loop+digit)<result.length()) {
					// Check for digit
					int c = result.charAt(loop+digit) - '0';

					if (c>=0 && c<10) {
						number = number*10+c;
						// Inc counters
						digit++;
						continue;
					}
					// Check for the closing brace
					if( (c == '}' - '0') && (number==id)) {
						// Remove the string element
						result.delete(loop, loop+digit+1);
						// Insert string replacement
						result.insert(loop, value);
						// Modify outer loop
						loop += value.length()-1;
					}
					break;
				}
			}
		}
	}

	private static String a(String line, int fieldNum, char seperator) {
		int endx;
		for (int startx=0; startx<line.length()-1; startx=endx+1, fieldNum-- ) {
			// Find the end of the field
			if ((endx = line.indexOf(seperator, startx))==-1)
					endx = line.length();
			// Check to see if this is what we're after
			if (fieldNum == 0) {
				return line.substring(startx, endx);
			}
		}
		// Unable to find the field
		return null;
	}

    /**
     * Bit 2 gives +1 and bit 8 gives -1. Setting both cancels to 0.
     */
    private static int e_4(int dir) {
        return
            (((dir&2)==0)?0:1) +
            (((dir&8)==0)?0:-1);
    }

    /**
     * Bit 4 gives +1 and bit 1 gives -1. For example, dir 5 gives 0.
     */
    private static int f_3(int dir) {
        return
            (((dir&4)==0)?0:1) +
            (((dir&1)==0)?0:-1);
    }

    // Packs two ints into one long, the first in the high half
    static long packXY(int high, int low) {
        // Masking the low half stops its sign extension from overwriting the high half. For
        // example, packXY(1, -1) is 0x1FFFFFFFF.
        return (long) high << 32 | low & 0xffffffffL;
    }

    static long polarVector(int angle, int scale) {
        // The second half is negated, so a vector at angle 128 has a second half of minus scale.
        return packXY(cosine(angle, scale), -sine(angle, scale));
    }

    static int unpackX(long value) {
        return (int) (value >> 32);
    }

   	static int unpackY(long value) {
   		return (int)(value);
	}

    static long addVectors(long first, long second) {
        // Adds each half separately. The low half is masked, so a carry out of it never reaches
        // the high half.
        return (long) ((int) (first >> 32) + (int) (second >> 32)) << 32 | (int) first + (int) second & 0xffffffffL;
    }

    static long subtractVectors(long first, long second) {
        return (long) ((int) (first >> 32) - (int) (second >> 32)) << 32 | (int) first - (int) second & 0xffffffffL;
    }

    static int dotProduct(long first, long second) {
        int high = g((int) (first >> 32), (int) (second >> 32));
        return high + g((int) first, (int) second);
    }

    static boolean withinRadius(long point, int radius) {
        long x = (int) (point >> 32);
        long y = (int) point;
        // Squares are taken in long so large coordinates do not overflow. A point exactly on the
        // radius counts as outside.
        if (x * x + y * y < (long) radius * radius) {
            return true;
        }
        return false;
    }

    // Angle of a packed vector in 512 steps
    static final int vectorAngle(long vector) {
        // The zero vector has no direction and returns angle 0.
        if (vector == 0L) {
            return 0;
        }
        int x = (int) (vector >> 32);
        int y = (int) vector;
        int absY = y < 0 ? -y : y;
        int angle;
        if (x >= 0) {
            angle = 64 - p(h(x - absY, x + absY));
        } else {
            angle = 192 - p(h(x + absY, absY - x));
        }
        if (y < 0) {
            // A negative second half mirrors the angle into the lower half turn.
            angle = 512 - angle;
        }
        return angle;
    }

	private static int a_10( String fileName ) {

		int length = 0;
		try {
	        // Loader
	        DataInputStream sl = new DataInputStream(
	        	a_4.getClass().getResourceAsStream( fileName ));
			// Read it all into memory
			length = sl.read(b_4);
			sl.close();
		}
		catch( Exception e ) {
			
		}

		return length;
	}

	private static int readBlock( String fileName, int blockId, boolean check ) {

		int blockSize = 0;
		DataInputStream in = null;
		// Load the main file
		try {
			// Loader
			in = 
            new DataInputStream(a_4.getClass().getResourceAsStream( fileName ));
			// Blocks are listed until a zero size
			blockSize = in.readUnsignedShort();
			int block = 0;
			// Blocks are listed as an unsigned short size followed by data, ending at a zero size.
			// An id past the last block returns 0.
			while (blockSize > 0) {
			    if (block == blockId) {
                    in.readFully( b_4, 0, blockSize);
                    break;
                }
                in.skipBytes(blockSize);
                blockSize = in.readUnsignedShort();
				block++;
			}
			in.close();
		}
		catch( Exception e ) {
			
		}
		// Return the block size
		return blockSize;
	}

   private static int a(DataInputStream stream, byte[] buffer, int offset, int length)
      throws IOException {
      stream.readFully(buffer, offset, length);
      return length;
   }

   static final void drawSprite(Graphics g, int id, int x, int y) {
      a(g, id, x, y, 0);
   }

   static final void a(Graphics g, int id, int x, int y, int anim) {
      a(g, id, a_16[id], x, y, anim);
   }

   private static void a(Graphics g, int id, int x, int y, int w, int h, int part) {
      int flags = a_16[0][2];
      if ((flags & 8) > 0) {
         x = w;
      } else if ((flags & 1) > 0) {
         x = w >> 1;
      }

      if ((flags & 32) > 0) {
         y += 72;
      } else if ((flags & 2) > 0) {
         y += 36;
      }

      a(g, 0, a_16[0], x, y, 0);
   }

   private static int g_2(int id) {
      return a_16[id][6] & 255;
   }

   private static int h(int id) {
      return a_16[id][7] & 255;
   }

   private static Image a_11(int id, int part) {
      int imgId = d(id, part);
      return a_17[imgId];
   }

   /**
    * Any read error ends loading silently and leaves the remaining entries null.
    */
   private static void loadOutfits() {
      try {
         DataInputStream in = new DataInputStream(a_4.getClass().getResourceAsStream("/outfits"));
         in.skipBytes(3);
         r = in.readUnsignedShort();
         b_5 = new byte[r][];
         c_4 = new byte[r];
         a_17 = new Image[r];

         for (int i = 0; i < r; i++) {
            byte[] header = new byte[5];
            // Only bytes 2-4 are read: 2 is the type and 3-4 the group id. Bytes 0-1 are filled
            // from the record header in the loop below.
            a(in, header, 2, 3);
            b_5[i] = header;
         }

         int partCount = in.readUnsignedShort();

         for (int i = 0; i < partCount; i++) {
            byte[] header = new byte[8];
            a(in, header, 0, 8);
            int partsLen = in.readByte() & 255;
            byte[] parts = new byte[partsLen << 2];
            a(in, parts, 0, partsLen << 2);
            int animLen = in.readUnsignedShort();
            byte[] anim = new byte[animLen << 1];
            a(in, anim, 0, animLen << 1);
            // Packed record: 8 header bytes, the frame count, 4 bytes per frame, a 2-byte id
            // count, then 2 bytes per id. Two frames and three ids give 9+8+2+6 = 25 bytes.
            byte[] tmp = new byte[9 + (partsLen << 2) + 2 + (animLen << 1)];
            // a_16 must already hold at least partCount rows.
            a_16[i] = tmp;
            System.arraycopy(header, 0, tmp, 0, 8);
            tmp[8] = (byte)partsLen;
            System.arraycopy(parts, 0, tmp, 9, partsLen << 2);
            tmp[9 + (partsLen << 2)] = (byte)(animLen >> 8);
            tmp[9 + (partsLen << 2) + 1] = (byte)animLen;
            System.arraycopy(anim, 0, tmp, 9 + (partsLen << 2) + 2, animLen << 1);
            int totalParts = j(i);

            // Each image the record uses takes header bytes 0-1, later read as its layer index
            // into c_3 and d_3.
            for (int k = 0; k < totalParts; k++) {
               int imgId = d(i, k);
               b_5[imgId][0] = header[0];
               b_5[imgId][1] = header[1];
            }
         }

         int dataCount = in.readUnsignedShort();
         c_3 = new byte[dataCount][];
         d_3 = new byte[dataCount][];

         for (int i = 0; i < dataCount; i++) {
            // Each layer entry is 3 bytes, so a count of 4 reads 12 bytes.
            int len = in.readUnsignedShort() * 3;
            byte[] tmp = new byte[len];
            a(in, tmp, 0, len);
            c_3[i] = tmp;
            len = in.readUnsignedShort();
            if (len > 0) {
               byte[] extra = new byte[len];
               a(in, extra, 0, len);
               d_3[i] = extra;
            }
         }

         in.close();
      } catch (Exception e) {
      }
   }

   /**
    * Decodes at most one image per call, resuming at p. Returns true and closes the stream once
    * all r entries are passed.
    */
   private static boolean loadImages() {
      boolean cont = false;

      for (; p < r && !cont; cont = decodeNextImage()) {
      }

      if (p == r) {
         try {
            a_14.close();
         } catch (Exception e) {
         }

         a_14 = null;
         return true;
      } else {
         return false;
      }
   }

   private static boolean decodeNextImage() {
      boolean done = false;

      try {
         if (a_14 == null) {
            a_14 = new DataInputStream(a_4.getClass().getResourceAsStream("/images"));
            a_14.skipBytes(5);
         }

         int oidCur = i(p);
         // A new group id starts here. If the previous group's sheet was never read (j_2 still
         // true), its s*t pixel bytes are skipped so the stream stays aligned with the next sheet
         // header.
         if (p != 0 && oidCur != i(p - 1)) {
            k_2 = false;
            if (j_2) {
               s = a_14.readUnsignedShort();
               t = a_14.readUnsignedShort();
               int size = s * t;
               a_14.skipBytes(size);
            }

            j_2 = true;
         }

         // True only after a sheet was read in this group (k_2) and an earlier image of the group
         // was decoded, so the pixels in d_4 can be reused instead of read again.
         boolean same = c_3(oidCur, p);
         if (c_4[p] == 1 && a_17[p] == null) {
            j_2 = false;
            Image[] arr = a_17;
            int index = p;
            byte[] oinfo = b_5[p];
            int imageId = (oinfo[0] & 255) << 8 | oinfo[1] & 255;
            int type = oinfo[2] & 255;
            if (!same) {
               // pixel data of a new sheet; kept for the following images of the same outfit
               s = a_14.readUnsignedShort();
               t = a_14.readUnsignedShort();
               k_2 = true;
               // Sheet pixels go into the shared b_4 buffer, which must hold at least s*t bytes;
               // the next sheet read overwrites it.
               d_4 = b_4;
               a(a_14, d_4, 0, s * t);
            }

            byte[] layer = c_3[imageId];
            byte[] extra = d_3[imageId];
            // k_3 receives the pixels. A true result means the output is t wide and s high instead
            // of s by t.
            boolean rotated = paletteToArgb(k_3, d_4, s, t, layer, extra, type);
            Image image = Image.createRGBImage(k_3, rotated ? t : s, rotated ? s : t, true);
            h_3[1]++;
            arr[index] = image;
            done = true;
         }
      } catch (Exception e) {
      }

      // p advances even when nothing is decoded or a read throws, so a failing entry stays null
      // and loading never stalls on it.
      p++;
      return done;
   }

   /**
    * Walks back through consecutive entries of the same group; recursion depth is at most the
    * group's length.
    */
   private static boolean c_3(int oidCur, int index) {
      if (k_2 && index > 0 && oidCur == i(index - 1)) {
         return a_17[index - 1] != null ? true : c_3(oidCur, index - 1);
      } else {
         return false;
      }
   }

   private static int i(int index) {
      byte[] info = b_5[index];
      return (info[3] & 255) << 8 | info[4] & 255;
   }

   private static int j(int id) {
      int off = 9 + ((a_16[id][8] & 255) << 2);
      return (a_16[id][off] & 255) << 8 | a_16[id][off + 1] & 255;
   }

   private static int d(int index, int part) {
      int off = 9 + ((a_16[index][8] & 255) << 2);
      int count = (a_16[index][off] & 255) << 8 | a_16[index][off + 1] & 255;
      // The part wraps around the id count. With three ids, part 4 picks id 1. A count of 0
      // throws.
      part %= count;
      off += 2 + (part << 1);
      return (a_16[index][off] & 255) << 8 | a_16[index][off + 1] & 255;
   }

   private static final void a(Graphics g, int id, byte[] data, int x, int y, int anim) {
      x += data[4];
      y += data[5];
      int w = data[6] & 255;
      int h = data[7] & 255;
      int anchor = data[2];
      int count = data[8] & 255;
      int speed = data[3];
      // Bit 7 multiplies the low 7 bits by ten: 0x85 gives 50. Speed must be non-zero when the
      // record has frames.
      if ((speed & 128) != 0) {
         speed = (speed & 127) * 10;
      } else {
         speed &= 127;
      }

      int flip = 0;
      int frame = anim;
      if (count > 0) {
         // Frame entry bytes are index, flip, dx, dy. With anim 25, speed 10 and three frames,
         // entry 2 at offset 17 is used.
         int off = 9 + ((anim / speed % count) << 2);
         flip = data[off + 1];
         x += data[off + 2];
         y += data[off + 3];
         frame = data[off + 0] & 255;
      }

      boolean clip = false;
      Image img = null;
      // At most one image id follows the frame table. Example with two frames: 9+8+2+2 = 21 bytes.
      // Only then can the image be treated as a sheet of cells.
      if (data.length <= 9 + (count << 2) + 2 + 3) {
         img = a_11(id, 0);
         int width = img.getWidth();
         int height = img.getHeight();
         // Clip only when a cell size is set and the image is larger than one cell both as stored
         // and when turned a quarter turn.
         clip = w != 0 && h != 0 && (width > w || height > h) && (height > w || width > h);
      }

      if (clip) {
         // the image is a sheet of w x h cells: clip to one cell and shift the sheet under it
         if ((anchor & 8) > 0) {
            x -= w;
         } else if ((anchor & 1) > 0) {
            x -= w >> 1;
         }

         if ((anchor & 32) > 0) {
            y -= h;
         } else if ((anchor & 2) > 0) {
            y -= h >> 1;
         }

         int clipX = g.getClipX();
         int clipY = g.getClipY();
         int clipW = g.getClipWidth();
         int clipH = g.getClipHeight();
         int width = img.getWidth();
         int height = img.getHeight();
         // Cells run row by row. A 64-wide sheet with w 16 puts frame 5 at column 1, row 1.
         int countX = width / w;
         int col = frame % countX;
         int row = frame / countX;
         int sx = col * w;
         int sy = row * h % height;
         // The cell rectangle is intersected with the current clip so drawing never leaves it.
         int x0 = max(x, clipX);
         int y0 = max(y, clipY);
         b(g, x0, y0, min(x + w, clipX + clipW) - x0, min(y + h, clipY + clipH) - y0);
         boolean rotated = false;
         // Bits 0-1 are quarter turns. A turn swaps sx and sy into the turned sheet's coordinates
         // so the same cell stays under the clip.
         switch (flip & 3) {
            case 1: {
               int swap = sy;
               sy = width - sx - w;
               sx = swap;
               rotated = true;
               break;
            }
            case 2:
               sx = width - sx - w;
               sy = height - sy - h;
               break;
            case 3: {
               int swap = height - sy - h;
               sy = sx;
               sx = swap;
               rotated = true;
               break;
            }
            default:
               break;
         }

         int dx;
         int dy;
         // Bits 2-3 mirror. The sheet is offset from the far edge so the chosen cell still lands
         // at (x, y).
         switch (flip & 12) {
            case 4:
               dx = x - (rotated ? height - (sx + h) : width - (sx + w));
               dy = y - sy;
               break;
            case 8:
               dx = x - sx;
               dy = y - (rotated ? width - (sy + w) : height - (sy + h));
               break;
            case 12:
               dx = x - (rotated ? height - (sx + h) : width - (sx + w));
               dy = y - (rotated ? width - (sy + w) : height - (sy + h));
               break;
            default:
               dx = x - sx;
               dy = y - sy;
         }

         // Degrees in the low bits and mirror bits shifted up; flip 5 gives 90 | 8192. Zero draws
         // straight with TOP|LEFT (20).
         int flags = (flip & 3) * 90 | (flip & 12) << 11;
         if (flags == 0) {
            g.drawImage(img, dx, dy, 20);
         } else {
            a(g, img, dx, dy, 20, flags);
         }

         // Puts back the clip rectangle saved before drawing.
         b(g, clipX, clipY, clipW, clipH);
      } else {
         img = a_11(id, frame);
         int flags = (flip & 3) * 90 | (flip & 12) << 11;
         if (flags == 0) {
            g.drawImage(img, x, y, anchor);
         } else {
            a(g, img, x, y, anchor, flags);
         }
      }
   }

   private static int e(int type, int item) {
      return g_4[type][item];
   }

   private static int a(int type, String text, int x, int y, int anchor) {
      Graphics g = a_6;
      return a(type, g, text, 0, text.length(), x, y, anchor);
   }

   private static int a(int type, Graphics g, Object text, int start, int len, int x, int y, int anchor) {
      byte fontType = g_4[type][0];
      if (fontType == 0) {
         if (len == 0) {
            return 0;
         } else {
            byte[] crd = g_4[type];
            g.setColor((crd[2] & 255) << 16 | (crd[3] & 255) << 8 | crd[4] & 255);
            Font font = a_19[type];
            g.setFont(font);
            // drawString-style calls in MIDP reject VCENTER, so it becomes TOP and y moves up half
            // a line.
            if ((anchor & 2) != 0) {
               anchor ^= 2;
               anchor |= 16;
               y = y - lineHeight(type) / 2;
            }

            y += crd[6];
            boolean isString = text instanceof String;
            int spacing = crd[5];
            int xStart = x;
            if (spacing != 0) {
               for (int index = start; len > 0; len--) {
                  char ch = isString ? ((String)text).charAt(index) : ((char[])text)[index];
                  g.drawChar(ch, x, y, anchor);
                  x += font.charWidth(ch) + spacing;
                  index++;
               }

               // The spacing after the last character is not counted.
               return x - xStart - spacing;
            } else if (isString) {
               String strg = (String)text;
               // The buffer grows to at least 1000 chars and is reused. The whole string is copied
               // from 0 so start indexes it directly.
               if (a_20 == null || a_20.length < strg.length()) {
                  a_20 = new char[max(1000, strg.length())];
               }

               strg.getChars(0, strg.length(), a_20, 0);
               g.drawChars(a_20, start, len, x, y, anchor);
               return font.substringWidth(strg, start, len);
            } else {
               char[] str = (char[])text;
               g.drawChars(str, start, len, x, y, anchor);
               return font.charsWidth(str, start, len);
            }
         }
      } else if (fontType == 1) {
         if (len == 0) {
            return 0;
         } else {
            byte[] css = g_4[type];
            boolean isString = text instanceof String;
            y += css[3];
            byte imageType = css[7];
            byte shadowType = css[9];
            boolean useShadow = css[8] != 0;
            int textHeight = m(type);
            int barWidth = g_2(imageType);
            int shadowMargin = css[6];
            if ((anchor & 8) > 0) {
               x -= b(type, text, start, len);
            } else if ((anchor & 1) > 0) {
               x -= b(type, text, start, len) >> 1;
            }

            if ((anchor & 32) > 0) {
               y -= textHeight;
            } else if ((anchor & 2) > 0) {
               y -= textHeight >> 1;
            } else if ((anchor & 64) > 0) {
               y -= textHeight - css[4];
            }

            int xStart = x;
            int spaceExtra = 0;
            int i = start;

            for (int len2 = start + len; i < len2; i++) {
               x += spaceExtra;
               char ch = isString ? ((String)text).charAt(i) : ((char[])text)[i];
               int index = c(type, ch);
               spaceExtra = f(type, ch);
               // -2 draws a filled bar in place of a glyph. -1 draws nothing but still advances.
               if (index == -2) {
                  g.setColor(16711680);
                  f(g, x, y, barWidth, textHeight);
               } else if (index != -1) {
                  a(g, imageType, x, y, index);
                  int shadowIndex;
                  if (useShadow && (shadowIndex = d(type, ch)) != -1) {
                     a(g, shadowType, x, y + shadowMargin, shadowIndex);
                  }
               }

               x += e(type, ch);
               if (index == -1 && i == start + len - 1) {
                  x += spaceExtra;
               }
            }

            if (len == 0) {
               return 0;
            } else {
               return x - xStart;
            }
         }
      } else {
         switch (type) {
            case 1:
               if (len == 0) {
                  return 0;
               }

               char[] chs = null;
               String strg = null;
               boolean isString;
               if (isString = text instanceof String) {
                  strg = (String)text;
               } else {
                  chs = (char[])text;
               }

               // the markup just before the text picks the highlight colour
               Y = 7;

               // Looks up to two characters back for "u}" to pick colour index 3. A line break or
               // '|' first keeps 7.
               for (int i = start; i >= start - 2 && i >= 0; i--) {
                  char ch;
                  if ((ch = isString ? strg.charAt(i) : chs[i]) == '}' && i > 0
                     && (ch = isString ? strg.charAt(i - 1) : chs[i - 1]) == 'u') {
                     Y = 3;
                     break;
                  }

                  if (ch == '\n' || ch == '\r' || ch == '|') {
                     Y = 7;
                     break;
                  }
               }

               int x1 = x;
               int charSpacing = e(6, 3);
               int spaceSpacing = e(6, 4);
               int y1 = y + charSpacing;
               int th = lineHeight(6);
               if ((anchor & 8) > 0) {
                  x1 -= a(6, text, start, len);
               } else if ((anchor & 1) > 0) {
                  x1 -= a(6, text, start, len) / 2;
               }

               if ((anchor & 32) > 0) {
                  y1 -= th;
               } else if ((anchor & 2) > 0) {
                  y1 -= th / 2;
               } else if ((anchor & 64) > 0) {
                  y1 -= th - spaceSpacing;
               }

               if (isString) {
                  strg = (String)text;
               } else {
                  chs = (char[])text;
               }

               int len2 = start + len;
               int bx = x1;
               int wBlock = 0;
               charSpacing = e(6, 3);
               spaceSpacing = e(6, 4);
               th = lineHeight(6) - charSpacing - spaceSpacing;

               // Each run of non-space characters gets one background block. A space closes it and
               // resets the colour to 7. The text is drawn on top afterwards.
               for (int i = start; i < len2; i++) {
                  char ch = isString ? strg.charAt(i) : chs[i];
                  int advance = a(6, ch) + b(6, ch);
                  if (ch == ' ') {
                     if (wBlock > 0) {
                        g.setColor(B_2[Y]);
                        f(g, bx, y1, wBlock, th);
                     }

                     bx = bx + wBlock + advance;
                     wBlock = 0;
                     Y = 7;
                  } else {
                     if (a_12(6, ch)) {
                        g.setColor(B_2[Y]);
                        f(g, bx + wBlock, y1 + e(6, 6), max(6, advance - 6 > 10 ? 2 : 1), h(e(6, 9)));
                     }

                     wBlock += advance;
                  }
               }

               if (wBlock > 0) {
                  g.setColor(B_2[Y]);
                  f(g, bx, y1, wBlock, th);
               }

               return a(6, g, text, start, len, x, y, anchor);
            default:
               return 0;
         }
      }
   }

   /**
    * Advance of one character. Type 2 either defers to the font in byte 2 or returns the fixed
    * width in byte 5.
    */
   private static int a(int type, char ch) {
      byte fontType = g_4[type][0];
      if (fontType == 0) {
         return a_19[type].charWidth(ch);
      } else if (fontType == 1) {
         return e(type, ch);
      } else {
         byte[] data;
         switch ((data = g_4[type])[1]) {
            case 0:
               return a((int)data[2], ch);
            case 1:
               return data[5];
            default:
               return 0;
         }
      }
   }

   private static int b(int type, char ch) {
      byte fontType = g_4[type][0];
      if (fontType == 0) {
         return 0;
      } else if (fontType == 1) {
         return f(type, ch);
      } else {
         byte[] data;
         switch ((data = g_4[type])[1]) {
            case 0:
               return b(data[2], ch);
            default:
               return 0;
         }
      }
   }

   private static boolean a_12(int type, char ch) {
      byte fontType = g_4[type][0];
      if (fontType == 0) {
         return false;
      } else if (fontType == 1) {
         return d(type, ch) != -1;
      } else {
         byte[] data;
         switch ((data = g_4[type])[1]) {
            case 0:
               return a_12(data[2], ch);
            default:
               return false;
         }
      }
   }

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
    static final int lineHeight(int font)
    {
        byte kind = AppTHQblob.g_4[font][0];
        if (kind == 0)
            return AppTHQblob.a_19[font].getHeight();
        if (kind == 1)
            return m(font);
        switch (AppTHQblob.g_4[font][1])
        {
        case 0:
            return AppTHQblob.lineHeight(AppTHQblob.g_4[font][2]);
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
                ranges[slot][range * 3] = first;
                ranges[slot][range * 3 + 1] = last;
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
     * 6 it resets u to -1, clears b_7 and calls requestRepaint(true).
     */
    private static void q()
    {
        if (++AppTHQblob.u >= 7)
        {
            AppTHQblob.u = -1;
            AppTHQblob.b_7 = null;
            AppTHQblob.requestRepaint(true);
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
    
    static final int heldDirection()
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
    
    static final void clearActions()
    {
        AppTHQblob.b_8 = 0L;
    }
    
    static final void s()
    {
        AppTHQblob.d_5 = 0L;
        AppTHQblob.e_5 = 0L;
    }
    
    static final int keyRepeatTime(int key, int unused)
    {
        int now = AppTHQblob.clock.time();
        int pressed = AppTHQblob.w;
        int released = AppTHQblob.x;
        if (key == pressed && (pressed < released || now - pressed < 800))
            return -pressed;
        else
            return pressed;
    }

    static final void handleKeyPress(int key)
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
            AppTHQblob.w = AppTHQblob.clock.time();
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
                        blobSize = 0;
                        playerColor = 7;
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
                        addScore(20000, false);
                        break;
                    case 34663:
                        AppTHQblob.e_8[AppTHQblob.H] = true;
                        break;
                    case 10549:
                        Actor.soakUp(4);
                        break;
                    case 10035:
                        Actor.soakUp(2);
                        break;
                    case 8792:
                        Actor.soakUp(0);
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
                    AppTHQblob.h_2 = AppTHQblob.clock.time();
                    AppTHQblob.requestRepaint(true);
                }
                if (AppTHQblob.v == 1927 && AppTHQblob.c_7 != null)
                    AppTHQblob.toggleStringCheck();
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
    
    static final void handleKeyRelease(int key)
    {
        synchronized (a_5)
        {
            if (key == 0)
            {
                return;
            }
            AppTHQblob.x = AppTHQblob.clock.time();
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



// セーブデータを書き込む
private static void b (final String name)
{
try {
int length = 0 ;
if (name.equals ( "blobgd" )) {
if ( ! w_3) {
length = a (b_4 , length , P_4) ;
}
length = a (b_4 , length , O_4) ;
// Only the low 8 bits of c_2[1] are kept.
b_4[length ++] = (byte) c_2[1] ;
final int start = length ;
if ( ! w_3) {
// The layout here must match the reader. Without w_3 and P_4 the record is 323 bytes, and with P_4
// it grows to 401, so b_4 must hold at least that many.
int position = start ;
for (int i = 0 ;
i < 16 ;
i ++ ) {
// Array flags are stored inverted, with true as 0, unlike the single booleans above, which are
// stored as 1 for true.
b_4[position ++] = (byte) (e_8[i] ? 0 : 1) ;
}
for (int i = 0 ;
i < 17 ;
i ++ ) {
position = a (b_4 , position , G_3[i]) ;
position = a (b_4 , position , H_3[i]) ;
}
for (int i = 0 ;
i < 20 ;
i ++ ) {
for (int j = 0 ;
j < 2 ;
j ++ ) {
position = a (b_4 , position , c_10[j][i]) ;
}
}
position = a (b_4 , position , az) ;
length = a (b_4 , position , blobsSplatted) ;
if (P_4) {
int position2 = length ;
for (int i = 0 ;
i < 16 ;
i ++ ) {
b_4[position2 ++] = (byte) (i_8[i] ? 0 : 1) ;
b_4[position2 ++] = (byte) (j_7[i] ? 0 : 1) ;
}
for (int i = 0 ;
i < 5 ;
i ++ ) {
b_4[position2 ++] = B_4[i] ;
position2 = a (b_4 , position2 , P_2[i]) ;
}
for (int i = 0 ;
i < 17 ;
i ++ ) {
b_4[position2 ++] = C_4[i] ;
}
b_4[position2 ++] = (byte) aS ;
b_4[position2 ++] = (byte) aT ;
b_4[position2 ++] = (byte) (I_3 ? 0 : 1) ;
b_4[position2 ++] = (byte) aU ;
length = position2 ;
}
}
}
final RecordStore store = RecordStore.openRecordStore (name , true) ;
final int count = store.getNumRecords () ;
// A new store gets record ID 1 from its first addRecord, which setRecord then overwrites on later
// saves.
if (count == 0) { // 新規作成
store.addRecord (b_4 , 0 , length) ;
}
else {
store.setRecord ( 1, b_4 , 0 , length) ;
}
store.closeRecordStore () ;
}
catch (final Exception e) {
// Any RecordStore failure is ignored and the caller is not told.
;
}
}



private static boolean a (final byte[] data , final int offset)
{
// Any nonzero byte reads as true.
return data[offset] != 0 ? true : false ;
}



private static int a_13 (final byte[] data , final int offset)
{
// Big-endian, the inverse of a(byte[], int, int). The signed first byte carries the sign into the
// result.
int value = data[offset + 0] ;
value <<= 8 ;
value |= (data[offset + 1] & 0x00FF) ;
value <<= 8 ;
value |= (data[offset + 2] & 0x00FF) ;
value <<= 8 ;
value |= (data[offset + 3] & 0x00FF) ;
return value ;
}



private static short a_14 (final byte[] data , final int offset)
{
short value = (short) data[offset + 0] ;
value <<= 8 ;
value |= (data[offset + 1] & 0x00FF) ;
return value ;
}



private static int a ( final byte[] data , int offset , final boolean value)
{
data[offset ++] = (byte) (value ? 1 : 0) ;
return offset ;
}



private static int a ( final byte[] data , int offset , final int value)
{
data[offset ++] = (byte) (value >> 24) ;
data[offset ++] = (byte) (value >> 16) ;
data[offset ++] = (byte) (value >>  8) ;
data[offset ++] = (byte) (value) ;
return offset ;
}



private static int b_6 (final int index , final int row , final int column)
{
// a_21[index] is stored row-major with j_3[index] columns per row.
return a_21[index][row * j_3[index] + column] ;
}



// 固定小数点 (12ビット) への変換
static final int toFixed (final int value)
{
// Only values within ±524287 fit after the shift.
return value << 12 ;
}



static final int g (final int x , final int y)
{
// The long product keeps x * y from overflowing before the shift. For example, 1.5 (6144) times
// 2.0 (8192) gives 12288, which is 3.0.
return (int) ( ( (long) x * y) >> 12) ;
}



static final int h (final int x , final int y)
{
// A y of zero throws ArithmeticException. For example, 3.0 (12288) divided by 2.0 (8192) gives
// 6144, which is 1.5.
return (int) ( ( ( (long) x) << 12) / y) ;
}



// 固定小数点の平方根
static final int fixedSqrt (final int value)
{
// Shifting by 12 more bits gives the remainder 24 fractional bits, so its integer square root has
// 12, matching the input format. For example, 4.0 is 16384, the remainder is 4<<24, and the root
// is 8192, which is 2.0.
long remainder = ( (long) value) << 12 ;
long root = 0 ;
// 2^42 is the highest even power of two needed, since the remainder can reach about 2^43 for a
// positive int input.
long bit = 0x40000000000L ;
while (bit != 0) {
final long trial = root + bit ;
root >>= 1 ;
if (trial <= remainder) {
remainder -= trial ;
root += bit ;
}
bit >>= 2 ;
}
return (int) root ;
}



private static int p (final int x)
{
// All terms are 12-bit fixed point. 327664 * x leaves the int range once |x| passes 6553 (about
// 1.6), so inputs must stay inside that range.
final int value = (65519 * ( ( (x * ( (x * x) >> 12)) >> 12)) >> 12) - (327664 * x >> 12) ;
return -value >> 12 ;
}



private static Image loadImage (final String path)
{
try {
final Image image = Image.createImage (path) ;
return image ;
}
catch (final Exception e) {
return null ;
}
}



private static void a (final Graphics g , final Image image , final int x , final int y , final int anchor , final int manipulation)
{
final DirectGraphics dg = DirectUtils.getDirectGraphics (g) ;
dg.drawImage (image , x , y , anchor , manipulation) ;
}



// パレット画像を変換して ARGB に展開する。縦横が入れ替わったら true
private static final boolean paletteToArgb (final int[] argb , final byte[] indices , final int width , final int height , final byte[] palette , final byte[] alphas , final int transform)
{
int alphaCount = 0 ;
if (alphas != null) {
alphaCount = ( (alphas[0] & 0x00FF) << 24) |
( (alphas[1] & 0x00FF) << 16) |
( (alphas[2] & 0x00FF) <<  8) |
( (alphas[3] & 0x00FF) ) ;
}
// Low bits 1 or 3 mean a quarter turn, so the width and height of the output swap.
final boolean rotated = ( (transform & 3) != 1 && (transform & 3) != 3) ? false : true ;
final int newWidth = rotated ? height : width ;
final int newHeight = rotated ? width : height ;
final int halfHeight = newHeight >> 1 ;
final int halfWidth = newWidth >> 1 ;
final int length = width * height ;
byte[] pixels = indices ;
if (transform != 0) { // 通常の正置表示以外
final byte[] tmp = new byte[length] ;
final int width1 = width - 1 ;
final int height1 = height - 1 ;
final int newWidth1 = newWidth - 1 ;
final int newHeight1 = newHeight - 1 ;
switch (transform & 3) {
case 1: // 左に90度傾ける
for (int y = 0 ;
y < height ;
y ++ ) {
for (int x = 0 ;
x < width ;
x ++ ) {
// Source (x, y) goes to row newHeight-1-x, column y. For a 2x3 source, (0,0) lands at index 3.
tmp[ (newHeight1 - x) * newWidth + y] = indices[y * width + x] ;
}
}
break ;
case 2: // 180度傾ける
for (int y = 0 ;
y < height ;
y ++ ) {
for (int x = 0 ;
x < width ;
x ++ ) {
tmp[ (height1 - y) * width + width1 - x] = indices[y * width + x] ;
}
}
break ;
case 3: // 右に90度傾ける
for (int y = 0 ;
y < height ;
y ++ ) {
for (int x = 0 ;
x < width ;
x ++ ) {
tmp[x * newWidth + newWidth1 - y] = indices[y * width + x] ;
}
}
break ;
default:
System.arraycopy (indices , 0 , tmp , 0 , length) ;
break ;
}
// Flips run after the rotation, on the rotated dimensions. argb must hold width*height entries.
if ( (transform & 8) != 0) { // 上下反転
for (int x = 0 ;
x < newWidth ;
x ++ ) {
for (int y = 0 ;
y < halfHeight ;
y ++ ) {
final int top = y * newWidth + x ;
final int bottom = (newHeight1 - y) * newWidth + x ;
final byte b = tmp[top] ;
tmp[top] = tmp[bottom] ;
tmp[bottom] = b ;
}
}
}
if ( (transform & 4) != 0) { // 左右反転
for (int y = 0 ;
y < newHeight ;
y ++ ) {
for (int x = 0 ;
x < halfWidth ;
x ++ ) {
final int left = y * newWidth + x ;
final int right = y * newWidth + newWidth1 - x ;
final byte b = tmp[left] ;
tmp[left] = tmp[right] ;
tmp[right] = b ;
}
}
}
pixels = tmp ;
}
for (int y = 0 ;
y < newHeight ;
y ++ ) {
for (int x = 0 ;
x < newWidth ;
x ++ ) {
final int pixel = pixels[y * newWidth + x] & 0xFF ;
final int pa ;
// alphas holds a 4-byte count, then per-index alpha from byte 8. An index below the count takes
// its table alpha, even index 0. Otherwise index 0 is fully transparent and all others are opaque.
if (pixel < alphaCount) { // 半透明
pa = (alphas[pixel + 8] & 0x00FF) << 24 ;
}
else if (pixel == 0) { // 透明
pa = 0x00000000 ;
}
else {
pa = 0xFF000000 ;
}
// The palette holds 3 bytes per index, so it must cover the largest index used.
final int pr = (palette[pixel * 3 + 0] & 0x00FF) << 16 ;
final int pg = (palette[pixel * 3 + 1] & 0x00FF) <<  8 ;
final int pb = (palette[pixel * 3 + 2] & 0x00FF) ;
argb[y * newWidth + x] = pa | pr | pg | pb ;
}
}
return rotated ;
}



/**
 * Returns -1 when no item matches.
 */
private static int a ( final String list , final String name)
{
final int count = b_7 (list) ;
for (int i = 0 ;
i < count ;
i ++ ) {
if (a (list , i , ',').equals (name)) {
return i ;
}
}
return -1 ;
}



// カンマ区切りの項目数
private static int b_7 ( final String list)
{
int count = 0 ;
int position = -1 ;
do {
position = list.indexOf (",", position + 1) ;
if (position != 0) {
count ++ ;
}
}
while (position != -1) ;
return count ;
}



private static void preselectLanguage ()
{
final String language = localeLanguage () ;
if (language != null) { // 言語コードが正常に取得できた
for (int i = 0 ;
i < z ;
i ++ ) { // 言語コードごとに
final String code = a (d_6 , i , ',') ;
if (code.equals (language)) { // 検索
j_2 (i) ;
return  ;
}
}
}
// -1 marks that no supported language was matched.
A = -1 ;
}



private static String localeLanguage ()
{
String locale = null ;
try {
locale = System.getProperty ("microedition.locale") ;
}
catch (final Exception e) {
locale = null ;
}
if (locale != null && ! locale.equals ( "")) {
int separator = locale.indexOf ('-') ;
if (separator == -1) {
separator = locale.indexOf ('_') ;
}
if (separator != -1) {
locale = locale.substring (0 , separator) ;
}
if ( ! locale.equals ( "")) {
// This is a substring test against the list, not a comparison of whole items.
if ("en,de,es,fr,it".indexOf (locale) == -1) {
return null ;
}
if (locale.equals ( "ml")) {
locale = "en" ;
}
return locale ;
}
}
return null ;
}



private static void j_2 (final int index)
{
// Wraps only one step: -1 becomes the last code and z becomes 0.
int value = index ;
if (value < 0) {
value = z - 1 ;
}
if (value >= z) {
value = 0 ;
}
A = value ;
c_7 = a (d_6 , A , ',') ;
}



private static void a ( final Graphics g)
{
B = g.getClipX () ;
C = g.getClipY () ;
D = g.getClipWidth () ;
E = g.getClipHeight () ;
}



private static void b ( final Graphics g)
{
b (g , B , C , D , E) ;
}



private static void b ( final Graphics g , final int x , final int y , final int width , final int height)
{
g.setClip (x , y , width , height) ;
}



private static void c ( final Graphics g , final int x , final int y , final int width , final int height)
{
g.clipRect (0 , 0 , width , height) ;
}



private static void d ( final Graphics g , final int x1 , final int y1 , final int x2 , final int y2)
{
g.drawLine (x1 , y1 , x2 , y2) ;
}



private static void e ( final Graphics g , final int x , final int y , final int width , final int height)
{
g.drawRect (x , y , width , height) ;
}



static final void f ( final Graphics g , final int x , final int y , final int width , final int height)
{
g.fillRect (x , y , width , height) ;
}



static final void fillEllipse ( final Graphics g , final int x , final int y , final int width , final int height)
{
g.fillArc (x , y , width , height , 0 , 360) ;
}



static final void drawSmallCircle ( final Graphics g , final int x , final int y , final int width , final int height , final int startAngle , final int arcAngle)
{
g.drawArc (x , y , 16 , 16 , 0 , 360) ;
}



private static void c ( final Graphics g , final int x , final int y , final int width , final int height , final int arcWidth , final int arcHeight)
{
g.drawRoundRect (x , y , width , height , 8 , 8) ;
}



private static void b ( final Graphics g , final int x1 , final int y , final int x2)
{
g.drawLine (x1 , y , x2 , y) ;
}



private static void c ( final Graphics g , final int x , final int y1 , final int y2)
{
g.drawLine (x , y1 , x , y2) ;
}



// 重み付きで2色を混ぜる
private static int b (final int color1 , final int weight1 , final int color2 , final int weight2)
{
// Weights 1 and 3 give a ratio of 192, which is three quarters toward color2. A weight sum of zero
// throws.
return c (color1 , color2 , (weight2 << 8) / (weight1 + weight2)) ;
}



static final int c (final int color1 , final int color2 , final int ratio)
{
// Red and blue are blended together in one masked word, and green is blended separately. A ratio
// of 0 gives color1 and 256 gives color2, and the top byte of the result is always zero. Black to
// white at a ratio of 128 gives 0x7F7F7F.
return ( (color1 & 0xFF00FF) + ( ( (color2 & 0xFF00FF) - (color1 & 0xFF00FF)) * ratio >> 8) & 0xFF00FF)
       | ( (color1 & 0x00FF00) + ( ( (color2 & 0x00FF00) - (color1 & 0x00FF00)) * ratio >> 8) & 0x00FF00) ;
}



private static TextBox screenTextBox ()
{
int value = b_6 (0 , M , 2) ;
// A low byte of 1 marks that the high byte indexes textBoxes. Otherwise null is returned.
if ( ( (value)     & 0x00FF) != 1) {
return null ;
}
value = (value >> 8) & 0x00FF ;
return textBoxes[value] ;
}



private static void a ( final TextBox box , final int index , final long id , final int param1 , final int param2 , final int param3)
{
box.setUp (id , param1 , param2 , 15) ;
textBoxes[index] = box ;
}



private static void a ( final Graphics g , final int x , final int y , final int width , final int height , final String text , final int headFont , final int bodyFont , final int flags)
{
a (g , 0 , y , width , height , text , headFont , bodyFont , flags , true) ;
}



private static void a ( final Graphics g , final int x , int y , final int width , final int height , final String text , final int headFont , final int bodyFont , int flags , final boolean underscore)
{
boolean hasUnderscore = false ;
if (underscore) {
hasUnderscore = containsUnderscore (text) ;
}
final int textHeight = a (width , height , text , headFont , bodyFont) ;
int position = 0 ;
int font = -1 ;
for (int j = 0 ;
j < 20 ;
j ++ ) {
if (a_23[j] < (short) 0) {
break ;
}
final short lineLength = a_23[j] ;
font = lineFont (font , text , position , headFont , bodyFont) ;
final int lineHeight = lineHeight (font) ;
if (j == 0) {
// Vertical alignment is applied once, on the first line, and the flag is then swapped for 0x10.
if ( (flags & 0x00000002) != 0) { // 縦中央揃え
y += ( (height - textHeight) >> 1) ;
flags = ( (flags) & ~0x00000002) | 0x00000010 ;
}
else if ( (flags & 0x00000020) != 0) { // 下揃え
y += (height - textHeight) ;
flags = ( (flags) & ~0x00000020) | 0x00000010 ;
}
}
a (g , font , text , position , lineLength , -1 , x , y , flags , hasUnderscore , width) ;
y += lineHeight ;
position += lineLength ;
}
}



// 行ごとの文字数を a_23 に入れ、全体の高さを返す
private static int a (final int width , final int height , final String text , final int headFont , final int bodyFont)
{
int textHeight = 0 ;
int position = 0 ;
int index = 0 ;
int font = -1 ;
final int length = text.length () ;
while (index < 20 && position < length && textHeight < height) {
font = lineFont (font , text , position , headFont , bodyFont) ;
final int lineHeight = lineHeight (font) ;
a_23[index] = (short) charsOnLine (font , width , text , position) ;
textHeight += lineHeight ;
position += a_23[index ++] ;
}
if (index >= 20) { // 入りきっていないとき
return height + 1 ;
}
while (index < 20) {
a_23[index ++] = -1 ;
}
return textHeight ;
}



// 1行に入る文字数を返す
static final int charsOnLine (final int font , final int width , final String text , final int start)
{
final int length = text.length () ;
if (length < 1) {
return 0 ;
}
else if (start >= length) {
return 0 ;
}
int breakPosition = -1 ;
boolean newLine = false ;
int position = start ;
int lastSpacing = 0 ;
a_18 (text , start - 2) ;
// When a_24 equals 'i', the line starts at 17, which is one tab stop.
int lineWidth = ('i' == a_24) ? 17 : 0 ;
while ( ! newLine && lineWidth < width && position < length) {
char ch = text.charAt (position) ;
if (ch == '{') { // 装飾要素の読み飛ばし
position ++ ;
for ( ;
ch != '}' && position < length ;
position ++ ) {
ch = text.charAt (position) ;
if (ch == 't') { // タブ
// A 't' inside braces moves to the next multiple of 17, so 20 becomes 34.
lineWidth = ( (lineWidth / 17) + 1) * 17 ;
}
}
continue ;
}
final int previousWidth = lineWidth + lastSpacing ;
lastSpacing = b (font , ch) ;
lineWidth = previousWidth + a (font , ch) ;
if (ch != ' ' && ch != '\t') {
if (position > 0 && ch == '-' && lineWidth < width) { // ハイフンの後ろで改行できる
final char previous = text.charAt (position - 1) ;
if (previous != ' ' && previous != '}') {
breakPosition = position ;
if (lineWidth > F) {
F = lineWidth ;
}
}
position ++ ;
continue ;
}
if (ch == '_' && lineWidth < width) { // アンダースコア
breakPosition = position ;
if (lineWidth > F) {
F = lineWidth ;
}
position ++ ;
// An underscore marks a break point but adds no width.
lineWidth -= a (font , ch) + lastSpacing ; // アンダースコアは幅に含めない
continue ;
}
if (ch == '|') { // 改行して終了
newLine = true ;
position ++ ;
continue ;
}
if (0 < lineWidth && lineWidth < width) {
position ++ ;
}
continue ;
}
// スペースかタブのとき
if (position < length - 1) { // まだ文字列が残っている
final char next = text.charAt (position + 1) ;
// A blank followed by a digit is a break only when it is not between two digits.
if (next >= '0' && next <= '9') {
if (position > 0) {
final char previous = text.charAt (position - 1) ;
if (previous < '0' || previous > '9') { // 数字の間でない
breakPosition = position ;
if (lineWidth > F) {
F = lineWidth ;
}
}
}
}
else if (next != ':' && next != '?' && next != '!') {
breakPosition = position ;
if (lineWidth > F) {
F = lineWidth ;
}
}
}
else { // 文字列の末尾
breakPosition = position ;
if (lineWidth > F) {
F = lineWidth ;
}
}
position ++ ;
}
if ( ! newLine && position < length) {
char ch = text.charAt (position) ;
if (ch == ' ' || ch == '\t') { // 空白を読み飛ばす
while (position < length && ( (ch = text.charAt (position)) == ' ' || ch == '\t')) {
position ++ ;
}
}
else if (breakPosition > -1) {
// With no blank at the cut, the line ends just after the last hyphen, underscore or blank break.
position = breakPosition + 1 ;
}
}
if (lineWidth < width && lineWidth > F) {
F = lineWidth ;
}
return position - start ;
}



static final void drawTextLines (final Graphics g , final int x , int y , final String text , final int start , final short[] lengths , final int line , final int offset , final int count , final int headFont , final int bodyFont , final int flags , final boolean underscore)
{
int position = start ;
int font = -1 ;
for (int j = 0 ;
j < count ;
j ++ ) {
final short lineLength = lengths[offset + j] ;
a_18 (text , position + lineLength - 2) ;
font = lineFont (font , text , position , headFont , bodyFont) ;
a (g , font , text , position , lineLength , -1 , 0 , y , flags , underscore ,
rectWidth (m < 6 ? packRect (0 , 0 , 176 , 208) : packRect (a_7[m - 6] , a_7[m - 5] , a_7[m - 2] , a_7[m - 1]))) ;
y += lineHeight (font) ;
position += lineLength ;
}
}



// {h} で始まる行は見出し用フォントを使う
static final int lineFont (final int font , final String text , final int position , final int headFont , final int bodyFont)
{
final int length = text.length () ;
// An unknown font scans back to the start of the line for a leading "{h}".
if (font < 0) {
if (length - position > 2) {
int next = text.charAt (position + 1) ;
int next2 = text.charAt (position + 2) ;
for (int i = position ;
i >= 0 ;
i -- ) {
final char ch = text.charAt (i) ;
if (ch == '{' && next == (int) 'h' && next2 == (int) '}' && (i == 0 || text.charAt (i - 1) == '|')) {
return headFont ;
}
else if (ch == '|') {
return bodyFont ;
}
else {
next2 = next ;
next = ch ;
}
}
}
return bodyFont ;
}
// The font changes only at the start of a line, right after '|'.
if (position > 0 && text.charAt (position - 1) != '|') {
return font ;
}
if (length - position > 2 && text.charAt (position) == '{' && text.charAt (position + 1) == 'h' && text.charAt (position + 2) == '}') {
return headFont ;
}
return bodyFont ;
}



// {r} タグの位置を探す
private static int findRightTag ( final String text , final char ch , final int start , final int end)
{
// The whole three-character tag must start before end-2.
for (int index = text.indexOf ('{' , start) ;
index >= start && index < end - 2 ;
index = text.indexOf ('{' , index + 3)) {
if (text.charAt (index + 1) == 'r' && text.charAt (index + 2) == '}') {
return index ;
}
}
return -1 ;
}



static final boolean containsUnderscore ( final String text)
{
if (text.indexOf ( '_') >= 0) {
return true ;
}
else {
return false ;
}
}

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
        if ((rPos = findRightTag(text, 'r', offset, end)) >= offset) {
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
            a(graphics, font, text, end, length + offset - end, -1, 0, y, 24, stripUnderscores, width);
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

    private static TextBox b_8() {
        return new TextBox(0);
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
                        long start = Clock.wallTime();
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
                            // Runs once. The break skips layer.update() after w() has been called.
                            for (int i = 0; i < 1; i++) {
                                SoundSlot layer;
                                if ((layer = a_10[0]) != null && layer.getPlayer() != null && layer.isBusy(false)
                                        && layer.mediaTime() == -1L) {
                                    w();
                                    break;
                                }
                                if (layer != null && layer.isBusy(true)) {
                                    layer.update();
                                }
                            }
                            for (int i = 0; i < 3; i++) {
                                b_3[i] = false;
                            }
                        }
                        // Repaint and sleep happen outside a_5, so the display and lifecycle calls
                        // can take the lock between frames. The sleep is g minus the work time, so
                        // g is the frame period in ms, with a 10 ms floor.
                        int elapsed = (int) (Clock.wallTime() - start);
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
                    loadOutfits();
                    // Each call gets its own new instance from b_8().
                    a(b_8(), 0, 3096400847569026L, 2, 0, 15);
                    a(b_8(), 1, 9007761902600242L, 5, 2, 15);
                    a(b_8(), 2, 3096400847569026L, 5, 2, 15);
                    a(b_8(), 3, 3096400847569026L, 2, 0, 15);
                    a(b_8(), 4, 10696354064629843L, 1, 0, 15);
                    loadAudioIndex();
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
    private static void startThread(int index) {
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
            clock.stop();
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
                a_2 = new GameCanvas();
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
                    b_9[si] = loadImage("/splash" + (si + 1) + ".png");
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
    static final void waitForLock() {
        synchronized (a_5) {
        }
    }

    static final void pauseOnHide() {
        synchronized (a_5) {
            w();
        }
    }

    // Paints one frame of the current screen state M, then the pause bar and any overlay text.
    static final void paintFrame(Graphics graphics, int width, int height) {
        // The whole frame, logic and drawing alike, runs while holding a_5. Anything changed under
        // the same lock cannot interleave with a frame.
        synchronized (a_5) {
            // While paused, the game logic and timers do not advance, but the frame is still
            // drawn.
            if (!i_4()) {
                clock.update();
                // lastFrameTime is sampled after drawing, so this fires on the first frame after the state's
                // end time Q has been passed.
                if (lastFrameTime >= Q) {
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
                        // Bits 8 to 15 of the second field select a thread to start. 255 means none.
                        int thread = b_6(0, M, 1) >> 8 & 0xff;
                        if (thread != 255) {
                            startThread(thread);
                        }
                    }
                }
                if (a_27 != null) {
                    a_27.update();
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
            lastFrameTime = clock.time();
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
                        pushClipRect(446688133137L, 0, -17);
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
                        popClip();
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
                        drawGame(false, j_3());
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
                            pushClipRect(3096400847569026L, 0, 0);
                            a(AppTHQblob.a_6, 0, 0, AppTHQblob.i_2, AppTHQblob.j, getString(232), 0, 2, 3);
                            popClip();
                            break;
                        }
                    case 55:
                        {
                            pushClipRect(11534544L, 0, 0);
                            d(16777215);
                            popClip();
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
                        // and 1000 ms elapsed the value is 32. Q must be greater than screenStartTime here or
                        // the division fails.
                        h_3[1] = 128 * min(g_5(), Q - screenStartTime) / (Q - screenStartTime);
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
                    if (h_2 >= clock.time() - 2500) {
                        AppTHQblob.a_6.setColor(16777215);
                        AppTHQblob.a_6.fillRect(0, 0, 176, 208);
                        AppTHQblob.a_6.setColor(0);
                        AppTHQblob.a_6.drawString(new StringBuffer().append("TST ").append(a_3 != null).toString(), 88,
                                104, 17);
                        requestRepaint(true);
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
            drawStringCheck(graphics, width, height);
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
            clock.start();
            startThread(0);
            c = false;
            // a_10 has one slot. Only index 0 is used.
            for (int index = 0; index < 1; index++) {
                if (a_10[0] != null) {
                    a_10[0].resume();
                }
            }
            requestRepaint(true);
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
                    a_10[0].hold(true);
                }
            }
            requestRepaint(true);
            clock.pause();
            l_2(0);
            ((Canvas) AppTHQblob.a_2).repaint();
        }
    }

    static final int clockTime() {
        return clock.time();
    }

    // time spent in the current state, capped at its duration
    private static int g_5() {
        // With screenStartTime = 1000, Q = 5000 and a clock of 7000, this returns 4000.
        return min(clock.time() - screenStartTime, Q - screenStartTime);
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
        requestRepaint(false);
    }

    // requests a repaint, optionally a full one
    static final void requestRepaint(boolean z) {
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
            a_27.clear();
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
            TextBox dlg = screenTextBox();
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
                        text = highScoreText();
                        break;
                    case 22:
                        text = awardDescription();
                        break;
                    case 24: {
                        if (inTutorial) {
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
            dlg.setText(text);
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
        clock.update();
        screenStartTime = clock.time();

        // screenStartTime is a reading of clock.time(), and Q is an absolute deadline
        // screenStartTime + n taken from the top 16 bits of field 1. An n of 0 sets Q to
        // Integer.MAX_VALUE, so it is never reached.
        packed = q(64) & 0xFF;
        if (m_3(packed)) {
            packed = b_6(0, M, 1) >>> 16;
            if (packed > 0) {
                Q = screenStartTime + packed;
            } else {
                Q = Integer.MAX_VALUE;
            }
        }

        // r_2 stays true for the whole switch and is cleared only after the new screen is set up.
        r_2 = false;
        // The argument is true only when the screen actually changed, not when a screen is
        // re-entered.
        requestRepaint(oldScreen != screen);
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
                requestRepaint(false);
                k_2(T);
            }
        }

        // An open dialog that owns this command handles it, and the screen's command table is then
        // skipped.
        if (a_27 != null && a_27.moreRule() == cmd) {
            a_27.nextPage();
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
            return applyResult(packed);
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
                        p_5 = unescapeUnicode(val);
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
                ad();
                resetLevel();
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
                    screenTextBox().setText("");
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
                    screenTextBox().setText("");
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
                        bZ -= W;
                        if (ca == 0) {
                            bZ = ca;
                        }
                    }
                } else {

                    cb = 0;
                    if (!R_4) {
                        screenTextBox().setText(awardDescription());
                        R_4 = true;
                    }
                }
                requestRepaint(true);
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
                    screenTextBox().setText(highScoreText());
                    requestRepaint(true);
                    return;
                } else if (k == 2) {

                    aG = a(aG, 2, true, 1);
                    screenTextBox().setText(highScoreText());
                    requestRepaint(true);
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
                    b_15 = new Clock(clock);
                }
                b_15.start();
                return;
            case 14:
                b_15.pause();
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

                b_15.update();
                updateGame(true);
                return;
            }
            case 18:
                g(false);
                return;
            case 19: {
                V();
                g(true);
                I_3 = false;
                return;
            }
            case 20:
                startTask();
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
                bY = gameSteps;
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
                        requestRepaint(false);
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
                requestRepaint(false);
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
                    // The value of the finished line is added before aY advances, which is
                    // skipped while aY is still negative.
                    aZ += Q_2[aY];
                }
                aY++;
                R_2[aY] = clock.time();
                y();
                return;
            }
            case 40: {
                // The D_4 lookup needs 5000 clock.time() units since the current step started and a
                // next index below 11.
                if (clock.time() - R_2[aY] >= 5000 && aY + 1 < 11) {
                    if (D_4[aY + 1] != -1) {
                        N = 73;
                    }
                }
                return;
            }
            case 41: {
                bM = randomInt(176);
                bN = randomInt(138);

                bO = clock.time() + randomInt(1000);
                // Each value is kept within its range by modulo. For example, bN = 100 with
                // randomInt(34) = 10 gives bQ = 179 % 138 = 41.
                bP = (bM + randomInt(176)) % 176;
                bQ = (bN + 69 + randomInt(34)) % 138;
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
                    screenTextBox().setText(b_10());
                    requestRepaint(true);
                }
                return;
            }
            case 57:
                al = 0;
                return;
            case 58: {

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
                    // A new kind makes the next load look again at what it needs, strings too.
                    o = -1;
                    System.gc();
                }
                return;
            }
            case 59: {
                int val = f_3(h_6());
                if (val != 0) {
                    j_2(A + val);
                    s();
                    b_8 = 0;
                    requestRepaint(true);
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

    private static final boolean applyResult(int result) {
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
            // The signed shift keeps a negative follow-up code such as -1 or -2 as it is. The code
            // is resolved recursively after the entry's action has run.
            applyResult(packed >> 16);
            return true;
        } else {

            // Any other non-zero code is treated as a screen number.
            a(target, false);
        }

        return true;
    }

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
                result = TextBox.textBelow();
                break;
            case 4:
                result = !A_3 && TextBox.textBelow();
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
                    preselectLanguage();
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
            int value = a_27.moreRule();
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

                requestRepaint(true);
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
                requestRepaint(true);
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

            if (found) {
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
    static final Entity objectById(byte index) {
        // For example, byte -1 gives slot 0.
        return a_28[-(index + 1)];
    }

    private static void B() {
        while(b_11 != null) {
            b_11.remove();
        }

        a_28 = null;
        Z = 0;
        aa = 0;
        b_11 = null;
        c_8 = null;
        targetUnit = null;
    }

    static final void addObject(Entity object) {
        // When all 127 slots are in use, a new object that is not type 14 evicts the first type 14
        // object in the list. If no slot frees up, the object is neither stored nor linked.
        if (Z >= 127 && object.type != 14) {
            for(Entity node = b_11; node != null; node = node.getNext()) {
                if (node.type == 14) {
                    node.remove();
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
            object.id = (byte)(-(a_29 + 1));
            ++Z;
            linkToTile(object);
            added = true;
        }

        // New objects go right after c_8 when it is set, otherwise at the head of the list.
        if (added) {
            if (c_8 != null) {
                insertObject(object, c_8, c_8.getNext());
            } else {
                insertObject(object, null, b_11);
            }

            object.registered = true;
        }
    }

    static final void removeObject(Entity object) {
        if (object.isUnit()) {
            if (object == c_8) {
                c_8 = object.getPrevious();
            }

            --aa;
        }

        unlinkFromTile(object, object.tileX, object.tileY);
        // id holds -(slot + 1), so this frees the object's slot.
        a_28[-(object.id + 1)] = null;
        --Z;
        if (object == b_11) {
            b_11 = object.getNext();
        }

        Entity.link(object.getPrevious(), object.getNext());
        object.registered = false;
        object.previous = null;
        object.next = null;
        if (targetUnit == object) {
            // Removing the current target makes a new one be picked.
            C();
        }
    }

    private static void insertObject(Entity object, Entity previous, Entity next) {
        Entity.link(previous, object);
        Entity.link(object, next);
        if (previous == null) {
            b_11 = object;
        }
    }

    static final void relinkObject(Entity object, long position) {
        // The position packs x into the high 32 bits and y into the low 32.
        int tileX = toTile((int)(position >> 32));
        int tileY = toTile((int)position);
        // The tile chain is only touched when the tile actually changes.
        if (object.tileX != tileX || object.tileY != tileY) {
            unlinkFromTile(object, tileX, tileY);
            linkToTile(object);
        }
    }

    private static final void linkToTile(Entity object) {
        byte tileX = object.tileX;
        byte tileY = object.tileY;
        byte under = 0;
        if (tileX >= 0 && tileX < ba && tileY >= 0 && tileY < bb) {
            // The object takes over the tile. Whatever was there, a tile byte or another object's
            // id, is kept in under, and the object's own id is written in its place. Off-map positions
            // keep 0 underneath.
            under = e_6[tileY * ba + tileX];
        }

        object.under = under;
        writeTile(tileX, tileY, object.id);
    }

    private static final void unlinkFromTile(Entity object, int tileX, int tileY) {
        Entity node = objectAt(tileX, tileY);

        Entity previous;
        // This finds the object's predecessor at this tile. If the object is on top, the saved
        // byte goes back into the tile; otherwise the predecessor inherits it, so the chain stays
        // unbroken.
        for(previous = null; node != object && node != null; node = node.nextOnTile()) {
            previous = node;
        }

        if (previous == null) {
            writeTile(tileX, tileY, object.under);
        } else {
            previous.under = object.under;
        }

        object.under = 0;
    }

    // Fixed-point center of a tile.
    static final int tileCenter(int tile) {
        // Tiles are 49152 fixed-point units wide. For example, tile 2 has its center at 2 * 49152
        // + 24576 = 122880.
        return tile * 49152 + 24576;
    }

    static final long tileCenterPos(int tileX, int tileY) {
        return packXY(tileCenter(tileX), tileCenter(tileY));
    }

    // Converts a fixed-point coordinate to a tile index.
    static final int toTile(int pos) {
        // Division truncates toward zero, so a negative position is shifted one tile down first.
        // For example, -1 maps to tile -1 rather than 0.
        return pos < 0 ? (pos - 49152) / 49152 : pos / 49152;
    }

    static final boolean isOnMap(long position) {
        return isTileOnMap(toTile((int)(position >> 32)), toTile((int)position));
    }

    private static boolean isTileOnMap(int tileX, int tileY) {
        return tileX >= 0 && tileX < ba && tileY >= 0 && tileY < bb;
    }

    private static void a(int tileX, int tileY, byte value) {
        Entity node;
        if ((node = objectAt(tileX, tileY)) != null) {
            byte below;
            // With objects stacked on the tile, the real tile byte is held by the last object in
            // the chain, so the write goes there and not into e_6.
            while((below = node.under) < 0) {
                node = objectById(below);
            }

            node.under = value;
        } else {
            e_6[tileY * ba + tileX] = value;
        }

        c_6(tileX, tileY);
    }

    static final void b(int tileX, int tileY, byte value) {
        // Bit 0x20 of the current tile is carried over into whatever value is written.
        a(tileX, tileY, (byte)(value | tileAt(tileX, tileY) & 0x20));
    }

    static final Entity objectAt(int tileX, int tileY) {
        if (!isTileOnMap(tileX, tileY)) {
            return null;
        }

        byte value;
        return (value = e_6[tileY * ba + tileX]) < 0 ? objectById(value) : null;
    }

    private static int i(int tileX, int tileY) {
        byte value;
        return ((value = tileAt(tileX, tileY)) & 0x40) == 64 ? value & 0x38 : -1;
    }

    private static int j(int tileX, int tileY) {
        return tileAt(tileX, tileY) & 0xdf;
    }

    static final boolean isBlocked(int tileX, int tileY) {
        int bits = j(tileX, tileY);
        byte attribute = bits == 0 ? (byte)0 : overlayAt(tileX, tileY);
        return isBlocking(bits, attribute);
    }

    static final byte tileAt(int tileX, int tileY) {
        if (tileX >= 0 && tileX < ba && tileY >= 0 && tileY < bb) {
            byte value;
            // Objects answer for the tile they stand on. Off-map tiles read as 0.
            return (value = e_6[tileY * ba + tileX]) < 0 ? objectById(value).tileUnder() : value;
        } else {
            return 0;
        }
    }

    private static final void writeTile(int tileX, int tileY, byte value) {
        e_6[tileY * ba + tileX] = value;
    }

    private static void a(byte type, int x, int y, int owner) {
        new Fixture(a_4, type, owner, x, y);
    }

    private static void b(byte type, int x, int y, int owner) {
        Entity object = new Actor(type, owner);
        ++aa;
        object.placeAt(x, y);
        c_8 = object;
    }

    // Picks the closest active object within range of player.
    private static void C() {
        // When playerColor is 8, no target is chosen.
        if (playerColor == 8) {
            targetUnit = null;
        } else {
            Entity node = b_11;
            // Coordinates are scaled down by 64, so a tile is 768 units wide.
            int originX = (int)(player.position >> 32) >> 6;
            int originY = (int)player.position >> 6;
            int bestDistance = 0;
            boolean first = true;
            Entity best = null;

            // At most aa steps are taken from the head of the list.
            for(int k = 0; k < aa; ++k) {
                if (node != null) {
                    if (node.isUnit() && blobSize >= node.sizeNeeded()) {
                        int dx = originX - ((int)(node.position >> 32) >> 6);
                        int dy = originY - ((int)node.position >> 6);
                        int distance = dx * dx + dy * dy;
                        // Candidates must lie more than 320 and less than about 3505 units away,
                        // roughly 0.42 to 4.56 tiles. The comparison uses squared distances.
                        if ((distance < bestDistance || first) && distance > 102400 && distance < 12288000) {
                            first = false;
                            bestDistance = distance;
                            best = node;
                        }
                    }

                    node = node.getNext();
                }
            }

            targetUnit = best;
        }
    }

    static final Graphics tileBufferGraphics() {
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
                byte value = tileAt(tileX, tileY);
                int bits = value & 0xdf;
                if (bits == toType || bits == fromType) {
                    c_9[tileY % 14 * 12 + tileX % 12] = true;
                }

                if (tileY >= 0 && tileY < bb && tileX >= 0 && tileX < ba && dy > -radius && dy < radius && dx > -radius && dx < radius && bits == fromType) {
                    a(tileX, tileY, (byte)(toType | value & 0x20));
                    addScore(fromType == 10 ? 10 : -10, false);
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

    static int heldDirectionBits(boolean shift) {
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

    static boolean isFireHeld() {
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

    static final void showPopup(boolean modal, int textId, boolean locked) {
        a(modal, getString(textId), locked);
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
            hudMessageTime = b_15.time();
        }
    }

    private static boolean m_4() {
        return g_6 != null && hudMessageTime + 2500 > b_15.time();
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
                if (overlayAt(tileX, tileY) == attribute) {
                    a(tileX, tileY, value, true, -1);
                    return;
                }
            }
        }

    }

   // Adds a highlighted cell to the queue (at most 12 entries).
   private static void a(int col, int row, int color, boolean temporary, int tag) {
      // Entries past 12 are dropped silently.
      if(aq >= 12) {
         return;
      }

      // Remembers the queue index of this colour in ar so r_2 can keep it in step.
      if(color == 16192174) {
         ar = aq;
      }

      C_3[aq] = color;
      f_7[aq] = (byte)col;
      g_7[aq] = (byte)row;
      d_7[aq] = temporary;
      h_7[aq] = (byte)tag;
      ++aq;
   }

   private static final void r_2(int index) {
      // Entries after the removed one shift down, so ar follows its entry. Removing the entry at
      // ar leaves ar on its successor.
      if(ar > index) {
         --ar;
      }

      for(int pos = index; pos + 1 < aq; ++pos) {
         C_3[pos] = C_3[pos + 1];
         f_7[pos] = f_7[pos + 1];
         g_7[pos] = g_7[pos + 1];
         d_7[pos] = d_7[pos + 1];
         h_7[pos] = h_7[pos + 1];
      }

      // The vacated last slot is marked empty with colour -1.
      C_3[aq - 1] = -1;
      --aq;
   }

   // Removes queued cells; with onlyTemporary set, only the temporary ones.
   private static void e_7(boolean onlyTemporary) {
      int index = 0;
      while(index < aq) {
         if(onlyTemporary && !d_7[index]) {
            ++index;
            continue;
         }

         // The index is not advanced, because the next entry has moved into it.
         r_2(index);
      }
   }

   private static void F() {
      // Arrays are created once and only reset on later calls. A taskTypes value of -1 marks an unused
      // slot.
      if(D_2 == null) {
         D_2 = new int[8];
         E_2 = new int[8];
         F_2 = new int[8];
         k_4 = new byte[8];
         l_4 = new byte[8];
         m_4 = new byte[8];
         n_4 = new byte[8];
         j_5 = new byte[8][];
         o_4 = new byte[8];
         p_4 = new byte[8];
         q_4 = new byte[8];
         taskBlobTiles = new byte[8];
         s_4 = new byte[8];
         t_4 = new byte[4];
         u_4 = new byte[4];
         taskTypes = new byte[8];
      }

      for(int n = 0; n < 8; ++n) {
         taskTypes[n] = -1;
      }

      for(int n = 0; n < 4; ++n) {
         t_4[n] = 0;
      }

      for(int n = 0; n < 4; ++n) {
         u_4[n] = 0;
      }

      currentTask = -1;
      taskPhaseStart = -1;
      D_3 = false;
      j_6 = null;
      routeStep = -1;
      aw = 0;
      ay = 0;
   }

   private static void startTask() {
      taskPhaseStart = bD;
      D_3 = false;
      E_3 = false;
      F_3 = false;
      // Type 3: t_4 and s_4 are indexed by taskBlobTiles - 85, so unit tiles must be 85..88. Units already
      // in the aa-node list count toward the wanted number.
      if(taskTypes[currentTask] == 3) {
         aw = 0;
         byte wanted = t_4[taskBlobTiles[currentTask] - 85];
         Entity unit = b_11;
         int existing = 0;
         int unitType = taskBlobTiles[currentTask] - 85;
         for(int n = 0; n < aa && unit != null; unit = unit.getNext(), ++n) {
            if(unit.owner == unitType) {
               ++existing;
            }
         }

         int remaining = wanted - existing;
         for(int row = 0; row < ba && remaining > 0; ++row) {
            for(int col = 0; col < bb && remaining > 0; ++col) {
               if(c_10(row, col) == taskBlobTiles[currentTask] && objectAt(row, col) == null) {
                  b((byte)(9 + s_4[currentTask]), row, col, taskBlobTiles[currentTask] - 85);
                  --remaining;
               }
            }
         }

         if(remaining > 0) {
            for(int row = 0; row < ba && remaining > 0; ++row) {
               for(int col = 0; col < bb && remaining > 0; ++col) {
                  if(c_10(row, col) == taskBlobTiles[currentTask]) {
                     int freeRow = row;
                     int freeCol = col;
                     boolean stepRow = false;
                     while(isBlocked(freeRow, freeCol) || objectAt(freeRow, freeCol) != null) {
                        if(stepRow) {
                           freeRow = a(freeRow, ba, true, 1);
                        } else {
                           freeCol = a(freeCol, bb, true, 1);
                        }

                        stepRow = !stepRow;
                     }

                     b((byte)(9 + s_4[currentTask]), freeRow, freeCol, taskBlobTiles[currentTask] - 85);
                     --remaining;
                  }
               }
            }
         }

         return;
      }

      switch(taskTypes[currentTask]) {
      case 0: {
         routeStep = 0;
         int target;
         // Steps run until a value below 69 (the -1 terminator) or eight steps. The step index is
         // passed as the tag.
         for(int step = 0; step < 8 && (target = j_5[currentTask][step] - 69) >= 0; ++step) {
            a(K_4[target], L_4[target], 15319296, true, step);
            a((byte)8, K_4[target], L_4[target], step);
         }

         return;
      }
      case 1:
         aw = 0;
         // Tile types must be 29..32 to index u_4. Each matching cell gets a temporary highlight
         // that J removes.
         p_4[currentTask] = u_4[o_4[currentTask] - 29];
         for(int row = 0; row < ba; ++row) {
            for(int col = 0; col < bb; ++col) {
               byte cell;
               if((cell = c_10(row, col)) == o_4[currentTask]) {
                  d(row, col, cell);
                  a(row, col, 16121856, true, -1);
               }
            }
         }
         break;
      case 2:
         aw = 0;
         return;
      default:
         break;
      }
   }

   private static void a(int type, int slot, int timeLimit, int reward, int bonusTime, int titleOffset, int failTextOffset, int doneTextOffset, int gate, byte[] steps, int tileType,
         int amount, int nameOffset, int unitTile, int unitKind) {
      // Slots are 1-based; index must end up 0..7.
      int index = slot - 1;
      taskTypes[index] = (byte)type;
      D_2[index] = timeLimit;
      E_2[index] = reward;
      F_2[index] = bonusTime;
      k_4[index] = (byte)titleOffset;
      l_4[index] = (byte)failTextOffset;
      m_4[index] = (byte)doneTextOffset;
      n_4[index] = (byte)gate;
      j_5[index] = steps;
      o_4[index] = (byte)tileType;
      p_4[index] = (byte)amount;
      q_4[index] = (byte)nameOffset;
      taskBlobTiles[index] = (byte)unitTile;
      s_4[index] = (byte)unitKind;
      // The map marker for this slot is index + 37.
      int marker = index + 37;
      // only the first cell carrying the marker is handled
      search:
      for(int row = 0; row < ba; ++row) {
         for(int col = 0; col < bb; ++col) {
            if(overlayAt(row, col) == marker) {
               a((byte)7, row, col, marker);
               break search;
            }
         }
      }

      // ay counts running events; J decrements it.
      ++ay;
   }

   static final void showTaskBriefing(int index) {
      // Only opens a briefing while no event is under way (taskPhaseStart is -1).
      if(taskPhaseStart == -1) {
         currentTask = index;
         String text = b_11(D_2[currentTask]);
         byte type = taskTypes[currentTask];
         c(getString(156 + k_4[index]));
         if(type == 2 || type == 1) {
            // Type 2 shows its stored amount, type 1 the current count for its tile type.
            a(a_32, 0, String.valueOf(type == 2 ? (int)p_4[currentTask] : (int)u_4[o_4[currentTask] - 29]));
            a(a_32, 1, getString(82 + q_4[currentTask]));
         }

         a(a_32, 2, text);
         if(type == 3) {
            a(a_32, 3, String.valueOf(t_4[taskBlobTiles[currentTask] - 85]));
         }

         a(true, a_32.toString(), false);
         player.halt();
      }
   }

   static final void passCheckpoint() {
      a(1, player.position, 0);
      // routeStep >= 7 stops reading past the eighth step. The sequence ends there or at a -1.
      if(routeStep >= 7 || j_5[currentTask][routeStep + 1] == -1) {
         J();
      }

      ++routeStep;
   }

   static final void countTaskUnit() {
      if(!E_3 && !D_3) {
         // Completes only when aw equals the target exactly; otherwise the remaining count is
         // shown.
         if(++aw == t_4[taskBlobTiles[currentTask] - 85]) {
            J();
            return;
         }

         b(a_23(149, t_4[taskBlobTiles[currentTask] - 85] - aw), 1);
      }
   }

   private static void J() {
      // E_3 blocks completion; D_3 makes the finish run once per event.
      if(!E_3) {
         D_3 = true;
         taskPhaseStart = bD;
         if(m_4[currentTask] != -1) {
            d_7(147, 3);
         } else {
            String text = b_11(F_2[currentTask]);
            c(getString(147));
            // Message 255 is chosen for a positive reward, 254 otherwise.
            if(E_2[currentTask] > 0) {
               a_32.append(getString(255));
            } else {
               a_32.append(getString(254));
            }

            a(a_32, 0, text);
            a(a_32, 1, String.valueOf(E_2[currentTask]));
            b(a_32.toString(), 3);
         }

         e_7(true);
         if(n_4[currentTask] != -1) {
            // n_4 holds a 1-based gate (map cells 21 to 28), with -1 meaning none.
            x_2(21 + n_4[currentTask] - 1);
         }

         --ay;
      }
   }

   private static void K() {
      az = 0;
      if(e_8 == null) {
         e_8 = new boolean[16];
      }

      if(f_8 == null) {
         f_8 = new boolean[16];
      }

      if(G_3 == null) {
         G_3 = new int[17];
         H_3 = new int[17];
         c_10 = new int[2][20];
      }

      for(int rank = 0; rank < 20; ++rank) {
         for(int table = 0; table < 2; ++table) {
            c_10[table][rank] = b_6(9, rank, 0 + table) * 1000;
         }
      }

      for(int n = 0; n < 16; ++n) {
         e_8[n] = false;
         f_8[n] = false;
      }

      G_2 = false;
      blobsSplatted = 0;
      for(int n = 0; n < 17; ++n) {
         G_3[n] = 0;
         H_3[n] = b_6(8, n, 0) * 10000;
      }

      H_2 = false;
      L();
   }

   private static void L() {
      aA = 0;
      k_5 = String.valueOf(0);
      l_5 = String.valueOf(bq);
      for(int n = 0; n < 16; ++n) {
         f_8[n] = false;
      }

      aD = 0;
      m_5 = null;
      aC = -1;
      aE = 0;
      aB = -1;
   }

   static final void addScore(int points, boolean combo) {
      int now = bD;
      if(combo) {
         // hits within 750 ms of each other raise the multiplier
         if(aB != -1 && aB + 750 > now) {
            int multiplier;
            // aE counts consecutive quick hits and the multiplier is aE+1. Values 6..9 are held at
            // 5, and 10 or more at 10; the third quick hit gives 3.
            if((multiplier = ++aE + 1) > 5) {
               multiplier = multiplier >= 10 ? 10 : 5;
            }

            points *= multiplier;
            b(a_23(155, multiplier), 0);
         } else {
            aE = 0;
         }

         aB = now;
      }

      // The running streak total aD restarts when more than 1000 ms passed since the last score.
      if(aC == -1 || aC + 1000 < now) {
         aD = 0;
      }

      m_5 = String.valueOf(aD += points);
      aC = now;
      // bq must be non-zero. With bq 2000 and aA going from 150 to 250, the percentage moves 7 ->
      // 12 and crosses the 10 threshold.
      int before = aA * 100 / bq;
      int after = (aA + points) * 100 / bq;
      k_5 = String.valueOf(aA += points);
      // The remaining amount never goes below 0, and shows 0 once L_3 is set.
      l_5 = String.valueOf(L_3 ? 0 : max(bq - aA, 0));
      c_8(before, after, 10);
      for(int quarter = 1; quarter < 4; ++quarter) {
         c_8(before, after, quarter * 25);
      }
   }

   // Shows a progress message when the percentage passes the threshold.
   private static final void c_8(int before, int after, int threshold) {
      // Strict on both sides, so landing exactly on a threshold announces nothing.
      if(threshold > before && threshold < after) {
         c(getString(252 + (after >= 100 ? 1 : 0)));
         a(a_32, 0, String.valueOf(aA));
         a(a_32, 1, String.valueOf(after));
         b(a_32.toString(), 2);
      }
   }

   private static final void e_8(int index, int bit) {
      int mask = 1 << bit;
      // The bit must be 0..7 to be stored in the byte. Only the first setting triggers the notice
      // and updates aH.
      if((C_4[index] & mask) != mask) {
         C_4[index] |= mask;
         a((byte)bit, 0);
         aH |= mask;
      }
   }

   private static final void t_2(int index) {
      // e_8 records an unlock permanently. f_8 records it for the current run and is cleared by L.
      if(!e_8[index]) {
         f_8[index] = true;
         e_8[index] = true;
         G_2 = true;
      }
   }

   private static String highScoreText() {
      if(b_13 == null) {
         b_13 = new StringBuffer(1000);
      }

      b_13.setLength(0);
      for(int rank = 0; rank < 20; ++rank) {
         if(rank > 0) {
            b_13.append("|");
         }

         StringBuffer buffer = b_13;
         int table = aG;
         boolean highlighted;
         // Marked entries get the "{h}" prefix and a different label; the marker bit is stripped
         // before the score is printed.
         c((highlighted = h_7(table, rank)) ? "{h}" : "");
         a_32.append(getString(247));
         a(a_32, 0, String.valueOf(rank + 1));
         a(a_32, 1, getString(highlighted ? 248 : 249));
         a(a_32, 2, String.valueOf(c_10[table][rank] & 0x7fffffff));
         buffer.append(a_32.toString());
      }

      return b_13.toString();
   }

   private static boolean g_6(int table, int score) {
      // A tie with the lowest entry still qualifies.
      if((c_10[table][19] & 0x7fffffff) <= score) {
         return true;
      }

      return false;
   }

   // Inserts a score into the table; the top bit marks a player's entry.
   private static void f_7(int table, int score) {
      int place = 20;
      // Walks up from the bottom while entries are <= score, so a new score goes above equal ones.
      // With ranks 900,500,500,100.. a 500 lands at rank 1. Scores must fit in 31 bits.
      for(int rank = 19; rank >= 0 && (c_10[table][rank] & 0x7fffffff) <= score; --rank) {
         place = rank;
      }

      if(place < 20) {
         // Shifting down drops rank 19; shifted entries keep their own top bits.
         for(int rank = 19; rank > place; --rank) {
            c_10[table][rank] = c_10[table][rank - 1];
         }

         c_10[table][place] = score | 0x80000000;
      }

      // Set even when the score did not place.
      H_2 = true;
      if(table == 1) {
         // Table 1 only: a marked rank 0 unlocks 10, all ten top ranks marked unlocks 9, any
         // marked rank unlocks 11.
         boolean allMarked = true;
         for(int rank = 0; rank < 10; ++rank) {
            if(h_7(1, rank)) {
               if(rank == 0) {
                  t_2(10);
               } else if(rank == 9 && allMarked) {
                  t_2(9);
               }

               t_2(11);
            } else {
               allMarked = false;
            }
         }
      }
   }

   private static boolean h_7(int table, int rank) {
      // With only the sign bit masked, a set bit equals Integer.MIN_VALUE.
      if((c_10[table][rank] & 0x80000000) == Integer.MIN_VALUE) {
         return true;
      }

      return false;
   }

   static final void setRandomSeed(int seed) {
      aL = seed;
   }

   static final int seededRandom(int range) {
      // A zero range returns 0 without advancing the seed, which also avoids a division by zero.
      if(range == 0) {
         return 0;
      }

      int next = aL + 1;
      aL = next;
      // The seed advances by one per call, so the same seed always replays the same sequence. The
      // mask keeps the value non-negative, so a positive range gives 0..range-1.
      return ((next ^ 0xdeece66d) * -554899859 + 11 & 0x7fffffff) % range;
   }

   static final void a_25(long position, int extra) {
      a(7, position, extra);
   }

   static final void spawnEffect(int kind, long position) {
      a(kind, position, 0);
   }

   private static void a(int kind, long position, int extra) {
      int px = pixelX(position);
      int py = pixelY(position);
      int variant = randomInt(9999);
      // aJ counts occupied slots, at most 8. Free slots hold -1 and are searched from the top
      // down.
      if(aJ < 8) {
         for(int slot = 7; slot >= 0; --slot) {
            if(J_2[slot] == -1) {
               setupEffect(slot, kind, px, py, variant, extra);
               break;
            }
         }

         ++aJ;
      }
   }

   private static void f(boolean early) {
      for(int slot = 7; slot >= 0; --slot) {
         int kind = J_2[slot] & 0xff;
         // A free slot masks to kind 255, so the -1 test is what keeps it out of the late pass.
         // The early pass handles kinds below 7 and the late pass kinds 7 and up.
         if(J_2[slot] != -1 && (early && kind < 7 || !early && kind >= 7)) {
            switch(v(slot)) {
            case 1:
               Actor.paintSplash(slot);
               break;
            case 3:
               Actor.paintBurst(slot, 12, 8);
               break;
            case 4:
               Actor.paintBurst(slot, 12, 7);
               break;
            case 5:
               Actor.paintBurst(slot, 8, 7);
               break;
            case 6:
               Actor.paintDrawIn(slot);
               break;
            case 7:
               Actor.paintBuilding(slot);
               break;
            case 8:
               Actor.paintInked(slot);
               break;
            default:
               break;
            }
         }
      }
   }

   private static final void setupEffect(int slot, int kind, int px, int py, int variant, int extra) {
      // Clears the -1 free marker first; otherwise its set bits would survive the kind being ORed
      // in.
      J_2[slot] = 0;
      g_7(slot, 0);
      // The kind occupies only the low 8 bits, so it must be 0..255.
      J_2[slot] = J_2[slot] & ~0xff | kind;
      effectX[slot] = px;
      effectY[slot] = py;
      effectSeeds[slot] = variant;
      effectColors[slot] = extra;
   }

   // Stores the elapsed time in the upper 16 bits of the slot.
   private static void g_7(int slot, int time) {
      // The low 16 bits (kind in the low 8) are kept. A time above 32767 would set the sign bit
      // and make the slot look free or negative.
      J_2[slot] = J_2[slot] & 0xffff | time << 16;
   }

   private static int v(int slot) {
      return J_2[slot] & 0xff;
   }

   static final void v_2(int slot) {
      // Call once per occupied slot; a second call would drop aJ below the real count.
      J_2[slot] = -1;
      --aJ;
   }

   private static int w(int slot) {
      switch(v(slot)) {
      case 1:
      case 6:
         return 700;
      case 3:
      case 4:
      case 5:
      case 7:
         return 1000;
      default:
         return 1000;
      }
   }

   // Progress of the slot scaled to 0..1024.
   static final int effectProgress(int slot) {
      int progress;
      // Elapsed time times 1024 over the slot's duration. For example, 350 ms of a 700 ms slot
      // gives 350*1024/700 = 512. Values past the duration are clamped.
      if((progress = (J_2[slot] >> 16 << 10) / w(slot)) > 1024) {
         return 1024;
      }

      return progress;
   }

   private static void M() {
      if(z_4 == null) {
         z_4 = new byte[12];
         A_4 = new byte[12];
         h_8 = new boolean[4];
      }

      for(int n = 0; n < 4; ++n) {
         h_8[n] = false;
      }

      aM = 0;
      dropFoundTime = -1;
   }

   static final void collectDrop(int index) {
      h_8[index] = true;
      // Each call awards 250. Once all four flags are set, every call also awards 5000.
      addScore(250, false);
      dropFoundTime = b_15.time();
      for(int n = 0; n < 4; ++n) {
         if(!h_8[n]) {
            d_7(150, 1);
            return;
         }
      }

      d_7(151, 2);
      addScore(5000, false);
   }

   static final void growBlob() {
      Actor.startSquash(0, 192, 8);
      Actor.startSquash(1, 192, 8);
      // blobSize is capped at 3.
      if(++blobSize == 4) {
         blobSize = 3;
      }
   }

   private static void O() {
      if(j_7 == null) {
         i_8 = new boolean[16];
         C_4 = new byte[17];
         j_7 = new boolean[16];
         B_4 = new byte[5];
         P_2 = new int[5];
      }

      for(int n = 0; n < 16; ++n) {
         i_8[n] = false;
         j_7[n] = false;
      }

      aX = 0;
      for(int n = 0; n < 17; ++n) {
         C_4[n] = 0;
         aX += b_6(8, n, 3) * 1000;
      }

      for(int n = 0; n < 5; ++n) {
         B_4[n] = -1;
         P_2[n] = 0;
      }

      aQ = 0;
      aR = 0;
      aV = 0;
      aS = -1;
      aT = -1;
      I_3 = false;
   }

   private static boolean p_3(int column) {
      if(aV == 1) {
         // The grid is row-major with four columns, so the index is row*4 + column. aV == 1
         // selects i_8, otherwise j_7.
         return i_8[(aQ << 2) + column];
      }

      return j_7[(aQ << 2) + column];
   }

   private static boolean n_4() {
      // True while the first entry is still locked.
      if(!i_8[0]) {
         return true;
      }

      return false;
   }

   // Selects the last unlocked entry of the 4x4 grid.
   private static void P() {
      // If no entry is unlocked, aQ and aR are left unchanged.
      for(int row = 3; row >= 0; --row) {
         for(int column = 3; column >= 0; --column) {
            if(aV == 1 ? i_8[(row << 2) + column] : j_7[(row << 2) + column]) {
               aR = column;
               aQ = row;
               return;
            }
         }
      }
   }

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
                    if (bi != 0 && bj * 100 / bi >= 100) {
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
            if (blobsSplatted >= 100) {
                t_2(6);
            }
            if (blobsSplatted >= 50) {
                t_2(7);
            }
            if (blobsSplatted >= 20) {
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
            R_2[k] = clock.time() + k * 5000 + 500;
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
        int shown = max((int) ((elapsed = clock.time() - R_2[aY] - 1000) * target / 2000L), 0);
        if (elapsed > 2000) {
            shown = (int) target;
        }
        return base + shown;
    }

    // Resets the state for a new level.
    private static void resetLevel() {
        // T() sets player to null, so it has to run before player is recreated below.
        T();
        a_28 = new Entity[128];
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
        tutorialStep = 0;
        bv = 0;
        // aj is 5 on odd aQ and 1 on even aQ.
        aj = aQ % 2 != 0 ? 5 : 1;
        bi = 0;
        bw = aQ;
        inTutorial = j_5() == 0;
        ap = 0;
        if (player == null) {
            player = new Actor((byte) 0, -1);
        }
        if (d_8 == null) {
            d_8 = new int[70][70];
        }
    }

    // Marks the level as finished once and records the time.
    private static void S() {
        // Only the first call records the time; later calls leave levelEndTime unchanged.
        if (!K_3) {
            K_3 = true;
            levelEndTime = clock.time();
        }
    }

    // Index of the current level.
    private static int j_5() {
        // For example, aQ 2, aR 1 and aV 1 give level 10. Level 0 is only reachable with aV == 0.
        return (aQ << 2) + aR + (aV == 0 ? 0 : 1);
    }

    static final boolean isBlocking(int flags, int tile) {
        // Returns true for flags 0, for flag bit 0x40, for tiles 1..12 or 94..96, and for tile 93
        // only while blobSize > 0.
        if (flags != 0 && (flags & 0x40) <= 0 && (tile < 94 || tile > 96) && (tile < 1 || tile > 12) && (tile != 93 || blobSize <= 0)) {
            return false;
        }
        return true;
    }

    static final void useUpObstacle(int type, int x, int y, boolean unused) {
        // Types 8 and 9 start effect 4; all other types start effect 5.
        int effect = type != 9 && type != 8 ? 5 : 4;
        long q = player.position;
        a(effect, q, 0);
        // ORing 0xffffff80 sets the top bit of the stored byte; c_10 strips it again with 0x7f, so
        // the tile id is kept.
        d(x, y, (byte) (type | 0xffffff80));
        c_6(x, y);
    }

    static final boolean isOnWater() {
        // bs is -1 when no standing timer is running.
        if (bs != -1) {
            return true;
        }
        return false;
    }

    // Handles the tile the player stands on.
    static final void handlePlayerTile(int x, int y) {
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
                if (playerColor < 7) {
                    long q = player.position;
                    a(1, q, 0);
                    a(10, 14, x, y, blobSize >= 2 ? 2 : 1);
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
                        if (blobSize > 0) {
                            blobSize--;
                            refill = 1;
                        }
                        if (playerColor == 8 && (taskPhaseStart == -1 || D_3 || E_3)) {
                            refill = 1;
                        }
                        playerColor = 7;
                        if (refill != 0) {
                            Actor.startSquash(0, 192, 8);
                            Actor.startSquash(1, 192, 8);
                        }
                        // This tutorial step moves tutorialStep from 3 to 4 once the last blobSize is used up.
                        if (blobSize == 0 && inTutorial && tutorialStep == 3) {
                            showPopup(false, 139, false);
                            tutorialStep = 4;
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
                if (playerColor == 8) {
                    a(14, 10, x, y, blobSize >= 2 ? 2 : 1);
                }
                break;
            default:
                break;
        }
        if (inTutorial) {
            // tutorial steps
            switch (tile) {
                case 69:
                    if (tutorialStep == 0) {
                        showPopup(false, 136, false);
                        tutorialStep = 1;
                        y_2(22);
                    }
                    break;
                case 70:
                    if (tutorialStep == 2) {
                        showPopup(false, 138, false);
                        tutorialStep = 3;
                    }
                    break;
                case 71:
                    if (tutorialStep == 4) {
                        showPopup(false, 140, false);
                        tutorialStep = 5;
                        y_2(23);
                        a_24(41, 15319296, true, -1);
                    }
                    break;
                case 72:
                    if (tutorialStep == 5) {
                        showPopup(false, 141, false);
                        tutorialStep = 6;
                        y_2(23);
                        e_7(true);
                    }
                    break;
                case 74:
                    if (tutorialStep == 8) {
                        showPopup(false, 144, false);
                        tutorialStep = 9;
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
        // The value 7 in playerColor leaves the cell unchanged.
        if (playerColor != 7) {
            // Operator precedence packs this as (old & 0x70) | playerColor | ((blobSize + 1) << 4), so playerColor fills
            // the low bits and blobSize + 1 is ORed into bits 4 and up. For example, old 0x10, playerColor 3, blobSize
            // 1 gives 0x33.
            int cell = F_4[y * ba + x] & 0x70 | playerColor | blobSize + 1 << 4;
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
        player = null;
        i_6 = null;
    }

    static final byte overlayAt(int x, int y) {
        // The grid is stored row by row with ba as the row width; no bounds are checked.
        return E_4[x + y * ba];
    }

    // Tile id without the top flag bit.
    private static byte c_10(int x, int y) {
        return (byte) (overlayAt(x, y) & 0x7f);
    }

    static final void d(int x, int y, byte value) {
        E_4[x + y * ba] = value;
    }

	// Flood-fills the region at (col, row) with the current colour playerColor
	static final void paintRegion(int col, int row, int value, boolean byPlayer)
	{
		if (!byPlayer)
		{
			// A cell already stamped with the current K value is skipped, so the recursive calls
			// never revisit a cell; a call with byPlayer set always goes ahead.
			if (d_8[col][row] == K) return;
			d_8[col][row] = K;
		}
		if (byPlayer && AppTHQblob.playerColor != 7)
		{
			a(7, player.position, AppTHQblob.playerColor);
		}
		byte tile = c_10(col, row);
		boolean isSwitch = tile >= 33 && tile <= 36;
		if (AppTHQblob.playerColor != 7)
		{
			int color = AppTHQblob.playerColor;
			int region = i(col, row);
			byte switchTile = -2;
			if (isSwitch)
			{
				switchTile = tile;
				int switchIdx = tile - 33;
				byte switchColor;
				if (g_8[switchIdx])
				{
					// Bits 3 to 5 of value pick one of eight entries, for example value 0x1A gives
					// (0x18 >> 3) = 3.
					switchColor = k_6[switchIdx][(value & 0x38) >> 3];
				}
				else if (AppTHQblob.playerColor == x_4[switchIdx] && blobSize >= y_4[switchIdx] - 1)
				{
					if (inTutorial)
					{
						showPopup(false, 145, false);
						y_2(22);
						y_2(26);
					}
					g_8[switchIdx] = true;
					addScore(I_2[switchIdx], false);
					c(getString(241));
					a(a_32, 0, getString(185 + w_4[switchIdx]));
					b(a_32.toString(), 2);
					switchColor = k_6[switchIdx][(value & 0x38) >> 3];
				}
				else
				{
					c(getString(242));
					a(a_32, 0, getString(82 + x_4[switchIdx]));
					a(a_32, 1, String.valueOf(y_4[switchIdx]));
					b(a_32.toString(), 1);
					switchColor = -1;
				}
				color = switchColor;
				// A locked switch colours nothing, so the whole fill is abandoned.
				if (switchColor == -1) return;
			}
			// Colour 8 is stored as 7, the value the cell counters treat as having no colour.
			int newColor = color == 8 ? 7 : color;

			// walk up to the top edge of the region
			int curY = row;
			int curX = col;
			int prevY = curY;
			while (true)
			{
				if (i(curX, curY) != region || i(curX - 1, curY - 1) == region && i(curX - 1, curY) != region
				        || i(curX + 1, curY - 1) == region && i(curX + 1, curY) != region)
				{
					// Step back one row only if the walk moved, so the start stays inside the
					// region.
					if (curY != prevY) curY++;
					break;
				}
				// Row 0 ends the walk so no negative row is read.
				if (curY == 0) break;
				prevY = curY;
				curY--;
			}
			// walk left to the left edge of the region
			int prevX = curX;
			while (true)
			{
				if (i(curX, curY) != region || i(curX, curY - 1) == region && i(curX + 1, curY - 1) != region
				        || i(curX - 1, curY + 1) == region && i(curX, curY + 1) != region)
				{
					if (curX != prevX) curX++;
					break;
				}
				if (curX == 0) break;
				prevX = curX;
				curX--;
			}
			bl = curX;
			bm = curY;
			int startX = bl;
			int startY = bm;
			byte flags = tileAt(bl, bm);
			int oldColor = flags & 7;
			if (oldColor != newColor)
			{
				// Only the low three colour bits are replaced; the upper five flag bits are kept.
				int newFlags = flags & 0xf8 | newColor;
				d(bl, bm, newColor);
				if (newColor != 7)
				{
					if (byPlayer)
					{
						if (!isSwitch && oldColor == 7)
						{
							addScore(100, true);
						}
						int goalX = bl;
						int goalY = bm;
						int playerColor = AppTHQblob.playerColor;
						if (taskPhaseStart != -1 && !D_3 && !E_3)
						{
							if (taskTypes[currentTask] != 2 || playerColor != q_4[currentTask])
							{
								byte goalTile;
								if (taskTypes[currentTask] == 1 && (goalTile = overlayAt(goalX, goalY)) == o_4[currentTask])
								{
									aw++;
									// Setting bit 7 makes the tile negative, so it no longer
									// equals o_4[currentTask] and cannot count twice.
									d(goalX, goalY, (byte) (goalTile | 0xffffff80));
									for (int k = 0; k < aq; k++)
									{
										if (f_7[k] == goalX && g_7[k] == goalY)
										{
											r_2(k);
											break;
										}
									}
									if (aw != p_4[currentTask]) b(a_23(149, p_4[currentTask] - aw), 1);
									else J();
								}
							}
							else if (++aw == p_4[currentTask])
							{
								J();
							}
							else if (!D_3)
							{
								b(a_23(149, p_4[currentTask] - aw), 1);
							}
						}
						// Counts move from the old colour to the new one; bh counts cells that had
						// colour 7 before.
						if (oldColor == 7) bh++;
						else I_4[oldColor]--;
						I_4[newColor]++;
						if (inTutorial && tutorialStep == 1)
						{
							J_3[newColor]++;
						}
					}
				}
				else if (byPlayer)
				{
					addScore(-100, false);
					bh--;
					I_4[oldColor]--;
					if (inTutorial && tutorialStep == 1)
					{
						J_3[oldColor]--;
					}
				}

				// remember the change in the list of colour fades
				short pos = (short) ((bm << 8) + bl);
				byte prevColor = (byte) (oldColor & 0xf);
				// A change identical to the newest entry is not pushed again.
				if (b_16[0] != pos || S_3[0] != prevColor)
				{
					// The history holds at most 15 entries, and the shift drops the oldest. b_16,
					// S_3 and U_2 need room for 15.
					if (bL < 15) bL++;
					for (int k = bL - 1; k > 0; k--)
					{
						b_16[k] = b_16[k - 1];
						S_3[k] = S_3[k - 1];
						U_2[k] = U_2[k - 1];
					}
					b_16[0] = pos;
					S_3[0] = prevColor;
					U_2[0] = 0;
				}

				// Neighbouring parts of the region that the row fill below cannot reach are handed
				// to recursive calls. newFlags is passed on so its bits 3 to 5 choose the colour
				// of any switch reached.
				int left = bl;
				int top = bm;
				if (i(left - 1, top) == region)
				{
					paintRegion(left - 1, top, region, false);
				}
				if (i(left, top - 1) == region)
				{
					paintRegion(left, top - 1, region, false);
				}
				int edgeX = left;
				int edgeY = top;
				for (; edgeX < ba; edgeX++)
				{
					if (i(edgeX, edgeY) != region)
					{
						edgeX--;
						break;
					}
					if (edgeX > left && i(edgeX - 1, edgeY + 1) != region && i(edgeX, edgeY + 1) == region)
					{
						paintRegion(edgeX, edgeY + 1, newFlags, false);
					}
					if (edgeX > left && i(edgeX - 1, edgeY - 1) != region && i(edgeX, edgeY - 1) == region)
					{
						paintRegion(edgeX, edgeY - 1, newFlags, false);
					}
					// The e calls follow adjacent cells that show the same switch tile or tile 92.
					e(edgeX, edgeY - 1, switchTile);
				}
				for (; edgeY < bb && i(edgeX, edgeY) == region; edgeY++)
				{
					if (edgeY > top && i(edgeX + 1, edgeY - 1) != region && i(edgeX + 1, edgeY) == region)
					{
						paintRegion(edgeX + 1, edgeY, newFlags, false);
					}
					e(edgeX + 1, edgeY, switchTile);
					e(edgeX - 1, edgeY, switchTile);
				}
				int sideX = left;
				int sideY;
				for (sideY = top; sideY < bb; sideY++)
				{
					if (i(sideX, sideY) != region)
					{
						sideY--;
						break;
					}
					if (sideY > top && i(sideX + 1, sideY) != region && i(sideX + 1, sideY - 1) == region)
					{
						paintRegion(sideX, sideY, newFlags, false);
					}
					else if (sideY > top && i(sideX + 1, sideY - 1) != region && i(sideX + 1, sideY) == region)
					{
						paintRegion(sideX + 1, sideY, newFlags, false);
					}
					if (sideY > top && i(sideX - 1, sideY + 1) != region && i(sideX - 1, sideY) == region)
					{
						paintRegion(sideX - 1, sideY, newFlags, false);
					}
					e(sideX - 1, sideY, switchTile);
				}
				for (; sideX < ba && i(sideX, sideY) == region; sideX++)
				{
					e(sideX, sideY + 1, switchTile);
					e(sideX, sideY - 1, switchTile);
				}

				// recolour the region row by row
				int fillY = startY;
				// Each row starts again at startX. The fill ends at the first row whose startX
				// cell is outside the region. Tile 92 cells are coloured as if they were part of
				// it.
				rows: while (fillY < bb)
				{
					int fillX = startX;
					while (true)
					{
						if (fillX < ba)
						{
							int cellRegion = i(fillX, fillY);
							byte cellTile = overlayAt(fillX, fillY);
							if (cellRegion == region || cellTile == 92)
							{
								d(fillX, fillY, newColor);
								fillX++;
								continue;
							}
							if (fillX == startX) break;
						}
						fillY++;
						continue rows;
					}
					break;
				}
				if (byPlayer)
				{
					U();
				}
				if (inTutorial)
				{
					if (isSwitch)
					{
						tutorialStep = 99;
						e_7(false);
						return;
					}
					if (tutorialStep == 1)
					{
						int total = 0;
						boolean mixed = false;
						// mixed becomes true only once a second colour with a positive count is
						// seen.
						for (int k = 0; k < 7; k++)
						{
							if (total > 0 && J_3[k] > 0)
							{
								mixed = true;
							}
							total += J_3[k];
						}
						if (mixed && total >= 4)
						{
							c(getString(137));
							a(a_32, 0, getString(260));
							a(false, a_32.toString(), false);
							x_2(21);
							tutorialStep = 2;
							a_24(39, 15319296, true, -1);
						}
					}
				}
			}
		}
	}

	// Sets the colour bits of a cell and keeps the coloured-cell count up to date
	private static final void d(int col, int row, int color)
	{
		byte flags = tileAt(col, row);
		int oldColor = flags & 7;
		if (oldColor != color)
		{
			// bj counts cells whose colour is not 7. It changes only when a cell moves into or out
			// of 7.
			if (color == 7) bj--;
			else if (oldColor == 7) bj++;
			a(col, row, (byte) (flags & 0xf8 | color));
		}
	}

	private static void e(int col, int row, int tile)
	{
		// Cells outside the ba by bb grid are ignored.
		if (col >= 0 && row >= 0 && col < ba && row < bb)
		{
			byte cellTile = c_10(col, row);
			if (cellTile == tile || cellTile == 92)
			{
				paintRegion(col, row, tileAt(col, row), false);
			}
		}
	}

	static final void x_2(int type)
	{
		for (int col = 0; col < ba; col++)
		{
			for (int row = 0; row < bb; row++)
			{
				if (E_4[row * ba + col] == type)
				{
					removeGate(objectAt(col, row));
				}
			}
		}
	}

	private static void y_2(int type)
	{
		for (int col = 0; col < ba; col++)
		{
			for (int row = 0; row < bb; row++)
			{
				byte cellType = E_4[row * ba + col];
				if (cellType == type)
				{
					// Type 21 maps to 5, type 22 to 6.
					a((byte) (5 + (cellType - 21) % 2), col, row, -1);
				}
			}
		}
	}

	private static void removeGate(Entity item)
	{
		boolean found = false;
		// Only the first item in the nextOnTile() chain with type equal to 5 or 6 gets remove().
		while (!found && item != null)
		{
			if (item.type != 5 && item.type != 6)
			{
				item = item.nextOnTile();
				continue;
			}
			item.remove();
			found = true;
		}
	}

	static final boolean isWalkable(int col, int row)
	{
		byte flags = tileAt(col, row);
		// A set bit 6 means no kind. Otherwise the kind is the low five bits.
		int kind = (flags & 0x40) == 0 ? flags & 0x1f : 0;
		if (kind == 0) return false;
		if (kind >= 32) kind -= 32;
		byte cellTile = overlayAt(col, row);
		if (kind != 12 && kind >= 1 && kind <= 14 && (cellTile <= 0 || cellTile > 12 && cellTile < 94))
		{
			return true;
		}
		return false;
	}

	// Finds the leading colour and builds the coverage percentage text
	private static void U()
	{
		int best = 7;
		for (int k = 0; k < 7; k++)
		{
			// Ties keep the lower index, and 7 means no colour has any cells.
			if (best == 7 && I_4[k] > 0 || best != 7 && I_4[best] < I_4[k])
			{
				best = k;
			}
		}
		if (best != 7)
		{
			int percent = bj * 100 / bi;
			if (percent == 100 && bj < bi)
			{
				percent = 99;
			}
			c(String.valueOf(percent));
			a_32.append("%");
			n_5 = a_32.toString();
			bk = best;
		}
		else
		{
			n_5 = "0%";
		}
		bk = best;
	}

	private static void updateGame(boolean z)
	{
		if (h_6 != null && !m_4())
		{
			g_6 = h_6;
			hudMessageTime = b_15.time();
			h_6 = null;
		}
		if (z_3 && bD > am)
		{
			N = 68;
			z_3 = false;
			return;
		}
		int now = clock.time();
		int steps = 1;
		// catch up on lost frames, at most three ticks at once
		if ((bA += now - bz - 60) > 60)
		{
			steps = a_7(1 + bA / 60, 1, 3);
			bA = 0;
		}
		by++;
		for (; steps > 0; steps--)
		{
			bD += 60;
			gameSteps++;
			timer:
			{
				if (taskPhaseStart != -1)
				{
					// by rises once per call, not per step, so the timer runs on every other call.
					if ((by & 1) == 1)
					{
						int time = bD;
						ax = D_2[currentTask] - (time - taskPhaseStart);
						// With D_2 = 20000, the warning comes once ax drops under 5000. F_3 keeps
						// it from repeating.
						if (!F_3 && ax < D_2[currentTask] / 4)
						{
							d_7(153, 2);
							F_3 = true;
						}
						if (ax <= 0)
						{
							ax = 0;
							if (!E_3 && !D_3)
							{
								E_3 = true;
								taskPhaseStart = bD;
								d_7(148, 2);
								e_7(true);
								break timer;
							}
						}
						// After the end state is set, the timer text keeps updating until 2500
						// more of bD have passed. Then the result is shown and taskPhaseStart goes back to -1.
						if (!D_3 && !E_3 || time - taskPhaseStart <= 2500)
						{
							j_6 = b_11(ax);
						}
						else
						{
							at = currentTask;
							if (D_3)
							{
								if (m_4[at] != -1)
								{
									String timeBonus = "";
									if (F_2[at] > 0)
									{
										String timeText = b_11(F_2[at]);
										c(getString(243));
										a(a_32, 0, timeText);
										timeBonus = a_32.toString();
									}
									String scoreBonus = "";
									if (E_2[at] > 0)
									{
										scoreBonus = a_23(244, E_2[at]);
									}
									c(getString(156 + m_4[at]));
									a_32.append(timeBonus);
									a_32.append(scoreBonus);
									a(false, a_32.toString(), false);
								}
								int marker = 37 + currentTask;
								search: for (int col = 0; col < ba; col++)
								{
									for (int row = 0; row < bb; row++)
									{
										if (overlayAt(col, row) == marker)
										{
											// Bit 7 is set as at the goal tiles, so the marker is
											// found only once.
											d(col, row, (byte) (marker | 0xffffff80));
											break search;
										}
									}
								}
							}
							else if (l_4[currentTask] != -1)
							{
								showPopup(false, 156 + l_4[currentTask], false);
							}
							taskPhaseStart = -1;
							E_3 = false;
						}
					}
				}
				else if (D_3)
				{
					// The bonus is paid on a later step, after taskPhaseStart has returned to -1.
					D_3 = false;
					addScore(E_2[at], false);
					b(F_2[at], true);
				}
			}
			// This runs on every second step.
			if ((gameSteps & 1) == 1)
			{
				ap += 120;
				b(-120, true);
				if (!L_3 && aA >= bq)
				{
					// exitType is 20 + br, for example br = 1 gives 21.
					int exitType = 21 + br - 1;
					boolean marked = false;
					for (int col = 0; col < ba; col++)
					{
						for (int row = 0; row < bb; row++)
						{
							byte cellType = E_4[row * ba + col];
							if (cellType == exitType || cellType == 91)
							{
								removeGate(objectAt(col, row));
							}
							// Only the first cell of type 91 is passed to a(...).
							if (!marked && E_4[row * ba + col] == 91)
							{
								a(col, row, 16192174, false, -1);
								marked = true;
							}
						}
					}
					L_3 = true;
					int result = j_5();
					if (result == 0)
					{
						d_7(146, 4);
					}
					else if (result == 1)
					{
						showPopup(false, 256, true);
					}
					else if (result == 16)
					{
						showPopup(false, 258, true);
					}
					else
					{
						showPopup(false, 257, true);
					}
				}
			}
			if (K_3 && (levelEndTime + 1500 < now || !J_4))
			{
				N = 67;
			}
			s_3 = false;
			Entity next;
			for (Entity item = b_11; item != null; item = next)
			{
				// The next item is read before checkExpiry() and step(), so the current item may be unlinked.
				next = item.getNext();
				item.checkExpiry();
				if (item.registered)
				{
					item.step();
				}
			}
			int time = bD;
			int elapsed = time - aK;
			for (int k = 7; k >= 0; k--)
			{
				// -1 marks an unused slot. The high 16 bits hold the position.
				if (J_2[k] != -1)
				{
					int pos = (J_2[k] >>> 16) + elapsed;
					if (pos > w(k))
					{
						v_2(k);
					}
					else
					{
						g_7(k, pos);
					}
				}
			}
			// Updated after the loop, so elapsed always measures from the previous step.
			aK = time;
			player.roll();
			if (!player.fireOnTarget)
			{
				bB = 0;
				Actor.splatId = -1;
			}
			else if (++bB >= 10)
			{
				player.splat();
			}
		}
		C();
		updateCamera();
		bz = now;
	}

	static final int getGameTime()
	{
		return bD;
	}

	private static void V()
	{
		if (bC != 0)
		{
			a_31 = null;
			b_12 = null;
			c_9 = null;
			bC = 0;
			b_15.stop();
		}
	}

	// Draws a cluster of randomly tinted specks around (x, y)
	private static void drawSpecks(Graphics graphics, int x, int y, int count, int color)
	{
		for (int k = 0; k < count; k++)
		{
			// Each channel is moved by -16 + randomInt(32) and held within 0..255.
			int red = a_7((color >> 16 & 0xff) - 16 + randomInt(32), 0, 255);
			int green = a_7((color >> 8 & 0xff) - 16 + randomInt(32), 0, 255);
			int blue = a_7((color & 0xff) - 16 + randomInt(32), 0, 255);
			graphics.setColor(red << 16 | green << 8 | blue);
			fillEllipse(graphics, x - 4 + randomInt(16) / 2, y - 4 + randomInt(16) / 2, 2 + randomInt(4), 2 + randomInt(4));
		}
	}

	static final void drawTargetCorners(int x, int y, boolean blink)
	{
		Graphics gfx = a_6;
		int frame = 0;
		if (blink)
		{
			// Frame 4 and frame 8 alternate every two by ticks.
			frame = 4 + ((by >> 1 & 1) == 1 ? 4 : 0);
		}
		a(gfx, 140, x - 5, y - 5, frame);
		a(gfx, 140, x - 5, y + 5, frame + 1);
		a(gfx, 140, x + 5, y + 5, frame + 2);
		a(gfx, 140, x + 5, y - 5, frame + 3);
	}

	// Draws animated rectangles expanding around the given box
	static final void drawPulseRings(int x, int y, int width, int height, int rings, int color, boolean fast)
	{
		if (rings > 0)
		{
			// The count cycles from rings down to 0. With rings 3 and by >> 2 = 5, 5 % 4 = 1 gives
			// 2.
			int count = rings - (by >> (fast ? 1 : 2)) % (rings + 1);
			Graphics gfx = a_6;
			gfx.setColor(color);
			for (int k = count; k > 0; k--)
			{
				int rx = x - bE * (k + 1);
				int ry = y - bE * (k + 1);
				int rw = width + (bE << 1) * (k + 1);
				int rh = height + (bE << 1) * (k + 1);
				e(gfx, rx, ry, rw, rh);
				e(gfx, rx - 1, ry - 1, rw + 2, rh + 2);
			}
		}
	}

	// Red channel step from one colour to another, in 8.8 fixed point
	private static int d_8(int from, int to, int steps)
	{
		// Subtraction binds tighter than <<, so the difference is shifted before dividing. For
		// example, red 0x10 to 0x90 in 4 steps gives (0x80 << 8) / 4 = 0x2000, which is 32.0 per
		// step. A falling channel gives a negative step.
		return ((to >> 16 & 0xff) - (from >> 16 & 0xff) << 8) / steps;
	}

	// Green channel step from one colour to another, in 8.8 fixed point
	private static int e_9(int from, int to, int steps)
	{
		return ((to >> 8 & 0xff) - (from >> 8 & 0xff) << 8) / steps;
	}

	// Blue channel step from one colour to another, in 8.8 fixed point
	private static int f(int from, int to, int steps)
	{
		return ((to & 0xff) - (from & 0xff) << 8) / steps;
	}

  // x half of a packed position, scaled down
  static final int pixelX(long pos)
  {
    // Shifting before dividing keeps precision. 49152 maps to 16 and 98304 to 32, so 49152 units
    // give 16. Values of 2^27 or more overflow the shift.
    return ((int)(pos >> 32) << 4) / 49152;
  }

  // y half of a packed position, scaled down
  static final int pixelY(long pos)
  {
    // Same scaling as f: 49152 gives 16. Only the low 32 bits are read.
    return ((int)pos << 4) / 49152;
  }

  /**
   * Only the two neighbours on one axis are tested, with the same bits as c: 1 above, 4 below, 2
   * right, 8 left. strict and keepHighBit are not passed on.
   */
  private static final int a(int tileX, int tileY, int kind, boolean strict, boolean vertical)
  {
    int mask = 0;
    if (vertical)
    {
      if (a_28(tileX, tileY - 1, kind, false, false))
        mask = 1;
      if (a_28(tileX, tileY + 1, kind, false, false))
        mask |= 4;
    }
    else
    {
      if (a_28(tileX + 1, tileY, kind, false, false))
        mask = 2;
      if (a_28(tileX - 1, tileY, kind, false, false))
        mask |= 8;
    }
    return mask;
  }

  private static final void a(Graphics graphics, int tileX, int tileY, int drawX, int drawY, int kind, int frame, boolean unused)
  {
    int mask;
    if ((mask = b(tileX, tileY, kind, false, false)) == 15)
      mask = 15 + ((R_3[tileY * ba + tileX] & 0xF0) >> 4);
    a(graphics, frame, drawX, drawY, mask);
  }

  private static final void a(Graphics graphics, int tileX, int tileY, int drawX, int drawY, int kind, int otherKind, int frameOffset, boolean unused)
  {
    int mask = b(tileX, tileY, kind, false, false);
    int otherMask = b(tileX, tileY, otherKind, false, false);
    int frame = 44;
    if (kind == 14)
    {
      // & binds before |, so this is mask | (~otherMask & 0xF). It equals 15 when every side that
      // lacks otherKind has kind.
      if ((mask | ~otherMask & 0xF) == 15)
        frame = 52;
      else
        frame = 60;
    }
    a(graphics, frame + frameOffset, drawX, drawY, mask | otherMask);
  }

  private static final int b(int tileX, int tileY, int kind, boolean strict, boolean keepHighBit)
  {
    // Only kinds 10 and 14 recompute their mask from neighbours. Every other kind uses the low
    // nibble stored in R_3.
    if ((kind != 10) && (kind != 14))
      return R_3[tileY * ba + tileX] & 0xF;
    return c(tileX, tileY, kind, strict, false);
  }

  // bit 1 above, 2 right, 4 below, 8 left
  private static final int c(int tileX, int tileY, int kind, boolean strict, boolean keepHighBit)
  {
    int mask = 0;
    if (a_28(tileX, tileY - 1, kind, strict, keepHighBit))
      mask = 1;
    if (a_28(tileX + 1, tileY, kind, strict, keepHighBit))
      mask |= 2;
    if (a_28(tileX - 1, tileY, kind, strict, keepHighBit))
      mask |= 8;
    if (a_28(tileX, tileY + 1, kind, strict, keepHighBit))
      mask |= 4;
    return mask;
  }

  private static final boolean a_28(int tileX, int tileY, int kind, boolean strict, boolean keepHighBit)
  {
    int tile;
    // A neighbour value of 0 from a_21 matches every kind, so those edges count as connected.
    if ((tile = tileAt(tileX, tileY)) == 0)
      return true;
    // Clearing 0x20 lets a flagged tile compare as its base kind. For example 0x2C compares as 12.
    if (!keepHighBit)
      tile &= 0xDF;
    // strict skips the exact-match shortcut, leaving only the group rules below. Kinds 1 to 9 all
    // join each other, and 13 joins anything except 12.
    if ((!strict) && (kind == tile))
      return true;
    switch (kind)
    {
    case 1:
    case 2:
    case 3:
    case 4:
    case 5:
    case 6:
    case 7:
    case 8:
    case 9:
      if ((tile >= 1) && (tile <= 9))
        return true;
      return false;
    case 12:
      if (tile == 12)
        return true;
      return false;
    case 13:
      if (tile != 12)
        return true;
      return false;
    default:
      return false;
    }
  }

  static final void updateCamera()
  {
    long moved = addVectors(player.velocity, i_9);
    // Each half is divided by 2 separately. The low half is masked with 0xFFFFFFFFL so that a
    // negative y cannot sign-extend over the x half.
    i_9 = (long)((int)(moved >> 32) / 2) << 32 | (int)moved / 2 & 0xFFFFFFFFL;
    long target = addVectors(player.position, i_9);
    // 270336 is 5.5 times 49152, which is 88 after f's scaling. 319488 is 6.5 times, which is 104.
    // These match the 88 and 104 subtracted from the view centre below.
    int targetX = a_7((int)(target >> 32), 270336, 49152 * ba - 270336);
    int targetY = a_7((int)target, 319488, 49152 * bb - 319488);
    // The old tile is read from h_9 before the call below overwrites it. Swapping the order would
    // make the change test always false.
    int oldTileX = (r((int)(h_9 >> 32)) - 88) / 16;
    int oldTileY = (r((int)h_9) - 104) / 16;
    setCameraPos(packXY(targetX, targetY), false);
    if ((oldTileX != (r(targetX) - 88) / 16) || (oldTileY != (r(targetY) - 104) / 16))
      t_3 = true;
    bF = af - 88;
    // The tile ranges are taken from the unclamped bF and bG, before the max calls below. bI and
    // bK are the last tiles touched by the 208 and 176 pixel spans.
    bI = g(bH = (bG = ag - 104) / 16, bG, 208);
    bK = g(bJ = bF / 16, bF, 176);
    bF = max(bF, 0);
    bG = max(bG, 0);
  }

  static void resetCameraLead()
  {
    i_9 = 0L;
  }

  private static boolean isTileInView(int tileX, int tileY)
  {
    if ((tileX >= bJ) && (tileX <= bK) && (tileY >= bH) && (tileY <= bI))
      return true;
    return false;
  }

  static final void setCameraPos(long pos, boolean force)
  {
    // Without force, an unchanged position leaves every derived field as it was.
    if ((!force) && (pos == h_9))
      return;
    h_9 = pos;
    af = r((int)(pos >> 32));
    ag = r((int)h_9);
    ad = af - 88;
    ae = ag - 104;
    // Negative offsets are raised to 0 first because % keeps the sign in Java. 192 and 224 are the
    // 176 and 208 view sizes plus one 16-pixel tile, the same moduli drawTrail(long, int) uses.
    ah = max(0, ad) % 192;
    ai = max(0, ae) % 224;
  }

  // index of the last tile touched by a span of the given length starting at the given pixel
  private static int g(int firstTile, int start, int length)
  {
    // Start 8 with length 176: rest 168, 10 whole tiles, and the remainder rounds up to 11, so
    // tiles first..first+11. Start 0: rest 160 gives first+10, exactly 11 tiles. A negative start
    // makes start % 16 negative and rest smaller.
    int rest = length - (16 - start % 16);
    int tiles = rest / 16;
    if (rest % 16 != 0)
      tiles++;
    return firstTile + tiles;
  }

  // marks a target outside the inner view with a small box at the screen edge
  private static final void f_8(int tileX, int tileY, int color)
  {
    // Targets inside the view shrunk by one tile on each side draw nothing.
    if (!((tileX >= bJ + 1) && (tileX <= bK - 1) && (tileY >= bH + 1) && (tileY <= bI - 1)))
    {
      long pos = tileCenterPos(tileX, tileY);
      Graphics graphics = a_6;
      int dx = r((int)(pos >> 32)) - af;
      int dy = r((int)pos) - ag;
      int edgeX;
      if (dx > 0)
        edgeX = bF + 176 - af;
      else
        edgeX = bF - af;
      int edgeY;
      if (dy < 0)
        edgeY = bG - ag;
      else
        edgeY = bG + 208 - ag;
      // With dx 0, hitY becomes plus or minus Integer.MAX_VALUE so the range test fails and the
      // horizontal-edge branch is used. If dy is also 0, hitY is 0.
      int hitY = dx != 0 ? ag + edgeX * dy / dx : (dy == 0 ? 0 : dy < 0 ? -1 : 1) * Integer.MAX_VALUE;
      int markerX;
      int markerY;
      if ((hitY >= bG) && (hitY <= bG + 208))
      {
        markerY = a_7(hitY - 3, bG + 3, bG + 208 - 12);
        if (dx > 3)
          markerX = bF + 176 - 12;
        else
          markerX = bF + 3;
      }
      else
      {
        // dy 0 cannot reach the division here, because af is used instead.
        int hitX = dy == 0 ? af : af + edgeY * dx / dy;
        markerX = a_7(hitX - 3, bF + 3, bF + 176 - 12);
        if (dy < 3)
          markerY = bG + 3;
        else
          markerY = bG + 208 - 12;
      }
      // The black box is drawn first, one pixel down and right, so it shows as a shadow under the
      // coloured 6x6 box.
      graphics.setColor(0);
      f(graphics, markerX + 1, markerY + 1, 6, 6);
      graphics.setColor(color);
      f(graphics, markerX, markerY, 6, 6);
    }
  }

  static final void drawTrail(long pos, int color)
  {
    int x = r((int)(pos >> 32)) % 192;
    int y = r((int)pos) % 224;
    drawSpecks(b_12, x, y, blobSize + 1, color);
  }

  // fills the area between two edges column by column with a colour gradient
  private static void a(int startX, int endX, int startTop, int endTop, int startBottom, int endBottom, int startColor, int endColor)
  {
    Graphics graphics;
    int clipX = (graphics = a_6).getClipX();
    int clipWidth = graphics.getClipWidth();
    int clipY = graphics.getClipY();
    int clipHeight = graphics.getClipHeight();
    int clipRight = clipX + clipWidth;
    int clipBottom = clipY + clipHeight;
    int length;
    // A zero length would divide by zero in the step calculations.
    if ((length = endX - startX) == 0)
      return;
    if (startX > clipRight)
      return;
    if (endX < clipX)
      return;
    // Edges are in 16.16 fixed point, advanced once per column.
    int stepTop = ((endTop << 16) - (startTop << 16)) / length;
    int stepBottom = ((endBottom << 16) - (startBottom << 16)) / length;
    int stepRed = d_8(startColor, endColor, length);
    int stepGreen = e_9(startColor, endColor, length);
    int stepBlue = f(startColor, endColor, length);
    // Each channel is held in 8.8 fixed point and shifted back down when the colour is set.
    int red = (startColor >> 16 & 0xFF) << 8;
    int green = (startColor >> 8 & 0xFF) << 8;
    int blue = (startColor & 0xFF) << 8;
    int top = startTop << 16;
    int bottom = startBottom << 16;
    // When the start is clipped, all accumulators are advanced by the skipped columns so the
    // gradient stays aligned with the unclipped shape.
    if (startX < clipX)
    {
      int skipped = clipX - startX;
      top += stepTop * skipped;
      bottom += stepBottom * skipped;
      red += stepRed * skipped;
      green += stepGreen * skipped;
      blue += stepBlue * skipped;
      startX = clipX;
    }
    if (endX > clipRight)
      endX = clipRight;
    // endX is inclusive, so length + 1 columns are drawn.
    for (int x = startX; x <= endX; x++)
    {
      int y0 = top >> 16;
      int y1 = bottom >> 16;
      if ((y0 < clipBottom) && (y1 >= clipY))
      {
        if (y0 < clipY)
          y0 = clipY;
        if (y1 > clipBottom)
          y1 = clipBottom;
        graphics.setColor((red >> 8 << 16) + (green >> 8 << 8) + (blue >> 8));
        c(graphics, x, y0, y1);
      }
      red = (red + stepRed) & 0xFFFF;
      green = (green + stepGreen) & 0xFFFF;
      blue = (blue + stepBlue) & 0xFFFF;
      top += stepTop;
      bottom += stepBottom;
    }
  }

  // fills the area between two edges row by row with a colour gradient
  private static void b(int startY, int endY, int startLeft, int endLeft, int startRight, int endRight, int startColor, int endColor)
  {
    Graphics graphics;
    int clipX = (graphics = a_6).getClipX();
    int clipWidth = graphics.getClipWidth();
    int clipY = graphics.getClipY();
    int clipHeight = graphics.getClipHeight();
    int clipRight = clipX + clipWidth;
    int clipBottom = clipY + clipHeight;
    int length;
    if ((length = endY - startY) == 0)
      return;
    if (startY > clipBottom)
      return;
    if (endY < clipY)
      return;
    // Same 16.16 edge stepping as the column fill, here per row. endY is inclusive.
    int stepLeft = ((endLeft << 16) - (startLeft << 16)) / length;
    int stepRight = ((endRight << 16) - (startRight << 16)) / length;
    int stepRed = d_8(startColor, endColor, length);
    int stepGreen = e_9(startColor, endColor, length);
    int stepBlue = f(startColor, endColor, length);
    int red = (startColor >> 16 & 0xFF) << 8;
    int green = (startColor >> 8 & 0xFF) << 8;
    int blue = (startColor & 0xFF) << 8;
    int left = startLeft << 16;
    int right = startRight << 16;
    if (startY < clipY)
    {
      int skipped = clipY - startY;
      left += stepLeft * skipped;
      right += stepRight * skipped;
      red += stepRed * skipped;
      green += stepGreen * skipped;
      blue += stepBlue * skipped;
      startY = clipY;
    }
    if (endY > clipBottom)
      endY = clipBottom;
    for (int y = startY; y <= endY; y++)
    {
      int x0 = left >> 16;
      int x1 = right >> 16;
      if ((x0 < clipRight) && (x1 >= clipX))
      {
        if (x0 < clipX)
          x0 = clipX;
        if (x1 > clipRight)
          x1 = clipRight;
        graphics.setColor((red >> 8 << 16) + (green >> 8 << 8) + (blue >> 8));
        b(graphics, x0, y, x1);
      }
      red = (red + stepRed) & 0xFFFF;
      green = (green + stepGreen) & 0xFFFF;
      blue = (blue + stepBlue) & 0xFFFF;
      left += stepLeft;
      right += stepRight;
    }
  }

  private static boolean a_29(int kind, int offset, int column, int fromRow, int toRow, int minStrength)
  {
    int tileX = column + offset;
    for (int tileY = fromRow; tileY < toRow + 1; tileY++)
      if ((tileX > 0) && (tileX < ba) && (tileY > 0) && (tileY < bb))
      {
        byte tile = overlayAt(tileX, tileY);
        int value = i(tileX, tileY);
        // Tile 92 or 33 to 36, or a value equal to kind, matches. Strength is 1 below 16, 2 below
        // 32 and 3 otherwise, and must reach minStrength. Row 0, column 0 and indices outside the
        // map are skipped.
        if (((tile == 92) || ((tile > 32) && (tile < 37)) || (value == kind)) && ((value < 16 ? 1 : value < 32 ? 2 : 3) >= minStrength))
          return true;
      }
    return false;
  }

  private static boolean b_13(int kind, int offset, int row, int fromColumn, int toColumn, int minStrength)
  {
    int tileY = row + offset;
    for (int tileX = fromColumn; tileX < toColumn + 1; tileX++)
      if ((tileX > 0) && (tileX < ba) && (tileY > 0) && (tileY < bb))
      {
        byte tile = overlayAt(tileX, tileY);
        int value = i(tileX, tileY);
        if (((tile == 92) || ((tile > 32) && (tile < 37)) || (value == kind)) && ((value < 16 ? 1 : value < 32 ? 2 : 3) >= minStrength))
          return true;
      }
    return false;
  }

  private static void a(Graphics graphics, int x0, int y0, int x1, int y1, boolean unused, int shift, int color)
  {
    graphics.setColor(color);
    if (x0 != x1)
    {
      f(graphics, x0, y0 + shift, 1, 1);
      f(graphics, x1, y0 + shift, 1, 1);
      x0++;
      x1--;
    }
    if (y0 != y1)
    {
      f(graphics, x0 + shift, y1, 1, 1);
      f(graphics, x0 + shift, y0, 1, 1);
      y0--;
      y1++;
    }
    d(graphics, x0, y0, x1, y1);
  }

  // sprays particles along the line between two moving segments
  private static void a(int srcX0, int srcY0, int srcX1, int srcY1, int dstX0, int dstY0, int dstX1, int dstY1, int progress, int color)
  {
    Graphics graphics = a_6;
    int distX = abs(dstX0 - dstX1);
    int distY = abs(dstY0 - dstY1);
    int steps = a_7((distX >= distY ? distX : distY) / 16, 2, 16);
    int baseSize = a_7(2, 1, 99);
    // These divisions need steps of at least 2, which the lower bound 2 passed to a_7 above
    // provides.
    int srcStepX = (srcX1 - srcX0) / (steps - 1);
    int srcStepY = (srcY1 - srcY0) / (steps - 1);
    int dstStepX = (dstX1 - dstX0) / (steps - 1);
    int dstStepY = (dstY1 - dstY0) / (steps - 1);
    int time = progress * 3;
    for (int step = 0; step < steps; step++)
    {
      int dstX = dstX0 + dstStepX * step;
      int dstY = dstY0 + dstStepY * step;
      int srcX = srcX0 + srcStepX * step;
      int srcY = srcY0 + srcStepY * step;
      int dirX = (srcX - dstX) << 12;
      int dirY = (srcY - dstY) << 12;
      int length;
      if ((length = fixedSqrt(g(dirX, dirX) + g(dirY, dirY))) == 0)
        length = 1;
      int unitX = h(dirX, length);
      int unitY = h(dirY, length);
      for (int puff = 0; puff < 5; puff++)
      {
        int delay = puff * 128;
        // Puff n starts once time passes n * 128. With time = progress * 3, fade climbs at two
        // thirds that rate towards 1024, and the puff stops drawing when fade reaches 1024.
        int fade = a_7((time - delay << 1) / 3, 0, 1024);
        if ((time > delay) && (fade < 1024))
        {
          int reach = (length << 1) * delay >> 10;
          int moveX = g(unitX, reach);
          int moveY = g(unitY, reach);
          int curveX = moveX - g(moveX, delay * delay >> 9);
          int curveY = moveY - g(moveY, delay * delay >> 9);
          int centerX = dstX + (curveX >> 12);
          int centerY = dstY + (curveY >> 12);
          graphics.setColor(c(16777215, color, a_7(fade >> 1, 32, 255)));
          aL = 99 * (step * puff + 1) + color;
          for (int particle = 0; particle < 3; particle++)
          {
            int angle = seededRandom(512);
            int radius = seededRandom(16);
            int jitterX = sine(angle, radius) * fade >> 10;
            int jitterY = cosine(angle, radius) * fade >> 10;
            int driftX = -(srcY1 - srcY0) * fade >> 3 >> 10;
            int driftY = (srcX1 - srcX0) * fade >> 3 >> 10;
            int size = 1 + ((baseSize + (delay * 16 >> 10)) * (1024 - fade) >> 10);
            int offsetX = jitterX + driftX;
            int offsetY = jitterY + driftY;
            f(graphics, centerX + ((offsetX >> 1) + ((offsetX << 2) * delay >> 10)) - (size >> 1),
                centerY + ((offsetY >> 1) + ((offsetY << 2) * delay >> 10)) - (size >> 1), size, size);
          }
        }
      }
    }
  }

  private static void Y()
  {
    Graphics graphics;
    (graphics = a_6).setColor(0);
    int row = 0;
    // Each row starts one pixel further in and is two pixels shorter, so the black rows narrow
    // symmetrically until length drops below 0.
    for (int length = i_2 - 1; length >= 0; length -= 2)
    {
      d(graphics, row, row, row + length, row);
      row++;
    }
  }

  private static void Z()
  {
    Graphics graphics;
    (graphics = a_6).setColor(0);
    int row = 0;
    for (int length = i_2 - 1; length >= 0; length -= 2)
    {
      // Mirror of Y, counted up from row j - 1.
      d(graphics, row, j - row - 1, row + length, j - row - 1);
      row++;
    }
  }

  private static void a(int slot, int offset, boolean selected, int sprite, int spriteHeight, int frame, int progress)
  {
    int y = X;
    int x = offset + 88;
    switch (slot)
    {
    case 0:
      y -= 15;
      x -= 24;
      break;
    case 1:
      y -= 30;
      y += 3;
      break;
    case 2:
      y -= 15;
      x += 24;
      break;
    case 3:
      y -= 3;
      frame += 3;
      break;
    default:
      break;
    }
    if (selected)
      y -= 7;
    if (progress > 0)
    {
      a(a_6);
      b(a_6, 0, y - spriteHeight, i_2, max(spriteHeight - progress * spriteHeight / 1000, 0));
    }
    a(a_6, sprite, x, y, frame);
    if (progress > 0)
    {
      b(a_6);
      int fade = a_7(1024 - (progress << 10) / 1000, 0, 1024);
      int sparkY = y - 20;
      int sparkX = x;
      for (int spark = 0; spark < 4; spark++)
      {
        aL = 9999 * (spark * sparkY + 1);
        Actor.drawDrops(-1, sparkX, sparkY, fade, paintColors[spark], 5, 8, 32, false);
      }
    }
  }

  private static void c(int selected, int page, int offset, int reached, int animated, int progress)
  {
    // Slot state lives at index page * 4 + slot. Frame 2 is used when reached covers the slot and
    // aU is at most that index + 1. Otherwise an i_8 flag picks 0, or 1 if the flag is false. Slot
    // 1 sits highest and is drawn first so the others overlap it.
    a(1, offset, selected == 1, 93, 45, reached >= 1 && aU <= (page << 2) + 2 ? 2 : i_8[(page << 2) + 1] ? 0 : 1, 0);
    if (animated == 1)
      a(aT - 1, 0, true, 93, 45, 2, progress);
    a(0, offset, selected == 0, 93, 45, reached >= 0 && aU <= (page << 2) + 1 ? 2 : i_8[page << 2] ? 0 : 1, 0);
    if (animated == 0)
      a(aT - 1, 0, true, 93, 45, 2, progress);
    a(2, offset, selected == 2, 93, 45, reached >= 2 && aU <= (page << 2) + 3 ? 2 : i_8[(page << 2) + 2] ? 0 : 1, 0);
    if (animated == 2)
      a(aT - 1, 0, true, 93, 45, 2, progress);
    // Slot 3 on page 3 uses frames shifted by 5.
    a(3, offset, selected == 3, 93, 45, (reached >= 3 && aU <= (page << 2) + 4 ? 2 : i_8[(page << 2) + 3] ? 0 : 1) + (page == 3 ? 5 : 0),
        0);
    if (animated == 3)
      a(3, 0, true, 93, 45, 2, progress);
  }

  private static void a(int progress, boolean right, boolean highlighted)
  {
    Graphics graphics;
    (graphics = a_6).setColor(c(highlighted ? 10351358 : 11830968, highlighted ? 16777215 : 15788017, 256 - (progress << 8) / 1000));
    // progress runs 0 to 1000 here: size shrinks from 5 to 0 and the colour blends over 256 steps
    // as the arrow moves outward.
    int size = 5 - progress * 5 / 1000;
    int y = (j >> 1) - (size >> 2) + 2;
    int x;
    if (right)
      x = 152 + progress * 24 / 1000;
    else
      x = 23 - progress * 23 / 1000;
    int spread = size;
    if (right)
      spread = -size;
    for (int line = 0; line < 4; line++)
    {
      d(graphics, x - line, y, x + spread - line, y - size);
      d(graphics, x - line, y, x + spread - line, y + size);
    }
  }

  private static void d(int progress, boolean right)
  {
    a_6.setColor(c(10351358, 16777215, 256 - (progress << 8) / 500));
    // Here progress runs 0 to 500, not 1000.
    int size = 6 - progress * 6 / 500;
    if (right)
    {
      size -= 2;
      f(a_6, 152 + progress * 23 / 500 - 1, (j >> 1) - (size >> 1), size, size);
      return;
    }
    size -= 2;
    f(a_6, 23 - progress * 23 / 500 - size + 1, (j >> 1) - (size >> 1), size, size);
  }

    /**
     * Sprite 99 at x = i_2 - 26. With z set, it slides down over the last 500 ms before the
     * screen's deadline Q (500 ms left gives y 0, 250 gives y 13). Nothing is drawn before that.
     * Without z, it is always drawn at y 26.
     */
    private static void i(boolean z) {
        // Clamped so a time past Q never moves the sprite below y 26.
        int left = max(Q - clock.time(), 0);
        if (z) {
            if (left < 500) {
                int y = (500 - left) * 26 / 500;
                a(a_6, 99, i_2 - 24 - 2, y, 0);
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
        int now = clock.time();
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
        b_14(x, y, size, r_3[seededRandom(6)]);
    }

    /**
     * The third argument acts as a start time: nothing is drawn until clock.time() passes it. Negative
     * or past values draw the effect at once.
     */
    private static void b_14(int x, int y, int size, int color) {
        int colorCopy = color;
        int sizeCopy = size;
        int yCopy = y;
        int xCopy = x;
        int now;
        if ((now = clock.time()) > sizeCopy) {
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
            int angle = seededRandom(512);
            // Reaches its cap of 1024 when scale is 128, about 312 units in. After that the rays
            // stay at full length while the rest keeps evolving.
            int alpha = a_7(scaleUse << 3, 0, 1024);
            graphics.setColor(colorUse);
            for (int ray = 0; ray < 5; ray++) {
                // 102 × 5 = 510, close to the 512 wrap, so the five rays sit about a fifth of the
                // range apart.
                int rayAngle = (angle + seededRandom(128) + 102 * (ray + 1)) % 512;
                // With spread 16 this is seededRandom(24) + 8.
                int rayLen = seededRandom(spread * 3 / 2) + (spread >> 1);
                int rayOff = seededRandom(spread >> 2) + (spread << 1) / 3;
                for (int step = 4; step > 0; step--) {
                    int dist = (rayLen + seededRandom(rayLen >> 2)) * step / 4;
                    int dot = seededRandom(rayOff >> 1) + (rayOff * (4 - step) / 4 >> 1);
                    // Offsets are scaled by alpha / 1024: full length at 1024, half at 512.
                    int dx = sine(rayAngle, dist + (spread >> 1)) * alpha >> 10;
                    int dy = cosine(rayAngle, dist + (spread >> 1)) * alpha >> 10;
                    fillEllipse(graphics, xUse - (dot >> 1) + dx, yUse - (dot >> 1) + dy, dot, dot);
                    int lineLen = seededRandom(spread << 1) * scaleUse >> 10;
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
                int ringSize = ((spread << 1) / 3 + seededRandom(spread >> 2)) * ring * 7 / 4 >> 10;
                fillEllipse(graphics, xUse - (ringSize >> 1) + (-(spread >> 1) + seededRandom(spread) << 1) / 3,
                        yUse - (ringSize >> 1) + (-(spread >> 1) + seededRandom(spread) << 1) / 3, ringSize, ringSize);
            }
        }
    }

    /**
     * Positions are offsets inward from the 176 and 208 edges also used for the clip in n. Both
     * start times lie ahead of now, so b_14 holds these bursts back until then.
     */
    private static void aa() {
        Q_4 = true;
        bS = 0 + randomInt(16);
        bT = 208 - randomInt(16);
        bV = 176 - randomInt(16);
        bW = 208 - randomInt(16);
        bU = clock.time() + randomInt(1000);
        bX = clock.time() + randomInt(1000);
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
        fillEllipse(a_6, x - (size >> 1), (j >> 1) - (size >> 1), size, size);
    }

    private static boolean p_4() {
        if (M == 20) {
            return true;
        }
        return false;
    }

    private static String awardDescription() {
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
        // H cycles through 0–15 in both directions, matching the 16 cases of awardDescription() and the indices
        // of e_8.
        if ((H += back ? -1 : 1) < 0) {
            H = 15;
        } else if (H >= 16) {
            H = 0;
        }
        b_8 = 0L;
        s();
        requestRepaint(true);
    }

    private static void a(boolean z, boolean z1, boolean z2) {
        TextBox panel;
        if ((panel = screenTextBox()) == null) {
            return;
        }
        if (z && z2) {
            pushClipRect(7881557054193768L, 0, 0);
            AppTHQblob.a_6.setColor(16777215);
            int innerW = i_2 - 2;
            int innerH = j - 2;
            int h2 = innerH;
            int w2 = innerW;
            AppTHQblob.a_6.fillRoundRect(1, 1, w2, h2, 8, 8);
            AppTHQblob.a_6.setColor(11908533);
            c(AppTHQblob.a_6, 0, 0, i_2 - 1, j - 1, 8, 8);
            c(AppTHQblob.a_6, 1, 1, i_2 - 3, j - 3, 8, 8);
            popClip();
            a(AppTHQblob.a_6, 100, 160, 82, 0);
            i(false);
        }
        panel.paint(AppTHQblob.a_6);
        long key;
        pushClipRect(key = z ? 23926047330664452L : z1 ? 23926116050075651L : 23926158999748611L, 0, 0);
        if (TextBox.textBelow()) {
            Y();
        }
        popClip();
        pushClipRect(z ? 23925647898705924L : z1 ? 23925531934523395L : 23925914186612739L, 0, 0);
        if (TextBox.textAbove()) {
            Z();
        }
        popClip();
    }

    private static final String e_10() {
        int textId = 108 + G;
        int idCopy = textId;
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
            pushClipRect(395148525655L, 0, 0);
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
            popClip();
        }
        if (!z) {
            pushClipRect(23925746682953732L, 0, 0);
            // The up marker is shown only when rows are hidden above, and the down marker at 402
            // only when rows are hidden below.
            if (ce > 0) {
                Z();
            }
            popClip();
            pushClipRect(23926141819944964L, 0, 0);
            if (ce < e_5() - 5) {
                Y();
            }
            popClip();
        }
    }

    private static final void a(int index, int row, boolean z, boolean z1) {
        pushClipRect(z1 ? 446688133137L : 390853558289L, 0, row * ((int) 390853558289L & 0xffff) + (z1 ? 0 : 1));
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
            drawSprite(a_6, 103, x, j / 2 + 1);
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
        popClip();
    }

    private static void a(String s, boolean z, boolean z1) {
        if (s.length() > 0) {
            a(s, z1 ? 4306501651L : 446688133137L, z1 ? 3 : 0, z1 ? 10182048 : 7531774);
        }
    }

    private static void a(String s, long key, int i1, int color) {
        if (s.length() > 0) {
            Graphics g = AppTHQblob.a_6;
            pushClipRect(key, 0, 0);
            d(color);
            a(g, 0, 0, i_2, j, s, i1, i1, 3);
            popClip();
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
            int now = clock.time();
            // While Q_4 is set, the bursts wait until the clock reaches 500.
            if (!Q_4 || now >= 500) {
                g_8(bS, bT, bU);
                g_8(bV, bW, bX);
            }
        }
        pushClipRect(824645255184L, 0, 0);
        pushClipRect(563774592778256L, 0, 0);
        a(0, s, 6);
        popClip();
        pushClipRect(24770622589894672L, 0, 0);
        a(0, s1, 10);
        popClip();
        popClip();
    }

    private static void j_7(int index, int x) {
        if (e_8[index]) {
            a(a_6, index < 3 ? 94 : 95, x, 43, index == 15 ? 2 : index % 3);
            return;
        }
        drawSprite(a_6, 96, x, 43);
    }

    private static final void z_2(int index) {
        // Stored at half scale so the coordinates fit a signed byte. They are doubled at drawing
        // time to span the 176×208 area.
        T_3[index] = (byte) randomInt(88);
        U_3[index] = (byte) randomInt(104);
        // Each burst starts 500 units after it is seeded.
        Z_2[index] = clock.time() + 500;
    }

    private static void a(String s, boolean z) {
        if (!z) {
            // A slot is reseeded once 16000 units have passed since its start, and cg then moves
            // on through a(cg, 32, true, 1).
            if (Z_2[cg] + 16000 < clock.time()) {
                z_2(cg);
                cg = a(cg, 32, true, 1);
            }
            pushClipRect(11534544L, 0, 0);
            b_14(T_3[cg] << 1, U_3[cg] << 1, Z_2[cg], r_3[cg % 6]);
            // Visits every other slot until the step returns to cg, so that step must come back to
            // cg.
            for (int a1 = a(cg, 32, true, 1); a1 != cg; a1 = a(a1, 32, true, 1)) {
                b_14(T_3[a1] << 1, U_3[a1] << 1, Z_2[a1], paintColors[a1 % 7]);
            }
            popClip();
        }
        if (z) {
            pushClipRect(446688133137L, 0, 0);
            int h1 = h_3[1];
            int h0;
            if ((h0 = h_3[0]) != 0) {
                // The bar width is i_2 × (h1 + 2) / (h0 + 2). For example, 176 × 50 / 100 = 88. It
                // is fixed at 2 px when h1 is 0 and skipped when h0 is 0.
                int barW = h1 == 0 ? 2 : i_2 * (h1 + 2) / (h0 + 2);
                a_6.setColor(7531774);
                f(a_6, 0, 0, barW, j);
            }
            popClip();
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
        pushClipRect(4306501651L, 0, 0);
        a(true, false);
        popClip();
    }

    private static void g(String s) {
        if (j_3() || ch != d_4()) {
            n(false);
            m(false);
            l(false);
            ch = d_4();
        }
        b(s, true);
    }

    private static void n(boolean z) {
        drawGame(false, true);
        // Without z, 501 exceeds the 500 ramp, so the overlay is drawn at full strength.
        int width = z ? g_5() : 501;
        int i4 = width;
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
            l(false);
        }
    }

    private static void h(String s) {
        d(16777215);
        a(s, false);
    }

    // Draws one game frame: the scrolled tile background, zones, sprites, raised blocks and the HUD.
    private static void drawGame(final boolean flagA, final boolean flagB) {
        a(0, 0, 176, 208, 0, 0);
        final Graphics screen = a_6;
        if (AppTHQblob.t_3) {
            // The flag is cleared first, so the buffer is rebuilt only when something sets it
            // again.
            AppTHQblob.t_3 = false;
            final Graphics buffer = AppTHQblob.b_12;
            // The visible range is 12 columns by 14 rows from the scroll position, cut at the map
            // edge. For example, ad = 40 gives columns 2 to 13, or 2 to 9 if ba is 10.
            final int firstCol = AppTHQblob.ad / 16;
            final int firstRow = AppTHQblob.ae / 16;
            int lastCol = AppTHQblob.ba - 1;
            final int viewLastCol = firstCol + 12 - 1;
            if (lastCol >= viewLastCol) {
                lastCol = viewLastCol;
            }
            int lastRow = AppTHQblob.bb - 1;
            final int viewLastRow = firstRow + 14 - 1;
            if (lastRow >= viewLastRow) {
                lastRow = viewLastRow;
            }
            // The buffer image wraps around, so tiles are drawn at their position modulo its size
            for (int row = firstRow; row <= lastRow; ++row) {
                // 224 is 14 rows and 192 is 12 columns of 16 px, matching the view size above. For
                // example, row 15 lands at (15 * 16) % 224 = 16.
                final int bufferY = (row << 4) % 224;
                // c_9 holds one dirty flag per buffer slot, indexed (row % 14) * 12 + col % 12,
                // which gives 168 slots. A slot's flag is cleared once the slot is drawn.
                final int slotBase = row % 14 * 12;
                for (int col = firstCol; col <= lastCol; ++col) {
                    if (AppTHQblob.u_3 || f_6(col, row) || AppTHQblob.c_9[slotBase + col % 12]) {
                        int x = (col << 4) % 192;
                        int y = bufferY;
                        AppTHQblob.v_3 = false;
                        // e_6 and F_4 are row-major with ba tiles per row. A negative raw byte is
                        // resolved through objectById(raw).tileUnder() before decoding.
                        final byte raw = e_6[row * ba + col];
                        final byte tile = raw < 0 ? objectById(raw).tileUnder() : raw;
                        // With bit 0x40 set, the tile, its overlay and its splat are all skipped,
                        // but the dirty slot is still cleared below. Bit 0x20 adds 4 to the frame
                        // and the low five bits pick the case. Types 0, 13 and 15 and above draw
                        // no base tile.
                        if ((tile & 0x40) <= 0) {
                            final int variant = (tile & 0x20) > 0 ? 4 : 0;
                            final int type = tile & 0x1f;
                            int transform = 0;
                            int frame = -1;
                            switch (type) {
                                case 1:
                                    a(buffer, col, row, x, y, 1, 20 + AppTHQblob.bw + variant, false);
                                    break;
                                case 2:
                                    frame = 28;
                                    transform = a(col, row, type, false, true);
                                    break;
                                case 3:
                                    frame = 36;
                                    break;
                                case 4:
                                    frame = 68;
                                    transform = a(col, row, type, false, false);
                                    break;
                                case 5:
                                    frame = 28;
                                    transform = a(col, row, type, false, false);
                                    break;
                                case 6:
                                    frame = 36;
                                    transform = 1;
                                    break;
                                case 7:
                                    frame = 68;
                                    transform = a(col, row, type, false, true);
                                    break;
                                case 8:
                                    a(buffer, col, row, x, y, 1, 20 + AppTHQblob.bw + variant, false);
                                    break;
                                case 9:
                                    a(buffer, col, row, x, y, 9, 76 + AppTHQblob.bw + variant, false);
                                    break;
                                case 10:
                                    a(buffer, col, row, x, y, 10, 14, AppTHQblob.bw + variant, false);
                                    break;
                                case 11:
                                    frame = 12;
                                    break;
                                case 12:
                                    a(buffer, col, row, x, y, 12, 84 + AppTHQblob.bw + variant, false);
                                    break;
                                case 14:
                                    a(buffer, col, row, x, y, 14, 10, AppTHQblob.bw + variant, false);
                                    break;
                                default:
                                    break;
                            }
                            if (frame != -1) {
                                a(buffer, frame + AppTHQblob.bw + variant, x, y, transform);
                            }
                            final byte overlay = overlayAt(col, row);
                            // Overlays and splats are placed from the tile centre, 8 px in.
                            x += 8;
                            y += 8;
                            if (overlay != 0) {
                                final int kind = overlay & 0x7F;
                                switch (kind) {
                                    case 1:
                                    case 2:
                                        // The masked byte equals -128 only when bit 7 of the
                                        // overlay is set. Kinds 1, 2, 8 and 9 draw nothing in that
                                        // case.
                                        if ((overlay & ~0x7F) != -128) {
                                            a(buffer, 109, x, y, kind - 1);
                                        }
                                        break;
                                    case 3:
                                    case 11:
                                        // This compares the whole byte, so kind 3 with bit 7 set
                                        // takes the checkerboard branch like kind 11. That branch
                                        // alternates 1 and 2 by the parity of col + row.
                                        a(buffer, 110, x, y, (overlay == 3) ? 0 : ((((col + row) & 0x1) == 0x0) ? 1 : 2));
                                        break;
                                    case 8:
                                    case 9:
                                        if ((overlay & ~0x7F) != -128) {
                                            a(buffer, 114, x, y, kind - 8);
                                        }
                                        break;
                                    case 13:
                                        a(buffer, 105, x, y, 3);
                                        break;
                                    default:
                                        break;
                                }
                            }
                            final int splatX = x + (4 - randomInt(8));
                            final int splatY = y + (4 - randomInt(8));
                            // Bits 4 to 6 of a positive splat go to h, and the low nibble picks
                            // the paintColors colour. For example, 0x35 gives 3 and paintColors[5].
                            final byte splat = F_4[row * ba + col];
                            if (splat > 0) {
                                drawSpecks(buffer, splatX, splatY, (splat & 0x70) >> 4, paintColors[splat & 0xF]);
                            }
                        }
                        AppTHQblob.c_9[slotBase + col % 12] = false;
                    }
                }
            }
            buffer.setClip(0, 0, 192, 224);
            // This records which tile origin the buffer now holds.
            AppTHQblob.ab = firstCol;
            AppTHQblob.ac = firstRow;
            AppTHQblob.u_3 = false;
        }
        // Copy the wrapped buffer to the screen in up to four pieces
        final int splitX = 192 - AppTHQblob.ah;
        final int splitY = 224 - AppTHQblob.ai;
        a(screen);
        final int min = (176 < splitX) ? 176 : splitX;
        final int min2 = (208 < splitY) ? 208 : splitY;
        b(screen, 0, 0, min, min2);
        c(screen, 0, 0, 176, 208);
        screen.drawImage(AppTHQblob.a_31, -AppTHQblob.ah, -AppTHQblob.ai, 20);
        b(screen);
        if (splitY < 208) {
            b(screen, 0, splitY, min, 208 - splitY);
            c(screen, 0, 0, 176, 208);
            screen.drawImage(AppTHQblob.a_31, -AppTHQblob.ah, splitY, 20);
            b(screen);
        }
        if (splitX < 176) {
            b(screen, splitX, 0, 176 - splitX, min2);
            c(screen, 0, 0, 176, 208);
            screen.drawImage(AppTHQblob.a_31, splitX, -AppTHQblob.ai, 20);
            b(screen);
        }
        if (splitX < 176 && splitY < 208) {
            b(screen, splitX, splitY, 176 - splitX, 208 - splitY);
            c(screen, 0, 0, 176, 208);
            screen.drawImage(AppTHQblob.a_31, splitX, splitY, 20);
            b(screen);
        }
        // From here until the matching translate below, drawing is in map coordinates. The two
        // translates must stay paired.
        AppTHQblob.a_6.translate(-AppTHQblob.bF, -AppTHQblob.bG);
        for (int zone = 0; zone < AppTHQblob.bt; ++zone) {
            final byte zoneLeft = N_3[zone];
            final byte zoneTop = P_3[zone];
            final byte zoneRight = O_3[zone];
            final byte zoneBottom = Q_3[zone];
            final int zoneX = zoneLeft << 4;
            final int zoneY = zoneTop << 4;
            final byte zoneType = M_3[zone];
            byte zoneStyle;
            // Zone types 33 to 36 index g_8, x_4 and y_4 from 0 to 3. A true g_8 entry falls
            // through to the other checks.
            if (zoneType >= 33 && zoneType <= 36 && !g_8[zoneType - 33]) {
                AppTHQblob.bn = x_4[zoneType - 33];
                zoneStyle = y_4[zoneType - 33];
            } else if (AppTHQblob.taskPhaseStart != -1 && taskTypes[AppTHQblob.currentTask] == 1
                    && overlayAt(zoneLeft, zoneTop) == o_4[AppTHQblob.currentTask]) {
                AppTHQblob.bn = 7;
                zoneStyle = 1;
            } else {
                zoneStyle = 0;
            }
            // A zone is drawn only when k passes at some of its corners or at its centre. Both the
            // size and the colour index are worked out above.
            if (zoneStyle > 0 && (isTileInView(zoneLeft, zoneTop) || isTileInView(zoneRight, zoneBottom) || isTileInView(zoneRight, zoneTop)
                    || isTileInView(zoneLeft, zoneBottom)
                    || isTileInView(zoneLeft + (zoneRight - zoneLeft >> 1), zoneTop + (zoneBottom - zoneTop >> 1)))) {
                // The size is in pixels. For example, columns 2 to 4 give (4 - 2 + 1) * 16 = 48.
                drawPulseRings(zoneX, zoneY, zoneRight - zoneLeft + 1 << 4, zoneBottom - zoneTop + 1 << 4, zoneStyle,
                        paintColors[(AppTHQblob.bn == 7) ? ((AppTHQblob.by >> 2) % 7) : AppTHQblob.bn], false);
            }
        }
        f(true);
        Entity next;
        for (Entity sprite = AppTHQblob.b_11; sprite != null; sprite = next) {
            // next is read before draw() runs, so the walk carries on from the successor taken
            // beforehand.
            next = sprite.getNext();
            // player is left out here and drawn after the others, only when its registered flag is set, so
            // it ends up on top.
            if (sprite.visible && sprite != AppTHQblob.player) {
                sprite.draw();
            }
        }
        if (AppTHQblob.player.registered) {
            AppTHQblob.player.draw();
        }
        final int minX = AppTHQblob.bJ - 1;
        final int minY = AppTHQblob.bH - 1;
        final int maxX = AppTHQblob.bK + 1;
        final int maxY = AppTHQblob.bI + 1;
        final int firstCellX = a_7(minX / AppTHQblob.be, 0, AppTHQblob.bc - 1);
        final int lastCellX = a_7(maxX / AppTHQblob.be, 0, AppTHQblob.bc - 1);
        final int firstCellY = a_7(minY / AppTHQblob.bf, 0, AppTHQblob.bd - 1);
        final int lastCellY = a_7(maxY / AppTHQblob.bf, 0, AppTHQblob.bd - 1);
        if (!i_4()) {
            // Advance the colour fades of blocks and drop the finished ones
            for (int fade = 0; fade < AppTHQblob.bL; ++fade) {
                // S_3 keeps the fade step in the high nibble and the source colour index in the
                // low nibble. The step grows on odd by values only, while the time grows by 32
                // every frame, so the time reaches 1024 after 32 frames.
                final int step = ((AppTHQblob.S_3[fade] & 0xFF) >> 4) + (AppTHQblob.by & 0x1);
                final int time = AppTHQblob.U_2[fade] + 32;
                // An entry is removed only once the step would pass 15 and the time would pass
                // 1023.
                if (step > 15 && time > 1023) {
                    if (fade == AppTHQblob.bL - 1) {
                        --AppTHQblob.bL;
                    } else {
                        // Shifting down keeps b_16, S_3 and U_2 aligned and in order. The index is
                        // then stepped back so the entry that moved into this place is checked
                        // too.
                        --AppTHQblob.bL;
                        for (int m = fade; m < AppTHQblob.bL; ++m) {
                            AppTHQblob.b_16[m] = AppTHQblob.b_16[m + 1];
                            AppTHQblob.S_3[m] = AppTHQblob.S_3[m + 1];
                            AppTHQblob.U_2[m] = AppTHQblob.U_2[m + 1];
                        }
                    }
                    --fade;
                } else {
                    AppTHQblob.S_3[fade] = (byte) ((AppTHQblob.S_3[fade] & 0xF) + (a_7(step, 0, 15) << 4));
                    AppTHQblob.U_2[fade] = time;
                }
            }
        }
        // All 20 slots are set free again each frame.
        for (int slot = 19; slot >= 0; --slot) {
            AppTHQblob.T_2[slot] = 255;
        }
        // Collect the visible raised blocks; 255 marks a free slot
        int count = 0;
        for (int cellX = firstCellX; cellX <= lastCellX; ++cellX) {
            for (int cellY = firstCellY; cellY <= lastCellY; ++cellY) {
                final byte[] cell = m_6[cellY * bc + cellX];
                final int length = cell.length;
                for (int n = 0; n < length; ++n) {
                    int id;
                    // Cell entries are bytes, so a negative byte is mapped back to an id from 128
                    // to 255. For example, 0xFD gives 0x7D + 128 = 253.
                    if ((cell[n] & 0x80) != 0x0) {
                        id = (cell[n] & 0x7F) + 128;
                    } else {
                        id = cell[n];
                    }
                    // S_2 packs a block's bounds in tiles: left in bits 24-31, top in 16-23, right
                    // in 8-15 and bottom in 0-7. The block is kept if it overlaps the view range
                    // widened by one on each side.
                    final int bounds = AppTHQblob.S_2[id];
                    if (bounds >> 24 <= maxX && (bounds >> 16 & 0xFF) <= maxY && (bounds >> 8 & 0xFF) >= minX
                            && (bounds & 0xFF) >= minY) {
                        // A block can be listed in several grid cells, so an id already in T_2 is
                        // skipped. Only the first 20 distinct ids fit, and any more are dropped
                        // for this frame.
                        for (int slot = 0; slot < 20; ++slot) {
                            final int stored = AppTHQblob.T_2[slot];
                            if (stored == id) {
                                break;
                            }
                            if (stored == 255) {
                                AppTHQblob.T_2[slot] = id;
                                ++count;
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Draw the blocks back to front: a block is drawn only when no later block lies behind it
        int drawn = 0;
        // Blocks are sorted while they are drawn. When a later block is found that must be drawn
        // first, the two swap places and the scan restarts at the same drawn index. A block is
        // drawn and counted only once nothing after it blocks it.
        while (drawn < count) {
            for (int current = drawn; current < count; ++current) {
                final int block = AppTHQblob.T_2[current];
                final int bounds = AppTHQblob.S_2[block];
                final int left = bounds >> 24;
                final int top = bounds >> 16 & 0xFF;
                final int right = bounds >> 8 & 0xFF;
                final int bottom = bounds & 0xFF;
                final int leftPx = left << 4;
                final int topPx = top << 4;
                final int rightPx = (right << 4) + 16;
                final int bottomPx = (bottom << 4) + 16;
                final boolean startsLeftOfView = leftPx < AppTHQblob.af;
                final boolean endsRightOfView = rightPx > AppTHQblob.af;
                final boolean startsAboveView = topPx < AppTHQblob.ag;
                final boolean endsBelowView = bottomPx > AppTHQblob.ag;
                int blocker = -1;
                for (int other = current + 1; other < count; ++other) {
                    final int otherBounds = AppTHQblob.S_2[AppTHQblob.T_2[other]];
                    final int otherLeft = otherBounds >> 24;
                    final int otherTop = otherBounds >> 16 & 0xFF;
                    final int otherRight = otherBounds >> 8 & 0xFF;
                    final int otherBottom = otherBounds & 0xFF;
                    if ((startsLeftOfView && startsAboveView && otherLeft <= right && otherTop <= bottom)
                            || (endsRightOfView && startsAboveView && otherRight >= left && otherTop <= bottom)
                            || (startsLeftOfView && endsBelowView && otherLeft <= right && otherBottom >= top)
                            || (endsRightOfView && endsBelowView && otherRight >= left && otherBottom >= top)) {
                        blocker = other;
                        break;
                    }
                }
                if (blocker != -1) {
                    final int saved = AppTHQblob.T_2[current];
                    AppTHQblob.T_2[current] = AppTHQblob.T_2[blocker];
                    AppTHQblob.T_2[blocker] = saved;
                    break;
                }
                // Bit 7 of G_4 marks a raised block, and any other block may carry a decoration.
                if ((G_4[block] & 0x80) != 0) {
                    final byte style = tileAt(left, top);
                    final int height = i(left, top);
                    final int colorIndex = style & 7;
                    int shadeA = y_2[colorIndex];
                    int shadeB = z_2[colorIndex];
                    int topColor = A_2[colorIndex];
                    int fadeTime = 1024;
                    for (int n = 0; n < AppTHQblob.bL; ++n) {
                        // b_16 holds the row in the high byte and the column in the low byte.
                        // Masking with 0xFFFF stops the short's sign from reaching the row. For
                        // example, 0x0305 is row 3, column 5.
                        final int fadeRow = (AppTHQblob.b_16[n] & 0xFFFF) >> 8;
                        final int fadeCol = AppTHQblob.b_16[n] & 0xFF;
                        if (fadeRow == top && fadeCol == left) {
                            int step = (AppTHQblob.S_3[n] & 0xFF) >> 4;
                            fadeTime = AppTHQblob.U_2[n];
                            // Steps 0 to 3 blend shadeB in from the old w_2 colour, and steps 4 to
                            // 8 blend the side and cap from the old colours. Steps 9 to 15 repeat
                            // both phases from the new colour's v_2, w_2 and x_2 entries. The
                            // blend amount grows by 64 per step.
                            if (step <= 15) {
                                final int fromIndex = AppTHQblob.S_3[n] & 0xF;
                                final int fromShadeA = v_2[fromIndex];
                                final int fromTop = x_2[fromIndex];
                                if (step > 8) {
                                    step -= 8;
                                    if (step < 4) {
                                        shadeB = c(w_2[colorIndex], shadeB, step << 6);
                                        shadeA = v_2[colorIndex];
                                        topColor = x_2[colorIndex];
                                    } else {
                                        final int amount = step - 4 << 6;
                                        shadeA = c(v_2[colorIndex], y_2[colorIndex], amount);
                                        topColor = c(x_2[colorIndex], A_2[colorIndex], amount);
                                    }
                                } else if (step < 4) {
                                    shadeB = c(w_2[fromIndex], shadeB, step << 6);
                                    shadeA = fromShadeA;
                                    topColor = fromTop;
                                } else {
                                    final int amount = step - 4 << 6;
                                    shadeA = c(fromShadeA, v_2[colorIndex], amount);
                                    topColor = c(fromTop, x_2[colorIndex], amount);
                                }
                            }
                        }
                    }
                    final byte sides = H_4[block];
                    // Heights below 16 give level 1, below 32 give level 2, and the rest give
                    // level 3, so the scale is 4, 8 or 12.
                    final int level = height < 16 ? 1 : height < 32 ? 2 : 3;
                    final int scale = level * 4;
                    // The cap is pushed away from the view centre in proportion to the block height
                    final int offsetLeft = (leftPx - AppTHQblob.af) * scale / 16;
                    final int offsetTop = (topPx - AppTHQblob.ag) * scale / 16;
                    final int offsetRight = (rightPx - AppTHQblob.af) * scale / 16;
                    final int offsetBottom = (bottomPx - AppTHQblob.ag) * scale / 16;
                    final int capLeft = leftPx + offsetLeft;
                    final int capTop = topPx + offsetTop;
                    final int capRight = rightPx + offsetRight;
                    final int capBottom = bottomPx + offsetBottom;
                    // A side can be seen only when the whole block lies on the far side of the
                    // view point. For example, the right face shows when the block ends left of
                    // af.
                    final boolean showsRight = rightPx < AppTHQblob.af;
                    final boolean showsLeft = leftPx > AppTHQblob.af;
                    final boolean showsBottom = bottomPx < AppTHQblob.ag;
                    final boolean showsTop = topPx > AppTHQblob.ag;
                    final Graphics graphics = AppTHQblob.a_6;
                    boolean drewLeft = false;
                    boolean drewRight = false;
                    boolean drewTop = false;
                    boolean drewBottom = false;
                    final int outline = c(shadeB, 0, 92);
                    // Bits of H_4 allow each face: 1 is top, 2 is right, 4 is bottom and 8 is
                    // left. The right, top and bottom faces are darkened by 32, 64 and 92 for
                    // shading.
                    if (showsLeft && (sides & 8) == 8) {
                        a(leftPx, capLeft, topPx, capTop, bottomPx, capBottom, shadeB, shadeA);
                        drewLeft = true;
                    }
                    if (showsRight && (sides & 2) == 2) {
                        a(capRight, rightPx, capTop, topPx, capBottom, bottomPx, c(shadeA, 0, 32), c(shadeB, 0, 32));
                        drewRight = true;
                    }
                    if (showsTop && (sides & 1) == 1) {
                        final int topShadeA = c(shadeA, 0, 64);
                        b(topPx, capTop, leftPx, capLeft, rightPx, capRight, c(shadeB, 0, 64), topShadeA);
                        drewTop = true;
                    }
                    if (showsBottom && (sides & 4) == 4) {
                        b(capBottom, bottomPx, capLeft, leftPx, capRight, rightPx, c(shadeA, 0, 92), c(shadeB, 0, 92));
                        drewBottom = true;
                    }
                    final boolean joinedLeft = a_29(height, -1, left, top, bottom, level);
                    final boolean joinedRight = a_29(height, 1, right, top, bottom, level);
                    final boolean joinedTop = b_13(height, -1, top, left, right, level);
                    final boolean joinedBottom = b_13(height, 1, bottom, left, right, level);
                    graphics.setColor(outline);
                    // A slanted corner edge is drawn only where exactly one of its two faces shows
                    // and neither neighbour joins there.
                    if (showsLeft != showsTop && !joinedLeft && !joinedTop) {
                        d(graphics, capLeft - 1, capTop - 1, leftPx, topPx);
                    }
                    if (showsLeft != showsBottom && !joinedLeft && !joinedBottom) {
                        d(graphics, capLeft - 1, capBottom, leftPx, bottomPx);
                    }
                    if (showsRight != showsTop && !joinedRight && !joinedTop) {
                        d(graphics, capRight, capTop - 1, rightPx, topPx);
                    }
                    if (showsRight != showsBottom && !joinedRight && !joinedBottom) {
                        d(graphics, capRight, capBottom, rightPx, bottomPx);
                    }
                    if (showsTop && !joinedRight && !joinedTop) {
                        b(graphics, leftPx, topPx, rightPx);
                    }
                    if (showsBottom && !joinedRight && !joinedBottom) {
                        b(graphics, leftPx, bottomPx, rightPx);
                    }
                    if (showsLeft && !joinedRight && !joinedTop) {
                        c(graphics, leftPx, topPx, bottomPx);
                    }
                    if (showsRight && !joinedRight && !joinedBottom) {
                        c(graphics, rightPx, topPx, bottomPx);
                    }
                    // fadeTime stays at 1024 unless a fade entry matches this block. Lower values
                    // are still in progress.
                    if (fadeTime < 1024) {
                        if (drewLeft) {
                            a(capLeft, capTop, capLeft, capBottom, leftPx, topPx, leftPx, bottomPx, fadeTime, paintColors[colorIndex]);
                        }
                        if (drewRight) {
                            a(capRight, capBottom, capRight, capTop, rightPx, bottomPx, rightPx, topPx, fadeTime, paintColors[colorIndex]);
                        }
                        if (drewTop) {
                            a(capRight, capTop, capLeft, capTop, rightPx, topPx, leftPx, topPx, fadeTime, paintColors[colorIndex]);
                        }
                        if (drewBottom) {
                            a(capLeft, capBottom, capRight, capBottom, leftPx, bottomPx, rightPx, bottomPx, fadeTime, paintColors[colorIndex]);
                        }
                    }
                    final int capWidth = capRight - capLeft;
                    final int capHeight = capBottom - capTop;
                    // The cap is filled after the sides so it covers their inner ends.
                    graphics.setColor(topColor);
                    f(graphics, capLeft, capTop, capWidth, capHeight);
                    if (colorIndex != 7) {
                        // The pattern is centred on the cap. For example, a 48 px cap gets (48 -
                        // 1) / 16 = 2 tiles, starting (48 - 32) / 2 = 8 px in. Colour index 7 gets
                        // no pattern.
                        final int tilesX = (capWidth - 1) / 16;
                        final int tilesY = (capHeight - 1) / 16;
                        final int startX = capLeft + (capWidth - (tilesX << 4) >> 1);
                        final int startY = capTop + (capHeight - (tilesY << 4) >> 1);
                        for (int tileY = 0; tileY < tilesY; ++tileY) {
                            for (int tileX = 0; tileX < tilesX; ++tileX) {
                                a(graphics, 116, startX + (tileX << 4), startY + (tileY << 4), colorIndex);
                            }
                        }
                    }
                    if (!showsLeft && !joinedLeft) {
                        a(graphics, capLeft - 1, capBottom - 1, capLeft - 1, capTop, true, 1, outline);
                    }
                    if (!showsRight && !joinedRight) {
                        a(graphics, capRight, capBottom - 1, capRight, capTop, true, -1, outline);
                    }
                    if (!showsBottom && !joinedBottom) {
                        a(graphics, capLeft, capBottom, capRight - 1, capBottom, true, -1, outline);
                    }
                    if (!showsTop && !joinedTop) {
                        a(graphics, capLeft, capTop - 1, capRight - 1, capTop - 1, true, 1, outline);
                    }
                } else {
                    final byte decoration = overlayAt(left, top);
                    // A decoration is drawn only when the overlay bytes at both the top-left and
                    // bottom-right corners have bit 7 clear.
                    if ((overlayAt(left, top) & ~0x7F) == 0 && (overlayAt(right, bottom) & ~0x7F) == 0) {
                        final int centerX = leftPx + 8;
                        final int centerY = topPx + 8;
                        switch (decoration) {
                            case 95:
                            case 96: {
                                // For parallax, the lower layer is shifted by 1/16 of its distance
                                // from the view point and the upper layer by 1/8. At 64 px that
                                // gives 4 px and 8 px.
                                final int shiftX = (centerX - AppTHQblob.af) / 16;
                                final int shiftY = (centerY - AppTHQblob.ag) / 16;
                                a(AppTHQblob.a_6, 11, centerX + shiftX, centerY + shiftY, 0);
                                if (decoration == 95) {
                                    final int upperShiftX = (centerX - AppTHQblob.af << 1) / 16;
                                    final int upperShiftY = (centerY - AppTHQblob.ag << 1) / 16;
                                    a(AppTHQblob.a_6, 11, centerX + upperShiftX, centerY + upperShiftY, 1);
                                }
                                break;
                            }
                            default:
                                break;
                        }
                    }
                }
                ++drawn;
            }
        }
        f(false);
        if (AppTHQblob.targetUnit != null) {
            final int targetX = pixelX(AppTHQblob.targetUnit.position);
            final int targetY = pixelY(AppTHQblob.targetUnit.position);
            int spread = 20;
            final Graphics graphics = AppTHQblob.a_6;
            drawTargetCorners(targetX, targetY, false);
            if (Actor.isFireOnTarget()) {
                int pulse;
                // pulse rises from 0 to 7 and falls back over 16 ticks of gameSteps, so spread swings
                // from 20 down to 6 (20 - 7 * 2) and back.
                if ((pulse = AppTHQblob.gameSteps % 16) > 7) {
                    pulse = 15 - pulse;
                }
                spread = 20 - (pulse * 16 >> 3);
            }
            final int spreadX = spread;
            final int spreadY = spread;
            // The four pieces sit around the target with a +4 or -2 px bias, depending on the
            // side.
            a(graphics, 139, targetX + (spreadX >> 1) + 4, targetY, 0);
            a(graphics, 139, targetX - (spreadX >> 1) - 2, targetY, 2);
            a(graphics, 139, targetX, targetY - (spreadY >> 1) - 2, 1);
            a(graphics, 139, targetX, targetY + (spreadY >> 1) + 4, 3);
        }
        // m_5 is shown under the player only while bD is within 1000 of aC.
        if (AppTHQblob.m_5 != null && AppTHQblob.aC + 1000 > AppTHQblob.bD) {
            final int playerX = pixelX(AppTHQblob.player.position);
            final int playerY = pixelY(AppTHQblob.player.position);
            a(0, AppTHQblob.m_5, playerX, playerY + 16, 3);
        }
        if (AppTHQblob.inTutorial && (AppTHQblob.tutorialStep < 6 || AppTHQblob.tutorialStep > 7)
                || !AppTHQblob.inTutorial && (AppTHQblob.taskPhaseStart == -1 || AppTHQblob.taskTypes[AppTHQblob.currentTask] != 3)) {
            for (int marker = 0; marker < AppTHQblob.aq; ++marker) {
                if (!AppTHQblob.inTutorial && AppTHQblob.d_7[marker]) {
                    final byte owner = AppTHQblob.h_7[marker];
                    // A marker flagged in d_7 shows only when taskPhaseStart is set, and then only if taskTypes[currentTask]
                    // is non-zero or the marker's owner is routeStep.
                    final boolean shown = AppTHQblob.taskPhaseStart != -1
                            && (AppTHQblob.taskTypes[AppTHQblob.currentTask] != 0 || owner == AppTHQblob.routeStep);
                    if (!shown) {
                        continue;
                    }
                }
                f_8(AppTHQblob.f_7[marker], AppTHQblob.g_7[marker], AppTHQblob.C_3[marker]);
            }
        } else if (AppTHQblob.taskPhaseStart != -1 && AppTHQblob.taskTypes[AppTHQblob.currentTask] == 3 || AppTHQblob.inTutorial) {
            // The walk stops at the first sprite for which isUnit() is false.
            for (Entity sprite = AppTHQblob.b_11; sprite != null && sprite.isUnit(); sprite = sprite.getNext()) {
                if (AppTHQblob.inTutorial || sprite.owner == AppTHQblob.taskBlobTiles[AppTHQblob.currentTask] - 85) {
                    f_8(sprite.tileX, sprite.tileY, 2302755);
                }
            }
            if (AppTHQblob.ar > -1) {
                f_8(AppTHQblob.f_7[AppTHQblob.ar], AppTHQblob.g_7[AppTHQblob.ar], AppTHQblob.C_3[AppTHQblob.ar]);
            }
        }
        if (AppTHQblob.playerColor == 8) {
            // i_7 holds up to 8 entries, and a -1 ends the list early.
            for (int n = 0; n < 8 && AppTHQblob.i_7[n] != -1; ++n) {
                f_8(AppTHQblob.i_7[n], AppTHQblob.j_4[n], AppTHQblob.paintColors[0]);
            }
        }
        // This undoes the map offset so the HUD is drawn in screen coordinates.
        AppTHQblob.a_6.translate(AppTHQblob.bF, AppTHQblob.bG);
        popClip();
        if (!AppTHQblob.K_3) {
            if (m_4()) {
                a(AppTHQblob.a_6, 0, 32, 176, 124, AppTHQblob.g_6, 0, 0, 17);
            }
            // The four icons are 14 px apart, starting 28 px left of centre so the row is centred.
            // They show only while b_15.time() is within 2500 of dropFoundTime.
            if (AppTHQblob.dropFoundTime != -1 && AppTHQblob.dropFoundTime + 2500 > b_15.time()) {
                int iconX = (AppTHQblob.i_2 >> 1) - 28;
                for (int n = 0; n < 4; ++n) {
                    if (AppTHQblob.h_8[n]) {
                        a(AppTHQblob.a_6, 113, iconX, 156, n);
                    }
                    iconX += 14;
                }
            }
        }
        final int lineHeight = lineHeight(0);
        // The badge square is the line height plus twice blobSize, and it shows blobSize + 1.
        final int badgeSize = lineHeight + (AppTHQblob.blobSize << 1);
        AppTHQblob.a_6.setColor(paintColors[AppTHQblob.playerColor]);
        fillEllipse(AppTHQblob.a_6, 4, 175 - (badgeSize >> 1) + 1 + 1, badgeSize, badgeSize);
        a(0, String.valueOf(AppTHQblob.blobSize + 1), 4 + (badgeSize >> 1) + 1, 175, 3);
        drawSprite(AppTHQblob.a_6, 137, 33, 18);
        pushClipRect(562971432058893L, 0, 0);
        a(3, AppTHQblob.k_5, 6);
        popClip();
        drawSprite(AppTHQblob.a_6, 137, 33, 32);
        pushClipRect(562971432058893L, 0, 14);
        a(0, AppTHQblob.l_5, 6);
        popClip();
        drawSprite(AppTHQblob.a_6, 137, 147, 18);
        // Blink the timer once it runs low
        if (AppTHQblob.ao > 15000 || (AppTHQblob.by >> 2 & 0x1) == 0x1) {
            pushClipRect(35465868543655949L, 0, 0);
            a(3, AppTHQblob.i_6, 10);
            popClip();
        }
        final int barY = 175 + (lineHeight >> 1);
        drawSprite(AppTHQblob.a_6, 137, 158, barY);
        a(AppTHQblob.a_6, 138, 128, barY - 1, AppTHQblob.bk);
        a(3, AppTHQblob.n_5, 174, 175, 10);
        if (AppTHQblob.taskPhaseStart != -1 && !AppTHQblob.D_3 && !AppTHQblob.E_3) {
            drawSprite(AppTHQblob.a_6, 137, 147, 32);
            // Above 15000 this is always drawn. Lower values show only while bit 2 of by is set,
            // so it is on for 4 ticks and off for 4.
            if (AppTHQblob.ax > 15000 || (AppTHQblob.by >> 2 & 0x1) == 0x1) {
                pushClipRect(35465868543655949L, 0, 14);
                a(0, AppTHQblob.j_6, 10);
                popClip();
            }
        }
        AppTHQblob.a_6.setColor(paintColors[AppTHQblob.playerColor]);
        fillEllipse(AppTHQblob.a_6, 4, 175 - (badgeSize >> 1) + 1 + 1, badgeSize, badgeSize);
        a(0, String.valueOf(AppTHQblob.blobSize + 1), 4 + (badgeSize >> 1) + 1, 175, 3);
        // When M is 25, the frame ends here and l(false) is not called.
        if (AppTHQblob.M == 25) {
            if (!i_4()) {
                pushClipRect(24770622589894672L, 0, 0);
                a(AppTHQblob.a_6, 97, AppTHQblob.i_2 - 5, AppTHQblob.j / 2, 0);
                popClip();
            }
            return;
        }
        l(false);
    }

  /**
   * Draws the status screen: the title line, the result message for the
   * current entry and, for timed entries, the amount line below it.
   */
  private static void o(boolean withSelection) {
    d(16777215);
    l(true);
    a(getString(J_4 ? 68 : 70), 4306501651L, 3, 10182048);
    if (withSelection) {
      b(true, j_5());
    } else {
      A(178);
    }
    // the result message appears half a second after the entry was reached
    if (AppTHQblob.clock.time() - R_2[aY] >= 500 && D_4[0] != -1) {
      Graphics graphics = a_6;
      byte type;
      String text;
      // Types up to 4 show a plain name. Types 5 and 10 show a count and a time. Types 11 and
      // above show a single value. Types 6 to 9 show a name and a value.
      if ((type = D_4[aY]) <= 4) {
        c(getString(250));
        a_32.append(getString(z(D_4[aY])));
        text = a_32.toString();
      } else if (type != 5 && type != 10) {
        if (D_4[aY] >= 11) {
          text = a_23(273, Q_2[aY]);
        } else {
          int nameId;
          c(getString(nameId = z(D_4[aY])));
          int value = Q_2[aY];
          String name = a_32.toString();
          String valueText = a_23(237, value);
          c(getString(233));
          a(a_32, 0, name);
          a(a_32, 1, valueText);
          text = a_32.toString();
        }
      } else {
        String timeText = b_11(H_3[j_5()]);
        int nameId;
        c(getString(nameId = z(D_4[aY])));
        a(a_32, 0, String.valueOf(aA));
        a(a_32, 1, timeText);
        text = a_32.toString();
      }
      a(graphics, 0, 24, 176, 104, text, 0, 2, 3);
    }
    byte type;
    String text;
    // Only types 6 to 9 and 11 and above get the amount line. For all other types the text is
    // empty and nothing is drawn.
    if ((type = D_4[aY]) > 4 && type != 10 && type != 5) {
      int amount;
      if (type >= 11) {
        amount = a_26(aZ, aV == 1 ? az - aZ : i_6() - P_2[0]);
      } else {
        amount = a_26(Q_2[aY], aZ);
      }
      // Types 6 to 9 use string 234. Type 11 and above use 235 + (type-11).
      String amountText = a_23(234 + (type >= 11 ? type + 1 - 11 : 0), amount);
      String suffix = "";
      c(getString(233));
      a(a_32, 0, amountText);
      // The second placeholder of format 233 is filled with an empty string.
      a(a_32, 1, suffix);
      int onOwnSide;
      // String 238 is appended only for types 11 and above, and only when g_6 accepts the side's
      // total adjusted by the amount.
      if (D_4[aY] >= 11 && (aV == 2 || !I_3) && ((onOwnSide = aW == c_11 ? 1 : 0) != 0 || aV == 1 && !I_3)
          && g_6(onOwnSide != 0 ? 0 : 1, onOwnSide != 0 ? i_6() - (P_2[0] - amount) : az - (aA - amount))) {
        a_32.append(getString(238));
      }
      text = a_32.toString();
    } else {
      text = "";
    }
    String shown = text;
    if (text.length() > 0) {
      a(a_6, 0, 124, i_2, 34, shown, 0, 2, 3);
    }
    l(false);
  }

  /**
   * Draws the animated backdrop (sky, sun, clouds, building rows, rain and
   * fireworks) followed by the title and the score dial.
   */
  private static void i(String title) {
    int progress;
    // Percent is az*80/aX capped at 100, then rescaled to 0..256 (50 becomes 12800/100 = 128)
    // before being multiplied by 255. aX must not be zero.
    int fade = intSqrt((progress = (min(100, AppTHQblob.az * 80 / aX) << 8) / 100) * 255);
    int celebrating = aS == 3 && aT == 3 && !I_3 && J_4 ? 1 : 0;
    int tint = fade;
    Graphics screen;
    Graphics graphics = screen = a_6;
    int topColor = c(0, 5628668, tint);
    int bottomColor = c(4471617, 15988991, tint);
    int skyTop = topColor;
    Graphics skyGraphics = graphics;
    // The sky fills the top two fifths of the screen, painted in 2-pixel strips.
    int skyHeight = (j << 1) / 5;
    for (int y = 0; y < skyHeight; y += 2) {
      skyGraphics.setColor(b(skyTop, skyHeight - y, bottomColor, y));
      f(skyGraphics, 0, y, 176, 2);
    }
    int sunTint = tint;
    Graphics sunGraphics = screen;
    int sunX = i_2 >> 2;
    // As the tint falls from 255 to 0, the sun moves down from j/8 by nearly a full screen height
    // and shrinks from 31 to 16 pixels.
    int sunY = (j >> 3) + (j * (255 - sunTint) >> 8);
    int sunSize = 16 + (sunTint * 16 >> 8);
    sunGraphics.setColor(16777113);
    fillEllipse(sunGraphics, sunX - (sunSize >> 1), sunY - (sunSize >> 1), sunSize, sunSize);
    int coreSize = sunSize * 5 / 6;
    sunGraphics.setColor(16777215);
    fillEllipse(sunGraphics, sunX - (coreSize >> 1), sunY - (coreSize >> 1), coreSize, coreSize);
    int cloudTint = tint;
    int layers = 4;
    Graphics cloudGraphics = screen;
    int cloudBand;
    int layerStep = (cloudBand = j / 3) / 4;
    int seed = 666;
    // fixed seed so the random cloud shapes stay the same every frame
    aL = seed;
    for (int layer = 0; layer < layers; layer++) {
      cloudGraphics.setColor(c(0, c(5628668, 16777215, a_7(layer * 80, 0, 255)), cloudTint));
      for (int column = 0; column < 3; column++) {
        int cloudSize = 16 * (layer + 1);
        int baseX = i_2 / 3 * (column + 1);
        int layerY;
        int cloudY = (layerY = cloudBand - layerStep * (layer + 1)) + (-8 + seededRandom(16));
        int span = i_2 + (cloudSize << 1);
        // The modulo keeps the offset within one 2*span cycle, so clouds wrap around. Layer L
        // moves 2L+1 pixels per bY step, which is 1 for the back layer and 7 for the front one.
        int cloudX = baseX + (span - bY * ((layer << 1) + 1) % (span << 1));
        int puffY = cloudY + (j >> 4);
        int puffScale = 200 - (cloudTint >> 1);
        int puffRadius = cloudSize + 1;
        int puffSeed = layer + column;
        int originY = puffY;
        int originX = cloudX;
        Graphics puffGraphics = cloudGraphics;
        aL = puffSeed;
        for (int puff = 0; puff < 3; puff++) {
          int shade = puff * 85;
          int offsetX = (-puffRadius + seededRandom(puffRadius << 1)) * puffScale >> 8;
          int offsetY = (-puffRadius + seededRandom(puffRadius << 1) >> 2) * puffScale >> 8;
          int size = 128 + (255 - shade);
          int puffWidth = ((puffRadius << 1) * size >> 8) * puffScale >> 8;
          int puffHeight = ((puffRadius >> 1) * size >> 8) * puffScale >> 8;
          fillEllipse(puffGraphics, originX - (puffWidth >> 1) + offsetX, originY - (puffHeight >> 1) + offsetY, puffWidth,
              puffHeight);
        }
      }
    }
    if (!i_4()) {
      // bY is the animation clock for clouds and rain. It stands still while i_4() holds.
      bY++;
    }
    for (int row = 0; row < 4; row++) {
      int lit = celebrating;
      int rain = 1;
      int rowTint = tint;
      int rowIndex = row;
      Graphics rowGraphics = screen;
      int maxWidth;
      // Row widths: row 0 gets 176/8 = 22, row 1 gets 44, and rows 2 and 3 get 88. The minimum
      // width is a quarter of that.
      int minWidth = (maxWidth = 176 / (8 / (rowIndex + 1))) >> 2;
      int rowY = (j << 1) / 5 + rowIndex * 24;
      int rowSeed;
      aL = rowSeed = V_2[rowIndex];
      int scroll = X_2[rowIndex];
      int firstWidth = 0;
      int firstColor = 0;
      int color = Y_2[rowIndex];
      // A row is lit from row (aU-1)/4 up to but not including row aS. The bottom row is also lit
      // while celebrating.
      int lighted = rowIndex >= (aU - 1) / 4 && (rowIndex < aS || rowIndex == 3 && lit != 0) ? 1 : 0;
      // The shift applies to the whole sum. A lit row darkens by row*31. An unlit row darkens by
      // up to row*63 as the tint drops.
      int darkness = rowIndex * (127 + (128 - (lighted != 0 ? 128 : rowTint >> 1)) >> 2);
      int mirrored = lighted == 0 ? 1 : 0;
      int width;
      // Drawing runs one building past the right edge, so the row still reaches 176 after
      // scrolling left by up to firstWidth.
      for (int x = 0; x < firstWidth + 176; x += width) {
        width = seededRandom(maxWidth - minWidth) + minWidth;
        int lift = seededRandom(24);
        if (firstWidth == 0) {
          firstWidth = width;
        }
        int top = rowY - lift;
        // The bottom row reaches the bottom of the screen. Other rows stop 24 pixels below their
        // base.
        int height = (rowIndex < 3 ? rowY + 24 : j) - top;
        int useLit = lighted;
        int previous = color;
        int pick = seededRandom(28) >> 2;
        // avoid two neighbouring buildings of the same colour
        if (previous == (useLit != 0 ? paintColors[pick] : AppTHQblob.u_2[pick])) {
          // Stepping to the next index wraps within seven entries of paintColors and u_2.
          pick = (pick + 1) % 7;
        }
        color = useLit != 0 ? paintColors[pick] : AppTHQblob.u_2[pick];
        if (firstColor == 0) {
          firstColor = color;
        }
        int halfColor;
        int shadowColor = c(halfColor = c(color, 0, 128), 0, darkness);
        rowGraphics.setColor(shadowColor);
        f(rowGraphics, x + scroll, top, width, mirrored != 0 ? height >> 1 : height);
        if (mirrored != 0) {
          d(rowGraphics, x + scroll, top + (height >> 1), width, height >> 1, shadowColor, 9079432);
        }
        int faceColor = c(color, 0, darkness);
        rowGraphics.setColor(faceColor);
        int skew;
        // The skew grows with the building's distance from the screen centre. It is divided by
        // 4-row, so the front row leans most.
        int faceExtra = (skew = (x + scroll + (width >> 1) - (i_2 >> 1) >> 3) / (4 - rowIndex)) * width / maxWidth;
        f(rowGraphics, x + scroll, top, (width << 1) / 3 + faceExtra, mirrored != 0 ? height >> 1 : height);
        if (mirrored != 0) {
          d(rowGraphics, x + scroll, top + (height >> 1), (width << 1) / 3 + faceExtra, height >> 1, faceColor,
              9079432);
        }
      }
      if (rain != 0) {
        int rainTint = rowTint;
        int rainRow = rowIndex;
        Graphics rainGraphics = rowGraphics;
        int rainSeed;
        aL = rainSeed = rainRow * 10 + 99993;
        // Rain count goes from none at full tint up to 15 drops at tint 0.
        int drops = 16 * (255 - rainTint) >> 8;
        int fallSpeed = (rainRow + 1) * (j / 30);
        int driftSpeed = (rainRow + 1) * (i_2 / 80);
        int dropLength = 16 * (rainRow + 1) >> 3;
        rainGraphics.setColor(c(1125169, c(5628668, 15988991, (rainRow << 8) / 3), rainTint));
        for (int drop = 0; drop < drops; drop++) {
          // Wrapping over j+dropLength lets a drop leave the screen completely before it reappears
          // at the top.
          int dropY = (seededRandom(j) + bY * fallSpeed) % (j + dropLength);
          int dropX = (seededRandom(i_2) + bY * driftSpeed) % i_2;
          d(rainGraphics, dropX, dropY, dropX - (dropLength >> 2), dropY - (dropLength + 1));
        }
      }
      if (lit != 0 && rowIndex != 3) {
        // Each row's 1024-step cycle is offset by 440 steps from the row before it.
        int phase = (K + rowIndex * 40) * 11 % 1024;
        int rocketRow = rowIndex;
        int baseY = rowY;
        int rocketPhase = phase;
        Graphics rocketGraphics = rowGraphics;
        int rocketSeed;
        aL = rocketSeed = W_2[rocketRow];
        int sparks = seededRandom(15) + 15;
        // first half of the cycle: rocket rises; second half: it bursts
        if (rocketPhase > 511) {
          int flight;
          int travel = a_7((flight = rocketPhase - 512 << 1) << 1, 0, 1024);
          int startX = (i_2 >> 2) + seededRandom(i_2 >> 1);
          int startY = baseY + 64;
          int endX = seededRandom(i_2);
          int endY = seededRandom(j >> 2) + 16;
          int rocketX = startX - ((startX - endX) * travel >> 10);
          int rocketY = startY - ((startY - endY) * travel >> 10);
          // In the second half of the flight the rocket has arrived and burst runs 0..1022.
          if (flight < 512) {
            rocketGraphics.setColor(16761121);
            d(rocketGraphics, rocketX, rocketY, rocketX + (startX - endX >> 2), rocketY + (startY - endY >> 2));
            rocketGraphics.setColor(16770207);
            d(rocketGraphics, rocketX + 1, rocketY, rocketX + 1 + (startX - endX >> 3),
                rocketY + (startY - endY >> 3));
            rocketGraphics.setColor(16777215);
            f(rocketGraphics, rocketX - 1, rocketY - 1, 3, 3);
          } else {
            int burst = flight - 512 << 1;
            int burstColor = paintColors[seededRandom(5)];
            int spread = seededRandom(80) + 1;
            for (int spark = 0; spark < sparks; spark++) {
              int angle = seededRandom(512);
              int distance = seededRandom(spread) + 32;
              int sparkX = sine(angle, distance) * burst >> 10;
              int sparkRise;
              int sparkY = (sparkRise = cosine(angle, distance) * burst >> 10)
                  + ((burst >> 2) * (burst >> 2) << 4 >> 16);
              // Sparks shrink to nothing as the burst nears 1024.
              int sparkSize = seededRandom(8) * (1024 - burst) >> 10;
              rocketGraphics.setColor(c(16777215, burstColor, 64 + randomInt(191)));
              f(rocketGraphics, rocketX + sparkX - (sparkSize >> 1), rocketY + sparkY - (sparkSize >> 1),
                  sparkSize + 1, sparkSize + 1);
              rocketGraphics.setColor(16777215);
              // The highlight is drawn only when half the spark size is at least one pixel.
              if (sparkSize >> 1 > 0) {
                f(rocketGraphics, rocketX + sparkX - (sparkX >> 2) - (sparkSize >> 2),
                    rocketY + sparkY - (sparkY >> 2) - (sparkSize >> 2), sparkSize >> 1, sparkSize >> 1);
              }
            }
          }
        } else if (!i_4()) {
          // The seed advances only while the phase is in its lower half. It holds during the upper
          // half, so one rocket keeps the same path for the whole flight and burst.
          W_2[rocketRow]++;
        }
      }
      if (!i_4()) {
        // once the first building has scrolled out, restart the row with a new seed
        if (abs(scroll) >= firstWidth) {
          int overshoot = abs(scroll) - firstWidth;
          X_2[rowIndex] = -overshoot;
          V_2[rowIndex] += 3;
          Y_2[rowIndex] = firstColor;
        }
        // Rows scroll 2, 4, 6 and 8 pixels per frame from back to front.
        X_2[rowIndex] -= 2 * (rowIndex + 1);
      }
    }
    l(false);
    a(title, true, true);
    int percent = min(100, AppTHQblob.az * 80 / aX);
    int score = AppTHQblob.az;
    int needle = percent;
    Graphics dialGraphics = a_6;
    int centerX = i_2 >> 1;
    drawSprite(dialGraphics, 101, centerX, 114);
    dialGraphics.setColor(4798999);
    int timer;
    // the needle sweeps up to its value during the first two seconds
    if ((timer = g_5()) < 2000) {
      // The needle stays at zero for 500 ms, then rises linearly. At 1250 ms it shows half its
      // value.
      needle = max((timer - 500) * needle / 1500, 0);
    }
    int rawAngle;
    int angleCopy;
    // A full turn is 512 units. Zero maps to 320 and 100 maps to -64&511 = 448, a sweep of 384
    // units.
    int needleAngle = angleCopy = (rawAngle = 320 - needle * 384 / 100) & 0x1ff;
    int needleLength = 31;
    long vector = polarVector(needleAngle, needleLength << 12);
    int centerY = 114;
    // The centre is packed as 20.12 fixed point, with x in the high 32 bits and y in the low 32
    // bits.
    long tip = addVectors(vector, (long) (centerX << 12) << 32 | centerY << 12 & 0xffffffffL);
    int tipX;
    int tipY;
    d(dialGraphics, centerX, 104, (tipX = (int) (tip >> 32)) >> 12, ((tipY = (int) tip) >> 12) - 10);
    int tipX2;
    int tipY2;
    // A second line one pixel to the left thickens the needle.
    d(dialGraphics, centerX - 1, 104, (tipX2 = (int) (tip >> 32)) >> 12, ((tipY2 = (int) tip) >> 12) - 10);
    c(String.valueOf(score));
    // pad the score to seven digits with leading zeros
    while (a_32.length() < 7) {
      // Inserting the int 0 adds the character '0', so 1234 becomes "0001234". Scores longer than
      // seven digits are left as they are.
      a_32.insert(0, 0);
    }
    a(2, a_32.toString(), centerX, 131, 3);
  }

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
                                // at 155, az at 315 and blobsSplatted at 319. The optional block runs from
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
                                blobsSplatted = a_13(data, pos);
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
                        readBlock("/levels", levelIndex, false);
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
                        blobSize = 0;
                        playerColor = 7;
                        for (byte y = 0; y < bb; y++) {
                            for (byte x = 0; x < ba; x++) {
                                byte obj = b_4[pos];
                                // Each cell is cleared first, so object codes whose case does not
                                // store into E_4 leave the cell at 0.
                                E_4[y * ba + x] = 0;
                                if (obj == 90) {
                                    player.startAt(x, y, 0);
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
                                        if (randomInt(100) <= 70) {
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
                            S_2[k] = byte0 << 24 | (byte1 & 0xFF) << 16 | (byte2 & 0xFF) << 8 | byte3 & 0xFF;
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
                                int tile = tileAt(x, y) & 0xdf;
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
                            effectX = new int[8];
                            effectY = new int[8];
                            effectSeeds = new int[8];
                            effectColors = new int[8];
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
                                for (pick = randomInt(aM); z_4[pick] == -1; pick = randomInt(aM)) {}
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
            Z_2[k] = clock.time() + k * 500;
        }
        a = false;
        e(1000);
        a_2(6, 63, 0, 1000);
    }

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
            SoundSlot player = a_10[parserIndex];
            // While any entry of a_10 answers true to a_3(true), loading does not advance and h_3
            // is reset to 1/0.
            if (player != null && player.isBusy(true)) {
                playing = true;
                break;
            }
        }

        if (playing) {
            h_3[0] = 1;
            h_3[1] = 0;
            return false;
        }

        long currentTime = Clock.wallTime();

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
            i_3 = null;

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
                    voiceData[s] = null;
                    for (int sj = 0; sj < 1; sj++) {
                        if (a_10[sj] != null && a_10[sj].getVoice() != null) {
                            Voice ba = a_10[sj].getVoice();
                            if (ba.id == s) {
                                a_10[sj].free();
                                a_10[sj].voice = null;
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
                e_3 = loadImages();
                loaded = true;
            } else if (!f_3) {
                // The audio stream is opened only once per load, and its read counters start from
                // zero.
                if (a_14 == null) {
                    a_14 = new DataInputStream(a_4.getClass().getResourceAsStream("/audio"));
                    q = 0;
                    p = 0;
                }
                f_3 = loadNextVoice();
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
                long elapsed = Clock.wallTime() - currentTime;
                if (elapsed >= maxTime) break;
            }
        } while (loaded);

        return false;
    }
}
