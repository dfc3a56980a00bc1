package com.pack.markzon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.pack.markzon.adapter.AddressListAdapter;
import com.pack.markzon.appdata.ApplicationData;
import com.pack.markzon.model.AddressListModel;

import java.util.ArrayList;

/**
 * The customer's saved addresses, with call, edit and delete on each row.
 */
public class MyAddressActivity extends Activity {

	ArrayList<AddressListModel> mAddressList = new ArrayList<AddressListModel>();
	AddressListAdapter mAddressListAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		mAddressListAdapter = new AddressListAdapter(this, mAddressList);
		((ListView) findViewById(R.id.listLV)).setAdapter(mAddressListAdapter);
		loadAddresses();
	}

	/** Shows the server's addresses, after the change that params ask for, if any. */
	void loadAddresses(String... params) {
		ApplicationData.getInstance().fetchInto(this, mAddressList, AddressListModel.class,
				mAddressListAdapter, "addresses", params);
	}

	/** Asks the server to apply action ("remove") to the address; the list shows its answer. */
	public void removeAddress(String addressId, String action) {
		loadAddresses("action", action, "customer_address_id", addressId);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			loadAddresses();
		}
	}
}
