/*
 * Stores a tool's enchantments per world and block position, then copies them onto a drop when
 * restoreDrops runs for that position. Each record is consumed by its first restoreDrops call.
 */
package com.sylatra.mcinfinity.util;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1799;
import net.minecraft.class_1890;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_9304;

public final class PlacedBlockEnchantments {

    /**
     * WeakHashMap drops a world's entry once that world key is otherwise unreachable; positions
     * are stored as the long from method_10063.
     */
    private static final Map<class_3218, Map<Long, class_9304>> WORLDS =
        Collections.synchronizedMap(new WeakHashMap<>());

    private PlacedBlockEnchantments() {
    }

    public static void remember(class_3218 level, class_2338 pos, class_1799 tool) {
        class_9304 enchantments = class_1890.method_57532(tool);
        Map<Long, class_9304> worldMap =
            WORLDS.computeIfAbsent(level, ignored -> new ConcurrentHashMap<>());
        long key = pos.method_10063();
        // A tool with no enchantments removes any older record, so stale enchantments cannot be
        // applied later.
        if (enchantments == null || enchantments.method_57543()) {
            worldMap.remove(key);
        } else {
            worldMap.put(key, enchantments);
        }
    }

    public static void restoreDrops(class_3218 level, class_2338 pos, List<class_1799> drops) {
        Map<Long, class_9304> worldMap = WORLDS.get(level);
        if (worldMap == null) return;
        // The record is removed even if drops is null, so it is applied at most once.
        class_9304 enchantments = worldMap.remove(pos.method_10063());
        if (enchantments == null || drops == null) return;
        // Only the first non-null, non-empty drop receives the enchantments.
        for (class_1799 drop : drops) {
            if (drop != null && !drop.method_7960()) {
                class_1890.method_57530(drop, enchantments);
                break;
            }
        }
    }
}
