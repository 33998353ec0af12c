// Stand-in for the game's consume effect that applies status effects with a probability.
package net.minecraft.world.item.consume_effects;

import java.util.List;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

public record ApplyStatusEffectsConsumeEffect(List<MobEffectInstance> effects, float probability) implements ConsumeEffect {
    @Override
    public void apply(LivingEntity entity) {
        if (entity.getRandom().nextFloat() < probability) {
            effects.forEach(effect -> entity.addEffect(new MobEffectInstance(effect.getEffect(), effect.getDuration(), effect.getAmplifier())));
        }
    }
}
