/*
 * Merges a hotel product received from supplier synchronization into the stored product and
 * records a readable message for every field that is added, removed or changed. The stored product
 * is cloned into resultProduct. update() then applies scalar fields, travellers, commission,
 * provider data, cancellation terms, services, rooms, penalties and essential info to that copy
 * through the generic update, updateObject and updateList helpers, which share the changed,
 * vatChanged and needUpdateFops flags and the messages list. Refunds are handled first by
 * recursively updating the preceding sale. If a related shipment exists and financial fields
 * differ, a refund and a new sale are appended instead of editing; otherwise the copy is written
 * back.
 */
package com.evtavan.xtrip.server.hotels2.ibus.syncBooking;

import com.evtavan.xtrip.common.hotels2.exception.SyncHotelBookingSetErrorStatusException;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.ProductStatus;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.ReservationType;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.TravellerCostCodes;
import com.evtavan.xtrip.common.model.booking.xtriphotels.AdditionalService;
import com.evtavan.xtrip.common.model.booking.xtriphotels.CancellationCharge;
import com.evtavan.xtrip.common.model.booking.xtriphotels.DailyRate;
import com.evtavan.xtrip.common.model.booking.xtriphotels.EssentialInfoData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.EssentialInfoDataType;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProduct;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProductCommission;
import com.evtavan.xtrip.common.model.booking.xtriphotels.HotelProviderDictData;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Meal;
import com.evtavan.xtrip.common.model.booking.xtriphotels.PassengerTypeReference;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Penalty;
import com.evtavan.xtrip.common.model.booking.xtriphotels.Room;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.HotelProductHelper;
import com.evtavan.xtrip.common.model.helpers.MoneyHelper;
import com.evtavan.xtrip.common.model.helpers.XCompareHelper;
import com.evtavan.xtrip.common.model.helpers.vat.hotel.HotelProductVatFiller;
import com.evtavan.xtrip.common.model.profile.Passport;
import com.evtavan.xtrip.common.model.standard.helpers.MessagesHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.model.system.Money;
import com.evtavan.xtrip.common.model.system.RateMoney;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.common.util.XCloneHelper;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsHelper;
import com.evtavan.xtrip.server.hotels2.ibus.helpers.HotelsReservationHelper;
import com.evtavan.xtrip.server.model.helpers.ShipmentHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.apache.commons.lang.BooleanUtils;
import org.apache.commons.lang.time.FastDateFormat;

/**
 * Обновляет продукт гостиниц по данным синхронизации.
 * Если по продукту есть реализация и изменились финансово значимые поля, выполняется ресейл.
 */
public class HotelProductUpdater {
    /**
     * текущий (старый продукт)
     */
    private final HotelProduct product;
    /**
     * продукт-результат (клон {@link #product}, на который накатывают изменения из {@link #newProduct}
     */
    private final HotelProduct resultProduct;
    /**
     * продукт из синхронизации
     */
    private final HotelProduct newProduct;
    /**
     * Caller-owned list that every insert, delete and update message is appended to; nested
     * updaters created for refunds receive the same list, so all messages of one synchronization
     * land in one place.
     */
    private final List<Message> messages;
    /**
     * см. {@link HotelsReservationHelper#alternativelyEquals}
     */
    private final boolean alternativelyEquals;
    /**
     * признак изменения продукта
     */
    private boolean changed = false;
    /**
     * если пришли изменения по НДС, нужно пересчитать
     */
    private boolean vatChanged = false;

    /**
     * Raised when the additional-services list changed in any way (insert, delete or field
     * update), so FOPs are recomputed even if the summed equivalents happen to stay equal.
     */
    private boolean needUpdateFops = false;

    /**
     * When true, a financial difference on a product that has a related shipment aborts
     * synchronization with SyncHotelBookingSetErrorStatusException instead of performing a resell.
     */
    private boolean dontChangeProductWithShipment = false;

    /**
     * Stored statuses that win over a supplier REFUND: a REJECT or VOID_REQUEST product keeps its
     * status rather than starting a refund chain.
     */
    private static Set<ProductStatus> IGNORE_REFUND_STATUSES = EnumSet.of(ProductStatus.REJECT, ProductStatus.VOID_REQUEST);

    /**
     * Keeps references to product and newProduct and works on a deep clone, so nothing in product
     * changes until update() decides to copy the result back.
     */
    public HotelProductUpdater(HotelProduct product, HotelProduct newProduct, List<Message> messages) throws Exception {
        this.product = product;
        this.resultProduct = XCloneHelper.clone(product);
        // The clone does not keep the previous/next product links nor the reservation, so they are
        // reattached by hand; without this, the chain checks on resultProduct would see no neighbours.
        copyObjectRefs(product, this.resultProduct);
        this.newProduct = newProduct;
        this.messages = messages;
        // Evaluated on the untouched originals, before any merging, so the room-matching mode does
        // not depend on partial changes.
        this.alternativelyEquals = HotelsReservationHelper.alternativelyEquals(product, newProduct);
    }

    /**
     * Returns this so it can be chained directly onto the constructor, as the recursive refund
     * update does.
     */
    public HotelProductUpdater setDontChangeProductWithShipment(boolean value) {
        this.dontChangeProductWithShipment = value;
        return this;
    }

    /**
     * Only the chain links and the reservation are copied; the same objects are shared, not
     * cloned, so both products point at the same neighbours and reservation.
     */
    private void copyObjectRefs(HotelProduct source, HotelProduct target) {
        target.setPreviousProduct(source.getPreviousProduct());
        target.setNextProduct(source.getNextProduct());
        target.setReservation(source.getReservation());
    }

