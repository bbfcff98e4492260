package feed;
import androidx.fragment.app.Fragment;
public class FeedFragment extends Fragment {
}
