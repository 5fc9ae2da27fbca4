/*
 * Immutable holder for one camera analysis pass, grouping the ML Kit analyzer, its result and
 * metadata maps, a frame detector, the ImageProxy, a rotation and a Matrix.
 */
package app.vision;

import android.graphics.Matrix;

import androidx.camera.core.ImageProxy;
import androidx.camera.mlkit.vision.MlKitAnalyzer;

import java.util.Map;

import detection.FrameDetector;

public final class AnalysisFrame {
    public final MlKitAnalyzer analyzer;
    public final Map resultMap;
    public final FrameDetector detector;
    public final Map metadataMap;
    public final ImageProxy imageProxy;
    public final int rotation;
    public final Matrix matrix;

    public AnalysisFrame(
            MlKitAnalyzer analyzer, Map resultMap, FrameDetector detector, Map metadataMap,
            ImageProxy imageProxy, int rotation, Matrix matrix
    ) {
        // Each field is assigned once by reference, so the maps and matrix stay shared with the
        // caller and can still change through other references.
        this.analyzer = analyzer;
        this.resultMap = resultMap;
        this.detector = detector;
        this.metadataMap = metadataMap;
        this.imageProxy = imageProxy;
        this.rotation = rotation;
        this.matrix = matrix;
    }
}
