// Stand-in for YetAnotherConfigLib's IntegerSliderControllerBuilder: a slider over a range, by step.
package dev.isxander.yacl3.api.controller;

import dev.isxander.yacl3.api.Option;

public class IntegerSliderControllerBuilder implements ControllerBuilder<Integer> {
    private int min, max, step = 1;

    public static IntegerSliderControllerBuilder create(Option<Integer> option) {
        // The option is ignored here, while YACL's create binds the builder to the option it
        // controls.
        return new IntegerSliderControllerBuilder();
    }

    public IntegerSliderControllerBuilder range(int min, int max) {
        this.min = min;
        this.max = max;
        return this;
    }

    public IntegerSliderControllerBuilder step(int step) {
        this.step = step;
        return this;
    }

    @Override
    public Integer fit(Integer value) {
        int steps = (int) Math.round((Math.min(Math.max(value, min), max) - min) / (double) step);
        return Math.min(min + steps * step, max);
    }
}
