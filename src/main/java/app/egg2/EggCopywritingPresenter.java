/*
 * Holds the egg copywriting, starting from an empty bean and replacing it with data from the
 * server. queryEggCopywriting sends a copywriting request and takes the relative path in the
 * reply. It downloads that JSON file from the resource host through LevelJsonLoader, and Gson
 * parses it into the bean that getCopywriting returns. Until a download and parse succeed, or if
 * any step fails, the current bean stays in place.
 */
package app.egg2;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.tellalor.sing.app.egg.serviceapi.bean.JMEggCopywritingBean;
import com.tellalor.sing.util.FileUtils;
import com.tellalor.sing.util.SafeHandler;

import app.egg.contract.EggCopywritingSource;
import app.init.AppEnv;
import app.log.Logger;
import app.net.request.CrackEggRequest;
import app.web.config.HostConfig;
import level.config.LevelJsonCallback;
import level.config.LevelJsonLoader;
import pb.nano.JmCrackEggExt;

public class EggCopywritingPresenter implements EggCopywritingSource {
    public JMEggCopywritingBean copywriting;
    public EggData view;

    public SafeHandler repository;

    public EggCopywritingPresenter(SafeHandler safeHandler) {
        // This gives getCopywriting a non-null bean before any load finishes.
        copywriting = new JMEggCopywritingBean();
        repository = safeHandler;
    }

    @Override
    public JMEggCopywritingBean getCopywriting() {
        return copywriting;
    }

    public void loadCopywriting() {
        queryEggCopywriting();
    }

    /**
     * The server names the copywriting's file (a JSON of the bean's fields) under the resource
     * host; it replaces the current copywriting once read.
     */
    public void queryEggCopywriting() {
        Logger.info("EggCopywriting", "queryEggCopywriting run");
        new CrackEggRequest.CopywritingRequest(new JmCrackEggExt.JmCrackCopywritingReq()) {
            @Override
            public void onResponse(JmCrackEggExt.JmCrackCopywritingRes res, boolean fromCache) {
                // An empty or null path means nothing is downloaded and the current bean is kept.
                if (TextUtils.isEmpty(res.copywritingUrl)) {
                    return;
                }
                LevelJsonLoader.downloadLevelJson(HostConfig.getResBaseUrl() + "/" + res.copywritingUrl, "egg", new LevelJsonCallback() {
                    @Override
                    public void onLevelJsonReady(String filePath) {
                        JMEggCopywritingBean bean = new Gson().fromJson(FileUtils.readFileContent(AppEnv.getContext(), filePath), JMEggCopywritingBean.class);
                        // Gson returns null for empty content, so an empty file leaves the
                        // previous copywriting untouched.
                        if (bean != null) {
                            copywriting = bean;
                        }
                    }

                    @Override
                    public void onLevelJsonFailed() {
                        // On failure only a log line is written; nothing retries and the previous
                        // copywriting stays.
                        Logger.error("EggCopywriting", "copywriting download failed " + res.copywritingUrl);
                    }
                });
            }
        }.execute();
    }

    public void setView(EggData view) {
        this.view = view;
    }
}
