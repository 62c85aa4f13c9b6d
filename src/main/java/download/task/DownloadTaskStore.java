/*
 * Keeps download records in memory only, keyed by integer id, and hands out ids for new tasks.
 * findOrCreateId() first reuses an id found by key, by a stored record or by a pending
 * reservation. Otherwise it takes the lowest free id from sortedIds and reserves it in
 * pendingTasks, and createAndInsert() later stores the record and drops that reservation.
 * activeIds tracks dirty ids, keyMap maps URLs to filenames, and a completed task is removed,
 * which frees its id and key mapping.
 */
package download.task;

import android.util.SparseArray;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.IdentifiedTask;
import com.liulishuo.okdownload.core.cause.EndCause;

import download.task.DownloadInfo;
import download.task.DownloadInfoStore;
import download.task.KeyResolver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DownloadTaskStore implements DownloadInfoStore {
  /**
   * Stored records by id; writes made through this store happen under the store's own lock.
   */
  public final SparseArray<DownloadInfo> tasks;
  /**
   * Ids marked dirty; markFileClear() and markFileDirty() lock on this list, not on the store.
   */
  public final List<Integer> activeIds;
  /**
   * Maps a download URL to the filename recorded by update().
   */
  public final HashMap<String, String> keyMap;
  public final KeyResolver keyResolver;

  /**
   * Ids in use or reserved, scanned by findOrCreateId() to pick the next free id.
   */
  public final List<Integer> sortedIds;
  /**
   * Ids reserved by findOrCreateId() but not yet stored, each paired with a mock task used to
   * compare sources.
   */
  public final SparseArray<IdentifiedTask> pendingTasks = new SparseArray<>();

  public DownloadTaskStore(
      SparseArray<DownloadInfo> tasks,
      List<Integer> activeIds,
      HashMap<String, String> keyMap) {
    this.tasks = tasks;
    this.activeIds = activeIds;
    this.keyMap = keyMap;
    keyResolver = new KeyResolver();

    // sortedIds must stay ascending, because allocation in findOrCreateId() relies on that order.
    final int tasksNum = this.tasks.size();
    this.sortedIds = new ArrayList<>(tasksNum);
    for (int i = 0; i < tasksNum; i++) {
      final DownloadInfo info = this.tasks.valueAt(i);
      this.sortedIds.add(info.id);
    }
    Collections.sort(this.sortedIds);
  }

  @Override
  public boolean isOnlyMemoryCache() {
    // Records exist only in this object's maps.
    return true;
  }

  @Override
  public boolean markFileClear(int id) {
    synchronized (activeIds) {
      // The cast selects List.remove(Object), so the value id is removed rather than the element
      // at index id; the result is false if the id was not marked.
      return activeIds.remove((Object) id);
    }
  }

  @Override
  public DownloadInfo createAndInsert(DownloadTask sourceInfo) {
    int id = sourceInfo.getId();
    DownloadInfo info = new DownloadInfo(id, sourceInfo.getUrl(), sourceInfo.getParentFile(), sourceInfo.getFilename());
    synchronized (this) {
      // Storing the info ends the reservation made in findOrCreateId(); the id stays in sortedIds.
      this.tasks.put(id, info);
      this.pendingTasks.remove(id);
    }
    return info;
  }

  @Override
  public boolean update(DownloadInfo info) {
    String filename = info.filenameHolder.get();
    // When the task supplied only a parent directory, the resolved filename is kept under its URL
    // for getResponseFilename().
    if (info.taskOnlyProvidedParentPath && filename != null) {
      this.keyMap.put(info.url, filename);
    }
    DownloadInfo old = this.tasks.get(info.id);
    if (old != null) {
      // The same instance is already stored, so there is nothing to replace.
      if (old == info) {
        return true;
      }
      // store a copy so later changes to the caller's instance are not shared
      synchronized (this) {
        this.tasks.put(info.id, info.copy());
        return true;
      }
    }
    // No info is stored under this id; update never inserts new entries.
    return false;
  }

  @Override
  public DownloadInfo get(int id) {
    return this.tasks.get(id);
  }

  @Override
  public DownloadInfo getAfterCompleted(int id) {
    // No record is kept after completion, so this returns null.
    return null;
  }

  @Override
  public synchronized void remove(int id) {
    this.tasks.remove(id);
    // If the id is still reserved in pendingTasks, it stays in sortedIds and cannot be handed out
    // again; otherwise the id is released.
    IdentifiedTask fileSource = pendingTasks.get(id);
    if (fileSource == null) {
      sortedIds.remove((Object) id);
    }

    final KeyResolver keyResolver = this.keyResolver;
    // Both directions of the key mapping are dropped, so a later task with the same key is
    // resolved afresh.
    final String key = keyResolver.idToKeyMap.get(id);
    if (key != null) {
      keyResolver.keyToIdMap.remove(key);
      keyResolver.idToKeyMap.remove(id);
    }
  }

  @Override
  public int findOrCreateId(DownloadTask sourceInfo) {
    synchronized (this) {
      final KeyResolver keyResolver = this.keyResolver;
      // Fast path: a source whose generated key was seen before gets its earlier id back.
      Integer id = keyResolver.keyToIdMap.get(keyResolver.generateKey(sourceInfo));
      if (id != null) {
        return id;
      }

      // Next, reuse the id of a stored record that describes the same download.
      int searchCount = this.tasks.size();
      for (int i = 0; i < searchCount; i++) {
        DownloadInfo info = this.tasks.valueAt(i);
        if (info != null) {
          if (info.isSameFrom(sourceInfo)) {
            return info.id;
          }
        }
      }

      {
        // Then reuse an id that is still reserved for an equivalent source.
        searchCount = this.pendingTasks.size();
        for (int i = 0; i < searchCount; i++) {
          IdentifiedTask fileSource = this.pendingTasks.valueAt(i);
          if (fileSource != null) {
            if (fileSource.compareIgnoreId(sourceInfo)) {
              return fileSource.getId();
            }
          }
        }
      }
      int allocatedId;
      // Java monitors are reentrant, so this nested lock on the same object does not block.
      synchronized (this) {
        // find the first gap in the sorted ids, or append after the last one
        int newId = 0;
        int index = 0;
        int preId = 0;
        // For example, [1, 2, 4] stops at index 2 with newId 3 and inserts it there, giving [1, 2,
        // 3, 4].
        for (; index < this.sortedIds.size(); index++) {
          Integer o = this.sortedIds.get(index);
          // A null element is treated as a gap directly after the previous id.
          if (o == null) {
            newId = preId + 1;
            break;
          }
          int curId = o;
          // preId 0 marks the first element; for example, [2, 3] does not start at 1, so id 1 is
          // inserted at index 0.
          if (preId == 0) {
            if (curId != 1) {
              index = 0;
              newId = 1;
              break;
            }
          } else if (curId != preId + 1) {
            newId = preId + 1;
            break;
          }
          preId = curId;
        }
        // No gap was found: [1, 2, 3] gets id 4 appended at the end, and an empty list gets id 1.
        if (newId == 0) {
          allocatedId = 1;
          index = 0;
          if (!this.sortedIds.isEmpty()) {
            allocatedId = 1 + this.sortedIds.get(this.sortedIds.size() - 1);
            index = this.sortedIds.size();
          }
        } else {
          allocatedId = newId;
        }
        // Inserting at the computed index keeps sortedIds ascending.
        this.sortedIds.add(index, allocatedId);
      }

      // Reserving the id lets repeat calls for this source get the same id before createAndInsert() stores it.
      this.pendingTasks.put(allocatedId, new DownloadTask.MockTaskForCompare(allocatedId, sourceInfo));

      String key = keyResolver.generateKey(sourceInfo);
      // The key is stored in both directions so the fast path above and remove() can both find it.
      keyResolver.keyToIdMap.put(key, allocatedId);
      keyResolver.idToKeyMap.put(allocatedId, key);

      return allocatedId;
    }
  }

  @Override
  public void onTaskStart(int id) {
  }

  @Override
  public void onSyncToFilesystemSuccess(DownloadInfo info, final int chunkIndex, final long progress) throws IOException {
    final DownloadInfo old = this.tasks.get(info.id);
    // Only the exact stored instance may report progress; a copy, or a record that has been
    // removed, throws IOException.
    if (info != old) {
      throw new IOException("Info not on store!");
    }
    final DownloadRange group = old.blocks.get(chunkIndex);
    // Adding the synced byte count moves that block's getPosition() forward by progress.
    group.current.addAndGet(progress);
  }

  @Override
  public void onTaskEnd(int id, EndCause status, Exception ex) {
    // Only a COMPLETED end discards the record and frees its id; any other cause leaves the record
    // stored.
    if (status == EndCause.COMPLETED) {
      this.remove(id);
    }
  }

  @Override
  public boolean isFileDirty(int id) {
    // True while the id is in activeIds, that is, after markFileDirty() and before
    // markFileClear().
    return activeIds.contains(id);
  }

  @Override
  public DownloadInfo findAnotherInfoFromCompare(DownloadTask sourceInfo, DownloadInfo info) {
    SparseArray<DownloadInfo> clone;
    synchronized (this) {
      // Scanning a snapshot keeps the lock held only while cloning.
      clone = this.tasks.clone();
    }
    final int size = clone.size();
    for (int i = 0; i < size; i++) {
      final DownloadInfo temp = clone.valueAt(i);
      // The caller's own record is skipped by identity, and the first other record from the same
      // source is returned.
      if (temp != info) {
        if (temp.isSameFrom(sourceInfo)) {
          return temp;
        }
      }
    }
    return null;
  }

  @Override
  public boolean markFileDirty(int id) {
    if (!this.activeIds.contains((id))) {
      synchronized (this.activeIds) {
        // The second check under the lock stops two threads from both adding the id; only the call
        // that adds it returns true.
        if (!this.activeIds.contains((id))) {
          this.activeIds.add(id);
          return true;
        }
      }
    }

    return false;
  }

  @Override
  public String getResponseFilename(String key) {
    // Returns the filename update() recorded for this URL, or null.
    return this.keyMap.get(key);
  }
}
