// Stand-in for Forge's game paths.
package net.minecraftforge.fml.loading;

import java.nio.file.Path;

/**
 * Only CONFIGDIR exists in this stub, unlike Forge's FMLPaths, which also lists the game and mods
 * folders.
 */
public enum FMLPaths {
    CONFIGDIR;

    private static Path gameDir;

    public static void loadAbsolutePaths(Path dir) { gameDir = dir; }

    public Path get() { return gameDir.resolve("config"); }
}
