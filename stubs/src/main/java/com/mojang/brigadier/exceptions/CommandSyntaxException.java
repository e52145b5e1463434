// Stand-in for Mojang's Brigadier syntax error.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	/**
	 * Takes a plain message; Brigadier's takes an exception type and a message.
	 */
	public CommandSyntaxException(String message) {
		super(message);
	}
}
