package app.content.text

import app.charset.contentCharset
import app.io.encodeString
import app.media.BitmapConfigs
import app.text.Charsets
import app.text.truncate

/**
 * The content for retrieving text data.
 *
 * @param text Text content
 * @param contentType The type of the text
 */
public class TextContent public constructor(
    public val text: String,
    override val contentType: BitmapConfigs,
) : Content() {
    /**
     * Encoded once here with the content type's charset, or UTF-8 when it has none.
     */
    private val bytes: ByteArray = text.encodeString(contentType.contentCharset() ?: Charsets.UTF_8)

    /**
     * Counts bytes, not characters: "é" in UTF-8 gives 2.
     */
    override val length: Long
        get() = bytes.size.toLong()

    override fun bytes(): ByteArray = bytes

    override fun toString() = "TextContent[${contentType}] \"${truncate(30, text)}\""
}
