package com.evtavan.farelogix.ws.PNRDeleteRQ;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.WhitespaceConversions;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

/**
 * Root request type for delete. It is marshalled and unmarshalled through JiBX, and Serializable
 * applies to the nested types too.
 */
public class PNRDeleteRQ implements Serializable, IUnmarshallable, IMarshallable {

    public static class FormOfPayment implements Serializable {

        /**
         * Holds an exclusive Choice of cardholder name forms, alongside an approval code and
         * reporting data types.
         */
        public static class FormOfPaymentInner implements Serializable {

            private Choice choice;

            private ApprovalCode approvalCode;

            public static class ReportingData implements Serializable {

                public static class GenericElement implements Serializable {

                    private String string;
                    private java.math.BigInteger min;
                    private String max;
                    private Format format;
                    private Mandatory mandatory;
                    private String dataElementID;
                    private String dataElementName;
                    private SystemProcess systemProcess;

                    public String getString() {
                        return string;
                    }

                    public void setString(String string) {
                        this.string = string;
                    }

                    public java.math.BigInteger getMin() {
                        return min;
                    }

                    public void setMin(java.math.BigInteger min) {
                        this.min = min;
                    }

                    public String getMax() {
                        return max;
                    }

                    public void setMax(String max) {
                        this.max = max;
                    }

                    public Format getFormat() {
                        return format;
                    }

                    public void setFormat(Format format) {
                        this.format = format;
                    }

                    public Mandatory getMandatory() {
                        return mandatory;
                    }

                    public void setMandatory(Mandatory mandatory) {
                        this.mandatory = mandatory;
                    }

                    public String getDataElementID() {
                        return dataElementID;
                    }

                    public void setDataElementID(String dataElementID) {
                        this.dataElementID = dataElementID;
                    }

                    public String getDataElementName() {
                        return dataElementName;
                    }

                    public void setDataElementName(String dataElementName) {
                        this.dataElementName = dataElementName;
                    }

                    public SystemProcess getSystemProcess() {
                        return systemProcess;
                    }

                    public void setSystemProcess(SystemProcess systemProcess) {
                        this.systemProcess = systemProcess;
                    }

                    /**
                     * Reuses the object passed in when there is one, so unmarshalling can fill an
                     * existing instance. A new one is created only for null.
                     */
                    public static GenericElement JiBX_binding_PNRDeleteRQ_newinstance_1_0(GenericElement _gen_present, UnmarshallingContext ctx) throws JiBXException {
                        GenericElement _gen_value;
                        if( _gen_present == null )
                        {
                            _gen_value = new GenericElement();
                        }
                         else
                        {
                            _gen_value = _gen_present;
                        }
                        return _gen_value;
                    }

                    /**
                     * Attributes that use a null default are optional and come back as null when
                     * absent. DataElementID and DataElementName are read without a default, so
                     * JiBX treats them as required.
                     */
                    public static GenericElement JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(GenericElement _gen_value, UnmarshallingContext ctx) throws JiBXException {
                        // The object is tracked on the context stack while its attributes are
                        // read, and popObject restores the stack on the normal path.
                        ctx.pushTrackedObject(_gen_value);
                        String _val = null;
                        String _attrtext = null;
                        // Trimming comes before parsing, so " 3 " becomes 3. Text that is not an
                        // integer makes new BigInteger throw NumberFormatException, which is not a
                        // JiBXException.
                        _attrtext = WhitespaceConversions.trim(ctx.attributeText(null, "Min", null));
                        _gen_value.setMin(_attrtext == null ? null : new BigInteger(_attrtext));
                        // Max is kept as raw text with no trimming or numeric parse, unlike Min.
                        _val = ctx.attributeText(null, "Max", null);
                        _gen_value.setMax(_val);
                        _attrtext = WhitespaceConversions.trim(ctx.attributeText(null, "Format", null));
                        // valueOf matches the exact constant name, so a value of "a" or anything
                        // outside A, N or D throws IllegalArgumentException.
                        _gen_value.setFormat(_attrtext == null ? null : Format.valueOf(_attrtext));
                        _attrtext = WhitespaceConversions.trim(ctx.attributeText(null, "Mandatory", null));
                        // Only O and M are accepted; any other text throws
                        // IllegalArgumentException from valueOf.
                        _gen_value.setMandatory(_attrtext == null ? null : Mandatory.valueOf(_attrtext));
                        _val = ctx.attributeText(null, "DataElementID");
                        _gen_value.setDataElementID(_val);
                        _val = ctx.attributeText(null, "DataElementName");
                        _gen_value.setDataElementName(_val);
                        _attrtext = WhitespaceConversions.trim(ctx.attributeText(null, "SystemProcess", null));
                        // Y is the only constant, so any other non-empty value throws.
                        _gen_value.setSystemProcess(_attrtext == null ? null : SystemProcess.valueOf(_attrtext));
                        ctx.popObject();
                        return _gen_value;
                    }

