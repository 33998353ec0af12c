// Stand-in for the game's advancement progress of one player: done once every criterion is met.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.Identifier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlayerAdvancements {
    private static final Logger LOGGER = LoggerFactory.getLogger("standin");
    private final Map<Identifier, Set<String>> progress = new HashMap<>();
    private final Set<Identifier> done = new LinkedHashSet<>();
    private final List<String> triggered = new ArrayList<>();

    /** Notes a trigger fired for this player, whether or not it completed anything. */
    public void recordTrigger(String triggerId) { triggered.add(triggerId); }

    public List<String> getTriggered() { return triggered; }

    public void award(Identifier advancement, String criterion, Set<String> allCriteria) {
        Set<String> met = progress.computeIfAbsent(advancement, id -> new HashSet<>());
        if (met.add(criterion) && met.containsAll(allCriteria) && done.add(advancement)) {
            LOGGER.info("[advancement] {} done", advancement);
        }
    }

    public boolean isDone(String advancement) { return done.contains(Identifier.parse(advancement)); }
}
