// Forge stand-ins
package net.minecraftforge.eventbus.api

import java.util.function.Consumer

open class Event {
	var isCanceled = false
}

enum class EventPriority { HIGHEST, NORMAL }

@Retention(AnnotationRetention.RUNTIME)
annotation class SubscribeEvent(val priority: EventPriority = EventPriority.NORMAL)

class IEventBus {
	val targets = ArrayList<Any>()
	val listeners = ArrayList<Pair<Class<*>, Consumer<Event>>>()
	private var highest = 0
	fun register(target: Any) {
		targets += target
		for (method in target.javaClass.methods) {
			val subscribe = method.getAnnotation(SubscribeEvent::class.java) ?: continue
			add(subscribe.priority, method.parameterTypes[0]) { method.invoke(target, it) }
		}
	}
	fun <T : Event> addListener(listener: Consumer<T>) {
		add(EventPriority.NORMAL, net.jodah.typetools.TypeResolver.resolveRawArgument(Consumer::class.java, listener.javaClass), listener as Consumer<Event>)
	}
	private fun add(priority: EventPriority, type: Class<*>, call: Consumer<Event>) {
		listeners.add(if (priority == EventPriority.HIGHEST) highest++ else listeners.size, type to call)
	}
	fun post(event: Event): Boolean {
		// Skips all remaining listeners once the event is cancelled, unlike Forge, which still
		// calls listeners that receive cancelled events.
		for ((type, call) in listeners.toList()) if (!event.isCanceled && type.isInstance(event)) call.accept(event)
		return event.isCanceled
	}
}
