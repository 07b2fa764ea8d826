/*
 * Pages through images full screen: each page inflates a layout, has Glide load the path at that
 * position as a bitmap into its ImageView, and attaches the page to the ViewPager. The inflated
 * root is returned as the page key, so isViewFromObject matches pages by identity and destroyItem
 * removes that same view.
 */
package com.Belvevik.Vampire.FaceMakeup.HorrorApps.Adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.Belvevik.Vampire.FaceMakeup.HorrorApps.R;
import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class FullScreenImage_Adapter extends PagerAdapter {

	private Activity _activity;
	private ArrayList<String> _imagePaths;
	private LayoutInflater inflater;

	// constructor
	public FullScreenImage_Adapter(Activity activity,
			ArrayList<String> imagePaths) {
		this._activity = activity;
		this._imagePaths = imagePaths;
	}

	@Override
	public int getCount() {
		return this._imagePaths.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The cast requires the fullscreen layout's root to be a RelativeLayout; any other root
		// type throws here and in destroyItem.
		return view == ((RelativeLayout) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imgDisplay;
		View viewLayout;

		inflater = (LayoutInflater) _activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with attachToRoot false so the container's layout params apply, then added to
		// the pager explicitly below.
		viewLayout = inflater.inflate(R.layout.layout_fullscreen_image,
				container, false);

		imgDisplay = (ImageView) viewLayout.findViewById(R.id.imgDisplay);

		Glide.with(_activity).load(_imagePaths.get(position)).asBitmap()
				.into(imgDisplay);

		((ViewPager) container).addView(viewLayout);

		return viewLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((RelativeLayout) object);
	}

}
