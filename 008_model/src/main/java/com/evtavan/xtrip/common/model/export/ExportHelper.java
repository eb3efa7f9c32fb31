package com.evtavan.xtrip.common.model.export;

import com.evtavan.xtrip.common.util.GZIPUtil;
import com.evtavan.xtrip.common.util.XSerializable;
import com.evtavan.xtrip.common.xml.XUtil;

/**
 * Packing of the objects stored in export documents.
 */
public final class ExportHelper {

    private ExportHelper() {
    }

    /**
     * The object held by gzipped content written with XUtil.serialize.
     */
    public static XSerializable uncompress(byte[] content) throws Exception {
        // Null content gives null rather than failing in gunzip.
        if (content == null) {
            return null;
        }
        // A deserialized object that is not XSerializable fails here with ClassCastException.
        return (XSerializable) XUtil.deserialize(GZIPUtil.gunzip(content));
    }
}
