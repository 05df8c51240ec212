package fonts;

/**
 * A request for a font.
 */
public class FontRequest {
}
