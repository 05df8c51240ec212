package tracking

import com.example.syvanix.http.AnalysisShorft

/** Reports a link the offer page opened. */
object SubscribeReporter {
    fun report(link: String) {
        AnalysisShorft.sendPointShort("okspin_link", "url" to link)
    }
}
