/*
 * Abstract CharacterStyle that also implements UpdateAppearance and adds no members.
 */
package app.ads.style;

import android.text.style.CharacterStyle;
import android.text.style.UpdateAppearance;

public abstract class UpdatingCharacterStyle extends CharacterStyle implements UpdateAppearance {}
