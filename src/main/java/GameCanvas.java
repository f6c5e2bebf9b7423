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
      AppTHQblob.paintFrame(g, getWidth(), getHeight());
   }

   protected void keyPressed(int key) {
      AppTHQblob.handleKeyPress(key);
   }

   protected void keyReleased(int key) {
      AppTHQblob.handleKeyRelease(key);
   }

   protected void hideNotify() {
      AppTHQblob.pauseOnHide();
   }
}
