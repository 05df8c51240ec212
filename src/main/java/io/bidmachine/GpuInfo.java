/*
 * Holds GPU name and vendor strings, the keys they are stored under, and a helper that tears down
 * EGL objects.
 */
package io.bidmachine;

import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;

import androidx.annotation.NonNull;

/**
 * Responsible for collecting GPU information.
 */
public final class GpuInfo {

    public final DeviceHwInfoStore gpuInfoCollector;

    @NonNull
    public static final String KEY_VENDOR = "gpu_vendor";
    @NonNull
    public static final String KEY_NAME = "gpu_name";

    public String gpuName;
    public String gpuVendor;

    public GpuInfo(@NonNull DeviceHwInfoStore collector) {
        gpuInfoCollector = collector;
    }

    /**
     * Unbinds the current context before destroying the surface and the context, then terminates
     * the display. A null display skips every step, and a null surface or context skips only its
     * own destroy call.
     */
    public static void releaseEgl(EGLDisplay eglDisplay, EGLSurface eglSurface, EGLContext eglContext) {
        if (eglDisplay != null) {
            EGL14.eglMakeCurrent(eglDisplay, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            if (eglSurface != null) {
                EGL14.eglDestroySurface(eglDisplay, eglSurface);
            }
            if (eglContext != null) {
                EGL14.eglDestroyContext(eglDisplay, eglContext);
            }
            EGL14.eglTerminate(eglDisplay);
        }
    }
}
