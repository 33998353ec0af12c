/*
 * Hooks the end of CriteriaTriggers' static initializer to register one vanilla PlayerTrigger for
 * each SandwichEvent constant. It then hands that trigger's fire method back to the event, so
 * SandwichEvent.triggerFor can award advancements.
 */
package dev.welvotra.sandwichstation.mixin;

import dev.welvotra.sandwichstation.advancement.SandwichEvent;

import net.minecraft.advancements.triggers.CriteriaTriggers;
import net.minecraft.advancements.triggers.PlayerTrigger;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** Registers one player trigger per sandwich event in vanilla's trigger registry. */
@Mixin(CriteriaTriggers.class)
public abstract class SandwichCriteriaMixin {

  /**
   * Runs at TAIL, after vanilla's own triggers are in the registry, and only once, since static
   * initialization happens once per class.
   */
  @Inject(method = "<clinit>", at = @At("TAIL"))
  private static void sandwichstation$registerCriteria(CallbackInfo callback) {
    for (SandwichEvent event : SandwichEvent.values()) {
      PlayerTrigger trigger =
          Registry.register(
              BuiltInRegistries.TRIGGER_TYPES, event.getTriggerId(), new PlayerTrigger());
      // The event stores the method reference, not the trigger, so callers never touch the
      // registry object.
      event.setTrigger(trigger::trigger);
    }
  }
}
