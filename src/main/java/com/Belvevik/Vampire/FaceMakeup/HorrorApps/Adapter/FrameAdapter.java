/*
 * Lists frame thumbnails from a caller-owned list of FrameModel, decoding each item's drawable
 * resource into a bitmap when its row is bound. Before it sets the new bitmap, getView recycles
 * the bitmap the row's ImageView currently holds, so a reused row gives up its old thumbnail's
 * pixel memory. The list is held by reference, so changes the caller makes show up after
 * notifyDataSetChanged.
 */
package com.Belvevik.Vampire.FaceMakeup.HorrorApps.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.Belvevik.Vampire.FaceMakeup.HorrorApps.Model.FrameModel;
import com.Belvevik.Vampire.FaceMakeup.HorrorApps.R;

import java.util.ArrayList;

public class FrameAdapter extends BaseAdapter {
    Context context;
    ArrayList<FrameModel> frames;
    private ViewHolder viewholder;
    private LayoutInflater inflater;

    public FrameAdapter(Context context, ArrayList<FrameModel> frames) {
        this.context = context;
        // Stored without copying; getCount, getItem and getView read it live.
        this.frames = frames;
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {
        return this.frames.size();
    }

    public Object getItem(int position) {
        return this.frames.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        ImageView frame_img = null;
        Bitmap bmp = null;
        // A new row is inflated only when no recycled view is offered; with no holder, the image
        // view is looked up again on every bind.
        if (view == null) {
            view = inflater.inflate(R.layout.effect_item, null);
        }

        frame_img = (ImageView) view.findViewById(R.id.img_frm);
        if (frame_img != null) {
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
                bmp = null;
            }
            // Free the previously shown thumbnail before decoding the new one
            Drawable d = frame_img.getDrawable();
            bmp = ((BitmapDrawable) d).getBitmap();
            bmp.recycle();
        }
        // The resource id from getThumbId is decoded into a fresh bitmap on each bind, with no
        // caching between calls.
        frame_img.setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), frames.get(position).getThumbId()));

        return view;
    }

    public class ViewHolder {

    }
}
