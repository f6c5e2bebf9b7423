/**
 * The player (type 0) and the units (types 9 to 12). Not filled yet.
 */
class h extends i {
   static int cN = -1;
   boolean aa_2;

   h(byte type, int owner) {
      super(type, owner);
      AppTHQblob.a(this);
   }

   void h(int x, int y, int state) {
      k(x, y);
   }

   void ao() {
   }

   void ap() {
   }

   void aq() {
   }

   void am() {
   }

   void al() {
   }

   void an() {
   }

   static void C(int slot) {
   }

   static void j(int slot, int a, int b) {
   }

   static void D(int slot) {
   }

   static void E(int slot) {
   }

   static void F(int slot) {
   }

   static void G(int colour) {
   }

   static void i(int channel, int amplitude, int steps) {
   }

   static boolean v() {
      return false;
   }

   static void a(int seed, int x, int y, int life, int colour, int count, int size, int radius, boolean flag) {
   }
}
