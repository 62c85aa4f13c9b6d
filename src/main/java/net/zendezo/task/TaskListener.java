/*
 * Full download callback set: the same four stage callbacks as BasicTaskListener, plus request and
 * response header, overall progress and per-segment callbacks. Segment callbacks carry a segment
 * index alongside SourceInfo. Headers arrive as a map from name to a list of values, and response
 * header callbacks also pass the HTTP status code.
 */
package net.zendezo.task;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

import java.util.List;
import java.util.Map;

/**
 * 监听下载过程中各种状态的变化，包括状态变化、错误、进度等。
 */
public interface TaskListener {

  void onStart(SourceInfo info);

  void onError(SourceInfo info, EndCause error, Exception e);

  void onRetry(SourceInfo info, BreakpointInfo response, ResumeFailedCause retryInfo);

  void onResponse(SourceInfo info, BreakpointInfo response);

  // 任务级别的状态
  void onRequestHeaders(SourceInfo info, Map<String, List<String>> requestHeaders);

  void  onResponseHeaders(SourceInfo info,int httpCode,Map<String, List<String>> responseHeaders);

  void onDownloadProgress(SourceInfo info, int police, long progress);

  // 分段级别的状态
  void onSegmentStart(SourceInfo info, int index, Map<String, List<String>> requestHeaders);

  void onSegmentProgress(SourceInfo info, int index, long progress);

  // 分段响应头回调
  void onSegmentHeaders(SourceInfo info,int httpCode, int segmentIndex, Map<String, List<String>> headers);

  void onProgress(SourceInfo info, int state, long progress);

}
