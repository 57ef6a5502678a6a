package com.drabeto.autofishing.event;

import com.drabeto.autofishing.fishing.AutoFishLogic;
import com.drabeto.autofishing.gui.AutoFishingScreen;
import com.drabeto.autofishing.gui.NotificationRenderer;
import com.drabeto.autofishing.input.KeyBindings;
import com.drabeto.autofishing.module.AutoFishingModule;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class ClientTickHandler {

    public static void register() {

        // Keys are handled before the enabled check, so toggling and opening settings still work
        // while auto-fishing is off.
        ClientTickEvents.END_CLIENT_TICK.register(client -> {

            // Toggle keybind
            while (KeyBindings.TOGGLE_AUTO_FISHING.method_1436()) {
                // Each true result from method_1436 toggles once, so an even count in one tick
                // leaves the state unchanged.
                AutoFishingModule.toggle();
            }

            while (KeyBindings.OPEN_GUI.method_1436()) {
                // The settings screen opens only when field_1755 is null; presses made while
                // another screen is shown are dropped.
                if (client.field_1755 == null) {
                    client.method_1507(AutoFishingScreen.buildScreen(null));
                }
            }

            if (!AutoFishingModule.isEnabled()) {
                return;
            }

            AutoFishLogic.tick(client);
        });

        // Register the notification overlay
        NotificationRenderer.register();
    }
}
