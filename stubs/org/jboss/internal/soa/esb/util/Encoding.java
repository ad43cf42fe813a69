// Stand-in for JBoss ESB's Encoding, which no registry serves.
package org.jboss.internal.soa.esb.util;

import java.util.Base64;

public class Encoding {

	public static String encodeBytes(byte[] source) {
		return Base64.getEncoder().encodeToString(source);
	}
}
