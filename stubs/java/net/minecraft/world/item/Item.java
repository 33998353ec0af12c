// Stand-in for the game's item: default components, name, use, eating and tooltip hooks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.core.Holder;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new IdentityHashMap<>();
    final Map<DataComponentType<?>, Object> components;
    private final String descriptionId;

    public Item(Properties properties) {
        components = Map.copyOf(properties.components);
        // A missing id gives a fixed name here; the game's Item throws when no id was set.
        descriptionId = properties.id == null ? "item.unnamed"
                : properties.descriptionPrefix + properties.id.identifier().getNamespace() + "." + properties.id.identifier().getPath();
    }

    public String getDescriptionId() { return descriptionId; }

    public Component getName(ItemStack stack) { return Component.translatable(getDescriptionId()); }

    public ItemStack getDefaultInstance() { return new ItemStack(this); }

    public Holder.Reference<Item> builtInRegistryHolder() { return BuiltInRegistries.ITEM.wrapAsHolder(this); }

    @Override
    public Item asItem() { return this; }

    /** Food starts being eaten; anything else does nothing. */
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        // Food is eaten even by a full player here; the game refuses unless the player is hungry
        // or the food's canAlwaysEat is set.
        if (player.getItemInHand(hand).get(DataComponents.FOOD) == null) return InteractionResult.PASS;
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    /** Applies the stack's food value and consume effects to the eater and uses one item up. */
    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        FoodProperties food = stack.get(DataComponents.FOOD);
        if (food != null && entity instanceof Player player) player.getFoodData().eat(food.nutrition(), food.saturation());
        Consumable consumable = stack.get(DataComponents.CONSUMABLE);
        if (consumable != null) consumable.onConsumeEffects().forEach(effect -> effect.apply(entity));
        // Shrinks even for a creative player; the game leaves a creative player's stack whole.
        stack.shrink(1);
        return stack;
    }

    public void onCraftedBy(ItemStack stack, Player player) {
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, Consumer<Component> tooltip, TooltipFlag flag) {
    }

    @Override
    public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {
        };
    }

    public static class Properties {
        private final Map<DataComponentType<?>, Object> components = new HashMap<>(Map.of(DataComponents.MAX_STACK_SIZE, 64));
        private ResourceKey<Item> id;
        private String descriptionPrefix = "item.";

        public Properties setId(ResourceKey<Item> key) {
            id = key;
            return this;
        }

        public Properties stacksTo(int size) { return component(DataComponents.MAX_STACK_SIZE, size); }

        public Properties food(FoodProperties food) { return component(DataComponents.FOOD, food); }

        public Properties useBlockDescriptionPrefix() {
            descriptionPrefix = "block.";
            return this;
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }
    }
}
