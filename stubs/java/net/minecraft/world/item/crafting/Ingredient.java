// Stand-in for the game's recipe ingredient: an item id or a #tag.
package net.minecraft.world.item.crafting;

import java.util.function.Predicate;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.Identifier;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public record Ingredient(Predicate<ItemStack> test) implements Predicate<ItemStack> {
    /**
     * The game's Ingredient has no string parser like this one; its ingredients come from its
     * codec.
     */
    public static Ingredient parse(String reference) {
        if (reference.startsWith("#")) {
            TagKey<Item> tag = TagKey.create(Registries.ITEM, Identifier.parse(reference.substring(1)));
            return new Ingredient(stack -> stack.is(tag));
        }
        Item item = BuiltInRegistries.ITEM.getOptional(Identifier.parse(reference))
                .orElseThrow(() -> new IllegalArgumentException("Unknown item " + reference));
        return new Ingredient(stack -> !stack.isEmpty() && stack.is(item));
    }

    @Override
    public boolean test(ItemStack stack) { return test.test(stack); }
}
