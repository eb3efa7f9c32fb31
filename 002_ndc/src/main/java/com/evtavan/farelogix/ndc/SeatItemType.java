/*
 * Describes a seat item as XML-bound data: a refs attribute, then optional Price and Descriptions,
 * then either one Location or a list of seat references. The Location/reference-list choice is
 * tracked in choiceSelect: the first setter called fixes the branch, and the other setter throws
 * until clearChoiceSelect runs. Reading splits into an attribute hook for refs and a content hook
 * for the elements, and writing is split the same way, with attributes written before content. The
 * class also implements IMarshallable and IUnmarshallable, so an instance can be read or written
 * on its own through the marshaller or unmarshaller registered under its class name.
 */
package com.evtavan.farelogix.ndc;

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

public class SeatItemType implements Serializable, IUnmarshallable, IMarshallable {
    private com.evtavan.farelogix.ndc.GenericPriceType price;
    private com.evtavan.farelogix.ndc.Descriptions descriptions;
    /**
     * -1 when neither branch is selected, else LOCATION_CHOICE (0) or SEAT_REFERENCE_LIST_CHOICE
     * (1); the marshal hook writes only the selected branch.
     */
    private int choiceSelect = -1;
    private static final int LOCATION_CHOICE = 0;
    private static final int SEAT_REFERENCE_LIST_CHOICE = 1;
    private com.evtavan.farelogix.ndc.SeatLocationType location;
    /**
     * Starts as an empty list, so it stays non-null unless the setter replaced it with null.
     */
    private List<SeatReference> seatReferenceList = new ArrayList<SeatReference>();
    /**
     * Raw attribute text, kept unparsed; null when the attribute is absent, and then it is not
     * written.
     */
    private java.lang.String refs;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    
    public SeatItemType() {
    }
	
    /**
     * Get the 'Price' element value.
     * 
     * @return value
     */
    public com.evtavan.farelogix.ndc.GenericPriceType getPrice() {
        return price;
    }
    
    /**
     * Set the 'Price' element value.
     * 
     * @param price
     */
    public void setPrice(com.evtavan.farelogix.ndc.GenericPriceType price) {
        this.price = price;
    }
	
    /**
     * Get the 'Descriptions' element value.
     * 
     * @return value
     */
    public com.evtavan.farelogix.ndc.Descriptions getDescriptions() {
        return descriptions;
    }
    
    /**
     * Set the 'Descriptions' element value.
     * 
     * @param descriptions
     */
    public void setDescriptions(com.evtavan.farelogix.ndc.Descriptions descriptions) {
        this.descriptions = descriptions;
    }
	
    /**
     * The same lock rule as in SeatDataType. setLocation(a) followed by setLocation(b) is allowed,
     * but setLocation followed by setSeatReferenceList throws IllegalStateException.
     */
    private void setChoiceSelect(int choice) {
        if (this.choiceSelect == -1) {
            this.choiceSelect = choice;
        } else if (this.choiceSelect != choice) {
            throw new IllegalStateException("Need to call clearChoiceSelect()" +
                " before changing existing choice");
        }
    }
    
    /**
     * After this, neither ifLocation nor ifSeatReferenceList is true, so the marshal hook writes
     * neither branch even if the fields still hold values.
     */
    public void clearChoiceSelect() {
        this.choiceSelect = -1;
    }
    
    /**
     * Test if choice 'Location' is selected.
     * 
     * @return true if choice is active
     */
    public boolean ifLocation() {
        return this.choiceSelect == LOCATION_CHOICE;
    }
    
    /**
     * Get the 'Location' element value.
     * 
     * @return value
     */
    public com.evtavan.farelogix.ndc.SeatLocationType getLocation() {
        return location;
    }
    
    /**
     * Set the 'Location' element value.
     * 
     * @param location
     */
    public void setLocation(com.evtavan.farelogix.ndc.SeatLocationType location) {
    	this.setChoiceSelect(LOCATION_CHOICE);
        this.location = location;
    }
	
