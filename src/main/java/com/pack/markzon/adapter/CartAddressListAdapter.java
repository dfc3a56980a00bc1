/*
 * Binds the addresses offered at checkout to rows that show name, street, city, pin code and
 * phone, plus a checkbox and an edit icon. selected_position holds the one checked row, -1 for
 * none, and every bind sets each checkbox from it. Checking a box records the row's position and
 * address id in the static fields CartThreeActivity.AddressPOS and AddressID. It then rebinds the
 * list, so at most one box stays checked. The edit icon opens AddAddressActivity filled in for
 * editing and started for result.
 */
package com.pack.markzon.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.pack.markzon.AddAddressActivity;
import com.pack.markzon.CartThreeActivity;
import com.pack.markzon.MyAddressActivity;
import com.pack.markzon.R;
import com.pack.markzon.appdata.ApplicationData;
import com.pack.markzon.model.CartAddressListModel;

import java.util.ArrayList;

public class CartAddressListAdapter extends BaseAdapter {

	LayoutInflater inflater = null;
	Context context;
	View alertView;
	ImageLoader imageLoader;
	/**
	 * Address id of the last row checked; unchecking a box does not clear it.
	 */
	String SelAddressID;
	ArrayList<CartAddressListModel> mAddressList = new ArrayList<CartAddressListModel>();
	Integer selected_position = -1;
	ApplicationData mAppData;
	private ArrayList<CartAddressListModel> originalList;


	public CartAddressListAdapter(CartThreeActivity cartThreeActivity, ArrayList<CartAddressListModel> addressList) {

		super();

		context 		= 	cartThreeActivity;
		mAddressList 	= 	addressList;
		this.originalList =	new ArrayList<CartAddressListModel>();
		originalList.addAll(mAddressList);
		inflater 		= 	LayoutInflater.from(cartThreeActivity);
		mAppData 		= 	(ApplicationData) context.getApplicationContext();
		imageLoader	 	= 	mAppData.getImageLoader();

	}


	@Override
	public int getCount() {

		return mAddressList.size();

	}

