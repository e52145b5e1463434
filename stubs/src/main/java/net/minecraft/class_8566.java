// Stand-in for Minecraft 1.21.1 RecipeInputInventory.
package net.minecraft;

public interface class_8566 extends class_1263 {
}
