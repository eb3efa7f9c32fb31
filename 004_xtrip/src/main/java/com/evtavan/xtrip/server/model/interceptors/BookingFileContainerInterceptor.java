/*
 * Normalizes a booking file each time one is saved and leaves entities of any other type
 * untouched. onSave first fills in missing passengers. It then may replace a missing or retail
 * customer with the retail profile, or with the single corporate organization that all travellers
 * share. Next it compares the booking with its previous stored version to reset contract-rule
 * flags, and clears card security codes on new refund or post-exchange air products. Finally it
 * validates imported hotel rooms, refreshes hotel VAT, recomputes manually calculated fee amounts
 * and walks each product chain.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.incidents.IncidentsLog;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Contractor;
import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.AirProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFop;
import com.evtavan.xtrip.common.model.booking.commission.BaseCommissionProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeProperties;
import com.evtavan.xtrip.common.model.booking.commission.FeeType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.ProfileHelper;
import com.evtavan.xtrip.common.model.helpers.vat.hotel.HotelProductVatFiller;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.OrganizationType;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PersonEmployment;
import com.evtavan.xtrip.common.model.rules.standard.RulesHelper;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.model.handlers.GeneralProductCommissionActionSet;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Interceptor для применения различных модификаций, валидаций, чистки при изменении Booking File.
 */
public class BookingFileContainerInterceptor implements EntityInterceptor {

    /**
     * Приоритет.
     */
    public static final double PRIORITY = 1.0;

    private static final Logger logger = LoggerFactory.getLogger(BookingFileContainerInterceptor.class);

