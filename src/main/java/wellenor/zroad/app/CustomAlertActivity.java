/*
 * Shows a full-width activity over the lock screen, with an inner box sized to 80% of the device
 * width. It reads the "ALERT_INFORMATION" bundle from its intent. When the alertFlag is
 * "LOCK_SCREEN_BIBLE_DB_DOWNLOADING", it deletes any existing app_bible.db and downloads a new
 * copy with FileLoader. It then sets RESULT_OK or RESULT_CANCELED from the loader's result and
 * finishes with a fade. The back key is swallowed, so only the download callback ends the
 * activity.
 */
package wellenor.zroad.app;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

public class CustomAlertActivity extends AppCompatActivity {
    LinearLayout alertLinearLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Utility utility = new Utility();
        // 잠금화면 위에 표시
        utility.lockScreenTopDisplay(CustomAlertActivity.this);

        setContentView(R.layout.activity_custom_alert);


        // Portrait is forced on every API level except 26 (Build.VERSION_CODES.O).
        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // portrait 상태로 변경
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // 가로 사이즈 구함
        RelativeLayout rootRelativeLayout = findViewById(R.id.rootRelativeLayout);
        ViewGroup.LayoutParams rootLayoutParams = rootRelativeLayout.getLayoutParams();
        rootLayoutParams.width = utility.getDeviceWidth(CustomAlertActivity.this);
        rootRelativeLayout.setLayoutParams(rootLayoutParams);

        // 알림창 가로 사이즈를 기기 가로의 80%로 설정
        int deviceWidth = utility.getDeviceWidth(CustomAlertActivity.this);
        // Example: a 1080 px wide device gives 864.0, and the int cast below truncates any
        // fraction.
        double alertWidth = deviceWidth * 0.8;
        alertLinearLayout = findViewById(R.id.alertLinearLayout);
        ViewGroup.LayoutParams alertLayoutParams = alertLinearLayout.getLayoutParams();
        alertLayoutParams.width = (int)alertWidth;
        alertLinearLayout.setLayoutParams(alertLayoutParams);

        Bundle alertData = getIntent().getBundleExtra("ALERT_INFORMATION");

        if(alertData != null)
        {
            String alertFlag = alertData.getString("alertFlag");

            // With any other flag, or with no bundle, the layout just shows and nothing starts.
            if(alertFlag.equalsIgnoreCase("LOCK_SCREEN_BIBLE_DB_DOWNLOADING")) {
                startBibleDownload();
            }
        }

    }

    /**
     * The empty body skips super, so the back key does nothing here.
     */
    @Override
    public void onBackPressed() {

    }

    public void startBibleDownload()
    {

        File bibleDbFile = getDatabasePath("app_bible.db");
        if(bibleDbFile.exists())
        {
            // The old file is removed before the download writes to the same path.
            bibleDbFile.delete();
        }


        FileLoader fileLoader = new FileLoader(getApplicationContext(), Constant.lockScreenBibleDbPath, bibleDbFile.getAbsolutePath(), "", "LOCK_SCREEN_BIBLE_DB", true);
        fileLoader.setOnFileLoaderResultListener(
                new FileLoader.OnFileLoaderResultListener() {
                    @Override
                    public void fileLoaderResultListener(String result) {


                        // Any result other than "OK", compared ignoring case, is reported as
                        // RESULT_CANCELED to a caller that started this activity for a result.
                        if(result.equalsIgnoreCase("OK"))
                        {
                            setResult(RESULT_OK, new Intent());

                        }
                        else
                        {
                            setResult(RESULT_CANCELED, new Intent());
                        }
                        finish();
                        // Called after finish so that hide_with_alpha replaces the default exit
                        // animation.
                        overridePendingTransition (R.anim.activity_no_animation, R.anim.hide_with_alpha);
                    }
                }
        );


    }
}
