package textutil

import java.text.Normalizer

/** The text in Unicode compatibility form (NFKC), so that look-alike spellings of a name compare equal. */
fun String.normalize(): CharSequence = Normalizer.normalize(this, Normalizer.Form.NFKC)