    /**
     * @return true, если был изменён {@link #product}
     * @throws SyncHotelBookingSetErrorStatusException при попытке обновить продукт с созданной реализацией если
     *                                                 {@link #dontChangeProductWithShipment}
     */
    public boolean update() throws Exception {
        // Checked on the stored product before anything is merged; it decides both the refund
        // rejection below and the resell branch at the end.
        boolean hasRelatedShipment = ShipmentHelper.hasRelatedShipment(product);

        ProductStatus currentProductStatus = product.getStatus();
        // A stored refund cannot go back to a sale, so this combination is reported as an error
        // rather than merged.
        if (currentProductStatus == ProductStatus.REFUND &&
                newProduct.getStatus() == ProductStatus.SELL) {
            throw Xeption.forDeveloper("В МОМе статус билета {0} - возврат, а у поставщика - продажа",
                    HotelsReservationHelper.getCaption(product));
        }

        // A refund that is already part of a shipment must not be edited by synchronization.
        if (currentProductStatus == ProductStatus.REFUND && hasRelatedShipment) {
            throw Xeption.forDeveloper("Возврат билета {0} включен в реализацию", HotelsReservationHelper.getCaption(product));
        }

        // For a stored REQUEST product the status that drives the refund logic is taken from the
        // product that MiscUtil.guarded picks from newProduct's previous product and newProduct
        // itself, so a pending request is treated according to the supplier's chain.
        if (currentProductStatus == ProductStatus.REQUEST) {
            HotelProduct firstProduct = MiscUtil.guarded(newProduct.getPreviousProduct(), newProduct);
            currentProductStatus = firstProduct.getStatus();
        }

        // Rewrites newProduct's status in place, so every later comparison, including the status
        // field update below, sees the stored status and no refund branch is taken.
        if (IGNORE_REFUND_STATUSES.contains(currentProductStatus)
                && newProduct.getStatus() == ProductStatus.REFUND) {
            newProduct.setStatus(currentProductStatus);
        }

        Reservation reservation = product.getReservation();

        // Refund handling: the sale before the refund is always updated first, using a nested
        // updater that shares messages and the shipment flag; its return value is ignored because
        // its own changes are written to oldSell directly.
        if (newProduct.getStatus() == ProductStatus.REFUND) {
            boolean addRefund = false;
            HotelProduct oldSell;
            // Stored SELL with supplier REFUND means the refund is new: product itself is the sale
            // to update, and the supplier's refund must be appended afterwards.
            if (currentProductStatus == ProductStatus.SELL) {
                oldSell = product;
                addRefund = true;
            } else if (currentProductStatus == ProductStatus.REFUND) {
                // Stored REFUND means the chain already exists; the sale is its previous product
                // and the refund itself is merged by the normal field updates below.
                oldSell = product.getPreviousProduct();
            } else {
                // Any other stored status (for example REQUEST resolving to itself, or REJECT
                // after the override above is skipped) cannot start a refund.
                throw Xeption.forDeveloper("unsupported mom status {0} for refund", currentProductStatus);
            }

            // The supplier's refund is expected to be linked to its own sale through
            // getPreviousProduct, which is merged into the stored sale.
            HotelProduct newSell = newProduct.getPreviousProduct();
            new HotelProductUpdater(oldSell, newSell, messages)
                    .setDontChangeProductWithShipment(dontChangeProductWithShipment)
                    .update();

            // The new refund takes the system number of the sale, is added to the reservation and
            // linked after product; no field merge on product is done in this path, and true is
            // returned because the reservation changed.
            if (addRefund) {
                newProduct.setSystemNumber(oldSell.getSystemNumber());
                BookingHelper.addProduct(reservation, newProduct);
                HotelsReservationHelper.relateProducts(product, newProduct);
                addInsertMessage("возврат");
                return true;
            }
        }

        // Each call compares one getter on resultProduct and newProduct and, when the new value is
        // non-null and different, sets it on resultProduct and logs old->new; a null from the
        // supplier never clears a stored value.
        update("статус билета", HotelProduct::getStatus, productStatus -> resultProduct.setStatus(productStatus));
        update("статус в отельном агрегаторе", HotelProduct::getHotelAggrStatus, status -> resultProduct.setHotelAggrStatus(status));
        update("статус у провайдера", HotelProduct::getProviderStatusInfo, status -> resultProduct.setProviderStatusInfo(status));
        // The hotel code is only taken when the supplier sends a non-blank code and either the
        // stored hotel is not marked resolved or the incoming one is; a resolved stored hotel is
        // not overwritten by an unresolved supplier code.
        update("код отеля", HotelProduct::getHotelPropertyId,
                propertyId -> resultProduct.setHotelPropertyId(propertyId),
                val -> TextUtil.nonBlank(newProduct.getHotelPropertyId()) && (
                        BooleanUtils.isNotTrue(resultProduct.getHotelResolved()) || BooleanUtils.isTrue(newProduct.getHotelResolved())));
        // The result is kept because a different provider hotel code triggers a full replacement
        // of the essential info data below.
        boolean hotelChanged = update("код отеля у провайдера", HotelProduct::getProviderHotelCode, hotelCode -> resultProduct.setProviderHotelCode(hotelCode));
        update("валюта", HotelProduct::getGdsCurrency, gdsCurrency -> resultProduct.setGdsCurrency(gdsCurrency));
        update("курс валюты", HotelProduct::getGdsCurrencyRate, gdsCurrencyRate -> resultProduct.setGdsCurrencyRate(gdsCurrencyRate));
        update("страна отеля", HotelProduct::getHotelCountry, value -> resultProduct.setHotelCountry(value));
        update("город отеля", HotelProduct::getHotelLocation, value -> resultProduct.setHotelLocation(value));
        update("название отеля", HotelProduct::getHotelName, value -> resultProduct.setHotelName(value));
        update("адрес отеля", HotelProduct::getHotelAddress, value -> resultProduct.setHotelAddress(value));
        update("email отеля", HotelProduct::getHotelEmail, value -> resultProduct.setHotelEmail(value));
        update("телефон отеля", HotelProduct::getHotelPhone, value -> resultProduct.setHotelPhone(value));
        update("факс отеля", HotelProduct::getHotelFax, value -> resultProduct.setHotelFax(value));
        update("оформлен по 3D", HotelProduct::isTripartiteAgreement, value -> resultProduct.setTripartiteAgreement(value));
        update("клиентский код", HotelProduct::getClientTariffCode, value -> resultProduct.setClientTariffCode(value));

        // These merges all work on resultProduct; the commission, services and room merges feed
        // vatChanged and needUpdateFops, which the recalculation step below reads.
        updateEssentialInfoData(hotelChanged);
        updateTravellers();
        updateCommission();
        updateProviderData();
        updateCancellationPolicy();
        updateAdditionalServices();
        updateRooms();
        updatePenalties();

        boolean updateVatDone = false;
        // Contract rules are considered due when money-relevant values or VAT changed or the
        // product leaves REQUEST; VAT is recomputed and contractRulesApplied is reset so the rules
        // are applied again later.
        if (needApplyRules()) {
            HotelProductVatFiller.updateVat(resultProduct);
            updateVatDone = true;
            resultProduct.setContractRulesApplied(false);
        }
        // FOPs need fresh VAT, so VAT is recomputed here unless the previous block already did it;
        // this keeps updateVat to at most one call per update.
        if (needUpdateFops()) {
            if (!updateVatDone) {
                HotelProductVatFiller.updateVat(resultProduct);
            }
            HotelProductHelper.updateFops(resultProduct);
        }


        // Difference is measured between the untouched stored product and the fully merged and
        // recalculated copy, so recomputed VAT and FOPs also count.
        if (hasRelatedShipment) {
            XCompareHelper.Difference diff = ShipmentHelper.getFinanceDifference(product, resultProduct);
            if (diff != null) {
                // The message names the first differing path with its old and new values as
                // returned by ShipmentHelper.getFinanceDifference.
                messages.add(MessagesHelper.createMessage(MessageType.MESSAGE,
                        "на продукт {0} выставлена реализация, но в нем поменялись финансово значимые поля ({1}: {2} -> {3})",
                        HotelsReservationHelper.getCaption(product), diff.path, diff.oldValue, diff.newValue));

                if (dontChangeProductWithShipment) {
                    throw SyncHotelBookingSetErrorStatusException.forEndUser(
                            "Для продукта {0} выставлена реализация. Синхронизация будет прервана.",
                            HotelsReservationHelper.getCaption(product));
                }

                // In the resell path product is left unchanged and resultProduct is discarded; the
                // supplier's product is appended as a new sale after a refund of the old one, and
                // true is returned because the reservation changed.
                resell();

                return true;
            }
        }

        // Only when some helper reported a change is the merged copy written back; copyFrom is
        // followed by copyObjectRefs to restore the chain links and reservation on product.
        if (changed) {
            product.copyFrom(resultProduct, false, new HashMap<>());
            copyObjectRefs(resultProduct, product);

        }
        // False means product and the reservation are untouched, although messages may still hold
        // entries from nested refund updates.
        return changed;
    }

    /**
     * Compares derived money values between product and resultProduct; any difference, or an
     * explicit VAT or services change, requires FOPs to be rebuilt.
     */
    private boolean needUpdateFops() {
        return needUpdateFops
                || vatChanged
                || valueChanged(HotelProduct::getGdsCurrency)
                || valueChanged(HotelProduct::getGdsCurrencyRate)
                || valueChanged(HotelProductHelper::getEquivalentFare)
                || valueChanged(HotelProductHelper::calculateTaxesEquivalentAmount)
                || valueChanged(HotelProductHelper::calculateAddServicesEquivalentAmount)
                || valueChanged(product -> HotelProductHelper.calculatePenaltyEquivalentAmount(product, true))
                ;
    }

