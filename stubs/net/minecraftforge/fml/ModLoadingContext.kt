// Forge stand-in
package net.minecraftforge.fml

object ModLoadingContext {
	val configs = HashMap<Any, Any>()
	@JvmStatic fun get() = this
	fun registerConfig(type: net.minecraftforge.fml.config.ModConfig.Type, spec: net.minecraftforge.common.ForgeConfigSpec) { configs[type] = spec }
}
