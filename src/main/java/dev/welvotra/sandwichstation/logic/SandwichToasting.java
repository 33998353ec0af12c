/*
 * Builds a toasted copy of a composed sandwich. Nutrition, saturation and each effect's duration
 * are scaled up by the percentages in ToastingConfig. Effect ids, amplifiers, probabilities, the
 * base id, the ingredients and the diversity score carry over unchanged.
 */
package dev.welvotra.sandwichstation.logic;

import dev.welvotra.sandwichstation.config.ToastingConfig;

import lombok.experimental.UtilityClass;

/** Builds the toasted version of a sandwich from the configured bonuses. */
@UtilityClass
public class SandwichToasting {

  /**
   * Boosts hunger, saturation and effects by the configured bonuses while preserving every other
   * result value exactly.
   */
  public ComposedFood createAndGetToastedFood(ComposedFood food, ToastingConfig config) {
    var effects =
        food.effects().stream()
            .map(
                effect ->
                    new EffectGrant(
                        effect.effectId(),
                        increaseWholeValue(effect.durationTicks(), config.getDurationBonusPercent()),
                        effect.amplifier(),
                        effect.probability()))
            .toList();
    // The product is computed in double and capped at Float.MAX_VALUE before narrowing, so a huge
    // saturation cannot overflow to infinity. For example, 1.2 with 10% gives 1.32.
    float saturation =
        (float)
            Math.min(
                Float.MAX_VALUE,
                food.saturation() * (1.0 + config.getSaturationBonusPercent() / 100.0));
    return new ComposedFood(
        food.baseId(),
        food.ingredientIds(),
        increaseWholeValue(food.nutrition(), config.getHungerBonusPercent()),
        saturation,
        effects,
        food.diversityScore());
  }

  /**
   * Zero and negative values are returned as they are. Positive values are scaled and rounded,
   * then capped at Integer.MAX_VALUE: 6 with 10% gives round(6.6) = 7, and 1200 ticks with 10%
   * gives 1320.
   */
  private int increaseWholeValue(int value, float percent) {
    return value <= 0
        ? value
        : (int) Math.min(Integer.MAX_VALUE, Math.round(value * (1.0 + percent / 100.0)));
  }
}
