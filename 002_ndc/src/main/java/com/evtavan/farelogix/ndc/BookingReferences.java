/*
 * Converts a list of booking references to and from XML with JiBX. The list is the only field.
 * Reading passes it through the shared munge adapter's instance hook and list reader and stores
 * the list that is returned; writing hands the list to the adapter's writer. The runtime reaches
 * these static methods through the registered marshaller and unmarshaller, looked up by this
 * class's name.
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

/**
* This element contains one or more booking references.
*/
public  class BookingReferences
    implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * Empty by default, so a new instance has a list ready to add to; the getter returns this same
     * list.
     */
    private List<BookingReferenceType> bookingReferenceList = new ArrayList<>();
    /**
     * Names the binding factory class the JiBX runtime uses for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    //
    //property methods
    //

    /**
     * Get List of bookingReference property
     * @return List of bookingReference property
     */
    public List<BookingReferenceType> getBookingReferenceList() {
        return bookingReferenceList;
    }

    /**
     * Set List of bookingReference property
     * @param bookingReferenceList List of bookingReference property
     */
    public void setBookingReferenceList(List<BookingReferenceType> bookingReferenceList) {
        this.bookingReferenceList = bookingReferenceList;
    }

    //
    //JiBX-generated unmarshal methods
    //

    public static BookingReferences JiBX_farelogix_ndc_newinstance_1_0
        (BookingReferences obj, UnmarshallingContext unmsgctx)
        throws JiBXException {
        // Reuses a given instance; only a null argument creates a new one.
        if(obj == null) {
            obj = new BookingReferences();
        }
        return obj;
    }
    
    /**
     * Replaces the field with the adapter's result, so afterwards the field may hold a different
     * list object than before. A tracking push and pop bracket the read.
     */
    public static BookingReferences JiBX_farelogix_ndc_unmarshal_1_0
        (BookingReferences obj, UnmarshallingContext unmsgctx)
        throws JiBXException {
        
        // Trackable registration
        unmsgctx.pushTrackedObject(obj);

        // content for field: obj.bookingReferenceList
        obj.setBookingReferenceList(JiBX_farelogix_ndcMungeAdapter.
            JiBX_farelogix_ndc_unmarshal_1_184(JiBX_farelogix_ndcMungeAdapter.
            JiBX_farelogix_ndc_newinstance_1_0(obj.getBookingReferenceList(), unmsgctx), unmsgctx));
        
        // Trackable return!
        unmsgctx.popObject();
        return (obj);
    }

    /**
     * Has the registered unmarshaller fill this instance rather than create a new one.
     */
    public void unmarshal(IUnmarshallingContext ctx)
        throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BookingReferences").
            unmarshal(this, ctx);    
    }
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.BookingReferences";
    }

    //
    //JiBX-generated marshal methods
    //

    public static void JiBX_farelogix_ndc_marshal_1_0(BookingReferences obj, MarshallingContext mctx)
        throws JiBXException {
        
        // Trackable registration
        mctx.pushObject(obj);
        
        // property field: obj.bookingReferenceList
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_185
            (obj.getBookingReferenceList(), mctx);
        // Pops the tracked object once the adapter has written every entry.
        mctx.popObject();
    }

    /**
     * Writes this instance through the marshaller registered under the class name.
     */
    public void marshal(IMarshallingContext ctx)
        throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.BookingReferences").
            marshal(this, ctx);    
    }
    /**
     * Must match JiBX_getName, since both serve as the lookup key.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.BookingReferences";
    }
}
