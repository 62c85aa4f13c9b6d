package app.refresh;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

import com.scwang.smartrefresh.layout.constant.RefreshState;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Receives each refresh state transition with the state left and the state entered; meant for
 * library code and subclasses.
 */
public interface OnStateChangedListener {
    /**
     * 当 刷新动作状态改变了
     *
     * @param refreshlayout 刷新布局
     * @param oldState 结束的老状态
     * @param newState 进入的新状态
     * @see RefreshState
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY, RestrictTo.Scope.LIBRARY_GROUP, RestrictTo.Scope.SUBCLASSES})
    void onStateChanged(@NonNull RefreshLayout refreshlayout, @NonNull RefreshState oldState, @NonNull RefreshState newState);
}
