/*
 * Holds a ticket auto-refund quote request and converts it to and from XML through static JiBX
 * helpers driven by the access class. Reading runs newinstance, then unmarshalAttr for the root
 * attributes, then unmarshal_1_0 for children; writing runs marshalAttr then marshal_1_0. Children
 * follow a fixed order: optional SaleInfo, RecordLocator text with an optional AggregatorLocator
 * attribute, Traveler, ValidatingCarrier, a TicketInfo wrapper holding WaiverCode and TicketNumber
 * in either order, and optional ReferenceDefinitions. Each helper pushes the instance onto the
 * context's object stack and pops it before returning, so the calls must stay balanced.
 */
package com.evtavan.farelogix.ws.TicketAutoRefundQuoteRQ;

import com.evtavan.farelogix.ws.CommonTicketingTypes.TicketNumber;
import com.evtavan.farelogix.ws.CommonTicketingTypes.Traveler;
import com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode;
import com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes;
import com.evtavan.farelogix.ws.CommonTypes.ReferenceDefinitions;
import com.evtavan.farelogix.ws.CommonTypes.SaleInfo;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class TicketAutoRefundQuoteRQ implements Serializable, IUnmarshallable, IMarshallable {
    private SaleInfo saleInfo;

    /**
     * Text content of the RecordLocator element.
     */
    private String recordLocatorString;

    /**
     * Optional AggregatorLocator attribute of RecordLocator; null when absent, and then not
     * written.
     */
    private String recordLocatorAggregatorLocator;

    private Traveler traveler;

    private String validatingCarrier;

    /**
     * Optional child of TicketInfo; read and written inside that wrapper element, not at the top
     * level.
     */
    private WaiverCode ticketInfoWaiverCode;

    /**
     * Required child of TicketInfo; reading fails if it is missing.
     */
    private TicketNumber ticketInfoTicketNumber;

    private ReferenceDefinitions referenceDefinitions;

    /**
     * Attribute group on the root element; set to null on read when none of its attributes are
     * present.
     */
    private PayloadStdAttributes payloadStdAttributes;

    /**
     * Root Type attribute, parsed by enum constant name.
     */
    private Type type;

    private String source;

    /**
     * Binding factory names this class takes part in, each wrapped in '|' separators.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.TicketAutoRefundQuoteRQ.JiBX_binding_TicketAutoRefundQuoteRQFactory|";

    public SaleInfo getSaleInfo() {
        return saleInfo;
    }

    public void setSaleInfo(SaleInfo saleInfo) {
        this.saleInfo = saleInfo;
    }

    public String getRecordLocatorString() {
        return recordLocatorString;
    }

    public void setRecordLocatorString(String recordLocatorString) {
        this.recordLocatorString = recordLocatorString;
    }

    public String getRecordLocatorAggregatorLocator() {
        return recordLocatorAggregatorLocator;
    }

    public void setRecordLocatorAggregatorLocator(String recordLocatorAggregatorLocator) {
        this.recordLocatorAggregatorLocator = recordLocatorAggregatorLocator;
    }

    public Traveler getTraveler() {
        return traveler;
    }

    public void setTraveler(Traveler traveler) {
        this.traveler = traveler;
    }

    public String getValidatingCarrier() {
        return validatingCarrier;
    }

    public void setValidatingCarrier(String validatingCarrier) {
        this.validatingCarrier = validatingCarrier;
    }

    public WaiverCode getTicketInfoWaiverCode() {
        return ticketInfoWaiverCode;
    }

    public void setTicketInfoWaiverCode(WaiverCode ticketInfoWaiverCode) {
        this.ticketInfoWaiverCode = ticketInfoWaiverCode;
    }

    public TicketNumber getTicketInfoTicketNumber() {
        return ticketInfoTicketNumber;
    }

    public void setTicketInfoTicketNumber(TicketNumber ticketInfoTicketNumber) {
        this.ticketInfoTicketNumber = ticketInfoTicketNumber;
    }

    public ReferenceDefinitions getReferenceDefinitions() {
        return referenceDefinitions;
    }

    public void setReferenceDefinitions(ReferenceDefinitions referenceDefinitions) {
        this.referenceDefinitions = referenceDefinitions;
    }

    public PayloadStdAttributes getPayloadStdAttributes() {
        return payloadStdAttributes;
    }

    public void setPayloadStdAttributes(PayloadStdAttributes payloadStdAttributes) {
        this.payloadStdAttributes = payloadStdAttributes;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Returns the given instance when non-null so existing objects are reused; only a null
     * argument causes a new allocation.
     */
    public static TicketAutoRefundQuoteRQ
    JiBX_binding_TicketAutoRefundQuoteRQ_newinstance_1_0(TicketAutoRefundQuoteRQ inst,
                                                         UnmarshallingContext ctx) throws JiBXException {
        if (inst == null) {
            inst = new TicketAutoRefundQuoteRQ();
        }
        return inst;
    }

    public static TicketAutoRefundQuoteRQ
    JiBX_binding_TicketAutoRefundQuoteRQ_unmarshalAttr_1_0(TicketAutoRefundQuoteRQ inst,
                                                           UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(inst);
        String istr1;
        // attrTest checks whether the group's attributes appear; if so the existing or a new
        // PayloadStdAttributes is filled, otherwise the field is overwritten with null.
        inst.setPayloadStdAttributes(PayloadStdAttributes.JiBX_binding_CommonTypes_attrTest_1_0
                (ctx) ? PayloadStdAttributes.JiBX_binding_CommonTypes_unmarshalAttr_1_0
                (PayloadStdAttributes.JiBX_binding_CommonTypes_newinstance_1_0(
                        inst.getPayloadStdAttributes(), ctx), ctx) : null);
        // Type.valueOf matches constant names exactly after trimming, so " PARTIAL " becomes
        // PARTIAL but "full" throws IllegalArgumentException.
        istr1 = WhitespaceConversions.trim(ctx.attributeText(null, "Type"));
        inst.setType(istr1 == null ? null : Type.valueOf(istr1));
        // Source is stored untrimmed, unlike Type.
        inst.setSource(ctx.attributeText(null, "Source"));
        ctx.popObject();
        return inst;
    }

    public static TicketAutoRefundQuoteRQ
    JiBX_binding_TicketAutoRefundQuoteRQ_unmarshal_1_0(TicketAutoRefundQuoteRQ inst,
                                                       UnmarshallingContext ctx) throws JiBXException {
        int ifcstack0;
        int ifidx0;
        com.evtavan.farelogix.ws.CommonTypes.SaleInfo inst0;
        com.evtavan.farelogix.ws.CommonTypes.SaleInfo newinst0;
        com.evtavan.farelogix.ws.CommonTicketingTypes.Traveler inst1;
        com.evtavan.farelogix.ws.CommonTicketingTypes.Traveler newinst1;
        String istr0;
        com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode inst2;
        com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode newinst2;
        com.evtavan.farelogix.ws.CommonTicketingTypes.TicketNumber inst3;
        com.evtavan.farelogix.ws.CommonTicketingTypes.TicketNumber newinst3;
        com.evtavan.farelogix.ws.CommonTypes.ReferenceDefinitions inst4;
        com.evtavan.farelogix.ws.CommonTypes.ReferenceDefinitions newinst4;
        String ifs0[] = new String [2];
        ctx.pushObject(inst);
        // SaleInfo is optional: the unmarshaller registered under its class name decides presence,
        // the current value is handed in for reuse, and absence sets the field to null.
        if (((IUnmarshallingContext)ctx).getUnmarshaller(
                "com.evtavan.farelogix.ws.CommonTypes.SaleInfo").isPresent(ctx)) {
            inst0 = inst.getSaleInfo();
            newinst0 = (com.evtavan.farelogix.ws.CommonTypes.SaleInfo)((IUnmarshallingContext
                )ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SaleInfo"
                ).unmarshal(inst0, ctx);
        } else {
            newinst0 = null;
        }
        inst.setSaleInfo(newinst0);
        // RecordLocator is required at this position; the three-argument attributeText returns the
        // null default when AggregatorLocator is missing.
        ctx.parseToStartTag(null, "RecordLocator");
        istr0 = ctx.attributeText(null, "AggregatorLocator", null);
        inst.setRecordLocatorAggregatorLocator(istr0);
        ctx.parsePastStartTag(null, "RecordLocator");
        istr0 = ctx.parseContentText();
        inst.setRecordLocatorString(istr0);
        ctx.parsePastCurrentEndTag(null, "RecordLocator");
        // Traveler has no presence test, so the element must follow RecordLocator; the existing
        // value is passed in for reuse.
        inst1 = inst.getTraveler();
        newinst1 = (com.evtavan.farelogix.ws.CommonTicketingTypes.Traveler)((
            IUnmarshallingContext)ctx).getUnmarshaller(
                "com.evtavan.farelogix.ws.CommonTicketingTypes.Traveler"
                ).unmarshal(inst1, ctx);
        inst.setTraveler(newinst1);
        // Reads the whole ValidatingCarrier element as text in one step.
        inst.setValidatingCarrier(ctx.parseElementText(null, "ValidatingCarrier"));
        ctx.parsePastStartTag(null, "TicketInfo");
        // bit 0: WaiverCode seen, bit 1: TicketNumber seen (children may come in any order)
        ifcstack0 = 0;
        // Each pass checks which child comes next inside TicketInfo and handles it; the loop ends
        // at the first element that is neither WaiverCode nor TicketNumber, normally the
        // TicketInfo end tag.
        while (true) {
            if (((IUnmarshallingContext)ctx).getUnmarshaller(
                    "com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode"
                    ).isPresent(ctx)) {
                ifidx0 = 0;
                // A second WaiverCode finds bit 0 already set and raises an exception; for example
                // ifcstack0 = 1 on the second visit gives 1 & 1 != 0.
                if ((ifcstack0 & (0x01 << ifidx0)) != 0) {
                    ctx.throwNameException("Duplicate element ",
                        ifs0[ifidx0], "(unknown name, position 0 in binding structure)");
                } else {
                    ifcstack0 |= (0x01 << ifidx0);
                }
                if (((IUnmarshallingContext)ctx).getUnmarshaller(
                        "com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode"
                        ).isPresent(ctx)) {
                    inst2 = inst.getTicketInfoWaiverCode();
                    newinst2 = (com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode)((
                        IUnmarshallingContext)ctx).getUnmarshaller(
                            "com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode"
                            ).unmarshal(inst2, ctx);
                } else {
                    newinst2 = null;
                }
                inst.setTicketInfoWaiverCode(newinst2);
            } else if (((IUnmarshallingContext)ctx).getUnmarshaller(
                    "com.evtavan.farelogix.ws.CommonTicketingTypes.TicketNumber"
                    ).isPresent(ctx)) {
                ifidx0 = 1;
                if ((ifcstack0 & (0x01 << ifidx0)) != 0) {
                    ctx.throwNameException("Duplicate element ",
                        ifs0[ifidx0], "(unknown name, position 1 in binding structure)");
                } else {
                    ifcstack0 |= (0x01 << ifidx0);
                }
                inst3 = inst.getTicketInfoTicketNumber();
                newinst3 = (com.evtavan.farelogix.ws.CommonTicketingTypes.TicketNumber)((
                    IUnmarshallingContext)ctx).getUnmarshaller(
                        "com.evtavan.farelogix.ws.CommonTicketingTypes.TicketNumber"
                        ).unmarshal(inst3, ctx);
                inst.setTicketInfoTicketNumber(newinst3);
            } else {
                break;
            }
        }
        // Only bit 1 is required: ifcstack0 = 1 (WaiverCode alone) gives 1 & 2 == 0 and throws,
        // while 2 or 3 passes. When no WaiverCode appears, that field keeps whatever value the
        // instance already held.
        if ((ifcstack0 & 0x02) == 0) {
            ctx.throwNameException("Missing required element ",
                ifs0[1], "(unknown name, position 1 in binding structure)");
        }
        ctx.parsePastCurrentEndTag(null, "TicketInfo");
        // ReferenceDefinitions is optional and becomes null when absent.
        if (((IUnmarshallingContext)ctx).getUnmarshaller(
                "com.evtavan.farelogix.ws.CommonTypes.ReferenceDefinitions").isPresent(ctx)) {
            inst4 = inst.getReferenceDefinitions();
            newinst4 = (com.evtavan.farelogix.ws.CommonTypes.ReferenceDefinitions)((IUnmarshallingContext
                )ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ReferenceDefinitions"
                ).unmarshal(inst4, ctx);
        } else {
            newinst4 = null;
        }
        inst.setReferenceDefinitions(newinst4);
        ctx.popObject();
        return inst;
    }

    /**
     * Looks up the mapping by this class's name and fills this object in place rather than
     * creating a new one.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.TicketAutoRefundQuoteRQ." +
            "TicketAutoRefundQuoteRQ").unmarshal(this, ctx);
    }

    /**
     * Both methods return the same fully qualified class name, which is the key the marshal and
     * unmarshal lookups use.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.TicketAutoRefundQuoteRQ.TicketAutoRefundQuoteRQ";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.TicketAutoRefundQuoteRQ.TicketAutoRefundQuoteRQ";
    }

    /**
     * PayloadStdAttributes is written only when non-null, matching the optional read. Type must be
     * set before marshalling, since name() on a null type throws NullPointerException.
     */
    public static void
    JiBX_binding_TicketAutoRefundQuoteRQ_marshalAttr_1_0(TicketAutoRefundQuoteRQ inst,
                                                         MarshallingContext ctx) throws
            JiBXException {
        PayloadStdAttributes objt0;
        ctx.pushObject(inst);
        objt0 = inst.getPayloadStdAttributes();
        if (objt0 != null) {
            PayloadStdAttributes.JiBX_binding_CommonTypes_marshalAttr_1_0(objt0, ctx);
        }
        ctx.attribute(0, "Type", inst.getType().name());
        ctx.attribute(0, "Source", inst.getSource());
        ctx.popObject();
    }

    /**
     * Children are written in the same order unmarshal_1_0 reads them; changing the order here
     * would make the output unreadable by the reader above, except inside TicketInfo where either
     * order is accepted.
     */
    public static void
    JiBX_binding_TicketAutoRefundQuoteRQ_marshal_1_0(TicketAutoRefundQuoteRQ inst,
                                                     MarshallingContext ctx) throws
            JiBXException {
        com.evtavan.farelogix.ws.CommonTypes.SaleInfo objt0;
        Traveler objt1;
        com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode objt2;
        com.evtavan.farelogix.ws.CommonTicketingTypes.TicketNumber objt3;
        com.evtavan.farelogix.ws.CommonTypes.ReferenceDefinitions objt4;
        ctx.pushObject(inst);
        objt0 = inst.getSaleInfo();
        if (objt0 != null) {
            ((IMarshallingContext)ctx).getMarshaller(
                "com.evtavan.farelogix.ws.CommonTypes.SaleInfo").marshal(objt0, ctx);
        }
        // AggregatorLocator is added only when non-null, so an absent attribute reads back as
        // null.
        MarshallingContext recordLocator = ctx.startTagAttributes(0, "RecordLocator");
        if (inst.getRecordLocatorAggregatorLocator() != null) {
            recordLocator = recordLocator.attribute(0, "AggregatorLocator", inst.getRecordLocatorAggregatorLocator());
        }
        // Each call returns the context, letting the start tag close, the text be written and the
        // element end in one chain.
        recordLocator.closeStartContent()
                .content(inst.getRecordLocatorString()).endTag(0, "RecordLocator");
        // Traveler is written unconditionally, matching the required read.
        objt1 = inst.getTraveler();
        ((IMarshallingContext)ctx).getMarshaller(
            "com.evtavan.farelogix.ws.CommonTicketingTypes.Traveler"
            ).marshal(objt1, ctx);
        ctx.element(0, "ValidatingCarrier", inst.getValidatingCarrier());
        // TicketInfo has no attributes, so the plain start tag is written directly.
        ctx.startTag(0, "TicketInfo");
        objt2 = inst.getTicketInfoWaiverCode();
        if (objt2 != null) {
            ((IMarshallingContext)ctx).getMarshaller(
                "com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode"
                ).marshal(objt2, ctx);
        }
        // TicketNumber is always written, satisfying the required-element check on read.
        objt3 = inst.getTicketInfoTicketNumber();
        ((IMarshallingContext)ctx).getMarshaller(
            "com.evtavan.farelogix.ws.CommonTicketingTypes.TicketNumber"
            ).marshal(objt3, ctx);
        ctx.endTag(0, "TicketInfo");
        // ReferenceDefinitions is written only when present.
        objt4 = inst.getReferenceDefinitions();
        if (objt4 != null) {
            ((IMarshallingContext)ctx).getMarshaller(
                "com.evtavan.farelogix.ws.CommonTypes.ReferenceDefinitions"
                ).marshal(objt4, ctx);
        }
        ctx.popObject();
    }

    /**
     * Delegates to the marshaller registered under this class's name, which writes the full
     * element including the wrapper tag.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.TicketAutoRefundQuoteRQ." +
            "TicketAutoRefundQuoteRQ").marshal(this, ctx);
    }

    /**
     * Constant names are the exact attribute text on the wire, so renaming a constant changes the
     * XML that is read and written.
     */
    public enum Type implements Serializable {
        FULL,
        PARTIAL
    }
}
