/*
 * Collects the inputs for a GDS daily sales report request: a pcc, a report date, a carrier, a
 * PNR, a qualifier, and three flags for voided documents, refunded documents and tracing. It
 * serializes them to and from XML after the BaseIdentity fields. The object fields go through
 * writeObject and readObject, and the flags go through the boolean helpers.
 */
package com.evtavan.xtrip.common.gds.model;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.xml.XHelper;

import java.util.Date;

import org.w3c.dom.Element;

/**
 * Parameters of the daily sales report asked from the GDS.
 */
public class DailySalesReportParameters extends BaseIdentity {

    private static final long serialVersionUID = 394619255678944534L;

    private String pcc;
    /**
     * A java.util.Date, unlike the string date kept on DailySalesReportItem, so the same name
     * holds different types in the two classes.
     */
    private Date date;
    private DictionaryReference<Airline> carrier;
    private String pnr;
    private String qualifier;
    /**
     * The three flags are primitives, so a new instance has all of them false until they are set
     * or read.
     */
    private boolean includeVoided;
    private boolean includeRefunded;
    private boolean trace;

    public String getPcc() {
        return pcc;
    }

    public void setPcc(String value) {
        pcc = value;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date value) {
        date = value;
    }

    public DictionaryReference<Airline> getCarrier() {
        return carrier;
    }

    public void setCarrier(DictionaryReference<Airline> value) {
        carrier = value;
    }

    public String getPnr() {
        return pnr;
    }

    public void setPnr(String value) {
        pnr = value;
    }

    public String getQualifier() {
        return qualifier;
    }

    public void setQualifier(String value) {
        qualifier = value;
    }

    public boolean isIncludeVoided() {
        return includeVoided;
    }

    public void setIncludeVoided(boolean value) {
        includeVoided = value;
    }

    public boolean isIncludeRefunded() {
        return includeRefunded;
    }

    public void setIncludeRefunded(boolean value) {
        includeRefunded = value;
    }

    public boolean isTrace() {
        return trace;
    }

    public void setTrace(boolean value) {
        trace = value;
    }

    @Override
    public void toXML(Element elm) throws Exception {
        super.toXML(elm);
        XHelper.writeObject(elm, "pcc", pcc);
        // The Date goes through writeObject like the strings, not through a dedicated date helper,
        // and comes back through readObject into the Date field.
        XHelper.writeObject(elm, "date", date);
        XHelper.writeObject(elm, "carrier", carrier);
        XHelper.writeObject(elm, "pnr", pnr);
        XHelper.writeObject(elm, "qualifier", qualifier);
        XHelper.writeBoolean(elm, "includeVoided", includeVoided);
        XHelper.writeBoolean(elm, "includeRefunded", includeRefunded);
        XHelper.writeBoolean(elm, "trace", trace);
    }

    @Override
    public void fromXML(Element elm) throws Exception {
        super.fromXML(elm);
        pcc = XHelper.readObject(elm, "pcc");
        date = XHelper.readObject(elm, "date");
        carrier = XHelper.readObject(elm, "carrier");
        pnr = XHelper.readObject(elm, "pnr");
        qualifier = XHelper.readObject(elm, "qualifier");
        // readBoolean gets false as its extra argument for each flag, matching the false that a
        // fresh instance already holds.
        includeVoided = XHelper.readBoolean(elm, "includeVoided", false);
        includeRefunded = XHelper.readBoolean(elm, "includeRefunded", false);
        trace = XHelper.readBoolean(elm, "trace", false);
    }
}
