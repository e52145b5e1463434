/*
 * Settings editor for one category of the mod's configuration. The constructor copies every
 * current value from StackLimitConfig, InfiniteFuelConfig, RegenerableAbsorptionConfig,
 * InfiniteResourcesConfig and EnchantmentConfig into local boolean fields. method_25426 then lays
 * out only the chosen category's controls in two columns, and those controls read and flip the
 * fields. Nothing reaches the config classes until Save runs saveAndBack, which writes every group
 * back, including categories not shown, from the values loaded at construction. Cancel and
 * method_25419 only return to the parent through back.
 */
package com.sylatra.mcinfinity.config;

import net.minecraft.class_2561;
import net.minecraft.class_342;
import net.minecraft.class_4185;
import net.minecraft.class_437;

public final class MCInfinityConfigCategoryScreen extends class_437 {
    private final class_437 parent;
    /**
     * Fixed at construction; it selects both the title text and which init method lays out the
     * controls.
     */
    private final Category category;

    /**
     * Working copies of the config flags, filled by loadValues and written back only by
     * saveAndBack; toggles edit these, never the config classes directly.
     */
    private boolean inventory;
    private boolean durability;
    private boolean ammo;
    private boolean consumables;
    private boolean effects;
    private boolean throwables;
    private boolean placeables;
    private boolean crafting;
    private boolean stacking;
    private boolean fuel;
    private boolean absorption;
    private boolean hunger;
    private boolean air;
    private boolean experience;
    private boolean brewingFuel;
    private boolean brewingIngredients;
    private boolean beaconPayments;
    private boolean smithingMaterials;
    private boolean tradingCurrency;
    private boolean villagerStock;
    private boolean lapisUse;
    private boolean additive;
    private boolean generated;
    private boolean anyItem;
    private boolean incompatible;
    private boolean unbreakableAnvils;
    private boolean expandedBehavior;

    /**
     * Assigned only by initStacking and initEnchanting respectively, so on other pages they stay
     * null and parseBounded falls back to the stored config value.
     */
    private class_342 maxStackField;
    private class_342 maxEnchantField;

    public enum Category {
        STACKING,
        ITEMS,
        RESOURCES,
        EFFECTS,
        ENCHANTING
    }

    public MCInfinityConfigCategoryScreen(class_437 parent, Category category) {
        // The title comes from titleFor, whose switch expression must cover every Category
        // constant or it will not compile.
        super(class_2561.method_30163(titleFor(category)));
        this.parent = parent;
        this.category = category;
        // Values are read once here, so changes made to the config elsewhere after this screen
        // opens are overwritten on Save.
        loadValues();
    }

    private static String titleFor(Category category) {
        return switch (category) {
            case STACKING -> "MC Infinity - Inventory & Stacking";
            case ITEMS -> "MC Infinity - Infinite Items";
            case RESOURCES -> "MC Infinity - Infinite Resources";
            case EFFECTS -> "MC Infinity - Effects & Health";
            case ENCHANTING -> "MC Infinity - Enchanting";
        };
    }

    /**
     * Reads every group, not only the current category, because saveAndBack writes every group
     * back in full.
     */
    private void loadValues() {
        inventory = StackLimitConfig.infiniteInventory();
        durability = StackLimitConfig.infiniteDurability();
        ammo = StackLimitConfig.infiniteAmmo();
        consumables = StackLimitConfig.infiniteConsumables();
        effects = StackLimitConfig.infiniteEffects();
        throwables = StackLimitConfig.infiniteThrowables();
        placeables = StackLimitConfig.infinitePlaceables();
        crafting = StackLimitConfig.infiniteCraftingMaterials();
        stacking = StackLimitConfig.universalStacking();
        fuel = InfiniteFuelConfig.enabled();
        absorption = RegenerableAbsorptionConfig.enabled();
        hunger = InfiniteResourcesConfig.infiniteHunger();
        air = InfiniteResourcesConfig.infiniteAir();
        experience = InfiniteResourcesConfig.infiniteExperience();
        brewingFuel = InfiniteResourcesConfig.infiniteBrewingFuel();
        brewingIngredients = InfiniteResourcesConfig.infiniteBrewingIngredients();
        beaconPayments = InfiniteResourcesConfig.infiniteBeaconPayments();
        smithingMaterials = InfiniteResourcesConfig.infiniteSmithingMaterials();
        tradingCurrency = InfiniteResourcesConfig.infiniteTradingCurrency();
        villagerStock = InfiniteResourcesConfig.infiniteVillagerStock();
        lapisUse = InfiniteResourcesConfig.infiniteLapisUse();
        additive = EnchantmentConfig.additiveEnchanting();
        generated = EnchantmentConfig.higherLevelGeneratedEnchantments();
        anyItem = EnchantmentConfig.allowAnyEnchantmentOnAnyItem();
        incompatible = EnchantmentConfig.allowIncompatibleEnchantments();
        unbreakableAnvils = EnchantmentConfig.unbreakableAnvils();
        expandedBehavior = EnchantmentConfig.expandedEnchantmentBehavior();
    }

