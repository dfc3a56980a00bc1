package com.pack.markzon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.pack.markzon.constant.AppConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/**
 * Starts stubs/StoreServer.java on a free port before each test and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class StubServerTest {

	Process stub;
	String serverUrl;
	NetworkInfo network;
	Context context;

	@Before
	public void startStub() throws Exception {
		context = RuntimeEnvironment.getApplication();
		int port;
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		stub = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/StoreServer.java", "" + port)
				.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		serverUrl = "http://localhost:" + port + "/";
		awaitServer(port);
		context.getSharedPreferences(AppConstant.PREFS_NAME, Context.MODE_PRIVATE).edit()
				.putString(AppConstant.SERVER_URL, serverUrl).commit();
	}

	/** Waits, for a minute at most, until a server listens on the port. */
	static void awaitServer(int port) throws Exception {
		for (long end = System.currentTimeMillis() + 60000; ; Thread.sleep(100)) {
			try (Socket probe = new Socket("localhost", port)) {
				return;
			} catch (java.io.IOException notYet) {
				if (System.currentTimeMillis() > end) {
					throw notYet;
				}
			}
		}
	}

	@After
	public void stopStub() throws InterruptedException {
		stub.destroy();
		stub.waitFor();
	}

	/** What the stub answers to path now, read past the app. */
	String server(String path) throws Exception {
		HttpURLConnection connection = (HttpURLConnection) new URL(serverUrl + path).openConnection();
		try (InputStream body = connection.getInputStream()) {
			return new String(body.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** Runs the main looper until done holds, for ten seconds at most. */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
			if (done.getAsBoolean()) {
				return;
			}
		}
		fail("The screen did not show the server's data in time");
	}

	/** The screen that the home screen's button opens, started as the button starts it. */
	static <T extends Activity> T fromHome(int buttonId, Class<T> screen) {
		HomeActivity home = open(HomeActivity.class, new Intent());
		home.findViewById(buttonId).performClick();
		return openStarted(home, screen);
	}

	/** The screen that the home screen's banner at position opens, started as the tap starts it. */
	static <T extends Activity> T fromBanner(int position, Class<T> screen) throws Exception {
		HomeActivity home = open(HomeActivity.class, new Intent());
		page(banners(home), position).performClick();
		return openStarted(home, screen);
	}

	/** The home screen's banner pager, once the banners have loaded. */
	static ViewPager banners(HomeActivity home) throws InterruptedException {
		ViewPager pager = (ViewPager) home.findViewById(R.id.bannerPager);
		waitFor(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
		return pager;
	}

	static <T extends Activity> T openStarted(Activity from, Class<T> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return open(screen, intent);
	}

	/** The pager's page at position, once it is the one shown. */
	static View page(ViewPager pager, int position) throws Exception {
		pager.setCurrentItem(position, false);
		waitFor(() -> true);
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
				return pager.getChildAt(i);
			}
		}
		return null;
	}

	/** The intent that the activity started last. */
	static Intent started(Activity from) {
		return shadowOf(from).getNextStartedActivity();
	}

	/** Takes the device's network away, or gives it back. */
	void online(boolean on) {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (network == null) {
			network = connectivity.getActiveNetworkInfo();
		}
		shadowOf(connectivity).setActiveNetworkInfo(on ? network : null);
	}

	static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/**
	 * The view in row that shows text or is described so. The adapters put the row's position in
	 * place of the ids of the views that they listen to, so those are found this way.
	 */
	static View find(View row, String text) {
		ArrayList<View> found = new ArrayList<View>();
		row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT | View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
		return found.get(0);
	}

	/** The text that the view of that id in root shows, or "hidden". */
	static String text(View root, int id) {
		TextView view = (TextView) root.findViewById(id);
		return view.getVisibility() == View.VISIBLE ? view.getText().toString() : "hidden";
	}

	/** The list's row at position, once the list shows at least count rows. */
	static View row(final ListView list, int position, final int count) throws InterruptedException {
		waitFor(() -> list.getAdapter().getCount() >= count);
		list.setSelection(position);
		shadowOf(Looper.getMainLooper()).idle();
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}
}
