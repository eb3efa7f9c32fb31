/*
 * Holds one text value that JiBX binds to and from the text content of an XML element, not to a
 * child element. Reading goes through unmarshal, which looks up the unmarshaller registered under
 * this class name and hands it this object. The static unmarshal method pushes the instance onto
 * the context, stores the element's content text, and pops it. Writing mirrors this: marshal looks
 * up the marshaller by the same name, and the static marshal method writes the field as content
 * between its own push and pop.
 */
package com.evtavan.farelogix.ws.CommonTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;

/*
 * Class BookingSource
 */
public class BookingSource implements Serializable, IUnmarshallable, IMarshallable {

    //
    // Internal state
    //
    /**
     * Booking source
     */
    private String bookingSource;

    //
    // Constructors
    //
    /** Constructor */
    public BookingSource()
    {
    }

    //
    // Accessor methods
    //
    /**
     * Get booking source
     * @return Booking source
     */
    public String getBookingSource() {
        return bookingSource;
    }

    /**
     * Set booking source
     * @param bookingSource Booking source 
     */
    public void setBookingSource(String bookingSource) {
        this.bookingSource = bookingSource;
    }



    /* Factory method for unmarshalling com.evtavan.farelogix.ws.CommonTypes.BookingSource.*/
    public static com.evtavan.farelogix.ws.CommonTypes.BookingSource JiBX_binding_CommonTypes_newinstance_1_0(com.evtavan.farelogix.ws.CommonTypes.BookingSource a1, org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
    	// A non-null argument is returned unchanged so its fields are filled in place; only a null
    	// argument creates a new object.
    	if(a1!=null) return a1;
        return
        new com.evtavan.farelogix.ws.CommonTypes.BookingSource();
    }

    /* Unmarshalling method for unmarshalling com.evtavan.farelogix.ws.CommonTypes.BookingSource.*/
    public static com.evtavan.farelogix.ws.CommonTypes.BookingSource JiBX_binding_CommonTypes_unmarshal_1_0(com.evtavan.farelogix.ws.CommonTypes.BookingSource instance,org.jibx.runtime.impl.UnmarshallingContext ctx) throws org.jibx.runtime.JiBXException {
        ctx.pushTrackedObject(instance);

        // The content text is stored as read, without trimming.
        instance.setBookingSource(ctx.parseContentText());
        // Balances the push above, so the context's object stack has the same depth after this
        // method as before it.
        ctx.popObject();
        return instance;
    }

    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        // The lookup key must match the names returned below, or the context cannot find this
        // class's binding.
        ictx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.BookingSource").unmarshal(this, ictx);
    }

    public java.lang.String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTypes.BookingSource";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTypes.BookingSource";
    }





    /**
     * Pipe-delimited name of the binding factory class for this class.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.CommonTypes.JiBX_binding_CommonTypesFactory|";

  public static void JiBX_binding_CommonTypes_marshal_1_0
      (com.evtavan.farelogix.ws.CommonTypes.BookingSource object,
      org.jibx.runtime.impl.MarshallingContext ctx) throws org.jibx.runtime.JiBXException {
    // The object stays pushed while its content is written and is popped afterwards.
    ctx.pushObject(object);

    // content handling for field
    ctx.content(object.getBookingSource());
    ctx.popObject();
}

  public void marshal(IMarshallingContext ictx) throws JiBXException {
    ictx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.BookingSource").marshal(this, ictx);
}

	



}
