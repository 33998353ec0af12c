/*
 * Checks that the mod starts on the Fabric loader, given the loader's id and its expected display
 * name.
 */
package dev.welvotra.sandwichstation;

import org.junit.jupiter.api.Test;

class FabricStartTest {
    @Test
    void startsOnFabric() throws Exception {
        TestGame.assertStarted("fabric", "Fabric");
    }
}
