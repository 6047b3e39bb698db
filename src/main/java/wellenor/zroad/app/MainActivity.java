/*
 * Checks the runtime permissions listed in Constant when created and, if any is missing, shows a
 * dialog naming them. Each dialog carries a flag string, and doPositiveClick acts on it:
 * "PERMISSION" asks the system for all permissions, and "CUSTOMIZED_PERMISSION" opens the app's
 * settings page. A refusal reported by the system brings up the second dialog. Back presses go to
 * BackPressCloseHandler.
 */
package wellenor.zroad.app;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    private BackPressCloseHandler backPressCloseHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        backPressCloseHandler = new BackPressCloseHandler(this);

        String deniedPermissionNames = getDeniedPermissionNames();
        // An empty string means every permission is granted, so no dialog is shown.
        if(!deniedPermissionNames.isEmpty()) {
            showPermissionAlert("PERMISSION", "앱 사용을 위해 다음 권한이 필요합니다.\n" + deniedPermissionNames);
        }
    }

    // 허용되지 않은 권한의 이름 목록 (", "로 구분, 모두 허용되면 빈 문자열)
    private String getDeniedPermissionNames() {
        ArrayList<String> names = new ArrayList<>();
        // Both Constant arrays are read by the same index, so they must match in length and order.
        // With only the camera granted, the result is "외부저장소 읽기, 외부저장소 쓰기".
        for(int i = 0; i < Constant.permissionArrayList.length; i++) {
            if(ContextCompat.checkSelfPermission(this, Constant.permissionArrayList[i]) != PackageManager.PERMISSION_GRANTED) {
                names.add(Constant.permissionNameArrayList[i]);
            }
        }
        return String.join(", ", names);
    }

    private void showPermissionAlert(String flag, String message) {
        // The flag is also the fragment tag, and doPositiveClick compares the same string, so the
        // two must match.
        AlertDialogPermissionFragment.getInstance(flag, this, message).show(getFragmentManager(), flag);
    }

    public void doPositiveClick(String flag) {
        if(flag.equalsIgnoreCase("PERMISSION")) {
            // Every permission is requested again, granted ones included.
            // onRequestPermissionsResult does not check request code 0.
            ActivityCompat.requestPermissions(this, Constant.permissionArrayList, 0);
        }
        else if(flag.equalsIgnoreCase("CUSTOMIZED_PERMISSION")) {
            // 설정 화면의 앱 정보로 이동
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName())));
        }
    }

    public void doNegativeClick(String flag) {
        // The negative button closes the activity whatever the flag.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // One refused entry is enough for the settings dialog. Its list is rebuilt from the
        // current permission state, not from grantResults. An empty grantResults shows nothing.
        for(int result : grantResults) {
            if(result != PackageManager.PERMISSION_GRANTED) {
                showPermissionAlert("CUSTOMIZED_PERMISSION", "거부된 권한이 있습니다. 설정에서 다음 권한을 허용해 주세요.\n" + getDeniedPermissionNames());
                return;
            }
        }
    }

    @Override
    public void onBackPressed() {
        backPressCloseHandler.onBackPressed();
    }
}
