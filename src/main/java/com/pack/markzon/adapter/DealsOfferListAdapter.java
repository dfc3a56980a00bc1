/*
 * Fills a ListView with deal rows built from a list of DealsOfferModel, each row showing the deal
 * name, its description and its end date. getView reuses row views through a holder stored in each
 * view's tag, and reformats the end date from year-month-day into day, short month name and year
 * before showing it. The adapter reads the caller's list object directly, so rows added to or
 * removed from it show up once notifyDataSetChanged is called.
 */
package com.pack.markzon.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.pack.markzon.DealsOfferActivity;
import com.pack.markzon.R;
import com.pack.markzon.appdata.ApplicationData;
import com.pack.markzon.model.DealsOfferModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class DealsOfferListAdapter extends BaseAdapter {
	LayoutInflater inflater = null;
	ArrayList<DealsOfferModel> mDealsOfferList = new ArrayList<>();
	String reformattedStr;
	Integer selected_position = -1;
	Context context;
	private ArrayList<DealsOfferModel> originalList;

	ImageLoader imageLoader;
	ApplicationData mAppData;
	
	/**
	 * Keeps the caller's list as the live row source and gets the shared ImageLoader from the
	 * application object; the cast means the app must run with ApplicationData as its Application
	 * class.
	 */
	public DealsOfferListAdapter(DealsOfferActivity dealsOfferActivity, ArrayList<DealsOfferModel> dealsOfferList) {
	this.context = dealsOfferActivity;
	this.mDealsOfferList = dealsOfferList;
	this.originalList = new ArrayList<DealsOfferModel>();
	// originalList gets its own list holding the rows present at construction, so adding or
	// removing rows in mDealsOfferList later does not change it.
	this.originalList.addAll(this.mDealsOfferList);
	this.inflater = LayoutInflater.from(dealsOfferActivity);
	this.mAppData = (ApplicationData) context.getApplicationContext();
	this.imageLoader = mAppData.getImageLoader();
	}
	
	@Override
	public int getCount() {
		return mDealsOfferList.size();
	}
	
	@Override
	public Object getItem(int position) {
		// Returns the position itself rather than a DealsOfferModel, so any caller of getItem has
		// to index mDealsOfferList on its own.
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
		// A row is inflated only when the ListView offers no recycled view; the holder kept in the
		// tag spares repeating findViewById when a view is reused.
		if (convertView == null) {
			holder = new viewHolder();
			convertView = inflater.inflate(R.layout.layout_deals_offer, null);
			holder.DealsNameTV = (TextView)convertView.findViewById(R.id.dealNameTV);
			holder.dealDescTV = (TextView)convertView.findViewById(R.id.dealDescTV);
			holder.dateTV = (TextView)convertView.findViewById(R.id.dateTV1);
			convertView.setTag(holder);
			
		}
		else {
			holder = (viewHolder) convertView.getTag();
		}
		

		// Falls back to the ApplicationData singleton when the loader from the constructor was
		// null.
		if (imageLoader == null) {
			imageLoader = ApplicationData.getInstance().getImageLoader();
		}
		
		String inputDate = mDealsOfferList.get(position).getmDeal_to_date();
	    // Both formats are built on each call; a value in yyyy-MM-dd form is shown as a two-digit
	    // day, a short month name in the default locale and a four-digit year.
	    SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd");
	    SimpleDateFormat displayFormat = new SimpleDateFormat("dd MMM yyyy");
	    
	    try {
	    	 // On a ParseException the trace is printed and the row shows the date as it came.
	    	 reformattedStr = displayFormat.format(serverFormat.parse(inputDate));
			
	    	} catch (ParseException e) {
			e.printStackTrace();
			reformattedStr = inputDate;
		}
		
		// Concatenating with an empty string makes a null field show as the text null instead of
		// throwing.
		holder.DealsNameTV.setText(""+mDealsOfferList.get(position).getmDealName());
		holder.dealDescTV.setText(""+mDealsOfferList.get(position).getDealDescription());
		// reformattedStr is an instance field, but it is written above on every call before this
		// read, so each row shows its own date.
		holder.dateTV.setText(""+reformattedStr);

		return convertView;
	}

	class viewHolder {
		NetworkImageView OfferProductIV,dealsOwnerIV;
		public TextView DealsNameTV;
		public TextView dealDescTV,dateTV;
	}
}
