package com.pack.markzon.appdata;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.LruCache;
import android.widget.BaseAdapter;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.pack.markzon.constant.AppConstant;
import com.pack.markzon.util.Utils;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * The application: one Volley queue for the screens' requests and the image loader.
 */
public class ApplicationData extends Application {

	private static ApplicationData mInstance;

	private RequestQueue mRequestQueue;
	private ImageLoader mImageLoader;

	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
	}

	public static ApplicationData getInstance() {
		return mInstance;
	}

	public RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(getApplicationContext());
		}
		return mRequestQueue;
	}

	public ImageLoader getImageLoader() {
		if (mImageLoader == null) {
			final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(20);
			mImageLoader = new ImageLoader(getRequestQueue(), new ImageLoader.ImageCache() {
				public Bitmap getBitmap(String url) {
					return cache.get(url);
				}

				public void putBitmap(String url, Bitmap bitmap) {
					cache.put(url, bitmap);
				}
			});
		}
		return mImageLoader;
	}

	/**
	 * Asks the shop server for path with the given name/value pairs and hands its rows to the
	 * listener on the main thread; a failure is told with a toast.
	 */
	public void fetch(final Context context, String path, Response.Listener<JSONArray> listener,
			String... params) {
		Uri.Builder url = Uri.parse(AppConstant.getServerUrl(context)).buildUpon().appendEncodedPath(path);
		for (int i = 0; i < params.length; i += 2) {
			url.appendQueryParameter(params[i], params[i + 1]);
		}
		JsonArrayRequest request = new JsonArrayRequest(url.build().toString(), listener,
				new Response.ErrorListener() {
					public void onErrorResponse(VolleyError error) {
						Utils.showToastMsg(context, "Could not reach the store server.");
					}
				});
		request.setShouldCache(false);
		getRequestQueue().add(request);
	}

	/** Fetches like fetch, then refills list with the rows as models and redraws the adapter. */
	public <T> void fetchInto(Context context, final ArrayList<T> list, final Class<T> type,
			final BaseAdapter adapter, String path, String... params) {
		fetch(context, path, new Response.Listener<JSONArray>() {
			public void onResponse(JSONArray response) {
				list.clear();
				list.addAll(Utils.parseList(response, type));
				adapter.notifyDataSetChanged();
			}
		}, params);
	}
}
