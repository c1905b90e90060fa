/*
 * Turns lethal damage into a knocked-down state for participating maids and for players, and
 * shields downed maids while that state lasts. All state lives in each entity's persistent data:
 * isKnockDown, isDying and the timers for maids, isPlayerKnockDown and bleedTick for players, and
 * lastRescueGameTime and consecutiveKnockdowns for penalty stacking. The damage listener sets the
 * state, and the hurt, target, interaction and death listeners read it to zero damage, drop
 * targeting, cancel interactions and cancel death. Maid changes are broadcast to every client with
 * MaidKnockdownSyncPacket.
 */
package com.example.rescuemod.event;

import com.example.rescuemod.config.RescueConfig;
import com.example.rescuemod.network.MaidKnockdownSyncPacket;
import com.example.rescuemod.network.NetworkHandler;
import com.example.rescuemod.util.MaidKnockdownBubbleHandler;
import com.example.rescuemod.util.MaidStateHelper;
import com.github.tartaricacid.touhoulittlemaid.api.event.InteractMaidEvent;
import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid;
import com.github.tartaricacid.touhoulittlemaid.inventory.handler.BaubleItemHandler;
import com.github.tartaricacid.touhoulittlemaid.item.bauble.ExtraLifeBauble;
import com.mojang.logging.LogUtils;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingChangeTargetEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.network.PacketDistributor;
import net.minecraftforge.registries.ForgeRegistries;

import org.slf4j.Logger;

/**
 * Holds no instance state, so a single registered instance serves every entity.
 */
public class DamageEventHandler {

	private static final Logger LOGGER = LogUtils.getLogger();

