// Stand-in for Minecraft 1.21.1 RegistryWrapper.
package net.minecraft;

public interface class_7225 {
	/** WrapperLookup. */
	interface class_7874 {
	}
}
