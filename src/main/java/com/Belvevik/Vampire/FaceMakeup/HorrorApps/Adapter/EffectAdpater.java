/*
 * Shows effect thumbnails named by drawable resource names: addAll replaces the names, and getView
 * resolves each name to a resource id at bind time and sets it on a reused ImageView. A selected
 * index is kept apart from the list; setSelected stores it and forces a redraw, and getSelection
 * reads it back.
 */
package com.Belvevik.Vampire.FaceMakeup.HorrorApps.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.Belvevik.Vampire.FaceMakeup.HorrorApps.R;

import java.util.ArrayList;

public class EffectAdpater extends BaseAdapter {
	private Activity mContext;
	/**
	 * Stays 0 until setSelected is called, and it is never checked against the list size.
	 */
	private int selected;
	private LayoutInflater inflater;
	private ArrayList<String> data = new ArrayList<String>();
	private String TAG = getClass().getSimpleName();

	public EffectAdpater(Activity context) {
		mContext = context;
		inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void addAll(ArrayList<String> ar) {
		try {
			data.clear();
			data.addAll(ar);
		} catch (Exception e) {
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public String getItem(int position) {
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public int getSelection() {
		return selected;
	}

	public void setSelected(int id) {
		selected = id;
		notifyDataSetChanged();
	}

	@Override
	@SuppressLint("InflateParams")
	public View getView(int position, View v, ViewGroup parent) {
		ViewHolder item = null;
		if (v == null) {
			v = inflater.inflate(R.layout.row_item_effect, null);

			item = new ViewHolder();
			item.image = (ImageView) v.findViewById(R.id.iv_main_gallery);
			v.setTag(item);

		} else {
			item = (ViewHolder) v.getTag();
		}

		try {
			// Both clears run first, so a reused row shows nothing rather than the previous item's
			// picture if the lookup below throws.
			item.image.setImageResource(0);
			item.image.setImageBitmap(null);
			// getIdentifier returns 0 for a name with no matching drawable, and
			// setImageResource(0) leaves the view empty.
			item.image.setImageResource(mContext.getResources().getIdentifier(data.get(position), "drawable", mContext.getPackageName()));
		} catch (Exception e) {
		}
		return v;
	}

	public class ViewHolder {
		ImageView image;
	}
}
