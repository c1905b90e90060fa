// Minecraft stand-in
package net.minecraft.client

object Minecraft {
	@JvmField var f_91073_: net.minecraft.world.level.Level? = null
	@JvmStatic fun m_91087_() = this
}
