/*
 * Holds a single string that maps to the text content of an XML element, read and written through
 * the JiBX runtime. Reading takes two steps: the static newinstance method supplies an object,
 * then the static unmarshal method fills the field from the content text. The static marshal
 * method writes the field back as content. The instance marshal and unmarshal methods fetch this
 * class's handler from the context by the class-name string and pass themselves to it, so that
 * string must match the name the binding uses.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class MediaGroupreference implements Serializable, IUnmarshallable,
        IMarshallable {

    /**
     * Element text; stays null until it is unmarshalled or set.
     */
    private String mediaGroupreference;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getMediaGroupreference() {
        return mediaGroupreference;
    }

    public void setMediaGroupreference(String mediaGroupreference) {
        this.mediaGroupreference = mediaGroupreference;
    }

    /**
     * Reuses a non-null instance so the caller's existing object gets filled; only a null argument
     * yields a new one.
     */
    public static com.evtavan.farelogix.ndc.MediaGroupreference JiBX_farelogix_ndc_newinstance_1_0(
            com.evtavan.farelogix.ndc.MediaGroupreference JiBX_farelogix_ndc_instance,
            UnmarshallingContext ctx) throws JiBXException {
        if (JiBX_farelogix_ndc_instance == null) {
            JiBX_farelogix_ndc_instance = new com.evtavan.farelogix.ndc.MediaGroupreference();
        }
        return JiBX_farelogix_ndc_instance;
    }

    public static com.evtavan.farelogix.ndc.MediaGroupreference JiBX_farelogix_ndc_unmarshal_1_0(
            com.evtavan.farelogix.ndc.MediaGroupreference JiBX_farelogix_ndc_instance,
            UnmarshallingContext ctx) throws JiBXException {
        // The push and pop bracket the parse so the context knows which object is being filled;
        // the pop must follow the read.
        ctx.pushTrackedObject(JiBX_farelogix_ndc_instance);
        JiBX_farelogix_ndc_instance.setMediaGroupreference(ctx
                .parseContentText());
        ctx.popObject();
        return JiBX_farelogix_ndc_instance;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller(
                "com.evtavan.farelogix.ndc.MediaGroupreference").unmarshal(
                this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.MediaGroupreference";
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(
            com.evtavan.farelogix.ndc.MediaGroupreference JiBX_farelogix_ndc_instance,
            MarshallingContext ctx) throws JiBXException {
        // Writes only the text; the caller writes the enclosing element's tags.
        ctx.pushObject(JiBX_farelogix_ndc_instance);
        ctx
                .content(JiBX_farelogix_ndc_instance
                        .getMediaGroupreference());
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.MediaGroupreference")
                .marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.MediaGroupreference";
    }
}
