package app.bravitia.job;

import static org.junit.Assert.assertNotNull;

import app.bravitia.AppRun;

import ir.ralteria.tamukandroidclient.ui.job.JobActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JobTest extends AppRun {

    @Test
    public void guestOpensJobSection() {
        ShadowLog.stream = System.out;
        JobActivity job = Robolectric.buildActivity(JobActivity.class).setup().get();
        waitFor(() -> true);
        assertNotNull(job);
    }
}
