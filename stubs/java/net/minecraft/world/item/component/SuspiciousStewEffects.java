// Stand-in for the game's suspicious stew effects component.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;

public record SuspiciousStewEffects(List<Entry> effects) {
    public record Entry(Holder<MobEffect> effect, int duration) {
    }
}
