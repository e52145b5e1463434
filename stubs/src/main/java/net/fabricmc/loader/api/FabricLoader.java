// Stand-in for Fabric Loader's API: reads fabric.mod.json from the class path.
package net.fabricmc.loader.api;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	private final JsonObject metadata;

	private FabricLoader() {
		try (InputStream in = ClassLoader.getSystemResourceAsStream("fabric.mod.json")) {
			metadata = in == null ? new JsonObject() : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (java.io.IOException failure) {
			throw new IllegalStateException(failure);
		}
	}

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public boolean isModLoaded(String id) {
		// Only this mod's id counts here; Fabric Loader also reports built-in mods such as
		// minecraft.
		return metadata.has("id") && metadata.get("id").getAsString().equals(id);
	}

	public String modName() {
		return metadata.has("name") ? metadata.get("name").getAsString() : "?";
	}

	public List<String> mixinConfigs() {
		List<String> configs = new ArrayList<>();
		if (metadata.has("mixins")) {
			for (JsonElement config : metadata.getAsJsonArray("mixins")) configs.add(config.getAsString());
		}
		return configs;
	}

	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		JsonObject all = metadata.getAsJsonObject("entrypoints");
		if (all == null || !all.has(key)) return entrypoints;
		for (JsonElement name : all.getAsJsonArray(key)) {
			try {
				// Only plain class names work here; Fabric Loader also takes member references.
				entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
			} catch (ReflectiveOperationException failure) {
				throw new IllegalStateException("Cannot create entrypoint " + name, failure);
			}
		}
		return entrypoints;
	}
}
