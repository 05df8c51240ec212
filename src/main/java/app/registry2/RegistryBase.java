/*
 * Base for registries holding entries in an insertion-ordered LinkedHashMap.
 */
package app.registry2;

import java.util.LinkedHashMap;

public abstract class RegistryBase {

	public final LinkedHashMap entries = new LinkedHashMap<>();
	
}
