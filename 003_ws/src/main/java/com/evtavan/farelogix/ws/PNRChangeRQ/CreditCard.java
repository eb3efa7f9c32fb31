/*
 * Holds one credit-card payment block of a PNR change request and converts it to and from XML
 * through the JiBX runtime. CreditCard and each nested static type pair plain fields with static
 * hooks: a newinstance hook that reuses an existing child or creates one, test hooks that peek at
 * the next element name, unmarshal hooks that read attributes and then content in a fixed order,
 * and marshal hooks that write the same items in the same order. Parents call their children's
 * hooks, so reading walks the XML strictly from top to bottom. Each static unmarshal and marshal
 * hook brackets its work with a push and a matching pop on the shared context.
 */
package com.evtavan.farelogix.ws.PNRChangeRQ;

import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;
import com.evtavan.farelogix.ws.CommonTypes.CountryCode;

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

/**
 * Root record of the payment block. Its unmarshal hook starts directly at CCCode and its marshal
 * hook writes only child elements, so the caller must open and close the enclosing element and
 * must read or write the PartialAmount attribute while that start tag is current.
 */
public class CreditCard implements Serializable, IUnmarshallable, IMarshallable {
    private String CCCode;
    private String CCNumber;
    private BigInteger CCExpirationMonth;
    private BigInteger CCExpirationYear;
    private String securityID;
    /**
     * Null when no ReportingData element was read; unmarshalling also resets it to null on a
     * reused instance whose new input lacks the element.
     */
    private CreditCard.ReportingData reportingData;
    /**
     * Holds whichever cardholder-name form was read; null when none of CardholderFirstName,
     * CardholderLastName or CardholderFullName follows ApprovalCode's slot position.
     */
    private CreditCard.Choice choice;
    private CreditCard.ApprovalCode approvalCode;
    /**
     * Presence flag for an empty ApprovalTransactionNumber element; no content is kept, only
     * whether at least one such element appeared.
     */
    private boolean approvalTransactionNumber;
    private CreditCard.Authorization authorization;
    private CreditCard.ExtendedPayment extendedPayment;
    /**
     * Contents of the CCAddressGroup element; the wrapper tags themselves are handled by
     * CreditCard's hooks, not by the child type.
     */
    private CreditCard.CCAddressGroup CCAddressGroup1;
    /**
     * Kept as raw attribute text with no numeric parsing, so whatever string was read is written
     * back unchanged.
     */
    private String partialAmount;
    /**
     * Names the binding factory class between bar separators; the JiBX runtime reads this static
     * field to find the bindings that apply to this class.
     */
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.PNRChangeRQ.JiBX_binding_PNRChangeRQFactory|";

    public String getCCCode() {
        return CCCode;
    }

    public void setCCCode(String value) {
        CCCode = value;
    }

    public String getCCNumber() {
        return CCNumber;
    }

    public void setCCNumber(String value) {
        CCNumber = value;
    }

    public BigInteger getCCExpirationMonth() {
        return CCExpirationMonth;
    }

    public void setCCExpirationMonth(BigInteger value) {
        CCExpirationMonth = value;
    }

    public BigInteger getCCExpirationYear() {
        return CCExpirationYear;
    }

    public void setCCExpirationYear(BigInteger value) {
        CCExpirationYear = value;
    }

    public String getSecurityID() {
        return securityID;
    }

    public void setSecurityID(String value) {
        securityID = value;
    }

    public CreditCard.ReportingData getReportingData() {
        return reportingData;
    }

    public void setReportingData(CreditCard.ReportingData value) {
        reportingData = value;
    }

    public CreditCard.Choice getChoice() {
        return choice;
    }

    public void setChoice(CreditCard.Choice value) {
        choice = value;
    }

    public CreditCard.ApprovalCode getApprovalCode() {
        return approvalCode;
    }

    public void setApprovalCode(CreditCard.ApprovalCode value) {
        approvalCode = value;
    }

    /**
     * Reflects the first presence check made during unmarshal; when true, marshal writes exactly
     * one empty ApprovalTransactionNumber element.
     */
    public boolean ifApprovalTransactionNumberPresent() {
        return approvalTransactionNumber;
    }

    public void flagApprovalTransactionNumberPresent(boolean present) {
        approvalTransactionNumber = present;
    }

    public CreditCard.Authorization getAuthorization() {
        return authorization;
    }

    public void setAuthorization(CreditCard.Authorization value) {
        authorization = value;
    }

    public CreditCard.ExtendedPayment getExtendedPayment() {
        return extendedPayment;
    }

    public void setExtendedPayment(CreditCard.ExtendedPayment value) {
        extendedPayment = value;
    }

    public CreditCard.CCAddressGroup getCCAddressGroup1() {
        return CCAddressGroup1;
    }

    public void setCCAddressGroup1(CreditCard.CCAddressGroup value) {
        CCAddressGroup1 = value;
    }

    public String getPartialAmount() {
        return partialAmount;
    }

    public void setPartialAmount(String value) {
        partialAmount = value;
    }

    /**
     * Returns the given target unchanged when it is non-null, so unmarshalling into an existing
     * object updates it in place; only a null target causes a new CreditCard to be allocated.
     */
    public static CreditCard JiBX_binding_PNRChangeRQ_newinstance_1_0(
            CreditCard target, UnmarshallingContext ctx)
            throws JiBXException {
        return target == null ? new CreditCard() : target;
    }

    /**
     * Reads only the PartialAmount attribute, so it must run while the enclosing element's start
     * tag is still current, before the caller moves past it. The three-argument attributeText
     * returns the null default when the attribute is absent, leaving partialAmount null.
     */
    public static CreditCard JiBX_binding_PNRChangeRQ_unmarshalAttr_1_0(
            CreditCard target, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushTrackedObject(target);
        target.setPartialAmount(ctx
                .attributeText(null, "PartialAmount", null));
        ctx.popObject();
        return target;
    }

