// Stand-in for the game's status effect instance: an effect with duration in ticks and amplifier.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

/**
 * Unlike the game's instance, this one has no ambient or particle flags and never counts its
 * duration down.
 */
public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private final int duration;
    private final int amplifier;

    public MobEffectInstance(Holder<MobEffect> effect, int duration) {
        this(effect, duration, 0);
    }

    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Holder<MobEffect> getEffect() { return effect; }

    public int getDuration() { return duration; }

    public int getAmplifier() { return amplifier; }

    @Override
    public String toString() {
        return ((Holder.Reference<MobEffect>) effect).id() + " x" + (amplifier + 1) + " for " + duration + " ticks";
    }
}
