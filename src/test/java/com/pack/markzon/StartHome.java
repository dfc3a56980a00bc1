package com.pack.markzon;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.android.volley.toolbox.NetworkImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start (README): the launcher in Robolectric, the app's host here, against the shop server
 * stand-in at the app's own address (R.string.server_url). It prints what the home screen shows.
 * Its name keeps it out of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class StartHome {

	@Test
	public void showHome() throws Exception {
		StubServerTest.awaitServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
		HomeActivity home = StubServerTest.open(HomeActivity.class, new Intent());
		ViewPager pager = StubServerTest.banners(home);

		System.out.println("Home screen of " + home.getString(R.string.app_name) + ":");
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			View page = StubServerTest.page(pager, i);
			System.out.println("  banner " + ((NetworkImageView) page.findViewById(R.id.imageView)).getImageURL());
			page.performClick();
			Intent tap = StubServerTest.started(home);
			System.out.println("    a tap opens "
					+ (tap == null ? "nothing" : tap.getComponent().getShortClassName() + " " + tap.getExtras()));
		}
		LinearLayout screen = (LinearLayout) pager.getParent();
		for (int i = 1; i < screen.getChildCount(); i++) {
			System.out.println("  button: " + ((Button) screen.getChildAt(i)).getText());
		}
	}
}
