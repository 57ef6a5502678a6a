package com.drabeto.autofishing;

import com.drabeto.autofishing.event.ClientTickHandler;
import com.drabeto.autofishing.input.KeyBindings;

import net.fabricmc.api.ClientModInitializer;

public class AutoFishingVertexClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {

        // Key bindings are registered before the tick handler, whose listener reads the
        // KeyBindings fields.
        KeyBindings.register();

        ClientTickHandler.register();

        AutoFishingVertex.LOGGER.info(
                "Auto Fishing Vertex Client Initialized!"
        );
    }
}
