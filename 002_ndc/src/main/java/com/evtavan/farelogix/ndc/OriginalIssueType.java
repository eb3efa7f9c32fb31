/*
 * Holds four values (an agent id string, a LocalDate, a location code and a document number) and
 * converts them to and from XML through the JiBX runtime. Reading starts with newinstance and then
 * unmarshal, which pulls four optional child elements in a fixed order. Writing emits the same
 * elements in the same order and skips any null field. The instance unmarshal and marshal methods
 * look up the handler registered under the fully qualified class name, which is also the string
 * JiBX_getName and JiBX_className return.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.JodaConvert;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;
import org.joda.time.LocalDate;

public class OriginalIssueType implements Serializable, IUnmarshallable, IMarshallable
{
    private String issuingAgentID;

    private LocalDate dateOfIssue;

    private String locationCode;

    private String ticketDocumentNbr;

    /**
     * Names the JiBX factory class that holds the binding this type belongs to, and the runtime
     * finds it under this exact field name.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getIssuingAgentID() {
        return issuingAgentID;
    }
    
    public void setIssuingAgentID(String issuingAgentID) {
        this.issuingAgentID = issuingAgentID;
    }

    public LocalDate getDateOfIssue() {
        return dateOfIssue;
    }

    public void setDateOfIssue(LocalDate dateOfIssue) {
        this.dateOfIssue = dateOfIssue;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public String getTicketDocumentNbr() {
        return ticketDocumentNbr;
    }

    public void setTicketDocumentNbr(String ticketDocumentNbr) {
        this.ticketDocumentNbr = ticketDocumentNbr;
    }

    /**
     * Reuses the instance the caller passes and creates one only when it is null, so unmarshalling
     * into an existing object fills it in place.
     */
    public static OriginalIssueType JiBX_farelogix_ndc_newinstance_1_0( OriginalIssueType a_instance,
            UnmarshallingContext ctx) throws JiBXException {
        if (a_instance == null) {
            a_instance = new OriginalIssueType();
        }
        return a_instance;
    }

    public static OriginalIssueType JiBX_farelogix_ndc_unmarshal_1_0(OriginalIssueType a_instance,
            UnmarshallingContext ctx) throws JiBXException {
        // Children are read in the fixed order IssuingAgentID, DateOfIssue, LocationCode,
        // TicketDocumentNbr, and each uses a null default, so any of them may be absent and leaves
        // its field null.
        ctx.pushTrackedObject(a_instance);

        // unmarshal element children
        a_instance.setIssuingAgentID(ctx.parseElementText(null, "IssuingAgentID", null));
        // Surrounding whitespace is trimmed before the Joda parse, and a missing DateOfIssue gives
        // the null default, which the check below turns into a null date instead of passing it to
        // the parser.
        String tmp_DateOfIssue = WhitespaceConversions.trim(ctx.parseElementText(null, "DateOfIssue", null));
        a_instance.setDateOfIssue(tmp_DateOfIssue == null ? null : JodaConvert.deserializeLocalDate(tmp_DateOfIssue));
        a_instance.setLocationCode(ctx.parseElementText(null, "LocationCode", null));
        a_instance.setTicketDocumentNbr(ctx.parseElementText(null, "TicketDocumentNbr", null));

        ctx.popObject();
        return a_instance;
    }

    /**
     * Returns true when the parser stands at any one of the four child elements, which lets a
     * caller decide whether this optional content is present at all.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "IssuingAgentID") || ctx.isAt(null, "DateOfIssue") || ctx.isAt(null, "LocationCode") || ctx.isAt(null, "TicketDocumentNbr");
    }

    /**
     * Hands this instance to the unmarshaller that the context has registered under the fully
     * qualified class name.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.OriginalIssueType").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.OriginalIssueType";
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(OriginalIssueType a_instance,
            MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(a_instance);

        // Each element call returns the context, and mctx carries it forward to the next write.
        // The null checks make every element optional on output, matching the null defaults used
        // when reading.
        MarshallingContext mctx = ctx;

      // marshal element content
      if(a_instance.getIssuingAgentID() != null) mctx = mctx.element(0, "IssuingAgentID", a_instance.getIssuingAgentID());
      // JodaConvert turns the LocalDate back into text, the counterpart of the parse used when
      // reading.
      if(a_instance.getDateOfIssue() != null) mctx = mctx.element(0, "DateOfIssue", JodaConvert.serializeLocalDate(a_instance.getDateOfIssue()));
      if(a_instance.getLocationCode() != null) mctx = mctx.element(0, "LocationCode", a_instance.getLocationCode());
      if(a_instance.getTicketDocumentNbr() != null) mctx.element(0, "TicketDocumentNbr", a_instance.getTicketDocumentNbr());
      ctx.popObject();
    }

    /**
     * Hands this instance to the marshaller registered under the same fully qualified name.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.OriginalIssueType").marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.OriginalIssueType";
    }
}
