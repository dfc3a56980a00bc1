package com.pack.markzon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.pack.markzon.adapter.ProductListingAdapter;
import com.pack.markzon.appdata.ApplicationData;
import com.pack.markzon.model.ProductListingModel;

import java.util.ArrayList;

/**
 * The products of a category (CATID), of one brand when BRANDID names one, narrowed by the
 * filter's chosen values once it is applied.
 */
public class ProductListingActivity extends Activity {

	/** Where the listing was opened from (CAT_FROM); product detail receives it. */
	public static String From;

	String CatID, BrandID;
	ArrayList<ProductListingModel> mProductList = new ArrayList<ProductListingModel>();
	ProductListingAdapter mProductListingAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_product_listing);
		CatID = getIntent().getStringExtra("CATID");
		BrandID = getIntent().getStringExtra("BRANDID");
		From = getIntent().getStringExtra("CAT_FROM");
		setTitle(getIntent().getStringExtra("CATNAME"));

		mProductListingAdapter = new ProductListingAdapter(this, mProductList);
		((ListView) findViewById(R.id.listLV)).setAdapter(mProductListingAdapter);
		findViewById(R.id.filterBT).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Intent filter = new Intent(ProductListingActivity.this, ProductFilterActivity.class);
				filter.putExtra("CATID", CatID);
				startActivityForResult(filter, 1);
			}
		});
		loadProducts("");
	}

	/** Loads the products; with filterIds (comma separated) only those carrying one of them. */
	void loadProducts(String filterIds) {
		ApplicationData.getInstance().fetchInto(this, mProductList, ProductListingModel.class,
				mProductListingAdapter, "products", "category_id", CatID, "brand_id", BrandID,
				"filters", filterIds);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			loadProducts(TextUtils.join(",", ProductFilterActivity.mGroupList));
		}
	}

	/** Sends action ("add" or "remove") for the product to the server's wishlist. */
	public void addRemoveWishList(String productId, String action) {
		WishListActivity.changeWishList(this, productId, action);
	}
}
