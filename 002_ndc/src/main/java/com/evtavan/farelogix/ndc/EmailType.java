/*
 * Binds an email entry made of an optional refs attribute, an optional Application element, and a
 * required Address element whose attributes and text are handled by EmailIDType. The reader and
 * the writer both take Application, then Address. The Address element is processed step by step:
 * attributes while its start tag is current, then its text inside, then past its end tag. The
 * instance marshal and unmarshal methods delegate to the marshaller and unmarshaller registered
 * under this class's full name.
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

public class EmailType
    implements Serializable, IUnmarshallable, IMarshallable
{
    private String application;
    private EmailIDType address;
    /**
     * Text of the refs attribute; null when the attribute is absent, and then omitted on output.
     */
    private String refs;
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    public String getApplication() {
        return this.application;
    }

    public void setApplication(final String application) {
        this.application = application;
    }

    public EmailIDType getAddress() {
        return this.address;
    }

    public void setAddress(final EmailIDType address) {
        this.address = address;
    }

    public String getRefs() {
        return this.refs;
    }

    public void setRefs(final String refs) {
        this.refs = refs;
    }

    public static EmailType JiBX_farelogix_ndc_newinstance_1_0(EmailType object, final UnmarshallingContext ctx) throws JiBXException {
        if (object == null) {
            object = new EmailType();
        }
        return object;
    }

    public static EmailType JiBX_farelogix_ndc_unmarshalAttr_1_0(EmailType object, final UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(object);
        object.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return object;
    }

    /**
     * Application is optional, with a null default. Address is required. parseToStartTag moves to
     * its start tag without consuming it, so EmailIDType can read the attribute group first.
     * parsePastStartTag then enters the element for the text pass, and parsePastCurrentEndTag
     * leaves it. Reversing the attribute and text steps would lose the attributes, since they can
     * be read only while the start tag is current.
     */
    public static EmailType JiBX_farelogix_ndc_unmarshal_1_0(EmailType object, final UnmarshallingContext ctx) throws JiBXException {
        ctx.pushObject(object);
        object.setApplication(ctx.parseElementText(null, "Application", null));
        ctx.parseToStartTag(null, "Address");
        object.setAddress(EmailIDType.JiBX_farelogix_ndc_unmarshalAttr_1_0(EmailIDType.JiBX_farelogix_ndc_newinstance_1_0(object.getAddress(), ctx), ctx));
        ctx.parsePastStartTag(null, "Address");
        object.setAddress(EmailIDType.JiBX_farelogix_ndc_unmarshal_1_0(object.getAddress(), ctx));
        ctx.parsePastCurrentEndTag(null, "Address");
        ctx.popObject();
        return object;
    }

    public void unmarshal(final IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.EmailType").unmarshal(this, ctx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.EmailType";
    }

    public static void JiBX_farelogix_ndc_marshalAttr_1_0(final EmailType object, final MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(object);
        if (object.getRefs() != null) {
            ctx.attribute(0, "refs", object.getRefs());
        }
        ctx.popObject();
    }

    public static void JiBX_farelogix_ndc_marshal_1_0(final EmailType object, final MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(object);
        if (object.getApplication() != null) {
            ctx.element(0, "Application", object.getApplication());
        }
        // Opens the Address start tag with a namespace declaration for the ns1 prefix. Attributes
        // must be written before closeStartContent ends the start tag; the text content follows,
        // then the end tag.
        final MarshallingContext startTagNamespaces = ctx.startTagNamespaces(0, "Address", new int[] { 3 }, new String[] { "ns1" });
        EmailIDType.JiBX_farelogix_ndc_marshalAttr_1_0(object.getAddress(), ctx);
        final MarshallingContext contentContext = startTagNamespaces.closeStartContent();
        EmailIDType.JiBX_farelogix_ndc_marshal_1_0(object.getAddress(), ctx);
        contentContext.endTag(0, "Address");
        ctx.popObject();
    }

    public void marshal(final IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ndc.EmailType").marshal(this, ctx);
    }

    /**
     * Reports whether refs is present on the current start tag.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(final UnmarshallingContext ctx) throws JiBXException {
        return ctx.hasAttribute(null, "refs");
    }

    /**
     * True if Application or Address starts at the current position, so a fragment with only an
     * Address is still reported as present.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(final UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Application") || ((IUnmarshallingContext)ctx).isAt(null, "Address");
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.EmailType";
    }
}
