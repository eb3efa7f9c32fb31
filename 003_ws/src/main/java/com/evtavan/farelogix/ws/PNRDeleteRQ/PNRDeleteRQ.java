/*
 * Holds a PNRDeleteRQ request as nested objects and reads and writes it as XML through static
 * hooks that the JiBX runtime calls. When reading, a parent asks a child's test method, or a
 * registered unmarshaller's isPresent, whether that child's element comes next. It then passes its
 * current child to newinstance, so an existing object is reused, and lets the child consume its
 * own tags. Writing walks the same tree in the same element order and skips null optional parts,
 * so each class's read and write methods must list children identically. Choice classes keep a
 * select index that the first setter fixes, and repeated elements go through a separate adapter's
 * numbered list methods.
 */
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
import com.evtavan.farelogix.ws.CommonTypes.CityCode;
import com.evtavan.farelogix.ws.CommonTypes.CountryCode;
import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;
import com.evtavan.farelogix.ws.CommonTypes.ClassOfService;
import com.evtavan.farelogix.ws.CommonTypes.Date;
import com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType;
import com.evtavan.farelogix.ws.CommonTypes.PriceRefKey;
import com.evtavan.farelogix.ws.CommonTypes.Time;
import java.math.BigInteger;

/**
 * Implements both JiBX interfaces so a context can read or write a whole request from this object.
 * The instance methods unmarshal and marshal only look up the mapping registered under this class
 * name and hand this object to it; the static hooks below do the actual tag work.
 */
