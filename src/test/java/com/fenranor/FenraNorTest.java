package com.fenranor;

import static org.junit.jupiter.api.Assertions.*;

import io.netty.buffer.Unpooled;
import java.io.*;
import java.nio.file.*;
import net.minecraft.network.FriendlyByteBuf;
import org.junit.jupiter.api.*;
import standin.Game;

class FenraNorTest {
    static Path dir;
    static String loaded;

    @BeforeAll
    static void load() throws Exception {
        dir = Files.createTempDirectory("fenranor");
        loaded = play("load");
    }

    /**
     * Swaps System.out for an auto-flushing buffer while the lines run, then restores it; a line
     * reading load calls Game.load on dir instead of Game.run.
     */
    static String play(String lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buf, true));
        for (String line : lines.split("\n")) if (line.equals("load")) Game.load(dir); else Game.run(line);
        System.setOut(out);
        return buf.toString();
    }

    /**
     * part is a regex; the -1 limit keeps trailing empty pieces, so "a x b x" split on "x" gives
     * three pieces and a count of two.
     */
    static int count(String text, String part) { return text.split(part, -1).length - 1; }
    static int lit(String lines) throws Exception { return count(play(lines + "\nhud"), "texture "); }
    static String read(String file) throws IOException { return Files.readString(dir.resolve(file)); }
    /**
     * True when the TOML ends with the given value and a blank line, so it checks whichever key
     * the file writes last.
     */
    static boolean visible(boolean value) throws IOException { return read("config/fenranor-client.toml").endsWith(" = " + value + "\n\n"); }

    @Test
    void loading() throws Exception {
        assertTrue(loaded.matches("(?s).*0: StageSyncPacket.*1: HudVisibilityPacket.*") && count(loaded, "listens on the FORGE") == 3);
        assertTrue(read("config/fenranor-client.toml").matches("(?s)\\s*\\[display]\\s*#Show the Verity Stages HUD.*hud_visible = true\\s*"));
    }

    @Test
    void faceOrb() {
        assertTrue(loaded.contains("Item fenranor:face_orb stacks to 16") && getClass().getResource("/assets/fenranor/models/item/face_orb.json") != null);
    }

    @Test
    void hud() throws Exception {
        String hud = play("join hud\ntime set 24000\ntick\nhud");
        assertTrue(hud.matches("(?s).*#AA101010\n.*\"VERITY STAGES\".*face_1.png 147,22 20x20\n.*face_2.png 174,22 20x20\n.*\"6\" 289,28.*"));
        assertEquals(2, count(hud, "texture "));
        // A bare HUD: line means nothing was drawn: once after leave and once with F1 hiding the
        // GUI; the last f1 shows the GUI again for later tests.
        assertEquals(2, count(play("leave\nhud\njoin f1\nf1\nhud\nf1"), "HUD:\n[^ ]"));
    }

    @Test
    void settingsScreen() throws Exception {
        assertTrue(play("config").matches("(?s)Screen Verity Stages Settings.*Stage progression always continues.*\"Disable\".*\"Done\".*"));
        assertTrue(play("click Disable").contains("\"Enable\"") && visible(false));
        assertTrue(play("click Enable\nclick Done").endsWith("Screen Mods:\n") && visible(true));
    }

    @Test
    void command() throws Exception {
        String out = play("join cmd\n/fenranor disable\nhud");
        assertTrue(out.matches("(?s).*Packet\n\\[chat] (Verity Stages HUD: HIDDEN \\(stage progression continues\\))\n\\[server log] \\[Player: \\1].*HUD:\n") && visible(false));
        assertTrue(play("/fenranor enable").contains("VISIBLE") && visible(true));
        out = play("console fenranor enable\nop 1\n/fenranor enable\nop 4\n/fenranor");
        // The console is refused with result 0; op level 1 and a bare /fenranor each fail to
        // parse, and op 4 restores the default for later tests.
        assertTrue(out.startsWith("[console] This command must be used by a player.\nResult 0") && count(out, "Unknown or incomplete") == 2);
    }

    @Test
    void dailyProgression() throws Exception {
        assertEquals(2, count(play("join days\ntime set 23999\ntick"), "StageSyncPacket"));
        assertEquals(3, lit("time set 96000\ntick\ntick"));
        assertEquals(4, lit("time set 0\ntick\ntime set 24000\ntick"));
        assertEquals(6, lit("time add 24000\ntick\n".repeat(2)));
        assertFalse(play("time add 24000\ntick\nleave").contains("StageSyncPacket"));
        assertFalse(Files.exists(dir.resolve("saves/days/DIM-1")));
    }

    @Test
    void stageResent() throws Exception {
        // Four syncs: join, the new day, the dimension change and the respawn.
        assertEquals(4, count(play("join resend\ntime set 24000\ntick\ndimension the_nether\nrespawn"), "StageSyncPacket"));
        assertEquals(2, lit(""));
    }

    @Test
    void worldData() throws Exception {
        play("join saved\ntime set 24000\ntick\nleave");
        assertTrue(read("saves/saved/data/fenranor_progress.dat").contains("LastSeenDay=1") && lit("join other\njoin saved") == 2);
        Files.writeString(Files.createDirectories(dir.resolve("saves/zero/data")).resolve("fenranor_progress.dat"), "Stage=0");
        assertEquals(2, lit("join zero\ntime set 24000\ntick"));
    }

    @Test
    void stageSyncPacketClamps() {
        // Each round decodes from the front and appends at the back: 0 is read and written as 1,
        // then 9 as 6, leaving 1 and 6 to read.
        FriendlyByteBuf buf = new FriendlyByteBuf(Unpooled.buffer()).m_130130_(0).m_130130_(9);
        StageSyncPacket.encode(StageSyncPacket.decode(buf), buf);
        StageSyncPacket.encode(StageSyncPacket.decode(buf), buf);
        assertEquals(1, buf.m_130242_());
        assertEquals(6, buf.m_130242_());
    }
}