    /**
     * Same money checks as needUpdateFops plus a REQUEST-to-other status transition, which
     * triggers VAT and rule reapplication even when no amount moved; the services flag
     * needUpdateFops is not part of this test.
     */
    private boolean needApplyRules() {
        return valueChanged(HotelProduct::getGdsCurrency)
                || valueChanged(HotelProduct::getGdsCurrencyRate)
                || valueChanged(HotelProductHelper::getEquivalentFare)
                || valueChanged(HotelProductHelper::calculateTaxesEquivalentAmount)
                || valueChanged(HotelProductHelper::calculateAddServicesEquivalentAmount)
                || valueChanged(product -> HotelProductHelper.calculatePenaltyEquivalentAmount(product, true))
                || vatChanged
                || product.getStatus() == ProductStatus.REQUEST
                && resultProduct.getStatus() != ProductStatus.REQUEST
                ;
    }

    /**
     * Evaluates the getter on the stored product and on the merged copy; both sides are computed
     * live, so derived totals reflect all merges done so far.
     */
    private <T> boolean valueChanged(Function<HotelProduct, T> getter) {
        T oldValue = getter.apply(product);
        T newValue = getter.apply(resultProduct);
        return !MiscUtil.equals(oldValue, newValue);
    }

    /**
     * Builds the refund from the stored product, links it after product, then links newProduct
     * after the refund and gives it a fresh system number, producing the chain sale -> refund ->
     * new sale.
     */
    private void resell() throws Exception {
        HotelProduct refund = buildRefundProduct();
        BookingHelper.addProduct(product.getReservation(), refund);
        HotelsReservationHelper.relateProducts(product, refund);
        addInsertMessage("возврат");

        BookingHelper.addProduct(product.getReservation(), newProduct);
        HotelsReservationHelper.relateProducts(refund, newProduct);
        HotelsHelper.updateProductSystemNumber(newProduct);
        addInsertMessage("новая продажа");
    }

    /**
     * The refund mirrors the stored product's figures; currency rate date is copied from product
     * so the refund is valued like the original sale, while issue date is the current time.
     */
    private HotelProduct buildRefundProduct() throws Exception {
        HotelProduct result = HotelProductHelper.clone(product, false);
        result.setStatus(ProductStatus.REFUND);
        result.setChecked(false);
        result.setContractRulesApplied(false);
        result.setIssueDate(new Date());
        result.setCurrencyRateDate(product.currencyRateDate());
        // VAT is recomputed before FOPs because updateFops works from the refund's VAT figures,
        // the same order update() uses.
        HotelProductVatFiller.updateVat(result);
        HotelProductHelper.updateFops(result);
        return result;
    }

    /**
     * Commission is an optional nested object: updateObject handles its appearance or
     * disappearance, and otherwise amount and percentage are compared field by field.
     */
    private void updateCommission() {
        String caption = "комиссия";
        boolean commissionChanged = updateObject(caption, resultProduct, newProduct, HotelProduct::getHotelAggrCommission, HotelProduct::setHotelAggrCommission,
                (commission, newCommission) -> {
                    boolean result = false;
                    // The equivalent amount is the compared value, but amount is copied together
                    // with it so the two stay consistent.
                    result |= update(concatCaption(caption, "сумма"), commission, newCommission, HotelProductCommission::getEquivalentAmount,
                            (oldObj, newObj) -> {
                                oldObj.setEquivalentAmount(newObj.getEquivalentAmount());
                                oldObj.setAmount(newObj.getAmount());
                            },
                            updateCommissionValidator());
                    result |= update(concatCaption(caption, "процент"), commission, newCommission, HotelProductCommission::getPercentage,
                            (oldObj, newObj) -> oldObj.setPercentage(newObj.getPercentage()),
                            updateCommissionValidator());
                    return result;
                });
        // True also when the commission object was added or removed; the vendor contract relation
        // then receives the new commission, which may be null.
        if (commissionChanged) {
            HotelsReservationHelper.updateVendorContractRelationCommission(resultProduct, resultProduct.getHotelAggrCommission());
        }
    }

    /**
     * Country and city dictionary entries are merged with one updater factory; the caption is
     * passed in so each message names which entry changed.
     */
    private void updateProviderData() {
        String caption = "страна провайдера";
        updateObject(caption, resultProduct, newProduct, HotelProduct::getCountryProviderData, HotelProduct::setCountryProviderData, getProviderDictDataUpdater(caption));
        caption = "город провайдера";
        updateObject(caption, resultProduct, newProduct, HotelProduct::getCityProviderData, HotelProduct::setCityProviderData, getProviderDictDataUpdater(caption));
    }

    /**
     * Returns an updater that compares system code, provider code and name separately and reports
     * true if any of them was written; null new values are ignored by the default validator.
     */
    private BiFunction<HotelProviderDictData, HotelProviderDictData, Boolean> getProviderDictDataUpdater(String caption) {
        return (providerData, newProviderData) -> {
            boolean result = false;
            result |= update(concatCaption(caption, "код агрегатора"), providerData, newProviderData, HotelProviderDictData::getSystemCode, (oldObj, newObj) -> oldObj.setSystemCode(newObj.getSystemCode()));
            result |= update(concatCaption(caption, "код провайдера"), providerData, newProviderData, HotelProviderDictData::getProviderCode, (oldObj, newObj) -> oldObj.setProviderCode(newObj.getProviderCode()));
            result |= update(concatCaption(caption, "наименование"), providerData, newProviderData, HotelProviderDictData::getProviderName, (oldObj, newObj) -> oldObj.setProviderName(newObj.getProviderName()));
            return result;
        };
    }

    /**
     * Scalar cancellation fields first, then the charge list keyed by start and end dates; charges
     * missing from the supplier are removed.
     */
    private void updateCancellationPolicy() {
        update("признак текущей возможности отмены", HotelProduct::getCancellableNow, cancellableNow -> resultProduct.setCancellableNow(cancellableNow));
        update("признак возможности отмены", HotelProduct::isCancellable, cancellable -> resultProduct.setCancellable(cancellable));
        update("текст отмены", HotelProduct::getCancellationPolicyText, cancellationPolicyText -> resultProduct.setCancellationPolicyText(cancellationPolicyText));
        update("срок бесплатной отмены", HotelProduct::getFreeCancellationTerm, freeCancellationTerm -> resultProduct.setFreeCancellationTerm(freeCancellationTerm));
        updateList(resultProduct, newProduct, HotelProduct::getCancellationCharges, this::getCancellationChargeCaption, this::isSameCancellationCharge,
                (charge, newCharge) -> {
                    String caption = getCancellationChargeCaption(newCharge);
                    boolean result = false;
                    result |= update(concatCaption(caption, "не доступно через API"), charge, newCharge, CancellationCharge::getNotAvailableViaAPI,
                            (oldObj, newObj) -> oldObj.setNotAvailableViaAPI(newObj.getNotAvailableViaAPI()));
                    result |= updateCancellationPenalty(charge, newCharge, concatCaption(caption, "штраф"));
                    result |= update(concatCaption(caption, "описание"), charge, newCharge, CancellationCharge::getPolicyText,
                            (oldObj, newObj) -> oldObj.setPolicyText(newObj.getPolicyText()));
                    return result;
                });
    }

