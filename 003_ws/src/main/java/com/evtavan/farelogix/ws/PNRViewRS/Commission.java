/*
 * Holds a commission value from a PNR view response and converts it to and from XML through the
 * JiBX runtime. The value is element text, and Type is an attribute. The attribute pass reads or
 * writes Type, and the content pass reads or writes the text. The public marshal and unmarshal
 * methods delegate to the handler registered under the class's full name.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Commission
        implements Serializable, IUnmarshallable, IMarshallable
{
    private String string;
    // attribute binding
    private Type type;
    /**
     * Names the binding factory that the JiBX runtime uses to locate this class's bindings.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";

    /**
     * Get String content.
     *
     * @return string content
     */
    public String getString() {
        return string;
    }

    /**
     * Set String content.
     *
     * @param string content
     */
    public void setString(String string) {
        this.string = string;
    }

    /**
     * Get Type attribute content.
     *
     * @return type content
     */
    public Type getType() {
        return type;
    }

    /**
     * Set type attribute content.
     *
     * @param type content
     */
    public void setType(Type type) {
        this.type = type;
    }

    /**
     * Reuses a supplied instance and only creates a new Commission when given null, so existing
     * objects are filled in place.
     */
    public static Commission JiBX_binding_PNRViewRS_newinstance_1_0(Commission a_instance, UnmarshallingContext ctx)
            throws JiBXException {
        Commission a_value;
        if (a_instance == null) {
            a_value = new Commission();
        } else {
            a_value = a_instance;
        }
        return a_value;
    }

    /**
     * Type is read with no default argument, so it is treated as required. The trimmed text must
     * equal a constant name, such as "P"; otherwise valueOf throws IllegalArgumentException.
     */
    public static Commission JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Commission a_value, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(a_value);

        String a_text;
        a_text = WhitespaceConversions.trim(ctx.attributeText(null, "Type"));
        a_value.setType(a_text == null ? null : Type.valueOf(a_text));
        ctx.popObject();
        return a_value;
    }

    /**
     * Keeps the text content as a String with no parsing, so any numeric interpretation is left to
     * callers.
     */
    public static Commission JiBX_binding_PNRViewRS_unmarshal_1_0(Commission a_item, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(a_item);

        // item 0 is the text content
        a_item.setString(ctx.parseContentText());
        ctx.popObject();
        return a_item;
    }

    /**
     * Delegates to the unmarshaller registered under this class name, passing this object to be
     * filled.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        IUnmarshaller un_item;

        un_item = ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Commission");
        un_item.unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRViewRS.Commission";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRViewRS.Commission";
    }

    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Commission a_value, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(a_value);

        ctx.attribute(0, "Type", a_value.getType().name());
        ctx.popObject();
    }

    public static void JiBX_binding_PNRViewRS_marshal_1_0(Commission a_item, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(a_item);

        // item 0 is the text content
        ctx.content(a_item.getString());
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        IMarshaller m_item;
        m_item = ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Commission");
        m_item.marshal(this, ctx);
    }

    /**
     * The constant names are the exact attribute text in both directions: valueOf on read and
     * name() on write.
     */
    public enum Type
            implements Serializable
    {
        P,
        A
    }
}
