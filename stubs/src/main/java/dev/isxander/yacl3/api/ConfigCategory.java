// Stand-in for YetAnotherConfigLib's ConfigCategory: a list of option groups.
package dev.isxander.yacl3.api;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2561;

public class ConfigCategory {
    public final List<OptionGroup> groups = new ArrayList<>();

    public static Builder createBuilder() {
        return new Builder();
    }

    public static class Builder {
        private final ConfigCategory category = new ConfigCategory();

        /**
         * The name is dropped here, unlike YetAnotherConfigLib, which keeps it as the category's
         * title.
         */
        public Builder name(class_2561 name) {
            return this;
        }

        public Builder tooltip(class_2561... tooltip) {
            return this;
        }

        public Builder group(OptionGroup group) {
            category.groups.add(group);
            return this;
        }

        public ConfigCategory build() {
            return category;
        }
    }
}
