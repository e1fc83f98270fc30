/*
 * Static helpers shared across screens: recursive clearing of the cache or files directory, a
 * success dialog, and starting an activity without animation.
 */
package com.galvorio.tafsirabbasi.global;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.File;

public class Utils {

    /**
     * Deletes everything in the app's cache directory.
     */
    public static void deleteCache(Context context) {
        deleteContents(context.getCacheDir());
    }

    /**
     * Deletes everything in the app's files directory.
     */
    public static void deleteFileDir(Context context) {
        deleteContents(context.getFilesDir());
    }

    /**
     * Works depth first: a directory is emptied before its own delete, because File.delete fails
     * on a non-empty directory. The top directory itself is kept. Delete results are ignored, so a
     * failed delete leaves that entry in place without any error.
     */
    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        // listFiles returns null when dir is not a directory or cannot be read.
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }

    public static void generalMessage(Context context, String title, String message) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, SweetAlertDialog.SUCCESS_TYPE);
        dialog.setTitleText(title);
        dialog.setContentText(message);
        dialog.show();
    }

    /**
     * Opens destination without a transition animation.
     */
    public static void pageTransition(Activity activity, Class destination) {
        Intent intent = new Intent(activity, destination);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        activity.startActivity(intent);
        // Passing 0 for both animations removes the exit animation of the current activity as well
        // as the enter animation of the new one.
        activity.overridePendingTransition(0, 0);
    }
}
