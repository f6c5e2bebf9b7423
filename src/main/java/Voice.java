/**
 * One voice of /audio: which sound, its channel, priority and where its data lies.
 */
final class Voice {
   final int id, type, channel, priority, source, position;
   final boolean loop, option;

   Voice(int id, int type, int channel, int priority, boolean loop, boolean option, int source, int position) {
      this.id = id;
      this.type = type;
      this.channel = channel;
      this.priority = priority;
      this.loop = loop;
      this.option = option;
      this.source = source;
      this.position = position;
   }
}
