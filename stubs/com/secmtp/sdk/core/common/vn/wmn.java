// Stand-in for an internal type of the TopOn SDK (relocated as com.secmtp) under the made-up name that the
// app's in-house ad code calls to read a placement's revenue; it answers from the stand-in ads' own info
// (ATAdInfo). Called members only.
package com.secmtp.sdk.core.common.vn;

/** The options of a cache query (none). */
public final class wmn {
}
