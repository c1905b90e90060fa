// Maid mod stand-in
package com.github.tartaricacid.touhoulittlemaid.entity.chatbubble.implement

import net.minecraft.network.chat.Component

data class TextChatBubbleData(val text: Component) {
	companion object {
		@JvmStatic fun type2(text: Component) = TextChatBubbleData(text)
	}
}
