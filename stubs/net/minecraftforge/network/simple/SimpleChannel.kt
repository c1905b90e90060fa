// Forge stand-in
package net.minecraftforge.network.simple

import java.util.function.*
import net.minecraft.network.FriendlyByteBuf
import net.minecraftforge.network.NetworkEvent

class SimpleChannel : HashMap<Class<*>, Consumer<Any>>() {
	fun <M> registerMessage(index: Int, type: Class<M>, encoder: BiConsumer<M, FriendlyByteBuf>, decoder: java.util.function.Function<FriendlyByteBuf, M>, handler: BiConsumer<M, Supplier<NetworkEvent.Context>>) {
		put(type, Consumer { message ->
			val buf = FriendlyByteBuf()
			encoder.accept(type.cast(message), buf)
			handler.accept(decoder.apply(buf), Supplier { NetworkEvent.Context() })
		})
	}
	/**
	 * Handles the message locally at once, while Forge sends it over the network.
	 */
	fun send(target: net.minecraftforge.network.PacketDistributor, message: Any) = get(message.javaClass)!!.accept(message)
}
