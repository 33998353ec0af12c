/*
 * Guards float config values against NaN and out-of-range input with a single clamp helper.
 */
package dev.welvotra.sandwichstation.config;

import lombok.experimental.UtilityClass;

/** Numeric config guards. */
@UtilityClass
public class ConfigFloats {

  /**
   * Returns the default for NaN, otherwise clamps the value into the given range.
   */
  public float clampToRangeOrDefault(float value, float defaultValue, float minimum, float maximum) {
    // Infinities clamp to the range ends. For example, 150 with a range of 0 to 100 gives 100,
    // while NaN gives the default.
    return Float.isNaN(value) ? defaultValue : Math.min(Math.max(value, minimum), maximum);
  }
}
