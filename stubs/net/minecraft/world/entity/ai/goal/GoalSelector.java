// Stand-in for Minecraft 26.1.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the game's selector, this one cannot disable control flags or remove goals.
 */
public class GoalSelector {
    private final List<WrappedGoal> availableGoals = new ArrayList<>();
    private final Map<Goal.Flag, WrappedGoal> lockedFlags = new EnumMap<>(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) {
        this.availableGoals.add(new WrappedGoal(priority, goal));
    }

    public void tick() {
        for (WrappedGoal goal : this.availableGoals) {
            if (goal.running && !goal.goal.canContinueToUse()) {
                goal.stop();
            }
        }
        this.lockedFlags.values().removeIf(goal -> !goal.running);

        for (WrappedGoal goal : this.availableGoals) {
            if (!goal.running && this.canReplaceAll(goal) && goal.goal.canUse()) {
                for (Goal.Flag flag : goal.goal.getFlags()) {
                    WrappedGoal previous = this.lockedFlags.put(flag, goal);
                    if (previous != null) {
                        previous.stop();
                    }
                }
                goal.running = true;
                goal.goal.start();
            }
        }

        for (WrappedGoal goal : this.availableGoals) {
            if (goal.running) {
                goal.goal.tick();
            }
        }
    }

    private boolean canReplaceAll(WrappedGoal goal) {
        for (Goal.Flag flag : goal.goal.getFlags()) {
            WrappedGoal holder = this.lockedFlags.get(flag);
            if (holder != null && !(holder.goal.isInterruptable() && goal.priority < holder.priority)) {
                return false;
            }
        }
        return true;
    }

    private static final class WrappedGoal {
        private final int priority;
        private final Goal goal;
        private boolean running;

        private WrappedGoal(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        private void stop() {
            if (this.running) {
                this.running = false;
                this.goal.stop();
            }
        }
    }
}
