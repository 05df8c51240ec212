// Stand-in for a Facebook SDK type under the made-up name that the app's merged classes name; it hands on to
// the served Facebook SDK. Called members only.
package com.facebook;

/** What a login or share result of an activity is handed to (the SDK's CallbackManager). */
public interface IIIHI_2 {
}
