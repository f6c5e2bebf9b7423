import javax.microedition.lcdui.Graphics;

/**
 * The game's text box. Its text is broken into lines by AppTHQblob's own helpers ({..} tags, '|'
 * line ends, {h} headings); it draws the lines that fit its rectangle and moves on by a line with
 * up/down, or by a page with its "more" command while text lies below.
 */
final class TextBox {
   // rule of the "more" soft key
   private static final int MORE = 1;
   // text below / above the shown lines, for the box last set or moved
   private static boolean below, above;

   private long rect;
   private int head, body;
   private String text = "";
   // characters per line
   private short[] lengths = new short[20];
   private int lines;
   // first shown line, its first character, and how many lines fit from it
   private int top, topChar, shown;
   // key press last acted on
   private int stamp;

   TextBox(int kind) {
   }

   static boolean textBelow() {
      return below;
   }

   static boolean textAbove() {
      return above;
   }

   void setUp(long rect, int head, int body, int unused) {
      this.rect = rect;
      this.head = head;
      this.body = body;
   }

   // Sets the text (null for none) and shows it from its first line.
   void setText(String s) {
      text = s == null ? "" : s;
      lines = 0;
      int width = AppTHQblob.rectWidth(rect);
      int font = -1;
      for (int pos = 0, n; pos < text.length(); pos += n) {
         font = AppTHQblob.lineFont(font, text, pos, head, body);
         if ((n = AppTHQblob.charsOnLine(font, width, text, pos)) < 1) {
            break;
         }
         if (lines == lengths.length) {
            short[] longer = new short[lines + 20];
            System.arraycopy(lengths, 0, longer, 0, lines);
            lengths = longer;
         }
         lengths[lines++] = (short) n;
      }
      top = topChar = 0;
      fit();
   }

   // Counts the lines that fit from top and tells textBelow() and textAbove().
   private void fit() {
      int height = AppTHQblob.rectHeight(rect);
      int pos = topChar;
      int font = -1;
      shown = 0;
      for (int y = 0; top + shown < lines; shown++) {
         font = AppTHQblob.lineFont(font, text, pos, head, body);
         if ((y += AppTHQblob.lineHeight(font)) > height) {
            break;
         }
         pos += lengths[top + shown];
      }
      below = top + shown < lines;
      above = top > 0;
   }

   // Moves the first shown line by count lines, down if positive.
   private void move(int count) {
      for (; count > 0; count--) {
         topChar += lengths[top++];
      }
      for (; count < 0; count++) {
         topChar -= lengths[--top];
      }
      fit();
      AppTHQblob.requestRepaint(true);
   }

   int moreRule() {
      return top + shown < lines ? MORE : -128;
   }

   // "more": the next page
   void nextPage() {
      move(Math.max(shown, 1));
   }

   void clear() {
      setText(null);
   }

   // Each frame: up/down move a line, once a press and then again while it is held.
   void update() {
      int dir = AppTHQblob.heldDirection();
      int press;
      if ((dir == 1 && top > 0 || dir == 4 && top + shown < lines)
            && (press = AppTHQblob.keyRepeatTime(stamp, 0)) >= 0) {
         stamp = press;
         move(dir == 1 ? -1 : 1);
      }
   }

   void paint(Graphics g) {
      AppTHQblob.pushClipRect(rect, 0, 0);
      AppTHQblob.drawTextLines(g, 0, 0, text, topChar, lengths, top, top, shown, head, body, 0x14, AppTHQblob.containsUnderscore(text));
      AppTHQblob.popClip();
   }
}
