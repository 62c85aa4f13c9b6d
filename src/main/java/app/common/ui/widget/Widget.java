package app.common.ui.widget;

/**
 * One widget slot of a match layout (MatchState.ButtonSet).
 */
public class Widget {
}
