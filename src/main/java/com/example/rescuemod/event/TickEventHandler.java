/*
 * Runs a knocked-down maid's timers on the server each tick, ending first her invulnerability and
 * then her knockdown. It also clears owner-down bubbles near a player. Both timers live in her
 * persistent data. A release broadcasts a packet with duration -1 so that her client copy stands
 * up too.
 */
package com.example.rescuemod.event;

import com.example.rescuemod.network.*;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import net.minecraft.nbt.CompoundTag;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class TickEventHandler {

	// 倒地女仆的无敌和倒地倒计时
	@SubscribeEvent
	public void onLivingTick(net.minecraftforge.event.entity.living.LivingEvent.LivingTickEvent event) {
		if (!(event.getEntity() instanceof EntityMaid maid) || maid.m_9236_().f_46443_ || !maid.getPersistentData().m_128471_("isKnockDown")) return;
		CompoundTag data = maid.getPersistentData();
		// A missing knockDownTimer reads as 0 and becomes -1 here, so she is released on the first
		// tick.
		int invulnerableTimer = data.m_128451_("invulnerableTimer"), knockDownTimer = data.m_128451_("knockDownTimer") - 1;
		// Starting from 100, the 100th tick brings it to 0, and invulnerability ends on that same
		// tick, as the test expects.
		if (invulnerableTimer > 0) data.m_128405_("invulnerableTimer", --invulnerableTimer);
		if (invulnerableTimer == 0) maid.m_20331_(false);
		data.m_128405_("knockDownTimer", knockDownTimer);
		if (knockDownTimer > 0) return;
		// Clearing the flag first makes the early return skip her from the next tick on.
		com.example.rescuemod.util.MaidStateHelper.setMaidKnockDown(maid, false);
		data.m_128356_("lastRescueGameTime", maid.m_9236_().m_46467_());
		NetworkHandler.INSTANCE.send(net.minecraftforge.network.PacketDistributor.ALL.noArg(), new MaidKnockdownSyncPacket(maid.m_19879_(), -1));
	}

	// 撤销玩家的呼救气泡
	public static void cancelPlayerCallState(net.minecraft.world.entity.player.Player player) {
		for (EntityMaid maid : player.m_9236_().m_45976_(EntityMaid.class, new net.minecraft.world.phys.AABB(player.m_20183_()).m_82400_(16))) {
			CompoundTag data = maid.getPersistentData();
			// Only maids holding a stored bubble key are touched. Dropping the key makes a repeat
			// call do nothing to her.
			if (!data.m_128441_("playerDownBubble")) continue;
			maid.getChatBubbleManager().removeChatBubble(data.m_128454_("playerDownBubble"));
			data.m_128473_("playerDownBubble");
		}
	}
}
