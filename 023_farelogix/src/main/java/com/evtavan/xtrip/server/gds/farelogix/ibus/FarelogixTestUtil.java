/*
 * Loads and compares Farelogix XML test fixtures with XStream. parseXStream reads a classpath
 * resource, found relative to the given class, into an XXTransactionResponse. assertObjects
 * serializes an XXTransaction to compact XML and requires it to equal a fixture file character for
 * character.
 */
package com.evtavan.xtrip.server.gds.farelogix.ibus;

import com.evtavan.xtrip.server.gds.farelogix.model.Transaction;
import com.evtavan.xtrip.server.gds.farelogix.model.XXTransaction;
import com.evtavan.xtrip.server.gds.farelogix.model.XXTransactionResponse;
import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.io.naming.NoNameCoder;
import com.thoughtworks.xstream.io.xml.CompactWriter;
import com.thoughtworks.xstream.io.xml.Xpp3Driver;

import java.io.InputStream;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.IOUtils;
import org.junit.Assert;

public class FarelogixTestUtil {
	public static XXTransactionResponse parseXStream(Class<?> aClass,String fileName) throws Exception {
		XStream xstream = new XStream();
		xstream.autodetectAnnotations(true);
		xstream.processAnnotations(new Class[] {
				XXTransactionResponse.class,
				Transaction.class
		});
		// Only these two classes are explicitly allowed for deserialization, and
		// ignoreUnknownElements skips fixture elements with no mapped field instead of failing the
		// parse.
		xstream.allowTypes(new Class[] {
				XXTransactionResponse.class,
				Transaction.class
		});
		xstream.ignoreUnknownElements();
		try (InputStream io = aClass.getResourceAsStream(fileName)) {
			return (XXTransactionResponse) xstream.fromXML(io);
		}
	}

	private static String generateXmlString(Object obj) throws Exception{
		// NoNameCoder writes element names unchanged, and NO_REFERENCES writes repeated objects in
		// full instead of as references to an earlier node, so output depends only on field
		// values.
		XStream xstream1 = new XStream(new Xpp3Driver(new NoNameCoder()));
		xstream1.setMode(XStream.NO_REFERENCES);
		xstream1.processAnnotations(new Class[]{XXTransaction.class,Transaction.class});
		try (StringWriter sw = new StringWriter()) {
			// CompactWriter adds no indentation or line breaks, so an expected fixture must hold
			// the XML as one unformatted string.
			CompactWriter cw = new CompactWriter(sw);
			try {
				xstream1.marshal(obj, cw);
			} finally {
				cw.close();
			}
			return sw.toString();
		}
	}

	public static void assertObjects(Class<?> aClass,String fileName,XXTransaction xxtr) throws Exception {
		String xmlStr=generateXmlString(xxtr);
		String strExp=getResponseFromFile(aClass,fileName);
		Assert.assertEquals(strExp, xmlStr);
	}

	private static String getResponseFromFile(Class<?> aClass,String fileName) throws Exception {
		// The bytes are decoded as UTF-8 with no trimming, so a trailing newline in the fixture
		// makes assertEquals fail.
		byte[] ba = IOUtils.toByteArray(aClass.getResourceAsStream(fileName));
		return new String(ba, StandardCharsets.UTF_8);
	}
}
