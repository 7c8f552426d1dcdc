/*
 * Reports the state of shared external storage: isExternalStorageAvailable accepts either a
 * read-write or a read-only mount, while isExternalStorageAvailableAndWriteable accepts only a
 * read-write mount.
 */
package com.TalroRix.men.shirt.photoeditor;

import android.content.Context;
import android.os.Environment;

public class AppUtility {
    public static String photodir = "Men Shirt Photo Editor";
    private Context context;

    public AppUtility(Context context) {
        this.context = context;
    }

    public boolean isExternalStorageAvailable() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }

    public boolean isExternalStorageAvailableAndWriteable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
