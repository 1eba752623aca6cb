/*
 * Under Robolectric, inflates the splash layout and looks up strings and raw resources through the
 * hand-kept R ids, so an id that no longer matches a packaged resource fails here.
 */
package com.app.lszb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.ralrinor.asbz.uc.R;

/** The first commit's hand-kept R classes must point at the resources the build packages. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

	@Test
	public void handKeptIdsPointAtTheirResources() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		View splash = LayoutInflater.from(app).inflate(R.layout.splash, null);
		// findViewById returns null when the id is not in the inflated layout.
		assertNotNull((TextView) splash.findViewById(R.id.splash_text));
		assertEquals("确定", app.getString(R.string.asbz_confirm));
		assertEquals("取消", app.getString(R.string.asbz_cancel));
		// Comparing entry names checks that each id maps to the resource of that name, not merely
		// to some raw file.
		assertEquals("click", app.getResources().getResourceEntryName(com.util.media.R.raw.click));
		assertEquals("win", app.getResources().getResourceEntryName(com.util.media.R.raw.win));
		assertNotNull(app.getResources().openRawResource(com.util.media.R.raw.login));
	}
}
