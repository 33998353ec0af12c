/*
 * Loads and saves the station config as JSON through Gson. A missing, empty or unparsable file
 * makes loading fall back to defaults, which are also written over the file. Writing turns the
 * config into a JSON tree and hands it, with the comment map, to CommentedJsonWriter.
 */
package dev.welvotra.sandwichstation.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;

import dev.welvotra.sandwichstation.StationLog;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import lombok.experimental.UtilityClass;

@UtilityClass
public class StationConfigFile {

	private static final Gson GSON = new GsonBuilder()
		.disableHtmlEscaping()
		.create();

	/**
	 * Loads the config, writing a fresh commented file when none exists yet.
	 * An empty or unreadable file falls back to defaults, which are written
	 * over it.
	 */
	public StationConfig createAndGetLoadedConfig(Path path) {
		StationConfig defaults = StationConfig.createAndGetDefaultConfig();
		if (!Files.exists(path)) {
			write(path, defaults);
			return defaults;
		}

		try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8);
				JsonReader jsonReader = new JsonReader(reader)) {
			// Lenient mode accepts relaxed syntax such as comments, which a strict reader would
			// reject.
			jsonReader.setLenient(true);
			StationConfig loaded = GSON.fromJson(jsonReader, StationConfig.class);
			// Gson returns null for a document with no content.
			if (loaded == null) {
				write(path, defaults);
				return defaults;
			}
			// Only the copy in memory is clamped; the file keeps what it held.
			loaded.clampToValidValues();
			return loaded;
		} catch (IOException | RuntimeException exception) {
			StationLog.reportWarning("Failed to load the Sandwich Station config, using defaults", exception);
			write(path, defaults);
			return defaults;
		}
	}

	/**
	 * Failures are logged rather than thrown, so a caller cannot tell whether the file was
	 * written.
	 */
	public void write(Path path, StationConfig config) {
		try {
			Path parent = path.getParent();
			if (parent != null) {
				Files.createDirectories(parent);
			}
			JsonObject tree = GSON.toJsonTree(config).getAsJsonObject();
			String json = CommentedJsonWriter.createAndGetCommentedJson(tree, StationConfigComments.createAndGetComments());
			Files.writeString(path, json, StandardCharsets.UTF_8);
		} catch (IOException | RuntimeException exception) {
			StationLog.reportWarning("Failed to save the Sandwich Station config", exception);
		}
	}
}
