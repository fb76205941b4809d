/*
 * Integration tests that post purchase forms to the running Controller over HTTP and check the
 * pages it redirects to. A default CookieManager, installed once, keeps one cookie session across
 * every connection, so rows from earlier posts, including other tests, stay in the listing. That
 * is why the bad-input test compares row counts rather than exact totals.
 */
package servlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Drives the app that the Jetty plugin starts for the integration-test phase.
 */
public class ControllerIT {

	private static final String BASE = "http://localhost:8080/";

	@BeforeClass
	public static void keepSession() {
		// Without a shared cookie store, each connection would lack the earlier cookies, and the
		// listing could not show earlier purchases.
		CookieHandler.setDefault(new CookieManager());
	}

	private static String read(HttpURLConnection con) throws IOException {
		try (InputStream in = con.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
			assertEquals(200, con.getResponseCode());
			// The "\A" delimiter matches only at input start, so next() returns the whole body; an
			// empty body gives "".
			return s.useDelimiter("\\A").hasNext() ? s.next() : "";
		}
	}

	/** Posts the form and returns the page the Controller redirects to, with its path. */
	private static String post(String form) throws IOException {
		HttpURLConnection con = (HttpURLConnection) new URL(BASE + "Controller").openConnection();
		con.setDoOutput(true);
		try (OutputStream out = con.getOutputStream()) {
			out.write(form.getBytes("UTF-8"));
		}
		String body = read(con);
		// Redirects are followed, so getURL now holds the final page's path, which lets tests tell
		// purchases.jsp from error.jsp.
		return con.getURL().getPath() + "\n" + body;
	}

	private static int rows(String page) {
		// Splitting with limit -1 keeps trailing pieces, so two rows give three pieces and a count
		// of 2.
		return page.split("<tr><td>", -1).length - 1;
	}

	@Test
	public void recordsPurchasesAndListsThemWithMpg() throws IOException {
		String page = post("date=2026-03-01&price=35.50&gallons=10&miles=300&cardtype=Visa&discounted=on");
		assertTrue(page.startsWith("/purchases.jsp\n"));
		page = post("date=2026-03-08&price=40&gallons=8&miles=200&cardtype=Discover");
		// Derived mpg is miles over gallons, 300/10 = 30.0, and the checkbox "on" shows as yes
		// while its absence shows no.
		assertTrue(page, page.contains("<td>2026-03-01</td><td>35.5</td><td>300.0</td><td>10.0</td><td>30.0</td><td>Visa</td><td>yes</td>"));
		assertTrue(page, page.contains("<td>2026-03-08</td><td>40.0</td><td>200.0</td><td>8.0</td><td>25.0</td><td>Discover</td><td>no</td>"));
	}

	@Test
	public void badInputShowsTheMessageAndAddsNothing() throws IOException {
		int before = rows(post("date=2026-04-01&price=20&gallons=5&miles=100&cardtype=Visa"));
		String page = post("date=2026-04-02&price=&gallons=5&miles=100&cardtype=Visa");
		assertTrue(page, page.startsWith("/error.jsp\n") && page.contains("empty String"));
		assertEquals(before, rows(read((HttpURLConnection) new URL(BASE + "purchases.jsp").openConnection())));
	}
}
