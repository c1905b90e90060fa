// Minecraft stand-in
package net.minecraft.server.level

class ServerPlayer(level: net.minecraft.world.level.Level) : net.minecraft.world.entity.player.Player(level)
