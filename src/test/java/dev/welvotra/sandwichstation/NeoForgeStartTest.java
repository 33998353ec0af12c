/*
 * Checks that the mod starts on the NeoForge loader, given the loader's id and its expected
 * display name.
 */
package dev.welvotra.sandwichstation;

import org.junit.jupiter.api.Test;

class NeoForgeStartTest {
    @Test
    void startsOnNeoForge() throws Exception {
        TestGame.assertStarted("neoforge", "NeoForge");
    }
}
