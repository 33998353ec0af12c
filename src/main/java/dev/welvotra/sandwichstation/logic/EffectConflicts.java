package dev.welvotra.sandwichstation.logic;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.experimental.UtilityClass;

/**
 * Tells which effects oppose each other, like speed and slowness.
 */
@UtilityClass
public class EffectConflicts {

    private static final Map<String, String> OPPOSITES = createAndGetOpposites();

    /**
     * @param effectId the id of an effect like {@code minecraft:speed}
     * @return the opposing effect id or null when the effect has no direct opposite
     */
    public static String getOppositeEffectIdOrNull(String effectId) {
        // The direct lookup covers the first id of a pair; the scan below covers the second.
        String opposite = OPPOSITES.get(effectId);
        if (opposite != null) {
            return opposite;
        }
        for (Map.Entry<String, String> pair : OPPOSITES.entrySet()) {
            if (pair.getValue().equals(effectId)) {
                return pair.getKey();
            }
        }
        return null;
    }

    /**
     * @param grants the grants a sandwich already resolved
     * @param grant a single grant from there
     * @return true when the grants contain the opposite effect of the given grant
     */
    public static boolean hasConflictingPair(List<EffectGrant> grants, EffectGrant grant) {
        String opposite = getOppositeEffectIdOrNull(grant.effectId());
        if (opposite == null) {
            return false;
        }
        for (EffectGrant other : grants) {
            if (other.effectId().equals(opposite)) {
                return true;
            }
        }
        return false;
    }

    private static Map<String, String> createAndGetOpposites() {
        // Each pair is listed once, with the first id as the key; the lookup checks values too, so
        // a pair must not be listed again in reverse.
        Map<String, String> opposites = new LinkedHashMap<>();
        opposites.put("minecraft:speed", "minecraft:slowness");
        opposites.put("minecraft:haste", "minecraft:mining_fatigue");
        opposites.put("minecraft:strength", "minecraft:weakness");
        opposites.put("minecraft:regeneration", "minecraft:poison");
        opposites.put("minecraft:instant_health", "minecraft:instant_damage");
        opposites.put("minecraft:night_vision", "minecraft:blindness");
        opposites.put("minecraft:jump_boost", "minecraft:levitation");
        opposites.put("minecraft:luck", "minecraft:unluck");
        opposites.put("minecraft:health_boost", "minecraft:wither");
        opposites.put("minecraft:saturation", "minecraft:hunger");
        return opposites;
    }
}
