import java.io.DataInputStream;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class AppTHQblob extends MIDlet implements Runnable {
    private static boolean a;
    private static int g = 60;
    private static c a_2;
    static AppTHQblob a_4;													// Reference to this MIDlet
    private static Object a_5 = new Object();
    static protected Graphics a_6;											// Graphics context
    private static int j;
    private static int k;
    private static int l;
    private static int[] a_7 = new int[72];
    private static int m;
    private static final int[] b = new int[16];
    private static int n;
    protected static final Object[] a_8 = new Object[6];					// Loaded sound data
    private static b[] a_9 = new b[6];										// Sound event data
    private static a[] a_10 = new a[1];										// Sound player
    private static boolean[] a_11 = {true, true, true};						// See if the channel is enabled
    private static boolean b_2;												// Set when audio data allocated
    private static boolean c;
    private static int[] c_2 = {3, 3, 3};									// Volume values
    private static int[] d = {3, 3, 3};										// Saved volume values
    private static boolean[] b_3 = new boolean[3];							// See if volume has been changed
    private static int[] e_2 = {-1, -1, -1};								// Sound playing on each channel
    private static String[] a_12 = new String[286];							// String data
    private static final int[] f_2 = new int[286];							// Where to find strings
    private static String a_13;												// String check report
    private static int[] g_2 = new int[129];								// Quarter turn sine table
    private static int[] h_3;												// Load progress counters
    private static byte[] b_4;												// Used to read data
    private static DataInputStream a_14;									// Stream being loaded from
    private static int o;													// Load mask
    private static int p;													// Load cursor
    private static int q;													// Position in the stream
    private static boolean d_2;
    private static boolean e_3;
    private static boolean f_3;
    private static byte[][] b_5;
    private static byte[][] d_3;
    private static int s;
    private static byte[][] e_4;
    private static short[][] b_6;
    private static byte[][] g_4;
    private static String c_7;												// Name of the string resource
    private static int bs;

    private static final void f(int temp) {
		// Isolate the information
		int channelId = (temp & 0xFC00000) >> 22;
		int soundId = (temp & 0x7FFF);
		// The top field is stored as player id plus four, so a stored 5 gives player id 1.
		int playerId = (temp & 0xF0000000) >> 28;
        // Player id is stored offset by four
		playerId = playerId-4;
				
		for(int i = 0; i < 1; i++) {
			if ((a_10[i] != null) && a_10[i].a_3(true)) {
				b result_1;
				if ((result_1=a_10[i].a_6()).cn == playerId) {
					b result_2;
					if ((channelId == 63) || ((result_2=a_10[i].a_6()).cl == channelId))
						a_10[i].a_4(soundId);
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

    static boolean d_2(int channel) {
        return b_3[channel];
    }
    
    private static void j() {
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
	                        position = a_9[source].cq;
	                    // Offset names the byte where this voice's length int sits. A linked voice
	                    // reuses its source's position, so a link must name an earlier voice,
	                    // which already exists in a_9. More than six voices overruns a_9.
	                    a_9[loop] = new b(loop, type, channels, frequency, repeat, option, source, position);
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
		            a_10[channel] = new d();
			}
			catch(Exception e) {}
			
			// Set even when the read threw, so a failed parse is never retried.
			b_2 = true;	
		}
    }

    /**
     * The stream only moves forward, and q records where it stands. Sounds must be requested in
     * rising cq order, because skipBytes cannot go back. Returns null when the read fails.
     */
    private static final byte[] a(b sound) {
		try {
            // Locate the resource
            a_14.skipBytes(sound.cq - q);
            // Read the resource size
            final int size = a_14.readInt();
            // Allocate space for it
            final byte[] data = new byte[size];
			// Fill the data
            a(a_14, data, 0, size);
            // Set the position of the stream
            q = sound.cq + 4 + size;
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
        if ((a_8[resId] == null) && (a_9[resId] != null)) {
            // Get the sound resource object
            b soundData = a_9[resId];
            // Resources are the same so load once
            if( soundData.cp == sourceId ) {
                // Resources are scheduled for load
                return true;
            }
        }
        // Nothing to load
        return false;
    }

    /**
     * Handles one resource per call and advances p. Indices are visited in order, which keeps the
     * stream positions rising for a(b). Returns true only once all six are done and the stream is
     * closed.
     */
    private static boolean e() {
        // Resource load loop
        if (AppTHQblob.p < 6) {
            // Check if resource is required or not
            boolean needed = e_3(AppTHQblob.p);
            // Request a load if the resource is required and not yet loaded
            boolean request = ((a_8[AppTHQblob.p] == null) && needed);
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
                if (request || !linked || (a_8[AppTHQblob.p]==null) ) {
                    // Load the resource data
                    resource = a(a_9[AppTHQblob.p]);
	            } else {
                    // Get the resource data
                    resource = a_8[AppTHQblob.p];
                }
                // Store resource data if you made the request
                if (request)
                    a_8[AppTHQblob.p] = resource;
                // Link the data as necessary
                if (linked) {
                    // Check all resources that have linked to load
                    for(int loop=AppTHQblob.p+1; loop<6; loop++ ) {
                        // If the resources are known to match
                        if( b_2(AppTHQblob.p, loop )) {
                            // Share resource data
                            a_8[loop] = resource;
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

	static final void g(int side) {
		// Only sides 1 and 2 keep a playing sound in e_2.
		if (side != 1 && side != 2)
			return;
		int index;
		if ((index = e_2[side])==-1)
			return;
	
		// Link to the sound data
		b data_1;
		if ((data_1=a_9[index])==null)
			return;
	
		// Link to the player and make appropriate adjustments
		a player;
		if ((player=a(index))==null)
			return;
	
		int offset = player.f;
	
		// Stop the old player
		a_2(side+4, 63, 0, 0);
		// Play the new sound if it is repeatable
	    if (data_1.U)
	        a_2(side+1, index, offset, 0);
	}

    private static boolean e_3(int resourceId) {
        // Check the resource against the load mask
        if ((a_9[resourceId] != null) && (b_6(7,resourceId, 0) & o)!=0)
            // Resource is required
            return true;
        // Resource is not required
        return false;
    }

	private static final a a(int soundId) {

		// Act on all available players
		for(int loop=0;loop<1;loop++) {
			a player;
			// Check for the player being valid and active
			if( ((player=a_10[loop])!=null) && (player.a_6()!=null) ) {
				// Returns the first active player whose sound's cl equals soundId, or null.
				b sound;
				// Check the sound information
				if( ((sound=player.a_6()).cl==soundId) &&
					player.a_3(true))	{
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
						a player;
						// Check the player
						b result_3;
						if( ((player=a_10[loop])!=null)
							&& (player.a_6()!=null) && ( (result_3=player.a_6()).cn == channelId ) ) {
							// Restart the player
							a_10[loop].a();	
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
						a player;
						// Check the player
						b result_3;
						if ( ((player=a_10[loop])!=null) && (player.a_6()!=null) && ( (result_3=player.a_6()).cn == channelId )) {
							// Halt the player
							a_10[loop].a(false);
							b_3[channelId] = false;
						}
					}					
				}
			}
		}
	}

	static final int a_4(int channelId) {
		return c_2[channelId];
	}
	
    private static String getString(int id) {
        // Negative ids give null, which m() treats as nothing to check.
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
                n();
            } catch (Exception e) {}
        }
        if (p == 286) {
            try { a_14.close(); } catch (Exception e) {}
            a_14 = null;
            return true;
        }
        return false;
    }

    // Toggles a report of the strings that do not fit their limits
    private static void m() {
        // A second call clears the report and returns, so the check toggles on and off.
        if (a_13 != null) {
            a_13 = null;
            d(true);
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
                        int lineHeight = l(font);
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
    private static void a(Graphics graphics, int width, int height) {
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
        while ((offset<tlen) && (matched = a(crossref = b(crossref, text, offset, dependency, source), id, text, offset))!=0 ) {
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

    private static String a_6(String in) {
        StringBuffer out = new StringBuffer();
        if (in != null) {
            int offset = in.indexOf("\\u");
            int back = -2;
            int last = in.length(); 
            while ((offset<last) && (offset>=0)) {
                if (offset>0)
                    out.append(in.substring(back<0?0:back+6,offset));
                // Add new character
                out.append(String.valueOf((char)Short.parseShort(in.substring(offset+2,offset+6).trim(),16)));
                back = offset;
                offset = in.indexOf("\\u", offset+1);
            }
            if (back>0)
                out.append(in.substring(back+6));
            else if (back == -2) 
                out.append(in);
        }
        return out.toString();            
    }

    /**
     * Angles use 512 steps per turn, so sums wrap with 0x1FF. For example, 500 + 20 gives 8.
     */
    static final int a(int first, int second) {
        int value = first + second;
        return value & 0x1FF;
    }

    static final int b(int value) {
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
    static final int c_2(int value) {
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
    static final int b_4(int angle, int scale) {
        // A quarter turn is 128 steps, so the cosine is the sine shifted by 128.
        return c(angle + 128, scale);
    }

    // Sine of a 512 step angle, scaled, from the quarter turn table
    static final int c(int angle, int scale) {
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

    static final int d_3(int range) {
        // range must be positive, or the modulo throws or goes negative.
        return abs(e.m()) % range;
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
			if ((endx = line.indexOf(',', startx))==-1)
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
    static long a_8(int high, int low) {
        // Masking the low half stops its sign extension from overwriting the high half. For
        // example, a_8(1, -1) is 0x1FFFFFFFF.
        return (long) high << 32 | low & 0xffffffffL;
    }

    static long b_5(int angle, int scale) {
        // The second half is negated, so a vector at angle 128 has a second half of minus scale.
        return a_8(b_4(angle, scale), -c(angle, scale));
    }

    static int c(long value) {
        return (int) (value >> 32);
    }

   	static int d(long value) {
   		return (int)(value);
	}

    static long a(long first, long second) {
        // Adds each half separately. The low half is masked, so a carry out of it never reaches
        // the high half.
        return (long) ((int) (first >> 32) + (int) (second >> 32)) << 32 | (int) first + (int) second & 0xffffffffL;
    }

    static long b(long first, long second) {
        return (long) ((int) (first >> 32) - (int) (second >> 32)) << 32 | (int) first - (int) second & 0xffffffffL;
    }

    static int a_9(long first, long second) {
        int high = g((int) (first >> 32), (int) (second >> 32));
        return high + g((int) first, (int) second);
    }

    static boolean a(long point, int radius) {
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
    static final int e(long vector) {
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

	private static int a( String fileName, int blockId, boolean check ) {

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
	
}
