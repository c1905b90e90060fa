// Minecraft stand-ins
package net.minecraft.world.effect

class MobEffect

object MobEffects {
	@JvmField val f_19597_ = MobEffect()
	@JvmField val f_216964_ = MobEffect()
	@JvmField val f_19613_ = MobEffect()
	@JvmField val f_19612_ = MobEffect()
}
