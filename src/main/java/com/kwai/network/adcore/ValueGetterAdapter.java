/*
 * Getter that reads one of four animation values from the given object through AnimationHelper,
 * choosing which value by kind.
 */
package com.kwai.network.adcore;

public final class ValueGetterAdapter implements ValueLookup.ValueGetter {
    // Selects which value is read from the given object.
    public final int kind;

    public ValueGetterAdapter(int i) {
        this.kind = i;
    }

    @Override // ValueLookup.ValueGetter
    public final Object get(Object obj) {
        // Kinds 0, 1 and 2 return the start, end and current values. Any other kind, such as 3 or
        // -1, returns the target value.
        switch (this.kind) {
            case 0:
                return AnimationHelper.getStartValue(obj);
            case 1:
                return AnimationHelper.getEndValue(obj);
            case 2:
                return AnimationHelper.getCurrentValue(obj);
            default:
                return AnimationHelper.getTargetValue(obj);
        }
    }
}
