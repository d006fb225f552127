/*
 * A process-wide helper that reuses one Toast, replacing its text and showing it again for each
 * message.
 */
package com.solveno.doctor.common.widget.toast;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class ToastUtils {

    private static ToastUtils instance;
    /**
     * The application context passed in by getInstance lives as long as the process, so this weak
     * reference does not lose it.
     */
    private WeakReference<Context> contextRef;
    private Toast toast;

    @SuppressLint("ShowToast")
    public ToastUtils (Context context) {
        contextRef = new WeakReference<>(context);
        toast = new Toast(contextRef.get());
        toast = Toast.makeText(contextRef.get(), "", Toast.LENGTH_SHORT);
    }

    /**
     * Created lazily on the first call using the application context; later calls return the same
     * instance and ignore their context argument.
     */
    public static ToastUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ToastUtils(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * The argument is a string resource id, resolved through the stored context.
     */
    public void show(int stringResColor) {
        if (null != toast) {
            toast.setText(contextRef.get().getString(stringResColor));
            toast.show();
        }
    }

    public void show(final String msg) {
        // Empty messages are skipped; msg must be non-null because equals is called on it.
        if (!msg.equals("")) {
            if (null != toast) {
                toast.setText(msg);
                toast.show();
            }
        }
    }

    public ToastUtils setGravity (int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity,xOffset,yOffset);
        return this;
    }

}
