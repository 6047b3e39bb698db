/*
 * Test-runner entry points that run the app under Robolectric and print what it shows:
 * MainActivity's first dialog, or the outcome of a bible database download.
 * CustomAlertActivityTest reuses startBibleDownload and sets up the local server it downloads
 * from.
 */
package wellenor.zroad.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Starts the app under Robolectric, its host here, and prints what it shows. Not in the test run: see README. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Expects a dialog, which means at least one permission must be missing.
        AlertDialog alert = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        System.out.println(shadowOf(alert).getTitle() + "\n" + shadowOf(alert).getMessage() + "\n["
                + alert.getButton(AlertDialog.BUTTON_POSITIVE).getText() + "] [" + alert.getButton(AlertDialog.BUTTON_NEGATIVE).getText() + "]");
    }

    @Test
    public void downloadBible() throws InterruptedException {
        CustomAlertActivity activity = startBibleDownload();
        // File.length() gives 0 when no database file exists, so a failed download prints 0 bytes.
        System.out.println("result " + shadowOf(activity).getResultCode() + ": " + activity.getDatabasePath("app_bible.db")
                + " " + activity.getDatabasePath("app_bible.db").length() + " bytes");
    }

    /** Starts CustomAlertActivity as the lock screen does for the bible DB and waits (10 s at most) until it finishes. */
    static CustomAlertActivity startBibleDownload() throws InterruptedException {
        Bundle alertData = new Bundle();
        // This flag inside the ALERT_INFORMATION bundle is what starts the download.
        // CustomAlertActivityTest shows that without the extra nothing is downloaded.
        alertData.putString("alertFlag", "LOCK_SCREEN_BIBLE_DB_DOWNLOADING");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CustomAlertActivity.class).putExtra("ALERT_INFORMATION", alertData);
        CustomAlertActivity activity = Robolectric.buildActivity(CustomAlertActivity.class, intent).setup().get();
        // 500 rounds of 20 ms make the 10 s limit. Each round runs main-looper work, so a result
        // posted from the download thread can be handled. After the limit, the activity is
        // returned unfinished, and callers must check isFinishing.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }
}
