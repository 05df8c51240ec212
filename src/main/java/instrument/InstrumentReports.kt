package instrument

import com.facebook.internal.instrument.InstrumentData
import java.io.File

/** Reads a saved instrument report, through the served Facebook SDK. */
object InstrumentReports {
    @JvmStatic
    fun load(file: File): InstrumentData = InstrumentData.Builder.load(file)
}
