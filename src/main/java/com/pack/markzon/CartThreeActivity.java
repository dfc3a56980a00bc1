/*
 * Lists the customer's saved addresses from the server's "addresses" path so one can be chosen for
 * delivery. The choice is kept in static fields that outlive any one instance of this screen. The
 * adapter wraps mAddressList itself, so fetchInto clearing, refilling and notifying that list is
 * what redraws the rows.
 */
package com.pack.markzon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.pack.markzon.adapter.CartAddressListAdapter;
import com.pack.markzon.appdata.ApplicationData;
import com.pack.markzon.model.CartAddressListModel;

import java.util.ArrayList;

/**
 * The cart's delivery address step: the saved addresses, one of which is checked.
 */
public class CartThreeActivity extends Activity {

	/** The checked row, or -1 when none is. */
	public static int AddressPOS = -1;
	/** customer_address_id of the address last checked. */
	public static String AddressID;

	ArrayList<CartAddressListModel> mAddressList = new ArrayList<CartAddressListModel>();
	CartAddressListAdapter mCartAddressListAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		// Statics survive between visits, so the checked row is reset here to start with none
		// checked; AddressID is not reset and keeps the last id.
		AddressPOS = -1;
		mCartAddressListAdapter = new CartAddressListAdapter(this, mAddressList);
		((ListView) findViewById(R.id.listLV)).setAdapter(mCartAddressListAdapter);
		loadAddresses();
	}

	void loadAddresses() {
		ApplicationData.getInstance().fetchInto(this, mAddressList, CartAddressListModel.class,
				mCartAddressListAdapter, "addresses");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Any RESULT_OK reloads, whatever the requestCode, so an address saved from a started
			// form shows up in the list.
			loadAddresses();
		}
	}
}
