/*
 * Applies one replacement to a booking product: it reads the product and a single (type, value)
 * entry from the message context, then writes the value to the place that type selects. Most types
 * go through the product-kind handler from GeneralProductHelper. Some types change the
 * reservation's booking file instead. Others cast the product straight to the air Product or to
 * HotelProduct. Payer and client-contract changes edit a copy of the contract relations and write
 * it back through the handler. A changed client contract also leaves a flag in the context, and
 * any type without a case raises a developer error.
 */
package com.evtavan.xtrip.server.model.ibus.replacedetails;

import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BlankType;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.ProductReplaceDetailsType;
import com.evtavan.xtrip.common.model.booking.TchCreditCardAccompanyingDocumentType;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.Hotel;
import com.evtavan.xtrip.common.model.dict.HotelTariffType;
import com.evtavan.xtrip.common.model.dict.MCOCategory;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Branch;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.IbusReplaceDetailsContextKey;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.time.LocalDateTime;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class ProductReplaceValueProcessor extends BaseProcessor {

    @Override
    public void process(MessageContext ctx) throws Exception {

        BaseProduct product = (BaseProduct) ctx.getMandatoryObject(IbusReplaceDetailsContextKey.PRODUCT);
        // The entry's key picks the field to replace, and its value must have the runtime type
        // that replaceValue casts to for that key. An unchecked cast here passes any Map.Entry, so
        // a mismatch surfaces later as a ClassCastException inside the switch.
        Map.Entry<ProductReplaceDetailsType, Object> value = (Map.Entry<ProductReplaceDetailsType, Object>) ctx.getMandatoryObject(IbusReplaceDetailsContextKey.VALUE);

        replaceValue(ctx, product, value.getKey(), value.getValue());
    }

    /**
     * Each case casts the value before writing anything, so a value of the wrong type fails before
     * the product is touched. For COMPLETED, CHECKED and SUBSIDIZED_TARIFF the value is unboxed to
     * boolean, so a null value throws a NullPointerException.
     */
    private void replaceValue(MessageContext ctx, BaseProduct product, ProductReplaceDetailsType type, Object value) throws Exception {

        // The handler is looked up once for the product's kind, and most cases use it. The
        // booking-file cases, the direct-cast cases and the card-document case don't need it.
        ProductHandler<BaseProduct> handler = GeneralProductHelper.getHandler(product);
        switch (type) {
            case AGENT:
                EntityReference<Person> agent = (EntityReference<Person>) value;
                handler.setAgent(product, agent);
                break;
            case BOOKING_AGENCY:
                // BOOKING_AGENCY sets the agency on the booking file reached through the
                // reservation. AGENCY instead sets it on the product through the handler.
                BookingFile bookingFile = getBookingFile(product);
                EntityReference<Organization> agency = (EntityReference<Organization>) value;
                bookingFile.setAgency(agency);
                break;
            case AGENCY:
                agency = (EntityReference<Organization>) value;
                handler.setAgency(product, agency);
                break;
            case VALIDATOR:
                String validatorCode = (String) value;
                handler.setValidatorCode(product, validatorCode);
                break;
            case BLANK_OWNER:
                EntityReference<Organization> blankOwner = (EntityReference<Organization>) value;
                handler.setBlankOwner(product, blankOwner);
                break;
            case BLANK_TYPE:
                DictionaryReference<BlankType> blankType = (DictionaryReference<BlankType>) value;
                handler.setBlankType(product, blankType);
                break;
            case ISSUE_DATE:
                LocalDateTime issueDate = (LocalDateTime) value;
                handler.setIssueDate(product, MiscUtil.toDate(issueDate));
                break;
            case TCH_ACCOMPAYING_DOCUMENT_TYPE:
                TchCreditCardAccompanyingDocumentType documentType = (TchCreditCardAccompanyingDocumentType) value;
                // Only vendor forms of payment of type CREDIT_CARD or CREDIT_CARD_TCH get the
                // document type, and other payment types keep theirs. A product that is not an air
                // Product fails the cast with ClassCastException.
                AirProductHelper.getVendorFops((Product) product)
                        .stream()
                        .filter(fop -> fop.getType() == PaymentType.CREDIT_CARD || fop.getType() == PaymentType.CREDIT_CARD_TCH)
                        .forEach(fop -> fop.setTchCCAccompanyingDocumentType(documentType));
                break;
            case COMPLETED:
                boolean completed = (boolean) value;
                handler.setCompleted(product, completed);
                break;
            case MCO_CATEGORY:
                MCOCategory category = (MCOCategory) value;
                ((Product) product).setMcoCategory(category);
                break;
            case CLIENT:
                // getBookingFile throws if the reservation or the booking file is missing, so
                // CLIENT and BOOKING_AGENCY need both links present.
                bookingFile = getBookingFile(product);
                EntityReference<Organization> client = (EntityReference<Organization>) value;
                bookingFile.setCustomerProfile(client);
                break;
            case PAYER:
                EntityReference<Organization> payer = (EntityReference<Organization>) value;
                // The relations are a copy. The payer change reaches the product only through the
                // updateContractRelations call below.
                List<GeneralProductContractRelationData> relations = GeneralProductHelper.copyContractRelations(product);
                GeneralProductContractRelationData relation = GeneralProductHelper.findContractRelation(relations, ContractType.CLIENT);
                // With no CLIENT relation the method returns and the product is unchanged. The
                // payer is applied only to the client contract's forms of payment.
                if (relation == null)
                    return;
                relation.getFops().forEach(fop -> fop.setPayer(payer));
                GeneralProductHelper.getHandler(product).updateContractRelations(product, relations);
                break;
            case BRANCH:
                EntityReference<Branch> branch = (EntityReference<Branch>) value;
                handler.setBranch(product, branch);
                break;
            case SUPPLIER:
                EntityReference<Organization> supplier = (EntityReference<Organization>) value;
                handler.setSupplier(product, supplier);
                break;
            case CHECKED:
                boolean checked = (boolean) value;
                handler.setChecked(product, checked);
                break;
            case SUBAGENCY:
                EntityReference<Organization> subagency = (EntityReference<Organization>) value;
                handler.setSubagency(product, subagency);
                break;
            case SUBSIDIZED_TARIFF:
                boolean subsidizedTariff = (boolean) value;
                ((Product) product).setSubsidizedTariff(subsidizedTariff);
                break;
            case TARIFF_TYPE_AIR:
                TariffType tariffType = (TariffType) value;
                ((Product) product).setTariffType(tariffType);
                break;
            case TARIFF_TYPE_HOTEL:
                HotelTariffType hotelTariffType = (HotelTariffType) value;
                ((HotelProduct) product).setTariffType(hotelTariffType);
                break;
            case TICKET_TYPE:
                TicketType ticketType = (TicketType) value;
                handler.setTicketType(product, ticketType);
                break;
            case SALES_POINT:
                EntityReference<SalesPoint> salesPoint = (EntityReference<SalesPoint>) value;
                handler.setSalesPoint(product, salesPoint);
                break;
            case VENDOR_FOP:
                PaymentType vendorFopType = (PaymentType) value;
                // The last argument selects fee forms of payment. Only CLIENT_FEE_FOP passes true,
                // and like CLIENT_FOP it targets the CLIENT contract.
                handler.changeFopsPaymentTypes(product, vendorFopType, ContractType.VENDOR, false);
                break;
            case SUBAGENT_FOP:
                PaymentType subagentFopType = (PaymentType) value;
                handler.changeFopsPaymentTypes(product, subagentFopType, ContractType.SUBAGENCY, false);
                break;
            case CLIENT_FOP:
                PaymentType clientFopType = (PaymentType) value;
                handler.changeFopsPaymentTypes(product, clientFopType, ContractType.CLIENT, false);
                break;
            case CLIENT_FEE_FOP:
                PaymentType feeFopType = (PaymentType) value;
                handler.changeFopsPaymentTypes(product, feeFopType, ContractType.CLIENT, true);
                break;
            case COMMENTS:
                String comments = (String) value;
                handler.setComments(product, comments);
                break;
            case CLIENT_CONTRACT:
                EntityReference<Contract> contract = (EntityReference<Contract>) value;
                relations = GeneralProductHelper.copyContractRelations(product);
                relation = GeneralProductHelper.findContractRelation(relations, ContractType.CLIENT);
                // The manual contract is replaced only when the new reference is non-null, a
                // client relation exists, and the reference differs from the current one. For
                // example, sending the contract already set as manual leaves the product and the
                // context untouched.
                if (contract != null && relation != null
                        && !contract.equals(relation.getGeneralData().getContractData().getManualContract())) {
                    relation.getGeneralData().getContractData().setManualContract(contract);
                    GeneralProductHelper.getHandler(product).updateContractRelations(product, relations);
                    // The flag is set only in this branch, so it records that the manual client
                    // contract really changed, not merely that a value was sent.
                    ctx.putObject(IbusReplaceDetailsContextKey.UPDATE_CONTRACT_RULES, true);
                }
                break;
            case HOTEL:
                Hotel hotel = (Hotel) value;
                // A product that is not a HotelProduct ignores the HOTEL value without error. For
                // a hotel product, each listed descriptive field is overwritten from the
                // dictionary hotel.
                if (product instanceof HotelProduct) {
                    HotelProduct hotelProduct = (HotelProduct) product;
                    hotelProduct.setHotelName(hotel.getName());
                    hotelProduct.setHotelPropertyId((hotel.getCode() == null) ? null : hotel.getCode());
                    hotelProduct.setHotelCountry(hotel.getCountry());
                    hotelProduct.setHotelLocation(hotel.getCity());
                    // Brand and address are stored as their toString text, and a null source stays
                    // null instead of becoming the string "null".
                    hotelProduct.setHotelChainCode((hotel.getBrand() == null) ? null : hotel.getBrand().toString());
                    hotelProduct.setHotelAddress((hotel.getAddress() == null) ? null : hotel.getAddress().toString());
                    hotelProduct.setHotelPhone(hotel.getPhone());
                    hotelProduct.setHotelFax(hotel.getFax());
                    hotelProduct.setHotelStars(hotel.getStars());
                }
                break;
            case VENDOR_FOP_AGENT:
                EntityReference<Person> vendorFopAgent = (EntityReference<Person>) value;
                handler.changeFopsAgent(product, vendorFopAgent, ContractType.VENDOR);
                break;
            case SUBAGENCY_FOP_AGENT:
                EntityReference<Person> subagencyFopAgent = (EntityReference<Person>) value;
                handler.changeFopsAgent(product, subagencyFopAgent, ContractType.SUBAGENCY);
                break;
            case CLIENT_FOP_AGENT:
                EntityReference<Person> clientFopAgent = (EntityReference<Person>) value;
                handler.changeFopsAgent(product, clientFopAgent, ContractType.CLIENT);
                break;
            case CLIENT_SHIPMENTS_DATE:
                // Like ISSUE_DATE, both shipment dates arrive as LocalDateTime and are converted
                // with MiscUtil.toDate before being handed to the handler, which takes a Date.
                Date clientShipmentsDate = MiscUtil.toDate((LocalDateTime) value);
                handler.setClientShipmentsDate(product, clientShipmentsDate);
                break;
            case SUBAGENT_SHIPMENTS_DATE:
                Date subagentShipmentsDate = MiscUtil.toDate((LocalDateTime) value);
                handler.setSubagentShipmentsDate(product, subagentShipmentsDate);
                break;
            default:
                // Any type without a case here reaches this line, and the error message names the
                // type.
                throw Xeption.forDeveloper("unsupported type: " + type);
        }
    }

    /**
     * Follows the chain from product to reservation to booking file. If either link is null it
     * throws a NullPointerException naming which one was missing.
     */
    private BookingFile getBookingFile(BaseProduct product) {
        Objects.requireNonNull(product.getReservation(), "reservation not found in product");
        Objects.requireNonNull(product.getReservation().getBookingFile(), "booking file not found in product");
        return product.getReservation().getBookingFile();
    }
}
