// The host's launcher (stand-in for the game's start with a mod loader): boots the stand-in game, applies the
// mixins the mod's config lists, loads the mod as Fabric, Forge or NeoForge would, reads the data packs and
// language files, prints what was loaded. boot() returns the running game for checks and tests.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.jar.Manifest;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.creativetab.v1.CreativeModeTabEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.advancements.triggers.CriteriaTriggers;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.resources.Identifier;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.Consumable;
import net.minecraft.world.item.consume_effects.ApplyStatusEffectsConsumeEffect;
import net.minecraft.world.item.consume_effects.ConsumeEffect;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Launcher {
    private static final Logger LOGGER = LoggerFactory.getLogger("standin");
    private static final List<ResourceKey<CreativeModeTab>> TABS = List.of(CreativeModeTabs.FUNCTIONAL_BLOCKS, CreativeModeTabs.FOOD_AND_DRINKS);

    private Launcher() {
    }

    /** The running game: its server and level, the player acting in it, the client, and the built tabs. */
    public record Game(String loader, MinecraftServer server, ServerPlayer player, Minecraft client,
            Map<ResourceKey<CreativeModeTab>, CreativeModeTab> tabs) {
        public Level level() { return server.overworld(); }

        /** Runs game ticks: the player (eating, menu checks) and the level's block entities. */
        public void tick(int ticks) {
            for (int tick = 0; tick < ticks; tick++) {
                player.tick();
                level().tick();
            }
        }
    }

    public static void main(String[] args) {
        Game game = boot(args.length > 0 ? args[0] : "fabric", Path.of("run"));
        for (String registry : List.of("block", "item", "block_entity_type", "menu", "recipe_serializer")) {
            Registry<?> values = BuiltInRegistries.byKey(ResourceKey.createRegistryKey(Identifier.withDefaultNamespace(registry)));
            List<String> ids = values.keySet().stream().filter(id -> !id.getNamespace().equals("minecraft")).map(Identifier::toString).toList();
            LOGGER.info("Registered {} {}: {}", ids.size(), registry, ids);
        }
        game.tabs.forEach((key, tab) -> LOGGER.info("Creative tab {} ({} added): {}", key.identifier(), tab.getDisplayItems().size(),
                tab.getDisplayItems().stream().map(stack -> String.valueOf(BuiltInRegistries.ITEM.getKey(stack.getItem()))).toList()));
        BuiltInRegistries.MENU.keySet().forEach(id -> {
            MenuType<?> type = BuiltInRegistries.MENU.getValue(id);
            Object screen = MenuScreens.create(type, type.create(0, game.player.getInventory()), game.player.getInventory(),
                    net.minecraft.network.chat.Component.literal(id.toString()));
            LOGGER.info("Screen bound to menu {}: {}", id, screen == null ? "none" : screen.getClass().getName());
        });
        LOGGER.info("Loaded {} recipes and {} advancements", game.server.getRecipeManager().getRecipes().size(),
                game.server.getAdvancements().getAdvancements().size());
    }

    public static Game boot(String loader, Path gameDir) {
        bootstrapVanilla();
        Minecraft client = new Minecraft();
        MinecraftServer server = new MinecraftServer();
        server.overworld().setBlock(new BlockPos(0, 63, 0), Blocks.STONE.defaultBlockState(), 3);
        Map<ResourceKey<CreativeModeTab>, CreativeModeTab> tabs = new LinkedHashMap<>();
        TABS.forEach(key -> tabs.put(key, new CreativeModeTab()));
        LOGGER.info("Loading the mod on {} from {}", loader, gameDir.toAbsolutePath());
        switch (loader) {
            case "fabric" -> loadFabric(gameDir, tabs);
            case "forge" -> loadForge(gameDir, tabs);
            case "neoforge" -> loadNeoForge(gameDir, tabs);
            default -> throw new IllegalArgumentException("Unknown loader " + loader + ": fabric, forge or neoforge");
        }
        loadData(server);
        return new Game(loader, server, new ServerPlayer(server), client, tabs);
    }

    private static void loadFabric(Path gameDir, Map<ResourceKey<CreativeModeTab>, CreativeModeTab> tabs) {
        JsonObject metadata = JsonParser.parseReader(openReader("fabric.mod.json")).getAsJsonObject();
        metadata.getAsJsonArray("mixins").forEach(config -> Mixins.apply(config.getAsString()));
        FabricLoader.start(gameDir);
        JsonObject entrypoints = metadata.getAsJsonObject("entrypoints");
        for (JsonElement main : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) construct(main.getAsString())).onInitialize();
        }
        tabs.forEach((key, tab) -> CreativeModeTabEvents.modifyOutputEvent(key).listeners().forEach(listener -> listener.modifyOutput(tab.output())));
        for (JsonElement clientMain : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) construct(clientMain.getAsString())).onInitializeClient();
        }
    }

    private static void loadForge(Path gameDir, Map<ResourceKey<CreativeModeTab>, CreativeModeTab> tabs) {
        applyManifestMixins("META-INF/mods.toml");
        String modId = readModId("META-INF/mods.toml");
        net.minecraftforge.fml.loading.FMLPaths.loadAbsolutePaths(gameDir);
        BusGroup modBusGroup = new BusGroup();
        new FMLJavaModLoadingContext(modBusGroup);
        for (Class<?> modClass : findAnnotated("Lnet/minecraftforge/fml/common/Mod;")) {
            // No arguments are offered, so a mod constructor that takes the loading context fails
            // here, while Forge can pass it.
            if (modClass.getAnnotation(net.minecraftforge.fml.common.Mod.class).value().equals(modId)) construct(modClass.getName());
        }
        // Posts the registry event for these five registries only, one after another; Forge posts
        // one for every registry.
        for (ResourceKey<? extends Registry<?>> key : List.of(Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE,
                Registries.MENU, Registries.RECIPE_SERIALIZER)) {
            RegisterEvent.getBus(modBusGroup).post(new RegisterEvent(key));
        }
        tabs.forEach((key, tab) -> net.minecraftforge.event.BuildCreativeModeTabContentsEvent.BUS
                .post(new net.minecraftforge.event.BuildCreativeModeTabContentsEvent(key, tab.output())));
        // Only client setup is posted; Forge also posts common setup before it.
        FMLClientSetupEvent setup = new FMLClientSetupEvent();
        FMLClientSetupEvent.getBus(modBusGroup).post(setup);
        setup.runEnqueuedWork();
    }

    private static void loadNeoForge(Path gameDir, Map<ResourceKey<CreativeModeTab>, CreativeModeTab> tabs) {
        applyModsTomlMixins("META-INF/neoforge.mods.toml");
        String modId = readModId("META-INF/neoforge.mods.toml");
        net.neoforged.fml.loading.FMLPaths.loadAbsolutePaths(gameDir);
        IEventBus modBus = BusBuilder.builder().build();
        for (Class<?> subscriber : findAnnotated("Lnet/neoforged/fml/common/EventBusSubscriber;")) {
            EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
            if (annotation.modid().equals(modId) && List.of(annotation.value()).contains(Dist.CLIENT)) modBus.register(subscriber);
        }
        for (Class<?> modClass : findAnnotated("Lnet/neoforged/fml/common/Mod;")) {
            // Only the mod bus is offered, while NeoForge can also pass the mod container and the
            // physical side to the constructor.
            if (modClass.getAnnotation(net.neoforged.fml.common.Mod.class).value().equals(modId)) construct(modClass.getName(), modBus);
        }
        // No registry, common setup or client setup events are posted on this bus, unlike
        // NeoForge's startup.
        tabs.forEach((key, tab) -> modBus.post(new net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent(key, tab.output())));
        modBus.post(new RegisterMenuScreensEvent());
    }

    /** NeoForge's way: applies the mixin configs that the [[mixins]] tables of its mods.toml list. */
    private static void applyModsTomlMixins(String resource) {
        Matcher mixin = Pattern.compile("(?m)^\\s*config\\s*=\\s*\"([^\"]+)\"").matcher(readString(resource));
        while (mixin.find()) Mixins.apply(mixin.group(1));
    }

    /** Forge's way: applies the mixin configs that the MixinConfigs attribute of the mod jar's manifest names. */
    private static void applyManifestMixins(String modsToml) {
        try (InputStream in = new URL(Launcher.class.getClassLoader().getResource(modsToml), "MANIFEST.MF").openStream()) {
            String configs = new Manifest(in).getMainAttributes().getValue("MixinConfigs");
            for (String config : configs == null ? new String[0] : configs.split(",")) {
                LOGGER.info("Applied mixins {} from MixinConfigs {} in the jar manifest", Mixins.apply(config.trim()), config.trim());
            }
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    private static String readModId(String resource) {
        Matcher modId = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"").matcher(readString(resource));
        if (!modId.find()) throw new IllegalStateException(resource + " names no modId");
        return modId.group(1);
    }

    /** Constructs a mod class with the arguments its constructor takes from those on offer. */
    private static Object construct(String className, Object... offered) {
        try {
            for (Constructor<?> constructor : Class.forName(className).getConstructors()) {
                Object[] args = new Object[constructor.getParameterCount()];
                for (int index = 0; index < args.length; index++) {
                    Class<?> wanted = constructor.getParameterTypes()[index];
                    args[index] = Stream.of(offered).filter(wanted::isInstance).findFirst().orElseThrow(
                            () -> new IllegalStateException("Cannot supply " + wanted + " to " + className));
                }
                return constructor.newInstance(args);
            }
            throw new IllegalStateException("No public constructor on " + className);
        } catch (ReflectiveOperationException exception) {
            throw new IllegalStateException("Cannot construct " + className, exception);
        }
    }

    /** Scans the mod's classes, as the loader scans its jar, for a runtime annotation. */
    private static List<Class<?>> findAnnotated(String descriptor) {
        List<Class<?>> found = new ArrayList<>();
        for (Path root : resourceRoots("META-INF")) {
            try (Stream<Path> files = Files.walk(root)) {
                for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                    boolean[] annotated = new boolean[1];
                    new ClassReader(Files.readAllBytes(file)).accept(new ClassVisitor(Opcodes.ASM9) {
                        @Override
                        public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
                            annotated[0] |= annotation.equals(descriptor);
                            return null;
                        }
                    }, ClassReader.SKIP_CODE);
                    String name = root.relativize(file).toString().replace('/', '.').replace('\\', '.');
                    if (annotated[0]) found.add(Class.forName(name.substring(0, name.length() - ".class".length())));
                }
            } catch (IOException exception) {
                throw new UncheckedIOException(exception);
            } catch (ClassNotFoundException exception) {
                throw new IllegalStateException(exception);
            }
        }
        return found;
    }

    /** Tags, recipes, advancements and translations from every data and asset folder on the class path. */
    private static void loadData(MinecraftServer server) {
        CriteriaTriggers.bootstrap();
        Map<Identifier, JsonObject> tagFiles = new LinkedHashMap<>();
        int[] counts = new int[3];
        forEachJson("data", (namespace, path, json) -> {
            // Only item tags are read; the game loads the tags folder of every registry.
            if (path.startsWith("tags/item/")) {
                // A later file with the same tag id replaces an earlier one here, while the game
                // merges them unless replace is set.
                tagFiles.put(Identifier.fromNamespaceAndPath(namespace, path.substring("tags/item/".length())), json);
            } else if (path.startsWith("recipe/")) {
                server.getRecipeManager().load(Identifier.fromNamespaceAndPath(namespace, path.substring("recipe/".length())), json);
            } else if (path.startsWith("advancement/")) {
                server.getAdvancements().load(Identifier.fromNamespaceAndPath(namespace, path.substring("advancement/".length())), json);
            }
        });
        tagFiles.keySet().forEach(id -> BuiltInRegistries.ITEM.bindTag(TagKey.create(Registries.ITEM, id), resolveTag(id, tagFiles, new HashSet<>())));
        forEachJson("assets", (namespace, path, json) -> {
            // Only en_us files are read; the game loads the selected language on top of en_us.
            if (path.equals("lang/en_us")) {
                Map<String, String> entries = new LinkedHashMap<>();
                json.entrySet().forEach(entry -> entries.put(entry.getKey(), entry.getValue().getAsString()));
                Language.getInstance().putAll(entries);
            }
        });
        LOGGER.info("Loaded {} item tags", tagFiles.size());
    }

    private static Set<Item> resolveTag(Identifier id, Map<Identifier, JsonObject> tagFiles, Set<Identifier> seen) {
        Set<Item> items = new HashSet<>();
        if (!seen.add(id)) return items;
        for (JsonElement value : tagFiles.get(id).getAsJsonArray("values")) {
            String entry = value.getAsString();
            if (entry.startsWith("#")) {
                items.addAll(resolveTag(Identifier.parse(entry.substring(1)), tagFiles, seen));
            } else {
                // Every entry must be a plain string naming a known item, and an unknown one stops
                // the boot; the game also takes object entries marked not required, and it logs a
                // tag with missing references and drops it.
                items.add(BuiltInRegistries.ITEM.getOptional(Identifier.parse(entry))
                        .orElseThrow(() -> new IllegalStateException("Tag " + id + " names unknown item " + entry)));
            }
        }
        return Collections.unmodifiableSet(items);
    }

    private interface JsonVisitor {
        void visit(String namespace, String path, JsonObject json);
    }

    private static void forEachJson(String top, JsonVisitor visitor) {
        for (Path root : resourceRoots(top)) {
            try (Stream<Path> files = Files.walk(root.resolve(top))) {
                for (Path file : files.filter(path -> path.toString().endsWith(".json")).sorted().toList()) {
                    Path relative = root.resolve(top).relativize(file);
                    String path = relative.subpath(1, relative.getNameCount()).toString().replace('\\', '/');
                    try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                        visitor.visit(relative.getName(0).toString(), path.substring(0, path.length() - ".json".length()),
                                JsonParser.parseReader(reader).getAsJsonObject());
                    }
                }
            } catch (IOException exception) {
                throw new UncheckedIOException(exception);
            }
        }
    }

    /** @return the class path folders holding the named entry */
    private static List<Path> resourceRoots(String entry) {
        List<Path> roots = new ArrayList<>();
        try {
            for (URL url : Collections.list(Launcher.class.getClassLoader().getResources(entry))) {
                if (url.getProtocol().equals("file")) roots.add(Path.of(url.toURI()).getParent());
            }
        } catch (IOException | URISyntaxException exception) {
            throw new IllegalStateException(exception);
        }
        return roots;
    }

    /** The vanilla effects and items of the stand-in game, from its data file; blocks and types by their classes. */
    private static void bootstrapVanilla() {
        JsonObject vanilla = JsonParser.parseReader(openReader("standin/vanilla.json")).getAsJsonObject();
        vanilla.getAsJsonArray("effects").forEach(id -> Registry.register(BuiltInRegistries.MOB_EFFECT, "minecraft:" + id.getAsString(), new MobEffect()));
        vanilla.getAsJsonObject("items").entrySet().forEach(entry -> {
            ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, Identifier.withDefaultNamespace(entry.getKey()));
            Item.Properties properties = new Item.Properties().setId(key);
            JsonObject item = entry.getValue().getAsJsonObject();
            if (item.has("food")) {
                properties.food(new FoodProperties(item.getAsJsonArray("food").get(0).getAsInt(), item.getAsJsonArray("food").get(1).getAsFloat(), false));
            }
            if (item.has("effects")) {
                List<ConsumeEffect> effects = new ArrayList<>();
                for (JsonElement effect : item.getAsJsonArray("effects")) {
                    JsonObject grant = effect.getAsJsonObject();
                    MobEffectInstance instance = new MobEffectInstance(BuiltInRegistries.MOB_EFFECT.get(Identifier.parse(grant.get("id").getAsString())).orElseThrow(),
                            grant.get("duration").getAsInt(), grant.has("amplifier") ? grant.get("amplifier").getAsInt() : 0);
                    effects.add(new ApplyStatusEffectsConsumeEffect(List.of(instance), grant.has("probability") ? grant.get("probability").getAsFloat() : 1F));
                }
                properties.component(net.minecraft.core.component.DataComponents.CONSUMABLE, new Consumable(effects));
            }
            Registry.register(BuiltInRegistries.ITEM, key.identifier(), new Item(properties));
        });
        // The vanilla blocks, block entity types and recipe serializers register as their classes load.
        for (Class<?> type : List.of(Blocks.class, BlockEntityType.class, RecipeSerializer.class)) {
            try {
                Class.forName(type.getName(), true, Launcher.class.getClassLoader());
            } catch (ClassNotFoundException exception) {
                throw new IllegalStateException(exception);
            }
        }
    }

    static Reader openReader(String resource) {
        InputStream in = Launcher.class.getClassLoader().getResourceAsStream(resource);
        if (in == null) throw new IllegalStateException("Missing resource " + resource);
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    private static String readString(String resource) {
        try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("Missing resource " + resource);
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }
}
