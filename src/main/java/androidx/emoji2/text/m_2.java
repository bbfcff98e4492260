package androidx.emoji2.text;

import app.bravitia.R;
import app.invoice.send.InvoiceStep3Fragment;
import app.resume.aboutme.ResumeAboutMeFragment;
import resume2.ResumeFragment;

/**
 * Lambdas of several screens that R8 merged into one Runnable; the id given at construction
 * selects the lambda and the captured object is its screen.
 */
public final class m_2 implements Runnable {
    public final int id;
    public final Object captured;

    public m_2(int id, Object captured) {
        this.id = id;
        this.captured = captured;
    }

    @Override
    public final void run() {
        switch (id) {
            case 4:
                // Runs the place search for the text typed last.
                InvoiceStep3Fragment.runPlaceSearch((InvoiceStep3Fragment) captured);
                return;
            case 9: {
                // Second section of the resume: about me.
                ResumeFragment fragment = (ResumeFragment) captured;
                fragment.secondPosted = true;
                fragment.getChildFragmentManager().beginTransaction()
                        .replace(R.id.about_me_container, new ResumeAboutMeFragment()).commit();
                return;
            }
        }
    }
}
