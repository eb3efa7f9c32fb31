/*
 * Wraps one string carried as the text content of an XML element and converted by the JiBX
 * runtime. Reading calls the static newinstance method first, to supply or reuse an object, and
 * then the static unmarshal method, which stores the parsed content text. The static marshal
 * method emits that string as content. The instance marshal and unmarshal methods look up the
 * handler registered under the class-name string and delegate to it.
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

public class MediaItemReference implements Serializable, IUnmarshallable,
        IMarshallable {

    /**
     * Content text of the element; null means nothing has been read or set.
     */
    private String mediaItemReference;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getMediaItemReference() {
        return mediaItemReference;
    }

    public void setMediaItemReference(String mediaItemReference) {
        this.mediaItemReference = mediaItemReference;
    }

    /**
     * Returns the argument when it is not null, so unmarshalling can fill an object the caller
     * already holds.
     */
    public static com.evtavan.farelogix.ndc.MediaItemReference JiBX_farelogix_ndc_newinstance_1_0(
            com.evtavan.farelogix.ndc.MediaItemReference JiBX_farelogix_ndc_instance,
            UnmarshallingContext ctx) throws JiBXException {
        if (JiBX_farelogix_ndc_instance == null) {
            JiBX_farelogix_ndc_instance = new com.evtavan.farelogix.ndc.MediaItemReference();
        }
        return JiBX_farelogix_ndc_instance;
    }

    public static com.evtavan.farelogix.ndc.MediaItemReference JiBX_farelogix_ndc_unmarshal_1_0(
            com.evtavan.farelogix.ndc.MediaItemReference JiBX_farelogix_ndc_instance,
            UnmarshallingContext ctx) throws JiBXException {
        // Reads the text content into the field, replacing any earlier value; the push and pop
        // keep the context's object stack balanced.
        ctx.pushTrackedObject(JiBX_farelogix_ndc_instance);
        JiBX_farelogix_ndc_instance.setMediaItemReference(ctx
                .parseContentText());
        ctx.popObject();
        return JiBX_farelogix_ndc_instance;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.MediaItemReference")
                .unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.MediaItemReference";
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(
            com.evtavan.farelogix.ndc.MediaItemReference JiBX_farelogix_ndc_instance,
            MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(JiBX_farelogix_ndc_instance);
        // Emits the value as text inside an element that the caller opens and closes.
        ctx.content(JiBX_farelogix_ndc_instance.getMediaItemReference());
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.MediaItemReference")
                .marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.MediaItemReference";
    }
}
