package com.evtavan.farelogix.ws.CommonTicketingTypes;

import com.evtavan.farelogix.ws.CommonTypes.CurrencyCode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * <p>Binding <i>Penalty</i> complex type.</p>
 */

public class Penalty implements Serializable, IUnmarshallable, IMarshallable {

    /* TicketText field */
    private TicketText ticketText;

    /* FeeApplies field */
    private FeeApplies feeApplies;

    /* CurrencyCode field */
    private CurrencyCode currencyCode;

    /* Change collection */
    private List<Change> changeList = new ArrayList<Change>();

    /* Cancel collection */
    private List<Cancel> cancelList = new ArrayList<Cancel>();

    /* Failure field */
    private Failure failure;

    /* Replace field */
    private Replace replace;

    /* TicketRefundable field */
    private TicketRefundable ticketRefundable;

    /* DepositRequired field */
    private DepositRequired depositRequired;

    /* DepositRefundable field */
    private DepositRefundable depositRefundable;

    /* Reusable field */
    private Reusable reusable;

    /**
     * This names the binding factory JiBX consults to find this class's marshalling code.
     */
    public static final String JiBX_bindingList =
            "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    /**
     * Default constructor.
     */
    public Penalty() {

    }

    /**
     * Get <i>TicketText</i> field.
     *
     * @return field value
     */
    public TicketText getTicketText() {
        return ticketText;
    }

    /**
     * Set <i>TicketText</i> field.
     *
     * @param ticketText field value
     */
    public void setTicketText(TicketText ticketText) {
        this.ticketText = ticketText;
    }

    /**
     * Get <i>FeeApplies</i> field.
     *
     * @return field value
     */
    public FeeApplies getFeeApplies() {
        return feeApplies;
    }

    /**
     * Set <i>FeeApplies</i> field.
     *
     * @param feeApplies field value
     */
    public void setFeeApplies(FeeApplies feeApplies) {
        this.feeApplies = feeApplies;
    }

    /**
     * Get <i>CurrencyCode</i> field.
     *
     * @return field value
     */
    public CurrencyCode getCurrencyCode() {
        return currencyCode;
    }

