/*
 * Converts one traveler entry between XML and Java objects through the JiBX runtime. The entry has
 * string attributes Type and SignificantElement and a fixed child sequence: ElementNumber,
 * TravelerName, an optional Infant and an optional empty AccountInfo element. Reading takes two
 * steps on the same instance: unmarshalAttr fills the attributes while the parser is on the start
 * tag, then unmarshal consumes the children in document order. Writing mirrors this with
 * marshalAttr and marshal, emitting children in the order the reader expects. Child handlers are
 * looked up by fully qualified class name, so those strings must match the names the binding
 * registers.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

import java.io.Serializable;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Traveler implements Serializable, IUnmarshallable, IMarshallable
{
    private ElementNumber elementNumber;
    private TravelerName travelerName;
    private Infant infant;
    /**
     * Set to null during unmarshal when the input has no AccountInfo element, so a reused instance
     * never keeps an earlier value.
     */
    private Traveler.AccountInfo accountInfo;
    private String type;
    private String significantElement;
    /**
     * Names the binding factory class that the JiBX runtime reads from this field to find the
     * binding serving this type.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    /** Get the value of the ElementNumber object. */
    public ElementNumber getElementNumber() {
        return elementNumber;
    }

    /** Set the value of the ElementNumber object. */
    public void setElementNumber(ElementNumber elementNumber) {
        this.elementNumber = elementNumber;
    }

    /** Get the value of the TravelerName object. */
    public TravelerName getTravelerName() {
        return travelerName;
    }

    /** Set the value of the TravelerName object. */
    public void setTravelerName(TravelerName travelerName) {
        this.travelerName = travelerName;
    }

    /** Get the value of the Infant object. */
    public Infant getInfant() {
        return infant;
    }

    /** Set the value of the Infant object. */
    public void setInfant(Infant infant) {
        this.infant = infant;
    }

    /** Get the value of the AccountInfo object. */
    public Traveler.AccountInfo getAccountInfo() {
        return accountInfo;
    }

    /** Set the value of the AccountInfo object. */
    public void setAccountInfo(Traveler.AccountInfo accountInfo) {
        this.accountInfo = accountInfo;
    }

    /** Get the value of the Type attribute. */
    public String getType() {
        return type;
    }

    /** Set the value of the Type attribute. */
    public void setType(String type) {
        this.type = type;
    }

    /** Get the value of the SignificantElement attribute. */
    public String getSignificantElement() {
        return significantElement;
    }

    /** Set the value of the SignificantElement attribute. */
    public void setSignificantElement(String significantElement) {
        this.significantElement = significantElement;
    }

    // required infrastructure methods

    public static Traveler JiBX_binding_CommonTicketingTypes_newinstance_1_0
        (Traveler _instance, UnmarshallingContext ctx) throws JiBXException {
        // A null argument yields a new object; otherwise the caller's instance is reused, so
        // unmarshalling into an existing traveler updates it in place.
        return (_instance == null ? new Traveler() : _instance);
    }

    /**
     * Must run while the parser is on the Traveler start tag, before unmarshal below reads the
     * child elements.
     */
    public static Traveler JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
        (Traveler _instance, UnmarshallingContext ctx) throws JiBXException {
        // begin unmarshalAttr
        ctx.pushTrackedObject(_instance);
        // Read with no default, so Type is treated as a required attribute, unlike
        // SignificantElement below, which falls back to null when missing.
        _instance.setType(ctx.attributeText((String)null, "Type"));
        _instance.setSignificantElement(ctx.attributeText((String)null, "SignificantElement", null));
        // Pairs with the push above, so the context's object stack is back at the caller's level
        // when this returns.
        ctx.popObject();
        // end unmarshalAttr
        return _instance;
    }

    /**
     * Each step parses forward from the current position, so the input must list these children in
     * the order handled below.
     */
    public static Traveler JiBX_binding_CommonTicketingTypes_unmarshal_1_0
        (Traveler _instance, UnmarshallingContext ctx) throws JiBXException {
        // begin unmarshal
        ctx.pushObject(_instance);
        {
            ElementNumber _oldval = _instance.getElementNumber();
            _instance.setElementNumber((ElementNumber)ctx.getUnmarshaller(
                "com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber").unmarshal(_oldval, ctx));
        }
        {
            TravelerName _oldval = _instance.getTravelerName();
            _instance.setTravelerName((TravelerName)ctx.getUnmarshaller(
                "com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerName").unmarshal(_oldval, ctx));
        }
        {
            // optional element: cleared when absent
            Infant _value = null;
            // isPresent checks the current element without consuming it, so when Infant is absent
            // the parser stays put for the AccountInfo check.
            if (ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Infant").isPresent(ctx)) {
                _value = (Infant)ctx.getUnmarshaller(
                    "com.evtavan.farelogix.ws.CommonTicketingTypes.Infant").unmarshal(_instance.getInfant(), ctx);
            }
            // Runs on both paths, so a missing Infant clears any value left from an earlier parse
            // into the same object.
            _instance.setInfant(_value);
        }
        // AccountInfo is bound inline through the nested class's static helpers, which create or
        // reuse the object and read its attributes while the parser is on the start tag. For
        // example, <AccountInfo AccountID="A1"/> yields accountID "A1" with a null invoice number
        // and a null customer name reference.
        if (ctx.isAt(null, "AccountInfo")) {
            ctx.parseToStartTag(null, "AccountInfo");
            _instance.setAccountInfo(Traveler.AccountInfo.JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(
                Traveler.AccountInfo.JiBX_binding_CommonTicketingTypes_newinstance_1_0(_instance.getAccountInfo(), ctx), ctx
            ));
            // Moves past the start tag and then past the matching end tag, so the whole element is
            // consumed before the traveler's own end is reached.
            ctx.parsePastStartTag(null, "AccountInfo");
            ctx.parsePastCurrentEndTag(null, "AccountInfo");
        } else {
            _instance.setAccountInfo(null);
        }
        ctx.popObject();
        // end unmarshal
        return _instance;
    }

    /**
     * Hands this object to the unmarshaller registered under this class name as the target, so its
     * fields are filled in place.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Traveler").unmarshal(this, ctx);
    }

    /**
     * This and JiBX_className return the fully qualified name the binding uses as the lookup key
     * for this class's handlers.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Traveler";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Traveler";
    }

    /**
     * Adds attributes to a start tag the caller has already opened, so it must run before any
     * child content is written.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0
        (Traveler _instance, MarshallingContext ctx) throws JiBXException {
        // begin marshalAttr
        ctx.pushObject(_instance);
        // Type is written every time, matching the required read, while SignificantElement is
        // emitted only when non-null, so an unset value leaves no attribute.
        ctx.attribute(0, "Type", _instance.getType());
        if (_instance.getSignificantElement() != null) {
            ctx.attribute(0, "SignificantElement", _instance.getSignificantElement());
        }
        ctx.popObject();
        // end marshalAttr
    }

    /**
     * Writes children in the order unmarshal reads them. ElementNumber and TravelerName go to
     * their marshallers with no null test; Infant and AccountInfo are skipped when null.
     */
    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0
        (Traveler _instance, MarshallingContext ctx) throws JiBXException {
        // begin marshal
        ctx.pushObject(_instance);
        {
            ElementNumber _value = _instance.getElementNumber();
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.ElementNumber").marshal(_value, ctx);
        }
        {
            TravelerName _value = _instance.getTravelerName();
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.TravelerName").marshal(_value, ctx);
        }
        if (_instance.getInfant() != null) {
            Infant _value = _instance.getInfant();
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Infant").marshal(_value, ctx);
        }
        if (_instance.getAccountInfo() != null) {
            Traveler.AccountInfo _value = _instance.getAccountInfo();
            // AccountInfo has only attributes, so its tag is opened, filled by the nested helper
            // and closed as an empty element. For example, with only invoiceNumber "7" set it is
            // written as <AccountInfo InvoiceNumber="7"/>.
            ctx.startTagAttributes(0, "AccountInfo");
            Traveler.AccountInfo.JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(_value, ctx);
            ctx.closeStartEmpty();
        }
        ctx.popObject();
        // end marshal
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Traveler").marshal(this, ctx);
    }

    /**
     * Holder for three optional string attributes; the enclosing class calls its static helpers
     * directly rather than looking up a registered marshaller for it.
     */
    public static class AccountInfo implements Serializable
    {
        private String accountID;
        private String invoiceNumber;
        private String customerNameReference;

        /** Get the value of the AccountID attribute. */
        public String getAccountID() {
            return accountID;
        }

        /** Set the value of the AccountID attribute. */
        public void setAccountID(String accountID) {
            this.accountID = accountID;
        }

        /** Get the value of the InvoiceNumber attribute. */
        public String getInvoiceNumber() {
            return invoiceNumber;
        }

        /** Set the value of the InvoiceNumber attribute. */
        public void setInvoiceNumber(String invoiceNumber) {
            this.invoiceNumber = invoiceNumber;
        }

        /** Get the value of the CustomerNameReference attribute. */
        public String getCustomerNameReference() {
            return customerNameReference;
        }

        /** Set the value of the CustomerNameReference attribute. */
        public void setCustomerNameReference(String customerNameReference) {
            this.customerNameReference = customerNameReference;
        }

        // required infrastructure methods

        public static Traveler.AccountInfo JiBX_binding_CommonTicketingTypes_newinstance_1_0
            (Traveler.AccountInfo _instance, UnmarshallingContext ctx) throws JiBXException {
            return (_instance == null ? new Traveler.AccountInfo() : _instance);
        }

        public static Traveler.AccountInfo JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0
            (Traveler.AccountInfo _instance, UnmarshallingContext ctx) throws JiBXException {
            // begin unmarshalAttr
            ctx.pushTrackedObject(_instance);
            // All three attributes default to null when absent, so reading into a reused instance
            // overwrites every field rather than keeping older values.
            _instance.setAccountID(ctx.attributeText((String)null, "AccountID", null));
            _instance.setInvoiceNumber(ctx.attributeText((String)null, "InvoiceNumber", null));
            _instance.setCustomerNameReference(ctx.attributeText((String)null, "CustomerNameReference", null));
            ctx.popObject();
            // end unmarshalAttr
            return _instance;
        }

        /**
         * Each attribute is written only when set, so a round trip leaves absent attributes absent
         * instead of emitting empty ones.
         */
        public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0
            (Traveler.AccountInfo _instance, MarshallingContext ctx) throws JiBXException {
            // begin marshalAttr
            ctx.pushObject(_instance);
            if (_instance.getAccountID() != null) {
                ctx.attribute(0, "AccountID", _instance.getAccountID());
            }
            if (_instance.getInvoiceNumber() != null) {
                ctx.attribute(0, "InvoiceNumber", _instance.getInvoiceNumber());
            }
            if (_instance.getCustomerNameReference() != null) {
                ctx.attribute(0, "CustomerNameReference", _instance.getCustomerNameReference());
            }
            ctx.popObject();
            // end marshalAttr
        }

    }
}
