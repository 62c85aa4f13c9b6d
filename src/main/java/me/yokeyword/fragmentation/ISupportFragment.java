package me.yokeyword.fragmentation;

import support.SupportFragment;

/**
 * The name under which BaseFragmentation and BaseDialogFragment implement Fragmentation's fragment
 * interface; its members are those of support.SupportFragment, the name the rest of the code uses.
 */
public interface ISupportFragment extends SupportFragment {
}
