/*
 * Keeps a per-thread stack of class_1799 values: enter pushes, exit pops, and active and
 * currentStack report the innermost entry. Each enter needs a matching exit on the same thread, or
 * the entry stays visible to later callers.
 */
package com.sylatra.mcinfinity.util;

import java.util.ArrayDeque;

import net.minecraft.class_1799;

public final class NaturalLootEnchantingContext {

    private static final ThreadLocal<ArrayDeque<class_1799>> STACKS = ThreadLocal.withInitial(ArrayDeque::new);

    private NaturalLootEnchantingContext() {
    }

    public static void enter(class_1799 stack) {
        // ArrayDeque rejects null elements, so enter(null) throws NullPointerException.
        STACKS.get().push(stack);
    }

    public static void exit() {
        ArrayDeque<class_1799> stack = STACKS.get();
        if (!stack.isEmpty()) {
            stack.pop();
        }
        // Once the last entry is popped, the thread-local is dropped.
        if (stack.isEmpty()) {
            STACKS.remove();
        }
    }

    public static boolean active() {
        return !STACKS.get().isEmpty();
    }

    public static class_1799 currentStack() {
        ArrayDeque<class_1799> stack = STACKS.get();
        return stack.isEmpty() ? null : stack.peek();
    }
}
