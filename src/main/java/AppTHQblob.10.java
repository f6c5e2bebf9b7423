import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class AppTHQblob extends MIDlet implements Runnable {

   private static boolean a;
   private static int g = 60;
   private static final int[] b = new int[16];
   private static boolean c;
   private static int[] d = {3, 3, 3};
   private static int s;
   private static short[][] b_6;
   private static char[] a_20;
   private static int u;
   private static int v;
   private static int w;
   private static int x;
   private static short[] a_23;
   private static int F;
   private static int G;
   private static int H;
   private static Thread[] a_25;
   private static int I;
   private static int J;
   private static int K;
   private static volatile int L;
   private static int M;
   private static int N;
   private static int O;
   private static int P;
   private static boolean r_2;
   private static int[] p_3;
   static final int[] s_2;
   private static int[] t_2;
   private static int[] u_2;
   private static int[] v_2;
   private static int[] w_2;
   private static int[] x_2;
   private static byte[] e_6;
   private static int aa;
   private static i b_11;
   static i c_8;
   private static Graphics b_12;
   private static boolean[] c_9;
   private static StringBuffer a_32;
   private static String e_7;
   private static String g_6;
   private static int ao;
   private static int[] C_3;
   private static byte[] f_7;
   private static byte[] g_7;
   private static boolean[] d_7;
   private static byte[] h_7;
   private static int aq;
   private static int ar;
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
   static int au;
   static boolean D_3;
   static boolean E_3;
   static int av;
   private static int aw;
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
   private static int aJ;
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
   static h a_33;
   static int aO;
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
   private static int aX;
   static int ba;
   static int bb;
   private static int bq;
   private static int bs;
   private static boolean L_3;
   private static byte[] K_4;
   private static byte[] L_4;
   private static int bD;
   static e b_15;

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
      // Arrays are created once and only reset on later calls. A v_4 value of -1 marks an unused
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
         r_4 = new byte[8];
         s_4 = new byte[8];
         t_4 = new byte[4];
         u_4 = new byte[4];
         v_4 = new byte[8];
      }

      for(int n = 0; n < 8; ++n) {
         v_4[n] = -1;
      }

      for(int n = 0; n < 4; ++n) {
         t_4[n] = 0;
      }

      for(int n = 0; n < 4; ++n) {
         u_4[n] = 0;
      }

      as = -1;
      au = -1;
      D_3 = false;
      j_6 = null;
      av = -1;
      aw = 0;
      ay = 0;
   }

   private static void G() {
      au = bD;
      D_3 = false;
      E_3 = false;
      F_3 = false;
      // Type 3: t_4 and s_4 are indexed by r_4 - 85, so unit tiles must be 85..88. Units already
      // in the aa-node list count toward the wanted number.
      if(v_4[as] == 3) {
         aw = 0;
         byte wanted = t_4[r_4[as] - 85];
         i unit = b_11;
         int existing = 0;
         int unitType = r_4[as] - 85;
         for(int n = 0; n < aa && unit != null; unit = unit.b(), ++n) {
            if(unit.dd == unitType) {
               ++existing;
            }
         }

         int remaining = wanted - existing;
         for(int row = 0; row < ba && remaining > 0; ++row) {
            for(int col = 0; col < bb && remaining > 0; ++col) {
               if(c_10(row, col) == r_4[as] && a_20(row, col) == null) {
                  b((byte)(9 + s_4[as]), row, col, r_4[as] - 85);
                  --remaining;
               }
            }
         }

         if(remaining > 0) {
            for(int row = 0; row < ba && remaining > 0; ++row) {
               for(int col = 0; col < bb && remaining > 0; ++col) {
                  if(c_10(row, col) == r_4[as]) {
                     int freeRow = row;
                     int freeCol = col;
                     boolean stepRow = false;
                     while(e_6(row, col) || a_20(freeRow, freeCol) != null) {
                        if(stepRow) {
                           freeRow = a(freeRow, ba, true, 1);
                        } else {
                           freeCol = a(freeCol, bb, true, 1);
                        }

                        stepRow = !stepRow;
                     }

                     b((byte)(9 + s_4[as]), row, col, as);
                     --remaining;
                  }
               }
            }
         }

         return;
      }

      switch(v_4[as]) {
      case 0: {
         av = 0;
         int target;
         // Steps run until a value below 69 (the -1 terminator) or eight steps. The step index is
         // passed as the tag.
         for(int step = 0; step < 8 && (target = j_5[as][step] - 69) >= 0; ++step) {
            a(K_4[target], L_4[target], 15319296, true, step);
            a((byte)8, K_4[target], L_4[target], step);
         }

         return;
      }
      case 1:
         aw = 0;
         // Tile types must be 29..32 to index u_4. Each matching cell gets a temporary highlight
         // that J removes.
         p_4[as] = u_4[o_4[as] - 29];
         for(int row = 0; row < ba; ++row) {
            for(int col = 0; col < bb; ++col) {
               byte cell;
               if((cell = c_10(row, col)) == o_4[as]) {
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

   private static void a(int type, int slot, int textId, int reward, int rewardTextId, int titleOffset, int extra, int failAction, int nextEvent, byte[] steps, int tileType,
         int amount, int nameOffset, int unitTile, int unitKind) {
      // Slots are 1-based; index must end up 0..7.
      int index = slot - 1;
      v_4[index] = (byte)type;
      D_2[index] = textId;
      E_2[index] = reward;
      F_2[index] = rewardTextId;
      k_4[index] = (byte)titleOffset;
      l_4[index] = (byte)extra;
      m_4[index] = (byte)failAction;
      n_4[index] = (byte)nextEvent;
      j_5[index] = steps;
      o_4[index] = (byte)tileType;
      p_4[index] = (byte)amount;
      q_4[index] = (byte)nameOffset;
      r_4[index] = (byte)unitTile;
      s_4[index] = (byte)unitKind;
      // The map marker for this slot is index + 37.
      int marker = index + 37;
      // only the first cell carrying the marker is handled
      search:
      for(int row = 0; row < ba; ++row) {
         for(int col = 0; col < bb; ++col) {
            if(b_12(row, col) == marker) {
               a((byte)7, row, col, marker);
               break search;
            }
         }
      }

      // ay counts running events; J decrements it.
      ++ay;
   }

   static final void s_2(int index) {
      // Only opens a briefing while no event is under way (au is -1).
      if(au == -1) {
         as = index;
         String text = b_11(D_2[as]);
         byte type = v_4[as];
         c(getString(156 + k_4[index]));
         if(type == 2 || type == 1) {
            // Type 2 shows its stored amount, type 1 the current count for its tile type.
            a(a_32, 0, String.valueOf(type == 2 ? (int)p_4[as] : (int)u_4[o_4[as] - 29]));
            a(a_32, 1, getString(82 + q_4[as]));
         }

         a(a_32, 2, text);
         if(type == 3) {
            a(a_32, 3, String.valueOf(t_4[r_4[as] - 85]));
         }

         a(true, a_32.toString(), false);
         a_33.ao();
      }
   }

   static final void H() {
      a(1, a_33.q, 0);
      // av >= 7 stops reading past the eighth step. The sequence ends there or at a -1.
      if(av >= 7 || j_5[as][av + 1] == -1) {
         J();
      }

      ++av;
   }

   static final void I() {
      if(!E_3 && !D_3) {
         // Completes only when aw equals the target exactly; otherwise the remaining count is
         // shown.
         if(++aw == t_4[r_4[as] - 85]) {
            J();
            return;
         }

         b(a_23(149, t_4[r_4[as] - 85] - aw), 1);
      }
   }

   private static void J() {
      // E_3 blocks completion; D_3 makes the finish run once per event.
      if(!E_3) {
         D_3 = true;
         au = bD;
         if(m_4[as] != -1) {
            d_7(147, 3);
         } else {
            String text = b_11(F_2[as]);
            c(getString(147));
            // Message 255 is chosen for a positive reward, 254 otherwise.
            if(E_2[as] > 0) {
               a_32.append(getString(255));
            } else {
               a_32.append(getString(254));
            }

            a(a_32, 0, text);
            a(a_32, 1, String.valueOf(E_2[as]));
            b(a_32.toString(), 3);
         }

         e_7(true);
         if(n_4[as] != -1) {
            // n_4 holds a 1-based follow-up event, with -1 meaning none.
            x_2(21 + n_4[as] - 1);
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
      aF = 0;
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

   static final void c(int points, boolean combo) {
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

   private static String c_9() {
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

   // Inserts a score into the table; the top bit marks the newest entry.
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

   static final void u(int seed) {
      aL = seed;
   }

   static final int u_2(int range) {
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

   static final void a(int kind, long position) {
      a(kind, position, 0);
   }

   private static void a(int kind, long position, int extra) {
      int px = f(position);
      int py = g(position);
      int variant = d_3(9999);
      // aJ counts occupied slots, at most 8. Free slots hold -1 and are searched from the top
      // down.
      if(aJ < 8) {
         for(int slot = 7; slot >= 0; --slot) {
            if(J_2[slot] == -1) {
               b(slot, kind, px, py, variant, extra);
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
               h.C(slot);
               break;
            case 3:
               h.j(slot, 12, 8);
               break;
            case 4:
               h.j(slot, 12, 7);
               break;
            case 5:
               h.j(slot, 8, 7);
               break;
            case 6:
               h.D(slot);
               break;
            case 7:
               h.E(slot);
               break;
            case 8:
               h.F(slot);
               break;
            default:
               break;
            }
         }
      }
   }

   private static final void b(int slot, int kind, int px, int py, int variant, int extra) {
      // Clears the -1 free marker first; otherwise its set bits would survive the kind being ORed
      // in.
      J_2[slot] = 0;
      g_7(slot, 0);
      // The kind occupies only the low 8 bits, so it must be 0..255.
      J_2[slot] = J_2[slot] & ~0xff | kind;
      K_2[slot] = px;
      L_2[slot] = py;
      M_2[slot] = variant;
      N_2[slot] = extra;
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
   static final int x(int slot) {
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
      aN = -1;
   }

   static final void w_2(int index) {
      h_8[index] = true;
      // Each call awards 250. Once all four flags are set, every call also awards 5000.
      c(250, false);
      aN = b_15.l();
      for(int n = 0; n < 4; ++n) {
         if(!h_8[n]) {
            d_7(150, 1);
            return;
         }
      }

      d_7(151, 2);
      c(5000, false);
   }

   static final void N() {
      h.i(0, 192, 8);
      h.i(1, 192, 8);
      // aO is capped at 3.
      if(++aO == 4) {
         aO = 3;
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

}