	// 拦截玩家与倒地女仆的交互事件
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onEntityInteract(PlayerInteractEvent.EntityInteract event) {
		// The plain and the position-specific interaction events both run at highest priority, so
		// the cancellation lands before normal-priority listeners see either one.
		if (event.getTarget() instanceof EntityMaid maid && isKnockedDown(maid)) {
			blockInteraction(event, maid);
		}
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onEntityInteractSpecific(PlayerInteractEvent.EntityInteractSpecific event) {
		if (event.getTarget() instanceof EntityMaid maid && isKnockedDown(maid)) {
			blockInteraction(event, maid);
		}
	}

	/**
	 * 判断女仆是否处于倒地状态（isKnockDown、isDying 或没有床位的睡眠姿态）
	 */
	private boolean isKnockedDown(EntityMaid maid) {
		// 睡眠姿态但没有床位，视为倒地
		if (maid.m_20089_() == net.minecraft.world.entity.Pose.SLEEPING && !maid.m_21257_().isPresent()) {
			// A sleeping pose with an empty optional counts as down even without the flags, while
			// onInteractMaid below checks only the two flags.
			return true;
		}
		if (maid.getPersistentData().m_128471_("isKnockDown")) return true;
		if (maid.getPersistentData().m_128471_("isDying")) return true;
		return false;
	}

	// 拦截 InteractMaidEvent，阻止倒地女仆在服务端被交互
	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onInteractMaid(InteractMaidEvent event) {
		EntityMaid maid = event.getMaid();
		if (maid == null) return;
		// Only the server cancels and resyncs, and on the client the event passes through
		// unchanged.
		if (maid.m_9236_().f_46443_) {
			return;
		}
		boolean blocked = maid.getPersistentData().m_128471_("isKnockDown") || maid.getPersistentData().m_128471_("isDying");
		if (blocked) {
			LOGGER.debug("[Maid] InteractMaidEvent blocked for knockdown maid: {}", maid.m_7755_().getString());
			event.setCanceled(true);
			// 向客户端同步玩家当前容器
			if (event.getPlayer() instanceof ServerPlayer sp) {
				// After cancelling, the player's open container is pushed back to the client so
				// that it matches the server.
				sp.f_36096_.m_38946_();
			}
		} else {
			LOGGER.info("[Maid] InteractMaidEvent NOT blocked (isKnockDown=false): {} pose={}",
					maid.m_7755_().getString(), maid.m_20089_());
		}
	}

	private void blockInteraction(PlayerInteractEvent event, EntityMaid maid) {
		Player player = event.getEntity();
		ItemStack stack = event.getItemStack();

		// 获取手持物品名称用于调试
		String itemName = "empty";
		if (!stack.m_41619_()) {
			ResourceLocation registryName = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
			itemName = registryName != null ? registryName.toString() : "unknown";
		}

		LOGGER.debug("Blocked interaction with knockdown maid: {}, item={}, pose={}", maid.m_7755_().getString(), itemName, maid.m_20089_());

		// 发送提示消息
		player.m_5661_(Component.m_237113_("§c倒地状态的女仆无法被交互"), true);

		// Setting FAIL as well as cancelling consumes the click, so nothing else handles it.
		event.setCancellationResult(InteractionResult.FAIL);
		event.setCanceled(true);
	}

	// 倒地女仆免疫伤害；未参与机制的女仆清除残留的倒地状态
	@SubscribeEvent
	public void onEntityHurt(LivingHurtEvent event) {
		if (event.getEntity() instanceof EntityMaid maid) {

			// 女仆未参与 RescueMod 机制
			if (!MaidStateHelper.isMaidParticipating(maid)) {
				// 清除残留的 isKnockDown 标志
				if (maid.getPersistentData().m_128471_("isKnockDown")) {
					// A maid outside the mechanic that still carries the flag has it cleared, and
					// all clients get its entity id with -1, so a leftover knockdown cannot keep
					// shielding it.
					MaidStateHelper.setMaidKnockDown(maid, false);
					NetworkHandler.INSTANCE.send(
							PacketDistributor.ALL.noArg(),
							new MaidKnockdownSyncPacket(maid.m_19879_(), -1)
					);
					LOGGER.info("[Maid] released ownerless maid knockdown (not participating): {}", maid.m_7755_().getString());
				}
				return;
			}

			// 濒死标记：清除后放行本次伤害
			if (maid.getPersistentData().m_128471_("isDying")) {
				// isDying is a one-shot pass. Removing it and returning without touching the
				// amount lets exactly this hit through at full strength, and the next hit is
				// zeroed again if isKnockDown is still set.
				maid.getPersistentData().m_128473_("isDying");
				return;
			}

			// 已经倒地
			if (maid.getPersistentData().m_128471_("isKnockDown")) {
				// Damage is zeroed and health below 1 is raised to 1, so ordinary hits cannot kill
				// a downed maid.
				event.setAmount(0.0f);
				if (maid.m_21223_() < 1.0f) {
					maid.m_21153_(1.0f);
				}
			}
		}
	}

	// 剩余血量小于等于0时触发倒地
	@SubscribeEvent
	public void onEntityDamaged(LivingDamageEvent event) {
		LivingEntity entity = event.getEntity();
		// Computed before the amount is applied. For example, 4 health and 6 damage gives -2, and
		// 4 health and 4 damage gives 0; both count as lethal below.
		float remainingHp = entity.m_21223_() - event.getAmount();

		// 女仆倒地检测
		if (entity instanceof EntityMaid maid) {

			// 没参与机制的女仆直接跳过
				if (!MaidStateHelper.isMaidParticipating(maid)) {
					return;
				}

			// 已经在倒地表现，跳过
			if (maid.getPersistentData().m_128471_("isKnockDown")) {
				// A downed maid never starts a second knockdown, so further hits do not reset its
				// timers or penalty stacks.
				return;
			}
			if (remainingHp <= 0f) {

				// 虚空伤害绕过倒地
				if (event.getSource().m_276093_(net.minecraft.world.damagesource.DamageTypes.f_268724_)) {
					LOGGER.info("[Maid] void damage bypasses knockdown, {} dies normally", maid.m_7755_().getString());
					return;
				}

				if (!RescueConfig.MAID_KNOCKDOWN_ENABLED.get()) {
					return;
				}

				// 优先尝试触发女仆饰品栏中的 ExtraLifeBauble 进行复活
				if (tryTriggerExtraLifeBauble(maid, event.getSource())) {
					event.setAmount(0.0f);
					return;
				}

				// 触发女仆倒地
				event.setAmount(0.01f);
				// 标记倒地
				MaidStateHelper.setMaidKnockDown(maid, true);
				// 血量设置为1
				maid.m_21153_(1f);
				// 无敌
				maid.m_20331_(true);
				// 5秒无敌计时
				maid.getPersistentData().m_128405_("invulnerableTimer", 100);
				// The 0.01 damage applied after this event leaves health at 0.99 once it is set to
				// 1, so the maid stays alive. invulnerableTimer is 100 ticks, and knockDownTimer
				// starts at the configured duration, which is also sent to clients.
				maid.getPersistentData().m_128405_("knockDownTimer", RescueConfig.MAID_KNOCKDOWN_DURATION.get());
				MaidKnockdownBubbleHandler.showKnockdownBubble(maid);
				// 计算该女仆累积惩罚层数
				long lastRescueTime = maid.getPersistentData().m_128454_("lastRescueGameTime");
				long currentTime = maid.m_9236_().m_46467_();
				int penaltyWindow = RescueConfig.PENALTY_DURATION.get() * 20;
				// The window is the config value times 20 ticks. With 60 it is 1200 ticks: a
				// rescue at tick 10000 and a knockdown at 10500 add one to the stored count, while
				// a gap of 1500 ticks or a lastRescueGameTime of 0 resets the count to 0.
				int stacks = (lastRescueTime > 0 && currentTime - lastRescueTime < penaltyWindow)
						? maid.getPersistentData().m_128451_("consecutiveKnockdowns") + 1
						: 0;
				maid.getPersistentData().m_128405_("consecutiveKnockdowns", stacks);
				// 同步倒地状态和惩罚层数到客户端
				NetworkHandler.INSTANCE.send(
						PacketDistributor.ALL.noArg(),
						new MaidKnockdownSyncPacket(maid.m_19879_(), RescueConfig.MAID_KNOCKDOWN_DURATION.get(), stacks)
				);
			}
			// Maids always return here, so the player branch never sees them.
			return;
		}
		// 玩家倒地检测
		if (entity instanceof Player player) {
			// 玩家已经在倒地表现，跳过
			boolean isKnockDown = player.getPersistentData().m_128471_("isPlayerKnockDown");
			// Unlike maids, players have no participation check and no void-damage bypass.
			if (remainingHp <= 0f && !isKnockDown) {

				if (!RescueConfig.PLAYER_KNOCKDOWN_ENABLED.get()) {
					return;
				}

				// Health is then set to the configured value and this 0.01 is taken off it, so 10,
				// for example, becomes 9.99.
				event.setAmount(0.01f);
				// 标记玩家倒地
				player.getPersistentData().m_128379_("isPlayerKnockDown", true);
				player.getPersistentData().m_128405_("bleedTick", 0);
				player.m_21153_(RescueConfig.PLAYER_KNOCKDOWN_HEALTH.get());
				// 短暂无敌并移除部分负面效果
				player.f_19802_ = 20;
				player.m_21195_(MobEffects.f_19597_);
				player.m_21195_(MobEffects.f_216964_);
				player.m_21195_(MobEffects.f_19613_);
				player.m_21195_(MobEffects.f_19612_);
				// 让附近一名未倒地的女仆显示求救气泡
				List<EntityMaid> nearbyMaids = player.m_9236_().m_45976_(
					EntityMaid.class,
					new net.minecraft.world.phys.AABB(player.m_20183_()).m_82400_(16)
				);
				// Only the first maid in the returned list that is not itself down shows the
				// bubble, searched within a box grown by 16 around the player's block; if none is
				// found, no bubble appears.
				for (EntityMaid m : nearbyMaids) {
					if (!m.getPersistentData().m_128471_("isKnockDown")) {
						MaidKnockdownBubbleHandler.showPlayerDownBubble(m);
						break;
					}
				}
				// 计算惩罚层数
				long lastRescueTime = player.getPersistentData().m_128454_("lastRescueGameTime");
				long currentTime = player.m_9236_().m_46467_();
				int penaltyWindow = RescueConfig.PENALTY_DURATION.get() * 20;
				// Uses the same window and stacking rule as for maids, stored in the player's own
				// data.
				int stacks = (lastRescueTime > 0 && currentTime - lastRescueTime < penaltyWindow)
						? player.getPersistentData().m_128451_("consecutiveKnockdowns") + 1
						: 0;
				player.getPersistentData().m_128405_("consecutiveKnockdowns", stacks);
			}
		}
	}

	/**
	 * 尝试遍历女仆饰品栏，触发 ExtraLifeBauble 进行复活
	 * @return true 如果有饰品成功复活女仆，false 如果没有可用饰品
	 */
	private boolean tryTriggerExtraLifeBauble(EntityMaid maid, net.minecraft.world.damagesource.DamageSource source) {
		BaubleItemHandler handler = maid.getMaidBauble();
		if (handler == null) return false;
		// A missing handler falls back to knockdown. The predicate accepts only an ExtraLifeBauble
		// whose onDeath returns true for this maid and source, and fireEvent's result decides
		// whether knockdown is skipped.
		return handler.fireEvent((b, s) -> b instanceof ExtraLifeBauble eb && eb.onDeath(maid, s, source));
	}

	// 阻止生物将倒地女仆作为目标
	@SubscribeEvent
	public void maidCancelTarget(LivingChangeTargetEvent event) {
		if (event.getNewTarget() instanceof EntityMaid maid) {
			if (maid.getPersistentData().m_128471_("isKnockDown")) {
				// A mob that tries to aim at a downed maid ends up with no target.
				event.setNewTarget(null);
			}
		}
	}

	@SubscribeEvent(priority = EventPriority.HIGHEST)
	public void onLivingDeath(LivingDeathEvent event) {
		// isDying is removed on every maid death. A downed maid's death is cancelled with health
		// reset to 1, which catches lethal hits that passed the zeroing, such as one let through
		// by isDying.
		if (event.getEntity() instanceof EntityMaid maid) {
			// 清除濒死标记
			maid.getPersistentData().m_128473_("isDying");
			// 取消倒地状态女仆死亡
			if (maid.getPersistentData().m_128471_("isKnockDown")) {
				event.setCanceled(true);
				maid.m_21153_(1.0F);
			}
			return;
		}
		
		if (event.getEntity() instanceof Player player) {
			// A player who dies while down is not saved: the death proceeds, and only the call
			// state and the knockdown fields are reset.
			if (player.getPersistentData().m_128471_("isPlayerKnockDown")) {
				// 撤销所有呼叫状态
				TickEventHandler.cancelPlayerCallState(player);
				// 取消倒地状态
				player.getPersistentData().m_128379_("isPlayerKnockDown", false);
				player.getPersistentData().m_128405_("bleedTick", 0);
			}
		}
	}
}
