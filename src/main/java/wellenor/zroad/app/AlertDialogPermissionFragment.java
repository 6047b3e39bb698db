/*
 * Shows a permission notice dialog whose button labels depend on a flag, either "PERMISSION" or
 * "CUSTOMIZED_PERMISSION", and passes the user's choice back to MainActivity. getInstance stores
 * the flag, context and message in static fields and returns one shared static instance.
 * onCreateDialog reads those statics when the dialog is built, so getInstance must run before the
 * fragment is shown. Each button click casts the hosting activity to MainActivity and calls
 * doPositiveClick or doNegativeClick with the same flag string.
 */
package wellenor.zroad.app;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

public class AlertDialogPermissionFragment extends DialogFragment {
    AlertDialog.Builder alert = null;
    /**
     * Static, so every use of this class shares one flag, and the most recent getInstance call
     * decides it.
     */
    private static String alertFlag; // 시스템 "PERMISSION", 앱 "CUSTOMIZED_PERMISSION"
    /**
     * Created once at class load and returned by every getInstance call, so all callers get the
     * same fragment object.
     */
    private static AlertDialogPermissionFragment alertDialogPermissionFragment = new AlertDialogPermissionFragment();
    private static Context context;
    private static String message;

    private int alert_positive_button;
    private int alert_negative_button;

    public AlertDialogPermissionFragment() {
    }

    /**
     * Overwrites the shared statics, so a later call also changes what an instance returned
     * earlier shows the next time it builds its dialog.
     */
    public static AlertDialogPermissionFragment getInstance(String flag, Context mContext, String msg)
    {
        alertFlag = flag;
        context = mContext;
        message = msg;

        return alertDialogPermissionFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Matching ignores case, so "permission" selects the same labels as "PERMISSION".
        if(alertFlag.equalsIgnoreCase("PERMISSION")) {
            alert_positive_button = R.string.alert_default_permission_positive_button;
            alert_negative_button = R.string.alert_default_permission_negative_button;

            alert = new AlertDialog.Builder(getActivity());

        }
        else if(alertFlag.equalsIgnoreCase("CUSTOMIZED_PERMISSION")) {
            alert_positive_button = R.string.alert_customized_permission_positive_button;
            alert_negative_button = R.string.alert_customized_permission_negative_button;

            alert = new AlertDialog.Builder(getActivity());
        }

        alert.setTitle("권한 알림");
        alert.setMessage(message);

        alert.setPositiveButton(alert_positive_button, new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which){
                // The flag is read again at click time rather than when the dialog was built, and
                // the host activity must be a MainActivity or the cast fails.
                if(alertFlag.equalsIgnoreCase("PERMISSION")) {
                    ((MainActivity)getActivity()).doPositiveClick("PERMISSION");
                }
                else if(alertFlag.equalsIgnoreCase("CUSTOMIZED_PERMISSION")) {
                    ((MainActivity)getActivity()).doPositiveClick("CUSTOMIZED_PERMISSION");
                }
            }
        });

        alert.setNegativeButton(alert_negative_button, new DialogInterface.OnClickListener(){
            public void onClick(DialogInterface dialog, int which){
                if(alertFlag.equalsIgnoreCase("PERMISSION")) {
                    ((MainActivity)getActivity()).doNegativeClick("PERMISSION");
                }
                else if(alertFlag.equalsIgnoreCase("CUSTOMIZED_PERMISSION")) {
                    ((MainActivity)getActivity()).doNegativeClick("CUSTOMIZED_PERMISSION");
                }

            }
        });

        return alert.create();
    }
}
