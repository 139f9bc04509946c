// Stand-in for Forge's SimpleChannel: messages go through a buffer to the client.
package net.minecraftforge.network.simple;

import io.netty.buffer.Unpooled;
import java.util.*;
import java.util.function.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.*;

public record SimpleChannel(ResourceLocation name, Map<Class<?>, BiConsumer<Object, FriendlyByteBuf>> encoders, Map<Integer, Consumer<FriendlyByteBuf>> receivers) {
    public SimpleChannel(ResourceLocation name) { this(name, new HashMap<>(), new HashMap<>()); }

    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        encoders.put(type, (message, buf) -> encoder.accept(type.cast(message), buf.m_130130_(id)));
        receivers.put(id, buf -> {
            System.out.println("[network] Client received " + type.getSimpleName());
            handler.accept(decoder.apply(buf), NetworkEvent.Context::new);
        });
        System.out.println("[log] Channel " + name + " message " + id + ": " + type.getSimpleName());
    }

    public void send(PacketDistributor.PacketTarget target, Object message) {
        for (ServerPlayer player : target.players()) {
            FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer());
            encoders.get(message.getClass()).accept(message, buf);
            // Decodes and handles within this call; Forge sends over the connection and handles on
            // the receiving side.
            receivers.get(buf.m_130242_()).accept(buf);
        }
    }
}
