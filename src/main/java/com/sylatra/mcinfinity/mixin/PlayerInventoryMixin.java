/*
 * Gives a class_1661 a growable extra list of stacks, mcInfinity$extra, addressed by slot indices
 * from MC_INFINITY_EXTRA_START up. While StackLimitConfig.infiniteInventory() is on, that list is
 * appended as a fourth entry to the combined list field_7543. When vanilla returns -1, the
 * slot-lookup hooks fall back to extra slots, and the set, add and insert hooks grow the list
 * before an index past its end is used. Size and emptiness results count the extras. Save appends
 * each non-empty extra stack tagged with its index, while load and clone clear the list at their
 * start and refill it at their end. Most entry points first call mcInfinity$ensureInitialized,
 * which rebuilds field_7543 to match the config at that moment.
 */
package com.sylatra.mcinfinity.mixin;

import com.sylatra.mcinfinity.api.InfinityInventoryAccess;
import com.sylatra.mcinfinity.config.StackLimitConfig;

import java.util.List;

import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2371;
import net.minecraft.class_2487;
import net.minecraft.class_2499;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1661.class)
public abstract class PlayerInventoryMixin implements InfinityInventoryAccess {
    /**
     * Save writes -1 into the vanilla Slot byte of an extra stack and puts its real extra index
     * under this key, and load finds extra entries by checking for this key.
     */
    @Unique private static final String MC_INFINITY_SLOT_KEY = "MCInfinitySlot";

    /**
     * Made mutable so the hooks can swap in a new List.of that either includes or leaves out the
     * extra list.
     */
    @Shadow @Final @Mutable private List<class_2371<class_1799>> field_7543;
    /**
     * Index i here is inventory slot MC_INFINITY_EXTRA_START + i. The list starts empty, and only
     * the load and clone hooks clear it; everywhere else it only grows.
     */
    @Unique private class_2371<class_1799> mcInfinity$extra;

    /**
     * Runs after the constructor, so the three vanilla lists already exist. With the feature off,
     * the extra list is still created but kept out of field_7543.
     */
    @Inject(method = "<init>", at = @At("RETURN"))
    private void mcInfinity$initializeExtraInventory(final CallbackInfo info) {
        if (!StackLimitConfig.infiniteInventory()) {
            this.mcInfinity$extra = class_2371.method_10211();
            this.field_7543 = List.of(
                ((class_1661)(Object)this).field_7547,
                ((class_1661)(Object)this).field_7548,
                ((class_1661)(Object)this).field_7544
            );
            return;
        }
        final class_1661 inventory = (class_1661)(Object)this;
        this.mcInfinity$extra = class_2371.method_10211();
        this.field_7543 = List.of(inventory.field_7547, inventory.field_7548, inventory.field_7544, this.mcInfinity$extra);
    }

    @Override
    public class_2371<class_1799> mcInfinity$getExtraInventory() {
        this.mcInfinity$ensureInitialized();
        return this.mcInfinity$extra;
    }

    /**
     * Pads the list with the empty stack class_1799.field_8037 until it holds count entries. A
     * count at or below the current size, including zero or a negative count, changes nothing.
     * Example: size 9 and count 12 append three empty entries.
     */
    @Override
    public void mcInfinity$ensureExtraSlots(final int count) {
        this.mcInfinity$ensureInitialized();
        if (count <= this.mcInfinity$extra.size()) {
            return;
        }
        while (this.mcInfinity$extra.size() < count) {
            this.mcInfinity$extra.add(class_1799.field_8037);
        }
    }

    /**
     * Called on most entry points because the config can change after construction. Off means
     * field_7543 holds only the three vanilla lists, and on means those three plus the extra list.
     */
    @Unique
    private void mcInfinity$ensureInitialized() {
        if (!StackLimitConfig.infiniteInventory()) {
            if (this.mcInfinity$extra == null) {
                this.mcInfinity$extra = class_2371.method_10211();
            }
            this.field_7543 = List.of(
                ((class_1661)(Object)this).field_7547,
                ((class_1661)(Object)this).field_7548,
                ((class_1661)(Object)this).field_7544
            );
            return;
        }
        // Once the combined list holds the extra list, it is left alone; an extra list made while
        // the feature was off is appended with its stacks.
        if (this.mcInfinity$extra != null && this.field_7543.size() == 4) {
            return;
        }
        final class_1661 inventory = (class_1661)(Object)this;
        if (this.mcInfinity$extra == null) this.mcInfinity$extra = class_2371.method_10211();
        this.field_7543 = List.of(inventory.field_7547, inventory.field_7548, inventory.field_7544, this.mcInfinity$extra);
    }

