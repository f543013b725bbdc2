/*
 * Shows an update prompt dialog whose button passes the owning activity to
 * NE_Store_Common.gotoDetailApp. onCreate sets the layout, then applies
 * NE_Fun_DialogManager.screenBrightness to this dialog. It then allows touches outside the dialog
 * to cancel it, and wires the button last.
 */
package com.next.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.next.collagelib.R;
import com.next.funstion.NE_Fun_DialogManager;
import com.next.store.NE_Store_Common;

import java.util.Locale;

public class Dialog_NE_Update extends Dialog {



    private Activity mActivity;
    public Dialog_NE_Update(Activity macti) {
        super(macti, R.style.DialogTheme);
        mActivity = macti;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialogne_update);

        NE_Fun_DialogManager.screenBrightness(this);

        setCanceledOnTouchOutside(true);
        init();
    }
    /**
     * This field is assigned only in init, so it is null until onCreate has run.
     */
    private Button btnUpdate;
    private void init() {
        btnUpdate = (Button) findViewById(R.id.button1);
        btnUpdate.setText(btnUpdate.getText().toString().toUpperCase(Locale.US));
        if (btnUpdate != null)
            btnUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click does not dismiss the dialog, so it stays open behind whatever
                    // gotoDetailApp opens.
                    NE_Store_Common.gotoDetailApp(mActivity);
                }
            });
    }

}