    /**
     * Reads the child elements of the payment block in schema order, starting just after the
     * enclosing start tag and stopping after CCAddressGroup. Each step consumes input, so moving
     * any step changes which element the following steps see and typically makes a required read
     * fail with JiBXException.
     */
    public static CreditCard JiBX_binding_PNRChangeRQ_unmarshal_1_0(
            CreditCard target, UnmarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(target);
        // Without a default argument, parseElementText treats CCCode and CCNumber as required and
        // throws JiBXException if the next element has another name.
        target.setCCCode(ctx.parseElementText(null, "CCCode"));
        target.setCCNumber(ctx.parseElementText(null, "CCNumber"));
        // CCExpiration is a required wrapper: parsePastStartTag consumes its start tag, and Month
        // and Year inside it are both required.
        ctx.parsePastStartTag(null, "CCExpiration");
        String text2 = ctx.parseElementText(null, "Month");
        // The text is trimmed before conversion, so " 07 " becomes the BigInteger 7; text that is
        // not an integer makes the BigInteger constructor throw NumberFormatException.
        target.setCCExpirationMonth(text2 == null ? null : new BigInteger(WhitespaceConversions.trim(text2)));
        String text3 = ctx.parseElementText(null, "Year");
        target.setCCExpirationYear(text3 == null ? null : new BigInteger(WhitespaceConversions.trim(text3)));
        // Consumes the CCExpiration end tag so that the following optional reads start at the next
        // sibling rather than inside the wrapper.
        ctx.parsePastCurrentEndTag(null, "CCExpiration");
        // The null default makes SecurityID optional; when it is missing, nothing is consumed and
        // securityID is set to null.
        target.setSecurityID(ctx.parseElementText(null, "SecurityID", null));
        // isAt only peeks at the next start tag without consuming it. When it matches, this method
        // consumes the wrapper tags and the child hook reads only the inner elements.
        if (ctx.isAt(null, "ReportingData")) {
            ctx.parsePastStartTag(null, "ReportingData");
            target
                    .setReportingData(
                            CreditCard.ReportingData.JiBX_binding_PNRChangeRQ_unmarshal_1_0(
                                    CreditCard.ReportingData.JiBX_binding_PNRChangeRQ_newinstance_1_0(
                                            target.getReportingData(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "ReportingData");
        } else {
            // Explicitly clears a value left on a reused target, so the result reflects only the
            // current input.
            target.setReportingData(null);
        }
        // Choice has no wrapper element of its own; its test succeeds when the next element is
        // CardholderFirstName, CardholderLastName or CardholderFullName, and its children are then
        // parsed directly at this level.
        target
                .setChoice(
                		CreditCard.Choice.JiBX_binding_PNRChangeRQ_test_1_0(
                                ctx) ?
                                CreditCard.Choice.JiBX_binding_PNRChangeRQ_unmarshal_1_0(
                                        CreditCard.Choice.JiBX_binding_PNRChangeRQ_newinstance_1_0(
                                                target.getChoice(), ctx), ctx)
                                :
                                null);
        // ApprovalCode is optional; the child hook reads the whole ApprovalCode element itself, so
        // no wrapper handling appears here.
        target
                .setApprovalCode(
                        CreditCard.ApprovalCode.JiBX_binding_PNRChangeRQ_test_1_0(
                                ctx) ?
                                CreditCard.ApprovalCode.JiBX_binding_PNRChangeRQ_unmarshal_1_0(
                                        CreditCard.ApprovalCode.JiBX_binding_PNRChangeRQ_newinstance_1_0(
                                                target.getApprovalCode(), ctx), ctx)
                                :
                                null);
        // Skips every consecutive ApprovalTransactionNumber element and records presence only from
        // the first check. For two such elements: pass one sees one, sets the flag true and skips
        // it; pass two skips the second; pass three sees none and breaks. The flag stays true, and
        // any content inside the skipped elements is discarded.
        for (boolean first = true; ; first = false) {
            boolean present = ctx.isAt(null, "ApprovalTransactionNumber");
            if (first) {
                target.flagApprovalTransactionNumberPresent(present);
            }
            if (!present)
                break;
            ctx.parsePastElement(null, "ApprovalTransactionNumber");
        }
        // Unlike ReportingData, the Authorization hook opens and closes its own element, because
        // it must read the Type attribute from the start tag before moving past it.
        target
                .setAuthorization(
                		CreditCard.Authorization.JiBX_binding_PNRChangeRQ_test_1_0(
                                ctx) ?
                		CreditCard.Authorization.JiBX_binding_PNRChangeRQ_unmarshal_1_0(
                                        CreditCard.Authorization.JiBX_binding_PNRChangeRQ_newinstance_1_0(
                                                target.getAuthorization(), ctx), ctx)
                                :
                                null);
        // The ExtendedPayment hook reads the whole element as text, so this level only tests for
        // its presence.
        target
                .setExtendedPayment(
                		CreditCard.ExtendedPayment.JiBX_binding_PNRChangeRQ_test_1_0(
                                ctx) ?
                		CreditCard.ExtendedPayment.JiBX_binding_PNRChangeRQ_unmarshal_1_0(
                                        CreditCard.ExtendedPayment.JiBX_binding_PNRChangeRQ_newinstance_1_0(
                                                target.getExtendedPayment(), ctx), ctx)
                                :
                                null);
        // CCAddressGroup is optional; as with ReportingData, this method consumes the wrapper tags
        // and the child hook reads the inner sequence, which has required City and PostalCode
        // elements.
        if (ctx.isAt(null, "CCAddressGroup")) {
            ctx.parsePastStartTag(null, "CCAddressGroup");
            target
                    .setCCAddressGroup1(
                            CreditCard.CCAddressGroup.JiBX_binding_PNRChangeRQ_unmarshal_1_0(
                                    CreditCard.CCAddressGroup.JiBX_binding_PNRChangeRQ_newinstance_1_0(
                                            target.getCCAddressGroup1(), ctx), ctx));
            ctx.parsePastCurrentEndTag(null, "CCAddressGroup");
        } else {
            target.setCCAddressGroup1(null);
        }
        // Pops the object pushed at the start; anything after CCAddressGroup is left unread for
        // the caller, which closes the enclosing element.
        ctx.popObject();
        return target;
    }

    @Override
    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller(CreditCard.class.getName()).unmarshal(this, ctx);
    }

    @Override
    public String JiBX_getName() {
        return CreditCard.class.getName();
    }

    public String JiBX_className() {
        return CreditCard.class.getName();
    }

    /**
     * Must run between the caller's startTagAttributes and its closing of the start tag, since
     * attributes cannot be added once content has begun. A null PartialAmount writes no attribute,
     * so null reads back as null.
     */
    public static void JiBX_binding_PNRChangeRQ_marshalAttr_1_0(
            CreditCard target, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(target);
        if (target.getPartialAmount() != null)
            ctx.attribute(0, "PartialAmount", target.getPartialAmount());
        ctx.popObject();
    }

    /**
     * Writes the children in the same order the unmarshal hook reads them, so the output can be
     * read back by this class. CCExpirationMonth and CCExpirationYear must be non-null because
     * toString is called on them directly; a month read from "07" is written back as "7".
     */
    public static void JiBX_binding_PNRChangeRQ_marshal_1_0(
            CreditCard target, MarshallingContext ctx)
            throws JiBXException {
        ctx.pushObject(target);
        // CCCode and CCNumber are written unconditionally, matching their required status when
        // read.
        ctx.element(0, "CCCode", target.getCCCode());
        ctx.element(0, "CCNumber", target.getCCNumber());
        ctx.startTag(0, "CCExpiration")
                .element(0, "Month", target.getCCExpirationMonth().toString())
                .element(0, "Year", target.getCCExpirationYear().toString())
                .endTag(0, "CCExpiration");
        if (target.getSecurityID() != null)
            ctx.element(0, "SecurityID", target.getSecurityID());
        // Writes the ReportingData wrapper here and delegates only the inner elements to the child
        // hook, mirroring the reading side.
        if (target.getReportingData() != null) {
            CreditCard.ReportingData obj = target.getReportingData();
            ctx.startTag(0, "ReportingData");
            CreditCard.ReportingData.JiBX_binding_PNRChangeRQ_marshal_1_0(
                    obj, ctx);
            ctx.endTag(0, "ReportingData");
        }
        // The choice is written inline with no wrapper element, matching how its test and
        // unmarshal hooks read it at this level.
        CreditCard.Choice obj = target.getChoice();
        if (obj != null)
            CreditCard.Choice.JiBX_binding_PNRChangeRQ_marshal_1_0(
                    obj, ctx);
        CreditCard.ApprovalCode obj2 = target.getApprovalCode();
        if (obj2 != null)
            CreditCard.ApprovalCode.JiBX_binding_PNRChangeRQ_marshal_1_0(
                    obj2, ctx);
        // Only one empty element is written, however many were skipped when reading, because the
        // field holds a flag rather than a count.
        if (target.ifApprovalTransactionNumberPresent()) {
            ctx.startTagAttributes(0, "ApprovalTransactionNumber").closeStartEmpty();
        }
        CreditCard.Authorization obj3 = target.getAuthorization();
        if (obj3 != null)
            CreditCard.Authorization.JiBX_binding_PNRChangeRQ_marshal_1_0(
                    obj3, ctx);
        CreditCard.ExtendedPayment obj4 = target.getExtendedPayment();
        if (obj4 != null)
            CreditCard.ExtendedPayment.JiBX_binding_PNRChangeRQ_marshal_1_0(
                    obj4, ctx);
        // Wrapper tags for CCAddressGroup are written here; the child writes the address list,
        // City, PostalCode, StateCode, CountryCode and StreetNumber inside them.
        if (target.getCCAddressGroup1() != null) {
            CreditCard.CCAddressGroup obj5 = target.getCCAddressGroup1();
            ctx.startTag(0, "CCAddressGroup");
            CreditCard.CCAddressGroup.JiBX_binding_PNRChangeRQ_marshal_1_0(
                    obj5, ctx);
            ctx.endTag(0, "CCAddressGroup");
        }
        ctx.popObject();
    }

    @Override
    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller(CreditCard.class.getName()).marshal(this, ctx);
    }

    /**
     * Contents of the ReportingData element: four optional single elements in fixed order followed
     * by an optional run of generic elements. Each of the four single children carries attributes
     * plus a text value.
     */
    public static class ReportingData implements Serializable {
        private CreditCard.ReportingData.AccountNumber accountNumber;
        private CreditCard.ReportingData.CostCenter costCenter;
        private CreditCard.ReportingData.Department department;
        private CreditCard.ReportingData.EmployeeID employeeID;
        private List<CreditCard.ReportingData.GenericElement> genericElementList;

        /**
         * Starts with an empty list, so a fresh instance never returns null from
         * getGenericElementList until unmarshalling or the setter replaces the list.
         */
        public ReportingData() {
        	genericElementList = new ArrayList<CreditCard.ReportingData.GenericElement>();
        }

        public CreditCard.ReportingData.AccountNumber getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(CreditCard.ReportingData.AccountNumber value) {
            accountNumber = value;
        }

        public CreditCard.ReportingData.CostCenter getCostCenter() {
            return costCenter;
        }

        public void setCostCenter(CreditCard.ReportingData.CostCenter value) {
            costCenter = value;
        }

        public CreditCard.ReportingData.Department getDepartment() {
            return department;
        }

        public void setDepartment(CreditCard.ReportingData.Department value) {
            department = value;
        }

        public CreditCard.ReportingData.EmployeeID getEmployeeID() {
            return employeeID;
        }

        public void setEmployeeID(CreditCard.ReportingData.EmployeeID value) {
            employeeID = value;
        }

        public List<CreditCard.ReportingData.GenericElement> getGenericElementList() {
            return genericElementList;
        }

        public void setGenericElementList(List<CreditCard.ReportingData.GenericElement> list) {
            genericElementList = list;
        }

        /**
         * Reuses a non-null target so that values on an existing ReportingData are overwritten in
         * place; otherwise a new instance is created, which starts with an empty generic list.
         */
        public static CreditCard.ReportingData JiBX_binding_PNRChangeRQ_newinstance_1_0(
                CreditCard.ReportingData target, UnmarshallingContext ctx)
                throws JiBXException {
            return target == null ? new CreditCard.ReportingData() : target;
        }

        /**
         * Reads each optional child in two phases: positioned at its start tag it reads the
         * attributes, then it consumes the start tag and reads the text content, then it consumes
         * the end tag. An absent child is set to null so stale values on a reused target do not
         * survive.
         */
        public static CreditCard.ReportingData JiBX_binding_PNRChangeRQ_unmarshal_1_0(
                CreditCard.ReportingData target,
                UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(target);
            if (ctx.isAt(null, "AccountNumber")) {
                // parseToStartTag stays on the start tag without consuming it; the attributes are
                // readable only at this point, which is why the attribute hook runs before
                // parsePastStartTag.
                ctx.parseToStartTag(null, "AccountNumber");
                target
                        .setAccountNumber(
                                CreditCard.ReportingData.AccountNumber.JiBX_binding_PNRChangeRQ_unmarshalAttr_1_0(
                                        CreditCard.ReportingData.AccountNumber.JiBX_binding_PNRChangeRQ_newinstance_1_0(
                                                target.getAccountNumber(), ctx), ctx));
                // The content hook receives the object that the attribute hook has just stored, so
                // it is never null here and both phases fill the same instance.
                ctx.parsePastStartTag(null, "AccountNumber");
                target
                        .setAccountNumber(
                                CreditCard.ReportingData.AccountNumber.JiBX_binding_PNRChangeRQ_unmarshal_1_0(
                                        target.getAccountNumber(), ctx));
                ctx.parsePastCurrentEndTag(null, "AccountNumber");
            } else {
                // Clears a value that a reused target may still hold from earlier input.
                target.setAccountNumber(null);
            }
            if (ctx.isAt(null, "CostCenter")) {
                ctx.parseToStartTag(null, "CostCenter");
                target
                        .setCostCenter(
                                CreditCard.ReportingData.CostCenter.JiBX_binding_PNRChangeRQ_unmarshalAttr_1_0(
                                        CreditCard.ReportingData.CostCenter.JiBX_binding_PNRChangeRQ_newinstance_1_0(
                                                target.getCostCenter(), ctx), ctx));
                ctx.parsePastStartTag(null, "CostCenter");
                target
                        .setCostCenter(
                                CreditCard.ReportingData.CostCenter.JiBX_binding_PNRChangeRQ_unmarshal_1_0(
                                        target.getCostCenter(), ctx));
                ctx.parsePastCurrentEndTag(null, "CostCenter");
            } else {
                target.setCostCenter(null);
            }
            if (ctx.isAt(null, "Department")) {
                ctx.parseToStartTag(null, "Department");
                target
                        .setDepartment(
                                CreditCard.ReportingData.Department.JiBX_binding_PNRChangeRQ_unmarshalAttr_1_0(
                                        CreditCard.ReportingData.Department.JiBX_binding_PNRChangeRQ_newinstance_1_0(
                                                target.getDepartment(), ctx), ctx));
                ctx.parsePastStartTag(null, "Department");
                target
                        .setDepartment(
                                CreditCard.ReportingData.Department.JiBX_binding_PNRChangeRQ_unmarshal_1_0(
                                        target.getDepartment(), ctx));
                ctx.parsePastCurrentEndTag(null, "Department");
            } else {
                target.setDepartment(null);
            }
            if (ctx.isAt(null, "EmployeeID")) {
                ctx.parseToStartTag(null, "EmployeeID");
                target
                        .setEmployeeID(
                                CreditCard.ReportingData.EmployeeID.JiBX_binding_PNRChangeRQ_unmarshalAttr_1_0(
                                        CreditCard.ReportingData.EmployeeID.JiBX_binding_PNRChangeRQ_newinstance_1_0(
                                                target.getEmployeeID(), ctx), ctx));
                ctx.parsePastStartTag(null, "EmployeeID");
                target
                        .setEmployeeID(
                                CreditCard.ReportingData.EmployeeID.JiBX_binding_PNRChangeRQ_unmarshal_1_0(
                                        target.getEmployeeID(), ctx));
                ctx.parsePastCurrentEndTag(null, "EmployeeID");
            } else {
                target.setEmployeeID(null);
            }
            // The adapter's test decides whether any generic elements follow. When it fails, the
            // list is set to null rather than left empty, so after unmarshalling a caller must
            // handle a null list even though the constructor created an empty one.
            target
                    .setGenericElementList(
                            JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_test_1_52(
                                    ctx) ?
                                    JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_unmarshal_1_52(
                                            JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_newinstance_1_0(
                                                    target.getGenericElementList(), ctx), ctx)
                                    :
                                    null);
            ctx.popObject();
            return target;
        }

        /**
         * Writes the four optional children only when non-null, each as start tag, attributes,
         * closing of the start tag, text content and end tag, in the same order the unmarshal hook
         * expects.
         */
        public static void JiBX_binding_PNRChangeRQ_marshal_1_0(
                CreditCard.ReportingData target, MarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(target);
            if (target.getAccountNumber() != null) {
                CreditCard.ReportingData.AccountNumber obj = target.getAccountNumber();
                ctx.startTagAttributes(0, "AccountNumber");
                CreditCard.ReportingData.AccountNumber.JiBX_binding_PNRChangeRQ_marshalAttr_1_0(
                        obj, ctx);
                // Attributes must all be written before closeStartContent; after it, only content
                // or child elements can follow.
                ctx.closeStartContent();
                CreditCard.ReportingData.AccountNumber.JiBX_binding_PNRChangeRQ_marshal_1_0(
                        obj, ctx);
                ctx.endTag(0, "AccountNumber");
            }
            if (target.getCostCenter() != null) {
                CreditCard.ReportingData.CostCenter obj2 = target.getCostCenter();
                ctx.startTagAttributes(0, "CostCenter");
                CreditCard.ReportingData.CostCenter.JiBX_binding_PNRChangeRQ_marshalAttr_1_0(
                        obj2, ctx);
                ctx.closeStartContent();
                CreditCard.ReportingData.CostCenter.JiBX_binding_PNRChangeRQ_marshal_1_0(
                        obj2, ctx);
                ctx.endTag(0, "CostCenter");
            }
            if (target.getDepartment() != null) {
                CreditCard.ReportingData.Department obj3 = target.getDepartment();
                ctx.startTagAttributes(0, "Department");
                CreditCard.ReportingData.Department.JiBX_binding_PNRChangeRQ_marshalAttr_1_0(
                        obj3, ctx);
                ctx.closeStartContent();
                CreditCard.ReportingData.Department.JiBX_binding_PNRChangeRQ_marshal_1_0(
                        obj3, ctx);
                ctx.endTag(0, "Department");
            }
            if (target.getEmployeeID() != null) {
                CreditCard.ReportingData.EmployeeID obj4 = target.getEmployeeID();
                ctx.startTagAttributes(0, "EmployeeID");
                CreditCard.ReportingData.EmployeeID.JiBX_binding_PNRChangeRQ_marshalAttr_1_0(
                        obj4, ctx);
                ctx.closeStartContent();
                CreditCard.ReportingData.EmployeeID.JiBX_binding_PNRChangeRQ_marshal_1_0(
                        obj4, ctx);
                ctx.endTag(0, "EmployeeID");
            }
            // A null list writes no generic elements, which reads back as null; an empty list is
            // passed on to the adapter's marshal hook.
            List GenericElementList = target.getGenericElementList();
            if (GenericElementList != null) {
                JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_marshal_1_53(
                        GenericElementList, ctx);
            }
            ctx.popObject();
        }

        /**
         * One data element with a text value in string and descriptive attributes in the other
         * fields. Min, Max, Format and Mandatory are optional attributes, while DataElementID and
         * DataElementName are required. All values stay as raw strings.
         */
        public static class AccountNumber implements Serializable {
            private String string;
            private String min;
            private String max;
            private String format;
            private String mandatory;
            private String dataElementID;
            private String dataElementName;

            public String getString() {
                return string;
            }

            public void setString(String value) {
                string = value;
            }

            public String getMin() {
                return min;
            }

            public void setMin(String value) {
                min = value;
            }

            public String getMax() {
                return max;
            }

            public void setMax(String value) {
                max = value;
            }

            public String getFormat() {
                return format;
            }

            public void setFormat(String value) {
                format = value;
            }

            public String getMandatory() {
                return mandatory;
            }

            public void setMandatory(String value) {
                mandatory = value;
            }

            public String getDataElementID() {
                return dataElementID;
            }

            public void setDataElementID(String value) {
                dataElementID = value;
            }

            public String getDataElementName() {
                return dataElementName;
            }

            public void setDataElementName(String value) {
                dataElementName = value;
            }

            public static CreditCard.ReportingData.AccountNumber JiBX_binding_PNRChangeRQ_newinstance_1_0(
                    CreditCard.ReportingData.AccountNumber target,
                    UnmarshallingContext ctx) throws JiBXException {
                // Returns a non-null target unchanged, otherwise a new empty AccountNumber; the
                // parent passes its current value so reused objects are updated in place.
                return target == null ? new CreditCard.ReportingData.AccountNumber() : target;
            }

            /**
             * Reads the attributes of the current AccountNumber start tag. The four calls with a
             * null default return null when missing; the two calls without a default throw
             * JiBXException when DataElementID or DataElementName is absent.
             */
            public static CreditCard.ReportingData.AccountNumber JiBX_binding_PNRChangeRQ_unmarshalAttr_1_0(
                    CreditCard.ReportingData.AccountNumber target,
                    UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(target);
                target.setMin(ctx.attributeText(null, "Min", null));
                target.setMax(ctx.attributeText(null, "Max", null));
                target.setFormat(ctx.attributeText(null, "Format", null));
                target.setMandatory(ctx.attributeText(null, "Mandatory", null));
                target.setDataElementID(ctx.attributeText(null, "DataElementID"));
                target.setDataElementName(ctx.attributeText(null, "DataElementName"));
                ctx.popObject();
                return target;
            }

            /**
             * Expects the start tag to have been consumed already and reads only the text content;
             * the parent consumes the end tag afterwards.
             */
            public static CreditCard.ReportingData.AccountNumber JiBX_binding_PNRChangeRQ_unmarshal_1_0(
                    CreditCard.ReportingData.AccountNumber target,
                    UnmarshallingContext ctx) throws JiBXException {
                ctx.pushObject(target);
                target.setString(ctx.parseContentText());
                ctx.popObject();
                return target;
            }

            /**
             * Writes attributes onto the start tag the parent has left open. The four optional
             * attributes are skipped when null, and the two identifier attributes are written
             * unconditionally, matching their required status when read.
             */
            public static void JiBX_binding_PNRChangeRQ_marshalAttr_1_0(
                    CreditCard.ReportingData.AccountNumber target,
                    MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(target);
                MarshallingContext mct = ctx;
                if (target.getMin() != null)
                    mct = mct.attribute(0, "Min", target.getMin());
                if (target.getMax() != null)
                    mct = mct.attribute(0, "Max", target.getMax());
                if (target.getFormat() != null)
                    mct = mct.attribute(0, "Format", target.getFormat());
                if (target.getMandatory() != null)
                    mct = mct.attribute(0, "Mandatory", target.getMandatory());
                mct = mct.attribute(0, "DataElementID", target.getDataElementID());
                mct = mct.attribute(0, "DataElementName", target.getDataElementName());
                ctx.popObject();
            }

            /**
             * Writes only the text content; the parent writes both tags around it.
             */
            public static void JiBX_binding_PNRChangeRQ_marshal_1_0(
                    CreditCard.ReportingData.AccountNumber target,
                    MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(target);
                ctx.content(target.getString());
                ctx.popObject();
            }
        }

        /**
         * Same layout and hook behavior as AccountNumber, bound by ReportingData to the CostCenter
         * element: required DataElementID and DataElementName, four optional attributes, and the
         * element text in string.
         */
        public static class CostCenter implements Serializable {
            private String string;
            private String min;
            private String max;
            private String format;
            private String mandatory;
            private String dataElementID;
            private String dataElementName;

            public String getString() {
                return string;
            }

            public void setString(String value) {
                string = value;
            }

            public String getMin() {
                return min;
            }

            public void setMin(String value) {
                min = value;
            }

            public String getMax() {
                return max;
            }

            public void setMax(String value) {
                max = value;
            }

            public String getFormat() {
                return format;
            }

            public void setFormat(String value) {
                format = value;
            }

            public String getMandatory() {
                return mandatory;
            }

            public void setMandatory(String value) {
                mandatory = value;
            }

            public String getDataElementID() {
                return dataElementID;
            }

            public void setDataElementID(String value) {
                dataElementID = value;
            }

            public String getDataElementName() {
                return dataElementName;
            }

            public void setDataElementName(String value) {
                dataElementName = value;
            }

            public static CreditCard.ReportingData.CostCenter JiBX_binding_PNRChangeRQ_newinstance_1_0(
                    CreditCard.ReportingData.CostCenter target,
                    UnmarshallingContext ctx) throws JiBXException {
                return target == null ? new CreditCard.ReportingData.CostCenter() : target;
            }

            public static CreditCard.ReportingData.CostCenter JiBX_binding_PNRChangeRQ_unmarshalAttr_1_0(
                    CreditCard.ReportingData.CostCenter target,
                    UnmarshallingContext ctx) throws JiBXException {
                // Must run while the CostCenter start tag is current; a missing DataElementID or
                // DataElementName aborts with JiBXException.
                ctx.pushTrackedObject(target);
                target.setMin(ctx.attributeText(null, "Min", null));
                target.setMax(ctx.attributeText(null, "Max", null));
                target.setFormat(ctx.attributeText(null, "Format", null));
                target.setMandatory(ctx.attributeText(null, "Mandatory", null));
                target.setDataElementID(ctx.attributeText(null, "DataElementID"));
                target.setDataElementName(ctx.attributeText(null, "DataElementName"));
                ctx.popObject();
                return target;
            }

            public static CreditCard.ReportingData.CostCenter JiBX_binding_PNRChangeRQ_unmarshal_1_0(
                    CreditCard.ReportingData.CostCenter target,
                    UnmarshallingContext ctx) throws JiBXException {
                ctx.pushObject(target);
                target.setString(ctx.parseContentText());
                ctx.popObject();
                return target;
            }

            /**
             * Optional attributes with null values are omitted, so null reads back as null; the
             * identifier attributes are always written.
             */
            public static void JiBX_binding_PNRChangeRQ_marshalAttr_1_0(
                    CreditCard.ReportingData.CostCenter target,
                    MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(target);
                MarshallingContext mct = ctx;
                if (target.getMin() != null)
                    mct = mct.attribute(0, "Min", target.getMin());
                if (target.getMax() != null)
                    mct = mct.attribute(0, "Max", target.getMax());
                if (target.getFormat() != null)
                    mct = mct.attribute(0, "Format", target.getFormat());
                if (target.getMandatory() != null)
                    mct = mct.attribute(0, "Mandatory", target.getMandatory());
                mct = mct.attribute(0, "DataElementID", target.getDataElementID());
                mct = mct.attribute(0, "DataElementName", target.getDataElementName());
                ctx.popObject();
            }

            public static void JiBX_binding_PNRChangeRQ_marshal_1_0(
                    CreditCard.ReportingData.CostCenter target, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(target);
                ctx.content(target.getString());
                ctx.popObject();
            }
        }

        /**
         * Same layout and hook behavior as AccountNumber, bound by ReportingData to the Department
         * element.
         */
        public static class Department implements Serializable {
            private String string;
            private String min;
            private String max;
            private String format;
            private String mandatory;
            private String dataElementID;
            private String dataElementName;

            public String getString() {
                return string;
            }

            public void setString(String value) {
                string = value;
            }

            public String getMin() {
                return min;
            }

            public void setMin(String value) {
                min = value;
            }

            public String getMax() {
                return max;
            }

            public void setMax(String value) {
                max = value;
            }

            public String getFormat() {
                return format;
            }

            public void setFormat(String value) {
                format = value;
            }

            public String getMandatory() {
                return mandatory;
            }

            public void setMandatory(String value) {
                mandatory = value;
            }

            public String getDataElementID() {
                return dataElementID;
            }

            public void setDataElementID(String value) {
                dataElementID = value;
            }

            public String getDataElementName() {
                return dataElementName;
            }

            public void setDataElementName(String value) {
                dataElementName = value;
            }

            public static CreditCard.ReportingData.Department JiBX_binding_PNRChangeRQ_newinstance_1_0(
                    CreditCard.ReportingData.Department target,
                    UnmarshallingContext ctx) throws JiBXException {
                return target == null ? new CreditCard.ReportingData.Department() : target;
            }

            public static CreditCard.ReportingData.Department JiBX_binding_PNRChangeRQ_unmarshalAttr_1_0(
                    CreditCard.ReportingData.Department target,
                    UnmarshallingContext ctx) throws JiBXException {
                // Reads attributes while ReportingData has the Department start tag current; the
                // identifier attributes are required and the rest default to null.
                ctx.pushTrackedObject(target);
                target.setMin(ctx.attributeText(null, "Min", null));
                target.setMax(ctx.attributeText(null, "Max", null));
                target.setFormat(ctx.attributeText(null, "Format", null));
                target.setMandatory(ctx.attributeText(null, "Mandatory", null));
                target.setDataElementID(ctx.attributeText(null, "DataElementID"));
                target.setDataElementName(ctx.attributeText(null, "DataElementName"));
                ctx.popObject();
                return target;
            }

            public static CreditCard.ReportingData.Department JiBX_binding_PNRChangeRQ_unmarshal_1_0(
                    CreditCard.ReportingData.Department target,
                    UnmarshallingContext ctx) throws JiBXException {
                ctx.pushObject(target);
                target.setString(ctx.parseContentText());
                ctx.popObject();
                return target;
            }

            /**
             * Called after startTagAttributes and before closeStartContent in ReportingData's
             * marshal hook, which is the only point where attributes can be added.
             */
            public static void JiBX_binding_PNRChangeRQ_marshalAttr_1_0(
                    CreditCard.ReportingData.Department target,
                    MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(target);
                MarshallingContext mct = ctx;
                if (target.getMin() != null)
                    mct = mct.attribute(0, "Min", target.getMin());
                if (target.getMax() != null)
                    mct = mct.attribute(0, "Max", target.getMax());
                if (target.getFormat() != null)
                    mct = mct.attribute(0, "Format", target.getFormat());
                if (target.getMandatory() != null)
                    mct = mct.attribute(0, "Mandatory", target.getMandatory());
                mct = mct.attribute(0, "DataElementID", target.getDataElementID());
                mct = mct.attribute(0, "DataElementName", target.getDataElementName());
                ctx.popObject();
            }

            public static void JiBX_binding_PNRChangeRQ_marshal_1_0(
                    CreditCard.ReportingData.Department target, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(target);
                ctx.content(target.getString());
                ctx.popObject();
            }
        }

        /**
         * Same layout and hook behavior as AccountNumber, bound by ReportingData to the EmployeeID
         * element.
         */
        public static class EmployeeID implements Serializable {
            private String string;
            private String min;
            private String max;
            private String format;
            private String mandatory;
            private String dataElementID;
            private String dataElementName;

            public String getString() {
                return string;
            }

            public void setString(String value) {
                string = value;
            }

            public String getMin() {
                return min;
            }

            public void setMin(String value) {
                min = value;
            }

            public String getMax() {
                return max;
            }

            public void setMax(String value) {
                max = value;
            }

            public String getFormat() {
                return format;
            }

            public void setFormat(String value) {
                format = value;
            }

            public String getMandatory() {
                return mandatory;
            }

            public void setMandatory(String value) {
                mandatory = value;
            }

            public String getDataElementID() {
                return dataElementID;
            }

            public void setDataElementID(String value) {
                dataElementID = value;
            }

            public String getDataElementName() {
                return dataElementName;
            }

            public void setDataElementName(String value) {
                dataElementName = value;
            }

            public static CreditCard.ReportingData.EmployeeID JiBX_binding_PNRChangeRQ_newinstance_1_0(
                    CreditCard.ReportingData.EmployeeID target,
                    UnmarshallingContext ctx) throws JiBXException {
                return target == null ? new CreditCard.ReportingData.EmployeeID() : target;
            }

            public static CreditCard.ReportingData.EmployeeID JiBX_binding_PNRChangeRQ_unmarshalAttr_1_0(
                    CreditCard.ReportingData.EmployeeID target,
                    UnmarshallingContext ctx) throws JiBXException {
                // Reads attributes while ReportingData has the EmployeeID start tag current;
                // absence of either identifier attribute throws.
                ctx.pushTrackedObject(target);
                target.setMin(ctx.attributeText(null, "Min", null));
                target.setMax(ctx.attributeText(null, "Max", null));
                target.setFormat(ctx.attributeText(null, "Format", null));
                target.setMandatory(ctx.attributeText(null, "Mandatory", null));
                target.setDataElementID(ctx.attributeText(null, "DataElementID"));
                target.setDataElementName(ctx.attributeText(null, "DataElementName"));
                ctx.popObject();
                return target;
            }

            public static CreditCard.ReportingData.EmployeeID JiBX_binding_PNRChangeRQ_unmarshal_1_0(
                    CreditCard.ReportingData.EmployeeID target,
                    UnmarshallingContext ctx) throws JiBXException {
                ctx.pushObject(target);
                target.setString(ctx.parseContentText());
                ctx.popObject();
                return target;
            }

            public static void JiBX_binding_PNRChangeRQ_marshalAttr_1_0(
                    CreditCard.ReportingData.EmployeeID target,
                    MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(target);
                MarshallingContext mct = ctx;
                if (target.getMin() != null)
                    mct = mct.attribute(0, "Min", target.getMin());
                if (target.getMax() != null)
                    mct = mct.attribute(0, "Max", target.getMax());
                if (target.getFormat() != null)
                    mct = mct.attribute(0, "Format", target.getFormat());
                if (target.getMandatory() != null)
                    mct = mct.attribute(0, "Mandatory", target.getMandatory());
                mct = mct.attribute(0, "DataElementID", target.getDataElementID());
                mct = mct.attribute(0, "DataElementName", target.getDataElementName());
                ctx.popObject();
            }

            public static void JiBX_binding_PNRChangeRQ_marshal_1_0(
                    CreditCard.ReportingData.EmployeeID target,
                    MarshallingContext ctx) throws JiBXException {
                // Writes the EmployeeID text as element content between the tags that
                // ReportingData writes.
                ctx.pushObject(target);
                ctx.content(target.getString());
                ctx.popObject();
            }
        }

        /**
         * One entry of ReportingData's generic list; it has the same attributes as AccountNumber
         * plus an optional SystemProcess attribute.
         */
        public static class GenericElement implements Serializable {
            private String string;
            private String min;
            private String max;
            private String format;
            private String mandatory;
            private String dataElementID;
            private String dataElementName;
            private String systemProcess;

            public String getString() {
                return string;
            }

            public void setString(String value) {
                string = value;
            }

            public String getMin() {
                return min;
            }

            public void setMin(String value) {
                min = value;
            }

            public String getMax() {
                return max;
            }

            public void setMax(String value) {
                max = value;
            }

            public String getFormat() {
                return format;
            }

            public void setFormat(String value) {
                format = value;
            }

            public String getMandatory() {
                return mandatory;
            }

            public void setMandatory(String value) {
                mandatory = value;
            }

            public String getDataElementID() {
                return dataElementID;
            }

            public void setDataElementID(String value) {
                dataElementID = value;
            }

            public String getDataElementName() {
                return dataElementName;
            }

            public void setDataElementName(String value) {
                dataElementName = value;
            }

            public String getSystemProcess() {
                return systemProcess;
            }

            public void setSystemProcess(String value) {
                systemProcess = value;
            }

            public static CreditCard.ReportingData.GenericElement JiBX_binding_PNRChangeRQ_newinstance_1_0(
                    CreditCard.ReportingData.GenericElement target,
                    UnmarshallingContext ctx) throws JiBXException {
                return target == null ? new CreditCard.ReportingData.GenericElement() : target;
            }

            public static CreditCard.ReportingData.GenericElement JiBX_binding_PNRChangeRQ_unmarshalAttr_1_0(
                    CreditCard.ReportingData.GenericElement target,
                    UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(target);
                target.setMin(ctx.attributeText(null, "Min", null));
                target.setMax(ctx.attributeText(null, "Max", null));
                target.setFormat(ctx.attributeText(null, "Format", null));
                target.setMandatory(ctx.attributeText(null, "Mandatory", null));
                target.setDataElementID(ctx.attributeText(null, "DataElementID"));
                target.setDataElementName(ctx.attributeText(null, "DataElementName"));
                // SystemProcess is optional, unlike the two identifier attributes read just above
                // it.
                target.setSystemProcess(ctx.attributeText(null, "SystemProcess", null));
                ctx.popObject();
                return target;
            }

            public static CreditCard.ReportingData.GenericElement JiBX_binding_PNRChangeRQ_unmarshal_1_0(
                    CreditCard.ReportingData.GenericElement target,
                    UnmarshallingContext ctx) throws JiBXException {
                ctx.pushObject(target);
                target.setString(ctx.parseContentText());
                ctx.popObject();
                return target;
            }

            public static void JiBX_binding_PNRChangeRQ_marshalAttr_1_0(
                    CreditCard.ReportingData.GenericElement target,
                    MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(target);
                MarshallingContext mct = ctx;
                if (target.getMin() != null)
                    mct = mct.attribute(0, "Min", target.getMin());
                if (target.getMax() != null)
                    mct = mct.attribute(0, "Max", target.getMax());
                if (target.getFormat() != null)
                    mct = mct.attribute(0, "Format", target.getFormat());
                if (target.getMandatory() != null)
                    mct = mct.attribute(0, "Mandatory", target.getMandatory());
                mct = mct.attribute(0, "DataElementID", target.getDataElementID());
                mct = mct.attribute(0, "DataElementName", target.getDataElementName());
                // Omitted when null, keeping the round trip symmetric with the optional read.
                if (target.getSystemProcess() != null)
                    mct = mct.attribute(0, "SystemProcess", target.getSystemProcess());
                ctx.popObject();
            }

            public static void JiBX_binding_PNRChangeRQ_marshal_1_0(
                    CreditCard.ReportingData.GenericElement target,
                    MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(target);
                ctx.content(target.getString());
                ctx.popObject();
            }
        }
    }

    /**
     * Holds one of two mutually exclusive cardholder-name forms: a Sequence of first and last
     * name, or a single full-name string. choiceSelect records which one is active.
     */
    public static class Choice implements Serializable {
        /**
         * A value of -1 means no branch has been chosen; 0 and 1 are the two branch constants
         * below.
         */
        private int choiceSelect = -1;
        private static final int SEQUENCE_CHOICE = 0;
        private static final int CARDHOLDER_FULL_NAME_CHOICE = 1;
        private CreditCard.Choice.Sequence sequence;
        private String cardholderFullName;

        /**
         * With no branch chosen, the given branch is recorded; setting the same branch again is
         * allowed; setting the other branch throws IllegalStateException. For example, setSequence
         * followed by setCardholderFullName throws unless clearChoiceSelect runs between them.
         */
        private void setChoiceSelect(int branch) {
            if (choiceSelect == -1) {
                choiceSelect = branch;
            } else if (choiceSelect != branch) {
                throw new IllegalStateException(
                        "Need to call clearChoiceSelect() before changing existing choice");
            }
        }

        /**
         * Resets only the selector; the sequence and cardholderFullName fields keep their values
         * until a setter overwrites them.
         */
        public void clearChoiceSelect() {
            choiceSelect = -1;
        }

        public boolean ifSequence() {
            return choiceSelect == SEQUENCE_CHOICE;
        }

        public CreditCard.Choice.Sequence getSequence() {
            return sequence;
        }

        /**
         * The branch is selected even for a null value, so setSequence(null) still blocks
         * setCardholderFullName until the selector is cleared.
         */
        public void setSequence(CreditCard.Choice.Sequence value) {
            setChoiceSelect(SEQUENCE_CHOICE);
            sequence = value;
        }

        public boolean ifCardholderFullName() {
            return choiceSelect == CARDHOLDER_FULL_NAME_CHOICE;
        }

        public String getCardholderFullName() {
            return cardholderFullName;
        }

        public void setCardholderFullName(String value) {
            setChoiceSelect(CARDHOLDER_FULL_NAME_CHOICE);
            cardholderFullName = value;
        }

        /**
         * True when the next element starts either branch: CardholderFirstName or
         * CardholderLastName for the sequence, or CardholderFullName.
         */
        public static boolean JiBX_binding_PNRChangeRQ_test_1_0(UnmarshallingContext ctx) throws JiBXException {
            return CreditCard.Choice.Sequence.JiBX_binding_PNRChangeRQ_test_1_0(
                    ctx) || ctx.isAt(null, "CardholderFullName");
        }

        public static CreditCard.Choice JiBX_binding_PNRChangeRQ_newinstance_1_0(
                CreditCard.Choice target, UnmarshallingContext ctx)
                throws JiBXException {
            // A reused Choice keeps its selector; if it already holds the other branch, the setter
            // called during unmarshal throws IllegalStateException.
            return target == null ? new CreditCard.Choice() : target;
        }

        /**
         * Prefers the sequence branch when the next element is CardholderFirstName or
         * CardholderLastName; otherwise it reads CardholderFullName. If neither matches, nothing
         * is set and the selector stays as it was.
         */
        public static CreditCard.Choice JiBX_binding_PNRChangeRQ_unmarshal_1_0(
                CreditCard.Choice target, UnmarshallingContext ctx)
                throws JiBXException {
            ctx.pushTrackedObject(target);
            if (CreditCard.Choice.Sequence.JiBX_binding_PNRChangeRQ_test_1_0(
                    ctx)) {
                // The inner test repeats the outer one at the same position, so it is true here
                // and the sequence hook always runs in this branch.
                target
                        .setSequence(
                                CreditCard.Choice.Sequence.JiBX_binding_PNRChangeRQ_test_1_0(
                                        ctx) ?
                                        CreditCard.Choice.Sequence.JiBX_binding_PNRChangeRQ_unmarshal_1_0(
                                                CreditCard.Choice.Sequence.JiBX_binding_PNRChangeRQ_newinstance_1_0(
                                                        target.getSequence(), ctx), ctx)
                                        :
                                        null);
            } else if (ctx.isAt(null, "CardholderFullName")) {
                target.setCardholderFullName(ctx.parseElementText(null, "CardholderFullName"));
            }
            ctx.popObject();
            return target;
        }

        public static void JiBX_binding_PNRChangeRQ_marshal_1_0(
                CreditCard.Choice target, MarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(target);
            // Each branch is written only when the selector names it, so a value left in place
            // by clearChoiceSelect() is not emitted.
            CreditCard.Choice.Sequence obj = target.getSequence();
            // A sequence branch that was selected while holding null writes nothing at all.
            if (target.ifSequence() && obj != null)
                CreditCard.Choice.Sequence.JiBX_binding_PNRChangeRQ_marshal_1_0(
                        obj, ctx);
            if (target.ifCardholderFullName()) {
                ctx.element(0, "CardholderFullName", target.getCardholderFullName());
            }
            ctx.popObject();
        }

        /**
         * Sequence branch of the choice: an optional CardholderFirstName wrapper followed by a
         * required CardholderLastName element.
         */
        public static class Sequence implements Serializable {
            private CreditCard.Choice.Sequence.CardholderFirstName cardholderFirstName;
            private String cardholderLastName;

            public CreditCard.Choice.Sequence.CardholderFirstName getCardholderFirstName() {
                return cardholderFirstName;
            }

            public void setCardholderFirstName(
                    CreditCard.Choice.Sequence.CardholderFirstName value) {
                cardholderFirstName = value;
            }

            public String getCardholderLastName() {
                return cardholderLastName;
            }

            public void setCardholderLastName(String value) {
                cardholderLastName = value;
            }

            /**
             * Matches at either element, so input that begins directly with CardholderLastName
             * still selects this branch.
             */
            public static boolean JiBX_binding_PNRChangeRQ_test_1_0(
                    UnmarshallingContext ctx) throws JiBXException {
                return CreditCard.Choice.Sequence.CardholderFirstName.JiBX_binding_PNRChangeRQ_test_1_0(
                        ctx) || ctx.isAt(null, "CardholderLastName");
            }

            public static CreditCard.Choice.Sequence JiBX_binding_PNRChangeRQ_newinstance_1_0(
                    CreditCard.Choice.Sequence target, UnmarshallingContext ctx)
                    throws JiBXException {
                return target == null ? new CreditCard.Choice.Sequence() : target;
            }

            /**
             * The first name is read only when present; the last name has no default, so input
             * such as CardholderFirstName followed by anything other than CardholderLastName
             * throws JiBXException.
             */
            public static CreditCard.Choice.Sequence JiBX_binding_PNRChangeRQ_unmarshal_1_0(
                    CreditCard.Choice.Sequence target,
                    UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(target);
                target
                        .setCardholderFirstName(
                                CreditCard.Choice.Sequence.CardholderFirstName.JiBX_binding_PNRChangeRQ_test_1_0(
                                        ctx) ?
                                        CreditCard.Choice.Sequence.CardholderFirstName.JiBX_binding_PNRChangeRQ_unmarshal_1_0(
                                                CreditCard.Choice.Sequence.CardholderFirstName.JiBX_binding_PNRChangeRQ_newinstance_1_0(
                                                        target.getCardholderFirstName(), ctx), ctx)
                                        :
                                        null);
                target.setCardholderLastName(ctx.parseElementText(null, "CardholderLastName"));
                ctx.popObject();
                return target;
            }

            public static void JiBX_binding_PNRChangeRQ_marshal_1_0(
                    CreditCard.Choice.Sequence target, MarshallingContext ctx)
                    throws JiBXException {
                ctx.pushObject(target);
                CreditCard.Choice.Sequence.CardholderFirstName obj = target.getCardholderFirstName();
                if (obj != null)
                    CreditCard.Choice.Sequence.CardholderFirstName.JiBX_binding_PNRChangeRQ_marshal_1_0(
                            obj, ctx);
                // Written unconditionally, matching its required status when read.
                ctx.element(0, "CardholderLastName", target.getCardholderLastName());
                ctx.popObject();
            }

            /**
             * Wraps the text of a CardholderFirstName element; a null wrapper in Sequence means
             * the element is absent, while a present wrapper always writes the element.
             */
            public static class CardholderFirstName implements Serializable {
                private String cardholderFirstName;

                public String getCardholderFirstName() {
                    return cardholderFirstName;
                }

                public void setCardholderFirstName(String value) {
                    cardholderFirstName = value;
                }

                public static boolean JiBX_binding_PNRChangeRQ_test_1_0(
                        UnmarshallingContext ctx) throws JiBXException {
                    return ctx.isAt(null, "CardholderFirstName");
                }

                public static CreditCard.Choice.Sequence.CardholderFirstName JiBX_binding_PNRChangeRQ_newinstance_1_0(
                        CreditCard.Choice.Sequence.CardholderFirstName target,
                        UnmarshallingContext ctx) throws JiBXException {
                    return target == null ? new CreditCard.Choice.Sequence.CardholderFirstName() : target;
                }

                public static CreditCard.Choice.Sequence.CardholderFirstName JiBX_binding_PNRChangeRQ_unmarshal_1_0(
                        CreditCard.Choice.Sequence.CardholderFirstName target,
                        UnmarshallingContext ctx) throws JiBXException {
                    ctx.pushTrackedObject(target);
                    // Reads the complete element, both tags and text, since this type has no
                    // attributes to read first.
                    target.setCardholderFirstName(ctx.parseElementText(null, "CardholderFirstName"));
                    ctx.popObject();
                    return target;
                }

                public static void JiBX_binding_PNRChangeRQ_marshal_1_0(
                        CreditCard.Choice.Sequence.CardholderFirstName target,
                        MarshallingContext ctx) throws JiBXException {
                    ctx.pushObject(target);
                    ctx.element(0, "CardholderFirstName", target.getCardholderFirstName());
                    ctx.popObject();
                }
            }
        }
    }

    /**
     * Wraps the text of the optional ApprovalCode element; CreditCard holds null when the element
     * is absent.
     */
    public static class ApprovalCode implements Serializable {
        private String approvalCode;

        public String getApprovalCode() {
            return approvalCode;
        }

        public void setApprovalCode(String value) {
            approvalCode = value;
        }

        public static boolean JiBX_binding_PNRChangeRQ_test_1_0(
                UnmarshallingContext ctx) throws JiBXException {
            // Peeks without consuming, so CreditCard can decide between creating the wrapper and
            // storing null.
            return ctx.isAt(null, "ApprovalCode");
        }

        public static CreditCard.ApprovalCode JiBX_binding_PNRChangeRQ_newinstance_1_0(
                CreditCard.ApprovalCode target, UnmarshallingContext ctx)
                throws JiBXException {
            return target == null ? new CreditCard.ApprovalCode() : target;
        }

        public static CreditCard.ApprovalCode JiBX_binding_PNRChangeRQ_unmarshal_1_0(
                CreditCard.ApprovalCode target, UnmarshallingContext ctx)
                throws JiBXException {
            ctx.pushTrackedObject(target);
            target.setApprovalCode(ctx.parseElementText(null, "ApprovalCode"));
            ctx.popObject();
            return target;
        }

        public static void JiBX_binding_PNRChangeRQ_marshal_1_0(
                CreditCard.ApprovalCode target, MarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(target);
            ctx.element(0, "ApprovalCode", target.getApprovalCode());
            ctx.popObject();
        }
    }

    /**
     * Authorization element with a required Type attribute, a required Amount element and an
     * airline code read through the unmarshaller registered for AirlineCode.
     */
    public static class Authorization implements Serializable {
        private BigInteger authorizationAmount;
        private AirlineCode authorizationAirlineCode;
        private CreditCard.Authorization.Type authorizationType;

        public BigInteger getAuthorizationAmount() {
            return authorizationAmount;
        }

        public void setAuthorizationAmount(BigInteger value) {
            authorizationAmount = value;
        }

        public AirlineCode getAuthorizationAirlineCode() {
            return authorizationAirlineCode;
        }

        public void setAuthorizationAirlineCode(AirlineCode value) {
            authorizationAirlineCode = value;
        }

        public CreditCard.Authorization.Type getAuthorizationType() {
            return authorizationType;
        }

        public void setAuthorizationType(CreditCard.Authorization.Type value) {
            authorizationType = value;
        }

        public static boolean JiBX_binding_PNRChangeRQ_test_1_0(
                UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "Authorization");
        }

        public static CreditCard.Authorization JiBX_binding_PNRChangeRQ_newinstance_1_0(
                CreditCard.Authorization target, UnmarshallingContext ctx)
                throws JiBXException {
            return target == null ? new CreditCard.Authorization() : target;
        }

        /**
         * Opens and closes the Authorization element itself, unlike types whose parent handles the
         * wrapper tags, because the Type attribute must be read before the start tag is consumed.
         */
        public static CreditCard.Authorization JiBX_binding_PNRChangeRQ_unmarshal_1_0(
                CreditCard.Authorization target, UnmarshallingContext ctx)
                throws JiBXException {
            ctx.pushTrackedObject(target);
            ctx.parseToStartTag(null, "Authorization");
            // Without a default, a missing Type attribute throws JiBXException. The trimmed text
            // must match a constant name exactly: " S " yields S, while any other text makes
            // valueOf throw IllegalArgumentException.
            String text1 = ctx.attributeText(null, "Type");
            target
                    .setAuthorizationType(
                            text1 == null ? null : CreditCard.Authorization.Type.valueOf(
                                    WhitespaceConversions.trim(text1)));
            ctx.parsePastStartTag(null, "Authorization");
            // Amount is required and parsed as a whole number after trimming, so a value such as
            // "12.50" fails in the BigInteger constructor.
            String text2 = ctx.parseElementText(null, "Amount");
            target
                    .setAuthorizationAmount(
                            text2 == null ? null : new BigInteger(WhitespaceConversions.trim(
                                    text2)));
            // Passes the existing AirlineCode to the registered unmarshaller so that a reused
            // Authorization can have that object refilled.
            AirlineCode obj1 = target.getAuthorizationAirlineCode();
            target
                    .setAuthorizationAirlineCode(
                            (AirlineCode) ctx.getUnmarshaller(
                                    AirlineCode.class.getName()).unmarshal(obj1, ctx));
            ctx.parsePastCurrentEndTag(null, "Authorization");
            ctx.popObject();
            return target;
        }

        /**
         * Writes Type from the enum name, then Amount, then the airline code, in the order the
         * unmarshal hook reads them. authorizationType and authorizationAmount must be non-null,
         * since name and toString are called on them directly.
         */
        public static void JiBX_binding_PNRChangeRQ_marshal_1_0(
                CreditCard.Authorization target, MarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(target);
            MarshallingContext mct = ctx.startTagAttributes(0, "Authorization");
            mct
                    = mct.attribute(0, "Type", target.getAuthorizationType().name());
            mct = mct.closeStartContent();
            mct = mct.element(0, "Amount", target.getAuthorizationAmount().toString());
            AirlineCode obj1 = target.getAuthorizationAirlineCode();
            // The airline code goes through the marshaller registered for AirlineCode, after the
            // start tag has been closed for content.
            ctx.getMarshaller(AirlineCode.class.getName()).marshal(obj1, ctx);
            mct.endTag(0, "Authorization");
            ctx.popObject();
        }

        /**
         * Constant names are the exact attribute values accepted by the unmarshal hook and written
         * by the marshal hook.
         */
        public enum Type implements Serializable {
            A,
            S,
            D
        }
    }

