/*
 * Backs a grid with a list of drawable resource ids. The count and the items come straight from
 * the list, and each cell is a bg_item view whose cvTextureItem image is set to the id at that
 * position.
 */
package com.velratra.cbphotoeditor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Grid adapter that shows each suit, named by its R.drawable id, in the order of the list.
 */
public class SuitAdapter extends BaseAdapter {

    Context context;
    ArrayList<Integer> suitIds;

    public SuitAdapter(Context context, ArrayList<Integer> suitIds) {
        this.context = context;
        // The caller's list is kept by reference, so later changes to it change what the adapter
        // reports.
        this.suitIds = suitIds;
    }

    @Override
    public int getCount() {
        return suitIds.size();
    }

    @Override
    public Object getItem(int position) {
        return suitIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows a suit only while the list keeps its
        // order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as it is; only its image is replaced below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bg_item, null);
        }
        ImageView imageView = convertView.findViewById(R.id.cvTextureItem);
        imageView.setImageResource(suitIds.get(position));
        return convertView;
    }
}
