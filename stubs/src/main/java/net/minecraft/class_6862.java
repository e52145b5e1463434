// Stand-in for Minecraft 1.21.1 TagKey: the id of a tag of registry values.
package net.minecraft;

public record class_6862<T>(class_2960 id) {
	public static <T> class_6862<T> of(String path) { return new class_6862<>(class_2960.method_60656(path)); }
}