    @Override
    protected void method_25426() {
        // Two 196-wide columns with a 12-pixel gap around the centre; with field_22789 at 400,
        // left = 200 - 196 - 6 = -2 and right = 200 + 6 = 206.
        int w = 196;
        int gap = 12;
        int left = this.field_22789 / 2 - w - gap / 2;
        int right = this.field_22789 / 2 + gap / 2;
        int y = 38;

        // A 360-wide header button with a no-op action acts as the title bar.
        addButton(titleFor(category), this.field_22789 / 2 - 180, 10, 360, () -> {});

        switch (category) {
            case STACKING -> initStacking(left, right, y, w);
            case ITEMS -> initItems(left, right, y, w);
            case RESOURCES -> initResources(left, right, y, w);
            case EFFECTS -> initEffects(left, right, y, w);
            case ENCHANTING -> initEnchanting(left, right, y, w);
        }

        // The footer sits 30 above field_22790, but never higher than y + 144 = 182.
        int footerY = Math.max(y + 144, this.field_22790 - 30);
        addButton("Save", this.field_22789 / 2 - 166, footerY, 160, this::saveAndBack);
        addButton("Cancel", this.field_22789 / 2 + 6, footerY, 160, this::back);
    }

    /**
     * Two toggles, plus a labelled number field prefilled with the current maxStackSize.
     */
    private void initStacking(int left, int right, int y, int w) {
        addToggle(left, y, w, "Infinite Inventory", () -> inventory, v -> inventory = v);
        addToggle(right, y, w, "Universal Stacking", () -> stacking, v -> stacking = v);
        addLabel("Maximum Stack Size", left, y + 32, w);
        maxStackField = addNumberField(right, y + 32, w, Integer.toString(StackLimitConfig.maxStackSize()), "Maximum Stack Size");
    }

    /**
     * Toggles fill the left column, then the right, moving down 32 per row; furnace fuel sits
     * alone on the left of the fourth row.
     */
    private void initItems(int left, int right, int y, int w) {
        addToggle(left, y, w, "Infinite Durability", () -> durability, v -> durability = v);
        addToggle(right, y, w, "Infinite Ammo", () -> ammo, v -> ammo = v);
        addToggle(left, y + 32, w, "Infinite Consumables", () -> consumables, v -> consumables = v);
        addToggle(right, y + 32, w, "Infinite Throwables", () -> throwables, v -> throwables = v);
        addToggle(left, y + 64, w, "Infinite Placeables", () -> placeables, v -> placeables = v);
        addToggle(right, y + 64, w, "Infinite Crafting Materials", () -> crafting, v -> crafting = v);
        addToggle(left, y + 96, w, "Infinite Furnace Fuel", () -> fuel, v -> fuel = v);
    }

    /**
     * Ten toggles over five rows, the last pair at y + 128.
     */
    private void initResources(int left, int right, int y, int w) {
        addToggle(left, y, w, "Infinite Hunger & Saturation", () -> hunger, v -> hunger = v);
        addToggle(right, y, w, "Infinite Air", () -> air, v -> air = v);
        addToggle(left, y + 32, w, "Infinite Experience", () -> experience, v -> experience = v);
        addToggle(right, y + 32, w, "Infinite Brewing Fuel", () -> brewingFuel, v -> brewingFuel = v);
        addToggle(left, y + 64, w, "Infinite Brewing Ingredients", () -> brewingIngredients, v -> brewingIngredients = v);
        addToggle(right, y + 64, w, "Infinite Beacon Payments", () -> beaconPayments, v -> beaconPayments = v);
        addToggle(left, y + 96, w, "Infinite Smithing Materials", () -> smithingMaterials, v -> smithingMaterials = v);
        addToggle(right, y + 96, w, "Infinite Trading Currency", () -> tradingCurrency, v -> tradingCurrency = v);
        addToggle(left, y + 128, w, "Infinite Villager Stock", () -> villagerStock, v -> villagerStock = v);
        addToggle(right, y + 128, w, "Infinite Lapis Use", () -> lapisUse, v -> lapisUse = v);
    }

    private void initEffects(int left, int right, int y, int w) {
        addToggle(left, y, w, "Infinite Effects", () -> effects, v -> effects = v);
        addToggle(right, y, w, "Permanent Absorption Hearts", () -> absorption, v -> absorption = v);
    }

    /**
     * The level field takes the first row, so the six toggles start one row lower, at y + 32.
     */
    private void initEnchanting(int left, int right, int y, int w) {
        addLabel("Maximum Enchantment Level", left, y, w);
        maxEnchantField = addNumberField(right, y, w, Integer.toString(EnchantmentConfig.enchantmentLevel()), "Maximum Enchantment Level");
        addToggle(left, y + 32, w, "Additive Enchanting", () -> additive, v -> additive = v);
        addToggle(right, y + 32, w, "Higher-Level Generated Enchants", () -> generated, v -> generated = v);
        addToggle(left, y + 64, w, "Any Enchantment on Any Item", () -> anyItem, v -> anyItem = v);
        addToggle(right, y + 64, w, "Allow Incompatible Enchantments", () -> incompatible, v -> incompatible = v);
        addToggle(left, y + 96, w, "Unbreakable Anvils", () -> unbreakableAnvils, v -> unbreakableAnvils = v);
        addToggle(right, y + 96, w, "Expanded Enchantment Behavior", () -> expandedBehavior, v -> expandedBehavior = v);
    }

