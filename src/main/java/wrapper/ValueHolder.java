/*
 * Abstract BaseElement that holds one final value fixed at construction.
 */
package wrapper;

import t7.BaseElement;

public abstract class ValueHolder extends BaseElement {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
