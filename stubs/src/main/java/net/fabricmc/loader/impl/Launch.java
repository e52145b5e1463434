// Stand-in for Fabric Loader's launcher: runs the entrypoints as a client does, then an optional main class.
package net.fabricmc.loader.impl;

import java.util.Arrays;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;

public final class Launch {
	private Launch() {
	}

	public static void main(String[] args) throws Exception {
		FabricLoader loader = FabricLoader.getInstance();
		for (ModInitializer initializer : loader.getEntrypoints("main", ModInitializer.class)) {
			initializer.onInitialize();
			System.out.println("[stand-in loader] main entrypoint ran: " + initializer.getClass().getName());
		}
		for (ClientModInitializer initializer : loader.getEntrypoints("client", ClientModInitializer.class)) {
			initializer.onInitializeClient();
			System.out.println("[stand-in loader] client entrypoint ran: " + initializer.getClass().getName());
		}
		System.out.println("[stand-in loader] loaded " + loader.modName() + " with mixin configs " + loader.mixinConfigs());
		// Entrypoints run before the given main class here; Fabric Loader runs them during the
		// game's start-up.
		if (args.length > 0) {
			Class.forName(args[0]).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
		}
	}
}
