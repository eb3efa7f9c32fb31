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
 * Direction entry holding either Text or Link (a choice), plus optional Name, From and To elements
 * and a refs attribute.
 */
public class DirectionsType implements Serializable, IUnmarshallable, IMarshallable {

    /**
     * -1 means no choice made yet; 0 selects Text and 1 selects Link.
     */
    private int choiceSelect = -1;
    private final static int TEXT_CHOICE = 0;
    private final static int LINK_CHOICE = 1;

    private String text;

    private String link;

    private String name;

    private String from;

    private String to;

    private String refs;

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    private void setChoiceSelect(int choice) {
        // The first setter call fixes the choice; calling the same setter again is allowed.
        if (this.choiceSelect == -1) {
            this.choiceSelect = choice;
        } else if (this.choiceSelect != choice) {
            // Switching from Text to Link or back without clearChoiceSelect throws, keeping only
            // one branch active.
            throw new IllegalStateException
                ("Need to call clearChoiceSelect() before changing existing choice");
        }
    }

    /**
     * Resets only the selector; the previously set text or link value stays in its field.
     */
    public void clearChoiceSelect() {
        this.choiceSelect = -1;
    }

    public boolean ifText() {
        return this.choiceSelect == TEXT_CHOICE;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        setChoiceSelect(TEXT_CHOICE);
        this.text = text;
    }

    public boolean ifLink() {
        return this.choiceSelect == LINK_CHOICE;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        setChoiceSelect(LINK_CHOICE);
        this.link = link;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    /**
     * Factory method for instances of class DirectionsType.
     * @param ctx UnmarshallingContext
     * @return new instance
     */
    public static DirectionsType JiBX_farelogix_ndc_newinstance_1_0(DirectionsType instance, UnmarshallingContext ctx)
            throws JiBXException {
        // Reuses a supplied instance, so a set choice persists and a later different choice on it
        // throws.
        if (instance == null) {
            instance = new DirectionsType();
        }
        return instance;
    }

    /**
     * Attribute unmarshalling for object of class DirectionsType.
     * @param instance incoming object instance
     * @param ctx UnmarshallingContext
     * @return outgoing object instance
     */
    public static DirectionsType JiBX_farelogix_ndc_unmarshalAttr_1_0(DirectionsType instance, UnmarshallingContext ctx)
            throws JiBXException {

        ctx.pushTrackedObject(instance);
            // An absent refs attribute yields null.
            instance.setRefs(ctx.attributeText(null, "refs", null));
        ctx.popObject();
        return instance;
    }

    /**
     * Unmarshalling for object of class DirectionsType.
     * @param instance incoming object instance
     * @param ctx UnmarshallingContext
     * @return outgoing object instance
     */
    public static DirectionsType JiBX_farelogix_ndc_unmarshal_1_0(DirectionsType instance, UnmarshallingContext ctx)
            throws JiBXException {

        ctx.pushObject(instance);

            // check for choice option Text
            if (ctx.isAt(null, "Text")) {
                // Text and Link are required-form reads once matched; if neither is present no
                // choice is set and ifText and ifLink both stay false.
                instance.setText(ctx.parseElementText(null, "Text"));
            } else if (ctx.isAt(null, "Link")) {
                instance.setLink(ctx.parseElementText(null, "Link"));
            }
            // Name, From and To follow the choice in fixed order, each optional with null when
            // missing.
            instance.setName(ctx.parseElementText(null, "Name", null));
            instance.setFrom(ctx.parseElementText(null, "From", null));
            instance.setTo(ctx.parseElementText(null, "To", null));
        ctx.popObject();
        return instance;
    }

    /**
     * Main unmarshalling entry point for objects of class DirectionsType.
     * @param ctx UnmarshallingContext
     * @exception JiBXException on unmarshalling error
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {

        // Lookup by class name must match JiBX_getName.
        ctx.getUnmarshaller("com.evtavan.farelogix.ndc.DirectionsType")
            .unmarshal(this, ctx);
    }

    // default constructor
    public DirectionsType() {
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.DirectionsType";
    }

    /**
     * Attribute marshalling for object of class DirectionsType.
     * @param instance incoming object instance
     * @param ctx MarshallingContext
     * @exception JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(DirectionsType instance, MarshallingContext ctx)
            throws JiBXException {

        ctx.pushObject(instance);
        if (instance.getRefs() != null) {
             // refs is written only when non-null.
             ctx.attribute(0, "refs", instance.getRefs());
        }
        ctx.popObject();
    }

    /**
     * Marshalling for object of class DirectionsType.
     * @param instance incoming object instance
     * @param ctx MarshallingContext
     * @exception JiBXException on marshalling error
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(DirectionsType instance, MarshallingContext ctx)
            throws JiBXException {

        ctx.pushObject(instance);
            // Chaining through current writes the children in sequence in the order the
            // unmarshaller reads them.
            MarshallingContext current = ctx;

            // check for choice option Text
            if (instance.ifText()) { current = current.element(0, "Text", instance.getText()); }
        	 else if (instance.ifLink()) { current = current.element(0, "Link", instance.getLink()); }
            // The choice is written by selector, not by null check, so a selected Text with a null
            // value is still passed to element().
            if (instance.getName() != null) { current = current.element(0, "Name", instance.getName()); }
            if (instance.getFrom() != null) { current = current.element(0, "From", instance.getFrom()); }
            if (instance.getTo() != null) { current.element(0, "To", instance.getTo()); }
        ctx.popObject();
    }

    /**
     * Main marshalling entry point for objects of class DirectionsType.
     * @param ctx MarshallingContext
     * @exception JiBXException on marshalling error
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {

        ctx.getMarshaller("com.evtavan.farelogix.ndc.DirectionsType")
            .marshal(this, ctx);
    }

    /**
     * Check presence of attributes on object of class DirectionsType.
     * @param ctx UnmarshallingContext
     * @return <code>true</code> if any attributes found, <code>false</code> if not
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.hasAttribute(null, "refs");
    }

    /**
     * Check presence of elements on object of class DirectionsType.
     * @param ctx UnmarshallingContext
     * @return <code>true</code> if any element content found, <code>false</code> if not
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        // True when the reader is at any child element this type accepts, used by enclosing code
        // to detect an optional DirectionsType.
        boolean found = ctx.isAt(null, "Text") || ctx.isAt(null, "Link");
        found = found || ctx.isAt(null, "Name");
        found = found || ctx.isAt(null, "From") ||
            ctx.isAt(null, "To");
        return found;
    }
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.DirectionsType";
    }
}
