// Stand-in for Minecraft 1.21.1 EnchantCommand: "enchant <player> <enchantment> [level]" enchants the held item.
package net.minecraft;

import java.util.Collection;
import java.util.List;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class class_3048 {
	private class_3048() {
	}

	public static void method_13232(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess) {
		dispatcher.register("enchant", (source, args) -> {
			class_6880<class_1887> enchantment = source.world.getRegistryManager().enchantment(args[1].replace("minecraft:", ""))
				.orElseThrow(() -> new CommandSyntaxException("Unknown enchantment: " + args[1]));
			int level = args.length > 2 ? IntegerArgumentType.integer(0, Integer.MAX_VALUE).parse(args[2]) : 1;
			return method_13241(source, List.of(source.player(args[0])), enchantment, level);
		});
	}

	private static int method_13241(class_2168 source, Collection<? extends class_1297> targets, class_6880<class_1887> enchantment, int level) throws CommandSyntaxException {
		class_1887 value = enchantment.comp_349();
		if (level > value.method_8183()) {
			throw new CommandSyntaxException(level + " is higher than the maximum level of " + value.method_8183() + " supported by that enchantment");
		}
		int count = 0;
		for (class_1297 entity : targets) {
			if (entity instanceof class_1309 living) {
				class_1799 stack = living.method_6047();
				// Unlike Minecraft, the item's present enchantments are not checked for conflicts,
				// and a lone target with an empty or unfit item gets the general failure rather
				// than a specific one.
				if (!stack.method_7960() && value.method_8192(stack)) {
					class_9304.class_9305 builder = new class_9304.class_9305(class_1890.method_57532(stack));
					builder.method_57547(enchantment, level);
					class_1890.method_57530(stack, builder.build());
					count++;
				}
			}
		}
		if (count == 0) throw new CommandSyntaxException("Nothing changed");
		source.sendFeedback("Applied enchantment to " + count + " entities");
		return count;
	}
}
