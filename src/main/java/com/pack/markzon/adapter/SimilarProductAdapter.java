/*
 * Binds a list of similar products for the product detail screen, with each row showing the name,
 * price and network-loaded image of the SimilarProductModel at its position. Rows are inflated
 * from layout_similar_product only when no recycled view is given, and their widgets are cached in
 * a viewHolder stored in the view's tag, so recycled rows only rebind data.
 */
package com.pack.markzon.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.pack.markzon.ProductDetailActivity;
import com.pack.markzon.R;
import com.pack.markzon.appdata.ApplicationData;
import com.pack.markzon.model.SimilarProductModel;

import java.util.ArrayList;

public class SimilarProductAdapter extends BaseAdapter {

	LayoutInflater  inflater = null;
	ApplicationData mAppData;
	ImageLoader     imageLoader;
	Context context;

	ArrayList<SimilarProductModel> mProductList      = new ArrayList<SimilarProductModel>();
	Integer                        selected_position = -1;

	/**
	 * Only a ProductDetailActivity can build this adapter, and its application context must be an
	 * ApplicationData for the cast below to succeed.
	 */
	public SimilarProductAdapter(ProductDetailActivity context,ArrayList<SimilarProductModel> mProductList){
		this.context    = context;
		this.mProductList = mProductList;
		inflater        = LayoutInflater.from(context);
		mAppData        = (ApplicationData) this.context.getApplicationContext();
		imageLoader     = mAppData.getImageLoader();
	}

	@Override
	public int getCount() {
		return mProductList.size();
	}

	@Override
	public Object getItem(int position) {
		// Item and id are both the position itself; row 3 gives item 3 and id 3.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final viewHolder holder;

		if (convertView == null) {

			holder                = new viewHolder();
			convertView           = inflater.inflate(R.layout.layout_similar_product,  null);
			holder.nameTV         = (TextView) convertView.findViewById(R.id.prodNameTV);
			holder.productLL      = (LinearLayout) convertView.findViewById(R.id.similarProductLL);
			holder.productIV      = (NetworkImageView) convertView.findViewById(R.id.prodIMG);
			holder.priceTV        = (TextView) convertView.findViewById(R.id.ProdPriceTV);
			convertView.setTag(holder);

		} else {

			holder = (viewHolder) convertView.getTag();
		}

		/** Loader initializing here **/
		if (imageLoader == null) {
			// Uses the application singleton's loader if the constructor's lookup gave null.
			imageLoader = ApplicationData.getInstance().getImageLoader();
		}

		/** Name and price from the product model **/
		holder.nameTV.setText(" " + mProductList.get(position).getProdName());
		// The leading space is kept in the text, so a price of "250" shows as " 250", and string
		// concatenation shows a null value as "null".
		holder.priceTV.setText(" " + mProductList.get(position).getProdPrice());

		/** Load product image into the network image view **/
		holder.productIV.setImageUrl(mProductList.get(position).getProdImage(), imageLoader);

		return convertView;
	}

	class viewHolder{

		TextView           nameTV;
		LinearLayout       productLL;
		NetworkImageView   productIV;
		TextView           priceTV;
	}
}
