/*
 * Start screen that wires four buttons to the address, delivery-address, order and wishlist
 * screens. It also fills a banner pager once the server's "banners" path answers. The pager has no
 * adapter until that answer arrives; if the request fails, fetch shows a toast and the pager stays
 * empty.
 */
package com.pack.markzon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.android.volley.Response;
import com.pack.markzon.adapter.CustomPagerAdapter;
import com.pack.markzon.appdata.ApplicationData;
import com.pack.markzon.util.Utils;

import org.json.JSONArray;

/**
 * The start screen: the banners from the server in a pager, and the ways to the customer's
 * screens.
 */
public class HomeActivity extends Activity {

	ViewPager bannerPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		bannerPager = (ViewPager) findViewById(R.id.bannerPager);

		opens(R.id.myAddressBT, MyAddressActivity.class);
		opens(R.id.deliveryAddressBT, CartThreeActivity.class);
		opens(R.id.myOrdersBT, MyOrderListActivity.class);
		opens(R.id.wishListBT, WishListActivity.class);

		ApplicationData.getInstance().fetch(this, "banners", new Response.Listener<JSONArray>() {
			public void onResponse(JSONArray response) {
				// Each banner row becomes a map of its keys to text values, as built by parseMaps.
				bannerPager.setAdapter(new CustomPagerAdapter(HomeActivity.this, Utils.parseMaps(response)));
			}
		});
	}

	/**
	 * screen is final so the anonymous click listener can capture it; each click starts a new
	 * instance of that activity.
	 */
	private void opens(int buttonId, final Class<? extends Activity> screen) {
		findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				startActivity(new Intent(HomeActivity.this, screen));
			}
		});
	}
}
