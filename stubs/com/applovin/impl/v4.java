// Stand-in for an internal type of the AppLovin SDK under the made-up name that the app's merged classes
// name; only their unreached branches use it. Called members only.
package com.applovin.impl;

/** An ad's state as the SDK hands it to its listeners. */
public class v4 {
}
