// Stand-in for Mojang's DataFixerUpper Codec: a codec here only says whether it accepts a value.
package com.mojang.serialization;

import java.util.Optional;

public interface Codec<A> {
	/** The value when this codec accepts it, or empty when it refuses it. */
	Optional<A> validate(A value);
}
