package com.sylatra.mcinfinity.config;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

/** Reads and writes the settings files under config/ in the tests' working directory. */
final class ConfigFiles {
	private ConfigFiles() {
	}

	static Path path(String name) {
		// Relative to the working directory, the same config/ path the config classes use, so
		// tests read the files the game code writes.
		return Path.of("config", name);
	}

	static String read(String name) throws IOException {
		return Files.readString(path(name), StandardCharsets.UTF_8);
	}

	static void write(String name, String text) throws IOException {
		// Creates config/ first, so a write works before any config class has run.
		Files.createDirectories(path(name).getParent());
		Files.writeString(path(name), text, StandardCharsets.UTF_8);
	}

	static void delete(String name) throws IOException {
		Files.deleteIfExists(path(name));
	}
}
