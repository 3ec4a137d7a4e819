/*
 * Checks that Robolectric starts the manifest's application as EASApplication, that the start logs
 * success from the data SDK's init callback, and that app_name resolves through the R class.
 */
package com.unity3d.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.tortarix.magic.resources.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EASApplicationTest {

    @Test
    public void startsTheAnalytics() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof EASApplication);
        // get(0) requires the success line to be the first one logged under that tag.
        assertEquals(">>> MyApplication_onInitSuccess", ShadowLog.getLogsForTag("YFDataAgentInt").get(0).msg);
        assertEquals("Magic", app.getString(R.string.app_name));
    }
}
