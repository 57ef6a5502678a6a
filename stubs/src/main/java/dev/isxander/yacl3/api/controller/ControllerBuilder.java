// Stand-in for YetAnotherConfigLib's ControllerBuilder: how an option's value is set; fit keeps a
// value the user sets within the controller's bounds.
package dev.isxander.yacl3.api.controller;

public interface ControllerBuilder<T> {
    default T fit(T value) {
        return value;
    }
}
