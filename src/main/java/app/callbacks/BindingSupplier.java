package app.callbacks;

import android.app.Activity;

import app.dialog2.TypeCheckDialog;
import app.dialog2.TypeItemProvider;
import binding.MainBinding;
import kotlin.jvm.functions.Function0;
import ui.binding.LinearTextBinding;
import ui.binding.ThreeLinearBinding;

/**
 * Builds, on first use, what a screen's lazy holder keeps, by kind: the view bindings of the
 * account settings (14), display mode (15) and account deletion (any other kind) screens, and the
 * type dialog's list adapter (17).
 */
public final class BindingSupplier implements Function0<Object> {
    private final Object owner;
    private final int kind;

    public BindingSupplier(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 14:
                return ThreeLinearBinding.inflate(((Activity) owner).getLayoutInflater());
            case 15:
                return MainBinding.inflate(((Activity) owner).getLayoutInflater());
            case 17:
                return new TypeItemProvider((TypeCheckDialog) owner);
            default:
                return LinearTextBinding.inflate(((Activity) owner).getLayoutInflater());
        }
    }
}
