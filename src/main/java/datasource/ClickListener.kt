package datasource

/** A data source; [allowCrossProtocolRedirects] says whether it follows redirects across protocols. */
class ClickListener(@JvmField val allowCrossProtocolRedirects: Boolean) : DataSource
