/*
 * Carries a maid's id, knockdown duration and consecutive count to the client as three ints, read
 * back in the order they were written. On arrival it finds her by id in Minecraft.f_91073_ and
 * sets her flag and pose. It copies the timer and count only when she goes down.
 */
package com.example.rescuemod.network;

import net.minecraft.network.FriendlyByteBuf;

// 同步女仆倒地状态到客户端；duration 为 -1 表示解除倒地
public record MaidKnockdownSyncPacket(int entityId, int duration, int stacks) {
	/**
	 * The count defaults to 0. The release packet from TickEventHandler uses this form.
	 */
	public MaidKnockdownSyncPacket(int entityId, int duration) {
		this(entityId, duration, 0);
	}

	public static void encode(MaidKnockdownSyncPacket msg, FriendlyByteBuf buf) {
		buf.writeInt(msg.entityId).writeInt(msg.duration).writeInt(msg.stacks);
	}

	public static MaidKnockdownSyncPacket decode(FriendlyByteBuf buf) {
		return new MaidKnockdownSyncPacket(buf.readInt(), buf.readInt(), buf.readInt());
	}

	public static void handle(MaidKnockdownSyncPacket msg, java.util.function.Supplier<net.minecraftforge.network.NetworkEvent.Context> ctx) {
		ctx.get().enqueueWork(() -> {
			// An id that is missing or is not a maid is dropped without effect.
			if (!(net.minecraft.client.Minecraft.m_91087_().f_91073_.m_6815_(msg.entityId) instanceof com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid maid)) return;
			com.example.rescuemod.util.MaidStateHelper.setMaidKnockDown(maid, msg.duration != -1);
			if (msg.duration == -1) return;
			maid.getPersistentData().m_128405_("knockDownTimer", msg.duration);
			maid.getPersistentData().m_128405_("consecutiveKnockdowns", msg.stacks);
		});
	}
}
