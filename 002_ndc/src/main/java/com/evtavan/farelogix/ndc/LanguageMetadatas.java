/*
 * Wraps a list of LanguageMetadataType entries and binds it to XML through JiBX. Reading and
 * writing the list itself is handed to static helpers on JiBX_farelogix_ndcMungeAdapter.
 * Unmarshalling passes the current list to those helpers and stores whatever list they return.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class LanguageMetadatas implements Serializable, IUnmarshallable, IMarshallable {
    /**
     * Set to an empty list by the constructor; the setter can replace it with any list, including
     * null.
     */
    private List<LanguageMetadataType> languageMetadataList;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Creates the list up front, so the getter returns a usable empty list before any
     * unmarshalling.
     */
    public LanguageMetadatas() {
        languageMetadataList = new ArrayList<LanguageMetadataType>();
    }

    public List<LanguageMetadataType> getLanguageMetadataList() {
        return languageMetadataList;
    }

    public void setLanguageMetadataList(List<LanguageMetadataType> languageMetadataList) {
        this.languageMetadataList = languageMetadataList;
    }

    public static LanguageMetadatas JiBX_farelogix_ndc_newinstance_1_0(LanguageMetadatas instance, UnmarshallingContext ctx) throws JiBXException {
        LanguageMetadatas result = instance;
        if(instance == null) {
            result = new LanguageMetadatas();
        }

        return result;
    }

    /**
     * The list is handled as a raw List because the adapter methods take and return untyped lists.
     */
    public static LanguageMetadatas JiBX_farelogix_ndc_unmarshal_1_0(LanguageMetadatas instance, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);
        List list = instance.getLanguageMetadataList();
        // Each adapter call's return value replaces the local variable, so the field ends up
        // holding the list the adapter last returned, which need not be the one read at the start.
        list = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_newinstance_1_0(list, ctx);
        list = JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_unmarshal_1_312(list, ctx);
        instance.setLanguageMetadataList(list);
        ctx.popObject();
        return instance;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        IUnmarshaller unmarshaller = ctx.getUnmarshaller("com.evtavan.farelogix.ndc.LanguageMetadatas");
        unmarshaller.unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.LanguageMetadatas";
    }

    /**
     * Passes the list to the adapter for writing; this class adds no attributes or wrapper content
     * of its own.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(LanguageMetadatas instance, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        List list = instance.getLanguageMetadataList();
        JiBX_farelogix_ndcMungeAdapter.JiBX_farelogix_ndc_marshal_1_313(list, ctx);
        ctx.popObject();
    }

    /**
     * Delegates to the marshaller registered under this class's full name.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        IMarshaller marshaller = ctx.getMarshaller("com.evtavan.farelogix.ndc.LanguageMetadatas");
        marshaller.marshal(this, ctx);
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.LanguageMetadatas";
    }
}
