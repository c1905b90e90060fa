// Minecraft stand-in
package net.minecraft.world.level

import net.minecraft.world.entity.LivingEntity

/**
 * A plain list of entities, unlike Minecraft's Level.
 */
class Level(@JvmField val f_46443_: Boolean) : ArrayList<LivingEntity>() {
	@get:JvmName("m_46467_") var gameTime = 0L

	fun m_6815_(id: Int) = find { it.id == id }
	fun <T> m_45976_(type: Class<T>, box: net.minecraft.world.phys.AABB) = filter { type.isInstance(it) && it.position.let { p -> box.m_82393_(p.x.toDouble(), p.y.toDouble(), p.z.toDouble()) } }.map(type::cast)

	fun tick() {
		gameTime++
		toList().forEach { it.m_8119_() }
	}
}
