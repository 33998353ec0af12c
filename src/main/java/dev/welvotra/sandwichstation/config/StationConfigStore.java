/*
 * Keeps the live config and the file it came from in static state, and every public method is
 * synchronized on the class. initializeInConfigFolder must run first: until then, getConfig
 * returns defaults and reloadIfFileChanged returns false.
 */
package dev.welvotra.sandwichstation.config;

import dev.welvotra.sandwichstation.StationLog;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.FileTime;

import lombok.experimental.UtilityClass;

@UtilityClass
public class StationConfigStore {

	StationConfig config = StationConfig.createAndGetDefaultConfig();
	Path configPath;
	FileTime loadedFileTime;

	public synchronized void initializeInConfigFolder(Path configFolder) {
		// Later calls are ignored, even when they pass another folder.
		if (configPath != null) {
			return;
		}
		configPath = configFolder.resolve("sandwichstation.json");
		loadConfigFromDisk();
	}

	public synchronized StationConfig getConfig() {
		return config;
	}

	/**
	 * Re-reads the file when its modification time differs from the one last
	 * loaded, or when it can no longer be read.
	 */
	public synchronized boolean reloadIfFileChanged() {
		if (configPath == null) {
			return false;
		}

		FileTime currentFileTime = getFileTimeOrNull();
		// A null time, from a missing or unreadable file, always forces a reload, and that reload
		// rewrites a missing file from defaults.
		if (currentFileTime != null && currentFileTime.equals(loadedFileTime)) {
			return false;
		}

		loadConfigFromDisk();
		StationLog.reportDebug("Reloaded the Sandwich Station config from {}", configPath);
		return true;
	}

	private void loadConfigFromDisk() {
		config = StationConfigFile.createAndGetLoadedConfig(configPath);
		// The time is read after loading, so it covers any file that was just written.
		loadedFileTime = getFileTimeOrNull();
		StationLog.setDebugEnabled(config.isDebugLogging());
	}

	private FileTime getFileTimeOrNull() {
		try {
			return Files.exists(configPath) ? Files.getLastModifiedTime(configPath) : null;
		} catch (IOException exception) {
			StationLog.reportWarning("Failed to read the Sandwich Station config timestamp", exception);
			return null;
		}
	}
}
