/*
 * Sends user feedback and reports to the server, and keeps no fields of its own. onSend and
 * onNotify zip the logs on the executor and upload the zip along with a serialized UploadClientLog
 * request. onPreview sends only the feedback text and picture URL as a direct request, without
 * logs. onRecord uploads any report images on the service handler, and sendReport then submits the
 * report and posts a ReportCallBackEvent with "0" for success or "10" for failure.
 */
package com.tellalor.sing.service.user.basicmgr;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.protobuf.nano.MessageNano;
import com.dalvenix.core.CoreValue;
import com.dalvenix.core.data.exception.DataException;
import com.tellalor.sing.lib.oss.exception.OssException;
import com.tellalor.sing.service.user.IJMUserService;
import com.tellalor.sing.service.user.event.JMUploadEvent;

import app.account2.EmptyNotice;
import app.account2.PlayerReport;
import event.EventBus;
import app.executor.ExecutorCenter;
import app.executor.Task;
import app.log.Logger;
import app.log.ZipCallback;
import app.net.request.AccountExt;
import app.net.request.IndexExtRequest;
import oss.OssUploadCallback;
import oss.OssUploadParams;
import oss.OssUploader;
import app.service.ServiceCenter;
import app.service.ServiceLocator;
import app.userbasic.RoomMessageCallback;
import pb.nano.JmIndexExt;
import servant.ServantRequest;
import task.PrioritizedTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 反馈通道
 */
public class FeedbackUploadService implements RoomMessageCallback {


    /**
     * progress carries the feedback text and id is not used; nothing happens unless
     * CoreValue.isPackageMatched() passes, and the zip and upload run off the caller's thread.
     */
    @Override
    public void onSend(String progress, int id) {
        if (!CoreValue.isPackageMatched()) {
            return;
        }
        Logger.infoFormatted("UploadService", "Feed uploadLogFile:%s", progress);
        ExecutorCenter.getInstance().execute(new Task() {
            @Override
            @NonNull
            public String getTag() {
                return "uploadLogFile";
            }

            @Override
            public void run() {
                // The upload starts only from a successful zip result; a failed zip ends the flow
                // with no event.
                Logger.zipLogs(new ZipCallback() {
                    @Override
                    public void onZipResult(boolean succ, String zipPath) {
                        if (!succ) {
                            return;
                        }
                        try {
                            Logger.info("UploadService", "\u53cd\u9988\u65e5\u5fd7\u6253\u5305\u5b8c\u6210\uff0c\u5f00\u59cb\u4e0a\u4f20\u65e5\u5fd7\u6587\u4ef6, zipPath=" + zipPath);
                            OssUploadParams para = new OssUploadParams();
                            // The servant name combines the current servant host with a fixed
                            // object path, and the function name chooses the server call that gets
                            // the serialized body below with the file.
                            para.setServantName(ServantRequest.getServantHost() + ".index.IndexIntObj");
                            para.setFuncName("UploadClientLog");
                            JmIndexExt.JmUploadClientLogReq jmUploadClientLogReq = new JmIndexExt.JmUploadClientLogReq();
                            // Null or empty text is replaced by "auto".
                            if (TextUtils.isEmpty(progress)) {
                                jmUploadClientLogReq.text = "auto";
                            } else {
                                jmUploadClientLogReq.text = progress;
                            }
                            jmUploadClientLogReq.clientInfo = CoreValue.getClientInfo();
                            para.setBody(MessageNano.toByteArray(jmUploadClientLogReq));
                            // The uploaded file is the one at Logger.getZipFilePath(); the
                            // callback's zipPath is only logged. The upload callbacks only log and
                            // post no event.
                            OssUploader.getInstance().upload(4, Logger.getZipFilePath(), para, new OssUploadCallback() {
                                @Override
                                public void onFailure(String paramString1, String paramString2, OssException paramOssException) {
                                    Logger.infoFormatted("UploadService", "onFailure s=%s,s1=%s", paramString1, paramString2);
                                }

                                @Override
                                public void onStart(String paramString1, String paramString2, String paramString3) {
                                    Logger.info("UploadService", "onStart");
                                }

                                @Override
                                public void onSuccess(String paramString1, String paramString2, String paramString3) {
                                    Logger.info("UploadService", "onSuccess");
                                }
                            });
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            Logger.info("UploadService", "uploadLogFile Exception");
                            EventBus.reportException(exception, "uploadLogFile Exception");
                        }
                    }
                });
            }
        });
    }

