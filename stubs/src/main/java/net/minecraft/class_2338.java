// Stand-in for Minecraft 1.21.1 BlockPos.
package net.minecraft;

public record class_2338(int x, int y, int z) {
	public long method_10063() {
		return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | (long) y & 0xFFFL;
	}
}
