// Stand-in for Minecraft 1.21.1 Block: a block with a default state, its item, the item it drops and the tool that mines it fast.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_2248 extends class_4970 implements class_1935 {
	private final class_2680 defaultState = new class_2680(this);
	private final class_6862<class_1792> toolTag;
	class_1792 item = class_1802.AIR;
	private class_1792 dropItem;

	public class_2248(class_6862<class_1792> toolTag) {
		this.toolTag = toolTag;
	}

	public class_2680 method_9564() { return defaultState; }
	@Override public class_1792 method_8389() { return item; }
	public class_2248 dropping(class_1792 dropItem) { this.dropItem = dropItem; return this; }

	public float getToolSpeed(class_1799 tool) {
		// Any matching tool gives 8. Vanilla speeds vary by tool material.
		return toolTag != null && tool.method_31573(toolTag) ? 8.0F : 1.0F;
	}

	/** The block drops one of its drop item, its own item unless told otherwise. */
	public static List<class_1799> method_9609(class_2680 state, class_3218 world, class_2338 pos, class_2586 blockEntity, class_1297 entity, class_1799 tool) {
		List<class_1799> drops = new ArrayList<>();
		class_2248 block = state.method_26204();
		class_1792 drop = block.dropItem != null ? block.dropItem : block.method_8389();
		if (drop != class_1802.AIR) drops.add(new class_1799(drop));
		return drops;
	}
}
