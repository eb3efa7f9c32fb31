/*
 * Writes objects as XML files into a test-objects folder under the environment's temp folder.
 * isEnabled reads a dumpTestObjects flag from search parameters or from a data map, and dump
 * writes one object per file.
 */
package com.evtavan.xtrip.server.gds.helper;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.gds.model.BaseSearchParameters;
import com.evtavan.xtrip.common.model.system.NamedValue;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.XSSerializable;
import com.evtavan.xtrip.common.xml.XSUtil;

import java.io.File;
import java.io.FileWriter;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ObjectsDumpHelper {
    public static void foo () {};

    /**
     * The first custom parameter named dumpTestObjects decides. Boolean.parseBoolean makes it true
     * only for "true" ignoring case, and null params or no such parameter give false.
     */
    public static boolean isEnabled(BaseSearchParameters params) {
        if (params != null) {
            for (NamedValue nv : params.getCustomParameters()) {
                if ("dumpTestObjects".equals(nv.getName())) {
                    return Boolean.parseBoolean(nv.getValue());
                }
            }
        }
        return false;
    }

    public static boolean isEnabled(Map<String, Object> data) {
        // A missing key gives null, which Boolean.parseBoolean treats as false.
        return Boolean.parseBoolean((String) data.get("dumpTestObjects"));
    }

    protected static final Logger log = LoggerFactory.getLogger(ObjectsDumpHelper.class);

    public static void dump(XSSerializable object) {
        try {
            File dir = new File(Environment.getTempFolder(), "test-objects");
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // The file is named from the object's simple class name plus a MiscUtil timestamp,
            // with an .xml extension.
            File file = new File(dir, String.format("%s-%s.xml", MiscUtil.getSimpleClassName(object.getClass()), MiscUtil.getTimestamp()));
            FileWriter fw = new FileWriter(file);
            try {
                fw.write(XSUtil.toString(object));
            } finally {
                fw.close();
            }
        } catch (Throwable t) {
            log.error("dump failed", t);
        }
    }
}
