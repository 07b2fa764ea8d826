/*
 * Previews fonts stored in the app's assets: addAll replaces the list of asset paths, and getView
 * shows the fixed sample "Aa" in each path's typeface on a reused TextView. Row views are reused
 * through a ViewHolder kept in the view tag, so each row view is inflated and looked up only once.
 */
package com.Belvevik.Vampire.FaceMakeup.HorrorApps.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Belvevik.Vampire.FaceMakeup.HorrorApps.R;

import java.util.ArrayList;

public final class FontAdapter extends BaseAdapter
{
	private Activity mContext;
	private LayoutInflater inflater;
	private ArrayList<String> data = new ArrayList<String>();
	private String TAG = getClass().getSimpleName();

	public FontAdapter(Activity context)
	{
		mContext = context;
		inflater = (LayoutInflater) mContext .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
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
			v = inflater.inflate(R.layout.row_item_text, null);

			item = new ViewHolder();
			item.text = (TextView) v.findViewById(R.id.txt_font_style);
			v.setTag(item);
		}
		else
		{
			item = (ViewHolder) v.getTag();
		}
		
		try
		{
		// The sample text is set before the typeface, so a row whose font fails to load still
		// shows "Aa" in its earlier or default face.
		item.text.setText("Aa");
		// The typeface is built from the asset path again on every bind; a missing or unreadable
		// file throws and is swallowed.
		item.text.setTypeface(Typeface.createFromAsset(mContext.getAssets(), data.get(position)));
		}
		catch (Exception e) {
		}
		return v;
	}

	public class ViewHolder
	{
		TextView text;
	}
}
