/*
 * Starts ProxyBasic's local HTTP server with the given user:password pair, then runs
 * TestProxy.main while capturing standard output. Each test checks the captured text: matching
 * credentials must give a 200 reply with a response element, and other credentials must give a 401
 * with the refusal body.
 */
package fr.lanrevo.soa.proxy;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import esb.ProxyBasic;

public class TestProxyTest {

	private String run(String credentials) throws Exception {
		ProxyBasic.main(new String[] { credentials });
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		try {
			TestProxy.main(null);
		} finally {
			System.setOut(out);
			// The server is stopped in the finally block, even when TestProxy throws, so that the
			// next test can bind port 8080 again.
			ProxyBasic.server.stop(0);
		}
		return printed.toString();
	}

	@Test
	public void postsTheRequest() throws Exception {
		String printed = run("USERNAME:PASSWORD");
		assertTrue(printed, printed.contains("RESPONSE CODE: 200") && printed.contains("ZGetBsegDataResponse"));
	}

	@Test
	public void printsTheBodyOfARefusal() throws Exception {
		String printed = run("other:secret");
		assertTrue(printed, printed.contains("RESPONSE CODE: 401") && printed.contains("Response: Unauthorized"));
	}
}