    /**
     * Skips the package check and the log zip, and sends the text and picture URL in one request
     * whose result is only logged.
     */
    @Override
    public void onPreview(String progress, String picUrl) {
        Logger.infoMessage("WOOHOO_FEEDBACK---\u5f00\u59cb\u8bf7\u6c42\u53cd\u9988\u95ee\u9898\u63a5\u53e3");

        JmIndexExt.JmUploadClientLogReq jmUploadClientLogReq = new JmIndexExt.JmUploadClientLogReq();
        jmUploadClientLogReq.text = progress;
        jmUploadClientLogReq.picUrl = picUrl;
        jmUploadClientLogReq.clientInfo = CoreValue.getClientInfo();
        new IndexExtRequest.UploadClientLogRequest(jmUploadClientLogReq) {
            @Override
            public void onResponse(JmIndexExt.JmUploadClientLogRes response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.infoMessage("WOOHOO_FEEDBACK---\u53cd\u9988\u95ee\u9898\u6210\u529f" );
            }

            @Override
            public void onError(DataException ex, boolean fromCache) {
                super.onError(ex, fromCache);
                Logger.errorMessage("WOOHOO_FEEDBACK---\u53cd\u9988\u95ee\u9898\u5931\u8d25\uff1acode:"+ex.getErrorCode()+", errorMessage:"+ex.getMessage() );
            }

            // These overrides mark the request as not needing auth and send it over the short link
            // only.
            @Override
            public boolean needAuthed() {
                return false;
            }

            @Override
            public boolean longLinkSupport() {
                return false;
            }

            @Override
            public boolean shortLinkSupport() {
                return true;
            }
        }.execute();
    }

    /**
     * Same flow as onSend, except the text is msg with no "auto" default and error is placed in
     * the picUrl field; progress is not used.
     */
    @Override
    public void onNotify(String msg, String error, int progress) {
        if (!CoreValue.isPackageMatched()) {
            return;
        }
        Logger.infoFormatted("UploadService", "Feed uploadLogFile:%s", msg);
        ExecutorCenter.getInstance().execute(new Task() {
            @Override
            @NonNull
            public String getTag() {
                return "uploadLogFile";
            }

            @Override
            public void run() {
                Logger.zipLogs(new ZipCallback() {
                    @Override
                    public void onZipResult(boolean succ, String zipPath) {
                        if (!succ) {
                            return;
                        }
                        try {
                            Logger.info("UploadService", "\u53cd\u9988\u65e5\u5fd7\u6253\u5305\u5b8c\u6210\uff0c\u5f00\u59cb\u4e0a\u4f20\u65e5\u5fd7\u6587\u4ef6, zipPath=" + zipPath);
                            OssUploadParams para = new OssUploadParams();
                            para.setServantName(ServantRequest.getServantHost() + ".index.IndexIntObj");
                            para.setFuncName("UploadClientLog");
                            JmIndexExt.JmUploadClientLogReq jmUploadClientLogReq = new JmIndexExt.JmUploadClientLogReq();
                            jmUploadClientLogReq.text = msg;
                            jmUploadClientLogReq.picUrl = error;
                            jmUploadClientLogReq.clientInfo = CoreValue.getClientInfo();
                            para.setBody(MessageNano.toByteArray(jmUploadClientLogReq));
                            OssUploader.getInstance().upload(4, Logger.getZipFilePath(), para, new OssUploadCallback() {
                                @Override
                                public void onFailure(String paramString1, String paramString2, OssException paramOssException) {
                                    Logger.infoFormatted("UploadService", "onFailure s=%s,s1=%s", paramString1, paramString2);
                                }

                                @Override
                                public void onStart(String paramString1, String paramString2, String paramString3) {
                                    Logger.info("UploadService", "onStart");
                                }

                                @Override
                                public void onSuccess(String paramString1, String paramString2, String paramString3) {
                                    Logger.info("UploadService", "onSuccess");
                                }
                            });
                        } catch (Exception exception) {
                            exception.printStackTrace();
                            Logger.info("UploadService", "uploadLogFile Exception");
                            EventBus.reportException(exception, "uploadLogFile Exception");
                        }
                    }
                });
            }
        });
    }