    /**
     * Dates render as dd.MM.yyyy HH:mm, and a missing date appears as "null" in the caption.
     */
    private String getCancellationChargeCaption(CancellationCharge charge) {
        return "период отмены " + toString(charge.getStartDate()) + "-" + toString(charge.getEndDate());
    }

    /**
     * Charges are identified only by their period; two charges with equal dates but different
     * penalties are treated as one and updated.
     */
    private boolean isSameCancellationCharge(CancellationCharge charge1, CancellationCharge charge2) {
        return equals(charge1, charge2, CancellationCharge::getStartDate)
                && equals(charge1, charge2, CancellationCharge::getEndDate);
    }

    /**
     * The penalty object can be added or removed as a whole; when both exist, only its money is
     * compared and copied.
     */
    private boolean updateCancellationPenalty(CancellationCharge charge, CancellationCharge newCharge, String caption) {
        return updateObject(caption, charge, newCharge, CancellationCharge::getPenalty, CancellationCharge::setPenalty,
                (penalty, newPenalty) -> {
                    boolean result = false;
                    result |= update(concatCaption(caption, "значение"), penalty, newPenalty, RateMoney::getMoney, (oldObj, newObj) -> oldObj.setMoney(newObj.getMoney()));
                    return result;
                });
    }

    /**
     * Services are matched by type and code (and name when the code is blank); VAT changes mark
     * vatChanged, and any list change marks needUpdateFops.
     */
    private void updateAdditionalServices() {
        boolean mofified = updateList(resultProduct, newProduct, HotelProduct::getAdditionalServices, this::getAdditionalServiceCaption, this::isSameAdditionalService,
                (service, newService) -> {
                    String caption = getAdditionalServiceCaption(newService);
                    boolean result = false;
                    result |= update(concatCaption(caption, "наименование"), service, newService, AdditionalService::getName, (oldObj, newObj) -> oldObj.setName(newObj.getName()));
                    result |= update(concatCaption(caption, "количество"), service, newService, AdditionalService::getCount, (oldObj, newObj) -> oldObj.setCount(newObj.getCount()));
                    result |= update(concatCaption(caption, "статус"), service, newService, AdditionalService::getStatus, (oldObj, newObj) -> oldObj.setStatus(newObj.getStatus()));
                    result |= update(concatCaption(caption, "включена в тариф"), service, newService, AdditionalService::isIncludedInTariff, (oldObj, newObj) -> oldObj.setIncludedInTariff(newObj.isIncludedInTariff()));
                    // Compared on the equivalent amount, while base amount is copied along with
                    // it.
                    result |= update(concatCaption(caption, "стоимость"), service, newService, AdditionalService::getEquivalentAmount, (oldObj, newObj) -> {
                        oldObj.setEquivalentAmount(newObj.getEquivalentAmount());
                        oldObj.setBaseAmount(newObj.getBaseAmount());
                    });
                    // A VAT amount change sets vatChanged so VAT and FOPs are recomputed for the
                    // whole product.
                    result |= update(concatCaption(caption, "сумма НДС"), service, newService, AdditionalService::getEquivalentVatAmount, (oldObj, newObj) -> {
                        oldObj.setEquivalentVatAmount(newObj.getEquivalentVatAmount());
                        vatChanged = true;
                    });
                    result |= update(concatCaption(caption, "ставка НДС"), service, newService, AdditionalService::getEquivalentVatRate,
                            (oldObj, newObj) -> {
                                oldObj.setEquivalentVatRate(newObj.getEquivalentVatRate());
                                vatChanged = true;
                            }
                    );
                    return result;
                });
        needUpdateFops |= mofified;
    }

    /**
     * The code is appended in parentheses only when it is not blank, matching the identity rule of
     * isSameAdditionalService.
     */
    private String getAdditionalServiceCaption(AdditionalService service) {
        String result = "доп. услуга " + service.getType() + " " + service.getName();
        if (TextUtil.nonBlank(service.getCode())) {
            result = result + " (" + service.getCode() + ")";
        }
        return result;
    }

    /**
     * Type and code must both match; name is compared only when the first service's code is blank.
     * For two services of the same type with code X and names A and B, they match and the name is
     * updated from A to B.
     */
    private boolean isSameAdditionalService(AdditionalService service1, AdditionalService service2) {
        if (!equals(service1, service2, AdditionalService::getType)) {
            return false;
        }
        if (!equals(service1, service2, AdditionalService::getCode)) {
            return false;
        }
        if (TextUtil.isBlank(service1.getCode()) && !equals(service1, service2, AdditionalService::getName)) {
            return false;
        }
        return true;
    }

    /**
     * Rooms are matched with HotelsReservationHelper.isSameRoom using alternativelyEquals;
     * unmatched supplier rooms are added and unmatched stored rooms removed.
     */
    private void updateRooms() {
        updateList(resultProduct, newProduct, HotelProduct::getRooms, this::getRoomCaption,
                (r1, r2) -> HotelsReservationHelper.isSameRoom(r1, r2, alternativelyEquals),
                (room, newRoom) -> {
                    String caption = getRoomCaption(newRoom);
                    boolean result = false;
                    result |= update(concatCaption(caption, "сигнатура"), room, newRoom, Room::getSignature, (oldObj, newObj) -> oldObj.setSignature(newObj.getSignature()));
                    result |= update(concatCaption(caption, "наименование"), room, newRoom, Room::getRoomName, (oldObj, newObj) -> oldObj.setRoomName(newObj.getRoomName()));
                    result |= update(concatCaption(caption, "дата заезда"), room, newRoom, Room::getCheckInDate, (oldObj, newObj) -> oldObj.setCheckInDate(newObj.getCheckInDate()));
                    result |= update(concatCaption(caption, "дата выезда"), room, newRoom, Room::getCheckOutDate, (oldObj, newObj) -> oldObj.setCheckOutDate(newObj.getCheckOutDate()));
                    result |= update(concatCaption(caption, "время заезда"), room, newRoom, Room::getCheckInTime, (oldObj, newObj) -> oldObj.setCheckInTime(newObj.getCheckInTime()));
                    result |= update(concatCaption(caption, "время выезда"), room, newRoom, Room::getCheckOutTime, (oldObj, newObj) -> oldObj.setCheckOutTime(newObj.getCheckOutTime()));
                    result |= update(concatCaption(caption, "кол-во мест"), room, newRoom, Room::getNumberOfPeople, (oldObj, newObj) -> oldObj.setNumberOfPeople(newObj.getNumberOfPeople()));
                    result |= update(concatCaption(caption, "тип номера"), room, newRoom, Room::getRoomSize, (oldObj, newObj) -> oldObj.setRoomSize(newObj.getRoomSize()));
                    // The three VAT fields use a provider-specific validator, and the rate and
                    // amount updates set vatChanged so the product VAT is recomputed.
                    result |= update(concatCaption(caption, "c НДС"), room, newRoom, Room::getVat, (oldObj, newObj) -> oldObj.setVat(newObj.getVat()), updateVatValidator(room, newRoom));
                    result |= update(concatCaption(caption, "ставка НДС"), room, newRoom, Room::getEquivVatRate, (oldObj, newObj) -> {
                        oldObj.setEquivVatRate(newObj.getEquivVatRate());
                        vatChanged = true;
                    }, updateVatValidator(room, newRoom));
                    result |= update(concatCaption(caption, "сумма НДС"), room, newRoom, Room::getEquivalentVatPrice, (oldObj, newObj) -> {
                        oldObj.setEquivalentVatPrice(newObj.getEquivalentVatPrice());
                        oldObj.setVatAmount(newObj.getVatAmount());
                        vatChanged = true;
                    }, updateVatValidator(room, newRoom));
                    result |= update(concatCaption(caption, "экв. тариф за ночь"), room, newRoom, Room::getEquivalentRate, (oldObj, newObj) -> oldObj.setEquivalentRate(newObj.getEquivalentRate()));
                    // A zero base rate from the supplier is not written, so a stored non-zero rate
                    // survives a response without rates.
                    result |= update(concatCaption(caption, "тариф за ночь"), room, newRoom, Room::getBaseRate, (oldObj, newObj) -> oldObj.setBaseRate(newObj.getBaseRate()), val -> !MoneyHelper.isZero(val));
                    // Equivalent price is the compared value and base price is copied with it; a
                    // new value that MiscUtil.isZero(val, true) reports as zero is skipped.
                    result |= update(concatCaption(caption, "тариф"), room, newRoom, Room::getEquivalentPrice, (oldObj, newObj) -> {
                        oldObj.setEquivalentPrice(newObj.getEquivalentPrice());
                        oldObj.setBasePrice(newObj.getBasePrice());
                    }, val -> !MiscUtil.isZero(val, true))
                    ;
                    result |= updateMeal(room, newRoom, concatCaption(caption, "питание"));
                    result |= update(concatCaption(caption, "продажа со штрафом"), room, newRoom, Room::isSellWithPenalty, (oldObj, newObj) -> oldObj.setSellWithPenalty(newObj.isSellWithPenalty()));
                    // Daily rates are merged last, after the meal and penalty flag, and may be
                    // skipped entirely when the supplier sends only zero rates.
                    result |= updateDailyRates(room, newRoom, concatCaption(caption, "суточные тарифы"));
                    return result;
                });
    }