	/**
	 * Returns the position itself rather than the CartAddressListModel.
	 */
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
	public View getView(int position, View convertView, ViewGroup parent) {

		final viewHolder holder;

		if (convertView == null) {

			holder 			= new viewHolder();
			convertView 	= inflater.inflate(R.layout.layout_cart_address, null);

			holder.NameTV 			=(TextView)convertView.findViewById(R.id.NameTV);
			
			holder.addressTV 		=(TextView)convertView.findViewById(R.id.addressTV);
			holder.CityStateTV 		=(TextView)convertView.findViewById(R.id.cityStateTV);
			holder.pincodeTV		=(TextView)convertView.findViewById(R.id.pincodeTV);
			holder.numberTV		=(TextView)convertView.findViewById(R.id.phoneNumTV);
			holder.editAddIV		=(ImageView) convertView.findViewById(R.id.editAddressIV);
			holder.addressCkBox		=(CheckBox) convertView.findViewById(R.id.addressCkBox);

			convertView.setTag(holder);

		} else {

			holder = (viewHolder) convertView.getTag();

		}

		holder.NameTV.setText(mAddressList.get(position).getFirstname()+" "+mAddressList.get(position).getLastname());
		
		// Street, city, pin code and phone each get their own text view; the "" prefix and the
		// labels turn a null value into the text "null".
		holder.addressTV.setText(""+mAddressList.get(position).getStreet());
		holder.CityStateTV.setText(""+mAddressList.get(position).getCity());
		holder.pincodeTV.setText("Pin Code : "+mAddressList.get(position).getPostcode());
		holder.numberTV.setText("Phone : "+mAddressList.get(position).getTelephone());
	
		// Recycled rows keep the previous row's checkbox state, so the state is set from
		// selected_position on every bind.
		if (position == selected_position) {
			holder.addressCkBox.setChecked(true);

		} 
		else {
			holder.addressCkBox.setChecked(false);

		}


		holder.editAddIV.setId(position);
		holder.editAddIV.setTag(position);


		holder.editAddIV.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {


				int id = v.getId();

				String AddressID	=	mAddressList.get(id).getCustomer_address_id();

				// The editor is started for result with request code 1 from the hosting activity,
				// carrying the address fields as string extras.
				Intent addressIntent 	= 	new Intent(context,AddAddressActivity.class);
				addressIntent.putExtra("TYPE", "EDIT");
				addressIntent.putExtra("ADDRESSID", ""+AddressID);

				// STREET_LINE1 carries the first line, STREET_LINE2 the rest when there is more.
				String[] streetLines = 	mAddressList.get(id).getStreet().split("\\r?\\n", 2);

				addressIntent.putExtra("FNAME", ""+mAddressList.get(id).getFirstname());
				addressIntent.putExtra("LNAME", ""+mAddressList.get(id).getLastname());
				addressIntent.putExtra("TPHONE", ""+mAddressList.get(id).getTelephone());
				addressIntent.putExtra("STREET_LINE1", ""+streetLines[0]);
				if(streetLines.length>1){
					addressIntent.putExtra("STREET_LINE2", ""+streetLines[1]);
				}


				addressIntent.putExtra("CITY", ""+mAddressList.get(id).getCity());
				addressIntent.putExtra("REGION", ""+mAddressList.get(id).getRegion());
				addressIntent.putExtra("REGIONID", ""+mAddressList.get(id).getRegion_id());
				addressIntent.putExtra("CONTURYID", ""+mAddressList.get(id).getCountry_id());
				addressIntent.putExtra("POSTCODE", ""+mAddressList.get(id).getPostcode());
				addressIntent.putExtra("DEF_BILLING", ""+mAddressList.get(id).getIs_default_billing());
				addressIntent.putExtra("DEF_SHIPPING", ""+mAddressList.get(id).getIs_default_shipping());

				((Activity) context).startActivityForResult(addressIntent, 1);


			}
		});

		// The checkbox id carries the position, so its click listener can find the row.
		holder.addressCkBox.setId(position);
		holder.addressCkBox.setTag(position);


		holder.addressCkBox.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				CheckBox chkBox = (CheckBox) v;

				int id = chkBox.getId();

				// isChecked already shows the new state when onClick runs. Tapping unchecked row 2
				// sets selected_position and AddressPOS to 2 and AddressID to row 2's id. Tapping
				// it again sets both positions back to -1, while AddressID keeps row 2's id.
				if(chkBox.isChecked())
				{

					selected_position = id;

					SelAddressID	=	mAddressList.get(id).getCustomer_address_id();
					
					CartThreeActivity.AddressPOS	=	id;
					CartThreeActivity.AddressID		=	SelAddressID;
					
				}
				else{
					selected_position = -1 ;
					
					CartThreeActivity.AddressPOS	=	-1;
				}

				// Rebinding compares each visible row with selected_position, which unchecks any
				// box checked earlier and keeps the selection single.
				notifyDataSetChanged();

			}
		});


		return convertView;

	}

	/**
	 * Caches a row's child views; it is stored as the row's tag.
	 */
	class viewHolder {

		public TextView NameTV, CityStateTV,pincodeTV,addressTV,numberTV;
		ImageView editAddIV;
		Boolean checkbool;
		CheckBox addressCkBox;

	}

	/**
	 * Shows a non-cancelable confirm dialog with the given message. Close and cancel just dismiss
	 * it. Submit dismisses it and then calls removeAddress on the context argument, so that
	 * argument must be a MyAddressActivity.
	 */
	@SuppressLint("InflateParams")
	public void showConfirmDialog(Context context,

			final String message, final String addressID) {

		final AlertDialog.Builder alert		= 	new AlertDialog.Builder(context);
		alertView 							= 	LayoutInflater.from(context)
				.inflate(R.layout.layout_dialog_confirm, null);

		TextView alertTitle 				= 	(TextView) alertView
				.findViewById(R.id.alert_titleTV);

		TextView alertMessage 				= 	(TextView) alertView
				.findViewById(R.id.alert_messageTV);

		Button alertSubmitBT 				= 	(Button) alertView
				.findViewById(R.id.alert_submitBT);

		Button alertCancelBT 				= 	(Button) alertView
				.findViewById(R.id.alert_cancelBT);

		ImageView alertCloseIV 				= 	(ImageView) alertView
				.findViewById(R.id.alert_closeIV);

		alertTitle.setText("StoreSay Customer");
		alertMessage.setText(message);

		alert.setView(alertView);
		alert.setCancelable(false);

		final AlertDialog alertDialog 		= 	alert.create();

		alertSubmitBT.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {


				alertDialog.dismiss();
				((MyAddressActivity) context).removeAddress(addressID,"remove");

			}
		});

		alertCancelBT.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				alertDialog.dismiss();

			}
		});

		alertCloseIV.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				alertDialog.dismiss();

			}
		});

		alertDialog.show();

	}


}
