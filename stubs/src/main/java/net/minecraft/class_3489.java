// Stand-in for Minecraft 1.21.1 ItemTags: the weapon, tool and armour enchantable tags.
package net.minecraft;

/**
 * Only these enchantable tags exist here; Minecraft's ItemTags declares many more item tags.
 */
public final class class_3489 {
	public static final class_6862<class_1792> field_48303 = class_6862.of("enchantable/foot_armor");
	public static final class_6862<class_1792> field_48304 = class_6862.of("enchantable/leg_armor");
	public static final class_6862<class_1792> field_48305 = class_6862.of("enchantable/chest_armor");
	public static final class_6862<class_1792> field_48306 = class_6862.of("enchantable/head_armor");
	public static final class_6862<class_1792> field_48308 = class_6862.of("enchantable/sword");
	public static final class_6862<class_1792> field_48309 = class_6862.of("enchantable/sharp_weapon");
	public static final class_6862<class_1792> field_48311 = class_6862.of("enchantable/weapon");
	public static final class_6862<class_1792> field_48313 = class_6862.of("enchantable/mining");
	public static final class_6862<class_1792> field_50109 = class_6862.of("enchantable/mace");
	public static final class_6862<class_1792> BOW_ENCHANTABLE = class_6862.of("enchantable/bow");
	public static final class_6862<class_1792> CROSSBOW_ENCHANTABLE = class_6862.of("enchantable/crossbow");
	public static final class_6862<class_1792> TRIDENT_ENCHANTABLE = class_6862.of("enchantable/trident");
	public static final class_6862<class_1792> ARMOR_ENCHANTABLE = class_6862.of("enchantable/armor");

	private class_3489() {
	}
}
