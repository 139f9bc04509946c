// Stand-in for Minecraft's CommandSourceStack: a player, or the console (null).
package net.minecraft.commands;

import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

public record CommandSourceStack(Object m_81373_, int permissionLevel, String name) {
    public boolean m_6761_(int level) { return permissionLevel >= level; }
    public void m_81352_(Component message) { tell(message); }

    public void m_288197_(Supplier<Component> message, boolean broadcast) {
        tell(message.get());
        if (broadcast) System.out.println("[server log] [" + name + ": " + message.get().text() + "]");
    }

    private void tell(Component message) { System.out.println((m_81373_ == null ? "[console] " : "[chat] ") + message.text()); }
}
