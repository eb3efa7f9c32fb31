/*
 * Binds a Corporate element that holds an optional Account, an optional Contract and a list of
 * TravelerElementNumber entries. Unmarshalling reads them in that order. For each optional child
 * it asks the registered unmarshaller whether the element is present and leaves the field null if
 * not, while the list is always handed to the munge adapter. Marshalling writes the same three
 * parts in the same order and skips null ones. The attribute methods only push and pop, since no
 * attributes are bound.
 */
package com.evtavan.farelogix.ws.CommonTicketingTypes;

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

public class Corporate implements Serializable, IUnmarshallable, IMarshallable {

    private Account account;
    private Contract contract;
    /**
     * Begins as an empty list. Unmarshalling fills whatever list the adapter's newinstance returns
     * for it, and that list then replaces this field.
     */
    private List<TravelerElementNumber> travelerElementNumberList = new ArrayList<TravelerElementNumber>();
    public static final String JiBX_bindingList = "|com.evtavan.farelogix.ws.CommonTicketingTypes.JiBX_binding_CommonTicketingTypesFactory|";

    public Account getAccount() {
        return account;
    }

    public void setAccount(Account account) {
        this.account = account;
    }

    public Contract getContract() {
        return contract;
    }

    public void setContract(Contract contract) {
        this.contract = contract;
    }

    public List<TravelerElementNumber> getTravelerElementNumberList() {
        return travelerElementNumberList;
    }

    public void setTravelerElementNumberList(List<TravelerElementNumber> travelerElementNumberList) {
        this.travelerElementNumberList = travelerElementNumberList;
    }

    public static Corporate JiBX_binding_CommonTicketingTypes_newinstance_1_0(Corporate obj, UnmarshallingContext ctx) throws JiBXException {
        if (obj == null) {
            obj = new Corporate();
        }
        return obj;
    }

    /**
     * Returns true only when the current element is named Corporate.
     */
    public static boolean JiBX_binding_CommonTicketingTypes_test_1_0(UnmarshallingContext ctx) throws JiBXException {
        return ctx.isAt(null, "Corporate");
    }

    public static Corporate JiBX_binding_CommonTicketingTypes_unmarshalAttr_1_0(Corporate obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        ctx.popObject();
        return obj;
    }

    public static void JiBX_binding_CommonTicketingTypes_marshalAttr_1_0(Corporate obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        ctx.popObject();
    }

    public static Corporate JiBX_binding_CommonTicketingTypes_unmarshal_1_0(Corporate obj, UnmarshallingContext ctx) throws JiBXException {
        ctx.pushTrackedObject(obj);
        // Each optional child is unmarshalled only when its unmarshaller reports it present.
        // Otherwise the field is set to null, which discards any value it held before.
        obj.setAccount(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Account").isPresent(ctx) ? (Account) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Account").unmarshal(obj.getAccount(), ctx) : null);
        obj.setContract(ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Contract").isPresent(ctx) ? (Contract) ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Contract").unmarshal(obj.getContract(), ctx) : null);
        // Unlike Account and Contract, the list has no presence test here, so the adapter's
        // unmarshal always runs and its result always replaces the field.
        obj.setTravelerElementNumberList(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_unmarshal_1_0(JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_newinstance_1_0(obj.getTravelerElementNumberList(), ctx), ctx));
        ctx.popObject();
        return obj;
    }

    public static void JiBX_binding_CommonTicketingTypes_marshal_1_0(Corporate obj, MarshallingContext ctx) throws JiBXException {
        ctx.pushObject(obj);
        // Account is written before Contract, and both before the list, matching the order in
        // which unmarshal reads them, so the output can be read back.
        if (obj.getAccount() != null) {
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Account").marshal(obj.getAccount(), ctx);
        }
        if (obj.getContract() != null) {
            ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Contract").marshal(obj.getContract(), ctx);
        }
        // A null list writes nothing, while an empty list is still passed to the adapter.
        if (obj.getTravelerElementNumberList() != null) {
            JiBX_binding_CommonTicketingTypesMungeAdapter.JiBX_binding_CommonTicketingTypes_marshal_1_3(obj.getTravelerElementNumberList(), ctx);
        }
        ctx.popObject();
    }

    public String JiBX_getName() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Corporate";
    }

    public String JiBX_className() {
        return "com.evtavan.farelogix.ws.CommonTicketingTypes.Corporate";
    }

    public void unmarshal(IUnmarshallingContext ctx) throws JiBXException {
        ctx.getUnmarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Corporate").unmarshal(this, ctx);
    }

    public void marshal(IMarshallingContext ctx) throws JiBXException {
        ctx.getMarshaller("com.evtavan.farelogix.ws.CommonTicketingTypes.Corporate").marshal(this, ctx);
    }
}
