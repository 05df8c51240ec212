// Stand-in for an internal type of the AppLovin SDK (com.applovin.impl) under the name that the app's merged
// classes name; the stand-in SDK shows nothing. Called members only.
package com.applovin.impl;

/** A consent flow step's result. */
public class j2 {
}
