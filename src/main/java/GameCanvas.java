import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game's Canvas. Full screen, since the game draws its own soft-key labels; every frame,
 * key press and release goes to AppTHQblob, which takes its lock itself.
 */
final class GameCanvas extends Canvas {
   GameCanvas() {
      setFullScreenMode(true);
   }

   protected void paint(Graphics g) {
      AppTHQblob.b(g, getWidth(), getHeight());
   }

   protected void keyPressed(int key) {
      AppTHQblob.h_4(key);
   }

   protected void keyReleased(int key) {
      AppTHQblob.i_3(key);
   }

   protected void hideNotify() {
      AppTHQblob.v();
   }
}
