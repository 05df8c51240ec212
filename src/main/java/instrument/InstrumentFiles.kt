package instrument

import com.facebook.internal.instrument.InstrumentUtility
import java.io.File

/** Where the SDK keeps its instrument reports, through the served Facebook SDK. */
object InstrumentFiles {
    /** The report directory, or null when it cannot be made. */
    @JvmStatic
    fun getReportDir(): File? = InstrumentUtility.getInstrumentReportDir()
}