    /**
     * Wraps the optional ExtendedPayment element, whose text is one of the ExtendedPaymentInner
     * constants.
     */
    public static class ExtendedPayment implements Serializable {
        private ExtendedPayment.ExtendedPaymentInner extendedPayment;

        public ExtendedPayment.ExtendedPaymentInner getExtendedPayment() {
            return extendedPayment;
        }

        public void setExtendedPayment(ExtendedPayment.ExtendedPaymentInner value) {
            extendedPayment = value;
        }

        public static boolean JiBX_binding_PNRChangeRQ_test_1_0(
                UnmarshallingContext ctx) throws JiBXException {
            return ctx.isAt(null, "ExtendedPayment");
        }

        public static CreditCard.ExtendedPayment JiBX_binding_PNRChangeRQ_newinstance_1_0(
                CreditCard.ExtendedPayment target, UnmarshallingContext ctx)
                throws JiBXException {
            return target == null ? new CreditCard.ExtendedPayment() : target;
        }

        public static CreditCard.ExtendedPayment JiBX_binding_PNRChangeRQ_unmarshal_1_0(
                CreditCard.ExtendedPayment target, UnmarshallingContext ctx)
                throws JiBXException {
            ctx.pushTrackedObject(target);
            // The element is required once this hook runs; after trimming, the text must equal Y
            // or N exactly, so lowercase "y" makes valueOf throw IllegalArgumentException.
            String text1 = ctx.parseElementText(null, "ExtendedPayment");
            target
                    .setExtendedPayment(
                            text1 == null ? null : ExtendedPayment.ExtendedPaymentInner.valueOf(
                                    WhitespaceConversions.trim(text1)));
            ctx.popObject();
            return target;
        }

