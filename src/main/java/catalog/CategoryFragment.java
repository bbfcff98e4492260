package catalog;
import androidx.fragment.app.Fragment;
public class CategoryFragment extends Fragment {
    public CategoryFragment(int topOffset) {}
}
