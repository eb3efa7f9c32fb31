/*
 * Holds the corporate details of a PNR view response and converts them to and from XML through the
 * JiBX runtime. An attribute pass handles three optional string attributes. A content pass then
 * handles, in order, repeated TravelerElementNumber elements, the ElementNumber text element, and
 * the optional AirlineCode, Account and Contract children. Reading and writing follow the same
 * element order. Every optional child is probed before it is read, so an absent child leaves its
 * field null. The nested Account, Contract and TravelerElementNumber classes each wrap one text
 * element and supply their own presence test, instance factory, reader and writer, which the outer
 * methods call directly.
 */
package com.evtavan.farelogix.ws.PNRViewRS;

import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshaller;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshaller;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Corporate
        implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * Starts empty, but reading stores null here when the adapter's test finds no
     * TravelerElementNumber element.
     */
    private List<Corporate.TravelerElementNumber> travelerElementNumberList = new ArrayList<Corporate.TravelerElementNumber>();
    /**
     * Unlike the other children, ElementNumber is read with no presence test, so the content pass
     * expects it right after any TravelerElementNumber elements.
     */
    private String elementNumber;
    private AirlineCode airlineCode;
    private Corporate.Account account;
    private Corporate.Contract contract;
    // attribute binding
    private String source;
    /**
     * Source, SourceRef and CorporateIndex are kept as raw attribute strings. No trim or
     * conversion is applied, unlike the enum and number attributes in Change and Commission.
     */
    private String sourceRef;
    private String corporateIndex;
    /**
     * Names the binding factory that the JiBX runtime uses to locate this class's bindings.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRViewRS.JiBX_binding_PNRViewRSFactory|";

    /**
     * Get TravelerElementNumber entries.
     *
     * @return travelerElementNumberList
     */
    public List<Corporate.TravelerElementNumber> getTravelerElementNumberList() {
        return travelerElementNumberList;
    }

    /**
     * Set TravelerElementNumber entries.
     *
     * @param travelerElementNumberList list
     */
    public void setTravelerElementNumberList(List<Corporate.TravelerElementNumber> travelerElementNumberList) {
        this.travelerElementNumberList = travelerElementNumberList;
    }

    /**
     * Get ElementNumber element text.
     *
     * @return elementNumber element text
     */
    public String getElementNumber() {
        return elementNumber;
    }

    /**
     * Set ElementNumber element text.
     *
     * @param elementNumber element text
     */
    public void setElementNumber(String elementNumber) {
        this.elementNumber = elementNumber;
    }

    /**
     * Get AirlineCode child content.
     *
     * @return airlineCode content
     */
    public AirlineCode getAirlineCode() {
        return airlineCode;
    }

    /**
     * Set AirlineCode child content.
     *
     * @param airlineCode content
     */
    public void setAirlineCode(AirlineCode airlineCode) {
        this.airlineCode = airlineCode;
    }

    /**
     * Get Account child content.
     *
     * @return account content
     */
    public Corporate.Account getAccount() {
        return account;
    }

    /**
     * Set Account child content.
     *
     * @param account content
     */
    public void setAccount(Corporate.Account account) {
        this.account = account;
    }

    /**
     * Get Contract child content.
     *
     * @return contract content
     */
    public Corporate.Contract getContract() {
        return contract;
    }

    /**
     * Set Contract child content.
     *
     * @param contract content
     */
    public void setContract(Corporate.Contract contract) {
        this.contract = contract;
    }

    /**
     * Get Source attribute content.
     *
     * @return source content
     */
    public String getSource() {
        return source;
    }

    /**
     * Set source attribute content.
     *
     * @param source content
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Get SourceRef attribute content.
     *
     * @return sourceRef content
     */
    public String getSourceRef() {
        return sourceRef;
    }

    /**
     * Set sourceRef attribute content.
     *
     * @param sourceRef content
     */
    public void setSourceRef(String sourceRef) {
        this.sourceRef = sourceRef;
    }

    /**
     * Get CorporateIndex attribute content.
     *
     * @return corporateIndex content
     */
    public String getCorporateIndex() {
        return corporateIndex;
    }

    /**
     * Set corporateIndex attribute content.
     *
     * @param corporateIndex content
     */
    public void setCorporateIndex(String corporateIndex) {
        this.corporateIndex = corporateIndex;
    }

    /**
     * Reuses a supplied instance and only allocates a new Corporate when given null, so
     * unmarshalling into an existing object updates it in place.
     */
    public static Corporate JiBX_binding_PNRViewRS_newinstance_1_0(Corporate a_instance, UnmarshallingContext ctx)
            throws JiBXException {
        Corporate a_value;
        if (a_instance == null) {
            a_value = new Corporate();
        } else {
            a_value = a_instance;
        }
        return a_value;
    }

    /**
     * Each attribute uses the lookup with a null default, so any of the three may be absent and
     * then leaves its field null.
     */
    public static Corporate JiBX_binding_PNRViewRS_unmarshalAttr_1_0(Corporate a_value, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(a_value);

        a_value.setSource(ctx.attributeText(null, "Source", null));
        a_value.setSourceRef(ctx.attributeText(null, "SourceRef", null));
        a_value.setCorporateIndex(ctx.attributeText(null, "CorporateIndex", null));
        ctx.popObject();
        return a_value;
    }

    /**
     * Reads children in a fixed sequence, and each step looks only at the current element. A child
     * that appears out of this order is not picked up by its step.
     */
    public static Corporate JiBX_binding_PNRViewRS_unmarshal_1_0(Corporate a_item, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(a_item);

        List a_list;

        // item 0 is travelerElementNumberList element
        a_list = !JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_test_1_412(ctx) ? null
                : JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_unmarshal_1_412(JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_newinstance_1_0(a_item.getTravelerElementNumberList(), ctx), ctx);
        // When the adapter's test fails, null is stored, discarding whatever list the object
        // already held, including the initial empty one.
        a_item.setTravelerElementNumberList(a_list);

        // item 1 is elementNumber element
        a_item.setElementNumber(ctx.parseElementText(null, "ElementNumber"));

        // item 2 is airlineCode element
        AirlineCode a_airlineCode;
        IUnmarshaller un_airlineCode;
        // AirlineCode is read by the unmarshaller registered under the common-types class name.
        // Its isPresent check decides whether anything is read at all.
        un_airlineCode = ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode");
        boolean test_airlineCode = un_airlineCode.isPresent(ctx);
        if (!test_airlineCode) {
            a_airlineCode = null;
        } else {
            // Passing the existing AirlineCode lets the unmarshaller fill that object instead of
            // creating a fresh one.
            a_airlineCode = a_item.getAirlineCode();
            a_airlineCode = (AirlineCode)un_airlineCode.unmarshal(a_airlineCode, ctx);
        }
        a_item.setAirlineCode(a_airlineCode);

        // item 3 is account element
        Corporate.Account a_account;
        // The Account test only checks that the current element is named Account. That same
        // element is then read as text by the nested reader, so Account has no separate wrapper
        // element.
        if (!Corporate.Account.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            a_account = null;
        } else {
            a_account = a_item.getAccount();
            a_account = Corporate.Account.JiBX_binding_PNRViewRS_unmarshal_1_0(Corporate.Account.JiBX_binding_PNRViewRS_newinstance_1_0(a_account, ctx), ctx);
        }
        a_item.setAccount(a_account);

        // item 4 is contract element
        Corporate.Contract a_contract;
        // Follows the same pattern as Account, keyed on the Contract element name; absence leaves
        // the field null.
        if (!Corporate.Contract.JiBX_binding_PNRViewRS_test_1_0(ctx)) {
            a_contract = null;
        } else {
            a_contract = a_item.getContract();
            a_contract = Corporate.Contract.JiBX_binding_PNRViewRS_unmarshal_1_0(Corporate.Contract.JiBX_binding_PNRViewRS_newinstance_1_0(a_contract, ctx), ctx);
        }
        a_item.setContract(a_contract);

        ctx.popObject();
        return a_item;
    }

    /**
     * Delegates to the unmarshaller registered under this class name, passing this object so it is
     * filled in place.
     */
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        IUnmarshaller un_item;

        un_item = ctx.getUnmarshaller("com.evtavan.farelogix.ws.PNRViewRS.Corporate");
        un_item.unmarshal(this, ctx);
    }

    /**
     * Both name methods return the fully qualified class name used as the lookup key for this
     * class's handlers.
     */
    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.PNRViewRS.Corporate";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRViewRS.Corporate";
    }

    /**
     * Writes each attribute only when non-null, matching the optional reads, so a Corporate with
     * none set produces no attributes.
     */
    public static void JiBX_binding_PNRViewRS_marshalAttr_1_0(Corporate a_value, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(a_value);

        if (a_value.getSource() != null) {
            ctx.attribute(0, "Source", a_value.getSource());
        }
        if (a_value.getSourceRef() != null) {
            ctx.attribute(0, "SourceRef", a_value.getSourceRef());
        }
        if (a_value.getCorporateIndex() != null) {
            ctx.attribute(0, "CorporateIndex", a_value.getCorporateIndex());
        }
        ctx.popObject();
    }

    /**
     * Writes in the same order the content pass reads. ElementNumber is written unconditionally. A
     * null list or a null AirlineCode, Account or Contract is skipped. A non-null but empty list
     * is still handed to the adapter.
     */
    public static void JiBX_binding_PNRViewRS_marshal_1_0(Corporate a_item, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(a_item);

        List a_list;

        // item 0 is travelerElementNumberList element
        a_list = a_item.getTravelerElementNumberList();
        if (a_list != null) {
            JiBX_binding_PNRViewRSMungeAdapter.JiBX_binding_PNRViewRS_marshal_1_412(a_list, ctx);
        }

        // item 1 is elementNumber element
        ctx.element(0, "ElementNumber", a_item.getElementNumber());

        // item 2 is airlineCode element
        AirlineCode a_airlineCode;
        if (a_item.getAirlineCode() != null) {
            a_airlineCode = a_item.getAirlineCode();
            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").marshal(a_airlineCode, ctx);
        }

        // item 3 is account element
        Corporate.Account a_account;
        if (a_item.getAccount() != null) {
            a_account = a_item.getAccount();
            Corporate.Account.JiBX_binding_PNRViewRS_marshal_1_0(a_account, ctx);
        }

        // item 4 is contract element
        Corporate.Contract a_contract;
        if (a_item.getContract() != null) {
            a_contract = a_item.getContract();
            Corporate.Contract.JiBX_binding_PNRViewRS_marshal_1_0(a_contract, ctx);
        }
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        IMarshaller m_item;
        m_item = ctx.getMarshaller("com.evtavan.farelogix.ws.PNRViewRS.Corporate");
        m_item.marshal(this, ctx);
    }

    /**
     * Wraps the text of a single Account element. The outer class treats that element's presence
     * as the presence of this object.
     */
    public static class Account
            implements Serializable
    {
        private String account;

        /**
         * Get Account element text.
         *
         * @return account element text
         */
        public String getAccount() {
            return account;
        }

        /**
         * Set Account element text.
         *
         * @param account element text
         */
        public void setAccount(String account) {
            this.account = account;
        }

        /**
         * Reports whether the parser is positioned at an Account start tag, which lets the caller
         * choose between reading the child and storing null.
         */
        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException
        {
            return ctx.isAt(null, "Account");
        }

        /**
         * Reuses a supplied Account or creates one when given null.
         */
        public static Corporate.Account JiBX_binding_PNRViewRS_newinstance_1_0(Corporate.Account a_instance, UnmarshallingContext ctx)
                throws JiBXException {
            Corporate.Account a_value;
            if (a_instance == null) {
                a_value = new Corporate.Account();
            } else {
                a_value = a_instance;
            }
            return a_value;
        }

        /**
         * Reads the whole Account element and keeps only its text content. The push and pop keep
         * the context stack balanced around the read.
         */
        public static Corporate.Account JiBX_binding_PNRViewRS_unmarshal_1_0(Corporate.Account a_item, UnmarshallingContext ctx)
                throws JiBXException
        {
            ctx.pushTrackedObject(a_item);

            // item 0 is account element
            a_item.setAccount(ctx.parseElementText(null, "Account"));
            ctx.popObject();
            return a_item;
        }

        /**
         * Writes the stored text back as one Account element, the inverse of the reader above.
         */
        public static void JiBX_binding_PNRViewRS_marshal_1_0(Corporate.Account a_item, MarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(a_item);

            // item 0 is account element
            ctx.element(0, "Account", a_item.getAccount());
            ctx.popObject();
        }
    }

    /**
     * Wraps the text of a single Contract element, with the same test, factory, reader and writer
     * pattern as Account.
     */
    public static class Contract
            implements Serializable
    {
        private String contract;

        /**
         * Get Contract element text.
         *
         * @return contract element text
         */
        public String getContract() {
            return contract;
        }

        /**
         * Set Contract element text.
         *
         * @param contract element text
         */
        public void setContract(String contract) {
            this.contract = contract;
        }

        /**
         * Reports whether the parser is at a Contract start tag; the outer reader stores null when
         * it is not.
         */
        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException
        {
            return ctx.isAt(null, "Contract");
        }

        public static Corporate.Contract JiBX_binding_PNRViewRS_newinstance_1_0(Corporate.Contract a_instance, UnmarshallingContext ctx)
                throws JiBXException {
            Corporate.Contract a_value;
            if (a_instance == null) {
                a_value = new Corporate.Contract();
            } else {
                a_value = a_instance;
            }
            return a_value;
        }

        /**
         * Reads the whole Contract element and keeps its text.
         */
        public static Corporate.Contract JiBX_binding_PNRViewRS_unmarshal_1_0(Corporate.Contract a_item, UnmarshallingContext ctx)
                throws JiBXException
        {
            ctx.pushTrackedObject(a_item);

            // item 0 is contract element
            a_item.setContract(ctx.parseElementText(null, "Contract"));
            ctx.popObject();
            return a_item;
        }

        /**
         * Writes the stored text as one Contract element, the inverse of the reader above.
         */
        public static void JiBX_binding_PNRViewRS_marshal_1_0(Corporate.Contract a_item, MarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(a_item);

            // item 0 is contract element
            ctx.element(0, "Contract", a_item.getContract());
            ctx.popObject();
        }
    }

    /**
     * Each entry of the outer list wraps the text of one TravelerElementNumber element. Its test,
     * factory, reader and writer follow the Account pattern.
     */
    public static class TravelerElementNumber
            implements Serializable
    {
        private String travelerElementNumber;

        /**
         * Get TravelerElementNumber element text.
         *
         * @return travelerElementNumber element text
         */
        public String getTravelerElementNumber() {
            return travelerElementNumber;
        }

        /**
         * Set TravelerElementNumber element text.
         *
         * @param travelerElementNumber element text
         */
        public void setTravelerElementNumber(String travelerElementNumber) {
            this.travelerElementNumber = travelerElementNumber;
        }

        /**
         * Reports whether the parser is at a TravelerElementNumber start tag.
         */
        public static boolean JiBX_binding_PNRViewRS_test_1_0(UnmarshallingContext ctx) throws JiBXException
        {
            return ctx.isAt(null, "TravelerElementNumber");
        }

        public static Corporate.TravelerElementNumber JiBX_binding_PNRViewRS_newinstance_1_0(Corporate.TravelerElementNumber a_instance, UnmarshallingContext ctx)
                throws JiBXException {
            Corporate.TravelerElementNumber a_value;
            if (a_instance == null) {
                a_value = new Corporate.TravelerElementNumber();
            } else {
                a_value = a_instance;
            }
            return a_value;
        }

        /**
         * Reads one TravelerElementNumber element and keeps its text, so each repeated element
         * yields one entry.
         */
        public static Corporate.TravelerElementNumber JiBX_binding_PNRViewRS_unmarshal_1_0(Corporate.TravelerElementNumber a_item, UnmarshallingContext ctx)
                throws JiBXException
        {
            ctx.pushTrackedObject(a_item);

            // item 0 is travelerElementNumber element
            a_item.setTravelerElementNumber(ctx.parseElementText(null, "TravelerElementNumber"));
            ctx.popObject();
            return a_item;
        }

        /**
         * Writes one entry back as a TravelerElementNumber element holding the stored text.
         */
        public static void JiBX_binding_PNRViewRS_marshal_1_0(Corporate.TravelerElementNumber a_item, MarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(a_item);

            // item 0 is travelerElementNumber element
            ctx.element(0, "TravelerElementNumber", a_item.getTravelerElementNumber());
            ctx.popObject();
        }
    }
}
