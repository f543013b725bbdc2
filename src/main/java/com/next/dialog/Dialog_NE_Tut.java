/*
 * A two-button confirmation dialog. Each button calls its own callback on an optional listener,
 * then dismisses the dialog. onCreate inflates the layout before wiring the buttons, and it turns
 * off cancel-on-outside-touch so that a tap outside the dialog does not close it.
 */
package com.next.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.next.nextgridlib.R;

import java.util.Locale;

public class Dialog_NE_Tut extends Dialog {

    private Activity mActivity;
    private ReadyListener readyListener;

    public Dialog_NE_Tut(Activity macti, ReadyListener readyListener1) {
        super(macti, R.style.DialogTheme);
        mActivity = macti;
        this.readyListener = readyListener1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogn_tutgrid1);

        // init must run after setContentView, because findViewById searches the layout set there.
        // Called earlier, both lookups would return null.
        init();
        setCanceledOnTouchOutside(false);
    }

    private void init() {
        Button btnOk = (Button) findViewById(R.id.dialog_positive);
        Button btnNo = (Button) findViewById(R.id.dialog_negative);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // With no listener the button only dismisses.
                if (readyListener != null)
                    readyListener.onClose();
                Dialog_NE_Tut.this.dismiss();
            }
        });

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (readyListener != null)
                    readyListener.onNo();
                Dialog_NE_Tut.this.dismiss();
            }
        });

        // Locale.US keeps the uppercasing the same on every device locale. For example, Turkish
        // rules would turn "i" into a dotted capital I.
        btnOk.setText(btnOk.getText().toString().toUpperCase(Locale.US));
        btnNo.setText(btnNo.getText().toString().toUpperCase(Locale.US));
    }

    /**
     * The positive button calls onClose and the negative button calls onNo, each just before
     * dismissal.
     */
    public interface ReadyListener {
        public void onClose();

        public void onNo();
    }
}
