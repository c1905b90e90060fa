/*
 * Static hook that receives the GUI overlay registration event and adds no overlay.
 */
package com.example.rescuemod.client;

public class KnockdownBarRenderer {
	public static void register(net.minecraftforge.client.event.RegisterGuiOverlaysEvent event) {
	}
}
