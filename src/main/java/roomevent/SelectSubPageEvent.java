/*
 * Immutable event carrying one page index, fixed at construction; the value is not range-checked.
 */
package roomevent;

/**
 * Switches the room's sub page.
 */
public class SelectSubPageEvent {
    private final int pageIndex;

    public SelectSubPageEvent(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }
}
