/*
 * Builds a compact enchantment name and, as a side effect, stores a level-dependent description in
 * a thread-local that takePendingDescription later returns and clears. The two calls must run on
 * the same thread. Each capture replaces any description that was not collected, including with
 * null. description() chooses its text by the registry key path. Numeric parts use saturating long
 * arithmetic and trim() formatting.
 */
package com.sylatra.mcinfinity.util;

import java.util.Locale;
import java.util.Optional;

import net.minecraft.class_1887;
import net.minecraft.class_2561;
import net.minecraft.class_5321;
import net.minecraft.class_6880;

/**
 * Keeps enchantment names compact while capturing a detailed, level-dependent
 * description that can be picked up afterwards on the same thread.
 */
public final class EnchantmentTooltipUtil {
    /**
     * Holds at most one pending description per thread.
     */
    private static final ThreadLocal<class_2561> PENDING_DESCRIPTION = new ThreadLocal<>();

    private EnchantmentTooltipUtil() {}

    public static class_2561 cleanNameAndCapture(class_6880<class_1887> enchantment, int level) {
        // The capture runs before the null checks, so even a fallback name still overwrites a
        // stale pending description.
        PENDING_DESCRIPTION.set(description(enchantment, level));
        // When the holder or its value is null, the name comes from class_1887.method_8179 instead
        // of the compact form.
        if (enchantment == null || enchantment.comp_349() == null) return class_1887.method_8179(enchantment, level);
        class_2561 description = enchantment.comp_349().comp_2686();
        if (description == null) return class_1887.method_8179(enchantment, level);
        // The level is appended as a plain decimal after one space, so level 12 yields the text
        // followed by " 12".
        return description.method_27661().method_27693(" " + level);
    }

    public static class_2561 takePendingDescription() {
        class_2561 description = PENDING_DESCRIPTION.get();
        // Removing after reading means a second call without a new capture returns null.
        PENDING_DESCRIPTION.remove();
        return description;
    }

