/*
 * Adds transfer products to a booking file's UI supplement and writes edited agency, subagency,
 * supplier, contract and vendor finance data back to them. The class extends
 * GeneralProductSupplementHandler, whose inherited helpers supply the common product fields,
 * validation flags, commissions and contracts. populateSupplement converts each Transfer found in
 * any reservation into a TransferProductXtripUIData keyed by the product uid. populateEntity uses
 * that uid to match edited entries back to transfers. Currency fields come from an IATA
 * regular-tariff rate lookup.
 */
package com.evtavan.xtrip.server.fx.supplements.handlers;

import com.evtavan.xtrip.common.model.BaseIdentity;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.CurrencyRate;
import com.evtavan.xtrip.common.model.booking.CurrencyRateType;
import com.evtavan.xtrip.common.model.booking.transfer.TransferHelper;
import com.evtavan.xtrip.common.model.booking.transfers.Transfer;
import com.evtavan.xtrip.common.model.booking.uidata.BaseProductUIData;
import com.evtavan.xtrip.common.model.booking.uidata.BookingFileUIData;
import com.evtavan.xtrip.common.model.booking.uidata.TransferProductXtripUIData;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.dict.TariffType;
import com.evtavan.xtrip.common.model.helpers.DictHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class TransferProductXtripSupplementHandler extends GeneralProductSupplementHandler {
    @Override
    public double getPriority() {
        return 30;
    }

    @Override
    public void populateSupplement(EntityContainer<BookingFile> ctr, BookingFileUIData supplement) {
        // Every reservation's products are flattened and only Transfer instances are kept; the new
        // entries are appended after the products already present in the supplement.
        List<BaseProductUIData> products = ctr.getEntity().getReservations().stream().flatMap(r ->
                        r.getProducts().stream()).filter(product -> product instanceof Transfer).
                map(prod -> createProductUIData(ctr.getEntity(), (Transfer) prod)).collect(Collectors.toList());
        supplement.getProducts().addAll(products);
    }

    private TransferProductXtripUIData createProductUIData(BookingFile bookingFile, Transfer product) {
        TransferProductXtripUIData uiData = new TransferProductXtripUIData();
        // The product uid links this UI entry to its transfer when populateEntity runs.
        uiData.setRelatedProductUID(product.getUid());
        uiData.setSupplier(TransferHelper.getSupplier(product));
        uiData.setAgency(TransferHelper.getAgency(product));
        uiData.setSubagency(TransferHelper.getSubagency(product));
        uiData.setHasErrors(isHavingErrors(product.getValidationMessages(), product));
        uiData.setHasWarnings(isHavingWarnings(product.getValidationMessages(), product));
        addCurrencyRatesData(uiData, product);
        addBaseProductFields(uiData, product, bookingFile);
        addCommissionsAndFops(uiData, product);
        addContracts(uiData, product);

        return uiData;
    }

    private void addCurrencyRatesData(TransferProductXtripUIData uiData, Transfer product) {
        // Without both the fare currency and the equivalent-fare currency there is nothing to look
        // up, so no currency fields are set.
        if (product.getFare() == null || product.getFare().getCurrency() == null ||
                product.getEquivalentFare() == null || product.getEquivalentFare().getCurrency() == null) {
            return;
        }

        String productCurrencyCode = product.getFare().getCurrency();
        String productEqCurrencyCode = product.getEquivalentFare().getCurrency();
        Date productIssueDate = product.getIssueDate();

        // Looks up an IATA regular-tariff rate from the fare currency to the equivalent currency
        // on the issue date, narrowed by the blank owner and the supplier.
        CurrencyRate currencyRate = DictHelper.findCurrencyRate(productCurrencyCode, productEqCurrencyCode
                , productIssueDate, CurrencyRateType.IATA, TariffType.REGULAR, product.getBlankOwner(),
                GeneralProductHelper.getSupplier(product));
        DictionaryReference<CurrencyRate> currencyRateRef = DictHelper.toReference(currencyRate);
        // A missing rate leaves the UI data unchanged. A found rate fills the base-currency field
        // from the rate's currency and the equivalent-currency field from the rate's base
        // currency.
        if (currencyRate != null) {
            uiData.setBaseCurrency(currencyRate.getCurrency());
            uiData.setEqCurrency(currencyRate.getBaseCurrency());
            uiData.setRate(currencyRate.getRate());
            uiData.setCurrencyRate(currencyRateRef);
        }
    }

    @Override
    public void populateEntity(BookingFileUIData supplement, EntityContainer<BookingFile> ctr) {
        // Collectors.toMap throws IllegalStateException if two transfers in the booking file share
        // a uid.
        Map<String, BaseProduct> modelProducts = ctr.getEntity().getReservations().stream().flatMap(r -> r.getProducts()
                        .stream()).filter(product -> product instanceof Transfer)
                .collect(Collectors.toMap(BaseIdentity::getUid, product -> product));
        supplement.getProducts().forEach(product -> {
            // Entries of other UI types, or with a uid that no transfer here carries, are ignored.
            if (product instanceof TransferProductXtripUIData &&
                    modelProducts.containsKey(product.getRelatedProductUID())) {
                saveProductUIData((Transfer) modelProducts.get(product.getRelatedProductUID()),
                        (TransferProductXtripUIData) product);
            }
        });
    }

    private void saveProductUIData(Transfer product, TransferProductXtripUIData uiData) {
        // Agency, subagency and supplier are set through TransferHelper before the inherited
        // helpers store contract relations and vendor finance document data.
        TransferHelper.setAgency(product, uiData.getAgency());
        TransferHelper.setSubagency(product, uiData.getSubagency());
        TransferHelper.setSupplier(product, uiData.getSupplier());
        saveContractRelations(product, uiData);
        saveVendorFinanceDocumentsData(product, uiData);
    }
}
