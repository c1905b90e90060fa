// Forge stand-ins
package net.minecraftforge.network

import java.util.function.*

object NetworkRegistry {
	@JvmStatic fun newSimpleChannel(name: net.minecraft.resources.ResourceLocation, version: Supplier<String>, clientAccepted: Predicate<String>, serverAccepted: Predicate<String>) = net.minecraftforge.network.simple.SimpleChannel()
}

object PacketDistributor {
	@JvmField val ALL = this
	fun noArg() = this
}

class NetworkEvent {
	class Context {
		/**
		 * Runs the work at once, unlike Forge, which queues it for the main thread.
		 */
		fun enqueueWork(work: Runnable) = work.run()
	}
}
