// Stand-in for the game's condition-free player trigger.
package net.minecraft.advancements.triggers;

import net.minecraft.advancements.CriterionTrigger;
import net.minecraft.server.level.ServerPlayer;

public class PlayerTrigger implements CriterionTrigger<Object> {
    public void trigger(ServerPlayer player) {
        fire(player, conditions -> true);
    }
}
