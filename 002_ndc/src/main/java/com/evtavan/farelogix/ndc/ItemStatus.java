/*
 * Maps a single status string to and from the text content of an XML element through the JiBX
 * runtime. The static newinstance, unmarshal and marshal methods do the work for a binding. The
 * instance unmarshal and marshal methods look up the handler registered under this class's name
 * and hand the object to it.
 */
package com.evtavan.farelogix.ndc;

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

/**
 * Item status, bound as element content text.
 */
public class ItemStatus implements Serializable, IUnmarshallable, IMarshallable {

    /** code identifying the status */
    private java.lang.String itemStatus;

    public java.lang.String getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(java.lang.String itemStatus) {
        this.itemStatus = itemStatus;
    }

    /**
     * Reuses the passed object when it is not null, so unmarshalling can fill an existing
     * instance; only a null argument creates a new one.
     */
    public static ItemStatus JiBX_farelogix_ndc_newinstance_1_0(ItemStatus value, UnmarshallingContext ctx) throws JiBXException {
        if (value == null) {
            value = new ItemStatus();
        }
        return value;
    }

    public static ItemStatus JiBX_farelogix_ndc_unmarshal_1_0(ItemStatus value, UnmarshallingContext ctx)
        throws JiBXException
    {
        // Each push here is matched by the popObject below, which keeps the context's object stack
        // in step for the enclosing element.
        ctx.pushTrackedObject(value);
        // process any content text
        value.setItemStatus(ctx.parseContentText());
        ctx.popObject();
        return value;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // The lookup key is the fully qualified class name, the same string JiBX_getName returns,
        // so renaming the class breaks the lookup unless the registered name changes with it.
        IUnmarshaller uctx = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ItemStatus");
        uctx.unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.ItemStatus";
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(ItemStatus value, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(value);
        // process any content text
        ctx.content(value.getItemStatus());
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        IMarshaller mctx = ctx.getMarshaller("com.evtavan.farelogix.ndc.ItemStatus");
        mctx.marshal(this, ctx);
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.ItemStatus";
    }
}
