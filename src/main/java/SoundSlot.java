/**
 * A sound slot: holds one voice of /audio and plays it. A slot is busy from the start of a sound
 * until the game stops it, even when a one-shot sound has played to its end.
 */
abstract class SoundSlot {
   // The voice held, or null.
   Voice a;
   // Current volume in percent, 0 to 100.
   int f;

   // Holds this voice from now on, releasing the one held before.
   abstract void a(Voice voice);

   // Plays the voice from its start, rising to the volume over fadeMs. False: no data yet.
   abstract boolean a_2(int fadeMs, int volume);

   // Asked again while busy: goes to the volume over fadeMs, or plays again when ended.
   abstract void a(int fadeMs, int volume);

   // Stops, fading out over fadeMs (0: at once); the slot is idle after it.
   abstract void a_4(int fadeMs);

   // Holds the sound: true when the game pauses, false when its channel is turned off.
   abstract void a(boolean pause);

   // Goes on with a held sound when its channel is on.
   abstract void a();

   // true: busy; false: busy and sounding now.
   abstract boolean a_3(boolean busy);

   // Priority of what plays, compared with b.co.
   abstract int a_5();

   Voice a_6() {
      return a;
   }

   // Media time, or -1 when the device took the sound away.
   abstract long a_7();

   abstract Object a_9();

   // Once a frame while busy: fades and volume.
   abstract void c();

   // Frees the player: the voice's data is being dropped.
   abstract void e();
}
