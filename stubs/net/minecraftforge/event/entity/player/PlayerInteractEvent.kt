// Forge stand-ins
package net.minecraftforge.event.entity.player

import net.minecraft.world.entity.LivingEntity
import net.minecraft.world.entity.player.Player
import net.minecraft.world.item.ItemStack

/**
 * Takes the stack directly, where Forge takes a hand and reads the stack held in it.
 */
open class PlayerInteractEvent(override val entity: Player, val target: LivingEntity, val itemStack: ItemStack) : net.minecraftforge.event.entity.living.LivingEvent(entity) {
	var cancellationResult = net.minecraft.world.InteractionResult.PASS
	class EntityInteract(player: Player, target: LivingEntity, stack: ItemStack) : PlayerInteractEvent(player, target, stack)
	class EntityInteractSpecific(player: Player, target: LivingEntity, stack: ItemStack) : PlayerInteractEvent(player, target, stack)
}
