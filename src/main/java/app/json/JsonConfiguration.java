/*
 * Plain holder of JSON serialization options, with one public mutable field per setting and no
 * logic. The fields include the class discriminator name and mode, the pretty-print indent and a
 * kotlinx SerializersModule. The remaining fields are boolean switches for leniency, nulls,
 * defaults, comments, trailing commas and polymorphism.
 */
package app.json;

import kotlinx.serialization.json.ClassDiscriminatorMode;
import kotlinx.serialization.modules.SerializersModule;

public final class JsonConfiguration {
    public String classDiscriminator;
    public boolean allowStructuredMapKeys;
    public boolean allowSpecialFloatingPointValues;
    public boolean coerceInputValues;
    public boolean decodeEnumsCaseInsensitive;
    public SerializersModule serializersModule;
    public boolean encodeDefaults;
    public boolean explicitNulls;
    public boolean ignoreUnknownKeys;
    public boolean isLenient;
    public boolean prettyPrint;
    public String prettyPrintIndent;
    public boolean useAlternativeNames;
    public ClassDiscriminatorMode classDiscriminatorMode;
    public boolean useArrayPolymorphism;
    public boolean allowTrailingComma;
    public boolean allowComments;
}
