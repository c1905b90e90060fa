/*
 * Puts chat bubbles over a maid, one when she is knocked down and one when her owner falls.
 */
package com.example.rescuemod.util;

import com.github.tartaricacid.touhoulittlemaid.entity.chatbubble.implement.TextChatBubbleData;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import net.minecraft.network.chat.Component;

public class MaidKnockdownBubbleHandler {
	public static void showKnockdownBubble(EntityMaid maid) {
		maid.getChatBubbleManager().addChatBubble(TextChatBubbleData.type2(Component.m_237113_("§c救救我……")));
	}

	public static void showPlayerDownBubble(EntityMaid maid) {
		// Keeps the key for cancelPlayerCallState. A second call overwrites it, leaving the
		// earlier bubble without a stored key.
		maid.getPersistentData().m_128356_("playerDownBubble", maid.getChatBubbleManager().addChatBubble(TextChatBubbleData.type2(Component.m_237113_("§e主人倒下了！"))));
	}
}
