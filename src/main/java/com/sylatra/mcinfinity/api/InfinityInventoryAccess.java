/*
 * Gives access to an extra item list and grows it to a required slot count; the extra slots start
 * at index 41 and grow in steps of 27.
 */
package com.sylatra.mcinfinity.api;

import net.minecraft.class_1799;
import net.minecraft.class_2371;

public interface InfinityInventoryAccess {
	int MC_INFINITY_EXTRA_START = 41;
	int MC_INFINITY_GROWTH = 27;

	class_2371<class_1799> mcInfinity$getExtraInventory();

	void mcInfinity$ensureExtraSlots(int requiredSlots);
}
