/*
 * Carries a script text and an input file, given as a name and its raw bytes, and serializes them
 * to and from an XML element after the base entity data. The bytes go through writeBytes and
 * readBytes while the two texts use the string helpers, each keyed by its field name. Copying is
 * delegated to XCloneModelHelper.
 */
package com.evtavan.xtrip.common.model.tasks;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * ExecuteGroovyScriptTaskConfiguration
 */
public class ExecuteGroovyScriptTaskConfiguration extends BaseEntity {

    private static final long serialVersionUID = -599118964825545135L;

    private String script;
    private String inputFileName;
    /**
     * The getter and setter pass this array by reference, so edits a caller makes to the array
     * show up in this object and in its next toXML output.
     */
    private byte[] inputFileBody;

    public ExecuteGroovyScriptTaskConfiguration() {
        super();
    }

    public ExecuteGroovyScriptTaskConfiguration(String uid) {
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
