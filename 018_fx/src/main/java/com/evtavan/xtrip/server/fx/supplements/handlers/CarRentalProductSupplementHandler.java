/*
 * Adds a UI record for each car rental product in a booking and writes edits from those records
 * back. populateSupplement walks all reservations, builds a CarRentalProductUIData per car rental
 * product with parties, validation flags, start and end countries, exchange rate data and the
 * shared base product, commission, payment and contract fields, and appends them to the
 * supplement's product list. populateEntity matches UI records to products by uid and saves
 * parties, the chosen currency rate, contract relations and vendor finance documents.
 */
package com.evtavan.xtrip.server.fx.supplements.handlers;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.booking.CurrencyRateType;
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProduct;
import com.evtavan.xtrip.common.model.booking.carrental.CarRentalProductHelper;
import com.evtavan.xtrip.common.model.booking.uidata.BaseProductUIData;
import com.evtavan.xtrip.common.model.booking.uidata.BookingFileUIData;
import com.evtavan.xtrip.common.model.booking.uidata.CarRentalProductUIData;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class CarRentalProductSupplementHandler extends GeneralProductSupplementHandler {
    public double getPriority() {
        return 30;
    }

    @Override
    public void populateSupplement(EntityContainer<BookingFile> ctr, BookingFileUIData supplement) {
        // Only CarRentalProduct instances become records, and they are appended to whatever the
        // product list already holds rather than replacing it.
        List<BaseProductUIData> products = ctr.getEntity().getReservations().stream()
                .flatMap(r -> r.getProducts().stream())
                .filter(p -> p instanceof CarRentalProduct)
                .map(p -> createProductUIData(ctr.getEntity(), (CarRentalProduct) p))
                .collect(Collectors.toList());
        supplement.getProducts().addAll(products);
    }

    private CarRentalProductUIData createProductUIData(BookingFile bookingFile, CarRentalProduct product) {
        CarRentalProductUIData uiData = new CarRentalProductUIData();
        // relatedProductUID is what populateEntity later uses to find this product again, so it
        // must be the product's uid.
        uiData.setRelatedProductUID(product.getUid());
        uiData.setSupplier(CarRentalProductHelper.getSupplier(product));
        uiData.setAgency(CarRentalProductHelper.getAgency(product));
        uiData.setSubagency(CarRentalProductHelper.getSubagency(product));
        uiData.setHasErrors(isHavingErrors(product.getValidationMessages(), product));
        uiData.setHasWarnings(isHavingWarnings(product.getValidationMessages(), product));
        DictionaryReference<GeoLocation> startLocation = product.getStartLocation();
        // If resolving a location reference gives null, the matching country on the UI record is
        // left null.
        GeoLocation startLocationCountry = DictionaryCache.get().resolveReference(startLocation);
        uiData.setStartLocationCountry(startLocationCountry != null ? startLocationCountry.getCountry() : null);
        DictionaryReference<GeoLocation> endLocation = product.getEndLocation();
        GeoLocation endLocationCountry = DictionaryCache.get().resolveReference(endLocation);
        uiData.setEndLocationCountry(endLocationCountry != null ? endLocationCountry.getCountry() : null);
        addCurrencyRatesData(uiData, product);
        addBaseProductFields(uiData, product, bookingFile);
        addCommissionsAndFops(uiData, product);
        addContracts(uiData, product);
        return uiData;
    }

    /**
     * Looks up an IATA regular-tariff rate from the fare currency to the equivalent fare currency
     * on the product's issue date, narrowed by blank owner and supplier. Returns without change if
     * either fare or its currency is missing, and leaves all rate fields unset when no rate is
     * found. The UI base currency is filled from the rate's currency and the UI equivalent
     * currency from the rate's base currency.
     */
    private void addCurrencyRatesData(CarRentalProductUIData uiData, CarRentalProduct product) {
        if (product.getFare()==null || product.getFare().getCurrency()==null ||
                product.getEquivalentFare()==null || product.getEquivalentFare().getCurrency() == null) {
            return;
        }
        String productCurrencyCode = product.getFare().getCurrency();
        String productEqCurrencyCode = product.getEquivalentFare().getCurrency();
        Date productIssueDate = product.getIssueDate();
        CurrencyRate currencyRate = DictHelper.findCurrencyRate(productCurrencyCode, productEqCurrencyCode, productIssueDate,
                CurrencyRateType.IATA, TariffType.REGULAR, product.getBlankOwner(), GeneralProductHelper.getSupplier(product));
        DictionaryReference<CurrencyRate> currencyRateRef = DictHelper.toReference(currencyRate);
        if (currencyRate != null) {
            uiData.setBaseCurrency(currencyRate.getCurrency());
            uiData.setEqCurrency(currencyRate.getBaseCurrency());
            uiData.setRate(currencyRate.getRate());
            uiData.setCurrencyRate(currencyRateRef);
        }
    }

    @Override
    public void populateEntity(BookingFileUIData supplement, EntityContainer<BookingFile> ctr) {
        // Car rental products keyed by uid; two products with the same uid would make toMap throw
        // IllegalStateException.
        Map<String, BaseProduct> modelProducts = ctr.getEntity().getReservations().stream()
                .flatMap(r -> r.getProducts().stream())
                .filter(p -> p instanceof CarRentalProduct)
                .collect(Collectors.toMap(BaseIdentity::getUid, p -> p));
        supplement.getProducts().forEach(p -> {
            // UI records of other product types, or whose uid no longer matches a car rental
            // product in the booking, are ignored.
            if (p instanceof CarRentalProductUIData && modelProducts.containsKey(p.getRelatedProductUID())) {
                saveProductUIData((CarRentalProduct) modelProducts.get(p.getRelatedProductUID()), (CarRentalProductUIData) p);
            }
        });
    }

    /**
     * Writes agency, subagency, supplier and the currency rate reference onto the product, then
     * hands contract relations and vendor finance documents to the inherited save methods.
     */
    private void saveProductUIData(CarRentalProduct product, CarRentalProductUIData uiData) {
        CarRentalProductHelper.setAgency(product, uiData.getAgency());
        CarRentalProductHelper.setSubagency(product, uiData.getSubagency());
        CarRentalProductHelper.setSupplier(product, uiData.getSupplier());
        product.setCurrencyRate(uiData.getCurrencyRate());
        saveContractRelations(product, uiData);
        saveVendorFinanceDocumentsData(product, uiData);
    }
}
