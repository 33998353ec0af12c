package dev.welvotra.sandwichstation.logic;

/**
 * What to do when a sandwich would give the player an effect and its opposite.
 */
public enum ConflictPolicy {

    /**
     * Keep only the side with the higher budget weight.
     */
    KEEP_STRONGER,

    /**
     * Keep neither when a conflicting pair shows up.
     */
    DROP_BOTH,

    /**
     * Keep both sides of a conflicting pair.
     */
    KEEP_BOTH;

    /**
     * Matches the name ignoring case. A missing or unknown name answers with the fallback.
     *
     * @param name the name from the config
     * @param fallback the policy to use for a missing or unknown name
     * @return the matching policy
     */
    public static ConflictPolicy getPolicyByName(String name, ConflictPolicy fallback) {
        // A missing config value falls back instead of failing, as an unknown name does below.
        if (name == null) {
            return fallback;
        }
        for (ConflictPolicy policy : values()) {
            if (policy.name().equalsIgnoreCase(name)) {
                return policy;
            }
        }
        return fallback;
    }
}
