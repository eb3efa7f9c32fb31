/*
 * Maps visa details to a sequence of six optional child elements through the JiBX runtime. The
 * entry date is converted to a Joda LocalDate, and the duration and entry count are converted to
 * BigInteger. Unmarshalling reads the children in a fixed order and leaves any absent one as null.
 * Marshalling writes only the non-null fields, in the same order, so a value written out reads
 * back into the same field. The test method reports whether the parser is at any of the six
 * children.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.math.BigInteger;

import org.jibx.runtime.JiBXException;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.joda.time.LocalDate;

/**
 * Visa details.
 */
public class VisaType implements Serializable {

    /** Visa number */
    private String visaNumber;

    /** Type of visa */
    private String visaType;

    /** Visa host country */
    private String visaHostCountryCode;

    /** Enter before date */
    private LocalDate enterBeforeDate;

    /** Duration of stay */
    private BigInteger durationOfStay;

    /** Number of entries */
    private BigInteger numberOfEntries;

    public String getVisaNumber() {
        return visaNumber;
    }

    public void setVisaNumber(String visaNumberParam) {
        this.visaNumber = visaNumberParam;
    }

    public String getVisaType() {
        return visaType;
    }

    public void setVisaType(String visaTypeParam) {
        this.visaType = visaTypeParam;
    }

    public String getVisaHostCountryCode() {
        return visaHostCountryCode;
    }

    public void setVisaHostCountryCode(String visaHostCountryCodeParam) {
        this.visaHostCountryCode = visaHostCountryCodeParam;
    }

    public LocalDate getEnterBeforeDate() {
        return enterBeforeDate;
    }

    public void setEnterBeforeDate(LocalDate enterBeforeDateParam) {
        this.enterBeforeDate = enterBeforeDateParam;
    }

    public BigInteger getDurationOfStay() {
        return durationOfStay;
    }

    public void setDurationOfStay(BigInteger durationOfStayParam) {
        this.durationOfStay = durationOfStayParam;
    }

    public BigInteger getNumberOfEntries() {
        return numberOfEntries;
    }

    public void setNumberOfEntries(BigInteger numberOfEntriesParam) {
        this.numberOfEntries = numberOfEntriesParam;
    }

    /**
     * Reuses a supplied instance and allocates a new one only for null, so unmarshalling can
     * refill an existing object.
     */
    public static VisaType JiBX_farelogix_ndc_newinstance_1_0(VisaType visaTypeParam, UnmarshallingContext ctx) throws JiBXException
    {
        VisaType obj = null;
        if (visaTypeParam == null) {
            obj = new VisaType();
        } else {
            obj = visaTypeParam;
        }
        return obj;
    }

    /**
     * Children must arrive in the order VisaNumber, VisaType, VisaHostCountryCode,
     * EnterBeforeDate, DurationOfStay, NumberOfEntries. Each isAt looks only at the current
     * element, so a child out of its slot is not read by its own check. A missing child sets its
     * field to null, which also clears any value left on a reused instance.
     */
    public static VisaType JiBX_farelogix_ndc_unmarshal_1_0(VisaType visaTypeParam, UnmarshallingContext ctx) throws JiBXException
    {

        ctx.pushTrackedObject(visaTypeParam);

        visaTypeParam.setVisaNumber(ctx.isAt(null, "VisaNumber") ? ctx.parseElementText(null, "VisaNumber", null) : null);
        
        visaTypeParam.setVisaType(ctx.isAt(null, "VisaType") ? ctx.parseElementText(null, "VisaType", null) : null);
        
        visaTypeParam.setVisaHostCountryCode(ctx.isAt(null, "VisaHostCountryCode") ? ctx.parseElementText(null, "VisaHostCountryCode", null) : null);
        
        // Date text is trimmed and then parsed by JodaConvert, while the three string fields above
        // are taken untrimmed.
        visaTypeParam.setEnterBeforeDate(ctx.isAt(null, "EnterBeforeDate") ? JodaConvert.deserializeLocalDate(WhitespaceConversions.trim(ctx.parseElementText(null, "EnterBeforeDate", null))) : null);
        
        // Trimming first lets padded text such as " 30 " parse as 30. Text that is not an integer
        // makes the BigInteger constructor throw NumberFormatException, which ends the unmarshal.
        visaTypeParam.setDurationOfStay(ctx.isAt(null, "DurationOfStay") ? new BigInteger(WhitespaceConversions.trim(ctx.parseElementText(null, "DurationOfStay", null))) : null);
        
        visaTypeParam.setNumberOfEntries(ctx.isAt(null, "NumberOfEntries") ? new BigInteger(WhitespaceConversions.trim(ctx.parseElementText(null, "NumberOfEntries", null))) : null);

        ctx.popObject();
        return visaTypeParam;
    }

    /**
     * Emits the non-null fields as elements in the same order the unmarshal method reads them.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(VisaType visaTypeParam, MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(visaTypeParam);

        // contents - field visaNumber element
        if (visaTypeParam.getVisaNumber() != null) {
            ctx.element(0, "VisaNumber", visaTypeParam.getVisaNumber());
        }

        // contents - field visaType element
        if (visaTypeParam.getVisaType() != null) {
            ctx.element(0, "VisaType", visaTypeParam.getVisaType());
        }

        // contents - field visaHostCountryCode element
        if (visaTypeParam.getVisaHostCountryCode() != null) {
            ctx.element(0, "VisaHostCountryCode", visaTypeParam.getVisaHostCountryCode());
        }

        // contents - field enterBeforeDate element
        if (visaTypeParam.getEnterBeforeDate() != null) {
            // serializeLocalDate renders the date as text and is the counterpart of the
            // deserialize call used on input.
            ctx.element(0, "EnterBeforeDate", JodaConvert.serializeLocalDate(visaTypeParam.getEnterBeforeDate()));
        }

        // contents - field durationOfStay element
        if (visaTypeParam.getDurationOfStay() != null) {
            // toString gives plain decimal digits, so 30 is written as "30", and the trimmed
            // BigInteger parse on input reads it back unchanged.
            ctx.element(0, "DurationOfStay", visaTypeParam.getDurationOfStay().toString());
        }

        // contents - field numberOfEntries element
        if (visaTypeParam.getNumberOfEntries() != null) {
            ctx.element(0, "NumberOfEntries", visaTypeParam.getNumberOfEntries().toString());
        }

        ctx.popObject();
    }

    /**
     * True when the parser is at any one of the six children. An element with none of them gives
     * false.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.isAt(null, "VisaNumber") ||
            ctx.isAt(null, "VisaType") ||
            ctx.isAt(null, "VisaHostCountryCode") ||
            ctx.isAt(null, "EnterBeforeDate") ||
            ctx.isAt(null, "DurationOfStay") ||
            ctx.isAt(null, "NumberOfEntries");
    }

    /**
     * Names the binding factory this class is tied to, in pipe-delimited list form.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
}
