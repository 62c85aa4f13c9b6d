/*
 * Stores an int log type next to the history-log response, both set by the constructor and read
 * through public fields or getters. The range of the type is not checked.
 */
package app.egg.contract;

import pb.nano.JmCrackEggExt;

// Wraps a history-log response together with its log type.
public class HistoryLogHolder {
    public int logType;
    public JmCrackEggExt.HistoryLogMsgRes historyLog;

    public HistoryLogHolder(int logType, JmCrackEggExt.HistoryLogMsgRes historyLog) {
        this.logType = logType;
        this.historyLog = historyLog;
    }

    public JmCrackEggExt.HistoryLogMsgRes getHistoryLog() {
        return historyLog;
    }

    public int getLogType() {
        return logType;
    }
}
