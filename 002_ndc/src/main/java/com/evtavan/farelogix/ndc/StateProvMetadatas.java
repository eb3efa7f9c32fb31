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
 * Container for StateProv metadata entries.
 */
public  class StateProvMetadatas
	implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * List of StateProv metadata entries.
     */
    private List<StateProvMetadataType> stateProvMetadataList;

    /**
     * Starts with an empty list so a fresh container marshals without a null check and getters
     * never return null unless the setter was given null.
     */
    public StateProvMetadatas() {
        stateProvMetadataList = new ArrayList<StateProvMetadataType>();
    }

    /**
     * Get the 'stateprovmetadata' element items.
     * 
     * @return list
     */
    public List<StateProvMetadataType> getStateProvMetadataList() {
        return stateProvMetadataList;
    }

    /**
     * Set the 'stateprovmetadata' element items.
     * 
     * @param list
     */
    public void setStateProvMetadataList(List<StateProvMetadataType> list) {
        // Stores the reference itself, so later changes to the caller's list show up here.
        stateProvMetadataList = list;
    }

    /** Class name for JiBX bindings. */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Create a new instance of this object type if none is supplied.
     * 
     * @param newobj
     * @param ctx
     * @return instance of StateProvMetadatas
     * @throws JiBXException
     */
    public static StateProvMetadatas
        JiBX_farelogix_ndc_newinstance_1_0(StateProvMetadatas newobj,
        UnmarshallingContext ctx) throws JiBXException {

        // A supplied container is reused, keeping its current list for the unmarshal step to fill.
        if (newobj == null) {
            newobj = new StateProvMetadatas();
        }
        return newobj;
    }

    /**
     * Unmarshal this object type using the defined unmarshaller.
     * 
     * @param obj
     * @param ctx
     * @return instance of StateProvMetadatas
     * @throws JiBXException
     */
    public static StateProvMetadatas
        JiBX_farelogix_ndc_unmarshal_1_0(StateProvMetadatas obj, UnmarshallingContext ctx)
        throws JiBXException {

        // The list is built by an adapter: an existing list is passed to it for reuse, and the
        // result replaces the field even when no entries are present.
        ctx.pushTrackedObject(obj);
        // Because the setter stores the returned list directly, a list set earlier by the caller
        // may be the one that receives the parsed entries.
        obj.setStateProvMetadataList(JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_318(
            JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(obj.getStateProvMetadataList(), ctx), ctx));
        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal this instance through the unmarshaller registered for this class.
     *
     * @param ictx
     * @throws JiBXException
     */
    public void unmarshal(IUnmarshallingContext ictx)
        throws JiBXException {

        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.StateProvMetadatas").unmarshal(this, ictx);
    }

    /** JiBX marshal time precompiled helper code -- internal use only. */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.StateProvMetadatas";
    }

    /**
     * Marshal this object type using the defined marshaller.
     * 
     * @param obj
     * @param ctx
     * @throws JiBXException
     */
    public static void JiBX_farelogix_ndc_marshal_1_0
        (StateProvMetadatas obj, MarshallingContext ctx)
        throws JiBXException {

        ctx.pushObject(obj);
        // The list is handed to the adapter as is; a null list set through the setter reaches the
        // adapter unchanged.
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_319(obj.getStateProvMetadataList(), ctx);
        ctx.popObject();
    }

    /**
     * Marshal this instance through the marshaller registered for this class.
     *
     * @param ictx
     * @throws JiBXException
     */
    public void marshal(IMarshallingContext ictx)
        throws JiBXException {

        ictx.getMarshaller("com.evtavan.farelogix.ndc.StateProvMetadatas").marshal(this, ictx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.StateProvMetadatas";
    }
}
