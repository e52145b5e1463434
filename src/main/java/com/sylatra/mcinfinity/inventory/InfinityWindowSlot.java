/*
 * Routes item reads, writes, splits and index lookups through a mutable logicalIndex. The
 * superclass receives only the starting value, so later changes reach the inventory only through
 * these overrides.
 */
package com.sylatra.mcinfinity.inventory;

import net.minecraft.class_1263;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

/** Slot that reads and writes a reassignable logical index of its inventory. */
public final class InfinityWindowSlot extends class_1735 {
    private int logicalIndex;

    public InfinityWindowSlot(class_1263 inventory, int logicalIndex, int x, int y) {
        super(inventory, logicalIndex, x, y);
        this.logicalIndex = logicalIndex;
    }

    /**
     * Nothing is moved or notified here; the next read, write or split simply targets the new
     * position.
     */
    public void mcInfinity$setLogicalIndex(int logicalIndex) {
        this.logicalIndex = logicalIndex;
    }

    @Override public class_1799 method_7677() { return field_7871.method_5438(logicalIndex); }

    @Override public void method_7673(class_1799 stack) {
        field_7871.method_5447(logicalIndex, stack);
        method_7668();
    }

    public class_1799 method_7671(int amount) { return field_7871.method_5434(logicalIndex, amount); }

    /**
     * Reports the current logical index rather than the one given at construction.
     */
    public int method_34266() { return logicalIndex; }
}
