package ru.galvelor.ekjp.view.activities;

import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

import ru.galvelor.ekjp.R;
import ru.galvelor.ekjp.model.data.Image;
import ru.galvelor.ekjp.view.activities.base.BaseActivity;
import ru.galvelor.ekjp.view.fragments.ImageFullPreviewFragment;

/**
 * Full-screen pager over images given as paths/URLs (BUNDLE_IMAGES_PATH) or as server images
 * (BUNDLE_IMAGES_OBJECT), one zoomable page each. The page resolves a file name to the image
 * server through ImageServer.
 */
public class ImagePreviewActivity extends BaseActivity {

	public static final String BUNDLE_IMAGES_PATH = "BUNDLE_IMAGES_PATH";
	public static final String BUNDLE_IMAGES_OBJECT = "BUNDLE_IMAGES_OBJECT";

	private final ArrayList<String> imagePaths = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_building_image_preview);

		ArrayList<String> paths = getIntent().getStringArrayListExtra(BUNDLE_IMAGES_PATH);
		if (paths != null) imagePaths.addAll(paths);
		ArrayList<Image> images = getIntent().getParcelableArrayListExtra(BUNDLE_IMAGES_OBJECT);
		if (images != null) {
			for (Image image : images) imagePaths.add(image.getName());
		}

		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setTitle("");
		setupToolbar(toolbar);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

		ViewPager viewPager = findViewById(R.id.viewPager);
		viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@NonNull
			@Override
			public Fragment getItem(int position) {
				return ImageFullPreviewFragment.newInstance(imagePaths.get(position));
			}

			@Override
			public int getCount() {
				return imagePaths.size();
			}
		});

		TextView imagePositionIndicator = findViewById(R.id.imagePositionIndicator);
		ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				imagePositionIndicator.setText(getString(R.string.building_gallery_image_counter, String.valueOf(position + 1), String.valueOf(imagePaths.size())));
			}
		};
		viewPager.addOnPageChangeListener(pageChangeListener);
		((CirclePageIndicator) findViewById(R.id.imagesIndicator)).setViewPager(viewPager);
		if (!imagePaths.isEmpty()) pageChangeListener.onPageSelected(0);
	}
}
