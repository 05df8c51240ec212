// Stand-in for an internal type of the AppLovin SDK under the made-up name that the app's merged classes
// name; only their unreached branches use it. No ad is shown. Called members only.
package com.applovin.impl;

/** A consent flow's state holder. */
public class g0 {
}
