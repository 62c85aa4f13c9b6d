/*
 * Fragment subclass with no body, so it shows no view of its own.
 */
package com.tellalor.sing.main;

import androidx.fragment.app.Fragment;

public final class EmptyFragment extends Fragment {
}