    /**
     * Test if choice 'seat_reference_list' is selected.
     * 
     * @return true if choice is active
     */
    public boolean ifSeatReferenceList() {
        return this.choiceSelect == SEAT_REFERENCE_LIST_CHOICE;
    }
    
    /**
     * Get the list of 'seat_reference_list' element items.
     * 
     * @return list
     */
    public List<SeatReference> getSeatReferenceList() {
        // Returns the field itself, so edits to the returned list show up when marshalling. Adding
        // items through this getter does not select the branch; only setSeatReferenceList does.
        return seatReferenceList;
    }
    
    /**
     * Set the list of 'seat_reference_list' element items.
     * 
     * @param list
     */
    public void setSeatReferenceList(List<SeatReference> list) {
    	// The branch is selected even when the list is null or empty.
    	this.setChoiceSelect(SEAT_REFERENCE_LIST_CHOICE);
        seatReferenceList = list;
    }
	
    /**
     * Get the 'refs' attribute value.
     * 
     * @return value
     */
    public java.lang.String getRefs() {
        return refs;
    }
    
    /**
     * Set the 'refs' attribute value.
     * 
     * @param refs
     */
    public void setRefs(java.lang.String refs) {
        this.refs = refs;
    }
	
    /**
     * Reuses a passed instance, so an existing object can be filled; null gets a fresh one.
     */
    public static com.evtavan.farelogix.ndc.SeatItemType JiBX_farelogix_ndc_newinstance_1_0
     (com.evtavan.farelogix.ndc.SeatItemType obj, UnmarshallingContext ctx) 
        throws JiBXException {
        if (obj == null) {
            obj = new com.evtavan.farelogix.ndc.SeatItemType();
        }
        return obj;
    }
    
    /**
     * Runs while ctx is on the start tag, before the content hook. With a null default, refs
     * becomes null when the attribute is absent.
     */
    public static com.evtavan.farelogix.ndc.SeatItemType JiBX_farelogix_ndc_unmarshalAttr_1_0
     (com.evtavan.farelogix.ndc.SeatItemType obj, UnmarshallingContext ctx) 
        throws JiBXException {
        ctx.pushTrackedObject(obj);
        obj.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return obj;
    }
    
