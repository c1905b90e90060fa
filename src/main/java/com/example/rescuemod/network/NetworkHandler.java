/*
 * Opens the mod's one channel, accepting only protocol "1" on both sides, and registers the sync
 * packet as message 0. INSTANCE stays null until register() runs.
 */
package com.example.rescuemod.network;

import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkHandler {
	public static SimpleChannel INSTANCE;

	public static void register() {
		INSTANCE = net.minecraftforge.network.NetworkRegistry.newSimpleChannel(new net.minecraft.resources.ResourceLocation(com.example.rescuemod.RescueEachOther.MOD_ID, "main"), () -> "1", "1"::equals, "1"::equals);
		INSTANCE.registerMessage(0, MaidKnockdownSyncPacket.class, MaidKnockdownSyncPacket::encode, MaidKnockdownSyncPacket::decode, MaidKnockdownSyncPacket::handle);
	}
}
