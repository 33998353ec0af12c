// Stand-in for the game's living entity: a position in a level, status effects, and an item being used.
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public abstract class LivingEntity {
    private final Level level;
    private final Random random = new Random();
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    private BlockPos position = new BlockPos(0, 64, 0);

    protected LivingEntity(Level level) {
        this.level = level;
    }

    public Level level() { return level; }

    public Random getRandom() { return random; }

    public BlockPos blockPosition() { return position; }

    public void setPos(BlockPos pos) { position = pos; }

    /**
     * Always accepts and replaces a same-effect instance; the game's addEffect can refuse and
     * merges with an existing one.
     */
    public boolean addEffect(MobEffectInstance instance) {
        effects.put(instance.getEffect(), instance);
        return true;
    }

    public Collection<MobEffectInstance> getActiveEffects() { return effects.values(); }
}
