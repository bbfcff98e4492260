package business;
import androidx.fragment.app.Fragment;
public class BusinessInfoFragment extends Fragment {
}
