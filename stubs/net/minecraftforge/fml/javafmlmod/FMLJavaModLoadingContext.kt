// Forge stand-in
package net.minecraftforge.fml.javafmlmod

class FMLJavaModLoadingContext {
	val modEventBus = net.minecraftforge.eventbus.api.IEventBus()
	init { current = this }
	companion object {
		private var current: FMLJavaModLoadingContext? = null
		/**
		 * Gives the last instance built, or null before any; Forge gives the loading mod's
		 * context.
		 */
		@JvmStatic fun get() = current
	}
}
