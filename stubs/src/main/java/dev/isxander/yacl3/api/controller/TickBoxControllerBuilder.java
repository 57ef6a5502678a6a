// Stand-in for YetAnotherConfigLib's TickBoxControllerBuilder: a tick box for a boolean option.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public interface TickBoxControllerBuilder extends ControllerBuilder<Boolean> {
    static TickBoxControllerBuilder create(Option<Boolean> option) {
        // The option is ignored, unlike YACL, whose builder is bound to it.
        return new TickBoxControllerBuilder() {};
    }
}
