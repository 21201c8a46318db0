/*
 * Fills a list or grid with images read from the app's assets. Each position maps to one asset
 * path, and getView decodes that asset, shrinks it and puts it in the cvTextureItem view of a
 * bg_item row, decoding again on every call with no cache.
 */
package com.velratra.cbphotoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class AssetImageAdapter extends BaseAdapter {

    ArrayList<String> imageNames;
    Context context;
    private ImageView imageView;

    public AssetImageAdapter(ArrayList<String> imageNames, Context context) {
        this.imageNames = imageNames;
        this.context = context;

    }

    @Override
    public int getCount() {
        return imageNames.size();
    }

    @Override
    public Object getItem(int position) {
        return imageNames.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row handed back by the widget is reused as is, and a new bg_item row is inflated only
        // when none is offered.
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.bg_item, null);
        }
        imageView = convertView.findViewById(R.id.cvTextureItem);

        InputStream istr = null;
        try {
            // Each name is opened as an asset path, relative to the assets root.
            istr = context.getAssets().open(imageNames.get(position));
            Bitmap bitmap = BitmapFactory.decodeStream(istr);
            istr.close();
            // Scales to exactly 50 wide by 60 high without filtering, whatever the source size, so
            // a 400 by 400 asset ends up squeezed to 50 by 60.
            bitmap = Bitmap.createScaledBitmap(bitmap, 50, 60, false);
            imageView.setImageBitmap(bitmap);
        } catch (IOException e) {
            // On a read failure a reused row keeps whatever bitmap it showed before, since nothing
            // clears the view first.
            e.printStackTrace();
        }


        return convertView;
    }
}
