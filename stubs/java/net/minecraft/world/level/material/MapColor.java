// Stand-in for the game's map colour of a block.
package net.minecraft.world.level.material;

public record MapColor(int color) {
    public static final MapColor STONE = new MapColor(0x707070);
    public static final MapColor WOOD = new MapColor(0x8F7748);
}
