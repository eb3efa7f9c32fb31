/*
 * Builds a byte key from a category and a typed key. Subclasses report name/value pairs, and build
 * appends them after the UTF-8 category bytes.
 */
package com.evtavan.xtrip.server.cache.object;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

public abstract class KeyBuilder<K> {
	
	protected static final Charset CHARSET = Charset.forName("UTF-8");

	protected abstract void extractKeyElements(K key, ElementsReceiver out) throws Exception;
	
	final byte[] build(String category, K key) throws Exception {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		baos.write(category.getBytes(CHARSET));
		extractKeyElements(key, new ElementsReceiver() {
			
			@Override
			public void add(String name, String value) throws Exception {
				// Each pair adds |name=value. For category "trip" with pairs (id,"7") and
				// (lang,null), the key reads trip|id=7|lang=, so a null value gives the same bytes
				// as an empty one.
				baos.write('|');
				baos.write(name.getBytes(CHARSET));
				baos.write('=');
				if (value!=null)
					baos.write(value.getBytes(CHARSET));
			}
		});
		return baos.toByteArray();
	}

	protected interface ElementsReceiver {
		
		
		public void add(String name, String value) throws Exception;
	}

}
