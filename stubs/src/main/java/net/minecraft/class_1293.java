// Stand-in for Minecraft 1.21.1 StatusEffectInstance: an effect with a duration and an amplifier the game keeps within 0..255.
package net.minecraft;

public class class_1293 {
	private final class_6880<class_1291> type;
	private int duration;
	private int field_5893;
	private final boolean ambient;
	private final boolean showParticles;
	private final boolean showIcon;

	public class_1293(class_6880<class_1291> effect, int duration) {
		this(effect, duration, 0);
	}

	public class_1293(class_6880<class_1291> effect, int duration, int amplifier) {
		this(effect, duration, amplifier, false, true, true);
	}

	public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon) {
		this(effect, duration, amplifier, ambient, showParticles, showIcon, null);
	}

	public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean showParticles, boolean showIcon, class_1293 hiddenEffect) {
		this.type = effect;
		this.duration = duration;
		this.field_5893 = class_3532.method_15340(amplifier, 0, 255);
		this.ambient = ambient;
		this.showParticles = showParticles;
		this.showIcon = showIcon;
	}

	public class_6880<class_1291> method_5579() { return type; }
	public int method_5584() { return duration; }
	public int method_5578() { return field_5893; }
	public boolean method_5591() { return ambient; }
	public boolean method_5581() { return showParticles; }
	public boolean method_5592() { return showIcon; }

	/** One tick: the effect updates its entity and the duration runs down. */
	public boolean update(class_1309 entity) {
		// A duration of -1 simply ends here, and every tick updates; the game treats -1 as
		// infinite and asks the effect which ticks apply.
		if (duration > 0) {
			// The result of the update is ignored here; in the game false removes the effect.
			type.comp_349().method_5572(entity, field_5893);
			duration--;
		}
		return duration > 0;
	}

	/** The amplifier is stored as an unsigned byte, as the game's codec does. */
	public class_2520 method_5582() {
		if (field_5893 < 0 || field_5893 > 255) throw new IllegalStateException("Amplifier is not an unsigned byte: " + field_5893);
		class_2487 nbt = new class_2487();
		nbt.method_10582("id", type.method_40230().map(key -> key.method_29177().toString()).orElse(""));
		nbt.method_10567("amplifier", (byte) field_5893);
		nbt.method_10569("duration", duration);
		nbt.method_10567("ambient", (byte) (ambient ? 1 : 0));
		nbt.method_10567("show_particles", (byte) (showParticles ? 1 : 0));
		nbt.method_10567("show_icon", (byte) (showIcon ? 1 : 0));
		return nbt;
	}

	public static class_1293 method_5583(class_2487 nbt) {
		class_6880<class_1291> effect = class_1294.BY_ID.get(nbt.method_10558("id").replace("minecraft:", ""));
		if (effect == null) return null;
		return new class_1293(effect, nbt.method_10550("duration"), nbt.method_10571("amplifier") & 0xFF,
			nbt.method_10571("ambient") != 0, nbt.method_10571("show_particles") != 0, nbt.method_10571("show_icon") != 0);
	}
}