    // Slot indices from 41 upward address the extra inventory.
    @Inject(method = "method_5447", at = @At("HEAD"))
    private void mcInfinity$growBeforeSetStack(
        final int slot,
        final class_1799 stack,
        final CallbackInfo info
    ) {
        if (!StackLimitConfig.infiniteInventory()) {
            return;
        }
        if (slot >= MC_INFINITY_EXTRA_START) {
            // Example: slot MC_INFINITY_EXTRA_START + 4 needs five entries, so extra index 4
            // exists before method_5447 writes to it.
            this.mcInfinity$ensureExtraSlots(slot - MC_INFINITY_EXTRA_START + 1);
        }
    }

    /**
     * Acts only when the vanilla search returned -1. It returns the first empty extra slot, or,
     * when there is none, grows the list by MC_INFINITY_GROWTH and returns the first new slot.
     * Example: 18 full extra entries give MC_INFINITY_EXTRA_START + 18.
     */
    @Inject(method = "method_7376", at = @At("RETURN"), cancellable = true)
    private void mcInfinity$findOrCreateExtraEmptySlot(final CallbackInfoReturnable<Integer> returnable) {
        if (!StackLimitConfig.infiniteInventory()) {
            return;
        }
        if (returnable.getReturnValueI() != -1) {
            return;
        }
        this.mcInfinity$ensureInitialized();
        for (int index = 0; index < this.mcInfinity$extra.size(); index++) {
            if (this.mcInfinity$extra.get(index).method_7960()) {
                returnable.setReturnValue(MC_INFINITY_EXTRA_START + index);
                return;
            }
        }
        final int size = this.mcInfinity$extra.size();
        this.mcInfinity$ensureExtraSlots(size + MC_INFINITY_GROWTH);
        returnable.setReturnValue(MC_INFINITY_EXTRA_START + size);
    }

    /**
     * Runs only when vanilla found no stack to merge into. It takes the first non-empty extra
     * stack that method_31577 matches with the incoming stack, that passes method_7946, and whose
     * count is below the limit method_58350 gives for it. The list is never grown here, so -1
     * stands when no extra slot qualifies.
     */
    @Inject(method = "method_7390", at = @At("RETURN"), cancellable = true)
    private void mcInfinity$findExtraStackWithRoom(
        final class_1799 stack,
        final CallbackInfoReturnable<Integer> returnable
    ) {
        if (!StackLimitConfig.infiniteInventory()) {
            return;
        }
        if (returnable.getReturnValueI() != -1 || stack.method_7960()) {
            return;
        }
        this.mcInfinity$ensureInitialized();
        final class_1661 inventory = (class_1661)(Object)this;
        for (int index = 0; index < this.mcInfinity$extra.size(); index++) {
            final class_1799 slotStack = this.mcInfinity$extra.get(index);
            if (!slotStack.method_7960()
                && class_1799.method_31577(slotStack, stack)
                && slotStack.method_7946()
                && slotStack.method_7947() < inventory.method_58350(slotStack)) {
                returnable.setReturnValue(MC_INFINITY_EXTRA_START + index);
                return;
            }
        }
    }

    /**
     * For extra-slot indices this cancels method_7385 with its own result, and lower slots fall
     * through to vanilla. An empty target first gets a zero-count copy of the incoming stack
     * (method_46651(0)), so the merge below adds to the right item. The value returned is whatever
     * remains in the incoming stack.
     */
    @Inject(method = "method_7385", at = @At("HEAD"), cancellable = true)
    private void mcInfinity$addStackIntoExtra(
        final int slot,
        final class_1799 stack,
        final CallbackInfoReturnable<Integer> returnable
    ) {
        if (!StackLimitConfig.infiniteInventory()) {
            return;
        }
        if (slot < MC_INFINITY_EXTRA_START || stack.method_7960()) {
            return;
        }
        this.mcInfinity$ensureExtraSlots(slot - MC_INFINITY_EXTRA_START + 1);
        final class_1661 inventory = (class_1661)(Object)this;
        class_1799 existing = inventory.method_5438(slot);
        if (existing.method_7960()) {
            existing = stack.method_46651(0);
            inventory.method_5447(slot, existing);
        }

        final int maxCount = existing.method_7914();
        // Example: a target holding 60 with a limit of 64 and an incoming 10 moves 4, and 6 is
        // returned. A full or over-full target gives toAdd 0 through the inner max, so nothing
        // moves.
        final int toAdd = Math.min(stack.method_7947(), Math.max(0, maxCount - existing.method_7947()));
        if (toAdd > 0) {
            existing.method_7933(toAdd);
            stack.method_7934(toAdd);
            existing.method_7912(5);
        }
        returnable.setReturnValue(stack.method_7947());
    }

