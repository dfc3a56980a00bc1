package com.pack.markzon.util;

import android.content.Context;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Utils {

	public static void showToastMsg(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/** The server's rows, each as a map of its keys to their text values. */
	public static ArrayList<HashMap<String, String>> parseMaps(JSONArray rows) {
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		try {
			for (int i = 0; i < rows.length(); i++) {
				JSONObject row = rows.getJSONObject(i);
				HashMap<String, String> values = new HashMap<String, String>();
				for (Iterator<String> keys = row.keys(); keys.hasNext();) {
					String key = keys.next();
					values.put(key, row.getString(key));
				}
				list.add(values);
			}
		} catch (JSONException e) {
			throw new IllegalStateException("Unreadable server rows", e);
		}
		return list;
	}

	/**
	 * The server's rows as models: each key is stored through the model's setter of the same
	 * name, the case aside (key "firstname" through setFirstname). Keys with no setter are skipped.
	 */
	public static <T> ArrayList<T> parseList(JSONArray rows, Class<T> type) {
		ArrayList<T> list = new ArrayList<T>();
		try {
			for (HashMap<String, String> row : parseMaps(rows)) {
				T model = type.getDeclaredConstructor().newInstance();
				for (Method setter : type.getMethods()) {
					for (Map.Entry<String, String> value : row.entrySet()) {
						if (setter.getName().equalsIgnoreCase("set" + value.getKey())) {
							setter.invoke(model, value.getValue());
						}
					}
				}
				list.add(model);
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot fill " + type.getSimpleName(), e);
		}
		return list;
	}
}
