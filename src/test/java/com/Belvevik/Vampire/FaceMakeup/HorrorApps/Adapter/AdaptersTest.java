package com.Belvevik.Vampire.FaceMakeup.HorrorApps.Adapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.Belvevik.Vampire.FaceMakeup.HorrorApps.R;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final GridView grid = new GridView(activity);

	private static ArrayList<String> list(String... items) {
		return new ArrayList<>(Arrays.asList(items));
	}

	/** Sets the adapter on a grid shown by the activity and lays the grid out. */
	private void show(BaseAdapter adapter) {
		grid.setNumColumns(3);
		grid.setAdapter(adapter);
		activity.setContentView(grid);
		shadowOf(getMainLooper()).idle();
	}

	private <T extends View> T row(int position, int id) {
		return grid.getChildAt(position).findViewById(id);
	}

	@Test
	public void colorAdapterPaintsEachRowAndSkipsBadColours() {
		ColorAdapter adapter = new ColorAdapter(activity);
		show(adapter);
		adapter.addAll(list("#FF0000", "not a colour", "#00FF00"));
		shadowOf(getMainLooper()).idle();

		assertEquals(0xFFFF0000, ((ColorDrawable) row(0, R.id.iv_color).getBackground()).getColor());
		assertNull(row(1, R.id.iv_color).getBackground());
		assertEquals(0xFF00FF00, ((ColorDrawable) row(2, R.id.iv_color).getBackground()).getColor());
	}
}
