/*
 * Checks that the mod starts on the Forge loader, given the loader's id and its expected display
 * name.
 */
package dev.welvotra.sandwichstation;

import org.junit.jupiter.api.Test;

class ForgeStartTest {
    @Test
    void startsOnForge() throws Exception {
        TestGame.assertStarted("forge", "Forge");
    }
}
