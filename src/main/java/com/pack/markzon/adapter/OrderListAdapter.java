/*
 * Shows order rows with the product image, order ID, product name, status, placing date, and
 * delivery day and date. getView reuses row views through a holder kept in each view's tag, loads
 * the image into a NetworkImageView through the shared Volley ImageLoader, and makes the detail
 * area open ProductDetailActivity for that row's product. The order list is the caller's object,
 * kept by reference, so its current size drives getCount.
 */
package com.pack.markzon.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.pack.markzon.MyOrderListActivity;
import com.pack.markzon.ProductDetailActivity;
import com.pack.markzon.R;
import com.pack.markzon.appdata.ApplicationData;
import com.pack.markzon.model.OrderModel;

import java.util.ArrayList;

public class OrderListAdapter extends BaseAdapter {
	LayoutInflater inflater = null;
	private final ArrayList<OrderModel> mOrderList;
	private Context context;
	ImageLoader imageLoader;

	ApplicationData mAppData;
	
	/**
	 * Gets the inflater from the system LAYOUT_INFLATER_SERVICE and casts the application context
	 * to ApplicationData for the ImageLoader, so the app must run with that Application class.
	 */
	public OrderListAdapter(MyOrderListActivity context,  ArrayList<OrderModel> orderList) {
	this.context = context;
	this.mOrderList = orderList;
	this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
	this.mAppData = (ApplicationData) context.getApplicationContext();
	this.imageLoader = mAppData.getImageLoader();
	}
	
	@Override
	public int getCount() {
		return mOrderList.size();
	}
	
	@Override
	public Object getItem(int position) {
		// getItem and getItemId return null and 0 for every row, so code that needs the order has
		// to index mOrderList itself.
		return null;
	}
	
	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@SuppressLint("InflateParams") 
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final viewHolder holder;
		if (convertView == null) {
			holder = new viewHolder();
			convertView = inflater.inflate(R.layout.layout_order_list, null);
			holder.ProductIV = (NetworkImageView)convertView.findViewById(R.id.product_imgIV);
			holder.OrderDetailTV = (TextView)convertView.findViewById(R.id.OrderDetailTV);
			holder.ProductNameTV = (TextView)convertView.findViewById(R.id.productNameTV);
			holder.orderStatusTV = (TextView)convertView.findViewById(R.id.orderStatusTV);
			holder.OrderDateTV = (TextView)convertView.findViewById(R.id.OrderDateTV);
			holder.orderDetailTV = (TextView)convertView.findViewById(R.id.orderDetailTV);
			holder.DeliveryDateTV = (TextView)convertView.findViewById(R.id.DeliveryDateTV);
			holder.orderDetailRL = (RelativeLayout)convertView.findViewById(R.id.orderDetailRL);
			convertView.setTag(holder);
		}
		else {
			holder = (viewHolder) convertView.getTag();
		}

		// Falls back to the ApplicationData singleton when the constructor's loader was null;
		// setImageUrl below needs a loader to fetch the image.
		if (imageLoader == null) {
			imageLoader = ApplicationData.getInstance().getImageLoader();
		}

		holder.OrderDetailTV.setText("Order ID :"+mOrderList.get(position).getOrder_id());
		
		holder.ProductNameTV.setText(""+mOrderList.get(position).getProduct_name());
		holder.orderStatusTV.setText(""+mOrderList.get(position).getOrder_status());
		holder.OrderDateTV.setText("Order Place :"+mOrderList.get(position).getOrder_placed_date());
		// Day and date are joined with a comma and a space; a null part appears as the text null.
		String deliveryDate = ""+mOrderList.get(position).getDay_of_delivery()+", "+mOrderList.get(position).getDate_of_delivery();
		holder.DeliveryDateTV.setText("Delivery Date :"+deliveryDate);
		// The image URL is fetched through the shared Volley loader into the NetworkImageView,
		// which also handles the request when a recycled row is given a new URL.
		holder.ProductIV.setImageUrl(mOrderList.get(position).getProduct_image(), imageLoader);
		
		// The position goes into the view's id so the click handler can find its order; the
		// listener is replaced on each bind, so it matches the row currently shown.
		holder.orderDetailRL.setId(position);
		holder.orderDetailRL.setTag(position);
		holder.orderDetailRL.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The extras ProductID, ProductName and From set to CAT are passed to
				// ProductDetailActivity; the context is the MyOrderListActivity given to the
				// constructor, so startActivity is called from an Activity and needs no new-task
				// flag.
				int ID = v.getId();
				String ProductID = mOrderList.get(ID).getProduct_id();
				String Productname = mOrderList.get(ID).getProduct_name();
				
				Intent intentProductDetail = new Intent(context, ProductDetailActivity.class);
				intentProductDetail.putExtra("ProductID",""+ProductID);
				intentProductDetail.putExtra("ProductName",""+Productname);
				intentProductDetail.putExtra("From","CAT");
				context.startActivity(intentProductDetail);
			}
		});
		
		return convertView;
	}

	class viewHolder {
		TextView OrderDetailTV,ProductNameTV,orderStatusTV,OrderDateTV,DeliveryDateTV,orderDetailTV;
		NetworkImageView ProductIV;
		RelativeLayout orderDetailRL;
	}
	
}
