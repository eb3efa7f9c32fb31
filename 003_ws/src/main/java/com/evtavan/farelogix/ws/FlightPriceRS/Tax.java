/*
 * Converts one tax entry of a flight price response between XML and Java objects through JiBX. A
 * Tax holds an Amount attribute and optional Refundable and Paid attributes. Its child content
 * comes in a fixed order: optional Designator, Nature and Description text elements, an optional
 * currency code, an empty LocalAmount flag element and a list of collection points. Attributes and
 * child content are read and written by separate static methods, and each one brackets its work
 * with a push and a pop of the context's current object. The marshal side writes children in the
 * same order that the unmarshal side reads them. The nested wrappers and CollectionPoint follow
 * the same newinstance, unmarshal and marshal pattern.
 */
package com.evtavan.farelogix.ws.FlightPriceRS;

import com.evtavan.farelogix.ws.CommonTypes.AirportCode;
import com.evtavan.farelogix.ws.CommonTypes.CurrencyCode;

import java.io.Serializable;
import java.math.BigInteger;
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

public class Tax implements Serializable, IUnmarshallable, IMarshallable
{
    // begin inserted code
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSFactory|";
    // end inserted code

    private Tax.Designator designator;
    private Tax.Nature nature;
    private Tax.Description description;
    private CurrencyCode currencyCode;
    /**
     * True when the empty LocalAmount element was found on input; on output it decides whether
     * that element is written. It carries no amount value itself.
     */
    private boolean localAmount;
    /**
     * Starts as an empty list, but unmarshalling replaces it with null when no collection point
     * comes next, so callers reading a parsed Tax must allow for null.
     */
    private List<Tax.CollectionPoint> collectionPointList = new ArrayList<Tax.CollectionPoint>();
    /**
     * Whole-number value of the Amount attribute; it is required when read and must be non-null
     * when written.
     */
    private BigInteger amount;
    /**
     * Null when the Refundable attribute is absent on input, and then it is left out on output.
     */
    private Refundable refundable;
    private Paid paid;

    /** Java class for Tax.Designator element */
    public static class Designator implements Serializable
    {
        private String designator;

        public String getDesignator()
        {
            return designator;
        }

        public void setDesignator(String designator)
        {
            this.designator = designator;
        }

        // begin inserted code
        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException
        {
            // Tax calls this before reading, so a missing Designator start tag makes the field
            // null instead of failing.
            return ctx.isAt(null, "Designator");
        }

        public static Designator JiBX_binding_FlightPriceRS_newinstance_1_0(
            Designator obj, UnmarshallingContext ctx) throws JiBXException
        {
            // Reuses a wrapper the parent already holds, so unmarshalling into an existing Tax
            // refills that object instead of replacing it.
            if (obj == null) {
                obj = new Designator();
            }
            return obj;
        }

        public static Designator JiBX_binding_FlightPriceRS_unmarshal_1_0(
            Designator obj, UnmarshallingContext ctx) throws JiBXException
        {
            ctx.pushTrackedObject(obj);
            // Reads the element's text and moves past its end tag, which leaves the parser at the
            // next sibling for Tax's following checks.
            obj.setDesignator(ctx.parseElementText(null, "Designator"));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_FlightPriceRS_marshal_1_0(
            Designator obj, MarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(obj);
            // Writes a complete Designator element with the held text, using namespace index 0.
            ctx.element(0, "Designator", obj.getDesignator());
            ctx.popObject();
        }
        // end inserted code
    }

    /** Java class for Tax.Nature element */
    public static class Nature implements Serializable
    {
        private String nature;

        public String getNature()
        {
            return nature;
        }

        public void setNature(String nature)
        {
            this.nature = nature;
        }

        // begin inserted code
        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException
        {
            // Nature is optional, so Tax runs this test first and reads the element only when it
            // is next.
            return ctx.isAt(null, "Nature");
        }

        public static Nature JiBX_binding_FlightPriceRS_newinstance_1_0(
            Nature obj, UnmarshallingContext ctx) throws JiBXException
        {
            if (obj == null) {
                obj = new Nature();
            }
            return obj;
        }

