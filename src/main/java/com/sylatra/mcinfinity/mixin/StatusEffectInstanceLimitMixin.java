/*
 * Lets the amplifier field_5893 of a class_1293 go above 255 and keeps it through NBT. Each int
 * constant 255 in the named constructor is replaced with 999,999,999. On save, method_5582 sees
 * 255 while it runs, and afterwards the real value is put back in the field and written under
 * "amplifier". On load, method_5583 receives a copy of the compound holding 255 under "amplifier"
 * and the real value under HIGH_AMPLIFIER_NBT_KEY. Its result is then rebuilt with that value,
 * capped at 999,999,999.
 */
package com.sylatra.mcinfinity.mixin;

import net.minecraft.class_1293;
import net.minecraft.class_2487;
import net.minecraft.class_2520;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(targets = "net.minecraft.class_1293", remap = false)
public abstract class StatusEffectInstanceLimitMixin {
    private static final String HIGH_AMPLIFIER_NBT_KEY = "mc_infinity_high_amplifier";

    @Shadow(remap = false) private int field_5893;

    /**
     * Holds the real amplifier between the head and return hooks of method_5582. A value of -1
     * means nothing is held, so the restore hook does nothing.
     */
    private int mcInfinity$amplifierBeforeSerialization = -1;

    @ModifyConstant(method = "<init>(Lnet/minecraft/class_6880;IIZZZLnet/minecraft/class_1293;)V", constant = @Constant(intValue = 255), remap = false)
    private int mcInfinity$raiseAmplifierConstructorCap(final int amplifier) {
        return 999_999_999;
    }

    // Vanilla NBT only stores amplifiers up to 255; hold the real value aside while it serializes.
    @Inject(method = "method_5582", at = @At(value = "HEAD", remap = false), remap = false)
    private void mcInfinity$temporarilyCapAmplifierForVanillaNbt(
        final CallbackInfoReturnable<class_2520> returnable
    ) {
        if (this.field_5893 > 255) {
            this.mcInfinity$amplifierBeforeSerialization = this.field_5893;
            this.field_5893 = 255;
        }
    }

    @Inject(method = "method_5582", at = @At(value = "RETURN", remap = false), remap = false)
    private void mcInfinity$restoreFullAmplifierAfterVanillaNbt(
        final CallbackInfoReturnable<class_2520> returnable
    ) {
        // The holder is reset to -1 before anything else, so a later save of an amplifier at or
        // below 255 is not rewritten. Only a class_2487 result is patched with the real value, and
        // any other result keeps 255.
        if (this.mcInfinity$amplifierBeforeSerialization < 0) {
            return;
        }

        final int amplifier = this.mcInfinity$amplifierBeforeSerialization;
        this.mcInfinity$amplifierBeforeSerialization = -1;
        this.field_5893 = amplifier;
        if (returnable.getReturnValue() instanceof class_2487 nbt) {
            nbt.method_10569("amplifier", amplifier);
        }
    }

    @ModifyVariable(
        method = "method_5583(Lnet/minecraft/class_2487;)Lnet/minecraft/class_1293;",
        at = @At(value = "HEAD", remap = false),
        argsOnly = true,
        index = 0,
        remap = false,
        require = 1
    )
    private static class_2487 mcInfinity$prepareHighAmplifierNbtForVanillaCodec(
        final class_2487 nbt
    ) {
        // Returns a copy instead of editing the caller's compound, so the caller's data still
        // holds the real amplifier. Example: a stored 300 becomes a copy with 255 under
        // "amplifier" and 300 under HIGH_AMPLIFIER_NBT_KEY, while 255 or less passes through as it
        // is.
        final int amplifier = nbt.method_10550("amplifier");
        if (amplifier <= 255) {
            return nbt;
        }

        final class_2487 copy = nbt.method_10553();
        copy.method_10569(HIGH_AMPLIFIER_NBT_KEY, amplifier);
        copy.method_10569("amplifier", 255);
        return copy;
    }

    @Inject(method = "method_5583(Lnet/minecraft/class_2487;)Lnet/minecraft/class_1293;", at = @At(value = "RETURN", remap = false), cancellable = true, remap = false)
    private static void mcInfinity$restoreHighAmplifierLoadedFromNbt(
        final class_2487 nbt,
        final CallbackInfoReturnable<class_1293> returnable
    ) {
        // Nothing changes when the value under HIGH_AMPLIFIER_NBT_KEY is 255 or less, or when the
        // result is null. Otherwise a new instance is built from the loaded one's other values
        // with the amplifier capped, so 1,500,000,000 becomes 999,999,999.
        final int highAmplifier = nbt.method_10550(HIGH_AMPLIFIER_NBT_KEY);
        final class_1293 returnValue = returnable.getReturnValue();
        if (highAmplifier <= 255 || returnValue == null) {
            return;
        }

        final int amplifier = Math.min(999_999_999, highAmplifier);
        returnable.setReturnValue(new class_1293(
            returnValue.method_5579(),
            returnValue.method_5584(),
            amplifier,
            returnValue.method_5591(),
            returnValue.method_5581(),
            returnValue.method_5592()
        ));
    }
}
