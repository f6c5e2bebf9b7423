/**
 * One voice of /audio: which sound, its channel, priority and where its data lies.
 */
final class Voice {
   final int cl, cm, cn, co, cp, cq;
   final boolean U, V;

   Voice(int id, int type, int channel, int priority, boolean loop, boolean option, int source, int position) {
      cl = id;
      cm = type;
      cn = channel;
      co = priority;
      U = loop;
      V = option;
      cp = source;
      cq = position;
   }
}
