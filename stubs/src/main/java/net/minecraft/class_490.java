// Stand-in for Minecraft 1.21.1 InventoryScreen: the player's own inventory.
package net.minecraft;

public class class_490 extends class_485<class_1723> {
	public class_490(class_1657 player) {
		super(player.field_7498, player.field_7514, class_2561.method_30163("Crafting"));
	}
}
