/*
 * Shows the values of one filter key with a checkbox each, and toggles a value when either its row
 * layout or its checkbox is tapped. getView sets the checkbox from the row's CHECK entry and
 * copies that state into ProductFilterActivity.mValueSelection. A tap reads the array slot, flips
 * it, and updates CHECK, mGroupList and every matching LABEL_CHECK in mFilterValuesList, then
 * notifyDataSetChanged redraws. SetValAdapter builds CHECK from LABEL_CHECK, so a choice made here
 * survives switching to another key and back.
 */
package com.pack.markzon.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pack.markzon.ProductFilterActivity;
import com.pack.markzon.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Adapter for the values of one filter key, each with a checkbox. A value's checked state is kept
 * in step in four places: the row's CHECK, ProductFilterActivity.mValueSelection, LABEL_CHECK in
 * mFilterValuesList, and mGroupList.
 */
public class FilterProductValAdapter extends BaseAdapter {
	LayoutInflater inflater = null;
	ArrayList<HashMap<String, String>> mValueList = new ArrayList<HashMap<String, String>>();
	Integer selected_position = -1;
	Context context;
	private ArrayList<Boolean> checks = new ArrayList<Boolean>();
	
	/**
	 * Holds the shared list by reference, so the CHECK writes in the click handlers change the
	 * same maps that SetValAdapter placed in ProductFilterActivity.mFilterList.
	 */
	public FilterProductValAdapter(ProductFilterActivity productFilterActivity, ArrayList<HashMap<String, String>> valueList) {
	this.context = productFilterActivity;
	this.mValueList = valueList;
	this.inflater = LayoutInflater.from(productFilterActivity);
	
	
	Log.e("", "mValueList.size()  :: "+mValueList.size());
	for (int i = 0; i < mValueList.size(); i++) {
	    checks.add(i, false);
	}
	}


	@Override
	public int getCount() {
		return mValueList.size();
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
			convertView = inflater.inflate(R.layout.layout_product_filter_val, null);
			holder.nameTV = (TextView)convertView.findViewById(R.id.brandNameTV);
			holder.ckBox = (CheckBox)convertView.findViewById(R.id.BrandCKBox);
			holder.prodFilterLL = (LinearLayout)convertView.findViewById(R.id.prodFilterLL);
			convertView.setTag(holder);
			
			
		}
		else {
			holder = (viewHolder) convertView.getTag();
		}

		
		// selected_position starts at -1, so this step clears the box; the CHECK test below then
		// decides the final state.
		if (position == selected_position) {
			holder.ckBox.setChecked(true);
	    } else {
	    	holder.ckBox.setChecked(false);
	    }
		holder.nameTV.setText(" "+mValueList.get(position).get("NAME"));

	    // A CHECK other than 1 or 0, such as the text null, leaves the box unchecked from above
	    // and leaves the selection slot as it was.
	    if(mValueList.get(position).get("CHECK").equals("1")) {
	    	holder.ckBox.setChecked(true);
			// mValueSelection must be at least getCount() long here; SetValAdapter sizes it to
			// the list.
			ProductFilterActivity.mValueSelection[position] = true;
	    } else	if(mValueList.get(position).get("CHECK").equals("0")) {
	    	holder.ckBox.setChecked(false);
			ProductFilterActivity.mValueSelection[position] = false;
	    }
		
		// The position is stored as the view's id so the listener can read it back through
		// v.getId(); setOnClickListener replaces the listener a recycled view had, so the id and
		// the handler match the current row.
		holder.prodFilterLL.setTag(position);
		holder.prodFilterLL.setId(position);
		
		holder.prodFilterLL.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int id = v.getId();
				 // Toggles from mValueSelection, not from the view's state: with slot 2 true, it
				 // becomes false, that row's CHECK becomes 0, its ID leaves mGroupList, and every
				 // LABEL_CHECK with the same LABEL_ID is set to 0.
				 if (ProductFilterActivity.mValueSelection[id]) {
					 ProductFilterActivity.mValueSelection[id] = false;
					 mValueList.get(id).put("CHECK", "0");
					 ProductFilterActivity.mGroupList.remove(mValueList.get(id).get("ID"));
					 
					 String valueId = mValueList.get(id).get("ID");
					 
					// Every entry with a matching LABEL_ID is updated, not just the first, so the
					// stored state for this value agrees across the whole list.
					for(int k=0;k<ProductFilterActivity.mFilterValuesList.size();k++) {
						 if(ProductFilterActivity.mFilterValuesList.get(k).get("LABEL_ID").equals(valueId)) {
							 ProductFilterActivity.mFilterValuesList.get(k).put("LABEL_CHECK", "0");
						 }
					 }
				 } else {
					ProductFilterActivity.mValueSelection[id] = true;
					mValueList.get(id).put("CHECK", "1");
					// mGroupList gains the value ID here and loses it in the other branch, so it
					// follows the checked values across all keys.
					ProductFilterActivity.mGroupList.add(mValueList.get(id).get("ID"));
					
					String valueId = mValueList.get(id).get("ID");
					
					for(int k=0;k<ProductFilterActivity.mFilterValuesList.size();k++) {
						 if(ProductFilterActivity.mFilterValuesList.get(k).get("LABEL_ID").equals(valueId)) {
							 ProductFilterActivity.mFilterValuesList.get(k).put("LABEL_CHECK", "1");
						 }
					}
					
					
					
				 }
				
				// The redraw runs getView again, which rewrites the checkbox and mValueSelection
				// from the updated CHECK.
				notifyDataSetChanged();
			}
		});

		holder.ckBox.setTag(position);
		holder.ckBox.setId(position);
		// The CheckBox has already flipped its own checked state when this runs; the same toggle
		// as the row tap follows, and the redraw at the end sets the box from CHECK so the box and
		// the array agree.
		holder.ckBox.setOnClickListener(new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			
			int id = v.getId();
			 if (ProductFilterActivity.mValueSelection[id]) {
				 ProductFilterActivity.mValueSelection[id] = false;
				 mValueList.get(id).put("CHECK", "0");
				 ProductFilterActivity.mGroupList.remove(mValueList.get(id).get("ID"));
				
				 String valueId = mValueList.get(id).get("ID");
				 
					for(int k=0;k<ProductFilterActivity.mFilterValuesList.size();k++) {
						 if(ProductFilterActivity.mFilterValuesList.get(k).get("LABEL_ID").equals(valueId)) {
							 ProductFilterActivity.mFilterValuesList.get(k).put("LABEL_CHECK", "0");
						 }
					 }
				 
				 
			 } else {
				ProductFilterActivity.mValueSelection[id] = true;
				mValueList.get(id).put("CHECK", "1");
				ProductFilterActivity.mGroupList.add(mValueList.get(id).get("ID"));
				String valueId = mValueList.get(id).get("ID");
					for(int k=0;k<ProductFilterActivity.mFilterValuesList.size();k++) {
						 if(ProductFilterActivity.mFilterValuesList.get(k).get("LABEL_ID").equals(valueId)) {
							 ProductFilterActivity.mFilterValuesList.get(k).put("LABEL_CHECK", "1");
						 }
					}
					
			 }
			
			// Same redraw as the row handler, so the box shows the state just written to CHECK.
			notifyDataSetChanged();
		}
	});
	
 
		return convertView;
	}

	class viewHolder {
		TextView nameTV;
		CheckBox ckBox;
		LinearLayout prodFilterLL;
	}
	

}
