/*
 * Stand-in for CameraX (androidx.camera), which is not served; a camera is a device. The camera
 * "takes" the picture that the system property "camera.picture" names (a plain frame when unset),
 * so a run can feed its own photo.
 */
package androidx.camera.core;

public final class Preview extends UseCase {
    /** Where the preview's frames go (a PreviewView). */
    public interface SurfaceProvider {
    }

    private SurfaceProvider surfaceProvider;

    /**
     * The provider is only stored and never receives frames, unlike CameraX, which streams the
     * preview to it.
     */
    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
    }

    public static final class Builder {
        public Builder setTargetAspectRatio(int aspectRatio) {
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            return this;
        }

        public Preview build() {
            return new Preview();
        }
    }
}