        public static Nature JiBX_binding_FlightPriceRS_unmarshal_1_0(
            Nature obj, UnmarshallingContext ctx) throws JiBXException
        {
            ctx.pushTrackedObject(obj);
            // Same text-only read as Designator, applied to the Nature element.
            obj.setNature(ctx.parseElementText(null, "Nature"));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_FlightPriceRS_marshal_1_0(
            Nature obj, MarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(obj);
            ctx.element(0, "Nature", obj.getNature());
            ctx.popObject();
        }
        // end inserted code
    }

    /** Java class for Tax.Description element */
    public static class Description implements Serializable
    {
        private String description;

        public String getDescription()
        {
            return description;
        }

        public void setDescription(String description)
        {
            this.description = description;
        }

        // begin inserted code
        public static boolean JiBX_binding_FlightPriceRS_test_1_0(UnmarshallingContext ctx) throws JiBXException
        {
            // Description is the last optional text element that Tax checks before the currency
            // code.
            return ctx.isAt(null, "Description");
        }

        public static Description JiBX_binding_FlightPriceRS_newinstance_1_0(
            Description obj, UnmarshallingContext ctx) throws JiBXException
        {
            if (obj == null) {
                obj = new Description();
            }
            return obj;
        }

        public static Description JiBX_binding_FlightPriceRS_unmarshal_1_0(
            Description obj, UnmarshallingContext ctx) throws JiBXException
        {
            ctx.pushTrackedObject(obj);
            obj.setDescription(ctx.parseElementText(null, "Description"));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_FlightPriceRS_marshal_1_0(
            Description obj, MarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(obj);
            ctx.element(0, "Description", obj.getDescription());
            ctx.popObject();
        }
        // end inserted code
    }

    /** Java class for Tax.Refundable element */
    public enum Refundable implements Serializable
    {
        /**
         * Constant names must match the attribute text exactly, because unmarshalling uses
         * valueOf; any other text, such as a lowercase y, throws IllegalArgumentException.
         */
        Y,
        N
    }

    /** Java class for Tax.Paid element */
    public enum Paid implements Serializable
    {
        /**
         * The same exact-name rule applies to the Paid attribute: PD and RF are its only accepted
         * values.
         */
        PD,
        RF,
    }

    /**
     * Represents one collection point of a tax: an airport code and a currency code as child
     * elements, separated by an empty AirportAmount element, plus an optional whole-number Amount
     * attribute.
     */
    public static class CollectionPoint implements Serializable
    {
        private AirportCode airportCode;
        private CurrencyCode currencyCode;
        /**
         * Null when the Amount attribute is absent, and then the attribute is left out on output.
         */
        private BigInteger amount;

        public AirportCode getAirportCode()
        {
            return airportCode;
        }

        public void setAirportCode(AirportCode airportCode)
        {
            this.airportCode = airportCode;
        }

        public CurrencyCode getCurrencyCode()
        {
            return currencyCode;
        }

        public void setCurrencyCode(CurrencyCode currencyCode)
        {
            this.currencyCode = currencyCode;
        }

        public BigInteger getAmount()
        {
            return amount;
        }

        public void setAmount(BigInteger amount)
        {
            this.amount = amount;
        }

        // begin inserted code
        public static CollectionPoint JiBX_binding_FlightPriceRS_newinstance_1_0(
            CollectionPoint obj, UnmarshallingContext ctx) throws JiBXException
        {
            if (obj == null) {
                obj = new CollectionPoint();
            }
            return obj;
        }

        public static CollectionPoint JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(
            CollectionPoint obj, UnmarshallingContext ctx) throws JiBXException
        {
            ctx.pushTrackedObject(obj);
            // The three-argument attributeText returns the null default when Amount is missing.
            // Text that is not a whole number, such as 12.50, makes the BigInteger constructor
            // throw NumberFormatException.
            String amountstr = WhitespaceConversions.trim(ctx.attributeText(null, "Amount", null));
            obj.setAmount(amountstr == null ? null : new BigInteger(amountstr));
            ctx.popObject();
            return obj;
        }

