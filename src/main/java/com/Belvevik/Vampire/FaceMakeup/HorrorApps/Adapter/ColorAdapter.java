/*
 * Feeds a list or grid with color swatches: addAll replaces the backing list of color strings and
 * asks for a redraw, and getView paints each row's image background with the parsed color. Row
 * views are reused through a ViewHolder kept in the view tag, so inflating and the view lookup
 * happen once per row view.
 */
package com.Belvevik.Vampire.FaceMakeup.HorrorApps.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.Belvevik.Vampire.FaceMakeup.HorrorApps.R;

import java.util.ArrayList;

public final class ColorAdapter extends BaseAdapter
{
	private Activity mContext;
	private LayoutInflater inflater;
	private ArrayList<String> data = new ArrayList<String>();
	private String TAG = getClass().getSimpleName();

	public ColorAdapter(Activity context)
	{
		mContext = context;
		inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	/**
	 * The list is cleared before the copy, so a null argument throws inside the try after the
	 * clear, leaving the list empty; the refresh below still runs.
	 */
	public void addAll(ArrayList<String> ar)
	{
		try
		{
			data.clear();
			data.addAll(ar);
		}
		catch(Exception e){}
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
	
	@Override
    @SuppressLint("InflateParams")
	public View getView(int position, View v, ViewGroup parent)
	{
		ViewHolder item = null;
		if(v == null)
		{
			v = inflater.inflate(R.layout.row_item_color, null);

			item = new ViewHolder();
			item.image = (ImageView) v.findViewById(R.id.iv_color);
			
			v.setTag(item);
		}
		else
		{
			item = (ViewHolder) v.getTag();
		}
		try
		{ 
			// Color.parseColor accepts forms such as "#FF0000"; any string it rejects throws and
			// is swallowed, so a reused row keeps its previous background.
			item.image.setBackgroundColor(Color.parseColor(data.get(position)));
		}
		catch (Exception e) {
		}
		return v;
	}

	public class ViewHolder
	{
		ImageView image;
	}
}
