// Minecraft stand-in
package net.minecraft.world.entity.player

import net.minecraft.network.chat.Component

open class Player(level: net.minecraft.world.level.Level) : net.minecraft.world.entity.LivingEntity(level) {
	@JvmField val f_36096_ = net.minecraft.world.inventory.AbstractContainerMenu()
	var shownMessage: Component? = null
	/**
	 * Only records the message, where Minecraft shows it to the player.
	 */
	fun m_5661_(message: Component, actionBar: Boolean) { shownMessage = message }
}
