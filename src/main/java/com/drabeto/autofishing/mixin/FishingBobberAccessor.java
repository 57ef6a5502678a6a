/*
 * Mixin accessor that exposes a private boolean field of the bobber class through a generated
 * getter.
 */
package com.drabeto.autofishing.mixin;

import net.minecraft.class_1536;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1536.class)
public interface FishingBobberAccessor {

    @Accessor("field_23232")
    boolean getCaughtFish();
}
