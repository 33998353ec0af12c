// Stand-in for the game's trigger list; mixins may inject at the end of its static initializer.
package net.minecraft.advancements.triggers;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;


import standin.Mixins;

public final class CriteriaTriggers {
    public static final ConsumeItemTrigger CONSUME_ITEM =
            Registry.register(BuiltInRegistries.TRIGGER_TYPES, "minecraft:consume_item", new ConsumeItemTrigger());

    static {
        Mixins.fire(CriteriaTriggers.class, "<clinit>", "TAIL");
    }

    private CriteriaTriggers() {
    }

    /** Makes sure every trigger is registered. */
    public static void bootstrap() {
    }
}
