/*
 * Models one fare qualifier: an airline ID, an optional company index, a refs attribute and at
 * most one of two alternatives, a contract or an account. Binds it to XML with the JiBX runtime.
 * The active alternative is tracked in choiceSelect; the two alternative setters set and guard it,
 * and the marshaller reads it to decide which alternative element to write. Unmarshalling runs in
 * two passes, the attribute method for refs and then the content method for the children, and
 * marshalling mirrors that split. The three nested classes each hold a text value plus their own
 * refs attribute and follow the same attribute-then-content pattern.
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

public class FareQualifierType implements Serializable, IUnmarshallable, IMarshallable {

    private AirlineIDType airlineID;
    private CompanyIndex companyIndex;
    /**
     * The active alternative: -1 for none, CONTRACT_CHOICE (0) or ACCOUNT_CHOICE (1). The
     * marshaller writes an alternative only when this flag selects it, so a stored contract or
     * account that is not selected is never output.
     */
    private int choiceSelect = -1;

    private static final int CONTRACT_CHOICE = 0;
    private static final int ACCOUNT_CHOICE = 1;

    private Contract contract;
    private Account account;
    private String refs;

    public AirlineIDType getAirlineID() {
        return airlineID;
    }

    public void setAirlineID(AirlineIDType airlineID) {
        this.airlineID = airlineID;
    }

    public CompanyIndex getCompanyIndex() {
        return companyIndex;
    }

    public void setCompanyIndex(CompanyIndex companyIndex) {
        this.companyIndex = companyIndex;
    }

    /**
     * The first selection sticks. Passing the value already chosen does nothing, and passing the
     * other value throws. For example, after setContract choiceSelect is 0, so setAccount passes 1
     * and fails until clearChoiceSelect resets the flag to -1.
     */
    private void setChoiceSelect(int select) {
        if (choiceSelect == -1) {
            choiceSelect = select;
        } else if (choiceSelect != select) {
            throw new IllegalStateException
                    ("Need to call clearChoiceSelect() before changing existing choice");
        }
    }

    /**
     * Resets only the flag; the contract and account fields keep whatever they held.
     */
    public void clearChoiceSelect() {
        choiceSelect = -1;
    }

    public boolean ifContract() {
        return choiceSelect == CONTRACT_CHOICE;
    }

    public Contract getContract() {
        return contract;
    }

    /**
     * Selects the contract alternative before storing the value, so this throws
     * IllegalStateException while the account is the selected alternative.
     */
    public void setContract(Contract contract) {
        setChoiceSelect(CONTRACT_CHOICE);
        this.contract = contract;
    }

    public boolean ifAccount() {
        return choiceSelect == ACCOUNT_CHOICE;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        // Selects the account alternative first, so this throws IllegalStateException while the
        // contract is the selected alternative.
        setChoiceSelect(ACCOUNT_CHOICE);
        this.account = account;
    }

    public String getRefs() {
        return refs;
    }

    public void setRefs(String refs) {
        this.refs = refs;
    }

    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ndc.JiBX_farelogix_ndcFactory|";

    /**
     * Reuses the given object and creates one only when it is null.
     */
    public static FareQualifierType JiBX_farelogix_ndc_newinstance_1_0(FareQualifierType obj, UnmarshallingContext ctx)
            throws JiBXException {
        if (obj == null) {
            obj = new FareQualifierType();
        }
        return obj;
    }

    /**
     * First unmarshalling pass, run while the parser is on this element's start tag. It reads the
     * optional refs attribute, which becomes null when the attribute is absent.
     */
    public static FareQualifierType JiBX_farelogix_ndc_unmarshalAttr_1_0(FareQualifierType obj,
                                                                         UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);

        String refs = ctx.attributeText(null, "refs", null);
        obj.setRefs(refs);

        // all values unmarshalled, return resulting object
        ctx.popObject();
        return obj;
    }

    /**
     * Second pass, run after the start tag. It reads the children in fixed order: airline ID,
     * optional CompanyIndex, then at most one of Contract or Account.
     */
    public static FareQualifierType JiBX_farelogix_ndc_unmarshal_1_0(FareQualifierType obj, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(obj);

        // check for member child airlineID object
        AirlineIDType airlineID;
        airlineID = obj.getAirlineID();
        // Unlike the optional children below, the registered AirlineIDType unmarshaller is always
        // invoked here, and it receives the existing value for reuse.
        airlineID = (AirlineIDType)ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AirlineIDType")
                .unmarshal(airlineID, ctx);
        obj.setAirlineID(airlineID);

        // check for element child CompanyIndex
        if (ctx.isAt(null, "CompanyIndex")) {
            // CompanyIndex has a refs attribute, so its attributes are read on the start tag
            // before the parser moves past it to read the text content.
            ctx.parseToStartTag(null, "CompanyIndex");
            obj.setCompanyIndex(CompanyIndex.JiBX_farelogix_ndc_unmarshalAttr_1_0(CompanyIndex.JiBX_farelogix_ndc_newinstance_1_0
                    (obj.getCompanyIndex(), ctx), ctx));
            ctx.parsePastStartTag(null, "CompanyIndex");
            obj.setCompanyIndex(CompanyIndex.JiBX_farelogix_ndc_unmarshal_1_0(obj.getCompanyIndex(), ctx));
            ctx.parsePastCurrentEndTag(null, "CompanyIndex");
        } else {
            // Clears a company index left on a reused object when the element is missing.
            obj.setCompanyIndex((CompanyIndex)null);
        }

        // Resets the choice before reading so that a reused object can switch alternatives.
        // Suppose it held an account (choiceSelect 1) and the new XML has a Contract: without the
        // reset, setContract would throw.
        obj.clearChoiceSelect();
        // check for optional choice element Contract
        if (ctx.isAt(null, "Contract")) {
            if (ctx.isAt(null, "Contract")) {
                ctx.parseToStartTag(null, "Contract");
                obj.setContract(Contract.JiBX_farelogix_ndc_unmarshalAttr_1_0
                        (Contract.JiBX_farelogix_ndc_newinstance_1_0(obj.getContract(), ctx), ctx));
                ctx.parsePastStartTag(null, "Contract");
                obj.setContract(Contract.JiBX_farelogix_ndc_unmarshal_1_0(obj.getContract(), ctx));
                ctx.parsePastCurrentEndTag(null, "Contract");
            } else {
                obj.setContract((Contract)null);
            }

            // check for element child Account
        } else if (ctx.isAt(null, "Account")) {
            if (ctx.isAt(null, "Account")) {
                ctx.parseToStartTag(null, "Account");
                obj.setAccount(Account.JiBX_farelogix_ndc_unmarshalAttr_1_0
                        (Account.JiBX_farelogix_ndc_newinstance_1_0(obj.getAccount(), ctx), ctx));
                ctx.parsePastStartTag(null, "Account");
                obj.setAccount(Account.JiBX_farelogix_ndc_unmarshal_1_0(obj.getAccount(), ctx));
                ctx.parsePastCurrentEndTag(null, "Account");
            } else {
                obj.setAccount((Account)null);
            }
        }

        // all values unmarshalled, return resulting object
        ctx.popObject();
        return obj;
    }

    /**
     * Writes the refs attribute only when it is set, while the caller holds this element's start
     * tag open.
     */
    public static void JiBX_farelogix_ndc_marshalAttr_1_0(FareQualifierType obj, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(obj);

        // add attribute field refs
        if (obj.getRefs() != null) {
            ctx.attribute(0, "refs", obj.getRefs());
        }

        ctx.popObject();
    }

    /**
     * Writes the children in the same order the unmarshaller reads them. The airline ID marshaller
     * is always called and the company index only when it is non-null. At most one alternative is
     * written, because both checks test the single choiceSelect value.
     */
    public static void JiBX_farelogix_ndc_marshal_1_0(FareQualifierType obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);

        // process member airlineID binding
        AirlineIDType airlineID;
        airlineID = obj.getAirlineID();
        ctx.getMarshaller("com.evtavan.farelogix.ndc.AirlineIDType")
                .marshal(airlineID, ctx);

        // output element for bound member companyIndex
        CompanyIndex companyIndex;
        if (obj.getCompanyIndex() != null) {
            companyIndex = obj.getCompanyIndex();
            ctx.startTagAttributes(0, "CompanyIndex");
            CompanyIndex.JiBX_farelogix_ndc_marshalAttr_1_0(companyIndex, ctx);
            ctx.closeStartContent();
            CompanyIndex.JiBX_farelogix_ndc_marshal_1_0(companyIndex, ctx);
            ctx.endTag(0, "CompanyIndex");
        }

        // test for choice field contract
        if (obj.ifContract()) {
            Contract contract;
            contract = obj.getContract();
            ctx.startTagAttributes(0, "Contract");
            Contract.JiBX_farelogix_ndc_marshalAttr_1_0(contract, ctx);
            ctx.closeStartContent();
            Contract.JiBX_farelogix_ndc_marshal_1_0(contract, ctx);
            ctx.endTag(0, "Contract");
        }

        // test for choice field account
        if (obj.ifAccount()) {
            Account account;
            account = obj.getAccount();
            ctx.startTagAttributes(0, "Account");
            Account.JiBX_farelogix_ndc_marshalAttr_1_0(account, ctx);
            ctx.closeStartContent();
            Account.JiBX_farelogix_ndc_marshal_1_0(account, ctx);
            ctx.endTag(0, "Account");
        }

        ctx.popObject();
    }

    /**
     * Instance entry point: finds the unmarshaller registered under this class's name and has it
     * fill this object.
     */
    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller("com.evtavan.farelogix.ndc.FareQualifierType").unmarshal(this, ictx);
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ndc.FareQualifierType";
    }

    /**
     * Instance entry point: finds the registered marshaller by class name and has it write this
     * object.
     */
    public void marshal(IMarshallingContext ictx) throws JiBXException {
        ictx.getMarshaller("com.evtavan.farelogix.ndc.FareQualifierType").marshal(this, ictx);
    }

    /**
     * Reports whether the current element carries a bound attribute; refs is the only one.
     */
    public static boolean JiBX_farelogix_ndc_attrTest_1_0(UnmarshallingContext ctx) throws JiBXException {

        // only one attribute value to test
        if (ctx.hasAttribute(null, "refs")) {
            return true;
        }
        return false;
    }

    /**
     * True if any child content this type binds is at the current position, which lets enclosing
     * bindings treat the element as optional.
     */
    public static boolean JiBX_farelogix_ndc_test_1_0(UnmarshallingContext ctx) throws JiBXException {

        // child check for unmarshaller field airlineID
        if (ctx.getUnmarshaller("com.evtavan.farelogix.ndc.AirlineIDType").isPresent(ctx)) {
            return true;
        }

        // start tag test for field companyIndex
        if (ctx.isAt(null, "CompanyIndex")) {
            return true;
        }

        // test for presence of any choice item in list
        if (ctx.isAt(null, "Contract")||ctx.isAt(null, "Account")) {
            return true;
        }
        return false;
    }




    /**
     * Element text plus a refs attribute. Contract and Account below have the same shape and the
     * same binding code.
     */
    public static class CompanyIndex implements Serializable {

        private String string;
        private String refs;

        public String getString() {
            return string;
        }

        public void setString(String string) {
            this.string = string;
        }

        public String getRefs() {
            return refs;
        }

        public void setRefs(String refs) {
            this.refs = refs;
        }

        public static CompanyIndex JiBX_farelogix_ndc_newinstance_1_0(CompanyIndex obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new CompanyIndex();
            }
            return obj;
        }

        /**
         * Attribute pass on the element's start tag; refs becomes null when the attribute is
         * absent.
         */
        public static CompanyIndex JiBX_farelogix_ndc_unmarshalAttr_1_0(CompanyIndex obj, UnmarshallingContext ctx)
                throws JiBXException {
            ctx.pushTrackedObject(obj);

            String refs = ctx.attributeText(null, "refs", null);
            obj.setRefs(refs);

            ctx.popObject();
            return obj;
        }

        /**
         * Content pass: the element's whole text content becomes the string value.
         */
        public static CompanyIndex JiBX_farelogix_ndc_unmarshal_1_0(CompanyIndex obj, UnmarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(obj);

            // extract text content for field string
            String text;
            text = ctx.parseContentText();
            obj.setString(text);



            ctx.popObject();
            return obj;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_1_0(CompanyIndex obj, MarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(obj);

            // add attribute field refs
            if (obj.getRefs() != null) {
                ctx.attribute(0, "refs", obj.getRefs());
            }

            ctx.popObject();
        }

        /**
         * Writes the string as the element's text after marshalAttr has added the attributes and
         * the caller has closed the start tag.
         */
        public static void JiBX_farelogix_ndc_marshal_1_0(CompanyIndex obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);

            // write text content for field string
            ctx.content(obj.getString());

            ctx.popObject();
        }




    }

    /**
     * Contract alternative of the choice, bound exactly like CompanyIndex.
     */
    public static class Contract implements Serializable {

        private String string;
        private String refs;

        public String getString() {
            return string;
        }

        public void setString(String string) {
            this.string = string;
        }

        public String getRefs() {
            return refs;
        }

        public void setRefs(String refs) {
            this.refs = refs;
        }

        public static Contract JiBX_farelogix_ndc_newinstance_1_0(Contract obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new Contract();
            }
            return obj;
        }

        public static Contract JiBX_farelogix_ndc_unmarshalAttr_1_0(Contract obj, UnmarshallingContext ctx)
                throws JiBXException {
            ctx.pushTrackedObject(obj);

            String refs = ctx.attributeText(null, "refs", null);
            obj.setRefs(refs);

            ctx.popObject();
            return obj;
        }

        public static Contract JiBX_farelogix_ndc_unmarshal_1_0(Contract obj, UnmarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(obj);

            // extract text content for field string
            String text;
            text = ctx.parseContentText();
            obj.setString(text);

            ctx.popObject();
            return obj;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_1_0(Contract obj, MarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(obj);

            // add attribute field refs
            if (obj.getRefs() != null) {
                ctx.attribute(0, "refs", obj.getRefs());
            }

            ctx.popObject();
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(Contract obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);

            // write text content for field string
            ctx.content(obj.getString());

            ctx.popObject();
        }
    }

    /**
     * Account alternative of the choice, bound exactly like Contract.
     */
    public static class Account implements Serializable {

        private String string;
        private String refs;

        public String getString() {
            return string;
        }

        public void setString(String string) {
            this.string = string;
        }

        public String getRefs() {
            return refs;
        }

        public void setRefs(String refs) {
            this.refs = refs;
        }

        public static Account JiBX_farelogix_ndc_newinstance_1_0(Account obj, UnmarshallingContext ctx) throws JiBXException {
            if (obj == null) {
                obj = new Account();
            }
            return obj;
        }

        public static Account JiBX_farelogix_ndc_unmarshalAttr_1_0(Account obj, UnmarshallingContext ctx)
                throws JiBXException {
            ctx.pushTrackedObject(obj);

            String refs = ctx.attributeText(null, "refs", null);
            obj.setRefs(refs);


            ctx.popObject();
            return obj;
        }

        public static Account JiBX_farelogix_ndc_unmarshal_1_0(Account obj, UnmarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(obj);

            // extract text content for field string
            String text;
            text = ctx.parseContentText();
            obj.setString(text);

            ctx.popObject();
            return obj;
        }

        public static void JiBX_farelogix_ndc_marshalAttr_1_0(Account obj, MarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(obj);

            // add attribute field refs
            if (obj.getRefs() != null) {
                ctx.attribute(0, "refs", obj.getRefs());
            }

            ctx.popObject();
        }

        public static void JiBX_farelogix_ndc_marshal_1_0(Account obj, MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj);

            // write text content for field string
            ctx.content(obj.getString());

            ctx.popObject();
        }
    }

    /**
     * Returns the same class-name string that the marshal and unmarshal methods pass to the
     * context as their lookup key.
     */
    public String JiBX_className() {
        return "com.evtavan.farelogix.ndc.FareQualifierType";
    }
}
