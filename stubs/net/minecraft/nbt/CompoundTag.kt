// Minecraft stand-in
package net.minecraft.nbt

/**
 * A plain string map standing in for Minecraft's typed tag storage.
 */
class CompoundTag : HashMap<String, Any>() {
	fun m_128441_(key: String) = containsKey(key)
	fun m_128473_(key: String) { remove(key) }
	fun m_128471_(key: String) = get(key) == true
	fun m_128379_(key: String, value: Boolean) { put(key, value) }
	/**
	 * Throws if the stored value is not an Int, where Minecraft returns 0.
	 */
	fun m_128451_(key: String) = getOrDefault(key, 0) as Int
	fun m_128405_(key: String, value: Int) { put(key, value) }
	fun m_128454_(key: String) = getOrDefault(key, 0L) as Long
	fun m_128356_(key: String, value: Long) { put(key, value) }
}
