// Stand-in for Minecraft 1.21.1 World: entities, block states and the world's registries.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_1937 implements class_1945 {
	public final boolean field_9236;
	public final List<class_1297> entities = new ArrayList<>();
	private final Map<Long, class_2680> blocks = new HashMap<>();
	private final class_5455 registries;
	private final class_8109 damageSources = new class_8109();

	protected class_1937(boolean isClient, class_5455 registries) {
		this.field_9236 = isClient;
		this.registries = registries;
	}

	public class_5455 getRegistryManager() { return registries; }
	public class_8109 getDamageSources() { return damageSources; }

	@Override
	public boolean method_8649(class_1297 entity) {
		return entities.add(entity);
	}

	public class_2680 getBlockState(class_2338 pos) { return blocks.getOrDefault(pos.method_10063(), class_2246.AIR.method_9564()); }
	public void setBlockState(class_2338 pos, class_2680 state) { blocks.put(pos.method_10063(), state); }

	/** Breaking a block with the breaker's held tool; a server world drops what the block drops. */
	public void breakBlock(class_2338 pos, class_1309 breaker) {
		// Unlike Minecraft, there is no drop flag and no break effect, and the block always
		// becomes air rather than the state its fluid leaves.
		class_2680 state = getBlockState(pos);
		setBlockState(pos, class_2246.AIR.method_9564());
		if (this instanceof class_3218 server) {
			for (class_1799 drop : class_2248.method_9609(state, server, pos, null, breaker, breaker.method_6047())) {
				class_1264.method_5449(this, pos.x(), pos.y(), pos.z(), drop);
			}
		}
	}
}
