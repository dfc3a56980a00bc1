/*
 * Checks the home screen's banner pager against the server. Four banners load, and each tap starts
 * the screen its banner names, with the extras that screen reads. A second test stops the server
 * to see the toast shown when a fetch fails.
 */
package com.pack.markzon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends StubServerTest {

	@Test
	public void bannersLoadAndEachRedirectOpensItsScreen() throws Exception {
		HomeActivity home = open(HomeActivity.class, new Intent());
		ViewPager pager = banners(home);
		assertEquals(4, pager.getAdapter().getCount());

		page(pager, 0).performClick();
		Intent detail = started(home);
		assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("P1", detail.getStringExtra("ProductID"));
		assertEquals("CAT", detail.getStringExtra("From"));

		page(pager, 1).performClick();
		Intent listing = started(home);
		assertEquals(ProductListingActivity.class.getName(), listing.getComponent().getClassName());
		assertEquals("C1", listing.getStringExtra("CATID"));
		assertEquals("Shirts", listing.getStringExtra("CATNAME"));
		assertEquals("BANNER", listing.getStringExtra("CAT_FROM"));
		// A banner with no brand still passes BRANDID, as an empty string.
		assertEquals("", listing.getStringExtra("BRANDID"));

		page(pager, 2).performClick();
		Intent deals = started(home);
		assertEquals(DealsOfferActivity.class.getName(), deals.getComponent().getClassName());
		assertEquals("C2", deals.getStringExtra("CATID"));
		assertEquals("S1", deals.getStringExtra("SellerID"));

		page(pager, 3).performClick();
		// The fourth banner starts nothing, so started returns null.
		assertNull(started(home));
	}

	@Test
	public void anUnreachableServerIsToldWithAToast() throws Exception {
		// Ending the server process before the home screen fetches makes the request fail, and the
		// error listener shows its toast.
		stopStub();
		open(HomeActivity.class, new Intent());
		waitFor(() -> "Could not reach the store server.".equals(ShadowToast.getTextOfLatestToast()));
	}
}
