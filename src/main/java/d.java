/**
 * The slot that plays. Not filled yet: it stays silent and idle.
 */
final class d extends a {
   void a(b voice) {
      a = voice;
   }

   boolean a_2(int fadeMs, int volume) {
      return false;
   }

   void a(int fadeMs, int volume) {
   }

   void a_4(int fadeMs) {
   }

   void a(boolean pause) {
   }

   void a() {
   }

   boolean a_3(boolean busy) {
      return false;
   }

   int a_5() {
      return 0;
   }

   long a_7() {
      return 0L;
   }

   Object a_9() {
      return null;
   }

   void c() {
   }

   void e() {
   }
}