                    public static GenericElement JiBX_binding_PNRDeleteRQ_unmarshal_1_0(GenericElement _gen_value, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(_gen_value);
                        String _val = null;
                        // The element's text content becomes the string field; the attributes are
                        // handled separately by unmarshalAttr.
                        _val = ctx.parseContentText();
                        _gen_value.setString(_val);
                        ctx.popObject();
                        return _gen_value;
                    }

                    /**
                     * These constant names are the exact attribute values used on the wire.
                     */
                    public static enum Format implements Serializable {
                        A,
                        N,
                        D
                    }

                    public static enum Mandatory implements Serializable {
                        O,
                        M
                    }

                    public static enum SystemProcess implements Serializable {
                        Y
                    }

                    public static void JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(GenericElement _gen_value, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(_gen_value);
                        // Optional attributes are written only when non-null, which mirrors the
                        // null defaults used when reading.
                        if( _gen_value.getMin() != null )
                        {
                            ctx.attribute(0, "Min", _gen_value.getMin().toString());
                        }
                        if( _gen_value.getMax() != null )
                        {
                            ctx.attribute(0, "Max", _gen_value.getMax());
                        }
                        if( _gen_value.getFormat() != null )
                        {
                            // name() writes the constant exactly as declared, so a value that is
                            // written can be read back by valueOf.
                            ctx.attribute(0, "Format", _gen_value.getFormat().name());
                        }
                        if( _gen_value.getMandatory() != null )
                        {
                            ctx.attribute(0, "Mandatory", _gen_value.getMandatory().name());
                        }
                        // The two required attributes are written with no null check, matching the
                        // reads that have no default.
                        ctx.attribute(0, "DataElementID", _gen_value.getDataElementID());
                        ctx.attribute(0, "DataElementName", _gen_value.getDataElementName());
                        if( _gen_value.getSystemProcess() != null )
                        {
                            ctx.attribute(0, "SystemProcess", _gen_value.getSystemProcess().name());
                        }
                        ctx.popObject();
                    }

                    /**
                     * Writes the string field as element content; attributes are emitted
                     * separately by marshalAttr.
                     */
                    public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(GenericElement _gen_value, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(_gen_value);
                        ctx.writeContent(_gen_value.getString());
                        ctx.popObject();
                    }

                }
            }

            public static class Choice implements Serializable {
                
                /**
                 * choiceSelect is -1 while no branch is chosen; otherwise it holds SEQUENCE_CHOICE
                 * or CARDHOLDER_FULL_NAME_CHOICE, and at most one branch can be selected at a
                 * time.
                 */
                private int choiceSelect = -1;

                /**
                 * Picks a branch the first time and allows setting the same branch again, but
                 * throws IllegalStateException if a different branch is already chosen. Calling
                 * setSequence and then setCardholderFullName therefore fails unless
                 * clearChoiceSelect() is called in between.
                 */
                private void setChoiceSelect(int index) {
                    if( choiceSelect == -1 )
                        choiceSelect = index;
                    else if( choiceSelect != index )
                        throw new IllegalStateException("Need to call clearChoiceSelect() before changing existing choice");
                }

                /**
                 * Only resets the selector. The value stored for the earlier branch stays in its
                 * field, so getSequence() can still return an old Sequence after switching to the
                 * cardholder name.
                 */
                public void clearChoiceSelect() {
                    choiceSelect = -1;
                }

                private static final int SEQUENCE_CHOICE = 0;
                private static final int CARDHOLDER_FULL_NAME_CHOICE = 1;

                private Sequence sequence;

                private String cardholderFullName;

