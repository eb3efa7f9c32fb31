package com.evtavan.farelogix.ws.FlightPriceRS;

import com.evtavan.farelogix.ws.CommonTypes.CertificateType;
import com.evtavan.farelogix.ws.CommonTypes.Text;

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

public class FlightPriceRS implements Serializable, IUnmarshallable, IMarshallable {
    private Choice choice;

    public static class Choice implements Serializable  {


        @SuppressWarnings("unused")
        public static class FareGroup implements Serializable  {

            @SuppressWarnings("unused")
            public static class TravelerGroup implements Serializable {

                @SuppressWarnings("unused")
                public static class MaximumStay implements Serializable {
                    //SCELTA
                    private int maximumStayChoiceSelect = -1;
                    private static final int MAXIMUM_STAY_VALUE_CHOICE = 0;
                    private static final int MAXIMUM_STAY_DAY_OF_WEEK_CHOICE = 1;
                    private Value maximumStayValue;
                    private DayOfWeek maximumStayDayOfWeek;
                    /**
                     * Starts as an empty list, but unmarshalling can replace it with null when no
                     * Text element is present.
                     */
                    private List<Text> maximumStayTextList = new ArrayList<Text>();

                    //methods
                    private void setMaximumStayChoiceSelect(int i) {
                        // -1 means no branch chosen yet; the first setter call fixes the branch
                        // and later calls for the same branch are accepted, so setting the same
                        // value twice is allowed.
                        if (maximumStayChoiceSelect == -1) {
                            this.maximumStayChoiceSelect = i;
                        } else if (maximumStayChoiceSelect != i) {
                            // Switching from one branch to the other without clearing throws,
                            // keeping the object to a single XML choice; clearing only resets the
                            // selector and leaves the old field value in place.
                            throw new IllegalStateException("Need to call clearMaximumStayChoiceSelect() before changing existing choice");
                        }
                    }

                    /**
                     * Resets the selector only; the previously set Value or DayOfWeek stays
                     * assigned and will still be marshalled if non-null.
                     */
                    public void clearMaximumStayChoiceSelect() {
                        maximumStayChoiceSelect = -1;
                    }

                    public boolean ifMaximumStayValue () {
                        return maximumStayChoiceSelect == MAXIMUM_STAY_VALUE_CHOICE;
                    }

                    public Value getMaximumStayValue() {
                        return maximumStayValue;
                    }

                    public void setMaximumStayValue(Value maximumStayValue) {
                        setMaximumStayChoiceSelect(MAXIMUM_STAY_VALUE_CHOICE);
                        this.maximumStayValue = maximumStayValue;
                    }



                    public boolean ifMaximumStayDayOfWeek () {
                        return maximumStayChoiceSelect == MAXIMUM_STAY_DAY_OF_WEEK_CHOICE;
                    }


                    public DayOfWeek getMaximumStayDayOfWeek() {
                        return maximumStayDayOfWeek;
                    }

                    public void setMaximumStayDayOfWeek(DayOfWeek maximumStayDayOfWeek) {
                        setMaximumStayChoiceSelect(MAXIMUM_STAY_DAY_OF_WEEK_CHOICE);
                        this.maximumStayDayOfWeek = maximumStayDayOfWeek;
                    }


                    public List<Text> getMaximumStayTextList() {
                        return maximumStayTextList;
                    }

                    public void setMaximumStayTextList(List<Text> maximumStayTextList) {
                        this.maximumStayTextList = maximumStayTextList;
                    }
                    //metodi di bind


                    public static boolean JiBX_binding_FlightPriceRS_test_1_0 (UnmarshallingContext ctx) throws JiBXException {
                        return ((IUnmarshallingContext)ctx).isAt(null, "MaximumStay");
                    }

                    public static MaximumStay JiBX_binding_FlightPriceRS_newinstance_1_0 (MaximumStay classInstance, UnmarshallingContext ctx) throws JiBXException {
                        if (classInstance == null) {
                            classInstance = new MaximumStay();
                        }
                        return classInstance;
                    }

