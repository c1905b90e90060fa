// Maid mod stand-in
package com.github.tartaricacid.touhoulittlemaid.item.bauble

import net.minecraft.world.item.ItemStack

class ExtraLifeBauble : net.minecraft.world.item.Item() {
	fun onDeath(maid: com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid, stack: ItemStack, source: net.minecraft.world.damagesource.DamageSource): Boolean {
		maid.health = maid.m_21233_()
		stack.m_41774_(1)
		return true
	}
}
