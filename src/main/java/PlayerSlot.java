import java.io.ByteArrayInputStream;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

/**
 * The slot that plays: a Player of javax.microedition.media on the voice's data in
 * AppTHQblob.a_8. A voice whose Player cannot be made or started plays as silence; the slot
 * keeps its state all the same. Runs on the frame thread; the listener only sets flags.
 */
final class PlayerSlot extends SoundSlot implements PlayerListener {
   private static final int IDLE = 0, PLAYING = 1, FADING_OUT = 2;
   private Player player;
   // The voice's Player could not be made: not tried again until another voice is held.
   private boolean failed;
   private int state;
   // Held by a pause or by its channel turned off.
   private boolean held;
   // A one-shot sound played to its end.
   private volatile boolean ended;
   // The device took the sound away (a call on a phone).
   private volatile boolean lost;
   // Fade: volume from, volume to, start time and length in ms (0: none).
   private int from, to;
   private long fadeStart;
   private int fadeMs;
   // The level last given to the Player, 0 to 100, or -1 to give it again.
   private int level = -1;

   void a(Voice voice) {
      if (voice != a) {
         e();
         a = voice;
         failed = false;
      }
   }

   boolean a_2(int fadeMs, int volume) {
      if (!(AppTHQblob.a_8[a.cl] instanceof byte[])) {
         return false;
      }
      halt(true);
      if (player == null || player.getState() == Player.CLOSED) {
         open();
      }
      try {
         player.setLoopCount(a.U ? -1 : 1);
      } catch (Throwable t) {
      }
      state = PLAYING;
      ended = player == null && !a.U;
      f = 0;
      fade(fadeMs, volume);
      held = !on();
      if (!held) {
         go();
      }
      return true;
   }

   void a(int fadeMs, int volume) {
      if (ended) {
         a_2(fadeMs, volume);
      } else {
         state = PLAYING;
         fade(fadeMs, volume);
      }
   }

   void a_4(int fadeMs) {
      if (fadeMs <= 0 || held || ended) {
         halt(true);
         state = IDLE;
         f = 0;
      } else {
         state = FADING_OUT;
         fade(fadeMs, 0);
      }
   }

   void a(boolean pause) {
      held = true;
      halt(false);
   }

   void a() {
      if (held && state != IDLE && on()) {
         held = false;
         lost = false;
         level = -1;
         go();
      }
   }

   boolean a_3(boolean busy) {
      return state != IDLE && a != null && (busy || !held && !ended);
   }

   int a_5() {
      return state == PLAYING && !ended ? a.co : Integer.MIN_VALUE;
   }

   long a_7() {
      if (lost) {
         return -1L;
      }
      try {
         return Math.max(0L, player.getMediaTime());
      } catch (Throwable t) {
         return 0L;
      }
   }

   Object a_9() {
      return player;
   }

   void c() {
      if (fadeMs > 0) {
         long t = Clock.b() - fadeStart;
         if (t >= fadeMs) {
            fadeMs = 0;
            f = to;
         } else {
            f = from + (int) ((to - from) * t / fadeMs);
         }
      }
      if (state == FADING_OUT && fadeMs == 0) {
         a_4(0);
         return;
      }
      int v = f * AppTHQblob.a_4(a.cn) / 4;
      if (v != level || AppTHQblob.d_2(a.cn)) {
         level = v;
         try {
            ((VolumeControl) player.getControl("VolumeControl")).setLevel(v);
         } catch (Throwable t) {
         }
      }
   }

   void e() {
      halt(true);
      if (player != null) {
         try {
            player.close();
         } catch (Throwable t) {
         }
         player = null;
      }
      lost = false;
      state = IDLE;
      f = 0;
   }

   public void playerUpdate(Player p, String event, Object data) {
      if (p != player) {
         return;
      }
      if (PlayerListener.END_OF_MEDIA.equals(event) && !a.U) {
         ended = true;
      } else if (PlayerListener.DEVICE_UNAVAILABLE.equals(event)) {
         lost = true;
      } else if (PlayerListener.DEVICE_AVAILABLE.equals(event)) {
         lost = false;
      }
   }

   // The channel of the voice is on and its volume above 0.
   private boolean on() {
      int ch = a.cn;
      return (ch == 0 ? AppTHQblob.d() : ch == 1 ? AppTHQblob.b() : AppTHQblob.c()) && AppTHQblob.a_4(ch) != 0;
   }

   private void fade(int ms, int volume) {
      from = f;
      to = volume;
      fadeStart = Clock.b();
      fadeMs = ms;
      if (ms <= 0) {
         f = volume;
      }
      level = -1;
   }

   // Makes the Player; none (silence) when the data's type has no player or no audio line.
   private void open() {
      player = null;
      if (!failed) {
         try {
            Player p = Manager.createPlayer(new ByteArrayInputStream((byte[]) AppTHQblob.a_8[a.cl]),
                  a.cm == 1 ? "audio/x-wav" : "audio/midi");
            if (p != null && p.getState() != Player.CLOSED) {
               p.addPlayerListener(this);
               p.realize();
               p.prefetch();
               player = p;
            }
         } catch (Throwable t) {
         }
         failed = player == null;
      }
   }

   private void go() {
      if (!ended) {
         try {
            player.start();
         } catch (Throwable t) {
         }
      }
   }

   // Stops the Player, back at its start when rewind.
   private void halt(boolean rewind) {
      try {
         player.stop();
         if (rewind) {
            player.setMediaTime(0L);
         }
      } catch (Throwable t) {
      }
   }
}
