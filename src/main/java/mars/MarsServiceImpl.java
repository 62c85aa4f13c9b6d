/*
 * Bridges the Mars STN layer and remote callers by implementing the STN, SDT and app callbacks
 * plus the remote service stub. addTaskListener builds and starts an STN task for a caller's
 * wrapper and records it in two static maps. STN then calls req2Buf for the request bytes,
 * buf2Resp with the reply and onTaskEnd, and each looks the wrapper up by task ID. Connection
 * status, auth changes and pushes fan out to the push watchers, and DNS lookups go to the callback
 * from setMessageListener.
 */
package mars;

import android.content.Context;
import android.os.Build;
import android.os.RemoteException;

import com.dalvenix.core.connect.mars.service.IMarsProfile;
import com.tencent.mars.BaseEvent;
import com.tencent.mars.app.AppLogic;
import com.tencent.mars.sdt.SdtLogic;
import com.tencent.mars.stn.StnLogic;

import mars.remote.MarsPushWatcher;
import mars.remote.MarsService;
import mars.remote.StnCallback;
import mars.remote.IMarsTaskWrapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;

public class MarsServiceImpl extends MarsService.Stub implements StnLogic.ICallBack, com.tencent.mars.sdt.SdtLogic.ICallBack, com.tencent.mars.app.AppLogic.ICallBack {

	/**
	 * Built once when the class loads and paired with osTag (SDK 30 gives "android-30") to form
	 * the DeviceInfo that getDeviceType returns.
	 */
	public static final String deviceTag = Build.MANUFACTURER + "-" + Build.MODEL;
	public static String osTag = "android-" + Build.VERSION.SDK_INT;

	public AppLogic.AccountInfo accountInfo = new AppLogic.AccountInfo();// 用于帐号信息的返回
	public AppLogic.DeviceInfo deviceInfo = new AppLogic.DeviceInfo(deviceTag, osTag);

	public StnCallback dnsListener;
	public ConcurrentLinkedQueue<MarsPushWatcher> pushListeners;

	public final IMarsProfile profile;

	public Context appContext;

	/**
	 * Read by makesureAuthed and isAuthed, and written only by setIsAuthed, which notifies
	 * watchers only when the value changes.
	 */
	public volatile boolean authed = false;
	public int longLinkStatus;
	public int connectStatus;

	/**
	 * These two static maps index task IDs and wrappers in both directions and are shared by every
	 * instance. addTaskListener fills both, removeTaskListener and onTaskEnd clear both, and
	 * buf2Resp drops only the ID entry when the remote call fails.
	 */
	public static Map<Integer, IMarsTaskWrapper> wrappersByTaskId = new ConcurrentHashMap<Integer, IMarsTaskWrapper>();
	public static Map<IMarsTaskWrapper, Integer> taskIdByWrapper = new ConcurrentHashMap<IMarsTaskWrapper, Integer>();

	public MarsServiceImpl(Context context, final IMarsProfile profile) {
		pushListeners = new ConcurrentLinkedQueue<>();
		appContext = context;
		this.profile = profile;
	}

