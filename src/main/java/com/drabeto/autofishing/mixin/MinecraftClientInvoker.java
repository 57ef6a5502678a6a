package com.drabeto.autofishing.mixin;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(class_310.class)
public interface MinecraftClientInvoker {

    // Invokes the client's item use (right click) action
    @Invoker("method_1583")
    void invokeDoItemUse();
}
