/*
 * Robolectric tests of MainActivity's permission dialogs and back-button handling. Each test may
 * grant permissions on the shadow application, then starts the activity with start(). It reads the
 * last dialog with latestAlert() and presses its buttons with click(). The results the system
 * would deliver are passed to onRequestPermissionsResult by hand.
 */
package wellenor.zroad.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;

    // The alert fragment is one shared instance: as in the app, the activity that held it is destroyed before the next one
    @After
    public void destroyActivity() {
        controller.pause().stop().destroy();
    }

    private MainActivity start() {
        // setup() runs create, start and resume. The controller is kept so the teardown can
        // destroy the activity.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private static AlertDialog latestAlert() {
        // The dialog fragment is shown through the main looper, so pending work runs first. The
        // result is null when no dialog was ever shown.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    private static void click(AlertDialog alert, int which) {
        Button button = alert.getButton(which);
        button.performClick();
        // Runs what the click posted, such as the next dialog or the finish.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void permissionAlertNamesOnlyTheMissingPermissions() {
        // Only the camera is granted, so the message must name the other two permissions and not
        // the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        start();

        AlertDialog alert = latestAlert();
        String message = shadowOf(alert).getMessage().toString();
        assertEquals("권한 알림", shadowOf(alert).getTitle().toString());
        assertTrue(message, message.contains("외부저장소 읽기, 외부저장소 쓰기"));
        assertFalse(message, message.contains("카메라 사용"));
        assertEquals("확인", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("종료", alert.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
    }

    @Test
    public void allPermissionsGrantedShowsNoAlert() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Constant.permissionArrayList);
        start();

        assertNull(latestAlert());
    }

    @Test
    public void refusedPermissionBringsCustomizedAlertThatOpensSettings() {
        MainActivity activity = start();
        click(latestAlert(), AlertDialog.BUTTON_POSITIVE);

        // The positive click on the "PERMISSION" dialog must request the Constant permission
        // array.
        assertEquals(Constant.permissionArrayList, shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        // These three results assume Constant holds three permissions. The single denial is enough
        // to bring up the settings dialog.
        activity.onRequestPermissionsResult(0, Constant.permissionArrayList, new int[] {
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_GRANTED});
        AlertDialog alert = latestAlert();
        assertTrue(alert.isShowing());
        assertEquals("설정", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        click(alert, AlertDialog.BUTTON_POSITIVE);

        // The settings button must open this app's details page, built from its package name.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:wellenor.zroad.app", intent.getDataString());
    }

    @Test
    public void grantedPermissionsBringNoSecondAlert() {
        MainActivity activity = start();
        AlertDialog first = latestAlert();
        click(first, AlertDialog.BUTTON_POSITIVE);

        activity.onRequestPermissionsResult(0, Constant.permissionArrayList, new int[] {
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        // latestAlert still returns the first dialog here. Its being hidden shows the click
        // dismissed it and no new dialog replaced it.
        assertFalse(latestAlert().isShowing());
    }

    @Test
    public void negativeButtonEndsTheApp() {
        MainActivity activity = start();
        click(latestAlert(), AlertDialog.BUTTON_NEGATIVE);

        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOnceToastsAndStaysTwiceFinishes() {
        MainActivity activity = start();

        activity.onBackPressed();
        // The first press only shows a toast, and a second press right after finishes the
        // activity.
        assertEquals("'뒤로' 버튼을 한번 더 누르시면 종료됩니다.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
