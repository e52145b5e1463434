/*
 * Hooks several static methods of class_1890 so that enchanting follows EnchantmentConfig and
 * NaturalLootEnchantingContext. The head and return injections on method_8229 push and pop that
 * call's stack on a per-thread deque, so the filter redirect inside the same call can read the
 * innermost stack being rolled. The push has to happen before the filter runs, and each normal
 * return pops it once. With the any-item option on, method_57529 reports true, and method_7837
 * results of zero or less become 15 inside method_8227 and method_8230. After method_8230 returns,
 * each level in its list can be raised through EnchantmentLevelUtil.
 */
package com.sylatra.mcinfinity.mixin;

import com.sylatra.mcinfinity.config.EnchantmentConfig;
import com.sylatra.mcinfinity.util.EnchantmentBehaviorUtil;
import com.sylatra.mcinfinity.util.EnchantmentLevelUtil;
import com.sylatra.mcinfinity.util.EnchantmentRuleContext;
import com.sylatra.mcinfinity.util.NaturalLootEnchantingContext;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.class_1751;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1889;
import net.minecraft.class_3489;
import net.minecraft.class_5819;
import net.minecraft.class_6862;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.minecraft.class_1890", remap = false)
public abstract class EnchantmentHelperUniversalMixin {
    /**
     * Holds one deque per thread of the stacks passed to method_8229, so if those calls nest, each
     * one sees its own stack on top. A deque is used rather than a single slot so that an outer
     * call's stack survives an inner call's pop.
     */
    @Unique
    private static final ThreadLocal<Deque<class_1799>> MC_INFINITY_POSSIBLE_ENTRY_STACKS =
            ThreadLocal.withInitial(ArrayDeque::new);

    /**
     * With the any-item option on, method_57529 returns true for every stack without running its
     * body; otherwise the target's own check decides.
     */
    @Inject(method = "method_57529", at = @At(value = "HEAD", remap = false), cancellable = true, remap = false)
    private static void mcInfinity$allStacksCanHoldEnchantments(class_1799 stack, CallbackInfoReturnable<Boolean> cir) {
        if (EnchantmentConfig.allowAnyEnchantmentOnAnyItem()) {
            cir.setReturnValue(true);
        }
    }

    /**
     * With the any-item option on, items without any enchantability get a fixed value of 15 so
     * enchanting rolls still produce results.
     */
    @Redirect(
            method = {"method_8227", "method_8230"},
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1792;method_7837()I", remap = false),
            require = 0,
            remap = false
    )
    private static int mcInfinity$giveNormallyUnenchantableItemsEnchantability(class_1792 item) {
        // Positive vanilla enchantability, or any with the option off, is kept unchanged.
        int original = item.method_7837();
        // Zero and negative values both count as having no enchantability and fall through to 15.
        if (original > 0 || !EnchantmentConfig.allowAnyEnchantmentOnAnyItem()) {
            return original;
        }
        return 15;
    }

    /*
     * Remembers the stack being rolled so the stream filter below can look at it.
     */
    @Inject(method = "method_8229", at = @At(value = "HEAD", remap = false), remap = false)
    private static void mcInfinity$capturePossibleEntryStack(int level, class_1799 stack, Stream<?> possibleEnchantments, CallbackInfoReturnable<List<class_1889>> cir) {
        // Pushed at the head so the filter redirect inside this call finds this stack on top; the
        // matching pop is in the RETURN injection below.
        MC_INFINITY_POSSIBLE_ENTRY_STACKS.get().push(stack);
    }

    /**
     * Pops the stack pushed at the head of the same call; the empty check keeps pop from throwing
     * NoSuchElementException on an empty deque.
     */
    @Inject(method = "method_8229", at = @At(value = "RETURN", remap = false), remap = false)
    private static void mcInfinity$releasePossibleEntryStack(int level, class_1799 stack, Stream<?> possibleEnchantments, CallbackInfoReturnable<List<class_1889>> cir) {
        Deque<class_1799> stacks = MC_INFINITY_POSSIBLE_ENTRY_STACKS.get();
        if (!stacks.isEmpty()) {
            stacks.pop();
        }
        if (stacks.isEmpty()) {
            // Once no outer call remains, the thread's deque is discarded, so the next get starts
            // from a fresh empty one.
            MC_INFINITY_POSSIBLE_ENTRY_STACKS.remove();
        }
    }

