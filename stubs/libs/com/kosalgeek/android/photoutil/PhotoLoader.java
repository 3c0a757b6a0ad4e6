// Stand-in for the kosalgeek photoutil library: loads a photo file subsampled to about the requested size.
package com.kosalgeek.android.photoutil;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;

public class PhotoLoader {

    private String path;
    private int requestWidth;
    private int requestHeight;

    private PhotoLoader() {
    }

    public static PhotoLoader init() {
        return new PhotoLoader();
    }

    public PhotoLoader from(String path) {
        this.path = path;
        return this;
    }

    public PhotoLoader requestSize(int width, int height) {
        this.requestWidth = width;
        this.requestHeight = height;
        return this;
    }

    // Halves the size while both sides stay at least the requested size; a missing or unreadable file throws.
    public Bitmap getBitmap() throws FileNotFoundException {
        if (path == null || !new File(path).isFile()) {
            throw new FileNotFoundException("No photo file: " + path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        if (requestWidth > 0 && requestHeight > 0) {
            while (options.outWidth / (sampleSize * 2) >= requestWidth
                    && options.outHeight / (sampleSize * 2) >= requestHeight) {
                sampleSize *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new FileNotFoundException("Not a readable image: " + path);
        }
        return bitmap;
    }
}
