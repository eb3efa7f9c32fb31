/*
 * Describes a baggage item that JiBX maps to XML. It has a Type attribute, a Description element,
 * an optional ServicePrice child, and two lists of traveler and segment element numbers. The
 * attribute and the element content are read and written by separate static methods. Child
 * elements are handled in a fixed order: Description, ServicePrice, traveler numbers, then segment
 * numbers. ServicePrice is read only when its unmarshaller reports it present and written only
 * when non-null, while both lists go through helper methods on
 * JiBX_binding_CommonTicketingTypesMungeAdapter.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;

public class Bag implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Binding factory name read by the JiBX runtime for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";
    /**
     * Mapped to a child element named Description, not to the element's own text content.
     */
    private String description;
    /**
     * May be null, because both the reader and the writer treat ServicePrice as an optional child.
     */
    private ServicePrice servicePrice;
    /**
     * Replaced during reading by the collection the helper returns, like the segment list below.
     */
    private List<TravelerElementNumber> travelerElementNumberList;
    private List<SegmentElementNumber> segmentElementNumberList;
    /**
     * Mapped to the Type attribute and handled only by the attribute methods.
     */
    private String type;


    public Bag() {
        // Both lists start empty so the reader can pass them to the helper's newinstance step as
        // starting collections.
        travelerElementNumberList = new ArrayList<TravelerElementNumber>();
        segmentElementNumberList = new ArrayList<SegmentElementNumber>();
    }


    public String getDescription() {
        return this.description;
    }


    public ServicePrice getServicePrice() {
        return this.servicePrice;
    }


    public List<TravelerElementNumber> getTravelerElementNumberList() {
        return this.travelerElementNumberList;
    }


    public List<SegmentElementNumber> getSegmentElementNumberList() {
        return this.segmentElementNumberList;
    }


    public String getType() {
        return this.type;
    }


    public void setDescription(String description) {
        this.description = description;
    }


    public void setServicePrice(ServicePrice servicePrice) {
        this.servicePrice = servicePrice;
    }


    public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
        this.travelerElementNumberList = travelerElementNumberList;
    }


    public void setSegmentElementNumberList(List<SegmentElementNumber> segmentElementNumberList) {
        this.segmentElementNumberList = segmentElementNumberList;
    }


    public void setType(String type) {
        this.type = type;
    }


    // JiBX generated unmarshaller method
    public static com.evtavan.farelogix.ws.CommonTicketingTypes.Bag
            JiBX_binding_CommonTicketingTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.Bag instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Reuses a non-null instance so reading fills it; only null creates a new Bag.
        if (instance == null)
            instance = new com.evtavan.farelogix.ws.CommonTicketingTypes.Bag();
        return instance;
    }

    // JiBX generated unmarshaller method
    public static com.evtavan.farelogix.ws.CommonTicketingTypes.Bag
            JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.Bag instance, org.jibx.runtime.impl.UnmarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
        // unmarshal to container object
        ctx.pushTrackedObject(instance);
        // extract value for field or property
        {
            // With a null default, a missing Type attribute leaves type null.
            String type = ctx.attributeText(null, "Type", null);
            instance.setType(type);
        }
        // Pops the tracked object so the context stack is balanced before returning.
        ctx.popObject();
        return instance;
    }

    // JiBX generated unmarshaller method
    public static com.evtavan.farelogix.ws.CommonTicketingTypes.Bag
            JiBX_binding_CommonTicketingTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.Bag instance, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // unmarshal to container object
        ctx.pushObject(instance);
        // extract text for field or property
        {
            // The reads below follow the expected order of child elements, so reordering these
            // blocks would change which element each read expects.
            String value = ctx.parseElementText(null, "Description");
            instance.setDescription(value);
        }
        // unmarshal field or property
        {
            // Starts as null so that, when no ServicePrice element is present, the setter below
            // clears any earlier price instead of keeping it.
            com.evtavan.farelogix.ws.CommonTicketingTypes.ServicePrice value = null;
            // isPresent checks whether the next element matches the ServicePrice mapping, which is
            // what makes this child optional.
            if (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ServicePrice").isPresent(ctx)) {
                // The current value is passed in so the unmarshaller can fill an existing
                // ServicePrice object.
                com.evtavan.farelogix.ws.CommonTicketingTypes.ServicePrice current = instance.getServicePrice();
                {
                    Object result = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ServicePrice").unmarshal(current, ctx);
                    value = (com.evtavan.farelogix.ws.CommonTicketingTypes.ServicePrice) result;
                }
            }
            instance.setServicePrice(value);
        }
        // unmarshal TravelerElementNumber collection
        {
            // Traveler numbers use the helper's unmarshal_1_0 step and segment numbers use
            // unmarshal_1_1; both start from the list the object currently holds.
            java.util.Collection travelerElementNumbers = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getTravelerElementNumberList(),
                    ctx), ctx);
            instance.setTravelerElementNumberList((List) travelerElementNumbers);
        }
        // unmarshal SegmentElementNumber collection
        {
            // Read after the traveler numbers, matching the writing order in the marshal method.
            java.util.Collection segmentElementNumbers = JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_1(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(instance.getSegmentElementNumberList(),
                    ctx), ctx);
            instance.setSegmentElementNumberList((List) segmentElementNumbers);
        }
        // Pops the object pushed at the start of the content read.
        ctx.popObject();
        return instance;
    }

    // JiBX unmarshaller interface method
    public void unmarshal(org.jibx.runtime.IUnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Fills this object in place through the unmarshaller registered under the class name.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Bag").unmarshal(this, ctx);
    }

    // JiBX mapping name
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Bag";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Bag";
    }

    // JiBX generated marshaller method
    public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.Bag instance, org.jibx.runtime.impl.MarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
        // Type is written only when non-null, so a Bag read without a Type attribute is written
        // back without one.
        ctx.pushObject(instance);
        // marshal value for field or property
        if (instance.getType() != null)
            ctx.attribute(0, "Type", instance.getType());
        ctx.popObject();
    }

    // JiBX generated marshaller method
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(com.evtavan.farelogix.ws.CommonTicketingTypes.Bag instance, org.jibx.runtime.impl.MarshallingContext ctx)
            throws org.jibx.runtime.JiBXException {
        // Children are written in the same order the reader expects them: Description,
        // ServicePrice, traveler numbers, segment numbers.
        ctx.pushObject(instance);
        // write field as element
        ctx.element(0, "Description", instance.getDescription());
        // marshal field or property
        if (instance.getServicePrice() != null) {
            // Reached only when a price is set; a null price writes no element at all, matching
            // the reader's optional handling.
            com.evtavan.farelogix.ws.CommonTicketingTypes.ServicePrice servicePrice = instance.getServicePrice();
            {
                // The marshaller is looked up by class name on each write.
                org.jibx.runtime.IMarshaller marshaller = ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ServicePrice");
                marshaller.marshal(servicePrice, ctx);
            }
        }
        // marshal TravelerElementNumber collection
        {
            // Traveler numbers are written through the helper's marshal_1_3 step and segment
            // numbers through marshal_1_4.
            java.util.Collection travelerElementNumbers = instance.getTravelerElementNumberList();
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_3((List) travelerElementNumbers, ctx);
        }
        // marshal SegmentElementNumber collection
        {
            java.util.Collection segmentElementNumbers = instance.getSegmentElementNumberList();
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_4((List) segmentElementNumbers, ctx);
        }
        ctx.popObject();
    }

    // JiBX marshaller interface method
    public void marshal(org.jibx.runtime.IMarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        // Writes this object through the marshaller registered under its class name.
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Bag").marshal(this, ctx);
    }
}
