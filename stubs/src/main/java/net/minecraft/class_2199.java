// Stand-in for Minecraft 1.21.1 AnvilBlock.
package net.minecraft;

public class class_2199 extends class_2248 {
	public class_2199() {
		super(class_3489.field_48313);
	}
}
