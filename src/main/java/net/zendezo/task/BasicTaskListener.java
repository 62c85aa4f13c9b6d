/*
 * Stage-level download callbacks keyed by SourceInfo: start, error with an okdownload end cause,
 * retry with breakpoint and resume cause, and response.
 */
package net.zendezo.task;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;

/**
 * 仅关注阶段性状态。
 */
public interface BasicTaskListener  {

  void onStart(SourceInfo info);

  void onError(SourceInfo info, EndCause error, Exception e);

  void onRetry(SourceInfo info, BreakpointInfo response, ResumeFailedCause retryInfo);

  void onResponse(SourceInfo info, BreakpointInfo response);
}
