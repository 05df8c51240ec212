/*
 * Holds configuration values: five integer counts and limits and three untyped maps from the
 * constructor, plus three share-ad settings that every instance sets to 0, 5 and 1000. equals,
 * hashCode and toString are written by hand and cover all eleven properties in declaration order.
 */
package app.quill.config

public class QuillConfig(
    public val cacheTimeOutSeconds: Int,
    public val pangleLieLimit: Int,
    public val disableCpmCount: Int,
    public val disableLowerCount: Int,
    public val disableJavaScriptErrorCount: Int,
    public val aTag: Map<*, *>,
    public val admobFunction: Map<*, *>,
    public val admobPreBufferSize: Map<*, *>
) {
    /**
     * These are not constructor parameters, so they are equal on every instance, yet they still
     * take part in equals and hashCode.
     */
    public val shareAdClickType: Int = 0

    public val shareAdCountDown: Int = 5

    public val shareAdDelayMs: Int = 1000

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is QuillConfig) return false;
        if (cacheTimeOutSeconds != other.cacheTimeOutSeconds) return false
        if (pangleLieLimit != other.pangleLieLimit) return false
        if (disableCpmCount != other.disableCpmCount) return false
        if (disableLowerCount != other.disableLowerCount) return false
        if (disableJavaScriptErrorCount != other.disableJavaScriptErrorCount) return false
        // Map equality compares entries, so different map instances with the same contents still
        // match.
        if (aTag != other.aTag) return false
        if (admobFunction != other.admobFunction) return false
        if (admobPreBufferSize != other.admobPreBufferSize) return false
        if (shareAdClickType != other.shareAdClickType) return false
        if (shareAdCountDown != other.shareAdCountDown) return false
        if (shareAdDelayMs != other.shareAdDelayMs) return false
        return true
    }

    override fun hashCode(): Int {
        // Int.hashCode returns the value itself, so the seed is cacheTimeOutSeconds; with 3 and 2
        // for the first two properties the result is 31*3+2 = 95, and overflow wraps silently.
        var result = cacheTimeOutSeconds.hashCode()
        result = 31 * result + pangleLieLimit
        result = 31 * result + disableCpmCount
        result = 31 * result + disableLowerCount
        result = 31 * result + disableJavaScriptErrorCount
        result = 31 * result + aTag.hashCode()
        result = 31 * result + admobFunction.hashCode()
        result = 31 * result + admobPreBufferSize.hashCode()
        result = 31 * result + shareAdClickType
        result = 31 * result + shareAdCountDown
        result = 31 * result + shareAdDelayMs

        return result
    }

    override fun toString(): String {
        // The printed prefix is Quill, not QuillConfig.
        return "Quill(cacheTimeOutSeconds=$cacheTimeOutSeconds, pangleLieLimit=$pangleLieLimit, disableCpmCount=$disableCpmCount, disableLowerCount=$disableLowerCount, disableJavaScriptErrorCount=$disableJavaScriptErrorCount, aTag=$aTag, admobFunction=$admobFunction, admobPreBufferSize=$admobPreBufferSize, shareAdClickType=$shareAdClickType, shareAdCountDown=$shareAdCountDown, shareAdDelayMs=$shareAdDelayMs)"
    }
}
