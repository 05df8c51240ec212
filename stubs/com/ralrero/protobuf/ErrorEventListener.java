// Stand-in for an error-event callback interface of an outside SDK (com.ralrero) that
// app.media.helper.MediaHelper implements; only the member it overrides.
package com.ralrero.protobuf;

import java.io.Serializable;

public interface ErrorEventListener {
    void onErrorEvent(int code, Serializable payload);
}
