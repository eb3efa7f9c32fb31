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
 * Container for a list of DirectionMetadata entries, bound through JiBX_farelogix_ndcMungeAdapter.
 */
public class DirectionMetadatas implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Starts as an empty list so getters never return null on a new object; a setter can still
     * store null.
     */
    private List<DirectionMetadata> directionMetadataList = new ArrayList<DirectionMetadata>();

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public List<DirectionMetadata> getDirectionMetadataList() {
        return directionMetadataList;
    }

    public void setDirectionMetadataList(List<DirectionMetadata> directionMetadataList) {
        this.directionMetadataList = directionMetadataList;
    }

    /**
     * Factory method for instances of class DirectionMetadatas.
     * @param ctx UnmarshallingContext
     * @return new instance
     */
    public static DirectionMetadatas JiBX_farelogix_ndc_newinstance_1_0(DirectionMetadatas instance,
            UnmarshallingContext ctx) throws JiBXException {
        // Reuses a supplied instance so unmarshalling can refill an existing container.
        if (instance == null) {
            instance = new DirectionMetadatas();
        }
        return instance;
    }

    /**
     * Unmarshalling for object of class DirectionMetadatas.
     * @param instance incoming object instance
     * @param ctx UnmarshallingContext
     * @return outgoing object instance
     */
    public static DirectionMetadatas JiBX_farelogix_ndc_unmarshal_1_0(DirectionMetadatas instance, UnmarshallingContext ctx)
            throws JiBXException {

        ctx.pushTrackedObject(instance);
            	// set object value, getting old value
        List list = instance.getDirectionMetadataList();
        // The adapter's newinstance call receives the existing list, and the list returned by the
        // adapter replaces the field.
        instance.setDirectionMetadataList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_337(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(list, ctx), ctx));
        ctx.popObject();
        return instance;
    }

    /**
     * Main unmarshalling entry point for objects of class DirectionMetadatas.
     * @param ctx UnmarshallingContext
     * @exception JiBXException on unmarshalling error
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {

        // Lookup by class name must match JiBX_getName.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DirectionMetadatas")
            .unmarshal(this, ctx);
    }

    // default constructor
    public DirectionMetadatas() {
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.DirectionMetadatas";
    }

    /**
     * Marshalling for object of class DirectionMetadatas.
     * @param instance incoming object instance
     * @param ctx MarshallingContext
     * @exception JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(DirectionMetadatas instance, MarshallingContext ctx)
            throws JiBXException {

        ctx.pushObject(instance);
        // The whole list is written by the adapter; the numbered adapter methods pair read and
        // write for this list's element type.
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_337(instance.getDirectionMetadataList(), ctx);
        ctx.popObject();
    }

    /**
     * Main marshalling entry point for objects of class DirectionMetadatas.
     * @param ctx MarshallingContext
     * @exception JiBXException on marshalling error
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {

        ctx.getMarshaller("com.evtavan.farelogix.ndc.DirectionMetadatas")
            .marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.DirectionMetadatas";
    }
}
