// Stand-in for the game's block entity: data kept at a block position, saved to JSON and loaded back.
package net.minecraft.world.level.block.entity;

import com.google.gson.JsonObject;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.ValueInput;
import net.minecraft.world.level.storage.ValueOutput;

public abstract class BlockEntity {
    protected Level level;
    private final BlockEntityType<?> type;
    private final BlockPos worldPosition;
    private BlockState blockState;

    protected BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        if (!type.isValid(state)) throw new IllegalStateException("Invalid block entity state " + state);
        this.type = type;
        worldPosition = pos;
        blockState = state;
    }

    public BlockPos getBlockPos() { return worldPosition; }

    public BlockState getBlockState() { return blockState; }

    public void setBlockState(BlockState state) { blockState = state; }

    public void setLevel(Level level) { this.level = level; }

    /** Marks the block entity as changed; the stand-in saves on request, so nothing more is needed. */
    public void setChanged() {
    }

    protected void saveAdditional(ValueOutput output) {
    }

    protected void loadAdditional(ValueInput input) {
    }

    /**
     * Writes only the type id and what saveAdditional stores, into JSON; the game's version writes
     * an NBT tag and also stores the block position.
     */
    public final JsonObject saveWithFullMetadata() {
        JsonObject json = new JsonObject();
        json.addProperty("id", BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type).toString());
        saveAdditional(new ValueOutput(json));
        return json;
    }

    /**
     * An id with no registered type fails here, where the game logs the problem and returns null.
     */
    public static BlockEntity loadStatic(BlockPos pos, BlockState state, JsonObject json) {
        BlockEntityType<?> type = BuiltInRegistries.BLOCK_ENTITY_TYPE.getValue(Identifier.parse(json.get("id").getAsString()));
        BlockEntity entity = type.create(pos, state);
        entity.loadAdditional(new ValueInput(json));
        return entity;
    }
}
