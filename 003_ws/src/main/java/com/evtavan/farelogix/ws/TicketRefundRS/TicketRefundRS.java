package com.evtavan.farelogix.ws.TicketRefundRS;

import com.evtavan.farelogix.ws.CommonTicketingTypes.RefundAuthNumber;
import com.evtavan.farelogix.ws.CommonTicketingTypes.TaxType;
import com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode;
import com.evtavan.farelogix.ws.CommonTypes.GivenName;
import com.evtavan.farelogix.ws.CommonTypes.InfoGroup;
import com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes;
import com.evtavan.farelogix.ws.CommonTypes.SourceStdAttributes;
import com.evtavan.farelogix.ws.CommonTypes.SurchargeTypeBasic;
import com.evtavan.farelogix.ws.CommonTypes.Surname;

import java.io.Serializable;
import java.math.BigInteger;
import java.sql.Time;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Root of a refund response, bound to XML through JiBX. Each field maps to one child element or
 * attribute, and the field order follows the element order the unmarshaller expects.
 */
public class TicketRefundRS implements Serializable, IUnmarshallable, IMarshallable
{
    private InfoGroup infoGroup;
    private List<SourceStdAttributes> sourceStdAttributeList = new ArrayList<SourceStdAttributes>();
    private ESAC ESAC1;
    private String recordLocator;
    private Traveler traveler;
    private OriginalIssueData originalIssueData;
    private TicketData ticketData;
    private RefundData refundData;
    /**
     * This is a presence flag, not a value. Only the first RefundDocumentNumber element is
     * recorded, and the element's content is never kept.
     */
    private boolean refundDocumentNumber;
    private PayloadStdAttributes payloadStdAttributes;
    private Type type;
    
    /**
     * Default constructor.
     */
    public TicketRefundRS() {
        super();
    }
    
    // Property accessors
    
    /**
     * Get infoGroup property.
     * 
     * @return infoGroup property value
     */
    public InfoGroup getInfoGroup() {
        return infoGroup;
    }
    
    /**
     * Set infoGroup property.
     * 
     * @param infoGroup new value for infoGroup property
     */
    public void setInfoGroup(InfoGroup infoGroup) {
        this.infoGroup = infoGroup;
    }
    
    /**
     * Get sourceStdAttributeList property.
     * 
     * @return sourceStdAttributeList property value
     */
    public List<SourceStdAttributes> getSourceStdAttributeList() {
        return sourceStdAttributeList;
    }
    
    /**
     * Set sourceStdAttributeList property.
     * 
     * @param sourceStdAttributeList new value for sourceStdAttributeList property
     */
    public void setSourceStdAttributeList(List<SourceStdAttributes> sourceStdAttributeList) {
        this.sourceStdAttributeList = sourceStdAttributeList;
    }
    
    /**
     * Get ESAC1 property.
     * 
     * @return ESAC1 property value
     */
    public ESAC getESAC1() {
        return ESAC1;
    }
    
    /**
     * Set ESAC1 property.
     * 
     * @param ESAC1 new value for ESAC1 property
     */
    public void setESAC1(ESAC ESAC1) {
        this.ESAC1 = ESAC1;
    }
    
    /**
     * Get recordLocator property.
     * 
     * @return recordLocator property value
     */
    public String getRecordLocator() {
        return recordLocator;
    }
    
    /**
     * Set recordLocator property.
     * 
     * @param recordLocator new value for recordLocator property
     */
    public void setRecordLocator(String recordLocator) {
        this.recordLocator = recordLocator;
    }
    
    /**
     * Get traveler property.
     * 
     * @return traveler property value
     */
    public Traveler getTraveler() {
        return traveler;
    }
    
    /**
     * Set traveler property.
     * 
     * @param traveler new value for traveler property
     */
    public void setTraveler(Traveler traveler) {
        this.traveler = traveler;
    }
    
    /**
     * Get originalIssueData property.
     * 
     * @return originalIssueData property value
     */
    public OriginalIssueData getOriginalIssueData() {
        return originalIssueData;
    }
    
    /**
     * Set originalIssueData property.
     * 
     * @param originalIssueData new value for originalIssueData property
     */
    public void setOriginalIssueData(OriginalIssueData originalIssueData) {
        this.originalIssueData = originalIssueData;
    }
    
    /**
     * Get ticketData property.
     * 
     * @return ticketData property value
     */
    public TicketData getTicketData() {
        return ticketData;
    }
    
    /**
     * Set ticketData property.
     * 
     * @param ticketData new value for ticketData property
     */
    public void setTicketData(TicketData ticketData) {
        this.ticketData = ticketData;
    }
    
    /**
     * Get refundData property.
     * 
     * @return refundData property value
     */
    public RefundData getRefundData() {
        return refundData;
    }
    
    /**
     * Set refundData property.
     * 
     * @param refundData new value for refundData property
     */
    public void setRefundData(RefundData refundData) {
        this.refundData = refundData;
    }
    
    /**
     * Check if refundDocumentNumber property is present.
     * 
     * @return presence flag
     */
    public boolean ifRefundDocumentNumberPresent() {
        return refundDocumentNumber;
    }
    
    /**
     * Set presence of refundDocumentNumber property.
     * 
     * @param flag presence flag
     */
    public void flagRefundDocumentNumberPresent(boolean flag) {
        refundDocumentNumber = flag;
    }
    
    /**
     * Get payloadStdAttributes property.
     * 
     * @return payloadStdAttributes property value
     */
    public PayloadStdAttributes getPayloadStdAttributes() {
        return payloadStdAttributes;
    }
    
    /**
     * Set payloadStdAttributes property.
     * 
     * @param payloadStdAttributes new value for payloadStdAttributes property
     */
    public void setPayloadStdAttributes(PayloadStdAttributes payloadStdAttributes) {
        this.payloadStdAttributes = payloadStdAttributes;
    }
    
    /**
     * Get type property.
     * 
     * @return type property value
     */
    public Type getType() {
        return type;
    }
    
    /**
     * Set type property.
     * 
     * @param type new value for type property
     */
    public void setType(Type type) {
        this.type = type;
    }
    
    // IUnmarshallable implementation
    
    /**
     * Create instance for unmarshalling.
     * 
     * @param inst existing instance (may be <code>null</code>)
     * @param ictx unmarshalling context
     * @return existing instance, or a new one if <code>null</code>
     * @throws JiBXException on unmarshalling error
     */
    public static TicketRefundRS JiBX_binding_TicketRefundRS_newinstance_1_0(TicketRefundRS inst,
        UnmarshallingContext ictx) throws JiBXException {
        if (inst == null) {
            inst = new TicketRefundRS();
        }
        
        return inst;
    }
    
    /**
     * Unmarshal attributes.
     * 
     * @param inst existing property value (should be non-<code>null</code>)
     * @param ictx unmarshalling context
     * @return unmarshalled instance
     * @throws JiBXException on unmarshalling error
     */
    public static TicketRefundRS JiBX_binding_TicketRefundRS_unmarshalAttr_1_0(TicketRefundRS inst,
        UnmarshallingContext ictx) throws JiBXException {
        ictx.pushTrackedObject(inst);
        // The PayloadStdAttributes group is read only if its attribute test passes; otherwise the
        // property is reset to null, so a reused instance does not keep stale values.
        inst.setPayloadStdAttributes(!PayloadStdAttributes.JiBX_binding_CommonTypes_attrTest_1_0(ictx) ?
            null :
            PayloadStdAttributes.JiBX_binding_CommonTypes_unmarshalAttr_1_0(PayloadStdAttributes.
            JiBX_binding_CommonTypes_newinstance_1_0(inst.getPayloadStdAttributes(), ictx), ictx));
        String typeText;
        
        // An absent Type attribute gives null, and surrounding whitespace is trimmed before
        // matching. Any other text must equal "Full" or "Partial" exactly, or _jibx_deserialize
        // throws JiBXException.
        typeText = org.jibx.runtime.WhitespaceConversions.trim(ictx.attributeText(
            null, "Type", null));
        inst.setType(typeText == null ? (Type)null : Type._jibx_deserialize(typeText));
        
        ictx.popObject();
        return inst;
    }
    
    /**
     * Unmarshal element.
     * 
     * @param inst existing property value (should be non-<code>null</code>)
     * @param ictx unmarshalling context
     * @return unmarshalled instance
     * @throws JiBXException on unmarshalling error
     */
    public static TicketRefundRS JiBX_binding_TicketRefundRS_unmarshal_1_0(TicketRefundRS inst,
        UnmarshallingContext ictx) throws JiBXException {
        // Child elements must appear in the order read below. An element that is out of order is
        // not found by its isAt check and ends up treated as absent.
        ictx.pushObject(inst);
        
        inst.setInfoGroup(((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.InfoGroup").isPresent(ictx) ?
            (InfoGroup)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.InfoGroup").unmarshal(inst.getInfoGroup(), ictx) :
            (InfoGroup)null);
        inst.setSourceStdAttributeList(JiBX_binding_TicketRefundRSMungeAdapter.JiBX_binding_TicketRefundRS_test_1_0(ictx) ?
            JiBX_binding_TicketRefundRSMungeAdapter.JiBX_binding_TicketRefundRS_unmarshal_1_0(JiBX_binding_TicketRefundRSMungeAdapter.
            JiBX_binding_TicketRefundRS_newinstance_1_0(inst.getSourceStdAttributeList(), ictx), ictx) :
            null);
        // Attributes must be read while the parser sits on the ESAC start tag, so parseToStartTag
        // comes first and parsePastStartTag only follows after the attributes are read.
        if (((IUnmarshallingContext)ictx).isAt(null, "ESAC")) {
            ictx.parseToStartTag(null, "ESAC");
            inst.setESAC1(ESAC.JiBX_binding_TicketRefundRS_unmarshalAttr_1_0(ESAC.
                JiBX_binding_TicketRefundRS_newinstance_1_0(inst.getESAC1(), ictx), ictx));
            ictx.parsePastStartTag(null, "ESAC");
            inst.setESAC1(ESAC.JiBX_binding_TicketRefundRS_unmarshal_1_0(inst.getESAC1(), ictx));
            ictx.parsePastCurrentEndTag(null, "ESAC");
        } else {
            inst.setESAC1((ESAC)null);
        }
        // RecordLocator is optional; when it is missing the property becomes null.
        inst.setRecordLocator(ictx.parseElementText(null, "RecordLocator", null));
        if (((IUnmarshallingContext)ictx).isAt(null, "Traveler")) {
            ictx.parsePastStartTag(null, "Traveler");
            inst.setTraveler(Traveler.JiBX_binding_TicketRefundRS_unmarshal_1_0(Traveler.
                JiBX_binding_TicketRefundRS_newinstance_1_0(inst.getTraveler(), ictx), ictx));
            ictx.parsePastCurrentEndTag(null, "Traveler");
        } else {
            inst.setTraveler((Traveler)null);
        }
        if (((IUnmarshallingContext)ictx).isAt(null, "OriginalIssueData")) {
            ictx.parsePastStartTag(null, "OriginalIssueData");
            inst.setOriginalIssueData(OriginalIssueData.
                JiBX_binding_TicketRefundRS_unmarshal_1_0(OriginalIssueData.
                JiBX_binding_TicketRefundRS_newinstance_1_0(inst.getOriginalIssueData(), ictx), ictx));
            ictx.parsePastCurrentEndTag(null, "OriginalIssueData");
        } else {
            inst.setOriginalIssueData((OriginalIssueData)null);
        }
        if (((IUnmarshallingContext)ictx).isAt(null, "TicketData")) {
            ictx.parseToStartTag(null, "TicketData");
            inst.setTicketData(TicketData.JiBX_binding_TicketRefundRS_unmarshalAttr_1_0(TicketData.
                JiBX_binding_TicketRefundRS_newinstance_1_0(inst.getTicketData(), ictx), ictx));
            ictx.parsePastStartTag(null, "TicketData");
            inst.setTicketData(TicketData.JiBX_binding_TicketRefundRS_unmarshal_1_0(inst.getTicketData(),
                ictx));
            ictx.parsePastCurrentEndTag(null, "TicketData");
        } else {
            inst.setTicketData((TicketData)null);
        }
        if (((IUnmarshallingContext)ictx).isAt(null, "RefundData")) {
            ictx.parsePastStartTag(null, "RefundData");
            inst.setRefundData(RefundData.
                JiBX_binding_TicketRefundRS_unmarshal_1_0(RefundData.
                JiBX_binding_TicketRefundRS_newinstance_1_0(inst.getRefundData(), ictx), ictx));
            ictx.parsePastCurrentEndTag(null, "RefundData");
        } else {
            inst.setRefundData((RefundData)null);
        }
        // This consumes every consecutive RefundDocumentNumber element but records presence only
        // on the first pass. Three repeats still give just true, and on marshalling a single empty
        // element is written back.
        boolean first = true;
        while (true) {
            boolean present = ((IUnmarshallingContext)ictx).isAt(null, "RefundDocumentNumber");
            if (first) {
                inst.flagRefundDocumentNumberPresent(present);
            }
            if (!present) {
                break;
            }
            // The whole element is skipped, including any content, so text inside
            // RefundDocumentNumber is dropped.
            ictx.parsePastElement(null, "RefundDocumentNumber");
            first = false;
        }
        
        ictx.popObject();
        return inst;
    }
    
    /**
     * This delegates to the unmarshaller registered under the class name, so this instance is
     * filled in place.
     */
    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ws.TicketRefundRS.TicketRefundRS").
            unmarshal(this, ictx);
    }
    
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.TicketRefundRS.TicketRefundRS";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.TicketRefundRS.TicketRefundRS";
    }
    
    // IMarshallable implementation
    
    /**
     * Marshal attributes.
     * 
     * @param inst instance value for marshalling
     * @param ictx marshalling context 
     * @throws JiBXException on marshalling error
     */
    public static void JiBX_binding_TicketRefundRS_marshalAttr_1_0(TicketRefundRS inst,
        MarshallingContext ictx) throws JiBXException {
        
        // Attributes must be written before closeStartContent is called by the caller. This method
        // only emits them into the open start tag.
        ictx.pushObject(inst);
        PayloadStdAttributes payloadStdAttributes = inst.getPayloadStdAttributes();
        if (payloadStdAttributes != null) {
            PayloadStdAttributes.JiBX_binding_CommonTypes_marshalAttr_1_0(payloadStdAttributes, ictx);
        }
        // A null type leaves the Type attribute out entirely rather than writing an empty value.
        if (inst.getType() != null) {
            ictx.attribute(0, "Type", Type._jibx_serialize(inst.getType()));
        }
        ictx.popObject();
    }
    
    /**
     * Marshal element.
     * 
     * @param inst instance value for marshalling
     * @param ictx marshalling context 
     * @throws JiBXException on marshalling error
     */
    public static void JiBX_binding_TicketRefundRS_marshal_1_0(TicketRefundRS inst,
        MarshallingContext ictx) throws JiBXException {
        
        // Elements are written in the same order the unmarshaller reads them. Reordering here
        // would produce XML this class cannot read back.
        ictx.pushObject(inst);
        if (inst.getInfoGroup() != null) {
            InfoGroup infoGroup = inst.getInfoGroup();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.InfoGroup").marshal(infoGroup, ictx);
        }
        // A null list writes nothing. An empty list is passed to the adapter, which decides what
        // is emitted.
        List sourceStdAttributeList = inst.getSourceStdAttributeList();
        if (sourceStdAttributeList != null) {
            JiBX_binding_TicketRefundRSMungeAdapter.JiBX_binding_TicketRefundRS_marshal_1_13(sourceStdAttributeList, ictx);
        }
        if (inst.getESAC1() != null) {
            ESAC esac = inst.getESAC1();
            ictx.startTagAttributes(0, "ESAC");
            ESAC.JiBX_binding_TicketRefundRS_marshalAttr_1_0(esac, ictx);
            ictx.closeStartContent();
            ESAC.JiBX_binding_TicketRefundRS_marshal_1_0(esac, ictx);
            ictx.endTag(0, "ESAC");
        }
        if (inst.getRecordLocator() != null) {
            ictx.element(0, "RecordLocator", inst.getRecordLocator());
        }
        if (inst.getTraveler() != null) {
            Traveler traveler = inst.getTraveler();
            ictx.startTag(0, "Traveler");
            Traveler.JiBX_binding_TicketRefundRS_marshal_1_0(traveler, ictx);
            ictx.endTag(0, "Traveler");
        }
        if (inst.getOriginalIssueData() != null) {
            OriginalIssueData originalIssueData = inst.getOriginalIssueData();
            ictx.startTag(0, "OriginalIssueData");
            OriginalIssueData.JiBX_binding_TicketRefundRS_marshal_1_0(originalIssueData, ictx);
            ictx.endTag(0, "OriginalIssueData");
        }
        if (inst.getTicketData() != null) {
            TicketData ticketData = inst.getTicketData();
            ictx.startTagAttributes(0, "TicketData");
            TicketData.JiBX_binding_TicketRefundRS_marshalAttr_1_0(ticketData, ictx);
            ictx.closeStartContent();
            TicketData.JiBX_binding_TicketRefundRS_marshal_1_0(ticketData, ictx);
            ictx.endTag(0, "TicketData");
        }
        if (inst.getRefundData() != null) {
            RefundData refundData = inst.getRefundData();
            ictx.startTag(0, "RefundData");
            RefundData.JiBX_binding_TicketRefundRS_marshal_1_0(refundData, ictx);
            ictx.endTag(0, "RefundData");
        }
        // This writes a single empty element whenever the flag is set, whatever number was read
        // in.
        if (inst.ifRefundDocumentNumberPresent()) {
            ictx.startTagAttributes(0, "RefundDocumentNumber").closeStartEmpty();
        }
        ictx.popObject();
    }
    
    public void marshal(IMarshallingContext ictx) throws JiBXException {
        ictx.getMarshaller("com.evtavan.farelogix.ws.TicketRefundRS.TicketRefundRS").
            marshal(this, ictx);
    }

    /**
     * An ESAC element: the Declined and Manual attributes plus ID and Date child elements, each of
     * them optional.
     */
    public static class ESAC implements Serializable
    {
        private String ID;
        private java.sql.Date date;
        private Boolean declined;
        private Boolean manual;
        
        /**
         * Default constructor.
         */
        public ESAC() {
            super();
        }
        
        // Property accessors
        
        /**
         * Get ID property.
         * 
         * @return ID property value
         */
        public String getID() {
            return ID;
        }
        
        /**
         * Set ID property.
         * 
         * @param ID new value for ID property
         */
        public void setID(String ID) {
            this.ID = ID;
        }
        
        /**
         * Get date property.
         * 
         * @return date property value
         */
        public java.sql.Date getDate() {
            return date;
        }
        
        /**
         * Set date property.
         * 
         * @param date new value for date property
         */
        public void setDate(java.sql.Date date) {
            this.date = date;
        }
        
        /**
         * Get declined property.
         * 
         * @return declined property value
         */
        public Boolean getDeclined() {
            return declined;
        }
        
        /**
         * Set declined property.
         * 
         * @param declined new value for declined property
         */
        public void setDeclined(Boolean declined) {
            this.declined = declined;
        }
        
        /**
         * Get manual property.
         * 
         * @return manual property value
         */
        public Boolean getManual() {
            return manual;
        }
        
        /**
         * Set manual property.
         * 
         * @param manual new value for manual property
         */
        public void setManual(Boolean manual) {
            this.manual = manual;
        }
        
        /**
         * Create instance for unmarshalling.
         * 
         * @param inst existing instance (may be <code>null</code>)
         * @param ictx unmarshalling context
         * @return existing instance, or a new one if <code>null</code>
         * @throws JiBXException on unmarshalling error
         */
        public static ESAC JiBX_binding_TicketRefundRS_newinstance_1_0(ESAC inst,
            UnmarshallingContext ictx) throws JiBXException {
            if (inst == null) {
                inst = new ESAC();
            }
            
            return inst;
        }
        