    /**
     * If the room already has daily rates and every supplier rate is zero, nothing is merged;
     * allMatch is true on an empty stream, so an empty supplier list also leaves stored rates
     * untouched rather than deleting them.
     */
    private boolean updateDailyRates(Room room, Room newRoom, String caption) {
        if (!room.getDailyRates().isEmpty()) {
            if (newRoom.getDailyRates().stream().map(DailyRate::getRate).allMatch(MoneyHelper::isZero)) {
                return false;
            }
        }
        // Rates are keyed by start and end date; rate, surcharge and tax are overwritten only by
        // non-zero supplier values.
        boolean result = updateList(room, newRoom, Room::getDailyRates, this::getDailyRatesCaption, this::isSameDailyRate,
                (dailyRate, newDailyRate) -> {
                    boolean r = false;
                    String startDate = toString(dailyRate.getStartDate());
                    String endDate = toString(dailyRate.getEndDate());
                    r |= update(concatCaption(caption, String.format("тариф c %s до %s", startDate, endDate)),
                            dailyRate, newDailyRate, DailyRate::getRate,
                            (oldObj, newObj) -> oldObj.setRate(newObj.getRate()), val -> !MoneyHelper.isZero(val));
                    r |= update(concatCaption(caption, String.format("наценка c %s до %s", startDate, endDate)),
                            dailyRate, newDailyRate, DailyRate::getSurcharge,
                            (oldObj, newObj) -> oldObj.setSurcharge(newObj.getSurcharge()), val -> !MoneyHelper.isZero(val));
                    r |= update(concatCaption(caption, String.format("налог c %s до %s", startDate, endDate)),
                            dailyRate, newDailyRate, DailyRate::getTax,
                            (oldObj, newObj) -> oldObj.setTax(newObj.getTax()), val -> !MoneyHelper.isZero(val));
                    return r;
                });

        // New rates are appended at the end by updateList, so the list is re-sorted by start date
        // to keep the stored order chronological.
        CollectionUtil.sort(room.getDailyRates(), Comparator.comparing(DailyRate::getStartDate));
        return result;
    }

    /**
     * Shared by insert and delete messages, so the caption names the period of the rate being
     * added or removed.
     */
    private String getDailyRatesCaption(DailyRate dailyRate) {
        return String.format("суточный тариф c %s до %s", toString(dailyRate.getStartDate()), toString(dailyRate.getEndDate()));
    }

    /**
     * Two daily rates are the same entry when both start and end dates are equal, regardless of
     * amounts.
     */
    private boolean isSameDailyRate(DailyRate dailyRate1, DailyRate dailyRate2) {
        return equals(dailyRate1, dailyRate2, DailyRate::getStartDate)
                && equals(dailyRate1, dailyRate2, DailyRate::getEndDate);
    }

    /**
     * The returned validator ignores its argument and decides from the room objects. For OSTROVOK,
     * VAT is taken only when the supplier's VAT price is non-zero; for A_AND_A, only when the
     * stored VAT price is not BigDecimal.ZERO by equals (which also compares scale) and the
     * supplier sends one; other providers always accept.
     */
    private <T> Function<T, Boolean> updateVatValidator(Room room, Room newRoom) {
        switch (newProduct.getProvider()) {
            case OSTROVOK:
                return val -> !MiscUtil.isZero(newRoom.getEquivalentVatPrice(), true);
            case A_AND_A:
                // не обновляем НДС, если его нет в ответе
                return val -> !BigDecimal.ZERO.equals(room.getEquivalentVatPrice())
                        && newRoom.getEquivalentVatPrice() != null;
            default:
                return val -> true;
        }
    }

    /**
     * Blocks commission updates when the supplier reports REJECT. For a refund it keeps a stored
     * non-zero amount if the supplier sends zero: stored 100 and new 0 is rejected, while stored 0
     * and new 15 or stored 100 and new 80 are accepted.
     */
    private <T> Function<T, Boolean> updateCommissionValidator() {
        return val -> newProduct.getStatus() != ProductStatus.REJECT
                && (!isRefund(newProduct)
                || MiscUtil.isZero(getHotelAggrCommissionAmount(product), true)
                || !MiscUtil.isZero(getHotelAggrCommissionAmount(newProduct), true));
    }

    /**
     * Null when the product has no commission object; MiscUtil.isZero(..., true) is applied to
     * this result in the validator.
     */
    private BigDecimal getHotelAggrCommissionAmount(HotelProduct product) {
        return product.getHotelAggrCommission() == null ? null : product.getHotelAggrCommission().getEquivalentAmount();
    }

    /**
     * A product counts as a refund when it is one itself or when the next product in its chain is
     * a refund; it is applied to newProduct.
     */
    private boolean isRefund(HotelProduct product) {
        return product.getStatus() == ProductStatus.REFUND
                || product.getNextProduct() != null
                && product.getNextProduct().getStatus() == ProductStatus.REFUND;
    }

    /**
     * The meal is optional per room; when both exist its four code and caption fields are compared
     * separately.
     */
    private boolean updateMeal(Room room, Room newRoom, String caption) {
        return updateObject(caption, room, newRoom, Room::getMeal, Room::setMeal,
                (meal, newMeal) -> {
                    boolean result = false;
                    result |= update(concatCaption(caption, "код"), meal, newMeal, Meal::getCode, (oldObj, newObj) -> oldObj.setCode(newObj.getCode()));
                    result |= update(concatCaption(caption, "название"), meal, newMeal, Meal::getCaption, (oldObj, newObj) -> oldObj.setCaption(newObj.getCaption()));
                    result |= update(concatCaption(caption, "базовый код"), meal, newMeal, Meal::getBaseCode, (oldObj, newObj) -> oldObj.setBaseCode(newObj.getBaseCode()));
                    result |= update(concatCaption(caption, "базовое название"), meal, newMeal, Meal::getBaseCaption, (oldObj, newObj) -> oldObj.setBaseCaption(newObj.getBaseCaption()));
                    return result;
                });
    }

