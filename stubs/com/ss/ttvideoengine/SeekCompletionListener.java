// Stand-in for TTVideoEngine's (video player SDK) seek listener.
package com.ss.ttvideoengine;

public interface SeekCompletionListener {
    void onCompletion(boolean success);
}
