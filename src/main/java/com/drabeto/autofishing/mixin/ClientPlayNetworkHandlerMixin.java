/*
 * Mixin into the client network handler that tells TeleportManager about each server-forced
 * position change.
 */
package com.drabeto.autofishing.mixin;

import com.drabeto.autofishing.fishing.TeleportManager;

import net.minecraft.class_2708;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_634.class)
public class ClientPlayNetworkHandlerMixin {

    /**
     * Because it injects at HEAD, the hook runs before the original method handles the packet, and
     * it does not cancel that method.
     */
    @Inject(method = "method_11157", at = @At("HEAD"))
    private void vertex$onTeleport(class_2708 packet, CallbackInfo ci) {
        // Called when the server forces the player to a new location
        TeleportManager.onTeleport();
    }
}
