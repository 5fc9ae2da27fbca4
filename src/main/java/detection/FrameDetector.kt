package detection

/** A detector that the camera's frame analysis runs over each frame. */
interface FrameDetector
