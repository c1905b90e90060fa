/*
 * Static hook that receives the key mapping registration event and adds no mapping.
 */
package com.example.rescuemod.keybind;

public class KeyBindings {
	public static void register(net.minecraftforge.client.event.RegisterKeyMappingsEvent event) {
	}
}
