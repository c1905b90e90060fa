// Maid mod stand-in
package com.github.tartaricacid.touhoulittlemaid.api.event

class InteractMaidEvent(val player: net.minecraft.world.entity.player.Player, val maid: com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid) : net.minecraftforge.eventbus.api.Event()