        public static CollectionPoint JiBX_binding_FlightPriceRS_unmarshal_1_0(
            CollectionPoint obj, UnmarshallingContext ctx) throws JiBXException
        {
            AirportCode airportCode;
            CurrencyCode currencyCode;

            ctx.pushObject(obj);
            // Hands the current AirportCode to the registered unmarshaller, so an existing object
            // can be reused; the returned object is stored either way.
            airportCode = obj.getAirportCode();
            obj.setAirportCode(
                (AirportCode)
                    ((IUnmarshallingContext) ctx)
                        .getUnmarshaller(
                            "com.evtavan.farelogix.ws.CommonTypes.AirportCode")
                        .unmarshal(
                            airportCode,
                            ctx));
            // Skips the empty AirportAmount element between the two codes; parsing fails here if a
            // different element sits in that position.
            ctx.parsePastElement(null, "AirportAmount");
            currencyCode = obj.getCurrencyCode();
            obj.setCurrencyCode(
                (CurrencyCode)
                    ((IUnmarshallingContext) ctx)
                        .getUnmarshaller(
                            "com.evtavan.farelogix.ws.CommonTypes.CurrencyCode")
                        .unmarshal(
                            currencyCode,
                            ctx));
            ctx.popObject();
            return obj;
        }

        public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(
            CollectionPoint obj, MarshallingContext ctx) throws JiBXException
        {
            ctx.pushObject(obj);
            // The attribute is written only when an amount is set, which mirrors the optional
            // read.
            if (obj.getAmount() != null) {
                ctx.attribute(0, "Amount", obj.getAmount().toString());
            }
            ctx.popObject();
        }

        public static void JiBX_binding_FlightPriceRS_marshal_1_0(
            CollectionPoint obj, MarshallingContext ctx) throws JiBXException
        {
            AirportCode airportCode;
            CurrencyCode currencyCode;

            ctx.pushObject(obj);
            // Output order must stay AirportCode, then the empty AirportAmount, then CurrencyCode,
            // because the unmarshal method reads these by position.
            airportCode = obj.getAirportCode();
            ((IMarshallingContext) ctx)
                .getMarshaller(
                    "com.evtavan.farelogix.ws.CommonTypes.AirportCode")
                .marshal(
                    airportCode,
                    ctx);
            ctx.startTagAttributes(0, "AirportAmount").closeStartEmpty();
            currencyCode = obj.getCurrencyCode();
            ((IMarshallingContext) ctx)
                .getMarshaller(
                    "com.evtavan.farelogix.ws.CommonTypes.CurrencyCode")
                .marshal(
                    currencyCode,
                    ctx);
            ctx.popObject();
        }
        // end inserted code
    }

    public Designator getDesignator()
    {
        return designator;
    }

    public void setDesignator(Designator designator)
    {
        this.designator = designator;
    }

    public Nature getNature()
    {
        return nature;
    }

    public void setNature(Nature nature)
    {
        this.nature = nature;
    }

    public Description getDescription()
    {
        return description;
    }

    public void setDescription(Description description)
    {
        this.description = description;
    }

    public CurrencyCode getCurrencyCode()
    {
        return currencyCode;
    }

    public void setCurrencyCode(CurrencyCode currencyCode)
    {
        this.currencyCode = currencyCode;
    }

    /**
     * Reports only whether LocalAmount was present, not any amount.
     */
    public boolean ifLocalAmountPresent()
    {
        return localAmount;
    }

    public void flagLocalAmountPresent(boolean localAmount)
    {
        this.localAmount = localAmount;
    }

    /**
     * Returns the held list itself, so changes to it change this Tax. The result is null after
     * unmarshalling input without collection points.
     */
    public List<Tax.CollectionPoint> getCollectionPointList()
    {
        return collectionPointList;
    }

    /**
     * Stores the given reference as is; a null list makes marshalling omit collection points
     * entirely.
     */
    public void setCollectionPointList(List<Tax.CollectionPoint> collectionPointList)
    {
        this.collectionPointList = collectionPointList;
    }

    public BigInteger getAmount()
    {
        return amount;
    }

    public void setAmount(BigInteger amount)
    {
        this.amount = amount;
    }

    public Refundable getRefundable()
    {
        return refundable;
    }

    public void setRefundable(Refundable refundable)
    {
        this.refundable = refundable;
    }

