import java.io.ByteArrayInputStream;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;
import javax.microedition.media.control.VolumeControl;

/**
 * The slot that plays: a Player of javax.microedition.media on the voice's data in
 * AppTHQblob.voiceData. A voice whose Player cannot be made or started plays as silence; the slot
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

   void setVoice(Voice voice) {
      if (voice != this.voice) {
         free();
         this.voice = voice;
         failed = false;
      }
   }

   boolean play(int fadeMs, int volume) {
      if (!(AppTHQblob.voiceData[voice.id] instanceof byte[])) {
         return false;
      }
      halt(true);
      if (player == null || player.getState() == Player.CLOSED) {
         open();
      }
      try {
         player.setLoopCount(voice.loop ? -1 : 1);
      } catch (Throwable t) {
      }
      state = PLAYING;
      ended = player == null && !voice.loop;
      this.volume = 0;
      fade(fadeMs, volume);
      held = !on();
      if (!held) {
         go();
      }
      return true;
   }

   void playOn(int fadeMs, int volume) {
      if (ended) {
         play(fadeMs, volume);
      } else {
         state = PLAYING;
         fade(fadeMs, volume);
      }
   }

   void stop(int fadeMs) {
      if (fadeMs <= 0 || held || ended) {
         halt(true);
         state = IDLE;
         volume = 0;
      } else {
         state = FADING_OUT;
         fade(fadeMs, 0);
      }
   }

   void hold(boolean pause) {
      held = true;
      halt(false);
   }

   void resume() {
      if (held && state != IDLE && on()) {
         held = false;
         lost = false;
         level = -1;
         go();
      }
   }

   boolean isBusy(boolean busy) {
      return state != IDLE && voice != null && (busy || !held && !ended);
   }

   int priority() {
      return state == PLAYING && !ended ? voice.priority : Integer.MIN_VALUE;
   }

   long mediaTime() {
      if (lost) {
         return -1L;
      }
      try {
         return Math.max(0L, player.getMediaTime());
      } catch (Throwable t) {
         return 0L;
      }
   }

   Object getPlayer() {
      return player;
   }

   void update() {
      if (fadeMs > 0) {
         long t = Clock.wallTime() - fadeStart;
         if (t >= fadeMs) {
            fadeMs = 0;
            volume = to;
         } else {
            volume = from + (int) ((to - from) * t / fadeMs);
         }
      }
      if (state == FADING_OUT && fadeMs == 0) {
         stop(0);
         return;
      }
      int v = volume * AppTHQblob.channelVolume(voice.channel) / 4;
      if (v != level || AppTHQblob.volumeChanged(voice.channel)) {
         level = v;
         try {
            ((VolumeControl) player.getControl("VolumeControl")).setLevel(v);
         } catch (Throwable t) {
         }
      }
   }

   void free() {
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
      volume = 0;
   }

   public void playerUpdate(Player p, String event, Object data) {
      if (p != player) {
         return;
      }
      if (PlayerListener.END_OF_MEDIA.equals(event) && !voice.loop) {
         ended = true;
      } else if (PlayerListener.DEVICE_UNAVAILABLE.equals(event)) {
         lost = true;
      } else if (PlayerListener.DEVICE_AVAILABLE.equals(event)) {
         lost = false;
      }
   }

   // The channel of the voice is on and its volume above 0.
   private boolean on() {
      int ch = voice.channel;
      return (ch == 0 ? AppTHQblob.channel0Enabled() : ch == 1 ? AppTHQblob.channel1Enabled() : AppTHQblob.channel2Enabled()) && AppTHQblob.channelVolume(ch) != 0;
   }

   private void fade(int ms, int volume) {
      from = this.volume;
      to = volume;
      fadeStart = Clock.wallTime();
      fadeMs = ms;
      if (ms <= 0) {
         this.volume = volume;
      }
      level = -1;
   }

   // Makes the Player; none (silence) when the data's type has no player or no audio line.
   private void open() {
      player = null;
      if (!failed) {
         try {
            Player p = Manager.createPlayer(new ByteArrayInputStream((byte[]) AppTHQblob.voiceData[voice.id]),
                  voice.type == 1 ? "audio/x-wav" : "audio/midi");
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
