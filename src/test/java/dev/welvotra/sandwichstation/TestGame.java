/*
 * Helpers that boot the game with the mod under a named loader and then act as the player in it:
 * placing blocks, right-clicking them, putting and taking stacks through menu clicks, and
 * composing a sandwich in one call. Each test class boots its own game and passes it to every
 * helper. put and take work on whatever menu the player currently has open, so a menu must be open
 * before either is called. assertStarted checks the registrations and bindings that any loader's
 * start must produce.
 */
package dev.welvotra.sandwichstation;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.welvotra.sandwichstation.advancement.SandwichEvent;
import dev.welvotra.sandwichstation.client.screen.SandwichStationScreen;
import dev.welvotra.sandwichstation.menu.SandwichStationMenu;
import dev.welvotra.sandwichstation.station.TooltipDetail;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

import net.minecraft.client.gui.screens.MenuScreens;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import standin.Launcher;

/** Boots the stand-in game with the mod, as the launcher does, and acts as the player in it. */
public final class TestGame {
    private TestGame() {
    }

    public static Launcher.Game boot(String loader) {
        try {
            // Each boot gets a fresh temporary directory, so it never sees a config file from an
            // earlier boot.
            return Launcher.boot(loader, Files.createTempDirectory("sandwichstation"));
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    /** Boots as the launcher does and returns what the game logged while starting. */
    public static String bootAndGetLog(String loader, Launcher.Game[] started) {
        // Standard error is swapped for an in-memory stream during the boot and restored in
        // finally even if the boot throws. The started game comes back through the one-element
        // array because the return value carries the log.
        PrintStream original = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setErr(new PrintStream(log, true, StandardCharsets.UTF_8));
        try {
            started[0] = boot(loader);
        } finally {
            System.setErr(original);
        }
        return log.toString(StandardCharsets.UTF_8);
    }

    /** The start every loader makes: config written, content registered, tabs filled, screen and Shift bound. */
    public static void assertStarted(String loader, String loaderName) throws IOException {
        Launcher.Game[] started = new Launcher.Game[1];
        String log = bootAndGetLog(loader, started);
        Launcher.Game game = started[0];
        // The whole log is passed as the failure message, so a missing line shows what was logged
        // instead.
        assertTrue(log.contains("Initialized sandwichstation on " + loaderName), log);
        assertTrue(Files.readString(configFile(game)).contains("// Master switch"));
        List<String> blocks = ids(BuiltInRegistries.BLOCK.keySet());
        // These counts cover only the mod's namespace: 16 blocks, 13 of them stations, and 23
        // items.
        assertEquals(16, blocks.size());
        assertEquals(13, blocks.stream().filter(id -> id.endsWith("sandwich_station")).count());
        assertEquals(23, ids(BuiltInRegistries.ITEM.keySet()).size());
        assertTrue(ids(BuiltInRegistries.ITEM.keySet()).containsAll(List.of("sandwichstation:toasted_decent_sandwich", "sandwichstation:sandwich_pack")));
        assertEquals(List.of("sandwichstation:sandwich_station"), ids(BuiltInRegistries.MENU.keySet()));
        assertEquals(List.of("sandwichstation:sandwich_pack"), ids(BuiltInRegistries.RECIPE_SERIALIZER.keySet()));
        assertEquals(List.of("sandwichstation:serving_plate"), ids(BuiltInRegistries.BLOCK_ENTITY_TYPE.keySet()));
        // The trigger types must match the event enum's ids in declaration order.
        assertEquals(Stream.of(SandwichEvent.values()).map(SandwichEvent::getTriggerId).toList(), ids(BuiltInRegistries.TRIGGER_TYPES.keySet()));
        assertEquals(13, game.tabs().get(CreativeModeTabs.FUNCTIONAL_BLOCKS).getDisplayItems().size());
        assertEquals(10, game.tabs().get(CreativeModeTabs.FOOD_AND_DRINKS).getDisplayItems().size());
        // Creating a screen for the station menu type must give the mod's screen, which shows that
        // the screen binding was made.
        assertTrue(MenuScreens.create(SandwichStationContent.getStationMenuType(), new SandwichStationMenu(1, game.player().getInventory()),
                game.player().getInventory(), Component.literal("station")) instanceof SandwichStationScreen);
        // Holding Shift must expand tooltip detail, and releasing it must collapse it again.
        game.client().setShiftDown(true);
        assertTrue(TooltipDetail.isExpanded());
        game.client().setShiftDown(false);
        assertFalse(TooltipDetail.isExpanded());
    }

    private static List<String> ids(Set<Identifier> keys) {
        // Keeps only the mod's ids, as strings, in the order the registry lists its keys.
        return keys.stream().filter(id -> id.getNamespace().equals("sandwichstation")).map(Identifier::toString).toList();
    }

    public static Path configFile(Launcher.Game game) {
        // Any loader name other than fabric or forge falls through to the NeoForge config
        // directory.
        return game.loader().equals("fabric") ? net.fabricmc.loader.api.FabricLoader.getInstance().getConfigDir().resolve("sandwichstation.json")
                : game.loader().equals("forge") ? net.minecraftforge.fml.loading.FMLPaths.CONFIGDIR.get().resolve("sandwichstation.json")
                : net.neoforged.fml.loading.FMLPaths.CONFIGDIR.get().resolve("sandwichstation.json");
    }

    public static Item item(String id) {
        // Throws with the id as the message when the id is not registered.
        return BuiltInRegistries.ITEM.getOptional(Identifier.parse(id)).orElseThrow(() -> new IllegalArgumentException(id));
    }

    public static ItemStack stack(String id, int count) {
        return new ItemStack(item(id), count);
    }

    /** Places a block next to the player, at x along the row the player stands by. */
    public static BlockPos place(Launcher.Game game, String blockId, int x) {
        // Every block goes at height 64 and z 1, with only x varying. Callers pick distinct x
        // values to keep blocks apart, and reusing an x replaces the block there.
        BlockPos pos = new BlockPos(x, 64, 1);
        Block block = BuiltInRegistries.BLOCK.getValue(Identifier.parse(blockId));
        // Stone is set under the block first; flag 3 both updates neighbours and sends the change
        // to clients.
        game.level().setBlock(pos.below(), BuiltInRegistries.BLOCK.getValue(Identifier.parse("minecraft:stone")).defaultBlockState(), 3);
        game.level().setBlock(pos, block.defaultBlockState(), 3);
        return pos;
    }

    /** Right-clicks the block with what the player holds in the main hand. */
    public static void rightClick(Launcher.Game game, BlockPos pos, ItemStack held) {
        // The given stack replaces whatever is in the main hand before the use.
        game.player().setItemInHand(InteractionHand.MAIN_HAND, held);
        game.player().useItemOn(pos, InteractionHand.MAIN_HAND);
    }

    /** Places the stack into a menu slot by carrying it there and clicking, as a player does. */
    public static void put(Launcher.Game game, int slot, ItemStack stack) {
        AbstractContainerMenu menu = game.player().containerMenu;
        // Putting the stack on the cursor and then left-clicking the slot drops it there, as a
        // player carrying it would.
        menu.setCarried(stack);
        menu.clicked(slot, 0, ClickType.PICKUP, game.player());
    }

    /** Picks up the whole stack in a menu slot onto the cursor and returns it. */
    public static ItemStack take(Launcher.Game game, int slot) {
        AbstractContainerMenu menu = game.player().containerMenu;
        menu.clicked(slot, 0, ClickType.PICKUP, game.player());
        ItemStack carried = menu.getCarried();
        // Clearing the cursor keeps the taken stack from being placed back or merged by a later
        // click.
        menu.setCarried(ItemStack.EMPTY);
        return carried;
    }

    public static boolean awarded(Launcher.Game game, String advancement) {
        return game.player().getAdvancements().isDone(advancement);
    }

    /** Opens a plain station and composes base plus one of each ingredient; returns the result taken. */
    public static ItemStack compose(Launcher.Game game, String base, String... ingredients) {
        // Always uses x 10, so each call replaces the station there and opens a fresh menu on it.
        BlockPos pos = place(game, "sandwichstation:sandwich_station", 10);
        rightClick(game, pos, ItemStack.EMPTY);
        put(game, 0, stack(base, 1));
        for (int index = 0; index < ingredients.length; index++) {
            // Ingredients fill slots 1 upward in the order given.
            put(game, 1 + index, stack(ingredients[index], 1));
        }
        ItemStack result = take(game, 10);
        // Closing hands the remaining inputs back, so the next compose starts at an empty station.
        game.player().closeContainer();
        return result;
    }
}
