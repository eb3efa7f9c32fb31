/*
 * Static helpers read and change a HotelProduct: they pick out its client, vendor and subagency
 * contract relations with their forms of payment and commissions, read and set contractors of its
 * sales chain, derive stay dates and hold state, and total its equivalent amounts. Relation
 * lookups all go through getContractRelation, so the fops, commission and fee helpers share its
 * choice of relation. Most methods only read, but getSubagentContractRelation with create,
 * setOnHold, the updateFops methods, copy and removeVendorCommission change the product or
 * relation passed in. The one shared value is the constant commission-properties reference, whose
 * uid both getVendorCommissionProperties and removeVendorCommission rely on.
 */
package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.StorageException;
import com.evtavan.xtrip.common.model.XCloneModelHelper;
import com.evtavan.xtrip.common.model.booking.FopType;
import com.evtavan.xtrip.common.model.booking.GeneralProductCommission;
import com.evtavan.xtrip.common.model.booking.GeneralProductFop;
import com.evtavan.xtrip.common.model.booking.GeneralProductTax;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.SalesChain;
import com.evtavan.xtrip.common.model.booking.ServiceLocationType;
import com.evtavan.xtrip.common.model.booking.commission.CommissionProperties;
import com.evtavan.xtrip.common.model.booking.xtriphotels.AdditionalService;
import com.evtavan.xtrip.common.model.booking.xtriphotels.CancellationCharge;
import com.evtavan.xtrip.common.model.booking.xtriphotels.EssentialInfoData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.EssentialInfoDataType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductFop;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductSettings;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductTax;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProvider;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelSubProvider;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Penalty;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.dict.Country;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.profile.Address;
import com.evtavan.xtrip.common.model.profile.ContractRelationDescription;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.model.profile.PredefinedContractorType;
import com.evtavan.xtrip.common.model.system.BasicSystemSettingsIndex;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchQuery;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Every member is static and the constructor is private, so the class holds no state apart from
 * the constant reference below.
 */
public class HotelProductHelper {

    /**
     * Its uid, read through getUid, gives the fallback container in getVendorCommissionProperties
     * its uid and is the uid that removeVendorCommission matches, so both work on the same stored
     * entity.
     */
    private static final EntityReference<CommissionProperties> VENDOR_COMMISSION_PROPERTIES = new EntityReference<>(
            "VENDOR_COMMISSION_PROPERTIES", CommissionProperties.class, null);

    private HotelProductHelper() {
    }

    // ---------------------------------------------------------------- contract relations

    public static List<HotelProductContractRelationData> getContractRelations(HotelProduct product) {
        // The list is returned as the product gives it, not wrapped as unmodifiable the way the
        // fops and commission helpers wrap theirs.
        return product.getContractRelations();
    }

    /**
     * Scans the relations in order and returns null when none has the type; for example with
     * [SUBAGENCY a, CLIENT b, SUBAGENCY c] the type CLIENT gives b and SUBAGENCY gives c.
     */
    private static HotelProductContractRelationData getContractRelation(HotelProduct product, ContractType type) {
        HotelProductContractRelationData result = null;
        for (HotelProductContractRelationData item : product.getContractRelations()) {
            if (GeneralProductHelper.getContractType(item.getDescription()) == type) {
                result = item;
                // Client and vendor stop at the first match, while subagency keeps scanning so the
                // last matching relation wins.
                if (type != ContractType.SUBAGENCY) {
                    break;
                }
            }
        }
        return result;
    }

    public static HotelProductContractRelationData getClientContractRelation(HotelProduct product) {
        return getContractRelation(product, ContractType.CLIENT);
    }

    public static HotelProductContractRelationData getVendorContractRelation(HotelProduct product) {
        return getContractRelation(product, ContractType.VENDOR);
    }

