package net.zendezo.task;

import downloader.engine.base.task.state.DownloadError;
import downloader.engine.base.task.state.RetryInfo;

import task.DownloadTask;

/**
 * 仅关注阶段性状态。
 */
public interface BasicTaskListener  {

  /**
   * Same stage callbacks as TaskListener, without header, segment or progress events.
   */
  void onStart(SourceInfo info);

  void onError(SourceInfo info, DownloadError error, Exception e);

  void onRetry(SourceInfo info, DownloadTask response, RetryInfo retryInfo);

  void onResponse(SourceInfo info, DownloadTask response);
}
