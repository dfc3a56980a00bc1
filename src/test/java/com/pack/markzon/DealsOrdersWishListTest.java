/*
 * Checks three list screens against the server that StubServerTest starts for each test: the deals
 * that the third home banner opens, and the orders and wish list that home buttons open. Each test
 * reads views only after row has waited for the adapter to hold the expected number of rows,
 * because the lists fill from Volley responses. The wish-list test also reads the server directly
 * with server, so a heart tap must change the server's list and not only the screen.
 */
package com.pack.markzon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class DealsOrdersWishListTest extends StubServerTest {

	@Test
	public void dealsOfTheSellerShowWithTheirEndDates() throws Exception {
		// Banner position 2 is the one that HomeTest sees starting DealsOfferActivity with a
		// category and seller id.
		ListView list = (ListView) fromBanner(2, DealsOfferActivity.class).findViewById(R.id.listLV);
		View winter = row(list, 0, 2);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Winter Sale", text(winter, R.id.dealNameTV));
		assertEquals("Shoes at 30% off", text(winter, R.id.dealDescTV));
		assertEquals("31 Dec 2026", text(winter, R.id.dateTV1));
		assertEquals("Weekend Offer", text(list.getChildAt(1), R.id.dealNameTV));
		// The second deal's date view shows the word soon, where the first showed a day, month and
		// year.
		assertEquals("soon", text(list.getChildAt(1), R.id.dateTV1));
	}

	@Test
	public void ordersShowAndOpenTheirProduct() throws Exception {
		MyOrderListActivity orders = fromHome(R.id.myOrdersBT, MyOrderListActivity.class);
		ListView list = (ListView) orders.findViewById(R.id.listLV);
		View first = row(list, 0, 2);
		// The expected strings join a label and its value with no space after the colon, and the
		// delivery date also carries its weekday.
		assertEquals("Order ID :O100", text(first, R.id.OrderDetailTV));
		assertEquals("Cotton Shirt", text(first, R.id.productNameTV));
		assertEquals("Delivered", text(first, R.id.orderStatusTV));
		assertEquals("Order Place :2026-11-02", text(first, R.id.OrderDateTV));
		assertEquals("Delivery Date :Friday, 2026-11-06", text(first, R.id.DeliveryDateTV));

		((View) row(list, 1, 2).findViewById(R.id.OrderDetailTV).getParent().getParent()).performClick();
		Intent detail = started(orders);
		assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("P5", detail.getStringExtra("ProductID"));
		assertEquals("Running Shoe", detail.getStringExtra("ProductName"));
	}

	@Test
	public void wishListHeartRemovesAndAddsBackOnTheServer() throws Exception {
		// Adding P2 on the server before the screen opens gives the list a second row, which the
		// recycled-view steps below need.
		server("wishlist?action=add&product_id=P2");
		WishListActivity wishList = fromHome(R.id.wishListBT, WishListActivity.class);
		ListView list = (ListView) wishList.findViewById(R.id.listLV);
		View cotton = row(list, 0, 2);
		assertEquals("Rs. 799", text(cotton, R.id.txtOfferPrice));

		// Un-hearting P1 completes asynchronously, so the toast is awaited before the server's
		// list is checked for the absence of P1.
		find(cotton, "Wish list").performClick();
		waitFor(() -> "Removed from your wishlist.".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(server("wishlist").contains("\"P1\""));

		// The un-hearted row, recycled for P2, which is still listed, removes P2; back on P1 it adds.
		list.getAdapter().getView(1, cotton, list);
		// This removal shows the same toast text as the previous one, so only the toast count can
		// tell that it finished.
		find(cotton, "Wish list").performClick();
		waitFor(() -> ShadowToast.shownToastCount() == 2);
		// Both products are now off the server's list, so it answers an empty JSON array.
		assertEquals("[]", server("wishlist"));
		// Binding the view back to position 0 gives it P1's state again, so a tap now adds instead
		// of removing.
		list.getAdapter().getView(0, cotton, list);
		find(cotton, "Wish list").performClick();
		waitFor(() -> "Added to your wishlist.".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(server("wishlist").contains("\"P1\""));

		// The product name is also a tap target and opens detail with P1's id.
		find(cotton, "Cotton Shirt").performClick();
		assertEquals("P1", started(wishList).getStringExtra("ProductID"));
	}
}
