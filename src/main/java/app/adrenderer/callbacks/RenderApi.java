/*
 * Static wrappers over newer graphics, window and audio calls for rendering into hardware buffers.
 * A RenderNode is sized with setNodeSize, bitmaps are drawn at its origin, and frames are drawn
 * through a HardwareRenderer request.
 */
package app.adrenderer.callbacks;

import android.graphics.Bitmap;
import android.graphics.HardwareRenderer;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.hardware.HardwareBuffer;
import android.media.AudioAttributes;
import android.media.ImageReader;
import android.view.Window;

public abstract class RenderApi {
    public static RenderNode createBlurRenderNode() {
        // The string only names the node for debugging and has no effect on drawing.
        return new RenderNode("BlurEffect");
    }

    public static void drawFrame(HardwareRenderer.FrameRenderRequest request) {
        // If requestWaitForPresent was applied to this request, the call blocks until the frame is
        // presented.
        request.syncAndDraw();
    }

    public static void disableStatusBarContrast(Window window) {
        window.setStatusBarContrastEnforced(false);
    }

    /**
     * Does nothing.
     */
    public static void noopStub() {
    }

    public static void drawBitmapAtOrigin(RecordingCanvas canvas, Bitmap bitmap) {
        canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
    }

    /**
     * Does nothing.
     */
    public static void emptyHook() {
    }

    public static HardwareRenderer createHardwareRenderer() {
        return new HardwareRenderer();
    }

    public static void setNodeSize(RenderNode node, int width, int height) {
        // Places the node at the origin, so its bounds run from (0,0) to (width,height).
        node.setPosition(0, 0, width, height);
    }

    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }

    public static ImageReader newImageReader(int width, int height) {
        // Format 1 is RGBA_8888 with at most one image at a time. Usage 768 combines
        // GPU_SAMPLED_IMAGE (256) and GPU_COLOR_OUTPUT (512), so the GPU can both render into the
        // buffer and sample from it.
        return ImageReader.newInstance(width, height, 1, 1, 768L);
    }

    public static HardwareRenderer.FrameRenderRequest requestWaitForPresent(HardwareRenderer.FrameRenderRequest request) {
        return request.setWaitForPresent(true);
    }

    public static Bitmap wrapHardwareBuffer(HardwareBuffer buffer) {
        // A null colour space makes the wrapped bitmap sRGB.
        return Bitmap.wrapHardwareBuffer(buffer, null);
    }
}