                public boolean ifSequence() {
                    return choiceSelect == SEQUENCE_CHOICE;
                }

                public Sequence getSequence() {
                    return sequence;
                }

                public void setSequence(Sequence sequence) {
                    // The selector is updated before the field is assigned, so a rejected switch
                    // throws and leaves the existing value in place. Passing null still selects
                    // the branch.
                    setChoiceSelect(SEQUENCE_CHOICE);
                    this.sequence = sequence;
                }

                public boolean ifCardholderFullName() {
                    return choiceSelect == CARDHOLDER_FULL_NAME_CHOICE;
                }

                public String getCardholderFullName() {
                    return cardholderFullName;
                }

                public void setCardholderFullName(String cardholderFullName) {
                    // Same ordering as setSequence: a rejected switch leaves cardholderFullName
                    // untouched.
                    setChoiceSelect(CARDHOLDER_FULL_NAME_CHOICE);
                    this.cardholderFullName = cardholderFullName;
                }

                /**
                 * True when the reader is at any element that can start this choice:
                 * CardholderFirstName, CardholderLastName or CardholderFullName.
                 */
                public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return Sequence.JiBX_binding_PNRDeleteRQ_test_1_0(ctx) || ctx.isAt(null, "CardholderFullName");
                }
                /**
                 * Same reuse rule: an existing Choice is returned as is, keeping whatever selector
                 * state it already has.
                 */
                public static Choice JiBX_binding_PNRDeleteRQ_newinstance_1_0(Choice _gen_present, UnmarshallingContext ctx) throws JiBXException {
                    Choice _gen_value;
                    if( _gen_present == null )
                    {
                        _gen_value = new Choice();
                    }
                     else
                    {
                        _gen_value = _gen_present;
                    }
                    return _gen_value;
                }

                public static Choice JiBX_binding_PNRDeleteRQ_unmarshal_1_0(Choice _gen_value, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(_gen_value);
                    // The loop runs at most once and is only a way to break out after the first
                    // matching branch. If neither branch matches, nothing is set and choiceSelect
                    // stays at -1.
                    while( true )
                    {
                        // The Sequence branch is tested first, so a first or last name element
                        // wins over CardholderFullName. The inner test repeats this check and is
                        // always true here, so null is never passed.
                        if( Sequence.JiBX_binding_PNRDeleteRQ_test_1_0(ctx) )
                        {
                            // An existing Sequence is reused and filled in place instead of being
                            // replaced with a new object.
                            _gen_value.setSequence(
                                !Sequence.JiBX_binding_PNRDeleteRQ_test_1_0(ctx) ?
                                    null : Sequence.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(Sequence.JiBX_binding_PNRDeleteRQ_newinstance_1_0(_gen_value.getSequence(), ctx), ctx));
                            break;
                        }
                        if( ctx.isAt(null, "CardholderFullName") )
                        {
                            _gen_value.setCardholderFullName(ctx.parseElementText(null, "CardholderFullName"));
                            break;
                        }
                        break;
                    }
                    ctx.popObject();
                    return _gen_value;
                }

                public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(Choice _gen_value, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(_gen_value);
                    Sequence _val;
                    // This branch is written whenever a Sequence is present, not only when
                    // ifSequence() is true. The full-name branch below does depend on the
                    // selector. A Sequence left over from before clearChoiceSelect() is therefore
                    // still written.
                    if( (_val=_gen_value.getSequence()) != null )
                    {
                        Sequence.JiBX_binding_PNRDeleteRQ_marshal_1_0(_val, ctx);
                    }
                    // This checks the selector rather than null, so a null full name with the
                    // branch selected still reaches ctx.element.
                    if( _gen_value.ifCardholderFullName() )
                    {
                        ctx.element(0, "CardholderFullName", _gen_value.getCardholderFullName());
                    }
                    ctx.popObject();
                }

                public static class Sequence implements Serializable {

                    private CardholderFirstName cardholderFirstName;

                    private String cardholderLastName;

                    public CardholderFirstName getCardholderFirstName() {
                        return cardholderFirstName;
                    }

                    public void setCardholderFirstName(CardholderFirstName cardholderFirstName) {
                        this.cardholderFirstName = cardholderFirstName;
                    }

