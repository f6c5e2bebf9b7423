/**
 * A sound slot: holds one voice of /audio and plays it.
 */
abstract class a {
   b a;
   int f;

   abstract void a(b voice);

   abstract boolean a_2(int fadeMs, int volume);

   abstract void a(int fadeMs, int volume);

   abstract void a_4(int fadeMs);

   abstract void a(boolean pause);

   abstract void a();

   abstract boolean a_3(boolean busy);

   abstract int a_5();

   b a_6() {
      return a;
   }

   abstract long a_7();

   abstract Object a_9();

   abstract void c();

   abstract void e();
}
