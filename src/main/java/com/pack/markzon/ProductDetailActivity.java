/*
 * Shows the product named by the ProductID extra. It sends two independent requests with the same
 * product_id: "product" fills the name, price and image views, and "similar" fills the list below
 * through its adapter. Neither request waits for the other, so the answers may arrive in either
 * order.
 */
package com.pack.markzon;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.toolbox.NetworkImageView;
import com.pack.markzon.adapter.SimilarProductAdapter;
import com.pack.markzon.appdata.ApplicationData;
import com.pack.markzon.model.SimilarProductModel;
import com.pack.markzon.util.Utils;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One product (ProductID): its name, price and image, and the similar products below.
 */
public class ProductDetailActivity extends Activity {

	ArrayList<SimilarProductModel> mSimilarList = new ArrayList<SimilarProductModel>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_detail);
		String ProductID = getIntent().getStringExtra("ProductID");

		SimilarProductAdapter adapter = new SimilarProductAdapter(this, mSimilarList);
		((ListView) findViewById(R.id.similarLV)).setAdapter(adapter);

		ApplicationData.getInstance().fetch(this, "product", new Response.Listener<JSONArray>() {
			public void onResponse(JSONArray response) {
				// Every returned row writes the same three views, so with several rows the last
				// one wins, and with none the views keep their layout defaults. The image goes
				// through the shared ImageLoader, whose LruCache holds up to 20 bitmaps. The price
				// reads "Rs. " plus LowPrice as sent, for example "Rs. 499", or "Rs. null" when
				// the key is absent.
				for (HashMap<String, String> product : Utils.parseMaps(response)) {
					((TextView) findViewById(R.id.productNameTV)).setText(product.get("productName"));
					((TextView) findViewById(R.id.productPriceTV)).setText("Rs. " + product.get("LowPrice"));
					((NetworkImageView) findViewById(R.id.productIV)).setImageUrl(product.get("productImage"),
							ApplicationData.getInstance().getImageLoader());
				}
			}
		}, "product_id", ProductID);
		ApplicationData.getInstance().fetchInto(this, mSimilarList, SimilarProductModel.class,
				adapter, "similar", "product_id", ProductID);
	}
}
