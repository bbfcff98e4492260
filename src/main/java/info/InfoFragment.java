package info;
import androidx.fragment.app.Fragment;
public class InfoFragment extends Fragment {
}
