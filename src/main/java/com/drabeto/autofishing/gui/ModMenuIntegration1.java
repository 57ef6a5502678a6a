package com.drabeto.autofishing.gui;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuIntegration1 implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The factory passes Mod Menu's parent screen through, so closing returns there.
        return AutoFishingScreen::buildScreen;
    }
}
