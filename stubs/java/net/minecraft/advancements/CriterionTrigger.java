// Stand-in for the game's advancement criterion trigger; when fired for a player it awards every loaded
// advancement whose criterion uses it and whose conditions the fired values meet.
package net.minecraft.advancements;

import com.google.gson.JsonObject;

import java.util.function.Predicate;

import net.minecraft.server.level.ServerPlayer;

public interface CriterionTrigger<T> {
    default void fire(ServerPlayer player, Predicate<JsonObject> conditions) {
        player.getServer().getAdvancements().award(player, this, conditions);
    }
}
