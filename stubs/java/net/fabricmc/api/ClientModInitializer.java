// Stand-in for Fabric, written for this mod's calls; not Fabric's code. ClientModInitializer.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
