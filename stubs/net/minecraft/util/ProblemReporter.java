// Stand-in for Minecraft 26.1.
package net.minecraft.util;

import java.util.ArrayList;
import java.util.List;

public interface ProblemReporter {
    ProblemReporter DISCARDING = problem -> {
    };

    void report(Problem problem);

    interface Problem {
        String description();
    }

    final class Collector implements ProblemReporter {
        private final List<Problem> problems = new ArrayList<>();

        @Override
        public void report(Problem problem) {
            this.problems.add(problem);
        }

        public boolean isEmpty() {
            return this.problems.isEmpty();
        }

        public String getReport() {
            StringBuilder report = new StringBuilder();
            for (Problem problem : this.problems) {
                report.append(problem.description()).append('\n');
            }
            return report.toString();
        }
    }
}
