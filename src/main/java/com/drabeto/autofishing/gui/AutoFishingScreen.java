package com.drabeto.autofishing.gui;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionDescription;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import dev.isxander.yacl3.api.controller.IntegerSliderControllerBuilder;
import dev.isxander.yacl3.api.controller.TickBoxControllerBuilder;

import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Builds the settings screen. Every option reads and writes fields on the object
 * ConfigManager.getConfig() returns, so changes take effect on that object at once and
 * ConfigManager::save runs when the screen saves. The first binding argument is the default used
 * on reset. Each default matches the Config field initializer: true for all five protections, 80
 * and 180 ms for reaction, 120 and 250 ms for recast, and 10 for durability. Change both places
 * together.
 */
public class AutoFishingScreen {

    /**
     * parent is the screen shown when this one closes. The keybind passes null and Mod Menu passes
     * its own screen.
     */
    public static class_437 buildScreen(class_437 parent) {
        // Each pair of min and max sliders covers 0 to 500 in steps of 10, and the two are set
        // separately, so min may end up above max. AutoFishLogic then uses min alone. For example,
        // a reaction min of 300 and max of 200 always gives 300 ms, which is 6 ticks. A slider
        // value of 0 still waits 1 tick before reeling and 2 before recasting. Minimum durability
        // covers 1 to 50. It is compared with at-or-below in FishingHelper, so with 10 fishing
        // stops once 10 points remain.
        return YetAnotherConfigLib.createBuilder()
                .title(class_2561.method_43470("AutoFishing Vertex Settings"))
                .save(ConfigManager::save)
                .category(ConfigCategory.createBuilder()
                        .name(class_2561.method_43470("Settings"))
                        .tooltip(class_2561.method_43470("Configure AutoFishing Vertex"))
                        .group(OptionGroup.createBuilder()
                                .name(class_2561.method_43470("Protections"))
                                .option(Option.<Boolean>createBuilder()
                                        .name(class_2561.method_43470("Teleportation Protection"))
                                        .description(OptionDescription.of(class_2561.method_43470("Protects you if you are teleported while fishing.")))
                                        .binding(true, () -> ConfigManager.getConfig().teleportProtection, newVal -> ConfigManager.getConfig().teleportProtection = newVal)
                                        .controller(TickBoxControllerBuilder::create)
                                        .build())
                                .option(Option.<Boolean>createBuilder()
                                        .name(class_2561.method_43470("Hotbar Protection"))
                                        .description(OptionDescription.of(class_2561.method_43470("Stops auto-fishing if your hotbar slot changes.")))
                                        .binding(true, () -> ConfigManager.getConfig().hotbarProtection, newVal -> ConfigManager.getConfig().hotbarProtection = newVal)
                                        .controller(TickBoxControllerBuilder::create)
                                        .build())
                                .option(Option.<Boolean>createBuilder()
                                        .name(class_2561.method_43470("Rod Durability Protection"))
                                        .description(OptionDescription.of(class_2561.method_43470("Stops fishing if your rod durability gets too low.")))
                                        .binding(true, () -> ConfigManager.getConfig().durabilityProtection, newVal -> ConfigManager.getConfig().durabilityProtection = newVal)
                                        .controller(TickBoxControllerBuilder::create)
                                        .build())
                                .option(Option.<Boolean>createBuilder()
                                        .name(class_2561.method_43470("Stop on Inventory Open"))
                                        .description(OptionDescription.of(class_2561.method_43470("Pauses auto-fishing when you open an inventory.")))
                                        .binding(true, () -> ConfigManager.getConfig().stopOnInventory, newVal -> ConfigManager.getConfig().stopOnInventory = newVal)
                                        .controller(TickBoxControllerBuilder::create)
                                        .build())
                                .option(Option.<Boolean>createBuilder()
                                        .name(class_2561.method_43470("Stop on Game Pause"))
                                        .description(OptionDescription.of(class_2561.method_43470("Pauses auto-fishing when the game is paused (ESC).")))
                                        .binding(true, () -> ConfigManager.getConfig().stopOnPause, newVal -> ConfigManager.getConfig().stopOnPause = newVal)
                                        .controller(TickBoxControllerBuilder::create)
                                        .build())
                                .build())
                        .group(OptionGroup.createBuilder()
                                .name(class_2561.method_43470("Delays & Thresholds"))
                                .option(Option.<Integer>createBuilder()
                                        .name(class_2561.method_43470("Min Reaction (ms)"))
                                        .description(OptionDescription.of(class_2561.method_43470("Minimum delay before reeling in the fish.")))
                                        .binding(80, () -> ConfigManager.getConfig().reactionMin, newVal -> ConfigManager.getConfig().reactionMin = newVal)
                                        .controller(opt -> IntegerSliderControllerBuilder.create(opt).range(0, 500).step(10))
                                        .build())
                                .option(Option.<Integer>createBuilder()
                                        .name(class_2561.method_43470("Max Reaction (ms)"))
                                        .description(OptionDescription.of(class_2561.method_43470("Maximum delay before reeling in the fish.")))
                                        .binding(180, () -> ConfigManager.getConfig().reactionMax, newVal -> ConfigManager.getConfig().reactionMax = newVal)
                                        .controller(opt -> IntegerSliderControllerBuilder.create(opt).range(0, 500).step(10))
                                        .build())
                                .option(Option.<Integer>createBuilder()
                                        .name(class_2561.method_43470("Min Recast (ms)"))
                                        .description(OptionDescription.of(class_2561.method_43470("Minimum delay before casting the rod again.")))
                                        .binding(120, () -> ConfigManager.getConfig().recastMin, newVal -> ConfigManager.getConfig().recastMin = newVal)
                                        .controller(opt -> IntegerSliderControllerBuilder.create(opt).range(0, 500).step(10))
                                        .build())
                                .option(Option.<Integer>createBuilder()
                                        .name(class_2561.method_43470("Max Recast (ms)"))
                                        .description(OptionDescription.of(class_2561.method_43470("Maximum delay before casting the rod again.")))
                                        .binding(250, () -> ConfigManager.getConfig().recastMax, newVal -> ConfigManager.getConfig().recastMax = newVal)
                                        .controller(opt -> IntegerSliderControllerBuilder.create(opt).range(0, 500).step(10))
                                        .build())
                                .option(Option.<Integer>createBuilder()
                                        .name(class_2561.method_43470("Minimum Durability"))
                                        .description(OptionDescription.of(class_2561.method_43470("Stop auto-fishing if rod durability drops below this value.")))
                                        .binding(10, () -> ConfigManager.getConfig().minimumDurability, newVal -> ConfigManager.getConfig().minimumDurability = newVal)
                                        .controller(opt -> IntegerSliderControllerBuilder.create(opt).range(1, 50).step(1))
                                        .build())
                                .build())
                        .build())
                .build()
                .generateScreen(parent);
    }
}
