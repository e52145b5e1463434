// Stand-in for Minecraft 1.21.1 Random: the game's random source.
package net.minecraft;

public interface class_5819 {
	int method_43048(int bound);
	float method_43057();

	static class_5819 method_43047() { return method_43049(System.nanoTime()); }

	static class_5819 method_43049(long seed) {
		java.util.Random random = new java.util.Random(seed);
		return new class_5819() {
			@Override public int method_43048(int bound) { return random.nextInt(bound); }
			@Override public float method_43057() { return random.nextFloat(); }
		};
	}
}
