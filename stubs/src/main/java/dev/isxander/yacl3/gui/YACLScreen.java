// Stand-in for YetAnotherConfigLib's settings screen: its options, save and close.
package dev.isxander.yacl3.gui;

import dev.isxander.yacl3.api.ConfigCategory;
import dev.isxander.yacl3.api.Option;
import dev.isxander.yacl3.api.OptionGroup;
import dev.isxander.yacl3.api.YetAnotherConfigLib;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_310;
import net.minecraft.class_437;

/**
 * Gathers all options from the config's groups; save applies each then runs the save action, and
 * close returns to parent.
 */
public class YACLScreen extends class_437 {
    public final class_437 parent;
    public final List<Option<?>> options = new ArrayList<>();
    private final YetAnotherConfigLib config;

    public YACLScreen(YetAnotherConfigLib config, class_437 parent) {
        super(config.title);
        this.config = config;
        this.parent = parent;
        for (ConfigCategory category : config.categories)
            for (OptionGroup group : category.groups) options.addAll(group.options);
    }

    @SuppressWarnings("unchecked")
    public <T> Option<T> option(String name) {
        return (Option<T>) options.stream().filter(option -> option.name().getString().equals(name)).findFirst().orElseThrow();
    }

    public void save() {
        options.forEach(Option::applyValue);
        config.saveAction.run();
    }

    public void close() {
        class_310.method_1551().method_1507(parent);
    }
}