    /**
     * Room name plus the id from HotelsReservationHelper.getRoomId, used as the prefix of every
     * room field message.
     */
    private String getRoomCaption(Room room) {
        return "номер " + room.getRoomName() + "(" + HotelsReservationHelper.getRoomId(room) + ")";
    }

    /**
     * Penalties are keyed by code; only the equivalent amount is compared, and base and VAT
     * amounts are copied with it.
     */
    private void updatePenalties() {
        updateList(resultProduct, newProduct, HotelProduct::getPenalties, this::getPenaltyCaption, this::isSamePenalty,
                (penalty, newPenalty) -> {
                    String caption = getPenaltyCaption(newPenalty);
                    boolean result = false;
                    result |= update(concatCaption(caption, "значение"), penalty, newPenalty, Penalty::getEquivalentAmount,
                            (oldObj, newObj) -> {
                                oldObj.setEquivalentAmount(newObj.getEquivalentAmount());
                                oldObj.setBaseAmount(newObj.getBaseAmount());
                                oldObj.setEquivalentVatAmount(newObj.getEquivalentVatAmount());
                            }
                    );
                    return result;
                });
    }

    /**
     * Code is also the identity used by isSamePenalty, so the caption distinguishes entries in the
     * list.
     */
    private String getPenaltyCaption(Penalty penalty) {
        return "штраф " + penalty.getCode();
    }

    private boolean isSamePenalty(Penalty penalty1, Penalty penalty2) {
        return equals(penalty1, penalty2, Penalty::getCode);
    }

    /**
     * удаляются только те travellers, которые удалены в {@link #newProduct} и
     * создаются/обновляются по {@link #newProduct} только те travellers, которые пришли в {@link #newProduct}
     */
    void updateTravellers() {
        // The first room of resultProduct holds the traveller uid list, so a product without rooms
        // fails here with NullPointerException before any traveller is touched.
        Room room = Objects.requireNonNull(HotelsReservationHelper.getFirstRoom(resultProduct));
        List<Traveller> productTravellers = resultProduct.getTravellers();
        // Starts as all stored travellers; each matched one is removed, so what remains after the
        // loop is deleted (except for CORTEOS reservations).
        List<Traveller> missing = new ArrayList<>(productTravellers);
        // For CORTEOS reservations unmatched supplier travellers are not added; instead the stored
        // traveller at the same position receives the missing passenger type reference.
        boolean corteosReservation = resultProduct.getReservation().getType() == ReservationType.CORTEOS;
        for (int i = 0; i < newProduct.getTravellers().size(); i++) {
            Traveller newTraveller = newProduct.getTravellers().get(i);
            String newTravellerUid = newTraveller.getUid();
            // Every supplier traveller must have a passenger type reference in newProduct,
            // otherwise the whole update fails.
            PassengerTypeReference newPassengerTypeRef = findPassengerTypeRef(newTravellerUid, newProduct.getTravellersPassengerTypes());
            if (newPassengerTypeRef == null) {
                throw Xeption.forDeveloper("unsupported case: PassengerTypeReference is null");
            }
            String caption = getTravellerCaption(newTraveller);
            Traveller traveller = CollectionUtil.find(productTravellers, newTraveller, HotelProductUpdater::isSameTraveller);
            if (traveller == null) {
                if (corteosReservation && productTravellers.size() > i && productTravellers.get(i) != null) {
                    PassengerTypeReference resultPassengerTypeRef = findPassengerTypeRef(productTravellers.get(i).getUid(), resultProduct.getTravellersPassengerTypes());
                    if (resultPassengerTypeRef == null) {
                        // The supplier's reference object is retargeted to the stored traveller's
                        // uid and added to resultProduct, so it is shared with newProduct
                        // afterwards.
                        newPassengerTypeRef.setTravellerUid(productTravellers.get(i).getUid());
                        resultProduct.getTravellersPassengerTypes().add(newPassengerTypeRef);
                        addInsertMessage(concatCaption(caption, "Тип пассажира"));
                        changed = true;
                    }
                } else {
                    // A new traveller is added both to the travellers list and to the first room's
                    // uid list, together with its passenger type reference.
                    productTravellers.add(newTraveller);
                    room.getRoomTravellersUids().add(newTravellerUid);
                    addInsertMessage(caption);
                    resultProduct.getTravellersPassengerTypes().add(newPassengerTypeRef);
                    changed = true;
                }
            } else {
                missing.remove(traveller);
                String travellerUid = traveller.getUid();
                // When the match was found by passenger, name or passport but uids differ,
                // newProduct and its next product are rewritten to use the stored uid, keeping
                // room uids, passenger types and cost codes consistent if those products are later
                // added to the reservation.
                if (!MiscUtil.equals(travellerUid, newTravellerUid)) {
                    replaceTravellerData(newProduct, newTraveller, traveller);
                    replaceTravellerData(newProduct.getNextProduct(), newTraveller, traveller);
                    newTraveller.setUid(travellerUid);
                }
                // The stored traveller may lack a passenger type reference; one from the supplier
                // is added but an existing one is never changed.
                PassengerTypeReference resultPassengerTypeRef = findPassengerTypeRef(travellerUid, resultProduct.getTravellersPassengerTypes());
                if (resultPassengerTypeRef == null) {
                    resultProduct.getTravellersPassengerTypes().add(newPassengerTypeRef);
                    addInsertMessage(concatCaption(caption, "Тип пассажира"));
                    changed = true;
                }
            }
        }
        // удаляем лишние travellers
        if (!corteosReservation) {
            // Each leftover traveller is removed with its passenger type references, room uid and
            // any cost codes in statistical data.
            for (Traveller missingTraveller : missing) {
                productTravellers.remove(missingTraveller);
                resultProduct.getTravellersPassengerTypes()
                        .removeIf(tpt -> MiscUtil.equals(missingTraveller.getUid(), tpt.getTravellerUid()));
                room.getRoomTravellersUids().remove(missingTraveller.getUid());
                if (resultProduct.getStatisticalData() != null) {
                    resultProduct.getStatisticalData().getTravellerCostCodes()
                            .removeIf(tcc -> MiscUtil.equals(missingTraveller, tcc.getTraveller()));
                }
                addDeleteMessage(getTravellerCaption(missingTraveller));
                changed = true;
            }
        }
    }

    /**
     * Moves all references from the supplier traveller's uid to the stored traveller's uid inside
     * one product; a null product, such as an absent next product, is skipped, while a missing
     * passenger type or room throws NullPointerException.
     */
    private void replaceTravellerData(HotelProduct product, Traveller replacedTraveller, Traveller traveller) {
        if (product != null) {
            String replacedTravellerUid = replacedTraveller.getUid();
            String travellerUid = traveller.getUid();
            PassengerTypeReference passengerTypeRef = Objects.requireNonNull(findPassengerTypeRef(replacedTravellerUid, product.getTravellersPassengerTypes()));
            Room room = Objects.requireNonNull(HotelsReservationHelper.getFirstRoom(product));
            passengerTypeRef.setTravellerUid(travellerUid);
            room.getRoomTravellersUids().remove(replacedTravellerUid);
            room.getRoomTravellersUids().add(travellerUid);
            if (product.getStatisticalData() != null) {
                for (TravellerCostCodes travellerCostCode : product.getStatisticalData().getTravellerCostCodes()) {
                    if (MiscUtil.equals(replacedTraveller, travellerCostCode.getTraveller())) {
                        travellerCostCode.setTraveller(traveller);
                    }
                }
            }
        }
    }

