// Stand-in for the game's level: block states and block entities by position, and the items dropped in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level implements LevelReader {
    private final MinecraftServer server;
    private final boolean clientSide;
    private final Map<BlockPos, BlockState> states = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final List<ItemStack> droppedItems = new ArrayList<>();

    public Level(MinecraftServer server, boolean clientSide) {
        this.server = server;
        this.clientSide = clientSide;
    }

    public boolean isClientSide() { return clientSide; }

    public MinecraftServer getServer() { return server; }

    @Override
    public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

    @Override
    public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

    /** Sets a state: the old block's removal hook runs, and a new entity block gets its block entity. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored: no neighbour or client updates follow, unlike the game.
        BlockState old = getBlockState(pos);
        if (old.equals(state)) return false;
        states.put(pos, state);
        old.onRemove(this, pos, state, false);
        BlockEntity entity = blockEntities.get(pos);
        // A block entity present is kept with the new state even when the block changes; the game
        // removes it then.
        if (entity != null) {
            entity.setBlockState(state);
        } else if (state.getBlock() instanceof EntityBlock entityBlock) {
            setBlockEntity(entityBlock.newBlockEntity(pos, state));
        }
        return true;
    }

    public void setBlockEntity(BlockEntity entity) {
        entity.setLevel(this);
        blockEntities.put(entity.getBlockPos(), entity);
    }

    public void removeBlockEntity(BlockPos pos) { blockEntities.remove(pos); }

    /** Breaks the block; with drops, its item falls where it stood. */
    public boolean destroyBlock(BlockPos pos, boolean drop) {
        BlockState old = getBlockState(pos);
        if (old.isAir()) return false;
        // The drop is the block's own item rather than its loot table, and no item entity is
        // spawned.
        if (drop) Block.popResource(this, pos, new ItemStack(old.getBlock().asItem()));
        return setBlock(pos, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
    }

    /** One game tick of the block entities that tick: furnaces cook. */
    public void tick() {
        for (BlockEntity entity : new ArrayList<>(blockEntities.values())) {
            if (entity instanceof AbstractFurnaceBlockEntity furnace) {
                AbstractFurnaceBlockEntity.serverTick(this, entity.getBlockPos(), entity.getBlockState(), furnace);
            }
        }
    }

    public void addDroppedItem(ItemStack stack) { droppedItems.add(stack); }

    public List<ItemStack> getDroppedItems() { return droppedItems; }
}
