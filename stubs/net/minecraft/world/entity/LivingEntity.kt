// Minecraft stand-ins
package net.minecraft.world.entity

import net.minecraft.nbt.CompoundTag
import net.minecraft.world.damagesource.*
import net.minecraft.world.effect.MobEffect
import net.minecraft.world.level.Level
import net.minecraftforge.common.MinecraftForge.EVENT_BUS
import net.minecraftforge.event.entity.living.*

enum class Pose { STANDING, SLEEPING }

open class LivingEntity(@get:JvmName("m_9236_") val level: Level) {
	val f_20945_ = HashSet<MobEffect>()
	@JvmField var f_19802_ = 0
	val persistentData = CompoundTag()
	@get:JvmName("m_19879_") @set:JvmName("m_20234_") var id = nextId++
	@get:JvmName("m_20183_") var position = net.minecraft.core.BlockPos(0, 0, 0)
	@get:JvmName("m_20089_") @set:JvmName("m_20124_") var pose = Pose.STANDING
	@get:JvmName("m_20147_") @set:JvmName("m_20331_") var invulnerable = false
	@get:JvmName("m_21223_") @set:JvmName("m_21153_") var health = 20f

	/**
	 * Joins its level on construction, unlike Minecraft, where an entity enters a level only once
	 * it is added to it.
	 */
	init { level.add(this) }

	fun m_7755_() = net.minecraft.network.chat.Component.m_237113_(javaClass.simpleName)
	fun m_21257_() = java.util.Optional.empty<net.minecraft.core.BlockPos>()
	fun m_21233_() = 20f
	fun m_21195_(effect: MobEffect) = f_20945_.remove(effect)
	fun m_8119_() { EVENT_BUS.post(LivingEvent.LivingTickEvent(this)) }

	fun m_6469_(source: DamageSource, amount: Float): Boolean {
		if (invulnerable && !source.m_276093_(DamageTypes.f_268724_)) return false
		val hurt = LivingHurtEvent(this, amount)
		if (EVENT_BUS.post(hurt)) return false
		val damage = LivingDamageEvent(this, source, hurt.amount)
		if (EVENT_BUS.post(damage)) return false
		health -= damage.amount
		if (health <= 0 && !EVENT_BUS.post(LivingDeathEvent(this))) level.remove(this)
		return true
	}

	companion object {
		private var nextId = 0
	}
}
