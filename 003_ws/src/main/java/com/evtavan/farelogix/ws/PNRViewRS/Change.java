/*
 * Holds one Change entry of a PNR view response and converts it to and from XML through the JiBX
 * runtime. Reading runs in two passes: the attribute pass fills Application, Total and Amount, and
 * the content pass then fills the Amount list, the Text list and the optional Taxes child. The
 * content pass reads those children in that fixed order, which is the order they must appear in
 * the document. Writing mirrors this with a matching attribute pass and content pass. The public
 * unmarshal and marshal methods do not walk the fields themselves; they fetch the handler
 * registered under this class's full name and hand it this object.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import com.evtavan.farelogix.ws.CommonTypes.Text;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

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

public class Change
        implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * Starts as an empty list so a new instance has a usable list; reading always replaces it with
     * whatever the adapter's list reader returns.
     */
    private List<Change.Amount> amountList = new ArrayList<Change.Amount>();
    /**
     * Starts empty, but reading sets it to null when no Text element is present, so callers must
     * allow for null after unmarshalling.
     */
    private List<Text> textList = new ArrayList<Text>();
    private Taxes taxes;
    // attribute binding
    private Application application;
    /**
     * Total and Amount must both be non-null before marshalling, because the attribute writer
     * calls toString on them without a check.
     */
    private BigInteger total;
    private BigInteger amount;
    /**
     * Names the binding factory class, wrapped in vertical bars, that the JiBX runtime uses to
     * find the bindings for this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";

    /**
     * Get Amount entries.
     *
     * @return amountList
     */
    public List<Change.Amount> getAmountList() {
        return amountList;
    }

    /**
     * Set Amount entries.
     *
     * @param amountList list
     */
    public void setAmountList(List<Change.Amount> amountList) {
        this.amountList = amountList;
    }

    /**
     * Get Text entries.
     *
     * @return textList
     */
    public List<Text> getTextList() {
        return textList;
    }

    /**
     * Set Text entries.
     *
     * @param textList list
     */
    public void setTextList(List<Text> textList) {
        this.textList = textList;
    }

    /**
     * Get Taxes child content.
     *
     * @return taxes content
     */
    public Taxes getTaxes() {
        return taxes;
    }

    /**
     * Set Taxes child content.
     *
     * @param taxes content
     */
    public void setTaxes(Taxes taxes) {
        this.taxes = taxes;
    }

    /**
     * Get Application attribute content.
     *
     * @return application content
     */
    public Application getApplication() {
        return application;
    }

    /**
     * Set application attribute content.
     *
     * @param application content
     */
    public void setApplication(Application application) {
        this.application = application;
    }

    /**
     * Get Total attribute content.
     *
     * @return total content
     */
    public BigInteger getTotal() {
        return total;
    }

    /**
     * Set total attribute content.
     *
     * @param total content
     */
    public void setTotal(BigInteger total) {
        this.total = total;
    }

    /**
     * Get Amount attribute content.
     *
     * @return amount content
     */
    public BigInteger getAmount() {
        return amount;
    }

    /**
     * Set amount attribute content.
     *
     * @param amount content
     */
    public void setAmount(BigInteger amount) {
        this.amount = amount;
    }

    /**
     * Reuses the supplied instance and only allocates a new Change when given null, so
     * unmarshalling into an existing object fills it in place.
     */
    public static Change JiBX_binding_PNRViewRS_newinstance_1_0(Change a_instance, UnmarshallingContext ctx)
            throws JiBXException {
        Change a_value;
        if (a_instance == null) {
            a_value = new Change();
        } else {
            a_value = a_instance;
        }
        return a_value;
    }

    /**
     * Attributes are trimmed before conversion. Application uses the lookup with a null default,
     * so a missing attribute leaves the field null. Its text must match a constant name exactly:
     * "NO_SHOW" maps to NO_SHOW, while "No_Show" makes valueOf throw IllegalArgumentException.
     */
    public static Change JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Change a_value, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(a_value);

        String a_text;
        a_text = WhitespaceConversions.trim(ctx.attributeText(null, "Application", null));
        a_value.setApplication(a_text == null ? null : Application.valueOf(a_text));
        // This lookup has no default argument, so Total and Amount are treated as required. Text
        // such as "125" becomes BigInteger 125, and non-numeric text makes the BigInteger
        // constructor throw NumberFormatException.
        a_text = WhitespaceConversions.trim(ctx.attributeText(null, "Total"));
        a_value.setTotal(a_text == null ? null : new BigInteger(a_text));
        a_text = WhitespaceConversions.trim(ctx.attributeText(null, "Amount"));
        a_value.setAmount(a_text == null ? null : new BigInteger(a_text));
        // Pops the object pushed above so the context stack is balanced before the content pass
        // pushes it again.
        ctx.popObject();
        return a_value;
    }

    /**
     * Pushes the item first so nested readers see it as the current parent, then reads the
     * children in fixed order and pops before returning.
     */
    public static Change JiBX_binding_PNRViewRS_unmarshal_1_0(Change a_item, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(a_item);

        List a_list;

        // item 0 is amountList element
        a_list = a_item.getAmountList();
        // The existing list is reused, or a new one is created, and the reader's result replaces
        // the field. There is no presence test here, unlike the Text and Taxes steps below.
        a_list = JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(a_list, ctx);
        a_item.setAmountList(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_410(a_list, ctx));

        // item 1 is textList element
        a_list = !JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_test_1_34(ctx) ? null
                : JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_35(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(a_item.getTextList(), ctx), ctx);
        // When the presence test fails, the field is set to null rather than left as it was, which
        // discards any list the object already held.
        a_item.setTextList(a_list);

        // item 2 is taxes element
        Taxes a_taxes;
        IUnmarshaller un_taxes;
        // Taxes is handled by whatever unmarshaller is registered under its class name. isPresent
        // checks the current element before anything is read.
        un_taxes = ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Taxes");
        boolean test_taxes = un_taxes.isPresent(ctx);
        if (!test_taxes) {
            a_taxes = null;
        } else {
            // The existing Taxes object is passed in so the unmarshaller can fill it instead of
            // building a new one; when the element is absent, the field becomes null.
            a_taxes = a_item.getTaxes();
            a_taxes = (Taxes)un_taxes.unmarshal(a_taxes, ctx);
        }
        a_item.setTaxes(a_taxes);
        ctx.popObject();
        return a_item;
    }

    /**
     * Delegates to the unmarshaller registered under this class name, passing this object so it is
     * filled in place.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        IUnmarshaller un_item;

        un_item = ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Change");
        un_item.unmarshal(this, ctx);
    }

    /**
     * Both name methods return the fully qualified class name, the same key used for the
     * marshaller and unmarshaller lookups in this class.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRViewRS.Change";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRViewRS.Change";
    }

    /**
     * Application is written only when set. Total and Amount are always written, as their decimal
     * toString text; for example, BigInteger 125 is written as "125".
     */
    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Change a_value, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(a_value);

        if (a_value.getApplication() != null) {
            ctx.attribute(0, "Application", a_value.getApplication().name());
        }
        ctx.attribute(0, "Total", a_value.getTotal().toString());
        ctx.attribute(0, "Amount", a_value.getAmount().toString());
        ctx.popObject();
    }

    /**
     * Writes the children in the order the content pass reads them: Amount list, then Text list,
     * then Taxes. The Amount list is handed to the adapter even when null, while a null Text list
     * or a null Taxes is skipped.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_0(Change a_item, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(a_item);

        List a_list;

        // item 0 is amountList element
        a_list = a_item.getAmountList();
        JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_411(a_list, ctx);

        // item 1 is textList element
        a_list = a_item.getTextList();
        if (a_list != null) {
            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_238(a_list, ctx);
        }

        // item 2 is taxes element
        Taxes a_taxes;
        if (a_item.getTaxes() != null) {
            a_taxes = a_item.getTaxes();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Taxes").marshal(a_taxes, ctx);
        }
        ctx.popObject();
    }

    /**
     * Delegates to the marshaller registered under this class name, passing this object.
     */
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        IMarshaller m_item;
        m_item = ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Change");
        m_item.marshal(this, ctx);
    }

    /**
     * One Amount entry. Its value is the element's text content, kept as an unparsed String, with
     * Unit and MinMax as optional attributes.
     */
    public static class Amount
            implements Serializable
    {
        private String string;
        // attribute binding
        private Amount.Unit unit;
        private Amount.MinMax minMax;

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
         * Get Unit attribute content.
         *
         * @return unit content
         */
        public Amount.Unit getUnit() {
            return unit;
        }

        /**
         * Set unit attribute content.
         *
         * @param unit content
         */
        public void setUnit(Amount.Unit unit) {
            this.unit = unit;
        }

        /**
         * Get MinMax attribute content.
         *
         * @return minMax content
         */
        public Amount.MinMax getMinMax() {
            return minMax;
        }

        /**
         * Set minMax attribute content.
         *
         * @param minMax content
         */
        public void setMinMax(Amount.MinMax minMax) {
            this.minMax = minMax;
        }

        /**
         * Reuses a supplied Amount and only creates a new one when given null.
         */
        public static Amount JiBX_binding_PNRViewRS_newinstance_1_0(Amount a_instance, UnmarshallingContext ctx)
                throws JiBXException {
            Amount a_value;
            if (a_instance == null) {
                a_value = new Amount();
            } else {
                a_value = a_instance;
            }
            return a_value;
        }

        /**
         * Both attributes use a null default, so either may be missing. When present, the trimmed
         * text must equal a constant name exactly, such as "MAX"; otherwise valueOf throws.
         */
        public static Amount JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Amount a_value, UnmarshallingContext ctx)
                throws JiBXException {
            ctx.pushTrackedObject(a_value);

            String a_text;
            a_text = WhitespaceConversions.trim(ctx.attributeText(null, "Unit", null));
            a_value.setUnit(a_text == null ? null : Amount.Unit.valueOf(a_text));
            a_text = WhitespaceConversions.trim(ctx.attributeText(null, "MinMax", null));
            a_value.setMinMax(a_text == null ? null : Amount.MinMax.valueOf(a_text));
            ctx.popObject();
            return a_value;
        }

        /**
         * Stores the element's text content as-is, without numeric parsing.
         */
        public static Amount JiBX_binding_PNRViewRS_unmarshal_1_0(Amount a_item, UnmarshallingContext ctx)
                throws JiBXException
        {
            ctx.pushObject(a_item);

            // item 0 is the text content
            a_item.setString(ctx.parseContentText());
            ctx.popObject();
            return a_item;
        }

        /**
         * Each attribute is written only when non-null, which matches the optional reads above.
         */
        public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Amount a_value, MarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(a_value);

            if (a_value.getUnit() != null) {
                ctx.attribute(0, "Unit", a_value.getUnit().name());
            }
            if (a_value.getMinMax() != null) {
                ctx.attribute(0, "MinMax", a_value.getMinMax().name());
            }
            ctx.popObject();
        }

        public static void JiBX_binding_PNRViewRS_marshal_1_0(Amount a_item, MarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(a_item);

            // item 0 is the text content
            ctx.content(a_item.getString());
            ctx.popObject();
        }

        public enum Unit
                implements Serializable
        {
            A,
            P
        }

        public enum MinMax
                implements Serializable
        {
            MIN,
            MAX
        }
    }

    /**
     * The constant names are the attribute text itself, since reading uses valueOf and writing
     * uses name().
     */
    public enum Application
            implements Serializable
    {
        PRIOR_DEP,
        AFTER_DEP,
        NO_SHOW,
        NO_CHANGE
    }
}
