/*
 * Holds one metadata entry whose key is an XML attribute and whose name and description are
 * optional child elements, and converts it to and from XML through the JiBX runtime. The attribute
 * helpers are separate from the content helpers because the key can only be read or written while
 * the start tag is still open, before the child elements. A caller therefore runs the newinstance
 * helper, then the attribute helper, then the content helper. The instance methods marshal and
 * unmarshal do not call these helpers directly; they look up the binding by the class name string.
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

/**
 * Content metadata entry identified by its MetadataKey.
 */
public class ContentMetadata implements Serializable, IUnmarshallable, IMarshallable {
    private String metadataKey;
    private String name;
    private String description;
    /**
     * The JiBX BindingDirectory reads this pipe-delimited field to find the binding factory for
     * this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getMetadataKey() {
        return metadataKey;
    }

    public void setMetadataKey(String metadataKey) {
        this.metadataKey = metadataKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Reuses the instance passed in, so an existing object is filled in place; a new one is
     * created only when inst is null.
     */
    public static ContentMetadata JiBX_farelogix_ndc_newinstance_2_0(ContentMetadata inst, UnmarshallingContext ctx) throws JiBXException {
        if (inst == null) {
            inst = new ContentMetadata();
        }
        return inst;
    }

    public static ContentMetadata JiBX_farelogix_ndc_unmarshalAttr_2_0(ContentMetadata inst, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(inst);
        String text;
        // Returns null when the MetadataKey attribute is absent, so a missing key clears any key
        // already held by a reused instance.
        text = ctx.attributeText(null, "MetadataKey", null);
        inst.setMetadataKey(text);
        ctx.popObject();
        return inst;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_2_0(ContentMetadata inst, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(inst);
        // A null key writes no attribute at all, so null and an absent attribute map to each
        // other.
        if (inst.getMetadataKey() != null) {
            ctx.attribute(0, "MetadataKey", inst.getMetadataKey());
        }
        ctx.popObject();
    }

    public static ContentMetadata JiBX_farelogix_ndc_unmarshal_2_0(ContentMetadata inst, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(inst);
        String text;
        // Name must come before Description: each call matches only the element at the current
        // parse position and returns null when it is not there, so an element out of order is not
        // picked up here.
        text = ctx.parseElementText(null, "Name", null);
        inst.setName(text);
        text = ctx.parseElementText(null, "Description", null);
        inst.setDescription(text);
        ctx.popObject();
        return inst;
    }

    public static void JiBX_farelogix_ndc_marshal_2_0(ContentMetadata inst, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(inst);
        if (inst.getName() != null) {
            ctx.element(0, "Name", inst.getName());
        }
        if (inst.getDescription() != null) {
            ctx.element(0, "Description", inst.getDescription());
        }
        ctx.popObject();
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        // Looks up the unmarshaller by the same class name string that JiBX_getName and
        // JiBX_className return, and fills this instance rather than creating a new one.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.ContentMetadata").unmarshal(this, ctx);
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.ContentMetadata").marshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.ContentMetadata";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.ContentMetadata";
    }
}
