/*
 * Base for services run by ServiceManager that keeps the dependency count, the started flag, the
 * key and the start arguments, and sends events through a replaceable EventSender. onStart
 * registers the service with EventBus and posts onStartInBackground to the ServiceCenter handler
 * thread, and onStop unregisters it. The other lifecycle callbacks do nothing until a subclass
 * overrides them.
 */
package app.service;

import android.os.Bundle;

import com.tellalor.sing.util.SafeHandler;

import event.EventBus;
import app.log.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BaseService implements IService{

    private EventSender mEventSender;
    private Class<?> mKey;
    public int INVALID_INT = -1;

    /**
     * 被依赖次数
     */
    private int mDependCount = 0;

    /**
     * 是否已启动
     */
    private AtomicBoolean mStart = new AtomicBoolean(false);

    //用来传递启动参数。
    private Bundle mArguments = new Bundle();

    /**
     * 未设置EventSender时使用默认实现发送事件
     */
    public void dispatchEvent(final Object o) {
        // The default sender is created lazily and posts to EventBus. setIEventSender replaces it
        // at any time.
        if (mEventSender == null){
            mEventSender = new EventSender() {
                @Override
                public void send(Object object) {
                    EventBus.post(object);
                }
            };
        }
        mEventSender.send(o);
    }

    /**
     * 启动后延迟到子线程处理
     * @param services 依赖的Service
     */
    @Override
    public void onStart(final IService... services) {
        EventBus.register(this);
       // Subclasses that override onStart must call super to keep the EventBus registration and
       // the background start. onStartInBackground runs later on the service thread, after onStart
       // has already returned to ServiceManager.
       ServiceCenter.getInstance().getHandler().post(new Runnable() {
            @Override
            public void run() {
                onStartInBackground();
            }
        });
    }

    public void onStartInBackground() {
    }

    @Override
    public void onForeground() {

    }

    @Override
    public void onBackground() {

    }

    public void onStop() {
        EventBus.unregister(this);
    }

    @Override
    public void retain() {
        // ServiceManager raises this for each successful start of the service or each use of it as
        // a dependency, and release lowers it with no lower bound.
        mDependCount++;
        Logger.debugFormatted(this,"retain %d",mDependCount);
    }

    @Override
    public void release() {
        mDependCount--;
        Logger.debugFormatted(this,"release %d",mDependCount);
    }

    @Override
    public void onLogin() {

    }

    @Override
    public void onLogout() {

    }

    public Bundle getArguments() {
        return mArguments;
    }

    @Override
    public void setArguments(Bundle aArguments) {
        // Replaces the whole Bundle instead of merging into it; ServiceManager.startService passes
        // only non-null arguments.
        mArguments = aArguments;
    }

    public int getDependCount(){
        return mDependCount;
    }

    public SafeHandler getHandler() {
      // Every service gets the same ServiceCenter handler, so all onStartInBackground calls share
      // one thread.
      return ServiceCenter.getInstance().getHandler();
    }

    public void setIEventSender(EventSender aEventSender)
    {
        mEventSender = aEventSender;
    }

    @Override
    public Class<?> getKey() {
        return mKey;
    }

    @Override
    public void setKey(Class<?> aKey) {
        mKey = aKey;
    }

    @Override
    public boolean isStarted() {
        return mStart.get();
    }

    @Override
    public void setStarted(boolean started) {
        // compareAndSet only changes the flag when it differs from started, so either way the call
        // ends with the flag equal to started.
        mStart.compareAndSet(!started,started);
    }
}
