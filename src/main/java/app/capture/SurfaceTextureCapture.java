/*
 * Delivers camera frames through a SurfaceTexture bound to an existing GL texture name, and turns
 * each frame into a TECameraFrame for onFrameCaptured. selectOutputSize gathers the sizes the
 * camera can output to a SurfaceTexture, optionally narrowed against MediaRecorder sizes.
 * applyPreviewSize then fixes frameSize, sizes the texture buffer to it and installs frameListener
 * on the camera handler. From then on each frame-available callback reads the texture transform
 * and timestamp and builds a frame from frameSize, the camera's rotation and facing, frameFormat
 * and frameFlag. recreateSurface swaps in a fresh SurfaceTexture and Surface on the same texture
 * name and reports the new texture to surfaceListener.
 */
package app.capture;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaRecorder;
import android.os.Build;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.ss.android.ttvecamera.TECameraFrame;
import com.ss.android.ttvecamera.TEFrameSizei;
import com.ss.android.ttvecamera.FrameSizes;

import java.util.List;

public class SurfaceTextureCapture extends CaptureBase {
    /**
     * Refilled from the SurfaceTexture on every frame, and this same array is handed to each
     * TECameraFrame.
     */
    public float[] transformMatrix = new float[16];
    public int textureName;
    public SurfaceTexture surfaceTexture;
    public Surface surface;
    /**
     * Runs on the camera handler given in initOnFrameAvailableListener, so it only fires after
     * applyPreviewSize has installed it.
     */
    public SurfaceTexture.OnFrameAvailableListener frameListener = new SurfaceTexture.OnFrameAvailableListener() {
        @Override
        public void onFrameAvailable(SurfaceTexture surfaceTexture) {
            // Frames that arrive while there is no camera instance are dropped without building a
            // frame.
            if (cameraInstance == null) return;

            surfaceTexture.getTransformMatrix(transformMatrix);

            // Width and height come from the frameSize chosen in applyPreviewSize, not from the
            // image, and the timestamp is the SurfaceTexture's nanosecond timestamp.
            TECameraFrame teCameraFrame = new TECameraFrame(frameSize.width, frameSize.height, surfaceTexture.getTimestamp());
            teCameraFrame.setTextureFrame(textureName, cameraInstance.getRotation(), transformMatrix, frameFormat, cameraInstance.getFacing());
            teCameraFrame.setFlag(frameFlag);
            onFrameCaptured(teCameraFrame);
        }
    };

    public SurfaceTextureCapture(CaptureConfig.Params param, com.ss.android.ttvecamera.OpenCamera cameraInfo) {
        super(param, cameraInfo);
        this.surfaceTexture = param.surfaceTexture;
        this.textureName = param.textureName;
        // The Surface wraps the texture passed in the params; the buffer size and the frame
        // listener are set later, in applyPreviewSize.
        this.surface = new Surface(surfaceTexture);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public int selectOutputSize(@NonNull StreamConfigurationMap map, TEFrameSizei targetSize) {
        Size[] sizes = map.getOutputSizes(SurfaceTexture.class);
        // With matchMediaRecorderSizes on, the only candidates are the sizes
        // FrameSizes.sharedSizes keeps when it compares the SurfaceTexture sizes with the
        // MediaRecorder output sizes.
        if (cameraInstance.getSettings().matchMediaRecorderSizes) {
            Size[] sizesMedia = map.getOutputSizes(MediaRecorder.class);
            List<TEFrameSizei> mediaSizeList = toFrameSizeList(sizesMedia);
            List<TEFrameSizei> previewSizeList = toFrameSizeList(sizes);
            List<TEFrameSizei> applySizeList = FrameSizes.sharedSizes(previewSizeList, mediaSizeList);
            return applyPreviewSize(applySizeList, targetSize);
        } else {
            return applyPreviewSize(toFrameSizeList(sizes), targetSize);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
    public int applyPreviewSize(List<TEFrameSizei> sizes, TEFrameSizei targetSize) {
        // On a null or empty list frameSize keeps its current value, and that value is still
        // applied to the buffer below.
        if (sizes != null && sizes.size() > 0) {
            TEFrameSizei previewSize = null;
            // The selector is read once into a local. Its choice wins, and when there is no
            // selector or it returns null, the listed size nearest to the current frameSize is
            // used.
            com.ss.android.ttvecamera.OpenCamera.PreviewSizeSelector selector = previewSizeSelector;
            if (selector != null) {
                previewSize = selector.getPreviewSize(sizes);
                if (previewSize != null) {
                    frameSize = previewSize; //如果使用者有指定previewSize，就用
                } else {
                    previewSize = FrameSizes.nearestSize(sizes, frameSize);
                    frameSize = previewSize; //使用者未给定previewSize时，按当前尺寸从列表中选取
                }
            } else {
                previewSize = FrameSizes.nearestSize(sizes, frameSize);
                frameSize = previewSize; //未设置previewSizeSelector时，按当前尺寸从列表中选取
            }
        }

        // Runs for every input, so the buffer always matches the final frameSize.
        surfaceTexture.setDefaultBufferSize(frameSize.width, frameSize.height);
        initOnFrameAvailableListener(frameListener);
        return 0;
    }

    @Override
    public void recreateSurface() {
        // The old Surface is released before the SurfaceTexture it wraps.
        if (surface != null) {
            surface.release();
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
        }
        // The new texture reuses textureName but has no default buffer size and no frame listener
        // until applyPreviewSize runs against it.
        surfaceTexture = new SurfaceTexture(textureName);
        surface = new Surface(surfaceTexture);
        surfaceListener.onNewSurfaceTexture(surfaceTexture);
    }

    @Override
    public void releaseSurface() {
        super.releaseSurface();
        // Only the Surface is released and cleared here; surfaceTexture keeps its reference.
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    private void initOnFrameAvailableListener(@NonNull SurfaceTexture.OnFrameAvailableListener listener) {
        surfaceTexture.setOnFrameAvailableListener(listener, cameraInstance.getHandler());
    }

    @Override
    public Surface getSurface() {
        return surface;
    }

    @Override
    public SurfaceTexture getSurfaceTexture() {
        return surfaceTexture;
    }

    @Override
    public int getType() {
        return 1;
    }
}
