/*
 * Single shared registry instance; entries come from RegistryBase's ordered map.
 */
package app.registry2;

import org.jetbrains.annotations.NotNull;

public final class DefaultRegistry extends RegistryBase {

	@NotNull
	public final static DefaultRegistry INSTANCE = new DefaultRegistry();
	
}
