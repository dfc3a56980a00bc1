/*
 * Checks the Shirts listing, its wish-list heart, the share button and product detail against the
 * server. Listings are reached the way a user reaches them: through a home banner, or by opening
 * ProductListingActivity with a category and a brand. Row views are located by their text or
 * content description with find, and price views by id through text, which reports hidden views as
 * "hidden". The wish-list test switches the shadow network and the login preference to pass each
 * guard in turn, then reads the server directly to confirm the change.
 */
package com.pack.markzon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.pack.markzon.constant.AppConstant;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class ProductsTest extends StubServerTest {

	/** The listing of Shirts, as the home banner opens it. */
	static ProductListingActivity shirts() throws Exception {
		// Banner position 1 opens the Shirts category with CAT_FROM set to BANNER, which the
		// detail screen later receives as From.
		return fromBanner(1, ProductListingActivity.class);
	}

	/**
	 * Returns the resource id that the heart image was created from, which tells which of the two
	 * heart drawables a row shows.
	 */
	static int icon(View row) {
		return shadowOf(((ImageView) find(row, "Wish list")).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void listingShowsPricesByTheRulesAndOpensDetail() throws Exception {
		ProductListingActivity listing = shirts();
		ListView list = (ListView) listing.findViewById(R.id.listLV);
		// Waiting for four rows ensures that all the products are bound before any of them is
		// read.
		View full = row(list, 0, 4);
		assertEquals(4, list.getAdapter().getCount());
		assertEquals("Cotton Shirt", ((TextView) find(full, "Cotton Shirt")).getText().toString());
		assertEquals("Rs. 799", text(full, R.id.txtOfferPrice));
		assertEquals("Rs. 999", text(full, R.id.txtMRP));
		// The first product has both prices, so the discount shows: 999 down to 799 is 200 off,
		// which is 20%.
		assertEquals(" 20% off ", text(full, R.id.disPercentageTV));

		View noSellingPrice = list.getChildAt(1);
		// Without a selling price, only the MRP shows; without an MRP, only the offer price shows.
		// The discount shows only when both prices do.
		assertEquals("hidden", text(noSellingPrice, R.id.txtOfferPrice));
		assertEquals("Rs. 1499", text(noSellingPrice, R.id.txtMRP));
		assertEquals("hidden", text(noSellingPrice, R.id.disPercentageTV));

		View noMrp = list.getChildAt(2);
		assertEquals("Rs. 650", text(noMrp, R.id.txtOfferPrice));
		assertEquals("hidden", text(noMrp, R.id.txtMRP));
		assertEquals("hidden", text(noMrp, R.id.disPercentageTV));

		// The image, the name and the price area each open the same detail screen for the row's
		// product; started consumes each intent, so each pass checks only its own tap.
		View check = row(list, 3, 4);
		for (View tapped : new View[] { find(check, "Product image"), find(check, "Check Shirt"),
				(View) check.findViewById(R.id.txtOfferPrice).getParent() }) {
			tapped.performClick();
			Intent detail = started(listing);
			assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
			assertEquals("P4", detail.getStringExtra("ProductID"));
			assertEquals("Check Shirt", detail.getStringExtra("ProductName"));
			assertEquals("BANNER", detail.getStringExtra("From"));
		}
	}

	@Test
	public void listingOfABrandShowsOnlyItsProducts() throws Exception {
		// Opened directly and without CAT_FROM, BRANDID B1 narrows category C1 to two products.
		Intent intent = new Intent().putExtra("CATID", "C1").putExtra("BRANDID", "B1");
		ListView list = (ListView) open(ProductListingActivity.class, intent).findViewById(R.id.listLV);
		// Only one row is awaited, and then the count is checked to be exactly two.
		row(list, 0, 1);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Denim Shirt", ((TextView) find(list.getChildAt(1), "Shirt")).getText().toString());
	}

	@Test
	public void wishlistHeartNeedsNetworkAndLoginThenChangesTheServer() throws Exception {
		ProductListingActivity listing = shirts();
		ListView list = (ListView) listing.findViewById(R.id.listLV);
		// favorite_icon is the drawable that a row shows once its product is on the wish list, as
		// the taps below confirm.
		assertEquals(R.drawable.favorite_icon, icon(row(list, 0, 4)));
		View linen = row(list, 1, 4);
		assertEquals(R.drawable.product_listing_heart, icon(linen));

		// Without a network the tap only shows an alert; the login guard is reached only once the
		// network is back.
		online(false);
		find(linen, "Wish list").performClick();
		assertEquals("Please Check your Network Connection !!",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

		online(true);
		find(linen, "Wish list").performClick();
		assertEquals("Please Login first to add product in wishlist.",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// Neither of the blocked taps reached the server.
		assertFalse(server("wishlist").contains("P2"));

		// Setting ISLOGGED in the preferences passes the login check without a sign-in screen.
		context.getSharedPreferences(AppConstant.PREFS_NAME, Context.MODE_PRIVATE).edit().putBoolean(AppConstant.ISLOGGED, true).commit();
		find(linen, "Wish list").performClick();
		// The icon flips as soon as the heart is tapped, before the server answers; the toast
		// marks when the request has completed.
		assertEquals(R.drawable.favorite_icon, icon(linen));
		waitFor(() -> "Added to your wishlist.".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(server("wishlist").contains("P2"));

		find(linen, "Wish list").performClick();
		assertEquals(R.drawable.product_listing_heart, icon(linen));
		waitFor(() -> "Removed from your wishlist.".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(server("wishlist").contains("P2"));
	}

	@Test
	public void shareStartsAChooserWithTheStoreLink() throws Exception {
		ProductListingActivity listing = shirts();
		// Share is tried on a listing row and on a wish-list row, and both must wrap an
		// ACTION_SEND that carries the store link in a chooser.
		find(row((ListView) listing.findViewById(R.id.listLV), 0, 1), "Share").performClick();
		WishListActivity wishList = fromHome(R.id.wishListBT, WishListActivity.class);
		find(row((ListView) wishList.findViewById(R.id.listLV), 0, 1), "Share").performClick();

		for (Intent chooser : new Intent[] { started(listing), started(wishList) }) {
			assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
			Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
			assertEquals(Intent.ACTION_SEND, send.getAction());
			assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
					.contains("http://play.google.com/store/apps/details?id=com.pack.markzon"));
		}
	}

	@Test
	public void detailShowsTheProductAndItsSimilarProducts() throws Exception {
		// Banner position 0 opens detail for P1.
		ProductDetailActivity detail = fromBanner(0, ProductDetailActivity.class);
		ListView similar = (ListView) detail.findViewById(R.id.similarLV);
		final TextView name = (TextView) detail.findViewById(R.id.productNameTV);
		// The name is filled by a fetch, so its text is awaited before the three rows of the
		// similar list.
		waitFor(() -> name.length() > 0);
		row(similar, 0, 3);
		assertEquals("Cotton Shirt", name.getText().toString());
		assertEquals("Rs. 799", ((TextView) detail.findViewById(R.id.productPriceTV)).getText().toString());
		assertEquals(3, similar.getAdapter().getCount());
		for (int i = 0; i < 3; i++) {
			// The product shown is left out of its own similar list.
			assertFalse(text(similar.getChildAt(i), R.id.prodNameTV).contains("Cotton Shirt"));
		}
		// Similar rows put a space before the name and the price, and show the price without a
		// currency.
		assertEquals(" Linen Shirt", text(similar.getChildAt(0), R.id.prodNameTV));
		assertEquals(" 1499", text(similar.getChildAt(0), R.id.ProdPriceTV));
	}
}
