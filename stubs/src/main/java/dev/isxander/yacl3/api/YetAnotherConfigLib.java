// Stand-in for YetAnotherConfigLib's YetAnotherConfigLib: a titled set of categories and the
// action that saves them; generateScreen gives the screen on which a user changes them.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.gui.YACLScreen;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_2561;
import net.minecraft.class_437;

/**
 * Holds a title, save action and categories gathered by Builder.
 */
public class YetAnotherConfigLib {
    public final class_2561 title;
    public final Runnable saveAction;
    public final List<ConfigCategory> categories;

    private YetAnotherConfigLib(Builder builder) {
        title = builder.title;
        saveAction = builder.saveAction;
        categories = builder.categories;
    }

    public static Builder createBuilder() {
        return new Builder();
    }

    public class_437 generateScreen(class_437 parent) {
        return new YACLScreen(this, parent);
    }

    public static class Builder {
        private class_2561 title;
        private Runnable saveAction = () -> {};
        private final List<ConfigCategory> categories = new ArrayList<>();

        public Builder title(class_2561 title) {
            this.title = title;
            return this;
        }

        public Builder save(Runnable saveAction) {
            this.saveAction = saveAction;
            return this;
        }

        public Builder category(ConfigCategory category) {
            categories.add(category);
            return this;
        }

        /**
         * Checks nothing here; the library's build rejects a null title or no categories.
         */
        public YetAnotherConfigLib build() {
            return new YetAnotherConfigLib(this);
        }
    }
}