	/*
	 * 把端连接状态连接状态进行反馈
	 */
	public final void dispatchConnectInfo() {
		// Each watcher gets the last pair stored by reportConnectInfo; an exception from one is
		// printed so the rest still receive it.
		for (MarsPushWatcher l : pushListeners) {
			try {
				l.onTaskProgress(connectStatus, longLinkStatus);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/*
	 * 发送鉴权的消息回调
	 */
	public final void dispatchAuthChanged(boolean authed) {
		for (MarsPushWatcher l : pushListeners) {
			try {
				l.onAuthChanged(authed);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public boolean isLogoned() {
		// Reports logged in whatever setAccount has received.
		return true;
	}

	// 设置uin和username信息
	@Override
	public void setAccount(long uin, String userName) {
		accountInfo.uin = uin;
		accountInfo.userName = userName;
	}

	// 获取当前的版本（clientVersion）
	@Override
	public int getClientVersion() {
		return profile.getClientVersion();
	}

	// 获取手机信息
	@Override
	public AppLogic.DeviceInfo getDeviceType() {
		return deviceInfo;
	}

	// 长连校验的请求包和应答包，不做校验
	@Override
	public int getLongLinkIdentifyCheckBuffer(
			ByteArrayOutputStream identifyReqBuf,
			ByteArrayOutputStream hashCodeBuffer, int[] reqRespCmdID) {
		return StnLogic.ECHECK_NEVER;
	}

	// 创建并启动 stn 任务
	@Override
	public void addTaskListener(IMarsTaskWrapper task) throws RemoteException {
		// The wrapper supplies host, path, timeout, auth need and channel support, and everything
		// else is fixed here: long polling on, flow and frequency limits off.
		StnLogic.Task stnTask = new StnLogic.Task(2, 0, "", null);
		String host = task.getHost();
		String path = task.getPath();
		stnTask.shortLinkHostList = new ArrayList<String>();
		stnTask.shortLinkHostList.add(host);
		stnTask.cgi = path;
		stnTask.retryCount = task.getStatus();
		stnTask.totalTimeout = task.getTimeout();
		stnTask.needAuthed = task.needAuthed();
		stnTask.limitFlow = false;
		stnTask.limitFrequency = false;
		boolean shortLinkSupport = task.shortLinkSupport();
		boolean longLinkSupport = task.longLinkSupport();
		// The two support flags map to a channel: short only gives 1, long only gives 2, both give
		// 3. With neither, the task is rejected before it is registered or started.
		if (shortLinkSupport && longLinkSupport) {
			stnTask.channelSelect = 3;
		} else if (shortLinkSupport) {
			stnTask.channelSelect = 1;
		} else if (longLinkSupport) {
			stnTask.channelSelect = 2;
		} else {
			throw new RemoteException("Invalid Channel Strategy");
		}
		int cmdId = task.getCmdId();
		// -1 means the wrapper has no command ID, so the one set by the Task constructor is kept.
		if (cmdId != -1) {
			stnTask.cmdID = cmdId;
		}
		stnTask.longPolling = true;
		// Registered before startTask so that req2Buf, buf2Resp and onTaskEnd, which look the
		// wrapper up by this ID, can find it.
		wrappersByTaskId.put(stnTask.taskID, task);
		taskIdByWrapper.put(task, stnTask.taskID);
		new StringBuilder().append("now start task with id ").append(stnTask.taskID).append(",cmd ").append(stnTask.cmdID).append(",channel:").append(stnTask.channelSelect);
		StnLogic.startTask(stnTask);
		if (StnLogic.hasTask(stnTask.taskID)) {
			new StringBuilder().append("stn task started with id ").append(stnTask.taskID);

		} else {
			new StringBuilder().append("stn task start failed with id ").append(stnTask.taskID);
		}

	}

	// 停止异步连接请求
	@Override
	public void removeTaskListener(IMarsTaskWrapper task) {
		if (task == null) {
			return;
		}
		// Going through the reverse map means a wrapper that was never started, or has already
		// ended, stops nothing.
		Integer taskID = taskIdByWrapper.remove(task);
		if (taskID != null) {
			new StringBuilder().append("cancel wrapper with taskID=%d using stn stop").append(taskID);
			StnLogic.stopTask(taskID.intValue());
			wrappersByTaskId.remove(taskID);
		}

	}

	@Override
	public void resetConnection() throws RemoteException {
		BaseEvent.onNetworkChange();

	}

	@Override
	public void onPush(int cmdId, int channelID, byte[] byteBuffer) {
		// Offers the push to watchers in queue order and stops at the first that returns true. A
		// RemoteException from one watcher is ignored and the next is tried, and the channel ID is
		// not passed on.
		for (MarsPushWatcher listener : pushListeners) {
			try {
				if (listener.onPushMessage(cmdId, byteBuffer)) {
					break;
				}
			} catch (RemoteException ignored) {
			}
		}
	}

	// 设置连接的状态
	@Override
	public void reportConnectInfo(int status, int longlinkstatus) {
		new StringBuilder().append("connectInfo status: ").append(status).append(" long: ").append(longlinkstatus);
		// Stored before dispatching, so a watcher added later by addPushWatcher receives this pair
		// at once.
		this.connectStatus = status;
		this.longLinkStatus = longlinkstatus;
		dispatchConnectInfo();
	}

	// 注册 Push 监听，只保留最新的一个
	@Override
	public void addPushWatcher(MarsPushWatcher watcher) {
		new StringBuilder().append("registerPush ===").append(watcher);
		// The new watcher is sent the stored connection status right away instead of waiting for
		// the next change.
		pushListeners.clear();
		pushListeners.add(watcher);
		dispatchConnectInfo();
	}

	// Push 消息移除
	@Override
	public void removePushWatcher(MarsPushWatcher watcher) {
		// Clears every watcher, whichever one is passed.
		pushListeners.clear();
	}

	// 网络探测返回
	@Override
	public void reportSignalDetectResults(String resultJson) {
		new StringBuilder().append("reportSignalDetectResults=== ").append(resultJson);
	}

	@Override
	public void setMessageListener(StnCallback callback) {
		dnsListener = callback;
	}

	@Override
	public void setProcessState(int state) {
		// 1 means foreground; any other value is reported as background.
		BaseEvent.onForeground(state == 1);
	}

	@Override
	public void trafficData(int dataRealSend, int datarealRecv) {

	}

	// 交给监听方解析域名
	@Override
	public String[] onNewDns(String host) {
		// Returns null when no callback is set or the remote call throws.
		if (dnsListener != null) {
			try {
				return dnsListener.onNewDns(host);
			} catch (RemoteException e) {
				e.printStackTrace();
			}
		}

		return null;
	}

	@Override
	public String[] requestNetCheckShortLinkHosts() {
		return new String[]{};
	}

	@Override
	public void reportTaskProfile(String taskProfile) {

	}

	///////////////////////////////////////////////////////////////////
	// 请求应答处理回调
	@Override
	public int buf2Resp(int taskID, Object userContext, byte[] responseBuffer, int[] errCode, int channelSelect) {
		new StringBuilder().append("buf2Resp ===taskid").append(taskID).append(" errcode===").append(errCode);

		// STN gets back whatever the wrapper's sendData returns. An unknown ID or a failing remote
		// call both end the task with RESP_FAIL_HANDLE_TASK_END.
		IMarsTaskWrapper task = wrappersByTaskId.get(taskID);
		if (task == null) {
			new StringBuilder().append("buf2Resp: wrapper not found for stn task, taskID=").append(taskID);
			return StnLogic.RESP_FAIL_HANDLE_TASK_END;
		}
		try {
			return task.sendData(responseBuffer);
		} catch (RemoteException e) {
			new StringBuilder().append("remote wrapper disconnected, clean this context, taskID=").append(taskID);
			wrappersByTaskId.remove(taskID);
			return StnLogic.RESP_FAIL_HANDLE_TASK_END;
		}

	}

	// 请求序列化Buffer
	@Override
	public boolean req2Buf(int taskID, Object userContext, ByteArrayOutputStream reqBuffer, int[] errCode, int channelSelect, String host) {

		IMarsTaskWrapper task = wrappersByTaskId.get(taskID);
		new StringBuilder().append("req2Buf ===taskid").append(taskID).append(" errcode===").append(errCode);

		if (task == null) {
			new StringBuilder().append("invalid req2Buf for task, taskID=").append(taskID);
			return false;
		}

		try {

			// The wrapper's payload is the whole request body. STN gets false for an unknown ID,
			// or when the write or the remote call fails.
			reqBuffer.write(task.getPayload());
		} catch (IOException | RemoteException e) {
			e.printStackTrace();
			return false;
		}

		// refer to task.sendData for response process
		return true;

	}

	@Override
	public boolean onLongLinkIdentifyResp(byte[] identifyReqBuf,
										  byte[] identifyRespBuf) {
		return false;
	}

	@Override
	public void requestDoSync() {

	}

	@Override
	public void setIsAuthed(boolean isAuthed) {
		// Notifies only on a change: true after false notifies once, and a repeated true does
		// nothing.
		if (authed != isAuthed) {
			authed = isAuthed;
			dispatchAuthChanged(isAuthed);
		}

	}

	@Override
	public void setPriority(int priority) {

	}

	@Override
	public void doConnect() {
		StnLogic.makesureLongLinkConnected();
		StnLogic.keepSignalling();
		final long clientSeq = 10000L;
		StnLogic.setSignallingStrategy(5000L, clientSeq);
	}

	public boolean isAuthed() {
		return authed;
	}

	@Override
	public boolean makesureAuthed(String host) {
		return authed;
	}

	@Override
	public void setBackupIps(String[] backupIPs) {
		// Backup IPs are always bound to the profile's long-link host.
		StnLogic.setBackupIPs(profile.getLongHost(), backupIPs);
	}

	@Override
	public void triggerHeartBeat() {

	}

	@Override
	public AppLogic.AccountInfo getAccountInfo() {
		return accountInfo;
	}

	@Override
	public String getAppFilePath() {
		// Returns null without a context, or if any step below throws.
		if (appContext == null) {
			return null;
		}

		try {
			File appFiles = appContext.getFilesDir();
			if (!appFiles.exists()) {
				appFiles.createNewFile();
			}

			return appFiles.toString();
		} catch (Exception e) {
			return null;
		}

	}

	@Override
	public int onTaskEnd(int taskID, Object userContext, int errType, int errCode, StnLogic.CgiProfile profile) {
		// `CGI task` callback
		IMarsTaskWrapper task = wrappersByTaskId.remove(taskID);
		new StringBuilder().append("onTaskEnd===").append(taskID).append("errtype= ").append(errType).append(" errcode=").append(errCode);

		// The wrapper was already removed from the ID map, so a repeated end callback for the same
		// ID ends here; every path returns 0.
		if (task == null) {
			new StringBuilder().append("stn task onTaskEnd callback may fail, null wrapper, taskID=").append(taskID);
			return 0;
		}
		// Error code -16 also calls makesureLongLinkConnected before the wrapper is told.
		if (errCode == -16) {
			StnLogic.makesureLongLinkConnected();
		}
		try {
			task.setLinkParams(errType, errCode);
		} catch (RemoteException e) {
			e.printStackTrace();
		} finally {
			// This runs in finally so the reverse entry goes even when setLinkParams fails, and
			// then neither map holds this task.
			taskIdByWrapper.remove(task);
		}
		return 0;
	}
}
