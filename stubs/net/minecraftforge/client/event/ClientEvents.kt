// Forge stand-ins
package net.minecraftforge.client.event

class RegisterKeyMappingsEvent : net.minecraftforge.eventbus.api.Event()

class RegisterGuiOverlaysEvent : net.minecraftforge.eventbus.api.Event()
