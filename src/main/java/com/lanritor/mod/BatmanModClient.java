/*
 * Client-side setup that registers renderers and model layers for the mod's entities, adds the
 * cape feature to player renderers, hooks Bat Signal drawing into world rendering, and registers
 * the HUD and the packet receivers. On each client tick it clears crime markers and signals after
 * a dimension change, advances CrimeLocationSync, and toggles the crime arrow when the V binding
 * is pressed.
 */
package com.lanritor.mod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.LivingEntityFeatureRendererRegistrationCallback;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1007;
import net.minecraft.class_1937;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_3675;
import net.minecraft.class_5321;
import net.minecraft.class_5601;
import net.minecraft.class_953;

public class BatmanModClient implements ClientModInitializer {
	/**
	 * Layer location that is paired below with PoliceModel data, as CRIMINAL_LAYER is with
	 * CriminalModel, so a renderer baking it gets that geometry.
	 */
	public static final class_5601 POLICE_LAYER = new class_5601(
		class_2960.method_60655("batman", "police"), "main");
	public static final class_5601 CRIMINAL_LAYER = new class_5601(
		class_2960.method_60655("batman", "criminal"), "main");
	private static class_304 toggleCrimeArrowKey;
	/**
	 * Null until the first tick with a loaded world, so that tick only records the dimension and
	 * clears nothing.
	 */
	private static class_5321<class_1937> lastDimension = null;

	@Override
	public void onInitializeClient() {
		EntityRendererRegistry.register(BatmanMod.BATMAN_ENTITY, BatmanRenderer::new);
		EntityRendererRegistry.register(BatmanMod.GRAPPLING_HOOK_ENTITY, GrapplingHookRenderer::new);
		EntityRendererRegistry.register(BatmanMod.POLICE_ENTITY, PoliceRenderer::new);
		EntityRendererRegistry.register(BatmanMod.CRIMINAL_ENTITY, CriminalRenderer::new);
		// The smoke grenade uses a stock renderer rather than a custom one.
		EntityRendererRegistry.register(BatmanMod.SMOKE_GRENADE_ENTITY, class_953::new);
		EntityModelLayerRegistry.registerModelLayer(POLICE_LAYER, PoliceModel::getTexturedModelData);
		EntityModelLayerRegistry.registerModelLayer(CRIMINAL_LAYER, CriminalModel::getTexturedModelData);
		LivingEntityFeatureRendererRegistrationCallback.EVENT.register((entityType, entityRenderer, registrationHelper, context) -> {
			// Only player renderers get the cape layer; renderers for other living entities are
			// left unchanged.
			if (entityRenderer instanceof class_1007 playerRenderer) {
				registrationHelper.register(new BatmanFeatureRenderer(playerRenderer));
			}
		});
		WorldRenderEvents.AFTER_TRANSLUCENT.register(BatSignalRenderer::render);
		WantedLevelHud.register();
		WantedLevelClientData.registerReceiver();
		CrimeLocationPacket.registerClientReceiver();
		
		toggleCrimeArrowKey = KeyBindingHelper.registerKeyBinding(
			new class_304(
				"key.batman.toggle_crime_arrow",
				class_3675.class_307.field_1668,
				86, // V key
				"category.batman"
			)
		);
		
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Dimension tracking is skipped while no player or world is loaded, but lastDimension
			// keeps its old value, so arriving in a different dimension still triggers a clear.
			if (client.field_1724 != null && client.field_1687 != null) {
				class_5321<class_1937> currentDimension = client.field_1687.method_27983();

				// Drop crime markers and signals when the player changes dimension
				if (lastDimension != null && !lastDimension.equals(currentDimension)) {
					CrimeLocationSync.clear();
					BatSignalRenderer.clearAll();
				}
				lastDimension = currentDimension;
			}
			
			CrimeLocationSync.tick();
			
			// Loops instead of checking once, so several presses queued in one tick each flip the
			// arrow; an even number of presses ends where it began.
			while (toggleCrimeArrowKey.method_1436()) {
				WantedLevelHud.toggleCrimeArrow();
				if (client.field_1724 != null) {
					client.field_1724.method_7353(
						class_2561.method_43470("Crime Arrow: " + 
							(WantedLevelHud.isCrimeArrowVisible() ? "§aON" : "§cOFF")),
						true
					);
				}
			}
		});
	}
}
