package com.pack.markzon.constant;

import android.content.Context;
import android.content.SharedPreferences;

import com.pack.markzon.R;

/**
 * Shared preference names and keys of the app.
 */
public class AppConstant {

	public static SharedPreferences mPrefData;

	public static final String PREFS_NAME = "MarkzonPrefs";

	/** Boolean preference: true once the user has signed in. */
	public static final String ISLOGGED = "isLogged";

	/** String preference: the shop server's base URL, ending in "/". */
	public static final String SERVER_URL = "serverUrl";

	/** The shop server's base URL, from the preferences or else R.string.server_url. */
	public static String getServerUrl(Context context) {
		mPrefData = context.getApplicationContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return mPrefData.getString(SERVER_URL, context.getString(R.string.server_url));
	}
}
