package dev.welvotra.sandwichstation;

import lombok.experimental.UtilityClass;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Central logger access point for shared SandwichStation code.
 */
@UtilityClass
public class StationLog {

    /**
     * Shared SLF4J logger.
     */
    private final Logger LOGGER = LoggerFactory.getLogger(SandwichStation.MOD_ID);

    /**
     * Defaults to false, so reportDebug logs nothing until setDebugEnabled(true) is called.
     */
    private boolean debugEnabled;

    /**
     * Enables or disables debug diagnostics.
     *
     * @param enabled whether verbose diagnostics should be logged
     */
    public void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    /**
     * Emits a structured informational diagnostic.
     *
     * @param message parameterized message template
     * @param arguments values substituted into the SLF4J placeholders
     */
    public void reportInfo(String message, Object... arguments) {
        LOGGER.info(message, arguments);
    }

    /**
     * Emits a warning with an attached cause.
     *
     * @param message concise warning text
     * @param cause diagnostic cause
     */
    public void reportWarning(String message, Throwable cause) {
        // Picked over the varargs overload when the second argument is typed Throwable, so the
        // cause is logged with its stack trace.
        LOGGER.warn(message, cause);
    }

    /**
     * Emits a parameterized warning without an attached throwable.
     *
     * @param message parameterized message template
     * @param arguments values substituted into the SLF4J placeholders
     */
    public void reportWarning(String message, Object... arguments) {
        LOGGER.warn(message, arguments);
    }

    /**
     * Emits a parameterized diagnostic at info level only when debug diagnostics are enabled.
     *
     * @param message parameterized message template
     * @param arguments values substituted into the SLF4J placeholders
     */
    public void reportDebug(String message, Object... arguments) {
        if (debugEnabled) {
            // Debug diagnostics go out at info level, so they appear without changing the logger's
            // level; only the flag gates them.
            LOGGER.info(message, arguments);
        }
    }
}
