/*
 * Wraps one RegionConfig key as an element that acts as its own one-entry collection. fold hands
 * this element straight to the operation. Lookup, key removal and merging are passed on to
 * defaults.AdLogger, with this element as the first argument. getKey returns the stored key as an
 * ExperimentFlags, so RegionConfig has to be assignable to that type.
 */
package com.moloco.sdk.internal.utils;

import contexts.AttributeSet2;
import contexts.ExperimentFlags;
import contexts.EntityInsertionAdapter;

import Callbacks.BinaryFunction;

public final class ContextElement
        implements EntityInsertionAdapter {

    public static final int VERSION = 8;

    public final RegionConfig key;

    public ContextElement(final RegionConfig key) {
        this.key = key;
    }

    /**
     * The operation is invoked exactly once, with the caller's initial value and this element, and
     * its return value is passed back unchanged.
     */
    @Override
    public final Object fold(Object initial, BinaryFunction operation) {
        return operation.invoke(initial, this);
    }

    @Override
    public final EntityInsertionAdapter get(ExperimentFlags key) {
        return defaults.AdLogger.get(this, key);
    }

    @Override
    public final ExperimentFlags getKey() {
        return key;
    }

    @Override
    public final AttributeSet2 minusKey(ExperimentFlags key) {
        return defaults.AdLogger.minusKey(this, key);
    }

    @Override
    public final AttributeSet2 plus(AttributeSet2 context) {
        return defaults.AdLogger.plus(this, context);
    }
}
