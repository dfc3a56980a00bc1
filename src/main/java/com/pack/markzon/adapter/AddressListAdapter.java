/*
 * Binds a list of saved addresses to list rows, each showing the name, the phone number and a
 * one-line address. Every bind stores the row position as the view id of the phone area and of the
 * edit and delete icons. Their click listeners read it back with getId() to find the entry in
 * mAddressList. Tapping the phone area places a call, and the edit icon opens AddAddressActivity
 * filled in for editing. The delete icon asks MyAddressActivity to remove the address when a
 * network is available. showConfirmDialog builds a confirm dialog that any of its three controls
 * closes.
 */
package com.pack.markzon.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.pack.markzon.AddAddressActivity;
import com.pack.markzon.MyAddressActivity;
import com.pack.markzon.R;
import com.pack.markzon.appdata.ApplicationData;
import com.pack.markzon.model.AddressListModel;
import com.pack.markzon.util.CheckNetwork;
import com.pack.markzon.util.CustomDialogAlert;
import com.pack.markzon.util.Utils;

import java.util.ArrayList;

public class AddressListAdapter extends BaseAdapter {

	LayoutInflater inflater = null;
	Context context;
	View alertView;
	ImageLoader imageLoader;
	ArrayList<AddressListModel> mAddressList = new ArrayList<AddressListModel>();
	Integer selected_position = -1;
	ApplicationData mAppData;
	private ArrayList<AddressListModel> originalList;


	/**
	 * The list is kept by reference, so changes the activity makes to addressList appear after
	 * notifyDataSetChanged(). originalList holds its own list, filled with the entries present at
	 * construction.
	 */
	public AddressListAdapter(MyAddressActivity myAddressActivity, ArrayList<AddressListModel> addressList) {

		super();

		context 		= 	myAddressActivity;
		mAddressList 	= 	addressList;
		this.originalList =	new ArrayList<AddressListModel>();
		originalList.addAll(mAddressList);
		inflater 		= 	LayoutInflater.from(myAddressActivity);
		mAppData 		= 	(ApplicationData) context.getApplicationContext();
		imageLoader	 	= 	mAppData.getImageLoader();

	}


	@Override
	public int getCount() {

		return mAddressList.size();

	}

	/**
	 * Returns the boxed position, not the AddressListModel, so a caller of getItem gets an Integer
	 * and must index mAddressList itself.
	 */
	@Override
	public Object getItem(int position) {

		return position;

	}

	/**
	 * The row position doubles as the id, so ids shift when entries are inserted or removed.
	 */
	@Override
	public long getItemId(int position) {

		return position;

	}

	/**
	 * Inflating with a null parent means the inflater does not apply the root layout's layout_*
	 * attributes; the lint suppression covers this.
	 */
	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final viewHolder holder;

		// A null convertView means a new row: it is inflated and its child views are cached in a
		// viewHolder tag, so recycled rows skip findViewById.
		if (convertView == null) {

			holder 			= new viewHolder();
			convertView 	= inflater.inflate(R.layout.layout_myaddress, null);

			holder.NameTV 			=(TextView)convertView.findViewById(R.id.AddressNameTV);
			holder.numberTV 		=(TextView)convertView.findViewById(R.id.PhoneTV);
			holder.addressTV 		=(TextView)convertView.findViewById(R.id.AddressValTV);
			holder.editAddIV		=(ImageView) convertView.findViewById(R.id.editAddIV);
			holder.deleteAddIV		=(ImageView) convertView.findViewById(R.id.deleteAddIV);
			holder.MobileNumberLL		=(LinearLayout) convertView.findViewById(R.id.MobileNumberLL);


			convertView.setTag(holder);

		} else {

			holder = (viewHolder) convertView.getTag();

		}

		// String concatenation turns a null first or last name into the text "null", so first name
		// "A" with a null last name shows "A null".
		holder.NameTV.setText(mAddressList.get(position).getFirstname()+" "+mAddressList.get(position).getLastname());
		holder.numberTV.setText(""+mAddressList.get(position).getTelephone());


		// Joins street, city, country id and postcode with ", ". For example, street "S", city
		// "C", country "IN" and postcode "P" give "S, C, IN, P". A multi-line street keeps its
		// line breaks.
		String Address	=	""+mAddressList.get(position).getStreet() 
				+", "+mAddressList.get(position).getCity()+", "+
				mAddressList.get(position).getCountry_id()
				+", "+mAddressList.get(position).getPostcode();
		
		
		holder.addressTV.setText(""+Address);
		
