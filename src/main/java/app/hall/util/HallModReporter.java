/*
 * Sends hall module events to the report service as a single entry that maps the action to the
 * JSON form of the parameter. Exposure parameters are kept in a static map keyed by that JSON
 * text, so callers can check whether one was already recorded.
 */
package app.hall.util;

import com.tellalor.sing.app.hall.module.hallpage.hallapi.api.bean.JMHallModParam;
import com.tellalor.sing.util.JsonUtils;
import com.tellalor.sing.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import report.ReportService;
import app.service.ServiceLocator;

public class HallModReporter {
    public static HashMap<String, Object> paramCache = new HashMap<>();

    public static void reportModel(String action, JMHallModParam param) {
        Map<String, String> params = new HashMap<>();
        String paramsString = JsonUtils.toJson(param);
        params.put(action, paramsString);

        // Both nav and model must be set. Otherwise nothing is reported or cached, although the
        // JSON has already been built.
        if (StringUtils.isEmpty(param.nav) || StringUtils.isEmpty(param.model)) {
            return;
        }
        ServiceLocator.getService(ReportService.class).reportValuesEvent("statistics_model", params);

        // Only exposure actions are cached, and the first entry stored under a given JSON string
        // is kept.
        if (paramCache.get(paramsString) == null
                && "exposure".equals(action)) {
            paramCache.put(paramsString, param);
        }
    }

    public static boolean hasCachedParam(String paramsString) {
        return paramCache.get(paramsString) != null;
    }
}
