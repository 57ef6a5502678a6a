// Stand-in for Minecraft's MinecraftClient (intermediary class_310): the one client of the run,
// with the player, world, screen and text renderer the mod reads, and the host's part of a game.
package net.minecraft;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.fabricmc.loader.api.FabricLoader;

public class class_310 {
    private static final class_310 INSTANCE = new class_310();

    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public class_327 field_1772 = new class_327();
    private final class_1144 soundManager = new class_1144();
    private final class_1041 window = new class_1041();

    public static class_310 method_1551() {
        return INSTANCE;
    }

    public void method_1507(class_437 screen) {
        // Only stores the screen; Minecraft's setScreen also closes the old screen and initialises
        // the new one.
        field_1755 = screen;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public class_1041 method_22683() {
        return window;
    }

    // doItemUse: the rod in hand casts a bobber, or reels in the one out (1 damage if it had a fish).
    private void method_1583() {
        class_1799 rod = field_1724.method_6047().method_7909() instanceof class_1787
                ? field_1724.method_6047() : field_1724.method_6079();
        if (!(rod.method_7909() instanceof class_1787)) return;
        if (field_1724.field_7513 == null) {
            field_1724.field_7513 = new class_1536();
            return;
        }
        // Only a caught fish costs damage here; Minecraft also damages the rod when the bobber is
        // in the ground or has hooked an entity.
        if (field_1724.field_7513.caughtFish()) rod.setDamage(rod.method_7919() + 1);
        field_1724.field_7513 = null;
    }

    // Host side: the game's start, the loader's "main" entrypoints, then the "client" ones.
    public static class_310 start() {
        FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        return INSTANCE;
    }

    // Host side: the player's use key (right click).
    public void useKey() {
        method_1583();
    }

    // Host side: the end of a client tick.
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    // Host side: one rendered frame of the HUD.
    public class_332 render() {
        class_332 context = new class_332(window);
        HudRenderCallback.EVENT.invoker().onHudRender(context, new class_9779());
        return context;
    }
}
