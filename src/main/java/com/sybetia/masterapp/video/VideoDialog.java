/*
 * Shows a full-screen, black-backed dialog whose layout holds a frame that callers fill with their
 * own view, through one lazily created shared instance. Callers call show with an activity, then
 * addView to place content, and dismiss to close it; each show first closes any dialog still open.
 */
package com.sybetia.masterapp.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.mallu.songs.R;

public class VideoDialog {

    private static VideoDialog instance;
    private AlertDialog dialog;
    /**
     * Set by show; it stays null until the first show, so addView before then adds nothing.
     */
    private FrameLayout container;

    public VideoDialog(){

    }

    public static VideoDialog getInstance(){
        if(instance == null){
            instance = new VideoDialog();
        }
        return instance;
    }

    public void show(Activity context) {
        // Closes a dialog left from an earlier show before the field is overwritten, so it is not
        // left open with no reference to it.
        dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.DialogTheme);

        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.layout_video_view, null);
        builder.setView(rootView);
        builder.setCancelable(true);

        container = rootView.findViewById(R.id.videoView);
        dialog = builder.create();
        dialog.show();

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        // Copying the window's current attributes first means only width and height change,
        // letting the dialog fill the screen.
        lp.copyFrom(window.getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);

        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);

        View decorView = window.getDecorView();
        decorView.setBackgroundResource(android.R.color.black);

        // Hide the system bars; immersive sticky mode is used from API 19 on
        int uiOptions;
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT){
            uiOptions = 8;
        }else{
            uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        decorView.setSystemUiVisibility(uiOptions);
    }

    public void addView(View child) {
        if(container != null) {
            container.addView(child);
        }
    }

    public void dismiss(){
        // Skips a dialog never created or already closed, so calling dismiss again does nothing.
        if(dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
