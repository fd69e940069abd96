/*
 * Provides two title-less dialogs with transparent windows for connection problems.
 * ConnectionDialog forwards its retry and exit buttons to a ConnectionListener, which the caller
 * sets with setConnectionListener before the user taps. It also ignores taps outside its window.
 * ServerConnectionDialog only inflates its layout and wires no controls.
 */
package com.selsabex.tshirtdesignpro.Utility;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.selsabex.tshirtdesignpro.R;

import java.util.Objects;

public class ADialogs {
    public interface ConnectionListener{
        void retryListener();
        void closeListener();
    }

    /**
     * Both buttons share one click handler, which branches on the view id.
     */
    public static class ConnectionDialog extends Dialog implements View.OnClickListener {
        TextView retryBtn,exitBtn;
        ConnectionListener connectionListener;

        public ConnectionDialog(Context context) {
            super(context);
            // requestWindowFeature has to run before setContentView, because Android rejects
            // window feature requests once content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.connection_dialog_layout);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // Outside taps do not close the dialog, which leaves the buttons or Back as the ways
            // out.
            setCanceledOnTouchOutside(false);

            retryBtn = findViewById(R.id.retry_btn);
            exitBtn  = findViewById(R.id.exit_btn);

            retryBtn.setOnClickListener(this);
            exitBtn.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch(view.getId()){
                case R.id.retry_btn:
                    // connectionListener has to be set before a tap reaches here. The dialog is
                    // not dismissed in this method, so closing it is up to the listener.
                    connectionListener.retryListener();
                    break;
                case R.id.exit_btn:
                    connectionListener.closeListener();
                    break;
            }
        }

        public void setConnectionListener(ConnectionListener connectionListener){
            this.connectionListener = connectionListener;
        }
    }

    /**
     * Only shows its layout and handles no clicks itself, so the caller is responsible for
     * dismissing it.
     */
    public static class ServerConnectionDialog extends Dialog{

        public ServerConnectionDialog(Context context) {
            super(context);
            requestWindowFeature(Window.FEATURE_NO_TITLE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
                Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            setContentView(R.layout.retry_dialog_layout);
        }
    }
}
