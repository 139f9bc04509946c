// Stand-in for Forge's NetworkEvent: one process, so queued work runs at once.
package net.minecraftforge.network;

public final class NetworkEvent {
    public static final class Context {
        public void enqueueWork(Runnable work) { work.run(); }
        public void setPacketHandled(boolean handled) {}
    }
}
