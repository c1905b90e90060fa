// Minecraft stand-in
package net.minecraft.world.phys

import kotlin.math.abs

/**
 * Holds a centre and half-width, unlike Minecraft's corner-based box.
 */
data class AABB(val x: Double, val y: Double, val z: Double, val radius: Double) {
	constructor(pos: net.minecraft.core.BlockPos) : this(pos.x + 0.5, pos.y + 0.5, pos.z + 0.5, 0.5)

	fun m_82400_(value: Double) = copy(radius = radius + value)
	fun m_82393_(x: Double, y: Double, z: Double) = maxOf(abs(x - this.x), abs(y - this.y), abs(z - this.z)) < radius
}
