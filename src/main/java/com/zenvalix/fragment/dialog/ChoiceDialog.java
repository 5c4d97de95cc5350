/*
 * Builds non-cancelable AlertDialogs in the app dialog theme with a message and two or three
 * buttons. The three static factories differ in which click listeners the caller supplies and in
 * whether a styled title view is added. Any button given no caller listener just dismisses the
 * dialog.
 */
package com.zenvalix.fragment.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zenvalix.R;

public class ChoiceDialog extends AlertDialog {

    /**
     * Every factory passes false and no cancel listener, so neither the back key nor a touch
     * outside closes these dialogs; only the buttons do.
     */
    protected ChoiceDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, R.style.AlertDialogTheme);
        setCancelable(cancelable);
        setOnCancelListener(cancelListener);
    }

    public static ChoiceDialog newInstance(Context context, DialogInterface.OnClickListener onPositiveClickListener,
                                           String msg,
                                           String positiveBtnText, String negativeBtnText) {
        ChoiceDialog dialog = new ChoiceDialog(context, false, null);

        dialog.setMessage(msg);
        // Here the caller's listener goes on the positive button alone, and the negative button
        // only dismisses.
        dialog.setButton(BUTTON_NEGATIVE, negativeBtnText, (d, id) -> d.dismiss());
        dialog.setButton(BUTTON_POSITIVE, positiveBtnText, onPositiveClickListener);

        return dialog;
    }

    public static ChoiceDialog newInstance(Context context, DialogInterface.OnClickListener onPositiveClickListener,
                                           DialogInterface.OnClickListener onNegativeClickListener,
                                           String msg, String positiveBtnText, String negativeBtnText, String neutralBtnText) {
        ChoiceDialog dialog = new ChoiceDialog(context, false, null);

        dialog.setMessage(msg);
        dialog.setButton(BUTTON_POSITIVE, positiveBtnText, onPositiveClickListener);
        dialog.setButton(BUTTON_NEGATIVE, negativeBtnText, onNegativeClickListener);
        // The neutral button is added only when its text is non-null, and it only dismisses.
        if (neutralBtnText != null) {
            dialog.setButton(BUTTON_NEUTRAL, neutralBtnText, (d, id) -> d.dismiss());
        }

        return dialog;
    }

    public static ChoiceDialog newInstance(Context context, DialogInterface.OnClickListener onPositiveClickListener,
                                           DialogInterface.OnClickListener onNegativeClickListener,
                                           String title, String msg, String positiveBtnText, String negativeBtnText, String neutralBtnText) {
        ChoiceDialog dialog = new ChoiceDialog(context, false, null);

        // The custom title view carries the same text, styled by getCustomTitle; setTitle also
        // stores the plain text.
        dialog.setCustomTitle(getCustomTitle(context, title));
        dialog.setMessage(msg);
        dialog.setTitle(title);
        dialog.setButton(BUTTON_POSITIVE, positiveBtnText, onPositiveClickListener);
        dialog.setButton(BUTTON_NEGATIVE, negativeBtnText, onNegativeClickListener);
        if (neutralBtnText != null) {
            dialog.setButton(BUTTON_NEUTRAL, neutralBtnText, (d, id) -> d.dismiss());
        }

        return dialog;
    }

    /**
     * Makes a TextView in the choice_dialog_title style, padded by alert_padding on the left, top
     * and right but not the bottom, so the message sits right under the title.
     */
    public static TextView getCustomTitle(Context context, String title) {
        TextView tv = new TextView(context);
        tv.setTextAppearance(context, R.style.choice_dialog_title);
        int p = (int) context.getResources().getDimensionPixelSize(R.dimen.alert_padding);
        tv.setPadding(p, p, p, 0);
        tv.setText(title);
        return tv;
    }

}