    @Override
    public double getPriority() {
        return PRIORITY;
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        // The check compares class names rather than using instanceof, so only containers whose
        // declared entity type is exactly BookingFile are processed.
        if (BookingFile.class.getName().equals(data.getEntityType().getName())) {
            BookingFile bookingFile = (BookingFile) data.getEntity();

            // Passenger links are resolved first because the corporate-customer detection below
            // resolves each traveller's passenger; a traveller already linked keeps its person.
            for (Traveller traveller : bookingFile.getTravellers()) {
                if (traveller.getPassenger() == null) {
                    traveller.setPassenger(ProfileHelper.findPerson(traveller, bookingFile.getCustomerProfile()));
                }
            }
            // если заказчик не задан или розничный и нет отправок клиенту - устанавливаем розничного заказчика
            // и пытаемся определить общую корпоративную организацию путешественников
            if (bookingFile.getCustomerProfile() == null ||
                    (ProfileHelper.isRetailProfile(bookingFile.getCustomerProfile()) && !isTrueRetailClient(bookingFile))) {
                // The customer is only reconsidered when no product has a client-related shipment;
                // otherwise the current customer, even a null one, is kept.
                if (BookingHelper.getBaseProductsStream(bookingFile).noneMatch(ShipmentHelper::hasClientRelatedShipment)) {
                    // The retail profile is applied first as the fallback; if its container cannot
                    // be found the customer stays as it was.
                    EntityContainer<Organization> ctrRetailClient = ProfileHelper.getRetailProfileContainer();
                    if (ctrRetailClient != null)
                        bookingFile.setCustomerProfile(ctrRetailClient.toReference());
                    // Corporate detection is skipped when isUseRetailClient says the single
                    // agency/subagency pair prefers the retail client.
                    if (!isUseRetailClient(bookingFile)) {
                        // organizations holds the intersection of corporate clients over the
                        // travellers seen so far; initialized tells "no traveller processed yet"
                        // apart from an empty intersection.
                        List<EntityReference<Organization>> organizations = new ArrayList<>();
                        boolean initialized = false;
                        for (Traveller traveller : bookingFile.getTravellers()) {
                            // Travellers whose passenger cannot be resolved are skipped and do not
                            // narrow the intersection.
                            EntityContainer<Person> personContainer = EntityStorage.get().resolve(traveller.getPassenger());
                            if (personContainer == null)
                                continue;
                            List<EntityReference<Organization>> personOrganizations = new ArrayList<>();
                            for (PersonEmployment employment : personContainer.getEntity().getEmployments()) {
                                // An employment counts only if it has an organization and
                                // MiscUtil.isBetween accepts the booking's create date against its
                                // opened and closed dates, and only if that organization has the
                                // CORPORATE_CLIENT type.
                                if (employment.getOrganization() != null && MiscUtil.isBetween(employment.getOpened(), employment.getClosed(), bookingFile.getCreateDate())) {
                                    EntityContainer<Organization> orgCont = EntityStorage.get().resolve(employment.getOrganization());
                                    if (orgCont != null && orgCont.getEntity() != null) {
                                        if (orgCont.getEntity().getTypes().contains(OrganizationType.CORPORATE_CLIENT)) {
                                            personOrganizations.add(employment.getOrganization());
                                        }
                                    }
                                }
                            }
                            // Example: traveller A is employed by X and Y and traveller B by Y
                            // only; after A the list is [X, Y], and after B it is [Y].
                            if (initialized) {
                                organizations.retainAll(personOrganizations);
                            } else {
                                organizations = personOrganizations;
                                initialized = true;
                            }
                            // An empty intersection cannot grow again, so the loop stops; any
                            // resolved traveller with no current corporate employer ends the
                            // search.
                            if (organizations.size() == 0) {
                                break;
                            }
                        }
                        // Exactly one shared organization replaces the retail customer; zero or
                        // several leave the retail profile set above, and if no traveller resolved
                        // the list stays empty.
                        if (organizations.size() == 1) {
                            bookingFile.setCustomerProfile(organizations.get(0));
                        }
                    }
                }
            }
            // The previous stored version is only reachable inside a global operation context;
            // without one, contract-rule flags are left alone.
            if (LogicalStorage.get().getEntityStorage().isGlobalOperationContextAvailable()) {
                EntityContainer<BookingFile> oldBookingCtr = LogicalStorage.get().getEntityStorage().getLocalOperationContext(data.toReference()).getOldCtr();
                if (oldBookingCtr != null) {
                    // A changed customer forces every eligible product to have its contract rules
                    // re-applied.
                    boolean clientChanged = !MiscUtil.equals(bookingFile.getCustomerProfile(), oldBookingCtr.getEntity().getCustomerProfile());
                    for (Reservation res : bookingFile.getReservations()) {
                        for (BaseProduct prod : res.getProducts()) {
                            // Products that the handler reports as checked keep their flags
                            // regardless of changes.
                            if (GeneralProductHelper.getHandler(prod).isChecked(prod))
                            	continue;
                            BaseProduct oldProduct = BookingHelper.findProduct(oldBookingCtr.getEntity(), prod.getUid());
                            // Products new in this save have no older state to compare against and
                            // are skipped.
                            if (oldProduct == null)
                                continue;
                            boolean resetRulesFlag = clientChanged;
                            // If the customer is unchanged, the sales-chain contractor lists of
                            // the new and old product are compared; two contractors match when
                            // both are null, or when both their description and their contractor
                            // reference are equal.
                            if (!resetRulesFlag && !CollectionUtil.equals(
                                    GeneralProductHelper.getHandler(prod).getSalesChain(prod).getContractors(),
                                    GeneralProductHelper.getHandler(oldProduct).getSalesChain(oldProduct).getContractors(),
                                    (fst, snd) -> {
                                        Contractor c1 = fst;
                                        Contractor c2 = snd;
                                        if (c1 == null)
                                            return c2 == null;
                                        if (c2 == null)
                                            return false;
                                        return MiscUtil.equals(c1.getDescription(), c2.getDescription()) && MiscUtil.equals(c1.getContractor(), c2.getContractor());
                                    }, true))
                                resetRulesFlag = true;
                            // Clearing the flag marks the product for contract-rule
                            // re-application.
                            if (resetRulesFlag)
                                GeneralProductHelper.getHandler(prod).setContractRulesApplied(prod, false);
                        }
                    }
                }
            }
            // Room validation only runs for saves whose version info names the hotel import data
            // source.
            if ("import-hotel-booking".equals(data.getVersionInfo().getDataSource())) {
                validateHotelProducts(bookingFile);
            }
            // The remaining steps run on every BookingFile save in this order; an exception from
            // any of them propagates out of onSave.
            fixVatDetalization(bookingFile);
            resetAuthorizationCode(bookingFile, data.toReference());
            updateManuallyCalculatedFeesEquivalentAmount(bookingFile);
            checkForLoopsInProductChains(bookingFile);
            logger.info("booking file save, uid={}, number={}", data.getUid(), TextUtil.buildFullNumber(bookingFile));
        }
    }