    /**
     * getter and setter bind the button to one boolean field. Each click inverts the field and
     * then rebuilds the label from the new value, so the text shows the state after the click.
     */
    private void addToggle(int x, int y, int w, String name, BoolGetter getter, BoolSetter setter) {
        // Array holder so the click handler can update its own button's label
        class_4185[] holder = new class_4185[1];
        holder[0] = class_4185.method_46430(toggleText(name, getter.get()), button -> {
                    setter.set(!getter.get());
                    holder[0].method_25355(toggleText(name, getter.get()));
                })
                .method_46434(x, y, w, 20)
                .method_46431();
        method_37063(holder[0]);
    }

    /**
     * A button with a no-op action stands in as a static label beside a number field.
     */
    private void addLabel(String label, int x, int y, int w) {
        method_37063(class_4185.method_46430(class_2561.method_30163(label), b -> {})
                .method_46434(x, y, w, 20)
                .method_46431());
    }

    /**
     * Caps input at 10 characters through method_1880 and passes validNumberText to method_1890
     * before the initial value is written.
     */
    private class_342 addNumberField(int x, int y, int w, String value, String name) {
        class_342 f = new class_342(this.field_22793, x, y, w, 20, class_2561.method_30163(name));
        f.method_1880(10);
        f.method_1890(MCInfinityConfigCategoryScreen::validNumberText);
        f.method_1852(value);
        method_37063(f);
        return f;
    }

    /**
     * For example, toggleText("Infinite Air", true) yields "Infinite Air: ON".
     */
    private static class_2561 toggleText(String name, boolean value) {
        return class_2561.method_30163(name + ": " + (value ? "ON" : "OFF"));
    }

    /**
     * Every group is written, not only this page's; untouched flags keep their loaded values, and
     * number fields that were never created are null, so parseBounded returns the stored value.
     */
    private void saveAndBack() {
        int stack = parseBounded(maxStackField, StackLimitConfig.maxStackSize());
        // effects is passed through StackLimitConfig.update even though it is edited on the
        // EFFECTS page.
        StackLimitConfig.update(inventory, durability, ammo, consumables, effects, throwables, placeables, crafting, stacking, stack);
        InfiniteFuelConfig.setEnabled(fuel);
        RegenerableAbsorptionConfig.setEnabled(absorption);
        InfiniteResourcesConfig.update(hunger, air, experience, brewingFuel, brewingIngredients, beaconPayments, smithingMaterials, tradingCurrency, villagerStock, lapisUse);
        EnchantmentConfig.update(parseBounded(maxEnchantField, EnchantmentConfig.enchantmentLevel()), additive, generated, anyItem, incompatible, unbreakableAnvils, expandedBehavior);
        back();
    }

    /**
     * Returns fallback for a null field, empty text or unparsable text, and otherwise clamps to
     * 1..1,000,000,000. Parsing as a long lets a ten-digit entry such as 9999999999 clamp to
     * 1000000000 instead of overflowing an int; 0 becomes 1.
     */
    private int parseBounded(class_342 field, int fallback) {
        if (field == null) return fallback;
        try {
            String text = field.method_1882();
            if (text == null || text.isEmpty()) return fallback;
            long n = Long.parseLong(text);
            return (int) Math.max(1L, Math.min(1_000_000_000L, n));
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /**
     * Empty text is accepted so the field can be cleared while typing. Otherwise only ASCII
     * digits, at most 10 of them, are allowed, so a minus sign is refused.
     */
    private static boolean validNumberText(String text) {
        if (text == null || text.length() > 10) return false;
        if (text.isEmpty()) return true;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c < '0' || c > '9') return false;
        }
        return true;
    }

    private void addButton(String label, int x, int y, int w, Runnable action) {
        method_37063(class_4185.method_46430(class_2561.method_30163(label), button -> action.run())
                .method_46434(x, y, w, 20)
                .method_46431());
    }

    /**
     * Returns to the screen this one was opened from, and does nothing when field_22787 is null.
     */
    private void back() {
        if (this.field_22787 != null) this.field_22787.method_1507(parent);
    }

    /**
     * Routed to back, so this path leaves without saving, the same as Cancel.
     */
    @Override
    public void method_25419() {
        back();
    }

    /**
     * Tiny functional interfaces that let addToggle take lambdas reading and writing one boolean
     * field.
     */
    private interface BoolGetter {
        boolean get();
    }

    private interface BoolSetter {
        void set(boolean value);
    }
}
