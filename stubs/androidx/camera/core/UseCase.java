/*
 * Stand-in for CameraX (androidx.camera), which is not served; a camera is a device. The camera
 * "takes" the picture that the system property "camera.picture" names (a plain frame when unset),
 * so a run can feed its own photo.
 */
package androidx.camera.core;

/** A use of the bound camera: preview or capture. */
public abstract class UseCase {
    CameraSelector boundSelector;

    /** Binds this use to a camera; ProcessCameraProvider calls it. */
    public void bindTo(CameraSelector selector) {
        boundSelector = selector;
    }

    public void unbind() {
        boundSelector = null;
    }
}
