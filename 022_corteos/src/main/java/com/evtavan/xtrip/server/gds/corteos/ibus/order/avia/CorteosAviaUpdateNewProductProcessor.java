/*
 * Fills a newly created air product from a Corteos ticket and mask, along with agency, sales
 * point, validator, agent and sales-origin values taken from the message context. It sets fixed
 * values (e-ticket, air category, own ticket, sold status) and derives the carrier, blank owner,
 * blank type and supplier from the ticket number. It then maps the mask's passenger code and may
 * replace the booking file's customer with the order's client. Unlike the existing-product step it
 * adds nothing to NEED_SAVE, and it publishes the fare calculation line in the context under
 * CALCULATION_LINE.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.order.avia;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.SalesOriginContent;
import com.evtavan.xtrip.common.model.booking.SalesOriginProvider;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GdsName;
import com.evtavan.xtrip.common.model.dict.ProductCategory;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.profile.Validator;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.CorteosOrderHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.avia.CorteosMask;
import com.evtavan.xtrip.server.gds.corteos.ibus.order.model.avia.CorteosTicket;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.ProfileDao;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;

import java.util.Optional;

import ru.corteos.StableSimpleReserve;

public class CorteosAviaUpdateNewProductProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        StableSimpleReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        CorteosTicket ticket = ctx.getMandatoryObject(IbusCorteosContextKeys.AVIA_TICKET);
        CorteosMask mask = ctx.getMandatoryObject(IbusCorteosContextKeys.AVIA_MASK);
        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        Product product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        // These context values are optional, and each is copied onto the product as is, null
        // included.
        EntityReference<Organization> agency = ctx.getObject(IbusCorteosContextKeys.AGENCY);
        EntityReference<Organization> subagency = ctx.getObject(IbusCorteosContextKeys.SUBAGENCY);
        EntityReference<SalesPoint> salesPoint = ctx.getObject(IbusCorteosContextKeys.SALES_POINT);
        EntityReference<Person> agent = ctx.getObject(IbusCorteosContextKeys.AGENT);
        String pcc = ctx.getObject(IbusCorteosContextKeys.PCC);
        String validator = ctx.getObject(IbusCorteosContextKeys.VALIDATOR);
        NestedEntityReference<SalesPoint,Validator> validatorRef = ctx.getObject(IbusCorteosContextKeys.VALIDATOR_REF);
        GdsName gdsName = ctx.getObject(IbusCorteosContextKeys.GDS_NAME);
        SalesOriginProvider salesOriginProvider = ctx.getObject(IbusCorteosContextKeys.SALES_ORIGIN_PROVIDER);
        SalesOriginContent salesOriginContent = ctx.getObject(IbusCorteosContextKeys.SALES_ORIGIN_CONTENT);

        // The e-ticket flag and the AIR category must be set before the blank type lookup further
        // down, which reads both.
        product.setEticket(true);
        product.setProductCategory(ProductCategory.AIR);
        product.setTicketType(TicketType.OWN);
        // Only MY_AGENT yields a charter tariff; any other GDS name, including null, yields a
        // regular one.
        product.setTariffType(GdsName.MY_AGENT == gdsName ? TariffType.CHARTER : TariffType.REGULAR);
        product.setSalesOriginProvider(salesOriginProvider);
        product.setSalesOriginContent(salesOriginContent);
        product.setStatus(ProductStatus.SELL);
        product.setIssueDate(ticket.getTicketingDate());
        product.setEndorsement(ticket.getEndorsement());

        AirProductHelper.setAgency(product, agency);
        AirProductHelper.setSubagency(product, subagency);
        product.setSalesPoint(salesPoint);
        product.setPcc(pcc);
        product.setValidatorCode(validator);
        product.setValidatorRef(validatorRef);
        product.setCashier(agent);

        // Ticket-derived fields are filled only for a non-blank number longer than three
        // characters; for example "1234567890123" gives carrier number "123" and system number
        // "4567890123".
        if (TextUtil.nonBlank(ticket.getTicketNumber()) && ticket.getTicketNumber().length() > 3) {
            // the first three digits of the ticket number identify the validating carrier
            String validatingCarrierNumber = ticket.getTicketNumber().substring(0, 3);
            String productNumber = ticket.getTicketNumber().substring(3);
            product.setCarrierNumber(validatingCarrierNumber);
            product.setSystemNumber(productNumber);
            // The first airline that matches the carrier number at the ticketing date is used;
            // when none comes back, the carrier stays unset.
            Airline validatingCarrier = CollectionUtil.head(DictHelper.getAirlinesByNumber(validatingCarrierNumber, ticket.getTicketingDate()));
            if (validatingCarrier != null) {
                product.setCarrier(validatingCarrier.toReference());
            }
            Airline blankOwnerAirline;
            // Numbers that DictHelper classes as BSP or TCH take their blank owner airline from a
            // fixed dictionary code, and all others use the validating carrier, so a null there
            // leaves the blank owner fields empty.
            if (DictHelper.isBspTicket(productNumber)) {
                blankOwnerAirline = DictHelper.findAirlineByAnyCode("BSP");
            } else if (DictHelper.isTchTicket(productNumber)) {
                blankOwnerAirline = DictHelper.findAirlineByAnyCode("Ш1");
            } else {
                blankOwnerAirline = validatingCarrier;
            }
            if (blankOwnerAirline != null) {
                product.setBlankOwnerNumber(blankOwnerAirline.getAirlineNumber());
                // The first organization registered as blank owner for that airline is used, and
                // the blank type is looked up only when such an organization exists.
                EntityReference<Organization> blankOwner = CollectionUtil.head(ProfileDao.getBlankOwnerReferencesByAirline(blankOwnerAirline.toReference()));
                if (blankOwner != null) {
                    product.setBlankOwnerRef(blankOwner);
                    BlankType blankType = BookingHelper.getBlankType(productNumber, blankOwner, product.getProductCategory(), product.isEticket());
                    if (blankType != null) {
                        product.setBlankType(blankType.toReference());
                    }
                }
            }
            // The supplier comes from the resolved validator; the step is skipped when the
            // validator reference resolves to null, and like the rest of this block it needs a
            // usable ticket number.
            Optional.ofNullable(EntityStorageHelper.resolve(validatorRef)).ifPresent(v -> AirProductHelper.setSupplier(product, v.getSupplier()));
        }

        // A passenger code outside 0 to 2 sets the passenger type to null.
        if (mask.getPassengerType() != null) {
            product.setPassengerType(parsePassengerType(mask.getPassengerType()));
        }
        // The client rule matches the existing-product processor: no base product with a
        // client-related shipment and a missing or retail customer, and a null client changes
        // nothing.
        if (BookingHelper.getBaseProductsStream(bookingFile.getEntity())
                .noneMatch(ShipmentHelper::hasClientRelatedShipment) &&
                (bookingFile.getEntity().getCustomerProfile() == null || ProfileHelper.isRetailProfile(bookingFile.getEntity().getCustomerProfile()))
        ) {
            EntityReference<Organization> client = CorteosOrderHelper.findClient(simpleReserve);
            if (client != null) {
                bookingFile.getEntity().setCustomerProfile(client);
            }
        }

        // The same fare calculation line is stored on the product and put into the context, where
        // later steps can read it.
        String calculationLine = mask.getFareCalculation();
        product.setFareCalculationData(calculationLine);
        ctx.putObject(IBusParsersContextKeys.CALCULATION_LINE, calculationLine);
    }

    /**
     * The Corteos passenger code maps 0 to adult, 1 to child and 2 to infant, and any other value
     * to null.
     */
    private DictionaryReference<PassengerType> parsePassengerType(int passengerType) {
        switch (passengerType) {
            case 0: {
                return DictHelper.getAdultPassengerType();
            }
            case 1: {
                return DictHelper.getChildPassengerType();
            }
            case 2: {
                return DictHelper.getInfantPassengerType();
            }
            default: {
                return null;
            }
        }
    }

}