    /**
     * Returns the first reference whose traveller uid equals the given uid, or null when none
     * matches, including for an empty list.
     */
    private PassengerTypeReference findPassengerTypeRef(String travellerUid, List<PassengerTypeReference> travellersPassengerTypes) {
        return travellersPassengerTypes.stream()
                .filter(tpt -> MiscUtil.equals(travellerUid, tpt.getTravellerUid()))
                .findFirst().orElse(null);
    }

    private String getTravellerCaption(Traveller traveller) {
        return "путешественник " + traveller.getName();
    }

    /**
     * Same passenger (MiscUtil.equals with false) wins outright; without passports, travellers
     * match by case-insensitive name and equal birthday; otherwise passports are compared.
     */
    static boolean isSameTraveller(Traveller tr1, Traveller tr2) {
        if (MiscUtil.equals(tr1.getPassenger(), tr2.getPassenger(), false)) {
            return true;
        }
        Passport psp1 = tr1.getPassport();
        Passport psp2 = tr2.getPassport();
        if (psp1 == null && psp2 == null) { // guests
            if (!equals(tr1, tr2, tr -> toLowerCase(tr.getName()))) {
                return false;
            }
            if (!equals(tr1, tr2, Traveller::getBirthday)) {
                return false;
            }
            return true;
        }
        return isSamePassport(psp1, psp2);
    }

    /**
     * Names are compared case-insensitively and must match; number, type and birthday must match
     * only when the second passport has them. A second passport without a number still matches a
     * first one with a number, but not the other way round.
     */
    private static boolean isSamePassport(Passport psp1, Passport psp2) {
        return equals(psp1, psp2, psp -> toLowerCase(psp.getLastName()))
                && equals(psp1, psp2, psp -> toLowerCase(psp.getFirstName()))
                && equalsOrValue2isNull(psp1, psp2, Passport::getNumber)
                && equalsOrValue2isNull(psp1, psp2, Passport::getType)
                && equalsOrValue2isNull(psp1, psp2, Passport::getBirthday)
                ;
    }

    /**
     * True when the room lists differ under isSameRoom, when a supplier room has no stored match,
     * or when a matched room changed its name; used to decide whether room amenities need
     * refreshing.
     */
    private boolean isRoomsChanged() {
        boolean result = false;
        if (!CollectionUtil.equals(resultProduct.getRooms(), newProduct.getRooms(), (r1, r2) -> HotelsReservationHelper.isSameRoom(r1, r2, alternativelyEquals), false)) {
            return true;
        }
        for (Room newRoom : newProduct.getRooms()) {
            Room room = CollectionUtil.find(resultProduct.getRooms(), newRoom, (r1, r2) -> HotelsReservationHelper.isSameRoom(r1, r2, alternativelyEquals));
            if (room == null) {
                return true;
            }
            result |= !MiscUtil.equals(newRoom.getRoomName(), room.getRoomName());
        }
        return result;
    }

    /**
     * Provider hotel code changed: the whole essential info list is replaced. Rooms changed: only
     * the ROOM_AMENITIES entry is synchronized. Otherwise entries and values from the supplier are
     * added but nothing stored is deleted.
     */
    private void updateEssentialInfoData(boolean hotelChanged) {
        if (hotelChanged) {
            updateEssentialInfoDataList(true);
        } else {
            if (isRoomsChanged()) {
                EssentialInfoData newAmenities = newProduct.getEssentialInfoData()
                        .stream()
                        .filter(data -> data.getType() == EssentialInfoDataType.ROOM_AMENITIES)
                        .findFirst()
                        .orElse(null);
                EssentialInfoData resultAmenities = resultProduct.getEssentialInfoData()
                        .stream()
                        .filter(data -> data.getType() == EssentialInfoDataType.ROOM_AMENITIES)
                        .findFirst()
                        .orElse(null);
                // No amenities from the supplier means the stored amenities entry, if any, is
                // dropped and the method stops.
                if (newAmenities == null) {
                    if (resultAmenities != null && resultProduct.getEssentialInfoData().remove(resultAmenities)) {
                        addDeleteMessage(getEssentialInfoDataCaption(resultAmenities));
                    }
                    return;
                }
                if (resultAmenities == null) {
                    resultProduct.getEssentialInfoData().add(newAmenities);
                    addInsertMessage(getEssentialInfoDataCaption(newAmenities));
                    return;
                }
                // Amenity values are plain strings matched by equality, so the updater has nothing
                // to change in place; values are only added or removed.
                updateList(resultAmenities, newAmenities,
                        EssentialInfoData::getInfoValue,
                        (String info) -> concatCaption(getEssentialInfoDataCaption(newAmenities), info),
                        (value1, value2) -> MiscUtil.equals(value1, value2),
                        (info, newInfo) -> {
                            return false;
                        });
            } else {
                updateEssentialInfoDataList(false);
            }
        }
    }

    /**
     * With deleteOriginValues false both stored entries and stored values that the supplier did
     * not send are kept; with true they are removed.
     */
    private void updateEssentialInfoDataList(boolean deleteOriginValues) {
        updateList(resultProduct,
                newProduct, HotelProduct::getEssentialInfoData,
                this::getEssentialInfoDataCaption,
                this::isSameEssentialInfoData,
                (data, newData) -> {
                    String caption = getEssentialInfoDataCaption(newData);
                    boolean result = false;
                    result |= updateList(data, newData, EssentialInfoData::getInfoValue,
                            (String info) -> concatCaption(caption, info),
                            (value1, value2) -> MiscUtil.equals(value1, value2),
                            (x, y) -> {
                                return false;
                            }, deleteOriginValues);
                    return result;
                },
                deleteOriginValues);
    }

    /**
     * At most one entry per type is expected to match; entries are identified only by type.
     */
    private boolean isSameEssentialInfoData(EssentialInfoData data1, EssentialInfoData data2) {
        return MiscUtil.equals(data1.getType(), data2.getType());
    }

    /**
     * A null type is shown as "?" so the caption is never built from null.
     */
    private String getEssentialInfoDataCaption(EssentialInfoData data) {
        return "информация от поставщика с типом: " + (data.getType() != null ? data.getType().name() : "?");
    }

    /**
     * Null-tolerant lowering so name comparisons can treat two missing names as equal.
     */
    private static String toLowerCase(String str) {
        return str == null ? null : str.toLowerCase();
    }

    /**
     * Unlike update, a null new value here clears the old one: old null gets the new object
     * (insert message), new null removes it (delete message), both present delegates to updater
     * for a field merge, both null changes nothing.
     */
    private <O, T> boolean updateObject(String caption, O oldObj, O newObj, Function<O, T> getter, BiConsumer<O, T> setter,
                                        BiFunction<T, T, Boolean> updater) {
        T oldValue = getter.apply(oldObj);
        T newValue = getter.apply(newObj);
        if (oldValue == null && newValue == null) {
            return false;
        } else if (oldValue == null) {
            setter.accept(oldObj, newValue);
            addInsertMessage(caption);
            changed = true;
            return true;
        } else if (newValue == null) {
            setter.accept(oldObj, newValue);
            addDeleteMessage(caption);
            changed = true;
            return true;
        }
        return updater.apply(oldValue, newValue);
    }

    /**
     * синхронизирует коллекцию oldObj с коллекцией newObj, с добавлением в {@link #messages}
     */
    private <O, T> boolean updateList(O oldObj, O newObj, Function<O, Collection<T>> getter,
                                      Function<T, String> getCaption, CollectionUtil.Equator<T,T> equator,
                                      BiFunction<T, T, Boolean> updater) {
        // Default form deletes stored elements that have no supplier counterpart.
        return updateList(oldObj, newObj, getter, getCaption, equator, updater, true);
    }

