/*
 * Stand-in for CameraX's CameraXConfig (androidx.camera is not served and a camera is a device):
 * holds the executor and log level that the application hands to the stand-in camera.
 */
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class CameraXConfig {
    /** Implemented by the Application that configures the camera. */
    public interface Provider {
        CameraXConfig getCameraXConfig();
    }

    private final Executor cameraExecutor;
    private final int minimumLoggingLevel;

    CameraXConfig(Executor cameraExecutor, int minimumLoggingLevel) {
        this.cameraExecutor = cameraExecutor;
        this.minimumLoggingLevel = minimumLoggingLevel;
    }

    public Executor getCameraExecutor() {
        return cameraExecutor;
    }

    public int getMinimumLoggingLevel() {
        return minimumLoggingLevel;
    }

    public static final class Builder {
        private Executor cameraExecutor;
        private int minimumLoggingLevel;

        public static Builder fromConfig(CameraXConfig config) {
            Builder builder = new Builder();
            builder.cameraExecutor = config.cameraExecutor;
            builder.minimumLoggingLevel = config.minimumLoggingLevel;
            return builder;
        }

        public Builder setCameraExecutor(Executor executor) {
            this.cameraExecutor = executor;
            return this;
        }

        public Builder setMinimumLoggingLevel(int level) {
            this.minimumLoggingLevel = level;
            return this;
        }

        public CameraXConfig build() {
            return new CameraXConfig(cameraExecutor, minimumLoggingLevel);
        }
    }
}
