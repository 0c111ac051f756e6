/*
 * Starts phone binding through the activity when a dialog button is pressed; the button index is
 * ignored, so every button using this listener does the same.
 */
package unnamed;

import android.content.DialogInterface;

import com.soldavio.www.SubmitOrderActivity;

public class SubmitOrderDialogClickListener implements DialogInterface.OnClickListener {

    final SubmitOrderActivity activity;

    public SubmitOrderDialogClickListener(SubmitOrderActivity activity) {
        this.activity = activity;
    }

    public void onClick(DialogInterface dialog, int which) {
        SubmitOrderActivity.triggerPhoneBind(activity);
    }
}
