/*
 * Names the mod's custom advancement criteria. Each constant holds a player callback that is
 * installed at startup and builds its criterion id from its own name.
 */
package dev.welvotra.sandwichstation.advancement;

import java.util.Locale;
import java.util.function.Consumer;

import lombok.Setter;

import net.minecraft.server.level.ServerPlayer;

/**
 * Lists shared sandwich advancement criteria whose loader-specific trigger instances register their IDs and dispatch gameplay events through one common vocabulary.
 */
public enum SandwichEvent {
  OPENED_STATION,
  MADE_SANDWICH,
  MADE_VARIED,
  MADE_GOURMET,
  MADE_SWEET_SANDWICH,
  MADE_FISH_SANDWICH_AFTER_FISHING,
  PACKED_SANDWICHES,
  PACKED_MIXED,
  ATE_BY_CAMPFIRE,
  PLATED_SANDWICH;

  /**
   * Stays null until it is set, so triggerFor throws NullPointerException for any constant whose
   * callback was never installed.
   */
  @Setter
  private Consumer<ServerPlayer> trigger;

  /**
   * For example, ATE_BY_CAMPFIRE gives sandwichstation:ate_by_campfire.
   */
  public String getTriggerId() {
    return "sandwichstation:" + name().toLowerCase(Locale.ROOT);
  }

  public void triggerFor(ServerPlayer player) {
    trigger.accept(player);
  }
}
