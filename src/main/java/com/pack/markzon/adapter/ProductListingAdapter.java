/*
 * Binds a list of product records into rows showing an image, name, prices, discount, a wishlist
 * heart and a share icon. getView reuses each inflated row through a holder kept in its tag, fills
 * it from the record at that position, and writes the position into the id of each clickable child
 * so the click handlers can find the record again. Image, name and price-area clicks open the
 * product detail screen. The heart checks network and login, flips local state and asks the
 * hosting ProductListingActivity to add or remove the product. Share sends a store link through a
 * chooser.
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
import com.pack.markzon.appdata.ApplicationData;
import com.pack.markzon.constant.AppConstant;
import com.pack.markzon.model.ProductListingModel;
import com.pack.markzon.util.CheckNetwork;
import com.pack.markzon.util.CustomDialogAlert;

import java.util.ArrayList;

/**
 * Adapter for showing Product Listing
 */
public class ProductListingAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Held by reference, so wishlist clicks that call setWishList on its records change what later
	 * binds of the same position show.
	 */
	private final ArrayList<ProductListingModel> gridValues;
	LayoutInflater inflater = null;
	ApplicationData mAppData;
	ImageLoader imageLoader;
	String latitude;
	String longitude;

	/**
	 * Caches one row's child views so lookups run once per inflated row; isWishProduct mirrors the
	 * heart for whichever record the row is currently bound to.
	 */
	class viewHolder {
		RelativeLayout priceInfoLL;
		NetworkImageView WishProductIV;
		public TextView ProductNameTV;

		public String DealsTypeVal;

		public TextView txtMRP;
		public TextView txtOfferPrice;
		public TextView disPercentageTV;
		TextView storeSayPriceIV;
		Boolean isWishProduct = true;
		Boolean isDealProduct = true;

		ImageView plusDealIV;
		ImageView ShareProductIV;
		ImageView WishListIV;

	}

	/**
	 * The application context must be ApplicationData or the cast throws; the static
	 * AppConstant.mPrefData is replaced here with the private preferences file, and both
	 * coordinates default to empty strings.
	 */
	public ProductListingAdapter(Context context,
			ArrayList<ProductListingModel> gridValues) {
		this.context = context;
		this.gridValues = gridValues;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mAppData = (ApplicationData) context.getApplicationContext();
		imageLoader = mAppData.getImageLoader();

		AppConstant.mPrefData = context.getApplicationContext()
				.getSharedPreferences(AppConstant.PREFS_NAME, Context.MODE_PRIVATE);

		latitude = AppConstant.mPrefData.getString("Latitude", "");
		longitude = AppConstant.mPrefData.getString("Longitude", "");

	}

	@Override
	public int getCount() {
		// Positions 0 to size minus one index gridValues directly, which the click handlers rely
		// on when they turn a view id back into a record.
		return gridValues.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	private int lastPosition = -1;

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		final viewHolder wishHolder;

		// A null convertView means a fresh row: inflate it, look up the children and park the
		// holder in the tag; recycled rows skip straight to rebinding.
		if (convertView == null) {
			wishHolder = new viewHolder();

			convertView = inflater.inflate(R.layout.layout_product_listing,
					null);
			wishHolder.priceInfoLL = (RelativeLayout) convertView
					.findViewById(R.id.priceInfoLL);
			wishHolder.WishProductIV = (NetworkImageView) convertView
					.findViewById(R.id.imgProduct);
			wishHolder.ProductNameTV = (TextView) convertView
					.findViewById(R.id.txtProductName);
			wishHolder.ShareProductIV = (ImageView) convertView
					.findViewById(R.id.ShareProductIV);
			wishHolder.WishListIV = (ImageView) convertView
					.findViewById(R.id.wishListIV);

			wishHolder.txtMRP = (TextView) convertView.findViewById(R.id.txtMRP);
			wishHolder.txtOfferPrice = (TextView) convertView.findViewById(R.id.txtOfferPrice);
			wishHolder.disPercentageTV = (TextView) convertView.findViewById(R.id.disPercentageTV);

			wishHolder.plusDealIV = (ImageView) convertView
					.findViewById(R.id.plusDealIV);
			wishHolder.storeSayPriceIV = (TextView) convertView
					.findViewById(R.id.storeSayPriceIV);

			convertView.setTag(wishHolder);

		} else {
			wishHolder = (viewHolder) convertView.getTag();
		}

		gridValues.get(position).getProductId()
				.toString();
		final String Productname = gridValues.get(position).getProductName()
				.toString();
		gridValues.get(position).getProdDesc().toString();

		// Each getter result is dereferenced with toString, so a record with any of these fields
		// null throws a NullPointerException while binding.
		String Price = gridValues.get(position).getPrice().toString();
		String SellingPrice = gridValues.get(position).getSelleingPrice().toString();
		gridValues.get(position).getSplPrice().toString();
		String DisPercentage = gridValues.get(position).getDisPercentage()
				.toString();

		gridValues.get(position).getStoreSayPrice()
				.toString();

		gridValues.get(position).getPlusDeals().toString();
		String LowPrice = gridValues.get(position).getLowPrice().toString();

		String ProductImage = gridValues.get(position).getProductImage()
				.toString();

		String pro_wish = gridValues.get(position).getWishList().toString();

		gridValues.get(position).getRating_avg().toString();
		gridValues.get(position).getRating_count()
				.toString();
		gridValues.get(position).getShowPrice().toString();

		// Falls back to the application singleton when the constructor got no loader.
		if (imageLoader == null)
			imageLoader = ApplicationData.getInstance().getImageLoader();

		// The match is exact and case sensitive; a flag other than "True" or "False" leaves the
		// recycled row's previous flag and icon untouched.
		if (pro_wish.equals("True")) {
			wishHolder.isWishProduct = true;
			wishHolder.WishListIV
					.setImageResource(R.drawable.favorite_icon);

		} else if (pro_wish.equals("False")) {
			wishHolder.isWishProduct = false;
			wishHolder.WishListIV
					.setImageResource(R.drawable.product_listing_heart);

		}

		wishHolder.ProductNameTV.setText(""+Productname);


		// A blank, "0" or "0.00" selling price hides the offer, MRP and discount, but the two
		// blocks below then decide MRP and discount again on their own values: SellingPrice "0"
		// with Price "499" still shows "Rs. 499". A "0.0" value is not matched. When shown, the
		// offer text uses LowPrice, not SellingPrice.
		if(SellingPrice.equals("") || SellingPrice.equals(null) || SellingPrice.equals("0") || SellingPrice.equals("0.00"))
		{
			wishHolder.txtOfferPrice.setVisibility(View.INVISIBLE);
			wishHolder.txtMRP.setVisibility(View.INVISIBLE);
			wishHolder.disPercentageTV.setVisibility(View.INVISIBLE);
		}else
		{
			wishHolder.txtOfferPrice.setVisibility(View.VISIBLE);
			wishHolder.txtOfferPrice.setText("Rs. "+LowPrice );
		}

		// Visibility is set on both branches because a recycled row may carry the previous
		// record's state.
		if(Price.equals("") || Price.equals(null) || Price.equals("0") || Price.equals("0.00"))
		{
			wishHolder.txtMRP.setVisibility(View.INVISIBLE);
		}else
		{
			wishHolder.txtMRP.setVisibility(View.VISIBLE);
			wishHolder.txtMRP.setText("Rs. "+Price );

		}


		// A value of "15" is shown as " 15% off ".
		if(DisPercentage.equals("") || DisPercentage.equals(null) || DisPercentage.equals("0") ||DisPercentage.equals("0.00"))
		{
			wishHolder.disPercentageTV.setVisibility(View.INVISIBLE);

		}else
		{
			wishHolder.disPercentageTV.setVisibility(View.VISIBLE);
			wishHolder.disPercentageTV.setText(" "+DisPercentage+"% off ");
		}




		// Binding a new URL onto a recycled view replaces whatever image the previous position
		// requested.
		wishHolder.WishProductIV.setImageUrl(ProductImage, imageLoader);

		// view ids carry the row position for the click handlers
		wishHolder.WishProductIV.setId(position);
		// After setId(position) a lookup by the layout id no longer finds this view in the row, so
		// the holder fields are the only way back to it.
		wishHolder.WishProductIV.setTag(position);
		wishHolder.WishProductIV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The id is rewritten on every bind, so a recycled view opens the product it
				// currently displays; null strings reach the extras as "null" through the ""
				// concatenation.
				int id = v.getId();

				String ProductID = gridValues.get(id).getProductId();
				String Productname = gridValues.get(id).getProductName();

				Intent intentProductDetail = new Intent(context,
						ProductDetailActivity.class);
				intentProductDetail.putExtra("ProductID", "" + ProductID);
				intentProductDetail.putExtra("ProductName", "" + Productname);
				// From is read from the activity's static field at click time, not when the row
				// was bound.
				intentProductDetail.putExtra("From", ""
						+ ProductListingActivity.From);
				context.startActivity(intentProductDetail);

			}
		});

		// The price area opens the same detail screen as the image, keyed the same way by
		// position.
		wishHolder.priceInfoLL.setId(position);
		wishHolder.priceInfoLL.setTag(position);
		wishHolder.priceInfoLL.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int id = v.getId();

				String ProductID = gridValues.get(id).getProductId();
				String Productname = gridValues.get(id).getProductName();

				Intent intentProductDetail = new Intent(context,
						ProductDetailActivity.class);
				intentProductDetail.putExtra("ProductID", "" + ProductID);
				intentProductDetail.putExtra("ProductName", "" + Productname);
				intentProductDetail.putExtra("From", ""
						+ ProductListingActivity.From);
				context.startActivity(intentProductDetail);

			}
		});

		// Name clicks behave like image and price-area clicks.
		wishHolder.ProductNameTV.setId(position);
		wishHolder.ProductNameTV.setTag(position);
		wishHolder.ProductNameTV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int id = v.getId();

				String ProductID = gridValues.get(id).getProductId();
				String Productname = gridValues.get(id).getProductName();

				Intent intentProductDetail = new Intent(context,
						ProductDetailActivity.class);
				intentProductDetail.putExtra("ProductID", "" + ProductID);
				intentProductDetail.putExtra("ProductName", "" + Productname);
				intentProductDetail.putExtra("From", ""
						+ ProductListingActivity.From);
				context.startActivity(intentProductDetail);

			}
		});

		// The handler reads the holder captured for this row, so it sees isWishProduct as last set
		// by a bind or a click on this same view.
		wishHolder.WishListIV.setId(position);
		wishHolder.WishListIV.setTag(position);
		wishHolder.WishListIV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int id = v.getId();

				String ProductID = gridValues.get(id).getProductId();

				// The flag, the icon and the product's wishList flip only when the request is
				// sent, after the network and login checks. A true flag means the product is in
				// the wishlist, so the click asks for "remove".
				if (wishHolder.isWishProduct == true) {
					// Offline, only an alert is shown and nothing is flipped.
					if (!CheckNetwork.isConnectingToInternet(context)) {

						CustomDialogAlert.showNetworkAlertDialog(context,
								"Please Check your Network Connection !!");

					} else {

						// Preferences are read again at click time so a login made after the list
						// was built is honoured; a missing login key counts as logged out.
						AppConstant.mPrefData = context
								.getApplicationContext().getSharedPreferences(
										AppConstant.PREFS_NAME, Context.MODE_PRIVATE);
						final boolean isLoggedIn = AppConstant.mPrefData
								.getBoolean(AppConstant.ISLOGGED, false);

						if (!isLoggedIn) {

							CustomDialogAlert.showLoginAlert(context,
									"Please Login first to add product in wishlist.");

						} else {
							// The context is cast to ProductListingActivity for the request, so a
							// heart click from any other host throws ClassCastException.
							wishHolder.isWishProduct = false;
							gridValues.get(id).setWishList("False");

							wishHolder.WishListIV
									.setImageResource(R.drawable.product_listing_heart);

							((ProductListingActivity) context)
									.addRemoveWishList(ProductID, "remove");

						}

					}

				} else if (wishHolder.isWishProduct == false) {
					// Mirror of the branch above: the same network and login checks, then flag,
					// record and icon switch to the wishlisted state before "add" is requested.
					if (!CheckNetwork.isConnectingToInternet(context)) {

						CustomDialogAlert.showNetworkAlertDialog(context,
								"Please Check your Network Connection !!");

					} else {

						AppConstant.mPrefData = context
								.getApplicationContext().getSharedPreferences(
										AppConstant.PREFS_NAME, Context.MODE_PRIVATE);
						final boolean isLoggedIn = AppConstant.mPrefData
								.getBoolean(AppConstant.ISLOGGED, false);

						if (!isLoggedIn) {

							CustomDialogAlert.showLoginAlert(context,
									"Please Login first to add product in wishlist.");

						} else {
							// The record is updated too, so scrolling away and back rebinds the
							// row as wishlisted.
							wishHolder.isWishProduct = true;
							gridValues.get(id).setWishList("True");

							wishHolder.WishListIV
									.setImageResource(R.drawable.favorite_icon);

							((ProductListingActivity) context)
									.addRemoveWishList(ProductID, "add");

						}

					}

				}
			}
		});

		wishHolder.ShareProductIV.setId(position);
		wishHolder.ShareProductIV.setTag(position);
		wishHolder.ShareProductIV.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Builds a plain-text message from the app's package name and opens it through a
				// chooser, independent of which product the row shows.
				Intent sharingIntent = new Intent(
						android.content.Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				String shareText = "Click http://play.google.com/store/apps/details?id="
						+ context.getPackageName()
						+ " to download the Maarkzon from Play Store now !!!";
				sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
						"Maarkzon");
				sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, ""
						+ shareText);
				context.startActivity(Intent.createChooser(sharingIntent,
						"Share via"));

			}
		});

		lastPosition = position;
		// The same convertView is returned so the list can keep recycling it with its holder.
		return convertView;
	}
}