        public static void JiBX_binding_PNRChangeRQ_marshal_1_0(
                CreditCard.ExtendedPayment target, MarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(target);
            // The inner value must be non-null because name is called on it directly.
            ctx.element(0, "ExtendedPayment", target.getExtendedPayment().name());
            ctx.popObject();
        }

        /**
         * Constant names are the element text accepted on reading and written on output.
         */
        public enum ExtendedPaymentInner implements Serializable {
            Y,
            N
        }
    }

    /**
     * Contents of the CCAddressGroup element, read in this order: address lines, City, PostalCode,
     * optional StateCode, CountryCode and optional StreetNumber. City and PostalCode each carry an
     * optional SplitItemLine attribute parsed as a whole number.
     */
    public static class CCAddressGroup implements Serializable {
        private List<CreditCard.CCAddressGroup.Address> addressList;
        private String cityString;
        private BigInteger citySplitItemLine;
        private String postalCodeString;
        private BigInteger postalCodeSplitItemLine;
        private CreditCard.CCAddressGroup.StateCode stateCode;
        private CountryCode countryCode;
        private String streetNumber;

        public CCAddressGroup() {
        	// A fresh instance starts with an empty address list; the unmarshal hook passes that
        	// list to the adapter, which returns the list that is then stored.
        	addressList = new ArrayList<CreditCard.CCAddressGroup.Address>();
        }

