/*
 * System settings entry holding one pattern string for booking numbers. It writes the pattern to
 * XML, reads it back, and copies it between entities alongside the inherited settings data.
 */
package com.evtavan.xtrip.common.model.system;

import com.evtavan.xtrip.common.model.BaseEntity;
import com.evtavan.xtrip.common.xml.XHelper;
import java.util.Map;
import org.w3c.dom.Element;
/**
 * Rules debug info settings.
 */
public class RulesDebugInfoSettings extends BaseSystemSettings {

    private static final long serialVersionUID = -2550640992097170080L;

    private String bookingNumbersPattern;

    public String getBookingNumbersPattern() {
        return bookingNumbersPattern;
    }

    public void setBookingNumbersPattern(String value) {
        bookingNumbersPattern = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeString(elm, "bookingNumbersPattern", bookingNumbersPattern);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        bookingNumbersPattern = XHelper.readString(elm, "bookingNumbersPattern");
    }

    @Override
    public void copyFrom(BaseEntity source, boolean newUids, Map<String, String> uids) throws Exception {
        super.copyFrom(source, newUids, uids);
        // The source must be a RulesDebugInfoSettings. Any other BaseEntity makes this cast throw
        // ClassCastException, after the base fields have already been copied.
        RulesDebugInfoSettings src = (RulesDebugInfoSettings) source;
        bookingNumbersPattern = src.bookingNumbersPattern;
    }
}
