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
 * Container for a list of DirectionsType entries, bound through JiBX_farelogix_ndcMungeAdapter.
 */
public class Directions implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * Starts as an empty list so a new object never returns null from the getter.
     */
    private List<DirectionsType> directionList = new ArrayList<DirectionsType>();

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public List<DirectionsType> getDirectionList() {
        return directionList;
    }

    public void setDirectionList(List<DirectionsType> directionList) {
        this.directionList = directionList;
    }

    /**
     * Factory method for instances of class Directions.
     * @param ctx UnmarshallingContext
     * @return new instance
     */
    public static Directions JiBX_farelogix_ndc_newinstance_1_0(Directions instance, UnmarshallingContext ctx)
            throws JiBXException {
        // Reuses a supplied instance so unmarshalling can refill an existing container.
        if (instance == null) {
            instance = new Directions();
        }
        return instance;
    }

    /**
     * Unmarshalling for object of class Directions.
     * @param instance incoming object instance
     * @param ctx UnmarshallingContext
     * @return outgoing object instance
     */
    public static Directions JiBX_farelogix_ndc_unmarshal_1_0(Directions instance, UnmarshallingContext ctx)
            throws JiBXException {

        ctx.pushTrackedObject(instance);
            	// set object value, getting old value
        List list = instance.getDirectionList();
        // The existing list is handed to the adapter, and its returned list replaces the field.
        instance.setDirectionList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_171(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(list, ctx), ctx));
        ctx.popObject();
        return instance;
    }

    /**
     * Main unmarshalling entry point for objects of class Directions.
     * @param ctx UnmarshallingContext
     * @exception JiBXException on unmarshalling error
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {

        // Lookup by class name must match JiBX_getName.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.Directions")
            .unmarshal(this, ctx);
    }

    // default constructor
    public Directions() {
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.Directions";
    }

    /**
     * Marshalling for object of class Directions.
     * @param instance incoming object instance
     * @param ctx MarshallingContext
     * @exception JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(Directions instance, MarshallingContext ctx)
            throws JiBXException {

        ctx.pushObject(instance);
        // Written through adapter method 1_172 while reading uses 1_171, so the two must stay
        // paired for the same element type.
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_172(instance.getDirectionList(), ctx);
        ctx.popObject();
    }

    /**
     * Main marshalling entry point for objects of class Directions.
     * @param ctx MarshallingContext
     * @exception JiBXException on marshalling error
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {

        ctx.getMarshaller("com.evtavan.farelogix.ndc.Directions")
            .marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.Directions";
    }
}
