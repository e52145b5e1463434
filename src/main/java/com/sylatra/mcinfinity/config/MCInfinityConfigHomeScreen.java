/*
 * Entry menu for the mod's settings. Five buttons each open a MCInfinityConfigCategoryScreen for
 * one category with this screen as its parent, so Save or Cancel there returns here. Reset to
 * Defaults writes fixed values directly into every config class. Done and method_25419 return to
 * the screen given at construction.
 */
package com.sylatra.mcinfinity.config;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public final class MCInfinityConfigHomeScreen extends class_437 {
    private final class_437 parent;

    public MCInfinityConfigHomeScreen(class_437 parent) {
        super(class_2561.method_30163("MC Infinity Settings"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        int w = 196;
        int gap = 12;
        int left = this.field_22789 / 2 - w - gap / 2;
        int right = this.field_22789 / 2 + gap / 2;
        // The menu is centred vertically on field_22790, but its top row never rises above 42.
        int y = Math.max(42, this.field_22790 / 2 - 72);

        addButton("Inventory & Stacking", left, y, w, () -> open(MCInfinityConfigCategoryScreen.Category.STACKING));
        addButton("Infinite Items", right, y, w, () -> open(MCInfinityConfigCategoryScreen.Category.ITEMS));
        addButton("Infinite Resources", left, y + 32, w, () -> open(MCInfinityConfigCategoryScreen.Category.RESOURCES));
        addButton("Effects & Health", right, y + 32, w, () -> open(MCInfinityConfigCategoryScreen.Category.EFFECTS));
        // The fifth category button is centred alone on the third row.
        addButton("Enchanting", this.field_22789 / 2 - w / 2, y + 64, w, () -> open(MCInfinityConfigCategoryScreen.Category.ENCHANTING));
        addButton("Reset to Defaults", this.field_22789 / 2 - 166, y + 106, 160, this::resetToDefaults);
        addButton("Done", this.field_22789 / 2 + 6, y + 106, 160, this::closeToParent);
    }

    private void open(MCInfinityConfigCategoryScreen.Category category) {
        if (this.field_22787 != null) this.field_22787.method_1507(new MCInfinityConfigCategoryScreen(this, category));
    }

    /**
     * Flags follow each update method's parameter order, the same order saveAndBack uses. For
     * example, the ninth InfiniteResourcesConfig flag, villager stock, defaults to true, while
     * StackLimitConfig defaults inventory, durability and universal stacking to true.
     */
    private void resetToDefaults() {
        StackLimitConfig.update(true, true, false, false, false, false, false, false, true, StackLimitConfig.DEFAULT_MAX_STACK_SIZE);
        InfiniteFuelConfig.setEnabled(false);
        RegenerableAbsorptionConfig.setEnabled(false);
        InfiniteResourcesConfig.update(false, false, false, false, false, false, false, false, true, false);
        EnchantmentConfig.update(EnchantmentConfig.DEFAULT_MAX_LEVEL, true, true, false, true, true, true);
    }

    private void closeToParent() {
        if (this.field_22787 != null) this.field_22787.method_1507(parent);
    }

    private void addButton(String label, int x, int y, int w, Runnable action) {
        method_37063(class_4185.method_46430(class_2561.method_30163(label), button -> action.run())
                .method_46434(x, y, w, 20)
                .method_46431());
    }

    @Override
    public void method_25419() {
        closeToParent();
    }
}
