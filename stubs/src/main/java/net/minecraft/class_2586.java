// Stand-in for Minecraft 1.21.1 BlockEntity.
package net.minecraft;

public class class_2586 {
	protected final class_2338 pos;

	public class_2586(class_2338 pos) {
		this.pos = pos;
	}
}
