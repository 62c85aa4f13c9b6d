/*
 * Picks the camera with the tallest physical sensor among the cameras whose facing matches a
 * requested value. findLargestFrontCamera asks CameraManager for each id's characteristics and
 * records matching front cameras into the shared sensorHeights map through recordSensorHeight.
 * getLargestSensorId then scans that map, which is never cleared, so heights recorded by earlier
 * calls also take part.
 */
package camera;

import android.annotation.TargetApi;
import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.util.SizeF;

import java.util.HashMap;
import java.util.Map;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class LargestFrontCameraFinder extends FileUploader {
    /**
     * key is the camera id and the value is the sensor height
     */
    public Map<String, Float> sensorHeights  = new HashMap<>();

    public LargestFrontCameraFinder(Context context) {
        super(context);
    }

    public void recordSensorHeight(CameraCharacteristics characteristics, String id) {
        float sensorHeight;
        SizeF sensorSize = characteristics.get(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);
        // A repeated id overwrites its earlier height in the map.
        sensorHeight = sensorSize.getHeight();
        sensorHeights.put(id, sensorHeight);
    }

    public String getLargestSensorId() {
        if (sensorHeights == null)
            return null;

        String id = "";
        float max = 0;
        for (String key: sensorHeights.keySet()) {
            float height = sensorHeights.get(key);
            // The comparison is strict and max starts at 0, so on a tie the first key in HashMap
            // order wins. If no height is above 0, including an empty map, "" is returned.
            // Example: {a=3.6, b=4.2} gives b.
            if (max < height) {
                id = key;
                max = height;
            }
        }
        return id;
    }

    public String findLargestFrontCamera(CameraManager cameraManager, int correctLensFacing,
                                            String[] cameraIdList) throws CameraAccessException {
        int frontCameraCount = 0;
        for (String id : cameraIdList) {
            CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
            int lensFacing = characteristics.get(CameraCharacteristics.LENS_FACING);
            // 0 stands for the back lens, 1 for any other lens
            boolean isFrontFacing = lensFacing != CameraCharacteristics.LENS_FACING_BACK;
            // A camera counts only when it is front-facing and correctLensFacing is 1. With 0,
            // back cameras pass this test but are never recorded, so null results.
            if ((isFrontFacing ? 1 : 0) == correctLensFacing) {
                if (isFrontFacing) {
                    recordSensorHeight(characteristics, id);
                    frontCameraCount++;
                }
            }
        }

        // At least two cameras must match in this call; a single front camera gives null, not its
        // id.
        if (frontCameraCount >= 2) {
            return getLargestSensorId();
        }

        return null;
    }
}
