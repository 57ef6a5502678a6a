// Stand-in for YetAnotherConfigLib's OptionGroup: a list of options.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2561;

public class OptionGroup {
    public final List<Option<?>> options = new ArrayList<>();

    public static Builder createBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final OptionGroup group = new OptionGroup();

        /**
         * Dropped in this stub, unlike YetAnotherConfigLib, which keeps the group's name.
         */
        public Builder name(class_2561 name) {
            return this;
        }

        public Builder option(Option<?> option) {
            group.options.add(option);
            return this;
        }

        public OptionGroup build() {
            return group;
        }
    }
}
