// Stand-in for Minecraft 1.21.1 NbtElement: a value in NBT.
package net.minecraft;

public interface class_2520 {
	class_2520 method_10707();
}
