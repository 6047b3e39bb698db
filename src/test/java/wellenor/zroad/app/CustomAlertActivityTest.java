/*
 * Robolectric tests of CustomAlertActivity's bible database download against a local HTTP server.
 * Before each test, an OriginServer serves a temporary folder, and the http proxy properties send
 * the app's plain HTTP requests to it. The app's own URL is therefore used unchanged, and its path
 * picks the file under the folder. The tests then check the app's app_bible.db file and the
 * activity's result.
 */
package wellenor.zroad.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import origin.OriginServer;

@RunWith(RobolectricTestRunner.class)
public class CustomAlertActivityTest {
    @Rule
    public TemporaryFolder served = new TemporaryFolder();
    private HttpServer server;
    private final File database = RuntimeEnvironment.getApplication().getDatabasePath("app_bible.db");

    @Before
    public void startOrigin() throws Exception {
        // Port 0 lets the system pick a free port, which is read back for the proxy setting.
        server = OriginServer.start(served.getRoot(), 0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopOrigin() {
        server.stop(0);
    }

    private void writeOldDatabase() throws Exception {
        database.getParentFile().mkdirs();
        // Because these bytes are longer than the served ones, an exact match afterwards shows the
        // file was replaced, not overwritten in place.
        Files.write(database.toPath(), "an older and longer database file".getBytes("UTF-8"));
    }

    @Test
    public void downloadReplacesTheOldDatabaseWithTheServedBytes() throws Exception {
        byte[] servedBytes = "SQLite format 3 bible".getBytes("UTF-8");
        // The app's request path must be /media/etc/app_bible.db for this file to be found; any
        // other path gets 404.
        File file = new File(served.getRoot(), "media/etc/app_bible.db");
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), servedBytes);
        writeOldDatabase();

        CustomAlertActivity activity = StartApp.startBibleDownload();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertArrayEquals(servedBytes, Files.readAllBytes(database.toPath()));
    }

    @Test
    public void fileMissingOnTheServerOrServerDownCancels() throws Exception {
        // Nothing is served yet, so this run gets 404. After the server stops, the second run
        // can't connect. Both runs must cancel and leave no database.
        CustomAlertActivity missing = StartApp.startBibleDownload();
        server.stop(0);
        CustomAlertActivity unreachable = StartApp.startBibleDownload();

        for (CustomAlertActivity activity : new CustomAlertActivity[] {missing, unreachable}) {
            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        }
        assertFalse(database.exists());
    }

    @Test
    public void withoutExtraTheAlertIsSizedToTheDeviceAndNothingIsDownloaded() throws Exception {
        writeOldDatabase();
        CustomAlertActivity activity = Robolectric.setupActivity(CustomAlertActivity.class);
        int width = activity.getResources().getDisplayMetrics().widthPixels;

        assertEquals(width, activity.findViewById(R.id.rootRelativeLayout).getLayoutParams().width);
        // The cast truncates: a 1080-pixel-wide display gives 864.
        assertEquals((int) (width * 0.8), activity.findViewById(R.id.alertLinearLayout).getLayoutParams().width);
        // With no ALERT_INFORMATION extra the old file must remain, which shows no download ran.
        assertTrue(database.exists());
    }
}
