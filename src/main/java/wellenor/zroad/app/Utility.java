/*
 * Helpers that act on a given Activity: one lets its window show over the lock screen, and one
 * returns the display width in pixels.
 */
package wellenor.zroad.app;

import android.app.Activity;
import android.view.WindowManager;

public class Utility {

    // 잠금화면 위에 액티비티를 표시한다.
    public void lockScreenTopDisplay(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
    }

    // 기기의 가로 픽셀 수
    public int getDeviceWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