    public Paid getPaid()
    {
        return paid;
    }

    public void setPaid(Paid paid)
    {
        this.paid = paid;
    }

     // begin inserted code
    public static Tax JiBX_binding_FlightPriceRS_newinstance_1_0(
        Tax obj, UnmarshallingContext ctx) throws JiBXException
    {
        // Creates a Tax only when the caller passes none; otherwise the given instance is filled
        // and returned.
        if (obj == null) {
            obj = new Tax();
        }
        return obj;
    }

    public static Tax JiBX_binding_FlightPriceRS_unmarshalAttr_1_0(Tax obj,
        UnmarshallingContext ctx) throws JiBXException
    {
        ctx.pushTrackedObject(obj);
        // The two-argument attributeText treats Amount as required and throws JiBXException when
        // it is missing. An Amount of 0 is accepted and parsed as zero.
        String amountstr = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
        obj.setAmount(amountstr == null ? null : new BigInteger(amountstr));
        // The text is trimmed before valueOf, so " Y " is accepted, while a missing Refundable
        // attribute yields null.
        String enumstr = WhitespaceConversions.trim(ctx.attributeText(null, "Refundable", null));
        obj.setRefundable(enumstr == null ? null : Refundable.valueOf(enumstr));
        // The same variable is reused for the Paid text, which is optional in the same way.
        enumstr = WhitespaceConversions.trim(ctx.attributeText(null, "Paid", null));
        obj.setPaid(enumstr == null ? null : Paid.valueOf(enumstr));
        ctx.popObject();
        return obj;
    }