    private <O, T> boolean updateList(O oldObj, O newObj, Function<O, Collection<T>> getter,
                                      Function<T, String> getCaption, CollectionUtil.Equator<T,T> equator,
                                      BiFunction<T, T, Boolean> updater, boolean deleteOriginValues) {
        boolean result = false;
        String caption = null;
        // origin is the live collection of oldObj, so inserts and removals here change the object
        // being merged.
        Collection<T> origin = getter.apply(oldObj);
        Collection<T> newList = getter.apply(newObj);
        // Matching searches only the not-yet-matched copy, so each stored element is paired at
        // most once. With stored [A] and supplier [A, A'] where A' also matches A, A is updated
        // from A and A' is appended as new.
        List<T> missing = new ArrayList<>(origin);
        for (T newValue : newList) {
            // caption stays null, so concatCaption returns just the element caption.
            String valueCaption = concatCaption(caption, getCaption.apply(newValue));
            T oldValue = CollectionUtil.find(missing, newValue, equator);
            if (oldValue == null) {
                origin.add(newValue);
                addInsertMessage(valueCaption);
                changed = true;
                result = true;
            } else {
                missing.remove(oldValue);
                // The updater's result only contributes to the return value; the updater itself is
                // responsible for setting changed when it writes.
                result |= updater.apply(oldValue, newValue);
            }
        }
        // Without deletion, unmatched stored elements simply stay in the collection and are not
        // reported.
        if (deleteOriginValues) {
            for (T missingValue : missing) {
                origin.remove(missingValue);
                addDeleteMessage(concatCaption(caption, getCaption.apply(missingValue)));
                changed = true;
                result = true;
            }
        }
        return result;
    }

    /**
     * сравнение по getter и его замена через setter у {@link #resultProduct}, с добавлением в {@link #messages}
     */
    private <T> boolean update(String fieldCaption,
                               Function<HotelProduct, T> getter,
                               Consumer<T> setter) {
        // Default validator rejects null, so a supplier value that is absent never overwrites the
        // stored one.
        return update(fieldCaption, getter, setter,
                Objects::nonNull);
    }

    private <T> boolean update(String fieldCaption,
                               Function<HotelProduct, T> getter,
                               Consumer<T> setter,
                               Function<T, Boolean> valueValidator) {
        // Adapts product-level getters and single-argument setters to the generic form: oldObj is
        // resultProduct and the setter receives the getter applied to newProduct.
        return update(fieldCaption, resultProduct, newProduct, getter, (oldObj, newObj) -> setter.accept(getter.apply(newObj)),
                valueValidator);
    }

    /**
     * сравнение по getter и его замена через setter у oldObj, с добавлением в {@link #messages}
     */
    private <O, T> boolean update(String caption,
                                  O oldObj,
                                  O newObj,
                                  Function<O, T> getter,
                                  BiConsumer<O, O> setter) {
        // Nested-object form with the same null-rejecting default validator.
        return update(caption, oldObj, newObj, getter, setter,
                Objects::nonNull);
    }

    /**
     * сравнение по getter и его замена через setter у oldObj, с добавлением в {@link #messages}
     *
     * valueValidator возвращает true, если в newValue валидное значение
     *                если false - то не переписываем
     */
    private <O, T> boolean update(String caption, O oldObj, O newObj, Function<O, T> getter, BiConsumer<O, O> setter, Function<T, Boolean> valueValidator) {
        T oldValue = getter.apply(oldObj);
        T newValue = getter.apply(newObj);
        // The validator is consulted only when values differ; rejected values return false without
        // a message or the changed flag.
        if (!equals(oldValue, newValue)) {
            if (!valueValidator.apply(newValue)) {
                return false;
            }
            setter.accept(oldObj, newObj);
            addUpdateMessage(caption, oldValue, newValue);
            changed = true;
            return true;
        }
        return false;
    }

    /**
     * используется только внутри {@link #update}-методов
     */
    private <T> void addUpdateMessage(String caption, T oldValue, T newValue) {
        // Produces "Продукт <product caption>/<field caption>: old->new", with dates formatted and
        // null shown as "null".
        StringBuilder sb = createProductCaptionsStringBuilder(caption);
        sb.append(": ").append(toString(oldValue)).append("->").append(toString(newValue));
        messages.add(MessagesHelper.createMessage(MessageType.MESSAGE, sb.toString()));
    }

    /**
     * Null becomes "null" and dates use DF; everything else uses the object's own toString.
     */
    static String toString(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof Date) {
            return dateToString((Date) value);
        }
        return value.toString();
    }

    /**
     * FastDateFormat instances can be shared between threads, so one static formatter serves all
     * updaters.
     */
    private final static FastDateFormat DF = FastDateFormat.getInstance("dd.MM.yyyy HH:mm");

    private static String dateToString(Date date) {
        return DF.format(date);
    }

    /**
     * Applies the getter to both objects and compares with the null-aware equals below; the getter
     * must tolerate both arguments.
     */
    private static <T> boolean equals(T o1, T o2, Function<T, ?> getter) {
        return equals(getter.apply(o1), getter.apply(o2));
    }

    /**
     * Asymmetric: a null value on the second object counts as a match.
     */
    private static <T> boolean equalsOrValue2isNull(T o1, T o2, Function<T, ?> getter) {
        Object val2 = getter.apply(o2);
        return val2 == null || equals(getter.apply(o1), val2);
    }

    /**
     * Two nulls are equal, one null is not; Money is compared only by value and currency, so other
     * Money fields never cause an update.
     */
    private static <T> boolean equals(T o1, T o2) {
        if (o1 == null && o2 == null) {
            return true;
        } else if (o1 == null || o2 == null) {
            return false;
        }
        if (o1 instanceof Money) {
            Money m1 = (Money) o1;
            Money m2 = (Money) o2;
            return MiscUtil.equals(m1.getValue(), m2.getValue()) && MiscUtil.equals(m1.getCurrency(), m2.getCurrency());
        }
        return MiscUtil.equals(o1, o2);
    }

    /**
     * для вновь добавленных сущностей
     */
    private <T> void addInsertMessage(String caption) {
        StringBuilder sb = createProductCaptionsStringBuilder(caption);
        sb.append(": ").append("добавлено");
        messages.add(MessagesHelper.createMessage(MessageType.MESSAGE, sb.toString()));
    }

    /**
     * для удалённых сущностей
     */
    private <T> void addDeleteMessage(String caption) {
        StringBuilder sb = createProductCaptionsStringBuilder(caption);
        sb.append(": ").append("удалено");
        messages.add(MessagesHelper.createMessage(MessageType.MESSAGE, sb.toString()));
    }


    /**
     * The product part is taken from resultProduct; a blank caption yields just "Продукт <product
     * caption>" without a slash.
     */
    private StringBuilder createProductCaptionsStringBuilder(String caption) {
        StringBuilder sb = new StringBuilder();
        sb.append("Продукт ").append(HotelsReservationHelper.getCaption(resultProduct));
        if (TextUtil.nonBlank(caption)) {
            sb.append("/").append(caption);
        }
        return sb;
    }

    /**
     * Blank or null parts are dropped and the rest joined with "/": (null, "номер") gives "номер",
     * ("a", "b") gives "a/b", and two blanks give an empty string.
     */
    private String concatCaption(String caption, String add) {
        return Stream.of(caption, add)
                .filter(TextUtil::nonBlank)
                .collect(Collectors.joining("/"));
    }
}
