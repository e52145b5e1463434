// Stand-in for Minecraft 1.21.1 MatrixStack: a stack of JOML matrices.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix4f;

public class class_4587 {
	/**
	 * Holds only position matrices, without Minecraft's per-entry normal matrix.
	 */
	private final Deque<Matrix4f> stack = new ArrayDeque<>();

	public class_4587() {
		stack.push(new Matrix4f());
	}

	public void method_22903() { stack.push(new Matrix4f(stack.peek())); }
	public void method_22909() { stack.pop(); }
	public void method_22904(double x, double y, double z) { stack.peek().translate((float) x, (float) y, (float) z); }
	public void method_22905(float x, float y, float z) { stack.peek().scale(x, y, z); }
	public Matrix4f peek() { return stack.peek(); }
	public int depth() { return stack.size(); }
}
