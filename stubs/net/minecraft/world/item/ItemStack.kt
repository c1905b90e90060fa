// Minecraft stand-ins
package net.minecraft.world.item

open class Item

class ItemStack(@get:JvmName("m_41720_") val item: Item?) {
	private var count = 1
	fun m_41619_() = item == null || count <= 0
	fun m_41774_(amount: Int) { count -= amount }
	companion object {
		val f_41583_ = ItemStack(null)
	}
}
