package dev.welvotra.sandwichstation.station;

import dev.welvotra.sandwichstation.logic.EffectGrant;

import java.util.ArrayList;
import java.util.List;

import lombok.experimental.UtilityClass;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.component.SuspiciousStewEffects;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;
import net.minecraft.world.item.consume_effects.ConsumeEffect;

/** Reads an item's hunger, saturation, and effects out of its Minecraft food components. */
@UtilityClass
public class McFoodStats {
    /** @return whether the item stack has any Minecraft food data, even when all of it is zero */
    public static boolean isEdible(ItemStack stack) {
        return stack.get(DataComponents.FOOD) != null;
    }

    /** @return the Minecraft hunger value of an item stack, or 0 when the item has no food data */
    public static int getNutrition(ItemStack stack) {
        FoodProperties food = stack.get(DataComponents.FOOD);
        return food == null ? 0 : food.nutrition();
    }

    /** @return the Minecraft saturation value of an item stack, or 0 when the item has no food data */
    public static float getSaturation(ItemStack stack) {
        FoodProperties food = stack.get(DataComponents.FOOD);
        return food == null ? 0.0F : food.saturation();
    }

    /**
     * Reads the potion and suspicious stew effects an item stack grants on consumption.
     *
     * @param stack the item stack to read
     * @return every effect the stack grants, with durations in ticks, or an empty list when it grants none
     */
    public static List<EffectGrant> createAndGetEffects(ItemStack stack) {
        List<EffectGrant> grants = new ArrayList<>();
        appendConsumeEffects(grants, stack);
        appendStewEffects(grants, stack);
        // The returned list is immutable; consume effects come first, then stew effects.
        return List.copyOf(grants);
    }

    private static void appendConsumeEffects(List<EffectGrant> grants, ItemStack stack) {
        Consumable consumable = stack.get(DataComponents.CONSUMABLE);
        if (consumable == null) {
            return;
        }
        for (ConsumeEffect consumeEffect : consumable.onConsumeEffects()) {
            // Only status-effect consume effects yield grants; other consume effect kinds are
            // ignored.
            if (consumeEffect instanceof ApplyStatusEffectsConsumeEffect applied) {
                for (MobEffectInstance instance : applied.effects()) {
                    // Every effect in one consume entry shares that entry's probability.
                    appendGrant(grants, instance, applied.probability());
                }
            }
        }
    }

    private static void appendStewEffects(List<EffectGrant> grants, ItemStack stack) {
        SuspiciousStewEffects stewEffects = stack.get(DataComponents.SUSPICIOUS_STEW_EFFECTS);
        if (stewEffects == null) {
            return;
        }
        for (SuspiciousStewEffects.Entry entry : stewEffects.effects()) {
            // Stew effects always apply, so they carry a probability of 1, and they have no
            // amplifier of their own.
            appendGrant(grants, new MobEffectInstance(entry.effect(), entry.duration()), 1.0F);
        }
    }

    private static void appendGrant(List<EffectGrant> grants, MobEffectInstance instance, float probability) {
        String effectId = McIdentifiers.getEffectId(instance);
        // Effects without a registry id are dropped, so every grant has a non-empty id.
        if (effectId.isEmpty()) {
            return;
        }
        grants.add(new EffectGrant(effectId, instance.getDuration(), instance.getAmplifier(), probability));
    }
}