public class PNRDeleteRQ implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Attribute text is matched by exact constant name, so after trimming only Y and N are
     * accepted. valueOf throws IllegalArgumentException for any other text, including lower-case
     * y, and that failure ends the unmarshal call.
     */
    public enum IgnoreWarnings implements Serializable {
        Y,
        N
    }

    /**
     * Read and written the same way as IgnoreWarnings: the trimmed attribute text must be exactly
     * Y or N, and marshalling writes name() back, so a value read as " N " is written as "N".
     */
    public enum UpdateFareGroups implements Serializable {
        Y,
        N
    }

    /**
     * Read and written through the mapping registered for the common SaleInfo type rather than
     * through a local static hook. Null means the element was absent, and marshalling then writes
     * nothing for it.
     */
    private SaleInfo saleInfo;
    /**
     * Optional child element with its own static hooks in the nested RecordLocator class; null
     * when the element is absent after reading.
     */
    private RecordLocator recordLocator;
    /**
     * Optional child read and written by TicketingInfo's static hooks; the reader replaces it with
     * null when no TicketingInfo element comes next.
     */
    private TicketingInfo ticketingInfo;
    /**
     * The five delete lists start empty, but unmarshalling replaces each with null when its
     * element run is absent, so callers must handle a null list after reading. Marshalling skips a
     * null list but still hands an empty list to the adapter.
     */
    private List<DeleteTraveler> deleteTravelerList = new ArrayList<DeleteTraveler>();
    private List<DeleteSegment> deleteSegmentList = new ArrayList<DeleteSegment>();
    private List<DeleteSeat> deleteSeatList = new ArrayList<DeleteSeat>();
    private List<DeleteOtherElements> deleteOtherElementList = new ArrayList<DeleteOtherElements>();
    private List<DeleteStoredPrice> deleteStoredPriceList = new ArrayList<DeleteStoredPrice>();
    /**
     * Wrapper that holds one or more payment entries. Set to null on reading when no FormOfPayment
     * element follows the stored-price run.
     */
    private FormOfPayment formOfPayment;
    /**
     * Optional closing instruction, read after FormOfPayment and before ReferenceDefinitions. Its
     * marshaller requires a transaction type to be set.
     */
    private EndTransaction endTransaction;
    /**
     * Last child of the request, handled by the mapping registered for the common
     * ReferenceDefinitions type.
     */
    private ReferenceDefinitions referenceDefinitions;
    /**
     * Optional root attribute. Null omits it when writing; any present value is stored as the enum
     * constant whose name matches the trimmed text.
     */
    private IgnoreWarnings ignoreWarnings;
    private UpdateFareGroups updateFareGroups;
    /**
     * Group of attributes from the common types that share the root start tag. It is set only when
     * that group's attribute test finds one of them, and is otherwise reset to null on every read.
     */
    private PayloadStdAttributes payloadStdAttributes;
    /**
     * Raw text of the version attribute. Unlike the enum attributes it is not trimmed, so
     * surrounding spaces survive a read and write round trip.
     */
    private String version;
    /**
     * The JiBX BindingDirectory reads this static field to find the binding factory class for this
     * type, so the text must stay in sync with that factory's name.
     */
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

    /**
     * Stores the caller's list reference itself, so later changes to that list appear when
     * marshalling. Passing null makes the marshaller skip the DeleteTraveler run entirely.
     */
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
        // Returns the same fully qualified name that unmarshal and marshal pass to getUnmarshaller
        // and getMarshaller. This ties the instance to the mapping registered for it.
        return "com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ";
    }

    /**
     * Same name as JiBX_getName; both must match the mapping name used in the lookups below.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ";
    }
    /**
     * Called before attributes and content are read. It reuses an object the caller already has
     * and creates one only when obj is null.
     */
    public static PNRDeleteRQ JiBX_binding_PNRDeleteRQ_newinstance_1_0(PNRDeleteRQ obj, UnmarshallingContext ictx)
            throws JiBXException {
        // A null obj only happens when no instance was supplied. Any existing instance keeps the
        // values that the following reads do not overwrite.
        if (obj == null) {
            obj = new PNRDeleteRQ();
        }
        return obj;
    }

    public static PNRDeleteRQ JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(PNRDeleteRQ obj, UnmarshallingContext ictx)
            throws JiBXException {

        // Pushes the request onto the context's object stack while its attributes are read. The
        // popObject below keeps the stack balanced for the content read that follows.
        ictx.pushTrackedObject(obj);
        // The three-argument attributeText returns null when IgnoreWarnings is missing, so the
        // attribute is optional. For example, " Y " trims to "Y" and becomes IgnoreWarnings.Y.
        String tvalue = WhitespaceConversions.trim(ictx.attributeText(null, "IgnoreWarnings",
                null));
        obj.setIgnoreWarnings(tvalue == null ? null : IgnoreWarnings.valueOf(tvalue));
        // UpdateFareGroups follows the same optional, trimmed and exact-name rule. A missing
        // attribute sets the field to null, even on a reused instance.
        tvalue = WhitespaceConversions.trim(ictx.attributeText(null, "UpdateFareGroups", null));
        obj.setUpdateFareGroups(tvalue == null ? null : UpdateFareGroups.valueOf(tvalue));
        // The attribute test decides whether any payload attribute is on this start tag. If so,
        // newinstance reuses the current group and its unmarshalAttr fills it; otherwise the field
        // becomes null.
        obj.setPayloadStdAttributes(PayloadStdAttributes.JiBX_binding_CommonTypes_attrTest_1_0(ictx) ?
                PayloadStdAttributes.JiBX_binding_CommonTypes_unmarshalAttr_1_0(PayloadStdAttributes.JiBX_binding_CommonTypes_newinstance_1_0(obj.getPayloadStdAttributes(), ictx), ictx) : null);
        // Read without trimming, unlike the enum attributes above. A missing version attribute
        // yields null.
        obj.setVersion(ictx.attributeText(null, "version", null));
        // Must match the pushTrackedObject above. Otherwise the context's object stack would be
        // off by one for every later read.
        ictx.popObject();
        return obj;
    }

    public static PNRDeleteRQ JiBX_binding_PNRDeleteRQ_unmarshal_1_0(PNRDeleteRQ obj, UnmarshallingContext ictx)
            throws JiBXException {

        // Locals hold each list between the adapter call and its setter. Each one ends up either
        // as the list the adapter returns or as null when its run is absent.
        java.util.List<DeleteTraveler> deleteTravelerList = null;
        java.util.List<DeleteSegment> deleteSegmentList = null;
        java.util.List<DeleteSeat> deleteSeatList = null;
        java.util.List<DeleteOtherElements> deleteOtherElementList = null;
        java.util.List<DeleteStoredPrice> deleteStoredPriceList = null;

        // Makes the request the current object while its children are read. The children must
        // appear in exactly the order of the reads below.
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
        // A missing DeleteTraveler run leaves this list null, replacing the empty list the field
        // started with. When the run is present, newinstance receives the current list so an
        // existing one can be refilled.
        obj.setDeleteTravelerList(deleteTravelerList);
        // start unmarshalling DeleteSegment at element node
        deleteSegmentList = (JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_test_1_1(ictx)) ? JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_unmarshal_1_2(JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getDeleteSegmentList(), ictx), ictx) : null;
        // Uses the adapter's test_1_1 and unmarshal_1_2 pair, which is separate from the
        // DeleteTraveler pair, while sharing the same newinstance_1_0. An absent DeleteSegment run
        // also yields null.
        obj.setDeleteSegmentList(deleteSegmentList);
        // start unmarshalling DeleteSeat at element node
        deleteSeatList = (JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_test_1_2(ictx)) ? JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_unmarshal_1_3(JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getDeleteSeatList(), ictx), ictx) : null;
        // DeleteSeat elements are read through the adapter's test_1_2 and unmarshal_1_3 pair. The
        // absent-run case again stores null.
        obj.setDeleteSeatList(deleteSeatList);
        // start unmarshalling DeleteOtherElements at element node
        deleteOtherElementList = (JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_test_1_3(ictx)) ? JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_unmarshal_1_4(JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getDeleteOtherElementList(), ictx), ictx) : null;
        // DeleteOtherElements uses test_1_3 and unmarshal_1_4. This run must come after the seats
        // and before the stored prices to be recognized.
        obj.setDeleteOtherElementList(deleteOtherElementList);
        // start unmarshalling DeleteStoredPrice at element node
        deleteStoredPriceList = (JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_test_1_4(ictx)) ? JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_unmarshal_1_5(JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getDeleteStoredPriceList(), ictx), ictx) : null;
        // DeleteStoredPrice uses test_1_4 and unmarshal_1_5. It is the last repeated run before
        // the single FormOfPayment wrapper.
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

        // By this point every optional child has been tried once, in order. An element that
        // appears earlier or later than its slot is not picked up by its test at that position.
        ictx.popObject();
        return obj;
    }

    /**
     * Hands this object to the registered unmarshaller, which is expected to drive the static
     * hooks above for this class name.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ").unmarshal(this, ctx);
    }

    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshallable#marshal(org.jibx.runtime.IMarshallingContext)
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // Delegates to the marshaller registered under the class name rather than calling the
        // static marshal hooks directly.
        ctx.getMarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ").marshal(this, ctx);
    }

    public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(PNRDeleteRQ obj, MarshallingContext mctx)
            throws JiBXException {
        // Raw List locals receive each field before the null check. Only a null list is skipped;
        // an empty one still reaches the adapter.
        List deleteTravelerList = null;
        List deleteSegmentList = null;
        List deleteSeatList = null;
        List deleteOtherElementList = null;
        List deleteStoredPriceList = null;

        // Writes only the child elements. The root start tag and its attributes are not opened or
        // closed here, so the caller must do that around this call.
        mctx.pushObject(obj);
        // SaleInfo goes through the mapping registered for the common type, mirroring how it is
        // read.
        if (obj.getSaleInfo() != null) {
            SaleInfo SaleInfo1;
            SaleInfo1 = obj.getSaleInfo();
            ((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.SaleInfo")
                    .marshal(SaleInfo1, mctx);
        }
        // RecordLocator writes its own start tag, attributes, text and end tag.
        if (obj.getRecordLocator() != null) {
            RecordLocator RecordLocator1;
            RecordLocator1 = obj.getRecordLocator();
            PNRDeleteRQ.RecordLocator.JiBX_binding_PNRDeleteRQ_marshal_1_0(RecordLocator1, mctx);
        }
        // TicketingInfo is written only when set, and in the same slot where the reader looks for
        // it.
        if (obj.getTicketingInfo() != null) {
            TicketingInfo TicketingInfo1;
            TicketingInfo1 = obj.getTicketingInfo();
            PNRDeleteRQ.TicketingInfo.JiBX_binding_PNRDeleteRQ_marshal_1_0(TicketingInfo1, mctx);
        }
        // The five lists are written in the order the reader checks them. Reordering these blocks
        // would produce XML that this class's own reader no longer accepts.
        deleteTravelerList = obj.getDeleteTravelerList();
        if (deleteTravelerList != null) {
            JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_marshal_1_9(deleteTravelerList, mctx);
        }
        // DeleteSegment entries go through the adapter's marshal_1_11.
        deleteSegmentList = obj.getDeleteSegmentList();
        if (deleteSegmentList != null) {
            JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_marshal_1_11(deleteSegmentList, mctx);
        }
        // DeleteSeat entries go through marshal_1_12.
        deleteSeatList = obj.getDeleteSeatList();
        if (deleteSeatList != null) {
            JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_marshal_1_12(deleteSeatList, mctx);
        }
        // DeleteOtherElements entries go through marshal_1_13.
        deleteOtherElementList = obj.getDeleteOtherElementList();
        if (deleteOtherElementList != null) {
            JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_marshal_1_13(deleteOtherElementList, mctx);
        }
        // DeleteStoredPrice entries go through marshal_1_14, after which the single wrapper
        // elements follow.
        deleteStoredPriceList = obj.getDeleteStoredPriceList();
        if (deleteStoredPriceList != null) {
            JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_marshal_1_14(deleteStoredPriceList, mctx);
        }
        // FormOfPayment writes its own wrapper tag and the list of entries inside it.
        if (obj.getFormOfPayment() != null) {
            FormOfPayment FormOfPayment1;
            FormOfPayment1 = obj.getFormOfPayment();
            PNRDeleteRQ.FormOfPayment.JiBX_binding_PNRDeleteRQ_marshal_1_0(FormOfPayment1, mctx);
        }
        // EndTransaction's marshaller calls name() on its transaction type, so an EndTransaction
        // without a type fails here with a NullPointerException.
        if (obj.getEndTransaction() != null) {
            EndTransaction EndTransaction1;
            EndTransaction1 = obj.getEndTransaction();
            PNRDeleteRQ.EndTransaction.JiBX_binding_PNRDeleteRQ_marshal_1_0(EndTransaction1, mctx);
        }
        // ReferenceDefinitions is written last, matching its position as the final read in the
        // unmarshal hook.
        if (obj.getReferenceDefinitions() != null) {
            ReferenceDefinitions ReferenceDefinitions1;
            ReferenceDefinitions1 = obj.getReferenceDefinitions();
            ((IMarshallingContext)mctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ReferenceDefinitions")
                    .marshal(ReferenceDefinitions1, mctx);
        }

        // Closes the push made at the start. The caller still has to write the root end tag.
        mctx.popObject();
    }

    public static void JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(PNRDeleteRQ obj, MarshallingContext mctx)
            throws JiBXException {

        // Writes attributes only, so it must run after the caller opens the root start tag with
        // startTagAttributes and before that tag is closed.
        mctx.pushObject(obj);
        MarshallingContext context = mctx;
        // The enum is written by constant name, so IgnoreWarnings.Y becomes IgnoreWarnings="Y". A
        // null value omits the attribute.
        if (obj.getIgnoreWarnings() != null) {
            context = context.attribute(0, "IgnoreWarnings", obj.getIgnoreWarnings().name());
        }
        // UpdateFareGroups follows the same pattern: it is written by name and only when set.
        if (obj.getUpdateFareGroups() != null) {
            context = context.attribute(0, "UpdateFareGroups", obj.getUpdateFareGroups().name());
        }
        // The payload group writes its attributes into the same open start tag. Placed here, the
        // output order is IgnoreWarnings, UpdateFareGroups, the payload attributes, then version.
        if (obj.getPayloadStdAttributes() != null) {
            PayloadStdAttributes.JiBX_binding_CommonTypes_marshalAttr_1_0(obj.getPayloadStdAttributes(), mctx);
        }
        // version is written exactly as stored, without trimming.
        if (obj.getVersion() != null) {
            context.attribute(0, "version", obj.getVersion());
        }
        mctx.popObject();
    }

    /**
     * Element whose text content is the locator value, with two optional attributes, Source and
     * AggregatorLocator.
     */
    public static class RecordLocator implements Serializable {
        /**
         * Text content of the RecordLocator element, read with parseContentText and written with
         * content().
         */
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

        /**
         * Reuses the caller's instance when there is one, so only absent objects are created.
         */
        public static RecordLocator JiBX_binding_PNRDeleteRQ_newinstance_1_0(RecordLocator obj,
                                                                             UnmarshallingContext ictx) throws JiBXException {
            if (obj == null) {
                obj = new RecordLocator();
            }
            return obj;
        }

        /**
         * True only when the parser is positioned at a RecordLocator start tag; the parent uses it
         * to decide between reading and storing null.
         */
        public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "RecordLocator");
        }

        public static RecordLocator JiBX_binding_PNRDeleteRQ_unmarshal_1_0(RecordLocator obj,
                                                                           UnmarshallingContext ictx) throws JiBXException {

            // Paired with the popObject at the end of this method.
            ictx.pushTrackedObject(obj);
            // Positions the parser on the start tag without consuming it. This is needed so the
            // attributes can be read before moving into the content.
            ictx.parseToStartTag(null, "RecordLocator");
            // Both attributes use the three-argument form, so a missing Source or
            // AggregatorLocator yields null instead of an error.
            obj.setRecordLocatorSource(ictx.attributeText(null, "Source", null));
            obj.setRecordLocatorAggregatorLocator(ictx.attributeText(null, "AggregatorLocator", null));
            // Only after the attributes are read does the parser move past the start tag to the
            // text.
            ictx.parsePastStartTag(null, "RecordLocator");
            // Reads the element's text, which becomes the locator value.
            obj.setRecordLocatorString(ictx.parseContentText());
            // Consumes the end tag, leaving the parser at whatever sibling follows RecordLocator.
            ictx.parsePastCurrentEndTag(null, "RecordLocator");
            ictx.popObject();
            return obj;
        }

        public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(RecordLocator obj, MarshallingContext mctx)
                throws JiBXException {

            mctx.pushObject(obj);
            // startTagAttributes leaves the start tag open so the optional attributes can be added
            // before closeStartContent.
            MarshallingContext context = mctx.startTagAttributes(0, "RecordLocator");
            // Null attributes are skipped, so a read and write round trip keeps absent attributes
            // absent.
            if (obj.getRecordLocatorSource() != null) {
                context = context.attribute(0, "Source", obj.getRecordLocatorSource());
            }
            if (obj.getRecordLocatorAggregatorLocator() != null) {
                context = context
                        .attribute(0, "AggregatorLocator", obj.getRecordLocatorAggregatorLocator());
            }
            // Closes the start tag, writes the locator text, then writes the end tag in one chain.
            context.closeStartContent().content(obj.getRecordLocatorString()).endTag(0, "RecordLocator");
            mctx.popObject();
        }
    }

    /**
     * Element holding an optional city code and an optional country code, each read and written
     * through the mapping registered for its common type.
     */
    public static class TicketingInfo implements Serializable {

        private CityCode ticketingInfoCityCode;

        private CountryCode ticketingInfoCountryCode;

        public CityCode getTicketingInfoCityCode() { return ticketingInfoCityCode; }

        public void setTicketingInfoCityCode(CityCode ticketingInfoCityCode) { this.ticketingInfoCityCode = ticketingInfoCityCode; }

        public CountryCode getTicketingInfoCountryCode() { return ticketingInfoCountryCode; }

        public void setTicketingInfoCountryCode(CountryCode ticketingInfoCountryCode) { this.ticketingInfoCountryCode = ticketingInfoCountryCode; }

        // JiBX unmarshalling support for TicketingInfo
        
        public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            
            // The element is recognized by its name alone.
            if (!ctx.isAt(null, "TicketingInfo")) {
                return false;
            }
            
            return true;
        }

        /**
         * An existing instance is returned unchanged; a new one is created only for null.
         */
        public static TicketingInfo JiBX_binding_PNRDeleteRQ_newinstance_1_0(TicketingInfo obj, UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            if (obj != null) {
                return obj;
            } else {
                return new TicketingInfo();
            }
        }

        public static TicketingInfo JiBX_binding_PNRDeleteRQ_unmarshal_1_0(TicketingInfo obj, UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            
            // Balanced by the popObject before return.
            ctx.pushTrackedObject(obj);
            
            // No attributes are read, so the parser moves straight past the start tag to the child
            // elements.
            ctx.parsePastStartTag(null, "TicketingInfo");
            
            CityCode ticketingInfoCityCode;
            // isPresent asks the CityCode mapping whether its element is next. When it is not, the
            // field becomes null even if a reused instance had a value.
            if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CityCode").isPresent(ctx)) {
                ticketingInfoCityCode = (CityCode) null;
            } else {
                // The current value is handed to the mapping so an existing CityCode object can be
                // refilled.
                ticketingInfoCityCode = obj.getTicketingInfoCityCode();
                ticketingInfoCityCode = (CityCode) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CityCode").unmarshal(ticketingInfoCityCode, ctx);
            }
            obj.setTicketingInfoCityCode(ticketingInfoCityCode);
            
            CountryCode ticketingInfoCountryCode;
            // CountryCode is tried only after CityCode, so it is recognized only in the second
            // position.
            if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").isPresent(ctx)) {
                ticketingInfoCountryCode = (CountryCode) null;
            } else {
                ticketingInfoCountryCode = obj.getTicketingInfoCountryCode();
                ticketingInfoCountryCode = (CountryCode) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").unmarshal(ticketingInfoCountryCode, ctx);
            }
            obj.setTicketingInfoCountryCode(ticketingInfoCountryCode);
            
            // Consumes the TicketingInfo end tag after both optional children.
            ctx.parsePastCurrentEndTag(null, "TicketingInfo");
            
            ctx.popObject();
            
            return obj;
        }

        // JiBX marshalling support for TicketingInfo
        
        public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(TicketingInfo obj, MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            
            ctx.pushObject(obj);
            org.jibx.runtime.impl.MarshallingContext mCtx = ctx;
            
            // startTag writes a complete start tag because this element carries no attributes.
            mCtx = mCtx.startTag(0, "TicketingInfo");
            
            CityCode ticketingInfoCityCode;
            ticketingInfoCityCode = obj.getTicketingInfoCityCode();
            // A null code omits its element, mirroring the optional read.
            if (ticketingInfoCityCode != null) {
                ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CityCode").marshal(ticketingInfoCityCode, ctx);
            }
            
            CountryCode ticketingInfoCountryCode;
            ticketingInfoCountryCode = obj.getTicketingInfoCountryCode();
            if (ticketingInfoCountryCode != null) {
                ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CountryCode").marshal(ticketingInfoCountryCode, ctx);
            }
            
            // Ends the wrapper after both optional children.
            mCtx.endTag(0, "TicketingInfo");
            
            ctx.popObject();
        }
    }

    /**
     * One entry of the DeleteTraveler run, holding a required Type attribute, a required element
     * number and an optional traveler name.
     */
    public static class DeleteTraveler implements Serializable {

        private ElementNumber deleteTravelerElementNumber;

        private TravelerName deleteTravelerTravelerName;

        /**
         * Kept as plain text, without trimming or enum checks.
         */
        private String deleteTravelerType;

        public ElementNumber getDeleteTravelerElementNumber() { return deleteTravelerElementNumber; }

        public void setDeleteTravelerElementNumber(ElementNumber deleteTravelerElementNumber) { this.deleteTravelerElementNumber = deleteTravelerElementNumber; }

        public TravelerName getDeleteTravelerTravelerName() { return deleteTravelerTravelerName; }

        public void setDeleteTravelerTravelerName(TravelerName deleteTravelerTravelerName) { this.deleteTravelerTravelerName = deleteTravelerTravelerName; }

        public String getDeleteTravelerType() { return deleteTravelerType; }

        public void setDeleteTravelerType(String deleteTravelerType) { this.deleteTravelerType = deleteTravelerType; }

        // JiBX unmarshalling support for DeleteTraveler
        
        public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            
            // The adapter's test is expected to rely on this name check to detect each entry.
            if (!ctx.isAt(null, "DeleteTraveler")) {
                return false;
            }
            
            return true;
        }

        /**
         * Reuses the passed instance so list entries can be refilled.
         */
        public static DeleteTraveler JiBX_binding_PNRDeleteRQ_newinstance_1_0(DeleteTraveler obj, UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            if (obj != null) {
                return obj;
            } else {
                return new DeleteTraveler();
            }
        }

        public static DeleteTraveler JiBX_binding_PNRDeleteRQ_unmarshal_1_0(DeleteTraveler obj, UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            
            // Balanced by the popObject at the end.
            ctx.pushTrackedObject(obj);
            
            // Stops on the start tag so the Type attribute can be read.
            ctx.parseToStartTag(null, "DeleteTraveler");
            
            // The two-argument attributeText has no default, so a DeleteTraveler without Type
            // makes JiBX throw a JiBXException.
            String tempDeleteTravelerType = ctx.attributeText(null, "Type");
            obj.setDeleteTravelerType(tempDeleteTravelerType);
            
            // Moves into the element content after the attribute is stored.
            ctx.parsePastStartTag(null, "DeleteTraveler");
            
            ElementNumber deleteTravelerElementNumber;
            deleteTravelerElementNumber = obj.getDeleteTravelerElementNumber();
            // No isPresent check precedes this call, so an ElementNumber element must come first
            // inside DeleteTraveler.
            deleteTravelerElementNumber = (ElementNumber) ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.ElementNumber").unmarshal(deleteTravelerElementNumber, ctx);
            obj.setDeleteTravelerElementNumber(deleteTravelerElementNumber);
            
            TravelerName deleteTravelerTravelerName;
            // The traveler name is optional and must follow the element number; when absent, the
            // field is set to null.
            if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.TravelerName").isPresent(ctx)) {
                deleteTravelerTravelerName = (TravelerName) null;
            } else {
                deleteTravelerTravelerName = obj.getDeleteTravelerTravelerName();
                deleteTravelerTravelerName = (TravelerName) ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.TravelerName").unmarshal(deleteTravelerTravelerName, ctx);
            }
            obj.setDeleteTravelerTravelerName(deleteTravelerTravelerName);
            
            // Consumes the DeleteTraveler end tag.
            ctx.parsePastCurrentEndTag(null, "DeleteTraveler");
            
            ctx.popObject();
            
            return obj;
        }

        // JiBX marshalling support for DeleteTraveler
        
        public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(DeleteTraveler obj, MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            
            ctx.pushObject(obj);
            org.jibx.runtime.impl.MarshallingContext mCtx = ctx;
            
            // Opens the start tag with attributes still allowed.
            mCtx = mCtx.startTagAttributes(0, "DeleteTraveler");
            // Type is written without a null check. It mirrors the required read.
            mCtx.attribute(0, "Type", obj.getDeleteTravelerType());
            // Closes the start tag before the child elements are written.
            mCtx.closeStartContent();
            
            ElementNumber deleteTravelerElementNumber;
            deleteTravelerElementNumber = obj.getDeleteTravelerElementNumber();
            // ElementNumber is always passed to its marshaller, matching the unconditional read.
            ctx.getMarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.ElementNumber").marshal(deleteTravelerElementNumber, ctx);
            
            TravelerName deleteTravelerTravelerName;
            deleteTravelerTravelerName = obj.getDeleteTravelerTravelerName();
            // The traveler name is written only when set.
            if (deleteTravelerTravelerName != null) {
                ctx.getMarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.TravelerName").marshal(deleteTravelerTravelerName, ctx);
            }
            
            // Closes the element after both children.
            mCtx.endTag(0, "DeleteTraveler");
            
            ctx.popObject();
        }
    }

    /**
     * One entry of the DeleteSegment run, with a required Type, an optional Source and a run of
     * element numbers.
     */
    public static class DeleteSegment implements Serializable {

        /**
         * Allowed values of the Type attribute. Parsing uses the exact constant name, so only
         * these six single letters are accepted.
         */
        public enum Type implements Serializable {
            A,
            C,
            H,
            P,
            O,
            X,
            ;
        }

        /**
         * Starts empty. Reading replaces it with whatever list the adapter returns for the
         * element-number run.
         */
        private List<ElementNumber> deleteSegmentElementNumberList = new ArrayList<ElementNumber>();

        private Type deleteSegmentType;

        /**
         * Optional Source attribute, stored untrimmed.
         */
        private String deleteSegmentSource;

        public List<ElementNumber> getDeleteSegmentElementNumberList() { return deleteSegmentElementNumberList; }

        public void setDeleteSegmentElementNumberList(List<ElementNumber> deleteSegmentElementNumberList) { this.deleteSegmentElementNumberList = deleteSegmentElementNumberList; }

        public Type getDeleteSegmentType() { return deleteSegmentType; }

        public void setDeleteSegmentType(Type deleteSegmentType) { this.deleteSegmentType = deleteSegmentType; }

        public String getDeleteSegmentSource() { return deleteSegmentSource; }

        public void setDeleteSegmentSource(String deleteSegmentSource) { this.deleteSegmentSource = deleteSegmentSource; }

        // JiBX unmarshalling support for DeleteSegment
        
        public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            
            // Matches a DeleteSegment start tag only.
            if (!ctx.isAt(null, "DeleteSegment")) {
                return false;
            }
            
            return true;
        }

        /**
         * Returns the existing entry for reuse, or a fresh one.
         */
        public static DeleteSegment JiBX_binding_PNRDeleteRQ_newinstance_1_0(DeleteSegment obj, UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            if (obj != null) {
                return obj;
            } else {
                return new DeleteSegment();
            }
        }

        public static DeleteSegment JiBX_binding_PNRDeleteRQ_unmarshal_1_0(DeleteSegment obj, UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            
            // Paired with popObject before return.
            ctx.pushTrackedObject(obj);
            
            // Positions on the start tag so Type and Source can be read.
            ctx.parseToStartTag(null, "DeleteSegment");
            
            // Type has no default, so its absence throws a JiBXException. The text is trimmed and
            // then matched by name, so " X " becomes Type.X while "x" throws
            // IllegalArgumentException.
            String tempDeleteSegmentType = ctx.attributeText(null, "Type");
            tempDeleteSegmentType = WhitespaceConversions.trim(tempDeleteSegmentType);
            obj.setDeleteSegmentType(tempDeleteSegmentType == null ? null : Type.valueOf(tempDeleteSegmentType));
            
            // Source is optional and stays null when missing.
            String tempDeleteSegmentSource = ctx.attributeText(null, "Source", null);
            obj.setDeleteSegmentSource(tempDeleteSegmentSource);
            
            // Enters the element content after both attributes are stored.
            ctx.parsePastStartTag(null, "DeleteSegment");
            
            List<ElementNumber> deleteSegmentElementNumberList;
            deleteSegmentElementNumberList = obj.getDeleteSegmentElementNumberList();
            // No test runs before the adapter here, unlike the root's optional runs: the
            // element-number run is read unconditionally inside each DeleteSegment.
            deleteSegmentElementNumberList=JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_newinstance_1_0(deleteSegmentElementNumberList, ctx);
            deleteSegmentElementNumberList=JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_unmarshal_1_1(deleteSegmentElementNumberList, ctx);
            // Stores whatever list the adapter returned, which may be the same list it was given.
            obj.setDeleteSegmentElementNumberList(deleteSegmentElementNumberList);
            
            // Consumes the DeleteSegment end tag.
            ctx.parsePastCurrentEndTag(null, "DeleteSegment");
            
            ctx.popObject();
            
            return obj;
        }

        // JiBX marshalling support for DeleteSegment
        
        public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(DeleteSegment obj, MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
            
            ctx.pushObject(obj);
            org.jibx.runtime.impl.MarshallingContext mCtx = ctx;
            
            // Opens the start tag so Type and the optional Source can be attached.
            mCtx = mCtx.startTagAttributes(0, "DeleteSegment");
            // name() is called without a null check, so a segment without a Type fails with a
            // NullPointerException while marshalling.
            mCtx.attribute(0, "Type", obj.getDeleteSegmentType().name());
            // Source appears only when set.
            if (obj.getDeleteSegmentSource() != null) {
                mCtx.attribute(0, "Source", obj.getDeleteSegmentSource());
            }
            // Ends the start tag before the element-number run.
            mCtx.closeStartContent();
            
            List<ElementNumber> deleteSegmentElementNumberList;
            deleteSegmentElementNumberList = obj.getDeleteSegmentElementNumberList();
            // The list is passed as is to marshal_1_10, which the DeleteOtherElements writer also
            // uses.
            JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_marshal_1_10(deleteSegmentElementNumberList, ctx);
            
            // Closes DeleteSegment after its element numbers.
            mCtx.endTag(0, "DeleteSegment");
            
            ctx.popObject();
        }
    }

	/**
	 * One entry of the DeleteSeat run. It selects a seat either by element number or by flight
	 * references plus a traveler name, and can also carry service references that are independent
	 * of that choice.
	 */
	public static class DeleteSeat implements Serializable {
		// Selected alternative: element number or flight references; -1 while none is set.
		private int deleteSeatChoiceSelect = -1;
		/**
		 * Index values stored in deleteSeatChoiceSelect; the ifDeleteSeat… methods compare against
		 * them.
		 */
		private static final int DELETE_SEAT_ELEMENT_NUMBER_CHOICE = 0;
		private static final int DELETE_SEAT_FLIGHT_REFERENCES_CHOICE = 1;

		/**
		 * The first setter call fixes the choice, and repeating the same choice is allowed. For
		 * example, calling setDeleteSeatElementNumber and then setDeleteSeatFlightReferencesDate
		 * throws IllegalStateException until clearDeleteSeatChoiceSelect is called.
		 */
		private void setDeleteSeatChoiceSelect(int choice) {
			if (this.deleteSeatChoiceSelect == -1)
				this.deleteSeatChoiceSelect = choice;
			else if (this.deleteSeatChoiceSelect != choice)
				throw new IllegalStateException("Need to call clearDeleteSeatChoiceSelect() before changing existing choice");
		}

		/**
		 * Resets only the index. Values stored under the previous alternative stay in their fields
		 * and are still returned by their getters.
		 */
		public void clearDeleteSeatChoiceSelect() {
			this.deleteSeatChoiceSelect = -1;
		}

		/**
		 * True only after an element-number setter has run since the last clear.
		 */
		public boolean ifDeleteSeatElementNumber() {
			return this.deleteSeatChoiceSelect == DELETE_SEAT_ELEMENT_NUMBER_CHOICE;
		}

		public ElementNumber getDeleteSeatElementNumber() {
			return this.deleteSeatElementNumber;
		}

		/**
		 * Fixes the choice to element number before storing the value, so a conflicting earlier
		 * choice throws before anything changes.
		 */
		public void setDeleteSeatElementNumber(ElementNumber deleteSeatElementNumber) {
			setDeleteSeatChoiceSelect(DELETE_SEAT_ELEMENT_NUMBER_CHOICE);
			this.deleteSeatElementNumber = deleteSeatElementNumber;
		}

		/**
		 * True once any flight-reference setter, or the traveler-name setter, has fixed the
		 * choice.
		 */
		public boolean ifDeleteSeatFlightReferences() {
			return this.deleteSeatChoiceSelect == DELETE_SEAT_FLIGHT_REFERENCES_CHOICE;
		}

		public AirlineCode getDeleteSeatFlightReferencesAirlineCode() {
			return this.deleteSeatFlightReferencesAirlineCode;
		}

		/**
		 * Each flight-reference setter below selects the same alternative, so setting them in any
		 * order is allowed.
		 */
		public void setDeleteSeatFlightReferencesAirlineCode(AirlineCode deleteSeatFlightReferencesAirlineCode) {
			setDeleteSeatChoiceSelect(DELETE_SEAT_FLIGHT_REFERENCES_CHOICE);
			this.deleteSeatFlightReferencesAirlineCode = deleteSeatFlightReferencesAirlineCode;
		}

		public FlightNumberWithSuffixType getDeleteSeatFlightReferencesFlightNumber() {
			return this.deleteSeatFlightReferencesFlightNumber;
		}

		public void setDeleteSeatFlightReferencesFlightNumber(FlightNumberWithSuffixType deleteSeatFlightReferencesFlightNumber) {
			setDeleteSeatChoiceSelect(DELETE_SEAT_FLIGHT_REFERENCES_CHOICE);
			this.deleteSeatFlightReferencesFlightNumber = deleteSeatFlightReferencesFlightNumber;
		}

		public ClassOfService getDeleteSeatFlightReferencesClassOfService() {
			return this.deleteSeatFlightReferencesClassOfService;
		}

		public void setDeleteSeatFlightReferencesClassOfService(ClassOfService deleteSeatFlightReferencesClassOfService) {
			setDeleteSeatChoiceSelect(DELETE_SEAT_FLIGHT_REFERENCES_CHOICE);
			this.deleteSeatFlightReferencesClassOfService = deleteSeatFlightReferencesClassOfService;
		}

		public Date getDeleteSeatFlightReferencesDate() {
			return this.deleteSeatFlightReferencesDate;
		}

		public void setDeleteSeatFlightReferencesDate(Date deleteSeatFlightReferencesDate) {
			setDeleteSeatChoiceSelect(DELETE_SEAT_FLIGHT_REFERENCES_CHOICE);
			this.deleteSeatFlightReferencesDate = deleteSeatFlightReferencesDate;
		}

		public Time getDeleteSeatFlightReferencesTime() {
			return this.deleteSeatFlightReferencesTime;
		}

		public void setDeleteSeatFlightReferencesTime(Time deleteSeatFlightReferencesTime) {
			setDeleteSeatChoiceSelect(DELETE_SEAT_FLIGHT_REFERENCES_CHOICE);
			this.deleteSeatFlightReferencesTime = deleteSeatFlightReferencesTime;
		}

		public String getDeleteSeatFlightReferencesDepartureCode() {
			return this.deleteSeatFlightReferencesDepartureCode;
		}

		public void setDeleteSeatFlightReferencesDepartureCode(String deleteSeatFlightReferencesDepartureCode) {
			setDeleteSeatChoiceSelect(DELETE_SEAT_FLIGHT_REFERENCES_CHOICE);
			this.deleteSeatFlightReferencesDepartureCode = deleteSeatFlightReferencesDepartureCode;
		}

		public String getDeleteSeatFlightReferencesArrivalCode() {
			return this.deleteSeatFlightReferencesArrivalCode;
		}

		public void setDeleteSeatFlightReferencesArrivalCode(String deleteSeatFlightReferencesArrivalCode) {
			setDeleteSeatChoiceSelect(DELETE_SEAT_FLIGHT_REFERENCES_CHOICE);
			this.deleteSeatFlightReferencesArrivalCode = deleteSeatFlightReferencesArrivalCode;
		}

		public String getDeleteSeatFlightReferencesBookingDate() {
			return this.deleteSeatFlightReferencesBookingDate;
		}

		public void setDeleteSeatFlightReferencesBookingDate(String deleteSeatFlightReferencesBookingDate) {
			setDeleteSeatChoiceSelect(DELETE_SEAT_FLIGHT_REFERENCES_CHOICE);
			this.deleteSeatFlightReferencesBookingDate = deleteSeatFlightReferencesBookingDate;
		}

		public String getDeleteSeatFlightReferencesBookingTime() {
			return this.deleteSeatFlightReferencesBookingTime;
		}

		public void setDeleteSeatFlightReferencesBookingTime(String deleteSeatFlightReferencesBookingTime) {
			setDeleteSeatChoiceSelect(DELETE_SEAT_FLIGHT_REFERENCES_CHOICE);
			this.deleteSeatFlightReferencesBookingTime = deleteSeatFlightReferencesBookingTime;
		}

		public TravelerName getDeleteSeatTravelerName() {
			return this.deleteSeatTravelerName;
		}

		/**
		 * The traveler name belongs to the flight-references alternative, so this setter also
		 * fixes index 1.
		 */
		public void setDeleteSeatTravelerName(TravelerName deleteSeatTravelerName) {
			setDeleteSeatChoiceSelect(DELETE_SEAT_FLIGHT_REFERENCES_CHOICE);
			this.deleteSeatTravelerName = deleteSeatTravelerName;
		}

		public ServiceReferences getServiceReferences() {
			return this.serviceReferences;
		}

		/**
		 * Service references are not part of the choice and leave the select index alone.
		 */
		public void setServiceReferences(ServiceReferences serviceReferences) {
			this.serviceReferences = serviceReferences;
		}

		/**
		 * Recognizes a DeleteSeat entry by element name.
		 */
		public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
			return ctx.isAt(null, "DeleteSeat");
		}

		/**
		 * Keeps an existing entry so its fields and choice carry over into the read.
		 */
		public static DeleteSeat JiBX_binding_PNRDeleteRQ_newinstance_1_0(DeleteSeat value, UnmarshallingContext ctx) throws JiBXException {
			if (value == null) {
				value = new DeleteSeat();
			}
			return value;
		}

		public static DeleteSeat JiBX_binding_PNRDeleteRQ_unmarshal_1_0(DeleteSeat value, UnmarshallingContext ctx) throws JiBXException {
			// Balanced by the popObject at the end.
			ctx.pushTrackedObject(value);
			// DeleteSeat carries no attributes of its own, so the parser moves straight into its
			// content.
			ctx.parsePastStartTag(null, "DeleteSeat");
			// The alternative is chosen by what comes first: an ElementNumber element selects the
			// element-number branch.
			if (ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.ElementNumber").isPresent(ctx)) {
				ElementNumber elementNumber;
				if (ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.ElementNumber").isPresent(ctx)) {
					elementNumber = value.getDeleteSeatElementNumber();
					elementNumber = (ElementNumber)ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.ElementNumber").unmarshal(elementNumber, ctx);
				} else {
					elementNumber = (ElementNumber)null;
				}
				// The setter fixes choice 0. A reused entry that had already chosen flight
				// references throws IllegalStateException here.
				value.setDeleteSeatElementNumber(elementNumber);
			} else if (ctx.isAt(null, "FlightReferences") || ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.TravelerName").isPresent(ctx)) {
				// Flight-references branch: reads FlightReferences with its attributes and
				// children, then the TravelerName that follows it.
				AirlineCode airlineCode;
				FlightNumberWithSuffixType flightNumber;
				ClassOfService classOfService;
				Date date;
				Time time;
				String departureCode;
				String arrivalCode;
				TravelerName travelerName;
				// Positions on FlightReferences so its two attributes can be read. In this branch
				// the element is required.
				ctx.parseToStartTag(null, "FlightReferences");
				// BookingDate and BookingTime use the two-argument form, so both are required. The
				// first setter also fixes choice 1.
				value.setDeleteSeatFlightReferencesBookingDate(ctx.attributeText(null, "BookingDate"));
				value.setDeleteSeatFlightReferencesBookingTime(ctx.attributeText(null, "BookingTime"));
				// Moves past the start tag to the five required typed children and two text
				// children.
				ctx.parsePastStartTag(null, "FlightReferences");
				airlineCode = value.getDeleteSeatFlightReferencesAirlineCode();
				// AirlineCode, flight number, class of service, date and time are each read
				// through their registered mappings with no presence check, so all five must
				// appear in this order.
				airlineCode = (AirlineCode)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal(airlineCode, ctx);
				value.setDeleteSeatFlightReferencesAirlineCode(airlineCode);
				flightNumber = value.getDeleteSeatFlightReferencesFlightNumber();
				flightNumber = (FlightNumberWithSuffixType)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").unmarshal(flightNumber, ctx);
				value.setDeleteSeatFlightReferencesFlightNumber(flightNumber);
				classOfService = value.getDeleteSeatFlightReferencesClassOfService();
				classOfService = (ClassOfService)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").unmarshal(classOfService, ctx);
				value.setDeleteSeatFlightReferencesClassOfService(classOfService);
				date = value.getDeleteSeatFlightReferencesDate();
				date = (Date)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").unmarshal(date, ctx);
				value.setDeleteSeatFlightReferencesDate(date);
				time = value.getDeleteSeatFlightReferencesTime();
				time = (Time)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Time").unmarshal(time, ctx);
				value.setDeleteSeatFlightReferencesTime(time);
				// DepartureCode and ArrivalCode are required simple elements read as text in this
				// order.
				departureCode = ctx.parseElementText(null, "DepartureCode");
				value.setDeleteSeatFlightReferencesDepartureCode(departureCode);
				arrivalCode = ctx.parseElementText(null, "ArrivalCode");
				value.setDeleteSeatFlightReferencesArrivalCode(arrivalCode);
				// Closes FlightReferences before the TravelerName sibling.
				ctx.parsePastCurrentEndTag(null, "FlightReferences");
				travelerName = value.getDeleteSeatTravelerName();
				// TravelerName is read after FlightReferences closes, as a sibling inside
				// DeleteSeat, and is required in this branch.
				travelerName = (TravelerName)ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.TravelerName").unmarshal(travelerName, ctx);
				value.setDeleteSeatTravelerName(travelerName);
			}
			// ServiceReferences is optional and is checked after whichever alternative was read.
			if (ctx.isAt(null, "ServiceReferences")) {
				ServiceReferences serviceReferences;
				// The stub is read in four steps: stop at the start tag, reuse or create the
				// object, read attributes, then move past the start tag to the content.
				ctx.parseToStartTag(null, "ServiceReferences");
				serviceReferences = ServiceReferences.JiBX_binding_PNRDeleteRQ_newinstance_1_0(value.getServiceReferences(), ctx);
				serviceReferences = ServiceReferences.JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(serviceReferences, ctx);
				ctx.parsePastStartTag(null, "ServiceReferences");
				// Reads the optional PriceRefKey inside ServiceReferences.
				serviceReferences = ServiceReferences.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(serviceReferences, ctx);
				// Consumes the ServiceReferences end tag before the result is stored.
				ctx.parsePastCurrentEndTag(null, "ServiceReferences");
				value.setServiceReferences(serviceReferences);
			} else {
				// Absent service references clear any value a reused entry held.
				value.setServiceReferences((ServiceReferences)null);
			}
			// Consumes the DeleteSeat end tag.
			ctx.parsePastCurrentEndTag(null, "DeleteSeat");
			ctx.popObject();
			return value;
		}

		public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(DeleteSeat object, MarshallingContext ctx) throws JiBXException {
			ctx.pushObject(object);
			// Opens DeleteSeat without attributes.
			MarshallingContext context = ctx.startTag(0, "DeleteSeat");
			// The element number is written whenever it is non-null, tested by value rather than
			// by the select index.
			if (object.getDeleteSeatElementNumber() != null) {
				ElementNumber elementNumber = object.getDeleteSeatElementNumber();
				ctx.getMarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.ElementNumber").marshal(elementNumber, ctx);
			}
			// The flight-reference block is written only when choice 1 is selected.
			if (object.ifDeleteSeatFlightReferences()) {
				// Both booking attributes are attached without null checks, matching their
				// required reads, before closeStartContent.
				MarshallingContext flightReferencesContext = ctx.startTagAttributes(0, "FlightReferences").attribute(0, "BookingDate", object.getDeleteSeatFlightReferencesBookingDate()).attribute(0, "BookingTime", object.getDeleteSeatFlightReferencesBookingTime()).closeStartContent();
				AirlineCode airlineCode = object.getDeleteSeatFlightReferencesAirlineCode();
				// The five typed children are written in the order the reader expects: airline
				// code, flight number, class of service, date, time.
				ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(airlineCode, ctx);
				FlightNumberWithSuffixType flightNumber = object.getDeleteSeatFlightReferencesFlightNumber();
				ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").marshal(flightNumber, ctx);
				ClassOfService classOfService = object.getDeleteSeatFlightReferencesClassOfService();
				ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").marshal(classOfService, ctx);
				Date date = object.getDeleteSeatFlightReferencesDate();
				ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").marshal(date, ctx);
				Time time = object.getDeleteSeatFlightReferencesTime();
				ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Time").marshal(time, ctx);
				// Writes DepartureCode and ArrivalCode and closes FlightReferences. TravelerName
				// follows outside it.
				flightReferencesContext.element(0, "DepartureCode", object.getDeleteSeatFlightReferencesDepartureCode()).element(0, "ArrivalCode", object.getDeleteSeatFlightReferencesArrivalCode()).endTag(0, "FlightReferences");
				TravelerName travelerName = object.getDeleteSeatTravelerName();
				// The traveler name is written after FlightReferences closes, matching the read
				// order.
				ctx.getMarshaller("com.evtavan.farelogix.ws.PNRDeleteRQ.TravelerName").marshal(travelerName, ctx);
			}
			// Service references are written only when set, with attributes on the start tag and
			// PriceRefKey inside.
			if (object.getServiceReferences() != null) {
				ServiceReferences serviceReferences = object.getServiceReferences();
				// Opens the start tag so the three optional attributes can be added by
				// marshalAttr.
				ctx.startTagAttributes(0, "ServiceReferences");
				ServiceReferences.JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(serviceReferences, ctx);
				ctx.closeStartContent();
				// Writes the optional PriceRefKey after closeStartContent has ended the start tag.
				ServiceReferences.JiBX_binding_PNRDeleteRQ_marshal_1_0(serviceReferences, ctx);
				ctx.endTag(0, "ServiceReferences");
			}
			// Closes DeleteSeat.
			context.endTag(0, "DeleteSeat");
			ctx.popObject();
		}

		/**
		 * Fields for both alternatives live side by side; the select index, not the nullness of
		 * these fields, says which alternative is active.
		 */
		private ElementNumber deleteSeatElementNumber;
		private AirlineCode deleteSeatFlightReferencesAirlineCode;
		private FlightNumberWithSuffixType deleteSeatFlightReferencesFlightNumber;
		private ClassOfService deleteSeatFlightReferencesClassOfService;
		private Date deleteSeatFlightReferencesDate;
		private Time deleteSeatFlightReferencesTime;
		private String deleteSeatFlightReferencesDepartureCode;
		private String deleteSeatFlightReferencesArrivalCode;
		private String deleteSeatFlightReferencesBookingDate;
		private String deleteSeatFlightReferencesBookingTime;
		private TravelerName deleteSeatTravelerName;
		private ServiceReferences serviceReferences;

		/**
		 * Element with three optional attributes and an optional PriceRefKey child. DeleteSeat
		 * handles its start and end tags around these hooks.
		 */
		public static class ServiceReferences implements Serializable {
		
			private PriceRefKey priceRefKey;
			private String serviceType;
			private String serviceCode;
			private String subCode;

			public PriceRefKey getPriceRefKey() {
				return this.priceRefKey;
			}

			public void setPriceRefKey(PriceRefKey priceRefKey) {
				this.priceRefKey = priceRefKey;
			}

			public String getServiceType() {
				return this.serviceType;
			}

			public void setServiceType(String serviceType) {
				this.serviceType = serviceType;
			}

			public String getServiceCode() {
				return this.serviceCode;
			}

			public void setServiceCode(String serviceCode) {
				this.serviceCode = serviceCode;
			}

			public String getSubCode() {
				return this.subCode;
			}

			public void setSubCode(String subCode) {
				this.subCode = subCode;
			}

			/**
			 * Returns the given object or creates one when it is null.
			 */
			public static ServiceReferences JiBX_binding_PNRDeleteRQ_newinstance_1_0(ServiceReferences value, UnmarshallingContext ctx) throws JiBXException {
				if (value == null) {
					value = new ServiceReferences();
				}
				return value;
			}

			/**
			 * Runs while the parser is still on the ServiceReferences start tag. All three
			 * attributes are optional and default to null.
			 */
			public static ServiceReferences JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(ServiceReferences value, UnmarshallingContext ctx) throws JiBXException {
				ctx.pushTrackedObject(value);
				value.setServiceType(ctx.attributeText(null, "ServiceType", null));
				value.setServiceCode(ctx.attributeText(null, "ServiceCode", null));
				value.setSubCode(ctx.attributeText(null, "SubCode", null));
				ctx.popObject();
				return value;
			}

			/**
			 * Reads only the content; the caller has already moved past the start tag and consumes
			 * the end tag afterwards.
			 */
			public static ServiceReferences JiBX_binding_PNRDeleteRQ_unmarshal_1_0(ServiceReferences value, UnmarshallingContext ctx) throws JiBXException {
				PriceRefKey priceRefKey;
				ctx.pushObject(value);
				// PriceRefKey is optional. When absent it is stored as null, clearing any earlier
				// value.
				if (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.PriceRefKey").isPresent(ctx)) {
					priceRefKey = value.getPriceRefKey();
					priceRefKey = (PriceRefKey)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.PriceRefKey").unmarshal(priceRefKey, ctx);
				} else {
					priceRefKey = (PriceRefKey)null;
				}
				value.setPriceRefKey(priceRefKey);
				ctx.popObject();
				return value;
			}

			/**
			 * Writes attributes into a start tag the caller opened. Each one is emitted only when
			 * non-null.
			 */
			public static void JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(ServiceReferences object, MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(object);
				MarshallingContext context = ctx;
				if (object.getServiceType() != null)
					context = context.attribute(0, "ServiceType", object.getServiceType());
				if (object.getServiceCode() != null)
					context = context.attribute(0, "ServiceCode", object.getServiceCode());
				if (object.getSubCode() != null)
					context.attribute(0, "SubCode", object.getSubCode());
				ctx.popObject();
			}

			/**
			 * Writes the optional PriceRefKey; the caller wraps it in the ServiceReferences tags.
			 */
			public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(ServiceReferences object, MarshallingContext ctx) throws JiBXException {
				ctx.pushObject(object);
				if (object.getPriceRefKey() != null) {
					PriceRefKey priceRefKey = object.getPriceRefKey();
					ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.PriceRefKey").marshal(priceRefKey, ctx);
				}
				ctx.popObject();
			}

		}

	}

	/**
	 * One entry of the DeleteOtherElements run, with a required Type text and a run of element
	 * numbers.
	 */
	@SuppressWarnings("all")
	public static class DeleteOtherElements implements Serializable {

		/**
		 * Replaced on reading by the list the adapter returns.
		 */
		private List<ElementNumber> deleteOtherElementsElementNumberList = new ArrayList<ElementNumber>();
		private String deleteOtherElementsType;

		public List<ElementNumber> getDeleteOtherElementsElementNumberList() {

			return deleteOtherElementsElementNumberList;
		}

		public void setDeleteOtherElementsElementNumberList(List<ElementNumber> deleteOtherElementsElementNumberList) {

			this.deleteOtherElementsElementNumberList = deleteOtherElementsElementNumberList;
		}

		public String getDeleteOtherElementsType() {

			return deleteOtherElementsType;
		}

		public void setDeleteOtherElementsType(String deleteOtherElementsType) {

			this.deleteOtherElementsType = deleteOtherElementsType;
		}

		/**
		 * Test method for field values.
		 * 
		 * @param ctx
		 * @return true if match, false if not
		 */
		public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {

			// Casts to the interface only to call isAt; the check is by element name.
			return ((IUnmarshallingContext) ctx).isAt(null, "DeleteOtherElements");
		}

		/**
		 * Create instance method.
		 * 
		 * @param obj
		 * @param ctx
		 * @return instance
		 */
		public static DeleteOtherElements JiBX_binding_PNRDeleteRQ_newinstance_1_0(DeleteOtherElements obj, UnmarshallingContext ctx)
				throws JiBXException {

			// Reuses the existing entry, creating one only for null.
			if (obj == null) {
				obj = new DeleteOtherElements();
			}
			return obj;
		}

		/**
		 * Unmarshal attributes and elements method.
		 * 
		 * @param obj
		 * @param ctx
		 * @return instance
		 */
		public static DeleteOtherElements JiBX_binding_PNRDeleteRQ_unmarshal_1_0(DeleteOtherElements obj, UnmarshallingContext ctx)
				throws JiBXException {

			// Balanced by popObject before return.
			ctx.pushTrackedObject(obj);
			// Stops on the start tag so the Type attribute can be read.
			ctx.parseToStartTag(null, "DeleteOtherElements");
			// unmarshal required attribute Type
			obj.setDeleteOtherElementsType(ctx.attributeText(null, "Type"));
			// Moves into the content once Type is stored.
			ctx.parsePastStartTag(null, "DeleteOtherElements");
			// The element-number run is read unconditionally, through the same adapter method
			// unmarshal_1_1 that DeleteSegment uses.
			obj.setDeleteOtherElementsElementNumberList(JiBX_binding_PNRDeleteRQMungeAdapter
					.JiBX_binding_PNRDeleteRQ_unmarshal_1_1(
							JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_newinstance_1_0(
									obj.getDeleteOtherElementsElementNumberList(), ctx),
							ctx));
			// Consumes the DeleteOtherElements end tag.
			ctx.parsePastCurrentEndTag(null, "DeleteOtherElements");
			ctx.popObject();
			return obj;
		}

		/**
		 * Marshal attributes, elements, and text method.
		 * 
		 * @param obj
		 * @param ctx
		 */
		public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(DeleteOtherElements obj, MarshallingContext ctx) throws JiBXException {

			ctx.pushObject(obj);
			// Type is written without a null check, mirroring the required read, and the start tag
			// is closed immediately.
			MarshallingContext structure = ctx.startTagAttributes(0, "DeleteOtherElements")
					.attribute(0, "Type", obj.getDeleteOtherElementsType()).closeStartContent();
			// Shares marshal_1_10 with DeleteSegment for the element-number run.
			JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_marshal_1_10(obj.getDeleteOtherElementsElementNumberList(), ctx);
			// Ends the element through the context returned by closeStartContent.
			structure.endTag(0, "DeleteOtherElements");
			ctx.popObject();
		}
	}

	/**
	 * One entry of the DeleteStoredPrice run: element text plus optional FareNumber and RefType
	 * attributes.
	 */
	@SuppressWarnings("all")
	public static class DeleteStoredPrice implements Serializable {

		/**
		 * Text content of the element.
		 */
		private String deleteStoredPriceString;
		/**
		 * Optional FareNumber attribute, kept as text.
		 */
		private String deleteStoredPriceFareNumber;
		/**
		 * Optional RefType attribute, kept as text.
		 */
		private String deleteStoredPriceRefType;

		public String getDeleteStoredPriceString() {

			return deleteStoredPriceString;
		}

		public void setDeleteStoredPriceString(String deleteStoredPriceString) {

			this.deleteStoredPriceString = deleteStoredPriceString;
		}

		public String getDeleteStoredPriceFareNumber() {

			return deleteStoredPriceFareNumber;
		}

		public void setDeleteStoredPriceFareNumber(String deleteStoredPriceFareNumber) {

			this.deleteStoredPriceFareNumber = deleteStoredPriceFareNumber;
		}

		public String getDeleteStoredPriceRefType() {

			return deleteStoredPriceRefType;
		}

		public void setDeleteStoredPriceRefType(String deleteStoredPriceRefType) {

			this.deleteStoredPriceRefType = deleteStoredPriceRefType;
		}

		/**
		 * Test method for field values.
		 * 
		 * @param ctx
		 * @return true if match, false if not
		 */
		public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {

			org.jibx.runtime.impl.UnmarshallingContext ictx = ctx;
			// Matches a DeleteStoredPrice start tag by name.
			return ictx.isAt(null, "DeleteStoredPrice");
		}

		/**
		 * Create instance method.
		 * 
		 * @param obj
		 * @param ctx
		 * @return instance
		 */
		public static DeleteStoredPrice JiBX_binding_PNRDeleteRQ_newinstance_1_0(DeleteStoredPrice obj, UnmarshallingContext ctx)
				throws JiBXException {

			// Creates a new entry only when none is passed in.
			if (obj == null) {
				obj = new DeleteStoredPrice();
			}
			return obj;
		}

		/**
		 * Unmarshal attributes and elements method.
		 * 
		 * @param obj
		 * @param ctx
		 * @return instance
		 */
		public static DeleteStoredPrice JiBX_binding_PNRDeleteRQ_unmarshal_1_0(DeleteStoredPrice obj, UnmarshallingContext ctx)
				throws JiBXException {

			org.jibx.runtime.impl.UnmarshallingContext ictx = ctx;
			ictx.pushTrackedObject(obj);
			// Positions on the start tag so both optional attributes can be read first.
			ictx.parseToStartTag(null, "DeleteStoredPrice");
			// unmarshal attribute FareNumber attr
			obj.setDeleteStoredPriceFareNumber(ictx.attributeText(null, "FareNumber", null));
			// unmarshal attribute RefType attr
			obj.setDeleteStoredPriceRefType(ictx.attributeText(null, "RefType", null));
			// Moves past the start tag to read the text.
			ictx.parsePastStartTag(null, "DeleteStoredPrice");
			// unmarshal content string
			obj.setDeleteStoredPriceString(ictx.parseContentText());
			// Consumes the end tag, leaving the parser at the next sibling.
			ictx.parsePastCurrentEndTag(null, "DeleteStoredPrice");
			ictx.popObject();
			return obj;
		}

		/**
		 * Marshal attributes, elements, and text method.
		 * 
		 * @param obj
		 * @param ctx
		 */
		public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(DeleteStoredPrice obj, MarshallingContext ctx) throws JiBXException {

			org.jibx.runtime.impl.MarshallingContext octx = ctx;
			octx.pushObject(obj);
			// Opens the start tag so the optional attributes can be added.
			MarshallingContext structure = octx.startTagAttributes(0, "DeleteStoredPrice");
			// Null attributes are omitted, so absent values stay absent after a round trip.
			if (obj.getDeleteStoredPriceFareNumber() != null) {
				structure = structure.attribute(0, "FareNumber", obj.getDeleteStoredPriceFareNumber());
			}
			if (obj.getDeleteStoredPriceRefType() != null) {
				structure = structure.attribute(0, "RefType", obj.getDeleteStoredPriceRefType());
			}
			// Closes the start tag and writes the stored text as content.
			structure.closeStartContent().content(obj.getDeleteStoredPriceString());
			// Ends the element through the outer context.
			octx.endTag(0, "DeleteStoredPrice");
			octx.popObject();
		}
	}

	/**
	 * Wrapper element whose only content is a list of payment entries, each either a credit card
	 * or an other payment.
	 */
	@SuppressWarnings("all")
	public static class FormOfPayment implements Serializable {

		/**
		 * Replaced on reading by the adapter's result for the entries inside FormOfPayment.
		 */
		private List<FormOfPaymentInner> formOfPaymentList = new ArrayList<FormOfPaymentInner>();

		public List<FormOfPaymentInner> getFormOfPaymentList() {

			return formOfPaymentList;
		}

		public void setFormOfPaymentList(List<FormOfPaymentInner> formOfPaymentList) {

			this.formOfPaymentList = formOfPaymentList;
		}

		/**
		 * Test method for field values.
		 * 
		 * @param ctx
		 * @return true if match, false if not
		 */
		public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {

			org.jibx.runtime.impl.UnmarshallingContext ictx = ctx;
			// Matches the FormOfPayment wrapper by name.
			return ictx.isAt(null, "FormOfPayment");
		}

		/**
		 * Create instance method.
		 * 
		 * @param obj
		 * @param ctx
		 * @return instance
		 */
		public static FormOfPayment JiBX_binding_PNRDeleteRQ_newinstance_1_0(FormOfPayment obj, UnmarshallingContext ctx)
				throws JiBXException {

			// Reuses the existing wrapper or creates one.
			if (obj == null) {
				obj = new FormOfPayment();
			}
			return obj;
		}

		/**
		 * Unmarshal attributes and elements method.
		 * 
		 * @param obj
		 * @param ctx
		 * @return instance
		 */
		public static FormOfPayment JiBX_binding_PNRDeleteRQ_unmarshal_1_0(FormOfPayment obj, UnmarshallingContext ctx)
				throws JiBXException {

			org.jibx.runtime.impl.UnmarshallingContext ictx = ctx;
			ictx.pushTrackedObject(obj);
			// The wrapper has no attributes, so the parser moves straight to the entries.
			ictx.parsePastStartTag(null, "FormOfPayment");
			// The entry list is read unconditionally through unmarshal_1_9, and the cast narrows
			// the adapter's result to FormOfPaymentInner entries.
			obj.setFormOfPaymentList((List<FormOfPaymentInner>) JiBX_binding_PNRDeleteRQMungeAdapter
					.JiBX_binding_PNRDeleteRQ_unmarshal_1_9(
							JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getFormOfPaymentList(),
									ctx),
							ctx));
			// Consumes the FormOfPayment end tag.
			ictx.parsePastCurrentEndTag(null, "FormOfPayment");
			ictx.popObject();
			return obj;
		}

		/**
		 * Marshal attributes, elements, and text method.
		 * 
		 * @param obj
		 * @param ctx
		 */
		public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(FormOfPayment obj, MarshallingContext ctx) throws JiBXException {

			org.jibx.runtime.impl.MarshallingContext octx = ctx;
			octx.pushObject(obj);
			// Opens the wrapper with no attributes.
			octx.startTag(0, "FormOfPayment");
			// Writes the entries through marshal_1_18 between the wrapper tags.
			JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_marshal_1_18(obj.getFormOfPaymentList(), octx);
			octx.endTag(0, "FormOfPayment");
			octx.popObject();
		}

		/**
		 * One payment entry holding either a CreditCard element or an Other element, never both,
		 * as enforced by the select index.
		 */
		@SuppressWarnings("all")
		public static class FormOfPaymentInner implements Serializable {

			/**
			 * -1 while no alternative is chosen; 0 for credit card and 1 for other.
			 */
			private int formOfPaymentListSelect = -1;

			/**
			 * Every credit-card field below belongs to this choice, and its setter fixes index 0.
			 */
			private static final int CREDIT_CARD_CHOICE = 0;
			private String creditCardCCCode;
			private String creditCardCCNumber;
			/**
			 * Parsed from the Month element as a BigInteger and written back with toString.
			 */
			private BigInteger creditCardMonth;
			private BigInteger creditCardYear;
			/**
			 * Optional SecurityID element; null when absent.
			 */
			private String creditCardSecurityID;
			private Authorization authorization;
			private AuthorizationData authorizationData;
			private ReportingData reportingData;
			private Choice choice;
			private ApprovalCode approvalCode;
			private PaymentPlanInfo paymentPlanInfo;
			private ExtendedPayment extendedPayment;
			private Remark remark;
			private CCAddressGroup CCAddressGroup1;

			/**
			 * Other alternative: element text plus an optional PartialAmount attribute.
			 */
			private static final int OTHER_CHOICE = 1;
			private String otherString;
			private String otherPartialAmount;

			/**
			 * The first call fixes the alternative and later calls with the same value are
			 * allowed. Setting an Other field after a CreditCard field throws
			 * IllegalStateException until clearFormOfPaymentListSelect runs.
			 */
			private void setFormOfPaymentListSelect(int value) {

				if (this.formOfPaymentListSelect == -1) {
					this.formOfPaymentListSelect = value;
				} else if (this.formOfPaymentListSelect != value) {
					throw new java.lang.IllegalStateException("Need to call clearFormOfPaymentListSelect() before changing existing choice");
				}
			}

			/**
			 * Resets only the index. Fields set under the old alternative keep their values.
			 */
			public void clearFormOfPaymentListSelect() {

				this.formOfPaymentListSelect = -1;
			}

			/**
			 * The marshaller writes the CreditCard element only when this is true.
			 */
			public boolean ifCreditCard() {

				return (formOfPaymentListSelect == CREDIT_CARD_CHOICE);
			}

			public String getCreditCardCCCode() {

				return creditCardCCCode;
			}

			public void setCreditCardCCCode(String creditCardCCCode) {

				// Fixes the credit-card alternative before storing, so a conflicting earlier
				// choice throws and leaves the field unchanged.
				setFormOfPaymentListSelect(CREDIT_CARD_CHOICE);
				this.creditCardCCCode = creditCardCCCode;
			}

			public String getCreditCardCCNumber() {

				return creditCardCCNumber;
			}

			public void setCreditCardCCNumber(String creditCardCCNumber) {

				setFormOfPaymentListSelect(CREDIT_CARD_CHOICE);
				this.creditCardCCNumber = creditCardCCNumber;
			}

			public BigInteger getCreditCardMonth() {

				return creditCardMonth;
			}

			public void setCreditCardMonth(BigInteger creditCardMonth) {

				setFormOfPaymentListSelect(CREDIT_CARD_CHOICE);
				this.creditCardMonth = creditCardMonth;
			}

			public BigInteger getCreditCardYear() {

				return creditCardYear;
			}

			public void setCreditCardYear(BigInteger creditCardYear) {

				setFormOfPaymentListSelect(CREDIT_CARD_CHOICE);
				this.creditCardYear = creditCardYear;
			}

			public String getCreditCardSecurityID() {

				return creditCardSecurityID;
			}

			public void setCreditCardSecurityID(String creditCardSecurityID) {

				setFormOfPaymentListSelect(CREDIT_CARD_CHOICE);
				this.creditCardSecurityID = creditCardSecurityID;
			}

			public Authorization getAuthorization() {

				return authorization;
			}

			public void setAuthorization(Authorization authorization) {

				setFormOfPaymentListSelect(CREDIT_CARD_CHOICE);
				this.authorization = authorization;
			}

			public AuthorizationData getAuthorizationData() {

				return authorizationData;
			}

			public void setAuthorizationData(AuthorizationData authorizationData) {

				setFormOfPaymentListSelect(CREDIT_CARD_CHOICE);
				this.authorizationData = authorizationData;
			}

			public ReportingData getReportingData() {

				return reportingData;
			}

			public void setReportingData(ReportingData reportingData) {

				setFormOfPaymentListSelect(CREDIT_CARD_CHOICE);
				this.reportingData = reportingData;
			}

			public Choice getChoice() {

				return choice;
			}

			public void setChoice(Choice choice) {

				setFormOfPaymentListSelect(CREDIT_CARD_CHOICE);
				this.choice = choice;
			}

			public ApprovalCode getApprovalCode() {

				return approvalCode;
			}

			public void setApprovalCode(ApprovalCode approvalCode) {

				setFormOfPaymentListSelect(CREDIT_CARD_CHOICE);
				this.approvalCode = approvalCode;
			}

			public PaymentPlanInfo getPaymentPlanInfo() {

				return paymentPlanInfo;
			}

			public void setPaymentPlanInfo(PaymentPlanInfo paymentPlanInfo) {

				setFormOfPaymentListSelect(CREDIT_CARD_CHOICE);
				this.paymentPlanInfo = paymentPlanInfo;
			}

			public ExtendedPayment getExtendedPayment() {

				return extendedPayment;
			}

			public void setExtendedPayment(ExtendedPayment extendedPayment) {

				setFormOfPaymentListSelect(CREDIT_CARD_CHOICE);
				this.extendedPayment = extendedPayment;
			}

			public Remark getRemark() {

				return remark;
			}

			public void setRemark(Remark remark) {

				setFormOfPaymentListSelect(CREDIT_CARD_CHOICE);
				this.remark = remark;
			}

			public CCAddressGroup getCCAddressGroup1() {

				return CCAddressGroup1;
			}

			public void setCCAddressGroup1(CCAddressGroup CCAddressGroup1) {

				setFormOfPaymentListSelect(CREDIT_CARD_CHOICE);
				this.CCAddressGroup1 = CCAddressGroup1;
			}

			/**
			 * The marshaller writes the Other element only when this is true.
			 */
			public boolean ifOther() {

				return (formOfPaymentListSelect == OTHER_CHOICE);
			}

			public String getOtherString() {

				return otherString;
			}

			public void setOtherString(String otherString) {

				// Fixes the other alternative, so this throws if any credit-card setter ran first
				// without a clear.
				setFormOfPaymentListSelect(OTHER_CHOICE);
				this.otherString = otherString;
			}

			public String getOtherPartialAmount() {

				return otherPartialAmount;
			}

			public void setOtherPartialAmount(String otherPartialAmount) {

				setFormOfPaymentListSelect(OTHER_CHOICE);
				this.otherPartialAmount = otherPartialAmount;
			}

			/**
			 * Test method for field values.
			 * 
			 * @param ctx
			 * @return true if match, false if not
			 */
			public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {

				org.jibx.runtime.impl.UnmarshallingContext ictx = ctx;
				// True at either alternative's element, which lets the adapter detect each entry
				// in the list.
				return ictx.isAt(null, "CreditCard") || ictx.isAt(null, "Other");
			}

			/**
			 * Create instance method.
			 * 
			 * @param obj
			 * @param ctx
			 * @return instance
			 */
			public static FormOfPaymentInner JiBX_binding_PNRDeleteRQ_newinstance_1_0(FormOfPaymentInner obj, UnmarshallingContext ctx)
					throws JiBXException {

				// Returns the passed entry for reuse, or a new one.
				if (obj == null) {
					obj = new FormOfPaymentInner();
				}
				return obj;
			}

			/**
			 * Unmarshal attributes and elements method.
			 * 
			 * @param obj
			 * @param ctx
			 * @return instance
			 */
			public static FormOfPaymentInner JiBX_binding_PNRDeleteRQ_unmarshal_1_0(FormOfPaymentInner obj, UnmarshallingContext ctx)
					throws JiBXException {

				org.jibx.runtime.impl.UnmarshallingContext ictx = ctx;
				// Balanced by popObject before return.
				ictx.pushTrackedObject(obj);
				// The element name picks the alternative. If the parser is at neither, nothing is
				// consumed and the entry is returned unchanged.
				if (ictx.isAt(null, "CreditCard")) {
					// CreditCard has no attributes read, so the parser moves straight to its
					// children.
					ictx.parsePastStartTag(null, "CreditCard");
					// unmarshal element field creditCardCCCode
					obj.setCreditCardCCCode(ictx.parseElementText(null, "CCCode"));
					// unmarshal element field creditCardCCNumber
					obj.setCreditCardCCNumber(ictx.parseElementText(null, "CCNumber"));
					// CCExpiration is a required wrapper that must follow CCNumber, with Month and
					// Year inside it.
					ictx.parsePastStartTag(null, "CCExpiration");
					// unmarshal element field creditCardMonth

					String monthText = WhitespaceConversions.trim(ictx.parseElementText(null, "Month"));
					// Month text is trimmed and parsed as a decimal BigInteger, so " 07 " becomes
					// 7 and is later written back as "7". Non-numeric text makes the constructor
					// throw NumberFormatException.
					java.math.BigInteger month = (monthText == null ? null : new java.math.BigInteger(monthText));
					obj.setCreditCardMonth(month);
					// unmarshal element field creditCardYear

					String yearText = WhitespaceConversions.trim(ictx.parseElementText(null, "Year"));
					// Year follows the same trim-and-parse rule, so " 2027 " becomes 2027.
					java.math.BigInteger year = (yearText == null ? null : new java.math.BigInteger(yearText));
					obj.setCreditCardYear(year);
					// Closes CCExpiration before the optional elements that follow it.
					ictx.parsePastCurrentEndTag(null, "CCExpiration");
					// unmarshal element field creditCardSecurityID
					obj.setCreditCardSecurityID(ictx.parseElementText(null, "SecurityID", null));
					// unmarshal element field authorization
					obj.setAuthorization(
							(!Authorization.JiBX_binding_PNRDeleteRQ_test_1_0(ictx) ? null
									: Authorization.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(
											Authorization.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getAuthorization(), ictx), ictx)));
					// The caller handles the AuthorizationData wrapper tags, and the class reads
					// only the children inside.
					if (ictx.isAt(null, "AuthorizationData")) {
						ictx.parsePastStartTag(null, "AuthorizationData");
						// unmarshal element field authorizationData
						obj.setAuthorizationData(
								(AuthorizationData.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(
										AuthorizationData.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getAuthorizationData(), ictx), ictx)));
						// Consumes the AuthorizationData end tag after its content.
						ictx.parsePastCurrentEndTag(null, "AuthorizationData");
					} else {
						// Absent data clears any value a reused entry held.
						obj.setAuthorizationData((AuthorizationData) null);
					}
					// ReportingData uses the same wrapper handling as AuthorizationData.
					if (ictx.isAt(null, "ReportingData")) {
						ictx.parsePastStartTag(null, "ReportingData");
						// unmarshal element field reportingData
						obj.setReportingData((ReportingData.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(
								ReportingData.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getReportingData(), ictx), ictx)));
						// Consumes the ReportingData end tag.
						ictx.parsePastCurrentEndTag(null, "ReportingData");
					} else {
						// Cleared when absent so stale values from a reused entry do not survive.
						obj.setReportingData((ReportingData) null);
					}
					// unmarshal element field choice
					obj.setChoice((!Choice.JiBX_binding_PNRDeleteRQ_test_1_0(ictx) ? null
							: Choice.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(Choice.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getChoice(), ictx),
									ictx)));
					// unmarshal element field approvalCode
					obj.setApprovalCode((!ApprovalCode.JiBX_binding_PNRDeleteRQ_test_1_0(ictx) ? null
							: ApprovalCode.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(
									ApprovalCode.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getApprovalCode(), ictx), ictx)));
					// PaymentPlanInfo has no test method, so the wrapper is detected here by name.
					if (ictx.isAt(null, "PaymentPlanInfo")) {
						ictx.parsePastStartTag(null, "PaymentPlanInfo");
						// unmarshal element field paymentPlanInfo
						obj.setPaymentPlanInfo(
								(PaymentPlanInfo.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(
										PaymentPlanInfo.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getPaymentPlanInfo(), ictx), ictx)));
						// Consumes the PaymentPlanInfo end tag after its children.
						ictx.parsePastCurrentEndTag(null, "PaymentPlanInfo");
					} else {
						// Cleared when no PaymentPlanInfo follows.
						obj.setPaymentPlanInfo((PaymentPlanInfo) null);
					}
					// unmarshal element field extendedPayment
					obj.setExtendedPayment((!ExtendedPayment.JiBX_binding_PNRDeleteRQ_test_1_0(ictx) ? null
							: ExtendedPayment.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(
									ExtendedPayment.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getExtendedPayment(), ictx), ictx)));
					// unmarshal element field remark
					obj.setRemark(
							(!Remark.JiBX_binding_PNRDeleteRQ_test_1_0(ictx) ? null
									: Remark.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(Remark.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getRemark(), ictx), ictx)));
					// CCAddressGroup is the last optional child and is detected here by name, with
					// its wrapper handled here.
					if (ictx.isAt(null, "CCAddressGroup")) {
						ictx.parsePastStartTag(null, "CCAddressGroup");
						// unmarshal element field CCAddressGroup1
						obj.setCCAddressGroup1(
								(CCAddressGroup.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(
										CCAddressGroup.JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getCCAddressGroup1(), ictx), ictx)));
						// Consumes the CCAddressGroup end tag.
						ictx.parsePastCurrentEndTag(null, "CCAddressGroup");
					} else {
						// Cleared when the group is absent.
						obj.setCCAddressGroup1((CCAddressGroup) null);
					}
					// Every optional child must appear in the order read above; the CreditCard end
					// tag is consumed only after all of them.
					ictx.parsePastCurrentEndTag(null, "CreditCard");
				} else if (ictx.isAt(null, "Other")) {
					// Stops on the Other start tag so PartialAmount can be read.
					ictx.parseToStartTag(null, "Other");
					// unmarshal attribute partialAmount attr
					obj.setOtherPartialAmount(ictx.attributeText(null, "PartialAmount", null));
					// Moves past the start tag to the element text.
					ictx.parsePastStartTag(null, "Other");
					// unmarshal content string
					obj.setOtherString(ictx.parseContentText());
					// Consumes the Other end tag.
					ictx.parsePastCurrentEndTag(null, "Other");
				}
				// Reached after either branch, or directly when neither alternative was at the
				// parser.
				ictx.popObject();
				return obj;
			}

            /**
             * 'PNRDeleteRQ_marshal_1_0' marshalling. Handles marshalling
             * from FormOfPaymentInner instance to PNRDeleteRQ XML.
             *
             * @param obj
             * @param ictx
             * @throws JiBXException
             */
            public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(
                    FormOfPaymentInner obj, MarshallingContext ictx)
                throws JiBXException
            {
                // begin marshalling content
                ictx.pushObject(obj);
                // Credit-card output opens CreditCard and writes CCCode and CCNumber, then the
                // CCExpiration group. Month and Year are converted with toString, so both must be
                // set or a NullPointerException results.
                if (obj.ifCreditCard()) {
                    // marshal required elements "CCCode" and "CCNumber"
                    MarshallingContext ctx = ictx.startTag(0, "CreditCard")
                       .element(0, "CCCode", obj.getCreditCardCCCode())
                       .element(0, "CCNumber", obj.getCreditCardCCNumber());
                    // marshal nested "CCExpiration"
                    ictx.startTag(0, "CCExpiration")
                       .element(0, "Month",
                                obj.getCreditCardMonth().toString())
                       .element(0, "Year",
                                obj.getCreditCardYear().toString())
                       .endTag(0, "CCExpiration");
                    // SecurityID is written only when set, right after CCExpiration.
                    if (obj.getCreditCardSecurityID() != null) {
                        // marshal optional element "SecurityID" value
                        ctx = ctx.element(0, "SecurityID",
                                          obj.getCreditCardSecurityID());
                    }
                    // Each optional child below is written only when non-null, in the same order
                    // the reader expects them.
                    Authorization authorization = obj.getAuthorization();
                    // optional element
                    if (authorization != null) {
                        // Authorization writes its own start tag, Type attribute, Amount and
                        // AirlineCode.
                        Authorization.JiBX_binding_PNRDeleteRQ_marshal_1_0(authorization,
                                                                           ictx);
                    }
                    // AuthorizationData supplies only its children, so the wrapper tags are
                    // written here around them.
                    if (obj.getAuthorizationData() != null) {
                        // marshal as element
                        AuthorizationData authorizationData = obj
                                                              .getAuthorizationData();
                        // Opens the wrapper, which has no attributes.
                        ictx.startTag(0, "AuthorizationData");
                        AuthorizationData.JiBX_binding_PNRDeleteRQ_marshal_1_0(authorizationData,
                                                                               ictx);
                        // Closes the AuthorizationData wrapper.
                        ictx.endTag(0, "AuthorizationData");
                    }
                    // ReportingData is also wrapped here, since its marshaller writes only the
                    // inner elements.
                    if (obj.getReportingData() != null) {
                        // marshal as element
                        ReportingData reportingData = obj.getReportingData();
                        // Opens the ReportingData wrapper.
                        ictx.startTag(0, "ReportingData");
                        ReportingData.JiBX_binding_PNRDeleteRQ_marshal_1_0(reportingData,
                                                                           ictx);
                        // Closes the ReportingData wrapper.
                        ictx.endTag(0, "ReportingData");
                    }
                    // Choice writes either the cardholder name sequence or the full name, with no
                    // wrapper element of its own.
                    Choice choice = obj.getChoice();
                    // optional element
                    if (choice != null) {
                        Choice.JiBX_binding_PNRDeleteRQ_marshal_1_0(choice,
                                                                    ictx);
                    }
                    // ApprovalCode writes a single ApprovalCode element.
                    ApprovalCode approvalCode = obj.getApprovalCode();
                    // optional element
                    if (approvalCode != null) {
                        ApprovalCode.JiBX_binding_PNRDeleteRQ_marshal_1_0(approvalCode,
                                                                          ictx);
                    }
                    // PaymentPlanInfo is wrapped here around the children its marshaller writes.
                    if (obj.getPaymentPlanInfo() != null) {
                        // marshal as element
                        PaymentPlanInfo paymentPlanInfo = obj.getPaymentPlanInfo();
                        // Opens the PaymentPlanInfo wrapper.
                        ictx.startTag(0, "PaymentPlanInfo");
                        PaymentPlanInfo.JiBX_binding_PNRDeleteRQ_marshal_1_0(paymentPlanInfo,
                                                                             ictx);
                        // Closes the PaymentPlanInfo wrapper.
                        ictx.endTag(0, "PaymentPlanInfo");
                    }
                    // ExtendedPayment writes its own element with attributes and text.
                    ExtendedPayment extendedPayment = obj.getExtendedPayment();
                    // optional element
                    if (extendedPayment != null) {
                        ExtendedPayment.JiBX_binding_PNRDeleteRQ_marshal_1_0(extendedPayment,
                                                                             ictx);
                    }
                    // Remark writes a Remark element holding Y or N.
                    Remark remark = obj.getRemark();
                    // optional element
                    if (remark != null) {
                        Remark.JiBX_binding_PNRDeleteRQ_marshal_1_0(remark,
                                                                    ictx);
                    }
                    // CCAddressGroup is the last child and is wrapped here.
                    if (obj.getCCAddressGroup1() != null) {
                        // marshal as element
                        CCAddressGroup ccAddressGroup1 = obj.getCCAddressGroup1();
                        // Opens the CCAddressGroup wrapper.
                        ictx.startTag(0, "CCAddressGroup");
                        CCAddressGroup.JiBX_binding_PNRDeleteRQ_marshal_1_0(ccAddressGroup1,
                                                                            ictx);
                        // Closes the CCAddressGroup wrapper.
                        ictx.endTag(0, "CCAddressGroup");
                    }
                    // Ends CreditCard through the context returned by the opening chain.
                    ctx.endTag(0, "CreditCard");
                }
                // Written when the Other alternative is selected. Because the select index holds a
                // single value, at most one of the two blocks runs, and nothing is written when no
                // alternative is set.
                if (obj.ifOther()) {
                    // output required wrapper element (no new object)
                    MarshallingContext ctx = ictx.startTagAttributes(0, "Other");
                    // PartialAmount is optional and omitted when null.
                    if (obj.getOtherPartialAmount() != null) {
                        // marshal optional attribute "PartialAmount" value
                        ctx = ctx.attribute(0, "PartialAmount",
                                            obj.getOtherPartialAmount());
                    }
                    // marshal required element content value
                    ctx.closeStartContent()
                       .content(obj.getOtherString())
                       .endTag(0, "Other");
                }
                // end - marshalling content
                ictx.popObject();
            }

            /**
             * Authorization element with a required Type attribute, a required Amount and a
             * required AirlineCode.
             */
            public static class Authorization implements Serializable
            {
                /**
                 * Allowed Type attribute values, matched by exact constant name after trimming.
                 */
                public enum Type implements Serializable
                {
                    A,
                    S,
                    D;

                }

                /**
                 * Authorization amount
                 */
                private BigInteger authorizationAmount;

                /**
                 * Authorization airline code
                 */
                private AirlineCode authorizationAirlineCode;

                /**
                 * Authorization type
                 */
                private Authorization.Type authorizationType;

                /**
                 * Access method for authorizationAmount.
                 *
                 * @return the current value of authorizationAmount
                 */
                public BigInteger getAuthorizationAmount()
                {
                    return authorizationAmount;
                }

                /**
                 * Setter method for authorizationAmount.
                 *
                 * @param authorizationAmount the new value for authorizationAmount
                 */
                public void setAuthorizationAmount(
                    BigInteger authorizationAmount)
                {
                    this.authorizationAmount = authorizationAmount;
                }

                /**
                 * Access method for authorizationAirlineCode.
                 *
                 * @return the current value of authorizationAirlineCode
                 */
                public AirlineCode getAuthorizationAirlineCode()
                {
                    return authorizationAirlineCode;
                }

                /**
                 * Setter method for authorizationAirlineCode.
                 *
                 * @param authorizationAirlineCode the new value for authorizationAirlineCode
                 */
                public void setAuthorizationAirlineCode(
                    AirlineCode authorizationAirlineCode)
                {
                    this.authorizationAirlineCode = authorizationAirlineCode;
                }

                /**
                 * Access method for authorizationType.
                 *
                 * @return the current value of authorizationType
                 */
                public Authorization.Type getAuthorizationType()
                {
                    return authorizationType;
                }

                /**
                 * Setter method for authorizationType.
                 *
                 * @param authorizationType the new value for authorizationType
                 */
                public void setAuthorizationType(
                    Authorization.Type authorizationType)
                {
                    this.authorizationType = authorizationType;
                }

                /**
                 * 'PNRDeleteRQ_test_1_0' unmarshalling. Checks whether the
                 * parser is positioned at an Authorization element.
                 *
                 * @param ictx
                 * @return true if at an "Authorization" element
                 * @throws JiBXException
                 */
                public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(
                        UnmarshallingContext ictx)
                    throws JiBXException
                {
                    // check for legal element name
                    return ((IUnmarshallingContext)ictx).isAt(null, "Authorization");
                }

                /**
                 * 'PNRDeleteRQ_newinstance_1_0' unmarshalling. Returns the
                 * given Authorization instance, or a new one if it is null.
                 *
                 * @param obj
                 * @param ictx
                 * @return existing or new Authorization instance
                 * @throws JiBXException
                 */
                public static Authorization JiBX_binding_PNRDeleteRQ_newinstance_1_0(
                        Authorization obj, UnmarshallingContext ictx)
                    throws JiBXException
                {
                    // Reuses the given instance or creates a new one.
                    if (obj == null) {
                        obj = new Authorization();
                    }
                    return obj;
                }

                /**
                 * 'PNRDeleteRQ_unmarshal_1_0' unmarshalling. Handles
                 * unmarshalling from PNRDeleteRQ XML to Authorization
                 * instance.
                 *
                 * @param obj
                 * @param ictx
                 * @return Authorization instance unmarshalled from XML
                 * @throws JiBXException
                 */
                public static Authorization JiBX_binding_PNRDeleteRQ_unmarshal_1_0(
                        Authorization obj, UnmarshallingContext ictx)
                    throws JiBXException
                {
                    // begin unmarshalling content
                    ictx.pushTrackedObject(obj);
                    // Stops on the start tag so the Type attribute can be read.
                    ictx.parseToStartTag(null, "Authorization");
                    {
                        // unmarshal required attribute "Type" value
                        String value = WhitespaceConversions
                                       .trim(ictx.attributeText(null, "Type"));
                        // Type has no default, so its absence throws a JiBXException. " S " trims
                        // to "S" and becomes Type.S, while an unknown letter makes valueOf throw
                        // IllegalArgumentException.
                        obj.setAuthorizationType(value == null ? null
                                                 : Type.valueOf(value));
                    }
                    // Moves past the start tag to the Amount element.
                    ictx.parsePastStartTag(null, "Authorization");
                    {
                        // unmarshal simple element "Amount" content
                        String value = WhitespaceConversions
                                       .trim(ictx.parseElementText(null, "Amount"));
                        // Amount is required. For example, " 150 " trims and parses to the
                        // BigInteger 150, and non-numeric text throws NumberFormatException.
                        obj.setAuthorizationAmount(value == null ? null
                                                   : new BigInteger(value));
                    }
                    {
                        // unmarshal element "AirlineCode"
                        AirlineCode value = obj.getAuthorizationAirlineCode();
                        // AirlineCode is read through its registered mapping with no presence
                        // check, so it must follow Amount.
                        obj.setAuthorizationAirlineCode((AirlineCode)((IUnmarshallingContext)ictx)
                                .getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode")
                                .unmarshal(value, ictx));
                    }
                    // Consumes the Authorization end tag.
                    ictx.parsePastCurrentEndTag(null, "Authorization");
                    // end - element content
                    ictx.popObject();
                    return obj;
                }

                /**
                 * 'PNRDeleteRQ_marshal_1_0' marshalling. Handles marshalling
                 * from Authorization instance to PNRDeleteRQ XML.
                 *
                 * @param obj
                 * @param ictx
                 * @throws JiBXException
                 */
                public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(
                        Authorization obj, MarshallingContext ictx)
                    throws JiBXException
                {
                    // begin marshalling content
                    ictx.pushObject(obj);
                    // output required wrapper element (no new object)
                    MarshallingContext ctx = ictx
                          .startTagAttributes(0, "Authorization")
                          .attribute(0, "Type",
                                     obj.getAuthorizationType().name())
                          // marshal required element content value
                          .closeStartContent()
                          .element(0, "Amount",
                                   obj.getAuthorizationAmount().toString());
                    // marshal object as nested binding only
                    AirlineCode value = obj.getAuthorizationAirlineCode();
                    ((IMarshallingContext)ictx)
                        .getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode")
                        .marshal(value, ictx);
                    // Both Type and Amount are converted without null checks, so either being null
                    // throws a NullPointerException before this end tag is written.
                    ctx.endTag(0, "Authorization");
                    // end - required wrapper content
                    ictx.popObject();
                }

            }

            /**
             * Content of the AuthorizationData wrapper: nine optional text elements in a fixed
             * order. The wrapper tags are handled by FormOfPaymentInner.
             */
            public static class AuthorizationData implements Serializable
            {
                /**
                 * Transaction identifier
                 */
                private String transactionIdentifier;

                /**
                 * Authorization response code
                 */
                private String authResCode;

                /**
                 * Validation code
                 */
                private String validationCode;

                /**
                 * Authorization Characteristic Indicator
                 */
                private String authCharInd;

                /**
                 * Electronic Commerce Indicator
                 */
                private String ecommerceInd;

                /**
                 * Banknet Reference date
                 */
                private String bankNetRefDate;

                /**
                 * The Banknet Reference number
                 */
                private String banknetReferenceNumber;

                /**
                 * Payment ID
                 */
                private String paymentID;

                /**
                 * Address Verification Result code
                 */
                private String addVerfCode;

                /**
                 * Access method for transactionIdentifier.
                 *
                 * @return the current value of transactionIdentifier
                 */
                public String getTransactionIdentifier()
                {
                    return transactionIdentifier;
                }

                /**
                 * Setter method for transactionIdentifier.
                 *
                 * @param transactionIdentifier the new value for transactionIdentifier
                 */
                public void setTransactionIdentifier(
                    String transactionIdentifier)
                {
                    this.transactionIdentifier = transactionIdentifier;
                }

                /**
                 * Access method for authResCode.
                 *
                 * @return the current value of authResCode
                 */
                public String getAuthResCode()
                {
                    return authResCode;
                }

                /**
                 * Setter method for authResCode.
                 *
                 * @param authResCode the new value for authResCode
                 */
                public void setAuthResCode(String authResCode)
                {
                    this.authResCode = authResCode;
                }

                /**
                 * Access method for validationCode.
                 *
                 * @return the current value of validationCode
                 */
                public String getValidationCode()
                {
                    return validationCode;
                }

                /**
                 * Setter method for validationCode.
                 *
                 * @param validationCode the new value for validationCode
                 */
                public void setValidationCode(String validationCode)
                {
                    this.validationCode = validationCode;
                }

                /**
                 * Access method for authCharInd.
                 *
                 * @return the current value of authCharInd
                 */
                public String getAuthCharInd()
                {
                    return authCharInd;
                }

                /**
                 * Setter method for authCharInd.
                 *
                 * @param authCharInd the new value for authCharInd
                 */
                public void setAuthCharInd(String authCharInd)
                {
                    this.authCharInd = authCharInd;
                }

                /**
                 * Access method for ecommerceInd.
                 *
                 * @return the current value of ecommerceInd
                 */
                public String getEcommerceInd()
                {
                    return ecommerceInd;
                }

                /**
                 * Setter method for ecommerceInd.
                 *
                 * @param ecommerceInd the new value for ecommerceInd
                 */
                public void setEcommerceInd(String ecommerceInd)
                {
                    this.ecommerceInd = ecommerceInd;
                }

                /**
                 * Access method for bankNetRefDate.
                 *
                 * @return the current value of bankNetRefDate
                 */
                public String getBankNetRefDate()
                {
                    return bankNetRefDate;
                }

                /**
                 * Setter method for bankNetRefDate.
                 *
                 * @param bankNetRefDate the new value for bankNetRefDate
                 */
                public void setBankNetRefDate(String bankNetRefDate)
                {
                    this.bankNetRefDate = bankNetRefDate;
                }

                /**
                 * Access method for banknetReferenceNumber.
                 *
                 * @return the current value of banknetReferenceNumber
                 */
                public String getBanknetReferenceNumber()
                {
                    return banknetReferenceNumber;
                }

                /**
                 * Setter method for banknetReferenceNumber.
                 *
                 * @param banknetReferenceNumber the new value for banknetReferenceNumber
                 */
                public void setBanknetReferenceNumber(
                    String banknetReferenceNumber)
                {
                    this.banknetReferenceNumber = banknetReferenceNumber;
                }

                /**
                 * Access method for paymentID.
                 *
                 * @return the current value of paymentID
                 */
                public String getPaymentID()
                {
                    return paymentID;
                }

                /**
                 * Setter method for paymentID.
                 *
                 * @param paymentID the new value for paymentID
                 */
                public void setPaymentID(String paymentID)
                {
                    this.paymentID = paymentID;
                }

                /**
                 * Access method for addVerfCode.
                 *
                 * @return the current value of addVerfCode
                 */
                public String getAddVerfCode()
                {
                    return addVerfCode;
                }

                /**
                 * Setter method for addVerfCode.
                 *
                 * @param addVerfCode the new value for addVerfCode
                 */
                public void setAddVerfCode(String addVerfCode)
                {
                    this.addVerfCode = addVerfCode;
                }

                /**
                 * 'PNRDeleteRQ_newinstance_1_0' unmarshalling. Returns the
                 * given AuthorizationData instance, or a new one if it is
                 * null.
                 *
                 * @param obj
                 * @param ictx
                 * @return existing or new AuthorizationData instance
                 * @throws JiBXException
                 */
                public static AuthorizationData JiBX_binding_PNRDeleteRQ_newinstance_1_0(
                        AuthorizationData obj, UnmarshallingContext ictx)
                    throws JiBXException
                {
                    // Returns the given object, or a new one when null.
                    if (obj == null) {
                        obj = new AuthorizationData();
                    }
                    return obj;
                }

                /**
                 * 'PNRDeleteRQ_unmarshal_1_0' unmarshalling. Handles
                 * unmarshalling from PNRDeleteRQ XML to AuthorizationData
                 * instance.
                 *
                 * @param obj
                 * @param ictx
                 * @return AuthorizationData instance unmarshalled from XML
                 * @throws JiBXException
                 */
                public static AuthorizationData JiBX_binding_PNRDeleteRQ_unmarshal_1_0(
                        AuthorizationData obj, UnmarshallingContext ictx)
                    throws JiBXException
                {
                    // begin direct element content
                    ictx.pushTrackedObject(obj);
                    // unmarshal optional simple elements, null when absent
                    obj.setTransactionIdentifier(ictx.parseElementText(null,
                                                 "TransactionIdentifier", null));
                    // Each optional element is read only when it is the next element. They must
                    // appear in the order listed here to be picked up.
                    obj.setAuthResCode(ictx.parseElementText(null, "AuthResCode",
                                                             null));
                    obj.setValidationCode(ictx.parseElementText(null, "ValidationCode",
                                                                null));
                    obj.setAuthCharInd(ictx.parseElementText(null, "AuthCharInd",
                                                             null));
                    obj.setEcommerceInd(ictx.parseElementText(null, "EcommerceInd",
                                                              null));
                    obj.setBankNetRefDate(ictx.parseElementText(null, "BankNetRefDate",
                                                                null));
                    obj.setBanknetReferenceNumber(ictx.parseElementText(null,
                                                  "BanknetReferenceNumber", null));
                    obj.setPaymentID(ictx.parseElementText(null, "PaymentID",
                                                           null));
                    // AddVerfCode is the last element the reader looks for in this group.
                    obj.setAddVerfCode(ictx.parseElementText(null, "AddVerfCode",
                                                             null));
                    // end - direct element content
                    ictx.popObject();
                    return obj;
                }

                /**
                 * 'PNRDeleteRQ_marshal_1_0' marshalling. Handles marshalling
                 * from AuthorizationData instance to PNRDeleteRQ XML.
                 *
                 * @param obj
                 * @param ictx
                 * @throws JiBXException
                 */
                public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(
                        AuthorizationData obj, MarshallingContext ictx)
                    throws JiBXException
                {
                    // begin marshalling content
                    ictx.pushObject(obj);
                    // The context is chained through each element call, and nothing is written for
                    // a null field.
                    MarshallingContext ctx = ictx;
                    // Fields are written in the same order the reader checks them, which keeps
                    // round trips readable by this class.
                    if (obj.getTransactionIdentifier() != null) {
                        // marshal optional element "TransactionIdentifier" value
                        ctx = ctx.element(0, "TransactionIdentifier",
                                          obj.getTransactionIdentifier());
                    }
                    if (obj.getAuthResCode() != null) {
                        // marshal optional element "AuthResCode" value
                        ctx = ctx.element(0, "AuthResCode",
                                          obj.getAuthResCode());
                    }
                    if (obj.getValidationCode() != null) {
                        // marshal optional element "ValidationCode" value
                        ctx = ctx.element(0, "ValidationCode",
                                          obj.getValidationCode());
                    }
                    if (obj.getAuthCharInd() != null) {
                        // marshal optional element "AuthCharInd" value
                        ctx = ctx.element(0, "AuthCharInd",
                                          obj.getAuthCharInd());
                    }
                    if (obj.getEcommerceInd() != null) {
                        // marshal optional element "EcommerceInd" value
                        ctx = ctx.element(0, "EcommerceInd",
                                          obj.getEcommerceInd());
                    }
                    if (obj.getBankNetRefDate() != null) {
                        // marshal optional element "BankNetRefDate" value
                        ctx = ctx.element(0, "BankNetRefDate",
                                          obj.getBankNetRefDate());
                    }
                    if (obj.getBanknetReferenceNumber() != null) {
                        // marshal optional element "BanknetReferenceNumber" value
                        ctx = ctx.element(0, "BanknetReferenceNumber",
                                          obj.getBanknetReferenceNumber());
                    }
                    if (obj.getPaymentID() != null) {
                        // marshal optional element "PaymentID" value
                        ctx = ctx.element(0, "PaymentID",
                                          obj.getPaymentID());
                    }
                    // The last optional element; its returned context is not needed afterwards.
                    if (obj.getAddVerfCode() != null) {
                        // marshal optional element "AddVerfCode" value
                        ctx.element(0, "AddVerfCode",
                                    obj.getAddVerfCode());
                    }
                    // end - marshalling content
                    ictx.popObject();
                }

            }

            /**
             * Content of the ReportingData wrapper: four optional described values followed by an
             * optional run of generic elements.
             */
            public static class ReportingData implements Serializable
            {
                /**
                 * Account Number
                 */
                private AccountNumber accountNumber;

                /**
                 * Cost Center
                 */
                private CostCenter costCenter;

                /**
                 * Department
                 */
                private Department department;

                /**
                 * Employee ID
                 */
                private EmployeeID employeeID;

                /**
                 * Generic Element
                 */
                private List<GenericElement> genericElementList = new ArrayList<>();

                /**
                 * Access method for accountNumber.
                 *
                 * @return the current value of accountNumber
                 */
                public AccountNumber getAccountNumber()
                {
                    return accountNumber;
                }

                /**
                 * Setter method for accountNumber.
                 *
                 * @param accountNumber the new value for accountNumber
                 */
                public void setAccountNumber(AccountNumber accountNumber)
                {
                    this.accountNumber = accountNumber;
                }

                /**
                 * Access method for costCenter.
                 *
                 * @return the current value of costCenter
                 */
                public CostCenter getCostCenter()
                {
                    return costCenter;
                }

                /**
                 * Setter method for costCenter.
                 *
                 * @param costCenter the new value for costCenter
                 */
                public void setCostCenter(CostCenter costCenter)
                {
                    this.costCenter = costCenter;
                }

                /**
                 * Access method for department.
                 *
                 * @return the current value of department
                 */
                public Department getDepartment()
                {
                    return department;
                }

                /**
                 * Setter method for department.
                 *
                 * @param department the new value for department
                 */
                public void setDepartment(Department department)
                {
                    this.department = department;
                }

                /**
                 * Access method for employeeID.
                 *
                 * @return the current value of employeeID
                 */
                public EmployeeID getEmployeeID()
                {
                    return employeeID;
                }

                /**
                 * Setter method for employeeID.
                 *
                 * @param employeeID the new value for employeeID
                 */
                public void setEmployeeID(EmployeeID employeeID)
                {
                    this.employeeID = employeeID;
                }

                /**
                 * Access method for genericElementList.
                 *
                 * @return the current value of genericElementList
                 */
                public List<GenericElement> getGenericElementList()
                {
                    return genericElementList;
                }

                /**
                 * Setter method for genericElementList.
                 *
                 * @param genericElementList the new value for genericElementList
                 */
                public void setGenericElementList(
                    List<GenericElement> genericElementList)
                {
                    this.genericElementList = genericElementList;
                }

                /**
                 * 'PNRDeleteRQ_newinstance_1_0' unmarshalling. Returns the
                 * given ReportingData instance, or a new one if it is null.
                 *
                 * @param obj
                 * @param ictx
                 * @return existing or new ReportingData instance
                 * @throws JiBXException
                 */
                public static ReportingData JiBX_binding_PNRDeleteRQ_newinstance_1_0(
                        ReportingData obj, UnmarshallingContext ictx)
                    throws JiBXException
                {
                    // Creates a ReportingData only when none is passed in.
                    if (obj == null) {
                        obj = new ReportingData();
                    }
                    return obj;
                }

                /**
                 * 'PNRDeleteRQ_unmarshal_1_0' unmarshalling. Handles
                 * unmarshalling from PNRDeleteRQ XML to ReportingData
                 * instance.
                 *
                 * @param obj
                 * @param ictx
                 * @return ReportingData instance unmarshalled from XML
                 * @throws JiBXException
                 */
                public static ReportingData JiBX_binding_PNRDeleteRQ_unmarshal_1_0(
                        ReportingData obj, UnmarshallingContext ictx)
                    throws JiBXException
                {
                    // begin direct element content
                    ictx.pushTrackedObject(obj);
                    // Each optional child uses the same five steps: stop at its start tag, reuse
                    // or create it, read its attributes, move past the start tag, then read its
                    // text content.
                    if (((IUnmarshallingContext)ictx).isAt(null, "AccountNumber")) {
                        // parse object element stub
                        ictx.parseToStartTag(null, "AccountNumber");
                        {
                            // initialize object from stub if needed
                            AccountNumber value = obj.getAccountNumber();
                            // Reuses an existing AccountNumber if the field already holds one.
                            value = AccountNumber
                                    .JiBX_binding_PNRDeleteRQ_newinstance_1_0(value,
                                                                              ictx);
                            // unmarshal attribute values for object
                            value = AccountNumber
                                    .JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(value,
                                                                                ictx);
                            // The object is stored before the content read, which then fetches it
                            // back through the getter.
                            obj
                                .setAccountNumber(value);
                        }
                        // Moves from the attributes to the element text.
                        ictx.parsePastStartTag(null, "AccountNumber");
                        {
                            // unmarshal element "AccountNumber"
                            AccountNumber value = obj.getAccountNumber();
                            // Fills in the text content of the same object.
                            value = AccountNumber
                                    .JiBX_binding_PNRDeleteRQ_unmarshal_1_0(value,
                                                                            ictx);
                            obj
                                .setAccountNumber(value);
                        }
                        // Consumes the AccountNumber end tag before CostCenter is tried.
                        ictx.parsePastCurrentEndTag(null, "AccountNumber");
                    } else {
                        // null out optional object
                        obj.setAccountNumber((AccountNumber)null);
                    }
                    // CostCenter can only follow AccountNumber or start the group, matching the
                    // fixed order.
                    if (((IUnmarshallingContext)ictx).isAt(null, "CostCenter")) {
                        // parse object element stub
                        ictx.parseToStartTag(null, "CostCenter");
                        {
                            // initialize object from stub if needed
                            CostCenter value = obj.getCostCenter();
                            // Reuses any existing CostCenter.
                            value = CostCenter
                                    .JiBX_binding_PNRDeleteRQ_newinstance_1_0(value,
                                                                              ictx);
                            // unmarshal attribute values for object
                            value = CostCenter
                                    .JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(value,
                                                                                ictx);
                            // Stored before the content step reads it back.
                            obj
                                .setCostCenter(value);
                        }
                        // Enters the CostCenter text.
                        ictx.parsePastStartTag(null, "CostCenter");
                        {
                            // unmarshal element "CostCenter"
                            CostCenter value = obj.getCostCenter();
                            // Reads the text content into the same object.
                            value = CostCenter
                                    .JiBX_binding_PNRDeleteRQ_unmarshal_1_0(value,
                                                                            ictx);
                            obj
                                .setCostCenter(value);
                        }
                        // Consumes the CostCenter end tag.
                        ictx.parsePastCurrentEndTag(null, "CostCenter");
                    } else {
                        // null out optional object
                        obj.setCostCenter((CostCenter)null);
                    }
                    // Department is the third optional child.
                    if (((IUnmarshallingContext)ictx).isAt(null, "Department")) {
                        // parse object element stub
                        ictx.parseToStartTag(null, "Department");
                        {
                            // initialize object from stub if needed
                            Department value = obj.getDepartment();
                            // Reuses any existing Department.
                            value = Department
                                    .JiBX_binding_PNRDeleteRQ_newinstance_1_0(value,
                                                                              ictx);
                            // unmarshal attribute values for object
                            value = Department
                                    .JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(value,
                                                                                ictx);
                            // Stored so the content step can fetch it.
                            obj
                                .setDepartment(value);
                        }
                        // Enters the Department text.
                        ictx.parsePastStartTag(null, "Department");
                        {
                            // unmarshal element "Department"
                            Department value = obj.getDepartment();
                            // Reads the Department text.
                            value = Department
                                    .JiBX_binding_PNRDeleteRQ_unmarshal_1_0(value,
                                                                            ictx);
                            obj
                                .setDepartment(value);
                        }
                        // Consumes the Department end tag.
                        ictx.parsePastCurrentEndTag(null, "Department");
                    } else {
                        // null out optional object
                        obj.setDepartment((Department)null);
                    }
                    // EmployeeID is the last single optional child before the generic run.
                    if (((IUnmarshallingContext)ictx).isAt(null, "EmployeeID")) {
                        // parse object element stub
                        ictx.parseToStartTag(null, "EmployeeID");
                        {
                            // initialize object from stub if needed
                            EmployeeID value = obj.getEmployeeID();
                            // Reuses any existing EmployeeID.
                            value = EmployeeID
                                    .JiBX_binding_PNRDeleteRQ_newinstance_1_0(value,
                                                                              ictx);
                            // unmarshal attribute values for object
                            value = EmployeeID
                                    .JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(value,
                                                                                ictx);
                            // Stored before its text is read.
                            obj
                                .setEmployeeID(value);
                        }
                        // Enters the EmployeeID text.
                        ictx.parsePastStartTag(null, "EmployeeID");
                        {
                            // unmarshal element "EmployeeID"
                            EmployeeID value = obj.getEmployeeID();
                            // Reads the EmployeeID text.
                            value = EmployeeID
                                    .JiBX_binding_PNRDeleteRQ_unmarshal_1_0(value,
                                                                            ictx);
                            obj
                                .setEmployeeID(value);
                        }
                        // Consumes the EmployeeID end tag.
                        ictx.parsePastCurrentEndTag(null, "EmployeeID");
                    } else {
                        // null out optional object
                        obj.setEmployeeID((EmployeeID)null);
                    }
                    // unmarshal repeating element "GenericElement"
                    obj.setGenericElementList(!JiBX_binding_PNRDeleteRQMungeAdapter
                                               .JiBX_binding_PNRDeleteRQ_test_1_5(ictx)
                                              ? null
                                              : JiBX_binding_PNRDeleteRQMungeAdapter
                                                .JiBX_binding_PNRDeleteRQ_unmarshal_1_6(JiBX_binding_PNRDeleteRQMungeAdapter
                                                                                        .JiBX_binding_PNRDeleteRQ_newinstance_1_0(obj.getGenericElementList(),
                                                                                                                                  ictx),
                                                                                        ictx));
                    // end - direct element content
                    ictx.popObject();
                    // The GenericElement list is null when the adapter's test_1_5 finds no run,
                    // replacing the initial empty list.
                    return obj;
                }

                /**
                 * 'PNRDeleteRQ_marshal_1_0' marshalling. Handles marshalling
                 * from ReportingData instance to PNRDeleteRQ XML.
                 *
                 * @param obj
                 * @param ictx
                 * @throws JiBXException
                 */
                public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(
                        ReportingData obj, MarshallingContext ictx)
                    throws JiBXException
                {
                    // begin marshalling content
                    ictx.pushObject(obj);
                    // Each described value is written as its own element: start tag, attributes
                    // from marshalAttr, closeStartContent, text, end tag.
                    if (obj.getAccountNumber() != null) {
                        // marshal object
                        AccountNumber value = obj.getAccountNumber();
                        // Opens the start tag so marshalAttr can add the attributes.
                        ictx.startTagAttributes(0, "AccountNumber");
                        AccountNumber.JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(value,
                                                                               ictx);
                        // Ends the start tag after the attributes and before the text.
                        ictx.closeStartContent();
                        AccountNumber.JiBX_binding_PNRDeleteRQ_marshal_1_0(value,
                                                                           ictx);
                        // Closes AccountNumber.
                        ictx.endTag(0, "AccountNumber");
                    }
                    // CostCenter is written second, matching the read order.
                    if (obj.getCostCenter() != null) {
                        // marshal object
                        CostCenter value = obj.getCostCenter();
                        // Opens CostCenter for its attributes.
                        ictx.startTagAttributes(0, "CostCenter");
                        CostCenter.JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(value,
                                                                            ictx);
                        ictx.closeStartContent();
                        CostCenter.JiBX_binding_PNRDeleteRQ_marshal_1_0(value,
                                                                        ictx);
                        // Closes CostCenter.
                        ictx.endTag(0, "CostCenter");
                    }
                    // Department is written third.
                    if (obj.getDepartment() != null) {
                        // marshal object
                        Department value = obj.getDepartment();
                        // Opens Department for its attributes.
                        ictx.startTagAttributes(0, "Department");
                        Department.JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(value,
                                                                            ictx);
                        ictx.closeStartContent();
                        Department.JiBX_binding_PNRDeleteRQ_marshal_1_0(value,
                                                                        ictx);
                        // Closes Department.
                        ictx.endTag(0, "Department");
                    }
                    // EmployeeID is written fourth.
                    if (obj.getEmployeeID() != null) {
                        // marshal object
                        EmployeeID value = obj.getEmployeeID();
                        // Opens EmployeeID for its attributes.
                        ictx.startTagAttributes(0, "EmployeeID");
                        EmployeeID.JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(value,
                                                                            ictx);
                        ictx.closeStartContent();
                        EmployeeID.JiBX_binding_PNRDeleteRQ_marshal_1_0(value,
                                                                        ictx);
                        // Closes EmployeeID.
                        ictx.endTag(0, "EmployeeID");
                    }
                    {
                        // A null list writes nothing. An empty list still goes to marshal_1_15.
                        List focus = obj.getGenericElementList();
                        if (focus != null) {
                            // marshal repeating element "GenericElement"
                            JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_marshal_1_15(focus,
                                                                                                       ictx);
                        }
                    }
                    // end - marshalling content
                    ictx.popObject();
                }

                /**
                 * Described value: element text plus attributes for Min, Max, Format, Mandatory,
                 * DataElementID and DataElementName. The same shape repeats in EmployeeID,
                 * AccountNumber and CostCenter.
                 */
                public static class Department implements Serializable {
                    /**
                     * Element text, read with parseContentText.
                     */
                    private String string;
                    /**
                     * Parsed from the Min attribute as a BigInteger.
                     */
                    private BigInteger min;
                    /**
                     * Max is kept as raw text, unlike Min.
                     */
                    private String max;
                    private PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department.Format format;
                    private PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department.Mandatory mandatory;
                    private String dataElementID;
                    private String dataElementName;

                    public String getString() {
                        return string;
                    }

                    public void setString(String string) {
                        this.string = string;
                    }

                    public BigInteger getMin() {
                        return min;
                    }

                    public void setMin(BigInteger min) {
                        this.min = min;
                    }

                    public String getMax() {
                        return max;
                    }

                    public void setMax(String max) {
                        this.max = max;
                    }

                    public PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department.Format getFormat() {
                        return format;
                    }

                    public void setFormat(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department.Format format) {
                        this.format = format;
                    }

                    public PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department.Mandatory getMandatory() {
                        return mandatory;
                    }

                    public void setMandatory(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department.Mandatory mandatory) {
                        this.mandatory = mandatory;
                    }

                    public String getDataElementID() {
                        return dataElementID;
                    }

                    public void setDataElementID(String dataElementID) {
                        this.dataElementID = dataElementID;
                    }

                    public String getDataElementName() {
                        return dataElementName;
                    }

                    public void setDataElementName(String dataElementName) {
                        this.dataElementName = dataElementName;
                    }

                    /**
                     * Returns the passed Department or a new one.
                     */
                    public static PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department JiBX_binding_PNRDeleteRQ_newinstance_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department obj,
                            UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department();
                        }
                        return obj;
                    }

                    public static PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department obj,
                            UnmarshallingContext ctx) throws JiBXException {
                        // Runs while the parser sits on the start tag; the caller moves past it
                        // afterwards.
                        ctx.pushTrackedObject(obj);
                        // Min is optional and trimmed before parsing, so " 3 " becomes 3.
                        // Non-numeric text throws NumberFormatException.
                        String minText = WhitespaceConversions.trim(ctx.attributeText(null, "Min", null));
                        obj.setMin(minText == null ? null : new BigInteger(minText));
                        // Max is optional and stored untrimmed.
                        obj.setMax(ctx.attributeText(null, "Max", null));
                        // Format is optional, and the trimmed text must name A, N or D exactly.
                        String formatText = WhitespaceConversions.trim(ctx.attributeText(null, "Format", null));
                        obj.setFormat(formatText == null ? null
                                : PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department.Format.valueOf(formatText));
                        // Mandatory is optional, and the trimmed text must be O or M.
                        String mandatoryText = WhitespaceConversions.trim(ctx.attributeText(null, "Mandatory", null));
                        obj.setMandatory(mandatoryText == null ? null
                                : PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department.Mandatory.valueOf(mandatoryText));
                        // DataElementID and DataElementName use the two-argument form, so both are
                        // required.
                        obj.setDataElementID(ctx.attributeText(null, "DataElementID"));
                        obj.setDataElementName(ctx.attributeText(null, "DataElementName"));
                        ctx.popObject();
                        return obj;
                    }

                    public static PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department JiBX_binding_PNRDeleteRQ_unmarshal_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department obj,
                            UnmarshallingContext ctx) throws JiBXException {
                        // Reads only the text; the start and end tags are handled by
                        // ReportingData.
                        ctx.pushObject(obj);
                        obj.setString(ctx.parseContentText());
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department obj,
                            MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        // Optional attributes are written only when set, and the context is
                        // chained through them.
                        MarshallingContext context = ctx;
                        if (obj.getMin() != null) {
                            // Min is written as decimal text, so a value read as "03" is written
                            // as "3".
                            context = context.attribute(0, "Min", obj.getMin().toString());
                        }
                        if (obj.getMax() != null) {
                            context = context.attribute(0, "Max", obj.getMax());
                        }
                        if (obj.getFormat() != null) {
                            context = context.attribute(0, "Format", obj.getFormat().name());
                        }
                        if (obj.getMandatory() != null) {
                            context = context.attribute(0, "Mandatory", obj.getMandatory().name());
                        }
                        // DataElementID and DataElementName are written without null checks,
                        // mirroring their required reads.
                        context.attribute(0, "DataElementID", obj.getDataElementID())
                                .attribute(0, "DataElementName", obj.getDataElementName());
                        ctx.popObject();
                    }

                    public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.Department obj,
                            MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        // Writes the stored text between tags that ReportingData opens and closes.
                        ctx.content(obj.getString());
                        ctx.popObject();
                    }

                    /**
                     * Allowed Format attribute values, matched by exact name.
                     */
                    public enum Format implements Serializable {
                        A,
                        N,
                        D
                    }

                    /**
                     * Allowed Mandatory attribute values, matched by exact name.
                     */
                    public enum Mandatory implements Serializable {
                        O,
                        M
                    }
                }

                /**
                 * Same attribute set and read/write rules as Department, but with its own Format
                 * and Mandatory enums.
                 */
                public static class EmployeeID implements Serializable {
                    private String string;
                    private BigInteger min;
                    private String max;
                    private PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID.Format format;
                    private PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID.Mandatory mandatory;
                    private String dataElementID;
                    private String dataElementName;

                    public String getString() {
                        return string;
                    }

                    public void setString(String string) {
                        this.string = string;
                    }

                    public BigInteger getMin() {
                        return min;
                    }

                    public void setMin(BigInteger min) {
                        this.min = min;
                    }

                    public String getMax() {
                        return max;
                    }

                    public void setMax(String max) {
                        this.max = max;
                    }

                    public PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID.Format getFormat() {
                        return format;
                    }

                    public void setFormat(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID.Format format) {
                        this.format = format;
                    }

                    public PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID.Mandatory getMandatory() {
                        return mandatory;
                    }

                    public void setMandatory(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID.Mandatory mandatory) {
                        this.mandatory = mandatory;
                    }

                    public String getDataElementID() {
                        return dataElementID;
                    }

                    public void setDataElementID(String dataElementID) {
                        this.dataElementID = dataElementID;
                    }

                    public String getDataElementName() {
                        return dataElementName;
                    }

                    public void setDataElementName(String dataElementName) {
                        this.dataElementName = dataElementName;
                    }

                    /**
                     * Returns the passed EmployeeID or a new one.
                     */
                    public static PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID JiBX_binding_PNRDeleteRQ_newinstance_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID obj,
                            UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID();
                        }
                        return obj;
                    }

                    public static PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID obj,
                            UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        // Min is trimmed and parsed, and is null when absent.
                        String minText = WhitespaceConversions.trim(ctx.attributeText(null, "Min", null));
                        obj.setMin(minText == null ? null : new BigInteger(minText));
                        obj.setMax(ctx.attributeText(null, "Max", null));
                        String formatText = WhitespaceConversions.trim(ctx.attributeText(null, "Format", null));
                        obj.setFormat(formatText == null ? null
                                : PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID.Format.valueOf(formatText));
                        String mandatoryText = WhitespaceConversions.trim(ctx.attributeText(null, "Mandatory", null));
                        obj.setMandatory(mandatoryText == null ? null
                                : PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID.Mandatory.valueOf(mandatoryText));
                        // Both data-element attributes are required here as well.
                        obj.setDataElementID(ctx.attributeText(null, "DataElementID"));
                        obj.setDataElementName(ctx.attributeText(null, "DataElementName"));
                        ctx.popObject();
                        return obj;
                    }

                    public static PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID JiBX_binding_PNRDeleteRQ_unmarshal_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID obj,
                            UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        // Reads the EmployeeID text content.
                        obj.setString(ctx.parseContentText());
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID obj,
                            MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        MarshallingContext context = ctx;
                        if (obj.getMin() != null) {
                            context = context.attribute(0, "Min", obj.getMin().toString());
                        }
                        if (obj.getMax() != null) {
                            context = context.attribute(0, "Max", obj.getMax());
                        }
                        if (obj.getFormat() != null) {
                            context = context.attribute(0, "Format", obj.getFormat().name());
                        }
                        if (obj.getMandatory() != null) {
                            context = context.attribute(0, "Mandatory", obj.getMandatory().name());
                        }
                        // The two data-element attributes are always written.
                        context.attribute(0, "DataElementID", obj.getDataElementID())
                                .attribute(0, "DataElementName", obj.getDataElementName());
                        ctx.popObject();
                    }

                    public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.EmployeeID obj,
                            MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.content(obj.getString());
                        ctx.popObject();
                    }

                    public enum Format implements Serializable {
                        A,
                        N,
                        D
                    }

                    public enum Mandatory implements Serializable {
                        O,
                        M
                    }
                }

                /**
                 * Same layout and rules as Department, with its own nested enums.
                 */
                public static class AccountNumber implements Serializable {
                    private String string;
                    private BigInteger min;
                    private String max;
                    private PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber.Format format;
                    private PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber.Mandatory mandatory;
                    private String dataElementID;
                    private String dataElementName;

                    public String getString() {
                        return string;
                    }

                    public void setString(String string) {
                        this.string = string;
                    }

                    public BigInteger getMin() {
                        return min;
                    }

                    public void setMin(BigInteger min) {
                        this.min = min;
                    }

                    public String getMax() {
                        return max;
                    }

                    public void setMax(String max) {
                        this.max = max;
                    }

                    public PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber.Format getFormat() {
                        return format;
                    }

                    public void setFormat(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber.Format format) {
                        this.format = format;
                    }

                    public PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber.Mandatory getMandatory() {
                        return mandatory;
                    }

                    public void setMandatory(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber.Mandatory mandatory) {
                        this.mandatory = mandatory;
                    }

                    public String getDataElementID() {
                        return dataElementID;
                    }

                    public void setDataElementID(String dataElementID) {
                        this.dataElementID = dataElementID;
                    }

                    public String getDataElementName() {
                        return dataElementName;
                    }

                    public void setDataElementName(String dataElementName) {
                        this.dataElementName = dataElementName;
                    }

                    /**
                     * Returns the passed AccountNumber or a new one.
                     */
                    public static PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber JiBX_binding_PNRDeleteRQ_newinstance_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber obj,
                            UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber();
                        }
                        return obj;
                    }

                    public static PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber obj,
                            UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        // Optional Min, trimmed and then parsed as a BigInteger.
                        String minText = WhitespaceConversions.trim(ctx.attributeText(null, "Min", null));
                        obj.setMin(minText == null ? null : new BigInteger(minText));
                        obj.setMax(ctx.attributeText(null, "Max", null));
                        String formatText = WhitespaceConversions.trim(ctx.attributeText(null, "Format", null));
                        obj.setFormat(formatText == null ? null
                                : PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber.Format.valueOf(formatText));
                        String mandatoryText = WhitespaceConversions.trim(ctx.attributeText(null, "Mandatory", null));
                        obj.setMandatory(mandatoryText == null ? null
                                : PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber.Mandatory.valueOf(mandatoryText));
                        // Required data-element attributes.
                        obj.setDataElementID(ctx.attributeText(null, "DataElementID"));
                        obj.setDataElementName(ctx.attributeText(null, "DataElementName"));
                        ctx.popObject();
                        return obj;
                    }

                    public static PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber JiBX_binding_PNRDeleteRQ_unmarshal_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber obj,
                            UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        // Reads the AccountNumber text.
                        obj.setString(ctx.parseContentText());
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber obj,
                            MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        MarshallingContext context = ctx;
                        if (obj.getMin() != null) {
                            context = context.attribute(0, "Min", obj.getMin().toString());
                        }
                        if (obj.getMax() != null) {
                            context = context.attribute(0, "Max", obj.getMax());
                        }
                        if (obj.getFormat() != null) {
                            context = context.attribute(0, "Format", obj.getFormat().name());
                        }
                        if (obj.getMandatory() != null) {
                            context = context.attribute(0, "Mandatory", obj.getMandatory().name());
                        }
                        // Always writes the two data-element attributes.
                        context.attribute(0, "DataElementID", obj.getDataElementID())
                                .attribute(0, "DataElementName", obj.getDataElementName());
                        ctx.popObject();
                    }

                    public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.AccountNumber obj,
                            MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.content(obj.getString());
                        ctx.popObject();
                    }

                    public enum Format implements Serializable {
                        A,
                        N,
                        D
                    }

                    public enum Mandatory implements Serializable {
                        O,
                        M
                    }
                }

                /**
                 * Same layout and rules as Department, with its own nested enums.
                 */
                public static class CostCenter implements Serializable {
                    private String string;
                    private BigInteger min;
                    private String max;
                    private PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter.Format format;
                    private PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter.Mandatory mandatory;
                    private String dataElementID;
                    private String dataElementName;

                    public String getString() {
                        return string;
                    }

                    public void setString(String string) {
                        this.string = string;
                    }

                    public BigInteger getMin() {
                        return min;
                    }

                    public void setMin(BigInteger min) {
                        this.min = min;
                    }

                    public String getMax() {
                        return max;
                    }

                    public void setMax(String max) {
                        this.max = max;
                    }

                    public PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter.Format getFormat() {
                        return format;
                    }

                    public void setFormat(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter.Format format) {
                        this.format = format;
                    }

                    public PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter.Mandatory getMandatory() {
                        return mandatory;
                    }

                    public void setMandatory(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter.Mandatory mandatory) {
                        this.mandatory = mandatory;
                    }

                    public String getDataElementID() {
                        return dataElementID;
                    }

                    public void setDataElementID(String dataElementID) {
                        this.dataElementID = dataElementID;
                    }

                    public String getDataElementName() {
                        return dataElementName;
                    }

                    public void setDataElementName(String dataElementName) {
                        this.dataElementName = dataElementName;
                    }

                    /**
                     * Returns the passed CostCenter or a new one.
                     */
                    public static PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter JiBX_binding_PNRDeleteRQ_newinstance_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter obj,
                            UnmarshallingContext ctx) throws JiBXException {
                        if (obj == null) {
                            obj = new PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter();
                        }
                        return obj;
                    }

                    public static PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter obj,
                            UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(obj);
                        // Optional Min, trimmed and parsed.
                        String minText = WhitespaceConversions.trim(ctx.attributeText(null, "Min", null));
                        obj.setMin(minText == null ? null : new BigInteger(minText));
                        obj.setMax(ctx.attributeText(null, "Max", null));
                        String formatText = WhitespaceConversions.trim(ctx.attributeText(null, "Format", null));
                        obj.setFormat(formatText == null ? null
                                : PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter.Format.valueOf(formatText));
                        String mandatoryText = WhitespaceConversions.trim(ctx.attributeText(null, "Mandatory", null));
                        obj.setMandatory(mandatoryText == null ? null
                                : PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter.Mandatory.valueOf(mandatoryText));
                        // Required data-element attributes.
                        obj.setDataElementID(ctx.attributeText(null, "DataElementID"));
                        obj.setDataElementName(ctx.attributeText(null, "DataElementName"));
                        ctx.popObject();
                        return obj;
                    }

                    public static PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter JiBX_binding_PNRDeleteRQ_unmarshal_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter obj,
                            UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        // Reads the CostCenter text.
                        obj.setString(ctx.parseContentText());
                        ctx.popObject();
                        return obj;
                    }

                    public static void JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter obj,
                            MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        MarshallingContext context = ctx;
                        if (obj.getMin() != null) {
                            context = context.attribute(0, "Min", obj.getMin().toString());
                        }
                        if (obj.getMax() != null) {
                            context = context.attribute(0, "Max", obj.getMax());
                        }
                        if (obj.getFormat() != null) {
                            context = context.attribute(0, "Format", obj.getFormat().name());
                        }
                        if (obj.getMandatory() != null) {
                            context = context.attribute(0, "Mandatory", obj.getMandatory().name());
                        }
                        // Always writes the two data-element attributes.
                        context.attribute(0, "DataElementID", obj.getDataElementID())
                                .attribute(0, "DataElementName", obj.getDataElementName());
                        ctx.popObject();
                    }

                    public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ReportingData.CostCenter obj,
                            MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(obj);
                        ctx.content(obj.getString());
                        ctx.popObject();
                    }

                    public enum Format implements Serializable {
                        A,
                        N,
                        D
                    }

                    public enum Mandatory implements Serializable {
                        O,
                        M
                    }
                }

                /**
                 * Described value like Department, with one more optional attribute,
                 * SystemProcess. It appears as a repeated run inside ReportingData.
                 */
                public static class GenericElement implements Serializable {

                    private String string;
                    private java.math.BigInteger min;
                    private String max;
                    private Format format;
                    private Mandatory mandatory;
                    private String dataElementID;
                    private String dataElementName;
                    /**
                     * Optional flag whose only accepted value is Y.
                     */
                    private SystemProcess systemProcess;

                    public String getString() {
                        return string;
                    }

                    public void setString(String string) {
                        this.string = string;
                    }

                    public java.math.BigInteger getMin() {
                        return min;
                    }

                    public void setMin(java.math.BigInteger min) {
                        this.min = min;
                    }

                    public String getMax() {
                        return max;
                    }

                    public void setMax(String max) {
                        this.max = max;
                    }

                    public Format getFormat() {
                        return format;
                    }

                    public void setFormat(Format format) {
                        this.format = format;
                    }

                    public Mandatory getMandatory() {
                        return mandatory;
                    }

                    public void setMandatory(Mandatory mandatory) {
                        this.mandatory = mandatory;
                    }

                    public String getDataElementID() {
                        return dataElementID;
                    }

                    public void setDataElementID(String dataElementID) {
                        this.dataElementID = dataElementID;
                    }

                    public String getDataElementName() {
                        return dataElementName;
                    }

                    public void setDataElementName(String dataElementName) {
                        this.dataElementName = dataElementName;
                    }

                    public SystemProcess getSystemProcess() {
                        return systemProcess;
                    }

                    public void setSystemProcess(SystemProcess systemProcess) {
                        this.systemProcess = systemProcess;
                    }

                    /**
                     * Returns the passed element for reuse, or a new one.
                     */
                    public static GenericElement JiBX_binding_PNRDeleteRQ_newinstance_1_0(GenericElement _gen_present, UnmarshallingContext ctx) throws JiBXException {
                        GenericElement _gen_value;
                        if( _gen_present == null )
                        {
                            _gen_value = new GenericElement();
                        }
                         else
                        {
                            _gen_value = _gen_present;
                        }
                        return _gen_value;
                    }

                    /**
                     * Reads all attributes while the parser is on the start tag.
                     */
                    public static GenericElement JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(GenericElement _gen_value, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(_gen_value);
                        String _val = null;
                        String _attrtext = null;
                        // Min is optional, trimmed and parsed, so " 10 " becomes 10.
                        _attrtext = WhitespaceConversions.trim(ctx.attributeText(null, "Min", null));
                        _gen_value.setMin(_attrtext == null ? null : new BigInteger(_attrtext));
                        // Max is optional and untrimmed.
                        _val = ctx.attributeText(null, "Max", null);
                        _gen_value.setMax(_val);
                        _attrtext = WhitespaceConversions.trim(ctx.attributeText(null, "Format", null));
                        _gen_value.setFormat(_attrtext == null ? null : Format.valueOf(_attrtext));
                        _attrtext = WhitespaceConversions.trim(ctx.attributeText(null, "Mandatory", null));
                        _gen_value.setMandatory(_attrtext == null ? null : Mandatory.valueOf(_attrtext));
                        // DataElementID and DataElementName have no default and are required.
                        _val = ctx.attributeText(null, "DataElementID");
                        _gen_value.setDataElementID(_val);
                        _val = ctx.attributeText(null, "DataElementName");
                        _gen_value.setDataElementName(_val);
                        // SystemProcess is optional. Any trimmed text other than Y makes valueOf
                        // throw IllegalArgumentException.
                        _attrtext = WhitespaceConversions.trim(ctx.attributeText(null, "SystemProcess", null));
                        _gen_value.setSystemProcess(_attrtext == null ? null : SystemProcess.valueOf(_attrtext));
                        ctx.popObject();
                        return _gen_value;
                    }

                    /**
                     * Reads the element text only; tag handling is left to the list reader.
                     */
                    public static GenericElement JiBX_binding_PNRDeleteRQ_unmarshal_1_0(GenericElement _gen_value, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(_gen_value);
                        String _val = null;
                        _val = ctx.parseContentText();
                        _gen_value.setString(_val);
                        ctx.popObject();
                        return _gen_value;
                    }

                    public static enum Format implements Serializable {
                        A,
                        N,
                        D
                    }

                    public static enum Mandatory implements Serializable {
                        O,
                        M
                    }

                    /**
                     * Single allowed value for the SystemProcess attribute.
                     */
                    public static enum SystemProcess implements Serializable {
                        Y
                    }

                    /**
                     * Writes the attributes in the same order they are read, skipping optional
                     * ones that are null.
                     */
                    public static void JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(GenericElement _gen_value, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(_gen_value);
                        if( _gen_value.getMin() != null )
                        {
                            ctx.attribute(0, "Min", _gen_value.getMin().toString());
                        }
                        if( _gen_value.getMax() != null )
                        {
                            ctx.attribute(0, "Max", _gen_value.getMax());
                        }
                        if( _gen_value.getFormat() != null )
                        {
                            ctx.attribute(0, "Format", _gen_value.getFormat().name());
                        }
                        if( _gen_value.getMandatory() != null )
                        {
                            ctx.attribute(0, "Mandatory", _gen_value.getMandatory().name());
                        }
                        // The two data-element attributes are written unconditionally.
                        ctx.attribute(0, "DataElementID", _gen_value.getDataElementID());
                        ctx.attribute(0, "DataElementName", _gen_value.getDataElementName());
                        // SystemProcess is written by name only when set.
                        if( _gen_value.getSystemProcess() != null )
                        {
                            ctx.attribute(0, "SystemProcess", _gen_value.getSystemProcess().name());
                        }
                        ctx.popObject();
                    }

                    /**
                     * Writes the stored text as content.
                     */
                    public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(GenericElement _gen_value, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(_gen_value);
                        ctx.content(_gen_value.getString());
                        ctx.popObject();
                    }

                }

            }

            /**
             * Cardholder name given either as a first/last name sequence or as one full name, with
             * the choice enforced by choiceSelect.
             */
            public static class Choice implements Serializable {
                
                /**
                 * -1 until a setter fixes the alternative.
                 */
                private int choiceSelect = -1;

                /**
                 * Setting the same alternative again is allowed; switching without
                 * clearChoiceSelect throws IllegalStateException.
                 */
                private void setChoiceSelect(int index) {
                    if( choiceSelect == -1 )
                        choiceSelect = index;
                    else if( choiceSelect != index )
                        throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
                }

                /**
                 * Resets the index only; the stored sequence or name keeps its value.
                 */
                public void clearChoiceSelect() {
                    choiceSelect = -1;
                }

                /**
                 * Index values compared by ifSequence and ifCardholderFullName.
                 */
                private static final int SEQUENCE_CHOICE = 0;
                private static final int CARDHOLDER_FULL_NAME_CHOICE = 1;

                private Sequence sequence;

                private String cardholderFullName;

                public boolean ifSequence() {
                    return choiceSelect == SEQUENCE_CHOICE;
                }

                public Sequence getSequence() {
                    return sequence;
                }

                /**
                 * Fixes the sequence alternative before storing.
                 */
                public void setSequence(Sequence sequence) {
                    setChoiceSelect(SEQUENCE_CHOICE);
                    this.sequence = sequence;
                }

                public boolean ifCardholderFullName() {
                    return choiceSelect == CARDHOLDER_FULL_NAME_CHOICE;
                }

                public String getCardholderFullName() {
                    return cardholderFullName;
                }

                /**
                 * Fixes the full-name alternative, so this throws if setSequence ran first without
                 * a clear.
                 */
                public void setCardholderFullName(String cardholderFullName) {
                    setChoiceSelect(CARDHOLDER_FULL_NAME_CHOICE);
                    this.cardholderFullName = cardholderFullName;
                }

                public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    // True when either alternative starts here. FormOfPaymentInner uses it to
                    // decide between reading a Choice and storing null.
                    return Sequence.JiBX_binding_PNRDeleteRQ_test_1_0(ctx) || ctx.isAt(null, "CardholderFullName");
                }
                /**
                 * Returns the given Choice or a new one.
                 */
                public static Choice JiBX_binding_PNRDeleteRQ_newinstance_1_0(Choice _gen_present, UnmarshallingContext ctx) throws JiBXException {
                    Choice _gen_value;
                    if( _gen_present == null )
                    {
                        _gen_value = new Choice();
                    }
                     else
                    {
                        _gen_value = _gen_present;
                    }
                    return _gen_value;
                }

                public static Choice JiBX_binding_PNRDeleteRQ_unmarshal_1_0(Choice _gen_value, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(_gen_value);
                    // The loop runs once: each branch breaks after reading, and the final break
                    // leaves the Choice unchanged when neither alternative is next.
                    while( true )
                    {
                        // The sequence is tried first, so a position at CardholderFirstName or
                        // CardholderLastName selects it.
                        if( Sequence.JiBX_binding_PNRDeleteRQ_test_1_0(ctx) )
                        {
                            // The inner test repeats the outer one, so this always reads the
                            // sequence into a reused or new object.
                            _gen_value.setSequence(
                                !Sequence.JiBX_binding_PNRDeleteRQ_test_1_0(ctx) ?
                                    null : Sequence.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(Sequence.JiBX_binding_PNRDeleteRQ_newinstance_1_0(_gen_value.getSequence(), ctx), ctx));
                            break;
                        }
                        // Full name is checked only when no sequence starts here.
                        if( ctx.isAt(null, "CardholderFullName") )
                        {
                            // Reads the full name as required element text.
                            _gen_value.setCardholderFullName(ctx.parseElementText(null, "CardholderFullName"));
                            break;
                        }
                        break;
                    }
                    ctx.popObject();
                    return _gen_value;
                }

                public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(Choice _gen_value, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(_gen_value);
                    Sequence _val;
                    // The sequence is written whenever it is non-null.
                    if( (_val=_gen_value.getSequence()) != null )
                    {
                        Sequence.JiBX_binding_PNRDeleteRQ_marshal_1_0(_val, ctx);
                    }
                    // The full name is written only when its alternative is selected.
                    if( _gen_value.ifCardholderFullName() )
                    {
                        ctx.element(0, "CardholderFullName", _gen_value.getCardholderFullName());
                    }
                    ctx.popObject();
                }

                /**
                 * First/last name pair: an optional first-name element followed by a required last
                 * name.
                 */
                public static class Sequence implements Serializable {

                    private CardholderFirstName cardholderFirstName;

                    private String cardholderLastName;

                    public CardholderFirstName getCardholderFirstName() {
                        return cardholderFirstName;
                    }

                    public void setCardholderFirstName(CardholderFirstName cardholderFirstName) {
                        this.cardholderFirstName = cardholderFirstName;
                    }

                    public String getCardholderLastName() {
                        return cardholderLastName;
                    }

                    public void setCardholderLastName(String cardholderLastName) {
                        this.cardholderLastName = cardholderLastName;
                    }

                    public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        // True at either name element, so a sequence may begin with the last name
                        // when the first name is omitted.
                        return CardholderFirstName.JiBX_binding_PNRDeleteRQ_test_1_0(ctx) || ctx.isAt(null, "CardholderLastName");
                    }
                    /**
                     * Returns the given sequence or a new one.
                     */
                    public static Sequence JiBX_binding_PNRDeleteRQ_newinstance_1_0(Sequence _gen_present, UnmarshallingContext ctx) throws JiBXException {
                        Sequence _gen_value;
                        if( _gen_present == null )
                        {
                            _gen_value = new Sequence();
                        }
                         else
                        {
                            _gen_value = _gen_present;
                        }
                        return _gen_value;
                    }

                    public static Sequence JiBX_binding_PNRDeleteRQ_unmarshal_1_0(Sequence _gen_value, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(_gen_value);
                        // The first name is optional and set to null when its element is not next.
                        _gen_value.setCardholderFirstName(
                            !CardholderFirstName.JiBX_binding_PNRDeleteRQ_test_1_0(ctx) ?
                                null : CardholderFirstName.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(CardholderFirstName.JiBX_binding_PNRDeleteRQ_newinstance_1_0(_gen_value.getCardholderFirstName(), ctx), ctx));
                        // The last name has no default, so a sequence without CardholderLastName
                        // throws a JiBXException.
                        _gen_value.setCardholderLastName(ctx.parseElementText(null, "CardholderLastName"));
                        ctx.popObject();
                        return _gen_value;
                    }

                    public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(Sequence _gen_value, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(_gen_value);
                        CardholderFirstName _val;
                        if( (_val=_gen_value.getCardholderFirstName()) != null )
                        {
                            // The first-name element is written only when set.
                            CardholderFirstName.JiBX_binding_PNRDeleteRQ_marshal_1_0(_val, ctx);
                        }
                        // The last name is always written, mirroring its required read.
                        ctx.element(0, "CardholderLastName", _gen_value.getCardholderLastName());
                        ctx.popObject();
                    }

                    /**
                     * Wrapper for the optional CardholderFirstName element's text.
                     */
                    public static class CardholderFirstName implements Serializable {

                        private String cardholderFirstName;

                        public String getCardholderFirstName() {
                            return cardholderFirstName;
                        }

                        public void setCardholderFirstName(String cardholderFirstName) {
                            this.cardholderFirstName = cardholderFirstName;
                        }

                        public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            // Matches only a CardholderFirstName start tag.
                            return ctx.isAt(null, "CardholderFirstName");
                        }
                        /**
                         * Returns the given object or a new one.
                         */
                        public static CardholderFirstName JiBX_binding_PNRDeleteRQ_newinstance_1_0(CardholderFirstName _gen_present, UnmarshallingContext ctx) throws JiBXException {
                            CardholderFirstName _gen_value;
                            if( _gen_present == null )
                            {
                                _gen_value = new CardholderFirstName();
                            }
                             else
                            {
                                _gen_value = _gen_present;
                            }
                            return _gen_value;
                        }

                        public static CardholderFirstName JiBX_binding_PNRDeleteRQ_unmarshal_1_0(CardholderFirstName _gen_value, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(_gen_value);
                            // Reads the element text; the element is required once this is called.
                            _gen_value.setCardholderFirstName(ctx.parseElementText(null, "CardholderFirstName"));
                            ctx.popObject();
                            return _gen_value;
                        }

                        public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(CardholderFirstName _gen_value, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(_gen_value);
                            // Writes the first-name element.
                            ctx.element(0, "CardholderFirstName", _gen_value.getCardholderFirstName());
                            ctx.popObject();
                        }

                    }
                }
            }

            /**
             * Wrapper for the optional ApprovalCode element's text.
             */
            public static class ApprovalCode implements Serializable {

                private String approvalCode;

                public String getApprovalCode() {
                    return approvalCode;
                }

                public void setApprovalCode(String approvalCode) {
                    this.approvalCode = approvalCode;
                }

                public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    // Matches only an ApprovalCode start tag.
                    return ctx.isAt(null, "ApprovalCode");
                }
                /**
                 * Returns the given object or a new one.
                 */
                public static ApprovalCode JiBX_binding_PNRDeleteRQ_newinstance_1_0(ApprovalCode _gen_present, UnmarshallingContext ctx) throws JiBXException {
                    ApprovalCode _gen_value;
                    if( _gen_present == null )
                    {
                        _gen_value = new ApprovalCode();
                    }
                     else
                    {
                        _gen_value = _gen_present;
                    }
                    return _gen_value;
                }

                public static ApprovalCode JiBX_binding_PNRDeleteRQ_unmarshal_1_0(ApprovalCode _gen_value, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(_gen_value);
                    // Reads the ApprovalCode text; the caller calls this only after the test has
                    // matched.
                    _gen_value.setApprovalCode(ctx.parseElementText(null, "ApprovalCode"));
                    ctx.popObject();
                    return _gen_value;
                }

                public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(ApprovalCode _gen_value, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(_gen_value);
                    // Writes the stored code as one element.
                    ctx.element(0, "ApprovalCode", _gen_value.getApprovalCode());
                    ctx.popObject();
                }

            }

            /**
             * Content of the PaymentPlanInfo wrapper: three required text elements, a run of net
             * balances and an optional extension. FormOfPaymentInner handles the wrapper tags.
             */
            public static class PaymentPlanInfo implements Serializable {

                private String planCode;

                /**
                 * Kept as text; it is not converted to a number.
                 */
                private String nbrOfInstallments;

                private String installmentAmount;

                /**
                 * Replaced on reading by the adapter's result for the NetBalance run.
                 */
                private List<NetBalance> netBalanceList = new ArrayList<NetBalance>();

                private String paymentExtension;

                public String getPlanCode() {
                    return planCode;
                }

                public void setPlanCode(String planCode) {
                    this.planCode = planCode;
                }

                public String getNbrOfInstallments() {
                    return nbrOfInstallments;
                }

                public void setNbrOfInstallments(String nbrOfInstallments) {
                    this.nbrOfInstallments = nbrOfInstallments;
                }

                public String getInstallmentAmount() {
                    return installmentAmount;
                }

                public void setInstallmentAmount(String installmentAmount) {
                    this.installmentAmount = installmentAmount;
                }

                public List<NetBalance> getNetBalanceList() {
                    return netBalanceList;
                }

                public void setNetBalanceList(List<NetBalance> netBalanceList) {
                    this.netBalanceList = netBalanceList;
                }

                public String getPaymentExtension() {
                    return paymentExtension;
                }

                public void setPaymentExtension(String paymentExtension) {
                    this.paymentExtension = paymentExtension;
                }

                /**
                 * Returns the given object or a new one.
                 */
                public static PaymentPlanInfo JiBX_binding_PNRDeleteRQ_newinstance_1_0(PaymentPlanInfo _gen_present, UnmarshallingContext ctx) throws JiBXException {
                    PaymentPlanInfo _gen_value;
                    if( _gen_present == null )
                    {
                        _gen_value = new PaymentPlanInfo();
                    }
                     else
                    {
                        _gen_value = _gen_present;
                    }
                    return _gen_value;
                }

                public static PaymentPlanInfo JiBX_binding_PNRDeleteRQ_unmarshal_1_0(PaymentPlanInfo _gen_value, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(_gen_value);
                    String _val = null;
                    // PlanCode, NbrOfInstallments and InstallmentAmount have no defaults and must
                    // appear in this order.
                    _gen_value.setPlanCode(ctx.parseElementText(null, "PlanCode"));
                    _val = ctx.parseElementText(null, "NbrOfInstallments");
                    _gen_value.setNbrOfInstallments(_val);
                    _val = ctx.parseElementText(null, "InstallmentAmount");
                    _gen_value.setInstallmentAmount(_val);
                    // The NetBalance run is read unconditionally through unmarshal_1_7.
                    _gen_value.setNetBalanceList(
                        JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_unmarshal_1_7(JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_newinstance_1_0(_gen_value.getNetBalanceList(), ctx), ctx));
                    // PaymentExtension is optional and null when absent.
                    _gen_value.setPaymentExtension(ctx.parseElementText(null, "PaymentExtension", null));
                    ctx.popObject();
                    return _gen_value;
                }

                public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(PaymentPlanInfo _gen_value, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(_gen_value);
                    // The three leading elements are written without null checks, mirroring their
                    // required reads.
                    ctx.element(0, "PlanCode", _gen_value.getPlanCode());
                    ctx.element(0, "NbrOfInstallments", _gen_value.getNbrOfInstallments());
                    ctx.element(0, "InstallmentAmount", _gen_value.getInstallmentAmount());
                    // The net-balance list goes to marshal_1_16 without a null check here.
                    JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_marshal_1_16(_gen_value.getNetBalanceList(), ctx);
                    String _val = null;
                    // The extension element is written only when set.
                    if( (_val=_gen_value.getPaymentExtension()) != null )
                    {
                        ctx.element(0, "PaymentExtension", _val);
                    }
                    ctx.popObject();
                }

                /**
                 * One NetBalance entry: a required PassengerTypeCode attribute and a required
                 * Amount child.
                 */
                public static class NetBalance implements Serializable {

                    private java.math.BigInteger amount;

                    private String passengerTypeCode;

                    public java.math.BigInteger getAmount() {
                        return amount;
                    }

                    public void setAmount(java.math.BigInteger amount) {
                        this.amount = amount;
                    }

                    public String getPassengerTypeCode() {
                        return passengerTypeCode;
                    }

                    public void setPassengerTypeCode(String passengerTypeCode) {
                        this.passengerTypeCode = passengerTypeCode;
                    }

                    /**
                     * Returns the given entry or a new one.
                     */
                    public static NetBalance JiBX_binding_PNRDeleteRQ_newinstance_1_0(NetBalance _gen_present, UnmarshallingContext ctx) throws JiBXException {
                        NetBalance _gen_value;
                        if( _gen_present == null )
                        {
                            _gen_value = new NetBalance();
                        }
                         else
                        {
                            _gen_value = _gen_present;
                        }
                        return _gen_value;
                    }

                    public static NetBalance JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(NetBalance _gen_value, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(_gen_value);
                        String _val = null;
                        // No default is given, so a NetBalance without PassengerTypeCode throws a
                        // JiBXException.
                        _val = ctx.attributeText(null, "PassengerTypeCode");
                        _gen_value.setPassengerTypeCode(_val);
                        ctx.popObject();
                        return _gen_value;
                    }

                    public static NetBalance JiBX_binding_PNRDeleteRQ_unmarshal_1_0(NetBalance _gen_value, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(_gen_value);
                        java.math.BigInteger _val = null;
                        // Amount is required. " 250 " trims to "250" and becomes 250.
                        String _text = WhitespaceConversions.trim(ctx.parseElementText(null, "Amount"));
                        _val = _text == null ? null : new java.math.BigInteger(_text);
                        _gen_value.setAmount(_val);
                        ctx.popObject();
                        return _gen_value;
                    }

                    public static void JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(NetBalance _gen_value, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(_gen_value);
                        // PassengerTypeCode is written unconditionally.
                        ctx.attribute(0, "PassengerTypeCode", _gen_value.getPassengerTypeCode());
                        ctx.popObject();
                    }

                    public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(NetBalance _gen_value, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(_gen_value);
                        // Amount is converted with toString, so a null amount throws a
                        // NullPointerException.
                        ctx.element(0, "Amount", _gen_value.getAmount().toString());
                        ctx.popObject();
                    }

                }
            }

            /**
             * ExtendedPayment element: text content with three optional attributes, all kept as
             * text.
             */
            public static class ExtendedPayment implements Serializable {

                private String extendedPaymentString;
                private String extendedPaymentNumberOfMonths;
                private String extendedPaymentPlanCode;
                private String extendedPaymentDepositAmount;

                public String getExtendedPaymentString() {
                    return extendedPaymentString;
                }

                public void setExtendedPaymentString(String extendedPaymentString) {
                    this.extendedPaymentString = extendedPaymentString;
                }

                public String getExtendedPaymentNumberOfMonths() {
                    return extendedPaymentNumberOfMonths;
                }

                public void setExtendedPaymentNumberOfMonths(String extendedPaymentNumberOfMonths) {
                    this.extendedPaymentNumberOfMonths = extendedPaymentNumberOfMonths;
                }

                public String getExtendedPaymentPlanCode() {
                    return extendedPaymentPlanCode;
                }

                public void setExtendedPaymentPlanCode(String extendedPaymentPlanCode) {
                    this.extendedPaymentPlanCode = extendedPaymentPlanCode;
                }

                public String getExtendedPaymentDepositAmount() {
                    return extendedPaymentDepositAmount;
                }

                public void setExtendedPaymentDepositAmount(String extendedPaymentDepositAmount) {
                    this.extendedPaymentDepositAmount = extendedPaymentDepositAmount;
                }

                public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx)
                        throws JiBXException {
                    // Matches an ExtendedPayment start tag by name.
                    return ctx.isAt(null, "ExtendedPayment");
                }

                public static com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ExtendedPayment JiBX_binding_PNRDeleteRQ_newinstance_1_0(
                        com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ExtendedPayment _inst,
                        UnmarshallingContext ctx) throws JiBXException {

                    // Creates the object only when none is passed in.
                    if (_inst == null) {
                        _inst =
                                new com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ExtendedPayment();
                    }
                    return _inst;
                }

                public static com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ExtendedPayment JiBX_binding_PNRDeleteRQ_unmarshal_1_0(
                        com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ExtendedPayment _inst,
                        UnmarshallingContext ctx) throws JiBXException {

                    ctx.pushTrackedObject(_inst);
                    // Stops on the start tag so the three attributes can be read.
                    ctx.parseToStartTag(null, "ExtendedPayment");
                    // All three attributes are optional and default to null.
                    _inst.setExtendedPaymentNumberOfMonths(ctx.attributeText(null, "NumberOfMonths", null));
                    _inst.setExtendedPaymentPlanCode(ctx.attributeText(null, "PlanCode", null));
                    _inst.setExtendedPaymentDepositAmount(ctx.attributeText(null, "DepositAmount", null));
                    // Moves past the start tag to the text.
                    ctx.parsePastStartTag(null, "ExtendedPayment");
                    // Reads the element text.
                    _inst.setExtendedPaymentString(ctx.parseContentText());
                    // Consumes the ExtendedPayment end tag.
                    ctx.parsePastCurrentEndTag(null, "ExtendedPayment");
                    ctx.popObject();
                    return _inst;
                }

                public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(
                        com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.ExtendedPayment _inst,
                        MarshallingContext ctx) throws JiBXException {

                    ctx.pushObject(_inst);
                    // Opens the start tag so the optional attributes can be attached.
                    MarshallingContext ictx = ctx.startTagAttributes(0, "ExtendedPayment");
                    // Each attribute is written only when set.
                    if (_inst.getExtendedPaymentNumberOfMonths() != null) {
                        ictx = ictx.attribute(0, "NumberOfMonths", _inst.getExtendedPaymentNumberOfMonths());
                    }
                    if (_inst.getExtendedPaymentPlanCode() != null) {
                        ictx = ictx.attribute(0, "PlanCode", _inst.getExtendedPaymentPlanCode());
                    }
                    if (_inst.getExtendedPaymentDepositAmount() != null) {
                        ictx = ictx.attribute(0, "DepositAmount", _inst.getExtendedPaymentDepositAmount());
                    }
                    // Closes the start tag, writes the text and ends the element in one chain.
                    ictx.closeStartContent()
                            .content(_inst.getExtendedPaymentString())
                            .endTag(0, "ExtendedPayment");
                    ctx.popObject();
                }
            }

            /**
             * Remark element whose text must be Y or N, stored as a RemarkInner constant.
             */
            public static class Remark implements Serializable {

                /**
                 * Holds the parsed constant; null if the element text was null.
                 */
                private com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.Remark.RemarkInner remark;

                public com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.Remark.RemarkInner getRemark() {
                    return remark;
                }

                public void setRemark(
                        com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.Remark.RemarkInner remark) {
                    this.remark = remark;
                }

                /**
                 * Matches a Remark start tag by name.
                 */
                public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx)
                        throws JiBXException {
                    return ctx.isAt(null, "Remark");
                }

                public static com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.Remark JiBX_binding_PNRDeleteRQ_newinstance_1_0(
                        com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.Remark _inst,
                        UnmarshallingContext ctx) throws JiBXException {

                    // Creates the object only when none is passed.
                    if (_inst == null) {
                        _inst =
                                new com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.Remark();
                    }
                    return _inst;
                }

                public static com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.Remark JiBX_binding_PNRDeleteRQ_unmarshal_1_0(
                        com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.Remark _inst,
                        UnmarshallingContext ctx) throws JiBXException {

                    ctx.pushTrackedObject(_inst);
                    // The text is required and trimmed, so " N " becomes "N".
                    String trim_rawval = WhitespaceConversions.trim(ctx.parseElementText(null, "Remark"));
                    // Enum.valueOf throws IllegalArgumentException for any text other than Y or N.
                    _inst.setRemark(
                            trim_rawval == null ? null : Enum.valueOf(
                                    com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.Remark.RemarkInner.class,
                                    trim_rawval
                            ));
                    ctx.popObject();
                    return _inst;
                }

                public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(
                        com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.Remark _inst,
                        MarshallingContext ctx) throws JiBXException {

                    ctx.pushObject(_inst);
                    // name() is called unguarded, so a Remark with no value throws a
                    // NullPointerException when marshalled.
                    ctx.element(0, "Remark", _inst.getRemark().name());
                    ctx.popObject();
                }

                /**
                 * The only accepted Remark values.
                 */
                public enum RemarkInner implements Serializable {
                    Y,
                    N;
                }
            }

            /**
             * Content of the CCAddressGroup wrapper: a run of address lines, then City,
             * PostalCode, optional StateCode, CountryCode and optional StreetNumber, in that
             * order.
             */
            public static class CCAddressGroup implements Serializable {

                /**
                 * Replaced on reading by the adapter's result for the address-line run.
                 */
                private List<String> addressList = new ArrayList<String>();
                private String city;
                private String postalCode;
                private String stateCode;
                private String countryCode;
                private String streetNumber;

                public List<String> getAddressList() {
                    return addressList;
                }

                public void setAddressList(List<String> addressList) {
                    this.addressList = addressList;
                }

                public String getCity() {
                    return city;
                }

                public void setCity(String city) {
                    this.city = city;
                }

                public String getPostalCode() {
                    return postalCode;
                }

                public void setPostalCode(String postalCode) {
                    this.postalCode = postalCode;
                }

                public String getStateCode() {
                    return stateCode;
                }

                public void setStateCode(String stateCode) {
                    this.stateCode = stateCode;
                }

                public String getCountryCode() {
                    return countryCode;
                }

                public void setCountryCode(String countryCode) {
                    this.countryCode = countryCode;
                }

                public String getStreetNumber() {
                    return streetNumber;
                }

                public void setStreetNumber(String streetNumber) {
                    this.streetNumber = streetNumber;
                }

                public static com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.CCAddressGroup JiBX_binding_PNRDeleteRQ_newinstance_1_0(
                        com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.CCAddressGroup _inst,
                        UnmarshallingContext ctx) throws JiBXException {

                    // Creates the group only when none is passed.
                    if (_inst == null) {
                        _inst =
                                new com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.CCAddressGroup();
                    }
                    return _inst;
                }

                public static com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.CCAddressGroup JiBX_binding_PNRDeleteRQ_unmarshal_1_0(
                        com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.CCAddressGroup _inst,
                        UnmarshallingContext ctx) throws JiBXException {

                    ctx.pushTrackedObject(_inst);
                    // The address lines come first and are read unconditionally through
                    // unmarshal_1_8.
                    _inst.setAddressList(JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_unmarshal_1_8(
                            JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_newinstance_1_0(
                                    _inst.getAddressList(), ctx
                            ), ctx
                    ));
                    // City and PostalCode are required and must come in this order.
                    _inst.setCity(ctx.parseElementText(null, "City"));
                    _inst.setPostalCode(ctx.parseElementText(null, "PostalCode"));
                    // StateCode is optional and read only when it is next.
                    _inst.setStateCode(ctx.parseElementText(null, "StateCode", null));
                    // CountryCode is required after the optional StateCode.
                    _inst.setCountryCode(ctx.parseElementText(null, "CountryCode"));
                    // StreetNumber is optional and last.
                    _inst.setStreetNumber(ctx.parseElementText(null, "StreetNumber", null));
                    ctx.popObject();
                    return _inst;
                }

                public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(
                        com.evtavan.farelogix.ws.PNRDeleteRQ.PNRDeleteRQ.FormOfPayment.FormOfPaymentInner.CCAddressGroup _inst,
                        MarshallingContext ctx) throws JiBXException {

                    ctx.pushObject(_inst);
                    // Address lines go to marshal_1_17 ahead of the named elements.
                    JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_marshal_1_17(_inst.getAddressList(),
                            ctx);
                    // City and PostalCode are always written.
                    MarshallingContext ichild0 =
                            ctx.element(0, "City", _inst.getCity()).element(0, "PostalCode", _inst.getPostalCode());
                    // StateCode is written only when set, keeping it between PostalCode and
                    // CountryCode.
                    if (_inst.getStateCode() != null) {
                        ichild0 = ichild0.element(0, "StateCode", _inst.getStateCode());
                    }
                    // CountryCode is always written.
                    ichild0 = ichild0.element(0, "CountryCode", _inst.getCountryCode());
                    // StreetNumber is optional and written last.
                    if (_inst.getStreetNumber() != null) {
                        ichild0.element(0, "StreetNumber", _inst.getStreetNumber());
                    }
                    ctx.popObject();
                }
            }
		}
	}

    /**
     * EndTransaction element: a required TransactionType attribute, a required ReceivedFrom, then
     * optional PNRName, PseudoCityCode, Queue and ItinReceipt children in that order.
     */
    public static class EndTransaction implements Serializable
    {
        /**
         * Text of the required ReceivedFrom element.
         */
        private String endTransactionReceivedFrom;
        /**
         * Optional PNRName child; null when absent.
         */
        private EndTransaction.PNRName PNRName1;
        private EndTransaction.PseudoCityCode pseudoCityCode;
        private EndTransaction.Queue queue;
        private EndTransaction.ItinReceipt itinReceipt;
        /**
         * Parsed from the required TransactionType attribute.
         */
        private PNRDeleteRQ.EndTransaction.TransactionType endTransactionTransactionType;

        public String getEndTransactionReceivedFrom() {
            return endTransactionReceivedFrom;
        }

        public void setEndTransactionReceivedFrom(String endTransactionReceivedFrom) {
            this.endTransactionReceivedFrom = endTransactionReceivedFrom;
        }

        public EndTransaction.PNRName getPNRName1() {
            return PNRName1;
        }

        public void setPNRName1(EndTransaction.PNRName PNRName1) {
            this.PNRName1 = PNRName1;
        }

        public EndTransaction.PseudoCityCode getPseudoCityCode() {
            return pseudoCityCode;
        }

        public void setPseudoCityCode(EndTransaction.PseudoCityCode pseudoCityCode) {
            this.pseudoCityCode = pseudoCityCode;
        }

        public EndTransaction.Queue getQueue() {
            return queue;
        }

        public void setQueue(EndTransaction.Queue queue) {
            this.queue = queue;
        }

        public EndTransaction.ItinReceipt getItinReceipt() {
            return itinReceipt;
        }

        public void setItinReceipt(EndTransaction.ItinReceipt itinReceipt) {
            this.itinReceipt = itinReceipt;
        }

        public PNRDeleteRQ.EndTransaction.TransactionType getEndTransactionTransactionType() {
            return endTransactionTransactionType;
        }

        public void setEndTransactionTransactionType(PNRDeleteRQ.EndTransaction.TransactionType endTransactionTransactionType) {
            this.endTransactionTransactionType = endTransactionTransactionType;
        }
        /**
         * Matches an EndTransaction start tag by name.
         */
        public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt((String)null, "EndTransaction");
        }

        /**
         * Creates the object only when none is passed in.
         */
        public static EndTransaction JiBX_binding_PNRDeleteRQ_newinstance_1_0(EndTransaction instance, UnmarshallingContext ctx) throws JiBXException {
            if (instance == null) {
                instance = new EndTransaction();
            }

            return instance;
        }

        public static EndTransaction JiBX_binding_PNRDeleteRQ_unmarshal_1_0(EndTransaction instance, UnmarshallingContext ctx) throws JiBXException {
            // Balanced by popObject before return.
            ctx.pushTrackedObject(instance);
            // Stops on the start tag to read TransactionType.
            ctx.parseToStartTag((String)null, "EndTransaction");
            // TransactionType has no default, so its absence throws a JiBXException. " ET " trims
            // to "ET", and unknown codes make valueOf throw IllegalArgumentException.
            String transactionType = WhitespaceConversions.trim(ctx.attributeText((String)null, "TransactionType"));
            instance.setEndTransactionTransactionType(transactionType == null ? null : PNRDeleteRQ.EndTransaction.TransactionType.valueOf(transactionType));
            // Moves past the start tag to the children.
            ctx.parsePastStartTag((String)null, "EndTransaction");
            // ReceivedFrom is required and must come first.
            instance.setEndTransactionReceivedFrom(ctx.parseElementText((String)null, "ReceivedFrom"));
            // One Object local carries each optional child in turn and is cast back when stored.
            Object value = PNRName.JiBX_binding_PNRDeleteRQ_test_1_0(ctx)?PNRName.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(PNRName.JiBX_binding_PNRDeleteRQ_newinstance_1_0(instance.getPNRName1(), ctx), ctx):null;
            instance.setPNRName1((EndTransaction.PNRName) value);
            // At this level the simple name PseudoCityCode resolves to
            // EndTransaction.PseudoCityCode, not the Queue member.
            value = (PseudoCityCode.JiBX_binding_PNRDeleteRQ_test_1_0(ctx)?PseudoCityCode.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(
                    PseudoCityCode.JiBX_binding_PNRDeleteRQ_newinstance_1_0(instance.getPseudoCityCode(), ctx), ctx):null);
            instance.setPseudoCityCode((EndTransaction.PseudoCityCode) value);
            // Queue reads its own start tag, children and end tag.
            value = (Queue.JiBX_binding_PNRDeleteRQ_test_1_0(ctx)?Queue.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(Queue.JiBX_binding_PNRDeleteRQ_newinstance_1_0(instance.getQueue(), ctx), ctx):null);
            instance.setQueue((EndTransaction.Queue) value);
            // ItinReceipt carries only attributes. Its start tag is read for Mode, and then its
            // end tag is consumed with no content read.
            if(ctx.isAt(null, "ItinReceipt")){
                ctx.parseToStartTag(null, "ItinReceipt");
                // The object is reused or created, and then its Mode attribute is read while on
                // the start tag.
                instance.setItinReceipt(ItinReceipt.JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(
                        ItinReceipt.JiBX_binding_PNRDeleteRQ_newinstance_1_0(instance.getItinReceipt(), ctx), ctx));
                ctx.parsePastStartTag(null, "ItinReceipt");
                // Consumes the ItinReceipt end tag directly, so any content inside it is not read.
                ctx.parsePastCurrentEndTag(null, "ItinReceipt");
            }else{
                // Absent ItinReceipt clears any value a reused object held.
                instance.setItinReceipt((EndTransaction.ItinReceipt) null);
            }
            // Consumes the EndTransaction end tag after all optional children.
            ctx.parsePastCurrentEndTag((String)null, "EndTransaction");
            ctx.popObject();
            return instance;
        }



        public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(EndTransaction instance, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(instance);
            // TransactionType is written by name without a null check, so it must be set before
            // marshalling.
            MarshallingContext tagContext = ctx.startTagAttributes(0, "EndTransaction").attribute(0, "TransactionType", instance.getEndTransactionTransactionType().name()).closeStartContent();
            // ReceivedFrom is written unconditionally, mirroring its required read.
            tagContext.element(0, "ReceivedFrom", instance.getEndTransactionReceivedFrom());
            // One Object local carries each optional child, which is written only when non-null.
            Object child = instance.getPNRName1();
            if(child != null) {
                PNRName.JiBX_binding_PNRDeleteRQ_marshal_1_0((EndTransaction.PNRName)child, ctx);
            }

            child = instance.getPseudoCityCode();
            if(child != null) {
                PseudoCityCode.JiBX_binding_PNRDeleteRQ_marshal_1_0((EndTransaction.PseudoCityCode)child, ctx);
            }

            child = instance.getQueue();
            if(child != null) {
                Queue.JiBX_binding_PNRDeleteRQ_marshal_1_0((EndTransaction.Queue)child, ctx);
            }

            // ItinReceipt is written as an empty element: the start tag is opened, the Mode
            // attribute is added, and then the tag is closed as empty.
            if(instance.getItinReceipt()!=null){
                child = instance.getItinReceipt();
                ctx.startTagAttributes(0, "ItinReceipt");
                ItinReceipt.JiBX_binding_PNRDeleteRQ_marshalAttr_1_0((EndTransaction.ItinReceipt)child, ctx);
                // closeStartEmpty ends the element immediately, so no separate end tag is written.
                ctx.closeStartEmpty();
            }

            // Closes EndTransaction through the context returned when its start tag was closed.
            tagContext.endTag(0, "EndTransaction");
            ctx.popObject();
        }

        /**
         * Allowed TransactionType codes, matched by exact constant name after trimming.
         */
        public enum TransactionType implements Serializable
        {
            ET,ER,IG,IR,RD,QT,QR
        }
        /**
         * Wrapper for the optional PNRName element's text.
         */
        public static class PNRName implements Serializable
        {
            /**
             * Text of the PNRName element.
             */
            private String PNRName1;

            public String getPNRName1() {
                return PNRName1;
            }

            public void setPNRName1(String PNRName1) {
                this.PNRName1 = PNRName1;
            }
            public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                // Matches a PNRName start tag by name.
                return ctx.isAt((String)null, "PNRName");
            }

            /**
             * Creates the wrapper only when none is passed in.
             */
            public static EndTransaction.PNRName JiBX_binding_PNRDeleteRQ_newinstance_1_0(EndTransaction.PNRName instance, UnmarshallingContext ctx) throws JiBXException {
                if (instance == null) {
                    instance = new EndTransaction.PNRName();
                }

                return instance;
            }

            public static EndTransaction.PNRName JiBX_binding_PNRDeleteRQ_unmarshal_1_0(EndTransaction.PNRName instance, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(instance);
                // Reads the element text; required once this is called.
                instance.setPNRName1(ctx.parseElementText((String)null, "PNRName"));
                ctx.popObject();
                return instance;
            }

            public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(EndTransaction.PNRName instance, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(instance);
                // Writes the name as a single element.
                ctx.element(0, "PNRName", instance.getPNRName1());
                ctx.popObject();
            }
        }
        /**
         * Wrapper for the PseudoCityCode element directly inside EndTransaction. Queue has a
         * separate nested class of the same name.
         */
        public static class PseudoCityCode implements Serializable
        {
            private String pseudoCityCode;

            public String getPseudoCityCode() {
                return pseudoCityCode;
            }

            public void setPseudoCityCode(String pseudoCityCode) {
                this.pseudoCityCode = pseudoCityCode;
            }



            public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                // Matches a PseudoCityCode start tag by name.
                return ctx.isAt((String)null, "PseudoCityCode");
            }

            /**
             * Creates the wrapper only when none is passed in.
             */
            public static EndTransaction.PseudoCityCode JiBX_binding_PNRDeleteRQ_newinstance_1_0(EndTransaction.PseudoCityCode instance, UnmarshallingContext ctx) throws JiBXException {
                if (instance == null) {
                    instance = new EndTransaction.PseudoCityCode();
                }

                return instance;
            }

            public static EndTransaction.PseudoCityCode JiBX_binding_PNRDeleteRQ_unmarshal_1_0(EndTransaction.PseudoCityCode instance, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(instance);
                // Reads the code text as a required element once called.
                instance.setPseudoCityCode(ctx.parseElementText((String)null, "PseudoCityCode"));
                ctx.popObject();
                return instance;
            }

            public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(EndTransaction.PseudoCityCode instance, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(instance);
                // Writes the code as one element.
                ctx.element(0, "PseudoCityCode", instance.getPseudoCityCode());
                ctx.popObject();
            }
        }
        /**
         * Queue element with optional PseudoCityCode, Date, QueueNumber, QueueCategory and
         * QueueName children, in that order.
         */
        public static class Queue implements Serializable
        {
            /**
             * Inside Queue this type is Queue's own PseudoCityCode member, which shadows the outer
             * one.
             */
            private EndTransaction.Queue.PseudoCityCode pseudoCityCode;
            /**
             * Read and written through the mapping registered for the common Date type.
             */
            private Date queueDate;
            private EndTransaction.Queue.QueueNumber queueNumber;
            private EndTransaction.Queue.QueueCategory queueCategory;
            private EndTransaction.Queue.QueueName queueName;

            public EndTransaction.Queue.PseudoCityCode getPseudoCityCode() {
                return pseudoCityCode;
            }

            public void setPseudoCityCode(EndTransaction.Queue.PseudoCityCode pseudoCityCode) {
                this.pseudoCityCode = pseudoCityCode;
            }

            public Date getQueueDate() {
                return queueDate;
            }

            public void setQueueDate(Date queueDate) {
                this.queueDate = queueDate;
            }

            public EndTransaction.Queue.QueueNumber getQueueNumber() {
                return queueNumber;
            }

            public void setQueueNumber(EndTransaction.Queue.QueueNumber queueNumber) {
                this.queueNumber = queueNumber;
            }

            public EndTransaction.Queue.QueueCategory getQueueCategory() {
                return queueCategory;
            }

            public void setQueueCategory(EndTransaction.Queue.QueueCategory queueCategory) {
                this.queueCategory = queueCategory;
            }

            public EndTransaction.Queue.QueueName getQueueName() {
                return queueName;
            }

            public void setQueueName(EndTransaction.Queue.QueueName queueName) {
                this.queueName = queueName;
            }

            public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                // Matches a Queue start tag by name.
                return ctx.isAt((String)null, "Queue");
            }

            /**
             * Creates the Queue only when none is passed in.
             */
            public static EndTransaction.Queue JiBX_binding_PNRDeleteRQ_newinstance_1_0(EndTransaction.Queue instance, UnmarshallingContext ctx) throws JiBXException {
                if (instance == null) {
                    instance = new EndTransaction.Queue();
                }

                return instance;
            }
            public static EndTransaction.Queue JiBX_binding_PNRDeleteRQ_unmarshal_1_0(EndTransaction.Queue instance, UnmarshallingContext ctx) throws JiBXException {
                // Balanced by popObject before return.
                ctx.pushTrackedObject(instance);
                // Queue has no attributes, so the parser moves straight into its children.
                ctx.parsePastStartTag((String)null, "Queue");
                // The first optional child; the shadowed simple name refers to
                // Queue.PseudoCityCode here.
                Object value = (PseudoCityCode.JiBX_binding_PNRDeleteRQ_test_1_0(ctx)?PseudoCityCode.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(PseudoCityCode.JiBX_binding_PNRDeleteRQ_newinstance_1_0(instance.getPseudoCityCode(), ctx), ctx):null);
                instance.setPseudoCityCode((EndTransaction.Queue.PseudoCityCode)value);
                // Holds the date between the mapping call and the shared value local.
                Object queueDate = null;
                // When the Date mapping finds no element here, value becomes null and the date is
                // cleared.
                if(!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").isPresent(ctx)) {
                    value = null;
                } else {
                    // Passes the existing date so the mapping can refill it.
                    queueDate = instance.getQueueDate();
                    queueDate = (Date)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").unmarshal(queueDate, ctx);
                    value = queueDate;
                }

                // Stores either the parsed date or null.
                instance.setQueueDate((Date) value);
                // QueueNumber is optional and comes after the date.
                value = (QueueNumber.JiBX_binding_PNRDeleteRQ_test_1_0(ctx)?QueueNumber.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(QueueNumber.JiBX_binding_PNRDeleteRQ_newinstance_1_0(instance.getQueueNumber(), ctx), ctx):null);
                instance.setQueueNumber((EndTransaction.Queue.QueueNumber)value);
                // QueueCategory is optional and comes after the number.
                value = (QueueCategory.JiBX_binding_PNRDeleteRQ_test_1_0(ctx)?QueueCategory.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(QueueCategory.JiBX_binding_PNRDeleteRQ_newinstance_1_0(instance.getQueueCategory(), ctx), ctx):null);
                instance.setQueueCategory((EndTransaction.Queue.QueueCategory) value);
                // QueueName is the last optional child.
                value = (QueueName.JiBX_binding_PNRDeleteRQ_test_1_0(ctx)?QueueName.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(QueueName.JiBX_binding_PNRDeleteRQ_newinstance_1_0(instance.getQueueName(), ctx), ctx):null);
                instance.setQueueName((EndTransaction.Queue.QueueName) value);
                // Consumes the Queue end tag.
                ctx.parsePastCurrentEndTag((String)null, "Queue");
                ctx.popObject();
                return instance;
            }


            public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(EndTransaction.Queue instance, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(instance);
                // Opens Queue with no attributes.
                MarshallingContext tagContext = ctx.startTag(0, "Queue");
                // Each optional child is written only when set, in the same order the reader
                // expects.
                Object child = instance.getPseudoCityCode();
                if(child != null) {
                    PseudoCityCode.JiBX_binding_PNRDeleteRQ_marshal_1_0((EndTransaction.Queue.PseudoCityCode)child, ctx);
                }

                // The date goes through the registered Date marshaller.
                if(instance.getQueueDate() != null) {
                    child = instance.getQueueDate();
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").marshal(child, ctx);
                }

                // QueueNumber writes its BigInteger as text.
                child = instance.getQueueNumber();
                if(child != null) {
                    QueueNumber.JiBX_binding_PNRDeleteRQ_marshal_1_0((EndTransaction.Queue.QueueNumber)child, ctx);
                }

                child = instance.getQueueCategory();
                if(child != null) {
                    QueueCategory.JiBX_binding_PNRDeleteRQ_marshal_1_0((EndTransaction.Queue.QueueCategory)child, ctx);
                }

                child = instance.getQueueName();
                if(child != null) {
                    QueueName.JiBX_binding_PNRDeleteRQ_marshal_1_0((EndTransaction.Queue.QueueName)child, ctx);
                }

                // Closes Queue through the context returned by startTag.
                tagContext.endTag(0, "Queue");
                ctx.popObject();
            }

            /**
             * Wrapper for the optional QueueName element's text.
             */
            public static class QueueName implements Serializable
            {
                private String queueName;

                public String getQueueName() {
                    return queueName;
                }

                public void setQueueName(String queueName) {
                    this.queueName = queueName;
                }

                public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    // Matches a QueueName start tag by name.
                    return ctx.isAt((String)null, "QueueName");
                }


                /**
                 * Creates the wrapper only when none is passed in.
                 */
                public static EndTransaction.Queue.QueueName JiBX_binding_PNRDeleteRQ_newinstance_1_0(EndTransaction.Queue.QueueName instance, UnmarshallingContext ctx) throws JiBXException {

                    if (instance == null) {
                        instance = new EndTransaction.Queue.QueueName();
                    }
                    return instance;
                }

                public static EndTransaction.Queue.QueueName JiBX_binding_PNRDeleteRQ_unmarshal_1_0(EndTransaction.Queue.QueueName instance, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(instance);
                    // Reads the name text; required once called.
                    instance.setQueueName(ctx.parseElementText((String)null, "QueueName"));
                    ctx.popObject();
                    return instance;
                }



                public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(EndTransaction.Queue.QueueName instance, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(instance);
                    // Writes the name as one element.
                    ctx.element(0, "QueueName", instance.getQueueName());
                    ctx.popObject();
                }
            }
            /**
             * Wrapper for the optional QueueCategory element's text.
             */
            public static class QueueCategory implements Serializable
            {
                private String queueCategory;

                public String getQueueCategory() {
                    return queueCategory;
                }

                public void setQueueCategory(String queueCategory) {
                    this.queueCategory = queueCategory;
                }

                public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    // Matches a QueueCategory start tag by name.
                    return ctx.isAt((String)null, "QueueCategory");
                }

                /**
                 * Creates the wrapper only when none is passed in.
                 */
                public static EndTransaction.Queue.QueueCategory JiBX_binding_PNRDeleteRQ_newinstance_1_0(EndTransaction.Queue.QueueCategory instance, UnmarshallingContext ctx) throws JiBXException {

                    if (instance == null) {
                        instance = new EndTransaction.Queue.QueueCategory();
                    }
                    return instance;
                }

                public static EndTransaction.Queue.QueueCategory JiBX_binding_PNRDeleteRQ_unmarshal_1_0(EndTransaction.Queue.QueueCategory instance, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(instance);
                    // Reads the category as text; it is not converted to a number.
                    instance.setQueueCategory(ctx.parseElementText((String)null, "QueueCategory"));
                    ctx.popObject();
                    return instance;
                }



                public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(EndTransaction.Queue.QueueCategory instance, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(instance);
                    // Writes the category as one element.
                    ctx.element(0, "QueueCategory", instance.getQueueCategory());
                    ctx.popObject();
                }

            }

            /**
             * Wrapper holding the QueueNumber element as a BigInteger.
             */
            public static class QueueNumber implements Serializable
            {
                private BigInteger queueNumber;

                public BigInteger getQueueNumber() {
                    return queueNumber;
                }

                public void setQueueNumber(BigInteger queueNumber) {
                    this.queueNumber = queueNumber;
                }

                public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    // Matches a QueueNumber start tag by name.
                    return ctx.isAt((String)null, "QueueNumber");
                }
                /**
                 * Creates the wrapper only when none is passed in.
                 */
                public static EndTransaction.Queue.QueueNumber JiBX_binding_PNRDeleteRQ_newinstance_1_0(EndTransaction.Queue.QueueNumber instance, UnmarshallingContext ctx) throws JiBXException {

                    if (instance == null) {
                        instance = new EndTransaction.Queue.QueueNumber();
                    }
                    return instance;
                }

                public static EndTransaction.Queue.QueueNumber JiBX_binding_PNRDeleteRQ_unmarshal_1_0(EndTransaction.Queue.QueueNumber instance, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(instance);
                    // The text is required and trimmed, so " 12 " becomes "12" and then the
                    // BigInteger 12. Non-numeric text throws NumberFormatException.
                    Object text = WhitespaceConversions.trim(ctx.parseElementText((String)null, "QueueNumber"));
                    instance.setQueueNumber((text == null?null:new BigInteger((String)text)));
                    ctx.popObject();
                    return instance;
                }



                public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(EndTransaction.Queue.QueueNumber instance, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(instance);
                    // Converted with toString, so a null number throws a NullPointerException, and
                    // a value read as "07" is written as "7".
                    ctx.element(0, "QueueNumber", instance.getQueueNumber().toString());
                    ctx.popObject();
                }

            }

            /**
             * PseudoCityCode as it appears inside Queue; same shape as the outer EndTransaction
             * one but a distinct type.
             */
            public static class PseudoCityCode implements Serializable
            {
                private String pseudoCityCode;

                public String getPseudoCityCode() {
                    return pseudoCityCode;
                }

                public void setPseudoCityCode(String pseudoCityCode) {
                    this.pseudoCityCode = pseudoCityCode;
                }

                public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    // Matches a PseudoCityCode start tag inside Queue.
                    return ctx.isAt((String)null, "PseudoCityCode");
                }
                /**
                 * Creates the wrapper only when none is passed in.
                 */
                public static EndTransaction.Queue.PseudoCityCode JiBX_binding_PNRDeleteRQ_newinstance_1_0(EndTransaction.Queue.PseudoCityCode instance, UnmarshallingContext ctx) throws JiBXException {

                    if (instance == null) {
                        instance = new EndTransaction.Queue.PseudoCityCode();
                    }
                    return instance;
                }
                public static EndTransaction.Queue.PseudoCityCode JiBX_binding_PNRDeleteRQ_unmarshal_1_0(EndTransaction.Queue.PseudoCityCode instance, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(instance);
                    // Reads the code text as a required element.
                    instance.setPseudoCityCode(ctx.parseElementText((String)null, "PseudoCityCode"));
                    ctx.popObject();
                    return instance;
                }
                public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(EndTransaction.Queue.PseudoCityCode instance, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(instance);
                    // Writes the code as one element.
                    ctx.element(0, "PseudoCityCode", instance.getPseudoCityCode());
                    ctx.popObject();
                }

            }

        }

        /**
         * Attribute-only element whose Mode attribute is required.
         */
        public static class ItinReceipt implements Serializable
        {
            private String mode;

            public String getMode() {
                return mode;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }



            /**
             * Creates the object only when none is passed in.
             */
            public static EndTransaction.ItinReceipt JiBX_binding_PNRDeleteRQ_newinstance_1_0(EndTransaction.ItinReceipt instance, UnmarshallingContext ctx) throws JiBXException {
                if (instance == null) {
                    instance = new EndTransaction.ItinReceipt();
                }

                return instance;
            }

            public static EndTransaction.ItinReceipt JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(EndTransaction.ItinReceipt instance, UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(instance);
                // Mode has no default, so an ItinReceipt without it throws a JiBXException.
                instance.setMode(ctx.attributeText((String)null, "Mode"));
                ctx.popObject();
                return instance;
            }

            public static void JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(EndTransaction.ItinReceipt instance, MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(instance);
                // Writes Mode into a start tag the caller opened; EndTransaction then closes it as
                // an empty element.
                ctx.attribute(0, "Mode", instance.getMode());
                ctx.popObject();
            }
        }
    }

}
