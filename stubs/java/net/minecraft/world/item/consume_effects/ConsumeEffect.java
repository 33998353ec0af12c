// Stand-in for the game's consume effect: something applied to the eater when an item is consumed.
package net.minecraft.world.item.consume_effects;

import net.minecraft.world.entity.LivingEntity;

public interface ConsumeEffect {
    void apply(LivingEntity entity);
}
