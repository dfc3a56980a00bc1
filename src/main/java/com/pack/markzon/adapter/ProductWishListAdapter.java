/*
 * Binds each wish-listed product to a grid row. getView inflates layout_product_wishlist once per
 * recycled view, caches its widgets in a viewHolder kept as the view's tag, then fills name, image
 * and prices from the ProductWishListModel at that position, showing or hiding each price by
 * testing for empty, "0" or "0.00". The image, name and price block all open
 * ProductDetailActivity, and the share icon opens a plain-text share chooser. The heart toggles
 * the model's wishList value and reports the change to the hosting WishListActivity, which must be
 * the context passed in.
 */
package com.pack.markzon.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.pack.markzon.ProductDetailActivity;
import com.pack.markzon.ProductListingActivity;
import com.pack.markzon.R;
import com.pack.markzon.WishListActivity;
import com.pack.markzon.appdata.ApplicationData;
import com.pack.markzon.constant.AppConstant;
import com.pack.markzon.model.ProductWishListModel;

import java.util.ArrayList;

public class ProductWishListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Backing list read by position on every bind and every click; the heart click writes into its
	 * items, so a toggled state survives rebinding while this list lives.
	 */
	private final ArrayList<ProductWishListModel> gridValues;
	LayoutInflater inflater = null;
	ImageLoader imageLoader;
	ApplicationData mAppData;
	String latitude, longitude;

	/************* ProductWishListAdapter Constructor *****************/
	public ProductWishListAdapter(Context context,
			ArrayList<ProductWishListModel> gridValues) {

		this.context = context;
		this.gridValues = gridValues;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The application context must be an ApplicationData or this cast throws
		// ClassCastException; its image loader is shared by all rows.
		mAppData = (ApplicationData) context.getApplicationContext();
		imageLoader = mAppData.getImageLoader();

		// This replaces the shared static AppConstant.mPrefData. Missing coordinates are read as "".
		AppConstant.mPrefData = context.getApplicationContext().getSharedPreferences(AppConstant.PREFS_NAME, Context.MODE_PRIVATE);
		// Read once at construction, so coordinates saved later are not seen by this adapter.
		latitude = AppConstant.mPrefData.getString("Latitude","");
		longitude = AppConstant.mPrefData.getString("Longitude","");
	}

	@Override
	public int getCount() {

		return gridValues.size();
	}

	@Override
	public Object getItem(int position) {

		// No item is returned; binding and clicks look products up in gridValues by position
		// instead.
		return null;
	}

	@Override
	public long getItemId(int position) {

		// Every row reports id 0, so rows cannot be told apart by id.
		return 0;
	}

	/** Create a new row view **/
	@SuppressLint("InflateParams")
	public View getView(int position, View convertView, ViewGroup parent) {

		final viewHolder holder;

		// A null convertView means there is no recycled row to reuse; otherwise the holder stored
		// in its tag is reused and only the data binding below runs.
		if (convertView == null) {

			holder = new viewHolder();
			// Inflated with a null parent, so the root's layout params are not resolved against
			// the grid; that is what the InflateParams suppression covers.
			convertView = inflater.inflate(R.layout.layout_product_wishlist,
					null);

			holder.priceInfoLL = (RelativeLayout) convertView.findViewById(R.id.priceInfoLL);
			holder.WishProductIV = (NetworkImageView) convertView.findViewById(R.id.imgProduct);
			holder.ProductNameTV = (TextView) convertView.findViewById(R.id.txtProductName);

			holder.txtOfferPrice = (TextView) convertView.findViewById(R.id.txtOfferPrice);
			holder.txtMRP = (TextView) convertView.findViewById(R.id.txtMRP);
			holder.disPercentageTV = (TextView) convertView.findViewById(R.id.disPercentageTV);

			holder.WishListIV = (ImageView) convertView.findViewById(R.id.wishListIV);
			holder.plusdealIV = (ImageView) convertView.findViewById(R.id.plusdealIV);
			holder.shareIV = (ImageView) convertView.findViewById(R.id.shareIV);
			holder.storeSayPriceIV = (TextView) convertView.findViewById(R.id.storeSayPriceIV);
			convertView.setTag(holder);

		} else {

			holder = (viewHolder) convertView.getTag();

		}

		gridValues.get(position).getProductId().toString();
		String productName = gridValues.get(position).getProductName().toString();
		String Price = gridValues.get(position).getPrice().toString();
		gridValues.get(position).getSplPrice().toString();
		String disPercentage = gridValues.get(position).getDisPercentage().toString();
		gridValues.get(position).getStoreSayPrice().toString();
		gridValues.get(position).getPlusDeals().toString();
		String LowPrice = gridValues.get(position).getLowPrice().toString();
		String ProductImg = gridValues.get(position).getProductImage().toString();

		// Falls back to the application singleton's loader if the constructor's lookup gave null.
		if (imageLoader == null) {
			imageLoader = ApplicationData.getInstance().getImageLoader();
		}

		// Every bind sets the heart and its flag from the product: filled, since items on this list
		// are already wish-listed, unless the product was un-hearted here (wishList "False").
		holder.isWishProduct = !"False".equals(gridValues.get(position).getWishList());
		// For example, wishList null or "True" draws the filled favorite_icon, and only "False"
		// draws the empty product_listing_heart.
		holder.WishListIV.setImageResource(holder.isWishProduct ? R.drawable.favorite_icon : R.drawable.product_listing_heart);

		String SellingPrice = gridValues.get(position).getSelleingPrice().toString(); 
		// Whether the offer price shows depends on the selling price, but its text is LowPrice. An
		// empty or zero selling price hides all three price views, yet the Price and discount
		// checks below run afterwards and can show them again: SellingPrice "0", Price "499" and
		// disPercentage "10" leave "Rs. 499" and " 10% off " visible.
		if (SellingPrice.equals("") || SellingPrice.equals(null) || SellingPrice.equals("0") || SellingPrice.equals("0.00")) {
			holder.txtOfferPrice.setVisibility(View.INVISIBLE);
			holder.txtMRP.setVisibility(View.INVISIBLE);
			holder.disPercentageTV.setVisibility(View.INVISIBLE);
		}else {
			holder.txtOfferPrice.setVisibility(View.VISIBLE);
			holder.txtOfferPrice.setText("Rs. " + LowPrice);
		}

		// MRP is decided on its own, independently of the selling price.
		if(Price.equals("") || Price.equals(null) || Price.equals("0") || Price.equals("0.00")){
			holder.txtMRP.setVisibility(View.INVISIBLE);
		}else {
			holder.txtMRP.setVisibility(View.VISIBLE);
			holder.txtMRP.setText("Rs. " + Price);
		}

		if(disPercentage.equals("") || disPercentage.equals(null) || disPercentage.equals("0") || disPercentage.equals("0.00")){
			holder.disPercentageTV.setVisibility(View.INVISIBLE);
		}else {
			holder.disPercentageTV.setVisibility(View.VISIBLE);
			// The percentage is shown as stored, so "15" becomes " 15% off ".
			holder.disPercentageTV.setText(" " + disPercentage + "% off ");
		}

		holder.WishProductIV.setImageUrl(ProductImg, imageLoader);
		holder.ProductNameTV.setText("" + productName);

		/*------Share Click Property------*/
		holder.shareIV.setId(position);
		// Together with the id set just above, the row position is stored on the view at every
		// bind; the listener reads it back through getId, so a recycled view always acts on the
		// position it was last bound to. Widgets are looked up only at inflation, so replacing
		// their layout ids does not affect that lookup.
		holder.shareIV.setTag(position);
		// Shares a fixed download message built from this app's package name rather than anything
		// about the product; the chooser lets the user pick the receiving app.
		holder.shareIV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				int position = v.getId();

				gridValues.get(position).getProductId();

				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareBody = "Click http://play.google.com/store/apps/details?id="
						+ context.getPackageName() + " to download the Maarkzon from Play Store now !!!";
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Maarkzon");
				sharingIntent.putExtra(Intent.EXTRA_TEXT, "" + shareBody);
				context.startActivity(Intent.createChooser(sharingIntent,
						"Share via"));
			}
		});

		/*------ProductImage Click Property------*/
		holder.WishProductIV.setId(position);
		holder.WishProductIV.setTag(position);
		// The image, price block and name listeners behave the same: each opens
		// ProductDetailActivity with ProductID, ProductName and From as string extras.
		holder.WishProductIV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				int position = v.getId();

				String ProductID = gridValues.get(position).getProductId();
				String Productname = gridValues.get(position).getProductName();

				Intent intentProductDetail = new Intent(context, ProductDetailActivity.class);
				intentProductDetail.putExtra("ProductID", "" + ProductID);
				intentProductDetail.putExtra("ProductName", "" + Productname);
				// The static From value is read when the click happens, not when the row was
				// bound.
				intentProductDetail.putExtra("From", "" + ProductListingActivity.From);
				context.startActivity(intentProductDetail);
			}
		});

		/*------PriceInfo Click Property------*/
		holder.priceInfoLL.setId(position);
		holder.priceInfoLL.setTag(position);
		// Same product detail navigation as the image click.
		holder.priceInfoLL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				int position = v.getId();

				String ProductID = gridValues.get(position).getProductId();
				String Productname = gridValues.get(position).getProductName();

				Intent intentProductDetail = new Intent(context, ProductDetailActivity.class);
				intentProductDetail.putExtra("ProductID", "" + ProductID);
				intentProductDetail.putExtra("ProductName", "" + Productname);
				intentProductDetail.putExtra("From", "" + ProductListingActivity.From);
				context.startActivity(intentProductDetail);
			}
		});

		/*------ProductName Click Property------*/
		holder.ProductNameTV.setId(position);
		holder.ProductNameTV.setTag(position);
		// Same product detail navigation as the image click.
		holder.ProductNameTV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				int position = v.getId();

				String ProductID = gridValues.get(position).getProductId();
				String Productname = gridValues.get(position).getProductName();

				Intent intentProductDetail = new Intent(context, ProductDetailActivity.class);
				intentProductDetail.putExtra("ProductID", "" + ProductID);
				intentProductDetail.putExtra("ProductName", "" + Productname);
				intentProductDetail.putExtra("From", "" + ProductListingActivity.From);
				context.startActivity(intentProductDetail);
			}
		});

		/*** WishList Product Button Click Property*/
		holder.WishListIV.setId(position);
		holder.WishListIV.setTag(position);
		// The toggle flag lives on the holder and is set again on every bind; the product keeps its
		// state in wishList.
		holder.WishListIV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				int position = v.getId();

				String ProductID = gridValues.get(position).getProductId();

				// The captured holder belongs to this row view, so the flag it reads is the one
				// set by the latest bind of that view.
				if (holder.isWishProduct) {
					holder.isWishProduct = false;
					// Writing "False" makes the bind check draw the empty heart after scrolling;
					// the cast to WishListActivity below requires the adapter to have been built
					// with that activity.
					gridValues.get(position).setWishList("False");
					holder.WishListIV.setImageResource(R.drawable.product_listing_heart);

					((WishListActivity) context).addRemoveWishList(ProductID, "remove");

				} else {
					holder.isWishProduct = true;
					// "True" counts as wish-listed at bind time, as does any value other than
					// "False".
					gridValues.get(position).setWishList("True");
					holder.WishListIV.setImageResource(R.drawable.favorite_icon);

					((WishListActivity) context).addRemoveWishList(ProductID, "add");
				}
			}
		});

		return convertView;
	}

	/**
	 * Per-row cache of inflated widgets, stored in the row view's tag; isWishProduct mirrors the
	 * heart state and is reset on every bind.
	 */
	class viewHolder {

		public String DealsTypeVal;
		public TextView ProductNameTV;
		NetworkImageView WishProductIV;
		ImageView WishListIV;
		ImageView plusdealIV;
		ImageView shareIV;
		TextView storeSayPriceIV;
		RelativeLayout priceInfoLL;

		public TextView txtOfferPrice;
		public TextView txtMRP;
		public TextView txtDiscountVals;
		public TextView disPercentageTV;

		Boolean isWishProduct = true;
		Boolean isDealProduct = true;
		Boolean isStoreSayProduct = true;


	}

}
