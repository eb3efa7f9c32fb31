/*
 * Stores a single NamedValue as the metadata bytes of a KeyValueBundle and reads it back. wrap
 * writes the name and then the value as strings through XObjectOutput, and unwrap reads them in
 * that same order, so the two methods must change together. A null nv gives a bundle with no
 * metadata, and unwrapping such a bundle gives a wrapper whose nv is null. buildKey makes the
 * storage key from MiscUtil's class-name string for NamedValue, an underscore and the name.
 */
package com.evtavan.xtrip.server.db.storage.replication.keyvalue;

import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.XObjectInput;
import com.evtavan.xtrip.common.util.XObjectOutput;
import com.evtavan.xtrip.server.db.storage.replication.keyvalue.driver.KeyValueBundle;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class KeyValueNamedValueBundleWrapper implements KeyValueBundleWrapper {

    private NamedValue nv;

    /**
     * For a name "x", the key is that class-name prefix followed by "_x". A null name is appended
     * by StringBuilder as the text "null".
     */
    static String buildKey(String name) {
        StringBuilder sb = new StringBuilder();
        sb.append(MiscUtil.getSimpleClassName(NamedValue.class));
        sb.append('_');
        sb.append(name);
        return sb.toString();
    }

    public NamedValue getNv() {
        return nv;
    }

    public void setNv(NamedValue nv) {
        this.nv = nv;
    }

    @Override
    public KeyValueBundle wrap() throws Exception {
        KeyValueBundle bundle = new KeyValueBundle();
        // With no NamedValue set, the bundle is returned without metadata rather than with an
        // empty array.
        if (nv != null) {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // the object output must be closed (flushed) before the bytes are taken
            try (ByteArrayOutputStream out = baos;
                 XObjectOutput xoos = new XObjectOutput(out)) {
                xoos.writeString(nv.getName());
                xoos.writeString(nv.getValue());
            }
            bundle.setMetadata(baos.toByteArray());
        }
        return bundle;
    }

    static KeyValueNamedValueBundleWrapper unwrap(KeyValueBundle bundle) throws Exception {
        KeyValueNamedValueBundleWrapper wrapper = new KeyValueNamedValueBundleWrapper();
        // Mirrors wrap: absent metadata leaves nv null instead of failing on an empty stream.
        if (bundle.getMetadata() != null) {
            try (ByteArrayInputStream bais = new ByteArrayInputStream(bundle.getMetadata());
                 XObjectInput xois = new XObjectInput(bais)) {
                NamedValue nv = new NamedValue();
                // Must read name before value, the order in which wrap wrote them.
                nv.setName(xois.readString());
                nv.setValue(xois.readString());
                wrapper.setNv(nv);
            }
        }
        return wrapper;
    }
}
