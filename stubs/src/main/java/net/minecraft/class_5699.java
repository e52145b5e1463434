// Stand-in for Minecraft 1.21.1 Codecs: an int codec bounded to a range.
package net.minecraft;

import java.util.Optional;

import com.mojang.serialization.Codec;

public final class class_5699 {
	private class_5699() {
	}

	public static Codec<Integer> method_48766(int min, int max) {
		return value -> value != null && value >= min && value <= max ? Optional.of(value) : Optional.empty();
	}
}
