/*
 * Holds ticket identification data and converts it to and from XML through the JiBX runtime. Two
 * nested value types, Ownership and AgencyID, have their own static read and write helpers; the
 * outer class handles the Ownership wrapper tags itself and passes the AgencyID list to a separate
 * adapter class. Reading and writing are each split in two. One pair handles the FareDataExists,
 * QueueRetrieved and TicketIssued attributes of the enclosing start tag, and the other walks the
 * child elements in a fixed sequence. Each read and write helper pushes its object onto the
 * context's object stack on entry and pops it before returning, so nested helpers see the correct
 * current object.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;
import java.util.ArrayList;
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
 * Implementing IUnmarshallable and IMarshallable lets an instance be handed straight to a JiBX
 * context, which then calls the unmarshal and marshal methods at the bottom of the class.
 */
public class TicketIdentification implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Its helpers expect the context to be already inside an Ownership element, because the outer
     * class consumes the Ownership start and end tags around them.
     */
    public static class Ownership implements Serializable {
        private CRSID CRSID;
        private Agency agency;
        private String pseudoCityCode;

        public Ownership() {
        }

        public CRSID getCRSID() {
            return CRSID;
        }

        public void setCRSID(CRSID CRSID) {
            this.CRSID = CRSID;
        }

        public Agency getAgency() {
            return agency;
        }

        public void setAgency(Agency agency) {
            this.agency = agency;
        }

        public String getPseudoCityCode() {
            return pseudoCityCode;
        }

        public void setPseudoCityCode(String pseudoCityCode) {
            this.pseudoCityCode = pseudoCityCode;
        }

        /**
         * Reuses the passed object when it is non-null, so unmarshalling fills an existing
         * Ownership in place; only a null argument creates a fresh instance.
         */
        public static Ownership JiBX_binding_CommonTicketingTypes_newinstance_1_0(Ownership value,
                UnmarshallingContext ctx) throws JiBXException {

            if (value == null) { value = new Ownership(); }
            return value;
        }

        public static Ownership JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Ownership value,
                UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(value);

            // isPresent checks whether the next element belongs to the CRSID binding. When it is
            // absent the field is set to null rather than left alone, so a reused object loses any
            // earlier CRSID.
            value.setCRSID(!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CRSID").isPresent(ctx)?null:(CRSID)(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CRSID").unmarshal(value.getCRSID(), ctx)));

            value.setAgency(!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Agency").isPresent(ctx)?null:(Agency)(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Agency").unmarshal(value.getAgency(), ctx)));


            // The two-argument parseElementText has no default, so PseudoCityCode is required,
            // unlike CRSID and Agency. Reading it last matches the element order CRSID, Agency,
            // PseudoCityCode.
            value.setPseudoCityCode(ctx.parseElementText(null, "PseudoCityCode"));

            ctx.popObject();
            return value;
        }


        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Ownership value,
                MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(value);

            // Null CRSID and Agency values produce no output, which mirrors the isPresent checks
            // on the read side.
            if (value.getCRSID() != null) { ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.CRSID").marshal(value.getCRSID(), ctx); }

            if (value.getAgency() != null) { ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Agency").marshal(value.getAgency(), ctx); }


            // PseudoCityCode is written without a null check, consistent with the read side, where
            // the element is required.
            ctx.element(0, "PseudoCityCode", value.getPseudoCityCode());


            ctx.popObject();
        }

    }


    /**
     * One entry of the outer class's AgencyID list, holding a Description and an ID that are both
     * read as required elements in that order.
     */
    public static class AgencyID implements Serializable {
        private String description;
        private String ID;

        public AgencyID() {
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getID() {
            return ID;
        }

        public void setID(String ID) {
            this.ID = ID;
        }

        public static AgencyID JiBX_binding_CommonTicketingTypes_newinstance_1_0(AgencyID value,
                UnmarshallingContext ctx) throws JiBXException {

            // As with Ownership, a non-null argument is filled in place and only null leads to a
            // new instance.
            if (value == null) { value = new AgencyID(); }
            return value;
        }

        public static AgencyID JiBX_binding_CommonTicketingTypes_unmarshal_1_0(AgencyID value,
                UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(value);

            value.setDescription(ctx.parseElementText(null, "Description"));


            value.setID(ctx.parseElementText(null, "ID"));

            ctx.popObject();
            return value;
        }


        public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(AgencyID value,
                MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(value);


            // The chaining works because element returns the context. Description must come before
            // ID to match the order in which the unmarshal helper reads them.
            ctx.element(0, "Description", value.getDescription())
            .element(0, "ID", value.getID());

            ctx.popObject();
        }
    }


    /**
     * Read from the attribute of the same name with valueOf, so only the exact text Y or N is
     * accepted once surrounding whitespace is trimmed.
     */
    public enum FareDataExists implements Serializable {
        Y, N
    }



    /**
     * Parsed and written the same way as FareDataExists, from its own attribute.
     */
    public enum QueueRetrieved implements Serializable {
        Y, N
    }



    private RecordLocator recordLocator;
    private Ownership ownership;
    private SignOn agencyDataSignOn;
    private DutyCode agencyDataDutyCode;
    private String agencyDataIATA;
    /**
     * Starts as an empty list, but unmarshalling sets it to null when no AgencyID entries are
     * present. Code reading it afterwards must therefore handle both null and empty.
     */
    private List<AgencyID> agencyIDList = new ArrayList<AgencyID>();
    private String agencyDataISOC;
    private String agencyDataPosCityCode;
    private String ticketOfficeID;
    private String ticketingAgent;
    private java.sql.Date tktIssueDate;
    private String tktIssueTime;
    private String tktIssuePlace;
    private String tktIssueCountry;
    private FareDataExists fareDataExists;
    private QueueRetrieved queueRetrieved;
    private String ticketIssued;
    /**
     * Holds the binding factory class name between vertical bars; the JiBX runtime reads this
     * field to find the binding for the class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    public TicketIdentification() {
    }


    public RecordLocator getRecordLocator() {
        return recordLocator;
    }

    public void setRecordLocator(RecordLocator recordLocator) {
        this.recordLocator = recordLocator;
    }

    public Ownership getOwnership() {
        return ownership;
    }

    public void setOwnership(Ownership ownership) {
        this.ownership = ownership;
    }

    public SignOn getAgencyDataSignOn() {
        return agencyDataSignOn;
    }

    public void setAgencyDataSignOn(SignOn agencyDataSignOn) {
        this.agencyDataSignOn = agencyDataSignOn;
    }

    public DutyCode getAgencyDataDutyCode() {
        return agencyDataDutyCode;
    }

    public void setAgencyDataDutyCode(DutyCode agencyDataDutyCode) {
        this.agencyDataDutyCode = agencyDataDutyCode;
    }

    public String getAgencyDataIATA() {
        return agencyDataIATA;
    }

    public void setAgencyDataIATA(String agencyDataIATA) {
        this.agencyDataIATA = agencyDataIATA;
    }

    /**
     * Returns the live list, so entries a caller adds here are exactly what the marshal helper
     * writes.
     */
    public List<AgencyID> getAgencyIDList() {
        return agencyIDList;
    }

    public void setAgencyIDList(List<AgencyID> agencyIDList) {
        this.agencyIDList = agencyIDList;
    }

    public String getAgencyDataISOC() {
        return agencyDataISOC;
    }

    public void setAgencyDataISOC(String agencyDataISOC) {
        this.agencyDataISOC = agencyDataISOC;
    }

    public String getAgencyDataPosCityCode() {
        return agencyDataPosCityCode;
    }

    public void setAgencyDataPosCityCode(String agencyDataPosCityCode) {
        this.agencyDataPosCityCode = agencyDataPosCityCode;
    }

    public String getTicketOfficeID() {
        return ticketOfficeID;
    }

    public void setTicketOfficeID(String ticketOfficeID) {
        this.ticketOfficeID = ticketOfficeID;
    }

    public String getTicketingAgent() {
        return ticketingAgent;
    }

    public void setTicketingAgent(String ticketingAgent) {
        this.ticketingAgent = ticketingAgent;
    }

    public java.sql.Date getTktIssueDate() {
        return tktIssueDate;
    }

    public void setTktIssueDate(java.sql.Date tktIssueDate) {
        this.tktIssueDate = tktIssueDate;
    }

    public String getTktIssueTime() {
        return tktIssueTime;
    }

    public void setTktIssueTime(String tktIssueTime) {
        this.tktIssueTime = tktIssueTime;
    }

    public String getTktIssuePlace() {
        return tktIssuePlace;
    }

    public void setTktIssuePlace(String tktIssuePlace) {
        this.tktIssuePlace = tktIssuePlace;
    }

    public String getTktIssueCountry() {
        return tktIssueCountry;
    }

    public void setTktIssueCountry(String tktIssueCountry) {
        this.tktIssueCountry = tktIssueCountry;
    }

    public FareDataExists getFareDataExists() {
        return fareDataExists;
    }

    public void setFareDataExists(FareDataExists fareDataExists) {
        this.fareDataExists = fareDataExists;
    }

    public QueueRetrieved getQueueRetrieved() {
        return queueRetrieved;
    }

    public void setQueueRetrieved(QueueRetrieved queueRetrieved) {
        this.queueRetrieved = queueRetrieved;
    }

    public String getTicketIssued() {
        return ticketIssued;
    }

    public void setTicketIssued(String ticketIssued) {
        this.ticketIssued = ticketIssued;
    }

    public static TicketIdentification JiBX_binding_CommonTicketingTypes_newinstance_1_0(
            TicketIdentification value, UnmarshallingContext ctx) throws JiBXException {

        // A non-null argument is reused, so unmarshalling into an existing TicketIdentification
        // overwrites its fields instead of allocating a new object.
        if (value == null) { value = new TicketIdentification(); }
        return value;
    }

    public static TicketIdentification JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(
            TicketIdentification value, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(value);
        // Example: an attribute value of " N " trims to "N" and maps to FareDataExists.N. A
        // missing attribute gives null and leaves the field null, while any other text, such as a
        // lowercase n, makes valueOf throw IllegalArgumentException.
        String fareDataExists = WhitespaceConversions.trim(ctx.attributeText(null, "FareDataExists", null));
        value.setFareDataExists(fareDataExists == null ? null : FareDataExists.valueOf(fareDataExists));
        String queueRetrieved = WhitespaceConversions.trim(ctx.attributeText(null, "QueueRetrieved", null));
        value.setQueueRetrieved(queueRetrieved == null ? null : QueueRetrieved.valueOf(queueRetrieved));
        // TicketIssued is stored as raw attribute text with no trimming and no conversion.
        value.setTicketIssued(ctx.attributeText(null, "TicketIssued", null));
        ctx.popObject();
        return value;
    }

    public static TicketIdentification JiBX_binding_CommonTicketingTypes_unmarshal_1_0(
            TicketIdentification value, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(value);
        // RecordLocator has no presence check, so it must be the first child element. Passing the
        // current value lets the unmarshaller fill it in place.
        RecordLocator rl = value.getRecordLocator();
        value.setRecordLocator((RecordLocator)(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.RecordLocator").unmarshal(rl, ctx)));

        // The wrapper tags are consumed here, while the Ownership helpers read only the children.
        // The start tag therefore has to be passed before calling them and the end tag after.
        if (((IUnmarshallingContext)ctx).isAt(null, "Ownership")) {
            ctx.parsePastStartTag(null, "Ownership");
            Ownership ow = value.getOwnership();
            ow = Ownership.JiBX_binding_CommonTicketingTypes_newinstance_1_0(ow, ctx);
            ow = Ownership.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(ow, ctx);
            value.setOwnership(ow);
            ctx.parsePastCurrentEndTag(null, "Ownership");
        } else value.setOwnership((Ownership)null);

        // AgencyData is mandatory; the start tag must be the next element, and the end tag is
        // passed only after all of its children have been read.
        ctx.parsePastStartTag(null, "AgencyData");
        value.setAgencyDataSignOn(!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.SignOn").isPresent(ctx)?null:(SignOn)(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.SignOn").unmarshal(value.getAgencyDataSignOn(), ctx)));
        value.setAgencyDataDutyCode(!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DutyCode").isPresent(ctx)?null:(DutyCode)(((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DutyCode").unmarshal(value.getAgencyDataDutyCode(), ctx)));
        // The three-argument form returns its null default when IATA is absent, which makes it
        // optional, unlike the two-argument calls elsewhere in this class.
        value.setAgencyDataIATA(ctx.parseElementText(null, "IATA", null));

        // AgencyID entries are read through the generated munge adapter
        value.setAgencyIDList(!JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_111(ctx)?null:
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_111(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(value.getAgencyIDList(), ctx), ctx));
        // ISOC and PosCityCode must follow the AgencyID entries, because parsing is strictly
        // sequential and each call looks only at the next element.
        value.setAgencyDataISOC(ctx.parseElementText(null, "ISOC", null));
        value.setAgencyDataPosCityCode(ctx.parseElementText(null, "PosCityCode", null));

        ctx.parsePastCurrentEndTag(null, "AgencyData");

        // These elements sit after AgencyData as direct children, and reordering the calls would
        // break parsing of valid input.
        value.setTicketOfficeID(ctx.parseElementText(null, "TicketOfficeID", null));
        value.setTicketingAgent(ctx.parseElementText(null, "TicketingAgent", null));

        // TktIssueDate is required because it uses the two-argument form. The text is trimmed
        // before Utility.deserializeSqlDate parses it, so whitespace around the date is accepted.
        String issueDate = WhitespaceConversions.trim(ctx.parseElementText(null, "TktIssueDate"));
        value.setTktIssueDate(issueDate == null ? null : Utility.deserializeSqlDate(issueDate));
        value.setTktIssueTime(ctx.parseElementText(null, "TktIssueTime", null));
        value.setTktIssuePlace(ctx.parseElementText(null, "TktIssuePlace", null));
        value.setTktIssueCountry(ctx.parseElementText(null, "TktIssueCountry", null));


        // Only child elements are read here; the three attributes come from the separate attribute
        // helper.
        ctx.popObject();

        return value;
    }

    /**
     * Looks up the unmarshaller registered under this class's name and fills this instance rather
     * than creating a new one.
     */
    public void unmarshal(IUnmarshallingContext uc) throws JiBXException {
        uc.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketIdentification").unmarshal(this, uc);
    }

    /**
     * Returns the same name string used for the marshaller and unmarshaller lookups in this class.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.TicketIdentification";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.TicketIdentification";
    }

    public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(TicketIdentification value,
            MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(value);
        MarshallingContext mctx = ctx;
        // Each enum is written by name, so FareDataExists.Y becomes the attribute text Y, which
        // valueOf turns back into the same constant on reading. Null fields produce no attribute
        // at all.
        if (value.getFareDataExists() != null) { mctx = mctx.attribute(0, "FareDataExists", value.getFareDataExists().name()); }
        if (value.getQueueRetrieved() != null) { mctx = mctx.attribute(0, "QueueRetrieved", value.getQueueRetrieved().name()); }
        if (value.getTicketIssued() != null) { mctx.attribute(0, "TicketIssued", value.getTicketIssued()); }
        ctx.popObject();
    }

    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(TicketIdentification value,
            MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(value);

        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.RecordLocator").marshal(value.getRecordLocator(), ctx);

        // The wrapper tags are written here and the nested helper writes only the children,
        // matching the way the unmarshal helper consumes them.
        if (value.getOwnership() != null) {
            ctx.startTag(0, "Ownership");
            Ownership.JiBX_binding_CommonTicketingTypes_marshal_1_0(value.getOwnership(), ctx);
            ctx.endTag(0, "Ownership");
        }

        // AgencyData is always written, even when all of its children are null, because the reader
        // requires the element.
        ctx = ctx.startTag(0, "AgencyData");

        if (value.getAgencyDataSignOn() != null) { ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.SignOn").marshal(value.getAgencyDataSignOn(), ctx); }

        if (value.getAgencyDataDutyCode() != null) { ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.DutyCode").marshal(value.getAgencyDataDutyCode(), ctx); }

        if (value.getAgencyDataIATA() != null) { ctx.element(0, "IATA", value.getAgencyDataIATA()); }

        // Only the list reference is checked. A null list, which unmarshalling produces when no
        // AgencyID entries were read, is skipped, while an empty list is still passed to the
        // adapter.
        Object check = value.getAgencyIDList();
        if (check != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_111(value.getAgencyIDList(), ctx);
        }

        // ISOC and PosCityCode are optional on both sides, so they are written only when non-null,
        // after the AgencyID entries.
        if (value.getAgencyDataISOC() != null) { ctx.element(0, "ISOC", value.getAgencyDataISOC()); }
        if (value.getAgencyDataPosCityCode() != null) { ctx.element(0, "PosCityCode", value.getAgencyDataPosCityCode()); }
        ctx.endTag(0, "AgencyData");

        if (value.getTicketOfficeID() != null) { ctx.element(0, "TicketOfficeID", value.getTicketOfficeID()); }
        if (value.getTicketingAgent() != null) { ctx.element(0, "TicketingAgent", value.getTicketingAgent()); }

        // TktIssueDate is written without a null check, matching the read side, where the element
        // is required.
        ctx = ctx.element(0, "TktIssueDate", org.jibx.runtime.Utility.serializeSqlDate(value.getTktIssueDate()));
        if (value.getTktIssueTime() != null) { ctx.element(0, "TktIssueTime", value.getTktIssueTime()); }
        if (value.getTktIssuePlace() != null) { ctx.element(0, "TktIssuePlace", value.getTktIssuePlace()); }
        if (value.getTktIssueCountry() != null) { ctx.element(0, "TktIssueCountry", value.getTktIssueCountry()); }

        // Pops the object pushed on entry; the attribute helper must have written the attributes
        // while the enclosing start tag was still open.
        ctx.popObject();
    }

    /**
     * Delegates to the marshaller registered under this class's name, which writes this instance
     * through the context passed in.
     */
    public void marshal(IMarshallingContext mctx) throws JiBXException {
        mctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketIdentification").marshal(this, mctx);
    }

}