                    public String getCardholderLastName() {
                        return cardholderLastName;
                    }

                    public void setCardholderLastName(String cardholderLastName) {
                        this.cardholderLastName = cardholderLastName;
                    }

                    /**
                     * The start test accepts either name element because the first name is
                     * optional and the last name is required.
                     */
                    public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                        return CardholderFirstName.JiBX_binding_PNRDeleteRQ_test_1_0(ctx) || ctx.isAt(null, "CardholderLastName");
                    }
                    /**
                     * Returns the existing Sequence when present, so fields not overwritten during
                     * the read keep their earlier values.
                     */
                    public static Sequence JiBX_binding_PNRDeleteRQ_newinstance_1_0(Sequence _gen_present, UnmarshallingContext ctx) throws JiBXException {
                        Sequence _gen_value;
                        if( _gen_present == null )
                        {
                            _gen_value = new Sequence();
                        }
                         else
                        {
                            _gen_value = _gen_present;
                        }
                        return _gen_value;
                    }

                    public static Sequence JiBX_binding_PNRDeleteRQ_unmarshal_1_0(Sequence _gen_value, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(_gen_value);
                        // The first name is read only when its element comes next; otherwise the
                        // field is set to null. An existing holder object is reused when present.
                        _gen_value.setCardholderFirstName(
                            !CardholderFirstName.JiBX_binding_PNRDeleteRQ_test_1_0(ctx) ?
                                null : CardholderFirstName.JiBX_binding_PNRDeleteRQ_unmarshal_1_0(CardholderFirstName.JiBX_binding_PNRDeleteRQ_newinstance_1_0(_gen_value.getCardholderFirstName(), ctx), ctx));
                        // CardholderLastName is required here: parseElementText without a default
                        // throws JiBXException if the element is absent.
                        _gen_value.setCardholderLastName(ctx.parseElementText(null, "CardholderLastName"));
                        ctx.popObject();
                        return _gen_value;
                    }

                    public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(Sequence _gen_value, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(_gen_value);
                        CardholderFirstName _val;
                        // The first-name element is skipped when its holder object is null. A
                        // holder whose inner string is null is still written.
                        if( (_val=_gen_value.getCardholderFirstName()) != null )
                        {
                            CardholderFirstName.JiBX_binding_PNRDeleteRQ_marshal_1_0(_val, ctx);
                        }
                        // Always written, so a null last name goes straight to ctx.element.
                        ctx.element(0, "CardholderLastName", _gen_value.getCardholderLastName());
                        ctx.popObject();
                    }

                    /**
                     * This wrapper holds the optional first name. Its presence, not the string
                     * inside it, controls whether the element appears.
                     */
                    public static class CardholderFirstName implements Serializable {

                        private String cardholderFirstName;

                        public String getCardholderFirstName() {
                            return cardholderFirstName;
                        }

                        public void setCardholderFirstName(String cardholderFirstName) {
                            this.cardholderFirstName = cardholderFirstName;
                        }

                        public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                            return ctx.isAt(null, "CardholderFirstName");
                        }
                        /**
                         * Reuses an existing holder, otherwise creates a new one.
                         */
                        public static CardholderFirstName JiBX_binding_PNRDeleteRQ_newinstance_1_0(CardholderFirstName _gen_present, UnmarshallingContext ctx) throws JiBXException {
                            CardholderFirstName _gen_value;
                            if( _gen_present == null )
                            {
                                _gen_value = new CardholderFirstName();
                            }
                             else
                            {
                                _gen_value = _gen_present;
                            }
                            return _gen_value;
                        }

                        public static CardholderFirstName JiBX_binding_PNRDeleteRQ_unmarshal_1_0(CardholderFirstName _gen_value, UnmarshallingContext ctx) throws JiBXException {
                            ctx.pushTrackedObject(_gen_value);
                            _gen_value.setCardholderFirstName(ctx.parseElementText(null, "CardholderFirstName"));
                            ctx.popObject();
                            return _gen_value;
                        }

