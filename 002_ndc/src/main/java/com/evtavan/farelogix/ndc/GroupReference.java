/*
 * Holds a group reference as the plain text content of its element and converts it to and from XML
 * through JiBX. The static methods read and write the text directly. The instance unmarshal and
 * marshal methods look up the binding's handler by this class's fully qualified name and pass
 * themselves to it.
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

public class GroupReference implements Serializable, IUnmarshallable, IMarshallable
{
    private String groupReference;

    /**
     * Get groupReference property
     */
    public String getGroupReference()
    {
        return groupReference;
    }

    /**
     * Set groupReference property
     */
    public void setGroupReference(String value)
    {
        this.groupReference = value;
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public static GroupReference JiBX_farelogix_ndc_newinstance_1_0(GroupReference obj, UnmarshallingContext ctx)
            throws JiBXException
    {

        if (obj == null)
        {
            obj = new GroupReference();
        }

        return obj;
    }

    public static GroupReference JiBX_farelogix_ndc_unmarshal_1_0(GroupReference obj, UnmarshallingContext ctx)
            throws JiBXException
    {

        ctx.pushTrackedObject(obj);
        // The element's text content is stored with no trimming here, so surrounding whitespace is
        // kept.
        obj.setGroupReference(ctx.parseContentText());
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException
    {

        // The lookup key must equal the name returned by JiBX_getName and JiBX_className.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.GroupReference").unmarshal(this, ctx);
    }

    public String JiBX_getName()
    {
        return "com.evtavan.farelogix.ndc.GroupReference";
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(GroupReference obj, MarshallingContext ctx) throws JiBXException
    {

        ctx.pushObject(obj);
        // Writes the stored text back as the element's content.
        ctx.content(obj.getGroupReference());
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException
    {

        ctx.getMarshaller("com.evtavan.farelogix.ndc.GroupReference").marshal(this, ctx);
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.GroupReference";
    }
}
