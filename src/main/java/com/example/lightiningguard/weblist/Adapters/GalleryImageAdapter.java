/*
 * Adapter that shows each string of plotsImages as a 350 by 350 ImageView in a Gallery, with the
 * image loaded by Picasso. getView builds a padded ImageView only when no recycled view is passed
 * in and keeps a ViewHolder in that view's tag. On reuse it takes the holder back from the tag, so
 * every view it returns carries one. The list is kept by reference, and getCount follows its
 * current size.
 */
package com.example.lightiningguard.weblist.Adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class GalleryImageAdapter extends BaseAdapter {
    private ImageView imageView;
    private GalleryImageAdapter.ViewHolder holder;
    private static class ViewHolder{
        ImageView image;
    }
    private Activity context;
    private List<String> plotsImages;

    public GalleryImageAdapter(Activity context, List<String> plotsImages) {
        this.context = context;
        this.plotsImages = plotsImages;
    }

    @Override
    public int getCount() {
        return plotsImages.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {


        if (convertView == null) {
            holder=new GalleryImageAdapter.ViewHolder();
            imageView = new ImageView(context);
            imageView.setPadding(3, 3, 3, 3);
            convertView = imageView;
            holder.image=imageView;
            convertView.setTag(holder);
        }
        else {
            holder = (GalleryImageAdapter.ViewHolder) convertView.getTag();
        }
        // Set on every call, for new and recycled views alike, so each cell gets the same size.
        holder.image.setLayoutParams(new Gallery.LayoutParams(350, 350));
        Picasso.with(context).load(plotsImages.get(position)).into(holder.image);

        return convertView;
    }
}
