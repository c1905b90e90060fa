// Minecraft stand-ins
package net.minecraft.world.damagesource

class DamageSource(val type: String) {
	fun m_276093_(key: String) = type == key
}

object DamageTypes {
	const val f_268724_ = "out_of_world"
	const val f_268566_ = "mob_attack"
}
