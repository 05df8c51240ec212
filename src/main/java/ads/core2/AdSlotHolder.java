/*
 * Builds the ad state for one slot from an EntityInsertionAdapter whose kind must be an
 * AdDisplayParams, and receives slot lifecycle callbacks. The constructor links an EventBridge
 * back to this holder, builds a state store from a copy of the default state with two action
 * handlers, and creates the initial ad state tied to the ad source.
 */
package ads.core2;

import app.ui.callbacks.EffectCallbackLambda;

import lifecycle.SlotLifecycle;

import adstate.AdStateDefinition;

import bridge.EventBridge;

import ads.mediation.EntityInsertionAdapter;
import ads.mediation.LazyFactory;

import app.graphics.draw.DrawParams;

import app.util.common.AppLogger;

import com.moloco.sdk.internal.publisher.PublisherHelper;

public final class AdSlotHolder implements SlotLifecycle
{
    
    public final EntityInsertionAdapter config;
    public AdStateDefinition adState;
    public final EventBridge eventBridge;
    public AdStateDefinition mutableState;
    public final AdStateDefinition stateStore;

    public AdSlotHolder(EntityInsertionAdapter entityInsertionAdapter)
    {
        this.config = entityInsertionAdapter;
        EventBridge eventBridge = new EventBridge(this);
        this.eventBridge = eventBridge;
        AdStateDefinition adStateDefinitionCopy = DrawParams.copy(AdStateDefinition.Companion, null, false, 65535);
        this.stateStore = LazyFactory.create(AppLogger.wrap(adStateDefinitionCopy, new ActionHandler(this, 2)), new ActionHandler(this, 0));
        // The cast requires config.kind to be an AdDisplayParams; any other kind throws
        // ClassCastException before adState is set.
        AdStateDefinition adStateDefinitionCreate = PublisherHelper.create(AdStateDefinition.Companion, false, new EffectCallbackLambda(14, ((AdDisplayParams) entityInsertionAdapter.kind).adSource, this));
        this.adState = adStateDefinitionCreate;
        // mutableState starts as the Companion definition itself, not as a derived copy.
        this.mutableState = AdStateDefinition.Companion;
    }

    @Override // lifecycle.SlotLifecycle
    public final void onAbandoned() {
        this.config.getClass();
    }

    @Override // lifecycle.SlotLifecycle
    public final void onForgotten() {
        this.config.getClass();
    }

    /**
     * Remembering the slot needs no work.
     */
    @Override // lifecycle.SlotLifecycle
    public final void onRemembered() {
    }
}
