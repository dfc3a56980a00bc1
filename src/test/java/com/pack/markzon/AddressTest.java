/*
 * Robolectric tests of the address screens, driven through StubServerTest helpers such as server,
 * online, open and waitFor. Screens are opened from the home buttons, then rows and dialog buttons
 * are clicked. Server answers arrive asynchronously, so the tests wait on a condition before
 * checking both the views and the server's stored addresses. The fixture holds three addresses, A1
 * to A3, in that row order.
 */
package com.pack.markzon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AddressTest extends StubServerTest {

	@Test
	public void myAddressesShowCallAndDelete() throws Exception {
		MyAddressActivity screen = fromHome(R.id.myAddressBT, MyAddressActivity.class);
		ListView list = (ListView) screen.findViewById(R.id.listLV);
		View asha = row(list, 0, 3);
		assertEquals("Asha Rao", text(asha, R.id.AddressNameTV));
		assertEquals("9876543210", text(asha, R.id.PhoneTV));
		// The expected address line joins street, city, country id and postcode with ", ".
		assertEquals("12 Park Street, Pune, IN, 411001", text(asha, R.id.AddressValTV));

		View phone = (View) asha.findViewById(R.id.PhoneTV).getParent();
		// Switching the telephony feature on the shadow package manager lets the same click take
		// the call path first and the "not supported" path next.
		shadowOf(screen.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
		phone.performClick();
		Intent call = started(screen);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:9876543210", call.getDataString());

		shadowOf(screen.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, false);
		phone.performClick();
		assertEquals("Sorry! Telephonic features not supported on your device.", ShadowToast.getTextOfLatestToast());
		((View) row(list, 2, 3).findViewById(R.id.PhoneTV).getParent()).performClick();
		assertEquals("Sorry! Not a valid contact number.", ShadowToast.getTextOfLatestToast());
		assertNull(started(screen));

		// While offline, Delete must show the network alert and leave A1 stored on the server.
		online(false);
		find(row(list, 0, 3), "Delete").performClick();
		assertEquals("Network Error.. Please Check your Network Connection !!",
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		assertTrue(server("addresses").contains("\"A1\""));

		online(true);
		find(row(list, 0, 3), "Delete").performClick();
		// Waiting is needed because the removal answer comes back through the Volley queue.
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertFalse(server("addresses").contains("\"A1\""));
		assertEquals("Ravi Kumar", text(row(list, 0, 2), R.id.AddressNameTV));
	}

	@Test
	public void editingAnAddressSavesItAndReloadsTheList() throws Exception {
		// Gives A3 a three-line street (%0A encodes the newline) before any screen opens, so the
		// third case below has one to split.
		server("addresses?action=save&customer_address_id=A3&street=7%20Lake%20View%0ABlock%20C%0AAnna%20Nagar");
		MyAddressActivity screen = fromHome(R.id.myAddressBT, MyAddressActivity.class);
		ListView list = (ListView) screen.findViewById(R.id.listLV);
		AddAddressActivity form = edit(screen, list, 1);
		// Row 1 is A2, and the list's Edit marks the form as an edit of that id.
		assertEquals("EDIT", form.getIntent().getStringExtra("TYPE"));
		assertEquals("A2", form.getIntent().getStringExtra("ADDRESSID"));
		assertEquals("Ravi", text(form.getWindow().getDecorView(), R.id.firstnameET));
		assertEquals("Flat 4, Sunrise Apartments", text(form.getWindow().getDecorView(), R.id.street1ET));
		assertEquals("Hill Road", text(form.getWindow().getDecorView(), R.id.street2ET));
		assertEquals("400050", text(form.getWindow().getDecorView(), R.id.postcodeET));
		// Only the city changes; the next check proves both street lines were sent joined.
		saveCity(screen, form, 1, "Thane");
		assertTrue(server("addresses").contains("Hill Road\",\"city\":\"Thane\""));
		assertEquals("Flat 4, Sunrise Apartments\nHill Road, Thane, IN, 400050", text(row(list, 1, 3), R.id.AddressValTV));

		// A one-line street fills the first street field, from both lists, and is kept.
		form = edit(screen, list, 0);
		assertEquals("12 Park Street", text(form.getWindow().getDecorView(), R.id.street1ET));
		assertEquals("", text(form.getWindow().getDecorView(), R.id.street2ET));
		saveCity(screen, form, 0, "Nashik");
		// The stored street has no trailing newline, because saveAddress skips an empty second
		// line.
		assertTrue(server("addresses").contains("\"street\":\"12 Park Street\",\"city\":\"Nashik\""));
		assertEquals("12 Park Street, Nashik, IN, 411001", text(row(list, 0, 3), R.id.AddressValTV));

		// A street of three lines keeps the last two in the second field, and all three are kept.
		form = edit(screen, list, 2);
		assertEquals("Block C\nAnna Nagar", text(form.getWindow().getDecorView(), R.id.street2ET));
		saveCity(screen, form, 2, "Madurai");
		// All three lines come back, since saveAddress rejoins line one and the two-line second
		// field with "\n".
		assertEquals("7 Lake View\nBlock C\nAnna Nagar, Madurai, IN, 600001", text(row(list, 2, 3), R.id.AddressValTV));

		// The cart's Edit is expected to split streets the same way as the address list.
		CartThreeActivity cart = fromHome(R.id.deliveryAddressBT, CartThreeActivity.class);
		find(row((ListView) cart.findViewById(R.id.listLV), 0, 3), "Edit").performClick();
		assertEquals("12 Park Street", shadowOf(cart).getNextStartedActivityForResult().intent.getStringExtra("STREET_LINE1"));
		find(row((ListView) cart.findViewById(R.id.listLV), 2, 3), "Edit").performClick();
		assertEquals("Block C\nAnna Nagar", shadowOf(cart).getNextStartedActivityForResult().intent.getStringExtra("STREET_LINE2"));
	}

	/** The address form, opened as Edit on the list's row at position opens it. */
	static AddAddressActivity edit(MyAddressActivity screen, ListView list, int position) throws InterruptedException {
		find(row(list, position, 3), "Edit").performClick();
		return open(AddAddressActivity.class, shadowOf(screen).getNextStartedActivityForResult().intent);
	}

	/** Saves the form with city, hands its result to screen and waits until the list's row at position has it. */
	static void saveCity(MyAddressActivity screen, AddAddressActivity form, int position, String city)
			throws InterruptedException {
		((EditText) form.findViewById(R.id.cityET)).setText(city);
		form.findViewById(R.id.saveBT).performClick();
		// finish is called only from the server's answer, hence the wait.
		waitFor(form::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
		// The result is handed to the list screen manually because the form runs separately here;
		// RESULT_OK is what triggers the reload.
		shadowOf(screen).receiveResult(form.getIntent(), Activity.RESULT_OK, null);
		// The reload has landed only once the model at that position carries the new city.
		waitFor(() -> city.equals(screen.mAddressList.get(position).getCity()));
	}

	@Test
	public void deliveryAddressIsCheckedOneAtATime() throws Exception {
		CartThreeActivity cart = fromHome(R.id.deliveryAddressBT, CartThreeActivity.class);
		ListView list = (ListView) cart.findViewById(R.id.listLV);
		assertEquals("Pin Code : 411001", text(row(list, 0, 3), R.id.pincodeTV));
		// Deliver here acts as a toggle. Checking row 1 then unchecks row 0, and clicking row 1
		// again leaves nothing checked with AddressPOS back at -1.
		find(row(list, 0, 3), "Deliver here").performClick();
		assertEquals(0, CartThreeActivity.AddressPOS);
		assertEquals("A1", CartThreeActivity.AddressID);

		find(row(list, 1, 3), "Deliver here").performClick();
		assertEquals(1, CartThreeActivity.AddressPOS);
		assertEquals("A2", CartThreeActivity.AddressID);
		assertFalse(((CheckBox) find(row(list, 0, 3), "Deliver here")).isChecked());

		find(row(list, 1, 3), "Deliver here").performClick();
		assertEquals(-1, CartThreeActivity.AddressPOS);
		assertFalse(((CheckBox) find(row(list, 1, 3), "Deliver here")).isChecked());
	}

	@Test
	public void confirmDialogsDismissAndTheCartOneRemoves() throws Exception {
		MyAddressActivity screen = fromHome(R.id.myAddressBT, MyAddressActivity.class);
		ListView list = (ListView) screen.findViewById(R.id.listLV);
		// Both lists are loaded first so the dialogs act on rows that exist.
		row(list, 0, 3);
		CartThreeActivity cart = open(CartThreeActivity.class, new Intent());
		row((ListView) cart.findViewById(R.id.listLV), 0, 3);

		// Both the cancel button and the close icon must dismiss the dialog without removing
		// anything.
		for (int button : new int[] { R.id.alert_cancelBT, R.id.alert_closeIV }) {
			screen.mAddressListAdapter.showConfirmDialog(screen, "Remove this address?", "A1");
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertEquals("Remove this address?", text(dialog.getWindow().getDecorView(), R.id.alert_messageTV));
			dialog.findViewById(button).performClick();
			assertFalse(dialog.isShowing());
		}

		// The cart adapter's dialog is shown with the address screen as context; submitting is
		// expected to remove A1 and leave that screen's list with two rows.
		cart.mCartAddressListAdapter.showConfirmDialog(screen, "Remove this address?", "A1");
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals("StoreSay Customer", text(dialog.getWindow().getDecorView(), R.id.alert_titleTV));
		dialog.findViewById(R.id.alert_submitBT).performClick();
		assertFalse(dialog.isShowing());
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertFalse(server("addresses").contains("\"A1\""));
	}
}
