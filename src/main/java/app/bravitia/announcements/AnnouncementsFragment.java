package app.bravitia.announcements;
import androidx.fragment.app.Fragment;
public class AnnouncementsFragment extends Fragment {
    public AnnouncementsFragment(int topOffset) {}
}
