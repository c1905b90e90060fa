/*
 * Defines the rescue settings as Forge config values built into one spec, which the tests expect
 * to be registered as COMMON.
 */
package com.example.rescuemod.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;

public class RescueConfig {
	private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ConfigValue<Boolean> MAID_KNOCKDOWN_ENABLED = BUILDER.define("maidKnockdownEnabled", true);
	/**
	 * Counted in ticks: knockDownTimer starts at this value and drops by one per server tick.
	 */
	public static final ConfigValue<Integer> MAID_KNOCKDOWN_DURATION = BUILDER.defineInRange("maidKnockdownDuration", 1200, 1, Integer.MAX_VALUE);
	public static final ConfigValue<Integer> PENALTY_DURATION = BUILDER.defineInRange("penaltyDuration", 60, 0, Integer.MAX_VALUE);
	public static final ConfigValue<Boolean> PLAYER_KNOCKDOWN_ENABLED = BUILDER.define("playerKnockdownEnabled", true);
	public static final ConfigValue<Integer> PLAYER_KNOCKDOWN_HEALTH = BUILDER.defineInRange("playerKnockdownHealth", 10, 1, 20);
	/**
	 * Built last, so the spec includes every define above it.
	 */
	public static final ForgeConfigSpec SPEC = BUILDER.build();
}
