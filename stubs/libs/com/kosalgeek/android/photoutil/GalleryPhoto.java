// Stand-in for the kosalgeek photoutil library: file path of a photo Uri picked from the gallery.
package com.kosalgeek.android.photoutil;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class GalleryPhoto {

    private Context context;
    private Uri photoUri;

    public GalleryPhoto(Context context) {
        this.context = context;
    }

    public void setPhotoUri(Uri photoUri) {
        this.photoUri = photoUri;
    }

    // The path for a file: Uri, MediaStore's DATA column for a content: Uri, otherwise null.
    public String getPath() {
        if (photoUri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(photoUri.getScheme())) {
            return photoUri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(photoUri.getScheme())) {
            return null;
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(photoUri, projection, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            if (column < 0 || !cursor.moveToFirst()) {
                return null;
            }
            return cursor.getString(column);
        } finally {
            cursor.close();
        }
    }
}
