// Stand-in for JBoss ESB's StreamUtils, which no registry serves.
package org.jboss.internal.soa.esb.util;

import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

	public static String readStreamString(InputStream stream, String charset) throws IOException {
		return new String(stream.readAllBytes(), charset);
	}
}
