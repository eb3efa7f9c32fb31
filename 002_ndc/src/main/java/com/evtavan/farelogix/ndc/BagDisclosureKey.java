package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Bag disclosure key element with textual content.
 *
 */
public class BagDisclosureKey implements Serializable, IUnmarshallable, IMarshallable
{

    //
    // Generated fields.
    //

    /** Field bagDisclosureKey */
    private String bagDisclosureKey;

    //
    // Generated accessor methods.
    //

    /**
     * Get the 'BagDisclosureKey' textual content value.
     * 
     * @return BagDisclosureKey
     */
    public String getBagDisclosureKey() {
        return bagDisclosureKey;
    }

    /**
     * Set the 'BagDisclosureKey' textual content value.
     * 
     * @param bagDisclosureKey
     */
    public void setBagDisclosureKey(String bagDisclosureKey) {
        this.bagDisclosureKey = bagDisclosureKey;
    }

    //
    // Generated utility methods.
    //

    /** Constant used as bindings name indicator. */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Create an instance for unmarshalling if none is given.
     * 
     * @param obj
     * @return instance
     * @throws JiBXException
     */
    public static BagDisclosureKey JiBX_farelogix_ndc_newinstance_1_0(BagDisclosureKey obj, UnmarshallingContext ctx) throws JiBXException {
        // Reuses a caller-supplied instance; a new one is made only when none is given.
        if (obj == null) {
            obj = new BagDisclosureKey();
        }
        return obj;
    }

    /**
     * Unmarshal content for class.
     * 
     * @param obj
     * @return instance
     * @throws JiBXException
     */
    public static BagDisclosureKey JiBX_farelogix_ndc_unmarshal_1_0(BagDisclosureKey obj, UnmarshallingContext ctx) throws JiBXException {

        // The push frames the content read; the pop below must balance it.
        ctx.pushTrackedObject(obj);

        // The element's whole text content becomes the value; no trimming or validation is done
        // here.
        obj.setBagDisclosureKey(ctx.parseContentText());

        ctx.popObject();
        return obj;
    }

    /** Implementation of <b>IUnmarshallable</b> interface. */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // Dispatches through the unmarshaller registered under this class's binding name.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.BagDisclosureKey").unmarshal(this, ctx);
    }

    /** Binding name of this class. */
    public String JiBX_getName() {
        // Must equal the name used for marshaller and unmarshaller lookup in this class.
        return "com.evtavan.farelogix.ndc.BagDisclosureKey";
    }

    /**
     * Marshal content for class.
     * 
     * @param obj
     * @throws JiBXException
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(BagDisclosureKey obj, MarshallingContext ctx) throws JiBXException {

        // Push and pop frame the text written as this element's content.
        ctx.pushObject(obj);

        // process elements and content
        ctx.content(obj.getBagDisclosureKey());
        ctx.popObject();
    }

    /** Implementation of <b>IMarshallable</b> interface. */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        // Dispatches through the marshaller registered under this class's binding name.
        ctx.getMarshaller("com.evtavan.farelogix.ndc.BagDisclosureKey").marshal(this, ctx);
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.BagDisclosureKey";
    }
}
