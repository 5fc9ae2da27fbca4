/*
 * Stand-in for CameraX's Camera2Config: the default configuration of the stand-in camera.
 */
package androidx.camera.camera2;

import android.util.Log;
import androidx.camera.core.CameraXConfig;

public final class Camera2Config {
    private Camera2Config() {
    }

    public static CameraXConfig defaultConfig() {
        // Sets only a logging level; CameraX's own defaultConfig sets the Camera2 camera, surface
        // and use-case factories instead.
        return new CameraXConfig.Builder().setMinimumLoggingLevel(Log.DEBUG).build();
    }
}
