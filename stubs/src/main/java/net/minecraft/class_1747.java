// Stand-in for Minecraft 1.21.1 BlockItem: an item that places its block.
package net.minecraft;

public class class_1747 extends class_1792 {
	private final class_2248 block;

	public class_1747(class_2248 block, class_1793 settings) {
		super(settings);
		this.block = block;
		block.item = this;
	}

	public class_2248 getBlock() { return block; }

	/** Places the block and uses one item. */
	public boolean place(class_1937 world, class_2338 pos, class_1657 player, class_1799 stack) {
		class_2680 state = block.method_9564();
		world.setBlockState(pos, state);
		method_7710(pos, world, player, stack, state);
		// Unlike Minecraft, placement is never refused and creative still uses one.
		stack.method_7934(1);
		return true;
	}

	protected boolean method_7710(class_2338 pos, class_1937 world, class_1657 player, class_1799 stack, class_2680 state) {
		return false;
	}
}
