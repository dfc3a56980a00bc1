/*
 * Drives the filter screen opened from the Shirts listing and checks that chosen values survive
 * switching keys and narrow the listing once applied. ProductFilterActivity keeps its shown
 * values, selection flags and chosen ids in static fields, so the test reads those fields directly
 * to check state that the views don't show. The helpers read the names in the value rows and the
 * background colours of the key rows.
 */
package com.pack.markzon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;

import java.util.Arrays;

public class FilterTest extends StubServerTest {

	/**
	 * Joins the name text of each visible value row in order; each name carries a leading space,
	 * so two values read as " Blue White".
	 */
	static String names(ListView list) {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			names.append(((TextView) list.getChildAt(i).findViewById(R.id.brandNameTV)).getText());
		}
		return names.toString();
	}

	/**
	 * Key rows mark their selection by colour: the test expects 0xFF939393 on the selected key and
	 * 0xFFCCCCCC on the others.
	 */
	static int background(ListView keys, int position) {
		return ((ColorDrawable) keys.getChildAt(position).getBackground()).getColor();
	}

	@Test
	public void chosenValuesSurviveKeySwitchesAndNarrowTheListing() throws Exception {
		ProductListingActivity listing = ProductsTest.shirts();
		// The listing's first load of four products is awaited here, so the later count of two can
		// only come from the filtered reload.
		row((ListView) listing.findViewById(R.id.listLV), 0, 4);
		listing.findViewById(R.id.filterBT).performClick();
		// The filter is started for a result, so its intent comes from the for-result queue, and
		// that same intent is handed back with receiveResult below.
		Intent opened = shadowOf(listing).getNextStartedActivityForResult().intent;
		ProductFilterActivity filter = open(ProductFilterActivity.class, opened);

		final ListView keys = (ListView) filter.findViewById(R.id.filterKeyLV);
		ListView values = ProductFilterActivity.FilterValuesLV;
		// Keys load only after the values request answers, so both lists are awaited; key 0 is
		// highlighted once they arrive.
		row(keys, 0, 2);
		row(values, 0, 2);
		assertEquals(" Blue White", names(values));
		assertEquals(0xFF939393, background(keys, 0));

		keys.performItemClick(keys.getChildAt(1), 1, 1);
		row(values, 0, 2);
		assertEquals(" M L", names(values));
		assertEquals(0xFFCCCCCC, background(keys, 0));
		assertEquals(0xFF939393, background(keys, 1));

		((View) find(values.getChildAt(0), "Choose").getParent()).performClick();
		assertEquals("1", ProductFilterActivity.mFilterList.get(0).get("CHECK"));
		assertArrayEquals(new boolean[] { true, false }, ProductFilterActivity.mValueSelection);

		keys.performItemClick(keys.getChildAt(0), 0, 0);
		row(values, 0, 2);
		find(values.getChildAt(1), "Choose").performClick();
		// mGroupList keeps the order of the taps, so F3 from the second key comes before F2 from
		// the first.
		assertEquals(Arrays.asList("F3", "F2"), ProductFilterActivity.mGroupList);

		keys.performItemClick(keys.getChildAt(1), 1, 1);
		// Back on the second key, the earlier choice is still ticked; unticking it removes F3 and
		// writes "0" to LABEL_CHECK of the third entry in the full value list.
		assertTrue(((CheckBox) find(row(values, 0, 2), "Choose")).isChecked());
		find(values.getChildAt(0), "Choose").performClick();
		assertEquals(Arrays.asList("F2"), ProductFilterActivity.mGroupList);
		assertEquals("0", ProductFilterActivity.mFilterValuesList.get(2).get("LABEL_CHECK"));

		// Apply only sets RESULT_OK. The test delivers that result to the listing, which reloads
		// with the chosen ids joined by commas and leaves the two shirts that carry F2.
		filter.findViewById(R.id.applyBT).performClick();
		assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
		shadowOf(listing).receiveResult(opened, Activity.RESULT_OK, null);
		final ListView products = (ListView) listing.findViewById(R.id.listLV);
		waitFor(() -> products.getAdapter().getCount() == 2);
		assertEquals("Linen Shirt", ((TextView) find(row(products, 0, 2), "Linen")).getText().toString());
		assertEquals("Check Shirt", ((TextView) find(products.getChildAt(1), "Check")).getText().toString());
	}
}
