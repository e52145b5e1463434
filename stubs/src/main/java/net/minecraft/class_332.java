// Stand-in for Minecraft 1.21.1 DrawContext: records what is drawn, with the matrix stack's scale at the time, instead of rendering.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	public record Drawn(String what, int x, int y, float scale) {}

	private final int width;
	private final int height;
	private final class_4587 matrices = new class_4587();
	public final List<Drawn> texts = new ArrayList<>();
	public final List<Drawn> sprites = new ArrayList<>();
	public final List<Drawn> tooltips = new ArrayList<>();

	public class_332(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int method_51421() { return width; }
	public int method_51443() { return height; }
	public class_4587 method_51448() { return matrices; }

	private float scale() {
		return matrices.peek().getScale(new org.joml.Vector3f()).x;
	}

	public int method_25303(class_327 renderer, String text, int x, int y, int color) {
		texts.add(new Drawn(text, x, y, scale()));
		return x + renderer.method_1727(text);
	}

	public void method_52706(class_2960 texture, int x, int y, int width, int height) {
		sprites.add(new Drawn(texture.toString(), x, y, scale()));
	}

	public void drawTooltip(class_327 renderer, List<class_2561> lines, int x, int y) {
		method_51435(renderer, lines, x, y, class_8000.HOVERED);
	}

	private void method_51435(class_327 renderer, List<class_2561> lines, int x, int y, class_8000 positioner) {
		// Every line is recorded at the same x and y, with no per-line step or positioner
		// placement, unlike Minecraft's tooltip drawing.
		for (class_2561 line : lines) tooltips.add(new Drawn(line.getString(), x, y, scale()));
	}
}
