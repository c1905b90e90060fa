// Maid mod stand-in
package com.github.tartaricacid.touhoulittlemaid.inventory.handler

import net.minecraft.world.item.*

class BaubleItemHandler {
	private val stacks = arrayOfNulls<ItemStack>(8)
	fun setStackInSlot(slot: Int, stack: ItemStack) { stacks[slot] = stack }
	fun fireEvent(function: java.util.function.BiFunction<Item, ItemStack, Boolean>) = stacks.any { it != null && !it.m_41619_() && function.apply(it.item!!, it) }
}
