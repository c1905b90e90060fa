// Maid mod stand-in
package com.github.tartaricacid.touhoulittlemaid.entity.chatbubble

import com.github.tartaricacid.touhoulittlemaid.entity.chatbubble.implement.TextChatBubbleData

class ChatBubbleManager : LinkedHashMap<Long, TextChatBubbleData>() {
	private var nextKey = 0L
	fun addChatBubble(bubble: TextChatBubbleData): Long {
		put(nextKey, bubble)
		return nextKey++
	}
	fun removeChatBubble(key: Long) { remove(key) }
}
