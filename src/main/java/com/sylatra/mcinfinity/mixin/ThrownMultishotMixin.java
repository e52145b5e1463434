/*
 * Adds extra copies of a class_1676 on a server world after its method_24919 finishes, when
 * expanded enchantment behavior is on and a multishot level is found. The level comes from the
 * class_3857's own stack, or, for a class_9236, from the user's main hand and then the off hand.
 * Copies go out in mirrored pairs at growing yaw offsets. Each copy is aimed by calling
 * method_24919 again, so a per-thread flag stops those nested calls from spawning copies of their
 * own.
 */
package com.sylatra.mcinfinity.mixin;

import com.sylatra.mcinfinity.config.EnchantmentConfig;
import com.sylatra.mcinfinity.util.EnchantmentBehaviorUtil;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_3857;
import net.minecraft.class_9236;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.minecraft.class_1676", remap = false)
public abstract class ThrownMultishotMixin {
	/**
	 * True only while this thread runs the spawning loop, so nested hook calls return at once.
	 */
	@Unique
	private static final ThreadLocal<Boolean> MC_INFINITY_SPAWNING_EXTRA = ThreadLocal.withInitial(() -> Boolean.FALSE);

	@Inject(method = "method_24919", at = @At(value = "TAIL", remap = false), remap = false)
	private void mcInfinity$multishotThrownItems(class_1297 user, float pitch, float yaw, float roll, float speed, float divergence, CallbackInfo ci) {
		if (Boolean.TRUE.equals(MC_INFINITY_SPAWNING_EXTRA.get())) {
			return;
		}
		if (!EnchantmentConfig.expandedEnchantmentBehavior()) {
			return;
		}

		if (!(user instanceof class_1309 entity)) {
			return;
		}

		if (!((Object) this instanceof class_1676 thrownItem)) {
			return;
		}

		class_1799 stack = null;
		if (thrownItem instanceof class_3857 thrownItemEntity) {
			stack = thrownItemEntity.method_7495();
		} else if (thrownItem instanceof class_9236) {
			class_1799 main = entity.method_6047();
			class_1799 off = entity.method_6079();
			if (main != null && EnchantmentBehaviorUtil.multishotLevel(main) > 0) {
				stack = main;
			} else if (off != null && EnchantmentBehaviorUtil.multishotLevel(off) > 0) {
				stack = off;
			}
		} else {
			return;
		}

		if (stack == null || stack.method_7960()) {
			return;
		}

		int multishotLevel = EnchantmentBehaviorUtil.multishotLevel(stack);
		if (multishotLevel <= 0) {
			return;
		}

		if (!(thrownItem.method_37908() instanceof class_3218 serverWorld)) {
			return;
		}

		// Level 3 gives 3 pairs at ±10, ±20 and ±30 degrees. Level 12 gives 12 pairs 5 degrees
		// apart, out to ±60. Levels above 64 are capped at 64 pairs.
		int clones = Math.min(multishotLevel, 64);
		float angle = clones <= 6 ? 10.0F : 60.0F / clones;
		MC_INFINITY_SPAWNING_EXTRA.set(true);
		try {
			for (int index = 1; index <= clones; index++) {
				float offset = angle * index;
				mcInfinity$spawnCopy(serverWorld, thrownItem, user, stack, pitch, yaw - offset, roll, speed, divergence);
				mcInfinity$spawnCopy(serverWorld, thrownItem, user, stack, pitch, yaw + offset, roll, speed, divergence);
			}
		} finally {
			// Cleared in finally so that an exception while spawning cannot leave later hooks on
			// this thread disabled.
			MC_INFINITY_SPAWNING_EXTRA.remove();
		}
	}

	@Unique
	private static void mcInfinity$spawnCopy(
			class_3218 world,
			class_1676 original,
			class_1297 user,
			class_1799 stack,
			float pitch,
			float yaw,
			float roll,
			float speed,
			float divergence
	) {
		// Builds a fresh entity of the original's type. If it is not a class_1676, nothing spawns.
		class_1297 copy = original.method_5864().method_5883(world);
		if (!(copy instanceof class_1676 copiedProjectile)) {
			return;
		}

		copiedProjectile.method_5719(original);
		if (original instanceof class_3857 && copiedProjectile instanceof class_3857 thrownCopy) {
			thrownCopy.method_16940(stack);
		}
		copiedProjectile.method_7432(user);
		copiedProjectile.method_24919(user, pitch, yaw, roll, speed, divergence);
		world.method_8649(copiedProjectile);
	}
}
