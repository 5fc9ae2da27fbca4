/*
 * Stand-in for CameraX (androidx.camera), which is not served; a camera is a device. The camera
 * "takes" the picture that the system property "camera.picture" names (a plain frame when unset),
 * so a run can feed its own photo.
 */
package androidx.camera.mlkit.vision;

/** The analyzer that runs detectors over camera frames. */
public class MlKitAnalyzer {
}
