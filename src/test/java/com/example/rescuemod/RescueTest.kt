/*
 * Drives the mod through in-memory levels and compares printed state strings to check knockdown,
 * revival, shielding, timers, player knockdown and blocked interaction. Each test instance gets
 * fresh server and client levels. The mod is constructed once as a dedicated server when the class
 * loads, and its listeners stay on the shared game bus. Config values are global, so tests that
 * change one set it back after their checks.
 */
package com.example.rescuemod

import com.example.rescuemod.config.RescueConfig.*
import com.github.tartaricacid.touhoulittlemaid.api.event.InteractMaidEvent
import net.minecraft.server.level.ServerPlayer
import net.minecraft.world.damagesource.*
import net.minecraft.world.entity.*
import net.minecraft.world.item.ItemStack
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.common.MinecraftForge.EVENT_BUS
import net.minecraftforge.event.entity.player.PlayerInteractEvent.*
import net.minecraftforge.fml.event.lifecycle.*
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class RescueTest {
	val level = newWorld()
	val owner = java.util.UUID.randomUUID()
	/**
	 * This damage type gets past invulnerability.
	 */
	val void = DamageTypes.f_268724_

	fun <T : LivingEntity> T.hurt(amount: Float, type: String = DamageTypes.f_268566_) = apply { m_6469_(DamageSource(type), amount) }

	fun knockedDown() = spawnMaid(level, owner).hurt(100f)

	fun LivingEntity.state() = "${persistentData.toSortedMap()} $pose $invulnerable $health"

	@Test
	fun loadsOnDedicatedServerThenOnClient() {
		// After the server build and common setup, the test expects the COMMON config, the item
		// register as the only mod-bus target, 2 mod-bus listeners and 6 game-bus targets.
		assertEquals("{COMMON=$SPEC} [${com.example.rescuemod.item.ModItems.ITEMS}] 2 6", "${net.minecraftforge.fml.ModLoadingContext.configs} ${serverModBus.targets} ${serverModBus.listeners.size} ${EVENT_BUS.targets.size}")
		// A client build gets a fresh mod bus with 4 listeners, while the shared game bus grows
		// from 6 to 10 targets.
		assertEquals("4 10", "${construct(Dist.CLIENT).apply { post(FMLClientSetupEvent()) }.listeners.size} ${EVENT_BUS.targets.size}")
	}

	@Test
	fun lethalHitKnocksTamedMaidDownElseSheDies() {
		val maid = knockedDown()
		// The expected state is timers at 100 and 1200, sleeping, invulnerable, 0.99 health and
		// one bubble. The client copy gets every key except invulnerableTimer.
		assertEquals("{consecutiveKnockdowns=0, invulnerableTimer=100, isKnockDown=true, knockDownTimer=1200} SLEEPING true 0.99 1 {consecutiveKnockdowns=0, isKnockDown=true, knockDownTimer=1200}", "${maid.state()} ${maid.chatBubbleManager.size} ${clientCopy(maid).persistentData.toSortedMap()}")
		MAID_KNOCKDOWN_ENABLED.set(false)
		// With knockdown off, a lethal hit removes both tamed and untamed maids.
		assertFalse(knockedDown() in level || spawnMaid(level, null).hurt(100f) in level)
		MAID_KNOCKDOWN_ENABLED.set(true)
		assertFalse(spawnMaid(level, owner).hurt(100f, void) in level)
	}

	@Test
	fun extraLifeBaubleRevivesMaid() {
		val bauble = ItemStack(com.github.tartaricacid.touhoulittlemaid.item.bauble.ExtraLifeBauble())
		val maid = spawnMaid(level, owner).apply { maidBauble.setStackInSlot(0, bauble) }
		// The bauble takes precedence over knockdown: no persistent data, standing, full 20
		// health, and the stack is used up.
		assertEquals("{} STANDING false 20.0 true", "${maid.hurt(100f).state()} ${bauble.m_41619_()}")
	}

	@Test
	fun knockedDownMaidIsShieldedButIsDyingLetsOneHitThrough() {
		val maid = knockedDown().hurt(0.5f, void)
		val dying = { amount: Float -> maid.persistentData["isDying"] = true; maid.hurt(amount, void).health }
		// Expected health is 1.0 after the plain void hit, 0.5 after a flagged 0.5 hit, and 1.0
		// again after a flagged 5-point hit, with her still in the level.
		assertEquals("1.0 0.5 1.0 true", "${maid.health} ${dying(0.5f)} ${dying(5f)} ${maid in level}")
		assertNull(net.minecraftforge.event.entity.living.LivingChangeTargetEvent(LivingEntity(level), maid).also { EVENT_BUS.post(it) }.newTarget)
	}

	@Test
	fun staleKnockdownOfUntamedMaidIsReleased() {
		val maid = spawnMaid(level, null)
		maid.persistentData["isKnockDown"] = true
		clientCopy(maid).persistentData["isKnockDown"] = true
		// Any hit clears an untamed maid's leftover flag and then lands normally, so 20 minus 1
		// leaves 19.
		assertEquals("{isKnockDown=false} STANDING false 19.0 {isKnockDown=false}", "${maid.hurt(1f).state()} ${clientCopy(maid).persistentData}")
	}

	@Test
	fun timersEndInvulnerabilityThenKnockdownAndCountPenalty() {
		val maid = knockedDown()
		// Records state after each of 3600 ticks, and on tick 1200 knocks her down again right
		// after recording.
		val states = (1..3600).map { tick -> level.tick(); "${maid.invulnerable} ${maid.pose} ${clientCopy(maid).persistentData["isKnockDown"]}".also { if (tick == 1200) maid.hurt(100f) } }
		// Slots 98, 99, 1198 and 1199 are ticks 99, 100, 1199 and 1200. Invulnerability ends on
		// tick 100 and the knockdown ends on tick 1200, on both copies.
		assertEquals("[true SLEEPING true, false SLEEPING true, false SLEEPING true, false STANDING false]", states.slice(listOf(98, 99, 1198, 1199)).toString())
		// The second knockdown ends at 2400 and counts as consecutive. A hit 1200 ticks after that
		// release resets the count to 0.
		assertEquals("2400 1 0", "${maid.persistentData["lastRescueGameTime"]} ${maid.persistentData["consecutiveKnockdowns"]} ${maid.hurt(100f).persistentData["consecutiveKnockdowns"]}")
	}

	@Test
	fun lethalHitKnocksPlayerDownAndNearestStandingMaidCalls() {
		val player = ServerPlayer(level).apply { f_20945_ += net.minecraft.world.effect.MobEffects.f_216964_ }
		val maids = listOf(knockedDown(), spawnMaid(level, owner).apply { position = net.minecraft.core.BlockPos(20, 0, 0) }, spawnMaid(level, owner), spawnMaid(level, owner))
		// The knocked-down player has 9.99 health, f_19802_ at 20 and no effects. Only maids[2]
		// gets the call bubble, keyed 0. The bubble on maids[0] is her own knockdown bubble.
		assertEquals("{bleedTick=0, consecutiveKnockdowns=0, isPlayerKnockDown=true} STANDING false 9.99 20 [] [1, 0, 1, 0] {playerDownBubble=0}", "${player.hurt(100f).state()} ${player.f_19802_} ${player.f_20945_} ${maids.map { it.chatBubbleManager.size }} ${maids[2].persistentData}")
		// A second lethal hit while down kills the player and clears the bubble and key on
		// maids[2].
		assertEquals("false false {} {}", "${player.hurt(100f) in level} ${player.persistentData["isPlayerKnockDown"]} ${maids[2].persistentData} ${maids[2].chatBubbleManager}")
		PLAYER_KNOCKDOWN_ENABLED.set(false)
		assertFalse(ServerPlayer(level).hurt(100f) in level)
		PLAYER_KNOCKDOWN_ENABLED.set(true)
	}

	@Test
	fun interactionWithKnockedDownOrBedlessSleepingMaidIsBlocked() {
		val player = ServerPlayer(level)
		val maids = listOf(knockedDown(), spawnMaid(level, owner).apply { pose = Pose.SLEEPING }, spawnMaid(level, owner))
		val empty = ItemStack.f_41583_
		// The first two maids are refused with FAIL on both interaction events, while the standing
		// maid passes.
		val results = maids.flatMap { listOf(EntityInteract(player, it, empty), EntityInteractSpecific(player, it, empty)) }.map { "${EVENT_BUS.post(it)} ${it.cancellationResult}" }
		assertEquals("[true FAIL, true FAIL, true FAIL, true FAIL, false PASS, false PASS] §c倒地状态的女仆无法被交互", "$results ${player.shownMessage?.string}")
		// The maid event is cancelled only for the knocked-down server maid, not for her client
		// copy or a standing maid.
		assertEquals(listOf(true, false, false), listOf(maids[0], clientCopy(maids[0]), maids[2]).map { EVENT_BUS.post(InteractMaidEvent(player, it)) })
	}

	companion object {
		/**
		 * Runs once on class load, before any test, with common setup only.
		 */
		val serverModBus = construct(Dist.DEDICATED_SERVER).apply { post(FMLCommonSetupEvent()) }
	}
}
