/*
 * Implements press-back-twice-to-exit for one activity. The first press records the time and shows
 * a toast. A second press within 3000 ms finishes the activity and cancels that toast. The
 * activity has to forward its own onBackPressed to this handler.
 */
package wellenor.zroad.app;

import android.app.Activity;
import android.widget.Toast;

public class BackPressCloseHandler {

    private long backKeyPressedTime = 0; // 사용자가 백버튼을 처음 누른 시간 저장할 변수
    private Toast toast; // 첫번째 백버튼 클릭시 나타나는 Toast메시지

    private Activity activity; // 생성자의 인자로 받은 액티비티
    /**
     * 리스너가 붙은 액티비티 인스턴스와 함께 인스턴스를 생성한다.
     * @param context - 리스너를 붙여서 생성하는 액티비티의 인스턴스
     */
    public BackPressCloseHandler(Activity context) {
        this.activity = context;
    }

    /**
     * 호출할 액티비티에서 이 메서드가 오버라이딩된 순간부터 이 핸들러 생성시 인자로 넣은 액티비티에서 백버튼이 눌리면 이 핸들러가 작동하게 된다.
     * 실제 이 액티비티의 BackKeyPressed 이벤트에 해당 메서드를 직접 오버라이드 하여 넣어 두어야한다.
     * 예)
     * public void onBackPressed() {
     *     backPressCloseHandler.onBackPressed();
     * }
     */
    public void onBackPressed() {
        // 백버튼을 처음 누른 시간으로부터 3초가 지났으면 시간을 저장하고 안내메시지를 띄운다.
        if(System.currentTimeMillis() > backKeyPressedTime + 3000){
            // Worked case: a first press at 10000 ms stores 10000. A press at 12500 is within
            // 13000 and closes the activity. A press at 13500 starts a new window instead.
            backKeyPressedTime = System.currentTimeMillis();
            showGuide(); // 안내메시지 띄운다.
            return;
        }
        // 3초 이내에 다시 눌렸을 시 앱을 종료하고 안내 메시지를 Cancel한다.
        if(System.currentTimeMillis() <= backKeyPressedTime + 3000){
            activity.finish();
            // Since backKeyPressedTime starts at 0, the first branch always runs first, so
            // showGuide has already set toast by the time this line runs.
            toast.cancel();
        }
    }

    /**
     * 액티비티 종료 안내메시지를 생성한다.
     */
    public void showGuide(){
        toast = Toast.makeText(activity, R.string.class_BackPressCloseHandler__message, Toast.LENGTH_SHORT);
        toast.show();
    }
}
