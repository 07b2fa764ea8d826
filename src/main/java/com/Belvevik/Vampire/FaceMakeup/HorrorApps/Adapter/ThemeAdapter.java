/*
 * Shows theme thumbnails from a caller-owned list of FrameModel, decoding each item's drawable
 * resource into a bitmap whenever a row is bound. Recycled row views are reused, but the image
 * view is looked up and a new bitmap decoded on every call, with nothing cached between binds.
 */
package com.Belvevik.Vampire.FaceMakeup.HorrorApps.Adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.Belvevik.Vampire.FaceMakeup.HorrorApps.Model.FrameModel;
import com.Belvevik.Vampire.FaceMakeup.HorrorApps.R;

import java.util.ArrayList;

public class ThemeAdapter extends BaseAdapter {
    Context context;
    ArrayList<FrameModel> frames;
    private ViewHolder viewholder;
    private LayoutInflater inflater;

    public ThemeAdapter(Context context, ArrayList<FrameModel> frames) {
        this.context = context;
        this.frames = frames;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.frames.size();
    }

    public Object getItem(int position) {
        // Returns the FrameModel itself, so callers cast the Object back to use it.
        return this.frames.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        ImageView theme_img = null;
        if (view == null) {
            view = inflater.inflate(R.layout.theme_item, null);
        }

        theme_img = (ImageView) view.findViewById(R.id.img_theme);
        // decodeResource returns null for a resource it cannot decode, and setting null leaves the
        // cell blank.
        theme_img.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), frames.get(position).getThumbId()));

        return view;
    }

    public class ViewHolder {

    }
}
