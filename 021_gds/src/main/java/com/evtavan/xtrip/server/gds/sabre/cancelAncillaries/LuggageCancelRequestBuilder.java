/*
 * Builds a Sabre UpdateReservationRQ that deletes every excess-luggage ancillary of a booking.
 * process filters the base products to those with MCO category EXCESS_LUGGAGE and reads the record
 * locator from a GetReservation response already in the context. It takes the agent name from the
 * GDS account's transaction executor. createRequest sets up the envelope with the locator, the
 * received-from name, the return options and the request type. buildRequest then appends one
 * delete item per product. The finished request and its action code are put into the context as
 * the next web service call.
 */
package com.evtavan.xtrip.server.gds.sabre.cancelAncillaries;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.sabre.model.SabreGdsAccount;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.server.gds.sabre.core.IbusGdsSabreCoreContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.zendanix.webservices.pnrbuilder.v119.AncillaryServicesUpdatePNRB;
import com.zendanix.webservices.pnrbuilder.v119.GetReservationRSType;
import com.zendanix.webservices.pnrbuilder.v119.LocatorWithPartitionType;
import com.zendanix.webservices.pnrbuilder.v119.OperationTypePNRB;
import com.zendanix.webservices.pnrbuilder.v119.ReceivedFromPNRB;
import com.zendanix.webservices.pnrbuilder.v119.RequestEnumerationType;
import com.zendanix.webservices.pnrbuilder.v119.RequestType;
import com.zendanix.webservices.pnrbuilder.v119.ReservationUpdateItemType;
import com.zendanix.webservices.pnrbuilder.v119.ReservationUpdateListType;
import com.zendanix.webservices.pnrbuilder.v119.ReturnOptions;
import com.zendanix.webservices.pnrbuilder.v119.UpdateReservationRQ;

import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

public class LuggageCancelRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Collection<Product> products = (Collection) ctx.getMandatoryObject(IBusMidofficeContextKeys.BASE_PRODUCTS);
        List<Product> cancelLuggageProducts = products.stream()
                .filter(product -> product.getMcoCategory() == MCOCategory.EXCESS_LUGGAGE).collect(Collectors.toList());
        // Without this check the request would carry no update items, so the step stops with a
        // developer error instead.
        if (cancelLuggageProducts.isEmpty()) {
            throw Xeption.forDeveloper("Product with MCOCategory EXCESS_LUGGAGE not found");
        }
        EntityContainer<SabreGdsAccount> accountCtr = (EntityContainer) ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        // This key must still hold the GetReservationRSType from an earlier call, or the cast
        // fails.
        GetReservationRSType response = (GetReservationRSType) ctx.getMandatoryObject(IbusGdsSabreCoreContextKeys.SABRE_WS_RESPONSE_PAYLOAD);
        UpdateReservationRQ request = buildRequest(response.getReservation().getBookingDetails().getRecordLocator(),
                accountCtr.getEntity().getTransactionExecutor(), cancelLuggageProducts);
        request.setVersion("1.19.11");
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_REQUEST_PAYLOAD, request);
        ctx.putObject(IbusGdsSabreCoreContextKeys.SABRE_WS_SERVICE_ACTION_CODE, "UpdateReservationRQ");
    }

    /**
     * Each product yields one update item, in collection order, whose ancillary-services update
     * has operation D and the product's GDS id; two luggage products give two items in the same
     * list.
     */
    private UpdateReservationRQ buildRequest(String locatorId, String agentName, Collection<Product> products) {
        UpdateReservationRQ request = createRequest(locatorId, agentName);
        for (Product product : products) {
            ReservationUpdateItemType reservationUpdateItem = new ReservationUpdateItemType();
            AncillaryServicesUpdatePNRB ancillaryServicesUpdate = new AncillaryServicesUpdatePNRB();
            // The item's choice is reset before the ancillary-services branch is set on it.
            reservationUpdateItem.clearChoiceSelect();
            reservationUpdateItem.setAncillaryServicesUpdate(ancillaryServicesUpdate);
            ancillaryServicesUpdate.setOp(OperationTypePNRB.D);
            ancillaryServicesUpdate.setId(product.getGdsId());
            // This chain depends on createRequest having set the update list and its Choice;
            // without them it would throw a NullPointerException.
            request.getReservationUpdateList().getChoice().getReservationUpdateItemList().add(reservationUpdateItem);
        }
        return request;
    }

    /**
     * Returns an envelope with an empty item list, which buildRequest fills.
     */
    private UpdateReservationRQ createRequest(String locatorId, String agentName) {
        UpdateReservationRQ request = new UpdateReservationRQ();
        ReturnOptions returnOptions = new ReturnOptions();
        // The response is asked to include the update details and the retrieved PNR.
        returnOptions.setIncludeUpdateDetails(true);
        returnOptions.setRetrievePNR(true);
        request.setReturnOptions(returnOptions);
        RequestType requestType = new RequestType();
        requestType.setCommitTransaction(true);
        requestType.setInitialIgnore(true);
        requestType.setRequestEnumerationType(RequestEnumerationType.STATELESS);
        request.setRequestType(requestType);

        ReservationUpdateListType reservationUpdateListType = new ReservationUpdateListType();
        LocatorWithPartitionType locator = new LocatorWithPartitionType();
        locator.setString(locatorId);
        reservationUpdateListType.setLocator(locator);
        ReceivedFromPNRB receivedFrom = new ReceivedFromPNRB();
        receivedFrom.setAgentName(agentName);
        reservationUpdateListType.setReceivedFrom(receivedFrom);
        // An empty Choice is attached here so that buildRequest can add items to its list.
        ReservationUpdateListType.Choice choice = new ReservationUpdateListType.Choice();
        reservationUpdateListType.setChoice(choice);

        request.setReservationUpdateList(reservationUpdateListType);
        return request;
    }

}
