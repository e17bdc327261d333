/*
 * Serves as the common mod entry point, holding the shared mod id and logger and logging one
 * message on initialization.
 */
package com.example.targethud;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TargetHud implements ModInitializer {
    public static final String MOD_ID = "targethud";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        LOGGER.info("TargetHud initialized.");
    }
}
