import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the packaged MIDlet from its JAD in MicroEmulator, in this JVM, presses keys on its
 * Canvas and reads the game's static state. MicroEmulator keeps static singletons, so one game
 * per JVM: the build forks one JVM per test class.
 */
final class Game {
   static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;
   static MIDlet midlet;
   private static File jadFile;

   /** Starts the game with the JAD's properties and these extra "Name: value" lines. */
   static void start(String... properties) throws Exception {
      String jad = new String(Files.readAllBytes(Paths.get("target/game.jad")), "UTF-8");
      jad = jad.replace("MIDlet-Jar-URL: game.jar", "MIDlet-Jar-URL: " + new File("target/game.jar").toURI());
      File file = jadFile = File.createTempFile("test", ".jad", new File("target"));
      // a record store of this JVM's own, kept across a restart
      System.setProperty("user.home", Files.createTempDirectory(Paths.get("target"), "home").toString());
      try (FileWriter out = new FileWriter(file)) {
         out.write(jad);
         for (String property : properties) {
            out.write(property + "\n");
         }
      }
      launch();
   }

   private static void launch() {
      Headless.main(new String[] {"--rms", "file", jadFile.getPath()});
      midlet = MIDletBridge.getCurrentMIDlet();
   }

   /** Starts the game again from its JAD, as a player would after leaving it: new statics, same store. */
   static void restart() throws Exception {
      if (MIDletBridge.getMIDletContext(midlet) != null) {
         MIDletBridge.getMIDletAccess(midlet).destroyApp(true);
      }
      launch();
   }

   static DisplayAccess display() {
      return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
   }

   /** Presses and releases a key as a player would. */
   static void key(int code) throws InterruptedException {
      display().keyPressed(code);
      Thread.sleep(100);
      display().keyReleased(code);
      Thread.sleep(150);
   }

   /** Paints a frame of the canvas into an image, as the phone would; what the painter throws comes out. */
   static void paint() throws Throwable {
      Object canvas = display().getCurrent();
      Method paint = canvas.getClass().getDeclaredMethod("paint", Graphics.class);
      paint.setAccessible(true);
      try {
         paint.invoke(canvas, Image.createImage(176, 208).getGraphics());
      } catch (InvocationTargetException e) {
         throw e.getCause();
      }
   }

   static Object get(String name) throws Exception {
      Field field = midlet.getClass().getDeclaredField(name);
      field.setAccessible(true);
      return field.get(null);
   }

   /** A field of one of the game's objects, declared in its class or a superclass. */
   static Object field(Object o, String name) throws Exception {
      for (Class<?> c = o.getClass(); ; c = c.getSuperclass()) {
         try {
            Field field = c.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(o);
         } catch (NoSuchFieldException e) {
            // declared higher up
         }
      }
   }

   static int screen() throws Exception {
      return (Integer) get("M");
   }

   /** Waits until the game shows this screen; false if it does not within the time. */
   static boolean waitFor(int screen, long ms) throws Exception {
      long end = System.currentTimeMillis() + ms;
      while (screen() != screen) {
         if (System.currentTimeMillis() > end) {
            return false;
         }
         Thread.sleep(50);
      }
      return true;
   }
}
