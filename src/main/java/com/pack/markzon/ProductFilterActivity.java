package com.pack.markzon;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.Response;
import com.pack.markzon.adapter.FilterProductKeyAdapter;
import com.pack.markzon.adapter.FilterProductValAdapter;
import com.pack.markzon.appdata.ApplicationData;
import com.pack.markzon.util.Utils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The filter of a category's listing: its keys on the left, the values of the chosen key on the
 * right. The chosen value ids are kept in mGroupList; Apply returns RESULT_OK to the listing.
 */
public class ProductFilterActivity extends Activity {

	/** The values of the key shown, as the value adapter reads them (ID, NAME, P_ID, CHECK). */
	public static ArrayList<HashMap<String, String>> mFilterList = new ArrayList<HashMap<String, String>>();
	/** Every value of the category, as the server sends them. */
	public static ArrayList<HashMap<String, String>> mFilterValuesList = new ArrayList<HashMap<String, String>>();
	public static boolean[] mValueSelection = new boolean[0];
	public static FilterProductValAdapter mFilterProductValAdapter;
	public static ListView FilterValuesLV;
	/** The LABEL_IDs of the chosen values. */
	public static ArrayList<String> mGroupList = new ArrayList<String>();

	ArrayList<HashMap<String, String>> mFilterKeyList = new ArrayList<HashMap<String, String>>();
	FilterProductKeyAdapter mFilterProductKeyAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_filter);
		FilterValuesLV = (ListView) findViewById(R.id.FilterValuesLV);
		mGroupList.clear();

		mFilterProductKeyAdapter = new FilterProductKeyAdapter(this, mFilterKeyList);
		ListView keyLV = (ListView) findViewById(R.id.filterKeyLV);
		keyLV.setAdapter(mFilterProductKeyAdapter);
		keyLV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				showKey(position);
			}
		});
		findViewById(R.id.applyBT).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setResult(RESULT_OK);
				finish();
			}
		});

		final String CatID = getIntent().getStringExtra("CATID");
		ApplicationData.getInstance().fetch(this, "filter_values", new Response.Listener<JSONArray>() {
			public void onResponse(JSONArray values) {
				mFilterValuesList.clear();
				mFilterValuesList.addAll(Utils.parseMaps(values));
				ApplicationData.getInstance().fetch(ProductFilterActivity.this, "filter_keys",
						new Response.Listener<JSONArray>() {
							public void onResponse(JSONArray keys) {
								mFilterKeyList.addAll(Utils.parseMaps(keys));
								if (!mFilterKeyList.isEmpty()) {
									showKey(0);
								}
							}
						}, "category_id", CatID);
			}
		}, "category_id", CatID);
	}

	/** Highlights the key at position and lists its values. */
	void showKey(int position) {
		mFilterProductKeyAdapter.setPositionSelected(position);
		mFilterProductKeyAdapter.SetValAdapter(mFilterKeyList.get(position).get("attribute_ID"));
	}
}
