// Stand-in for the game's item stack: item, count and data components, saved as JSON.
package net.minecraft.world.item;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.ItemLike;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR, 0);

    /** Writes the item id, the count and the custom data; the other components come from the item. */
    public static final Codec<ItemStack> CODEC = new Codec<>() {
        @Override
        public JsonElement encode(ItemStack stack) {
            JsonObject json = new JsonObject();
            json.addProperty("id", BuiltInRegistries.ITEM.getKey(stack.item).toString());
            json.addProperty("count", stack.count);
            JsonObject data = new JsonObject();
            CustomData custom = stack.get(DataComponents.CUSTOM_DATA);
            if (custom != null) custom.copyTag().entries().forEach(data::addProperty);
            json.add("custom_data", data);
            return json;
        }

        @Override
        public ItemStack decode(JsonElement json) {
            JsonObject object = json.getAsJsonObject();
            ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(object.get("id").getAsString())),
                    object.get("count").getAsInt());
            CompoundTag tag = new CompoundTag();
            // Each custom data entry is read back as a string; the game's codec restores the full
            // component patch with its types.
            object.getAsJsonObject("custom_data").entrySet().forEach(entry -> tag.putString(entry.getKey(), entry.getValue().getAsString()));
            if (!tag.entries().isEmpty()) stack.set(DataComponents.CUSTOM_DATA, CustomData.of(tag));
            return stack;
        }
    };

    private final Item item;
    private final Map<DataComponentType<?>, Object> components;
    private int count;

    public ItemStack(ItemLike item) {
        this(item, 1);
    }

    public ItemStack(ItemLike item, int count) {
        this(item.asItem(), count, new HashMap<>(item.asItem().components));
    }

    private ItemStack(Item item, int count, Map<DataComponentType<?>, Object> components) {
        this.item = item;
        this.count = count;
        this.components = components;
    }

    /**
     * Gives the stored item even when the stack is empty; the game's getItem gives air for an
     * empty stack.
     */
    public Item getItem() { return item; }

    public int getCount() { return count; }

    public void setCount(int count) { this.count = count; }

    public void grow(int amount) { count += amount; }

    public void shrink(int amount) { count -= amount; }

    /** @return up to the given count taken off this stack */
    public ItemStack split(int amount) {
        ItemStack part = copyWithCount(Math.min(amount, count));
        shrink(part.getCount());
        return part;
    }

    public boolean isEmpty() { return item == Items.AIR || count <= 0; }

    /** An emptied stack reads as air, as in the game. */
    public boolean is(Item other) { return (isEmpty() ? Items.AIR : item) == other; }

    public boolean is(TagKey<Item> tag) { return !isEmpty() && item.builtInRegistryHolder().is(tag); }

    @SuppressWarnings("unchecked")
    public <T> T get(DataComponentType<T> type) { return isEmpty() ? null : (T) components.get(type); }

    public <T> T getOrDefault(DataComponentType<T> type, T fallback) {
        T value = get(type);
        return value == null ? fallback : value;
    }

    @SuppressWarnings("unchecked")
    public <T> T set(DataComponentType<T> type, T value) { return (T) components.put(type, value); }

    public int getMaxStackSize() { return getOrDefault(DataComponents.MAX_STACK_SIZE, 1); }

    public ItemStack copy() { return copyWithCount(count); }

    public ItemStack copyWithCount(int newCount) {
        return isEmpty() ? EMPTY : new ItemStack(item, newCount, new HashMap<>(components));
    }

    /** @return a stack of another item carrying this stack's components */
    public ItemStack transmuteCopy(ItemLike newItem, int newCount) {
        // Unlike the game, which gives EMPTY when this stack is empty, this always builds the new
        // stack.
        Map<DataComponentType<?>, Object> copied = new HashMap<>(newItem.asItem().components);
        components.forEach((type, value) -> {
            if (!Objects.equals(item.components.get(type), value)) copied.put(type, value);
        });
        return new ItemStack(newItem.asItem(), newCount, copied);
    }

    /**
     * Compares the stored items directly, so an emptied stack still matches its item; the game
     * compares through getItem, where an empty stack is air.
     */
    public static boolean isSameItem(ItemStack first, ItemStack second) { return first.item == second.item; }

    public static boolean isSameItemSameComponents(ItemStack first, ItemStack second) {
        return first.item == second.item && (first.isEmpty() && second.isEmpty() || first.components.equals(second.components));
    }

    public Component getHoverName() { return item.getName(this); }

    /** @return the name, then the lines the item appends */
    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>();
        lines.add(getHoverName());
        item.appendHoverText(this, context, lines::add, flag);
        return lines;
    }

    @Override
    public String toString() { return count + " " + item; }
}
