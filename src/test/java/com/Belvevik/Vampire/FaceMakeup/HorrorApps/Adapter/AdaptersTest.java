package com.Belvevik.Vampire.FaceMakeup.HorrorApps.Adapter;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.Belvevik.Vampire.FaceMakeup.HorrorApps.Model.FrameModel;
import com.Belvevik.Vampire.FaceMakeup.HorrorApps.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;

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

	private static int thumbOf(ImageView image) {
		Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
		assertFalse(bitmap.isRecycled());
		return shadowOf(bitmap).getCreatedFromResId();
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

	@Test
	public void effectAdapterShowsNamedDrawablesAndNothingForUnknownNames() {
		EffectAdpater adapter = new EffectAdpater(activity);
		adapter.addAll(list("frame_placeholder", "no_such_effect"));
		show(adapter);

		ImageView known = row(0, R.id.iv_main_gallery);
		assertEquals(R.drawable.frame_placeholder, shadowOf(known.getDrawable()).getCreatedFromResId());
		assertNull(((ImageView) row(1, R.id.iv_main_gallery)).getDrawable());
	}

	@Test
	public void fontAdapterShowsSampleInEachFontAndDefaultForMissingAsset() {
		FontAdapter adapter = new FontAdapter(activity);
		adapter.addAll(list("fonts/DejaVuSansMono.ttf", "fonts/missing.ttf"));
		show(adapter);

		TextView shipped = row(0, R.id.txt_font_style);
		TextView missing = row(1, R.id.txt_font_style);
		assertEquals("Aa", shipped.getText().toString());
		assertEquals("fonts/DejaVuSansMono.ttf", shadowOf(shipped.getTypeface()).getFontDescription().getFamilyName());
		assertEquals("Aa", missing.getText().toString());
		assertEquals("sans-serif", shadowOf(missing.getTypeface()).getFontDescription().getFamilyName());
	}

	@Test
	public void frameAdapterShowsThumbnailsAndRebindsRecycledRows() {
		FrameAdapter adapter = new FrameAdapter(activity, new ArrayList<>(Arrays.asList(
				new FrameModel(R.drawable.frame_placeholder), new FrameModel(android.R.drawable.ic_menu_add))));
		show(adapter);
		assertEquals(R.drawable.frame_placeholder, thumbOf(row(0, R.id.img_frm)));
		assertEquals(android.R.drawable.ic_menu_add, thumbOf(row(1, R.id.img_frm)));

		View recycled = grid.getChildAt(0);
		Bitmap old = ((BitmapDrawable) ((ImageView) row(0, R.id.img_frm)).getDrawable()).getBitmap();
		ImageView rebound = adapter.getView(1, recycled, grid).findViewById(R.id.img_frm);
		assertTrue(old.isRecycled());
		assertEquals(android.R.drawable.ic_menu_add, thumbOf(rebound));
	}

	@Test
	public void themeAdapterShowsThumbnails() {
		show(new ThemeAdapter(activity, new ArrayList<>(Arrays.asList(
				new FrameModel(R.drawable.frame_placeholder), new FrameModel(android.R.drawable.ic_menu_add)))));
		assertEquals(R.drawable.frame_placeholder, thumbOf(row(0, R.id.img_theme)));
		assertEquals(android.R.drawable.ic_menu_add, thumbOf(row(1, R.id.img_theme)));
	}

	private static void assertAddAllReplaces(BaseAdapter adapter, Consumer<ArrayList<String>> addAll) {
		addAll.accept(list("a", "b"));
		addAll.accept(list("c"));
		assertEquals(1, adapter.getCount());
		assertEquals("c", adapter.getItem(0));
		addAll.accept(null);
		assertEquals(0, adapter.getCount());
	}

	@Test
	public void addAllReplacesTheListAndNullEmptiesIt() {
		ColorAdapter colors = new ColorAdapter(activity);
		EffectAdpater effects = new EffectAdpater(activity);
		FontAdapter fonts = new FontAdapter(activity);
		assertAddAllReplaces(colors, colors::addAll);
		assertAddAllReplaces(effects, effects::addAll);
		assertAddAllReplaces(fonts, fonts::addAll);
	}
}