    /**
     * Return values are discarded; each product's chain is walked to its first and last product
     * only for the effect of the traversal, so any exception those helpers throw propagates out of
     * onSave.
     */
    private static void checkForLoopsInProductChains(BookingFile bookingFile){
        for (Reservation reservation : bookingFile.getReservations()) {
            for (BaseProduct bp : reservation.getProducts()) {
                ProductHandler<BaseProduct> handler = ProductHandler.of(bp);
                GeneralProductHelper.getFirstProduct(bp, handler);
                GeneralProductHelper.getLastProduct(bp, handler);
            }
        }
    }
    /**
     * Защита номера платежной карты: сброс security code у новых продуктов возврата/после обмена.
     * @param bookingFile - new booking file
     * @param data - reference to new booking file container
     */
    private void resetAuthorizationCode(BookingFile bookingFile, EntityReference<?> data) {
        // Without a global operation context nothing is cleared; when the old container is null,
        // every matching product counts as new.
        if (LogicalStorage.get().getEntityStorage().isGlobalOperationContextAvailable()) {
            EntityContainer<BookingFile> oldBookingCtr = LogicalStorage.get().getEntityStorage().getLocalOperationContext(data).getOldCtr();
            for (Reservation res : bookingFile.getReservations()) {
                for (BaseProduct bp : res.getProducts()) {
                    // Если продукт REFUND или продукт-наследник продукта EXCHANGE
                    if (bp instanceof Product) {
                        Product product = (Product) bp;
                        if (product.getStatus() == ProductStatus.REFUND || (product.getPreviousProduct() != null
                                && product.getPreviousProduct().getStatus() == ProductStatus.EXCHANGE)) {
                            Product oldProduct = oldBookingCtr == null ? null : (Product) BookingHelper.findProduct(oldBookingCtr.getEntity(), product.getUid());
                            // если продукта нет в старом booking file
                            if (oldProduct == null) {
                                // обнуляем security code во всех форм оплаты данного нового продукта
                                for (AirProductContractRelationData cr : AirProductHelper.getContractRelations(product)) {
                                    for (ProductFop fop : cr.getFops()) {
                                        // Service forms of payment and those without a card are
                                        // skipped.
                                        if (!AirProductHelper.isServiceFop(fop) && fop.getCard() != null) {
                                            fop.getCard().setSecurityCode(null);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    /**
     * Each room whose base price exists but lacks a currency is reported to IncidentsLog with the
     * order number; rooms with a null base price are ignored.
     */
    private void validateHotelProducts(BookingFile booking){
        BookingHelper.getProductsStream(booking, HotelProduct.class)
                .forEach(hp->hp.getRooms().forEach(room->{
                    Money basePrice = room.getBasePrice();
                    if (basePrice!=null && basePrice.getCurrency()==null)
                        IncidentsLog.reportStackTrace("malformed hotel product in order "
                                + booking.getNumber() + ": room basePrice without currency");
                }));
    }

    /**
     * Recalculates VAT only for hotel products that carry vendor VAT detalization; all other
     * products are left as they are.
     */
    private void fixVatDetalization(BookingFile booking){
        BookingHelper.getProductsStream(booking, HotelProduct.class)
                .forEach(hp->{
                    if (hp.getVendorVatDetalization()!=null)
                        HotelProductVatFiller.updateVat(hp);
                });
    }

    /**
     * Recomputes the equivalent amount of fees whose properties have type MANUALLY_CALCULATED,
     * from the current basis and the commission's percentage rate.
     */
    private void updateManuallyCalculatedFeesEquivalentAmount(BookingFile bookingFile) {
        bookingFile.getReservations().forEach(reservation -> reservation.getProducts().forEach(baseProduct -> {
            List<GeneralProductContractRelationData> contractRelations = ProductHandler.of(baseProduct).getUnmodifiableContractRelations(baseProduct);
            // The AtomicBoolean lets the nested lambdas record that a commission changed, since a
            // lambda cannot assign a local variable.
            AtomicBoolean update = new AtomicBoolean(false);
            contractRelations.forEach(contractRelation -> contractRelation.getCommissions().forEach(commission -> {
                // Commissions with a zero equivalent amount or without a rate are not recomputed.
                if (MiscUtil.isZero(commission.getEquivalentAmount(), false)) return;
                if (commission.getRate() == null) return;
                Double rate = commission.getRate();
                EntityContainer<? extends BaseCommissionProperties> commissionPropertiesCtr =
                        EntityStorage.get().resolve(commission.getCommissionProperties());
                if (commissionPropertiesCtr != null) {
                    BaseCommissionProperties entity = commissionPropertiesCtr.getEntity();
                    if (entity instanceof FeeProperties) {
                        FeeProperties feeProperties = (FeeProperties) entity;
                        if (feeProperties.getType() == FeeType.MANUALLY_CALCULATED) {
                            // The basis is computed from the contract relation's commissions as
                            // filtered by GeneralProductHelper.filterCommissions, using the
                            // service-fee property types, standard commission types and hidden
                            // categories.
                            BigDecimal basis = GeneralProductCommissionActionSet.getBasis(feeProperties.getCalculationBasis(), contractRelation, null,
                                    baseProduct, GeneralProductHelper.filterCommissions(contractRelation.getCommissions(),
                                            GeneralProductHelper.serviceFeePropertyTypes,
                                            GeneralProductHelper.standardCommissionTypes,
                                            GeneralProductHelper.hiddenCommissionCategories));
                            // A zero basis leaves the stored amount unchanged.
                            if (MiscUtil.isZero(basis, true)) return;
                            // Example: a basis of 1000 and a rate of 5 give 1000 × 0.05 = 50,
                            // which is then rounded with the fee's rounding mode and value.
                            BigDecimal result = RulesHelper.roundDouble(basis.multiply(BigDecimal.valueOf(rate / 100)), feeProperties.getRoundingMode(), feeProperties.getRoundingValue());
                            commission.setEquivalentAmount(result);
                            update.set(true);
                        }
                    }
                }
            }));
            // Commissions were changed in place; the relations are handed back to the handler only
            // if at least one amount changed.
            if (update.get())
                ProductHandler.of(baseProduct).updateContractRelations(baseProduct, contractRelations);
        }));
    }

    /**
     * Returns true only when all products share exactly one agency and exactly one different
     * subagency, and that agency's useRetailClient flag is true; if the agency's flag is null or
     * the agency cannot be resolved, the subagency's flag is used instead.
     */
    private boolean isUseRetailClient(BookingFile bookingFile) {
        List<EntityReference<Organization>> agencies = bookingFile.getReservations().stream()
                .flatMap(reservation -> reservation.getProducts().stream())
                .map(GeneralProductHelper::getAgency)
                .filter(Objects::nonNull)
                .distinct()
                .collect(Collectors.toList());

        List<EntityReference<Organization>> subagencies = bookingFile.getReservations().stream()
                .flatMap(reservation -> reservation.getProducts().stream())
                .map(GeneralProductHelper::getSubagency)
                .filter(Objects::nonNull)
                .distinct()
                .collect(Collectors.toList());

        // Several agencies, several subagencies, none of either, or a subagency equal to the
        // agency all mean the retail client is not used; products with no agency or subagency are
        // filtered out first.
        if (agencies.size() != 1 || subagencies.size() != 1 || subagencies.get(0).equals(agencies.get(0)))
            return false;

        EntityContainer<Organization> ctrAgency = EntityStorage.get().resolve(agencies.get(0));
        EntityContainer<Organization> ctrSubagency = EntityStorage.get().resolve(subagencies.get(0));

        Organization agency = ctrAgency != null ? ctrAgency.getEntity() : null;
        Organization subagency = ctrSubagency != null ? ctrSubagency.getEntity() : null;

        if (agency != null && agency.getUseRetailClient() != null)
            return agency.getUseRetailClient();

        if (subagency != null && subagency.getUseRetailClient() != null)
            return subagency.getUseRetailClient();

        return false;
    }

    /**
     * Признак настоящего розничного клиента. По умолчанию false, может быть переопределен в наследниках.
     */
    protected boolean isTrueRetailClient(BookingFile bookingFile){
        // Returning false makes the retail-customer branch in onSave re-evaluate every retail
        // customer.
        return false;
    }
}
