/*
 * View contract for checking a rank tab by type and updating for an on/off state.
 */
package rank;

public interface RankView {

    void checkTabByType(int type);

    void updateRankView(boolean isOn);

}
