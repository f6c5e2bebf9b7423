import java.util.Random;

/**
 * A pausable millisecond clock. A clock with a parent counts the parent's readings, so it stands
 * still whenever the parent does; the root clock counts wall time.
 */
final class Clock {
   private static final Random random = new Random();
   private final Clock parent;
   private boolean running;
   private long base;
   private volatile int now;

   Clock(Clock parent) {
      this.parent = parent;
   }

   // Wall time in ms.
   static long wallTime() {
      return System.currentTimeMillis();
   }

   static int randomInt() {
      return random.nextInt();
   }

   private long source() {
      return parent == null ? wallTime() : parent.time();
   }

   // Starts, or goes on from the reading it was paused at.
   void start() {
      if (!running) {
         base = source() - now;
         running = true;
      }
   }

   // Pause: the reading stays where it is.
   void pause() {
      if (running) {
         update();
         running = false;
      }
   }

   void stop() {
      running = false;
      now = 0;
   }

   // Takes a reading, which time() returns until the next one.
   void update() {
      if (running) {
         now = (int) (source() - base);
      }
   }

   int time() {
      return now;
   }
}
