/*
 * A fragment that adds nothing to the base Fragment class.
 */
package app.cache2;

import androidx.fragment.app.Fragment;

public class EmptyFragment extends Fragment {
}
