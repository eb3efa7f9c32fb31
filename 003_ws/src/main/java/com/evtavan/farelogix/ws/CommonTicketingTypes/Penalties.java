package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * <p>Binding <i>Penalties</i> complex type.</p>
 */

public class Penalties implements Serializable, IUnmarshallable, IMarshallable {

    /* Change field */
    private Change change;

    /* Cancel field */
    private Cancel cancel;

    /* Refundable field */
    private Refundable refundable;

    /* Reusable field */
    private Reusable reusable;

    /* ConsumedAtIssuance field */
    private ConsumedAtIssuance consumedAtIssuance;

    /* NonEndorsable field */
    private String nonEndorsable;

    /* NonInterlinable field */
    private String nonInterlinable;

    /**
     * This names the binding factory that JiBX uses to locate the marshalling code for this class.
     */
    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    /**
     * Default constructor.
     */
    public Penalties() {


    }

    /**
     * Get <i>Change</i> field.
     *
     * @return field value
     */
    public Change getChange() {
        return change;
    }

    /**
     * Set <i>Change</i> field.
     *
     * @param change field value
     */
    public void setChange(Change change) {
        this.change = change;
    }

    /**
     * Get <i>Cancel</i> field.
     *
     * @return field value
     */
    public Cancel getCancel() {
        return cancel;
    }

    /**
     * Set <i>Cancel</i> field.
     *
     * @param cancel field value
     */
    public void setCancel(Cancel cancel) {
        this.cancel = cancel;
    }

    /**
     * Get <i>Refundable</i> field.
     *
     * @return field value
     */
    public Refundable getRefundable() {
        return refundable;
    }

    /**
     * Set <i>Refundable</i> field.
     *
     * @param refundable field value
     */
    public void setRefundable(Refundable refundable) {
        this.refundable = refundable;
    }

    /**
     * Get <i>Reusable</i> field.
     *
     * @return field value
     */
    public Reusable getReusable() {
        return reusable;
    }

    /**
     * Set <i>Reusable</i> field.
     *
     * @param reusable field value
     */
    public void setReusable(Reusable reusable) {
        this.reusable = reusable;
    }

    /**
     * Get <i>ConsumedAtIssuance</i> field.
     *
     * @return field value
     */
    public ConsumedAtIssuance getConsumedAtIssuance() {
        return consumedAtIssuance;
    }

    /**
     * Set <i>ConsumedAtIssuance</i> field.
     *
     * @param consumedAtIssuance field value
     */
    public void setConsumedAtIssuance(ConsumedAtIssuance consumedAtIssuance) {
        this.consumedAtIssuance = consumedAtIssuance;
    }

    /**
     * Get <i>NonEndorsable</i> field.
     *
     * @return field value
     */
    public String getNonEndorsable() {
        return nonEndorsable;
    }

    /**
     * Set <i>NonEndorsable</i> field.
     *
     * @param nonEndorsable field value
     */
    public void setNonEndorsable(String nonEndorsable) {
        this.nonEndorsable = nonEndorsable;
    }

    /**
     * Get <i>NonInterlinable</i> field.
     *
     * @return field value
     */
    public String getNonInterlinable() {
        return nonInterlinable;
    }

    /**
     * Set <i>NonInterlinable</i> field.
     *
     * @param nonInterlinable field value
     */
    public void setNonInterlinable(String nonInterlinable) {
        this.nonInterlinable = nonInterlinable;
    }

    /**
     * Create instance.
     *
     * @param obj partially constructed object to use to hold unmarshalled info (used only when constructor requires arguments)
     * @param ctx unmarshalling context
     * @return object instance
     * @throws JiBXException on error during unmarshalling
     */
    public static Penalties JiBX_binding_CommonTicketingTypes_newinstance_1_0
            (Penalties obj, UnmarshallingContext ctx) throws JiBXException {

        // JiBX calls this factory before the attribute and content steps. A caller-supplied
        // instance is reused as it is, so unmarshalling into an existing object overwrites its
        // fields rather than building a new one.
        if (obj == null) {
            obj = new Penalties();
        }
        return obj;
    }

    /**
     * Unmarshal attributes.
     *
     * @param obj partially constructed object to use to hold unmarshalled info (used only when constructor requires arguments)
     * @param ctx unmarshalling context
     * @return object instance
     * @throws JiBXException on error during unmarshalling
     */
    public static Penalties JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
            (Penalties obj, UnmarshallingContext ctx) throws JiBXException {

        // The tracked push records this object with the context while attributes are read. It must
        // be balanced by the popObject below, or the context's object stack is left one level too
        // deep.
        ctx.pushTrackedObject(obj);
        String attr;

        // The three flag attributes are trimmed and then mapped with Enum.valueOf. An absent
        // attribute leaves the field null. Any text other than exactly "Y" or "N" after trimming
        // ("y", "Yes", "") throws IllegalArgumentException and aborts the unmarshal.
        attr = WhitespaceConversions.trim(ctx.attributeText(null, "Refundable", null));
        obj.setRefundable(attr == null ? null : Refundable.valueOf(attr));
        attr = WhitespaceConversions.trim(ctx.attributeText(null, "Reusable", null));
        obj.setReusable(attr == null ? null : Reusable.valueOf(attr));
        attr = WhitespaceConversions.trim(ctx.attributeText(null, "ConsumedAtIssuance", null));
        obj.setConsumedAtIssuance(attr == null ? null : ConsumedAtIssuance.valueOf(attr));
        // The two string attributes are stored verbatim, untrimmed, and null when absent. Unlike
        // the enum flags, surrounding whitespace survives a round trip.
        obj.setNonEndorsable(ctx.attributeText(null, "NonEndorsable", null));
        obj.setNonInterlinable(ctx.attributeText(null, "NonInterlinable", null));

        ctx.popObject();
        return obj;
    }

