package net.fabricmc.api;

/** Stand-in for Fabric's environment marker. */
public @interface Environment {
    EnvType value();
}