    /**
     * The subagency relation of the product; with create a missing one is added to the product.
     */
    public static HotelProductContractRelationData getSubagentContractRelation(HotelProduct product, boolean create) {
        HotelProductContractRelationData result = getContractRelation(product, ContractType.SUBAGENCY);
        // Without create a missing relation simply yields null; with it the product itself is
        // changed.
        if (result == null && create) {
            result = new HotelProductContractRelationData();
            result.setDescription(GeneralProductHelper.findSubagencyRelationDescription());
            // The new relation goes into the product's own list, so it stays on the product after
            // this call returns.
            product.getContractRelations().add(result);
        }
        return result;
    }

    public static HotelProductContractRelationData findContractRelation(List<HotelProductContractRelationData> relations,
            EntityReference<ContractRelationDescription> description) {
        return GeneralProductHelper.findContractRelation(relations, description);
    }

    private static List<HotelProductFop> fops(HotelProductContractRelationData relation) {
        // A missing relation gives an empty list rather than null, and a found one is wrapped so
        // callers cannot add or remove client or vendor forms of payment through it; the elements
        // themselves stay mutable.
        return relation == null ? Collections.emptyList() : Collections.unmodifiableList(relation.getFops());
    }

    public static List<HotelProductFop> getClientFops(HotelProduct product) {
        return fops(getClientContractRelation(product));
    }

    public static List<HotelProductFop> getVendorFops(HotelProduct product) {
        return fops(getVendorContractRelation(product));
    }

    public static List<HotelProductFop> getSubagentFops(HotelProduct product, boolean create) {
        HotelProductContractRelationData relation = getSubagentContractRelation(product, create);
        // Unlike fops, the subagency list is returned without an unmodifiable wrapper, and with
        // create the relation is first added to the product.
        return relation == null ? Collections.emptyList() : relation.getFops();
    }

    /**
     * The commissions of the relation of the given type; without a type those of all relations.
     */
    public static List<GeneralProductCommission> getUnmodifiableCommissions(HotelProduct product, ContractType type) {
        // A null type collects the commissions of every relation in list order into a fresh list;
        // for example relations holding [x] and [y, z] give [x, y, z].
        if (type == null) {
            List<GeneralProductCommission> result = new ArrayList<>();
            for (HotelProductContractRelationData item : product.getContractRelations()) {
                result.addAll(item.getCommissions());
            }
            return Collections.unmodifiableList(result);
        }
        // A given type uses the same choice as getContractRelation, so for subagency the
        // commissions of the last subagency relation are returned.
        HotelProductContractRelationData relation = getContractRelation(product, type);
        return relation == null ? Collections.emptyList() : Collections.unmodifiableList(relation.getCommissions());
    }

    /**
     * The service fee of the supplier in the relation of the given type.
     */
    public static GeneralProductCommission getVendorFee(HotelProduct product, ContractType type) {
        // Returns the first commission whose properties count as a hidden fee, searching all
        // relations when type is null; null when there is none.
        for (GeneralProductCommission item : getUnmodifiableCommissions(product, type)) {
            if (GeneralProductHelper.isHiddenFee(item.getCommissionProperties())) {
                return item;
            }
        }
        return null;
    }

    public static FopType getFopType(HotelProductFop fop) {
        return GeneralProductHelper.getFopType(fop);
    }

    public static boolean isServiceFop(HotelProductFop fop) {
        return GeneralProductHelper.isServiceFop(fop);
    }

    public static GeneralProductFop toGeneralProductFop(HotelProductFop fop) {
        // No copy is made: the same object is returned, typed as its supertype GeneralProductFop.
        return fop;
    }

    // ---------------------------------------------------------------- sales chain

    public static SalesChain getSalesChain(HotelProduct product) {
        return product.getSalesChain();
    }

    public static EntityReference<Organization> getSupplier(HotelProduct product) {
        // The supplier, agency and subagency setters all pass 0 as the last argument to
        // setContractor.
        return GeneralProductHelper.getContractor(product.getSalesChain(), PredefinedContractorType.SUPPLIER);
    }

