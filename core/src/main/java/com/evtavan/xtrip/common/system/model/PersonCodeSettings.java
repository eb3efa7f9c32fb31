/*
 * Holds the options for generating person codes: whether to generate, a prefix, a suffix and a
 * digit count. Each option is written to XML after the base settings under its own field name and
 * read back from the same name. Each is also copied field by field from another instance of this
 * type. A new option has to be added to toXML, fromXML and copyFrom alike, or it is lost on one of
 * these paths.
 */
package com.evtavan.xtrip.common.system.model;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.model.system.BaseSystemSettings;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Generation of person codes: prefix, suffix and number of digits of the sequence number.
 */
public class PersonCodeSettings extends BaseSystemSettings {

    private static final long serialVersionUID = 4817262075193482461L;

    private boolean generateCode;

    private String prefix;

    private String suffix;

    /**
     * Boxed, so null means no count was set; that is why it goes through writeObject and
     * readObject rather than a primitive writer.
     */
    private Integer digitsCount;

    public boolean isGenerateCode() {
        return generateCode;
    }

    public void setGenerateCode(boolean value) {
        generateCode = value;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String value) {
        prefix = value;
    }

    /**
     * The suffix has no setter here; it changes only through fromXML and copyFrom.
     */
    public String getSuffix() {
        return suffix;
    }

    public Integer getDigitsCount() {
        return digitsCount;
    }

    public void setDigitsCount(Integer value) {
        digitsCount = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
	super.toXML(elm);
	XHelper.writeBoolean(elm, "generateCode", generateCode);
	XHelper.writeString(elm, "prefix", prefix);
	XHelper.writeString(elm, "suffix", suffix);
	XHelper.writeObject(elm, "digitsCount", digitsCount);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
	super.fromXML(elm);
	generateCode = XHelper.readBoolean(elm, "generateCode");
	prefix = XHelper.readString(elm, "prefix");
	suffix = XHelper.readString(elm, "suffix");
	// readObject's result is assigned straight to the Integer field, so the element must hold an
	// Integer or be absent.
	digitsCount = XHelper.readObject(elm, "digitsCount");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
	super.copyFrom(source, newUids, uids);
	// The cast throws ClassCastException when source is another settings type.
	PersonCodeSettings src = (PersonCodeSettings) source;
	generateCode = src.generateCode;
	prefix = src.prefix;
	suffix = src.suffix;
	digitsCount = src.digitsCount;
    }
}
