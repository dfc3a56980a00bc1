/*
 * Shows a seller's deals fetched from the server's "deals" path into mDealsOfferList. The adapter
 * wraps that list, so the rows redraw when fetchInto refills it and notifies the adapter.
 */
package com.pack.markzon;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.pack.markzon.adapter.DealsOfferListAdapter;
import com.pack.markzon.appdata.ApplicationData;
import com.pack.markzon.model.DealsOfferModel;

import java.util.ArrayList;

/**
 * The deals of a seller (SellerID), in a category (CATID) when one is given.
 */
public class DealsOfferActivity extends Activity {

	ArrayList<DealsOfferModel> mDealsOfferList = new ArrayList<DealsOfferModel>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		DealsOfferListAdapter adapter = new DealsOfferListAdapter(this, mDealsOfferList);
		((ListView) findViewById(R.id.listLV)).setAdapter(adapter);
		// fetch reads params as name/value pairs, pairing params[i] with params[i + 1], so names
		// and values must alternate.
		ApplicationData.getInstance().fetchInto(this, mDealsOfferList, DealsOfferModel.class, adapter,
				"deals", "seller_id", getIntent().getStringExtra("SellerID"),
				"category_id", getIntent().getStringExtra("CATID"));
	}
}