        public List<CreditCard.CCAddressGroup.Address> getAddressList() {
            return addressList;
        }

        public void setAddressList(List<CreditCard.CCAddressGroup.Address> list) {
            addressList = list;
        }

        public String getCityString() {
            return cityString;
        }

        public void setCityString(String value) {
            cityString = value;
        }

        public BigInteger getCitySplitItemLine() {
            return citySplitItemLine;
        }

        public void setCitySplitItemLine(BigInteger value) {
            citySplitItemLine = value;
        }

        public String getPostalCodeString() {
            return postalCodeString;
        }

        public void setPostalCodeString(String value) {
            postalCodeString = value;
        }

        public BigInteger getPostalCodeSplitItemLine() {
            return postalCodeSplitItemLine;
        }

        public void setPostalCodeSplitItemLine(BigInteger value) {
            postalCodeSplitItemLine = value;
        }

        public CreditCard.CCAddressGroup.StateCode getStateCode() {
            return stateCode;
        }

        public void setStateCode(CreditCard.CCAddressGroup.StateCode value) {
            stateCode = value;
        }

        public CountryCode getCountryCode() {
            return countryCode;
        }

        public void setCountryCode(CountryCode value) {
            countryCode = value;
        }

        public String getStreetNumber() {
            return streetNumber;
        }

