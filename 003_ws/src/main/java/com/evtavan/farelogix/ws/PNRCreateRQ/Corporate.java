/*
 * Describes a corporate entry: a list of traveler references, an optional airline code, optional
 * Account and Contract values each carried as element text, and an optional CorporateIndex
 * attribute, all mapped to and from XML through the JiBX runtime. Reading takes two passes on one
 * instance: an attribute pass for CorporateIndex and a content pass that reads the children in a
 * fixed order of traveler references, airline code, Account, then Contract. Each optional child is
 * first probed at the current position; when it is absent, the matching field is set to null,
 * overwriting anything held before. Marshalling writes the same children in the same order and
 * skips each one that is null, so absent parts stay absent on a round trip.
 */
package com.evtavan.farelogix.ws.PNRCreateRQ;

import com.evtavan.farelogix.ws.CommonTypes.AirlineCode;
import com.evtavan.farelogix.ws.CommonTypes.TravelerIDRef;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jibx.runtime.IMarshallable;
import org.jibx.runtime.IMarshallingContext;
import org.jibx.runtime.IUnmarshallable;
import org.jibx.runtime.IUnmarshallingContext;
import org.jibx.runtime.JiBXException;
import org.jibx.runtime.impl.MarshallingContext;
import org.jibx.runtime.impl.UnmarshallingContext;

public class Corporate implements Serializable, IUnmarshallable, IMarshallable
{
    /**
     * Starts as an empty list, but unmarshalling replaces it with null when the input holds no
     * traveler references, so readers must handle both empty and null.
     */
    private List<TravelerIDRef> travelerIDRefList = new ArrayList<TravelerIDRef>();
    private AirlineCode airlineCode;
    private Account account;
    private Contract contract;
    private String corporateIndex;
    /**
     * Names the binding factory, between pipe delimiters, that the JiBX runtime uses to locate the
     * binding for this class.
     */
    public static final String JiBX_bindingList =
        "|com.evtavan.farelogix.ws.PNRCreateRQ.JiBX_binding_PNRCreateRQFactory|";

    public List<TravelerIDRef> getTravelerIDRefList() {
        return travelerIDRefList;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later changes to that list show
     * through this object.
     */
    public void setTravelerIDRefList(List<TravelerIDRef> travelerIDRefs) {
        this.travelerIDRefList = travelerIDRefs;
    }

    public AirlineCode getAirlineCode() {
        return airlineCode;
    }

    public void setAirlineCode(AirlineCode value) {
        this.airlineCode = value;
    }

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account value) {
        this.account = value;
    }

    public Contract getContract() {
        return contract;
    }

    public void setContract(Contract value) {
        this.contract = value;
    }

    public String getCorporateIndex() {
        return corporateIndex;
    }

    public void setCorporateIndex(String value) {
        this.corporateIndex = value;
    }

