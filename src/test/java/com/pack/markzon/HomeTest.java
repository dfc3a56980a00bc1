package com.pack.markzon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;

import org.junit.Test;

public class HomeTest extends StubServerTest {

	@Test
	public void bannersLoadAndEachRedirectOpensItsScreen() throws Exception {
		HomeActivity home = open(HomeActivity.class, new Intent());
		final ViewPager pager = (ViewPager) home.findViewById(R.id.bannerPager);
		waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
		assertEquals(4, pager.getAdapter().getCount());

		Intent detail = tapBanner(home, pager, 0);
		assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("P1", detail.getStringExtra("ProductID"));
		assertEquals("CAT", detail.getStringExtra("From"));

		Intent listing = tapBanner(home, pager, 1);
		assertEquals(ProductListingActivity.class.getName(), listing.getComponent().getClassName());
		assertEquals("C1", listing.getStringExtra("CATID"));
		assertEquals("Shirts", listing.getStringExtra("CATNAME"));
		assertEquals("BANNER", listing.getStringExtra("CAT_FROM"));
		assertEquals("", listing.getStringExtra("BRANDID"));

		Intent deals = tapBanner(home, pager, 2);
		assertEquals(DealsOfferActivity.class.getName(), deals.getComponent().getClassName());
		assertEquals("C2", deals.getStringExtra("CATID"));
		assertEquals("S1", deals.getStringExtra("SellerID"));

		assertNull(tapBanner(home, pager, 3));
	}

	Intent tapBanner(HomeActivity home, ViewPager pager, int position) throws Exception {
		pager.setCurrentItem(position, false);
		waitFor(() -> true);
		for (int i = 0; i < pager.getChildCount(); i++) {
			android.view.View page = pager.getChildAt(i);
			if (page.getLeft() - pager.getScrollX() == 0) {
				page.performClick();
			}
		}
		return shadowOf(home).getNextStartedActivity();
	}
}