        public void setStreetNumber(String value) {
            streetNumber = value;
        }

        public static CreditCard.CCAddressGroup JiBX_binding_PNRChangeRQ_newinstance_1_0(
                CreditCard.CCAddressGroup target, UnmarshallingContext ctx)
                throws JiBXException {
            return target == null ? new CreditCard.CCAddressGroup() : target;
        }

        /**
         * Reads the address list with no presence test, then City and PostalCode as required
         * elements, each with an optional SplitItemLine attribute. The rest follow in schema
         * order, so the order of these steps must match the input exactly.
         */
        public static CreditCard.CCAddressGroup JiBX_binding_PNRChangeRQ_unmarshal_1_0(
                CreditCard.CCAddressGroup target, UnmarshallingContext ctx)
                throws JiBXException {
            ctx.pushTrackedObject(target);
            target
                    .setAddressList(
                            JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_unmarshal_1_53(
                                    JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_newinstance_1_0(
                                            target.getAddressList(), ctx), ctx));
            // parseToStartTag requires City to be the next element and leaves its start tag
            // current for reading the attribute. For SplitItemLine=" 2 ", trimming yields the
            // BigInteger 2; without the attribute the value is null.
            ctx.parseToStartTag(null, "City");
            String text2 = ctx.attributeText(null, "SplitItemLine", null);
            target.setCitySplitItemLine(text2 == null ? null : new BigInteger(WhitespaceConversions
                    .trim(text2)));
            ctx.parsePastStartTag(null, "City");
            // Reads the text between the City tags after the start tag has been consumed; the end
            // tag is consumed next.
            target.setCityString(ctx.parseContentText());
            ctx.parsePastCurrentEndTag(null, "City");
            // Same two-phase handling as City: attribute from the current start tag, then text
            // content, then the end tag.
            ctx.parseToStartTag(null, "PostalCode");
            String text5 = ctx.attributeText(null, "SplitItemLine", null);
            target
                    .setPostalCodeSplitItemLine(text5 == null ? null : new BigInteger(WhitespaceConversions
                            .trim(text5)));
            ctx.parsePastStartTag(null, "PostalCode");
            target.setPostalCodeString(ctx.parseContentText());
            ctx.parsePastCurrentEndTag(null, "PostalCode");
            // StateCode is optional; when absent, stateCode is set to null on a reused instance as
            // well.
            target
                    .setStateCode(
                            CreditCard.CCAddressGroup.StateCode.JiBX_binding_PNRChangeRQ_test_1_0(
                                    ctx) ?
                                    CreditCard.CCAddressGroup.StateCode.JiBX_binding_PNRChangeRQ_unmarshal_1_0(
                                            CreditCard.CCAddressGroup.StateCode.JiBX_binding_PNRChangeRQ_newinstance_1_0(
                                                    target.getStateCode(), ctx), ctx)
                                    :
                                    null);
            // Passes the current CountryCode to the unmarshaller registered for that class so it
            // can be refilled in place.
            CountryCode obj8 = target.getCountryCode();
            target
                    .setCountryCode(
                            (CountryCode) ctx.getUnmarshaller(
                                    CountryCode.class.getName()).unmarshal(obj8, ctx));
            // StreetNumber is optional and comes last; null when absent.
            target.setStreetNumber(ctx.parseElementText(null, "StreetNumber", null));
            ctx.popObject();
            return target;
        }

