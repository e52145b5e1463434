// Stand-in for Minecraft 1.21.1 AnvilBlock.
package net.minecraft;

public class class_2199 extends class_2248 {
	public class_2199() {
		super(class_3489.field_48313);
	}

	/** An anvil that lands is damaged one step: anvil, chipped, damaged, then none. */
	public static class_2680 method_9346(class_2680 fallingState) {
		if (fallingState.isOf(class_2246.ANVIL)) return class_2246.CHIPPED_ANVIL.method_9564();
		return fallingState.isOf(class_2246.CHIPPED_ANVIL) ? class_2246.DAMAGED_ANVIL.method_9564() : null;
	}

	public static void onLanding(class_1937 world, class_2338 pos, class_2680 fallingState) {
		class_2680 landed = method_9346(fallingState);
		world.setBlockState(pos, landed == null ? class_2246.AIR.method_9564() : landed);
	}
}
