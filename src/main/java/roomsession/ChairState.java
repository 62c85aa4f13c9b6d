/*
 * Holds one snapshot of a room's chair round: a sequence number, an index, a timestamp, a ready
 * flag and a list of chair beans. Plain getters and setters expose these fields, and a second set
 * of accessors reads and writes the same fields under other names.
 */
package roomsession;

import com.tellalor.sing.service.room.bean.JMChairBean;

import java.util.ArrayList;
import java.util.List;

import pb.nano.JmRoomExt;

public class ChairState {

  public long seq;

  public int index;

  public long timestamp;

  public boolean ready;

  /**
   * Owned by this object; setChairs clears it in place, so lists returned earlier by getChairs
   * show the new contents.
   */
  public List<JMChairBean> chairs = new ArrayList<>();

  /**
   * Rebuilds the list from the source entries at index 1 onward. Each one gets a fresh JmChair
   * with its gold level, player, id, status and operator, wrapped in a new bean, so the stored
   * beans do not share chair objects with the caller. Other chair fields keep their defaults, and
   * an empty or one-entry list leaves the result empty.
   */
  public void setChairs(List<JMChairBean> chairs) {
    this.chairs.clear();
    for (int i = 1; i < chairs.size(); i++) {
      final JMChairBean chairBean = chairs.get(i);
     final JmRoomExt.JmChair wc = chairBean.getChair();
      final JmRoomExt.JmChair mc = new JmRoomExt.JmChair();
      mc.goldLevel = wc.goldLevel;
      mc.player = wc.player;
      mc.id = wc.id;
      mc.status = wc.status;
      mc.operator = wc.operator;
      JMChairBean jmChairBean = new JMChairBean(mc);
      this.chairs.add(jmChairBean);
    }

  }

  public List<JMChairBean> getChairs() {
    return chairs;
  }

  public long getSeq() {
    return seq;
  }

  public int getIndex() {
    return index;
  }

  public long getTimestamp() {
    return timestamp;
  }

  public boolean isReady() {
    return ready;
  }

  public void setSeq(long seq) {
    this.seq = seq;
  }

  public void setIndex(int index) {
    this.index = index;
  }

  public void setTimestamp(long timestamp) {
    this.timestamp = timestamp;
  }

  public void setReady(boolean ready) {
    this.ready = ready;
  }

  /**
   * The mate round names callers also use: the seconds left, the chairs of the round, the number
   * of choices made, the chosen player and whether choosing has started.
   */
  public long getMateCountSecond() {
    return seq;
  }

  public List<JMChairBean> getMateList() {
    return chairs;
  }

  public int getSelectNumber() {
    return index;
  }

  public long getSelectedPlayer() {
    return timestamp;
  }

  public boolean isStartSelect() {
    return ready;
  }

  public void setStartSelect(boolean startSelect) {
    ready = startSelect;
  }
}
