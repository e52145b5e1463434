// Stand-in for Minecraft 1.21.1 AbstractInventoryScreen: lists the player's effects by name and level.
package net.minecraft;

public abstract class class_485<T extends class_1703> extends class_465<T> {
	private static final String[] LEVELS = {"II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X"};

	protected class_485(T handler, class_1661 inventory, class_2561 title) {
		super(handler, inventory, title);
	}

	public void drawStatusEffects(class_332 context) {
		int y = this.field_2800;
		for (class_1293 effect : this.field_22787.field_1724.getStatusEffects()) {
			context.method_25303(this.field_22793, method_38933(effect).getString(), this.field_2776 + this.field_2792 + 2, y, 0xFFFFFF);
			// The step is always 33 pixels; Minecraft shrinks it when more than five effects show.
			y += 33;
		}
	}

	private class_2561 method_38933(class_1293 effect) {
		class_5250 text = effect.method_5579().comp_349().getName().method_27661();
		int amplifier = effect.method_5578();
		if (amplifier >= 1 && amplifier <= 9) text.method_27693(" " + LEVELS[amplifier - 1]);
		return text;
	}
}
