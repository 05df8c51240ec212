// Stand-in for the Facebook share SDK's content base type (the share SDK is not served; the
// app's merged share code only passes it on).
package com.facebook.share.model;

public abstract class ShareContent<P extends ShareContent<P, E>, E> {
}