    /**
     * Handles only stacks for which method_7986 is true. Slot -1 means a slot is picked with
     * method_7376, which with the feature on can return a newly grown extra slot. Targets below
     * MC_INFINITY_EXTRA_START are left to vanilla. For an extra target, the method_51164 result of
     * the stack is stored there, method_7912(5) is applied to it, and success is reported.
     */
    @Inject(method = "method_7367", at = @At("HEAD"), cancellable = true)
    private void mcInfinity$insertDamagedStackIntoExtraInventory(
        final int slot,
        final class_1799 stack,
        final CallbackInfoReturnable<Boolean> returnable
    ) {
        if (!StackLimitConfig.infiniteInventory()) {
            return;
        }
        if (stack.method_7960() || !stack.method_7986()) {
            return;
        }

        final class_1661 inventory = (class_1661)(Object)this;
        final int targetSlot = slot == -1 ? inventory.method_7376() : slot;
        if (targetSlot < MC_INFINITY_EXTRA_START) {
            return;
        }

        this.mcInfinity$ensureExtraSlots(targetSlot - MC_INFINITY_EXTRA_START + 1);
        inventory.method_5447(targetSlot, stack.method_51164());
        inventory.method_5438(targetSlot).method_7912(5);
        returnable.setReturnValue(true);
    }

    /**
     * Replaces method_7374 completely while the feature is on. If method_7395 finds the stack at a
     * slot that method_7380 accepts, that slot becomes field_7545. If the stack is not found,
     * field_7545 comes from method_7386, any stack already there is first written to the slot
     * method_7376 returns (possibly a new extra slot), and the new stack is placed. Any other
     * found slot goes to method_7365.
     */
    @Inject(method = "method_7374", at = @At("HEAD"), cancellable = true)
    private void mcInfinity$makePickBlockExtraSafe(final class_1799 stack, final CallbackInfo info) {
        if (!StackLimitConfig.infiniteInventory()) {
            return;
        }
        final class_1661 inventory = (class_1661)(Object)this;
        final int slot = inventory.method_7395(stack);
        if (class_1661.method_7380(slot)) {
            inventory.field_7545 = slot;
        } else if (slot == -1) {
            inventory.field_7545 = inventory.method_7386();
            if (!inventory.field_7547.get(inventory.field_7545).method_7960()) {
                final int emptySlot = inventory.method_7376();
                if (emptySlot != -1) {
                    inventory.method_5447(emptySlot, inventory.field_7547.get(inventory.field_7545));
                }
            }
            inventory.field_7547.set(inventory.field_7545, stack);
        } else {
            inventory.method_7365(slot);
        }
        info.cancel();
    }

    /**
     * Adds the length of the extra list to the vanilla count, so the reported size covers every
     * extra index.
     */
    @Inject(method = "method_5439", at = @At("RETURN"), cancellable = true)
    private void mcInfinity$includeExtrasInSize(final CallbackInfoReturnable<Integer> returnable) {
        if (!StackLimitConfig.infiniteInventory()) {
            return;
        }
        this.mcInfinity$ensureInitialized();
        returnable.setReturnValue(returnable.getReturnValueI() + this.mcInfinity$extra.size());
    }

    /**
     * Only a true vanilla result is checked again, and any non-empty extra stack turns it false.
     */
    @Inject(method = "method_5442", at = @At("RETURN"), cancellable = true)
    private void mcInfinity$includeExtrasInIsEmpty(final CallbackInfoReturnable<Boolean> returnable) {
        if (!StackLimitConfig.infiniteInventory()) {
            return;
        }
        if (!returnable.getReturnValue()) {
            return;
        }
        this.mcInfinity$ensureInitialized();
        for (final class_1799 stack : this.mcInfinity$extra) {
            if (!stack.method_7960()) {
                returnable.setReturnValue(false);
                return;
            }
        }
    }

