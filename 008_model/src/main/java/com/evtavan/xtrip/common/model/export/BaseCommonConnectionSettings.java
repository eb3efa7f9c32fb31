/*
 * Named, shared connection settings: a timeout and the parts used to build delivered file names.
 * toXML and fromXML move all six fields to and from child elements after the BaseEntity fields.
 * copyFrom copies the same six fields from another instance after the base copy.
 */
package com.evtavan.xtrip.common.model.export;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Map;

import org.w3c.dom.Element;

/**
 * Connection parameters shared by several export settings: the timeout in milliseconds and how
 * the names of the delivered files are built (prefix, date pattern, random stamp, extension).
 */
public abstract class BaseCommonConnectionSettings extends BaseEntity {

    private static final long serialVersionUID = 3906216683342101766L;

    private String name;
    /**
     * Boxed, so an unset timeout stays null and is not confused with 0; for that reason it is
     * written with writeObject rather than writeInt.
     */
    private Integer timeout;
    private String filePrefix;
    private String dateFormatterPattern;
    /**
     * A primitive flag, false in a new instance; fromXML also falls back to false when the element
     * is missing.
     */
    private boolean stamp;
    private String fileExtension;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        name = value;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer value) {
        timeout = value;
    }

    public String getFilePrefix() {
        return filePrefix;
    }

    public void setFilePrefix(String value) {
        filePrefix = value;
    }

    public String getDateFormatterPattern() {
        return dateFormatterPattern;
    }

    public void setDateFormatterPattern(String value) {
        dateFormatterPattern = value;
    }

    public boolean isStamp() {
        return stamp;
    }

    public void setStamp(boolean value) {
        stamp = value;
    }

    public String getFileExtension() {
        return fileExtension;
    }

    public void setFileExtension(String value) {
        fileExtension = value;
    }

    @Override
    public String toString() {
        // Shows the name, so it returns null when no name is set.
        return name;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "name", name);
        XHelper.writeObject(elm, "timeout", timeout);
        XHelper.writeString(elm, "filePrefix", filePrefix);
        XHelper.writeString(elm, "dateFormatterPattern", dateFormatterPattern);
        XHelper.writeBoolean(elm, "stamp", stamp);
        XHelper.writeString(elm, "fileExtension", fileExtension);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        name = XHelper.readString(elm, "name");
        timeout = XHelper.readObject(elm, "timeout");
        filePrefix = XHelper.readString(elm, "filePrefix");
        dateFormatterPattern = XHelper.readString(elm, "dateFormatterPattern");
        stamp = XHelper.readBoolean(elm, "stamp", false);
        fileExtension = XHelper.readString(elm, "fileExtension");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The cast throws ClassCastException when source is some other BaseEntity type, so only
        // instances of this hierarchy may be passed.
        BaseCommonConnectionSettings src = (BaseCommonConnectionSettings) source;
        // Every field is a String, an Integer or a boolean, so plain assignment shares nothing
        // mutable with the source.
        name = src.name;
        timeout = src.timeout;
        filePrefix = src.filePrefix;
        dateFormatterPattern = src.dateFormatterPattern;
        stamp = src.stamp;
        fileExtension = src.fileExtension;
    }
}
