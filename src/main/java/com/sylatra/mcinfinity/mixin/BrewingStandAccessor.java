package com.sylatra.mcinfinity.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/** Reads and writes the brewing stand's fuel field. */
@Mixin(targets = "net.minecraft.class_2589", remap = false)
public interface BrewingStandAccessor {
    /**
     * Getter and setter share field_11885; changing one target alone would split them.
     */
    @Accessor("field_11885") int mcInfinity$getFuel();
    @Accessor("field_11885") void mcInfinity$setFuel(int fuel);
}
