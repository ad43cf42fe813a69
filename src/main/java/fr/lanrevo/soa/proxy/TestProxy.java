/*
 * Sends one hand-built SOAP request by HTTP POST with Basic credentials to a local proxy endpoint,
 * then prints the URL, request body, status code and at most the first 1000 characters of the
 * response; the connection and response stream are freed in the finally block.
 */
package fr.lanrevo.soa.proxy;

import java.io.InputStream;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.jboss.internal.soa.esb.util.Encoding;
import org.jboss.internal.soa.esb.util.StreamUtils;

public class TestProxy {

	public static void main(String args[]) throws Exception {
		String targetURL = "http://localhost:8080/wsproxy-basic/http/Proxy_Basic/Proxy";
        
		System.out.println("****  REQUEST  URL: " + targetURL );
  
	          
        PostMethod varPost = new PostMethod(targetURL);
	        
        varPost.setRequestHeader("Content-Type", "text/xml;charset=UTF-8");

        // HTTP Basic expects "name:secret" encoded as Base64; getBytes uses the platform default
        // charset.
        String base64 = Encoding.encodeBytes("USERNAME:PASSWORD".getBytes());
        varPost.setRequestHeader("Authorization", "Basic " + base64);
        varPost.setRequestHeader("SOAPAction", "\"\"");

        
        String strRequest = "<soapenv:Envelope " +
        	"xmlns:soapenv=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
        	"xmlns:urn=\"urn:sap-com:document:sap:soap:functions:mc-style\"><soapenv:Header/>" +
        	"<soapenv:Body>" +
        	"<urn:ZGetBsegData/>" +
        	"</soapenv:Body>" +
        	"</soapenv:Envelope>";
        System.out.println("****  REQUEST BODY: " + strRequest);
        
        StringRequestEntity requestEntity = new StringRequestEntity(strRequest);
        
        varPost.setRequestEntity(requestEntity);
         
        
        HttpClient client = new HttpClient();
		InputStream is = null;
		String strResponse = null;
		try {
			// Blocks until the status line and headers arrive and returns the status code; the
			// body is read from varPost afterwards.
			int result = client.executeMethod(varPost);
			
			System.out.println("**** RESPONSE CODE: " + result);
			
			is = varPost.getResponseBodyAsStream();

			strResponse = StreamUtils.readStreamString(is, "UTF-8");
			
			// The cap keeps short replies whole: a 250-character response gives substring(0, 250),
			// while a 5000-character one prints only 1000.
			System.out.println("*** Response: " + strResponse.substring(0, Math.min(1000, strResponse.length())));
			
			
		} finally {
			// Runs whether execution or reading succeeds or throws, so the connection is always
			// released.
			varPost.releaseConnection();
			if(is != null) is.close();
		}
	}
}
