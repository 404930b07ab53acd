// Stand-in for Forge 47's NetworkEvent.Context: in the single-player stand-in, queued work runs at once on the receiving side.
package net.minecraftforge.network;

public class NetworkEvent {
    public static class Context {
        /**
         * The work runs at once and nothing is returned; Forge queues it for the main thread and
         * returns a future.
         */
        public void enqueueWork(Runnable work) { work.run(); }
        public void setPacketHandled(boolean handled) {}
    }
}
