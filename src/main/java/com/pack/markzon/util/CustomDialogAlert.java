/*
 * Shows simple alert dialogs whose title is fixed by the method chosen and whose message the
 * caller supplies.
 */
package com.pack.markzon.util;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Plain alert dialogs with a message and an OK button.
 */
public class CustomDialogAlert {

	public static void showNetworkAlertDialog(Context context, String message) {
		showAlert(context, "Network", message);
	}

	public static void showLoginAlert(Context context, String message) {
		showAlert(context, "Login", message);
	}

	private static void showAlert(Context context, String title, String message) {
		// A null listener still lets the OK button dismiss the dialog, since alert dialog buttons
		// close it by default.
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).show();
	}
}
