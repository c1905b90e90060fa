// Forge stand-in
package net.minecraftforge.fml.loading

object FMLEnvironment {
	/**
	 * Null until assigned, where Forge sets it at launch.
	 */
	@JvmField var dist: net.minecraftforge.api.distmarker.Dist? = null
}
