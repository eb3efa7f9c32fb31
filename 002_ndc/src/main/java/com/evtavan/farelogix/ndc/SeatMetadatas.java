/*
 * Holds a list of SeatMetadataType entries and binds it to XML through the JiBX runtime. Reading
 * pushes this object and passes the current list to the munge adapter's newinstance_1_0 and then
 * to unmarshal_1_344. The list returned from that chain replaces the field through the setter.
 * Writing passes the list unchanged to the adapter's marshal_1_344, so the adapter, not this
 * class, decides how the entries appear in the document.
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

public class SeatMetadatas implements Serializable, IUnmarshallable,
        IMarshallable {
    public SeatMetadatas() {
    }

    /**
     * Returns the live field, so edits made through it are what marshal later writes.
     */
    public List<SeatMetadataType> getSeatMetadataList() {
        return seatMetadataList;
    }

    /**
     * No check is made; a null list is stored as given and passed on to the adapter when written.
     */
    public void setSeatMetadataList(List<SeatMetadataType> seatMetadataList) {
        this.seatMetadataList = seatMetadataList;
    }

    /**
     * Begins empty, so a fresh object is ready for the adapter on its first read or write.
     */
    private List<SeatMetadataType> seatMetadataList = new ArrayList();

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public static SeatMetadatas JiBX_farelogix_ndc_newinstance_1_0(
            SeatMetadatas a_instance, UnmarshallingContext ctx)
            throws JiBXException {
        // A null argument is the only case that creates an object; otherwise the caller's instance
        // is filled in place.
        if (a_instance == null) {
            a_instance = new SeatMetadatas();
        }
        return a_instance;
    }

    public static SeatMetadatas JiBX_farelogix_ndc_unmarshal_1_0(
            SeatMetadatas a_instance, UnmarshallingContext ctx)
            throws JiBXException {

        // The tracked push makes this object current for the adapter's read step, and the pop
        // after the setter restores the stack for the enclosing element.
        ctx.pushTrackedObject(a_instance);
        a_instance
                .setSeatMetadataList(com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_344(
                        com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(
                                a_instance.getSeatMetadataList(), ctx),
                        ctx));
        ctx.popObject();
        return a_instance;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.SeatMetadatas").unmarshal(
                this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.SeatMetadatas";
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(
            SeatMetadatas a_object, MarshallingContext ctx)
            throws JiBXException {

        ctx.pushObject(a_object);
        com.evtavan.farelogix.ndc.JiBX_farelogix_ndcMungeAdapter
                .JiBX_farelogix_ndc_marshal_1_344(a_object
                        .getSeatMetadataList(), ctx);
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.SeatMetadatas").marshal(this,
                ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.SeatMetadatas";
    }
}
