/*
 * Holds a list of MediaMetadataType entries that maps to a repeated element sequence, with the
 * list work handed to static methods of JiBX_farelogix_ndcMungeAdapter. Unmarshalling passes the
 * current list through the adapter's newinstance method, hands the result to its numbered
 * unmarshal method, and stores whatever list comes back. Marshalling passes the list to the
 * adapter's numbered marshal method. The instance methods delegate to the handler registered under
 * the class-name string.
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

public class MediaMetadatas implements Serializable, IUnmarshallable,
        IMarshallable {

    /**
     * Starts as an empty ArrayList, so the getter of a new object never returns null unless the
     * setter is given null.
     */
    private List<MediaMetadataType> mediaMetadataList = new ArrayList<MediaMetadataType>();

    public List<MediaMetadataType> getMediaMetadataList() {
        return mediaMetadataList;
    }

    /**
     * Stores the given reference directly, so later changes to the caller's list show up here.
     */
    public void setMediaMetadataList(List<MediaMetadataType> mediaMetadataList) {
        this.mediaMetadataList = mediaMetadataList;
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public static com.evtavan.farelogix.ndc.MediaMetadatas JiBX_farelogix_ndc_newinstance_1_0(
            com.evtavan.farelogix.ndc.MediaMetadatas JiBX_farelogix_ndc_instance,
            UnmarshallingContext ctx) throws JiBXException {
        if (JiBX_farelogix_ndc_instance == null) {
            JiBX_farelogix_ndc_instance = new com.evtavan.farelogix.ndc.MediaMetadatas();
        }
        return JiBX_farelogix_ndc_instance;
    }

    public static com.evtavan.farelogix.ndc.MediaMetadatas JiBX_farelogix_ndc_unmarshal_1_0(
            com.evtavan.farelogix.ndc.MediaMetadatas JiBX_farelogix_ndc_instance,
            UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(JiBX_farelogix_ndc_instance);
        // The existing list goes into the adapter first, and the list that comes back replaces the
        // field, so afterwards the field holds whatever the adapter produced.
        JiBX_farelogix_ndc_instance
                .setMediaMetadataList(JiBX_farelogix_ndcMungeAdapter
                        .JiBX_farelogix_ndc_unmarshal_1_313(
                                JiBX_farelogix_ndcMungeAdapter
                                        .JiBX_farelogix_ndc_newinstance_1_0(
                                                JiBX_farelogix_ndc_instance
                                                        .getMediaMetadataList(),
                                                ctx), ctx));
        ctx.popObject();
        return JiBX_farelogix_ndc_instance;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.MediaMetadatas")
                .unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.MediaMetadatas";
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(
            com.evtavan.farelogix.ndc.MediaMetadatas JiBX_farelogix_ndc_instance,
            MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(JiBX_farelogix_ndc_instance);
        // The list is passed as held, order included; this method writes no tags of its own around
        // it.
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_314(
                JiBX_farelogix_ndc_instance
                        .getMediaMetadataList(), ctx);
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.MediaMetadatas")
                .marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.MediaMetadatas";
    }
}
