/*
 * Copies an IwayOrder from the message context onto every Transfer product named by the configured
 * context keys, overwriting dates, supplier, sales parties, fares, commission, forms of payment,
 * car class, travellers, addresses and additional services. The order is required, while the
 * settings under IWAY_SETTINGS are optional and are normally placed by
 * PutIwaySettingsToContextProcessor. Each product is handled independently in one pass through the
 * blocks below. Fares are computed first because the equivalent fare and its change flag drive the
 * penalty, the vendor commission and the regeneration of forms of payment. Lookup failures for the
 * agent, settings or car class only add warnings to the context.
 */
package com.evtavan.xtrip.server.transfers.iway.parsers.process;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.TicketType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.booking.transfer.TransferHelper;
import com.evtavan.xtrip.common.model.booking.transfers.AdditionalService;
import com.evtavan.xtrip.common.model.booking.transfers.AdditionalServiceType;
import com.evtavan.xtrip.common.model.booking.transfers.IwayConfig;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.booking.transfers.TransferProvider;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.FinanceHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.profile.FopPaymentInfo;
import com.evtavan.xtrip.common.model.profile.IwaySupplierSettings;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.SalesPoint;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.PaymentType;
import com.evtavan.xtrip.common.transfers.CommonTransfersHelper;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;
import com.evtavan.xtrip.server.transfers.iway.IBusGdsIwayContextKeys;
import com.evtavan.xtrip.server.transfers.iway.nextgen.helpers.IwayAPIHelper;
import com.evtavan.xtrip.server.transfers.iway.nextgen.helpers.IwayHelper;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.common.IwayOrder;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.common.OrderStatus;
import com.evtavan.xtrip.server.transfers.iway.nextgen.model.common.Passenger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

public class IwayUpdateCommonProductProcessor extends BaseProcessor {

    /**
     * Context keys under which the Transfer products to update are stored. Being a set, a key
     * configured twice is still processed only once.
     */
    private Set<String> productKeys = new HashSet<>();

