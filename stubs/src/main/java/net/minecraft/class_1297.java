// Stand-in for Minecraft 1.21.1 Entity: a position, rotation, velocity and air in a world.
package net.minecraft;

public class class_1297 {
	private final class_1299<?> type;
	protected final class_1937 world;
	public double x;
	public double y;
	public double z;
	public float yaw;
	public float pitch;
	public double velocityX;
	public double velocityY;
	public double velocityZ;
	public boolean submergedInWater;
	private int air = 300;

	public class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
	}

	public class_1937 method_37908() { return world; }
	public class_1299<?> method_5864() { return type; }
	public int method_5748() { return 300; }
	public int getAir() { return air; }
	public void setAir(int air) { this.air = air; }
	public class_8109 method_48923() { return world.getDamageSources(); }
	public class_5455 method_56673() { return world.getRegistryManager(); }

	public void method_5719(class_1297 other) {
		x = other.x;
		y = other.y;
		z = other.z;
		yaw = other.yaw;
		pitch = other.pitch;
	}

	public boolean method_5643(class_1282 source, float amount) {
		return false;
	}

	/** One game tick. */
	public void tick() {
	}
}
