/**
 * A sound slot: holds one voice of /audio and plays it. A slot is busy from the start of a sound
 * until the game stops it, even when a one-shot sound has played to its end.
 */
abstract class SoundSlot {
   // The voice held, or null.
   Voice voice;
   // Current volume in percent, 0 to 100.
   int volume;

   // Holds this voice from now on, releasing the one held before.
   abstract void setVoice(Voice voice);

   // Plays the voice from its start, rising to the volume over fadeMs. False: no data yet.
   abstract boolean play(int fadeMs, int volume);

   // Asked again while busy: goes to the volume over fadeMs, or plays again when ended.
   abstract void playOn(int fadeMs, int volume);

   // Stops, fading out over fadeMs (0: at once); the slot is idle after it.
   abstract void stop(int fadeMs);

   // Holds the sound: true when the game pauses, false when its channel is turned off.
   abstract void hold(boolean pause);

   // Goes on with a held sound when its channel is on.
   abstract void resume();

   // true: busy; false: busy and sounding now.
   abstract boolean isBusy(boolean busy);

   // Priority of what plays, compared with Voice.priority.
   abstract int priority();

   Voice getVoice() {
      return voice;
   }

   // Media time, or -1 when the device took the sound away.
   abstract long mediaTime();

   abstract Object getPlayer();

   // Once a frame while busy: fades and volume.
   abstract void update();

   // Frees the player: the voice's data is being dropped.
   abstract void free();
}
