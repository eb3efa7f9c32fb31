/*
 * Holds a PNR identification block and converts it to and from XML with the JiBX runtime. Each
 * element is read in two steps. A static unmarshalAttr method first takes the attributes from the
 * current start tag. A static unmarshal method then reads the child elements in a fixed order,
 * using unmarshallers registered under class-name strings, the nested types' own static helpers,
 * or the munge adapter's list helpers. Writing mirrors this: marshalAttr puts attributes on an
 * open start tag, then marshal emits children in the same order the reader expects. Every helper
 * brackets its work with a push and pop of the object on the context, and the nested classes
 * repeat this pattern one level down.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;
import com.evtavan.farelogix.ws.CommonTypes.ClassOfService;
import com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType;
import com.evtavan.farelogix.ws.CommonTypes.Time;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.Utility;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Serializable bean whose IUnmarshallable and IMarshallable methods hand the instance to the
 * binding's registered unmarshaller and marshaller, which reach the static JiBX_binding_ helpers
 * below. Single-valued children are null when absent. List fields start as empty ArrayLists, but
 * unmarshalling can replace them with null, so callers must handle both cases.
 */
public  class PNRIdentification
    implements Serializable,
               IUnmarshallable,
               IMarshallable
{
    /**
     * Names the binding factory class between vertical bars. The JiBX runtime reads this static
     * field by name to find the factory for this class, so renaming, removing or reformatting it
     * breaks binding lookup for every marshal and unmarshal of this type.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
    
    /**
     * Required child. Unmarshal reads it with no presence test and marshal writes it with no null
     * test, so input must carry it first and it should be set before writing.
     */
    private RecordLocator recordLocator;
    /**
     * Optional child. It becomes null when the element is absent on input and is skipped on output
     * when null. creationTime, agencyData, bookingOfficeID, associatedPNRGroup,
     * otherVendorInformation and groupInfo follow the same rule.
     */
    private CreationDate creationDate;
    private CreationTime creationTime;
    /**
     * creationAgent, receivedFrom, ownership and currentPseudoCityCode are handled like
     * recordLocator: read unconditionally in this order and handed to their marshallers without a
     * null check.
     */
    private CreationAgent creationAgent;
    private ReceivedFrom receivedFrom;
    private Ownership ownership;
    private CurrentPseudoCityCode currentPseudoCityCode;
    private AgencyData agencyData;
    private BookingOfficeID bookingOfficeID;
    private AssociatedPNRGroup associatedPNRGroup;
    private OtherVendorInformation otherVendorInformation;
    /**
     * The list fields here start empty, but unmarshal stores null when the adapter's test finds no
     * matching element. Marshal writes nothing for a null list and passes an empty one to the
     * adapter.
     */
    private List<TicketNumber> ticketNumberList = new ArrayList<TicketNumber>();
    private List<TicketInfo> ticketInfoList = new ArrayList<TicketInfo>();
    private List<PaymentInfo> paymentInfoList = new ArrayList<PaymentInfo>();
    /**
     * Bound to the EMDInfo element. This class reads and writes it inline, opening and closing the
     * tag itself, instead of going through a registered marshaller.
     */
    private EMDInfo EMDInfo1;
    private GroupInfo groupInfo;
    private List<DOCRequest> DOCRequestList = new ArrayList<DOCRequest>();
    /**
     * ticketIssued, queueRetrieved and fareDataExists back required attributes. They are read with
     * attributeText lacking a default and written by calling name() without a null test, so each
     * must be non-null before marshalling.
     */
    private TicketIssued ticketIssued;
    private QueueRetrieved queueRetrieved;
    private FareDataExists fareDataExists;
    /**
     * Optional enum attribute. When null, marshalAttr leaves it out, and unmarshalAttr sets it to
     * null when the attribute is missing.
     */
    private GroupPNR groupPNR;
    /**
     * PNRStatus, pendingTicket and countryRef keep optional attribute text exactly as read, with
     * no trimming, and are omitted from output when null.
     */
    private String PNRStatus;
    private String pendingTicket;
    private String countryRef;
    
    public RecordLocator getRecordLocator() {
        return recordLocator;
    }
    
    public void setRecordLocator(RecordLocator recordLocator) {
        this.recordLocator = recordLocator;
    }
    
    public CreationDate getCreationDate() {
        return creationDate;
    }
    
    public void setCreationDate(CreationDate creationDate) {
        this.creationDate = creationDate;
    }
    
    public CreationTime getCreationTime() {
        return creationTime;
    }
    
    public void setCreationTime(CreationTime creationTime) {
        this.creationTime = creationTime;
    }
    
    public CreationAgent getCreationAgent() {
        return creationAgent;
    }
    
    public void setCreationAgent(CreationAgent creationAgent) {
        this.creationAgent = creationAgent;
    }
    
    public ReceivedFrom getReceivedFrom() {
        return receivedFrom;
    }
    
    public void setReceivedFrom(ReceivedFrom receivedFrom) {
        this.receivedFrom = receivedFrom;
    }
    
    public Ownership getOwnership() {
        return ownership;
    }
    
    public void setOwnership(Ownership ownership) {
        this.ownership = ownership;
    }
    
    public CurrentPseudoCityCode getCurrentPseudoCityCode() {
        return currentPseudoCityCode;
    }
    
    public void setCurrentPseudoCityCode(CurrentPseudoCityCode currentPseudoCityCode) {
        this.currentPseudoCityCode = currentPseudoCityCode;
    }
    
    public AgencyData getAgencyData() {
        return agencyData;
    }
    
    public void setAgencyData(AgencyData agencyData) {
        this.agencyData = agencyData;
    }
    
    public BookingOfficeID getBookingOfficeID() {
        return bookingOfficeID;
    }
    
    public void setBookingOfficeID(BookingOfficeID bookingOfficeID) {
        this.bookingOfficeID = bookingOfficeID;
    }
    
    public AssociatedPNRGroup getAssociatedPNRGroup() {
        return associatedPNRGroup;
    }
    
    public void setAssociatedPNRGroup(AssociatedPNRGroup associatedPNRGroup) {
        this.associatedPNRGroup = associatedPNRGroup;
    }
    
    public OtherVendorInformation getOtherVendorInformation() {
        return otherVendorInformation;
    }
    
    public void setOtherVendorInformation(OtherVendorInformation otherVendorInformation) {
        this.otherVendorInformation = otherVendorInformation;
    }
    
    /**
     * Returns the field itself, not a copy, so edits through it change what marshal writes. It can
     * be null after unmarshalling when no TicketNumber entries were found.
     */
    public List<TicketNumber> getTicketNumberList() {
        return ticketNumberList;
    }
    
    /**
     * Null is accepted; marshal then writes no TicketNumber entries. A non-null list is handed to
     * the adapter's marshal helper whole, even when empty.
     */
    public void setTicketNumberList(List<TicketNumber> ticketNumberList) {
        this.ticketNumberList = ticketNumberList;
    }
    
    /**
     * Same live-list and possibly-null rules as getTicketNumberList.
     */
    public List<TicketInfo> getTicketInfoList() {
        return ticketInfoList;
    }
    
    public void setTicketInfoList(List<TicketInfo> ticketInfoList) {
        this.ticketInfoList = ticketInfoList;
    }
    
    /**
     * Same live-list and possibly-null rules as getTicketNumberList.
     */
    public List<PaymentInfo> getPaymentInfoList() {
        return paymentInfoList;
    }
    
    public void setPaymentInfoList(List<PaymentInfo> paymentInfoList) {
        this.paymentInfoList = paymentInfoList;
    }
    
    /**
     * Returns null when the input had no EMDInfo element or when unmarshalling cleared a previous
     * value.
     */
    public EMDInfo getEMDInfo1() {
        return EMDInfo1;
    }
    
    public void setEMDInfo1(EMDInfo EMDInfo1) {
        this.EMDInfo1 = EMDInfo1;
    }
    
    public GroupInfo getGroupInfo() {
        return groupInfo;
    }
    
    public void setGroupInfo(GroupInfo groupInfo) {
        this.groupInfo = groupInfo;
    }
    
    /**
     * Returns the live DOCRequest list. It can be null after unmarshalling when the adapter's test
     * found no entries.
     */
    public List<DOCRequest> getDOCRequestList() {
        return DOCRequestList;
    }
    
    public void setDOCRequestList(List<DOCRequest> DOCRequestList) {
        this.DOCRequestList = DOCRequestList;
    }
    
    /**
     * Must be non-null before marshalling, because marshalAttr calls name() on it directly.
     */
    public TicketIssued getTicketIssued() {
        return ticketIssued;
    }
    
    public void setTicketIssued(TicketIssued ticketIssued) {
        this.ticketIssued = ticketIssued;
    }
    
    public QueueRetrieved getQueueRetrieved() {
        return queueRetrieved;
    }
    
    public void setQueueRetrieved(QueueRetrieved queueRetrieved) {
        this.queueRetrieved = queueRetrieved;
    }
    
    public FareDataExists getFareDataExists() {
        return fareDataExists;
    }
    
    public void setFareDataExists(FareDataExists fareDataExists) {
        this.fareDataExists = fareDataExists;
    }
    
    public GroupPNR getGroupPNR() {
        return groupPNR;
    }
    
    public void setGroupPNR(GroupPNR groupPNR) {
        this.groupPNR = groupPNR;
    }
    
    public String getPNRStatus() {
        return PNRStatus;
    }
    
    public void setPNRStatus(String PNRStatus) {
        this.PNRStatus = PNRStatus;
    }
    
    public String getPendingTicket() {
        return pendingTicket;
    }
    
    public void setPendingTicket(String pendingTicket) {
        this.pendingTicket = pendingTicket;
    }
    
    public String getCountryRef() {
        return countryRef;
    }
    
    public void setCountryRef(String countryRef) {
        this.countryRef = countryRef;
    }
    
    /**
     * Instance hook that runs before attributes are read. It reuses a caller-supplied object, so
     * unmarshalling into an existing instance overwrites its fields in place. A new
     * PNRIdentification is created only when obj is null.
     */
    public static PNRIdentification JiBX_binding_CommonTicketingTypes_newinstance_1_0(PNRIdentification obj,
                                                                                      UnmarshallingContext ctx)
        throws JiBXException {
        
        if (obj == null) {
            obj = new PNRIdentification();
        }
        return obj;
    }
    
    /**
     * Reads this element's attributes, so it must run while the parser still sits on the start
     * tag. The required enum attributes are trimmed and turned into constants with valueOf, which
     * needs an exact constant name: "Y" gives TicketIssued.Y, while "y" or "Yes" throws
     * IllegalArgumentException. The optional string attributes fall back to null.
     */
    public static PNRIdentification JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(PNRIdentification obj,
                                                                                         UnmarshallingContext ctx)
        throws JiBXException {
        
        // Pushes obj as the current object, recording its source position when the context tracks
        // positions. The matching popObject must run before return so the context stack stays
        // balanced for the child-element step that follows.
        ctx.pushTrackedObject(obj);
        String text;
        // The two-argument attributeText has no default, so the context treats a missing
        // TicketIssued attribute as an error instead of returning null. Trimming lets " N "
        // resolve to N.
        text = WhitespaceConversions.trim(ctx.attributeText(null, "TicketIssued"));
        obj.setTicketIssued((text == null) ? null :
                            TicketIssued.valueOf(text));
        text = WhitespaceConversions.trim(ctx.attributeText(null, "QueueRetrieved"));
        obj.setQueueRetrieved((text == null) ? null :
                              QueueRetrieved.valueOf(text));
        text = WhitespaceConversions.trim(ctx.attributeText(null, "FareDataExists"));
        obj.setFareDataExists((text == null) ? null :
                              FareDataExists.valueOf(text));
        // GroupPNR uses the three-argument form with a null default. An absent attribute leaves
        // groupPNR null, and marshalAttr then omits it.
        text = WhitespaceConversions.trim(ctx.attributeText(null, "GroupPNR", null));
        obj.setGroupPNR((text == null) ? null :
                        GroupPNR.valueOf(text));
        // Stored raw, unlike the trimmed enum attributes above, so leading or trailing spaces in
        // PNRStatus, PendingTicket and CountryRef survive a round trip.
        obj.setPNRStatus(ctx.attributeText(null, "PNRStatus", null));
        obj.setPendingTicket(ctx.attributeText(null, "PendingTicket", null));
        obj.setCountryRef(ctx.attributeText(null, "CountryRef", null));
        // Balances the pushTrackedObject above. A valueOf failure skips this pop, but the
        // exception then aborts the whole unmarshal.
        ctx.popObject();
        return obj;
    }
    
    /**
     * Reads the child elements in a fixed order. The pull parser cannot look back, so reordering
     * these steps changes which elements are recognized. Required children are read
     * unconditionally, optional ones behind an isPresent or isAt test, and lists through the munge
     * adapter, whose test decides between storing null and filling a list.
     */
    public static PNRIdentification JiBX_binding_CommonTicketingTypes_unmarshal_1_0(PNRIdentification obj,
                                                                                     UnmarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(obj);
        // Locals named current hold the value already on obj, so a registered unmarshaller can
        // refill that instance instead of building a new one.
        RecordLocator recordLocator;
        CreationDate creationDate;
        CreationDate currentCreationDate;
        CreationTime creationTime;
        CreationTime currentCreationTime;
        CreationAgent creationAgent;
        ReceivedFrom receivedFrom;
        Ownership ownership;
        CurrentPseudoCityCode currentPseudoCityCode;
        AgencyData agencyData;
        AgencyData currentAgencyData;
        BookingOfficeID bookingOfficeID;
        BookingOfficeID currentBookingOfficeID;
        AssociatedPNRGroup associatedPNRGroup;
        AssociatedPNRGroup currentAssociatedPNRGroup;
        OtherVendorInformation otherVendorInformation;
        OtherVendorInformation currentOtherVendorInformation;
        GroupInfo groupInfo;
        GroupInfo currentGroupInfo;
        // The existing RecordLocator is passed in for reuse, and whatever the unmarshaller returns
        // is stored back on obj.
        recordLocator = obj.getRecordLocator();
        obj.setRecordLocator((RecordLocator)(
                                ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.RecordLocator").unmarshal(recordLocator,
                                                                                                                             ctx)));
        // Starting from null means that when CreationDate is absent, any value left on a reused
        // obj is cleared rather than kept.
        creationDate = null;
        // isPresent lets the registered unmarshaller decide whether the parser is at its element.
        // Only then is the current value fetched and refilled.
        if (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CreationDate").isPresent(ctx)) {
            currentCreationDate = obj.getCreationDate();
            creationDate = (CreationDate)(
                                 ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CreationDate").unmarshal(currentCreationDate,
                                                                                                                             ctx));
        }
        // Always called, so the field ends up either the freshly read value or null, never a stale
        // value.
        obj.setCreationDate(creationDate);
        creationTime = null;
        // CreationTime repeats the optional pattern and must follow CreationDate in the input.
        if (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CreationTime").isPresent(ctx)) {
            currentCreationTime = obj.getCreationTime();
            creationTime = (CreationTime)(
                                 ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CreationTime").unmarshal(currentCreationTime,
                                                                                                                             ctx));
        }
        obj.setCreationTime(creationTime);
        // CreationAgent, ReceivedFrom, Ownership and CurrentPseudoCityCode come next with no
        // presence test. The input must carry them in this order after the optional creation date
        // and time.
        creationAgent = obj.getCreationAgent();
        obj.setCreationAgent((CreationAgent)(
                               ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CreationAgent").unmarshal(creationAgent,
                                                                                                                            ctx)));
        receivedFrom = obj.getReceivedFrom();
        obj.setReceivedFrom((ReceivedFrom)(
                              ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ReceivedFrom").unmarshal(receivedFrom,
                                                                                                                           ctx)));
        ownership = obj.getOwnership();
        obj.setOwnership((Ownership)(
                              ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Ownership").unmarshal(ownership,
                                                                                                                           ctx)));
        currentPseudoCityCode = obj.getCurrentPseudoCityCode();
        obj.setCurrentPseudoCityCode((CurrentPseudoCityCode)(
                                        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CurrentPseudoCityCode").unmarshal(currentPseudoCityCode,
                                                                                                                                                   ctx)));
        // AgencyData, BookingOfficeID, AssociatedPNRGroup and OtherVendorInformation repeat the
        // optional pattern: start from null, and fill only when present.
        agencyData = null;
        if (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AgencyData").isPresent(ctx)) {
            currentAgencyData = obj.getAgencyData();
            agencyData = (AgencyData)(
                                 ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AgencyData").unmarshal(currentAgencyData,
                                                                                                                             ctx));
        }
        obj.setAgencyData(agencyData);
        bookingOfficeID = null;
        if (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.BookingOfficeID").isPresent(ctx)) {
            currentBookingOfficeID = obj.getBookingOfficeID();
            bookingOfficeID = (BookingOfficeID)(
                                       ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.BookingOfficeID").unmarshal(currentBookingOfficeID,
                                                                                                                                                   ctx));
        }
        obj.setBookingOfficeID(bookingOfficeID);
        associatedPNRGroup = null;
        if (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AssociatedPNRGroup").isPresent(ctx)) {
            currentAssociatedPNRGroup = obj.getAssociatedPNRGroup();
            associatedPNRGroup = (AssociatedPNRGroup)(
                                         ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AssociatedPNRGroup").unmarshal(currentAssociatedPNRGroup,
                                                                                                                                                     ctx));
        }
        obj.setAssociatedPNRGroup(associatedPNRGroup);
        otherVendorInformation = null;
        if (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OtherVendorInformation").isPresent(ctx)) {
            currentOtherVendorInformation = obj.getOtherVendorInformation();
            otherVendorInformation = (OtherVendorInformation)(
                                             ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OtherVendorInformation").unmarshal(currentOtherVendorInformation,
                                                                                                                                                               ctx));
        }
        obj.setOtherVendorInformation(otherVendorInformation);
        // If the adapter's test reports no TicketNumber content, the list becomes null, discarding
        // the initial empty ArrayList. Otherwise the current list goes through the adapter's
        // newinstance helper, and the adapter's unmarshal helper fills the list that helper
        // returns.
        obj.setTicketNumberList(!JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_76(ctx)
                               ? null :
                               JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_76(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTicketNumberList(),
                                                                                                                                                                                                                              ctx),
                                                                                                                             ctx));
        // The ticket info and payment info lists use the same test-then-fill pattern. Each test
        // helper is paired with the unmarshal helper written beside it.
        obj.setTicketInfoList(!JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_77(ctx)
                             ? null :
                             JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_79(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTicketInfoList(),
                                                                                                                                                                                                                              ctx),
                                                                                                                           ctx));
        obj.setPaymentInfoList(!JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_79(ctx)
                              ? null :
                              JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_80(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getPaymentInfoList(),
                                                                                                                                                                                                                                ctx),
                                                                                                                              ctx));
        // EMDInfo is bound inline. isAt checks that the next element is EMDInfo, and
        // parseToStartTag moves onto its start tag so EMDInfo's attributes can be read.
        // parsePastStartTag then enters its body, the children are read, and
        // parsePastCurrentEndTag consumes the end tag. Moving past the start tag before reading
        // attributes would make them unavailable.
        if (ctx.isAt(null, "EMDInfo")) {
            ctx.parseToStartTag(null, "EMDInfo");
            obj.setEMDInfo1(EMDInfo.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(EMDInfo.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getEMDInfo1(),
                                                                                                                                                 ctx),
                                                                                        ctx));
            ctx.parsePastStartTag(null, "EMDInfo");
            obj.setEMDInfo1(EMDInfo.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(obj.getEMDInfo1(),
                                                                                   ctx));
            ctx.parsePastCurrentEndTag(null, "EMDInfo");
        } else {
            // When EMDInfo is absent the field is cleared, so a reused instance keeps no stale EMD
            // data.
            obj.setEMDInfo1((EMDInfo)null);
        }
        // GroupInfo repeats the optional pattern and comes after EMDInfo in the input.
        groupInfo = null;
        if (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.GroupInfo").isPresent(ctx)) {
            currentGroupInfo = obj.getGroupInfo();
            groupInfo = (GroupInfo)(
                                 ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.GroupInfo").unmarshal(currentGroupInfo,
                                                                                                                             ctx));
        }
        obj.setGroupInfo(groupInfo);
        // DOCRequest entries are the last children this method reads. Like the other lists, they
        // become null when the adapter's test finds none.
        obj.setDOCRequestList(!JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_83(ctx)
                             ? null :
                             JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_85(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getDOCRequestList(),
                                                                                                                                                                                                                               ctx),
                                                                                                                           ctx));
        // Pops the obj pushed at entry, keeping the context stack balanced for the caller.
        ctx.popObject();
        return obj;
    }
    
    /**
     * Fills this instance by passing this to the unmarshaller registered under this class's name.
     * The static helpers therefore write into the receiver, through the newinstance hook's reuse
     * path, rather than into a new object.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PNRIdentification").unmarshal(this, ctx);
    }
    
    /**
     * Returns the name under which this class's marshaller and unmarshaller are registered. It
     * must match the strings used in the getMarshaller and getUnmarshaller lookups.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.PNRIdentification";
    }

    /**
     * Returns the same string as JiBX_getName, used by the runtime as this class's identifier.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.PNRIdentification";
    }
    
    /**
     * Writes attributes onto a start tag the caller has already opened, in a fixed order.
     * TicketIssued, QueueRetrieved and FareDataExists are always written. GroupPNR, PNRStatus,
     * PendingTicket and CountryRef are written only when non-null. Each attribute call returns the
     * context, which is carried forward through chain.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(PNRIdentification obj,
                                                                         MarshallingContext ctx)
        throws JiBXException {
        
        ctx.pushObject(obj);
        MarshallingContext chain;
        // name() is called directly on the three required enums, so a null value throws
        // NullPointerException. A freshly constructed PNRIdentification cannot be marshalled until
        // all three are set.
        chain = ctx.attribute(0, "TicketIssued", (obj.getTicketIssued()).name())
                   .attribute(0, "QueueRetrieved", (obj.getQueueRetrieved()).name())
                   .attribute(0, "FareDataExists", (obj.getFareDataExists()).name());
        // The enum's name() gives the XML text, so GroupPNR.Y is written as "Y" and read back by
        // valueOf.
        if (obj.getGroupPNR() != null) {
            chain = chain.attribute(0, "GroupPNR", (obj.getGroupPNR()).name());
        }
        if (obj.getPNRStatus() != null) {
            chain = chain.attribute(0, "PNRStatus", obj.getPNRStatus());
        }
        if (obj.getPendingTicket() != null) {
            chain = chain.attribute(0, "PendingTicket", obj.getPendingTicket());
        }
        // This is the last optional attribute, so the context it returns is not kept.
        if (obj.getCountryRef() != null) {
            chain.attribute(0, "CountryRef", obj.getCountryRef());
        }
        ctx.popObject();
    }
    
    /**
     * Writes the children in exactly the order unmarshal reads them. Most types go through
     * registered marshallers, EMDInfo through inline tags, and lists through adapter helpers.
     * Optional values are guarded by null checks, and required ones are passed straight to their
     * marshaller, matching the unconditional reads.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(PNRIdentification obj,
                                                                     MarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(obj);
        RecordLocator recordLocator;
        CreationDate creationDate;
        CreationTime creationTime;
        CreationAgent creationAgent;
        ReceivedFrom receivedFrom;
        Ownership ownership;
        CurrentPseudoCityCode currentPseudoCityCode;
        AgencyData agencyData;
        BookingOfficeID bookingOfficeID;
        AssociatedPNRGroup associatedPNRGroup;
        OtherVendorInformation otherVendorInformation;
        List<TicketNumber> ticketNumbers;
        List<TicketInfo> ticketInfos;
        List<PaymentInfo> paymentInfos;
        EMDInfo emdInfo;
        GroupInfo groupInfo;
        List<DOCRequest> docRequests;
        // RecordLocator, like CreationAgent, ReceivedFrom, Ownership and CurrentPseudoCityCode
        // below, goes to its marshaller with no null test, matching its unconditional read.
        recordLocator = obj.getRecordLocator();
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.RecordLocator").marshal(recordLocator,
                                                                                                                        ctx);
        // An optional child is written only when set. Skipping it keeps the output consistent with
        // the isPresent test on input.
        if (obj.getCreationDate() != null) {
            creationDate = obj.getCreationDate();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CreationDate").marshal(creationDate,
                                                                                                                            ctx);
        }
        if (obj.getCreationTime() != null) {
            creationTime = obj.getCreationTime();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CreationTime").marshal(creationTime,
                                                                                                                            ctx);
        }
        creationAgent = obj.getCreationAgent();
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CreationAgent").marshal(creationAgent,
                                                                                                                          ctx);
        receivedFrom = obj.getReceivedFrom();
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ReceivedFrom").marshal(receivedFrom,
                                                                                                                         ctx);
        ownership = obj.getOwnership();
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Ownership").marshal(ownership,
                                                                                                                         ctx);
        currentPseudoCityCode = obj.getCurrentPseudoCityCode();
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CurrentPseudoCityCode").marshal(currentPseudoCityCode,
                                                                                                                                                 ctx);
        if (obj.getAgencyData() != null) {
            agencyData = obj.getAgencyData();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AgencyData").marshal(agencyData,
                                                                                                                           ctx);
        }
        if (obj.getBookingOfficeID() != null) {
            bookingOfficeID = obj.getBookingOfficeID();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.BookingOfficeID").marshal(bookingOfficeID,
                                                                                                                                 ctx);
        }
        if (obj.getAssociatedPNRGroup() != null) {
            associatedPNRGroup = obj.getAssociatedPNRGroup();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.AssociatedPNRGroup").marshal(associatedPNRGroup,
                                                                                                                                   ctx);
        }
        if (obj.getOtherVendorInformation() != null) {
            otherVendorInformation = obj.getOtherVendorInformation();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.OtherVendorInformation").marshal(otherVendorInformation,
                                                                                                                                                             ctx);
        }
        // A null list writes nothing. An empty list is still handed to the adapter helper.
        ticketNumbers = obj.getTicketNumberList();
        if (ticketNumbers != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_85(ticketNumbers,
                                                                                                        ctx);
        }
        ticketInfos = obj.getTicketInfoList();
        if (ticketInfos != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_88(ticketInfos,
                                                                                                        ctx);
        }
        paymentInfos = obj.getPaymentInfoList();
        if (paymentInfos != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_89(paymentInfos,
                                                                                                        ctx);
        }
        // EMDInfo opens its own start tag and lets EMDInfo write its attributes. closeStartContent
        // then ends the start tag so the children can follow, and endTag closes the element.
        // Attributes must be written before closeStartContent, because the start tag is finished
        // after that call.
        if (obj.getEMDInfo1() != null) {
            emdInfo = obj.getEMDInfo1();
            ctx.startTagAttributes(0, "EMDInfo");
            EMDInfo.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(emdInfo,
                                                                       ctx);
            ctx.closeStartContent();
            EMDInfo.JiBX_binding_CommonTicketingTypes_marshal_1_0(emdInfo,
                                                                  ctx);
            ctx.endTag(0, "EMDInfo");
        }
        // GroupInfo is written after EMDInfo, in the position unmarshal expects it.
        if (obj.getGroupInfo() != null) {
            groupInfo = obj.getGroupInfo();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.GroupInfo").marshal(groupInfo,
                                                                                                                           ctx);
        }
        // DOCRequest entries are written last, as they are read last.
        docRequests = obj.getDOCRequestList();
        if (docRequests != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_94(docRequests,
                                                                                                        ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Marshals this instance through the marshaller registered under the class name, which in turn
     * uses the static helpers above.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PNRIdentification").marshal(this, ctx);
    }
    
    
    /**
     * Entry of the DOCRequest list. It has a required PendingRequest element with an optional
     * TimeStamp attribute and text content, an optional TravelerElementNumber element, an optional
     * list of flight references, and four optional string attributes.
     */
    public static class DOCRequest
        implements Serializable
    {

        /**
         * Flight reference for a DOCRequest. It has seven required child elements, read and
         * written in a fixed order through registered (un)marshallers, plus required BookingDate
         * and BookingTime attributes held as java.sql date and time values.
         */
        public static class FlightReferences
            implements Serializable
        {
            private AirlineCode airlineCode;
            private FlightNumberWithSuffixType flightNumber;
            private ClassOfService classOfService;
            /**
             * The type is fully qualified because java.util.Date is imported and would clash with
             * this Date type.
             */
            private com.evtavan.farelogix.ws.CommonTypes.Date date;
            private Time time;
            private DepartureCode departureCode;
            private ArrivalCode arrivalCode;
            /**
             * Parsed and written with JiBX Utility's SQL date helpers. TicketInfo's variant, by
             * contrast, keeps BookingTime as plain text.
             */
            private java.sql.Date bookingDate;
            private java.sql.Time bookingTime;
            
            public AirlineCode getAirlineCode() {
                return airlineCode;
            }
            
            public void setAirlineCode(AirlineCode airlineCode) {
                this.airlineCode = airlineCode;
            }
            
            public FlightNumberWithSuffixType getFlightNumber() {
                return flightNumber;
            }
            
            public void setFlightNumber(FlightNumberWithSuffixType flightNumber) {
                this.flightNumber = flightNumber;
            }
            
            public ClassOfService getClassOfService() {
                return classOfService;
            }
            
            public void setClassOfService(ClassOfService classOfService) {
                this.classOfService = classOfService;
            }
            
            public com.evtavan.farelogix.ws.CommonTypes.Date getDate() {
                return date;
            }
            
            public void setDate(com.evtavan.farelogix.ws.CommonTypes.Date date) {
                this.date = date;
            }
            
            public Time getTime() {
                return time;
            }
            
            public void setTime(Time time) {
                this.time = time;
            }
            
            public DepartureCode getDepartureCode() {
                return departureCode;
            }
            
            public void setDepartureCode(DepartureCode departureCode) {
                this.departureCode = departureCode;
            }
            
            public ArrivalCode getArrivalCode() {
                return arrivalCode;
            }
            
            public void setArrivalCode(ArrivalCode arrivalCode) {
                this.arrivalCode = arrivalCode;
            }
            
            public java.sql.Date getBookingDate() {
                return bookingDate;
            }
            
            public void setBookingDate(java.sql.Date bookingDate) {
                this.bookingDate = bookingDate;
            }
            
            public java.sql.Time getBookingTime() {
                return bookingTime;
            }
            
            public void setBookingTime(java.sql.Time bookingTime) {
                this.bookingTime = bookingTime;
            }
            
            /**
             * Reuses obj when one is supplied and otherwise creates one, so unmarshalling into the
             * same target overwrites it in place.
             */
            public static FlightReferences JiBX_binding_CommonTicketingTypes_newinstance_1_0(FlightReferences obj,
                                                                                             UnmarshallingContext ctx)
                throws JiBXException {
                
                if (obj == null) {
                    obj = new FlightReferences();
                }
                return obj;
            }
            
            /**
             * BookingDate and BookingTime are required, because attributeText has no default.
             * After trimming, the Utility helpers convert the text and reject text they cannot
             * parse by throwing.
             */
            public static FlightReferences JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(FlightReferences obj,
                                                                                                UnmarshallingContext ctx)
                throws JiBXException {
                
                ctx.pushTrackedObject(obj);
                String text;
                text = WhitespaceConversions.trim(ctx.attributeText(null, "BookingDate"));
                obj.setBookingDate((text == null) ? null :
                                   Utility.deserializeSqlDate(text));
                text = WhitespaceConversions.trim(ctx.attributeText(null, "BookingTime"));
                obj.setBookingTime((text == null) ? null :
                                   Utility.deserializeSqlTime(text));
                ctx.popObject();
                return obj;
            }
            
            /**
             * Reads seven required children in order, each through a registered unmarshaller that
             * receives the current value for reuse: AirlineCode, FlightNumberWithSuffixType,
             * ClassOfService, Date, Time, DepartureCode and ArrivalCode. A change to this order
             * must be mirrored in the marshal method.
             */
            public static FlightReferences JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FlightReferences obj,
                                                                                            UnmarshallingContext ctx) throws JiBXException {
                
                ctx.pushObject(obj);
                AirlineCode airlineCode;
                FlightNumberWithSuffixType flightNumber;
                ClassOfService classOfService;
                com.evtavan.farelogix.ws.CommonTypes.Date date;
                Time time;
                DepartureCode departureCode;
                ArrivalCode arrivalCode;
                airlineCode = obj.getAirlineCode();
                obj.setAirlineCode((AirlineCode)(
                                      ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal(airlineCode,
                                                                                                                              ctx)));
                flightNumber = obj.getFlightNumber();
                obj.setFlightNumber((FlightNumberWithSuffixType)(
                                                      ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").unmarshal(flightNumber,
                                                                                                                                                                 ctx)));
                classOfService = obj.getClassOfService();
                obj.setClassOfService((ClassOfService)(
                                         ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").unmarshal(classOfService,
                                                                                                                                    ctx)));
                date = obj.getDate();
                obj.setDate((com.evtavan.farelogix.ws.CommonTypes.Date)(
                               ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").unmarshal(date,
                                                                                                                    ctx)));
                time = obj.getTime();
                obj.setTime((Time)(
                               ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Time").unmarshal(time,
                                                                                                                    ctx)));
                departureCode = obj.getDepartureCode();
                obj.setDepartureCode((DepartureCode)(
                                         ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode").unmarshal(departureCode,
                                                                                                                                                     ctx)));
                arrivalCode = obj.getArrivalCode();
                obj.setArrivalCode((ArrivalCode)(
                                        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode").unmarshal(arrivalCode,
                                                                                                                                                   ctx)));
                ctx.popObject();
                return obj;
            }
            
            /**
             * Writes BookingDate and then BookingTime unconditionally, so both should be set
             * before marshalling. The Utility serializers turn the java.sql values into text.
             */
            public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(FlightReferences obj,
                                                                                 MarshallingContext ctx)
                throws JiBXException {
                
                ctx.pushObject(obj);
                ctx.attribute(0, "BookingDate", Utility.serializeSqlDate(obj.getBookingDate()))
                   .attribute(0, "BookingTime", Utility.serializeSqlTime(obj.getBookingTime()));
                ctx.popObject();
            }
            
            /**
             * Mirrors the read order exactly. Swapping any two calls produces XML that the
             * unmarshal method above cannot read back.
             */
            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FlightReferences obj,
                                                                             MarshallingContext ctx) throws JiBXException {
                
                ctx.pushObject(obj);
                AirlineCode airlineCode;
                FlightNumberWithSuffixType flightNumber;
                ClassOfService classOfService;
                com.evtavan.farelogix.ws.CommonTypes.Date date;
                Time time;
                DepartureCode departureCode;
                ArrivalCode arrivalCode;
                airlineCode = obj.getAirlineCode();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(airlineCode,
                                                                                                                               ctx);
                flightNumber = obj.getFlightNumber();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").marshal(flightNumber,
                                                                                                                                                                   ctx);
                classOfService = obj.getClassOfService();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").marshal(classOfService,
                                                                                                                                      ctx);
                date = obj.getDate();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").marshal(date,
                                                                                                                      ctx);
                time = obj.getTime();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Time").marshal(time,
                                                                                                                      ctx);
                departureCode = obj.getDepartureCode();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode").marshal(departureCode,
                                                                                                                                                       ctx);
                arrivalCode = obj.getArrivalCode();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode").marshal(arrivalCode,
                                                                                                                                                     ctx);
                ctx.popObject();
            }
        }
        
        /**
         * Text content of the required PendingRequest element, stored without trimming.
         */
        private String pendingRequestString;
        /**
         * The optional TimeStamp attribute of PendingRequest, parsed with
         * Utility.deserializeDateTime into java.util.Date. It is null when the attribute is
         * absent.
         */
        private Date pendingRequestTimeStamp;
        private String travelerElementNumber;
        /**
         * Starts empty, but becomes null when no flight reference is found on input.
         */
        private List<FlightReferences> flightReferenceList = new ArrayList<FlightReferences>();
        private String source;
        private String sourceRef;
        private String transactionIdentifier;
        private String docType;
        
        public String getPendingRequestString() {
            return pendingRequestString;
        }
        
        public void setPendingRequestString(String pendingRequestString) {
            this.pendingRequestString = pendingRequestString;
        }
        
        public Date getPendingRequestTimeStamp() {
            return pendingRequestTimeStamp;
        }
        
        public void setPendingRequestTimeStamp(Date pendingRequestTimeStamp) {
            this.pendingRequestTimeStamp = pendingRequestTimeStamp;
        }
        
        public String getTravelerElementNumber() {
            return travelerElementNumber;
        }
        
        public void setTravelerElementNumber(String travelerElementNumber) {
            this.travelerElementNumber = travelerElementNumber;
        }
        
        public List<FlightReferences> getFlightReferenceList() {
            return flightReferenceList;
        }
        
        public void setFlightReferenceList(List<FlightReferences> flightReferenceList) {
            this.flightReferenceList = flightReferenceList;
        }
        
        public String getSource() {
            return source;
        }
        
        public void setSource(String source) {
            this.source = source;
        }
        
        public String getSourceRef() {
            return sourceRef;
        }
        
        public void setSourceRef(String sourceRef) {
            this.sourceRef = sourceRef;
        }
        
        public String getTransactionIdentifier() {
            return transactionIdentifier;
        }
        
        public void setTransactionIdentifier(String transactionIdentifier) {
            this.transactionIdentifier = transactionIdentifier;
        }
        
        public String getDocType() {
            return docType;
        }
        
        public void setDocType(String docType) {
            this.docType = docType;
        }
        
        public static DOCRequest JiBX_binding_CommonTicketingTypes_newinstance_1_0(DOCRequest obj,
                                                                                   UnmarshallingContext ctx)
            throws JiBXException {
            
            if (obj == null) {
                obj = new DOCRequest();
            }
            return obj;
        }
        
        /**
         * All four attributes are optional strings taken without trimming. Absent ones become
         * null.
         */
        public static DOCRequest JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(DOCRequest obj,
                                                                                      UnmarshallingContext ctx)
            throws JiBXException {
            
            ctx.pushTrackedObject(obj);
            obj.setSource(ctx.attributeText(null, "Source", null));
            obj.setSourceRef(ctx.attributeText(null, "SourceRef", null));
            obj.setTransactionIdentifier(ctx.attributeText(null, "TransactionIdentifier", null));
            obj.setDocType(ctx.attributeText(null, "DocType", null));
            ctx.popObject();
            return obj;
        }
        
        /**
         * PendingRequest is required. parseToStartTag moves onto it, and the TimeStamp attribute
         * is read before parsePastStartTag because attributes belong to the start tag. The content
         * text is read next, and then the end tag is consumed. The optional TravelerElementNumber
         * and the flight reference list follow.
         */
        public static DOCRequest JiBX_binding_CommonTicketingTypes_unmarshal_1_0(DOCRequest obj,
                                                                                  UnmarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            String text;
            ctx.parseToStartTag(null, "PendingRequest");
            // Trimmed before conversion, so whitespace around the value does not reach
            // Utility.deserializeDateTime. An absent attribute yields null.
            text = WhitespaceConversions.trim(ctx.attributeText(null, "TimeStamp", null));
            obj.setPendingRequestTimeStamp((text == null) ? null :
                                           Utility.deserializeDateTime(text));
            ctx.parsePastStartTag(null, "PendingRequest");
            obj.setPendingRequestString(ctx.parseContentText());
            ctx.parsePastCurrentEndTag(null, "PendingRequest");
            // The null default makes this element optional. If the next element is not
            // TravelerElementNumber, the field becomes null.
            obj.setTravelerElementNumber(ctx.parseElementText(null, "TravelerElementNumber", null));
            // A false result from the adapter's test sets the list to null. Otherwise the adapter
            // fills a list derived from the current one.
            obj.setFlightReferenceList(!JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_66(ctx)
                                      ? null :
                                      JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_84(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getFlightReferenceList(),
                                                                                                                                                                                                                                       ctx),
                                                                                                                                    ctx));
            ctx.popObject();
            return obj;
        }
        
        /**
         * Writes up to four optional attributes in the order Source, SourceRef,
         * TransactionIdentifier, DocType, each only when non-null.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(DOCRequest obj,
                                                                             MarshallingContext ctx)
            throws JiBXException {
            
            ctx.pushObject(obj);
            MarshallingContext chain;
            // chain starts as ctx, so any combination of the optional attributes, including none,
            // can be added in turn.
            chain = ctx;
            if (obj.getSource() != null) {
                chain = chain.attribute(0, "Source", obj.getSource());
            }
            if (obj.getSourceRef() != null) {
                chain = chain.attribute(0, "SourceRef", obj.getSourceRef());
            }
            if (obj.getTransactionIdentifier() != null) {
                chain = chain.attribute(0, "TransactionIdentifier", obj.getTransactionIdentifier());
            }
            if (obj.getDocType() != null) {
                chain.attribute(0, "DocType", obj.getDocType());
            }
            ctx.popObject();
        }
        
        /**
         * PendingRequest is always written, from pendingRequestString, with TimeStamp added only
         * when set. The optional TravelerElementNumber and the flight reference list follow in
         * read order.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(DOCRequest obj,
                                                                         MarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            MarshallingContext chain;
            chain = ctx.startTagAttributes(0, "PendingRequest");
            if (obj.getPendingRequestTimeStamp() != null) {
                chain = chain.attribute(0, "TimeStamp", Utility.serializeDateTime(obj.getPendingRequestTimeStamp()));
            }
            // closeStartContent ends the start tag so content can follow. content and endTag then
            // continue on the returned context.
            chain.closeStartContent().content(obj.getPendingRequestString()).endTag(0, "PendingRequest");
            if (obj.getTravelerElementNumber() != null) {
                // Written as a simple text element only when non-null, matching the optional read.
                ctx.element(0, "TravelerElementNumber", obj.getTravelerElementNumber());
            }
            List<FlightReferences> flightReferences;
            flightReferences = obj.getFlightReferenceList();
            if (flightReferences != null) {
                JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_93(flightReferences,
                                                                                                             ctx);
            }
            ctx.popObject();
        }
    }
    
    
    /**
     * Entry of the ticket-info list. It has required TicketNumber and TravelerElementNumber
     * children, optional TicketSource text, an optional attribute-only Commission, a flight
     * reference list read without a test, and an optional list of segment element numbers. Source
     * is a required attribute and NameDiscrepancy an optional one.
     */
    public static class TicketInfo
        implements Serializable
    {

        /**
         * Has the same seven child elements as DOCRequest's variant. BookingTime stays raw text
         * here, and two optional BigInteger attributes, TicketNumber and Coupon, are added.
         */
        public static class FlightReferences
            implements Serializable
        {
            private AirlineCode airlineCode;
            private FlightNumberWithSuffixType flightNumber;
            private ClassOfService classOfService;
            private com.evtavan.farelogix.ws.CommonTypes.Date date;
            private Time time;
            private DepartureCode departureCode;
            private ArrivalCode arrivalCode;
            private java.sql.Date bookingDate;
            /**
             * Kept as raw text: read without trimming or conversion and written back unchanged.
             */
            private String bookingTime;
            private BigInteger ticketNumber;
            private BigInteger coupon;
            
            public AirlineCode getAirlineCode() {
                return airlineCode;
            }
            
            public void setAirlineCode(AirlineCode airlineCode) {
                this.airlineCode = airlineCode;
            }
            
            public FlightNumberWithSuffixType getFlightNumber() {
                return flightNumber;
            }
            
            public void setFlightNumber(FlightNumberWithSuffixType flightNumber) {
                this.flightNumber = flightNumber;
            }
            
            public ClassOfService getClassOfService() {
                return classOfService;
            }
            
            public void setClassOfService(ClassOfService classOfService) {
                this.classOfService = classOfService;
            }
            
            public com.evtavan.farelogix.ws.CommonTypes.Date getDate() {
                return date;
            }
            
            public void setDate(com.evtavan.farelogix.ws.CommonTypes.Date date) {
                this.date = date;
            }
            
            public Time getTime() {
                return time;
            }
            
            public void setTime(Time time) {
                this.time = time;
            }
            
            public DepartureCode getDepartureCode() {
                return departureCode;
            }
            
            public void setDepartureCode(DepartureCode departureCode) {
                this.departureCode = departureCode;
            }
            
            public ArrivalCode getArrivalCode() {
                return arrivalCode;
            }
            
            public void setArrivalCode(ArrivalCode arrivalCode) {
                this.arrivalCode = arrivalCode;
            }
            
            public java.sql.Date getBookingDate() {
                return bookingDate;
            }
            
            public void setBookingDate(java.sql.Date bookingDate) {
                this.bookingDate = bookingDate;
            }
            
            public String getBookingTime() {
                return bookingTime;
            }
            
            public void setBookingTime(String bookingTime) {
                this.bookingTime = bookingTime;
            }
            
            public BigInteger getTicketNumber() {
                return ticketNumber;
            }
            
            public void setTicketNumber(BigInteger ticketNumber) {
                this.ticketNumber = ticketNumber;
            }
            
            public BigInteger getCoupon() {
                return coupon;
            }
            
            public void setCoupon(BigInteger coupon) {
                this.coupon = coupon;
            }
            
            public static FlightReferences JiBX_binding_CommonTicketingTypes_newinstance_1_0(FlightReferences obj,
                                                                                             UnmarshallingContext ctx)
                throws JiBXException {
                
                if (obj == null) {
                    obj = new FlightReferences();
                }
                return obj;
            }
            
            /**
             * BookingDate is required and parsed as a SQL date. BookingTime is required but, being
             * a string, is neither trimmed nor parsed.
             */
            public static FlightReferences JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(FlightReferences obj,
                                                                                                UnmarshallingContext ctx)
                throws JiBXException {
                
                ctx.pushTrackedObject(obj);
                String text;
                text = WhitespaceConversions.trim(ctx.attributeText(null, "BookingDate"));
                obj.setBookingDate((text == null) ? null :
                                   Utility.deserializeSqlDate(text));
                obj.setBookingTime(ctx.attributeText(null, "BookingTime"));
                // Optional numeric attribute. After trimming, new BigInteger parses the decimal
                // text, so " 12 " becomes 12, while "A1" throws NumberFormatException.
                text = WhitespaceConversions.trim(ctx.attributeText(null, "TicketNumber", null));
                obj.setTicketNumber((text == null) ? null :
                                    new BigInteger(text));
                text = WhitespaceConversions.trim(ctx.attributeText(null, "Coupon", null));
                obj.setCoupon((text == null) ? null :
                              new BigInteger(text));
                ctx.popObject();
                return obj;
            }
            
            public static FlightReferences JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FlightReferences obj,
                                                                                            UnmarshallingContext ctx) throws JiBXException {
                
                ctx.pushObject(obj);
                AirlineCode airlineCode;
                FlightNumberWithSuffixType flightNumber;
                ClassOfService classOfService;
                com.evtavan.farelogix.ws.CommonTypes.Date date;
                Time time;
                DepartureCode departureCode;
                ArrivalCode arrivalCode;
                airlineCode = obj.getAirlineCode();
                obj.setAirlineCode((AirlineCode)(
                                      ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal(airlineCode,
                                                                                                                              ctx)));
                flightNumber = obj.getFlightNumber();
                obj.setFlightNumber((FlightNumberWithSuffixType)(
                                                      ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").unmarshal(flightNumber,
                                                                                                                                                                 ctx)));
                classOfService = obj.getClassOfService();
                obj.setClassOfService((ClassOfService)(
                                         ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").unmarshal(classOfService,
                                                                                                                                    ctx)));
                date = obj.getDate();
                obj.setDate((com.evtavan.farelogix.ws.CommonTypes.Date)(
                               ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").unmarshal(date,
                                                                                                                    ctx)));
                time = obj.getTime();
                obj.setTime((Time)(
                               ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Time").unmarshal(time,
                                                                                                                    ctx)));
                departureCode = obj.getDepartureCode();
                obj.setDepartureCode((DepartureCode)(
                                         ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode").unmarshal(departureCode,
                                                                                                                                                     ctx)));
                arrivalCode = obj.getArrivalCode();
                obj.setArrivalCode((ArrivalCode)(
                                        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode").unmarshal(arrivalCode,
                                                                                                                                                   ctx)));
                ctx.popObject();
                return obj;
            }
            
            public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(FlightReferences obj,
                                                                                 MarshallingContext ctx)
                throws JiBXException {
                
                ctx.pushObject(obj);
                MarshallingContext chain;
                // BookingDate and BookingTime are always written. TicketNumber and Coupon are
                // written with BigInteger.toString, which drops leading zeros, so an input of
                // "007" is written back as "7".
                chain = ctx.attribute(0, "BookingDate", Utility.serializeSqlDate(obj.getBookingDate())).attribute(0, "BookingTime", obj.getBookingTime());
                if (obj.getTicketNumber() != null) {
                    chain = chain.attribute(0, "TicketNumber", (obj.getTicketNumber()).toString());
                }
                if (obj.getCoupon() != null) {
                    chain.attribute(0, "Coupon", (obj.getCoupon()).toString());
                }
                ctx.popObject();
            }
            
            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FlightReferences obj,
                                                                             MarshallingContext ctx) throws JiBXException {
                
                ctx.pushObject(obj);
                AirlineCode airlineCode;
                FlightNumberWithSuffixType flightNumber;
                ClassOfService classOfService;
                com.evtavan.farelogix.ws.CommonTypes.Date date;
                Time time;
                DepartureCode departureCode;
                ArrivalCode arrivalCode;
                airlineCode = obj.getAirlineCode();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(airlineCode,
                                                                                                                               ctx);
                flightNumber = obj.getFlightNumber();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").marshal(flightNumber,
                                                                                                                                                                   ctx);
                classOfService = obj.getClassOfService();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").marshal(classOfService,
                                                                                                                                      ctx);
                date = obj.getDate();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").marshal(date,
                                                                                                                      ctx);
                time = obj.getTime();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Time").marshal(time,
                                                                                                                      ctx);
                departureCode = obj.getDepartureCode();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode").marshal(departureCode,
                                                                                                                                                       ctx);
                arrivalCode = obj.getArrivalCode();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode").marshal(arrivalCode,
                                                                                                                                                     ctx);
                ctx.popObject();
            }
        }
        
        
        /**
         * Element whose text content is a number, held in integer, with optional TicketNumber and
         * Coupon attributes.
         */
        public static class SegmentElementNumber
            implements Serializable
        {
            /**
             * The element's trimmed text content parsed as a BigInteger.
             */
            private BigInteger integer;
            private BigInteger ticketNumber;
            private BigInteger coupon;
            
            public BigInteger getInteger() {
                return integer;
            }
            
            public void setInteger(BigInteger integer) {
                this.integer = integer;
            }
            
            public BigInteger getTicketNumber() {
                return ticketNumber;
            }
            
            public void setTicketNumber(BigInteger ticketNumber) {
                this.ticketNumber = ticketNumber;
            }
            
            public BigInteger getCoupon() {
                return coupon;
            }
            
            public void setCoupon(BigInteger coupon) {
                this.coupon = coupon;
            }
            
            public static SegmentElementNumber JiBX_binding_CommonTicketingTypes_newinstance_1_0(SegmentElementNumber obj,
                                                                                                 UnmarshallingContext ctx)
                throws JiBXException {
                
                if (obj == null) {
                    obj = new SegmentElementNumber();
                }
                return obj;
            }
            
            public static SegmentElementNumber JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(SegmentElementNumber obj,
                                                                                                    UnmarshallingContext ctx)
                throws JiBXException {
                
                ctx.pushTrackedObject(obj);
                String text;
                text = WhitespaceConversions.trim(ctx.attributeText(null, "TicketNumber", null));
                obj.setTicketNumber((text == null) ? null :
                                    new BigInteger(text));
                text = WhitespaceConversions.trim(ctx.attributeText(null, "Coupon", null));
                obj.setCoupon((text == null) ? null :
                              new BigInteger(text));
                ctx.popObject();
                return obj;
            }
            
            /**
             * Reads only the content text. Attributes are handled by unmarshalAttr, which has to
             * run first while the start tag is current.
             */
            public static SegmentElementNumber JiBX_binding_CommonTicketingTypes_unmarshal_1_0(SegmentElementNumber obj,
                                                                                                UnmarshallingContext ctx) throws JiBXException {
                
                ctx.pushObject(obj);
                String text;
                // parseContentText reads the text up to the end tag. Trimming lets " 3 " parse as
                // 3, while text containing letters makes new BigInteger throw
                // NumberFormatException.
                text = WhitespaceConversions.trim(ctx.parseContentText());
                obj.setInteger((text == null) ? null :
                               new BigInteger(text));
                ctx.popObject();
                return obj;
            }
            
            /**
             * Writes TicketNumber and then Coupon, each in decimal and only when non-null.
             */
            public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(SegmentElementNumber obj,
                                                                                 MarshallingContext ctx)
                throws JiBXException {
                
                ctx.pushObject(obj);
                MarshallingContext chain;
                chain = ctx;
                if (obj.getTicketNumber() != null) {
                    chain = chain.attribute(0, "TicketNumber", (obj.getTicketNumber()).toString());
                }
                if (obj.getCoupon() != null) {
                    chain.attribute(0, "Coupon", (obj.getCoupon()).toString());
                }
                ctx.popObject();
            }
            
            /**
             * Writes integer as content through toString, so integer must be non-null when
             * marshalling.
             */
            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(SegmentElementNumber obj,
                                                                             MarshallingContext ctx) throws JiBXException {
                
                ctx.pushObject(obj);
                ctx.content((obj.getInteger()).toString());
                ctx.popObject();
            }
        }
        
        
        /**
         * Commission with attributes only. Type and NumberOfDecimals are both optional and no
         * content is bound, which is why TicketInfo writes this element empty.
         */
        public static class Commission
            implements Serializable
        {
            
            /**
             * Constants are matched by exact name in valueOf and written with name(). Their
             * declaration order has no effect on the XML.
             */
            public static enum Type
                implements Serializable
            {
                P,
                A;
            }
            
            private Type type;
            private BigInteger numberOfDecimals;
            
            public Type getType() {
                return type;
            }
            
            public void setType(Type type) {
                this.type = type;
            }
            
            public BigInteger getNumberOfDecimals() {
                return numberOfDecimals;
            }
            
            public void setNumberOfDecimals(BigInteger numberOfDecimals) {
                this.numberOfDecimals = numberOfDecimals;
            }
            
            public static Commission JiBX_binding_CommonTicketingTypes_newinstance_1_0(Commission obj,
                                                                                       UnmarshallingContext ctx)
                throws JiBXException {
                
                if (obj == null) {
                    obj = new Commission();
                }
                return obj;
            }
            
            /**
             * Both attributes are optional. Trimmed Type text must equal P or A, or valueOf throws
             * IllegalArgumentException. NumberOfDecimals must be decimal digits for new
             * BigInteger.
             */
            public static Commission JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Commission obj,
                                                                                          UnmarshallingContext ctx)
                throws JiBXException {
                
                ctx.pushTrackedObject(obj);
                String text;
                text = WhitespaceConversions.trim(ctx.attributeText(null, "Type", null));
                obj.setType((text == null) ? null :
                            Type.valueOf(text));
                text = WhitespaceConversions.trim(ctx.attributeText(null, "NumberOfDecimals", null));
                obj.setNumberOfDecimals((text == null) ? null :
                                        new BigInteger(text));
                ctx.popObject();
                return obj;
            }
            
            /**
             * Writes Type and NumberOfDecimals only when set. An all-null Commission therefore
             * becomes an element with no attributes.
             */
            public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Commission obj,
                                                                                 MarshallingContext ctx)
                throws JiBXException {
                
                ctx.pushObject(obj);
                MarshallingContext chain;
                chain = ctx;
                if (obj.getType() != null) {
                    chain = chain.attribute(0, "Type", (obj.getType()).name());
                }
                if (obj.getNumberOfDecimals() != null) {
                    chain.attribute(0, "NumberOfDecimals", (obj.getNumberOfDecimals()).toString());
                }
                ctx.popObject();
            }
        }
        
        
        private TicketNumber ticketNumber;
        private String ticketSource;
        private Commission commission;
        private TravelerElementNumber travelerElementNumber;
        /**
         * Read without a presence test, unlike the segment list below, and handed to the adapter
         * on output without a null check.
         */
        private List<FlightReferences> flightReferenceList = new ArrayList<FlightReferences>();
        /**
         * Optional list. It becomes null when the adapter's test finds no entries, and marshal
         * skips it when null.
         */
        private List<SegmentElementNumber> segmentElementNumberList = new ArrayList<SegmentElementNumber>();
        private String source;
        private String nameDiscrepancy;
        
        public TicketNumber getTicketNumber() {
            return ticketNumber;
        }
        
        public void setTicketNumber(TicketNumber ticketNumber) {
            this.ticketNumber = ticketNumber;
        }
        
        public String getTicketSource() {
            return ticketSource;
        }
        
        public void setTicketSource(String ticketSource) {
            this.ticketSource = ticketSource;
        }
        
        public Commission getCommission() {
            return commission;
        }
        
        public void setCommission(Commission commission) {
            this.commission = commission;
        }
        
        public TravelerElementNumber getTravelerElementNumber() {
            return travelerElementNumber;
        }
        
        public void setTravelerElementNumber(TravelerElementNumber travelerElementNumber) {
            this.travelerElementNumber = travelerElementNumber;
        }
        
        public List<FlightReferences> getFlightReferenceList() {
            return flightReferenceList;
        }
        
        public void setFlightReferenceList(List<FlightReferences> flightReferenceList) {
            this.flightReferenceList = flightReferenceList;
        }
        
        public List<SegmentElementNumber> getSegmentElementNumberList() {
            return segmentElementNumberList;
        }
        
        public void setSegmentElementNumberList(List<SegmentElementNumber> segmentElementNumberList) {
            this.segmentElementNumberList = segmentElementNumberList;
        }
        
        public String getSource() {
            return source;
        }
        
        public void setSource(String source) {
            this.source = source;
        }
        
        public String getNameDiscrepancy() {
            return nameDiscrepancy;
        }
        
        public void setNameDiscrepancy(String nameDiscrepancy) {
            this.nameDiscrepancy = nameDiscrepancy;
        }
        
        public static TicketInfo JiBX_binding_CommonTicketingTypes_newinstance_1_0(TicketInfo obj,
                                                                                   UnmarshallingContext ctx)
            throws JiBXException {
            
            if (obj == null) {
                obj = new TicketInfo();
            }
            return obj;
        }
        
        /**
         * Source is required, with no default, and NameDiscrepancy is optional. Both are stored
         * untrimmed.
         */
        public static TicketInfo JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(TicketInfo obj,
                                                                                      UnmarshallingContext ctx)
            throws JiBXException {
            
            ctx.pushTrackedObject(obj);
            obj.setSource(ctx.attributeText(null, "Source"));
            obj.setNameDiscrepancy(ctx.attributeText(null, "NameDiscrepancy", null));
            ctx.popObject();
            return obj;
        }
        
        /**
         * Reads the children in order: the required TicketNumber, optional TicketSource text, the
         * optional Commission, the required TravelerElementNumber, the flight reference list and
         * the optional segment list.
         */
        public static TicketInfo JiBX_binding_CommonTicketingTypes_unmarshal_1_0(TicketInfo obj,
                                                                                  UnmarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            TicketNumber ticketNumber;
            TravelerElementNumber travelerElementNumber;
            ticketNumber = obj.getTicketNumber();
            obj.setTicketNumber((TicketNumber)(
                                   ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketNumber").unmarshal(ticketNumber,
                                                                                                                                ctx)));
            // parseElementText with a null default makes TicketSource optional. When present, its
            // text is taken as is.
            obj.setTicketSource(ctx.parseElementText(null, "TicketSource", null));
            // This Commission has attributes only. The parser enters its start tag, reads the
            // attributes, moves past the start tag and then consumes the end tag, storing no
            // content.
            if (ctx.isAt(null, "Commission")) {
                ctx.parseToStartTag(null, "Commission");
                obj.setCommission(Commission.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Commission.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getCommission(),
                                                                                                                                                               ctx),
                                                                                                ctx));
                ctx.parsePastStartTag(null, "Commission");
                ctx.parsePastCurrentEndTag(null, "Commission");
            } else {
                // An absent Commission clears the field on a reused instance.
                obj.setCommission((Commission)null);
            }
            travelerElementNumber = obj.getTravelerElementNumber();
            obj.setTravelerElementNumber((TravelerElementNumber)(
                                            ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerElementNumber").unmarshal(travelerElementNumber,
                                                                                                                                                                ctx)));
            // Read without a test, so the adapter's unmarshal helper is always called here, even
            // when no flight reference follows.
            obj.setFlightReferenceList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_77(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getFlightReferenceList(),
                                                                                                                                                                                                                              ctx),
                                                                                                                                           ctx));
            obj.setSegmentElementNumberList(!JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_78(ctx)
                                           ? null :
                                           JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_78(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getSegmentElementNumberList(),
                                                                                                                                                                                                                                                            ctx),
                                                                                                                                          ctx));
            ctx.popObject();
            return obj;
        }
        
        /**
         * Source is written unconditionally, so it should be set before marshalling.
         * NameDiscrepancy is written only when non-null.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(TicketInfo obj,
                                                                             MarshallingContext ctx)
            throws JiBXException {
            
            ctx.pushObject(obj);
            MarshallingContext chain;
            chain = ctx.attribute(0, "Source", obj.getSource());
            if (obj.getNameDiscrepancy() != null) {
                chain.attribute(0, "NameDiscrepancy", obj.getNameDiscrepancy());
            }
            ctx.popObject();
        }
        
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(TicketInfo obj,
                                                                         MarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            TicketNumber ticketNumber;
            Commission commission;
            TravelerElementNumber travelerElementNumber;
            List<SegmentElementNumber> segmentElementNumbers;
            ticketNumber = obj.getTicketNumber();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketNumber").marshal(ticketNumber,
                                                                                                                            ctx);
            if (obj.getTicketSource() != null) {
                ctx.element(0, "TicketSource", obj.getTicketSource());
            }
            // closeStartEmpty closes the Commission tag as an empty element, matching the
            // content-free read above.
            if (obj.getCommission() != null) {
                commission = obj.getCommission();
                ctx.startTagAttributes(0, "Commission");
                Commission.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(commission,
                                                                              ctx);
                ctx.closeStartEmpty();
            }
            travelerElementNumber = obj.getTravelerElementNumber();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerElementNumber").marshal(travelerElementNumber,
                                                                                                                                               ctx);
            // Passed to the adapter without a null check, unlike the optional segment list below,
            // matching the unconditional read.
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_86(obj.getFlightReferenceList(),
                                                                                                         ctx);
            segmentElementNumbers = obj.getSegmentElementNumberList();
            if (segmentElementNumbers != null) {
                JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_87(segmentElementNumbers,
                                                                                                             ctx);
            }
            ctx.popObject();
        }
    }
    
    
    /**
     * Constants are declared N then Y, the reverse of the other flag enums. The XML uses name()
     * and valueOf, so this order only matters to code that compares or indexes by ordinal.
     */
    public static enum GroupPNR
        implements Serializable
    {
        N,
        Y;
    }
    
    
    /**
     * EMD block read and written inline by PNRIdentification. It has a required DocumentNumber, a
     * service reference list read without a test, a required TravelerElementNumber, an optional
     * Commission with text content and an optional association list. Source and NameDiscrepancy
     * are optional attributes.
     */
    public static class EMDInfo
        implements Serializable
    {

        /**
         * Record made only of attributes, holding four strings. TicketNumber and DocumentNumber
         * are required, and the two coupons are optional.
         */
        public static class Association
            implements Serializable
        {
            private String ticketNumber;
            private String ticketCoupon;
            private String documentNumber;
            private String EMDCoupon;
            
            public String getTicketNumber() {
                return ticketNumber;
            }
            
            public void setTicketNumber(String ticketNumber) {
                this.ticketNumber = ticketNumber;
            }
            
            public String getTicketCoupon() {
                return ticketCoupon;
            }
            
            public void setTicketCoupon(String ticketCoupon) {
                this.ticketCoupon = ticketCoupon;
            }
            
            public String getDocumentNumber() {
                return documentNumber;
            }
            
            public void setDocumentNumber(String documentNumber) {
                this.documentNumber = documentNumber;
            }
            
            public String getEMDCoupon() {
                return EMDCoupon;
            }
            
            public void setEMDCoupon(String EMDCoupon) {
                this.EMDCoupon = EMDCoupon;
            }
            
            public static Association JiBX_binding_CommonTicketingTypes_newinstance_1_0(Association obj,
                                                                                        UnmarshallingContext ctx)
                throws JiBXException {
                
                if (obj == null) {
                    obj = new Association();
                }
                return obj;
            }
            
            /**
             * Values are stored untrimmed. The two-argument reads for TicketNumber and
             * DocumentNumber make those attributes mandatory, so the context treats their absence
             * as an error.
             */
            public static Association JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Association obj,
                                                                                           UnmarshallingContext ctx)
                throws JiBXException {
                
                ctx.pushTrackedObject(obj);
                obj.setTicketNumber(ctx.attributeText(null, "TicketNumber"));
                obj.setTicketCoupon(ctx.attributeText(null, "TicketCoupon", null));
                obj.setDocumentNumber(ctx.attributeText(null, "DocumentNumber"));
                obj.setEMDCoupon(ctx.attributeText(null, "EMDCoupon", null));
                ctx.popObject();
                return obj;
            }
            
            /**
             * Writes TicketNumber, the optional TicketCoupon, DocumentNumber and the optional
             * EMDCoupon in that order. afterDocument holds the context returned after
             * DocumentNumber so the last attribute continues the same chain.
             */
            public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Association obj,
                                                                                 MarshallingContext ctx)
                throws JiBXException {
                
                ctx.pushObject(obj);
                MarshallingContext chain;
                chain = ctx.attribute(0, "TicketNumber", obj.getTicketNumber());
                if (obj.getTicketCoupon() != null) {
                    chain = chain.attribute(0, "TicketCoupon", obj.getTicketCoupon());
                }
                MarshallingContext afterDocument;
                afterDocument = chain.attribute(0, "DocumentNumber", obj.getDocumentNumber());
                if (obj.getEMDCoupon() != null) {
                    afterDocument.attribute(0, "EMDCoupon", obj.getEMDCoupon());
                }
                ctx.popObject();
            }
        }
        
        
        /**
         * Unlike TicketInfo's Commission, this one also binds its text content into string. It is
         * therefore read and written with separate attribute and content steps.
         */
        public static class Commission
            implements Serializable
        {
            
            public static enum Type
                implements Serializable
            {
                P,
                A;
            }
            
            /**
             * Raw text content of the Commission element, read and written without trimming.
             */
            private String string;
            private Type type;
            private BigInteger numberOfDecimals;
            
            public String getString() {
                return string;
            }
            
            public void setString(String string) {
                this.string = string;
            }
            
            public Type getType() {
                return type;
            }
            
            public void setType(Type type) {
                this.type = type;
            }
            
            public BigInteger getNumberOfDecimals() {
                return numberOfDecimals;
            }
            
            public void setNumberOfDecimals(BigInteger numberOfDecimals) {
                this.numberOfDecimals = numberOfDecimals;
            }
            
            public static Commission JiBX_binding_CommonTicketingTypes_newinstance_1_0(Commission obj,
                                                                                       UnmarshallingContext ctx)
                throws JiBXException {
                
                if (obj == null) {
                    obj = new Commission();
                }
                return obj;
            }
            
            public static Commission JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Commission obj,
                                                                                          UnmarshallingContext ctx)
                throws JiBXException {
                
                ctx.pushTrackedObject(obj);
                String text;
                text = WhitespaceConversions.trim(ctx.attributeText(null, "Type", null));
                obj.setType((text == null) ? null :
                            Type.valueOf(text));
                text = WhitespaceConversions.trim(ctx.attributeText(null, "NumberOfDecimals", null));
                obj.setNumberOfDecimals((text == null) ? null :
                                        new BigInteger(text));
                ctx.popObject();
                return obj;
            }
            
            /**
             * Reads the whole text content as is, without trimming. It must be called after the
             * caller has moved past the start tag.
             */
            public static Commission JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Commission obj,
                                                                                      UnmarshallingContext ctx) throws JiBXException {
                
                ctx.pushObject(obj);
                obj.setString(ctx.parseContentText());
                ctx.popObject();
                return obj;
            }
            
            public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Commission obj,
                                                                                 MarshallingContext ctx)
                throws JiBXException {
                
                ctx.pushObject(obj);
                MarshallingContext chain;
                chain = ctx;
                if (obj.getType() != null) {
                    chain = chain.attribute(0, "Type", (obj.getType()).name());
                }
                if (obj.getNumberOfDecimals() != null) {
                    chain.attribute(0, "NumberOfDecimals", (obj.getNumberOfDecimals()).toString());
                }
                ctx.popObject();
            }
            
            /**
             * Writes string as content. The caller ends the start tag for content before this call
             * and writes the end tag after it.
             */
            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Commission obj,
                                                                             MarshallingContext ctx) throws JiBXException {
                
                ctx.pushObject(obj);
                ctx.content(obj.getString());
                ctx.popObject();
            }
        }
        
        
        /**
         * Service reference entry. It has a flight reference list, presence-only flags for
         * ServiceLocation and DescriptionVariable, an optional ServiceDate, a required Description
         * that carries no stored data, and a required ServicePrice. TrxRefKey is a required
         * attribute, and DocumentNumber and Coupon are optional attributes.
         */
        public static class ServiceReferences
            implements Serializable
        {
            /**
             * Third flight reference variant, with the same seven children. Every attribute is
             * kept as untrimmed text; BookingDate and BookingTime are required, while
             * TicketNumber, Coupon and PymtRef are optional.
             */
            public static class FlightReferences
                implements Serializable
            {
                private AirlineCode airlineCode;
                private FlightNumberWithSuffixType flightNumber;
                private ClassOfService classOfService;
                private com.evtavan.farelogix.ws.CommonTypes.Date date;
                private Time time;
                private DepartureCode departureCode;
                private ArrivalCode arrivalCode;
                private String bookingDate;
                private String bookingTime;
                private String ticketNumber;
                private String coupon;
                private String pymtRef;
                
                public AirlineCode getAirlineCode() {
                    return airlineCode;
                }
                
                public void setAirlineCode(AirlineCode airlineCode) {
                    this.airlineCode = airlineCode;
                }
                
                public FlightNumberWithSuffixType getFlightNumber() {
                    return flightNumber;
                }
                
                public void setFlightNumber(FlightNumberWithSuffixType flightNumber) {
                    this.flightNumber = flightNumber;
                }
                
                public ClassOfService getClassOfService() {
                    return classOfService;
                }
                
                public void setClassOfService(ClassOfService classOfService) {
                    this.classOfService = classOfService;
                }
                
                public com.evtavan.farelogix.ws.CommonTypes.Date getDate() {
                    return date;
                }
                
                public void setDate(com.evtavan.farelogix.ws.CommonTypes.Date date) {
                    this.date = date;
                }
                
                public Time getTime() {
                    return time;
                }
                
                public void setTime(Time time) {
                    this.time = time;
                }
                
                public DepartureCode getDepartureCode() {
                    return departureCode;
                }
                
                public void setDepartureCode(DepartureCode departureCode) {
                    this.departureCode = departureCode;
                }
                
                public ArrivalCode getArrivalCode() {
                    return arrivalCode;
                }
                
                public void setArrivalCode(ArrivalCode arrivalCode) {
                    this.arrivalCode = arrivalCode;
                }
                
                public String getBookingDate() {
                    return bookingDate;
                }
                
                public void setBookingDate(String bookingDate) {
                    this.bookingDate = bookingDate;
                }
                
                public String getBookingTime() {
                    return bookingTime;
                }
                
                public void setBookingTime(String bookingTime) {
                    this.bookingTime = bookingTime;
                }
                
                public String getTicketNumber() {
                    return ticketNumber;
                }
                
                public void setTicketNumber(String ticketNumber) {
                    this.ticketNumber = ticketNumber;
                }
                
                public String getCoupon() {
                    return coupon;
                }
                
                public void setCoupon(String coupon) {
                    this.coupon = coupon;
                }
                
                public String getPymtRef() {
                    return pymtRef;
                }
                
                public void setPymtRef(String pymtRef) {
                    this.pymtRef = pymtRef;
                }
                
                public static FlightReferences JiBX_binding_CommonTicketingTypes_newinstance_1_0(FlightReferences obj,
                                                                                                 UnmarshallingContext ctx)
                    throws JiBXException {
                    
                    if (obj == null) {
                        obj = new FlightReferences();
                    }
                    return obj;
                }
                
                /**
                 * No conversion is done, so any text is accepted for the date, time and number
                 * attributes and written back unchanged.
                 */
                public static FlightReferences JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(FlightReferences obj,
                                                                                                    UnmarshallingContext ctx)
                    throws JiBXException {
                    
                    ctx.pushTrackedObject(obj);
                    obj.setBookingDate(ctx.attributeText(null, "BookingDate"));
                    obj.setBookingTime(ctx.attributeText(null, "BookingTime"));
                    obj.setTicketNumber(ctx.attributeText(null, "TicketNumber", null));
                    obj.setCoupon(ctx.attributeText(null, "Coupon", null));
                    obj.setPymtRef(ctx.attributeText(null, "PymtRef", null));
                    ctx.popObject();
                    return obj;
                }
                
                public static FlightReferences JiBX_binding_CommonTicketingTypes_unmarshal_1_0(FlightReferences obj,
                                                                                                UnmarshallingContext ctx) throws JiBXException {
                    
                    ctx.pushObject(obj);
                    AirlineCode airlineCode;
                    FlightNumberWithSuffixType flightNumber;
                    ClassOfService classOfService;
                    com.evtavan.farelogix.ws.CommonTypes.Date date;
                    Time time;
                    DepartureCode departureCode;
                    ArrivalCode arrivalCode;
                    airlineCode = obj.getAirlineCode();
                    obj.setAirlineCode((AirlineCode)(
                                          ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal(airlineCode,
                                                                                                                                  ctx)));
                    flightNumber = obj.getFlightNumber();
                    obj.setFlightNumber((FlightNumberWithSuffixType)(
                                                          ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").unmarshal(flightNumber,
                                                                                                                                                                     ctx)));
                    classOfService = obj.getClassOfService();
                    obj.setClassOfService((ClassOfService)(
                                             ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").unmarshal(classOfService,
                                                                                                                                        ctx)));
                    date = obj.getDate();
                    obj.setDate((com.evtavan.farelogix.ws.CommonTypes.Date)(
                                   ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").unmarshal(date,
                                                                                                                        ctx)));
                    time = obj.getTime();
                    obj.setTime((Time)(
                                   ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Time").unmarshal(time,
                                                                                                                        ctx)));
                    departureCode = obj.getDepartureCode();
                    obj.setDepartureCode((DepartureCode)(
                                             ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode").unmarshal(departureCode,
                                                                                                                                                         ctx)));
                    arrivalCode = obj.getArrivalCode();
                    obj.setArrivalCode((ArrivalCode)(
                                            ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode").unmarshal(arrivalCode,
                                                                                                                                                       ctx)));
                    ctx.popObject();
                    return obj;
                }
                
                public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(FlightReferences obj,
                                                                                     MarshallingContext ctx)
                    throws JiBXException {
                    
                    ctx.pushObject(obj);
                    MarshallingContext chain;
                    // BookingDate and BookingTime are written unconditionally. TicketNumber,
                    // Coupon and PymtRef follow in that order, each only when non-null.
                    chain = ctx.attribute(0, "BookingDate", obj.getBookingDate()).attribute(0, "BookingTime", obj.getBookingTime());
                    if (obj.getTicketNumber() != null) {
                        chain = chain.attribute(0, "TicketNumber", obj.getTicketNumber());
                    }
                    if (obj.getCoupon() != null) {
                        chain = chain.attribute(0, "Coupon", obj.getCoupon());
                    }
                    if (obj.getPymtRef() != null) {
                        chain.attribute(0, "PymtRef", obj.getPymtRef());
                    }
                    ctx.popObject();
                }
                
                public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(FlightReferences obj,
                                                                                 MarshallingContext ctx) throws JiBXException {
                    
                    ctx.pushObject(obj);
                    AirlineCode airlineCode;
                    FlightNumberWithSuffixType flightNumber;
                    ClassOfService classOfService;
                    com.evtavan.farelogix.ws.CommonTypes.Date date;
                    Time time;
                    DepartureCode departureCode;
                    ArrivalCode arrivalCode;
                    airlineCode = obj.getAirlineCode();
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(airlineCode,
                                                                                                                                   ctx);
                    flightNumber = obj.getFlightNumber();
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.FlightNumberWithSuffixType").marshal(flightNumber,
                                                                                                                                                                       ctx);
                    classOfService = obj.getClassOfService();
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.ClassOfService").marshal(classOfService,
                                                                                                                                          ctx);
                    date = obj.getDate();
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Date").marshal(date,
                                                                                                                          ctx);
                    time = obj.getTime();
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Time").marshal(time,
                                                                                                                          ctx);
                    departureCode = obj.getDepartureCode();
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DepartureCode").marshal(departureCode,
                                                                                                                                                           ctx);
                    arrivalCode = obj.getArrivalCode();
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ArrivalCode").marshal(arrivalCode,
                                                                                                                                                         ctx);
                    ctx.popObject();
                }
            }
            
            
            /**
             * Can become null on input when the adapter's test finds no flight references, and
             * marshal skips it when null.
             */
            private List<FlightReferences> flightReferenceList = new ArrayList<FlightReferences>();
            /**
             * Records only whether a ServiceLocation element was present; its content is not kept.
             * It is read and set through ifServiceLocationPresent and flagServiceLocationPresent.
             */
            private boolean serviceLocation;
            private ServiceDate serviceDate;
            /**
             * Presence-only flag for DescriptionVariable, handled the same way as serviceLocation.
             */
            private boolean descriptionVariable;
            private ServicePrice servicePrice;
            private String trxRefKey;
            private String documentNumber;
            private String coupon;
            
            public List<FlightReferences> getFlightReferenceList() {
                return flightReferenceList;
            }
            
            public void setFlightReferenceList(List<FlightReferences> flightReferenceList) {
                this.flightReferenceList = flightReferenceList;
            }
            
            /**
             * Returns false both when the element was absent and on a newly constructed object,
             * since the boolean field defaults to false.
             */
            public boolean ifServiceLocationPresent() {
                return serviceLocation;
            }
            
            public void flagServiceLocationPresent(boolean serviceLocation) {
                this.serviceLocation = serviceLocation;
            }
            
            public ServiceDate getServiceDate() {
                return serviceDate;
            }
            
            public void setServiceDate(ServiceDate serviceDate) {
                this.serviceDate = serviceDate;
            }
            
            public boolean ifDescriptionVariablePresent() {
                return descriptionVariable;
            }
            
            public void flagDescriptionVariablePresent(boolean descriptionVariable) {
                this.descriptionVariable = descriptionVariable;
            }
            
            public ServicePrice getServicePrice() {
                return servicePrice;
            }
            
            public void setServicePrice(ServicePrice servicePrice) {
                this.servicePrice = servicePrice;
            }
            
            public String getTrxRefKey() {
                return trxRefKey;
            }
            
            public void setTrxRefKey(String trxRefKey) {
                this.trxRefKey = trxRefKey;
            }
            
            public String getDocumentNumber() {
                return documentNumber;
            }
            
            public void setDocumentNumber(String documentNumber) {
                this.documentNumber = documentNumber;
            }
            
            public String getCoupon() {
                return coupon;
            }
            
            public void setCoupon(String coupon) {
                this.coupon = coupon;
            }
            
            public static ServiceReferences JiBX_binding_CommonTicketingTypes_newinstance_1_0(ServiceReferences obj,
                                                                                              UnmarshallingContext ctx)
                throws JiBXException {
                
                if (obj == null) {
                    obj = new ServiceReferences();
                }
                return obj;
            }
            
            /**
             * TrxRefKey is required and the other two attributes are optional. None of them is
             * trimmed.
             */
            public static ServiceReferences JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(ServiceReferences obj,
                                                                                                 UnmarshallingContext ctx)
                throws JiBXException {
                
                ctx.pushTrackedObject(obj);
                obj.setTrxRefKey(ctx.attributeText(null, "TrxRefKey"));
                obj.setDocumentNumber(ctx.attributeText(null, "DocumentNumber", null));
                obj.setCoupon(ctx.attributeText(null, "Coupon", null));
                ctx.popObject();
                return obj;
            }
            
            /**
             * Reads, in order: the optional flight reference list, any run of ServiceLocation
             * elements, the optional ServiceDate, a required Description element skipped whole,
             * any run of DescriptionVariable elements, and the required ServicePrice.
             */
            public static ServiceReferences JiBX_binding_CommonTicketingTypes_unmarshal_1_0(ServiceReferences obj,
                                                                                             UnmarshallingContext ctx) throws JiBXException {
                
                ctx.pushObject(obj);
                boolean first;
                ServiceDate serviceDate;
                ServiceDate currentServiceDate;
                ServicePrice servicePrice;
                obj.setFlightReferenceList(!JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_66(ctx)
                                          ? null :
                                          JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_81(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getFlightReferenceList(),
                                                                                                                                                                                                                                           ctx),
                                                                                                                                        ctx));
                // the presence flag reflects only the first check; repeated elements are skipped
                first = true;
                // With two ServiceLocation elements in a row, the first pass stores true and skips
                // one, the second skips the other, and the third pass breaks without touching the
                // flag. With none, the first pass stores false and breaks.
                do {
                    boolean present;
                    present = ctx.isAt(null, "ServiceLocation");
                    if (first) {
                        obj.flagServiceLocationPresent(present);
                    }
                    if (present) {
                        ctx.parsePastElement(null, "ServiceLocation");
                        first = false;
                    } else {
                        break;
                    }
                } while (true);
                serviceDate = null;
                // ServiceDate is optional. Starting from null clears any value left on a reused
                // instance.
                if (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ServiceDate").isPresent(ctx)) {
                    currentServiceDate = obj.getServiceDate();
                    serviceDate = (ServiceDate)(
                                          ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ServiceDate").unmarshal(currentServiceDate,
                                                                                                                                             ctx));
                }
                obj.setServiceDate(serviceDate);
                // Description is expected at this point. parsePastElement skips it along with all
                // its content, so nothing from it is stored, and marshal always writes it empty.
                ctx.parsePastElement(null, "Description");
                // first is reset so the DescriptionVariable loop again sets the flag only on its
                // first check.
                first = true;
                do {
                    boolean present;
                    present = ctx.isAt(null, "DescriptionVariable");
                    if (first) {
                        obj.flagDescriptionVariablePresent(present);
                    }
                    if (present) {
                        ctx.parsePastElement(null, "DescriptionVariable");
                        first = false;
                    } else {
                        break;
                    }
                } while (true);
                // ServicePrice is read with no presence test, and the current value is passed in
                // for reuse.
                servicePrice = obj.getServicePrice();
                servicePrice = (ServicePrice)(
                                       ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ServicePrice").unmarshal(servicePrice,
                                                                                                                                          ctx));
                obj.setServicePrice(servicePrice);
                ctx.popObject();
                return obj;
            }
            
            /**
             * TrxRefKey is always written, so it should be set. DocumentNumber and Coupon are
             * written only when non-null.
             */
            public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(ServiceReferences obj,
                                                                                 MarshallingContext ctx)
                throws JiBXException {
                
                ctx.pushObject(obj);
                MarshallingContext chain;
                chain = ctx.attribute(0, "TrxRefKey", obj.getTrxRefKey());
                if (obj.getDocumentNumber() != null) {
                    chain = chain.attribute(0, "DocumentNumber", obj.getDocumentNumber());
                }
                if (obj.getCoupon() != null) {
                    chain.attribute(0, "Coupon", obj.getCoupon());
                }
                ctx.popObject();
            }
            
            /**
             * Writes the children in read order. Since only flags were kept, ServiceLocation and
             * DescriptionVariable come out as at most one empty element each, and Description is
             * always written empty. For example, two ServiceLocation elements with text on input
             * produce a single empty ServiceLocation on output.
             */
            public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(ServiceReferences obj,
                                                                             MarshallingContext ctx) throws JiBXException {
                
                ctx.pushObject(obj);
                List<FlightReferences> flightReferences;
                ServiceDate serviceDate;
                ServicePrice servicePrice;
                flightReferences = obj.getFlightReferenceList();
                if (flightReferences != null) {
                    JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_90(flightReferences,
                                                                                                                 ctx);
                }
                if (obj.ifServiceLocationPresent()) {
                    ctx.startTagAttributes(0, "ServiceLocation").closeStartEmpty();
                }
                if (obj.getServiceDate() != null) {
                    serviceDate = obj.getServiceDate();
                    ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ServiceDate").marshal(serviceDate,
                                                                                                                                     ctx);
                }
                // Always emitted as an empty element, matching the required Description on input.
                ctx.startTagAttributes(0, "Description").closeStartEmpty();
                if (obj.ifDescriptionVariablePresent()) {
                    ctx.startTagAttributes(0, "DescriptionVariable").closeStartEmpty();
                }
                // ServicePrice goes to its marshaller without a null check, matching its
                // unconditional read.
                servicePrice = obj.getServicePrice();
                ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ServicePrice").marshal(servicePrice,
                                                                                                                                  ctx);
                ctx.popObject();
            }
        }
        
        
        private DocumentNumber documentNumber;
        /**
         * Read without a test and written without a null check, so it is expected on both paths.
         */
        private List<ServiceReferences> serviceReferenceList = new ArrayList<ServiceReferences>();
        private TravelerElementNumber travelerElementNumber;
        private Commission commission;
        /**
         * Optional list. It becomes null when the adapter's test finds none, and marshal skips it
         * when null.
         */
        private List<Association> associationList = new ArrayList<Association>();
        private String source;
        private String nameDiscrepancy;
        
        public DocumentNumber getDocumentNumber() {
            return documentNumber;
        }
        
        public void setDocumentNumber(DocumentNumber documentNumber) {
            this.documentNumber = documentNumber;
        }
        
        public List<ServiceReferences> getServiceReferenceList() {
            return serviceReferenceList;
        }
        
        public void setServiceReferenceList(List<ServiceReferences> serviceReferenceList) {
            this.serviceReferenceList = serviceReferenceList;
        }
        
        public TravelerElementNumber getTravelerElementNumber() {
            return travelerElementNumber;
        }
        
        public void setTravelerElementNumber(TravelerElementNumber travelerElementNumber) {
            this.travelerElementNumber = travelerElementNumber;
        }
        
        public Commission getCommission() {
            return commission;
        }
        
        public void setCommission(Commission commission) {
            this.commission = commission;
        }
        
        public List<Association> getAssociationList() {
            return associationList;
        }
        
        public void setAssociationList(List<Association> associationList) {
            this.associationList = associationList;
        }
        
        public String getSource() {
            return source;
        }
        
        public void setSource(String source) {
            this.source = source;
        }
        
        public String getNameDiscrepancy() {
            return nameDiscrepancy;
        }
        
        public void setNameDiscrepancy(String nameDiscrepancy) {
            this.nameDiscrepancy = nameDiscrepancy;
        }
        
        public static EMDInfo JiBX_binding_CommonTicketingTypes_newinstance_1_0(EMDInfo obj,
                                                                                UnmarshallingContext ctx)
            throws JiBXException {
            
            if (obj == null) {
                obj = new EMDInfo();
            }
            return obj;
        }
        
        /**
         * Both attributes are optional and stored untrimmed. Absent ones become null.
         */
        public static EMDInfo JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(EMDInfo obj,
                                                                                   UnmarshallingContext ctx)
            throws JiBXException {
            
            ctx.pushTrackedObject(obj);
            obj.setSource(ctx.attributeText(null, "Source", null));
            obj.setNameDiscrepancy(ctx.attributeText(null, "NameDiscrepancy", null));
            ctx.popObject();
            return obj;
        }
        
        /**
         * Reads DocumentNumber, then the service reference list with no test, then
         * TravelerElementNumber, the optional Commission with its content, and finally the
         * optional association list.
         */
        public static EMDInfo JiBX_binding_CommonTicketingTypes_unmarshal_1_0(EMDInfo obj,
                                                                               UnmarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            DocumentNumber documentNumber;
            TravelerElementNumber travelerElementNumber;
            documentNumber = obj.getDocumentNumber();
            obj.setDocumentNumber((DocumentNumber)(
                                    ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DocumentNumber").unmarshal(documentNumber,
                                                                                                                                          ctx)));
            obj.setServiceReferenceList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_82(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getServiceReferenceList(),
                                                                                                                                                                                                                              ctx),
                                                                                                                                           ctx));
            travelerElementNumber = obj.getTravelerElementNumber();
            obj.setTravelerElementNumber((TravelerElementNumber)(
                                           ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerElementNumber").unmarshal(travelerElementNumber,
                                                                                                                                                               ctx)));
            // This Commission carries content. After its attributes are read, the parser moves
            // past the start tag, the content text is read into string, and the end tag is
            // consumed.
            if (ctx.isAt(null, "Commission")) {
                ctx.parseToStartTag(null, "Commission");
                obj.setCommission(Commission.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Commission.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getCommission(),
                                                                                                                                                               ctx),
                                                                                                ctx));
                ctx.parsePastStartTag(null, "Commission");
                obj.setCommission(Commission.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(obj.getCommission(),
                                                                                            ctx));
                ctx.parsePastCurrentEndTag(null, "Commission");
            } else {
                // An absent Commission clears any value left on a reused instance.
                obj.setCommission((Commission)null);
            }
            obj.setAssociationList(!JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_82(ctx)
                                  ? null :
                                  JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_83(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getAssociationList(),
                                                                                                                                                                                                                                  ctx),
                                                                                                                               ctx));
            ctx.popObject();
            return obj;
        }
        
        /**
         * Writes Source and NameDiscrepancy only when each is non-null. chain starts at ctx, so
         * neither is required.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(EMDInfo obj,
                                                                             MarshallingContext ctx)
            throws JiBXException {
            
            ctx.pushObject(obj);
            MarshallingContext chain;
            chain = ctx;
            if (obj.getSource() != null) {
                chain = chain.attribute(0, "Source", obj.getSource());
            }
            if (obj.getNameDiscrepancy() != null) {
                chain.attribute(0, "NameDiscrepancy", obj.getNameDiscrepancy());
            }
            ctx.popObject();
        }
        
        /**
         * Writes the children in the order unmarshal reads them. Commission is framed inline with
         * its own start and end tags.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(EMDInfo obj,
                                                                         MarshallingContext ctx) throws JiBXException {
            
            ctx.pushObject(obj);
            DocumentNumber documentNumber;
            TravelerElementNumber travelerElementNumber;
            Commission commission;
            List<Association> associations;
            documentNumber = obj.getDocumentNumber();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DocumentNumber").marshal(documentNumber,
                                                                                                                                 ctx);
            // Passed to the adapter without a null check, matching its unconditional read.
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_91(obj.getServiceReferenceList(),
                                                                                                         ctx);
            travelerElementNumber = obj.getTravelerElementNumber();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerElementNumber").marshal(travelerElementNumber,
                                                                                                                                                   ctx);
            // Uses closeStartContent rather than closeStartEmpty, because this Commission carries
            // text content that is written before endTag.
            if (obj.getCommission() != null) {
                commission = obj.getCommission();
                ctx.startTagAttributes(0, "Commission");
                Commission.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(commission,
                                                                              ctx);
                ctx.closeStartContent();
                Commission.JiBX_binding_CommonTicketingTypes_marshal_1_0(commission,
                                                                         ctx);
                ctx.endTag(0, "Commission");
            }
            // Skipped when null, so an absent association list on input stays absent on output.
            associations = obj.getAssociationList();
            if (associations != null) {
                JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_92(associations,
                                                                                                             ctx);
            }
            ctx.popObject();
        }
    }
    
    
    /**
     * Values of the required TicketIssued attribute. The text must equal a constant name exactly.
     */
    public static enum TicketIssued
        implements Serializable
    {
        Y,
        N;
    }
    
    
    /**
     * Values of the required FareDataExists attribute, matched by exact name in valueOf and
     * written with name().
     */
    public static enum FareDataExists
        implements Serializable
    {
        Y,
        N;
    }
    
    
    /**
     * Values of the required QueueRetrieved attribute, matched by exact name in valueOf and
     * written with name().
     */
    public static enum QueueRetrieved
        implements Serializable
    {
        Y,
        N;
    }
    
}
