/*
 * Lists the customer's orders from the server's "orders" path. The adapter wraps mOrderList, and
 * fetchInto clears and refills that list and then notifies the adapter.
 */
package com.pack.markzon;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import com.pack.markzon.adapter.OrderListAdapter;
import com.pack.markzon.appdata.ApplicationData;
import com.pack.markzon.model.OrderModel;

import java.util.ArrayList;

/**
 * The customer's orders; a tap opens the ordered product.
 */
public class MyOrderListActivity extends Activity {

	ArrayList<OrderModel> mOrderList = new ArrayList<OrderModel>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_list);
		OrderListAdapter adapter = new OrderListAdapter(this, mOrderList);
		((ListView) findViewById(R.id.listLV)).setAdapter(adapter);
		// No query parameters are sent, so the server alone decides which orders come back.
		ApplicationData.getInstance().fetchInto(this, mOrderList, OrderModel.class, adapter, "orders");
	}
}
