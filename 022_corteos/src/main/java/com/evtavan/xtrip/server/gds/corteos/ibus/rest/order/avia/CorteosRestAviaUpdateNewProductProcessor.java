/*
 * Fills a newly created air product with its fixed sale attributes, with the agency data taken
 * from the context, and with numbers and references derived from the mask's ticket number. The
 * ticket number is split into a carrier number and a product number. These drive the lookups of
 * the validating carrier, the blank owner, the blank type and the supplier. Last, the order's
 * client becomes the booking file's customer under the same file conditions used for an existing
 * product. Unlike the existing-product processor, this one marks nothing in NEED_SAVE.
 */
package com.evtavan.xtrip.server.gds.corteos.ibus.rest.order.avia;

import com.evtavan.xtrip.common.gds.ibus.corteos.IbusCorteosContextKeys;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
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
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.CorteosRestHelper;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.CorteosRestReserve;
import com.evtavan.xtrip.server.gds.corteos.ibus.rest.model.order.avia.CorteosRestMask;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.ProfileDao;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;

import java.util.Optional;

/**
 * записываем ключевые поля в новый авиапродукт
 * <p>
 * INPUT SIMPLE_RESERVE_CORTEOS AVIA_MASK BOOKING_FILE PRODUCT AGENCY SUBAGENCY SALES_POINT AGENT PCC VALIDATOR VALIDATOR_REF GDS_NAME
 */
public class CorteosRestAviaUpdateNewProductProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {
        CorteosRestReserve simpleReserve = ctx.getMandatoryObject(IbusCorteosContextKeys.SIMPLE_RESERVE_CORTEOS);
        CorteosRestMask mask = ctx.getMandatoryObject(IbusCorteosContextKeys.AVIA_MASK);
        EntityContainer<BookingFile> bookingFile = ctx.getMandatoryObject(IbusCorteosContextKeys.BOOKING_FILE);
        Product product = ctx.getMandatoryObject(IbusCorteosContextKeys.PRODUCT);
        // All context values read with getObject are optional. A missing one is passed on to the
        // product as null.
        EntityReference<Organization> agency = ctx.getObject(IbusCorteosContextKeys.AGENCY);
        EntityReference<Organization> subagency = ctx.getObject(IbusCorteosContextKeys.SUBAGENCY);
        EntityReference<SalesPoint> salesPoint = ctx.getObject(IbusCorteosContextKeys.SALES_POINT);
        EntityReference<Person> agent = ctx.getObject(IbusCorteosContextKeys.AGENT);
        String pcc = ctx.getObject(IbusCorteosContextKeys.PCC);
        String validator = ctx.getObject(IbusCorteosContextKeys.VALIDATOR);
        NestedEntityReference<SalesPoint, Validator> validatorRef = ctx.getObject(IbusCorteosContextKeys.VALIDATOR_REF);
        GdsName gdsName = ctx.getObject(IbusCorteosContextKeys.GDS_NAME);

        // The e-ticket flag, category, OWN type and SELL status are set unconditionally. SELL and
        // a type other than CORRECTION are what the existence search requires of a stored product.
        product.setEticket(true);
        product.setProductCategory(ProductCategory.AIR);
        product.setTicketType(TicketType.OWN);
        // Only MY_AGENT gives a charter tariff. Any other GDS name, and a missing one, gives
        // REGULAR.
        product.setTariffType(GdsName.MY_AGENT == gdsName ? TariffType.CHARTER : TariffType.REGULAR);
        product.setStatus(ProductStatus.SELL);
        // The issue date is copied from the mask. It is the field the existence search compares
        // against its one-year window.
        product.setIssueDate(mask.getTicketingDate());
        AirProductHelper.setAgency(product, agency);
        AirProductHelper.setSubagency(product, subagency);
        product.setSalesPoint(salesPoint);
        product.setPcc(pcc);
        product.setValidatorCode(validator);
        product.setValidatorRef(validatorRef);
        product.setCashier(agent);

        // The number is split as in the existence search, with three carrier characters and then
        // the product number. With no such number, the carrier, the blank fields and the supplier
        // all stay unset. The supplier is taken from the validator reference only inside this
        // branch, and only when that reference resolves.
        if (TextUtil.nonBlank(mask.getTicketNumber()) && mask.getTicketNumber().length() > 3) {
            String validatingCarrierNumber = (mask.getTicketNumber().substring(0, 3));
            String productNumber = mask.getTicketNumber().substring(3);
            product.setCarrierNumber(validatingCarrierNumber);
            product.setSystemNumber(productNumber);
            // Airlines are looked up by number as of the ticketing date, and the first one is
            // used. If none is found, the carrier stays unset, but BSP and TCH numbers still get a
            // blank owner below.
            Airline validatingCarrier = CollectionUtil.head(DictHelper.getAirlinesByNumber(validatingCarrierNumber, mask.getTicketingDate()));
            if (validatingCarrier != null) {
                product.setCarrier((DictionaryReference<Airline>) validatingCarrier.toReference());
            }
            // владелец бланка: BSP, ТКП или сам валидирующий перевозчик
            Airline blankOwnerAirline;
            // The checks run in order, so a number recognised as BSP is never tested as TCH. Any
            // other number falls back to the validating carrier, which may be null.
            if (DictHelper.isBspTicket(productNumber)) {
                blankOwnerAirline = DictHelper.findAirlineByAnyCode("BSP");
            } else if (DictHelper.isTchTicket(productNumber)) {
                blankOwnerAirline = DictHelper.findAirlineByAnyCode("Ш1");
            } else {
                blankOwnerAirline = validatingCarrier;
            }
            // With no owner airline, the blank owner number, the owner reference and the blank
            // type all stay unset.
            if (blankOwnerAirline != null) {
                product.setBlankOwnerNumber(blankOwnerAirline.getAirlineNumber());
                // The first organisation registered as a blank owner for that airline is used. If
                // there is none, the blank type is not looked up.
                EntityReference<Organization> blankOwner = CollectionUtil.head(ProfileDao.getBlankOwnerReferencesByAirline((DictionaryReference<Airline>) blankOwnerAirline.toReference()));
                if (blankOwner != null) {
                    product.setBlankOwnerRef(blankOwner);
                    // This call reads the category and the e-ticket flag set at the top of the
                    // method, so those setters must stay before it.
                    BlankType blankType = BookingHelper.getBlankType(productNumber, blankOwner, product.getProductCategory(), product.isEticket());
                    if (blankType != null) {
                        product.setBlankType((DictionaryReference<BlankType>) blankType.toReference());
                    }
                }
            }
            (Optional.ofNullable(EntityStorageHelper.resolve(validatorRef))).ifPresent(v -> AirProductHelper.setSupplier(product, v.getSupplier()));
        }
        // Unlike the existing-product processor, this runs without checking the product's own
        // shipments and records no change in NEED_SAVE.
        if (BookingHelper.getBaseProductsStream(bookingFile.getEntity()).noneMatch(ShipmentHelper::hasClientRelatedShipment)
                && (bookingFile.getEntity().getCustomerProfile() == null || ProfileHelper.isRetailProfile(bookingFile.getEntity().getCustomerProfile()))) {
            EntityReference<Organization> client = CorteosRestHelper.findClient(simpleReserve);
            if (client != null) {
                bookingFile.getEntity().setCustomerProfile(client);
            }

        }

    }

}
