package app.ui;

/**
 * Listener token of a SegmentedControlView (account.ui.AccountIndexedRef); the selection is
 * handled by SegmentedControlClickListener.
 */
public interface SegmentedControlListener {
}
