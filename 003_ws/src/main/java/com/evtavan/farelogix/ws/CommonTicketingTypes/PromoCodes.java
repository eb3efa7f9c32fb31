/*
 * Maps a promo-code XML element to a bean with three optional string attributes (Source,
 * SourceRef, CorporateIndex) and three kinds of child content: a list of traveler element numbers,
 * one ElementNumber and one AirlineCode. The static methods split reading into three steps: create
 * or reuse an instance, fill the attributes, then fill the child elements. Writing is split into
 * an attribute step and a child-element step. Each static step pushes the instance onto the
 * context's object stack and pops it before returning.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class PromoCodes implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Starts as an empty list, but the element pass sets it to null when no traveler element
     * numbers are found, so code that reads an unmarshalled object must handle null.
     */
    private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();
    /**
     * These child elements are read and written by the unmarshaller and marshaller registered
     * under their class names, not by code in this class.
     */
    private ElementNumber elementNumber;
    private AirlineCode airlineCode;
    /**
     * These are attribute values, and null means the attribute is absent: unmarshalling stores
     * null for a missing attribute, and marshalling writes only non-null values.
     */
    private String source;
    private String sourceRef;
    private String corporateIndex;
    
    
    /**
     * Pipe-delimited list of the binding factory class names that know this class; the JiBX
     * runtime reads this constant to find its marshalling factory.
     */
    public static final String JiBX_bindingList = "" +
        "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    
    public PromoCodes() {
    }
    
    public List<TravelerElementNumber> getTravelerElementNumberList() {
        return travelerElementNumberList;
    }
    
    public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
        this.travelerElementNumberList = travelerElementNumberList;
    }
    
    public ElementNumber getElementNumber() {
        return elementNumber;
    }
    
    public void setElementNumber(ElementNumber elementNumber) {
        this.elementNumber = elementNumber;
    }
    
    public AirlineCode getAirlineCode() {
        return airlineCode;
    }
    
    public void setAirlineCode(AirlineCode airlineCode) {
        this.airlineCode = airlineCode;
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
    
    public String getCorporateIndex() {
        return corporateIndex;
    }
    
    public void setCorporateIndex(String corporateIndex) {
        this.corporateIndex = corporateIndex;
    }
    
    /**
     * Returns the caller's object when one is given, so an existing PromoCodes is filled in place;
     * otherwise it builds a fresh one with an empty list and null fields.
     */
    public static PromoCodes JiBX_binding_CommonTicketingTypes_newinstance_1_0
     (PromoCodes a_instance, UnmarshallingContext ctx) throws JiBXException {
        
        // if instance provided via unmarshalling navigation return it
        if (a_instance != null) {
            return a_instance;
        }
        
        // no instance provided, create using default constructor
        return new PromoCodes();
    }

    /**
     * Reads the three attributes with a null default, so an attribute missing from the input sets
     * its field to null even if the instance held a value before.
     */
    public static PromoCodes JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
     (PromoCodes a_instance, UnmarshallingContext ctx) throws JiBXException {
        
        // track instance under construction during unmarshalling
        ctx.pushTrackedObject(a_instance);
        
        // navigate and process attribute value structures
        a_instance.setSource(ctx.attributeText(null, "Source", null));
        a_instance.setSourceRef(ctx.attributeText(null, "SourceRef", null));
        a_instance.setCorporateIndex(ctx.attributeText(null, "CorporateIndex", null));
        // Balances the pushTrackedObject above; without it this instance would stay on the context
        // stack while the enclosing element is handled.
        ctx.popObject();
        return a_instance;
    }

    public static PromoCodes JiBX_binding_CommonTicketingTypes_unmarshal_1_0
     (PromoCodes a_instance, UnmarshallingContext ctx) throws JiBXException {
        
        // The list is read only when the adapter's test reports traveler element numbers at the
        // current position. The current list is passed to the adapter's newinstance and then
        // filled by its unmarshal. When the test fails, the field becomes null.
        ctx.pushObject(a_instance);
        
        // navigate and process element value structures
        a_instance.setTravelerElementNumberList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_test_1_15(ctx)
         ? JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(a_instance.getTravelerElementNumberList(), ctx), ctx)
         : null);
        ElementNumber a_elementnumber = a_instance.getElementNumber();
        // Hands the current ElementNumber to the registered unmarshaller and stores the object it
        // returns in place of the old one.
        a_instance.setElementNumber((ElementNumber)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber").unmarshal(a_elementnumber, ctx));
        AirlineCode a_airlinecode = a_instance.getAirlineCode();
        a_instance.setAirlineCode((AirlineCode)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal(a_airlinecode, ctx));
        ctx.popObject();
        return a_instance;
    }

    /**
     * Fills this object from the context, using the unmarshaller keyed by this class's full name,
     * the same string that JiBX_getName returns.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PromoCodes").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.PromoCodes";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.PromoCodes";
    }
    
    /**
     * Writes each attribute only when its value is non-null, under namespace index 0. This step is
     * kept apart because attributes go inside the element's start tag, before any child content.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0
     (PromoCodes a_instance, MarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(a_instance);
        
        // marshal attribute value structures
        if (a_instance.getSource() != null) {
            ctx.attribute(0, "Source", a_instance.getSource());
        }
        if (a_instance.getSourceRef() != null) {
            ctx.attribute(0, "SourceRef", a_instance.getSourceRef());
        }
        if (a_instance.getCorporateIndex() != null) {
            ctx.attribute(0, "CorporateIndex", a_instance.getCorporateIndex());
        }
        ctx.popObject();
    }

    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
     (PromoCodes a_instance, MarshallingContext ctx) throws JiBXException {
        
        ctx.pushObject(a_instance);
        
        // marshal element value structures
        List a_travelerelementnumberlist;
        a_travelerelementnumberlist = a_instance.getTravelerElementNumberList();
        // A null list writes no traveler element numbers at all, while an empty list is still
        // passed to the adapter.
        if (a_travelerelementnumberlist != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_3(a_travelerelementnumberlist, ctx);
        }
        // Children are written in the order the element pass reads them (list, ElementNumber,
        // AirlineCode). ElementNumber and AirlineCode are passed to their marshallers with no null
        // check here.
        ElementNumber a_elementnumber = a_instance.getElementNumber();
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber").marshal(a_elementnumber, ctx);
        AirlineCode a_airlinecode = a_instance.getAirlineCode();
        ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(a_airlinecode, ctx);
        ctx.popObject();
    }

    /**
     * Writes this object through the marshaller looked up under the same class-name key.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.PromoCodes").marshal(this, ctx);
    }

}