        /**
         * Unmarshal attributes.
         * 
         * @param inst existing property value (should be non-<code>null</code>)
         * @param ictx unmarshalling context
         * @return unmarshalled instance
         * @throws JiBXException on unmarshalling error
         */
        public static ESAC JiBX_binding_TicketRefundRS_unmarshalAttr_1_0(ESAC inst,
            UnmarshallingContext ictx) throws JiBXException {
            ictx.pushTrackedObject(inst);
            String text;
            
            text = org.jibx.runtime.WhitespaceConversions.trim(ictx.attributeText(
                null, "Declined", null));
            // Each attribute is nullable. A missing attribute yields null rather than false, so
            // there are three states: absent, true and false.
            inst.setDeclined(text == null ? (Boolean)null : org.jibx.runtime.Utility.
                deserializeBoolean(text));
            text = org.jibx.runtime.WhitespaceConversions.trim(ictx.attributeText(
                null, "Manual", null));
            inst.setManual(text == null ? (Boolean)null : org.jibx.runtime.Utility.
                deserializeBoolean(text));
            ictx.popObject();
            return inst;
        }
        
        /**
         * Unmarshal element.
         * 
         * @param inst existing property value (should be non-<code>null</code>)
         * @param ictx unmarshalling context
         * @return unmarshalled instance
         * @throws JiBXException on unmarshalling error
         */
        public static ESAC JiBX_binding_TicketRefundRS_unmarshal_1_0(ESAC inst,
            UnmarshallingContext ictx) throws JiBXException {
            ictx.pushObject(inst);
            String dateText;
            
            inst.setID(ictx.parseElementText(null, "ID", null));
            // Date is optional. When present it is parsed as an SQL date by the JiBX utility, and
            // malformed text raises an error from that call.
            dateText = org.jibx.runtime.WhitespaceConversions.trim(ictx.parseElementText(null, "Date", null));
            inst.setDate(dateText == null ? (java.sql.Date)null : org.jibx.runtime.Utility.
                deserializeSqlDate(dateText));
            ictx.popObject();
            return inst;
        }
        
        /**
         * Marshal attributes.
         * 
         * @param inst instance value for marshalling
         * @param ictx marshalling context 
         * @throws JiBXException on marshalling error
         */
        public static void JiBX_binding_TicketRefundRS_marshalAttr_1_0(ESAC inst,
            MarshallingContext ictx) throws JiBXException {
            
            ictx.pushObject(inst);
            if (inst.getDeclined() != null) {
                ictx.attribute(0, "Declined", org.jibx.runtime.Utility.serializeBoolean(inst.getDeclined()));
            }
            if (inst.getManual() != null) {
                ictx.attribute(0, "Manual", org.jibx.runtime.Utility.serializeBoolean(inst.getManual()));
            }
            ictx.popObject();
        }
        
        /**
         * Marshal element.
         * 
         * @param inst instance value for marshalling
         * @param ictx marshalling context 
         * @throws JiBXException on marshalling error
         */
        public static void JiBX_binding_TicketRefundRS_marshal_1_0(ESAC inst,
            MarshallingContext ictx) throws JiBXException {
            
            ictx.pushObject(inst);
            if (inst.getID() != null) {
                ictx.element(0, "ID", inst.getID());
            }
            if (inst.getDate() != null) {
                ictx.element(0, "Date", org.jibx.runtime.Utility.serializeSqlDate(inst.getDate()));
            }
            ictx.popObject();
        }
        
    }
    
    /**
     * Traveler element. The name fields live inside a nested TravelerName wrapper and have no
     * object of their own.
     */
    public static class Traveler implements Serializable
    {
        private String travelerElementNumber;
        private Surname travelerNameSurname;
        private GivenName travelerNameGivenName;
        private List<String> travelerNameNativeGivenNameList = new ArrayList<String>();
        private List<String> travelerNameNativeSurnames = new ArrayList<String>();
        
        /**
         * Default constructor.
         */
        public Traveler() {
            super();
        }
        
        // Property accessors
        
        /**
         * Get travelerElementNumber property.
         * 
         * @return travelerElementNumber property value
         */
        public String getTravelerElementNumber() {
            return travelerElementNumber;
        }
        
        /**
         * Set travelerElementNumber property.
         * 
         * @param travelerElementNumber new value for travelerElementNumber property
         */
        public void setTravelerElementNumber(String travelerElementNumber) {
            this.travelerElementNumber = travelerElementNumber;
        }
        
        /**
         * Get travelerNameSurname property.
         * 
         * @return travelerNameSurname property value
         */
        public Surname getTravelerNameSurname() {
            return travelerNameSurname;
        }
        
        /**
         * Set travelerNameSurname property.
         * 
         * @param travelerNameSurname new value for travelerNameSurname property
         */
        public void setTravelerNameSurname(Surname travelerNameSurname) {
            this.travelerNameSurname = travelerNameSurname;
        }
        
        /**
         * Get travelerNameGivenName property.
         * 
         * @return travelerNameGivenName property value
         */
        public GivenName getTravelerNameGivenName() {
            return travelerNameGivenName;
        }
        
        /**
         * Set travelerNameGivenName property.
         * 
         * @param travelerNameGivenName new value for travelerNameGivenName property
         */
        public void setTravelerNameGivenName(GivenName travelerNameGivenName) {
            this.travelerNameGivenName = travelerNameGivenName;
        }
        
        /**
         * Get travelerNameNativeGivenNameList property.
         * 
         * @return travelerNameNativeGivenNameList property value
         */
        public List<String> getTravelerNameNativeGivenNameList() {
            return travelerNameNativeGivenNameList;
        }
        
        /**
         * Set travelerNameNativeGivenNameList property.
         * 
         * @param travelerNameNativeGivenNameList new value for travelerNameNativeGivenNameList property
         */
        public void setTravelerNameNativeGivenNameList(List<String> travelerNameNativeGivenNameList) {
            this.travelerNameNativeGivenNameList = travelerNameNativeGivenNameList;
        }
        
        /**
         * Get travelerNameNativeSurnames property.
         * 
         * @return travelerNameNativeSurnames property value
         */
        public List<String> getTravelerNameNativeSurnames() {
            return travelerNameNativeSurnames;
        }
        
        /**
         * Set travelerNameNativeSurnames property.
         * 
         * @param travelerNameNativeSurnames new value for travelerNameNativeSurnames property
         */
        public void setTravelerNameNativeSurnames(List<String> travelerNameNativeSurnames) {
            this.travelerNameNativeSurnames = travelerNameNativeSurnames;
        }
        
        /**
         * Create instance for unmarshalling.
         * 
         * @param inst existing instance (may be <code>null</code>)
         * @param ictx unmarshalling context
         * @return existing instance, or a new one if <code>null</code>
         * @throws JiBXException on unmarshalling error
         */
        public static Traveler JiBX_binding_TicketRefundRS_newinstance_1_0(Traveler inst,
            UnmarshallingContext ictx) throws JiBXException {
            if (inst == null) {
                inst = new Traveler();
            }
            
            return inst;
        }
        
