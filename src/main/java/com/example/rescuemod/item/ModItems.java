/*
 * Item deferred register under the mod id, expected to be the mod bus's only target.
 */
package com.example.rescuemod.item;

import net.minecraftforge.registries.*;

public class ModItems {
	public static final DeferredRegister<net.minecraft.world.item.Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, com.example.rescuemod.RescueEachOther.MOD_ID);
}
