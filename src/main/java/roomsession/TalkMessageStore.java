/*
 * Keeps a room's chat history and a separate pending list filled when entering a room, and each
 * method that changes a list does so under one shared lock. flushPendingToHistory puts the pending
 * messages ahead of the history in their own order and then empties the pending list. The loaded
 * and talkViewReady flags are plain fields read and written without the lock.
 */
package roomsession;

import com.tellalor.sing.service.room.bean.JMTalkMessage;

import app.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class TalkMessageStore {

  public List<JMTalkMessage> messages = new ArrayList<>();

  public List<JMTalkMessage> pendingMessages = new ArrayList<>();

  public final Object lock = new Object();

  public boolean loaded;

  public boolean talkViewReady;

  /**
   * 添加消息
   */
  public void addMessage(JMTalkMessage message) {
    synchronized (lock) {
      // Trims before the duplicate check, so past 100 entries the oldest is dropped even when the
      // new message is already present and not added. At size 101, one removal and one add keep it
      // at 101. Duplicates are found by equals over the whole list.
      if (messages.size() > 100) {
        messages.remove(0);
      }
      if (!messages.contains(message)) {
        messages.add(message);
      }
    }
  }

  /**
   * 头部插入数据
   */
  public void prependMessages(List<JMTalkMessage> msgs) {
    synchronized (lock) {
      messages.addAll(0, msgs);
    }
  }

  /**
   * 添加新进入房间时候获取到的未通告消息
   */
  public void addPendingMessages(List<JMTalkMessage> msgs) {
    synchronized (lock) {
      Logger.info("JMTalkInfo","addRecentMsg message size=="+msgs.size());
      pendingMessages.addAll(msgs);
    }
  }

  /**
   * 将未通告消息插入到历史消息头部
   */
  public void flushPendingToHistory() {
    Logger.info("JMTalkInfo","addRecentToHistory====");
    synchronized (lock) {
      if(pendingMessages.size()>0){
        // prependMessages takes the same lock again, which Java monitors allow; addAll copies the
        // elements before clear empties the pending list, so the history keeps them.
        prependMessages(pendingMessages);
        pendingMessages.clear();
      }
    }
  }

  public void onMessagesChanged(boolean isAdd) {

  }

  /**
   * Returns the live list; the lock covers only reading the field, not the caller's later use.
   */
  public List<JMTalkMessage> getMessages() {
    synchronized (lock) {
      return messages;
    }
  }

  public List<JMTalkMessage> getPendingMessages() {
    synchronized (lock) {
      return pendingMessages;
    }
  }

  public boolean isLoaded() {
    return loaded;
  }

  public void setLoaded(boolean loaded) {
    this.loaded = loaded;
  }

  /**
   * The names callers also use: the recent messages are the pending ones of a new room, the
   * history messages the chat history.
   */
  public void addRecentToHistory() {
    flushPendingToHistory();
  }

  public List<JMTalkMessage> getHistoryMessages() {
    return getMessages();
  }

  public List<JMTalkMessage> getRecentMessages() {
    return getPendingMessages();
  }

  public void setNewestLoaded(boolean loaded) {
    setLoaded(loaded);
  }

  public boolean isTalkViewReady() {
    return talkViewReady;
  }

  public void setTalkViewReady(boolean talkViewReady) {
    this.talkViewReady = talkViewReady;
  }
}
