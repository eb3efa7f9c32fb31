/*
 * Extends ActorObjectType with Name, Type and Contacts content and plugs into the JiBX runtime.
 * Attributes are not held here: the attribute read, write and test steps pass straight to the
 * ActorObjectType methods. The content steps handle the three child elements in the order Name,
 * Type, Contacts. Contacts is read and written by the handler registered for the Contacts class,
 * looked up by name on each call.
 */
package com.evtavan.farelogix.ndc;

import java.io.Serializable;

import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class SellerCoreRepType extends ActorObjectType implements Serializable {
    private String name;
    private String type;
    private Contacts contacts;

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Contacts getContacts() {
        return contacts;
    }

    public void setContacts(Contacts contacts) {
        this.contacts = contacts;
    }

    /**
     * The push around the inherited call keeps this instance as the current object while
     * ActorObjectType reads its attributes into it.
     */
    public static SellerCoreRepType JiBX_farelogix_ndc_unmarshalAttr_3_0(SellerCoreRepType instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(instance);
        ActorObjectType.JiBX_farelogix_ndc_unmarshalAttr_2_0(instance, ctx);
        ctx.popObject();
        return instance;
    }

    /**
     * Name and Type are optional text elements read in that order. Contacts is parsed only when
     * its registered unmarshaller reports it present; otherwise it is set to null, which clears
     * any earlier value on a reused instance. The current contacts object is passed in, giving the
     * unmarshaller the existing object to fill.
     */
    public static SellerCoreRepType JiBX_farelogix_ndc_unmarshal_3_0(SellerCoreRepType instance,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(instance);
        instance.setName(ctx.parseElementText(null, "Name", null));
        instance.setType(ctx.parseElementText(null, "Type", null));
        instance.setContacts((((IUnmarshallingContext)ctx).getUnmarshaller
            ("com.evtavan.farelogix.ndc.Contacts").isPresent(ctx))? ((Contacts)
            ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Contacts")
            .unmarshal(instance.getContacts(), ctx)):null);
        ctx.popObject();
        return instance;
    }

    public static void JiBX_farelogix_ndc_marshalAttr_3_0(SellerCoreRepType instance, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(instance);
        ActorObjectType.JiBX_farelogix_ndc_marshalAttr_2_0(instance, ctx);
        ctx.popObject();
    }

    /**
     * Writes only the non-null parts, in the same order unmarshal reads them. For example, Name
     * null and Type "X" yields just a Type element, followed by Contacts if that is set.
     */
    public static void JiBX_farelogix_ndc_marshal_3_0(SellerCoreRepType instance, MarshallingContext ctx)
        throws JiBXException {
        ctx.pushObject(instance);
        MarshallingContext ctx2 = ctx;
        if(instance.getName() != null) {
            ctx2 = ctx2.element(0, "Name", instance.getName());
        }
        if(instance.getType() != null) {
            ctx2.element(0, "Type", instance.getType());
        }
        if(instance.getContacts() != null) {
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ndc.Contacts")
                .marshal(instance.getContacts(), ctx);
        }
        ctx.popObject();
    }

    public static boolean JiBX_farelogix_ndc_attrTest_3_0(UnmarshallingContext ctx) throws JiBXException {
        return ActorObjectType.JiBX_farelogix_ndc_attrTest_2_0(ctx);
    }

    /**
     * Returns true when the parser is at a Name or Type element, or where the Contacts
     * unmarshaller finds its element.
     */
    public static boolean JiBX_farelogix_ndc_test_3_0(UnmarshallingContext ctx) throws JiBXException
    {
        return ctx.isAt(null, "Name") ||
            ctx.isAt(null, "Type") ||
            ((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ndc.Contacts").isPresent(ctx);
    }

    /**
     * Gives back the passed instance when there is one, creating a new SellerCoreRepType only for
     * null.
     */
    public static SellerCoreRepType JiBX_farelogix_ndc_newinstance_3_0(SellerCoreRepType instance,
        UnmarshallingContext ctx) throws JiBXException {
        if(instance == null) instance = new SellerCoreRepType();
        return instance;
    }
}
