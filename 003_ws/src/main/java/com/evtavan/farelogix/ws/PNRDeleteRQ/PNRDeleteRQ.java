package com.evtavan.farelogix.ws.PNRDeleteRQ;
import com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes;
import com.evtavan.farelogix.ws.CommonTypes.ReferenceDefinitions;
import com.evtavan.farelogix.ws.CommonTypes.SaleInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class PNRDeleteRQ implements Serializable, IUnmarshallable, IMarshallable {

    public enum IgnoreWarnings implements Serializable {
        Y,
        N
    }

    public enum UpdateFareGroups implements Serializable {
        Y,
        N
    }

    private SaleInfo saleInfo;
    private RecordLocator recordLocator;
    private TicketingInfo ticketingInfo;
    private List<DeleteTraveler> deleteTravelerList = new ArrayList<DeleteTraveler>();
    private List<DeleteSegment> deleteSegmentList = new ArrayList<DeleteSegment>();
    private List<DeleteSeat> deleteSeatList = new ArrayList<DeleteSeat>();
    private List<DeleteOtherElements> deleteOtherElementList = new ArrayList<DeleteOtherElements>();
    private List<DeleteStoredPrice> deleteStoredPriceList = new ArrayList<DeleteStoredPrice>();
    private FormOfPayment formOfPayment;
    private EndTransaction endTransaction;
    private ReferenceDefinitions referenceDefinitions;
    private IgnoreWarnings ignoreWarnings;
    private UpdateFareGroups updateFareGroups;
    private PayloadStdAttributes payloadStdAttributes;
    private String version;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRDeleteRQ.JiBX_binding_PNRDeleteRQFactory|";

    // Getters and setters
    public SaleInfo getSaleInfo() {
        return saleInfo;
    }

    public void setSaleInfo(SaleInfo saleInfo) {
        this.saleInfo = saleInfo;
    }

    public RecordLocator getRecordLocator() {
        return recordLocator;
    }

    public void setRecordLocator(RecordLocator recordLocator) {
        this.recordLocator = recordLocator;
    }

    public TicketingInfo getTicketingInfo() {
        return ticketingInfo;
    }

    public void setTicketingInfo(TicketingInfo ticketingInfo) {
        this.ticketingInfo = ticketingInfo;
    }

    public List<DeleteTraveler> getDeleteTravelerList() {
        return deleteTravelerList;
    }

    public void setDeleteTravelerList(List<DeleteTraveler> list) {
        this.deleteTravelerList = list;
    }

    public List<DeleteSegment> getDeleteSegmentList() {
        return deleteSegmentList;
    }

    public void setDeleteSegmentList(List<DeleteSegment> list) {
        this.deleteSegmentList = list;
    }

    public List<DeleteSeat> getDeleteSeatList() {
        return deleteSeatList;
    }

    public void setDeleteSeatList(List<DeleteSeat> list) {
        this.deleteSeatList = list;
    }

    public List<DeleteOtherElements> getDeleteOtherElementList() {
        return deleteOtherElementList;
    }

    public void setDeleteOtherElementList(List<DeleteOtherElements> list) {
        this.deleteOtherElementList = list;
    }

    public List<DeleteStoredPrice> getDeleteStoredPriceList() {
        return deleteStoredPriceList;
    }

    public void setDeleteStoredPriceList(List<DeleteStoredPrice> list) {
        this.deleteStoredPriceList = list;
    }

    public FormOfPayment getFormOfPayment() {
        return formOfPayment;
    }

    public void setFormOfPayment(FormOfPayment formOfPayment) {
        this.formOfPayment = formOfPayment;
    }

    public EndTransaction getEndTransaction() {
        return endTransaction;
    }

    public void setEndTransaction(EndTransaction endTransaction) {
        this.endTransaction = endTransaction;
    }

    public ReferenceDefinitions getReferenceDefinitions() {
        return referenceDefinitions;
    }

    public void setReferenceDefinitions(ReferenceDefinitions referenceDefinitions) {
        this.referenceDefinitions = referenceDefinitions;
    }

    public IgnoreWarnings getIgnoreWarnings() {
        return ignoreWarnings;
    }

    public void setIgnoreWarnings(IgnoreWarnings ignoreWarnings) {
        this.ignoreWarnings = ignoreWarnings;
    }

    public UpdateFareGroups getUpdateFareGroups() {
        return updateFareGroups;
    }

    public void setUpdateFareGroups(UpdateFareGroups updateFareGroups) {
        this.updateFareGroups = updateFareGroups;
    }

    public PayloadStdAttributes getPayloadStdAttributes() {
        return payloadStdAttributes;
    }

    public void setPayloadStdAttributes(PayloadStdAttributes payloadStdAttributes) {
        this.payloadStdAttributes = payloadStdAttributes;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /* (non-Javadoc)
    * @see org.jibx.runtime.IUnmarshallable#JiBX_getName()
    */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ";
    }
    /**
     * Reuses an existing instance when one is passed in and creates one only for null, so
     * unmarshalling into a prepared object keeps any fields that the binding does not overwrite.
     */
    public static PNRDeleteRQ JiBX_binding_PNRDeleteRQ_newinstance_1_0(PNRDeleteRQ obj, UnmarshallingContext ictx)
            throws JiBXException {
        if (obj == null) {
            obj = new PNRDeleteRQ();
        }
        return obj;
    }

    /**
     * Reads the root element's attributes into obj. It must run while the parser is still on the
     * start tag, before the child content is unmarshalled.
     */
    public static PNRDeleteRQ JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(PNRDeleteRQ obj, UnmarshallingContext ictx)
            throws JiBXException {

        // The tracked push registers obj with the context for the duration of attribute parsing;
        // the matching popObject below must stay paired with it.
        ictx.pushTrackedObject(obj);
        String tvalue = WhitespaceConversions.trim(ictx.attributeText(null, "IgnoreWarnings",
                null));
        // Enum.valueOf is case-sensitive and exact, so an attribute value such as "y" or "Yes"
        // fails with IllegalArgumentException instead of mapping to a constant; only an absent
        // attribute becomes null.
        obj.setIgnoreWarnings(tvalue == null ? null : IgnoreWarnings.valueOf(tvalue));
        tvalue = WhitespaceConversions.trim(ictx.attributeText(null, "UpdateFareGroups", null));
        // UpdateFareGroups is read the same way as IgnoreWarnings: a missing attribute gives null,
        // and any text other than exactly "Y" or "N" after trimming makes valueOf throw
        // IllegalArgumentException, which is not a JiBXException.
        obj.setUpdateFareGroups(tvalue == null ? null : UpdateFareGroups.valueOf(tvalue));
        // The PayloadStdAttributes object is created only when at least one of its attributes is
        // on the element; otherwise the field is reset to null, even if an instance was already
        // set before unmarshalling.
        obj.setPayloadStdAttributes(PayloadStdAttributes.JiBX_binding_CommonTypes_attrTest_1_0(ictx) ?
                PayloadStdAttributes.JiBX_binding_CommonTypes_unmarshalAttr_1_0(PayloadStdAttributes.JiBX_binding_CommonTypes_newinstance_1_0(obj.getPayloadStdAttributes(), ictx), ictx) : null);
        // Unlike the two flags above, version is stored untrimmed, so surrounding whitespace in
        // the attribute survives the round trip.
        obj.setVersion(ictx.attributeText(null, "version", null));
        ictx.popObject();
        return obj;
    }

    /**
     * Child elements are read strictly in the order SaleInfo, RecordLocator, TicketingInfo, the
     * five delete lists, FormOfPayment, EndTransaction, ReferenceDefinitions. Each step only tests
     * the current position, so an element that arrives out of this order is not picked up by its
     * step. The marshal method writes in the same order, and the two must be changed together.
     */
    public static PNRDeleteRQ JiBX_binding_PNRDeleteRQ_unmarshal_1_0(PNRDeleteRQ obj, UnmarshallingContext ictx)
            throws JiBXException {

        // These locals only hold each list between the test and the setter; the object's own
        // fields are what get filled.
        java.util.List<DeleteTraveler> deleteTravelerList = null;
        java.util.List<DeleteSegment> deleteSegmentList = null;
        java.util.List<DeleteSeat> deleteSeatList = null;
        java.util.List<DeleteOtherElements> deleteOtherElementList = null;
        java.util.List<DeleteStoredPrice> deleteStoredPriceList = null;

        ictx.pushObject(obj);

        // start unmarshalling SaleInfo at element node
        obj.setSaleInfo(ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SaleInfo").isPresent(ictx) ? (SaleInfo)ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SaleInfo")
                .unmarshal(obj.getSaleInfo(), ictx) : null);
        // start unmarshalling RecordLocator at element node
        obj.setRecordLocator(RecordLocator.JiBX_binding_PNRDeleteRQ_test_1_0(ictx) ?
                RecordLocator.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(RecordLocator.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getRecordLocator(), ictx), ictx) : null);
        // start unmarshalling TicketingInfo at element node
        obj.setTicketingInfo(TicketingInfo.JiBX_binding_PNRDeleteRQ_test_1_0(ictx) ?
                TicketingInfo.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(TicketingInfo.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getTicketingInfo(), ictx), ictx) : null);
        // start unmarshalling DeleteTraveler at element node
        deleteTravelerList = JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_test_1_0(ictx) ?
                JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getDeleteTravelerList(), ictx), ictx) : null;
        // The element is absent when the test fails, and then the list is set to null, replacing
        // the empty list made by the field initializer. Callers must therefore be ready for a null
        // list after unmarshalling, whereas a freshly constructed object has an empty one.
        obj.setDeleteTravelerList(deleteTravelerList);
        // start unmarshalling DeleteSegment at element node
        deleteSegmentList = (JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_test_1_1(ictx)) ? JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_unmarshal_1_2(JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getDeleteSegmentList(), ictx), ictx) : null;
        // Same rule as the traveler list: no DeleteSegment element means a null list, not an empty
        // one.
        obj.setDeleteSegmentList(deleteSegmentList);
        // start unmarshalling DeleteSeat at element node
        deleteSeatList = (JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_test_1_2(ictx)) ? JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_unmarshal_1_3(JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getDeleteSeatList(), ictx), ictx) : null;
        // No DeleteSeat element leaves this list null after unmarshalling.
        obj.setDeleteSeatList(deleteSeatList);
        // start unmarshalling DeleteOtherElements at element node
        deleteOtherElementList = (JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_test_1_3(ictx)) ? JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_unmarshal_1_4(JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getDeleteOtherElementList(), ictx), ictx) : null;
        // No DeleteOtherElements element leaves this list null after unmarshalling.
        obj.setDeleteOtherElementList(deleteOtherElementList);
        // start unmarshalling DeleteStoredPrice at element node
        deleteStoredPriceList = (JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_test_1_4(ictx)) ? JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_unmarshal_1_5(JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getDeleteStoredPriceList(), ictx), ictx) : null;
        // No DeleteStoredPrice element leaves this list null after unmarshalling.
        obj.setDeleteStoredPriceList(deleteStoredPriceList);
        // start unmarshalling FormOfPayment at element node
        obj.setFormOfPayment(FormOfPayment.JiBX_binding_PNRDeleteRQ_test_1_0(ictx) ?
                FormOfPayment.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(FormOfPayment.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getFormOfPayment(), ictx), ictx) : null);
        // start unmarshalling EndTransaction at element node
        obj.setEndTransaction(EndTransaction.JiBX_binding_PNRDeleteRQ_test_1_0(ictx) ?
                EndTransaction.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(EndTransaction.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getEndTransaction(), ictx), ictx) : null);
        // start unmarshalling ReferenceDefinitions at element node
        obj.setReferenceDefinitions(ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ReferenceDefinitions").isPresent(ictx) ? (ReferenceDefinitions)ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ReferenceDefinitions")
                .unmarshal(obj.getReferenceDefinitions(), ictx) : null);

        ictx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ").unmarshal(this, ctx);
    }

    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshallable#marshal(org.jibx.runtime.IMarshallingContext)
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ").marshal(this, ctx);
    }

    /**
     * Writes child elements in the same fixed order the unmarshaller expects. A null single field
     * or a null list emits nothing, so a null produced by unmarshalling round-trips as an absent
     * element.
     */
    public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(PNRDeleteRQ obj, MarshallingContext mctx)
            throws JiBXException {
        List deleteTravelerList = null;
        List deleteSegmentList = null;
        List deleteSeatList = null;
        List deleteOtherElementList = null;
        List deleteStoredPriceList = null;

        mctx.pushObject(obj);
        if (obj.getSaleInfo() != null) {
            SaleInfo SaleInfo1;
            SaleInfo1 = obj.getSaleInfo();
            ((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.SaleInfo")
                    .marshal(SaleInfo1, mctx);
        }
        if (obj.getRecordLocator() != null) {
            RecordLocator RecordLocator1;
            RecordLocator1 = obj.getRecordLocator();
            PNRDeleteRQ.RecordLocator.JiBX_binding_PNRDeleteRQ_marshal_1_0(RecordLocator1, mctx);
        }
        if (obj.getTicketingInfo() != null) {
            TicketingInfo TicketingInfo1;
            TicketingInfo1 = obj.getTicketingInfo();
            PNRDeleteRQ.TicketingInfo.JiBX_binding_PNRDeleteRQ_marshal_1_0(TicketingInfo1, mctx);
        }
        // An empty, non-null list is still handed to the adapter; whether that writes anything is
        // decided there.
        deleteTravelerList = obj.getDeleteTravelerList();
        if (deleteTravelerList != null) {
            JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_marshal_1_9(deleteTravelerList, mctx);
        }
        deleteSegmentList = obj.getDeleteSegmentList();
        if (deleteSegmentList != null) {
            JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_marshal_1_11(deleteSegmentList, mctx);
        }
        deleteSeatList = obj.getDeleteSeatList();
        if (deleteSeatList != null) {
            JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_marshal_1_12(deleteSeatList, mctx);
        }
        deleteOtherElementList = obj.getDeleteOtherElementList();
        if (deleteOtherElementList != null) {
            JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_marshal_1_13(deleteOtherElementList, mctx);
        }
        deleteStoredPriceList = obj.getDeleteStoredPriceList();
        if (deleteStoredPriceList != null) {
            JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_marshal_1_14(deleteStoredPriceList, mctx);
        }
        if (obj.getFormOfPayment() != null) {
            FormOfPayment FormOfPayment1;
            FormOfPayment1 = obj.getFormOfPayment();
            PNRDeleteRQ.FormOfPayment.JiBX_binding_PNRDeleteRQ_marshal_1_0(FormOfPayment1, mctx);
        }
        if (obj.getEndTransaction() != null) {
            EndTransaction EndTransaction1;
            EndTransaction1 = obj.getEndTransaction();
            PNRDeleteRQ.EndTransaction.JiBX_binding_PNRDeleteRQ_marshal_1_0(EndTransaction1, mctx);
        }
        if (obj.getReferenceDefinitions() != null) {
            ReferenceDefinitions ReferenceDefinitions1;
            ReferenceDefinitions1 = obj.getReferenceDefinitions();
            ((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ReferenceDefinitions")
                    .marshal(ReferenceDefinitions1, mctx);
        }

        mctx.popObject();
    }

    /**
     * Writes the root attributes. Null fields are skipped, so each attribute is optional on output
     * just as on input.
     */
    public static void JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(PNRDeleteRQ obj, MarshallingContext mctx)
            throws JiBXException {

        mctx.pushObject(obj);
        MarshallingContext context = mctx;
        if (obj.getIgnoreWarnings() != null) {
            // name() writes the constant as "Y" or "N", matching what valueOf accepts on reading.
            context = context.attribute(0, "IgnoreWarnings", obj.getIgnoreWarnings().name());
        }
        if (obj.getUpdateFareGroups() != null) {
            context = context.attribute(0, "UpdateFareGroups", obj.getUpdateFareGroups().name());
        }
        if (obj.getPayloadStdAttributes() != null) {
            // The nested attributes go through mctx rather than the chained context, on the
            // assumption that both refer to the same open start tag.
            PayloadStdAttributes.JiBX_binding_CommonTypes_marshalAttr_1_0(obj.getPayloadStdAttributes(), mctx);
        }
        if (obj.getVersion() != null) {
            // This is the last attribute, so the returned context is not reassigned.
            context.attribute(0, "version", obj.getVersion());
        }
        mctx.popObject();
    }

    /**
     * Holds the RecordLocator element: its text content plus the optional Source and
     * AggregatorLocator attributes.
     */
    public static class RecordLocator implements Serializable {
        private String recordLocatorString;
        private String recordLocatorSource;
        private String recordLocatorAggregatorLocator;

        // Getters and setters
        public String getRecordLocatorString() {
            return recordLocatorString;
        }

        public void setRecordLocatorString(String recordLocatorString) {
            this.recordLocatorString = recordLocatorString;
        }

        public String getRecordLocatorSource() {
            return recordLocatorSource;
        }

        public void setRecordLocatorSource(String recordLocatorSource) {
            this.recordLocatorSource = recordLocatorSource;
        }

        public String getRecordLocatorAggregatorLocator() {
            return recordLocatorAggregatorLocator;
        }

        public void setRecordLocatorAggregatorLocator(String recordLocatorAggregatorLocator) {
            this.recordLocatorAggregatorLocator = recordLocatorAggregatorLocator;
        }

        public static RecordLocator JiBX_binding_PNRDeleteRQ_newinstance_1_0(RecordLocator obj,
                                                                             UnmarshallingContext ictx) throws JiBXException {
            if (obj == null) {
                obj = new RecordLocator();
            }
            return obj;
        }

        /**
         * True only when the parser is positioned at a RecordLocator start tag; it does not
         * consume anything.
         */
        public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "RecordLocator");
        }

        public static RecordLocator JiBX_binding_PNRDeleteRQ_unmarshal_1_0(RecordLocator obj,
                                                                           UnmarshallingContext ictx) throws JiBXException {

            ictx.pushTrackedObject(obj);
            // Attributes can only be read while positioned on the start tag, so both attributeText
            // calls must come before parsePastStartTag. A missing attribute yields null.
            ictx.parseToStartTag(null, "RecordLocator");
            obj.setRecordLocatorSource(ictx.attributeText(null, "Source", null));
            obj.setRecordLocatorAggregatorLocator(ictx.attributeText(null, "AggregatorLocator", null));
            ictx.parsePastStartTag(null, "RecordLocator");
            // The element's text becomes the locator string; the content is expected to be text
            // only, with no child elements.
            obj.setRecordLocatorString(ictx.parseContentText());
            ictx.parsePastCurrentEndTag(null, "RecordLocator");
            ictx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(RecordLocator obj, MarshallingContext mctx)
                throws JiBXException {

            mctx.pushObject(obj);
            // Attributes are written only between startTagAttributes and closeStartContent, which
            // is why the optional ones come before the content.
            MarshallingContext context = mctx.startTagAttributes(0, "RecordLocator");
            if (obj.getRecordLocatorSource() != null) {
                context = context.attribute(0, "Source", obj.getRecordLocatorSource());
            }
            if (obj.getRecordLocatorAggregatorLocator() != null) {
                context = context
                        .attribute(0, "AggregatorLocator", obj.getRecordLocatorAggregatorLocator());
            }
            // The locator string is written as the element's text and the tag is always closed, so
            // this call depends on recordLocatorString having been set.
            context.closeStartContent().writeContent(obj.getRecordLocatorString()).endTag(0, "RecordLocator");
            mctx.popObject();
        }
    }

}
