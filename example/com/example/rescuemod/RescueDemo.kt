// The start
@file:JvmName("RescueDemo")

package com.example.rescuemod

import com.github.tartaricacid.touhoulittlemaid.entity.passive.EntityMaid
import net.minecraft.client.Minecraft
import net.minecraft.world.level.Level
import net.minecraftforge.api.distmarker.Dist
import net.minecraftforge.fml.event.lifecycle.*

fun main() {
	// Builds the mod as a client, then runs common setup before client setup on its mod bus, all
	// before any level exists.
	construct(Dist.CLIENT).apply { post(FMLCommonSetupEvent()); post(FMLClientSetupEvent()) }
	val level = newWorld()
	val maid = spawnMaid(level, java.util.UUID.randomUUID())
	// A 100-point hit against 20 starting health is lethal, so the mod's damage listeners decide
	// whether she stays.
	maid.m_6469_(net.minecraft.world.damagesource.DamageSource(net.minecraft.world.damagesource.DamageTypes.f_268566_), 100f)
	// The first pass prints her knocked-down state and ticks until the flag clears. The second
	// pass prints her released, and its inner loop runs zero times.
	repeat(2) {
		println("tick ${level.gameTime}: ${maid.health} ${maid.pose} ${maid.persistentData} ${maid.chatBubbleManager.values}, client copy: ${clientCopy(maid).persistentData}")
		// With knockDownTimer at 1200, this runs 1200 ticks, so the second line shows tick 1200.
		while (maid.persistentData.m_128471_("isKnockDown")) level.tick()
	}
}

/**
 * The context makes itself current when built, and the side is set next, so both are in place
 * before RescueEachOther is constructed.
 */
fun construct(dist: Dist) = net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext().modEventBus.also {
	net.minecraftforge.fml.loading.FMLEnvironment.dist = dist
	RescueEachOther()
}

fun newWorld() = Level(false).also { Minecraft.m_91087_().f_91073_ = Level(true) }

// A maid of that owner (null: untamed), with her client copy under the same id
fun spawnMaid(level: Level, owner: java.util.UUID?) = EntityMaid(level).apply {
	ownerUUID = owner
	// Ids come from a shared counter, so the copy would get a fresh one; giving it hers lets
	// m_6815_ find it by her id.
	EntityMaid(Minecraft.m_91087_().f_91073_!!).id = id
}

fun clientCopy(maid: EntityMaid) = Minecraft.m_91087_().f_91073_!!.m_6815_(maid.id) as EntityMaid
