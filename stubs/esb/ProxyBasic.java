// Stand-in for the JBoss ESB service Proxy_Basic/Proxy and the SAP web service behind it.
package esb;

import java.net.InetSocketAddress;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.sun.net.httpserver.HttpServer;

public class ProxyBasic {

	public static HttpServer server;

	public static void main(String args[]) throws Exception {
		String expected = "Basic " + Base64.getEncoder().encodeToString(args[0].getBytes());
		server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
		server.createContext("/wsproxy-basic/http/Proxy_Basic/Proxy", exchange -> {
			String request = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
			// The body's first element and the namespace of its prefix.
			Matcher op = Pattern.compile("xmlns:(\\w+)=\"([^\"]*)\"[\\s\\S]*Body>\\s*<\\1:(\\w+)").matcher(request);
			int code = 200;
			String reply;
			if (!expected.equals(exchange.getRequestHeaders().getFirst("Authorization"))) {
				code = 401;
				reply = "Unauthorized";
			} else {
				op.find();
				// The reply is always an empty element named after the requested operation plus
				// "Response", in the request's namespace, so no result data comes back, unlike the
				// real web service.
				reply = "<soapenv:Envelope xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\"><soapenv:Body><ns:"
					+ op.group(3) + "Response xmlns:ns=\"" + op.group(2) + "\"/></soapenv:Body></soapenv:Envelope>";
			}
			byte[] body = reply.getBytes("UTF-8");
			exchange.sendResponseHeaders(code, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}
}
