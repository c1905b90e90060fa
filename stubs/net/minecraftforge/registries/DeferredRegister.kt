// Forge stand-ins
package net.minecraftforge.registries

class IForgeRegistry<V> {
	fun getKey(value: V): net.minecraft.resources.ResourceLocation? = null
}

object ForgeRegistries {
	@JvmField val ITEMS = IForgeRegistry<net.minecraft.world.item.Item>()
}

class DeferredRegister<T> {
	/**
	 * Only records itself as a bus target, while Forge's version adds registry event listeners.
	 */
	fun register(bus: net.minecraftforge.eventbus.api.IEventBus) = bus.register(this)
	companion object {
		@JvmStatic fun <T> create(registry: IForgeRegistry<T>, modid: String) = DeferredRegister<T>()
	}
}
