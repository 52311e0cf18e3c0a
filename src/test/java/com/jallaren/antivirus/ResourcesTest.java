/*
 * Inflates the start-page layout from the packaged resources and checks that the ids and the
 * string resolve, through both the R$ classes and the nested R classes.
 */
package com.jallaren.antivirus;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import org.robolectric.RuntimeEnvironment;
import com.ralretia.antivirus.R;
import com.ralretia.antivirus.R$id;
import com.ralretia.antivirus.R$layout;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The packaged resource table answers the first commit's R$ values. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {
    @Test
    public void layoutFromPackagedResourcesFindsViewsByFirstCommitIds() {
        Application app = RuntimeEnvironment.getApplication();
        // Inflated with no parent, so the views are looked up directly in the returned root.
        View root = LayoutInflater.from(app).inflate(R$layout.atf_start_page, null);
        assertNotNull(root.findViewById(R$id.shield));
        // The id must resolve to a ProgressBar, not to just any view.
        assertTrue(root.findViewById(R.id.progress_wel) instanceof ProgressBar);
        assertNotNull(app.getString(R.string.atf_app_name));
    }
}
