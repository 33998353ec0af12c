// Stand-in for the game's loaded advancements: each one's criteria and the triggers they use.
package net.minecraft.server;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;

public class ServerAdvancementManager {
    private final Map<Identifier, JsonObject> criteriaById = new LinkedHashMap<>();

    public void load(Identifier id, JsonObject json) {
        // Only criteria are read, not requirements, rewards or parent, so an advancement completes
        // only when every criterion is met, unlike the game's requirement lists.
        JsonObject criteria = json.getAsJsonObject("criteria");
        criteria.entrySet().forEach(entry -> BuiltInRegistries.TRIGGER_TYPES
                .getOptional(Identifier.parse(entry.getValue().getAsJsonObject().get("trigger").getAsString()))
                .orElseThrow(() -> new IllegalArgumentException("Unknown trigger in advancement " + id)));
        criteriaById.put(id, criteria);
    }

    public Map<Identifier, JsonObject> getAdvancements() { return criteriaById; }

    public void award(ServerPlayer player, CriterionTrigger<?> trigger, Predicate<JsonObject> conditions) {
        String triggerId = String.valueOf(BuiltInRegistries.TRIGGER_TYPES.getKey(trigger));
        player.getAdvancements().recordTrigger(triggerId);
        criteriaById.forEach((id, criteria) -> criteria.entrySet().forEach(criterion -> {
            JsonObject body = criterion.getValue().getAsJsonObject();
            JsonObject when = body.has("conditions") ? body.getAsJsonObject("conditions") : new JsonObject();
            if (body.get("trigger").getAsString().equals(triggerId) && conditions.test(when)) {
                player.getAdvancements().award(id, criterion.getKey(), criteria.keySet());
            }
        }));
    }
}