        /**
         * Unmarshal element.
         * 
         * @param inst existing property value (should be non-<code>null</code>)
         * @param ictx unmarshalling context
         * @return unmarshalled instance
         * @throws JiBXException on unmarshalling error
         */
        public static Traveler JiBX_binding_TicketRefundRS_unmarshal_1_0(Traveler inst,
            UnmarshallingContext ictx) throws JiBXException {
            ictx.pushTrackedObject(inst);
            
            // TravelerElementNumber is optional, but TravelerName is required. parsePastStartTag
            // fails if that wrapper is missing.
            inst.setTravelerElementNumber(ictx.parseElementText(null, "TravelerElementNumber", null));
            ictx.parsePastStartTag(null, "TravelerName");
            // Surname and GivenName go through their globally registered unmarshallers, and the
            // shown code applies no presence test before calling them.
            inst.setTravelerNameSurname((Surname)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.Surname").unmarshal(inst.getTravelerNameSurname(), ictx));
            inst.setTravelerNameGivenName((GivenName)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.GivenName").unmarshal(inst.getTravelerNameGivenName(), ictx));
            inst.setTravelerNameNativeGivenNameList(JiBX_binding_TicketRefundRSMungeAdapter.JiBX_binding_TicketRefundRS_test_1_1(ictx) ?
                JiBX_binding_TicketRefundRSMungeAdapter.JiBX_binding_TicketRefundRS_unmarshal_1_1(JiBX_binding_TicketRefundRSMungeAdapter.
                JiBX_binding_TicketRefundRS_newinstance_1_0(inst.getTravelerNameNativeGivenNameList(), ictx), ictx) :
                null);
            // NativeSurname elements are collected in order into travelerNameNativeSurnames.
            List<String> nativeSurnames = new ArrayList<String>();
            while (((IUnmarshallingContext)ictx).isAt(null, "NativeSurname")) {
                nativeSurnames.add(ictx.parseElementText(null, "NativeSurname"));
            }
            inst.setTravelerNameNativeSurnames(nativeSurnames);
            ictx.parsePastCurrentEndTag(null, "TravelerName");
            
            ictx.popObject();
            return inst;
        }
        
        /**
         * Marshal element.
         * 
         * @param inst instance value for marshalling
         * @param ictx marshalling context 
         * @throws JiBXException on marshalling error
         */
        public static void JiBX_binding_TicketRefundRS_marshal_1_0(Traveler inst,
            MarshallingContext ictx) throws JiBXException {
            
            ictx.pushObject(inst);
            if (inst.getTravelerElementNumber() != null) {
                ictx.element(0, "TravelerElementNumber", inst.getTravelerElementNumber());
            }
            // The TravelerName wrapper is always written, even when every name field is null.
            MarshallingContext cctx1 = ictx.startTag(0, "TravelerName");
            Surname surname = inst.getTravelerNameSurname();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.Surname").marshal(surname, ictx);
            GivenName givenName = inst.getTravelerNameGivenName();
            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.GivenName").marshal(givenName, ictx);
            List nativeGivenNameList = inst.getTravelerNameNativeGivenNameList();
            if (nativeGivenNameList != null) {
                JiBX_binding_TicketRefundRSMungeAdapter.JiBX_binding_TicketRefundRS_marshal_1_14(nativeGivenNameList, ictx);
            }
            List<String> nativeSurnames = inst.getTravelerNameNativeSurnames();
            if (nativeSurnames != null) {
                for (String nativeSurname : nativeSurnames) {
                    ictx.element(0, "NativeSurname", nativeSurname);
                }
            }
            cctx1.endTag(0, "TravelerName");
            ictx.popObject();
        }
        
    }
    
    /**
     * OriginalIssueData element. TktIssueDate, IATA and PseudoCityCode are read without a default,
     * so the parser requires them; TktIssueTime and Commission are optional.
     */
    public static class OriginalIssueData implements Serializable
    {
        private java.sql.Date tktIssueDate;
        private Time tktIssueTime;
        private String IATA;
        private String pseudoCityCode;
        private Commission commission;
        
        /**
         * Default constructor.
         */
        public OriginalIssueData() {
            super();
        }
        
        // Property accessors
        
        /**
         * Get tktIssueDate property.
         * 
         * @return tktIssueDate property value
         */
        public java.sql.Date getTktIssueDate() {
            return tktIssueDate;
        }
        
        /**
         * Set tktIssueDate property.
         * 
         * @param tktIssueDate new value for tktIssueDate property
         */
        public void setTktIssueDate(java.sql.Date tktIssueDate) {
            this.tktIssueDate = tktIssueDate;
        }
        
        /**
         * Get tktIssueTime property.
         * 
         * @return tktIssueTime property value
         */
        public Time getTktIssueTime() {
            return tktIssueTime;
        }
        
        /**
         * Set tktIssueTime property.
         * 
         * @param tktIssueTime new value for tktIssueTime property
         */
        public void setTktIssueTime(Time tktIssueTime) {
            this.tktIssueTime = tktIssueTime;
        }
        
        /**
         * Get IATA property.
         * 
         * @return IATA property value
         */
        public String getIATA() {
            return IATA;
        }
        
        /**
         * Set IATA property.
         * 
         * @param IATA new value for IATA property
         */
        public void setIATA(String IATA) {
            this.IATA = IATA;
        }
        
        /**
         * Get pseudoCityCode property.
         * 
         * @return pseudoCityCode property value
         */
        public String getPseudoCityCode() {
            return pseudoCityCode;
        }
        
        /**
         * Set pseudoCityCode property.
         * 
         * @param pseudoCityCode new value for pseudoCityCode property
         */
        public void setPseudoCityCode(String pseudoCityCode) {
            this.pseudoCityCode = pseudoCityCode;
        }
        
        /**
         * Get commission property.
         * 
         * @return commission property value
         */
        public Commission getCommission() {
            return commission;
        }
        
        /**
         * Set commission property.
         * 
         * @param commission new value for commission property
         */
        public void setCommission(Commission commission) {
            this.commission = commission;
        }
        
        /**
         * Create instance for unmarshalling.
         * 
         * @param inst existing instance (may be <code>null</code>)
         * @param ictx unmarshalling context
         * @return existing instance, or a new one if <code>null</code>
         * @throws JiBXException on unmarshalling error
         */
        public static OriginalIssueData JiBX_binding_TicketRefundRS_newinstance_1_0(
            OriginalIssueData inst, UnmarshallingContext ictx) throws JiBXException {
            if (inst == null) {
                inst = new OriginalIssueData();
            }
            
            return inst;
        }
        
        /**
         * Unmarshal element.
         * 
         * @param inst existing property value (should be non-<code>null</code>)
         * @param ictx unmarshalling context
         * @return unmarshalled instance
         * @throws JiBXException on unmarshalling error
         */
        public static OriginalIssueData JiBX_binding_TicketRefundRS_unmarshal_1_0(
            OriginalIssueData inst, UnmarshallingContext ictx) throws JiBXException {
            ictx.pushTrackedObject(inst);
            String text;
            
            // The two-argument parseElementText makes TktIssueDate mandatory, while TktIssueTime
            // below passes null as its default and may be absent.
            text = org.jibx.runtime.WhitespaceConversions.trim(ictx.parseElementText(null, "TktIssueDate"));
            inst.setTktIssueDate(text == null ? (java.sql.Date)null : org.jibx.runtime.
                Utility.deserializeSqlDate(text));
            text = org.jibx.runtime.WhitespaceConversions.trim(ictx.parseElementText(null, "TktIssueTime", null));
            inst.setTktIssueTime(text == null ? (Time)null : org.jibx.runtime.Utility.deserializeSqlTime(text));
            inst.setIATA(ictx.parseElementText(null, "IATA"));
            inst.setPseudoCityCode(ictx.parseElementText(null, "PseudoCityCode"));
            if (((IUnmarshallingContext)ictx).isAt(null, "Commission")) {
                ictx.parseToStartTag(null, "Commission");
                inst.setCommission(Commission.
                    JiBX_binding_TicketRefundRS_unmarshalAttr_1_0(Commission.
                    JiBX_binding_TicketRefundRS_newinstance_1_0(inst.getCommission(), ictx), ictx));
                ictx.parsePastStartTag(null, "Commission");
                inst.setCommission(Commission.
                    JiBX_binding_TicketRefundRS_unmarshal_1_0(inst.getCommission(), ictx));
                ictx.parsePastCurrentEndTag(null, "Commission");
            } else {
                inst.setCommission((Commission)null);
            }
            
            ictx.popObject();
            return inst;
        }
        
        /**
         * Marshal element.
         * 
         * @param inst instance value for marshalling
         * @param ictx marshalling context 
         * @throws JiBXException on marshalling error
         */
        public static void JiBX_binding_TicketRefundRS_marshal_1_0(OriginalIssueData inst,
            MarshallingContext ictx) throws JiBXException {
            
            ictx.pushObject(inst);
            // The issue date is serialized without a null check, so tktIssueDate must be set
            // before marshalling.
            MarshallingContext cctx1 = ictx.element(0, "TktIssueDate", org.jibx.runtime.Utility.serializeSqlDate(inst.getTktIssueDate()));
            if (inst.getTktIssueTime() != null) {
                cctx1.element(0, "TktIssueTime", org.jibx.runtime.Utility.serializeSqlTime(inst.getTktIssueTime()));
            }
            // IATA and PseudoCityCode are written unconditionally, matching the way they are
            // required when read.
            cctx1.element(0, "IATA", inst.getIATA()).element(0, "PseudoCityCode", inst.getPseudoCityCode());
            if (inst.getCommission() != null) {
                Commission commission = inst.getCommission();
                ictx.startTagAttributes(0, "Commission");
                Commission.JiBX_binding_TicketRefundRS_marshalAttr_1_0(commission, ictx);
                ictx.closeStartContent();
                Commission.JiBX_binding_TicketRefundRS_marshal_1_0(commission, ictx);
                ictx.endTag(0, "Commission");
            }
            ictx.popObject();
        }
        
        /**
         * Commission text content with a required Type attribute and an optional NumberOfDecimals
         * attribute.
         */
        public static class Commission implements Serializable
        {
            private String string;
            private String type;
            private Integer numberOfDecimals;
            
            /**
             * Default constructor.
             */
            public Commission() {
                super();
            }
            
            // Property accessors
            
            /**
             * Get string property.
             * 
             * @return string property value
             */
            public String getString() {
                return string;
            }
            
            /**
             * Set string property.
             * 
             * @param string new value for string property
             */
            public void setString(String string) {
                this.string = string;
            }
            
            /**
             * Get type property.
             * 
             * @return type property value
             */
            public String getType() {
                return type;
            }
            
            /**
             * Set type property.
             * 
             * @param type new value for type property
             */
            public void setType(String type) {
                this.type = type;
            }
            
            /**
             * Get numberOfDecimals property.
             * 
             * @return numberOfDecimals property value
             */
            public Integer getNumberOfDecimals() {
                return numberOfDecimals;
            }
            
            /**
             * Set numberOfDecimals property.
             * 
             * @param numberOfDecimals new value for numberOfDecimals property
             */
            public void setNumberOfDecimals(Integer numberOfDecimals) {
                this.numberOfDecimals = numberOfDecimals;
            }
            
            /**
             * Create instance for unmarshalling.
             * 
             * @param inst existing instance (may be <code>null</code>)
             * @param ictx unmarshalling context
             * @return existing instance, or a new one if <code>null</code>
             * @throws JiBXException on unmarshalling error
             */
            public static Commission JiBX_binding_TicketRefundRS_newinstance_1_0(
                Commission inst, UnmarshallingContext ictx) throws JiBXException {
                if (inst == null) {
                    inst = new Commission();
                }
                
                return inst;
            }
            
            /**
             * Unmarshal attributes.
             * 
             * @param inst existing property value (should be non-<code>null</code>)
             * @param ictx unmarshalling context
             * @return unmarshalled instance
             * @throws JiBXException on unmarshalling error
             */
            public static Commission JiBX_binding_TicketRefundRS_unmarshalAttr_1_0(
                Commission inst, UnmarshallingContext ictx) throws JiBXException {
                ictx.pushTrackedObject(inst);
                String decimalsText;
                
                // The two-argument attributeText makes Type mandatory; a missing attribute fails
                // the parse.
                inst.setType(ictx.attributeText(null, "Type"));
                decimalsText = org.jibx.runtime.WhitespaceConversions.trim(ictx.attributeText(
                    null, "NumberOfDecimals", null));
                // NumberOfDecimals is trimmed and then parsed as an Integer. Non-numeric text
                // throws NumberFormatException, not JiBXException.
                inst.setNumberOfDecimals(decimalsText == null ? (Integer)null : new Integer(decimalsText));
                ictx.popObject();
                return inst;
            }
            
            /**
             * Unmarshal content only.
             * 
             * @param inst existing property value (should be non-<code>null</code>)
             * @param ictx unmarshalling context
             * @return unmarshalled instance
             * @throws JiBXException on unmarshalling error
             */
            public static Commission JiBX_binding_TicketRefundRS_unmarshal_1_0(
                Commission inst, UnmarshallingContext ictx) throws JiBXException {
                ictx.pushObject(inst);
                
                inst.setString(ictx.parseContentText());
                ictx.popObject();
                return inst;
            }
            
            /**
             * Marshal attributes.
             * 
             * @param inst instance value for marshalling
             * @param ictx marshalling context 
             * @throws JiBXException on marshalling error
             */
            public static void JiBX_binding_TicketRefundRS_marshalAttr_1_0(Commission inst,
                MarshallingContext ictx) throws JiBXException {
                
                ictx.pushObject(inst);
                // The Type attribute is written without a null check.
                MarshallingContext cctx1 = ictx.attribute(0, "Type", inst.getType());
                if (inst.getNumberOfDecimals() != null) {
                    cctx1.attribute(0, "NumberOfDecimals", inst.getNumberOfDecimals().toString());
                }
                ictx.popObject();
            }
            
            /**
             * Marshal content.
             * 
             * @param inst instance value for marshalling
             * @param ictx marshalling context 
             * @throws JiBXException on marshalling error
             */
            public static void JiBX_binding_TicketRefundRS_marshal_1_0(Commission inst,
                MarshallingContext ictx) throws JiBXException {
                
                ictx.pushObject(inst);
                ictx.content(inst.getString());
                ictx.popObject();
            }
            
        }
        
    }
    
    /**
     * TicketData element: a ticket list, a FormOfPayment choice, nested FareData pricing, optional
     * fare rules and commission, and remarks.
     */
    public static class TicketData implements Serializable
    {
        private List<Ticket> ticketList = new ArrayList<Ticket>();
        /**
         * A value of -1 means no form-of-payment choice is set yet. 0 selects sequence and 1
         * selects the native text, and the two are mutually exclusive.
         */
        private int formOfPaymentSelect = -1;
        private static final int SEQUENCE_CHOICE = 0;
        private static final int FORM_OF_PAYMENT_NATIVE_ELEMENT_TEXT_CHOICE = 1;
        private Sequence sequence;
        private String formOfPaymentNativeElementText;
        private String fareDataCurrencyCodeString;
        private BigInteger fareDataCurrencyCodeNumberOfDecimals;
        private Surcharges surcharges;
        private BigInteger fareDataPriceBaseFareAmount;
        private List<Tax> taxList = new ArrayList<Tax>();
        private BigInteger fareDataPriceTaxesAmount;
        private String fareDataPriceTotal;
        private FareRules fareRules;
        private Commission commission;
        private List<TicketRemark> ticketRemarkList = new ArrayList<TicketRemark>();
        private String origin;
        private String destination;
        
        /**
         * Default constructor.
         */
        public TicketData() {
            super();
        }
        
        // Property accessors
        
        /**
         * Get ticketList property.
         * 
         * @return ticketList property value
         */
        public List<Ticket> getTicketList() {
            return ticketList;
        }
        
        /**
         * Set ticketList property.
         * 
         * @param ticketList new value for ticketList property
         */
        public void setTicketList(List<Ticket> ticketList) {
            this.ticketList = ticketList;
        }
        
        /**
         * Set choice select value; fails if a different choice is already selected.
         * 
         * @param select selection value
         */
        private void setFormOfPaymentSelect(int select) {
            // The first setter called fixes the choice. Calling the same setter again is allowed,
            // but switching to the other choice throws until clearFormOfPaymentSelect resets the
            // selection to -1.
            if (formOfPaymentSelect == -1) {
                formOfPaymentSelect = select;
            } else if (formOfPaymentSelect != select) {
                throw new IllegalStateException("Need to call clearFormOfPaymentSelect() " +
                    "before changing existing choice");
            }
        }
        
        /**
         * Clear choice selection so that a different choice can be set.
         */
        public void clearFormOfPaymentSelect() {
            formOfPaymentSelect = -1;
        }
        
        /**
         * Check if sequence choice value is currently selected.
         * 
         * @return <code>true</code> if selected, <code>false</code> if not
         */
        public boolean ifSequence() {
            return formOfPaymentSelect == 0;
        }
        
        /**
         * Get sequence property.
         * 
         * @return sequence property value
         */
        public Sequence getSequence() {
            return sequence;
        }
        
        /**
         * Set sequence property.
         * 
         * @param sequence new value for sequence property
         */
        public void setSequence(Sequence sequence) {
            // This locks the choice before storing. Setting a null sequence still selects the
            // sequence branch.
            setFormOfPaymentSelect(SEQUENCE_CHOICE);
            this.sequence = sequence;
        }
        
        /**
         * Check if formOfPaymentNativeElementText property is currently selected.
         * 
         * @return <code>true</code> if selected, <code>false</code> if not
         */
        public boolean ifFormOfPaymentNativeElementText() {
            return formOfPaymentSelect == 1;
        }
        
        /**
         * Get formOfPaymentNativeElementText property.
         * 
         * @return formOfPaymentNativeElementText property value
         */
        public String getFormOfPaymentNativeElementText() {
            return formOfPaymentNativeElementText;
        }
        
        /**
         * Set formOfPaymentNativeElementText property.
         * 
         * @param formOfPaymentNativeElementText new value for formOfPaymentNativeElementText property
         */
        public void setFormOfPaymentNativeElementText(String formOfPaymentNativeElementText) {
            // This locks the choice to native text. Once setSequence has been called, this throws
            // unless the choice is cleared first.
            setFormOfPaymentSelect(FORM_OF_PAYMENT_NATIVE_ELEMENT_TEXT_CHOICE);
            this.formOfPaymentNativeElementText = formOfPaymentNativeElementText;
        }
        
        /**
         * Get fareDataCurrencyCodeString property.
         * 
         * @return fareDataCurrencyCodeString property value
         */
        public String getFareDataCurrencyCodeString() {
            return fareDataCurrencyCodeString;
        }
        
        /**
         * Set fareDataCurrencyCodeString property.
         * 
         * @param fareDataCurrencyCodeString new value for fareDataCurrencyCodeString property
         */
        public void setFareDataCurrencyCodeString(String fareDataCurrencyCodeString) {
            this.fareDataCurrencyCodeString = fareDataCurrencyCodeString;
        }
        
        /**
         * Get fareDataCurrencyCodeNumberOfDecimals property.
         * 
         * @return fareDataCurrencyCodeNumberOfDecimals property value
         */
        public BigInteger getFareDataCurrencyCodeNumberOfDecimals() {
            return fareDataCurrencyCodeNumberOfDecimals;
        }
        
        /**
         * Set fareDataCurrencyCodeNumberOfDecimals property.
         * 
         * @param fareDataCurrencyCodeNumberOfDecimals new value for fareDataCurrencyCodeNumberOfDecimals property
         */
        public void setFareDataCurrencyCodeNumberOfDecimals(BigInteger fareDataCurrencyCodeNumberOfDecimals) {
            this.fareDataCurrencyCodeNumberOfDecimals = fareDataCurrencyCodeNumberOfDecimals;
        }
        
        /**
         * Get surcharges property.
         * 
         * @return surcharges property value
         */
        public Surcharges getSurcharges() {
            return surcharges;
        }
        
        /**
         * Set surcharges property.
         * 
         * @param surcharges new value for surcharges property
         */
        public void setSurcharges(Surcharges surcharges) {
            this.surcharges = surcharges;
        }
        
        /**
         * Get fareDataPriceBaseFareAmount property.
         * 
         * @return fareDataPriceBaseFareAmount property value
         */
        public BigInteger getFareDataPriceBaseFareAmount() {
            return fareDataPriceBaseFareAmount;
        }
        
        /**
         * Set fareDataPriceBaseFareAmount property.
         * 
         * @param fareDataPriceBaseFareAmount new value for fareDataPriceBaseFareAmount property
         */
        public void setFareDataPriceBaseFareAmount(BigInteger fareDataPriceBaseFareAmount) {
            this.fareDataPriceBaseFareAmount = fareDataPriceBaseFareAmount;
        }
        
        /**
         * Get taxList property.
         * 
         * @return taxList property value
         */
        public List<Tax> getTaxList() {
            return taxList;
        }
        
        /**
         * Set taxList property.
         * 
         * @param taxList new value for taxList property
         */
        public void setTaxList(List<Tax> taxList) {
            this.taxList = taxList;
        }
        
        /**
         * Get fareDataPriceTaxesAmount property.
         * 
         * @return fareDataPriceTaxesAmount property value
         */
        public BigInteger getFareDataPriceTaxesAmount() {
            return fareDataPriceTaxesAmount;
        }
        
        /**
         * Set fareDataPriceTaxesAmount property.
         * 
         * @param fareDataPriceTaxesAmount new value for fareDataPriceTaxesAmount property
         */
        public void setFareDataPriceTaxesAmount(BigInteger fareDataPriceTaxesAmount) {
            this.fareDataPriceTaxesAmount = fareDataPriceTaxesAmount;
        }
        
        /**
         * Get fareDataPriceTotal property.
         * 
         * @return fareDataPriceTotal property value
         */
        public String getFareDataPriceTotal() {
            return fareDataPriceTotal;
        }
        
        /**
         * Set fareDataPriceTotal property.
         * 
         * @param fareDataPriceTotal new value for fareDataPriceTotal property
         */
        public void setFareDataPriceTotal(String fareDataPriceTotal) {
            this.fareDataPriceTotal = fareDataPriceTotal;
        }
        
        /**
         * Get fareRules property.
         * 
         * @return fareRules property value
         */
        public FareRules getFareRules() {
            return fareRules;
        }
        
        /**
         * Set fareRules property.
         * 
         * @param fareRules new value for fareRules property
         */
        public void setFareRules(FareRules fareRules) {
            this.fareRules = fareRules;
        }
        
        /**
         * Get commission property.
         * 
         * @return commission property value
         */
        public Commission getCommission() {
            return commission;
        }
        
        /**
         * Set commission property.
         * 
         * @param commission new value for commission property
         */
        public void setCommission(Commission commission) {
            this.commission = commission;
        }
        
        /**
         * Get ticketRemarkList property.
         * 
         * @return ticketRemarkList property value
         */
        public List<TicketRemark> getTicketRemarkList() {
            return ticketRemarkList;
        }
        
        /**
         * Set ticketRemarkList property.
         * 
         * @param ticketRemarkList new value for ticketRemarkList property
         */
        public void setTicketRemarkList(List<TicketRemark> ticketRemarkList) {
            this.ticketRemarkList = ticketRemarkList;
        }
        
        /**
         * Get origin property.
         * 
         * @return origin property value
         */
        public String getOrigin() {
            return origin;
        }
        
        /**
         * Set origin property.
         * 
         * @param origin new value for origin property
         */
        public void setOrigin(String origin) {
            this.origin = origin;
        }
        
        /**
         * Get destination property.
         * 
         * @return destination property value
         */
        public String getDestination() {
            return destination;
        }
        
        /**
         * Set destination property.
         * 
         * @param destination new value for destination property
         */
        public void setDestination(String destination) {
            this.destination = destination;
        }
        
        /**
         * Create instance for unmarshalling.
         * 
         * @param inst existing instance (may be <code>null</code>)
         * @param ictx unmarshalling context
         * @return existing instance, or a new one if <code>null</code>
         * @throws JiBXException on unmarshalling error
         */
        public static TicketData JiBX_binding_TicketRefundRS_newinstance_1_0(
            TicketData inst, UnmarshallingContext ictx) throws JiBXException {
            if (inst == null) {
                inst = new TicketData();
            }
            
            return inst;
        }
        
        /**
         * Unmarshal attributes.
         * 
         * @param inst existing property value (should be non-<code>null</code>)
         * @param ictx unmarshalling context
         * @return unmarshalled instance
         * @throws JiBXException on unmarshalling error
         */
        public static TicketData JiBX_binding_TicketRefundRS_unmarshalAttr_1_0(
            TicketData inst, UnmarshallingContext ictx) throws JiBXException {
            ictx.pushTrackedObject(inst);
            
            inst.setOrigin(ictx.attributeText(null, "Origin", null));
            inst.setDestination(ictx.attributeText(null, "Destination", null));
            ictx.popObject();
            return inst;
        }
        
        /**
         * Unmarshal element.
         * 
         * @param inst existing property value (should be non-<code>null</code>)
         * @param ictx unmarshalling context
         * @return unmarshalled instance
         * @throws JiBXException on unmarshalling error
         */
        public static TicketData JiBX_binding_TicketRefundRS_unmarshal_1_0(
            TicketData inst, UnmarshallingContext ictx) throws JiBXException {
            ictx.pushObject(inst);
            
            // The ticket list is read without a presence test, so the adapter decides how zero
            // tickets are handled.
            inst.setTicketList(JiBX_binding_TicketRefundRSMungeAdapter.
                JiBX_binding_TicketRefundRS_unmarshal_1_3(JiBX_binding_TicketRefundRSMungeAdapter.
                JiBX_binding_TicketRefundRS_newinstance_1_0(inst.getTicketList(), ictx), ictx));
            // The FormOfPayment wrapper is required. Inside it at most one branch is read, either
            // a credit-card/other sequence or NativeElementText; if neither is present, both
            // values are left as they were.
            ictx.parsePastStartTag(null, "FormOfPayment");
            if (Sequence.JiBX_binding_TicketRefundRS_test_1_0(ictx)) {
                // The repeated test always passes here, because the outer if has already checked
                // it.
                inst.setSequence(!Sequence.JiBX_binding_TicketRefundRS_test_1_0(ictx) ?
                    null :
                    Sequence.JiBX_binding_TicketRefundRS_unmarshal_1_0(Sequence.
                    JiBX_binding_TicketRefundRS_newinstance_1_0(inst.getSequence(), ictx), ictx));
            } else if (ictx.isAt(null, "NativeElementText")) {
                inst.setFormOfPaymentNativeElementText(ictx.parseElementText(
                    null, "NativeElementText"));
            }
            ictx.parsePastCurrentEndTag(null, "FormOfPayment");
            // FareData, CurrencyCode, Price, BaseFare and Taxes are all mandatory wrappers, read
            // strictly in this nesting order.
            ictx.parsePastStartTag(null, "FareData");
            ictx.parseToStartTag(null, "CurrencyCode");
            // NumberOfDecimals is required. The text is trimmed and parsed as a BigInteger, and
            // non-numeric text throws NumberFormatException.
            String decimalsText = org.jibx.runtime.WhitespaceConversions.trim(ictx.attributeText(null, "NumberOfDecimals"));
            inst.setFareDataCurrencyCodeNumberOfDecimals(decimalsText == null ? (BigInteger)null : new BigInteger(decimalsText));
            ictx.parsePastStartTag(null, "CurrencyCode");
            inst.setFareDataCurrencyCodeString(ictx.parseContentText());
            ictx.parsePastCurrentEndTag(null, "CurrencyCode");
            ictx.parseToStartTag(null, "Price");
            // The Price Total attribute is mandatory and kept as raw text, not parsed as a number.
            inst.setFareDataPriceTotal(ictx.attributeText(null, "Total"));
            ictx.parsePastStartTag(null, "Price");
            ictx.parseToStartTag(null, "BaseFare");
            String baseFareText = org.jibx.runtime.WhitespaceConversions.trim(ictx.attributeText(null, "Amount"));
            inst.setFareDataPriceBaseFareAmount(baseFareText == null ? (BigInteger)null : new BigInteger(baseFareText));
            ictx.parsePastStartTag(null, "BaseFare");
            // Surcharges sits inside BaseFare, which is why it is read before BaseFare's end tag.
            if (((IUnmarshallingContext)ictx).isAt(null, "Surcharges")) {
                ictx.parseToStartTag(null, "Surcharges");
                inst.setSurcharges(Surcharges.
                    JiBX_binding_TicketRefundRS_unmarshalAttr_1_0(Surcharges.
                    JiBX_binding_TicketRefundRS_newinstance_1_0(inst.getSurcharges(), ictx), ictx));
                ictx.parsePastStartTag(null, "Surcharges");
                inst.setSurcharges(Surcharges.
                    JiBX_binding_TicketRefundRS_unmarshal_1_0(inst.getSurcharges(), ictx));
                ictx.parsePastCurrentEndTag(null, "Surcharges");
            } else {
                inst.setSurcharges((Surcharges)null);
            }
            ictx.parsePastCurrentEndTag(null, "BaseFare");
            ictx.parseToStartTag(null, "Taxes");
            // The Taxes Amount attribute is mandatory. The Tax elements follow it inside the same
            // Taxes wrapper.
            String taxesText = org.jibx.runtime.WhitespaceConversions.trim(ictx.attributeText(null, "Amount"));
            inst.setFareDataPriceTaxesAmount(taxesText == null ? (BigInteger)null : new BigInteger(taxesText));
            ictx.parsePastStartTag(null, "Taxes");
            inst.setTaxList(JiBX_binding_TicketRefundRSMungeAdapter.
                JiBX_binding_TicketRefundRS_unmarshal_1_7(JiBX_binding_TicketRefundRSMungeAdapter.
                JiBX_binding_TicketRefundRS_newinstance_1_0(inst.getTaxList(), ictx), ictx));
            ictx.parsePastCurrentEndTag(null, "Taxes");
            ictx.parsePastCurrentEndTag(null, "Price");
            if (((IUnmarshallingContext)ictx).isAt(null, "FareRules")) {
                ictx.parsePastStartTag(null, "FareRules");
                inst.setFareRules(FareRules.
                    JiBX_binding_TicketRefundRS_unmarshal_1_0(FareRules.
                    JiBX_binding_TicketRefundRS_newinstance_1_0(inst.getFareRules(), ictx), ictx));
                ictx.parsePastCurrentEndTag(null, "FareRules");
            } else {
                inst.setFareRules((FareRules)null);
            }
            if (((IUnmarshallingContext)ictx).isAt(null, "Commission")) {
                ictx.parseToStartTag(null, "Commission");
                inst.setCommission(Commission.
                    JiBX_binding_TicketRefundRS_unmarshalAttr_1_0(Commission.
                    JiBX_binding_TicketRefundRS_newinstance_1_0(inst.getCommission(), ictx), ictx));
                ictx.parsePastStartTag(null, "Commission");
                inst.setCommission(Commission.
                    JiBX_binding_TicketRefundRS_unmarshal_1_0(inst.getCommission(), ictx));
                ictx.parsePastCurrentEndTag(null, "Commission");
            } else {
                inst.setCommission((Commission)null);
            }
            ictx.parsePastCurrentEndTag(null, "FareData");
            // Remarks come after FareData closes. When the first remark element is not present,
            // the list is set to null, not left empty.
            inst.setTicketRemarkList(JiBX_binding_TicketRefundRSMungeAdapter.
                JiBX_binding_TicketRefundRS_test_1_8(ictx) ?
                JiBX_binding_TicketRefundRSMungeAdapter.JiBX_binding_TicketRefundRS_unmarshal_1_10(JiBX_binding_TicketRefundRSMungeAdapter.
                JiBX_binding_TicketRefundRS_newinstance_1_0(inst.getTicketRemarkList(), ictx), ictx) :
                null);
            
            ictx.popObject();
            return inst;
        }
        
        /**
         * Marshal attributes.
         * 
         * @param inst instance value for marshalling
         * @param ictx marshalling context 
         * @throws JiBXException on marshalling error
         */
        public static void JiBX_binding_TicketRefundRS_marshalAttr_1_0(TicketData inst,
            MarshallingContext ictx) throws JiBXException {
            
            ictx.pushObject(inst);
            if (inst.getOrigin() != null) {
                ictx.attribute(0, "Origin", inst.getOrigin());
            }
            if (inst.getDestination() != null) {
                ictx.attribute(0, "Destination", inst.getDestination());
            }
            ictx.popObject();
        }
        
        /**
         * Marshal element.
         * 
         * @param inst instance value for marshalling
         * @param ictx marshalling context 
         * @throws JiBXException on marshalling error
         */
        public static void JiBX_binding_TicketRefundRS_marshal_1_0(TicketData inst,
            MarshallingContext ictx) throws JiBXException {
            
            ictx.pushObject(inst);
            // The ticket list is passed on without a null check, so a null ticketList reaches the
            // adapter as null.
            JiBX_binding_TicketRefundRSMungeAdapter.JiBX_binding_TicketRefundRS_marshal_1_16(
                inst.getTicketList(), ictx);
            // FormOfPayment is always written. A sequence is emitted whenever it is non-null,
            // while native text is emitted only if that choice was selected.
            MarshallingContext cctx1 = ictx.startTag(0, "FormOfPayment");
            Sequence sequence = inst.getSequence();
            if (sequence != null) {
                Sequence.JiBX_binding_TicketRefundRS_marshal_1_0(sequence, ictx);
            }
            if (inst.ifFormOfPaymentNativeElementText()) {
                cctx1.element(0, "NativeElementText", inst.getFormOfPaymentNativeElementText());
            }
            cctx1.endTag(0, "FormOfPayment");
            cctx1 = ictx.startTag(0, "FareData");
            // The decimals count, base fare, taxes amount and price total are all written without
            // null checks, so each must be set before marshalling; a null BigInteger fails on
            // toString.
            ictx.startTagAttributes(0, "CurrencyCode").
                attribute(0, "NumberOfDecimals", inst.getFareDataCurrencyCodeNumberOfDecimals().toString()).
                closeStartContent().content(inst.getFareDataCurrencyCodeString()).
                endTag(0, "CurrencyCode");
            MarshallingContext cctx3 = ictx.startTagAttributes(0, "Price").
                attribute(0, "Total", inst.getFareDataPriceTotal()).closeStartContent();
            // BaseFare stays open so that Surcharges nests inside it, matching the read order.
            MarshallingContext cctx4 = ictx.startTagAttributes(0, "BaseFare").
                attribute(0, "Amount", inst.getFareDataPriceBaseFareAmount().toString()).
                closeStartContent();
            if (inst.getSurcharges() != null) {
                Surcharges surcharges = inst.getSurcharges();
                ictx.startTagAttributes(0, "Surcharges");
                Surcharges.JiBX_binding_TicketRefundRS_marshalAttr_1_0(surcharges, ictx);
                ictx.closeStartContent();
                Surcharges.JiBX_binding_TicketRefundRS_marshal_1_0(surcharges, ictx);
                ictx.endTag(0, "Surcharges");
            }
            cctx4.endTag(0, "BaseFare");
            cctx4 = ictx.startTagAttributes(0, "Taxes").
                attribute(0, "Amount", inst.getFareDataPriceTaxesAmount().toString()).
                closeStartContent();
            JiBX_binding_TicketRefundRSMungeAdapter.JiBX_binding_TicketRefundRS_marshal_1_20(
                inst.getTaxList(), ictx);
            cctx4.endTag(0, "Taxes");
            cctx3.endTag(0, "Price");
            if (inst.getFareRules() != null) {
                FareRules fareRules = inst.getFareRules();
                ictx.startTag(0, "FareRules");
                FareRules.JiBX_binding_TicketRefundRS_marshal_1_0(fareRules, ictx);
                ictx.endTag(0, "FareRules");
            }
            if (inst.getCommission() != null) {
                Commission commission = inst.getCommission();
                ictx.startTagAttributes(0, "Commission");
                Commission.JiBX_binding_TicketRefundRS_marshalAttr_1_0(commission, ictx);
                ictx.closeStartContent();
                Commission.JiBX_binding_TicketRefundRS_marshal_1_0(commission, ictx);
                ictx.endTag(0, "Commission");
            }
            cctx1.endTag(0, "FareData");
            List ticketRemarkList = inst.getTicketRemarkList();
            if (ticketRemarkList != null) {
                JiBX_binding_TicketRefundRSMungeAdapter.JiBX_binding_TicketRefundRS_marshal_1_23(ticketRemarkList, ictx);
            }
            ictx.popObject();
        }
        
        /**
         * Ticket element with a required Number attribute and a list of coupon numbers.
         */
        public static class Ticket implements Serializable
        {
            private List<Integer> couponNumberList = new ArrayList<Integer>();
            private String number;
            
            /**
             * Default constructor.
             */
            public Ticket() {
                super();
            }
            
            // Property accessors
            
            /**
             * Get couponNumberList property.
             * 
             * @return couponNumberList property value
             */
            public List<Integer> getCouponNumberList() {
                return couponNumberList;
            }
            
            /**
             * Set couponNumberList property.
             * 
             * @param couponNumberList new value for couponNumberList property
             */
            public void setCouponNumberList(List<Integer> couponNumberList) {
                this.couponNumberList = couponNumberList;
            }
            
            /**
             * Get number property.
             * 
             * @return number property value
             */
            public String getNumber() {
                return number;
            }
            
            /**
             * Set number property.
             * 
             * @param number new value for number property
             */
            public void setNumber(String number) {
                this.number = number;
            }
            
            /**
             * Create instance for unmarshalling.
             * 
             * @param inst existing instance (may be <code>null</code>)
             * @param ictx unmarshalling context
             * @return existing instance, or a new one if <code>null</code>
             * @throws JiBXException on unmarshalling error
             */
            public static Ticket JiBX_binding_TicketRefundRS_newinstance_1_0(Ticket inst,
                UnmarshallingContext ictx) throws JiBXException {
                if (inst == null) {
                    inst = new Ticket();
                }
                
                return inst;
            }
            
            /**
             * Unmarshal attributes.
             * 
             * @param inst existing property value (should be non-<code>null</code>)
             * @param ictx unmarshalling context
             * @return unmarshalled instance
             * @throws JiBXException on unmarshalling error
             */
            public static Ticket JiBX_binding_TicketRefundRS_unmarshalAttr_1_0(Ticket inst,
                UnmarshallingContext ictx) throws JiBXException {
                ictx.pushTrackedObject(inst);
                
                // Number is required, and it is kept as text, so leading zeros survive the round
                // trip.
                inst.setNumber(ictx.attributeText(null, "Number"));
                ictx.popObject();
                return inst;
            }
            
            /**
             * Unmarshal element.
             * 
             * @param inst existing property value (should be non-<code>null</code>)
             * @param ictx unmarshalling context
             * @return unmarshalled instance
             * @throws JiBXException on unmarshalling error
             */
            public static Ticket JiBX_binding_TicketRefundRS_unmarshal_1_0(Ticket inst,
                UnmarshallingContext ictx) throws JiBXException {
                ictx.pushObject(inst);
                
                inst.setCouponNumberList(JiBX_binding_TicketRefundRSMungeAdapter.
                    JiBX_binding_TicketRefundRS_unmarshal_1_2(JiBX_binding_TicketRefundRSMungeAdapter.
                    JiBX_binding_TicketRefundRS_newinstance_1_0(inst.getCouponNumberList(), ictx), ictx));
                
                ictx.popObject();
                return inst;
            }
            
            /**
             * Marshal attributes.
             * 
             * @param inst instance value for marshalling
             * @param ictx marshalling context 
             * @throws JiBXException on marshalling error
             */
            public static void JiBX_binding_TicketRefundRS_marshalAttr_1_0(Ticket inst,
                MarshallingContext ictx) throws JiBXException {
                
                ictx.pushObject(inst);
                ictx.attribute(0, "Number", inst.getNumber());
                ictx.popObject();
            }
            
            /**
             * Marshal element.
             * 
             * @param inst instance value for marshalling
             * @param ictx marshalling context 
             * @throws JiBXException on marshalling error
             */
            public static void JiBX_binding_TicketRefundRS_marshal_1_0(Ticket inst,
                MarshallingContext ictx) throws JiBXException {
                
                ictx.pushObject(inst);
                JiBX_binding_TicketRefundRSMungeAdapter.JiBX_binding_TicketRefundRS_marshal_1_15(
                    inst.getCouponNumberList(), ictx);
                ictx.popObject();
            }
            
        }
        
        /**
         * A group of CreditCard and Other entries with no wrapper element of its own. It matches
         * when the parser is at either kind of entry.
         */
        public static class Sequence implements Serializable
        {
            private List<CreditCard> creditCardList = new ArrayList<CreditCard>();
            private List<Other> otherList = new ArrayList<Other>();
            
            /**
             * Default constructor.
             */
            public Sequence() {
                super();
            }
            
            // Property accessors
            
            /**
             * Get creditCardList property.
             * 
             * @return creditCardList property value
             */
            public List<CreditCard> getCreditCardList() {
                return creditCardList;
            }
            
            /**
             * Set creditCardList property.
             * 
             * @param creditCardList new value for creditCardList property
             */
            public void setCreditCardList(List<CreditCard> creditCardList) {
                this.creditCardList = creditCardList;
            }
            
            /**
             * Get otherList property.
             * 
             * @return otherList property value
             */
            public List<Other> getOtherList() {
                return otherList;
            }
            
            /**
             * Set otherList property.
             * 
             * @param otherList new value for otherList property
             */
            public void setOtherList(List<Other> otherList) {
                this.otherList = otherList;
            }
            
            /**
             * Test if current element matches a class binding.
             * 
             * @param ictx unmarshalling context
             * @return <code>true</code> if element matches, <code>false</code> if not
             * @throws JiBXException on error
             */
            public static boolean JiBX_binding_TicketRefundRS_test_1_0(UnmarshallingContext ictx)
                throws JiBXException {
                return JiBX_binding_TicketRefundRSMungeAdapter.JiBX_binding_TicketRefundRS_test_1_3(ictx) ||
                    JiBX_binding_TicketRefundRSMungeAdapter.JiBX_binding_TicketRefundRS_test_1_4(ictx);
            }
            
            /**
             * Create instance for unmarshalling.
             * 
             * @param inst existing instance (may be <code>null</code>)
             * @param ictx unmarshalling context
             * @return existing instance, or a new one if <code>null</code>
             * @throws JiBXException on unmarshalling error
             */
            public static Sequence JiBX_binding_TicketRefundRS_newinstance_1_0(
                Sequence inst, UnmarshallingContext ictx) throws JiBXException {
                if (inst == null) {
                    inst = new Sequence();
                }
                
                return inst;
            }
            
            /**
             * Unmarshal element.
             * 
             * @param inst existing property value (should be non-<code>null</code>)
             * @param ictx unmarshalling context
             * @return unmarshalled instance
             * @throws JiBXException on unmarshalling error
             */
            public static Sequence JiBX_binding_TicketRefundRS_unmarshal_1_0(
                Sequence inst, UnmarshallingContext ictx) throws JiBXException {
                ictx.pushTrackedObject(inst);
                
                // Credit cards are read before Others. A list whose first element is not present
                // becomes null, not empty.
                inst.setCreditCardList(JiBX_binding_TicketRefundRSMungeAdapter.
                    JiBX_binding_TicketRefundRS_test_1_3(ictx) ?
                    JiBX_binding_TicketRefundRSMungeAdapter.JiBX_binding_TicketRefundRS_unmarshal_1_4(JiBX_binding_TicketRefundRSMungeAdapter.
                    JiBX_binding_TicketRefundRS_newinstance_1_0(inst.getCreditCardList(), ictx), ictx) :
                    null);
                inst.setOtherList(JiBX_binding_TicketRefundRSMungeAdapter.
                    JiBX_binding_TicketRefundRS_test_1_4(ictx) ?
                    JiBX_binding_TicketRefundRSMungeAdapter.JiBX_binding_TicketRefundRS_unmarshal_1_5(JiBX_binding_TicketRefundRSMungeAdapter.
                    JiBX_binding_TicketRefundRS_newinstance_1_0(inst.getOtherList(), ictx), ictx) :
                    null);
                
                ictx.popObject();
                return inst;
            }
            
            /**
             * Marshal element.
             * 
             * @param inst instance value for marshalling
             * @param ictx marshalling context 
             * @throws JiBXException on marshalling error
             */
            public static void JiBX_binding_TicketRefundRS_marshal_1_0(Sequence inst,
                MarshallingContext ictx) throws JiBXException {
                
                ictx.pushObject(inst);
                List creditCardList = inst.getCreditCardList();
                if (creditCardList != null) {
                    JiBX_binding_TicketRefundRSMungeAdapter.JiBX_binding_TicketRefundRS_marshal_1_17(creditCardList, ictx);
                }
                List otherList = inst.getOtherList();
                if (otherList != null) {
                    JiBX_binding_TicketRefundRSMungeAdapter.JiBX_binding_TicketRefundRS_marshal_1_18(otherList, ictx);
                }
                ictx.popObject();
            }
            
            /**
             * A CreditCard entry: required CCCode, CCNumber and CCExpiration, an optional
             * cardholder-name group, and the PartialAmount and ActualAmount attributes.
             */
            public static class CreditCard implements Serializable
            {
                private String CCCode;
                private String CCNumber;
                private CCExpiration CCExpiration;
                private SequenceInner sequence;
                private String partialAmount;
                private BigInteger actualAmount;
                
                /**
                 * Default constructor.
                 */
                public CreditCard() {
                    super();
                }
                
                // Property accessors
                
                /**
                 * Get CCCode property.
                 * 
                 * @return CCCode property value
                 */
                public String getCCCode() {
                    return CCCode;
                }
                
                /**
                 * Set CCCode property.
                 * 
                 * @param CCCode new value for CCCode property
                 */
                public void setCCCode(String CCCode) {
                    this.CCCode = CCCode;
                }
                
                /**
                 * Get CCNumber property.
                 * 
                 * @return CCNumber property value
                 */
                public String getCCNumber() {
                    return CCNumber;
                }
                
                /**
                 * Set CCNumber property.
                 * 
                 * @param CCNumber new value for CCNumber property
                 */
                public void setCCNumber(String CCNumber) {
                    this.CCNumber = CCNumber;
                }
                
                /**
                 * Get CCExpiration property.
                 * 
                 * @return CCExpiration property value
                 */
                public com.evtavan.farelogix.ws.TicketRefundRS.CCExpiration getCCExpiration() {
                    return CCExpiration;
                }
                
                /**
                 * Set CCExpiration property.
                 * 
                 * @param CCExpiration new value for CCExpiration property
                 */
                public void setCCExpiration(com.evtavan.farelogix.ws.TicketRefundRS.CCExpiration CCExpiration) {
                    this.CCExpiration = CCExpiration;
                }
                
                /**
                 * Get sequence property.
                 * 
                 * @return sequence property value
                 */
                public SequenceInner getSequence() {
                    return sequence;
                }
                
                /**
                 * Set sequence property.
                 * 
                 * @param sequence new value for sequence property
                 */
                public void setSequence(SequenceInner sequence) {
                    this.sequence = sequence;
                }
                
                /**
                 * Get partialAmount property.
                 * 
                 * @return partialAmount property value
                 */
                public String getPartialAmount() {
                    return partialAmount;
                }
                
                /**
                 * Set partialAmount property.
                 * 
                 * @param partialAmount new value for partialAmount property
                 */
                public void setPartialAmount(String partialAmount) {
                    this.partialAmount = partialAmount;
                }
                
                /**
                 * Get actualAmount property.
                 * 
                 * @return actualAmount property value
                 */
                public BigInteger getActualAmount() {
                    return actualAmount;
                }
                
                /**
                 * Set actualAmount property.
                 * 
                 * @param actualAmount new value for actualAmount property
                 */
                public void setActualAmount(BigInteger actualAmount) {
                    this.actualAmount = actualAmount;
                }
                
                /**
                 * Create instance for unmarshalling.
                 * 
                 * @param inst existing instance (may be <code>null</code>)
                 * @param ictx unmarshalling context
                 * @return existing instance, or a new one if <code>null</code>
                 * @throws JiBXException on unmarshalling error
                 */
                public static CreditCard JiBX_binding_TicketRefundRS_newinstance_1_0(
                    CreditCard inst, UnmarshallingContext ictx) throws JiBXException {
                    if (inst == null) {
                        inst = new CreditCard();
                    }
                    
                    return inst;
                }
                
                /**
                 * Unmarshal attributes.
                 * 
                 * @param inst existing property value (should be non-<code>null</code>)
                 * @param ictx unmarshalling context
                 * @return unmarshalled instance
                 * @throws JiBXException on unmarshalling error
                 */
                public static CreditCard JiBX_binding_TicketRefundRS_unmarshalAttr_1_0(
                    CreditCard inst, UnmarshallingContext ictx) throws JiBXException {
                    ictx.pushTrackedObject(inst);
                    String actualAmountText;
                    
                    // PartialAmount stays as text, while ActualAmount is parsed as a BigInteger.
                    // Both attributes are optional.
                    inst.setPartialAmount(ictx.attributeText(null, "PartialAmount", null));
                    actualAmountText = org.jibx.runtime.WhitespaceConversions.trim(ictx.attributeText(
                        null, "ActualAmount", null));
                    inst.setActualAmount(actualAmountText == null ? (BigInteger)null : new BigInteger(actualAmountText));
                    ictx.popObject();
                    return inst;
                }
                
                /**
                 * Unmarshal content only.
                 * 
                 * @param inst existing property value (should be non-<code>null</code>)
                 * @param ictx unmarshalling context
                 * @return unmarshalled instance
                 * @throws JiBXException on unmarshalling error
                 */
                public static CreditCard JiBX_binding_TicketRefundRS_unmarshal_1_0(
                    CreditCard inst, UnmarshallingContext ictx) throws JiBXException {
                    ictx.pushObject(inst);
                    
                    inst.setCCCode(ictx.parseElementText(null, "CCCode"));
                    inst.setCCNumber(ictx.parseElementText(null, "CCNumber"));
                    // CCExpiration is read through its registered unmarshaller without a presence
                    // test.
                    inst.setCCExpiration((CCExpiration)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.TicketRefundRS.CCExpiration").unmarshal(inst.getCCExpiration(), ictx));
                    // The cardholder group is read only if either name element is next; otherwise
                    // it is set to null.
                    inst.setSequence(!SequenceInner.
                        JiBX_binding_TicketRefundRS_test_1_0(ictx) ?
                        null :
                        SequenceInner.JiBX_binding_TicketRefundRS_unmarshal_1_0(SequenceInner.
                        JiBX_binding_TicketRefundRS_newinstance_1_0(inst.getSequence(), ictx), ictx));
                    ictx.popObject();
                    return inst;
                }
                
                /**
                 * Marshal attributes.
                 * 
                 * @param inst instance value for marshalling
                 * @param ictx marshalling context 
                 * @throws JiBXException on marshalling error
                 */
                public static void JiBX_binding_TicketRefundRS_marshalAttr_1_0(CreditCard inst,
                    MarshallingContext ictx) throws JiBXException {
                    
                    ictx.pushObject(inst);
                    // The context returned by attribute is reused so the attributes chain onto the
                    // same start tag. cctx1 stays ictx when PartialAmount is absent.
                    MarshallingContext cctx1 = ictx;
                    if (inst.getPartialAmount() != null) {
                        cctx1 = cctx1.attribute(0, "PartialAmount", inst.getPartialAmount());
                    }
                    if (inst.getActualAmount() != null) {
                        cctx1.attribute(0, "ActualAmount", inst.getActualAmount().toString());
                    }
                    ictx.popObject();
                }
                
                /**
                 * Marshal content.
                 * 
                 * @param inst instance value for marshalling
                 * @param ictx marshalling context 
                 * @throws JiBXException on marshalling error
                 */
                public static void JiBX_binding_TicketRefundRS_marshal_1_0(CreditCard inst,
                    MarshallingContext ictx) throws JiBXException {
                    
                    ictx.pushObject(inst);
                    ictx.element(0, "CCCode", inst.getCCCode()).element(0, "CCNumber", inst.getCCNumber());
                    CCExpiration ccExpiration = inst.getCCExpiration();
                    ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.TicketRefundRS.CCExpiration").marshal(ccExpiration, ictx);
                    SequenceInner sequence = inst.getSequence();
                    if (sequence != null) {
                        SequenceInner.JiBX_binding_TicketRefundRS_marshal_1_0(sequence, ictx);
                    }
                    ictx.popObject();
                }
                
                /**
                 * Cardholder name group: an optional first name followed by a required last name.
                 */
                public static class SequenceInner implements Serializable
                {
                    private CardholderFirstName cardholderFirstName;
                    private String cardholderLastName;
                    
                    /**
                     * Default constructor.
                     */
                    public SequenceInner() {
                        super();
                    }
                    
                    // Property accessors
                    
                    /**
                     * Get cardholderFirstName property.
                     * 
                     * @return cardholderFirstName property value
                     */
                    public CardholderFirstName getCardholderFirstName() {
                        return cardholderFirstName;
                    }
                    
                    /**
                     * Set cardholderFirstName property.
                     * 
                     * @param cardholderFirstName new value for cardholderFirstName property
                     */
                    public void setCardholderFirstName(CardholderFirstName cardholderFirstName) {
                        this.cardholderFirstName = cardholderFirstName;
                    }
                    
                    /**
                     * Get cardholderLastName property.
                     * 
                     * @return cardholderLastName property value
                     */
                    public String getCardholderLastName() {
                        return cardholderLastName;
                    }
                    
                    /**
                     * Set cardholderLastName property.
                     * 
                     * @param cardholderLastName new value for cardholderLastName property
                     */
                    public void setCardholderLastName(String cardholderLastName) {
                        this.cardholderLastName = cardholderLastName;
                    }
                    
                    /**
                     * Test if current element matches a class binding.
                     * 
                     * @param ictx unmarshalling context
                     * @return <code>true</code> if element matches, <code>false</code> if not
                     * @throws JiBXException on error
                     */
                    public static boolean JiBX_binding_TicketRefundRS_test_1_0(UnmarshallingContext ictx)
                        throws JiBXException {
                        // The group counts as present when the parser is at either the first-name
                        // or the last-name element, so a last name on its own still starts the
                        // group.
                        return CardholderFirstName.
                            JiBX_binding_TicketRefundRS_test_1_0(ictx) ||
                            ictx.isAt(null, "CardholderLastName");
                    }
                    
                    /**
                     * Create instance for unmarshalling.
                     * 
                     * @param inst existing instance (may be <code>null</code>)
                     * @param ictx unmarshalling context
                     * @return existing instance, or a new one if <code>null</code>
                     * @throws JiBXException on unmarshalling error
                     */
                    public static SequenceInner JiBX_binding_TicketRefundRS_newinstance_1_0(
                        SequenceInner inst, UnmarshallingContext ictx) throws JiBXException {
                        if (inst == null) {
                            inst = new SequenceInner();
                        }
                        
                        return inst;
                    }
                    
                    /**
                     * Unmarshal element.
                     * 
                     * @param inst existing property value (should be non-<code>null</code>)
                     * @param ictx unmarshalling context
                     * @return unmarshalled instance
                     * @throws JiBXException on unmarshalling error
                     */
                    public static SequenceInner JiBX_binding_TicketRefundRS_unmarshal_1_0(
                        SequenceInner inst, UnmarshallingContext ictx) throws JiBXException {
                        ictx.pushTrackedObject(inst);
                        
                        inst.setCardholderFirstName(!CardholderFirstName.
                            JiBX_binding_TicketRefundRS_test_1_0(ictx) ?
                            null :
                            CardholderFirstName.JiBX_binding_TicketRefundRS_unmarshal_1_0(CardholderFirstName.
                            JiBX_binding_TicketRefundRS_newinstance_1_0(inst.getCardholderFirstName(), ictx), ictx));
                        // CardholderLastName is mandatory once the group has started, and it is
                        // written without a null check.
                        inst.setCardholderLastName(ictx.parseElementText(null, "CardholderLastName"));
                        
                        ictx.popObject();
                        return inst;
                    }
                    
                    /**
                     * Marshal element.
                     * 
                     * @param inst instance value for marshalling
                     * @param ictx marshalling context 
                     * @throws JiBXException on marshalling error
                     */
                    public static void JiBX_binding_TicketRefundRS_marshal_1_0(SequenceInner inst,
                        MarshallingContext ictx) throws JiBXException {
                        
                        ictx.pushObject(inst);
                        CardholderFirstName cardholderFirstName = inst.getCardholderFirstName();
                        if (cardholderFirstName != null) {
                            CardholderFirstName.JiBX_binding_TicketRefundRS_marshal_1_0(cardholderFirstName, ictx);
                        }
                        ictx.element(0, "CardholderLastName", inst.getCardholderLastName());
                        ictx.popObject();
                    }
                    
                    /**
                     * JiBX bound class.
                     */
                    public static class CardholderFirstName implements Serializable
                    {
                        private String cardholderFirstName;
                        
                        /**
                         * Default constructor.
                         */
                        public CardholderFirstName() {
                            super();
                        }
                        
                        // Property accessors
                        
                        /**
                         * Get cardholderFirstName property.
                         * 
                         * @return cardholderFirstName property value
                         */
                        public String getCardholderFirstName() {
                            return cardholderFirstName;
                        }
                        
                        /**
                         * Set cardholderFirstName property.
                         * 
                         * @param cardholderFirstName new value for cardholderFirstName property
                         */
                        public void setCardholderFirstName(String cardholderFirstName) {
                            this.cardholderFirstName = cardholderFirstName;
                        }
                        
                        /**
                         * Test if current element matches a class binding.
                         * 
                         * @param ictx unmarshalling context
                         * @return <code>true</code> if element matches, <code>false</code> if not
                         * @throws JiBXException on error
                         */
                        public static boolean JiBX_binding_TicketRefundRS_test_1_0(UnmarshallingContext ictx)
                            throws JiBXException {
                            return ictx.isAt(null, "CardholderFirstName");
                        }
                        
                        /**
                         * Create instance for unmarshalling.
                         * 
                         * @param inst existing instance (may be <code>null</code>)
                         * @param ictx unmarshalling context
                         * @return existing instance, or a new one if <code>null</code>
                         * @throws JiBXException on unmarshalling error
                         */
                        public static CardholderFirstName JiBX_binding_TicketRefundRS_newinstance_1_0(
                            CardholderFirstName inst, UnmarshallingContext ictx) throws JiBXException {
                            if (inst == null) {
                                inst = new CardholderFirstName();
                            }
                            
                            return inst;
                        }
                        
                        /**
                         * Unmarshal element.
                         * 
                         * @param inst existing property value (should be non-<code>null</code>)
                         * @param ictx unmarshalling context
                         * @return unmarshalled instance
                         * @throws JiBXException on unmarshalling error
                         */
                        public static CardholderFirstName JiBX_binding_TicketRefundRS_unmarshal_1_0(
                            CardholderFirstName inst, UnmarshallingContext ictx) throws JiBXException {
                            ictx.pushTrackedObject(inst);
                            
                            inst.setCardholderFirstName(ictx.parseElementText(null, "CardholderFirstName"));
                            ictx.popObject();
                            return inst;
                        }
                        
                        /**
                         * Marshal element.
                         * 
                         * @param inst instance value for marshalling
                         * @param ictx marshalling context 
                         * @throws JiBXException on marshalling error
                         */
                        public static void JiBX_binding_TicketRefundRS_marshal_1_0(
                            CardholderFirstName inst, MarshallingContext ictx) throws JiBXException {
                            
                            ictx.pushObject(inst);
                            ictx.element(0, "CardholderFirstName", inst.getCardholderFirstName());
                            ictx.popObject();
                        }
                        
                    }
                    
                }
                
            }
            
            /**
             * An Other payment entry: text content plus an optional PartialAmount attribute.
             */
            public static class Other implements Serializable
            {
                private String string;
                private String partialAmount;
                
                /**
                 * Default constructor.
                 */
                public Other() {
                    super();
                }
                
                // Property accessors
                
                /**
                 * Get string property.
                 * 
                 * @return string property value
                 */
                public String getString() {
                    return string;
                }
                
                /**
                 * Set string property.
                 * 
                 * @param string new value for string property
                 */
                public void setString(String string) {
                    this.string = string;
                }
                
                /**
                 * Get partialAmount property.
                 * 
                 * @return partialAmount property value
                 */
                public String getPartialAmount() {
                    return partialAmount;
                }
                
                /**
                 * Set partialAmount property.
                 * 
                 * @param partialAmount new value for partialAmount property
                 */
                public void setPartialAmount(String partialAmount) {
                    this.partialAmount = partialAmount;
                }
                
                /**
                 * Create instance for unmarshalling.
                 * 
                 * @param inst existing instance (may be <code>null</code>)
                 * @param ictx unmarshalling context
                 * @return existing instance, or a new one if <code>null</code>
                 * @throws JiBXException on unmarshalling error
                 */
                public static Other JiBX_binding_TicketRefundRS_newinstance_1_0(
                    Other inst, UnmarshallingContext ictx) throws JiBXException {
                    if (inst == null) {
                        inst = new Other();
                    }
                    
                    return inst;
                }
                
                /**
                 * Unmarshal attributes.
                 * 
                 * @param inst existing property value (should be non-<code>null</code>)
                 * @param ictx unmarshalling context
                 * @return unmarshalled instance
                 * @throws JiBXException on unmarshalling error
                 */
                public static Other JiBX_binding_TicketRefundRS_unmarshalAttr_1_0(
                    Other inst, UnmarshallingContext ictx) throws JiBXException {
                    ictx.pushTrackedObject(inst);
                    
                    inst.setPartialAmount(ictx.attributeText(null, "PartialAmount", null));
                    ictx.popObject();
                    return inst;
                }
                
                /**
                 * Unmarshal content only.
                 * 
                 * @param inst existing property value (should be non-<code>null</code>)
                 * @param ictx unmarshalling context
                 * @return unmarshalled instance
                 * @throws JiBXException on unmarshalling error
                 */
                public static Other JiBX_binding_TicketRefundRS_unmarshal_1_0(
                    Other inst, UnmarshallingContext ictx) throws JiBXException {
                    ictx.pushObject(inst);
                    
                    inst.setString(ictx.parseContentText());
                    ictx.popObject();
                    return inst;
                }
                
                /**
                 * Marshal attributes.
                 * 
                 * @param inst instance value for marshalling
                 * @param ictx marshalling context 
                 * @throws JiBXException on marshalling error
                 */
                public static void JiBX_binding_TicketRefundRS_marshalAttr_1_0(Other inst,
                    MarshallingContext ictx) throws JiBXException {
                    
                    ictx.pushObject(inst);
                    if (inst.getPartialAmount() != null) {
                        ictx.attribute(0, "PartialAmount", inst.getPartialAmount());
                    }
                    ictx.popObject();
                }
                
                /**
                 * Marshal content.
                 * 
                 * @param inst instance value for marshalling
                 * @param ictx marshalling context 
                 * @throws JiBXException on marshalling error
                 */
                public static void JiBX_binding_TicketRefundRS_marshal_1_0(Other inst,
                    MarshallingContext ictx) throws JiBXException {
                    
                    ictx.pushObject(inst);
                    ictx.content(inst.getString());
                    ictx.popObject();
                }
                
            }
            
        }
        
        /**
         * Surcharges element with a required Amount attribute and a list of SurchargeTypeBasic
         * entries.
         */
        public static class Surcharges implements Serializable
        {
            private List<SurchargeTypeBasic> surchargeList = new ArrayList<SurchargeTypeBasic>();
            private BigInteger amount;
            
            /**
             * Default constructor.
             */
            public Surcharges() {
                super();
            }
            
            // Property accessors
            
            /**
             * Get surchargeList property.
             * 
             * @return surchargeList property value
             */
            public List<SurchargeTypeBasic> getSurchargeList() {
                return surchargeList;
            }
            
            /**
             * Set surchargeList property.
             * 
             * @param surchargeList new value for surchargeList property
             */
            public void setSurchargeList(List<SurchargeTypeBasic> surchargeList) {
                this.surchargeList = surchargeList;
            }
            
            /**
             * Get amount property.
             * 
             * @return amount property value
             */
            public BigInteger getAmount() {
                return amount;
            }
            
            /**
             * Set amount property.
             * 
             * @param amount new value for amount property
             */
            public void setAmount(BigInteger amount) {
                this.amount = amount;
            }
            
            /**
             * Create instance for unmarshalling.
             * 
             * @param inst existing instance (may be <code>null</code>)
             * @param ictx unmarshalling context
             * @return existing instance, or a new one if <code>null</code>
             * @throws JiBXException on unmarshalling error
             */
            public static Surcharges JiBX_binding_TicketRefundRS_newinstance_1_0(
                Surcharges inst, UnmarshallingContext ictx) throws JiBXException {
                if (inst == null) {
                    inst = new Surcharges();
                }
                
                return inst;
            }
            
            /**
             * Unmarshal attributes.
             * 
             * @param inst existing property value (should be non-<code>null</code>)
             * @param ictx unmarshalling context
             * @return unmarshalled instance
             * @throws JiBXException on unmarshalling error
             */
            public static Surcharges JiBX_binding_TicketRefundRS_unmarshalAttr_1_0(
                Surcharges inst, UnmarshallingContext ictx) throws JiBXException {
                ictx.pushTrackedObject(inst);
                String amountText;
                
                // Amount is required and parsed as a BigInteger. A missing value fails the parse,
                // and non-numeric text throws NumberFormatException.
                amountText = org.jibx.runtime.WhitespaceConversions.trim(ictx.attributeText(null, "Amount"));
                inst.setAmount(amountText == null ? (BigInteger)null : new BigInteger(amountText));
                ictx.popObject();
                return inst;
            }
            
            /**
             * Unmarshal element.
             * 
             * @param inst existing property value (should be non-<code>null</code>)
             * @param ictx unmarshalling context
             * @return unmarshalled instance
             * @throws JiBXException on unmarshalling error
             */
            public static Surcharges JiBX_binding_TicketRefundRS_unmarshal_1_0(
                Surcharges inst, UnmarshallingContext ictx) throws JiBXException {
                ictx.pushObject(inst);
                
                inst.setSurchargeList(JiBX_binding_TicketRefundRSMungeAdapter.
                    JiBX_binding_TicketRefundRS_unmarshal_1_6(JiBX_binding_TicketRefundRSMungeAdapter.
                    JiBX_binding_TicketRefundRS_newinstance_1_0(inst.getSurchargeList(), ictx), ictx));
                
                ictx.popObject();
                return inst;
            }
            
            /**
             * Marshal attributes.
             * 
             * @param inst instance value for marshalling
             * @param ictx marshalling context 
             * @throws JiBXException on marshalling error
             */
            public static void JiBX_binding_TicketRefundRS_marshalAttr_1_0(Surcharges inst,
                MarshallingContext ictx) throws JiBXException {
                
                ictx.pushObject(inst);
                // Amount is written without a null check, so it must be set before marshalling.
                ictx.attribute(0, "Amount", inst.getAmount().toString());
                ictx.popObject();
            }
            
            /**
             * Marshal element.
             * 
             * @param inst instance value for marshalling
             * @param ictx marshalling context 
             * @throws JiBXException on marshalling error
             */
            public static void JiBX_binding_TicketRefundRS_marshal_1_0(Surcharges inst,
                MarshallingContext ictx) throws JiBXException {
                
                ictx.pushObject(inst);
                JiBX_binding_TicketRefundRSMungeAdapter.JiBX_binding_TicketRefundRS_marshal_1_19(
                    inst.getSurchargeList(), ictx);
                ictx.popObject();
            }
            
        }
        
        /**
         * A tax entry that extends TaxType with an optional Refundable attribute limited to Y or
         * N.
         */
        public static class Tax extends TaxType implements Serializable
        {
            private Refundable refundable;
            
            /**
             * Default constructor.
             */
            public Tax() {
                super();
            }
            
            // Property accessors
            
            /**
             * Get refundable property.
             * 
             * @return refundable property value
             */
            public Refundable getRefundable() {
                return refundable;
            }
            
            /**
             * Set refundable property.
             * 
             * @param refundable new value for refundable property
             */
            public void setRefundable(Refundable refundable) {
                this.refundable = refundable;
            }
            
            /**
             * Create instance for unmarshalling.
             * 
             * @param inst existing instance (may be <code>null</code>)
             * @param ictx unmarshalling context
             * @return existing instance, or a new one if <code>null</code>
             * @throws JiBXException on unmarshalling error
             */
            public static Tax JiBX_binding_TicketRefundRS_newinstance_2_0(Tax inst,
                UnmarshallingContext ictx) throws JiBXException {
                if (inst == null) {
                    inst = new Tax();
                }
                
                return inst;
            }
            
            /**
             * Unmarshal attributes.
             * 
             * @param inst existing property value (should be non-<code>null</code>)
             * @param ictx unmarshalling context
             * @return unmarshalled instance
             * @throws JiBXException on unmarshalling error
             */
            public static Tax JiBX_binding_TicketRefundRS_unmarshalAttr_2_0(Tax inst,
                UnmarshallingContext ictx) throws JiBXException {
                ictx.pushTrackedObject(inst);
                String refundableText;
                
                // The TaxType attributes are read first through the common binding, and then the
                // Refundable attribute is added.
                TaxType.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(inst, ictx);
                refundableText = org.jibx.runtime.WhitespaceConversions.trim(ictx.attributeText(
                    null, "Refundable", null));
                // Enum valueOf is case-sensitive: "y" throws IllegalArgumentException. An absent
                // attribute gives null.
                inst.setRefundable(refundableText == null ? (Refundable)null : Refundable.valueOf(refundableText));
                ictx.popObject();
                return inst;
            }
            
            /**
             * Unmarshal element.
             * 
             * @param inst existing property value (should be non-<code>null</code>)
             * @param ictx unmarshalling context
             * @return unmarshalled instance
             * @throws JiBXException on unmarshalling error
             */
            public static Tax JiBX_binding_TicketRefundRS_unmarshal_2_0(Tax inst,
                UnmarshallingContext ictx) throws JiBXException {
                ictx.pushObject(inst);
                
                TaxType.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(inst, ictx);
                ictx.popObject();
                return inst;
            }
            
            /**
             * Marshal attributes.
             * 
             * @param inst instance value for marshalling
             * @param ictx marshalling context 
             * @throws JiBXException on marshalling error
             */
            public static void JiBX_binding_TicketRefundRS_marshalAttr_2_0(Tax inst,
                MarshallingContext ictx) throws JiBXException {
                
                ictx.pushObject(inst);
                TaxType.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(inst, ictx);
                if (inst.getRefundable() != null) {
                    // The enum name is written directly, so Y and N round-trip unchanged.
                    ictx.attribute(0, "Refundable", inst.getRefundable().name());
                }
                ictx.popObject();
            }
            
            /**
             * Marshal element.
             * 
             * @param inst instance value for marshalling
             * @param ictx marshalling context 
             * @throws JiBXException on marshalling error
             */
            public static void JiBX_binding_TicketRefundRS_marshal_2_0(Tax inst,
                MarshallingContext ictx) throws JiBXException {
                
                ictx.pushObject(inst);
                TaxType.JiBX_binding_CommonTicketingTypes_marshal_1_0(inst, ictx);
                ictx.popObject();
            }
            
            public static enum Refundable implements Serializable
            {
                Y, N;
            }
            
        }
        
        /**
         * FareRules element: a required FareCalculation, an optional list of remarks and an
         * optional TourCode.
         */
        public static class FareRules implements Serializable
        {
            private String fareCalculation;
            private List<String> remarkList = new ArrayList<String>();
            private String tourCode;
            
            /**
             * Default constructor.
             */
            public FareRules() {
                super();
            }
            
            // Property accessors
            
            /**
             * Get fareCalculation property.
             * 
             * @return fareCalculation property value
             */
            public String getFareCalculation() {
                return fareCalculation;
            }
            
            /**
             * Set fareCalculation property.
             * 
             * @param fareCalculation new value for fareCalculation property
             */
            public void setFareCalculation(String fareCalculation) {
                this.fareCalculation = fareCalculation;
            }
            
            /**
             * Get remarkList property.
             * 
             * @return remarkList property value
             */
            public List<String> getRemarkList() {
                return remarkList;
            }
            
            /**
             * Set remarkList property.
             * 
             * @param remarkList new value for remarkList property
             */
            public void setRemarkList(List<String> remarkList) {
                this.remarkList = remarkList;
            }
            
            /**
             * Get tourCode property.
             * 
             * @return tourCode property value
             */
            public String getTourCode() {
                return tourCode;
            }
            
            /**
             * Set tourCode property.
             * 
             * @param tourCode new value for tourCode property
             */
            public void setTourCode(String tourCode) {
                this.tourCode = tourCode;
            }
            
            /**
             * Create instance for unmarshalling.
             * 
             * @param inst existing instance (may be <code>null</code>)
             * @param ictx unmarshalling context
             * @return existing instance, or a new one if <code>null</code>
             * @throws JiBXException on unmarshalling error
             */
            public static FareRules JiBX_binding_TicketRefundRS_newinstance_1_0(
                FareRules inst, UnmarshallingContext ictx) throws JiBXException {
                if (inst == null) {
                    inst = new FareRules();
                }
                
                return inst;
            }
            
            /**
             * Unmarshal element.
             * 
             * @param inst existing property value (should be non-<code>null</code>)
             * @param ictx unmarshalling context
             * @return unmarshalled instance
             * @throws JiBXException on unmarshalling error
             */
            public static FareRules JiBX_binding_TicketRefundRS_unmarshal_1_0(
                FareRules inst, UnmarshallingContext ictx) throws JiBXException {
                ictx.pushTrackedObject(inst);
                
                inst.setFareCalculation(ictx.parseElementText(null, "FareCalculation"));
                // A missing first remark sets the list to null instead of an empty list.
                inst.setRemarkList(JiBX_binding_TicketRefundRSMungeAdapter.
                    JiBX_binding_TicketRefundRS_test_1_7(ictx) ?
                    JiBX_binding_TicketRefundRSMungeAdapter.JiBX_binding_TicketRefundRS_unmarshal_1_8(JiBX_binding_TicketRefundRSMungeAdapter.
                    JiBX_binding_TicketRefundRS_newinstance_1_0(inst.getRemarkList(), ictx), ictx) :
                    null);
                inst.setTourCode(ictx.parseElementText(null, "TourCode", null));
                ictx.popObject();
                return inst;
            }
            
            /**
             * Marshal element.
             * 
             * @param inst instance value for marshalling
             * @param ictx marshalling context 
             * @throws JiBXException on marshalling error
             */
            public static void JiBX_binding_TicketRefundRS_marshal_1_0(FareRules inst,
                MarshallingContext ictx) throws JiBXException {
                
                ictx.pushObject(inst);
                // TourCode is written through the context returned by the FareCalculation element
                // call, so it follows the remarks in output order.
                MarshallingContext cctx1 = ictx.element(0, "FareCalculation", inst.getFareCalculation());
                List remarkList = inst.getRemarkList();
                if (remarkList != null) {
                    JiBX_binding_TicketRefundRSMungeAdapter.JiBX_binding_TicketRefundRS_marshal_1_21(remarkList, ictx);
                }
                if (inst.getTourCode() != null) {
                    cctx1.element(0, "TourCode", inst.getTourCode());
                }
                ictx.popObject();
            }
            
        }
        
        /**
         * Commission under FareData. It mirrors the Commission type used in OriginalIssueData but
         * is a separate class, so a change to one needs the same change to the other.
         */
        public static class Commission implements Serializable
        {
            private String string;
            private String type;
            private Integer numberOfDecimals;
            
            /**
             * Default constructor.
             */
            public Commission() {
                super();
            }
            
            // Property accessors
            
            /**
             * Get string property.
             * 
             * @return string property value
             */
            public String getString() {
                return string;
            }
            
            /**
             * Set string property.
             * 
             * @param string new value for string property
             */
            public void setString(String string) {
                this.string = string;
            }
            
            /**
             * Get type property.
             * 
             * @return type property value
             */
            public String getType() {
                return type;
            }
            
            /**
             * Set type property.
             * 
             * @param type new value for type property
             */
            public void setType(String type) {
                this.type = type;
            }
            
            /**
             * Get numberOfDecimals property.
             * 
             * @return numberOfDecimals property value
             */
            public Integer getNumberOfDecimals() {
                return numberOfDecimals;
            }
            
            /**
             * Set numberOfDecimals property.
             * 
             * @param numberOfDecimals new value for numberOfDecimals property
             */
            public void setNumberOfDecimals(Integer numberOfDecimals) {
                this.numberOfDecimals = numberOfDecimals;
            }
            
            /**
             * Create instance for unmarshalling.
             * 
             * @param inst existing instance (may be <code>null</code>)
             * @param ictx unmarshalling context
             * @return existing instance, or a new one if <code>null</code>
             * @throws JiBXException on unmarshalling error
             */
            public static Commission JiBX_binding_TicketRefundRS_newinstance_1_0(
                Commission inst, UnmarshallingContext ictx) throws JiBXException {
                if (inst == null) {
                    inst = new Commission();
                }
                
                return inst;
            }
            
            /**
             * Unmarshal attributes.
             * 
             * @param inst existing property value (should be non-<code>null</code>)
             * @param ictx unmarshalling context
             * @return unmarshalled instance
             * @throws JiBXException on unmarshalling error
             */
            public static Commission JiBX_binding_TicketRefundRS_unmarshalAttr_1_0(
                Commission inst, UnmarshallingContext ictx) throws JiBXException {
                ictx.pushTrackedObject(inst);
                String decimalsText;
                
                inst.setType(ictx.attributeText(null, "Type"));
                decimalsText = org.jibx.runtime.WhitespaceConversions.trim(ictx.attributeText(
                    null, "NumberOfDecimals", null));
                // Non-numeric NumberOfDecimals text throws NumberFormatException, not
                // JiBXException.
                inst.setNumberOfDecimals(decimalsText == null ? (Integer)null : new Integer(decimalsText));
                ictx.popObject();
                return inst;
            }
            
            /**
             * Unmarshal content only.
             * 
             * @param inst existing property value (should be non-<code>null</code>)
             * @param ictx unmarshalling context
             * @return unmarshalled instance
             * @throws JiBXException on unmarshalling error
             */
            public static Commission JiBX_binding_TicketRefundRS_unmarshal_1_0(
                Commission inst, UnmarshallingContext ictx) throws JiBXException {
                ictx.pushObject(inst);
                
                inst.setString(ictx.parseContentText());
                ictx.popObject();
                return inst;
            }
            
            /**
             * Marshal attributes.
             * 
             * @param inst instance value for marshalling
             * @param ictx marshalling context 
             * @throws JiBXException on marshalling error
             */
            public static void JiBX_binding_TicketRefundRS_marshalAttr_1_0(Commission inst,
                MarshallingContext ictx) throws JiBXException {
                
                ictx.pushObject(inst);
                MarshallingContext cctx1 = ictx.attribute(0, "Type", inst.getType());
                if (inst.getNumberOfDecimals() != null) {
                    cctx1.attribute(0, "NumberOfDecimals", inst.getNumberOfDecimals().toString());
                }
                ictx.popObject();
            }
            
            /**
             * Marshal content.
             * 
             * @param inst instance value for marshalling
             * @param ictx marshalling context 
             * @throws JiBXException on marshalling error
             */
            public static void JiBX_binding_TicketRefundRS_marshal_1_0(Commission inst,
                MarshallingContext ictx) throws JiBXException {
                
                ictx.pushObject(inst);
                ictx.content(inst.getString());
                ictx.popObject();
            }
            
        }
        
        /**
         * TicketRemark element holding a list of text lines.
         */
        public static class TicketRemark implements Serializable
        {
            private List<String> textList = new ArrayList<String>();
            
            /**
             * Default constructor.
             */
            public TicketRemark() {
                super();
            }
            
            // Property accessors
            
            /**
             * Get textList property.
             * 
             * @return textList property value
             */
            public List<String> getTextList() {
                return textList;
            }
            
            /**
             * Set textList property.
             * 
             * @param textList new value for textList property
             */
            public void setTextList(List<String> textList) {
                this.textList = textList;
            }
            
            /**
             * Create instance for unmarshalling.
             * 
             * @param inst existing instance (may be <code>null</code>)
             * @param ictx unmarshalling context
             * @return existing instance, or a new one if <code>null</code>
             * @throws JiBXException on unmarshalling error
             */
            public static TicketRemark JiBX_binding_TicketRefundRS_newinstance_1_0(
                TicketRemark inst, UnmarshallingContext ictx) throws JiBXException {
                if (inst == null) {
                    inst = new TicketRemark();
                }
                
                return inst;
            }
            
            /**
             * Unmarshal element.
             * 
             * @param inst existing property value (should be non-<code>null</code>)
             * @param ictx unmarshalling context
             * @return unmarshalled instance
             * @throws JiBXException on unmarshalling error
             */
            public static TicketRemark JiBX_binding_TicketRefundRS_unmarshal_1_0(
                TicketRemark inst, UnmarshallingContext ictx) throws JiBXException {
                ictx.pushTrackedObject(inst);
                
                inst.setTextList(JiBX_binding_TicketRefundRSMungeAdapter.
                    JiBX_binding_TicketRefundRS_unmarshal_1_9(JiBX_binding_TicketRefundRSMungeAdapter.
                    JiBX_binding_TicketRefundRS_newinstance_1_0(inst.getTextList(), ictx), ictx));
                
                ictx.popObject();
                return inst;
            }
            
            /**
             * Marshal element.
             * 
             * @param inst instance value for marshalling
             * @param ictx marshalling context 
             * @throws JiBXException on marshalling error
             */
            public static void JiBX_binding_TicketRefundRS_marshal_1_0(TicketRemark inst,
                MarshallingContext ictx) throws JiBXException {
                
                ictx.pushObject(inst);
                JiBX_binding_TicketRefundRSMungeAdapter.JiBX_binding_TicketRefundRS_marshal_1_22(
                    inst.getTextList(), ictx);
                ictx.popObject();
            }
            
        }
        
    }
    
    /**
     * RefundData element: a required CurrencyCode, optional FeesAndPenalties, a required
     * TotalRefund, and optional WaiverCode and RefundAuthNumber.
     */
    public static class RefundData implements Serializable
    {
        private String currencyCodeString;
        private BigInteger currencyCodeNumberOfDecimals;
        private FeesAndPenalties feesAndPenalties;
        private BigInteger totalRefund;
        private WaiverCode waiverCode;
        private RefundAuthNumber refundAuthNumber;
        
        /**
         * Default constructor.
         */
        public RefundData() {
            super();
        }
        
        // Property accessors
        
        /**
         * Get currencyCodeString property.
         * 
         * @return currencyCodeString property value
         */
        public String getCurrencyCodeString() {
            return currencyCodeString;
        }
        
        /**
         * Set currencyCodeString property.
         * 
         * @param currencyCodeString new value for currencyCodeString property
         */
        public void setCurrencyCodeString(String currencyCodeString) {
            this.currencyCodeString = currencyCodeString;
        }
        
        /**
         * Get currencyCodeNumberOfDecimals property.
         * 
         * @return currencyCodeNumberOfDecimals property value
         */
        public BigInteger getCurrencyCodeNumberOfDecimals() {
            return currencyCodeNumberOfDecimals;
        }
        
        /**
         * Set currencyCodeNumberOfDecimals property.
         * 
         * @param currencyCodeNumberOfDecimals new value for currencyCodeNumberOfDecimals property
         */
        public void setCurrencyCodeNumberOfDecimals(BigInteger currencyCodeNumberOfDecimals) {
            this.currencyCodeNumberOfDecimals = currencyCodeNumberOfDecimals;
        }
        
        /**
         * Get feesAndPenalties property.
         * 
         * @return feesAndPenalties property value
         */
        public FeesAndPenalties getFeesAndPenalties() {
            return feesAndPenalties;
        }
        
        /**
         * Set feesAndPenalties property.
         * 
         * @param feesAndPenalties new value for feesAndPenalties property
         */
        public void setFeesAndPenalties(FeesAndPenalties feesAndPenalties) {
            this.feesAndPenalties = feesAndPenalties;
        }
        
        /**
         * Get totalRefund property.
         * 
         * @return totalRefund property value
         */
        public BigInteger getTotalRefund() {
            return totalRefund;
        }
        
        /**
         * Set totalRefund property.
         * 
         * @param totalRefund new value for totalRefund property
         */
        public void setTotalRefund(BigInteger totalRefund) {
            this.totalRefund = totalRefund;
        }
        
        /**
         * Get waiverCode property.
         * 
         * @return waiverCode property value
         */
        public WaiverCode getWaiverCode() {
            return waiverCode;
        }
        
        /**
         * Set waiverCode property.
         * 
         * @param waiverCode new value for waiverCode property
         */
        public void setWaiverCode(WaiverCode waiverCode) {
            this.waiverCode = waiverCode;
        }
        
        /**
         * Get refundAuthNumber property.
         * 
         * @return refundAuthNumber property value
         */
        public RefundAuthNumber getRefundAuthNumber() {
            return refundAuthNumber;
        }
        
        /**
         * Set refundAuthNumber property.
         * 
         * @param refundAuthNumber new value for refundAuthNumber property
         */
        public void setRefundAuthNumber(RefundAuthNumber refundAuthNumber) {
            this.refundAuthNumber = refundAuthNumber;
        }
        
        /**
         * Create instance for unmarshalling.
         * 
         * @param inst existing instance (may be <code>null</code>)
         * @param ictx unmarshalling context
         * @return existing instance, or a new one if <code>null</code>
         * @throws JiBXException on unmarshalling error
         */
        public static RefundData JiBX_binding_TicketRefundRS_newinstance_1_0(
            RefundData inst, UnmarshallingContext ictx) throws JiBXException {
            if (inst == null) {
                inst = new RefundData();
            }
            
            return inst;
        }
        
        /**
         * Unmarshal element.
         * 
         * @param inst existing property value (should be non-<code>null</code>)
         * @param ictx unmarshalling context
         * @return unmarshalled instance
         * @throws JiBXException on unmarshalling error
         */
        public static RefundData JiBX_binding_TicketRefundRS_unmarshal_1_0(
            RefundData inst, UnmarshallingContext ictx) throws JiBXException {
            ictx.pushTrackedObject(inst);
            
            ictx.parseToStartTag(null, "CurrencyCode");
            // NumberOfDecimals is required on CurrencyCode and parsed as a BigInteger.
            String decimalsText = org.jibx.runtime.WhitespaceConversions.trim(ictx.attributeText(null, "NumberOfDecimals"));
            inst.setCurrencyCodeNumberOfDecimals(decimalsText == null ? (BigInteger)null : new BigInteger(decimalsText));
            ictx.parsePastStartTag(null, "CurrencyCode");
            inst.setCurrencyCodeString(ictx.parseContentText());
            ictx.parsePastCurrentEndTag(null, "CurrencyCode");
            if (((IUnmarshallingContext)ictx).isAt(null, "FeesAndPenalties")) {
                ictx.parseToStartTag(null, "FeesAndPenalties");
                inst.setFeesAndPenalties(FeesAndPenalties.
                    JiBX_binding_TicketRefundRS_unmarshalAttr_1_0(FeesAndPenalties.
                    JiBX_binding_TicketRefundRS_newinstance_1_0(inst.getFeesAndPenalties(), ictx), ictx));
                ictx.parsePastStartTag(null, "FeesAndPenalties");
                inst.setFeesAndPenalties(FeesAndPenalties.
                    JiBX_binding_TicketRefundRS_unmarshal_1_0(inst.getFeesAndPenalties(), ictx));
                ictx.parsePastCurrentEndTag(null, "FeesAndPenalties");
            } else {
                inst.setFeesAndPenalties((FeesAndPenalties)null);
            }
            // TotalRefund carries its value only in the required Amount attribute. Any content
            // inside the element is skipped by parsePastCurrentEndTag.
            ictx.parseToStartTag(null, "TotalRefund");
            String amountText = org.jibx.runtime.WhitespaceConversions.trim(ictx.attributeText(null, "Amount"));
            inst.setTotalRefund(amountText == null ? (BigInteger)null : new BigInteger(amountText));
            ictx.parsePastStartTag(null, "TotalRefund");
            ictx.parsePastCurrentEndTag(null, "TotalRefund");
            // WaiverCode and RefundAuthNumber are located through their registered unmarshallers'
            // isPresent checks and are set to null when absent.
            inst.setWaiverCode(((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode").isPresent(ictx) ?
                (WaiverCode)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode").unmarshal(inst.getWaiverCode(), ictx) :
                (WaiverCode)null);
            inst.setRefundAuthNumber(((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.RefundAuthNumber").isPresent(ictx) ?
                (RefundAuthNumber)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.RefundAuthNumber").unmarshal(inst.getRefundAuthNumber(), ictx) :
                (RefundAuthNumber)null);
            
            ictx.popObject();
            return inst;
        }
        
        /**
         * Marshal element.
         * 
         * @param inst instance value for marshalling
         * @param ictx marshalling context 
         * @throws JiBXException on marshalling error
         */
        public static void JiBX_binding_TicketRefundRS_marshal_1_0(RefundData inst,
            MarshallingContext ictx) throws JiBXException {
            
            ictx.pushObject(inst);
            // The decimals count and total refund are written without null checks, so both must be
            // set before marshalling.
            ictx.startTagAttributes(0, "CurrencyCode").
                attribute(0, "NumberOfDecimals", inst.getCurrencyCodeNumberOfDecimals().toString()).
                closeStartContent().content(inst.getCurrencyCodeString()).
                endTag(0, "CurrencyCode");
            if (inst.getFeesAndPenalties() != null) {
                FeesAndPenalties feesAndPenalties = inst.getFeesAndPenalties();
                ictx.startTagAttributes(0, "FeesAndPenalties");
                FeesAndPenalties.JiBX_binding_TicketRefundRS_marshalAttr_1_0(feesAndPenalties, ictx);
                ictx.closeStartContent();
                FeesAndPenalties.JiBX_binding_TicketRefundRS_marshal_1_0(feesAndPenalties, ictx);
                ictx.endTag(0, "FeesAndPenalties");
            }
            // TotalRefund is written as an empty element with only the Amount attribute.
            ictx.startTagAttributes(0, "TotalRefund").
                attribute(0, "Amount", inst.getTotalRefund().toString()).closeStartEmpty();
            if (inst.getWaiverCode() != null) {
                WaiverCode waiverCode = inst.getWaiverCode();
                ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.WaiverCode").marshal(waiverCode, ictx);
            }
            if (inst.getRefundAuthNumber() != null) {
                RefundAuthNumber refundAuthNumber = inst.getRefundAuthNumber();
                ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.RefundAuthNumber").marshal(refundAuthNumber, ictx);
            }
            ictx.popObject();
        }
        
        /**
         * FeesAndPenalties element: a required Amount attribute plus optional taxes, cancellation
         * commission, penalty, form of payment and commission fee, in that order.
         */
        public static class FeesAndPenalties implements Serializable
        {
            private List<TaxType> taxList = new ArrayList<TaxType>();
            private CancellationCommission cancellationCommission;
            private BigInteger cancellationPenalty;
            private FormOfPayment formOfPayment;
            private BigInteger commFee;
            private BigInteger amount;
            
            /**
             * Default constructor.
             */
            public FeesAndPenalties() {
                super();
            }
            
            // Property accessors
            
            /**
             * Get taxList property.
             * 
             * @return taxList property value
             */
            public List<TaxType> getTaxList() {
                return taxList;
            }
            
            /**
             * Set taxList property.
             * 
             * @param taxList new value for taxList property
             */
            public void setTaxList(List<TaxType> taxList) {
                this.taxList = taxList;
            }
            
            /**
             * Get cancellationCommission property.
             * 
             * @return cancellationCommission property value
             */
            public CancellationCommission getCancellationCommission() {
                return cancellationCommission;
            }
            
            /**
             * Set cancellationCommission property.
             * 
             * @param cancellationCommission new value for cancellationCommission property
             */
            public void setCancellationCommission(CancellationCommission cancellationCommission) {
                this.cancellationCommission = cancellationCommission;
            }
            
            /**
             * Get cancellationPenalty property.
             * 
             * @return cancellationPenalty property value
             */
            public BigInteger getCancellationPenalty() {
                return cancellationPenalty;
            }
            
            /**
             * Set cancellationPenalty property.
             * 
             * @param cancellationPenalty new value for cancellationPenalty property
             */
            public void setCancellationPenalty(BigInteger cancellationPenalty) {
                this.cancellationPenalty = cancellationPenalty;
            }
            
            /**
             * Get formOfPayment property.
             * 
             * @return formOfPayment property value
             */
            public FormOfPayment getFormOfPayment() {
                return formOfPayment;
            }
            
            /**
             * Set formOfPayment property.
             * 
             * @param formOfPayment new value for formOfPayment property
             */
            public void setFormOfPayment(FormOfPayment formOfPayment) {
                this.formOfPayment = formOfPayment;
            }
            
            /**
             * Get commFee property.
             * 
             * @return commFee property value
             */
            public BigInteger getCommFee() {
                return commFee;
            }
            
            /**
             * Set commFee property.
             * 
             * @param commFee new value for commFee property
             */
            public void setCommFee(BigInteger commFee) {
                this.commFee = commFee;
            }
            
            /**
             * Get amount property.
             * 
             * @return amount property value
             */
            public BigInteger getAmount() {
                return amount;
            }
            
            /**
             * Set amount property.
             * 
             * @param amount new value for amount property
             */
            public void setAmount(BigInteger amount) {
                this.amount = amount;
            }
            
            /**
             * Create instance for unmarshalling.
             * 
             * @param inst existing instance (may be <code>null</code>)
             * @param ictx unmarshalling context
             * @return existing instance, or a new one if <code>null</code>
             * @throws JiBXException on unmarshalling error
             */
            public static FeesAndPenalties JiBX_binding_TicketRefundRS_newinstance_1_0(
                FeesAndPenalties inst, UnmarshallingContext ictx) throws JiBXException {
                if (inst == null) {
                    inst = new FeesAndPenalties();
                }
                
                return inst;
            }
            
            /**
             * Unmarshal attributes.
             * 
             * @param inst existing property value (should be non-<code>null</code>)
             * @param ictx unmarshalling context
             * @return unmarshalled instance
             * @throws JiBXException on unmarshalling error
             */
            public static FeesAndPenalties JiBX_binding_TicketRefundRS_unmarshalAttr_1_0(
                FeesAndPenalties inst, UnmarshallingContext ictx) throws JiBXException {
                ictx.pushTrackedObject(inst);
                String amountText;
                
                // Amount is required. A missing attribute fails the parse.
                amountText = org.jibx.runtime.WhitespaceConversions.trim(ictx.attributeText(null, "Amount"));
                inst.setAmount(amountText == null ? (BigInteger)null : new BigInteger(amountText));
                ictx.popObject();
                return inst;
            }
            
            /**
             * Unmarshal element.
             * 
             * @param inst existing property value (should be non-<code>null</code>)
             * @param ictx unmarshalling context
             * @return unmarshalled instance
             * @throws JiBXException on unmarshalling error
             */
            public static FeesAndPenalties JiBX_binding_TicketRefundRS_unmarshal_1_0(
                FeesAndPenalties inst, UnmarshallingContext ictx) throws JiBXException {
                ictx.pushObject(inst);
                
                // A missing first tax sets the list to null, not empty.
                inst.setTaxList(JiBX_binding_TicketRefundRSMungeAdapter.
                    JiBX_binding_TicketRefundRS_test_1_10(ictx) ?
                    JiBX_binding_TicketRefundRSMungeAdapter.JiBX_binding_TicketRefundRS_unmarshal_1_11(JiBX_binding_TicketRefundRSMungeAdapter.
                    JiBX_binding_TicketRefundRS_newinstance_1_0(inst.getTaxList(), ictx), ictx) :
                    null);
                if (((IUnmarshallingContext)ictx).isAt(null, "CancellationCommission")) {
                    ictx.parseToStartTag(null, "CancellationCommission");
                    inst.setCancellationCommission(CancellationCommission.
                        JiBX_binding_TicketRefundRS_unmarshalAttr_1_0(CancellationCommission.
                        JiBX_binding_TicketRefundRS_newinstance_1_0(inst.getCancellationCommission(), ictx), ictx));
                    ictx.parsePastStartTag(null, "CancellationCommission");
                    inst.setCancellationCommission(CancellationCommission.
                        JiBX_binding_TicketRefundRS_unmarshal_1_0(inst.getCancellationCommission(), ictx));
                    ictx.parsePastCurrentEndTag(null, "CancellationCommission");
                } else {
                    inst.setCancellationCommission((CancellationCommission)null);
                }
                // CancellationPenalty and CommFee are optional elements parsed as BigInteger after
                // trimming whitespace.
                String penaltyText = org.jibx.runtime.WhitespaceConversions.trim(ictx.parseElementText(null, "CancellationPenalty", null));
                inst.setCancellationPenalty(penaltyText == null ? (BigInteger)null : new BigInteger(penaltyText));
                if (((IUnmarshallingContext)ictx).isAt(null, "FormOfPayment")) {
                    ictx.parsePastStartTag(null, "FormOfPayment");
                    inst.setFormOfPayment(FormOfPayment.
                        JiBX_binding_TicketRefundRS_unmarshal_1_0(FormOfPayment.
                        JiBX_binding_TicketRefundRS_newinstance_1_0(inst.getFormOfPayment(), ictx), ictx));
                    ictx.parsePastCurrentEndTag(null, "FormOfPayment");
                } else {
                    inst.setFormOfPayment((FormOfPayment)null);
                }
                String commFeeText = org.jibx.runtime.WhitespaceConversions.trim(ictx.parseElementText(null, "CommFee", null));
                inst.setCommFee(commFeeText == null ? (BigInteger)null : new BigInteger(commFeeText));
                
                ictx.popObject();
                return inst;
            }
            
            /**
             * Marshal attributes.
             * 
             * @param inst instance value for marshalling
             * @param ictx marshalling context 
             * @throws JiBXException on marshalling error
             */
            public static void JiBX_binding_TicketRefundRS_marshalAttr_1_0(FeesAndPenalties inst,
                MarshallingContext ictx) throws JiBXException {
                
                ictx.pushObject(inst);
                // Amount is written without a null check.
                ictx.attribute(0, "Amount", inst.getAmount().toString());
                ictx.popObject();
            }
            
            /**
             * Marshal element.
             * 
             * @param inst instance value for marshalling
             * @param ictx marshalling context 
             * @throws JiBXException on marshalling error
             */
            public static void JiBX_binding_TicketRefundRS_marshal_1_0(FeesAndPenalties inst,
                MarshallingContext ictx) throws JiBXException {
                
                ictx.pushObject(inst);
                // cctx1 chains the element writes. Because it stays ictx unless a penalty is
                // written, CommFee always ends up on the same context.
                MarshallingContext cctx1 = ictx;
                List taxList = inst.getTaxList();
                if (taxList != null) {
                    JiBX_binding_TicketRefundRSMungeAdapter.JiBX_binding_TicketRefundRS_marshal_1_24(taxList, ictx);
                }
                if (inst.getCancellationCommission() != null) {
                    CancellationCommission cancellationCommission = inst.getCancellationCommission();
                    ictx.startTagAttributes(0, "CancellationCommission");
                    CancellationCommission.JiBX_binding_TicketRefundRS_marshalAttr_1_0(cancellationCommission, ictx);
                    ictx.closeStartContent();
                    CancellationCommission.JiBX_binding_TicketRefundRS_marshal_1_0(cancellationCommission, ictx);
                    ictx.endTag(0, "CancellationCommission");
                }
                if (inst.getCancellationPenalty() != null) {
                    cctx1 = cctx1.element(0, "CancellationPenalty", inst.getCancellationPenalty().toString());
                }
                if (inst.getFormOfPayment() != null) {
                    FormOfPayment formOfPayment = inst.getFormOfPayment();
                    ictx.startTag(0, "FormOfPayment");
                    FormOfPayment.JiBX_binding_TicketRefundRS_marshal_1_0(formOfPayment, ictx);
                    ictx.endTag(0, "FormOfPayment");
                }
                if (inst.getCommFee() != null) {
                    cctx1.element(0, "CommFee", inst.getCommFee().toString());
                }
                ictx.popObject();
            }
            
            /**
             * CancellationCommission: text content with a required Type attribute that must be A
             * or P.
             */
            public static class CancellationCommission implements Serializable
            {
                private String string;
                private Type type;
                
                /**
                 * Default constructor.
                 */
                public CancellationCommission() {
                    super();
                }
                
                // Property accessors
                
                /**
                 * Get string property.
                 * 
                 * @return string property value
                 */
                public String getString() {
                    return string;
                }
                
                /**
                 * Set string property.
                 * 
                 * @param string new value for string property
                 */
                public void setString(String string) {
                    this.string = string;
                }
                
                /**
                 * Get type property.
                 * 
                 * @return type property value
                 */
                public Type getType() {
                    return type;
                }
                
                /**
                 * Set type property.
                 * 
                 * @param type new value for type property
                 */
                public void setType(Type type) {
                    this.type = type;
                }
                
                /**
                 * Create instance for unmarshalling.
                 * 
                 * @param inst existing instance (may be <code>null</code>)
                 * @param ictx unmarshalling context
                 * @return existing instance, or a new one if <code>null</code>
                 * @throws JiBXException on unmarshalling error
                 */
                public static CancellationCommission JiBX_binding_TicketRefundRS_newinstance_1_0(
                    CancellationCommission inst, UnmarshallingContext ictx) throws JiBXException {
                    if (inst == null) {
                        inst = new CancellationCommission();
                    }
                    
                    return inst;
                }
                
                /**
                 * Unmarshal attributes.
                 * 
                 * @param inst existing property value (should be non-<code>null</code>)
                 * @param ictx unmarshalling context
                 * @return unmarshalled instance
                 * @throws JiBXException on unmarshalling error
                 */
                public static CancellationCommission JiBX_binding_TicketRefundRS_unmarshalAttr_1_0(
                    CancellationCommission inst, UnmarshallingContext ictx) throws JiBXException {
                    ictx.pushTrackedObject(inst);
                    
                    String typeText = org.jibx.runtime.WhitespaceConversions.trim(ictx.attributeText(null, "Type"));
                    // Enum valueOf is case-sensitive. Unknown text throws
                    // IllegalArgumentException, not JiBXException.
                    inst.setType(typeText == null ? (Type)null : Type.valueOf(typeText));
                    ictx.popObject();
                    return inst;
                }
                
                /**
                 * Unmarshal content only.
                 * 
                 * @param inst existing property value (should be non-<code>null</code>)
                 * @param ictx unmarshalling context
                 * @return unmarshalled instance
                 * @throws JiBXException on unmarshalling error
                 */
                public static CancellationCommission JiBX_binding_TicketRefundRS_unmarshal_1_0(
                    CancellationCommission inst, UnmarshallingContext ictx) throws JiBXException {
                    ictx.pushObject(inst);
                    
                    inst.setString(ictx.parseContentText());
                    ictx.popObject();
                    return inst;
                }
                
                /**
                 * Marshal attributes.
                 * 
                 * @param inst instance value for marshalling
                 * @param ictx marshalling context 
                 * @throws JiBXException on marshalling error
                 */
                public static void JiBX_binding_TicketRefundRS_marshalAttr_1_0(CancellationCommission inst,
                    MarshallingContext ictx) throws JiBXException {
                    
                    ictx.pushObject(inst);
                    // Type is written without a null check, so it must be set before marshalling.
                    ictx.attribute(0, "Type", inst.getType().name());
                    ictx.popObject();
                }
                
                /**
                 * Marshal content.
                 * 
                 * @param inst instance value for marshalling
                 * @param ictx marshalling context 
                 * @throws JiBXException on marshalling error
                 */
                public static void JiBX_binding_TicketRefundRS_marshal_1_0(CancellationCommission inst,
                    MarshallingContext ictx) throws JiBXException {
                    
                    ictx.pushObject(inst);
                    ictx.content(inst.getString());
                    ictx.popObject();
                }
                
                public static enum Type implements Serializable
                {
                    A, P;
                }
                
            }
            
            /**
             * A FormOfPayment choice inside FeesAndPenalties. It uses the same -1/0/1 selection
             * lock as TicketData, and a different choice requires clearFormOfPaymentSelect first.
             */
            public static class FormOfPayment implements Serializable
            {
                private int formOfPaymentSelect = -1;
                private static final int SEQUENCE_CHOICE = 0;
                private static final int NATIVE_ELEMENT_TEXT_CHOICE = 1;
                private Sequence sequence;
                private String nativeElementText;
                
                /**
                 * Set choice select value; fails if a different choice is already selected.
                 * 
                 * @param select selection value
                 */
                private void setFormOfPaymentSelect(int select) {
                    // The choice is fixed by the first setter. Repeating the same choice is
                    // allowed, while switching throws IllegalStateException.
                    if (formOfPaymentSelect == -1) {
                        formOfPaymentSelect = select;
                    } else if (formOfPaymentSelect != select) {
                        throw new IllegalStateException("Need to call clearFormOfPaymentSelect() " +
                            "before changing existing choice");
                    }
                }
                
                /**
                 * Clear choice selection so that a different choice can be set.
                 */
                public void clearFormOfPaymentSelect() {
                    formOfPaymentSelect = -1;
                }
                
                /**
                 * Check if sequence choice value is currently selected.
                 * 
                 * @return <code>true</code> if selected, <code>false</code> if not
                 */
                public boolean ifSequence() {
                    return formOfPaymentSelect == 0;
                }
                
                /**
                 * Get sequence property.
                 * 
                 * @return sequence property value
                 */
                public Sequence getSequence() {
                    return sequence;
                }
                
                /**
                 * Set sequence property.
                 * 
                 * @param sequence new value for sequence property
                 */
                public void setSequence(Sequence sequence) {
                    setFormOfPaymentSelect(SEQUENCE_CHOICE);
                    this.sequence = sequence;
                }
                
                /**
                 * Check if nativeElementText property is currently selected.
                 * 
                 * @return <code>true</code> if selected, <code>false</code> if not
                 */
                public boolean ifNativeElementText() {
                    return formOfPaymentSelect == 1;
                }
                
                /**
                 * Get nativeElementText property.
                 * 
                 * @return nativeElementText property value
                 */
                public String getNativeElementText() {
                    return nativeElementText;
                }
                
                /**
                 * Set nativeElementText property.
                 * 
                 * @param nativeElementText new value for nativeElementText property
                 */
                public void setNativeElementText(String nativeElementText) {
                    setFormOfPaymentSelect(NATIVE_ELEMENT_TEXT_CHOICE);
                    this.nativeElementText = nativeElementText;
                }
                
                /**
                 * Create instance for unmarshalling.
                 * 
                 * @param inst existing instance (may be <code>null</code>)
                 * @param ictx unmarshalling context
                 * @return existing instance, or a new one if <code>null</code>
                 * @throws JiBXException on unmarshalling error
                 */
                public static FormOfPayment JiBX_binding_TicketRefundRS_newinstance_1_0(
                    FormOfPayment inst, UnmarshallingContext ictx) throws JiBXException {
                    if (inst == null) {
                        inst = new FormOfPayment();
                    }
                    
                    return inst;
                }
                
                /**
                 * Unmarshal element.
                 * 
                 * @param inst existing property value (should be non-<code>null</code>)
                 * @param ictx unmarshalling context
                 * @return unmarshalled instance
                 * @throws JiBXException on unmarshalling error
                 */
                public static FormOfPayment JiBX_binding_TicketRefundRS_unmarshal_1_0(
                    FormOfPayment inst, UnmarshallingContext ictx) throws JiBXException {
                    ictx.pushTrackedObject(inst);
                    
                    // At most one branch is read. If neither is present, the instance is left
                    // unchanged and the enclosing end tag must follow.
                    if (Sequence.JiBX_binding_TicketRefundRS_test_1_0(ictx)) {
                        inst.setSequence(!Sequence.
                            JiBX_binding_TicketRefundRS_test_1_0(ictx) ?
                            null :
                            Sequence.JiBX_binding_TicketRefundRS_unmarshal_1_0(Sequence.
                            JiBX_binding_TicketRefundRS_newinstance_1_0(inst.getSequence(), ictx), ictx));
                    } else if (ictx.isAt(null, "NativeElementText")) {
                        inst.setNativeElementText(ictx.parseElementText(null, "NativeElementText"));
                    }
                    ictx.popObject();
                    return inst;
                }
                
                /**
                 * Marshal element.
                 * 
                 * @param inst instance value for marshalling
                 * @param ictx marshalling context 
                 * @throws JiBXException on marshalling error
                 */
                public static void JiBX_binding_TicketRefundRS_marshal_1_0(FormOfPayment inst,
                    MarshallingContext ictx) throws JiBXException {
                    
                    ictx.pushObject(inst);
                    Sequence sequence = inst.getSequence();
                    if (sequence != null) {
                        Sequence.JiBX_binding_TicketRefundRS_marshal_1_0(sequence, ictx);
                    }
                    // The sequence is written whenever it is non-null, whereas native text is
                    // written only if its choice flag is set.
                    if (inst.ifNativeElementText()) {
                        ictx.element(0, "NativeElementText", inst.getNativeElementText());
                    }
                    ictx.popObject();
                }
                
                /**
                 * Payment entries for the refund form of payment. This mirrors TicketData.Sequence
                 * but uses different adapter methods for its lists.
                 */
                public static class Sequence implements Serializable
                {
                    private List<CreditCard> creditCardList = new ArrayList<CreditCard>();
                    private List<Other> otherList = new ArrayList<Other>();
                    
                    /**
                     * Default constructor.
                     */
                    public Sequence() {
                        super();
                    }
                    
                    // Property accessors
                    
                    /**
                     * Get creditCardList property.
                     * 
                     * @return creditCardList property value
                     */
                    public List<CreditCard> getCreditCardList() {
                        return creditCardList;
                    }
                    
                    /**
                     * Set creditCardList property.
                     * 
                     * @param creditCardList new value for creditCardList property
                     */
                    public void setCreditCardList(List<CreditCard> creditCardList) {
                        this.creditCardList = creditCardList;
                    }
                    
                    /**
                     * Get otherList property.
                     * 
                     * @return otherList property value
                     */
                    public List<Other> getOtherList() {
                        return otherList;
                    }
                    
                    /**
                     * Set otherList property.
                     * 
                     * @param otherList new value for otherList property
                     */
                    public void setOtherList(List<Other> otherList) {
                        this.otherList = otherList;
                    }
                    
                    /**
                     * Test if current element matches a class binding.
                     * 
                     * @param ictx unmarshalling context
                     * @return <code>true</code> if element matches, <code>false</code> if not
                     * @throws JiBXException on error
                     */
                    public static boolean JiBX_binding_TicketRefundRS_test_1_0(UnmarshallingContext ictx)
                        throws JiBXException {
                        return JiBX_binding_TicketRefundRSMungeAdapter.JiBX_binding_TicketRefundRS_test_1_3(ictx) ||
                            JiBX_binding_TicketRefundRSMungeAdapter.JiBX_binding_TicketRefundRS_test_1_4(ictx);
                    }
                    
                    /**
                     * Create instance for unmarshalling.
                     * 
                     * @param inst existing instance (may be <code>null</code>)
                     * @param ictx unmarshalling context
                     * @return existing instance, or a new one if <code>null</code>
                     * @throws JiBXException on unmarshalling error
                     */
                    public static Sequence JiBX_binding_TicketRefundRS_newinstance_1_0(
                        Sequence inst, UnmarshallingContext ictx) throws JiBXException {
                        if (inst == null) {
                            inst = new Sequence();
                        }
                        
                        return inst;
                    }
                    
                    /**
                     * Unmarshal element.
                     * 
                     * @param inst existing property value (should be non-<code>null</code>)
                     * @param ictx unmarshalling context
                     * @return unmarshalled instance
                     * @throws JiBXException on unmarshalling error
                     */
                    public static Sequence JiBX_binding_TicketRefundRS_unmarshal_1_0(
                        Sequence inst, UnmarshallingContext ictx) throws JiBXException {
                        ictx.pushTrackedObject(inst);
                        
                        // A list whose first element is not present becomes null rather than
                        // empty.
                        inst.setCreditCardList(JiBX_binding_TicketRefundRSMungeAdapter.
                            JiBX_binding_TicketRefundRS_test_1_3(ictx) ?
                            JiBX_binding_TicketRefundRSMungeAdapter.JiBX_binding_TicketRefundRS_unmarshal_1_12(JiBX_binding_TicketRefundRSMungeAdapter.
                            JiBX_binding_TicketRefundRS_newinstance_1_0(inst.getCreditCardList(), ictx), ictx) :
                            null);
                        inst.setOtherList(JiBX_binding_TicketRefundRSMungeAdapter.
                            JiBX_binding_TicketRefundRS_test_1_4(ictx) ?
                            JiBX_binding_TicketRefundRSMungeAdapter.JiBX_binding_TicketRefundRS_unmarshal_1_13(JiBX_binding_TicketRefundRSMungeAdapter.
                            JiBX_binding_TicketRefundRS_newinstance_1_0(inst.getOtherList(), ictx), ictx) :
                            null);
                        
                        ictx.popObject();
                        return inst;
                    }
                    
                    /**
                     * Marshal element.
                     * 
                     * @param inst instance value for marshalling
                     * @param ictx marshalling context 
                     * @throws JiBXException on marshalling error
                     */
                    public static void JiBX_binding_TicketRefundRS_marshal_1_0(Sequence inst,
                        MarshallingContext ictx) throws JiBXException {
                        
                        ictx.pushObject(inst);
                        List creditCardList = inst.getCreditCardList();
                        if (creditCardList != null) {
                            JiBX_binding_TicketRefundRSMungeAdapter.JiBX_binding_TicketRefundRS_marshal_1_25(creditCardList, ictx);
                        }
                        List otherList = inst.getOtherList();
                        if (otherList != null) {
                            JiBX_binding_TicketRefundRSMungeAdapter.JiBX_binding_TicketRefundRS_marshal_1_26(otherList, ictx);
                        }
                        ictx.popObject();
                    }
                    
                    /**
                     * A refund credit-card entry. It mirrors TicketData's CreditCard, so changes
                     * should be kept in step.
                     */
                    public static class CreditCard implements Serializable
                    {
                        private String CCCode;
                        private String CCNumber;
                        private CCExpiration CCExpiration;
                        private SequenceInner sequence;
                        private String partialAmount;
                        private BigInteger actualAmount;
                        
                        /**
                         * Default constructor.
                         */
                        public CreditCard() {
                            super();
                        }
                        
                        // Property accessors
                        
                        /**
                         * Get CCCode property.
                         * 
                         * @return CCCode property value
                         */
                        public String getCCCode() {
                            return CCCode;
                        }
                        
                        /**
                         * Set CCCode property.
                         * 
                         * @param CCCode new value for CCCode property
                         */
                        public void setCCCode(String CCCode) {
                            this.CCCode = CCCode;
                        }
                        
                        /**
                         * Get CCNumber property.
                         * 
                         * @return CCNumber property value
                         */
                        public String getCCNumber() {
                            return CCNumber;
                        }
                        
                        /**
                         * Set CCNumber property.
                         * 
                         * @param CCNumber new value for CCNumber property
                         */
                        public void setCCNumber(String CCNumber) {
                            this.CCNumber = CCNumber;
                        }
                        
                        /**
                         * Get CCExpiration property.
                         * 
                         * @return CCExpiration property value
                         */
                        public com.evtavan.farelogix.ws.TicketRefundRS.CCExpiration getCCExpiration() {
                            return CCExpiration;
                        }
                        
                        /**
                         * Set CCExpiration property.
                         * 
                         * @param CCExpiration new value for CCExpiration property
                         */
                        public void setCCExpiration(com.evtavan.farelogix.ws.TicketRefundRS.CCExpiration CCExpiration) {
                            this.CCExpiration = CCExpiration;
                        }
                        
                        /**
                         * Get sequence property.
                         * 
                         * @return sequence property value
                         */
                        public SequenceInner getSequence() {
                            return sequence;
                        }
                        
                        /**
                         * Set sequence property.
                         * 
                         * @param sequence new value for sequence property
                         */
                        public void setSequence(SequenceInner sequence) {
                            this.sequence = sequence;
                        }
                        
                        /**
                         * Get partialAmount property.
                         * 
                         * @return partialAmount property value
                         */
                        public String getPartialAmount() {
                            return partialAmount;
                        }
                        
                        /**
                         * Set partialAmount property.
                         * 
                         * @param partialAmount new value for partialAmount property
                         */
                        public void setPartialAmount(String partialAmount) {
                            this.partialAmount = partialAmount;
                        }
                        
                        /**
                         * Get actualAmount property.
                         * 
                         * @return actualAmount property value
                         */
                        public BigInteger getActualAmount() {
                            return actualAmount;
                        }
                        
                        /**
                         * Set actualAmount property.
                         * 
                         * @param actualAmount new value for actualAmount property
                         */
                        public void setActualAmount(BigInteger actualAmount) {
                            this.actualAmount = actualAmount;
                        }
                        
                        /**
                         * Create instance for unmarshalling.
                         * 
                         * @param inst existing instance (may be <code>null</code>)
                         * @param ictx unmarshalling context
                         * @return existing instance, or a new one if <code>null</code>
                         * @throws JiBXException on unmarshalling error
                         */
                        public static CreditCard JiBX_binding_TicketRefundRS_newinstance_1_0(
                            CreditCard inst, UnmarshallingContext ictx) throws JiBXException {
                            if (inst == null) {
                                inst = new CreditCard();
                            }
                            
                            return inst;
                        }
                        
                        /**
                         * Unmarshal attributes.
                         * 
                         * @param inst existing property value (should be non-<code>null</code>)
                         * @param ictx unmarshalling context
                         * @return unmarshalled instance
                         * @throws JiBXException on unmarshalling error
                         */
                        public static CreditCard JiBX_binding_TicketRefundRS_unmarshalAttr_1_0(
                            CreditCard inst, UnmarshallingContext ictx) throws JiBXException {
                            ictx.pushTrackedObject(inst);
                            String actualAmountText;
                            
                            // PartialAmount stays as text, while ActualAmount is parsed as a
                            // BigInteger. Both are optional.
                            inst.setPartialAmount(ictx.attributeText(null, "PartialAmount", null));
                            actualAmountText = org.jibx.runtime.WhitespaceConversions.trim(ictx.attributeText(
                                null, "ActualAmount", null));
                            inst.setActualAmount(actualAmountText == null ? (BigInteger)null : new BigInteger(actualAmountText));
                            ictx.popObject();
                            return inst;
                        }
                        
                        /**
                         * Unmarshal element.
                         * 
                         * @param inst existing property value (should be non-<code>null</code>)
                         * @param ictx unmarshalling context
                         * @return unmarshalled instance
                         * @throws JiBXException on unmarshalling error
                         */
                        public static CreditCard JiBX_binding_TicketRefundRS_unmarshal_1_0(
                            CreditCard inst, UnmarshallingContext ictx) throws JiBXException {
                            ictx.pushObject(inst);
                            
                            inst.setCCCode(ictx.parseElementText(null, "CCCode"));
                            inst.setCCNumber(ictx.parseElementText(null, "CCNumber"));
                            inst.setCCExpiration((CCExpiration)((IUnmarshallingContext)ictx).getUnmarshaller("com.evtavan.farelogix.ws.TicketRefundRS.CCExpiration").unmarshal(inst.getCCExpiration(), ictx));
                            inst.setSequence(!SequenceInner.
                                JiBX_binding_TicketRefundRS_test_1_0(ictx) ?
                                null :
                                SequenceInner.JiBX_binding_TicketRefundRS_unmarshal_1_0(SequenceInner.
                                JiBX_binding_TicketRefundRS_newinstance_1_0(inst.getSequence(), ictx), ictx));
                            ictx.popObject();
                            return inst;
                        }
                        
                        /**
                         * Marshal attributes.
                         * 
                         * @param inst instance value for marshalling
                         * @param ictx marshalling context 
                         * @throws JiBXException on marshalling error
                         */
                        public static void JiBX_binding_TicketRefundRS_marshalAttr_1_0(
                            CreditCard inst, MarshallingContext ictx) throws JiBXException {
                            
                            ictx.pushObject(inst);
                            // Attributes chain on the context returned by attribute; cctx1 stays
                            // ictx when PartialAmount is absent.
                            MarshallingContext cctx1 = ictx;
                            if (inst.getPartialAmount() != null) {
                                cctx1 = cctx1.attribute(0, "PartialAmount", inst.getPartialAmount());
                            }
                            if (inst.getActualAmount() != null) {
                                cctx1.attribute(0, "ActualAmount", inst.getActualAmount().toString());
                            }
                            ictx.popObject();
                        }
                        
                        /**
                         * Marshal element.
                         * 
                         * @param inst instance value for marshalling
                         * @param ictx marshalling context 
                         * @throws JiBXException on marshalling error
                         */
                        public static void JiBX_binding_TicketRefundRS_marshal_1_0(CreditCard inst,
                            MarshallingContext ictx) throws JiBXException {
                            
                            ictx.pushObject(inst);
                            ictx.element(0, "CCCode", inst.getCCCode()).element(0, "CCNumber", inst.getCCNumber());
                            CCExpiration ccExpiration = inst.getCCExpiration();
                            ((IMarshallingContext)ictx).getMarshaller("com.evtavan.farelogix.ws.TicketRefundRS.CCExpiration").marshal(ccExpiration, ictx);
                            SequenceInner sequence = inst.getSequence();
                            if (sequence != null) {
                                SequenceInner.JiBX_binding_TicketRefundRS_marshal_1_0(sequence, ictx);
                            }
                            ictx.popObject();
                        }
                        
                        public static class SequenceInner implements Serializable
                        {
                            private CardholderFirstName cardholderFirstName;
                            private String cardholderLastName;
                            
                            /**
                             * Default constructor.
                             */
                            public SequenceInner() {
                                super();
                            }
                            
                            // Property accessors
                            
                            /**
                             * Get cardholderFirstName property.
                             * 
                             * @return cardholderFirstName property value
                             */
                            public CardholderFirstName getCardholderFirstName() {
                                return cardholderFirstName;
                            }
                            
                            /**
                             * Set cardholderFirstName property.
                             * 
                             * @param cardholderFirstName new value for cardholderFirstName property
                             */
                            public void setCardholderFirstName(CardholderFirstName cardholderFirstName) {
                                this.cardholderFirstName = cardholderFirstName;
                            }
                            
                            /**
                             * Get cardholderLastName property.
                             * 
                             * @return cardholderLastName property value
                             */
                            public String getCardholderLastName() {
                                return cardholderLastName;
                            }
                            
                            /**
                             * Set cardholderLastName property.
                             * 
                             * @param cardholderLastName new value for cardholderLastName property
                             */
                            public void setCardholderLastName(String cardholderLastName) {
                                this.cardholderLastName = cardholderLastName;
                            }
                            
                            /**
                             * Test if current element matches a class binding.
                             * 
                             * @param ictx unmarshalling context
                             * @return <code>true</code> if element matches, <code>false</code> if not
                             * @throws JiBXException on error
                             */
                            public static boolean JiBX_binding_TicketRefundRS_test_1_0(UnmarshallingContext ictx)
                                throws JiBXException {
                                // The group matches when the parser is at either name element, so
                                // a lone last name is accepted.
                                return CardholderFirstName.
                                    JiBX_binding_TicketRefundRS_test_1_0(ictx) ||
                                    ictx.isAt(null, "CardholderLastName");
                            }
                            
                            /**
                             * Create instance for unmarshalling.
                             * 
                             * @param inst existing instance (may be <code>null</code>)
                             * @param ictx unmarshalling context
                             * @return existing instance, or a new one if <code>null</code>
                             * @throws JiBXException on unmarshalling error
                             */
                            public static SequenceInner JiBX_binding_TicketRefundRS_newinstance_1_0(
                                SequenceInner inst, UnmarshallingContext ictx) throws JiBXException {
                                if (inst == null) {
                                    inst = new SequenceInner();
                                }
                                
                                return inst;
                            }
                            
                            /**
                             * Unmarshal element.
                             * 
                             * @param inst existing property value (should be non-<code>null</code>)
                             * @param ictx unmarshalling context
                             * @return unmarshalled instance
                             * @throws JiBXException on unmarshalling error
                             */
                            public static SequenceInner JiBX_binding_TicketRefundRS_unmarshal_1_0(
                                SequenceInner inst, UnmarshallingContext ictx) throws JiBXException {
                                ictx.pushTrackedObject(inst);
                                
                                inst.setCardholderFirstName(!CardholderFirstName.
                                    JiBX_binding_TicketRefundRS_test_1_0(ictx) ?
                                    null :
                                    CardholderFirstName.JiBX_binding_TicketRefundRS_unmarshal_1_0(CardholderFirstName.
                                    JiBX_binding_TicketRefundRS_newinstance_1_0(inst.getCardholderFirstName(), ictx), ictx));
                                // The last name is required once the group is entered, and it is
                                // written without a null check.
                                inst.setCardholderLastName(ictx.parseElementText(null, "CardholderLastName"));
                                
                                ictx.popObject();
                                return inst;
                            }
                            
                            /**
                             * Marshal element.
                             * 
                             * @param inst instance value for marshalling
                             * @param ictx marshalling context 
                             * @throws JiBXException on marshalling error
                             */
                            public static void JiBX_binding_TicketRefundRS_marshal_1_0(SequenceInner inst,
                                MarshallingContext ictx) throws JiBXException {
                                
                                ictx.pushObject(inst);
                                CardholderFirstName cardholderFirstName = inst.getCardholderFirstName();
                                if (cardholderFirstName != null) {
                                    CardholderFirstName.JiBX_binding_TicketRefundRS_marshal_1_0(cardholderFirstName, ictx);
                                }
                                ictx.element(0, "CardholderLastName", inst.getCardholderLastName());
                                ictx.popObject();
                            }
                            
                            /**
                             * JiBX bound class.
                             */
                            public static class CardholderFirstName implements Serializable
                            {
                                private String cardholderFirstName;
                                
                                /**
                                 * Default constructor.
                                 */
                                public CardholderFirstName() {
                                    super();
                                }
                                
                                // Property accessors
                                
                                /**
                                 * Get cardholderFirstName property.
                                 * 
                                 * @return cardholderFirstName property value
                                 */
                                public String getCardholderFirstName() {
                                    return cardholderFirstName;
                                }
                                
                                /**
                                 * Set cardholderFirstName property.
                                 * 
                                 * @param cardholderFirstName new value for cardholderFirstName property
                                 */
                                public void setCardholderFirstName(String cardholderFirstName) {
                                    this.cardholderFirstName = cardholderFirstName;
                                }
                                
                                /**
                                 * Test if current element matches a class binding.
                                 * 
                                 * @param ictx unmarshalling context
                                 * @return <code>true</code> if element matches, <code>false</code> if not
                                 * @throws JiBXException on error
                                 */
                                public static boolean JiBX_binding_TicketRefundRS_test_1_0(UnmarshallingContext ictx)
                                    throws JiBXException {
                                    return ictx.isAt(null, "CardholderFirstName");
                                }
                                
                                /**
                                 * Create instance for unmarshalling.
                                 * 
                                 * @param inst existing instance (may be <code>null</code>)
                                 * @param ictx unmarshalling context
                                 * @return existing instance, or a new one if <code>null</code>
                                 * @throws JiBXException on unmarshalling error
                                 */
                                public static CardholderFirstName JiBX_binding_TicketRefundRS_newinstance_1_0(
                                    CardholderFirstName inst, UnmarshallingContext ictx) throws JiBXException {
                                    if (inst == null) {
                                        inst = new CardholderFirstName();
                                    }
                                    
                                    return inst;
                                }
                                
                                /**
                                 * Unmarshal element.
                                 * 
                                 * @param inst existing property value (should be non-<code>null</code>)
                                 * @param ictx unmarshalling context
                                 * @return unmarshalled instance
                                 * @throws JiBXException on unmarshalling error
                                 */
                                public static CardholderFirstName JiBX_binding_TicketRefundRS_unmarshal_1_0(
                                    CardholderFirstName inst, UnmarshallingContext ictx) throws JiBXException {
                                    ictx.pushTrackedObject(inst);
                                    
                                    inst.setCardholderFirstName(ictx.parseElementText(null, "CardholderFirstName"));
                                    ictx.popObject();
                                    return inst;
                                }
                                
                                /**
                                 * Marshal element.
                                 * 
                                 * @param inst instance value for marshalling
                                 * @param ictx marshalling context 
                                 * @throws JiBXException on marshalling error
                                 */
                                public static void JiBX_binding_TicketRefundRS_marshal_1_0(
                                    CardholderFirstName inst, MarshallingContext ictx) throws JiBXException {
                                    
                                    ictx.pushObject(inst);
                                    ictx.element(0, "CardholderFirstName", inst.getCardholderFirstName());
                                    ictx.popObject();
                                }
                                
                            }
                            
                        }
                        
                    }
                    
                    /**
                     * An Other refund payment entry: text content plus an optional PartialAmount
                     * attribute.
                     */
                    public static class Other implements Serializable
                    {
                        private String string;
                        private String partialAmount;
                        
                        /**
                         * Default constructor.
                         */
                        public Other() {
                            super();
                        }
                        
                        // Property accessors
                        
                        /**
                         * Get string property.
                         * 
                         * @return string property value
                         */
                        public String getString() {
                            return string;
                        }
                        
                        /**
                         * Set string property.
                         * 
                         * @param string new value for string property
                         */
                        public void setString(String string) {
                            this.string = string;
                        }
                        
                        /**
                         * Get partialAmount property.
                         * 
                         * @return partialAmount property value
                         */
                        public String getPartialAmount() {
                            return partialAmount;
                        }
                        
                        /**
                         * Set partialAmount property.
                         * 
                         * @param partialAmount new value for partialAmount property
                         */
                        public void setPartialAmount(String partialAmount) {
                            this.partialAmount = partialAmount;
                        }
                        
                        /**
                         * Create instance for unmarshalling.
                         * 
                         * @param inst existing instance (may be <code>null</code>)
                         * @param ictx unmarshalling context
                         * @return existing instance, or a new one if <code>null</code>
                         * @throws JiBXException on unmarshalling error
                         */
                        public static Other JiBX_binding_TicketRefundRS_newinstance_1_0(
                            Other inst, UnmarshallingContext ictx) throws JiBXException {
                            if (inst == null) {
                                inst = new Other();
                            }
                            
                            return inst;
                        }
                        
                        /**
                         * Unmarshal attributes.
                         * 
                         * @param inst existing property value (should be non-<code>null</code>)
                         * @param ictx unmarshalling context
                         * @return unmarshalled instance
                         * @throws JiBXException on unmarshalling error
                         */
                        public static Other JiBX_binding_TicketRefundRS_unmarshalAttr_1_0(
                            Other inst, UnmarshallingContext ictx) throws JiBXException {
                            ictx.pushTrackedObject(inst);
                            
                            inst.setPartialAmount(ictx.attributeText(null, "PartialAmount", null));
                            ictx.popObject();
                            return inst;
                        }
                        
                        /**
                         * Unmarshal content only.
                         * 
                         * @param inst existing property value (should be non-<code>null</code>)
                         * @param ictx unmarshalling context
                         * @return unmarshalled instance
                         * @throws JiBXException on unmarshalling error
                         */
                        public static Other JiBX_binding_TicketRefundRS_unmarshal_1_0(
                            Other inst, UnmarshallingContext ictx) throws JiBXException {
                            ictx.pushObject(inst);
                            
                            inst.setString(ictx.parseContentText());
                            ictx.popObject();
                            return inst;
                        }
                        
                        /**
                         * Marshal attributes.
                         * 
                         * @param inst instance value for marshalling
                         * @param ictx marshalling context 
                         * @throws JiBXException on marshalling error
                         */
                        public static void JiBX_binding_TicketRefundRS_marshalAttr_1_0(Other inst,
                            MarshallingContext ictx) throws JiBXException {
                            
                            ictx.pushObject(inst);
                            if (inst.getPartialAmount() != null) {
                                ictx.attribute(0, "PartialAmount", inst.getPartialAmount());
                            }
                            ictx.popObject();
                        }
                        
                        /**
                         * Marshal content.
                         * 
                         * @param inst instance value for marshalling
                         * @param ictx marshalling context 
                         * @throws JiBXException on marshalling error
                         */
                        public static void JiBX_binding_TicketRefundRS_marshal_1_0(Other inst,
                            MarshallingContext ictx) throws JiBXException {
                            
                            ictx.pushObject(inst);
                            ictx.content(inst.getString());
                            ictx.popObject();
                        }
                        
                    }
                    
                }
            }
        }
    }
    
    /**
     * The refund type, mapped to the exact XML strings "Full" and "Partial" rather than to the
     * enum names.
     */
    public static enum Type implements Serializable
    {
        /** Full Refund Value */
        FULL("Full"),
        
        /** Partial Refund Value */
        PARTIAL("Partial");
        
        private final String value;
        
        /**
         * Constructor.
         * 
         * @param value enumerated string value
         */
        private Type(String value) {
            this.value = value;
        }
        
        /**
         * Convert enumeration to XML-safe <code>String</code> value.
         * 
         * @return XML enumeration value
         */
        public String xmlValue() {
            return value;
        }
        
        /**
         * Convert XML value to enumeration instance.
         * 
         * @param value XML enumeration value
         * @return enumeration object
         */
        public static Type convert(String value) {
            // convert returns null for an unknown or null value, while _jibx_deserialize throws
            // for an unknown value. The two differ on bad input.
            for (Type inst : Type.values()) {
                if (inst.xmlValue().equals(value)) {
                    return inst;
                }
            }
            return null;
        }
        
        public static String _com_evtavan_farelogix_ws_TicketRefundRS_TicketRefundRS$Type_jibx_serialize(
            Type inst) {
            // A null enum serializes to null, so the caller leaves the attribute out.
            if (inst == null) {
                return null;
            }
            return inst.xmlValue();
        }
        
        public static String _jibx_serialize(Type inst) {
            return _com_evtavan_farelogix_ws_TicketRefundRS_TicketRefundRS$Type_jibx_serialize(inst);
        }
        
        public static Type _com_evtavan_farelogix_ws_TicketRefundRS_TicketRefundRS$Type_jibx_deserialize(
            String value) throws org.jibx.runtime.JiBXException {
            if (value == null) {
                return null;
            }
            // Matching is exact and case-sensitive: "full" or "Full " is rejected. Callers trim
            // whitespace before this point.
            for (Type inst : Type.values()) {
                if (value.equals(inst.xmlValue())) {
                    return inst;
                }
            }
            throw new org.jibx.runtime.JiBXException("No match found for value '" +
                value + "' in enum class com.evtavan.farelogix.ws.TicketRefundRS.TicketRefundRS$Type");
        }
        
        public static Type _jibx_deserialize(String value) throws org.jibx.runtime.JiBXException {
            return _com_evtavan_farelogix_ws_TicketRefundRS_TicketRefundRS$Type_jibx_deserialize(value);
        }
        
    }
    
    /** Extra JiBX binding definitions*/
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.TicketRefundRS.JiBX_binding_TicketRefundRSFactory|";
    
}
