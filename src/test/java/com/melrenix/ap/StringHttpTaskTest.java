/*
 * Tests StringHttpTask against an in-process JDK HttpServer on a free local port that echoes the
 * method and body, answering 404 for /missing and 200 otherwise. run() starts a task and pumps the
 * main looper until the DataLoaderFinish callback replaces a sentinel, and it records the thread
 * that delivered the result. The tests cover GET versus form POST with encoding and trimming, null
 * results on failure, and the progress and cancel callbacks of HttpTask.
 */
package com.melrenix.ap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.melrenix.ap.dataloader.common.HttpTask;
import com.melrenix.ap.dataloader.common.StringHttpTask;
import com.melrenix.ap.dataloader.net.DataLoaderFinish;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringHttpTaskTest {
	private HttpServer server;
	private String base;
	private Thread deliveredOn;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port; base is built from the port actually bound.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws java.io.IOException {
				byte[] body = (exchange.getRequestMethod() + " "
						+ new String(exchange.getRequestBody().readAllBytes(), "UTF-8")).getBytes("UTF-8");
				// The reply is "<METHOD> <body>", so a bodiless GET echoes "GET ".
				exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200,
						body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	private Object run(String url, String params) throws InterruptedException {
		// The test instance is the sentinel: null is a valid result, so an unset slot needs a
		// value no callback can deliver.
		final Object[] result = { this };
		StringHttpTask task = new StringHttpTask("test");
		task.setUrl(url);
		// Without params no request data is set, and the echo then shows a GET; with data it shows
		// a POST.
		if (params != null) {
			task.setRequestData(params.getBytes());
		}
		task.setOnfinish(new DataLoaderFinish() {
			@Override
			public void downloadEnd(HttpTask t, Object r) {
				deliveredOn = Thread.currentThread();
				result[0] = r;
			}
		});
		task.execute();
		// Callbacks arrive through the main looper, so the looper must be pumped; after 10 s the
		// sentinel itself is returned.
		Screens.idleUntil(() -> result[0] != this);
		return result[0];
	}

	@Test
	public void getAndFormPostAnswerOnUiThread() throws Exception {
		assertEquals("GET ", run(base + "/echo", null));
		assertSame(Looper.getMainLooper().getThread(), deliveredOn);
		// Spaces around the URL are trimmed, and "a=&b=x=y&c=a b&d" is sent as "b=x%3Dy&c=a+b":
		// the empty a and the value-less d are dropped, and the values are form-encoded.
		assertEquals("POST b=x%3Dy&c=a+b", run(" " + base + "/echo ", "a=&b=x=y&c=a b&d"));
	}

	@Test
	public void non200AndIoErrorGiveNull() throws Exception {
		assertNull(run(base + "/missing", null));
		// A space in the path makes the URL invalid, which gives null instead of an exception.
		assertNull(run(base + "/a b", null));
		// Stopping the server first makes the connection fail.
		server.stop(0);
		assertNull(run(base + "/echo", null));
	}

	@Test
	public void progressAndCancelReachTheirCallbacks() throws Exception {
		final List<Object> calls = new ArrayList<Object>();
		class Recorder extends HttpTask {
			Recorder() {
				super("test");
			}

			@Override
			protected Object doInBackground(byte[] data) {
				// The progress value reaches onProgressUpdate before onPostExecute gets the return
				// value, which gives [half, done].
				publishProgress(new Object[] { "half" });
				return "done";
			}

			@Override
			protected void onProgressUpdate(Object[] progresses) {
				calls.add(progresses[0]);
			}

			@Override
			protected void onPostExecute(Object result) {
				calls.add(result);
			}

			@Override
			protected void onCancelled() {
				calls.add("cancelled");
			}
		}
		new Recorder().execute(new Object[] { base });
		Screens.idleUntil(() -> calls.size() == 2);
		assertEquals(Arrays.asList("half", "done"), calls);

		calls.clear();
		// Cancelling a task that was never executed returns true, and after idle() only
		// onCancelled has run.
		assertTrue(new Recorder().cancel(true));
		Screens.idle();
		assertEquals(Arrays.asList("cancelled"), calls);
	}
}
