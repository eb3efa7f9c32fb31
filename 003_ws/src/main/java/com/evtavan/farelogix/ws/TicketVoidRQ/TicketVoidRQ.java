/*
 * Holds the data of a ticket void request and reads or writes it as a TicketVoidRQ XML element
 * through JiBX. The instance methods marshal and unmarshal look up the handler registered under
 * this class name. That handler calls back into the static methods here: the attribute methods for
 * the optional PayloadStdAttributes on the root element, and the element methods for the children.
 * The children always come in one order: an optional SaleInfo, then IATA, PseudoCityCode,
 * TicketNumber and RecordLocator. Each writer must emit the same order that its reader expects.
 */
package com.evtavan.farelogix.ws.TicketVoidRQ;

import com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes;
import com.evtavan.farelogix.ws.CommonTypes.SaleInfo;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class TicketVoidRQ implements Serializable, IUnmarshallable, IMarshallable {
    
    /**
     * Optional child element: it is null after reading when SaleInfo is absent, and it is left out
     * on writing when null.
     */
    private SaleInfo saleInfo;
    private String IATA;
    private String pseudoCityCode;
    private String ticketNumber;
    private String recordLocator;
    /**
     * Carried as attributes of the root element rather than as a child; it is null when none of
     * its attributes were present on input.
     */
    private PayloadStdAttributes payloadStdAttributes;
    
    public SaleInfo getSaleInfo() {
        return this.saleInfo;
    }
    
    public void setSaleInfo(SaleInfo saleInfo) {
        this.saleInfo = saleInfo;
    }
    
    public String getIATA() {
        return this.IATA;
    }
    
    public void setIATA(String IATA) {
        this.IATA = IATA;
    }
    
    public String getPseudoCityCode() {
        return this.pseudoCityCode;
    }
    
    public void setPseudoCityCode(String pseudoCityCode) {
        this.pseudoCityCode = pseudoCityCode;
    }
    
    public String getTicketNumber() {
        return this.ticketNumber;
    }
    
    public void setTicketNumber(String ticketNumber) {
        this.ticketNumber = ticketNumber;
    }
    
    public String getRecordLocator() {
        return this.recordLocator;
    }
    
    public void setRecordLocator(String recordLocator) {
        this.recordLocator = recordLocator;
    }
    
    public PayloadStdAttributes getPayloadStdAttributes() {
        return this.payloadStdAttributes;
    }
    
    public void setPayloadStdAttributes(PayloadStdAttributes payloadStdAttributes) {
        this.payloadStdAttributes = payloadStdAttributes;
    }
    
    /**
     * The JiBX runtime reads this bar-delimited list to find the binding factory for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.TicketVoidRQ.JiBX_binding_TicketVoidRQFactory|";
    
    /**
     * Delegates to the marshaller registered under this class name, which writes the whole root
     * element, tags included.
     */
    public void marshal(IMarshallingContext ictx) throws JiBXException {
        
        IMarshaller m = ictx.getMarshaller("com.evtavan.farelogix.ws.TicketVoidRQ.TicketVoidRQ");
        m.marshal(this, ictx);
    }
    
    /**
     * Passes this as the target, so the parsed values fill the current object instead of a new
     * one.
     */
    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        
        IUnmarshaller u = ictx.getUnmarshaller("com.evtavan.farelogix.ws.TicketVoidRQ.TicketVoidRQ");
        u.unmarshal(this, ictx);
    }
    
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.TicketVoidRQ.TicketVoidRQ";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.TicketVoidRQ.TicketVoidRQ";
    }
    
    /**
     * Hands back the given instance unchanged and creates one only when it is null.
     */
    public static TicketVoidRQ JiBX_binding_TicketVoidRQ_newinstance_1_0(TicketVoidRQ inst, UnmarshallingContext ctx)
            throws JiBXException {
        if (inst == null) {
            inst = new TicketVoidRQ();
        }
        return inst;
    }
    
    /**
     * Reads the children in their fixed order. Each of the four text elements must be present in
     * that order, otherwise parseElementText throws a JiBXException.
     */
    public static TicketVoidRQ JiBX_binding_TicketVoidRQ_unmarshal_1_0(TicketVoidRQ inst, UnmarshallingContext ctx)
            throws JiBXException {
        
        // SaleInfo is optional. If the registered unmarshaller finds it at the current position,
        // it fills any existing SaleInfo; otherwise the field is set to null, dropping an earlier
        // value.
        ctx.pushObject(inst);
        // about to unmarshal SaleInfo element for field 'saleInfo'
        inst.setSaleInfo((ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SaleInfo").isPresent(ctx))
            ? ((com.evtavan.farelogix.ws.CommonTypes.SaleInfo)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.SaleInfo").unmarshal(inst.getSaleInfo(), ctx))
            : null);
        inst.setIATA(ctx.parseElementText(null, "IATA"));
        inst.setPseudoCityCode(ctx.parseElementText(null, "PseudoCityCode"));
        inst.setTicketNumber(ctx.parseElementText(null, "TicketNumber"));
        inst.setRecordLocator(ctx.parseElementText(null, "RecordLocator"));
        ctx.popObject();
        return inst;
    }
    
    /**
     * The attribute test decides whether any PayloadStdAttributes attribute is present. If none
     * is, the field becomes null. If one is, the existing attribute object is reused when set, or
     * a new one is made, and it is then filled from the attributes.
     */
    public static TicketVoidRQ JiBX_binding_TicketVoidRQ_unmarshalAttr_1_0(TicketVoidRQ inst, UnmarshallingContext ctx)
            throws JiBXException {
        
        // The instance stays on the context's object stack while its attributes are read and is
        // popped before returning.
        ctx.pushTrackedObject(inst);
        
        // about to unmarshal PayloadStdAttributes object
        inst.setPayloadStdAttributes((!com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes.JiBX_binding_CommonTypes_attrTest_1_0(ctx))
            ? null : com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes.JiBX_binding_CommonTypes_unmarshalAttr_1_0(com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes.JiBX_binding_CommonTypes_newinstance_1_0(inst.getPayloadStdAttributes(), ctx), ctx));
        ctx.popObject();
        return inst;
    }
    
    /**
     * Writes SaleInfo first and only when it is set, then the four text elements in the same order
     * the reader expects.
     */
    public static void JiBX_binding_TicketVoidRQ_marshal_1_0(TicketVoidRQ inst, MarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(inst);
        // about to marshal SaleInfo object for field 'saleInfo'
        if (inst.getSaleInfo() != null) {
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.SaleInfo").marshal(inst.getSaleInfo(), ctx);
        }
        ctx
                .element(0, "IATA", inst.getIATA())
                .element(0, "PseudoCityCode", inst.getPseudoCityCode())
                .element(0, "TicketNumber", inst.getTicketNumber())
                .element(0, "RecordLocator", inst.getRecordLocator());
        ctx.popObject();
    }
    
    /**
     * Must run after startTagAttributes and before closeStartContent, because it adds attributes
     * to the open start tag. Nothing is written when payloadStdAttributes is null.
     */
    public static void JiBX_binding_TicketVoidRQ_marshalAttr_1_0(TicketVoidRQ inst, MarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(inst);
        
        // about to marshal PayloadStdAttributes object
        if (inst.getPayloadStdAttributes() != null) {
            com.evtavan.farelogix.ws.CommonTypes.PayloadStdAttributes.JiBX_binding_CommonTypes_marshalAttr_1_0(inst.getPayloadStdAttributes(), ctx);
        }
        ctx.popObject();
    }
    
}
