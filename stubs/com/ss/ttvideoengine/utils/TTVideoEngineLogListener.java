// Stand-in for TTVideoEngine's (video player SDK) log listener.
package com.ss.ttvideoengine.utils;

public interface TTVideoEngineLogListener {
    void consoleLog(String log);
}
