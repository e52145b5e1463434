// Stand-in for Minecraft 1.21.1 AbstractBlock.
package net.minecraft;

public abstract class class_4970 {
	/** AbstractBlockState. */
	public abstract static class class_4971 {
		private final class_2248 block;

		protected class_4971(class_2248 block) {
			this.block = block;
		}

		public class_2248 method_26204() { return block; }
		public boolean isOf(class_2248 other) { return block == other; }
	}
}
