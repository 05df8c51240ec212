/*
 * Keeps a supplied Random, and a shared pattern capturing a trailing extension such as ".png".
 */
package app.dispatch3;

import java.util.Random;
import java.util.regex.Pattern;

public final class RandomHolder {
	
	public static final Pattern EXTENSION_PATTERN = Pattern.compile("(\\.\\w+)$");
	
	public final Random random;
	
	public RandomHolder(Random random) {
		this.random = random;
	}
}
