/*
 * Holds the three toasting bonus percentages that SandwichToasting reads. clampToValidValues
 * should run after the fields are set from outside, because the setters accept any float.
 */
package dev.welvotra.sandwichstation.config;

import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;

/**
 * Toasted sandwich bonuses, as percentages: a toasted sandwich boosts hunger, saturation and every
 * granted effect's duration by that amount.
 */
@Getter
@Setter
@NoArgsConstructor
public final class ToastingConfig {

  /**
   * Used both as the starting value of each field and as the fallback when a field is NaN.
   */
  private static final float DEFAULT_PERCENT = 10f;

  private float hungerBonusPercent = DEFAULT_PERCENT;
  private float saturationBonusPercent = DEFAULT_PERCENT;
  private float durationBonusPercent = DEFAULT_PERCENT;

  /** Replaces NaN values with the default and clamps the rest to 0 to 100 percent. */
  public void clampToValidValues() {
    // A value of -5 becomes 0 and 250 becomes 100.
    hungerBonusPercent = clampPercent(hungerBonusPercent);
    saturationBonusPercent = clampPercent(saturationBonusPercent);
    durationBonusPercent = clampPercent(durationBonusPercent);
  }

  private static float clampPercent(float percent) {
    return ConfigFloats.clampToRangeOrDefault(percent, DEFAULT_PERCENT, 0f, 100f);
  }
}
