/*
 * Turns the MC_INFINITY_VISIBLE_SLOTS slots of a class_1723 that start at
 * MC_INFINITY_VANILLA_GRID_START into InfinityWindowSlot objects whose inventory index can be
 * shifted by whole rows. The constructor hook swaps them in and remembers the inventory.
 * mcInfinity$setRowOffset later clamps a new offset and points every swapped slot at a new index
 * through mcInfinity$mapVisibleIndex. Both steps do nothing while
 * StackLimitConfig.infiniteInventory() is off, and the setter also depends on the constructor hook
 * having stored the inventory.
 */
package com.sylatra.mcinfinity.mixin;

import com.sylatra.mcinfinity.api.InfinityWindowHandler;
import com.sylatra.mcinfinity.config.StackLimitConfig;
import com.sylatra.mcinfinity.inventory.InfinityWindowSlot;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1723;
import net.minecraft.class_1735;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1723.class)
public abstract class PlayerScreenHandlerMixin implements InfinityWindowHandler {
    /**
     * Set only when the constructor hook ran with the feature on. While it is null,
     * mcInfinity$setRowOffset does nothing.
     */
    @Unique private class_1661 mcInfinity$inventory;
    @Unique private int mcInfinity$rowOffset;

    @Inject(method = "<init>", at = @At("RETURN"))
    private void mcInfinity$replaceVanillaGrid(
        final class_1661 inventory,
        final boolean onServer,
        final class_1657 owner,
        final CallbackInfo info
    ) {
        if (!StackLimitConfig.infiniteInventory()) {
            return;
        }
        this.mcInfinity$inventory = inventory;
        this.mcInfinity$rowOffset = 0;
        final class_1723 handler = (class_1723)(Object)this;
        for (int index = 0; index < MC_INFINITY_VISIBLE_SLOTS; index++) {
            final int slotIndex = MC_INFINITY_VANILLA_GRID_START + index;
            // Each replacement keeps the old slot's field_7873, field_7872 and field_7874 and
            // takes the same list position, so only the inventory index it reads changes.
            final class_1735 oldSlot = handler.field_7761.get(slotIndex);
            final InfinityWindowSlot slot = new InfinityWindowSlot(
                inventory,
                this.mcInfinity$mapVisibleIndex(index),
                oldSlot.field_7873,
                oldSlot.field_7872
            );
            slot.field_7874 = oldSlot.field_7874;
            handler.field_7761.set(slotIndex, slot);
        }
    }

    @Override
    public int mcInfinity$getRowOffset() {
        return this.mcInfinity$rowOffset;
    }

    @Override
    public void mcInfinity$setRowOffset(final int rowOffset) {
        if (!StackLimitConfig.infiniteInventory()) {
            return;
        }
        if (this.mcInfinity$inventory == null) {
            return;
        }
        // The cap keeps the last slot's index, rowOffset * 9 + 40, within int range: 238,609,289 * 9 is 2,147,483,601.
        final int clampedOffset = Math.max(0, Math.min(MC_INFINITY_MAX_ROW_OFFSET, rowOffset));
        // A negative request has already been clamped to 0, and an offset that matches the current
        // one skips the loop, since every slot already maps to it.
        if (clampedOffset == this.mcInfinity$rowOffset) {
            return;
        }
        this.mcInfinity$rowOffset = clampedOffset;
        final class_1723 handler = (class_1723)(Object)this;
        for (int index = 0; index < MC_INFINITY_VISIBLE_SLOTS; index++) {
            final class_1735 slot = handler.field_7761.get(MC_INFINITY_VANILLA_GRID_START + index);
            if (slot instanceof InfinityWindowSlot windowSlot) {
                windowSlot.mcInfinity$setLogicalIndex(this.mcInfinity$mapVisibleIndex(index));
            }
        }
    }

    // The first 27 logical slots are the main inventory (from 9); later ones are extra slots (from 41).
    @Unique
    private int mcInfinity$mapVisibleIndex(final int visibleIndex) {
        // Example with the values given above and 9 columns: offset 2 and visible index 5 give
        // logical 23, which is slot 32. Offset 3 and index 5 give logical 32, which is slot 41 +
        // 32 - 27 = 46.
        final int logicalIndex = this.mcInfinity$rowOffset * MC_INFINITY_COLUMNS + visibleIndex;
        if (logicalIndex < MC_INFINITY_VANILLA_GRID_SIZE) {
            return MC_INFINITY_VANILLA_GRID_START + logicalIndex;
        }

        return MC_INFINITY_EXTRA_START + logicalIndex - MC_INFINITY_VANILLA_GRID_SIZE;
    }
}