        /**
         * Writes the same sequence the unmarshal hook reads, so the output can be read back by it;
         * City and PostalCode are always written.
         */
        public static void JiBX_binding_PNRChangeRQ_marshal_1_0(
                CreditCard.CCAddressGroup target, MarshallingContext ctx)
                throws JiBXException {
            ctx.pushObject(target);
            // The address list is passed to the adapter without a null check here.
            JiBX_binding_PNRChangeRQMungeAdapter.JiBX_binding_PNRChangeRQ_marshal_1_54(
                    target.getAddressList(), ctx);
            // The start tag is left open so that SplitItemLine can be added only when non-null;
            // otherwise the attribute is omitted and reads back as null.
            MarshallingContext mct = ctx.startTagAttributes(0, "City");
            if (target.getCitySplitItemLine() != null)
                mct = mct.attribute(0, "SplitItemLine", target.getCitySplitItemLine().toString());
            mct = mct.closeStartContent();
            mct.content(target.getCityString()).endTag(0, "City");
            // PostalCode is written the same way as City, with its optional attribute decided by
            // its own SplitItemLine value.
            MarshallingContext mct2 = ctx.startTagAttributes(0, "PostalCode");
            if (target.getPostalCodeSplitItemLine() != null)
                mct2
                        = mct2.attribute(0, "SplitItemLine",
                                target.getPostalCodeSplitItemLine().toString());
            mct2 = mct2.closeStartContent();
            mct2.content(target.getPostalCodeString()).endTag(0, "PostalCode");
            CreditCard.CCAddressGroup.StateCode obj8 = target.getStateCode();
            if (obj8 != null)
                CreditCard.CCAddressGroup.StateCode.JiBX_binding_PNRChangeRQ_marshal_1_0(
                        obj8, ctx);
            // The country code is written through the marshaller registered for CountryCode,
            // between StateCode and StreetNumber, matching the read order.
            CountryCode obj9 = target.getCountryCode();
            ctx.getMarshaller(CountryCode.class.getName()).marshal(obj9, ctx);
            // Omitted when null, matching the optional read with a null default.
            if (target.getStreetNumber() != null)
                ctx.element(0, "StreetNumber", target.getStreetNumber());
            ctx.popObject();
        }

