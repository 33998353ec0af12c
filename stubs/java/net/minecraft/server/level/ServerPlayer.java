// Stand-in for the game's server player: statistics, advancements, menus, and the game's order of right-clicks.
package net.minecraft.server.level;

import java.util.OptionalInt;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.PlayerAdvancements;
import net.minecraft.stats.ServerStatsCounter;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayer extends Player {
    private final MinecraftServer server;
    private final ServerStatsCounter stats = new ServerStatsCounter();
    private final PlayerAdvancements advancements = new PlayerAdvancements();
    private int containerCounter;

    public ServerPlayer(MinecraftServer server) {
        super(server.overworld());
        this.server = server;
    }

    public MinecraftServer getServer() { return server; }

    public ServerStatsCounter getStats() { return stats; }

    public void awardStat(Stat<?> stat) { stats.increment(stat, 1); }

    public PlayerAdvancements getAdvancements() { return advancements; }

    /** Opens the provider's menu; the client, when there is one, opens the screen bound to its type. */
    public OptionalInt openMenu(MenuProvider provider) {
        closeContainer();
        containerCounter++;
        containerMenu = provider.createMenu(containerCounter, getInventory(), this);
        LOGGER.info("[menu] {} opened {}", "Player", provider.getDisplayName().getString());
        Minecraft client = Minecraft.getInstance();
        if (client != null) client.openMenuScreen(containerMenu, getInventory(), provider.getDisplayName());
        return OptionalInt.of(containerCounter);
    }

    /** Right-click on a block: first with the held item, then, when the block asks for it, without it. */
    public InteractionResult useItemOn(BlockPos pos, InteractionHand hand) {
        BlockState state = level().getBlockState(pos);
        BlockHitResult hit = new BlockHitResult(pos);
        InteractionResult result = state.useItemOn(getItemInHand(hand), level(), this, hand, hit);
        if (result == InteractionResult.TRY_WITH_EMPTY_HAND && hand == InteractionHand.MAIN_HAND) {
            return state.useWithoutItem(level(), this, hit);
        }
        return result;
    }

    /** Right-click in the air with the held item. */
    public InteractionResult useItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        return stack.getItem().use(level(), this, hand);
    }

    @Override
    public void closeContainer() {
        super.closeContainer();
        Minecraft client = Minecraft.getInstance();
        if (client != null) client.setScreen(null);
    }
}
