package ad.sdk.support

/** What a report choice does: report the ad at once, report it with a reason typed in, or pick a reason. */
enum class ReportKind { REPORT, REPORT_WITH_TEXT, CHOOSE_REASON }
