/*
 * Lists the filter keys for ProductFilterActivity and highlights the row at PositionSelected with
 * a darker grey background. Choosing a key takes two calls: setPositionSelected repaints the
 * highlight, and SetValAdapter rebuilds the activity's static value list for that key and sets a
 * new FilterProductValAdapter on the activity's values ListView. The adapter reads and writes the
 * activity's static fields directly, so those fields must be set up before SetValAdapter runs.
 */
package com.pack.markzon.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pack.markzon.ProductFilterActivity;
import com.pack.markzon.R;

import java.util.ArrayList;
import java.util.HashMap;

public class FilterProductKeyAdapter extends BaseAdapter {
	LayoutInflater inflater = null;
	ArrayList<HashMap<String, String>> mFilterKeyList = new ArrayList<HashMap<String, String>>();
	Integer selected_position = -1;
	Context context;
	private int PositionSelected = 0;
	
	boolean[] mSelection;
	
	/**
	 * Keeps the caller's list by reference; each row shows the attribute_LABEL entry of its map.
	 */
	public FilterProductKeyAdapter(ProductFilterActivity context, ArrayList<HashMap<String, String>> filterKeyList) {
	this.context = context;
	this.mFilterKeyList = filterKeyList;
	this.inflater = LayoutInflater.from(context);
	}
	
	/**
	 * notifyDataSetChanged makes the ListView call getView again for the visible rows, so both the
	 * old and the new selected row repaint.
	 */
	public void setPositionSelected(int position) {
		this.PositionSelected = position;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return mFilterKeyList.size();
	}
	
	@Override
	public Object getItem(int position) {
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
			holder = new viewHolder();
			convertView = inflater.inflate(R.layout.layout_product_filter_key, null);
			holder.nameTV = (TextView)convertView.findViewById(R.id.filterNameTV);
			convertView.setTag(holder);
		}
		else {
			holder = (viewHolder) convertView.getTag();
		}
		
		// Both branches set the text colour and the background, so a recycled view never keeps the
		// look of the row it showed before; only the background grey differs.
		if(position == PositionSelected){
			holder.nameTV.setTextColor(Color.parseColor("#000000"));
			holder.nameTV.setBackgroundColor(Color.parseColor("#939393"));
		} else {
			holder.nameTV.setTextColor(Color.parseColor("#000000"));
			holder.nameTV.setBackgroundColor(Color.parseColor("#cccccc"));
		}
		// A missing attribute_LABEL shows as the text null because of the empty-string
		// concatenation.
		holder.nameTV.setText(""+mFilterKeyList.get(position).get("attribute_LABEL"));
		
		return convertView;
	}

	class viewHolder {
		TextView nameTV;
		
	}
	
	/**
	 * Clears the shared mFilterList and refills it with the values whose LABEL_PARENTID equals
	 * keyId. The keys are renamed to ID, NAME, P_ID and CHECK, which FilterProductValAdapter
	 * reads. A key with no values gives an empty list and a zero-length selection array.
	 */
	public void SetValAdapter(String keyId) {
		ProductFilterActivity.mFilterList.clear();
		
		for(int i=0;i<ProductFilterActivity.mFilterValuesList.size();i++) {
			
			// equals is called on the stored LABEL_PARENTID, so every value map must carry that
			// key or this throws a NullPointerException.
			if(ProductFilterActivity.mFilterValuesList.get(i).get("LABEL_PARENTID").equals(keyId)) {
				HashMap<String, String> filterData = new HashMap<String, String>();
				
				// Missing fields are stored as the text null; for CHECK that matches neither 1 nor
				// 0, which FilterProductValAdapter tests for.
				filterData.put("ID",""+ProductFilterActivity.mFilterValuesList.get(i).get("LABEL_ID"));
				filterData.put("NAME",""+ProductFilterActivity.mFilterValuesList.get(i).get("LABEL_NAME"));
				filterData.put("P_ID",""+ProductFilterActivity.mFilterValuesList.get(i).get("LABEL_PARENTID"));
				filterData.put("CHECK",""+ProductFilterActivity.mFilterValuesList.get(i).get("LABEL_CHECK"));
				ProductFilterActivity.mFilterList.add(filterData);
				
				
				}
			
		}
		
		
		// One slot per collected value, all false at first; the new adapter's getView then sets
		// each slot from that row's CHECK.
		ProductFilterActivity.mValueSelection = new boolean[ProductFilterActivity.mFilterList.size()];
		// The new adapter holds the same shared mFilterList object that was cleared and refilled
		// above.
		ProductFilterActivity.mFilterProductValAdapter = new FilterProductValAdapter((ProductFilterActivity) context, ProductFilterActivity.mFilterList);
		ProductFilterActivity.FilterValuesLV.setAdapter(ProductFilterActivity.mFilterProductValAdapter);
	}
}
