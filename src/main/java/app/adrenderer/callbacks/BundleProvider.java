/*
 * Supplies a saved-state Bundle by delegating to one of two static helpers.
 */
package app.adrenderer.callbacks;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.IIHIHIH_2;

import app.state.CloudDbHelper;

public final class BundleProvider implements CloudDbHelper {
	public final int kind;
	public final Object target;

	public BundleProvider(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Bundle saveState() {
		// Kind 0 treats target as a ComponentActivity, and any other kind treats it as IIHIHIH_2.
		// A mismatched target fails with ClassCastException.
		switch (kind) {
			case 0:
				return ComponentActivity.IIHIHIIH((ComponentActivity) target);
			default:
				return IIHIHIH_2.IHIHHHIH((IIHIHIH_2) target);
		}
	}
}