                    public static MaximumStay JiBX_binding_FlightPriceRS_unmarshal_1_0 (MaximumStay classInstance, UnmarshallingContext ctx) throws JiBXException {
                        // Tracked push lets the unmarshalling context associate this instance with
                        // the element being read; every exit path pops it before returning.
                        ctx.pushTrackedObject(classInstance);
                        // Consumes the MaximumStay start tag; the child parsing below relies on
                        // the context being positioned just inside it.
                        ctx.parsePastStartTag(null, "MaximumStay");
                        //analisi struttura annidata
                        if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Value").isPresent(ctx)) {
                            // The second isPresent check always passes here because the enclosing
                            // branch just tested it; the current field value is passed in so an
                            // existing Value instance is reused rather than replaced.
                            classInstance.setMaximumStayValue(!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Value").isPresent(ctx) ? null : (Value)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Value").unmarshal((Value)(classInstance.getMaximumStayValue()), ctx));
                        } else if (((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.DayOfWeek").isPresent(ctx)) {
                            // Reached only when no Value element is present, so at most one of the
                            // two choice setters runs per element and the choice guard never
                            // throws during unmarshalling.
                            classInstance.setMaximumStayDayOfWeek(!((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.DayOfWeek").isPresent(ctx) ? null : (DayOfWeek)((IUnmarshallingContext)ctx).getUnmarshaller("com.evtavan.farelogix.ws.FlightPriceRS.DayOfWeek").unmarshal((DayOfWeek)(classInstance.getMaximumStayDayOfWeek()), ctx));
                        }


                        // When no Text element follows, the list is set to null rather than left
                        // empty, so callers reading getMaximumStayTextList after unmarshalling
                        // must handle null.
                        classInstance.setMaximumStayTextList(!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_8(ctx) ? null : (List)JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_9(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(classInstance.getMaximumStayTextList(), ctx), ctx));
                        // Must run after all children are read, or the end tag check fails because
                        // unread child content remains.
                        ctx.parsePastCurrentEndTag(null, "MaximumStay");
                        ctx.popObject();
                        return classInstance;
                    }

                    public static void JiBX_binding_FlightPriceRS_marshal_1_0 (MaximumStay classInstance, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(classInstance);
                        MarshallingContext tagCtx = ctx.startTag(0, "MaximumStay");
                        //cotruzione struttura nidificata
                        if (classInstance.getMaximumStayValue() != null) {
                            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.Value").marshal((Value)(classInstance.getMaximumStayValue()), ctx);
                        }
                        // Both branches are checked independently, so an object holding both a
                        // Value and a DayOfWeek (possible after clearMaximumStayChoiceSelect) is
                        // written with both elements, in this order.
                        if (classInstance.getMaximumStayDayOfWeek() != null) {
                            ((IMarshallingContext)ctx).getMarshaller("com.evtavan.farelogix.ws.FlightPriceRS.DayOfWeek").marshal((DayOfWeek)(classInstance.getMaximumStayDayOfWeek()), ctx);
                        }

                        List textList;
                        textList = (List)classInstance.getMaximumStayTextList();
                        if (textList != null) {
                            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_51((List)textList, ctx);
                        }
                        tagCtx.endTag(0, "MaximumStay");
                        ctx.popObject();
                    }

                }

                @SuppressWarnings("unused")
                public static class Remark implements Serializable {

                    private String remark;


                    public String getRemark() {
                        return remark;
                    }

                    public void setRemark(String remark) {
                        this.remark = remark;
                    }

                    //metodi di bind

                    public static boolean JiBX_binding_FlightPriceRS_test_1_0 (UnmarshallingContext ctx) throws JiBXException {
                        return ctx.isAt(null, "Remark");
                    }

                    public static Remark JiBX_binding_FlightPriceRS_newinstance_1_0 (Remark classInstance, UnmarshallingContext ctx) throws JiBXException {
                        if (classInstance == null) {
                            classInstance = new Remark();
                        }
                        return classInstance;
                    }

                    public static Remark JiBX_binding_FlightPriceRS_unmarshal_1_0 (Remark classInstance, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(classInstance);

                        // parseElementText reads the whole Remark element including its start and
                        // end tags, so no separate tag handling is needed.
                        classInstance.setRemark(ctx.parseElementText(null, "Remark"));
                        ctx.popObject();
                        return classInstance;
                    }

                    public static void JiBX_binding_FlightPriceRS_marshal_1_0 (Remark classInstance, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(classInstance);
                        ctx.element(0, "Remark", classInstance.getRemark());
                        ctx.popObject();
                    }
                }

                @SuppressWarnings("unused")
                public static class Endorsement implements Serializable {
                    private String string;
                    private Type type;

                    public String getString() {
                        return string;
                    }

                    public void setString(String string) {
                        this.string = string;
                    }

                    public Type getType() {
                        return type;
                    }

                    public void setType(Type type) {
                        this.type = type;
                    }
                    //metodi di bind


                    public static Endorsement JiBX_binding_FlightPriceRS_newinstance_1_0 (Endorsement classInstance, UnmarshallingContext ctx) throws JiBXException {
                        if (classInstance == null) {
                            classInstance = new Endorsement();
                        }
                        return classInstance;
                    }

                    public static Endorsement JiBX_binding_FlightPriceRS_unmarshalAttr_1_0 (Endorsement classInstance, UnmarshallingContext ctx) throws JiBXException {
                        String value;
                        String trimmed;


                        ctx.pushTrackedObject(classInstance);
                        //preparo lettura attributo
                        if ((value = ctx.attributeText(null, "Type")) != null) {
                            // Surrounding whitespace is stripped so values such as " A " still
                            // match the enum constant name.
                            trimmed = WhitespaceConversions.trim(value);
                        } else {
                            trimmed = null;
                        }
                        //popolo oggetto con segmento ricevuto
                        classInstance.setType(trimmed == null ? null : Type.valueOf(trimmed));
                        ctx.popObject();
                        return classInstance;
                    }

                    public static Endorsement JiBX_binding_FlightPriceRS_unmarshal_1_0 (Endorsement classInstance, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(classInstance);

                        // Reads the element's text content only; the Type attribute is handled
                        // separately by the unmarshalAttr method.
                        classInstance.setString(ctx.parseContentText());
                        ctx.popObject();
                        return classInstance;
                    }

                    public static void JiBX_binding_FlightPriceRS_marshalAttr_1_0 (Endorsement classInstance, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(classInstance);


                        //preparo attributo


                        ctx.attribute(0, "Type", classInstance.getType().name());
                        ctx.popObject();
                    }

                    public static void JiBX_binding_FlightPriceRS_marshal_1_0 (Endorsement classInstance, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(classInstance);
                        ctx.writeContent(classInstance.getString());
                        ctx.popObject();
                    }

                    public static enum Type implements Serializable{
                        A
                    }
                }


                @SuppressWarnings("unused")
                public static class CorporateFares implements Serializable {
                    //SCELTA
                    private int corporateFaresChoiceSelect = -1;
                    private static final int ACCOUNT_NUMBER_LIST_CHOICE = 0;
                    private static final int CONTRACT_CODE_LIST_CHOICE = 1;
                    private List<AccountNumber> accountNumberList = new ArrayList<AccountNumber>();
                    private List<ContractCode> contractCodeList = new ArrayList<ContractCode>();
                    private Priced corporateFaresPriced;
                    //methods
                    private void setCorporateFaresChoiceSelect(int i) {
                        if (corporateFaresChoiceSelect == -1) {
                            this.corporateFaresChoiceSelect = i;
                        } else if (corporateFaresChoiceSelect != i) {
                            throw new IllegalStateException("Need to call clearCorporateFaresChoiceSelect() before changing existing choice");
                        }
                    }

                    public void clearCorporateFaresChoiceSelect() {
                        corporateFaresChoiceSelect = -1;
                    }

                    public boolean ifAccountNumberList () {
                        return corporateFaresChoiceSelect == ACCOUNT_NUMBER_LIST_CHOICE;
                    }

                    public List<AccountNumber> getAccountNumberList() {
                        return accountNumberList;
                    }

                    public void setAccountNumberList(List<AccountNumber> accountNumberList) {
                        setCorporateFaresChoiceSelect(ACCOUNT_NUMBER_LIST_CHOICE);
                        this.accountNumberList = accountNumberList;
                    }

                    public boolean ifContractCodeList () {
                        return corporateFaresChoiceSelect == CONTRACT_CODE_LIST_CHOICE;
                    }

                    public List<ContractCode> getContractCodeList() {
                        return contractCodeList;
                    }

                    public void setContractCodeList(List<ContractCode> contractCodeList) {
                        setCorporateFaresChoiceSelect(CONTRACT_CODE_LIST_CHOICE);
                        this.contractCodeList = contractCodeList;
                    }


                    public Priced getCorporateFaresPriced() {
                        return corporateFaresPriced;
                    }

                    public void setCorporateFaresPriced(Priced corporateFaresPriced) {
                        this.corporateFaresPriced = corporateFaresPriced;
                    }

                    //metodi di bind

                    public static boolean JiBX_binding_FlightPriceRS_test_1_0 (UnmarshallingContext ctx) throws JiBXException {
                        return ((IUnmarshallingContext)ctx).isAt(null, "CorporateFares");
                    }

                    public static CorporateFares JiBX_binding_FlightPriceRS_newinstance_1_0 (CorporateFares classInstance, UnmarshallingContext ctx) throws JiBXException {
                        if (classInstance == null) {
                            classInstance = new CorporateFares();
                        }
                        return classInstance;
                    }

                    public static CorporateFares JiBX_binding_FlightPriceRS_unmarshal_1_0 (CorporateFares classInstance, UnmarshallingContext ctx) throws JiBXException {
                        String value;
                        String trimmed;

                        ctx.pushTrackedObject(classInstance);
                        // Positions on the start tag without consuming it so the Priced attribute
                        // can be read before parsePastStartTag moves inside the element.
                        ctx.parseToStartTag(null, "CorporateFares");
                        //preparo lettura attributo tipo
                        if ((value = ctx.attributeText(null, "Priced")) != null) {
                            trimmed = WhitespaceConversions.trim(value);
                        } else {
                            trimmed = null;
                        }
                        // An unknown Priced value makes valueOf throw; only Y and U are accepted,
                        // and an absent attribute leaves the field null.
                        classInstance.setCorporateFaresPriced(trimmed == null ? null : Priced.valueOf(trimmed));


                        ctx.parsePastStartTag(null, "CorporateFares");

                        //analisi struttura annidata
                        if (JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_12(ctx)) {
                            // The current list is passed in for reuse, so any entries already in
                            // it may be kept alongside the parsed ones depending on the adapter.
                            classInstance.setAccountNumberList(!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_12(ctx) ? null : (List<AccountNumber>)JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_12(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(classInstance.getAccountNumberList(), ctx), ctx));
                        } else if (JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_13(ctx)) {
                            // Chosen only when no AccountNumber element is present, so
                            // unmarshalling sets at most one of the two lists and never trips the
                            // choice guard.
                            classInstance.setContractCodeList(!JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_test_1_13(ctx) ? null : (List<ContractCode>)JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_13(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(classInstance.getContractCodeList(), ctx), ctx));
                        }


                        ctx.parsePastCurrentEndTag(null, "CorporateFares");
                        ctx.popObject();
                        return classInstance;
                    }

                    public static void JiBX_binding_FlightPriceRS_marshal_1_0 (CorporateFares classInstance, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(classInstance);
                        // Priced must be set before marshalling; a null value makes name() throw
                        // before the start tag is closed.
                        MarshallingContext tagCtx = ctx.startTagAttributes(0, "CorporateFares").attribute(0, "Priced", classInstance.getCorporateFaresPriced().name()).closeStartContent();
                        //costruzione struttura nidificata

                        List accountNumbers;
                        // Both lists default to empty ArrayLists, so both marshal calls normally
                        // run; an empty list simply writes nothing for that branch.
                        if ((accountNumbers = (List)classInstance.getAccountNumberList()) != null) {
                            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_54((List)accountNumbers, ctx);
                        }

                        List contractCodes;
                        if ((contractCodes = (List)classInstance.getContractCodeList()) != null) {
                            JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_55((List)contractCodes, ctx);
                        }
                        tagCtx.endTag(0, "CorporateFares");
                        ctx.popObject();
                    }
                    //classi interne
                    @SuppressWarnings("unused")
                    public static class AccountNumber implements Serializable {
                        private String accountNumber;

                        public String getAccountNumber() {
                            return accountNumber;
                        }

                        public void setAccountNumber(String accountNumber) {
                            this.accountNumber = accountNumber;
                        }

                        //metodi di bind

                        public static boolean JiBX_binding_FlightPriceRS_test_1_0 (UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "AccountNumber");
                        }

                        public static AccountNumber JiBX_binding_FlightPriceRS_newinstance_1_0 (AccountNumber classInstance, UnmarshallingContext ctx) throws JiBXException {
                            if (classInstance == null) {
                                classInstance = new AccountNumber();
                            }
                            return classInstance;
                        }

                        public static AccountNumber JiBX_binding_FlightPriceRS_unmarshal_1_0 (AccountNumber classInstance, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(classInstance);

                            classInstance.setAccountNumber(ctx.parseElementText(null, "AccountNumber"));
                            ctx.popObject();
                            return classInstance;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0 (AccountNumber classInstance, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(classInstance);
                            ctx.element(0, "AccountNumber", classInstance.getAccountNumber());
                            ctx.popObject();
                        }
                    }

                    @SuppressWarnings("unused")
                    public static class ContractCode implements Serializable {
                        private String contractCode;

                        public String getContractCode() {
                            return contractCode;
                        }

                        public void setContractCode(String contractCode) {
                            this.contractCode = contractCode;
                        }

                        //metodi di bind

                        public static boolean JiBX_binding_FlightPriceRS_test_1_0 (UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "ContractCode");
                        }

                        public static ContractCode JiBX_binding_FlightPriceRS_newinstance_1_0 (ContractCode classInstance, UnmarshallingContext ctx) throws JiBXException {
                            if (classInstance == null) {
                                classInstance = new ContractCode();
                            }
                            return classInstance;
                        }

                        public static ContractCode JiBX_binding_FlightPriceRS_unmarshal_1_0 (ContractCode classInstance, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(classInstance);

                            classInstance.setContractCode(ctx.parseElementText(null, "ContractCode"));
                            ctx.popObject();
                            return classInstance;
                        }

                        public static void JiBX_binding_FlightPriceRS_marshal_1_0 (ContractCode classInstance, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(classInstance);
                            ctx.element(0, "ContractCode", classInstance.getContractCode());
                            ctx.popObject();
                        }
                    }

                    public static enum Priced implements Serializable{
                        Y,
                        U
                    }
                }


                @SuppressWarnings("unused")
                public static class Certificates implements Serializable {
                    /**
                     * Starts empty; setCertificateList may store null, which the marshal method
                     * passes on unchecked.
                     */
                    private List<CertificateType> certificateList = new ArrayList<CertificateType>();


                    public List<CertificateType> getCertificateList() {
                        return certificateList;
                    }

                    public void setCertificateList(List<CertificateType> certificateList) {
                        this.certificateList = certificateList;
                    }

                    //metodi di bind


                    public static Certificates JiBX_binding_FlightPriceRS_newinstance_1_0 (Certificates classInstance, UnmarshallingContext ctx) throws JiBXException {
                        if (classInstance == null) {
                            classInstance = new Certificates();
                        }
                        return classInstance;
                    }

                    public static Certificates JiBX_binding_FlightPriceRS_unmarshal_1_0 (Certificates classInstance, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(classInstance);

                        // Unlike the other readers this one parses no wrapper tag, so it expects
                        // to be positioned directly at the certificate elements.
                        classInstance.setCertificateList((List)JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_unmarshal_1_14(JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_newinstance_1_0(classInstance.getCertificateList(), ctx), ctx));
                        ctx.popObject();
                        return classInstance;
                    }


                    public static void JiBX_binding_FlightPriceRS_marshal_1_0 (Certificates classInstance, MarshallingContext ctx) throws JiBXException {
                        List certificates;

                        ctx.pushObject(classInstance);

                        certificates = (List)classInstance.getCertificateList();
                        // No null check here, unlike the other list writers, so a null certificate
                        // list is handed straight to the adapter.
                        JiBX_binding_FlightPriceRSMungeAdapter.JiBX_binding_FlightPriceRS_marshal_1_56((List)certificates, ctx);
                        ctx.popObject();
                    }
                }

                @SuppressWarnings("unused")
                public static class RuleBuster implements Serializable {
                    private HoldGuarantee holdGuarantee;
                    private Exchangeability exchangeability;
                    private Refundability refundability;

                    public HoldGuarantee getHoldGuarantee() {
                        return holdGuarantee;
                    }

                    public void setHoldGuarantee(HoldGuarantee holdGuarantee) {
                        this.holdGuarantee = holdGuarantee;
                    }

                    public Exchangeability getExchangeability() {
                        return exchangeability;
                    }

                    public void setExchangeability(Exchangeability exchangeability) {
                        this.exchangeability = exchangeability;
                    }

                    public Refundability getRefundability() {
                        return refundability;
                    }

                    public void setRefundability(Refundability refundability) {
                        this.refundability = refundability;
                    }

                    //metodi di bind

                    public static RuleBuster JiBX_binding_FlightPriceRS_newinstance_1_0 (RuleBuster classInstance, UnmarshallingContext ctx) throws JiBXException {
                        if (classInstance == null) {
                            classInstance = new RuleBuster();
                        }
                        return classInstance;
                    }

                }
            }
        }

    }
}
