/*
 * Applies an eaten composed food on the server only: players first receive its nutrition and
 * saturation, then any living entity receives each listed effect whose id resolves.
 */
package dev.welvotra.sandwichstation.station;

import dev.welvotra.sandwichstation.logic.ComposedFood;
import dev.welvotra.sandwichstation.logic.EffectGrant;

import lombok.experimental.UtilityClass;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;

@UtilityClass
public class ComposedFoodEating {
    public static void applyComposedFood(
            final ComposedFood food,
            final Level level,
            final LivingEntity entity
    ) {
        if (level.isClientSide()) return;

        if (entity instanceof final Player player) applyNutrition(food, player);

        for (final EffectGrant grant : food.effects()) {
            final MobEffectInstance instance = McIdentifiers.createAndGetEffectInstanceOrNull(
                    grant.effectId(),
                    grant.durationTicks(),
                    grant.amplifier()
            );

            // Effect ids that do not resolve give null and are skipped, so one bad entry does not
            // block the rest.
            if (instance != null) entity.addEffect(instance);
        }
    }

    private static void applyNutrition(final ComposedFood food, final Player player) {
        final FoodData foodData = player.getFoodData();
        // A zero saturation modifier adds only food points, and saturation is set separately
        // below. With food level 14, saturation 10 and food saturation 6, the result is min(16,
        // 14) = 14.
        foodData.eat(food.nutrition(), 0f);
        // Saturation is capped at the current food level.
        foodData.setSaturation(Math.min(
                foodData.getSaturationLevel() + food.saturation(),
                foodData.getFoodLevel()
        ));
    }
}
