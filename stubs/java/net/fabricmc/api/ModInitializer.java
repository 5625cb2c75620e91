// Stand-in for Fabric, written for this mod's calls; not Fabric's code. ModInitializer.
package net.fabricmc.api;

public interface ModInitializer {
    void onInitialize();
}
