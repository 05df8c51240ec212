/*
 * Back-press callback whose behaviour is fixed by the constructor used. Kind 0 passes itself to a
 * ContentLambda. Kind 1 works on the fragment-side object stored in target.
 */
package app.adrenderer.callbacks;

import app.callbacks.ContentLambda;

public final class AdPlacement extends OnBackPressedCallback {
	public final int kind;
	public final Object target;

	public AdPlacement(boolean b, ContentLambda callback) {
		super(b);
		kind = 0;
		target = callback;
	}

	public AdPlacement(androidx.fragment.app.HHHIHIHHHHH_2 fm) {
		super(false);
		kind = 1;
		target = fm;
	}

	@Override
	public final void handleOnBackPressed() {
		switch (kind) {
			case 0:
				((ContentLambda) target).invoke(this);
				break;
			default:
				androidx.fragment.app.HHHIHIHHHHH_2 fm = (androidx.fragment.app.HHHIHIHHHHH_2) target;

				// Calls IIIHIHHIIIIH(true) first. The flag read from IHIIIHIHHIIIH then chooses
				// which one of two follow-up calls runs.
				fm.IIIHIHHIIIIH(true);

				if (fm.IHIIIHIHHIIIH.IHIHHHIH) {
					fm.HIHHHH();
				} else {
					fm.IHHI.IIIHIIHHHI();
				}
				break;
		}
	}
}
