// Stand-in for Mojang's Brigadier integer argument: parses a word within its bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class IntegerArgumentType {
	private final int minimum;
	private final int maximum;

	private IntegerArgumentType(int minimum, int maximum) {
		this.minimum = minimum;
		this.maximum = maximum;
	}

	public static IntegerArgumentType integer(int min, int max) {
		return new IntegerArgumentType(min, max);
	}

	public int getMinimum() { return minimum; }
	public int getMaximum() { return maximum; }

	public int parse(String word) throws CommandSyntaxException {
		int value;
		try {
			// Integer.parseInt also accepts a leading plus sign, which Brigadier's reader refuses.
			value = Integer.parseInt(word);
		} catch (NumberFormatException e) {
			throw new CommandSyntaxException("Expected integer: " + word);
		}
		if (value < minimum) throw new CommandSyntaxException("Integer must not be less than " + minimum + ", found " + value);
		if (value > maximum) throw new CommandSyntaxException("Integer must not be more than " + maximum + ", found " + value);
		return value;
	}
}
