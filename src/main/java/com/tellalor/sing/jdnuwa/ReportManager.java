/*
 * Sends a single report of an operation, made up of a device id, report type and policy id, to the
 * upgrade service and logs whether it succeeded. serverUrl, set by NuWaManager from the Builder's
 * host, replaces the task's default URL when it is not empty. It implements Serializable because
 * NuWaManager puts it in an UpdateBean that travels as a Serializable in a Bundle, so any field
 * added here must be serializable too.
 */
package com.tellalor.sing.jdnuwa;

import android.text.TextUtils;

import com.dalvenix.core.data.exception.DataException;

import app.log.Logger;
import app.policy.DeviceReport;
import app.policy.EmptyMessage;
import app.net.request.UpgradeServant;

import java.io.Serializable;

public class ReportManager implements Serializable {
    private static final String TAG = "DYNuWa_" + ReportManager.class.getSimpleName();

    /**
     * Null or empty means the task's own default URL is used.
     */
    public String serverUrl;

    public void reportOperation(final String deviceId, final int reportType, final long policyId) {
        DeviceReport request = new DeviceReport();
        request.deviceId = deviceId;
        request.policyId = policyId;
        request.reportType = reportType;
        UpgradeServant.GetReportPolicyTask reportPolicyTask = new UpgradeServant.GetReportPolicyTask(request) {
            @Override
            public void onResponse(EmptyMessage response, boolean isFromCache) {
                super.onResponse(response, isFromCache);
                Logger.infoFormatted(TAG, "reportOperation %d success", reportType);
            }

            @Override
            public void onError(DataException error, boolean isFromCache) {
                super.onError(error, isFromCache);
                Logger.errorFormatted(
                        TAG,
                        "reportOperation %d failed - %s",
                        reportType,
                        error != null ? error.toString() : "");
            }

            @Override
            public String getUrl() {
                // Read when the task asks for its URL, so a serverUrl change before that point is
                // picked up.
                return TextUtils.isEmpty(ReportManager.this.serverUrl) ? super.getUrl() : ReportManager.this.serverUrl;
            }
        };
        // Failures are only logged with the report type; nothing retries.
        reportPolicyTask.execute();
    }
}
