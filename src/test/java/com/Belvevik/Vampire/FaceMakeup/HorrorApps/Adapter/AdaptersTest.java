/*
 * Exercises the colour, effect, font, frame, theme, gallery and full-screen adapters under
 * Robolectric. Each adapter is bound to a real GridView or ViewPager inside a set-up activity, the
 * main looper is idled so layout runs, and the bound row views are read back. Resource thumbnails
 * are checked through the resource id their shadow bitmap was created from. Files loaded by Glide
 * are checked through the scale recorded on the decoded bitmap. show must run before row, and
 * idleUntil is needed wherever work finishes off the main thread.
 */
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
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.Belvevik.Vampire.FaceMakeup.HorrorApps.Model.FrameModel;
import com.Belvevik.Vampire.FaceMakeup.HorrorApps.R;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {
	/**
	 * Gives each test a fresh directory for the PNGs written by png, removed when the test ends.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * JUnit creates a new test instance per test method, so every test gets its own activity and
	 * grid.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final GridView grid = new GridView(activity);

	/**
	 * Copies into a resizable ArrayList, because Arrays.asList alone is a fixed-size view over the
	 * array.
	 */
	@SafeVarargs
	private static <T> ArrayList<T> list(T... items) {
		return new ArrayList<>(Arrays.asList(items));
	}

	/** Sets the adapter on a grid shown by the activity and lays the grid out. */
	private void show(BaseAdapter adapter) {
		// Three columns keep every list in these tests to a single visible row, so no position is
		// off screen.
		grid.setNumColumns(3);
		grid.setAdapter(adapter);
		activity.setContentView(grid);
		// Runs the layout work posted to the main looper; without it the grid has no child views
		// yet.
		shadowOf(getMainLooper()).idle();
	}

	private <T extends View> T row(int position, int id) {
		// A child index equals the adapter position only while the first visible row is position
		// 0, which holds for these short, unscrolled lists.
		return grid.getChildAt(position).findViewById(id);
	}

	private static int thumbOf(ImageView image) {
		Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
		// A recycled bitmap would still report its resource id, so this check confirms the view
		// holds a usable image.
		assertFalse(bitmap.isRecycled());
		return shadowOf(bitmap).getCreatedFromResId();
	}

	/** Writes a square PNG of the given side and returns its path. */
	private String png(String name, int side) throws Exception {
		File file = tmp.newFile(name);
		ImageIO.write(new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB), "png", file);
		return file.getPath();
	}

	/** Glide decodes on its own threads and posts to the main looper. */
	private static void idleUntil(BooleanSupplier done) throws InterruptedException {
		// Runs at most 200 rounds of 25 ms each, about five seconds, before the final assertion
		// fails the test.
		for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
			shadowOf(getMainLooper()).idle();
			Thread.sleep(25);
		}
		assertTrue(done.getAsBoolean());
	}

	/** The scale by which Glide fitted the loaded image to its view. */
	private static String scaleOf(Drawable drawable) {
		Drawable current = drawable.getCurrent();
		Bitmap bitmap = current instanceof GlideBitmapDrawable
				? ((GlideBitmapDrawable) current).getBitmap() : ((BitmapDrawable) current).getBitmap();
		// (?s) lets .* cross line breaks in the description; if there is no scale= entry,
		// replaceAll returns the whole description and the equality check fails.
		return shadowOf(bitmap).getDescription().replaceAll("(?s).*scale=([0-9.]+) .*", "$1");
	}

	@Test
	public void colorAdapterPaintsEachRowAndSkipsBadColours() {
		ColorAdapter adapter = new ColorAdapter(activity);
		show(adapter);
		// The items arrive after the grid is shown, so the extra idle lets the grid react to the
		// data change.
		adapter.addAll(list("#FF0000", "not a colour", "#00FF00"));
		shadowOf(getMainLooper()).idle();

		assertEquals(0xFFFF0000, ((ColorDrawable) row(0, R.id.iv_color).getBackground()).getColor());
		// The unparsable middle entry must leave its row with no background rather than throw.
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
		// A missing asset must fall back to the default family instead of breaking the row.
		assertEquals("sans-serif", shadowOf(missing.getTypeface()).getFontDescription().getFamilyName());
	}

	@Test
	public void frameAdapterShowsThumbnailsAndRebindsRecycledRows() {
		FrameAdapter adapter = new FrameAdapter(activity, list(
				new FrameModel(R.drawable.frame_placeholder), new FrameModel(android.R.drawable.ic_menu_add)));
		show(adapter);
		assertEquals(R.drawable.frame_placeholder, thumbOf(row(0, R.id.img_frm)));
		assertEquals(android.R.drawable.ic_menu_add, thumbOf(row(1, R.id.img_frm)));

		// Passing row 0's view as convertView for position 1 exercises the reuse path: the old
		// bitmap must end up recycled and the new thumbnail shown.
		View recycled = grid.getChildAt(0);
		Bitmap old = ((BitmapDrawable) ((ImageView) row(0, R.id.img_frm)).getDrawable()).getBitmap();
		ImageView rebound = adapter.getView(1, recycled, grid).findViewById(R.id.img_frm);
		assertTrue(old.isRecycled());
		assertEquals(android.R.drawable.ic_menu_add, thumbOf(rebound));
	}

	@Test
	public void themeAdapterShowsThumbnails() {
		show(new ThemeAdapter(activity, list(
				new FrameModel(R.drawable.frame_placeholder), new FrameModel(android.R.drawable.ic_menu_add))));
		assertEquals(R.drawable.frame_placeholder, thumbOf(row(0, R.id.img_theme)));
		assertEquals(android.R.drawable.ic_menu_add, thumbOf(row(1, R.id.img_theme)));
	}

	private static void assertAddAllReplaces(BaseAdapter adapter, Consumer<ArrayList<String>> addAll) {
		// A second call must replace, not append: after "a","b" then "c", only one item remains,
		// and null clears the list.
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

	@Test
	public void gallaryAdapterLoadsEachSavedImageAndLeavesMissingPathsEmpty() throws Exception {
		// The third path never exists, so its row must stay without a drawable.
		show(new Gallary_Adapter(activity, list(png("small.png", 40), png("large.png", 50), tmp.getRoot() + "/gone.png")));
		ImageView small = row(0, R.id.imgSaved);
		ImageView large = row(1, R.id.imgSaved);
		idleUntil(() -> small.getDrawable() != null && large.getDrawable() != null);

		// 40 × 2.5 and 50 × 2.0 both give 100 pixels, so both images are fitted to the same size.
		assertEquals("2.5", scaleOf(small.getDrawable()));
		assertEquals("2.0", scaleOf(large.getDrawable()));
		assertNull(((ImageView) row(2, R.id.imgSaved)).getDrawable());
	}

	@Test
	public void gallaryAdapterLetsAFinishedActivityBeCollected() throws Exception {
		ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
		// The adapter is dropped at once; the test checks only that constructing it leaves nothing
		// holding the activity strongly.
		new Gallary_Adapter(controller.get(), list("a.png"));
		WeakReference<Activity> finished = new WeakReference<>(controller.get());
		controller.pause().stop().destroy();
		// Clearing the controller leaves the weak reference as the only remaining path to the
		// activity.
		controller = null;
		idleUntil(() -> {
			// A single gc request does not guarantee collection, so each round asks again until
			// the referent clears or the wait runs out.
			System.gc();
			return finished.get() == null;
		});
	}

	@Test
	public void fullScreenAdapterPagesThroughImages() throws Exception {
		ViewPager pager = new ViewPager(activity);
		pager.setAdapter(new FullScreenImage_Adapter(activity, list(png("a.png", 40), png("b.png", 64), tmp.getRoot() + "/gone.png")));
		activity.setContentView(pager);
		shadowOf(getMainLooper()).idle();
		// ViewPager keeps one page on each side of the current one by default, so at page 0 only
		// pages 0 and 1 exist.
		assertEquals(2, pager.getChildCount());
		View first = pager.getChildAt(0);
		ImageView a = first.findViewById(R.id.imgDisplay);
		ImageView b = pager.getChildAt(1).findViewById(R.id.imgDisplay);
		idleUntil(() -> a.getDrawable() != null && b.getDrawable() != null);
		// 40 × 8.0 and 64 × 5.0 both give 320 pixels, the size both pages are fitted to.
		assertEquals("8.0", scaleOf(a.getDrawable()));
		assertEquals("5.0", scaleOf(b.getDrawable()));

		pager.setCurrentItem(1, false);
		shadowOf(getMainLooper()).idle();
		assertEquals(1, pager.getCurrentItem());
		// At page 1 both neighbours are kept, which gives three children.
		assertEquals(3, pager.getChildCount());
		pager.setCurrentItem(2, false);
		shadowOf(getMainLooper()).idle();
		// Moving to page 2 puts page 0 two steps away, so it is removed from the pager and only
		// pages 1 and 2 remain.
		assertNull(first.getParent());
		assertEquals(2, pager.getChildCount());
	}
}
