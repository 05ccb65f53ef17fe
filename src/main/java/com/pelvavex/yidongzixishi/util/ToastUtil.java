/*
 * Shows a centred toast with a custom layout as soon as an instance is constructed. All instances
 * share one static Toast, so each new message replaces the view on that shared toast.
 */
package com.pelvavex.yidongzixishi.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelvavex.yidongzixishi.R;

public class ToastUtil extends Toast {
    public static Toast mToast;
    private TextView toastText;
    private View view;

    public ToastUtil(Context context,String descriptionText) {
        super(context);
        view = LayoutInflater.from(context).inflate(R.layout.my_toast2, null);
        this.toastText = (TextView) view.findViewById(R.id.toastText);
        if (context != null) {
            toastText.setText(descriptionText);
            // The shared toast is created once, with the first context seen, and then kept; later
            // calls only swap in the newly inflated view.
            if (mToast == null){
                mToast = new Toast(context);
                mToast.setGravity(Gravity.CENTER, 0, 0);
            }else {
                mToast.setGravity(Gravity.CENTER, 0, 0);
            }
            mToast.setView(view);
            mToast.show();
        }

    }


    @Override
    public void cancel() {
        super.cancel();
        // Cancelling any instance also cancels the shared static toast, which hides whatever
        // message it is currently showing.
        if (mToast != null){
            mToast.cancel();
        }
    }
}
