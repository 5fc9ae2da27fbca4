/*
 * Stand-in for CameraX (androidx.camera), which is not served; a camera is a device. The camera
 * "takes" the picture that the system property "camera.picture" names (a plain frame when unset),
 * so a run can feed its own photo.
 */
package androidx.camera.core;

public final class AspectRatio {
    public static final int RATIO_4_3 = 0;
    public static final int RATIO_16_9 = 1;

    private AspectRatio() {
    }
}
