package dev.welvotra.sandwichstation.station;

import dev.welvotra.sandwichstation.StationLog;
import dev.welvotra.sandwichstation.config.StationConfig;
import dev.welvotra.sandwichstation.logic.ComposedFoodComposer;
import dev.welvotra.sandwichstation.logic.ComposedServing;
import dev.welvotra.sandwichstation.logic.IngredientStats;
import dev.welvotra.sandwichstation.menu.StationMenuConstants;

import java.util.ArrayList;
import java.util.List;

import lombok.experimental.UtilityClass;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

/**
 * Produces the live result of the station's inputs: the base slot plus the filling slots feed
 * config-driven {@link IngredientStats}, which the logic layer turns into one composed item.
 */
@UtilityClass
public class StationComposer {
    /**
     * Builds the composed result for the current inputs, or {@link ItemStack#EMPTY} when the station
     * is disabled in the config, the base slot is invalid, or no filling slot holds a valid ingredient.
     */
    public static ItemStack createAndGetResultStack(Container inputs, StationConfig config) {
        // A disabled station yields no result regardless of inputs.
        if (!config.isStationEnabled()) {
            return ItemStack.EMPTY;
        }
        // Slot 0 holds the base.
        ItemStack base = inputs.getItem(StationMenuConstants.BASE_SLOT_INDEX);
        // The base is checked first; an invalid base ends the composition before any filling slot
        // is read.
        if (!StationRules.isValidBase(base, config)) {
            return ItemStack.EMPTY;
        }
        List<IngredientStats> ingredients = createAndGetIngredientStats(inputs, config);
        // A base alone never composes; at least one valid filling ingredient is required.
        if (ingredients.isEmpty()) {
            return ItemStack.EMPTY;
        }
        ComposedServing serving = ComposedFoodComposer.createAndGetServing(StationIngredientReader.createAndGetBaseStats(base, config), ingredients, config);
        StationLog.reportDebug("Composed {} x{} from {} worth {} hunger each",
                serving.tier().getItemId(), serving.servings(), serving.food().ingredientIds(), serving.food().nutrition());
        return ComposedFoodStacks.createAndGetResultStack(serving);
    }

    private static List<IngredientStats> createAndGetIngredientStats(Container inputs, StationConfig config) {
        List<IngredientStats> ingredients = new ArrayList<>();
        // Filling slots start at 1; at most 9 of them are read.
        int usableSlots = Math.min(config.getNutrition().getMaxIngredientSlots(), StationMenuConstants.INGREDIENT_SLOT_COUNT);
        for (int slot = 0; slot < usableSlots; slot++) {
            ItemStack stack = inputs.getItem(StationMenuConstants.FIRST_INGREDIENT_SLOT_INDEX + slot);
            // Invalid stacks, including empty slots, are skipped, so gaps between fillings are
            // allowed.
            if (StationRules.isValidIngredient(stack, config)) {
                ingredients.add(StationIngredientReader.createAndGetStats(stack, config));
            }
        }
        return ingredients;
    }
}
