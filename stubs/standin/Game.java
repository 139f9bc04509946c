// Stand-in game: loads the mod as Forge does, then plays a world from typed lines.
package standin;

import com.mojang.brigadier.CommandDispatcher;
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.ConfigScreenHandler.ConfigScreenFactory;
import net.minecraftforge.client.event.RenderGuiEvent;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public final class Game {
    public static MinecraftServer server;
    private static final IEventBus FORGE_BUS = IEventBus.create();
    private static final Minecraft MC = Minecraft.m_91087_();
    private static final ModLoadingContext MODS = ModLoadingContext.get();
    private static CommandDispatcher<CommandSourceStack> dispatcher;
    private static Path gameDir, world;
    private static ServerPlayer player;
    private static int opLevel = 4;

    public static void main(String[] args) throws Exception {
        load(Path.of(args.length > 0 ? args[0] : "run"));
        Scanner in = new Scanner(System.in);
        for (String line; in.hasNextLine() && !(line = in.nextLine()).trim().equals("quit"); ) run(line);
        run("leave");
    }

    public static void load(Path folder) throws Exception {
        gameDir = folder;
        MODS.configDir = Files.createDirectories(folder.resolve("config"));
        IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
        Path root = Path.of(Game.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
        List<Path> classes;
        try (var walk = Files.walk(root)) { classes = walk.filter(file -> file.toString().endsWith(".class")).toList(); }
        for (Path file : classes) {
            Class<?> type = Class.forName(root.relativize(file).toString().replace(".class", "").replace('/', '.'), false, Game.class.getClassLoader());
            if (type.isAnnotationPresent(Mod.class)) {
                MODS.modId = type.getAnnotation(Mod.class).value();
                type.getConstructor().newInstance();
            }
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber == null || !Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) continue;
            (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : FORGE_BUS).register(type);
            System.out.println("[log] " + type.getSimpleName() + " listens on the " + subscriber.bus() + " bus");
        }
        // Posts the item map itself on the mod bus to fill registries; Forge posts a RegisterEvent
        // instead.
        modBus.post(ForgeRegistries.ITEMS);
        ForgeRegistries.ITEMS.forEach((id, item) -> System.out.println("[log] Item " + id + " stacks to " + item.maxStackSize));
    }

    public static void run(String line) {
        String[] words = line.trim().split(" +");
        String rest = line.trim().substring(words[0].length()).trim();
        GuiGraphics graphics = new GuiGraphics();
        try {
            switch (words[0]) {
                case "join" -> join(rest);
                case "leave" -> leave();
                case "console" -> command(null, 4, rest);
                case "op" -> opLevel = Integer.parseInt(rest);
                case "tick" -> {
                    for (int i = rest.isEmpty() ? 1 : Integer.parseInt(rest); i > 0; i--) tick();
                }
                case "time" -> server.dayTime = (words[1].equals("add") ? server.dayTime : 0) + Long.parseLong(words[2]);
                case "respawn" -> FORGE_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
                case "dimension" -> {
                    player.level = server.levels.get(rest);
                    FORGE_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player));
                }
                case "hud" -> {
                    System.out.println("HUD:");
                    FORGE_BUS.post(new RenderGuiEvent.Post(graphics));
                }
                case "f1" -> System.out.println("GUI hidden: " + (MC.f_91066_.f_92062_ ^= true));
                case "config" -> {
                    Screen modList = new Screen(Component.m_237113_("Mods")) {};
                    MC.m_91152_(modList);
                    MC.m_91152_(((ConfigScreenFactory) MODS.extensionPoints.get(ConfigScreenFactory.class).get()).screenFunction().apply(MC, modList));
                }
                case "click" -> MC.f_91080_.buttons.stream().filter(button -> button.message.text().equals(rest)).findFirst().orElseThrow().press();
                default -> command(player, opLevel, line.trim().replaceFirst("^/", ""));
            }
            if (words[0].matches("config|click")) {
                System.out.println("Screen " + MC.f_91080_.f_96539_.text() + ":");
                MC.f_91080_.m_88315_(graphics, 0, 0, 0);
            }
        } catch (Exception e) {
            // Any exception, such as an unknown command, only prints a line here; Minecraft
            // reports command errors to the command's source.
            System.out.println("Error: " + e.getMessage());
        }
    }

    private static void join(String name) throws Exception {
        leave();
        world = gameDir.resolve("saves").resolve(name);
        server = new MinecraftServer();
        if (Files.exists(world.resolve("level.dat"))) server.dayTime = Long.parseLong(Files.readString(world.resolve("level.dat")));
        server.levels.put("overworld", new ServerLevel(server, world.resolve("data")));
        server.levels.put("the_nether", new ServerLevel(server, world.resolve("DIM-1/data")));
        FORGE_BUS.post(new RegisterCommandsEvent(dispatcher = new CommandDispatcher<>()));
        server.players.add(player = new ServerPlayer(server.m_129783_()));
        MC.f_91073_ = new Level(true, () -> server.dayTime);
        MC.f_91074_ = player;
        System.out.println("Joined " + name);
        FORGE_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
    }

    private static void leave() throws IOException {
        if (server == null) return;
        for (ServerLevel level : server.levels.values()) level.m_8895_().save();
        // World time is saved as plain text in level.dat, unlike Minecraft's NBT level.dat.
        Files.writeString(Files.createDirectories(world).resolve("level.dat"), "" + server.dayTime);
        server = null;
        MC.f_91073_ = null;
        MC.f_91074_ = null;
        System.out.println("Saved and left");
    }

    private static void command(ServerPlayer source, int level, String input) {
        // Every player source is named Player here; Minecraft uses the player's own name.
        System.out.println("Result " + dispatcher.execute(input, new CommandSourceStack(source, level, source == null ? "Server" : "Player")));
    }

    private static void tick() {
        server.dayTime++;
        for (Level level : Stream.concat(server.levels.values().stream(), Stream.of(MC.f_91073_)).toList()) {
            for (TickEvent.Phase phase : TickEvent.Phase.values()) FORGE_BUS.post(new TickEvent.LevelTickEvent(phase, level));
        }
    }
}
