// Stand-in for Minecraft 1.21.1 RegenerationStatusEffect: heals one point per update below max health.
package net.minecraft;

public class class_8636 extends class_1291 {
	public class_8636(String name) {
		super(name);
	}

	@Override
	public boolean method_5572(class_1309 entity, int amplifier) {
		if (entity.method_6032() < entity.method_6063()) {
			entity.method_6025(1.0F);
		}
		return true;
	}
}