    @Override
    @SuppressWarnings("unchecked")
    public void configure(Map<String, String> parameters) {
        // Only the parameter values are used and their names are ignored. Each call adds to the
        // set, so a repeated configure accumulates keys rather than replacing them.
        productKeys.addAll(parameters.values());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void process(MessageContext ctx) throws Exception {
        IwayOrder order = (IwayOrder) ctx.getMandatoryObject(IBusGdsIwayContextKeys.IWAY_ORDER);
        // Settings may be absent. In that case the warning below is the only effect, and the
        // supplier and commission-properties steps are skipped for every product.
        IwayConfig config = (IwayConfig) ctx.getObject(IBusGdsIwayContextKeys.IWAY_SETTINGS);
        if (config == null) {
            ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING, "IwayExchangeProcessor_iwaySettingsNotFound"));
        }
        for (String productKey : productKeys) {
            // Each key must hold a Transfer, otherwise the cast throws and the remaining products
            // are not processed.
            Transfer product = (Transfer) ctx.getMandatoryObject(productKey);
            // Provider and issue date are filled only when they are empty, so values already on
            // the product survive a re-import. The fields that follow are always overwritten from
            // the order.
            if(product.getProvider() == null) {
                product.setProvider(TransferProvider.IWAY);
            }
            if (product.getIssueDate() == null) {
                product.setIssueDate(order.getDate());
            }
            product.setStartDate(order.getDateArrival());
            product.setEndDate(order.getDateDeparture());
            product.setTicketType(TicketType.OWN);
            product.setIwayBookerNumber(order.getBookerNumber());
            product.setTransferType(IwayAPIHelper.getTransferTypeById(order.getServiceId()));
            // Stays null when the order has no user id. Null is then passed to the sales lookup
            // and shown in the not-found warning.
            String agentId = null;
            if (order.getUserId() != null) {
                agentId = String.valueOf(order.getUserId());
            }
            if (config != null) {
                // Picks the first supplier settings entry whose period contains the order date,
                // with the opening day widened to midnight and the closing day to its end. An
                // entry opened in the afternoon still matches an order placed that morning. With
                // no match the supplier is null and is still written, which clears both supplier
                // and blank owner.
                EntityReference<Organization> supplier = config.getSupplierSettings().stream()
                        .filter(s -> MiscUtil.isBetween(MiscUtil.clearTime(s.getOpened()), MiscUtil.setDayEndTime(s.getClosed()) , order.getDate()))
                        .map(IwaySupplierSettings::getSupplier).filter(Objects::nonNull).findFirst().orElse(null);
                TransferHelper.setSupplier(product, supplier);
                product.setBlankOwner(supplier);
            }
            // SALES BLOCK
            EntityReference<Organization> agency = null;
            EntityReference<Person> agent = null;
            EntityReference<Organization> subagency = null;
            EntityReference<SalesPoint> salesPoint = null;
            // When no sales context is found, the product's sales fields keep their old values.
            // The local agency, agent, subagency and sales point stay null, which later suppresses
            // the subagent payment and the agent on payments.
            IwayHelper.IwaySalesContextData salesContextData = IwayHelper.getSalesContextData(agentId, order.getDate());
            if (salesContextData == null) {
                ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING, "IwayExchangeProcessor_agentNotFound", agentId));
            } else {
                agency = salesContextData.getAgency();
                agent = salesContextData.getAgent();
                subagency = salesContextData.getSubagency();
                salesPoint = salesContextData.getSalesPoint();
                product.setSalesPoint(salesPoint);
                product.setAgent(agent);
                TransferHelper.setSubagency(product, subagency);
                TransferHelper.setAgency(product, agency);
                // Reservation and booking file are updated only when they exist. The booking file
                // receives just the agency.
                if (product.getReservation() != null) {
                    Reservation reservation = product.getReservation();
                    reservation.setBookingAgent(agent);
                    reservation.setSubagency(subagency);
                    reservation.setSalesPoint(salesPoint);
                    if (reservation.getBookingFile() != null) {
                        BookingFile file = reservation.getBookingFile();
                        file.setAgency(agency);
                    }
                }
            }

            // FARES
            BigDecimal equivalentFare = null;
            String equivCurrency = DictHelper.getLocalCurrency();
            String baseCurrency = order.getCurrency();
            // The price is truncated to a whole number by intValue, so 1234.56 becomes 1234. A
            // missing price counts as zero.
            BigDecimal price = order.getPrice() != null && order.getPrice().getPrice() != null
                    ? BigDecimal.valueOf(order.getPrice().getPrice().intValue()) : BigDecimal.ZERO;
            boolean equivalentFareChanged = false;
            BigDecimal baseFare = price;
            // The fare always keeps the order's own currency, even though baseCurrency may be
            // reassigned below.
            Money fare = MoneyHelper.buildMoney(baseFare, baseCurrency);
            product.setFare(fare);
            // With equal currencies the equivalent fare is the base fare itself. The change flag
            // is set when the product had no equivalent fare or a different value.
            if (TextUtil.isSame(baseCurrency, equivCurrency)) {
                equivalentFare = baseFare;
                equivalentFareChanged = product.getEquivalentFare() == null ||
                        !MiscUtil.equals(product.getEquivalentFare().getValue(), equivalentFare);
                product.setEquivalentFare(MoneyHelper.buildMoney(equivalentFare, baseCurrency));
            } else {
                // The rate is the product of the order's value and nominal. With value 90 and
                // nominal 1, a base fare of 10 gives 900 in RUB.
                BigDecimal currencyRateValue = new BigDecimal(String.valueOf(order.getValue()));
                BigDecimal currencyRateCoef = new BigDecimal(String.valueOf(order.getNominal()));
                BigDecimal currencyRate = MiscUtil.mul(currencyRateValue, currencyRateCoef);
                BigDecimal ruFare = MiscUtil.mul(baseFare, currencyRate);
                // RUB is the intermediate currency. When the local currency is RUB the converted
                // amount is used directly, otherwise it is exchanged from RUB at the regular
                // tariff on the order date.
                if (TextUtil.isSame("RUB", equivCurrency)) {
                    equivalentFare = ruFare;
                } else {
                    equivalentFare =
                            FinanceHelper.exchange(ruFare, "RUB", equivCurrency, TariffType.REGULAR, order.getDate());
                }
                // From here on baseCurrency means the local currency, so the equivalent fare and
                // the commission amount are labelled with it.
                baseCurrency = equivCurrency;
                equivalentFareChanged = product.getEquivalentFare() == null ||
                        !MiscUtil.equals(product.getEquivalentFare().getValue(), equivalentFare);
                product.setEquivalentFare(MoneyHelper.buildMoney(equivalentFare, baseCurrency));
            }
            // Sums the prices of the order's additional services after conversion, skipping null
            // prices. A missing list gives zero, and prices are added as given, without currency
            // conversion.
            BigDecimal additionalFare = order.getAdditionalServices() == null ? BigDecimal.ZERO : order.getAdditionalServices().stream()
                    .map(IwayAPIHelper::convertRest2AdditionalService).map(AdditionalService::getPrice)
                    .filter(Objects::nonNull).reduce(BigDecimal::add).orElse(BigDecimal.ZERO);
            // The product's additional services have not been updated yet, so this compares the
            // order's sum against the product's previous sum.
            equivalentFareChanged |= !MiscUtil.equals(CommonTransfersHelper.getAdditionalServiceSum(product), additionalFare);
            // From here the equivalent fare includes the additional services, for example 900 plus
            // 50 gives 950. This total feeds the penalty, the commission and every payment amount.
            equivalentFare = equivalentFare.add(additionalFare);
            // The penalty becomes the whole equivalent fare, but only when the product is already
            // refunded and the order is a refund with penalty.
            if (product.getStatus() == ProductStatus.REFUND && OrderStatus.REFUND_WITH_PENALTY == order.getOrderStatus()) {
                product.setPenalty(equivalentFare);
            }
            BigDecimal equivalentCommission = null;
            Money amountCommission = null;
            // The reward is a percentage and must not be null. A reward of 10 on 950 gives 950 ×
            // 10 × 0.01 = 95.
            if (order.getReward().doubleValue() != 0.0) {
                BigDecimal percentageCommission = new BigDecimal(String.valueOf(order.getReward()));
                BigDecimal coef = new BigDecimal("0.01");
                equivalentCommission = MiscUtil.mul(equivalentFare, MiscUtil.mul(percentageCommission, coef));
                amountCommission = MoneyHelper.buildMoney(equivalentCommission, baseCurrency);
            }
            GeneralProductCommission vendorCommission = null;
            // A vendor commission is built unless isZero reports the computed amount as zero. It
            // carries the reward percentage, the amount in local currency and the equivalent
            // amount.
            if (!MiscUtil.isZero(equivalentCommission, true)) {
                vendorCommission = new GeneralProductCommission();
                vendorCommission.setContractType(ContractType.VENDOR);
                vendorCommission.setPercentage(order.getReward());
                vendorCommission.setAmount(amountCommission);
                vendorCommission.setEquivalentAmount(equivalentCommission);
                if (config != null) {
                    // Commission properties are attached only when settings exist and their
                    // reference resolves to an entity.
                    EntityContainer<CommissionProperties> commissionsPropertyCont = EntityStorage.get().resolve(config.getCommissionProperties());
                    if (commissionsPropertyCont != null) {
                        vendorCommission.setCommissionProperties(commissionsPropertyCont.toReference());
                    }
                }
            }
            if (product.getEquivalentFare() != null) {
                List<GeneralProductFop> vendorFOPs = new ArrayList<>();
                // Every payment built here is an invoice whose amount is the full equivalent fare
                // including additional services.
                PaymentType pt = PaymentType.INVOICE;
                GeneralProductFop fop = new GeneralProductFop();
                fop.setType(pt);
                fop.setEquivalentAmount(equivalentFare);
                // Unpaid orders get no operation date or agent on the vendor payment. The agent is
                // also omitted when no sales context was found.
                if (OrderStatus.NOT_PAYED != order.getOrderStatus()) {
                    fop.setOperationDate(product.getIssueDate());
                    if (salesContextData != null) {
                        fop.setAgent(agent);
                    }
                }
                vendorFOPs.add(fop);

                // не генерировать новые ФОПы если ранее была изменена вручную сумма FARE
                if (equivalentFareChanged) {
                    List<GeneralProductFop> subagentFOPs = new ArrayList<>();
                    // A subagent payment that is already tied to a shipment must not be replaced,
                    // so a new one is only prepared when no such shipment exists.
                    boolean hasSubagentRelatedShipment = ShipmentHelper.hasRelatedShipment(product, GeneralProductHelper.getSubagentFops(product));
                    // добавляем филиалу фоп только если у заказчика и исполнителя разные
                    // юридические лица. В обратном случае ничего не делаем.
                    if (agency != null && subagency != null && !agency.equals(subagency) && !hasSubagentRelatedShipment) {
                        GeneralProductFop fop1 = new GeneralProductFop();
                        fop1.setType(pt);
                        fop1.setEquivalentAmount(equivalentFare);
                        if (OrderStatus.NOT_PAYED != order.getOrderStatus()) {
                            fop1.setOperationDate(product.getIssueDate());
                            fop1.setAgent(agent);
                        }
                        subagentFOPs.add(fop1);
                    }

                    List<GeneralProductFop> clientFOPs = new ArrayList<>();
                    // The same shipment guard protects existing client payments.
                    boolean hasClientRelatedShipment = ShipmentHelper.hasRelatedShipment(product, GeneralProductHelper.getClientFops(product));
                    if (!hasClientRelatedShipment) {
                        GeneralProductFop fop1 = new GeneralProductFop();
                        fop1.setType(pt);
                        fop1.setEquivalentAmount(equivalentFare);
                        // The sales point may be null when no sales context was found. A null
                        // payment info still leads to the operation date being set.
                        FopPaymentInfo fopPaymentInfo = ProfileHelper.getFopPaymentInfo(salesPoint, pt, false);
                        // дату операции не ставим, только если настройка FOP point для инвойса запрещает создавать дату платежа
                        if (fopPaymentInfo == null || fopPaymentInfo.isCreatePaymentDate()) {
                            fop1.setOperationDate(product.getIssueDate());
                            if (salesContextData != null) {
                                fop1.setAgent(agent);
                            }
                        }
                        clientFOPs.add(fop1);
                    }

                    // Each contract relation is routed by the contract type derived from its
                    // description. Types other than the three cases below are left unchanged.
                    for (GeneralProductContractRelationData item : TransferHelper.getContractRelations(product)) {
                        switch (GeneralProductHelper.getContractType(item.getDescription())) {
                            case VENDOR:
                                // Vendor payments are always replaced, whatever shipments exist.
                                item.getFops().clear();
                                item.getFops().addAll(vendorFOPs);
                                if (vendorCommission != null) {
                                    //Объект вендора уже существует. Пересоздаем его.
                                    final GeneralProductCommission finalVendorCommission = vendorCommission;
                                    // Drops any existing commission with the same properties
                                    // reference before adding the new one. Two null references
                                    // count as equal, so without settings the previous
                                    // property-less commission is replaced.
                                    item.getCommissions().removeIf(commission ->
                                            Objects.equals(commission.getCommissionProperties(), finalVendorCommission.getCommissionProperties())
                                    );

                                    item.getCommissions().add(vendorCommission);
                                }
                                break;
                            case CLIENT:
                                // The client payment list is replaced only when it is not tied to
                                // a shipment.
                                if (!hasClientRelatedShipment) {
                                    item.getFops().clear();
                                    item.getFops().addAll(clientFOPs);
                                }
                                break;
                            case SUBAGENCY:
                                // When agency and subagency are equal or missing but no shipment
                                // exists, the prepared list is empty. In that case the subagent's
                                // existing payments are cleared.
                                if (!hasSubagentRelatedShipment) {
                                    item.getFops().clear();
                                    item.getFops().addAll(subagentFOPs);
                                }
                                break;
                        }
                    }
                }
            }

            // CAR CLASS BLOCK
            if (order.getCarData() != null && order.getCarData().getCarClassId() != null) {
                try {
                    // Any Throwable from the lookup is turned into a warning. The product then
                    // keeps its previous car class.
                    product.setCarClass((DictionaryReference) IwayHelper.getDictionaryCarClassRef(order.getCarData().getCarClassId()));
                } catch (Throwable e) {
                    ctx.addMessage(SystemHelper.createMessage(MessageType.WARNING, "IwayExchangeProcessor_carClassNotFound",
                            order.getCarClass(), order.getCarData().getCarClassId()));
                }
            }
            // TRAVELLERS
            if (order.getPassengers() != null && product.getReservation() != null) {
                // The booking file must be non-null here, because its traveller list is read for
                // every named passenger.
                BookingFile bookingFile = product.getReservation().getBookingFile();
                for (Passenger passenger : order.getPassengers()) {
                    if (TextUtil.nonBlank(passenger.getName())) {
                        // Names match when both split into the same lowercased words. Passengers
                        // with blank names are skipped entirely.
                        Traveller bookingTraveller = findTraveller(bookingFile.getTravellers(), passenger.getName());
                        if (bookingTraveller == null) {
                            bookingTraveller = new Traveller();
                            bookingTraveller.setName(passenger.getName());
                            // A passenger missing from the booking file is created there first, so
                            // the product can reuse that same object.
                            bookingFile.getTravellers().add(bookingTraveller);
                        }
                        Traveller productTraveller = findTraveller(product.getTravellers(), passenger.getName());
                        if (productTraveller == null) {
                            // The product shares the booking file's traveller instance. It is
                            // added only when the product has no traveller with a matching name.
                            product.getTravellers().add(bookingTraveller);
                        }
                    }
                }
            }

            // COORDINATOR BLOCK
            if (order.getCoordinator() != null) {
                product.setContactPerson(order.getCoordinator().getName());
            }

            // PASSENGERS COUNT
            product.setPassengersCount(order.getPassengersNumber());

            // COMMENTS
            if (TextUtil.nonBlank(order.getNotes())) {
                // Notes replace the comments only when non-blank. Otherwise the previous comments
                // stay and may receive the internal number below.
                product.setComments(order.getNotes());
            }

            if (order.getInternalNumber() != null) {
                // Appends the internal number after a comma and a newline. Comments "Late arrival"
                // and number 42 give "Late arrival,\n42".
                product.setComments(TextUtil.nonBlank(product.getComments()) ?
                        String.format("%s,\n%s", product.getComments(), order.getInternalNumber()) :
                        String.valueOf(order.getInternalNumber()));
            }

            if (TextUtil.nonBlank(order.getTable())) {
                // Overwrites the product notes with the sign text, using a fixed Russian prefix
                // meaning "text on the sign".
                product.setNotes("Надпись на табличке: " + order.getTable());
            }

            // START POINT
            String startTitle = null;
            if (order.getStartPlace() != null) {
                product.setStartPlaceId(String.valueOf(order.getStartPlace().getPlaceID()));
                // The placeholder phrase meaning "not defined" is stripped from the title, so a
                // title made only of it becomes empty and is ignored.
                startTitle = removeNotDefinedString(order.getStartPlace().getTitle());
                product.setStartType(IwayAPIHelper.getPlaceTypeById(order.getStartPlace().getType()));
                IwayHelper.setCityWithCountry(order.getStartPlace().getCityID(), product::setStartCity, product::setStartCountry);
            }
            // The title and the trimmed address are joined with a space, so "Airport" and "
            // Terminal B " give "Airport Terminal B". When both are blank, any earlier start
            // address is cleared.
            if (TextUtil.nonBlank(startTitle)) {
                if (TextUtil.nonBlank(order.getLocationAddress())) {
                    product.setStartAddress(String.format("%s %s", startTitle, order.getLocationAddress().trim()));
                } else {
                    product.setStartAddress(startTitle);
                }
            } else if (TextUtil.nonBlank(order.getLocationAddress())) {
                product.setStartAddress(order.getLocationAddress().trim());
            } else {
                product.setStartAddress(null);
            }
            if (!TextUtil.isBlank(order.getArrivalNumber())) {
                // Adds the arrival flight as "meet flight N" in Russian, after the address when
                // one exists.
                product.setStartAddress(TextUtil.isBlank(product.getStartAddress()) ?
                        String.format("встреча рейса %s", order.getArrivalNumber()) :
                        String.format("%s встреча рейса %s", product.getStartAddress(), order.getArrivalNumber()));
            }

            if (order.getSubaddress() != null) {
                // Sub-addresses from the order are added to the product's existing collection
                // rather than replacing it.
                product.getSubAddresses().addAll(order.getSubaddress());
            }
            // END POINT
            String finishTitle = null;
            // Mirrors the start-point logic for the destination, using the departure flight suffix
            // instead.
            if (order.getFinishPlace() != null) {
                product.setEndPlaceId(String.valueOf(order.getFinishPlace().getPlaceID()));
                finishTitle = removeNotDefinedString(order.getFinishPlace().getTitle());
                IwayHelper.setCityWithCountry(order.getFinishPlace().getCityID(), product::setEndCity, product::setEndCountry);
                product.setEndType(IwayAPIHelper.getPlaceTypeById(order.getFinishPlace().getType()));
            }
            if (TextUtil.nonBlank(finishTitle)) {
                if (TextUtil.nonBlank(order.getDestinationAddress())) {
                    product.setEndAddress(String.format("%s %s", finishTitle, order.getDestinationAddress().trim()));
                } else {
                    product.setEndAddress(finishTitle);
                }
            } else if (TextUtil.nonBlank(order.getDestinationAddress())) {
                product.setEndAddress(order.getDestinationAddress().trim());
            } else {
                product.setEndAddress(null);
            }
            if (!TextUtil.isBlank(order.getDepartureNumber())) {
                // Adds the departure flight as "to flight N" in Russian.
                product.setEndAddress(TextUtil.isBlank(product.getEndAddress()) ?
                        String.format("к рейсу %s", order.getDepartureNumber()) :
                        String.format("%s к рейсу %s", product.getEndAddress(), order.getDepartureNumber()));
            }

            // ADDITIONAL SERVICES BLOCK
            if (order.getAdditionalServices() != null) {
                // Services with a blank currency take the order currency. Only services whose id
                // is not already on the product are added, so existing entries and any edits to
                // them are kept.
                order.getAdditionalServices().stream().map(IwayAPIHelper::convertRest2AdditionalService)
                        .peek(as -> {
                            if (TextUtil.isBlank(as.getCurrency())) {
                                as.setCurrency(order.getCurrency());
                            }
                        })
                        .filter(as -> product.getAdditionalServices().stream().
                                noneMatch(pas -> MiscUtil.equals(pas.getId(), as.getId(), true)))
                        .forEach(product.getAdditionalServices()::add);
            }

            // When the order has sign text but the product has no TABLE service, a free, fixed,
            // default-included one is added in the order currency.
            if (product.getAdditionalServices().stream()
                    .noneMatch(as -> AdditionalServiceType.TABLE == as.getType()) && TextUtil.nonBlank(order.getTable())) {
                AdditionalService freeTable = new AdditionalService();
                freeTable.setPrice(BigDecimal.ZERO);
                freeTable.setCurrency(order.getCurrency());
                freeTable.setType(AdditionalServiceType.TABLE);
                freeTable.setFixed(true);
                freeTable.setDefaultInclude(true);
                product.getAdditionalServices().add(freeTable);
            }
        }
    }

    private String removeNotDefinedString(String string) {
        // Removes the placeholder phrase wherever it appears and trims the rest. A null title
        // stays null.
        return string == null ? null : string.replace("Не определено", "").trim();
    }

    /**
     * Returns the first traveller whose non-blank name splits into the same word list as the given
     * name, or null when none does.
     */
    private Traveller findTraveller(List<Traveller> travellers, String name) {
        List<String> names = getNames(name);
        for (Traveller tr : travellers) {
            if (TextUtil.nonBlank(tr.getName())) {
                List<String> trNames = getNames(tr.getName());
                if (CollectionUtil.equals(names, trNames, true)) {
                    return tr;
                }
            }
        }
        return null;
    }

    private List<String> getNames(String name) {
        // Splits on single whitespace characters and drops the empty pieces that runs of spaces
        // produce. "  Ivan  PETROV " gives [ivan, petrov].
        return Arrays.stream(name.split("\\s")).filter(TextUtil::nonBlank)
                .map(n -> n.trim().toLowerCase()).collect(Collectors.toList());
    }
}