        /**
         * One Address line with its text and an optional SplitItemLine attribute stored as a whole
         * number.
         */
        public static class Address implements Serializable {
            private String addressString;
            private BigInteger addressSplitItemLine;

            public String getAddressString() {
                return addressString;
            }

            public void setAddressString(String value) {
                addressString = value;
            }

            public BigInteger getAddressSplitItemLine() {
                return addressSplitItemLine;
            }

            public void setAddressSplitItemLine(BigInteger value) {
                addressSplitItemLine = value;
            }

            public static boolean JiBX_binding_PNRChangeRQ_test_1_0(
                    UnmarshallingContext ctx) throws JiBXException {
                // Peeks at the next element name without consuming it.
                return ctx.isAt(null, "Address");
            }

            public static CreditCard.CCAddressGroup.Address JiBX_binding_PNRChangeRQ_newinstance_1_0(
                    CreditCard.CCAddressGroup.Address target,
                    UnmarshallingContext ctx) throws JiBXException {
                return target == null ? new CreditCard.CCAddressGroup.Address() : target;
            }

            /**
             * Opens and closes its own Address element, reading the attribute while the start tag
             * is current, then the text, then the end tag.
             */
            public static CreditCard.CCAddressGroup.Address JiBX_binding_PNRChangeRQ_unmarshal_1_0(
                    CreditCard.CCAddressGroup.Address target,
                    UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(target);
                ctx.parseToStartTag(null, "Address");
                // Returns null when SplitItemLine is absent; present text is trimmed and parsed,
                // so " 3 " becomes 3 and non-numeric text throws NumberFormatException.
                String text1 = ctx.attributeText(null, "SplitItemLine", null);
                target
                        .setAddressSplitItemLine(
                                text1 == null ? null : new BigInteger(
                                        WhitespaceConversions.trim(text1)));
                ctx.parsePastStartTag(null, "Address");
                target.setAddressString(ctx.parseContentText());
                ctx.parsePastCurrentEndTag(null, "Address");
                ctx.popObject();
                return target;
            }

            public static void JiBX_binding_PNRChangeRQ_marshal_1_0(
                    CreditCard.CCAddressGroup.Address target,
                    MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(target);
                // Leaves the start tag open so SplitItemLine can be added; a null split value
                // omits the attribute.
                MarshallingContext mct = ctx.startTagAttributes(0, "Address");
                if (target.getAddressSplitItemLine() != null)
                    mct
                            = mct.attribute(0, "SplitItemLine",
                                    target.getAddressSplitItemLine().toString());
                mct = mct.closeStartContent();
                mct.content(target.getAddressString()).endTag(0, "Address");
                ctx.popObject();
            }
        }

        /**
         * Wraps the text of the optional StateCode element; a null wrapper in CCAddressGroup means
         * the element is absent.
         */
        public static class StateCode implements Serializable {
            private String stateCode;

            public String getStateCode() {
                return stateCode;
            }

            public void setStateCode(String value) {
                stateCode = value;
            }

            public static boolean JiBX_binding_PNRChangeRQ_test_1_0(
                    UnmarshallingContext ctx) throws JiBXException {
                return ctx.isAt(null, "StateCode");
            }

            public static CreditCard.CCAddressGroup.StateCode JiBX_binding_PNRChangeRQ_newinstance_1_0(
                    CreditCard.CCAddressGroup.StateCode target,
                    UnmarshallingContext ctx) throws JiBXException {
                return target == null ? new CreditCard.CCAddressGroup.StateCode() : target;
            }

            public static CreditCard.CCAddressGroup.StateCode JiBX_binding_PNRChangeRQ_unmarshal_1_0(
                    CreditCard.CCAddressGroup.StateCode target,
                    UnmarshallingContext ctx) throws JiBXException {
                ctx.pushTrackedObject(target);
                // Reads the complete StateCode element, both tags and text, as a required element
                // once the parent's test has matched.
                target.setStateCode(ctx.parseElementText(null, "StateCode"));
                ctx.popObject();
                return target;
            }

            public static void JiBX_binding_PNRChangeRQ_marshal_1_0(
                    CreditCard.CCAddressGroup.StateCode target,
                    MarshallingContext ctx) throws JiBXException {
                ctx.pushObject(target);
                // Writes the whole StateCode element; the parent calls this only for a non-null
                // wrapper.
                ctx.element(0, "StateCode", target.getStateCode());
                ctx.popObject();
            }
        }
    }
}
