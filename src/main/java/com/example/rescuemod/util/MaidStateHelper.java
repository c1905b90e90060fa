/*
 * Provides an owner check and a switch that sets a maid's knockdown flag and pose together.
 */
package com.example.rescuemod.util;

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import net.minecraft.world.entity.Pose;

public class MaidStateHelper {
	public static boolean isMaidParticipating(EntityMaid maid) {
		return maid.m_21805_() != null;
	}

	// 倒地时躺下（没有床位的睡眠姿态），起身时站立
	public static void setMaidKnockDown(EntityMaid maid, boolean down) {
		// The tick handler and the packet handler both call this, which keeps flag and pose in
		// step on each copy.
		maid.getPersistentData().m_128379_("isKnockDown", down);
		maid.m_20124_(down ? Pose.SLEEPING : Pose.STANDING);
	}
}
