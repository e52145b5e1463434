// Stand-in for Mojang's Brigadier dispatcher: literal command names mapped to handlers of their words.
package com.mojang.brigadier;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public final class CommandDispatcher<S> {
	private final Map<String, Command<S>> commands = new HashMap<>();

	public void register(String literal, Command<S> command) {
		// A repeated literal replaces the handler here; Brigadier merges same-named nodes.
		commands.put(literal, command);
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		String[] words = input.trim().split("\\s+");
		Command<S> command = commands.get(words[0]);
		if (command == null) throw new CommandSyntaxException("Unknown command: " + words[0]);
		return command.run(source, Arrays.copyOfRange(words, 1, words.length));
	}
}
