// Stand-in for Minecraft 1.21.1 EffectCommand: "effect give <player> <effect> [seconds] [amplifier]", the amplifier bounded to 0..255.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class class_3043 {
	private class_3043() {
	}

	public static void method_13229(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess) {
		IntegerArgumentType amplifier = IntegerArgumentType.integer(0, 255);
		IntegerArgumentType seconds = IntegerArgumentType.integer(1, 1000000);
		dispatcher.register("effect", (source, args) -> {
			if (args.length < 3 || !args[0].equals("give")) throw new CommandSyntaxException("Usage: effect give <player> <effect> [seconds] [amplifier]");
			class_6880<class_1291> effect = class_1294.BY_ID.get(args[2].replace("minecraft:", ""));
			if (effect == null || !(source.player(args[1]) instanceof class_1309 target)) throw new CommandSyntaxException("Unknown effect or player");
			// Unlike Minecraft, the seconds are multiplied by 20 even for instant effects, and the
			// word infinite is not accepted as a duration.
			int duration = args.length > 3 ? seconds.parse(args[3]) : 30;
			target.addStatusEffect(new class_1293(effect, duration * 20, args.length > 4 ? amplifier.parse(args[4]) : 0));
			source.sendFeedback("Applied effect to " + args[1]);
			return 1;
		});
	}
}