    public static Tax JiBX_binding_FlightPriceRS_unmarshal_1_0(
        Tax obj, UnmarshallingContext ctx) throws JiBXException
    {
        Designator designator;
        Nature nature;
        Description description;
        CurrencyCode currencyCode;
        boolean present;
        boolean done;
        boolean notfirst;

        // Makes the Tax the current object for the nested reads; this must be paired with the
        // popObject before returning.
        ctx.pushObject(obj);
        // Each optional wrapper is read only when its start tag is next, and otherwise null is
        // stored, which clears any earlier value. The checks run in a fixed order, so if
        // Description came before Nature, the Nature test would fail and Nature would stay null
        // while its element remained unread.
        designator =
            Tax.Designator.JiBX_binding_FlightPriceRS_test_1_0(ctx) ?
                Tax.Designator.JiBX_binding_FlightPriceRS_unmarshal_1_0(
                    Tax.Designator.JiBX_binding_FlightPriceRS_newinstance_1_0(
                        obj.getDesignator(),
                        ctx),
                    ctx) : null;
        obj.setDesignator(designator);
        nature =
            Tax.Nature.JiBX_binding_FlightPriceRS_test_1_0(ctx) ?
                Tax.Nature.JiBX_binding_FlightPriceRS_unmarshal_1_0(
                    Tax.Nature.JiBX_binding_FlightPriceRS_newinstance_1_0(
                        obj.getNature(),
                        ctx),
                    ctx) : null;
        obj.setNature(nature);
        description =
            Tax.Description.JiBX_binding_FlightPriceRS_test_1_0(ctx) ?
                Tax.Description.JiBX_binding_FlightPriceRS_unmarshal_1_0(
                    Tax.Description.JiBX_binding_FlightPriceRS_newinstance_1_0(
                        obj.getDescription(),
                        ctx),
                    ctx) : null;
        obj.setDescription(description);
        // Asks the CurrencyCode unmarshaller registered in the binding whether its element is
        // next, instead of testing an element name here; when it is absent, null is stored.
        if (((IUnmarshallingContext) ctx)
            .getUnmarshaller(
                "com.evtavan.farelogix.ws.CommonTypes.CurrencyCode")
            .isPresent(
                ctx)) {
            currencyCode = obj.getCurrencyCode();
            currencyCode =
                (CurrencyCode)
                    ((IUnmarshallingContext) ctx)
                        .getUnmarshaller(
                            "com.evtavan.farelogix.ws.CommonTypes.CurrencyCode")
                        .unmarshal(
                            currencyCode,
                            ctx);
        } else {
            currencyCode = null;
        }
        obj.setCurrencyCode(currencyCode);
        // LocalAmount is an empty flag element; its presence is recorded from the first check, repeats are skipped
        done = false;
        notfirst = false;
        do {
            present = ((IUnmarshallingContext) ctx).isAt(null, "LocalAmount");
            // notfirst makes only the first check set the flag. Without it, the last pass, which
            // always finds no LocalAmount, would reset the flag to false. With two LocalAmount
            // elements: check one is true and sets the flag, both elements are skipped, and check
            // three is false, which ends the loop with the flag still true.
            if (!notfirst) {
                obj.flagLocalAmountPresent(present);
                notfirst = true;
            }
            if (present) {
                ctx.parsePastElement(null, "LocalAmount");
            } else {
                done = true;
            }
        } while (!done);
        // Reads the collection points through the munge adapter's test, newinstance and unmarshal
        // methods; when the test fails the list becomes null, not empty.
        obj.setCollectionPointList(
            com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_113(
                ctx) ? com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_113(
                com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(
                    obj.getCollectionPointList(),
                    ctx),
                ctx) : null);
        ctx.popObject();
        return obj;
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException
    {
        // Looks up the unmarshaller registered under this class's full name in the context's
        // binding and lets it fill this instance.
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Tax").unmarshal(this, ctx);
    }

    public String JiBX_getName()
    {
        // Returns the fully qualified class name, which is the same key used for marshaller and
        // unmarshaller lookup.
        return "com.evtavan.farelogix.ws.FlightPriceRS.Tax";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.FlightPriceRS.Tax";
    }

    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0(
        Tax obj, MarshallingContext ctx) throws JiBXException
    {
        ctx.pushObject(obj);
        // Amount is written without a null check, so it must be set before marshalling, or
        // toString throws NullPointerException.
        ctx.attribute(0, "Amount", obj.getAmount().toString());
        if (obj.getRefundable() != null) {
            // Enum name() gives exactly the text that valueOf accepts when the value is read back.
            ctx.attribute(0, "Refundable", obj.getRefundable().name());
        }
        if (obj.getPaid() != null) {
            ctx.attribute(0, "Paid", obj.getPaid().name());
        }
        ctx.popObject();
    }

    public static void JiBX_binding_FlightPriceRS_marshal_1_0(
        Tax obj, MarshallingContext ctx) throws JiBXException
    {
        Designator designator;
        Nature nature;
        Description description;
        CurrencyCode currencyCode;
        List collectionPointList;

        ctx.pushObject(obj);
        // Null children are skipped, so each optional element appears only when set; the write
        // order must match the read order of the unmarshal method.
        designator = obj.getDesignator();
        if (designator != null) {
            Tax.Designator.JiBX_binding_FlightPriceRS_marshal_1_0(designator, ctx);
        }
        nature = obj.getNature();
        if (nature != null) {
            Tax.Nature.JiBX_binding_FlightPriceRS_marshal_1_0(nature, ctx);
        }
        description = obj.getDescription();
        if (description != null) {
            Tax.Description.JiBX_binding_FlightPriceRS_marshal_1_0(description, ctx);
        }
        if (obj.getCurrencyCode() != null) {
            currencyCode = obj.getCurrencyCode();
            ((IMarshallingContext) ctx)
                .getMarshaller(
                    "com.evtavan.farelogix.ws.CommonTypes.CurrencyCode")
                .marshal(
                    currencyCode,
                    ctx);
        }
        // Writes one empty LocalAmount element, so repeated LocalAmount elements seen on input
        // collapse to a single one on output.
        if (obj.ifLocalAmountPresent()) {
            ctx.startTagAttributes(0, "LocalAmount").closeStartEmpty();
        }
        // A null list omits collection points, while a non-null list, empty or not, is handed to
        // the adapter as is.
        collectionPointList = obj.getCollectionPointList();
        if (collectionPointList != null) {
            com.evtavan.farelogix.ws.FlightPriceRS.JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_114(
                collectionPointList,
                ctx);
        }
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException
    {
        // Mirrors unmarshal by looking up the marshaller registered under the class name and
        // passing this instance to it.
        ctx.getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Tax").marshal(this, ctx);
    }
     // end inserted code
}