    /**
     * Set <i>CurrencyCode</i> field.
     *
     * @param currencyCode field value
     */
    public void setCurrencyCode(CurrencyCode currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Get <i>changeList</i> collection.
     *
     * @return collection value
     */
    public List<Change> getChangeList() {
        return changeList;
    }

    /**
     * Set <i>changeList</i> collection.
     *
     * @param changeList collection value
     */
    public void setChangeList(List<Change> changeList) {
        this.changeList = changeList;
    }

    /**
     * Get <i>cancelList</i> collection.
     *
     * @return collection value
     */
    public List<Cancel> getCancelList() {
        return cancelList;
    }

    /**
     * Set <i>cancelList</i> collection.
     *
     * @param cancelList collection value
     */
    public void setCancelList(List<Cancel> cancelList) {
        this.cancelList = cancelList;
    }

    /**
     * Get <i>Failure</i> field.
     *
     * @return field value
     */
    public Failure getFailure() {
        return failure;
    }

    /**
     * Set <i>Failure</i> field.
     *
     * @param failure field value
     */
    public void setFailure(Failure failure) {
        this.failure = failure;
    }

    /**
     * Get <i>Replace</i> field.
     *
     * @return field value
     */
    public Replace getReplace() {
        return replace;
    }

    /**
     * Set <i>Replace</i> field.
     *
     * @param replace field value
     */
    public void setReplace(Replace replace) {
        this.replace = replace;
    }

    /**
     * Get <i>TicketRefundable</i> field.
     *
     * @return field value
     */
    public TicketRefundable getTicketRefundable() {
        return ticketRefundable;
    }

    /**
     * Set <i>TicketRefundable</i> field.
     *
     * @param ticketRefundable field value
     */
    public void setTicketRefundable(TicketRefundable ticketRefundable) {
        this.ticketRefundable = ticketRefundable;
    }

    /**
     * Get <i>DepositRequired</i> field.
     *
     * @return field value
     */
    public DepositRequired getDepositRequired() {
        return depositRequired;
    }

    /**
     * Set <i>DepositRequired</i> field.
     *
     * @param depositRequired field value
     */
    public void setDepositRequired(DepositRequired depositRequired) {
        this.depositRequired = depositRequired;
    }

    /**
     * Get <i>DepositRefundable</i> field.
     *
     * @return field value
     */
    public DepositRefundable getDepositRefundable() {
        return depositRefundable;
    }

    /**
     * Set <i>DepositRefundable</i> field.
     *
     * @param depositRefundable field value
     */
    public void setDepositRefundable(DepositRefundable depositRefundable) {
        this.depositRefundable = depositRefundable;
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
     * Create instance.
     *
     * @param obj partially constructed object to use to hold unmarshalled info (used only when constructor requires arguments)
     * @param ctx unmarshalling context
     * @return object instance
     * @throws JiBXException on error during unmarshalling
     */
    public static Penalty JiBX_binding_CommonTicketingTypes_newinstance_1_0
            (Penalty obj, UnmarshallingContext ctx) throws JiBXException {

        // An instance passed in is reused. A new one is created only when none is supplied.
        if (obj == null) {
            obj = new Penalty();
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
    public static Penalty JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
            (Penalty obj, UnmarshallingContext ctx) throws JiBXException {

        // The tracked push must be balanced by popObject before returning, so the context's object
        // stack stays aligned.
        ctx.pushTrackedObject(obj);
        String attr;

        // Each flag attribute is trimmed and parsed with valueOf. An absent attribute gives null.
        // Text other than exactly "Y" or "N" after trimming throws IllegalArgumentException and
        // stops the unmarshal.
        attr = WhitespaceConversions.trim(ctx.attributeText(null, "TicketRefundable", null));
        obj.setTicketRefundable(attr == null ? null : TicketRefundable.valueOf(attr));
        attr = WhitespaceConversions.trim(ctx.attributeText(null, "DepositRequired", null));
        obj.setDepositRequired(attr == null ? null : DepositRequired.valueOf(attr));
        attr = WhitespaceConversions.trim(ctx.attributeText(null, "DepositRefundable", null));
        obj.setDepositRefundable(attr == null ? null : DepositRefundable.valueOf(attr));
        attr = WhitespaceConversions.trim(ctx.attributeText(null, "Reusable", null));
        obj.setReusable(attr == null ? null : Reusable.valueOf(attr));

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
    public static Penalty JiBX_binding_CommonTicketingTypes_unmarshal_1_0
            (Penalty obj, UnmarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);

        // The element read order is TicketText, FeeApplies, CurrencyCode, Change list, Cancel
        // list, Failure, Replace. It must match the marshal method element for element, or output
        // from this class cannot be read back. Any optional element that is missing sets its field
        // to null, overwriting the previous value.
        obj.setTicketText(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketText")
                          .isPresent(ctx) ?
                          (TicketText)ctx.getUnmarshaller(
                                  "com.evtavan.farelogix.ws.CommonTicketingTypes.TicketText").unmarshal
                          (obj.getTicketText(), ctx) :
                          null);
        obj.setFeeApplies(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FeeApplies")
                          .isPresent(ctx) ?
                          (FeeApplies)ctx.getUnmarshaller(
                                  "com.evtavan.farelogix.ws.CommonTicketingTypes.FeeApplies").unmarshal
                          (obj.getFeeApplies(), ctx) :
                          null);
        // CurrencyCode comes from the CommonTypes package, so its unmarshaller is looked up under
        // that package's name, not CommonTicketingTypes.
        obj.setCurrencyCode(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode")
                            .isPresent(ctx) ?
                            (CurrencyCode)ctx.getUnmarshaller(
                                    "com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").unmarshal
                            (obj.getCurrencyCode(), ctx) :
                            null);
        // When the test finds no Change elements, the list is set to null, replacing the empty
        // ArrayList the field starts with. After unmarshalling, getChangeList can therefore return
        // null, and callers must check for it. When elements are present, the existing list is
        // handed to the factory so it can be reused and filled.
        obj.setChangeList(!JiBX_binding_CommonTicketingTypesMungeAdapter.
                          JiBX_binding_CommonTicketingTypes_test_1_74(ctx) ?
                          null :
                          JiBX_binding_CommonTicketingTypesMungeAdapter.
                          JiBX_binding_CommonTicketingTypes_unmarshal_1_74
                          (JiBX_binding_CommonTicketingTypesMungeAdapter.
                                  JiBX_binding_CommonTicketingTypes_newinstance_1_0
                                  (obj.getChangeList(), ctx), ctx));
        // Cancel elements follow the same rule as Change. No matching elements gives a null list,
        // not an empty one.
        obj.setCancelList(!JiBX_binding_CommonTicketingTypesMungeAdapter.
                          JiBX_binding_CommonTicketingTypes_test_1_75(ctx) ?
                          null :
                          JiBX_binding_CommonTicketingTypesMungeAdapter.
                          JiBX_binding_CommonTicketingTypes_unmarshal_1_75
                          (JiBX_binding_CommonTicketingTypesMungeAdapter.
                                  JiBX_binding_CommonTicketingTypes_newinstance_1_0
                                  (obj.getCancelList(), ctx), ctx));
        obj.setFailure(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Failure")
                       .isPresent(ctx) ?
                       (Failure)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Failure")
                       .unmarshal
                       (obj.getFailure(), ctx) :
                       null);
        obj.setReplace(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Replace")
                       .isPresent(ctx) ?
                       (Replace)ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Replace")
                       .unmarshal
                       (obj.getReplace(), ctx) :
                       null);

        ctx.popObject();
        return obj;
    }

    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshallable#unmarshal(org.jibx.runtime.IUnmarshallingContext)
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {

        // This delegates to the unmarshaller registered under the name that JiBX_getName returns.
        // The two strings must stay identical.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Penalty").unmarshal(this, ctx);
    }

    /* (non-Javadoc)
     * @see org.jibx.runtime.IUnmarshallable#JiBX_getName()
     */
    public String JiBX_getName() {

        // This is the binding key for lookup of this class's marshaller and unmarshaller. It must
        // match the name used by the binding factory.
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Penalty";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Penalty";
    }

    /**
     * Marshal attributes.
     *
     * @param obj object to marshal
     * @param ctx marshalling context
     * @throws JiBXException on error during marshalling
     */
    public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0
            (Penalty obj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);
        MarshallingContext offset;

        offset = ctx;
        // Attributes are written only for non-null flags, using the enum constant name. Renaming a
        // constant changes the XML value and breaks parsing on the way back in.
        if (obj.getTicketRefundable() != null) {
            offset = offset.attribute(0, "TicketRefundable", obj.getTicketRefundable().name());
        }
        if (obj.getDepositRequired() != null) {
            offset = offset.attribute(0, "DepositRequired", obj.getDepositRequired().name());
        }
        if (obj.getDepositRefundable() != null) {
            offset = offset.attribute(0, "DepositRefundable", obj.getDepositRefundable().name());
        }
        if (obj.getReusable() != null) {
            offset = offset.attribute(0, "Reusable", obj.getReusable().name());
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
            (Penalty obj, MarshallingContext ctx) throws JiBXException {

        ctx.pushObject(obj);

        // Elements are written in the same order the unmarshal step reads them. Null single
        // elements are skipped.
        if (obj.getTicketText() != null) {
            TicketText fticketText;
            fticketText = obj.getTicketText();
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TicketText").marshal
                    (fticketText, ctx);
        }
        if (obj.getFeeApplies() != null) {
            FeeApplies ffeeApplies;
            ffeeApplies = obj.getFeeApplies();
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.FeeApplies")
                    .marshal(ffeeApplies, ctx);
        }
        if (obj.getCurrencyCode() != null) {
            CurrencyCode fcurrencyCode;
            fcurrencyCode = obj.getCurrencyCode();
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.CurrencyCode").marshal(fcurrencyCode, ctx);
        }

        { List molding = obj.getChangeList();

            // A null list writes nothing. An empty list also yields no elements, so after a round
            // trip both come back as null.
            if (molding != null) {
                JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_75(molding
                                                                                                             , ctx);
            }
        }


        { List molding = obj.getCancelList();

            // Same handling as the Change list: null is skipped, and each element is written
            // through the adapter in list order.
            if (molding != null) {
                JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_76(molding
                                                                                                             , ctx);
            }
        }


        if (obj.getFailure() != null) {
            Failure ffailure;
            ffailure = obj.getFailure();
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Failure").marshal(ffailure, ctx);
        }
        if (obj.getReplace() != null) {
            Replace freplace;
            freplace = obj.getReplace();
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Replace").marshal(freplace, ctx);
        }

        ctx.popObject();
    }

    /* (non-Javadoc)
     * @see org.jibx.runtime.IMarshallable#marshal(org.jibx.runtime.IMarshallingContext)
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {

        // This delegates to the marshaller registered under the JiBX_getName key.
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Penalty").marshal(this, ctx);
    }

    /**
     * <p>Class supports JiBX value enumeration type
     * <i>TicketRefundable</i>.</p>
     */
    public enum TicketRefundable implements Serializable {

        /**
         * The constants double as the literal attribute values, so the Y and N spellings must not
         * change.
         */
        Y,

        N;
    }

    /**
     * <p>Class supports JiBX value enumeration type
     * <i>DepositRequired</i>.</p>
     */
    public enum DepositRequired implements Serializable {

        Y,

        N;
    }

    /**
     * <p>Class supports JiBX value enumeration type
     * <i>DepositRefundable</i>.</p>
     */
    public enum DepositRefundable implements Serializable {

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

}
