/*
 * Fills an address form from the launching intent's extras and, on Save, sends every field to the
 * server's "addresses" path with action=save. Each extra in EXTRAS goes into the EditText at the
 * same index in FIELDS. The two street fields are joined into one street value. The address id,
 * region id and default flags are not form fields; they are passed through from the extras
 * unchanged. RESULT_OK is set and the form finishes only when the server answers, so on a failed
 * request fetch shows a toast and the form stays open.
 */
package com.pack.markzon;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Response;
import com.pack.markzon.appdata.ApplicationData;

import org.json.JSONArray;

/**
 * The address form, filled from the extras of the address it edits. Saving stores the address on
 * the server under ADDRESSID and returns RESULT_OK.
 */
public class AddAddressActivity extends Activity {

	/** The extras that fill the form's fields, in the order of FIELDS. */
	static final String[] EXTRAS = { "FNAME", "LNAME", "TPHONE", "STREET_LINE1", "STREET_LINE2",
			"CITY", "REGION", "CONTURYID", "POSTCODE" };
	/**
	 * FIELDS and EXTRAS are read with one shared index, so they must keep the same order, and a
	 * FIELDS entry without an EXTRAS partner throws ArrayIndexOutOfBoundsException.
	 */
	static final int[] FIELDS = { R.id.firstnameET, R.id.lastnameET, R.id.telephoneET,
			R.id.street1ET, R.id.street2ET, R.id.cityET, R.id.regionET, R.id.countryET, R.id.postcodeET };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_add_address);
		// A missing extra gives null, which an EditText shows as an empty field.
		for (int i = 0; i < FIELDS.length; i++) {
			((EditText) findViewById(FIELDS[i])).setText(getIntent().getStringExtra(EXTRAS[i]));
		}
		findViewById(R.id.saveBT).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				saveAddress();
			}
		});
	}

	String text(int fieldId) {
		return ((EditText) findViewById(fieldId)).getText().toString();
	}

	void saveAddress() {
		String street = text(R.id.street1ET);
		// The second line is appended only when it is non-empty, so "Flat 4" and "" send "Flat 4"
		// with no trailing newline, while "Flat 4" and "Hill Road" send "Flat 4\nHill Road".
		if (text(R.id.street2ET).length() > 0) {
			street += "\n" + text(R.id.street2ET);
		}
		ApplicationData.getInstance().fetch(this, "addresses", new Response.Listener<JSONArray>() {
			public void onResponse(JSONArray response) {
				setResult(RESULT_OK);
				finish();
			}
		}, "action", "save", "customer_address_id", getIntent().getStringExtra("ADDRESSID"),
				"firstname", text(R.id.firstnameET), "lastname", text(R.id.lastnameET),
				"telephone", text(R.id.telephoneET), "street", street, "city", text(R.id.cityET),
				"region", text(R.id.regionET), "region_id", getIntent().getStringExtra("REGIONID"),
				"country_id", text(R.id.countryET), "postcode", text(R.id.postcodeET),
				"is_default_billing", getIntent().getStringExtra("DEF_BILLING"),
				"is_default_shipping", getIntent().getStringExtra("DEF_SHIPPING"));
	}
}
