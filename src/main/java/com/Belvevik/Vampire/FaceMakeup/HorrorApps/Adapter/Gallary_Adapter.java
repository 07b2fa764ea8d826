/*
 * Grid of saved images given as strings that Glide loads. Each bind reuses the cell's ViewHolder
 * and hands the string to Glide, which center-crops the image into the cell and cross-fades it in.
 * Glide also cancels any earlier load tied to a reused ImageView.
 */
package com.Belvevik.Vampire.FaceMakeup.HorrorApps.Adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.Belvevik.Vampire.FaceMakeup.HorrorApps.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class Gallary_Adapter extends BaseAdapter {
	private int imageSize;
	ArrayList<String> images = new ArrayList<>();
	private LayoutInflater inflater = null;
	private Activity activity;

	SparseBooleanArray checkedItems;

	public Gallary_Adapter(Activity activity, ArrayList<String> images) {
		this.activity = activity;
		// The list is kept by reference; its size is read once below, so a null list fails in the
		// constructor.
		this.images = images;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Create an instance of SparseBooleanArray
		this.checkedItems = new SparseBooleanArray(images.size());
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, not the path, so callers index the image list themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		final DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		int widthPixels = metrics.widthPixels;
		int heightPixels = metrics.heightPixels;

		View v = convertView;
		ViewHolder viewHolder;
		if (v == null) {

			// Inflated against the parent with attachToRoot false so the grid's layout params
			// apply to the cell.
			v = LayoutInflater.from(activity).inflate(R.layout.list_gallary, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.image = (ImageView) v.findViewById(R.id.imgSaved);

			v.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) v.getTag();
		}
		Glide.with(activity).load(images.get(position)).centerCrop().crossFade().into(viewHolder.image);
		System.gc();
		return v;
	}

	static class ViewHolder {

		ImageView image;
	}

}
