/*
 * Exposes the int fields field_2776 and field_2800 of class_465 through generated getters.
 */
package com.sylatra.mcinfinity.mixin.client;

import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_465.class)
public interface HandledScreenAccessor {
	@Accessor("field_2776")
	int mcInfinity$getX();

	@Accessor("field_2800")
	int mcInfinity$getY();
}