    public static com.evtavan.farelogix.ws.PNRCreateRQ.Corporate
        JiBX_binding_PNRCreateRQ_newinstance_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.Corporate a_,
        UnmarshallingContext ctx) throws JiBXException {
        com.evtavan.farelogix.ws.PNRCreateRQ.Corporate obj_ = a_;
        if (obj_ == null) {
            obj_ = new com.evtavan.farelogix.ws.PNRCreateRQ.Corporate();
        }
        return obj_;
    }

    public static com.evtavan.farelogix.ws.PNRCreateRQ.Corporate
        JiBX_binding_PNRCreateRQ_unmarshalAttr_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.Corporate obj_,
        UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj_);
        // Passing null as the default leaves corporateIndex null when the attribute is missing;
        // when present, the text is stored untrimmed.
        obj_.setCorporateIndex(ctx.attributeText(null, "CorporateIndex", null));
        ctx.popObject();
        return obj_;
    }

    public static com.evtavan.farelogix.ws.PNRCreateRQ.Corporate
        JiBX_binding_PNRCreateRQ_unmarshal_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.Corporate obj_,
        UnmarshallingContext ctx) throws JiBXException {
        AirlineCode a2_;

        ctx.pushObject(obj_);
        // The munge adapter's test decides whether traveler references start here. If they do, the
        // current list is passed through the adapter's newinstance and unmarshal steps and the
        // result is stored; otherwise the field becomes null.
        obj_.setTravelerIDRefList(JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_test_1_2(ctx) ?
            
            JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_unmarshal_1_2(
            
            JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj_.getTravelerIDRefList(), ctx),
            
            ctx) : null);
        // The airline code is optional here: only when its handler finds one at the current
        // position is the existing value passed in to be filled; otherwise the field is cleared.
        if (!ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode").
            isPresent(ctx))
            a2_ = null;
        else {
            a2_ = obj_.getAirlineCode();
            a2_ = (AirlineCode)ctx.getUnmarshaller(
                "com.evtavan.farelogix.ws.CommonTypes.AirlineCode").unmarshal(a2_, ctx);
        }
        obj_.setAirlineCode(a2_);
        // Account is read only when the parser is at an Account element, and its current object,
        // if any, is reused via newinstance; a missing element sets the field to null.
        obj_.setAccount(
            
            Account.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ?
            
            Account.JiBX_binding_PNRCreateRQ_unmarshal_1_0(
            
            Account.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj_.getAccount(), ctx),
            
            ctx) : null);
        // Contract is probed after Account, so an input with both must list Account first for both
        // to be read.
        obj_.setContract(
            
            Contract.JiBX_binding_PNRCreateRQ_test_1_0(ctx) ?
            
            Contract.JiBX_binding_PNRCreateRQ_unmarshal_1_0(
            
            Contract.JiBX_binding_PNRCreateRQ_newinstance_1_0(obj_.getContract(), ctx),
            
            ctx) : null);
        ctx.popObject();
        return obj_;
    }

    public void unmarshal(IUnmarshallingContext ictx) throws JiBXException {
        ictx.getUnmarshaller(
            "com.evtavan.farelogix.ws.PNRCreateRQ.Corporate").unmarshal(this, ictx);
    }

    public String
        JiBX_getName() {

        return "com.evtavan.farelogix.ws.PNRCreateRQ.Corporate";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.PNRCreateRQ.Corporate";
    }

    public static void JiBX_binding_PNRCreateRQ_marshalAttr_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.Corporate obj_,
        MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj_);
        if (obj_.getCorporateIndex() != null)
        ctx.attribute(0, "CorporateIndex", obj_.getCorporateIndex());
        ctx.popObject();
    }

    public static void JiBX_binding_PNRCreateRQ_marshal_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.Corporate obj_,
        MarshallingContext ctx) throws JiBXException {
        AirlineCode a2_;
        Account a3_;
        Contract a4_;
        List a1_;

        ctx.pushObject(obj_);
        a1_ = obj_.getTravelerIDRefList();
        // A null list writes nothing, matching the null that unmarshalling stores when no traveler
        // references are present; an empty list is still handed to the adapter.
        if (a1_ != null)
        JiBX_binding_PNRCreateRQMungeAdapter.JiBX_binding_PNRCreateRQ_marshal_1_118(a1_, ctx);
        if (obj_.getAirlineCode() != null) {
            a2_ = obj_.getAirlineCode();
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTypes.AirlineCode")
                .marshal(a2_, ctx);
        }
        // Account and Contract are written through their own static methods because the nested
        // classes have no marshal method of their own; each is skipped when null.
        a3_ = obj_.getAccount();
        if(a3_!=null)
        Account.JiBX_binding_PNRCreateRQ_marshal_1_0(a3_, ctx);
        a4_ = obj_.getContract();
        if(a4_!=null)
        Contract.JiBX_binding_PNRCreateRQ_marshal_1_0(a4_, ctx);
        ctx.popObject();
    }

    public void marshal(IMarshallingContext ictx) throws JiBXException {
        ictx.getMarshaller(
            "com.evtavan.farelogix.ws.PNRCreateRQ.Corporate").marshal(this, ictx);
    }

    /**
     * Wraps the text of a single Account element; it is read and written only through Corporate's
     * content methods, which call these static helpers.
     */
    public static class Account implements Serializable
    {
        private String account;

        public String getAccount() {
            return account;
        }

        public void setAccount(String value) {
            this.account = value;
        }

        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx)
            throws JiBXException {
            // Tests only the name of the element at the current position, with no namespace, and
            // consumes nothing, so it can be called before deciding whether to read.
            return ctx.isAt(null, "Account");
        }

        public static com.evtavan.farelogix.ws.PNRCreateRQ.Corporate.Account
            JiBX_binding_PNRCreateRQ_newinstance_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.Corporate.Account a_,
            UnmarshallingContext ctx) throws JiBXException {
            com.evtavan.farelogix.ws.PNRCreateRQ.Corporate.Account obj_ = a_;
            if (obj_ == null) {
                obj_ = new com.evtavan.farelogix.ws.PNRCreateRQ.Corporate.Account();
            }
            return obj_;
        }

        public static com.evtavan.farelogix.ws.PNRCreateRQ.Corporate.Account
            JiBX_binding_PNRCreateRQ_unmarshal_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.Corporate.Account obj_,
            UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj_);
            // Reads the whole Account element and keeps its text untrimmed as the account value.
            obj_.setAccount(ctx.parseElementText(null, "Account"));
            ctx.popObject();
            return obj_;
        }

        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.Corporate.Account obj_,
            MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj_);
            // Writes an Account element whose text is the stored value; Corporate calls this only
            // when the Account object itself is non-null.
            ctx.element(0, "Account", obj_.getAccount());
            ctx.popObject();
        }
    }

    /**
     * Same shape as Account but bound to the Contract element, which is read after Account and
     * written after it.
     */
    public static class Contract implements Serializable
    {
        private String contract;

        public String getContract() {
            return contract;
        }

        public void setContract(String value) {
            this.contract = value;
        }

        public static boolean JiBX_binding_PNRCreateRQ_test_1_0(UnmarshallingContext ctx)
            throws JiBXException {
            // Reports whether the current element is named Contract, letting Corporate leave the
            // field null when it is not.
            return ctx.isAt(null, "Contract");
        }

        public static com.evtavan.farelogix.ws.PNRCreateRQ.Corporate.Contract
            JiBX_binding_PNRCreateRQ_newinstance_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.Corporate.Contract a_,
            UnmarshallingContext ctx) throws JiBXException {
            com.evtavan.farelogix.ws.PNRCreateRQ.Corporate.Contract obj_ = a_;
            if (obj_ == null) {
                obj_ = new com.evtavan.farelogix.ws.PNRCreateRQ.Corporate.Contract();
            }
            return obj_;
        }

        public static com.evtavan.farelogix.ws.PNRCreateRQ.Corporate.Contract
            JiBX_binding_PNRCreateRQ_unmarshal_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.Corporate.Contract obj_,
            UnmarshallingContext ctx) throws JiBXException {
            ctx.pushTrackedObject(obj_);
            obj_.setContract(ctx.parseElementText(null, "Contract"));
            ctx.popObject();
            return obj_;
        }

        public static void JiBX_binding_PNRCreateRQ_marshal_1_0(com.evtavan.farelogix.ws.PNRCreateRQ.Corporate.Contract obj_,
            MarshallingContext ctx) throws JiBXException {
            ctx.pushObject(obj_);
            ctx.element(0, "Contract", obj_.getContract());
            ctx.popObject();
        }
    }
}
