// Stand-in for Fabric API's HudRenderCallback: fired by the host once per rendered frame.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_332;
import net.minecraft.class_9779;

public interface HudRenderCallback {
    Event<HudRenderCallback> EVENT = new Event<>(listeners -> (context, counter) ->
            listeners.forEach(listener -> listener.onHudRender(context, counter)));

    void onHudRender(class_332 context, class_9779 tickCounter);
}
