import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class AppTHQblob extends MIDlet implements Runnable
{
	private static boolean a;
	private static int g = 60;
	protected static Graphics a_6;
	private static int l;
	private static int[] a_7 = new int[72];
	private static final int[] b = new int[16];
	private static boolean c;
	private static int[] d = {3, 3, 3};
	private static int q;
	private static byte[][] d_3;
	private static int s;
	private static char[] a_20;
	private static int w;
	private static int[][] a_21;
	private static int C;
	private static short[] a_23;
	private static char a_24;
	private static int J;
	private static int K;
	private static final e a_26;
	private static int N;
	private static f a_27;
	private static boolean r_2;
	private static int U;
	private static int V;
	private static int W;
	private static int[] v_2;
	private static int[] x_2;
	private static int[] y_2;
	private static i b_11;
	private static boolean s_3;
	private static Image a_31;
	private static Graphics b_12;
	static int af;
	private static boolean[] c_9;
	private static StringBuffer a_32;
	private static String e_7;
	private static int al;
	private static boolean z_3;
	private static int am;
	private static int an;
	private static String g_6;
	private static String h_6;
	private static int ap;
	private static byte[] f_7;
	private static byte[] g_7;
	private static boolean[] d_7;
	private static int aq;
	private static int[] D_2;
	private static int[] E_2;
	private static int[] F_2;
	private static byte[] l_4;
	private static byte[] m_4;
	private static byte[][] j_5;
	private static byte[] o_4;
	private static byte[] p_4;
	private static byte[] q_4;
	static byte[] v_4;
	static int as;
	private static int at;
	static int au;
	static boolean D_3;
	static boolean E_3;
	private static int aw;
	private static int ax;
	private static String j_6;
	private static boolean F_3;
	private static int aA;
	private static String k_5;
	private static int[][] c_10;
	private static byte[] w_4;
	private static boolean[] g_8;
	private static byte[] x_4;
	private static byte[] y_4;
	private static int[] I_2;
	private static byte[][] k_6;
	private static int aK;
	private static int[] J_2;
	static h a_33;
	static int aO;
	static int aP;
	private static byte[] E_4;
	static int ba;
	static int bb;
	private static int bh;
	private static int bi;
	private static int bj;
	private static byte[] I_4;
	private static int bk;
	private static String n_5;
	private static byte[] J_3;
	private static int bl;
	private static int bm;
	static boolean J_4;
	static boolean K_3;
	private static int bo;
	private static int bq;
	private static int br;
	private static int bs;
	private static boolean L_3;
	static int bu;
	static boolean M_4;
	private static int[][] d_8;
	static int bx;
	static int by;
	private static int bz;
	private static int bA;
	private static int bB;
	static int bC;
	private static int bD;
	static e b_15;
	private static int bE;
	private static short[] b_16;
	private static byte[] S_3;
	private static int[] U_2;
	private static int bL;

	// Flood-fills the region at (col, row) with the current colour aP
	static final void b(int col, int row, int value, boolean byPlayer)
	{
		if (!byPlayer)
		{
			// A cell already stamped with the current K value is skipped, so the recursive calls
			// never revisit a cell; a call with byPlayer set always goes ahead.
			if (d_8[col][row] == K) return;
			d_8[col][row] = K;
		}
		if (byPlayer && aP != 7)
		{
			a(7, a_33.q, aP);
		}
		byte tile = c_10(col, row);
		boolean isSwitch = tile >= 33 && tile <= 36;
		if (aP != 7)
		{
			int color = aP;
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
				else if (aP == x_4[switchIdx] && aO >= y_4[switchIdx] - 1)
				{
					if (M_4)
					{
						a(false, 145, false);
						y_2(22);
						y_2(26);
					}
					g_8[switchIdx] = true;
					c(I_2[switchIdx], false);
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
			byte flags = a_21(bl, bm);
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
							c(100, true);
						}
						int goalX = bl;
						int goalY = bm;
						int playerColor = aP;
						if (au != -1 && !D_3 && !E_3)
						{
							if (v_4[as] != 2 || playerColor != q_4[as])
							{
								byte goalTile;
								if (v_4[as] == 1 && (goalTile = b_12(goalX, goalY)) == o_4[as])
								{
									aw++;
									// Setting bit 7 makes the tile negative, so it no longer
									// equals o_4[as] and cannot count twice.
									d(goalX, goalY, (byte) (goalTile | 0xffffff80));
									for (int k = 0; k < aq; k++)
									{
										if (f_7[k] == goalX && g_7[k] == goalY)
										{
											r_2(k);
											break;
										}
									}
									if (aw != p_4[as]) b(a_23(149, p_4[as] - aw), 1);
									else J();
								}
							}
							else if (++aw == p_4[as])
							{
								J();
							}
							else if (!D_3)
							{
								b(a_23(149, p_4[as] - aw), 1);
							}
						}
						// Counts move from the old colour to the new one; bh counts cells that had
						// colour 7 before.
						if (oldColor == 7) bh++;
						else I_4[oldColor]--;
						I_4[newColor]++;
						if (M_4 && bu == 1)
						{
							J_3[newColor]++;
						}
					}
				}
				else if (byPlayer)
				{
					c(-100, false);
					bh--;
					I_4[oldColor]--;
					if (M_4 && bu == 1)
					{
						J_3[oldColor]--;
					}
				}

				// remember the change in the undo history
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
					b(left - 1, top, region, false);
				}
				if (i(left, top - 1) == region)
				{
					b(left, top - 1, region, false);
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
						b(edgeX, edgeY + 1, newFlags, false);
					}
					if (edgeX > left && i(edgeX - 1, edgeY - 1) != region && i(edgeX, edgeY - 1) == region)
					{
						b(edgeX, edgeY - 1, newFlags, false);
					}
					// The e calls follow adjacent cells that show the same switch tile or tile 92.
					e(edgeX, edgeY - 1, switchTile);
				}
				for (; edgeY < bb && i(edgeX, edgeY) == region; edgeY++)
				{
					if (edgeY > top && i(edgeX + 1, edgeY - 1) != region && i(edgeX + 1, edgeY) == region)
					{
						b(edgeX + 1, edgeY, newFlags, false);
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
						b(sideX, sideY, newFlags, false);
					}
					else if (sideY > top && i(sideX + 1, sideY - 1) != region && i(sideX + 1, sideY) == region)
					{
						b(sideX + 1, sideY, newFlags, false);
					}
					if (sideY > top && i(sideX - 1, sideY + 1) != region && i(sideX - 1, sideY) == region)
					{
						b(sideX - 1, sideY, newFlags, false);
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
							byte cellTile = b_12(fillX, fillY);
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
				if (M_4)
				{
					if (isSwitch)
					{
						bu = 99;
						e_7(false);
						return;
					}
					if (bu == 1)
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
							bu = 2;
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
		byte flags = a_21(col, row);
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
				b(col, row, a_21(col, row), false);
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
					d(a_20(col, row));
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

	private static void d(i item)
	{
		boolean found = false;
		// Only the first item in the c() chain with j equal to 5 or 6 gets ar().
		while (!found && item != null)
		{
			if (item.j != 5 && item.j != 6)
			{
				item = item.c();
				continue;
			}
			((g) item).ar();
			found = true;
		}
	}

	static final boolean j_6(int col, int row)
	{
		byte flags = a_21(col, row);
		// A set bit 6 means no kind. Otherwise the kind is the low five bits.
		int kind = (flags & 0x40) == 0 ? flags & 0x1f : 0;
		if (kind == 0) return false;
		if (kind >= 32) kind -= 32;
		byte cellTile = b_12(col, row);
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

	private static void h(boolean z)
	{
		if (h_6 != null && !m_4())
		{
			g_6 = h_6;
			an = b_15.l();
			h_6 = null;
		}
		if (z_3 && bD > am)
		{
			N = 68;
			z_3 = false;
			return;
		}
		int now = a_26.l();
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
			bx++;
			timer:
			{
				if (au != -1)
				{
					// by rises once per call, not per step, so the timer runs on every other call.
					if ((by & 1) == 1)
					{
						int time = bD;
						ax = D_2[as] - (time - au);
						// With D_2 = 20000, the warning comes once ax drops under 5000. F_3 keeps
						// it from repeating.
						if (!F_3 && ax < D_2[as] / 4)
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
								au = bD;
								d_7(148, 2);
								e_7(true);
								break timer;
							}
						}
						// After the end state is set, the timer text keeps updating until 2500
						// more of bD have passed. Then the result is shown and au goes back to -1.
						if (!D_3 && !E_3 || time - au <= 2500)
						{
							j_6 = b_11(ax);
						}
						else
						{
							at = as;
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
								int marker = 37 + as;
								search: for (int col = 0; col < ba; col++)
								{
									for (int row = 0; row < bb; row++)
									{
										if (b_12(col, row) == marker)
										{
											// Bit 7 is set as at the goal tiles, so the marker is
											// found only once.
											d(col, row, (byte) (marker | 0xffffff80));
											break search;
										}
									}
								}
							}
							else if (l_4[as] != -1)
							{
								a(false, 156 + l_4[as], false);
							}
							au = -1;
							E_3 = false;
						}
					}
				}
				else if (D_3)
				{
					// The bonus is paid on a later step, after au has returned to -1.
					D_3 = false;
					c(E_2[at], false);
					b(F_2[at], true);
				}
			}
			// This runs on every second step.
			if ((bx & 1) == 1)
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
								d(a_20(col, row));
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
						a(false, 256, true);
					}
					else if (result == 16)
					{
						a(false, 258, true);
					}
					else
					{
						a(false, 257, true);
					}
				}
			}
			if (K_3 && (bo + 1500 < now || !J_4))
			{
				N = 67;
			}
			s_3 = false;
			i next;
			for (i item = b_11; item != null; item = next)
			{
				// The next item is read before am() and al(), so the current item may be unlinked.
				next = item.b();
				item.am();
				if (item.af)
				{
					item.al();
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
			a_33.ap();
			if (!a_33.aa_2)
			{
				bB = 0;
				h.cN = -1;
			}
			else if (++bB >= 10)
			{
				a_33.aq();
			}
		}
		C();
		W();
		bz = now;
	}

	static final int k_5()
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
	private static void h(Graphics graphics, int x, int y, int count, int color)
	{
		for (int k = 0; k < count; k++)
		{
			// Each channel is moved by -16 + d_3(32) and held within 0..255.
			int red = a_7((color >> 16 & 0xff) - 16 + d_3(32), 0, 255);
			int green = a_7((color >> 8 & 0xff) - 16 + d_3(32), 0, 255);
			int blue = a_7((color & 0xff) - 16 + d_3(32), 0, 255);
			graphics.setColor(red << 16 | green << 8 | blue);
			g(graphics, x - 4 + d_3(16) / 2, y - 4 + d_3(16) / 2, 2 + d_3(4), 2 + d_3(4));
		}
	}

	static final void a_27(int x, int y, boolean blink)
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
	static final void a(int x, int y, int width, int height, int rings, int color, boolean fast)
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
}