    /**
     * Reads Price and Descriptions, then the choice. Both optional elements become null when
     * missing. When neither a Location nor a seat reference starts here, the choice fields and
     * choiceSelect stay as they were.
     */
    public static com.evtavan.farelogix.ndc.SeatItemType JiBX_farelogix_ndc_unmarshal_1_0
     (com.evtavan.farelogix.ndc.SeatItemType obj, UnmarshallingContext ctx) 
        throws JiBXException {
        ctx.pushObject(obj);
        
        if (ctx.isAt(null, "Price")) {
            ctx.parsePastStartTag(null, "Price");
            
            // unmarshal nested object
            obj.setPrice(com.evtavan.farelogix.ndc.GenericPriceType.JiBX_farelogix_ndc_unmarshal_1_0
             (com.evtavan.farelogix.ndc.GenericPriceType.JiBX_farelogix_ndc_newinstance_1_0(obj.getPrice(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Price");
        } else {
            obj.setPrice((com.evtavan.farelogix.ndc.GenericPriceType)null);
        }
        
        if (ctx.isAt(null, "Descriptions")) {
            ctx.parsePastStartTag(null, "Descriptions");
            
            // unmarshal nested object
            obj.setDescriptions(com.evtavan.farelogix.ndc.Descriptions.JiBX_farelogix_ndc_unmarshal_1_0
             (com.evtavan.farelogix.ndc.Descriptions.JiBX_farelogix_ndc_newinstance_1_0(obj.getDescriptions(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "Descriptions");
        } else {
            obj.setDescriptions((com.evtavan.farelogix.ndc.Descriptions)null);
        }
        
        if (ctx.isAt(null, "Location")) {
            if (ctx.isAt(null, "Location")) {
                ctx.parsePastStartTag(null, "Location");
                
                // unmarshal nested object
                obj.setLocation(com.evtavan.farelogix.ndc.SeatLocationType.JiBX_farelogix_ndc_unmarshal_1_0
                 (com.evtavan.farelogix.ndc.SeatLocationType.JiBX_farelogix_ndc_newinstance_1_0(obj.getLocation(), ctx), ctx));
                ctx.parsePastCurrentEndTag(null, "Location");
            } else {
                obj.setLocation((com.evtavan.farelogix.ndc.SeatLocationType)null);
            }
        } else if (com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_373(ctx)) {
            // The adapter's test decides whether a seat reference starts here. The current list
            // goes through the adapter's newinstance hook, and the list read back is set, which
            // selects the reference-list branch.
            obj.setSeatReferenceList(!com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_373(ctx) ? null : 
            	com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_374(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getSeatReferenceList(), ctx), ctx));
        }
        ctx.popObject();
        return obj;
    }
    
    /**
     * Entry point for reading into an existing instance: it looks up the unmarshaller registered
     * under this class name and lets it fill this object.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SeatItemType").unmarshal(this, ctx);
    }
    
    /**
     * The class name used as the lookup key by the JiBX runtime.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.SeatItemType";
    }
    
    /**
     * Writes refs only when it is non-null; this must run while the start tag is still open,
     * before any content is written.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(com.evtavan.farelogix.ndc.SeatItemType obj, MarshallingContext ctx) 
     throws JiBXException {
        ctx.pushObject(obj);
        
        if (obj.getRefs() != null) {
            ctx.attribute(0, "refs", obj.getRefs());
        }
        ctx.popObject();
    }
    
    /**
     * Writes the content in the order the unmarshal hook reads it: Price, Descriptions, then
     * whichever branch choiceSelect names.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(com.evtavan.farelogix.ndc.SeatItemType obj, MarshallingContext ctx) 
     throws JiBXException {
        ctx.pushObject(obj);
        
        if (obj.getPrice() != null) {
            com.evtavan.farelogix.ndc.GenericPriceType price = obj.getPrice();
            ctx.startTag(0, "Price");
            com.evtavan.farelogix.ndc.GenericPriceType.JiBX_farelogix_ndc_marshal_1_0(price, ctx);
            ctx.endTag(0, "Price");
        }
        
        if (obj.getDescriptions() != null) {
            com.evtavan.farelogix.ndc.Descriptions descriptions = obj.getDescriptions();
            ctx.startTag(0, "Descriptions");
            com.evtavan.farelogix.ndc.Descriptions.JiBX_farelogix_ndc_marshal_1_0(descriptions, ctx);
            ctx.endTag(0, "Descriptions");
        }
        
        // Location is written whenever its branch is selected, in the same position where the
        // unmarshal hook looks for it.
        if (obj.ifLocation()) {
            com.evtavan.farelogix.ndc.SeatLocationType location = obj.getLocation();
            ctx.startTag(0, "Location");
            com.evtavan.farelogix.ndc.SeatLocationType.JiBX_farelogix_ndc_marshal_1_0(location, ctx);
            ctx.endTag(0, "Location");
        }
        
        // Like Location, the reference list is written only when its branch is selected and it
        // is non-null.
        List<SeatReference> seatReferenceList = obj.getSeatReferenceList();
        if (obj.ifSeatReferenceList() && seatReferenceList != null) {
            com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_375(seatReferenceList, ctx);
        }
        ctx.popObject();
    }
    
    /**
     * Entry point for writing this instance: it looks up the marshaller registered under this
     * class name.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.SeatItemType").marshal(this, ctx);
    }
    
    /**
     * refs is the only attribute, so its presence is the whole attribute test.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.hasAttribute(null, "refs");
    }
    
    /**
     * True if the next element can begin any child of the item, so content holding only a seat
     * reference still counts as present.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Price") ||
        ctx.isAt(null, "Descriptions") ||
        (ctx.isAt(null, "Location") ||
        com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_test_1_373(ctx) ? true : false);
    }
    /**
     * Returns the same class name as JiBX_getName.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.SeatItemType";
    }
}
