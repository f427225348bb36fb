/*
 * Starts a local HTTP server on a free port and drives the launched game's HTTP helper against it.
 * Every request is logged as method, Content-Type and body, and answered with status 201 and
 * "reply to" plus the method. The helper finishes on its own thread, so each test waits in
 * finished() until Tilt.conn_class's conn_thread is null before reading response_code and
 * response_data. The last test checks the browser request through the intent that the activity
 * started.
 */
package com.company.TennisSlam;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The game's HTTP helper and its browser request, from the launched activity.
 */
public class NetworkTest extends LaunchedGame
{
	private HttpServer server;
	private final List<String> requests = new ArrayList<String>();

	@Before
	public void startServer() throws Exception
	{
		// Port 0 lets the system choose a free port, and url() reads it back, so parallel runs do
		// not collide.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		// HttpServer sends each path to its longest matching context, so this "/" handler answers
		// everything except the /moved and /bytes contexts that a test adds.
		server.createContext("/", exchange -> {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			try (InputStream in = exchange.getRequestBody())
			{
				in.transferTo(body);
			}
			// getFirst gives null when no Content-Type was sent, which is why the logged GET reads
			// "GET null ".
			requests.add(exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type") + " " + body);
			byte[] reply = ("reply to " + exchange.getRequestMethod()).getBytes("UTF-8");
			exchange.sendResponseHeaders(201, reply.length);
			try (OutputStream out = exchange.getResponseBody())
			{
				out.write(reply);
			}
		});
		server.start();
	}

	@After
	public void stopServer()
	{
		server.stop(0);
	}

	/**
	 * The connection object is captured before waiting, and the wait ends once its worker thread
	 * has cleared conn_thread.
	 */
	private BRHttpConnectionThread finished()
	{
		BRHttpConnectionThread connection = Tilt.conn_class;
		host.waitFor(() -> connection.conn_thread == null);
		return connection;
	}

	private String url(String path)
	{
		return "http://127.0.0.1:" + server.getAddress().getPort() + path;
	}

	@Test
	public void getAndPostReachTheServerAndBringBackItsReply() throws Exception
	{
		// Passing null data with Encoding_Default makes a GET, while string data with
		// Encoding_Form below makes a form-encoded POST.
		game.openHttpConnectionByteArrayData(url("/score"), BRHttpConnectionThread.Encoding_Default, null);
		BRHttpConnectionThread get = finished();
		assertEquals(201, get.response_code);
		// response_data may be longer than the reply, so only the first response_data_read bytes
		// are decoded.
		assertEquals("reply to GET", new String(get.response_data, 0, get.response_data_read, "UTF-8"));

		game.openHttpConnectionStringData(url("/score"), BRHttpConnectionThread.Encoding_Form, "name=ace&points=40");
		BRHttpConnectionThread post = finished();
		assertEquals(201, post.response_code);
		assertEquals("reply to POST", new String(post.response_data, 0, post.response_data_read, "UTF-8"));
		assertEquals(List.of("GET null ", "POST application/x-www-form-urlencoded name=ace&points=40"), requests);
	}

	@Test
	public void aRedirectIsFollowedAndABodyOfUnknownLengthKeepsItsZeroBytes() throws Exception
	{
		server.createContext("/moved", exchange -> {
			exchange.getResponseHeaders().add("Location", "/score");
			// A 302 with length -1 sends no body, only the Location to follow.
			exchange.sendResponseHeaders(HttpURLConnection.HTTP_MOVED_TEMP, -1);
			exchange.close();
		});
		server.createContext("/bytes", exchange -> {
			// Length 0 makes HttpServer send a chunked body of unknown length, and the zero byte
			// in it must not cut the data short.
			exchange.sendResponseHeaders(200, 0);
			try (OutputStream out = exchange.getResponseBody())
			{
				out.write(new byte[] {1, 0, 2});
			}
		});
		// A MIDP connection leaves redirects to the game, as this one does with them turned off.
		HttpURLConnection.setFollowRedirects(false);
		try
		{
			game.openHttpConnectionByteArrayData(url("/moved"), BRHttpConnectionThread.Encoding_Default, null);
			BRHttpConnectionThread moved = finished();
			// The reply comes from /score, so the helper followed the Location itself while Java's
			// automatic following was off.
			assertEquals(201, moved.response_code);
			assertEquals("reply to GET", new String(moved.response_data, 0, moved.response_data_read, "UTF-8"));
		}
		finally
		{
			// The follow-redirects flag is JVM-wide, so it is restored in finally even when an
			// assert fails.
			HttpURLConnection.setFollowRedirects(true);
		}

		game.openHttpConnectionByteArrayData(url("/bytes"), BRHttpConnectionThread.Encoding_Default, null);
		BRHttpConnectionThread bytes = finished();
		assertArrayEquals(new byte[] {1, 0, 2}, Arrays.copyOf(bytes.response_data, bytes.response_data_read));
	}

	@Test
	public void anUnreachableServerEndsWithNoConnectionAndNoData() throws Exception
	{
		int port = server.getAddress().getPort();
		// Stopping the server first leaves the port closed, so the connect fails and the helper
		// ends with neither a connection nor data.
		server.stop(0);
		game.openHttpConnectionStringData("http://127.0.0.1:" + port + "/score", BRHttpConnectionThread.Encoding_OctetStream, "x");
		BRHttpConnectionThread connection = finished();
		assertNull(connection.conn);
		assertNull(connection.response_data);
	}

	@Test
	public void aBrowserRequestStartsAnActivityThatViewsTheUrl()
	{
		// Robolectric records the started intent instead of opening a browser, so the test reads
		// back its action and URL.
		game.launchWapBrowser("http://127.0.0.1/help");
		Intent started = shadowOf(host.activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("http://127.0.0.1/help", started.getDataString());
	}
}
