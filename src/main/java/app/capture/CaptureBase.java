package app.capture;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.ss.android.ttvecamera.TECameraFrame;
import com.ss.android.ttvecamera.TEFrameSizei;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes the frames of an open camera (cameraInstance) at a chosen size (frameSize) and hands each
 * one to frameListener. Subclasses choose the size and own the surface the camera draws into.
 */
public abstract class CaptureBase {

    /** Gets each captured frame. */
    public interface FrameListener {
        void onFrame(TECameraFrame frame);
    }

    /** Told when the surface texture was replaced. */
    public interface SurfaceListener {
        void onNewSurfaceTexture(SurfaceTexture surfaceTexture);
    }

    public com.ss.android.ttvecamera.OpenCamera cameraInstance;
    /** 0x0 until a size is chosen. */
    public TEFrameSizei frameSize = new TEFrameSizei(0, 0);
    public int frameFormat;
    public int frameFlag;
    public com.ss.android.ttvecamera.OpenCamera.PreviewSizeSelector previewSizeSelector;
    public SurfaceListener surfaceListener;
    public FrameListener frameListener;

    public CaptureBase(CaptureConfig.Params param, com.ss.android.ttvecamera.OpenCamera cameraInstance) {
        this.cameraInstance = cameraInstance;
    }

    public void onFrameCaptured(TECameraFrame frame) {
        if (frameListener != null) {
            frameListener.onFrame(frame);
        }
    }

    public List<TEFrameSizei> toFrameSizeList(Size[] sizes) {
        List<TEFrameSizei> list = new ArrayList<>();
        if (sizes != null) {
            for (Size size : sizes) {
                list.add(new TEFrameSizei(size.getWidth(), size.getHeight()));
            }
        }
        return list;
    }

    public abstract int selectOutputSize(@NonNull StreamConfigurationMap map, TEFrameSizei targetSize);

    public abstract int applyPreviewSize(List<TEFrameSizei> sizes, TEFrameSizei targetSize);

    public abstract void recreateSurface();

    /** The base holds no surface; subclasses release theirs. */
    public void releaseSurface() {
    }

    public abstract Surface getSurface();

    public abstract SurfaceTexture getSurfaceTexture();

    public abstract int getType();
}