    private static class_2561 description(class_6880<class_1887> enchantment, int level) {
        String path = path(enchantment);
        if (path == null) return null;
        // Negative levels are treated as 0, and widening to long keeps the products below from
        // overflowing int.
        long n = Math.max(0, level);
        String value = switch (path) {
            // At level 5, 0.5*5+0.5 gives 3.0, which trim prints as "3" and signed turns into "+3
            // attack damage".
            case "sharpness" -> signed(0.5D * n + 0.5D) + " attack damage";
            case "smite" -> signed(2.5D * n) + " damage to undead";
            case "bane_of_arthropods" -> signed(2.5D * n) + " damage to arthropods; applies Slowness";
            case "knockback" -> "+" + n + " knockback level";
            case "fire_aspect" -> "Ignites targets for up to " + safeMul(n, 4L) + " seconds";
            case "looting" -> "+" + n + " Looting level to mob drops";
            // Level 1 gives 50, level 3 gives 100*3/4 = 75, and the value approaches but never
            // reaches 100.
            case "sweeping_edge" -> "Increases sweep damage by " + trim(100.0D * n / (n + 1.0D)) + "%";
            case "efficiency" -> "+" + safeMul(n, 20L) + "% mining speed on every block";
            case "silk_touch" -> "Makes eligible blocks drop themselves";
            // At level 3 the text ends in "1/4".
            case "unbreaking" -> "Reduces durability consumption; tool use chance ≈ 1/" + safeAdd(n, 1L);
            case "fortune" -> "+" + n + " Fortune level to eligible block drops";
            case "mending" -> "Repairs the item with collected experience";
            // Level 0 still shows +25%; level 2 gives (2+1)*25 = "+75%".
            case "power" -> "+" + safeMul(safeAdd(n, 1L), 25L) + "% bow-style projectile damage";
            case "punch" -> "+" + n + " projectile knockback level";
            case "flame" -> "Ignites compatible projectiles/targets";
            case "infinity" -> "Allows compatible ammunition to be reused";
            case "multishot" -> "Fires 3 projectiles; extended to thrown items";
            // At level 3, 0.75 is formatted as "0.750", then stripped to "0.75".
            case "quick_charge" -> "-" + trim(0.25D * n) + " seconds crossbow charge; speeds bows/tridents";
            case "piercing" -> "Projectiles can pierce up to " + n + " additional targets";
            case "loyalty" -> "Thrown trident returns; return speed increases with level " + n;
            case "impaling" -> signed(2.5D * n) + " Impaling damage to affected targets";
            case "riptide" -> "Increases Riptide launch strength (level " + n + ")";
            case "channeling" -> "Calls lightning in valid thunderstorm conditions";
            case "protection" -> "Up to " + safeMul(n, 4L) + "% general damage reduction before vanilla caps";
            case "fire_protection" -> "Up to " + safeMul(n, 8L) + "% fire damage reduction before vanilla caps";
            case "feather_falling" -> "Up to " + safeMul(n, 12L) + "% fall damage reduction before vanilla caps";
            case "blast_protection" -> "Up to " + safeMul(n, 8L) + "% explosion damage reduction before vanilla caps";
            case "projectile_protection" -> "Up to " + safeMul(n, 8L) + "% projectile damage reduction before vanilla caps";
            case "respiration" -> "+" + safeMul(n, 15L) + " seconds average underwater breathing time";
            case "aqua_affinity" -> "Removes the underwater mining-speed penalty";
            case "thorns" -> "Adds Thorns retaliation chance/damage (level " + n + ")";
            case "depth_strider" -> "Improves underwater movement speed (level " + n + ")";
            case "frost_walker" -> "Freezes nearby water while walking (level " + n + ")";
            case "binding_curse" -> "Prevents normal removal while equipped";
            case "soul_speed" -> "Increases movement speed on soul blocks (level " + n + ")";
            case "swift_sneak" -> "+" + safeMul(n, 15L) + "% sneaking speed";
            case "luck_of_the_sea" -> "+" + n + " fishing luck level";
            case "lure" -> "Reduces average fishing wait time by about " + safeMul(n, 5L) + " seconds";
            case "vanishing_curse" -> "Item disappears on player death";
            case "density" -> signed(0.5D * n) + " mace smash damage per fallen block";
            case "breach" -> "Reduces target armor effectiveness by " + safeMul(n, 15L) + "% before vanilla caps";
            case "wind_burst" -> "Launches the attacker upward after a smash attack (level " + n + ")";
            // Unknown paths yield null, so no description is captured for them.
            default -> null;
        };
        return value == null ? null : class_2561.method_30163(value);
    }

    private static String path(class_6880<class_1887> enchantment) {
        if (enchantment == null) return null;
        try {
            Optional<class_5321<class_1887>> key = enchantment.method_40230();
            // A missing key or identifier yields null. Any Throwable from the lookup is caught and
            // also yields null, so description() never receives an exception from here.
            if (key == null || key.isEmpty() || key.get().method_29177() == null) return null;
            return key.get().method_29177().method_12832();
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * On overflow this returns Long.MAX_VALUE instead of throwing.
     */
    private static long safeMul(long a, long b) {
        try {
            return Math.multiplyExact(a, b);
        } catch (ArithmeticException e) {
            return Long.MAX_VALUE;
        }
    }

    private static long safeAdd(long a, long b) {
        try {
            return Math.addExact(a, b);
        } catch (ArithmeticException e) {
            return Long.MAX_VALUE;
        }
    }

    private static String signed(double value) {
        // Zero also gets a "+", so smite at level 0 reads "+0 damage to undead".
        return (value >= 0.0D ? "+" : "") + trim(value);
    }

    private static String trim(double value) {
        // Positive infinity prints as "∞"; NaN and negative infinity both print "0".
        if (!Double.isFinite(value)) return value > 0 ? "∞" : "0";
        // Values within 1e-9 of a whole number print with no decimals. Other values keep up to
        // three decimals after trailing zeros and any dangling dot are stripped; Locale.ROOT keeps
        // "." as the separator the regex expects.
        if (Math.abs(value - Math.rint(value)) < 0.000000001D) return String.format(Locale.ROOT, "%.0f", value);
        String result = String.format(Locale.ROOT, "%.3f", value);
        return result.replaceAll("0+$", "").replaceAll("\\.$", "");
    }
}
