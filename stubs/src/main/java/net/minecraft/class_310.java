// Stand-in for Minecraft 1.21.1 MinecraftClient: one client with its player, open screen, mouse and the integrated server; nothing is rendered.
package net.minecraft;

public class class_310 {
	private static class_310 instance;

	public final class_327 field_1772 = new class_327();
	public final class_312 field_1729 = new class_312(this);
	public final class_1132 server;
	public final class_638 field_1687;
	public class_746 field_1724;
	public class_437 field_1755;
	public int scaledWidth;
	public int scaledHeight;

	public class_310(int scaledWidth, int scaledHeight) {
		this.scaledWidth = scaledWidth;
		this.scaledHeight = scaledHeight;
		this.server = new class_1132();
		this.field_1687 = new class_638(server.world.getRegistryManager());
		this.field_1724 = new class_746(field_1687);
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	public void method_1507(class_437 screen) {
		this.field_1755 = screen;
		if (screen != null) screen.method_25423(this, scaledWidth, scaledHeight);
	}
}
