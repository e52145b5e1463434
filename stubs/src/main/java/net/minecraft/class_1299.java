// Stand-in for Minecraft 1.21.1 EntityType: makes entities of one kind.
package net.minecraft;

import java.util.function.BiFunction;

public final class class_1299<T extends class_1297> {
	public static final class_1299<class_1676> ARROW = new class_1299<>("arrow", class_1676::new);
	public static final class_1299<class_1676> TRIDENT = new class_1299<>("trident", class_1676::new);
	public static final class_1299<class_3857> SNOWBALL = new class_1299<>("snowball", class_3857::new);
	public static final class_1299<class_9236> WIND_CHARGE = new class_1299<>("wind_charge", class_9236::new);
	public static final class_1299<class_1309> ZOMBIE = new class_1299<>("zombie", class_1309::new);
	public static final class_1299<class_1542> ITEM = new class_1299<>("item", class_1542::new);

	private final String name;
	private final BiFunction<class_1299<T>, class_1937, T> factory;

	public class_1299(String name, BiFunction<class_1299<T>, class_1937, T> factory) {
		this.name = name;
		this.factory = factory;
	}

	public T method_5883(class_1937 world) {
		// Always creates an entity here; the game returns null when the type's feature flag is
		// off.
		return factory.apply(this, world);
	}

	@Override public String toString() { return name; }
}
