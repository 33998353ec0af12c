package dev.welvotra.sandwichstation.logic;

import dev.welvotra.sandwichstation.config.DiversityConfig;
import dev.welvotra.sandwichstation.config.EffectsConfig;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.experimental.UtilityClass;

/**
 * Turns the effects of all ingredients into the ones a sandwich grants, within the budgeted limits!
 */
@UtilityClass
public class EffectBudget {

    /**
     * Computes what one serving of the sandwich grants: the ingredient effects are merged per id,
     * scaled by the budget, clamped to the configured limits, cleared of conflicting pairs and capped
     * to the number of allowed effect slots.
     *
     * @param ingredients the stats of all ingredients on the sandwich including the bread
     * @param servings in how many sandwiches the ingredients are spread out
     * @param diversityScore the diversity score that scales the budget
     * @param config the effects config
     * @param diversityConfig the diversity config that scales the budget
     * @return the effects for one serving, sorted by effect id
     */
    public static List<EffectGrant> createAndGetServingEffects(List<IngredientStats> ingredients, int servings,
            int diversityScore, EffectsConfig config, DiversityConfig diversityConfig) {
        // Disabled effects skip blocking, scaling and conflicts entirely.
        if (!config.isEnabled()) {
            return List.of();
        }
        Map<String, EffectGrant> merged = createAndGetMergedGrants(ingredients, config);

        float durationFactor = getDurationFactor(servings, diversityScore, config, diversityConfig);
        List<EffectGrant> scaled = createAndGetScaledGrants(merged.values(), durationFactor, config);

        // An unknown or missing policy name behaves as keep stronger.
        ConflictPolicy policy = ConflictPolicy.getPolicyByName(config.getConflictPolicy(), ConflictPolicy.KEEP_STRONGER);
        List<EffectGrant> resolved = createAndGetConflictFreeGrants(scaled, policy);

        // Strongest first, so the slot cap below keeps the heaviest grants; ties go by id so the
        // cut does not depend on stacking order.
        resolved.sort(Comparator.comparingDouble(EffectGrant::getBudgetWeight)
                .reversed()
                .thenComparing(EffectGrant::effectId));
        int kept = Math.min(resolved.size(), config.getMaxEffects());
        // A max effects of zero keeps nothing; a negative one would make subList throw.
        List<EffectGrant> result = new ArrayList<>(resolved.subList(0, kept));
        // After capping, the result is reordered by id so the stored order stays the same for the
        // same recipe.
        result.sort(Comparator.comparing(EffectGrant::effectId));
        return List.copyOf(result);
    }

    private static Map<String, EffectGrant> createAndGetMergedGrants(List<IngredientStats> ingredients, EffectsConfig config) {
        Map<String, EffectGrant> merged = new LinkedHashMap<>();
        for (IngredientStats ingredient : ingredients) {
            for (EffectGrant grant : ingredient.effects()) {
                // Blocked effects are removed before merging, so they never add duration or claim
                // a slot.
                if (config.getBlockedEffectIds().contains(grant.effectId())) {
                    continue;
                }
                EffectGrant previous = merged.get(grant.effectId());
                // Duration is weighted by chance; for example 200 ticks at 0.5 adds 100 ticks.
                int weightedDuration = Math.round(grant.durationTicks() * grant.probability());
                if (previous == null) {
                    merged.put(grant.effectId(),
                            new EffectGrant(grant.effectId(), weightedDuration, grant.amplifier(), 1f));
                } else {
                    // The same effect from several ingredients adds up its durations but keeps
                    // only the highest amplifier.
                    int duration = previous.durationTicks() + weightedDuration;
                    int amplifier = Math.max(previous.amplifier(), grant.amplifier());
                    merged.put(grant.effectId(),
                            new EffectGrant(grant.effectId(), duration, amplifier, 1f));
                }
            }
        }
        return merged;
    }

    private static float getDurationFactor(int servings, int diversityScore, EffectsConfig config, DiversityConfig diversityConfig) {
        float budget = config.getBudgetScale();
        if (diversityConfig.isEnabled()) {
            // For example a score of 4 at 5 percent per point multiplies the budget by 1.2.
            budget *= 1f + (diversityScore * diversityConfig.getEffectDurationBonusPercentPerPoint()) / 100f;
        }
        // Dividing across servings keeps the total effect time of the whole recipe about the same
        // however many sandwiches it is split into.
        return config.isDivideDurationAcrossServings() ? budget / servings : budget;
    }

    private static List<EffectGrant> createAndGetScaledGrants(Iterable<EffectGrant> grants, float durationFactor, EffectsConfig config) {
        List<EffectGrant> scaled = new ArrayList<>();
        for (EffectGrant grant : grants) {
            int duration = Math.round(grant.durationTicks() * durationFactor);
            // The minimum check runs on the scaled duration before the maximum clamp, so short
            // effects are dropped, not raised.
            if (duration < config.getMinDurationTicks()) {
                continue;
            }
            scaled.add(new EffectGrant(grant.effectId(), Math.min(duration, config.getMaxDurationTicks()),
                    Math.min(grant.amplifier(), config.getMaxAmplifier()), 1f));
        }
        return scaled;
    }

    private static List<EffectGrant> createAndGetConflictFreeGrants(List<EffectGrant> grants, ConflictPolicy policy) {
        // Keep both returns a copy because the caller sorts the list in place.
        if (policy == ConflictPolicy.KEEP_BOTH) {
            return new ArrayList<>(grants);
        }
        List<EffectGrant> result = new ArrayList<>();
        // Each grant is checked against the full input list, so under drop both neither side of a
        // pair survives, and under keep stronger only the winner does.
        for (EffectGrant grant : grants) {
            EffectGrant opposite = findOppositeOrNull(grants, grant);
            if (opposite == null) {
                result.add(grant);
            } else if (policy != ConflictPolicy.DROP_BOTH && isStrongerThan(grant, opposite)) {
                result.add(grant);
            }
        }
        return result;
    }

    private static EffectGrant findOppositeOrNull(List<EffectGrant> grants, EffectGrant grant) {
        // The lookup works in both directions, so either side of a pair finds the other.
        String oppositeId = EffectConflicts.getOppositeEffectIdOrNull(grant.effectId());
        if (oppositeId == null) {
            return null;
        }
        for (EffectGrant other : grants) {
            if (other.effectId().equals(oppositeId)) {
                return other;
            }
        }
        return null;
    }

    private static boolean isStrongerThan(EffectGrant grant, EffectGrant other) {
        if (grant.getBudgetWeight() != other.getBudgetWeight()) {
            return grant.getBudgetWeight() > other.getBudgetWeight();
        }
        // Keep the effect with the smaller name on ties so the one that survives a conflict does not
        // depend on the order the sandwich was stacked in
        return grant.effectId().compareTo(other.effectId()) < 0;
    }
}
