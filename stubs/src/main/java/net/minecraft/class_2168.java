// Stand-in for Minecraft 1.21.1 ServerCommandSource: where a command runs and what it answers.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2168 {
	public final class_3218 world;
	public final List<class_1297> players = new ArrayList<>();
	public final List<String> feedback = new ArrayList<>();

	public class_2168(class_3218 world) {
		this.world = world;
	}

	public void sendFeedback(String message) { feedback.add(message); }

	public class_1297 player(String name) {
		// Ignores the name, unlike vanilla lookup.
		return players.isEmpty() ? null : players.get(0);
	}
}
