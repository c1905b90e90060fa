// Forge stand-ins
package net.minecraftforge.event.entity.living

import net.minecraft.world.damagesource.DamageSource
import net.minecraft.world.entity.LivingEntity

open class LivingEvent(open val entity: LivingEntity) : net.minecraftforge.eventbus.api.Event() {
	class LivingTickEvent(entity: LivingEntity) : LivingEvent(entity)
}

/**
 * Carries no damage source, unlike Forge's LivingHurtEvent.
 */
class LivingHurtEvent(entity: LivingEntity, var amount: Float) : LivingEvent(entity)

class LivingDamageEvent(entity: LivingEntity, val source: DamageSource, var amount: Float) : LivingEvent(entity)

/**
 * Carries no damage source, unlike Forge's LivingDeathEvent.
 */
class LivingDeathEvent(entity: LivingEntity) : LivingEvent(entity)

class LivingChangeTargetEvent(entity: LivingEntity, var newTarget: LivingEntity?) : LivingEvent(entity)
