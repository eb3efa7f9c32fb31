/*
 * Adds taxi products to a booking file's UI supplement and writes edited agency, subagency,
 * supplier, contract and vendor finance data back to them. The class builds on
 * GeneralProductSupplementHandler, whose inherited helpers fill the shared product fields,
 * validation flags, commissions and contracts. populateSupplement walks every reservation, turns
 * each TaxiProduct into a TaxiProductUIData linked to it by uid, and appends the results.
 * populateEntity uses that uid to match UI entries back to the taxi products. Currency data comes
 * from an IATA regular-tariff rate lookup.
 */
package com.evtavan.xtrip.server.fx.supplements.handlers;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.booking.CurrencyRateType;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiHelper;
import com.evtavan.xtrip.common.model.booking.taxi.TaxiProduct;
import com.evtavan.xtrip.common.model.booking.uidata.BaseProductUIData;
import com.evtavan.xtrip.common.model.booking.uidata.BookingFileUIData;
import com.evtavan.xtrip.common.model.booking.uidata.TaxiProductUIData;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class TaxiProductSupplementHandler extends GeneralProductSupplementHandler {

    @Override
    public double getPriority() {
        return 30;
    }

    @Override
    public void populateSupplement(EntityContainer<BookingFile> ctr, BookingFileUIData supplement) {
        // Products from all reservations are flattened and filtered by type, which leaves other
        // product kinds to their own handlers. The results are appended to the products already in
        // the supplement, not substituted for them.
        List<BaseProductUIData> products = ctr.getEntity().getReservations().stream().flatMap(r ->
                        r.getProducts().stream()).
                filter(product -> product instanceof TaxiProduct).
                map(prod -> createProductUIData(ctr.getEntity(), (TaxiProduct) prod)).collect(Collectors.toList());
        supplement.getProducts().addAll(products);
    }

    private TaxiProductUIData createProductUIData(BookingFile bookingFile, TaxiProduct product) {
        TaxiProductUIData uiData = new TaxiProductUIData();
        // The product uid is the key that populateEntity later uses to find this product again.
        uiData.setRelatedProductUID(product.getUid());
        uiData.setSupplier(TaxiHelper.getSupplier(product));
        uiData.setAgency(TaxiHelper.getAgency(product));
        uiData.setSubagency(TaxiHelper.getSubagency(product));
        uiData.setHasErrors(isHavingErrors(product.getValidationMessages(), product));
        uiData.setHasWarnings(isHavingWarnings(product.getValidationMessages(), product));
        addCurrencyRatesData(uiData, product);
        addBaseProductFields(uiData, product, bookingFile);
        addCommissionsAndFops(uiData, product);
        addContracts(uiData, product);
        return uiData;
    }

    private void addCurrencyRatesData(TaxiProductUIData uiData, TaxiProduct product) {
        // A rate lookup needs both the fare currency and the equivalent-fare currency; if either
        // is missing, the currency fields stay unset.
        if (product.getFare() == null || product.getFare().getCurrency() == null ||
                product.getEquivalentFare() == null || product.getEquivalentFare().getCurrency() == null) {
            return;
        }

        String productCurrencyCode = product.getFare().getCurrency();
        String productEqCurrencyCode = product.getEquivalentFare().getCurrency();
        Date productIssueDate = product.getIssueDate();

        // Looks up a rate from the fare currency to the equivalent currency for the product's
        // issue date, narrowed by the blank owner and the supplier.
        CurrencyRate currencyRate = DictHelper.findCurrencyRate(productCurrencyCode, productEqCurrencyCode
                , productIssueDate, CurrencyRateType.IATA, TariffType.REGULAR, product.getBlankOwner(),
                GeneralProductHelper.getSupplier(product));
        DictionaryReference<CurrencyRate> currencyRateRef = DictHelper.toReference(currencyRate);
        // If no rate is found, the UI data is left as it was. Otherwise the rate's currency is
        // placed in the base-currency field and its base currency in the equivalent-currency
        // field.
        if (currencyRate != null) {
            uiData.setBaseCurrency(currencyRate.getCurrency());
            uiData.setEqCurrency(currencyRate.getBaseCurrency());
            uiData.setRate(currencyRate.getRate());
            uiData.setCurrencyRate(currencyRateRef);
        }
    }

    /**
     * Writes the UI data of the supplement back to the taxi products of the booking file.
     *
     * @param supplement Supplement with UI data.
     * @param ctr        Entity container of the main entity.
     */
    @Override
    public void populateEntity(BookingFileUIData supplement, EntityContainer<BookingFile> ctr) {
        // Collectors.toMap throws IllegalStateException if two taxi products in the booking file
        // share a uid.
        Map<String, BaseProduct> modelProducts = ctr.getEntity().getReservations().stream().flatMap(r -> r.getProducts()
                        .stream()).filter(product -> product instanceof TaxiProduct)
                .collect(Collectors.toMap(BaseIdentity::getUid, product -> product));
        supplement.getProducts().forEach(product -> {
            // UI entries of another type, or whose uid does not match a taxi product in this
            // booking file, are skipped without error.
            if (product instanceof TaxiProductUIData &&
                    modelProducts.containsKey(product.getRelatedProductUID())) {
                saveProductUIData((TaxiProduct) modelProducts.get(product.getRelatedProductUID()),
                        (TaxiProductUIData) product);
            }
        });
    }

    private void saveProductUIData(TaxiProduct product, TaxiProductUIData uiData) {
        // Agency, subagency and supplier are written through TaxiHelper before the inherited
        // contract and vendor finance helpers run.
        TaxiHelper.setAgency(product, uiData.getAgency());
        TaxiHelper.setSubagency(product, uiData.getSubagency());
        TaxiHelper.setSupplier(product, uiData.getSupplier());
        saveContractRelations(product, uiData);
        saveVendorFinanceDocumentsData(product, uiData);
    }
}
