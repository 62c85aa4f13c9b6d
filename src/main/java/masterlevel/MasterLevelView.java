/*
 * View that MasterLevelPresenter hands a successful level result to.
 */
package masterlevel;

import pb.nano.JmUserExt;

public interface MasterLevelView {
  void showMasterLevel(JmUserExt.JmLevelRes level);
}
