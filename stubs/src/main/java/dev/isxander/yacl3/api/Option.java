// Stand-in for YetAnotherConfigLib's Option: a binding (default, getter, setter), a controller,
// and the pending value a user sets on the screen before it is saved.
package dev.isxander.yacl3.api;

import dev.isxander.yacl3.api.controller.ControllerBuilder;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import net.minecraft.class_2561;

public class Option<T> {
    private class_2561 name;
    private T defaultValue;
    private Supplier<T> getter;
    private Consumer<T> setter;
    private ControllerBuilder<T> controller;
    private T pendingValue;

    public static <T> Builder<T> createBuilder() {
        return new Builder<>();
    }

    public class_2561 name() {
        return name;
    }

    // The user's part: set the value on the screen, within the controller's bounds.
    public void requestSet(T value) {
        pendingValue = controller.fit(value);
    }

    public void requestSetDefault() {
        pendingValue = defaultValue;
    }

    // On save: a changed value goes through the binding's setter.
    public void applyValue() {
        if (!pendingValue.equals(getter.get())) setter.accept(pendingValue);
    }

    public static class Builder<T> {
        private final Option<T> option = new Option<>();
        private Function<Option<T>, ControllerBuilder<T>> controller;

        public Builder<T> name(class_2561 name) {
            option.name = name;
            return this;
        }

        /**
         * The description is dropped in this stub, unlike YetAnotherConfigLib, which keeps it for
         * display.
         */
        public Builder<T> description(OptionDescription description) {
            return this;
        }

        public Builder<T> binding(T defaultValue, Supplier<T> getter, Consumer<T> setter) {
            option.defaultValue = defaultValue;
            option.getter = getter;
            option.setter = setter;
            return this;
        }

        public Builder<T> controller(Function<Option<T>, ControllerBuilder<T>> controller) {
            this.controller = controller;
            return this;
        }

        public Option<T> build() {
            option.controller = controller.apply(option);
            option.pendingValue = option.getter.get();
            return option;
        }
    }
}
