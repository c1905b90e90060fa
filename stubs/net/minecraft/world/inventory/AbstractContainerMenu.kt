// Minecraft stand-in
package net.minecraft.world.inventory

class AbstractContainerMenu {
	/**
	 * Does nothing here, where Minecraft sends changed slots to listeners.
	 */
	fun m_38946_() {}
}
