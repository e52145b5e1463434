// Stand-in for Minecraft 1.21.1 FlyingItemEntity.
package net.minecraft;

public interface class_3856 {
	class_1799 method_7495();
}
