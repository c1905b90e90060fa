// Maid mod stand-in
package com.github.tartaricacid.touhoulittlemaid.entity.passive

class EntityMaid(level: net.minecraft.world.level.Level) : net.minecraft.world.entity.LivingEntity(level) {
	val maidBauble = com.github.tartaricacid.touhoulittlemaid.inventory.handler.BaubleItemHandler()
	val chatBubbleManager = com.github.tartaricacid.touhoulittlemaid.entity.chatbubble.ChatBubbleManager()
	@get:JvmName("m_21805_") @set:JvmName("m_21816_") var ownerUUID: java.util.UUID? = null
}
