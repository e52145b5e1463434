// Stand-in for Minecraft 1.21.1 DamageSources.
package net.minecraft;

public final class class_8109 {
	public class_1282 method_48818(class_1297 attacker) { return new class_1282("thorns", attacker); }
	public class_1282 mobAttack(class_1309 attacker) { return new class_1282("mob", attacker); }
	public class_1282 generic() { return new class_1282("generic", null); }
}
