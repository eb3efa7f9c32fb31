/*
 * Turns a TA NDC request payload taken from the message context into an HTTP POST for a later
 * processor to send, and stores it under the HTTP request key. process first lets populate stamp
 * the payload with a fixed payload version, an empty document element and a sender party whose
 * agency ID comes from the GDS account. It then builds the URL from the account address and the
 * operation suffix, adds Basic authorization, serialises the payload with JiBX and applies an
 * optional read timeout. The party's pseudo city code is chosen per request type, from GDS
 * parameters, the reservation or the account, and only AirDocIssueRQ carries a payment type.
 */
package com.evtavan.xtrip.server.gds.tandc;

import com.evtavan.bof.midoffice.ibus.IBusMidofficeContextKeys;
import com.evtavan.xtrip.common.gds.model.GDSParameters;
import com.evtavan.xtrip.common.gds.tandc.model.TaNdcGdsAccount;
import com.evtavan.xtrip.common.midoffice.model.SalesContext;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.system.HttpRequest;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.model.system.RequestMethod;
import com.evtavan.xtrip.common.util.Base64;
import com.evtavan.xtrip.common.util.Streams;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.ibus.IBusGdsContextKeys;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.AgencyCoreRepType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.AgencyID;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.AirDocIssueRQ;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.AirShoppingRQ;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.FareRulesRQ;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.IATAPayloadStdAttributes;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.MsgDocumentType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.MsgPartiesType;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OfferPriceRQ;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderCancelRQ;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderChangeRQ;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderCreateRQ;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderReshopRQ;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.OrderRetrieveRQ;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.ServiceListRQ;
import com.evtavan.xtrip.server.gds.tandc.wsmodel.TravelAgencySender;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.jibx.JiBXHelper;
import com.evtavan.xtrip.server.model.ibus.http.IBusHttpContextKeys;