    public static void setSupplier(HotelProduct product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.SUPPLIER, value, 0);
    }

    public static EntityReference<Organization> getAgency(HotelProduct product) {
        return GeneralProductHelper.getContractor(product.getSalesChain(), PredefinedContractorType.AGENCY);
    }

    public static void setAgency(HotelProduct product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.AGENCY, value, 0);
    }

    public static EntityReference<Organization> getSubagency(HotelProduct product) {
        return GeneralProductHelper.getSubagency(product);
    }

    public static void setSubagency(HotelProduct product, EntityReference<Organization> value) {
        GeneralProductHelper.setContractor(product.getSalesChain(), PredefinedContractorType.SUBAGENCY, value, 0);
    }

    public static String getBlankOwnerCode(EntityReference<Organization> blankOwner) {
        // A null reference and a reference that does not resolve both give a null code.
        EntityContainer<Organization> container = blankOwner == null ? null : EntityStorageHelper.resolve(blankOwner);
        return container == null ? null : container.getEntity().getCode();
    }

    // ---------------------------------------------------------------- dates and places

    public static int calculateNights(Date checkIn, Date checkOut) {
        // A missing date gives zero nights rather than an error.
        if (checkIn == null || checkOut == null) {
            return 0;
        }
        // The span in milliseconds is divided by one day and rounded to the nearest whole day, and
        // a negative span is clamped to 0; for example 12:00 on day 1 to 10:00 on day 4 is 70
        // hours, 2.92 days, which rounds to 3.
        return (int) Math.max(0, Math.round((checkOut.getTime() - checkIn.getTime()) / (double) TimeUnit.DAYS.toMillis(1)));
    }

    public static Date getCheckInDate(HotelProduct product) {
        // Same as getFirstCheckinDate; getCheckOutDate is likewise the same as
        // getLastCheckoutDate.
        return getFirstCheckinDate(product);
    }

    public static Date getCheckOutDate(HotelProduct product) {
        return getLastCheckoutDate(product);
    }

    public static Date getFirstCheckinDate(HotelProduct product) {
        Date result = null;
        for (Room room : product.getRooms()) {
            // Rooms without a check-in are skipped, so the result is the earliest given date, or
            // null when there are no rooms or none is dated.
            if (room.getCheckInDate() != null && (result == null || room.getCheckInDate().before(result))) {
                result = room.getCheckInDate();
            }
        }
        return result;
    }

    public static Date getLastCheckoutDate(HotelProduct product) {
        Date result = null;
        for (Room room : product.getRooms()) {
            // Rooms without a check-out are skipped, so the result is the latest given date, or
            // null when none is dated.
            if (room.getCheckOutDate() != null && (result == null || room.getCheckOutDate().after(result))) {
                result = room.getCheckOutDate();
            }
        }
        return result;
    }

    public static DictionaryReference<Country> getHotelCountry(HotelProduct product) {
        return product.getHotelCountry();
    }

    /**
     * Domestic when the hotel is in the country of the agency.
     */
    public static ServiceLocationType getServiceLocationType(HotelProduct product) {
        DictionaryReference<Country> country = product.getHotelCountry();
        EntityReference<Organization> agency = getAgency(product);
        EntityContainer<Organization> container = agency == null ? null : EntityStorageHelper.resolve(agency);
        // Without a hotel country or a resolvable agency, the type stored on the product is used
        // unchanged.
        if (country == null || container == null) {
            return product.getServiceLocationType();
        }
        // Only the first address that has a country decides; countries on later addresses are not
        // checked.
        for (Address address : container.getEntity().getAddresses()) {
            if (address.getCountry() != null) {
                return Objects.equals(country, address.getCountry()) ? ServiceLocationType.DOMESTIC : ServiceLocationType.INTERNATIONAL;
            }
        }
        // Reached when no agency address has a country, so the stored type is kept.
        return product.getServiceLocationType();
    }

    // ---------------------------------------------------------------- hold

    public static boolean isOnHold(HotelProduct product) {
        // Being on hold is marked only by a non-null unhold date.
        return product.getUnholdDate() != null;
    }

    public static void setOnHold(HotelProduct product, boolean value) {
        // Clearing the hold removes the date, while setting it keeps any date already there and
        // adds the current time only when none is set.
        if (!value) {
            product.setUnholdDate(null);
        } else if (product.getUnholdDate() == null) {
            product.setUnholdDate(new Date());
        }
    }

    /**
     * A held sale that is the last product of its chain.
     */
    public static boolean isOnHoldLastSell(HotelProduct product) {
        // Only a SELL product with no next product counts, so a refund or a sale that was followed
        // by another product is never reported here.
        return isOnHold(product) && product.getStatus() == ProductStatus.SELL && product.getNextProduct() == null;
    }

    /**
     * A held last sale whose hold has run out.
     */
    public static boolean isOnHoldLastSell2(HotelProduct product) {
        // The && order matters: the unhold date is read only after isOnHold has shown it to be
        // non-null; a date equal to now counts as run out.
        return isOnHoldLastSell(product) && !product.getUnholdDate().after(new Date());
    }

    /**
     * Paid in the hotel: no form of payment of the client for the product.
     */
    public static boolean isPaymentInHotel(HotelProduct product) {
        // Any client form of payment that is not a service one gives false, so a product with no
        // client relation or no client forms of payment counts as paid in the hotel.
        for (HotelProductFop fop : getClientFops(product)) {
            if (!isServiceFop(fop)) {
                return false;
            }
        }
        return true;
    }

    public static List<CancellationCharge> getAvailableCancellationCharges(HotelProduct product) {
        List<CancellationCharge> result = new ArrayList<>();
        for (CancellationCharge item : product.getCancellationCharges()) {
            // A null flag counts as available; only an explicit TRUE excludes the charge.
            if (!Boolean.TRUE.equals(item.getNotAvailableViaAPI())) {
                result.add(item);
            }
        }
        return result;
    }

    // ---------------------------------------------------------------- amounts

    public static Money calcBasePrice(HotelProduct product) {
        // Rooms without a base price are skipped before the prices are passed to MoneyHelper.sum.
        List<Money> prices = new ArrayList<>();
        for (Room room : product.getRooms()) {
            if (room.getBasePrice() != null) {
                prices.add(room.getBasePrice());
            }
        }
        return MoneyHelper.sum(prices);
    }

    /**
     * Base price of the rooms with the additional services and taxes in the same currency.
     */
    public static Money calcFullBasePrice(HotelProduct product) {
        // Null room totals, service base amounts and tax amounts are left out before everything is
        // passed to one MoneyHelper.sum call.
        List<Money> prices = new ArrayList<>();
        Money base = calcBasePrice(product);
        if (base != null) {
            prices.add(base);
        }
        for (AdditionalService item : product.getAdditionalServices()) {
            if (item.getBaseAmount() != null) {
                prices.add(item.getBaseAmount());
            }
        }
        for (HotelProductTax item : product.getTaxes()) {
            if (item.getAmount() != null) {
                prices.add(item.getAmount());
            }
        }
        return MoneyHelper.sum(prices);
    }

    public static BigDecimal getEquivalentFare(HotelProduct product) {
        // Starts from zero and skips null room prices, so an empty product gives 0 rather than
        // null; for example 100, null and 50.25 give 150.25.
        BigDecimal result = BigDecimal.ZERO;
        for (Room room : product.getRooms()) {
            result = add(result, room.getEquivalentPrice());
        }
        return result;
    }

    public static BigDecimal getEquivalentVatFare(HotelProduct product) {
        BigDecimal result = BigDecimal.ZERO;
        for (Room room : product.getRooms()) {
            result = add(result, room.getEquivalentVatPrice());
        }
        return result;
    }

    public static BigDecimal calculateTaxesEquivalentAmount(HotelProduct product) {
        // The tax, service and penalty sums below follow the same rule: start at zero and skip
        // null amounts.
        BigDecimal result = BigDecimal.ZERO;
        for (GeneralProductTax item : product.getTaxes()) {
            result = add(result, item.getEquivalentAmount());
        }
        return result;
    }

    public static BigDecimal calculateTaxesEquivalentVatAmount(HotelProduct product) {
        BigDecimal result = BigDecimal.ZERO;
        for (HotelProductTax item : product.getTaxes()) {
            result = add(result, item.getEquivalentVatAmount());
        }
        return result;
    }

    public static BigDecimal calculateAddServicesEquivalentAmount(HotelProduct product) {
        BigDecimal result = BigDecimal.ZERO;
        for (AdditionalService item : product.getAdditionalServices()) {
            result = add(result, item.getEquivalentAmount());
        }
        return result;
    }

    /**
     * The penalties of a refund; with onlyRefund a sale gives zero.
     */
    public static BigDecimal calculatePenaltyEquivalentAmount(HotelProduct product, boolean onlyRefund) {
        BigDecimal result = BigDecimal.ZERO;
        // With onlyRefund false the penalties are added up whatever the status is.
        if (!onlyRefund || product.getStatus() == ProductStatus.REFUND) {
            for (Penalty item : product.getPenalties()) {
                result = add(result, item.getEquivalentAmount());
            }
        }
        return result;
    }

    public static BigDecimal calculatePenaltyEquivalentVatAmount(HotelProduct product, boolean onlyRefund) {
        BigDecimal result = BigDecimal.ZERO;
        if (!onlyRefund || product.getStatus() == ProductStatus.REFUND) {
            for (Penalty item : product.getPenalties()) {
                result = add(result, item.getEquivalentVatAmount());
            }
        }
        return result;
    }

    /**
     * Rooms, taxes and additional services; for a refund the penalties.
     */
    public static BigDecimal calculateTotalEquivalentFare(HotelProduct product) {
        // For a refund only the penalties count, and since the status is REFUND the onlyRefund
        // check passes.
        if (product.getStatus() == ProductStatus.REFUND) {
            return calculatePenaltyEquivalentAmount(product, true);
        }
        // For any other status the total is rooms plus taxes plus services; for example 200, 15
        // and 10 give 225.
        return getEquivalentFare(product).add(calculateTaxesEquivalentAmount(product)).add(calculateAddServicesEquivalentAmount(product));
    }

    public static BigDecimal calculateTotalVatAmount(HotelProduct product) {
        if (product.getStatus() == ProductStatus.REFUND) {
            return calculatePenaltyEquivalentVatAmount(product, true);
        }
        // Mirrors calculateTotalEquivalentFare for VAT, with the services' VAT added in the loop
        // below and null values skipped.
        BigDecimal result = getEquivalentVatFare(product).add(calculateTaxesEquivalentVatAmount(product));
        for (AdditionalService item : product.getAdditionalServices()) {
            result = add(result, item.getEquivalentVatAmount());
        }
        return result;
    }

    /**
     * VAT rate of the rooms, the first one given.
     */
    public static Double getHotelVatRate(HotelProduct product) {
        // The first room with a rate decides, and rates given on later rooms are ignored; null
        // when no room has one.
        for (Room room : product.getRooms()) {
            if (room.getEquivVatRate() != null) {
                return room.getEquivVatRate().doubleValue();
            }
        }
        return null;
    }

    private static BigDecimal add(BigDecimal sum, BigDecimal value) {
        // A null value leaves the sum unchanged; sum is never null because every caller starts
        // from BigDecimal.ZERO.
        return value == null ? sum : sum.add(value);
    }

    /**
     * The stored settings of hotel reservations; new empty settings where none are stored.
     */
    public static EntityContainer<HotelProductSettings> getSettings() {
        SearchQuery query = new SearchQuery();
        // Selects settings index entries whose entityType is the class name of
        // HotelProductSettings.
        query.getCriteria().getCriterions().add(SearchCriterion.eq("entityType", HotelProductSettings.class.getName()));
        try {
            for (BasicSystemSettingsIndex index : EntityStorage.get().search(BasicSystemSettingsIndex.class, query).getData()) {
                // The raw EntityReference cast lets the index's source be resolved as hotel
                // settings; the first index entry that resolves is returned.
                EntityContainer<HotelProductSettings> result = EntityStorage.get().resolve((EntityReference) index.getSource());
                if (result != null) {
                    return result;
                }
            }
        } catch (StorageException e) {
            // Storage failures are rethrown unchecked, so callers do not have to declare
            // StorageException.
            throw new IllegalStateException(e);
        }
        // The fallback container is only created here, not stored.
        return new EntityContainer<>(HotelProductSettings.class);
    }

    /**
     * Copies the fields of the source product into the target one, with new uids of the objects it
     * holds where asked; the target keeps its own uid.
     */
    public static void copy(HotelProduct source, HotelProduct target, boolean newUids) throws Exception {
        // The target's uid is saved before the copy and set back after it, so whatever the copy
        // writes into the uid field, the target keeps its own.
        String uid = target.getUid();
        XCloneModelHelper.copy(source, target, newUids);
        target.setUid(uid);
    }

    /**
     * Brings the forms of payment of the product up to date, as its handler does on saving.
     */
    public static void updateFops(HotelProduct product) {
        GeneralProductHelper.updateFops(product);
    }

    /**
     * Dates the forms of payment of the product that have no operation date.
     */
    public static void updateFopsByDate(HotelProduct product, Date date) {
        // Goes through every relation, subagency included, and dates only the forms of payment
        // that have no date, so existing dates are kept.
        for (HotelProductContractRelationData relation : getContractRelations(product)) {
            for (HotelProductFop fop : relation.getFops()) {
                if (fop.getOperationDate() == null) {
                    fop.setOperationDate(date);
                }
            }
        }
    }

    /**
     * Gives the client's forms of payment of the product the date and agent of the operation.
     */
    public static void updateClientFop(HotelProduct product, Date date, EntityReference<Person> agent) {
        // Unlike updateFopsByDate, this overwrites the date and agent of every client form of
        // payment; the list is unmodifiable but its elements can still be changed.
        for (HotelProductFop fop : getClientFops(product)) {
            fop.setOperationDate(date);
            fop.setAgent(agent);
        }
    }

    /**
     * The organization supplying the hotels of the provider: the organization whose code is the
     * sub-provider's code where one is given and such an organization exists, else the one whose
     * code is the provider's name; null where none.
     */
    public static EntityReference<Organization> getSupplierFor(HotelProvider provider, DictionaryReference<HotelSubProvider> subProvider) {
        // The sub-provider's code is tried first, and provider.name() is looked up only when that
        // finds nothing; for example a sub-provider with no matching organization falls back to
        // the provider, and with both null the result is null.
        EntityReference<Organization> result = subProvider == null ? null : ProfileHelper.findOrganizationRef(subProvider.getCode());
        return result != null || provider == null ? result : ProfileHelper.findOrganizationRef(provider.name());
    }

    /**
     * The organization owning the blanks of the hotels of the sub-provider: the organization whose
     * code is the sub-provider's code where one is given and such an organization exists, else the
     * one whose code is the blank owner code; null where none.
     */
    public static EntityReference<Organization> getBlankOwnerFor(String blankOwnerCode, DictionaryReference<HotelSubProvider> subProvider) {
        EntityReference<Organization> result = subProvider == null ? null : ProfileHelper.findOrganizationRef(subProvider.getCode());
        // A blank blank-owner code skips the second lookup, so the result stays null.
        return result != null || TextUtil.isBlank(blankOwnerCode) ? result : ProfileHelper.findOrganizationRef(blankOwnerCode);
    }

    /**
     * The base price of the rooms of the product.
     */
    public static Money getBasePrice(HotelProduct product) {
        return calcBasePrice(product);
    }

    /**
     * Whether the prices of the rooms include VAT (as the first room tells).
     */
    public static boolean includeVat(HotelProduct product) {
        // Only the first room's flag is read; no rooms or a null flag both give false.
        return !product.getRooms().isEmpty() && Boolean.TRUE.equals(product.getRooms().get(0).getVat());
    }

    /**
     * The price of one night of the stay from the check-in to the check-out date, rounded half up
     * to two decimals; the whole price where the stay has no nights.
     */
    public static Money calculateRawPriceRatePerNight(Date checkIn, Date checkOut, BigDecimal amount, String currency) {
        // A null amount gives null rather than a zero-valued money.
        if (amount == null) {
            return null;
        }
        int nights = checkIn == null || checkOut == null ? 0 : calculateNights(checkIn, checkOut);
        // Divides to two decimals, rounding half up, so 1000 over 3 nights gives 333.33 and 200
        // over 3 gives 66.67; with zero nights the amount is passed on unscaled.
        return MoneyHelper.buildMoney(nights > 0 ? amount.divide(BigDecimal.valueOf(nights), 2, RoundingMode.HALF_UP) : amount, currency);
    }

    public static Money calculateRawPriceRatePerNight(LocalDate checkIn, LocalDate checkOut, Money price) {
        // A null price gives null; otherwise the local dates are converted with MiscUtil.toDate
        // and the amount and currency are split out of the price.
        return price == null ? null : calculateRawPriceRatePerNight(MiscUtil.toDate(checkIn), MiscUtil.toDate(checkOut), price.getValue(), price.getCurrency());
    }

    /**
     * The essential information of the product not of a known type.
     */
    public static EssentialInfoData getDefaultEssentialInfoData(List<String> values) {
        EssentialInfoData result = new EssentialInfoData();
        result.setType(EssentialInfoDataType.UNDEFINED);
        // The values are added to the new object's info list, so a null list fails in addAll.
        result.getInfoValue().addAll(values);
        return result;
    }

    /**
     * The properties of the commission the hotel provider pays (stored by the update of the system
     * commission; not stored yet, a container of that uid).
     */
    public static EntityContainer<CommissionProperties> getVendorCommissionProperties() {
        // Looks up the stored properties under the constant reference.
        EntityContainer<CommissionProperties> result = EntityStorage.get().resolve(VENDOR_COMMISSION_PROPERTIES);
        if (result == null) {
            result = EntityContainer.create(new CommissionProperties());
            // When nothing is stored, the new container gets the reference's uid, so it carries
            // the uid that removeVendorCommission looks for.
            result.setUid(VENDOR_COMMISSION_PROPERTIES.getUid());
        }
        return result;
    }

    /**
     * Removes from the relation the commissions the hotel provider pays.
     */
    public static void removeVendorCommission(HotelProductContractRelationData relation) {
        // Commissions without properties are kept; only those whose properties carry the
        // constant's uid are removed.
        relation.getCommissions().removeIf(item -> item.getCommissionProperties() != null
                && VENDOR_COMMISSION_PROPERTIES.getUid().equals(item.getCommissionProperties().getUid()));
    }

    /**
     * A copy of the product, with new uids of the objects it holds where asked.
     */
    public static HotelProduct clone(HotelProduct product, boolean newUids) throws Exception {
        // Unlike copy, no uid is saved or restored here, so the result's uid is whatever
        // XCloneModelHelper.copy leaves in it.
        HotelProduct result = new HotelProduct();
        XCloneModelHelper.copy(product, result, newUids);
        return result;
    }
}
