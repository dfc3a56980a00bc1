/*
 * Lists the customer's wishlist from the server's "wishlist" path and holds changeWishList, which
 * ProductListingActivity also calls. The same path serves both uses. A request with no parameters
 * reads the list. A request with action and product_id changes it and answers with the resulting
 * rows, which changeWishList scans to pick its toast.
 */
package com.pack.markzon;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;

import com.android.volley.Response;
import com.pack.markzon.adapter.ProductWishListAdapter;
import com.pack.markzon.appdata.ApplicationData;
import com.pack.markzon.model.ProductWishListModel;
import com.pack.markzon.util.Utils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The products in the customer's wishlist.
 */
public class WishListActivity extends Activity {

	ArrayList<ProductWishListModel> mWishList = new ArrayList<ProductWishListModel>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		ProductWishListAdapter adapter = new ProductWishListAdapter(this, mWishList);
		((ListView) findViewById(R.id.listLV)).setAdapter(adapter);
		ApplicationData.getInstance().fetchInto(this, mWishList, ProductWishListModel.class,
				adapter, "wishlist");
	}

	/** Sends action ("add" or "remove") for the product to the server's wishlist. */
	public void addRemoveWishList(String productId, String action) {
		// Goes through the shared static method; mWishList is not touched, so the rows shown stay
		// as they were until the screen reloads.
		changeWishList(this, productId, action);
	}

	/** Changes the server's wishlist and tells whether the product is in it now. */
	static void changeWishList(final Context context, final String productId, String action) {
		// context and productId are final so the response listener can use them after this method
		// returns.
		ApplicationData.getInstance().fetch(context, "wishlist", new Response.Listener<JSONArray>() {
			public void onResponse(JSONArray response) {
				boolean listed = false;
				for (HashMap<String, String> product : Utils.parseMaps(response)) {
					// A product counts as listed when any row's productId equals it; a row without
					// that key gives null, and equals(null) is false.
					listed |= productId.equals(product.get("productId"));
				}
				// The message follows the server's answer rather than the action sent, so it
				// reports the list's state after the change.
				Utils.showToastMsg(context, listed ? "Added to your wishlist." : "Removed from your wishlist.");
			}
		}, "action", action, "product_id", productId);
	}
}
