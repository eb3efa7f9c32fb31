/*
 * Carries a script text plus an input file as a name and raw bytes, and writes them to and reads
 * them from an XML element after the base entity data. The texts use the string helpers and the
 * bytes use writeBytes and readBytes, each under a key equal to the field name. Copying is
 * delegated to XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.tasks;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * MassCreatingTransactionsTaskConfiguration
 */
public class MassCreatingTransactionsTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = -455454571207385223L;

    private String script;
    private String inputFileName;
    /**
     * Shared by reference through the getter and setter, so changes a caller makes to the array
     * affect this object and what toXML writes next.
     */
    private byte[] inputFileBody;

    public MassCreatingTransactionsTaskConfiguration() {
        super();
    }

    public MassCreatingTransactionsTaskConfiguration(String uid) {
        super(uid);
    }

    public String getScript() {
        return script;
    }

    public void setScript(String value) {
        script = value;
    }

    public String getInputFileName() {
        return inputFileName;
    }

    public void setInputFileName(String value) {
        inputFileName = value;
    }

    public byte[] getInputFileBody() {
        return inputFileBody;
    }

    public void setInputFileBody(byte[] value) {
        inputFileBody = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "script", script);
        XHelper.writeString(elm, "inputFileName", inputFileName);
        XHelper.writeBytes(elm, "inputFileBody", inputFileBody);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        script = XHelper.readString(elm, "script");
        inputFileName = XHelper.readString(elm, "inputFileName");
        inputFileBody = XHelper.readBytes(elm, "inputFileBody");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        XCloneModelHelper.copy(source, this, newUids, uids);
    }
}
