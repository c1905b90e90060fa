// Forge stand-ins
package net.minecraftforge.common

object MinecraftForge {
	@JvmField val EVENT_BUS = net.minecraftforge.eventbus.api.IEventBus()
}

class ForgeConfigSpec {
	class ConfigValue<T>(value: T) : java.util.concurrent.atomic.AtomicReference<T>(value)
	class Builder {
		fun <T> define(path: String, defaultValue: T) = ConfigValue(defaultValue)
		/**
		 * The range is ignored here, while Forge checks values against it when loading the config.
		 */
		fun defineInRange(path: String, defaultValue: Int, min: Int, max: Int) = define(path, defaultValue)
		fun build() = ForgeConfigSpec()
	}
}