public class TaNdcHttpRequestBuilder extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        Object request = ctx.getMandatoryObject(IBusGdsTaNdcContextKeys.TA_NDC_WS_REQUEST_PAYLOAD);
        TaNdcHttpRequestParams requestParams = ctx.getObject(IBusGdsTaNdcContextKeys.TA_NDC_REQUEST_PARAMETERS);
        EntityContainer<TaNdcGdsAccount> gdsAccountCtr = ctx.getMandatoryObject(IBusMidofficeContextKeys.GDS_ACCOUNT);
        TaNdcOperation operation = ctx.getMandatoryObject(IBusGdsTaNdcContextKeys.TA_NDC_OPERATION);

        // These three are read with getObject and may be null here. Whether a null is accepted
        // depends on the branch that uses it; for example, the OrderCancelRQ, OrderRetrieveRQ and
        // OrderChangeRQ branches dereference the reservation directly.
        GDSParameters gdsParameters = ctx.getObject(IBusGdsContextKeys.GDS_PARAMETERS);
        Reservation reservation = ctx.getObject(IBusMidofficeContextKeys.RESERVATION);
        PaymentType paymentType = ctx.getObject(IBusGdsContextKeys.PAYMENT_TYPE);

        // Runs before any HTTP setup, so an unsupported payload class fails with a developer
        // Xeption before the URL or headers are built. It changes the payload in place and
        // replaces any payload attributes, document and party already set on it.
        populate(request, gdsAccountCtr.getEntity(), gdsParameters, reservation, paymentType);

        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setRequestMethod(RequestMethod.POST);
        // The suffix is appended by plain concatenation with no separator, so the account address
        // must already end in a slash: an address ending in ndc/ plus Shopping/AirShopping gives
        // ndc/Shopping/AirShopping.
        httpRequest.setUrl(gdsAccountCtr.getEntity().getAddress().concat(operation.getUrlSuffix()));
        // The Basic credentials are the account and password joined by a colon, turned into bytes
        // with the platform default charset and Base64 encoded.
        httpRequest.getRequestProperties().put("Authorization", "Basic " + Base64.encode(TextUtil.concat(
                gdsAccountCtr.getEntity().getAccount(), ":", gdsAccountCtr.getEntity().getPassword()).getBytes()));
        httpRequest.getRequestProperties().put("Content-Type", "application/xml");
        // Only shopping requests carry the SM headers, and only they require a sales context. The
        // subagency and client references are resolved through EntityStorage, and their codes are
        // sent together with the GDS name and account.
        if (request instanceof AirShoppingRQ) {
            SalesContext salesContext = ctx.getMandatoryObject(IBusMidofficeContextKeys.SALES_CONTEXT);
            Organization subagency = EntityStorage.get().resolve(salesContext.getSubagency()).getEntity();
            Organization client = EntityStorage.get().resolve(salesContext.getClient()).getEntity();
            httpRequest.getRequestProperties().put("SMSubagency", subagency.getCode());
            httpRequest.getRequestProperties().put("SMGDS", gdsAccountCtr.getEntity().getGds().toString());
            httpRequest.getRequestProperties().put("SMGDSAccount", gdsAccountCtr.getEntity().getAccount());
            httpRequest.getRequestProperties().put("SMClient", client.getCode());
        }

        // Serialisation comes after populate, so the stamped version, document and party end up in
        // the body.
        httpRequest.setBody(JiBXHelper.write(request));
        httpRequest.setUseSsl(true);
        httpRequest.setUseTrustfulManager(false);
        httpRequest.setUseTrustfulHostnameVerifier(false);
        // With no parameters, or with a null timeout, the HttpRequest keeps its own default read
        // timeout.
        if (requestParams != null && requestParams.getReadTimeOut() != null) {
            httpRequest.setReadTimeout(requestParams.getReadTimeOut());
        }

        // The payload also stays in the context under its own key; TaNdcHttpResponseDecomposer
        // removes it once the response arrives.
        ctx.putObject(IBusHttpContextKeys.HTTP_REQUEST, httpRequest);
    }

    /**
     * Every branch does the same three steps and differs only in the pseudo city code.
     * AirShoppingRQ gets none. OfferPriceRQ, FareRulesRQ, OrderReshopRQ and AirDocIssueRQ get the
     * ticketing PCC from the GDS parameters and reservation. ServiceListRQ and OrderCreateRQ get
     * TaNdcHelper's booking PCC, with the account's primary PCC as input. OrderCancelRQ,
     * OrderRetrieveRQ and OrderChangeRQ get the booking PCC stored on the reservation. A new
     * request type needs a branch here, or it ends in the exception below.
     */
    private static void populate(Object request, TaNdcGdsAccount gdsAccount, GDSParameters gdsParameters, Reservation reservation,
                                 PaymentType paymentType) {
        if (request instanceof AirShoppingRQ) {
            AirShoppingRQ typedRequest = (AirShoppingRQ) request;
            typedRequest.setIATAPayloadStdAttributes(buildIATAPayloadStdAttributes());
            typedRequest.setDocument(new MsgDocumentType());
            typedRequest.setParty(buildParty(gdsAccount));
        } else if (request instanceof OfferPriceRQ) {
            OfferPriceRQ typedRequest = (OfferPriceRQ) request;
            typedRequest.setIATAPayloadStdAttributes(buildIATAPayloadStdAttributes());
            typedRequest.setDocument(new MsgDocumentType());
            typedRequest.setParty(buildParty(gdsAccount, TaNdcHelper.getTicketingPcc(gdsParameters, reservation)));
        } else if (request instanceof ServiceListRQ) {
            ServiceListRQ typedRequest = (ServiceListRQ) request;
            typedRequest.setIATAPayloadStdAttributes(buildIATAPayloadStdAttributes());
            typedRequest.setDocument(new MsgDocumentType());
            typedRequest.setParty(buildParty(gdsAccount, TaNdcHelper.getBookingPcc(gdsParameters, gdsAccount.getPrimaryPCC())));
        } else if (request instanceof FareRulesRQ) {
            FareRulesRQ typedRequest = (FareRulesRQ) request;
            typedRequest.setIATAPayloadStdAttributes(buildIATAPayloadStdAttributes());
            typedRequest.setDocument(new MsgDocumentType());
            typedRequest.setParty(buildParty(gdsAccount, TaNdcHelper.getTicketingPcc(gdsParameters, reservation)));
        } else if (request instanceof OrderCreateRQ) {
            OrderCreateRQ typedRequest = (OrderCreateRQ) request;
            typedRequest.setIATAPayloadStdAttributes(buildIATAPayloadStdAttributes());
            typedRequest.setDocument(new MsgDocumentType());
            typedRequest.setParty(buildParty(gdsAccount, TaNdcHelper.getBookingPcc(gdsParameters, gdsAccount.getPrimaryPCC())));
        } else if (request instanceof AirDocIssueRQ) {
            AirDocIssueRQ typedRequest = (AirDocIssueRQ) request;
            typedRequest.setIATAPayloadStdAttributes(buildIATAPayloadStdAttributes());
            typedRequest.setDocument(new MsgDocumentType());
            // Only issue requests pass the payment type, and buildParty adds it only when it is
            // non-null.
            typedRequest.setParty(buildParty(gdsAccount, TaNdcHelper.getTicketingPcc(gdsParameters, reservation), paymentType));
        } else if (request instanceof OrderCancelRQ) {
            OrderCancelRQ typedRequest = (OrderCancelRQ) request;
            typedRequest.setIATAPayloadStdAttributes(buildIATAPayloadStdAttributes());
            typedRequest.setDocument(new MsgDocumentType());
            typedRequest.setParty(buildParty(gdsAccount, getBookingPcc(reservation)));
        } else if (request instanceof OrderReshopRQ) {
            OrderReshopRQ typedRequest = (OrderReshopRQ) request;
            typedRequest.setIATAPayloadStdAttributes(buildIATAPayloadStdAttributes());
            typedRequest.setDocument(new MsgDocumentType());
            typedRequest.setParty(buildParty(gdsAccount, TaNdcHelper.getTicketingPcc(gdsParameters, reservation)));
        } else if (request instanceof OrderRetrieveRQ) {
            OrderRetrieveRQ typedRequest = (OrderRetrieveRQ) request;
            typedRequest.setIATAPayloadStdAttributes(buildIATAPayloadStdAttributes());
            typedRequest.setDocument(new MsgDocumentType());
            typedRequest.setParty(buildParty(gdsAccount, getBookingPcc(reservation)));
        } else if (request instanceof OrderChangeRQ) {
            OrderChangeRQ typedRequest = (OrderChangeRQ) request;
            typedRequest.setIATAPayloadStdAttributes(buildIATAPayloadStdAttributes());
            typedRequest.setDocument(new MsgDocumentType());
            typedRequest.setParty(buildParty(gdsAccount, getBookingPcc(reservation)));
        } else {
            throw Xeption.forDeveloper("unexpected request class " + request.getClass().getName());
        }
    }

    /**
     * Filters the reservation's system infos down to the TA_NDC ones and lets Streams.single
     * reduce them to one entry, whose booking PCC is returned. A null reservation fails here with
     * a NullPointerException.
     */
    private static String getBookingPcc(Reservation reservation) {
        return Streams.single(reservation.getGdsNameInfo().getSystemInfos().stream().filter((si) -> si.getGdsName() == GdsName.TA_NDC)).getBookingPcc();
    }

    private static IATAPayloadStdAttributes buildIATAPayloadStdAttributes() {
        IATAPayloadStdAttributes result = new IATAPayloadStdAttributes();
        // The same fixed version is set on every payload type built here.
        result.setVersion("17.2");
        return result;
    }

    /**
     * The shorter overloads pass null for the missing PCC and payment type, and the three-argument
     * form treats each null as absent.
     */
    private static MsgPartiesType buildParty(TaNdcGdsAccount gdsAccount) {
        return buildParty(gdsAccount, null);
    }

    private static MsgPartiesType buildParty(TaNdcGdsAccount gdsAccount, String pcc) {
        return buildParty(gdsAccount, pcc, null);
    }

    /**
     * The agency ID is always set from the account's agency code. For example, a blank or null pcc
     * such as "  " adds no PseudoCity, and a null payment type adds no OtherIDs, so the shopping
     * party carries only the agency ID.
     */
    private static MsgPartiesType buildParty(TaNdcGdsAccount gdsAccount, String pcc, PaymentType paymentType) {
        MsgPartiesType party = new MsgPartiesType();
        TravelAgencySender travelAgencySender = new TravelAgencySender();
        AgencyID agencyID = new AgencyID();
        agencyID.setString(gdsAccount.getAgencyCode());
        travelAgencySender.setAgencyID(agencyID);
        if (paymentType != null) {
            // The payment type is sent as a single OtherID described as Client.PaymentMethod,
            // whose value is the constant's name.
            AgencyCoreRepType.OtherIDs otherIDs = new AgencyCoreRepType.OtherIDs();
            AgencyCoreRepType.OtherIDs.OtherID otherID = new AgencyCoreRepType.OtherIDs.OtherID();
            otherID.setDescription("Client.PaymentMethod");
            otherID.setString(paymentType.name());
            otherIDs.getOtherIDList().add(otherID);
            travelAgencySender.setOtherIDs(otherIDs);
        }
        if (TextUtil.nonBlank(pcc)) {
            AgencyCoreRepType.PseudoCity pseudoCity = new AgencyCoreRepType.PseudoCity();
            pseudoCity.setString(pcc);
            travelAgencySender.setPseudoCity(pseudoCity);
        }
        party.setSenderTravelAgencySender(travelAgencySender);
        return party;
    }
}
