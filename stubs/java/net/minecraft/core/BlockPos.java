// Stand-in for the game's block position.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

public record BlockPos(int x, int y, int z) {
    public BlockPos offset(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }

    public BlockPos below() { return offset(0, -1, 0); }

    public double distSqr(BlockPos other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** @return every position in the box between the two corners, both included */
    public static Iterable<BlockPos> betweenClosed(BlockPos first, BlockPos second) {
        // Builds every position up front as its own object; the game's version iterates lazily and
        // reuses one mutable position.
        List<BlockPos> positions = new ArrayList<>();
        for (int px = Math.min(first.x, second.x); px <= Math.max(first.x, second.x); px++)
            for (int py = Math.min(first.y, second.y); py <= Math.max(first.y, second.y); py++)
                for (int pz = Math.min(first.z, second.z); pz <= Math.max(first.z, second.z); pz++)
                    positions.add(new BlockPos(px, py, pz));
        return positions;
    }
}
