import javax.microedition.lcdui.Graphics;

/**
 * The game's text box. Not filled yet: it holds its text and draws nothing.
 */
final class f {
   private String text;

   f(int kind) {
   }

   static boolean r() {
      return false;
   }

   static boolean s() {
      return false;
   }

   void a(long rect, int headFont, int bodyFont, int extra) {
   }

   void j(String s) {
      text = s;
   }

   int n() {
      return -128;
   }

   void ag() {
   }

   void ah() {
   }

   void ai() {
   }

   void paint(Graphics g) {
   }
}
