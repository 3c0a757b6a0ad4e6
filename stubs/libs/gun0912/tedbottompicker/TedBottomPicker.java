// Stand-in for the TedBottomPicker library: a dialog to tick several pictures of the device's Pictures folder.
package gun0912.tedbottompicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Offers a plain multi-choice AlertDialog of file names and calls the listener from its positive
 * button, without the library's bottom sheet of thumbnails and its camera tile.
 */
public class TedBottomPicker {

    public interface OnMultiImageSelectedListener {
        void onImagesSelected(ArrayList<Uri> uriList);
    }

    private Builder builder;

    private TedBottomPicker(Builder builder) {
        this.builder = builder;
    }

    // The dialog is shown on the builder's context; the FragmentManager is not needed for it.
    public void show(FragmentManager fragmentManager) {
        final File[] images = listImages();
        String[] names = new String[images.length];
        for (int i = 0; i < images.length; i++) {
            names[i] = images[i].getName();
        }
        final boolean[] checked = new boolean[images.length];

        AlertDialog.Builder dialog = new AlertDialog.Builder(builder.context);
        if (builder.showTitle) {
            dialog.setTitle("Select Image");
        }
        if (images.length == 0) {
            dialog.setMessage("No pictures found");
        } else {
            dialog.setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which, boolean isChecked) {
                    checked[which] = isChecked;
                }
            });
        }
        dialog.setPositiveButton(builder.completeButtonText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                ArrayList<Uri> uriList = new ArrayList<Uri>();
                for (int i = 0; i < images.length; i++) {
                    if (checked[i]) {
                        uriList.add(Uri.fromFile(images[i]));
                    }
                }
                if (uriList.isEmpty()) {
                    Toast.makeText(builder.context, builder.emptySelectionText, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (builder.onMultiImageSelectedListener != null) {
                    builder.onMultiImageSelectedListener.onImagesSelected(uriList);
                }
            }
        });
        dialog.show();
    }

    // jpg/jpeg/png files directly in the Pictures folder, sorted by name.
    private static File[] listImages() {
        // The library gathers images through MediaStore from across the device; here only this
        // single folder is looked at.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        ArrayList<File> images = new ArrayList<File>();
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String name = file.getName().toLowerCase(Locale.US);
                if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                    images.add(file);
                }
            }
        }
        return images.toArray(new File[images.size()]);
    }

    public static class Builder {

        private Context context;
        private OnMultiImageSelectedListener onMultiImageSelectedListener;
        private boolean showTitle = true;
        private String completeButtonText = "Done";
        private String emptySelectionText = "No Select";

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setOnMultiImageSelectedListener(OnMultiImageSelectedListener onMultiImageSelectedListener) {
            this.onMultiImageSelectedListener = onMultiImageSelectedListener;
            return this;
        }

        // A plain dialog has no peek height; kept for the callers.
        public Builder setPeekHeight(int peekHeight) {
            return this;
        }

        public Builder showTitle(boolean showTitle) {
            this.showTitle = showTitle;
            return this;
        }

        public Builder setCompleteButtonText(String completeButtonText) {
            this.completeButtonText = completeButtonText;
            return this;
        }

        public Builder setEmptySelectionText(String emptySelectionText) {
            this.emptySelectionText = emptySelectionText;
            return this;
        }

        public TedBottomPicker create() {
            return new TedBottomPicker(this);
        }
    }
}