    /**
     * Unmarshal type contents.
     *
     * @param obj partially constructed object to use to hold unmarshalled info (used only when constructor requires arguments)
     * @param ctx unmarshalling context
     * @return object instance
     * @throws JiBXException on error during unmarshalling
     */
    public static Penalties JiBX_binding_CommonTicketingTypes_unmarshal_1_0
            (Penalties obj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);

        // Child elements are read strictly in this order, Change then Cancel. It must mirror the
        // marshal order below, or a document written by this class would not read back. A missing
        // element sets the field to null, replacing any earlier value. The current value is passed
        // in so an existing child object can be filled in place.
        obj.setChange(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Change")
                      .isPresent(ctx) ?
                      (Change)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Change")
                      .unmarshal
                      (obj.getChange(), ctx) :
                      null);
        obj.setCancel(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Cancel")
                      .isPresent(ctx) ?
                      (Cancel)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Cancel")
                      .unmarshal
                      (obj.getCancel(), ctx) :
                      null);

        ctx.popObject();
        return obj;
    }

    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshallable#unmarshal(org.jibx.runtime.IUnmarshallingContext)
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {

        // This delegates to the unmarshaller registered under this class's binding name. The name
        // must stay equal to the one returned by JiBX_getName.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Penalties").unmarshal(this, ctx);
    }

    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshallable#JiBX_getName()
     */
    public String JiBX_getName() {

        // This is the key JiBX uses to look up this class's marshaller and unmarshaller. Changing
        // it without the binding factory breaks both directions.
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Penalties";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Penalties";
    }

    /**
     * Marshal attributes.
     *
     * @param obj object to marshal
     * @param ctx marshalling context
     * @throws JiBXException on error during marshalling
     */
    public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0
            (Penalties obj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        MarshallingContext offset;

        offset = ctx;
        // Each attribute is written only when its field is non-null, so null and absent are the
        // same on the wire. Enum flags are written by name(), so renaming the Y and N constants
        // changes the XML and breaks the valueOf parsing above.
        if (obj.getRefundable() != null) {
            offset = offset.attribute(0, "Refundable", obj.getRefundable().name());
        }
        if (obj.getReusable() != null) {
            offset = offset.attribute(0, "Reusable", obj.getReusable().name());
        }
        if (obj.getConsumedAtIssuance() != null) {
            offset = offset.attribute(0, "ConsumedAtIssuance", obj.getConsumedAtIssuance().name());
        }
        if (obj.getNonEndorsable() != null) {
            offset = offset.attribute(0, "NonEndorsable", obj.getNonEndorsable());
        }
        if (obj.getNonInterlinable() != null) {
            offset = offset.attribute(0, "NonInterlinable", obj.getNonInterlinable());
        }

        ctx.popObject();
    }

    /**
     * Marshal element contents.
     *
     * @param obj object to marshal
     * @param ctx marshalling context
     * @throws JiBXException on error during marshalling
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
            (Penalties obj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);

        // Elements are emitted in the same Change, Cancel order the unmarshal step expects. A null
        // child is simply omitted.
        if (obj.getChange() != null) {
            Change fchange;
            fchange = obj.getChange();
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Change").marshal(fchange, ctx);
        }
        if (obj.getCancel() != null) {
            Cancel fcancel;
            fcancel = obj.getCancel();
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Cancel").marshal(fcancel, ctx);
        }

        ctx.popObject();
    }

    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshallable#marshal(org.jibx.runtime.IMarshallingContext)
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {

        // This delegates to the marshaller registered under the same name as JiBX_getName.
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Penalties").marshal(this, ctx);
    }

    /**
     * <p>Class supports JiBX value enumeration type
     * <i>Refundable</i>.</p>
     */
    public enum Refundable implements Serializable {

        /**
         * Constant names are the literal attribute values Y and N, read with valueOf and written
         * with name().
         */
        Y,

        N;
    }

    /**
     * <p>Class supports JiBX value enumeration type
     * <i>Reusable</i>.</p>
     */
    public enum Reusable implements Serializable {

        Y,

        N;
    }

    /**
     * <p>Class supports JiBX value enumeration type
     * <i>ConsumedAtIssuance</i>.</p>
     */
    public enum ConsumedAtIssuance implements Serializable {

        Y,

        N;
    }
}
