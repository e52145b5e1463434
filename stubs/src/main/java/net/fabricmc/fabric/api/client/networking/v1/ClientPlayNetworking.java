// Stand-in for Fabric API's client networking: a payload crosses to the integrated server through its codec.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;

public final class ClientPlayNetworking {
	private ClientPlayNetworking() {
	}

	public static boolean canSend(class_8710.class_9154<?> id) {
		return ServerPlayNetworking.receiver(id) != null && PayloadTypeRegistry.playC2S().codec(id) != null;
	}

	@SuppressWarnings("unchecked")
	public static <T extends class_8710> void send(T payload) {
		class_8710.class_9154<T> id = (class_8710.class_9154<T>) payload.method_56479();
		class_9139<? super class_9129, T> codec = PayloadTypeRegistry.playC2S().codec(id);
		class_9129 buffer = new class_9129();
		codec.encode(buffer, payload);
		T received = codec.decode(buffer);
		class_3222 player = class_310.method_1551().server.player;
		// The receiver runs at once on the caller's thread here; Fabric API sends the packet to
		// the server.
		ServerPlayNetworking.receiver(id).receive(received, () -> player);
	}
}
