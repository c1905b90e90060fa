// Forge stand-ins
package net.minecraftforge.fml.event.lifecycle

class FMLCommonSetupEvent : net.minecraftforge.eventbus.api.Event()

class FMLClientSetupEvent : net.minecraftforge.eventbus.api.Event()
