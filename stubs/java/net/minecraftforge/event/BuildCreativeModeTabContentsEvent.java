// Stand-in for Forge's creative tab building event, posted once per tab.
package net.minecraftforge.event;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.eventbus.api.bus.EventBus;

public record BuildCreativeModeTabContentsEvent(ResourceKey<CreativeModeTab> getTabKey, CreativeModeTab.Output output) {
    public static final EventBus<BuildCreativeModeTabContentsEvent> BUS =
            EventBus.create(BusGroup.DEFAULT, BuildCreativeModeTabContentsEvent.class);

    public void accept(ItemLike item) { output.accept(item); }
}
