/*
 * Declares no fields or methods; only its default constructor and Serializable remain.
 */
package com.example.syvanix.bean.firebaseConfig;

import java.io.Serializable;

public final class VideoFunctionConfig implements Serializable {
}