		// Recycled rows are reused for other positions, so the id must be reset on every bind; the
		// listener below reads getId() and ignores the tag.
		holder.MobileNumberLL.setId(position);
		holder.MobileNumberLL.setTag(position);


		// A new listener replaces the old one on each bind and reads the position from the clicked
		// view instead of capturing it.
		holder.MobileNumberLL.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {


				int id = v.getId();

				String mobileNumber =	mAddressList.get(id).getTelephone().toString();

				// An empty number or the literal text "null" counts as no number and only shows a
				// toast.
				if(!mobileNumber.equals("") && !(mobileNumber.equals("null"))){


					try {

						// Devices without the telephony feature get a toast instead of a call
						// intent.
						boolean hasTelephony = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY);

						if(hasTelephony){

							// ACTION_CALL dials right away and needs an Activity context. If the
							// call throws SecurityException, it is caught and a toast says so.
							Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+mobileNumber));
							((Activity) context).startActivity(callIntent);

						}
						else{

							Utils.showToastMsg(context, "Sorry! Telephonic features not supported on your device.");

						}

					}catch(SecurityException se){

						Utils.showToastMsg(context, "Sorry! Calls are not permitted for this app.");

					}
				}
				else{

					Utils.showToastMsg(context, "Sorry! Not a valid contact number.");

				}

			}

		});

		holder.editAddIV.setId(position);
		holder.editAddIV.setTag(position);


		holder.editAddIV.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {


				// The view id holds the position set during the latest bind of this row.
				int id = v.getId();

				String AddressID	=	mAddressList.get(id).getCustomer_address_id();

				// The editor is started for result with request code 1, so the hosting activity's
				// onActivityResult is called when it finishes.
				Intent addressIntent 	= 	new Intent(context,AddAddressActivity.class);
				addressIntent.putExtra("TYPE", "EDIT");
				addressIntent.putExtra("ADDRESSID", ""+AddressID);

				// The street is split on LF or CRLF, so "Flat 4\r\nHill Road" becomes ["Flat 4",
				// "Hill Road"]. STREET_LINE1 carries the first line, STREET_LINE2 the rest when
				// there is more, so lines after the second stay in it.
				String[] streetLines = 	mAddressList.get(id).getStreet().split("\\r?\\n", 2);

				// Each value gets a "" prefix, so a null field arrives as the string "null" rather
				// than as a missing extra.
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

		holder.deleteAddIV.setId(position);
		holder.deleteAddIV.setTag(position);


		holder.deleteAddIV.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Without a connection only the network alert is shown, and the list is left
				// unchanged.
				if (!CheckNetwork.isConnectingToInternet(context)) {
					CustomDialogAlert.showNetworkAlertDialog(context, "Network Error.. Please Check your Network Connection !!");
				} else {

					int id = v.getId();

					// The id goes straight to MyAddressActivity.removeAddress with the action
					// "remove", without showConfirmDialog. The cast holds because the constructor
					// only accepts a MyAddressActivity.
					String AddressID	=	mAddressList.get(id).getCustomer_address_id();
					((MyAddressActivity) context).removeAddress(AddressID,"remove");

				}
			}
		});

		return convertView;

	}

	/**
	 * Caches a row's child views; it is stored as the row's tag so getView can reuse them.
	 */
	class viewHolder {

		public TextView NameTV, numberTV,addressTV;
		 ImageView editAddIV, deleteAddIV;
		 LinearLayout MobileNumberLL;

	}

	/**
	 * Shows a dialog from layout_dialog_confirm with an empty title and the given message. It is
	 * not cancelable, so back and outside touches leave it open. The submit, cancel and close
	 * controls each only dismiss it.
	 */
	@SuppressLint("InflateParams")
	public void showConfirmDialog(Context context,

			final String message, final String addressID) {

		final AlertDialog.Builder alert		= 	new AlertDialog.Builder(context);
		// alertView is a field, so each call overwrites it with the newest dialog's view.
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

		alertTitle.setText("");
		alertMessage.setText(message);

		alert.setView(alertView);
		alert.setCancelable(false);

		final AlertDialog alertDialog 		= 	alert.create();

		alertSubmitBT.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {


				alertDialog.dismiss();
			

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