    public final void sendReport(List<String> picUrl, long playerId, String types, String remark, int reportType,long targetId) {
        long id;
        // The reporter id is id2 when it is positive, otherwise id; for example, id2 0 and id 77
        // give 77.
        if (ServiceLocator.getService(IJMUserService.class).getUserSession().getMasterProfile().getId2() > 0) {
            id = ServiceLocator.getService(IJMUserService.class).getUserSession().getMasterProfile().getId2();
        } else {
            id = ServiceLocator.getService(IJMUserService.class).getUserSession().getMasterProfile().getId();
        }

        PlayerReport jpReport = new PlayerReport();
        StringBuffer stringBuffer = new StringBuffer();
        if (picUrl != null) {
            // Paths are joined with commas and the trailing comma is cut, so ["a","b"] becomes
            // "a,b"; with a null or empty list, picPath stays unset.
            for (String item : picUrl) {
                stringBuffer.append(item);
                stringBuffer.append(",");
            }
        }

        if (stringBuffer.length() > 0) {
            jpReport.picPath = stringBuffer.substring(0, stringBuffer.length() - 1);
        }
        jpReport.playerId = id;
        jpReport.reportType = reportType;
        jpReport.types = types;
        jpReport.remark = remark;
        // Report type 0 uses the targetId argument as the target; any other type uses playerId.
        if (reportType == 0) {
            jpReport.targetId = targetId;
        }else {
            jpReport.targetId = playerId;
        }
        // A response posts ReportCallBackEvent("0") and an error posts ReportCallBackEvent("10").
        new AccountExt.AuthReportTask(jpReport) {
            @Override
            public void onResponse(EmptyNotice response, boolean fromCache) {
                super.onResponse(response, fromCache);
                Logger.infoMessage("report send success ");
                EventBus.post(new JMUploadEvent.ReportCallBackEvent("0"));
            }

            @Override
            public void onError(DataException ex, PrioritizedTask<?, ?> task) {
                super.onError(ex, task);
                Logger.infoMessage("report faild --->" + ex);
                EventBus.post(new JMUploadEvent.ReportCallBackEvent("10"));
            }
        }.execute();
    }


    @Override
    public void onRecord(long targetId, String types, String remark, List<String> arrayList, int reportType,long playerId) {
        // Runs on the ServiceCenter handler. Arguments are positional: this method's targetId
        // fills sendReport's playerId slot, and its playerId fills sendReport's targetId slot.
        ServiceCenter.getInstance()
                .getHandler().post(new Runnable() {
            @Override
            public void run() {
                // Only a null list skips the image upload; a non-null list, even an empty one,
                // goes through FileUploader.
                if (arrayList == null) { //没有图片上传
                    sendReport(null, targetId, types, remark, reportType,playerId);
                    return;
                }
                //上传图片
                List<FileUploader.UploadFile> files = new ArrayList<>();
                for (String path : arrayList) {
                    // Each local path is wrapped as an upload file with type 5 and a null third
                    // argument.
                    files.add(new FileUploader.UploadFile(5, path, null));
                }

                final FileUploader fileUploader = new FileUploader(files, new FileUploader.UploadCallback() {
                    @Override
                    public void onSuccess(List<FileUploader.UploadFile> uploadFiles) {
                        Logger.infoMessage("report upload success --->");
                        List<String> pathList = new ArrayList<>();
                        for (FileUploader.UploadFile uploadFile : uploadFiles) {
                            String rmt = uploadFile.getRemoteUrl();
                            // When the remote URL contains the "aliyuncs.com" host, everything up
                            // to and including it is removed, so only the path after the host is
                            // sent; other URLs are kept whole.
                            int index = rmt.indexOf("aliyuncs.com");
                            if (index == -1) {
                                pathList.add(rmt);
                            } else {
                                int len = "aliyuncs.com".length();
                                pathList.add(rmt.substring(index + len));
                            }
                        }

                        sendReport(pathList, targetId, types, remark, reportType,playerId);
                    }

                    @Override
                    public void onFail(String error) {
                        // An image upload failure posts "10" and sends no report.
                        EventBus.post(new JMUploadEvent.ReportCallBackEvent("10"));
                    }
                });

                fileUploader.start();
            }
        });
    }

}