                        public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(CardholderFirstName _gen_value, MarshallingContext ctx) throws JiBXException {
                            ctx.pushObject(_gen_value);
                            ctx.element(0, "CardholderFirstName", _gen_value.getCardholderFirstName());
                            ctx.popObject();
                        }

                    }
                }
            }

            public static class ApprovalCode implements Serializable {

                private String approvalCode;

                public String getApprovalCode() {
                    return approvalCode;
                }

                public void setApprovalCode(String approvalCode) {
                    this.approvalCode = approvalCode;
                }

                public static boolean JiBX_binding_PNRDeleteRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "ApprovalCode");
                }
                /**
                 * Reuses an existing ApprovalCode, otherwise creates a new one.
                 */
                public static ApprovalCode JiBX_binding_PNRDeleteRQ_newinstance_1_0(ApprovalCode _gen_present, UnmarshallingContext ctx) throws JiBXException {
                    ApprovalCode _gen_value;
                    if( _gen_present == null )
                    {
                        _gen_value = new ApprovalCode();
                    }
                     else
                    {
                        _gen_value = _gen_present;
                    }
                    return _gen_value;
                }

                /**
                 * ApprovalCode is read as required element text; its absence throws JiBXException.
                 */
                public static ApprovalCode JiBX_binding_PNRDeleteRQ_unmarshal_1_0(ApprovalCode _gen_value, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(_gen_value);
                    _gen_value.setApprovalCode(ctx.parseElementText(null, "ApprovalCode"));
                    ctx.popObject();
                    return _gen_value;
                }

                public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(ApprovalCode _gen_value, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(_gen_value);
                    ctx.element(0, "ApprovalCode", _gen_value.getApprovalCode());
                    ctx.popObject();
                }

            }

            public static class PaymentPlanInfo implements Serializable {

                private String planCode;

                private String nbrOfInstallments;

                private String installmentAmount;

                /**
                 * The list starts empty rather than null, so the getter returns a usable list for
                 * a new instance. setNetBalanceList can still replace it with null.
                 */
                private List<NetBalance> netBalanceList = new ArrayList<NetBalance>();

                private String paymentExtension;

                public String getPlanCode() {
                    return planCode;
                }

                public void setPlanCode(String planCode) {
                    this.planCode = planCode;
                }

                public String getNbrOfInstallments() {
                    return nbrOfInstallments;
                }

                public void setNbrOfInstallments(String nbrOfInstallments) {
                    this.nbrOfInstallments = nbrOfInstallments;
                }

                public String getInstallmentAmount() {
                    return installmentAmount;
                }

                public void setInstallmentAmount(String installmentAmount) {
                    this.installmentAmount = installmentAmount;
                }

                public List<NetBalance> getNetBalanceList() {
                    return netBalanceList;
                }

                public void setNetBalanceList(List<NetBalance> netBalanceList) {
                    this.netBalanceList = netBalanceList;
                }

                public String getPaymentExtension() {
                    return paymentExtension;
                }

                public void setPaymentExtension(String paymentExtension) {
                    this.paymentExtension = paymentExtension;
                }

                /**
                 * Reuses an existing PaymentPlanInfo, otherwise creates a new one.
                 */
                public static PaymentPlanInfo JiBX_binding_PNRDeleteRQ_newinstance_1_0(PaymentPlanInfo _gen_present, UnmarshallingContext ctx) throws JiBXException {
                    PaymentPlanInfo _gen_value;
                    if( _gen_present == null )
                    {
                        _gen_value = new PaymentPlanInfo();
                    }
                     else
                    {
                        _gen_value = _gen_present;
                    }
                    return _gen_value;
                }

                /**
                 * The child elements are read strictly in order: PlanCode, NbrOfInstallments,
                 * InstallmentAmount, the NetBalance list, then PaymentExtension. The first three
                 * are required, so a missing one throws JiBXException.
                 */
                public static PaymentPlanInfo JiBX_binding_PNRDeleteRQ_unmarshal_1_0(PaymentPlanInfo _gen_value, UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(_gen_value);
                    String _val = null;
                    _gen_value.setPlanCode(ctx.parseElementText(null, "PlanCode"));
                    _val = ctx.parseElementText(null, "NbrOfInstallments");
                    _gen_value.setNbrOfInstallments(_val);
                    _val = ctx.parseElementText(null, "InstallmentAmount");
                    _gen_value.setInstallmentAmount(_val);
                    // The current list is passed to the adapter's newinstance, so an existing list
                    // may be reused and then assigned back.
                    _gen_value.setNetBalanceList(
                        JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_unmarshal_1_7(JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_newinstance_1_0(_gen_value.getNetBalanceList(), ctx), ctx));
                    // PaymentExtension is optional; with a null default it comes back as null when
                    // the element is absent.
                    _gen_value.setPaymentExtension(ctx.parseElementText(null, "PaymentExtension", null));
                    ctx.popObject();
                    return _gen_value;
                }

                public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(PaymentPlanInfo _gen_value, MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(_gen_value);
                    // The three required elements are written without null checks, in the same
                    // order they are read.
                    ctx.element(0, "PlanCode", _gen_value.getPlanCode());
                    ctx.element(0, "NbrOfInstallments", _gen_value.getNbrOfInstallments());
                    ctx.element(0, "InstallmentAmount", _gen_value.getInstallmentAmount());
                    JiBX_binding_PNRDeleteRQMungeAdapter.JiBX_binding_PNRDeleteRQ_marshal_1_16(_gen_value.getNetBalanceList(), ctx);
                    String _val = null;
                    // Omitted when null, which mirrors the optional read.
                    if( (_val=_gen_value.getPaymentExtension()) != null )
                    {
                        ctx.element(0, "PaymentExtension", _val);
                    }
                    ctx.popObject();
                }

                public static class NetBalance implements Serializable {

                    private java.math.BigInteger amount;

                    private String passengerTypeCode;

                    public java.math.BigInteger getAmount() {
                        return amount;
                    }

                    public void setAmount(java.math.BigInteger amount) {
                        this.amount = amount;
                    }

                    public String getPassengerTypeCode() {
                        return passengerTypeCode;
                    }

                    public void setPassengerTypeCode(String passengerTypeCode) {
                        this.passengerTypeCode = passengerTypeCode;
                    }

                    /**
                     * Reuses an existing NetBalance, otherwise creates a new one.
                     */
                    public static NetBalance JiBX_binding_PNRDeleteRQ_newinstance_1_0(NetBalance _gen_present, UnmarshallingContext ctx) throws JiBXException {
                        NetBalance _gen_value;
                        if( _gen_present == null )
                        {
                            _gen_value = new NetBalance();
                        }
                         else
                        {
                            _gen_value = _gen_present;
                        }
                        return _gen_value;
                    }

                    /**
                     * PassengerTypeCode is read without a default, so JiBX treats it as required
                     * on every NetBalance.
                     */
                    public static NetBalance JiBX_binding_PNRDeleteRQ_unmarshalAttr_1_0(NetBalance _gen_value, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushTrackedObject(_gen_value);
                        String _val = null;
                        _val = ctx.attributeText(null, "PassengerTypeCode");
                        _gen_value.setPassengerTypeCode(_val);
                        ctx.popObject();
                        return _gen_value;
                    }

                    public static NetBalance JiBX_binding_PNRDeleteRQ_unmarshal_1_0(NetBalance _gen_value, UnmarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(_gen_value);
                        java.math.BigInteger _val = null;
                        // Amount is required. It is trimmed and then parsed as an integer, so
                        // "150" becomes 150, while a decimal such as "150.00" makes BigInteger
                        // throw NumberFormatException.
                        String _text = WhitespaceConversions.trim(ctx.parseElementText(null, "Amount"));
                        _val = _text == null ? null : new java.math.BigInteger(_text);
                        _gen_value.setAmount(_val);
                        ctx.popObject();
                        return _gen_value;
                    }

                    /**
                     * The attribute is written unconditionally, matching the required read.
                     */
                    public static void JiBX_binding_PNRDeleteRQ_marshalAttr_1_0(NetBalance _gen_value, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(_gen_value);
                        ctx.attribute(0, "PassengerTypeCode", _gen_value.getPassengerTypeCode());
                        ctx.popObject();
                    }

                    public static void JiBX_binding_PNRDeleteRQ_marshal_1_0(NetBalance _gen_value, MarshallingContext ctx) throws JiBXException {
                        ctx.pushObject(_gen_value);
                        // toString is called with no null check, so a NetBalance with a null
                        // amount throws NullPointerException when marshalled.
                        ctx.element(0, "Amount", _gen_value.getAmount().toString());
                        ctx.popObject();
                    }

                }
            }
        }
    }

}
