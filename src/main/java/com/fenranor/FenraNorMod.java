/*
 * Mod entry point. Its constructor registers the face_orb item, the client config spec and the
 * network channel, and on the client only, a factory for the settings screen. A nested handler
 * adds a /fenranor command with enable and disable children. Each child sends a
 * HudVisibilityPacket to the calling player's client, which applies the change and saves it to its
 * own config. Stage progression lives in VerityStageServerHandler, and these commands do not
 * change it.
 */
package com.fenranor;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod(FenraNorMod.MODID)
public class FenraNorMod {
    public static final String MODID = "fenranor";

    /**
     * FACE_ORB resolves only after ITEMS has been attached to the mod event bus, which the
     * constructor does first.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, MODID);
    public static final RegistryObject<Item> FACE_ORB = ITEMS.register("face_orb",
            () -> new Item(new Item.Properties().m_41487_(16)));

    public FenraNorMod() {
        ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, FenraNorConfig.CLIENT_SPEC);
        // Registers both packet types. This must run once at load so client and server assign the
        // same ids.
        VerityStageNetwork.init();
        // Runs only on the client distribution, so the screen class is never loaded on a dedicated
        // server.
        DistExecutor.unsafeRunWhenOn(Dist.CLIENT, () -> () -> ModLoadingContext.get().registerExtensionPoint(
                ConfigScreenHandler.ConfigScreenFactory.class,
                () -> new ConfigScreenHandler.ConfigScreenFactory(
                        (mc, parent) -> new FenraNorConfigScreen(parent)
                )
        ));
    }

    @Mod.EventBusSubscriber(modid = MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
    public static final class CommandsHandler {
        private CommandsHandler() {}

        @SubscribeEvent
        public static void registerCommands(RegisterCommandsEvent event) {
            CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
            // Builds /fenranor with enable and disable children; sources that fail m_6761_(2)
            // cannot run either one.
            dispatcher.register(
                    Commands.m_82127_(MODID)
                            .requires(source -> source.m_6761_(2))
                            .then(Commands.m_82127_("enable")
                                    .executes(ctx -> setHudVisible(ctx.getSource(), true)))
                            .then(Commands.m_82127_("disable")
                                    .executes(ctx -> setHudVisible(ctx.getSource(), false)))
            );
        }

        private static int setHudVisible(CommandSourceStack source, boolean visible) {
            // Only a ServerPlayer has a client to send to; any other source gets an error message
            // and result 0.
            if (!(source.m_81373_() instanceof ServerPlayer player)) {
                source.m_81352_(Component.m_237113_("This command must be used by a player."));
                return 0;
            }
            // Visibility is a client setting, so the server only forwards the request to that
            // player's client.
            VerityStageNetwork.sendHudVisibilityTo(player, visible);
            source.m_288197_(() -> Component.m_237113_("Verity Stages HUD: " + (visible ? "VISIBLE" : "HIDDEN") + " (stage progression continues)"), true);
            // Returns 1 to report success to the dispatcher.
            return 1;
        }
    }
}