    /**
     * Runs whether or not the feature is on. Each non-empty extra stack is encoded by method_57376
     * with a compound holding Slot -1 and its extra index, then appended to the list argument.
     * Empty entries are skipped, so the saved indices can have gaps.
     */
    @Inject(method = "method_7384", at = @At("RETURN"))
    private void mcInfinity$writeExtraInventory(
        final class_2499 list,
        final CallbackInfoReturnable<class_2499> returnable
    ) {
        this.mcInfinity$ensureInitialized();
        final class_1661 inventory = (class_1661)(Object)this;
        for (int index = 0; index < this.mcInfinity$extra.size(); index++) {
            final class_1799 stack = this.mcInfinity$extra.get(index);
            if (!stack.method_7960()) {
                final class_2487 compound = new class_2487();
                compound.method_10567("Slot", (byte)-1);
                compound.method_10569(MC_INFINITY_SLOT_KEY, index);
                list.add(stack.method_57376(inventory.field_7546.method_56673(), compound));
            }
        }
    }

    /**
     * Clearing before vanilla reads stops stacks already in the list from surviving when the saved
     * data holds fewer extras.
     */
    @Inject(method = "method_7397", at = @At("HEAD"))
    private void mcInfinity$clearExtrasBeforeRead(final class_2499 list, final CallbackInfo info) {
        this.mcInfinity$ensureInitialized();
        this.mcInfinity$extra.clear();
    }

    /**
     * Keeps only entries that carry MC_INFINITY_SLOT_KEY and skips negative indices. It grows the
     * list to reach each index and stores the stack that method_57360 decodes, or the empty stack
     * when decoding yields nothing. Example: saved indices 3 and 10 fill those two entries, then
     * highestSlot 10 gives (10 + 1 + 8) / 9 * 9 = 18 slots.
     */
    @Inject(method = "method_7397", at = @At("TAIL"))
    private void mcInfinity$readExtraInventory(final class_2499 list, final CallbackInfo info) {
        this.mcInfinity$ensureInitialized();
        final class_1661 inventory = (class_1661)(Object)this;
        int highestSlot = -1;
        for (int index = 0; index < list.size(); index++) {
            final class_2487 entry = list.method_10602(index);
            if (!entry.method_10545(MC_INFINITY_SLOT_KEY)) {
                continue;
            }
            final int slot = entry.method_10550(MC_INFINITY_SLOT_KEY);
            if (slot < 0) {
                continue;
            }
            this.mcInfinity$ensureExtraSlots(slot + 1);
            final class_1799 stack = class_1799.method_57360(inventory.field_7546.method_56673(), entry).orElse(class_1799.field_8037);
            this.mcInfinity$extra.set(slot, stack);
            highestSlot = Math.max(highestSlot, slot);
        }
        if (highestSlot >= 0) {
            // Round the extra inventory up to whole rows of 9.
            this.mcInfinity$ensureExtraSlots((highestSlot + 1 + 8) / 9 * 9);
        }
    }

    /**
     * Cleared at the start so the copy at the end begins from an empty list, whatever this
     * inventory held before.
     */
    @Inject(method = "method_7377", at = @At("HEAD"))
    private void mcInfinity$prepareClone(final class_1661 inventory, final CallbackInfo info) {
        this.mcInfinity$ensureInitialized();
        this.mcInfinity$extra.clear();
    }

    /**
     * Grows this list to the original's size and stores the method_7972 result of every original
     * entry, empties included, so the indices line up one to one.
     */
    @Inject(method = "method_7377", at = @At("TAIL"))
    private void mcInfinity$cloneExtras(final class_1661 original, final CallbackInfo info) {
        this.mcInfinity$ensureInitialized();
        final class_2371<class_1799> originalExtra = ((InfinityInventoryAccess)original).mcInfinity$getExtraInventory();
        this.mcInfinity$ensureExtraSlots(originalExtra.size());
        for (int index = 0; index < originalExtra.size(); index++) {
            this.mcInfinity$extra.set(index, originalExtra.get(index).method_7972());
        }
    }
}
