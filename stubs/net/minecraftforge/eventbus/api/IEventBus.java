// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Method;
import java.util.*;
import java.util.function.Consumer;

public interface IEventBus {
    List<Consumer<Object>> listeners();

    static IEventBus create() {
        List<Consumer<Object>> listeners = new ArrayList<>();
        return () -> listeners;
    }

    default void post(Object event) { listeners().forEach(listener -> listener.accept(event)); }

    default void register(Object target) {
        for (Method method : ((Class<?>) target).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) listeners().add(event -> {
                if (!method.getParameterTypes()[0].isInstance(event)) return;
                try {
                    method.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e.getCause());
                }
            });
        }
    }
}
