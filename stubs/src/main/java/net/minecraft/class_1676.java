// Stand-in for Minecraft 1.21.1 ProjectileEntity: an owned projectile aimed by its shooter's pitch and yaw.
package net.minecraft;

public class class_1676 extends class_1297 {
	private class_1297 owner;
	public float speed;

	public class_1676(class_1299<? extends class_1676> type, class_1937 world) {
		super(type, world);
	}

	public void method_7432(class_1297 owner) { this.owner = owner; }
	public class_1297 getOwner() { return owner; }

	public void method_24919(class_1297 shooter, float pitch, float yaw, float roll, float speed, float divergence) {
		float radians = 0.017453292F;
		// The speed is used without any random spread, and the divergence and the shooter are
		// ignored. The game adds random spread to the velocity, along with the shooter's own
		// motion.
		this.velocityX = -Math.sin(yaw * radians) * Math.cos(pitch * radians) * speed;
		this.velocityY = -Math.sin((pitch + roll) * radians) * speed;
		this.velocityZ = Math.cos(yaw * radians) * Math.cos(pitch * radians) * speed;
		this.yaw = yaw;
		this.pitch = pitch;
		this.speed = speed;
	}
}
