/*
 * Process-wide holder of the download components: a dispatcher, two task stores, a client factory,
 * a callback factory, a cache and file storage. getInstance lazily builds one instance through
 * Builder from AppContext.context, which must be set before the first call. Builder replaces any
 * component left null with a default. The constructor then gives the dispatcher a DataSource
 * wrapping the same client object that getClient returns. The listener field starts null and is
 * public for callers to assign.
 */
package net.zendezo.task;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseArray;

import connection.Client.ClientFactoryApi;
import connection.DefaultClient.ClientFactory;

import core.Callback.CallbackFactoryApi;
import core.DefaultCallback.CallbackFactory;
import core.DownloadCache;

import dispatch.Dispatcher;
import dispatch.TaskStore;

import appcontext.AppContext;

import source.DataSource;

import com.dalvenix.core.file.FileStorage;

import task.DefaultTaskStore;
import download.task.DownloadTaskStore;
import task.TaskStoreApi;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

public class DownloadManager {

  /**
   * Volatile so the double-checked locking in getInstance publishes a fully built object to other
   * threads.
   */
  @SuppressLint("StaticFieldLeak") public static volatile DownloadManager instance;

  public final TaskStoreApi client;

  public final ClientFactoryApi converter;

  public final CallbackFactoryApi callbackFactory;

  public final DownloadCache cache;

  public final FileStorage storage;

  public final TaskStore taskStore;

  public BasicTaskListener listener;

  public final Context context;

  public final Dispatcher dispatcher;

  /**
   * Checks twice, outside and inside the class lock, so concurrent first calls build only one
   * manager, and later calls return without locking. While AppContext.context is null it throws
   * IllegalStateException and leaves instance null, so a later call can try again.
   */
  public static DownloadManager getInstance() {
    if (instance == null) {
      synchronized (DownloadManager.class) {
        if (instance == null) {
          Context context = AppContext.context;
          if(context == null) {
            throw new IllegalStateException("context == null");
          }
          instance = new Builder(context).build();
        }
      }
    }
    return instance;
  }

  public DownloadManager(Context context, Dispatcher dispatcher,
      TaskStore taskStore, TaskStoreApi client, ClientFactoryApi converter,
      CallbackFactoryApi callbackFactory, DownloadCache cache,
      FileStorage storage) {
    this.context = context;
    this.dispatcher = dispatcher;
    this.taskStore = taskStore;
    this.client = client;
    this.converter = converter;
    this.callbackFactory = callbackFactory;
    this.cache = cache;
    this.storage = storage;
    // Runs after every field is set; a null dispatcher passed here throws NullPointerException.
    this.dispatcher.setDataSource(DataSource.wrap(client));
  }

  public TaskStoreApi getClient(){
    return this.client;
  }

  public CallbackFactoryApi getCallbackFactory(){
    return this.callbackFactory;
  }

  public TaskStore getTaskStore(){
    return this.taskStore;
  }

  public DownloadCache getCache(){
    return this.cache;
  }

  public static class Builder{

    public final Context context;

    public CallbackFactoryApi callbackFactory;

    public TaskStoreApi client;

    public Dispatcher dispatcher;

    public ClientFactoryApi converter;

    public DownloadCache cache;

    public FileStorage storage;

    public TaskStore taskStore;
    /**
     * Any component still null when build runs gets a default: a Dispatcher over four empty lists,
     * or a new TaskStore, ClientFactory, CallbackFactory, DownloadCache or FileStorage. Components
     * assigned to the public fields beforehand are used as given.
     */
    public DownloadManager build() {
      if (dispatcher == null) {
        dispatcher = new Dispatcher(new ArrayList<>(),new ArrayList<>(),new ArrayList<>(),new ArrayList<>());
      }
      if (taskStore == null) {
        taskStore = new TaskStore();
      }
      if (client == null) {
        // 优先使用带 Context 的默认实现，创建失败时退回到内存实现
        try {
          // Creates DefaultTaskStore through its Context constructor by reflection. Each of the
          // four caught reflective failures, including an exception thrown inside that
          // constructor, falls back to a DownloadTaskStore over an empty SparseArray, list and
          // map.
          client = (TaskStoreApi) DefaultTaskStore.class.getDeclaredConstructor(Context.class)
              .newInstance(context);
        } catch (InstantiationException e) {
          client = new DownloadTaskStore(new SparseArray<>(),new ArrayList<>(),new HashMap<>());
        } catch (IllegalAccessException e) {
          client = new DownloadTaskStore(new SparseArray<>(),new ArrayList<>(),new HashMap<>());
        } catch (NoSuchMethodException e) {
          client = new DownloadTaskStore(new SparseArray<>(),new ArrayList<>(),new HashMap<>());
        } catch (InvocationTargetException e) {
          client = new DownloadTaskStore(new SparseArray<>(),new ArrayList<>(),new HashMap<>());
        }
      }
      if (converter == null) {
        converter = new ClientFactory();
      }
      if (callbackFactory == null) {
        callbackFactory = new CallbackFactory();
      }
      if (cache == null) {
        cache = new DownloadCache();
      }
      if (storage == null) {
        storage = new FileStorage();
      }
      DownloadManager downloadManager = new DownloadManager(context, dispatcher, taskStore,
          client,converter,callbackFactory, cache, storage);
      downloadManager.listener = null;
      Objects.toString(client);
      Objects.toString(converter);
      return downloadManager;
    }
    public Builder(Context context){
      // Keeps the application context rather than the one passed in, so the singleton does not
      // hold a short-lived context such as an Activity; a null argument throws
      // NullPointerException here.
      this.context = context.getApplicationContext();
    }
  }
}
