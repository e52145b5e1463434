// Stand-in for Mojang's Brigadier command: runs with the words that follow its literal.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/**
 * Brigadier's real run takes one CommandContext instead.
 */
public interface Command<S> {
	int run(S source, String[] arguments) throws CommandSyntaxException;
}
