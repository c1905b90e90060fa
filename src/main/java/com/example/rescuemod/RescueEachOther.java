/*
 * Forge mod entry point that wires the other parts together at load time. The constructor
 * registers the setup listeners and the item registry on the mod bus and registers the common
 * config spec. On the client distribution only, it also adds the key-binding and knockdown-bar
 * listeners. Common setup registers the network channel and then the server-side handlers on the
 * Forge bus, and client setup registers the input and rendering handlers.
 */
package com.example.rescuemod;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(RescueEachOther.MOD_ID)
public class RescueEachOther{
	public static final String MOD_ID = "maidreform";

	public RescueEachOther() {
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		modBus.addListener(this::commonSetup);
		modBus.addListener(this::clientSetup);
		com.example.rescuemod.item.ModItems.ITEMS.register(modBus);

		ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, com.example.rescuemod.config.RescueConfig.SPEC);

		// Checked against the physical distribution so that a dedicated server never links the
		// client-only key-binding and renderer classes.
		if (net.minecraftforge.fml.loading.FMLEnvironment.dist == net.minecraftforge.api.distmarker.Dist.CLIENT) {
			modBus.addListener(com.example.rescuemod.keybind.KeyBindings::register);
			modBus.addListener(com.example.rescuemod.client.KnockdownBarRenderer::register);
		}
		MinecraftForge.EVENT_BUS.register(this);
	}

	private void commonSetup(final FMLCommonSetupEvent event) {
		// The channel is registered before the handlers below because the damage handler sends
		// packets through NetworkHandler.INSTANCE.
		com.example.rescuemod.network.NetworkHandler.register();
		MinecraftForge.EVENT_BUS.register(new com.example.rescuemod.event.DamageEventHandler());
		MinecraftForge.EVENT_BUS.register(new com.example.rescuemod.event.TickEventHandler());
		MinecraftForge.EVENT_BUS.register(new com.example.rescuemod.event.HostileMarkHandler());
		MinecraftForge.EVENT_BUS.register(new com.example.rescuemod.idle.MaidIdleHandler());
		MinecraftForge.EVENT_BUS.register(new com.example.rescuemod.event.MaidHitboxHandler());
	}

	private void clientSetup(final FMLClientSetupEvent event) {
		MinecraftForge.EVENT_BUS.register(new com.example.rescuemod.event.PlayerInputHandler());
		MinecraftForge.EVENT_BUS.register(new com.example.rescuemod.client.MaidIdleKeyHandler());
		MinecraftForge.EVENT_BUS.register(new com.example.rescuemod.client.MarkCursorRenderer());
	}
}