    /*
     * Natural loot rolls keep only enchantments compatible with the looted stack. Otherwise, with the
     * any-item option off, the vanilla filter stands; with it on, weapons, tools and armor keep the
     * vanilla applicability check, and every other item keeps all candidates.
     */
    @Redirect(
            method = "method_8229",
            at = @At(
                    value = "INVOKE",
                    target = "Ljava/util/stream/Stream;filter(Ljava/util/function/Predicate;)Ljava/util/stream/Stream;",
                    remap = false
            ),
            require = 1,
            remap = false
    )
    private static Stream mcInfinity$sensibleLevelLoot(Stream stream, Predicate predicate) {
        // A natural-loot roll is handled first, whatever the any-item option says; it takes its
        // stack from NaturalLootEnchantingContext rather than from the deque.
        if (NaturalLootEnchantingContext.active()) {
            class_1799 stack = NaturalLootEnchantingContext.currentStack();
            // With no current loot stack, the original predicate is applied unchanged.
            if (stack == null) {
                return stream.filter(predicate);
            }
            // A looted class_1751 gets no filter at all, so every candidate passes.
            if (stack.method_7909() instanceof class_1751) {
                return stream;
            }
            // Otherwise a candidate stays only if EnchantmentBehaviorUtil.naturalLootCompatible
            // accepts it for the looted stack; the original predicate is not consulted.
            return stream.filter(entry -> EnchantmentBehaviorUtil.naturalLootCompatible((class_6880) entry, stack));
        }

        Deque<class_1799> stacks = MC_INFINITY_POSSIBLE_ENTRY_STACKS.get();
        // peek gives the innermost pushed stack; an empty deque leaves stack null, which
        // mcInfinity$isWeaponToolOrArmor reports as false.
        class_1799 stack = stacks.isEmpty() ? null : stacks.peek();
        if (!EnchantmentConfig.allowAnyEnchantmentOnAnyItem()) return stream.filter(predicate);
        boolean combat = mcInfinity$isWeaponToolOrArmor(stack);

        if (combat) {
            // The original predicate runs wrapped in
            // EnchantmentRuleContext.withVanillaApplicability, the same context that
            // EnchantmentRulesMixin checks through useVanillaApplicability before forcing its
            // results to true.
            return stream.filter(enchantmentHolder ->
                    EnchantmentRuleContext.withVanillaApplicability(() -> predicate.test(enchantmentHolder)));
        }

        // A stack in none of the nine tags, including a null stack, gets no filter, so every
        // candidate remains.
        return stream;
    }

    /**
     * When enabled, replaces the list returned by method_8230 with a copy whose levels may be
     * raised by EnchantmentLevelUtil.boostGeneratedLevel, using the same random passed to
     * method_8230.
     */
    @Inject(method = "method_8230", at = @At(value = "RETURN", remap = false), cancellable = true, remap = false)
    private static void mcInfinity$raiseGeneratedLevels(
            class_5819 random,
            class_1799 stack,
            int level,
            Stream<?> possibleEnchantments,
            CallbackInfoReturnable<List<class_1889>> cir
    ) {
        // With the option off, the vanilla list is returned untouched.
        if (!EnchantmentConfig.higherLevelGeneratedEnchantments()) {
            return;
        }

        List<class_1889> generated = cir.getReturnValue();
        if (generated == null || generated.isEmpty()) {
            return;
        }

        // The entries are copied into a new ArrayList, so the returned list is never changed in
        // place; set also works on this copy even if the original list is immutable.
        List<class_1889> boosted = new ArrayList<>(generated);
        for (int i = 0, size = boosted.size(); i < size; i++) {
            class_1889 entry = boosted.get(i);
            int newLevel = EnchantmentLevelUtil.boostGeneratedLevel(random, entry.field_9094);
            // An entry is rebuilt only when its level changed, and unchanged entries keep their
            // object. Example: a level 3 entry boosted to 5 becomes a new class_1889 with the old
            // field_9093 and level 5.
            if (newLevel != entry.field_9094) {
                boosted.set(i, new class_1889(entry.field_9093, newLevel));
            }
        }

        cir.setReturnValue(boosted);
    }

    /**
     * Returns true when the stack is non-null and non-empty and belongs to at least one of nine
     * class_3489 item tags.
     */
    @Unique
    private static boolean mcInfinity$isWeaponToolOrArmor(class_1799 stack) {
        if (stack == null || stack.method_7960()) {
            return false;
        }
        return mcInfinity$isIn(stack, class_3489.field_48303) ||
                mcInfinity$isIn(stack, class_3489.field_48304) ||
                mcInfinity$isIn(stack, class_3489.field_48305) ||
                mcInfinity$isIn(stack, class_3489.field_48306) ||
                mcInfinity$isIn(stack, class_3489.field_48308) ||
                mcInfinity$isIn(stack, class_3489.field_48309) ||
                mcInfinity$isIn(stack, class_3489.field_48311) ||
                mcInfinity$isIn(stack, class_3489.field_48313) ||
                mcInfinity$isIn(stack, class_3489.field_50109);
    }

    /**
     * A null tag counts as no match rather than being passed to method_31573.
     */
    @Unique
    private static boolean mcInfinity$isIn(class_1799 stack, class_6862<class_1792> tag) {
        return tag != null && stack.method_31573(tag);
    }
}
