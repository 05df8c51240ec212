package httpclient

/** Marks the scope that a client plugin's configuration block runs in. */
interface InstallScope
