/*
 * Rebuilds the prices of air products and reports when a ticket total changes.
 * updateAndCheckProductPrices snapshots the equivalent fare, taxes and total, clears fares and
 * taxes, lets an UpdateProductPrices callback refill them, and adds a message when both the
 * components and the total differ. The getters sum fare and tax amounts, preferring product-level
 * fares over segment fares. Other helpers match products to travellers by tolerant name comparison
 * and give value and key wrappers for comparing price snapshots and grouping products.
 */
package com.evtavan.xtrip.server.gds;

import com.evtavan.xtrip.common.model.booking.GeneralProductContractRelationData;
import com.evtavan.xtrip.common.model.booking.PassengerType;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.booking.air.ProductFare;
import com.evtavan.xtrip.common.model.booking.air.Tax;
import com.evtavan.xtrip.common.model.dict.DictionaryReference;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.AirProductHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.Message;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.gds.helper.GDSHelper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class GDSRepriceHelper {

    /**
     * Immutable snapshot of a product's equivalent fare, tax code and amount pairs, and total,
     * used as a comparable price state.
     */
    public static class ProductPriceState {
        private final BigDecimal equivalentFare;
        /**
         * Keeps the taxes in the product's own order.
         */
        private final List<MiscUtil.Pair<String, BigDecimal>> taxes = new ArrayList<MiscUtil.Pair<String, BigDecimal>>();
        private final BigDecimal total;

        public ProductPriceState(Product product) {
            equivalentFare = GDSRepriceHelper.getEquivalentFare(product);
            for (Tax tax : product.getTaxes()) {
                taxes.add(new MiscUtil.Pair<>(tax.getCode(), tax.getEquivalentAmount()));
            }
            total = GDSRepriceHelper.getTotal(product);
        }

        public BigDecimal getTotal() {
            return total;
        }

        @Override
        public int hashCode() {
            // The total is left out of both hashCode and equals; it is computed from the same fare
            // and tax amounts.
            return 765 * Objects.hashCode(equivalentFare) + 81 * taxes.hashCode() + 9841;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object obj) {
            if (obj == null || !(obj instanceof ProductPriceState)) {
                return false;
            }
            ProductPriceState other = (ProductPriceState) obj;
            return (MiscUtil.equals(equivalentFare, other.equivalentFare) && CollectionUtil.equals(taxes, other.taxes, true));
        }
    }

    /**
     * Wraps a product so that products count as equal when their travellers match under
     * sameTraveller.
     */
    public static class ProductKey {
        private final Product product;

        public ProductKey(Product prod) {
            product = prod;
        }

        @Override
        public int hashCode() {
            // The constant hash puts every key in one bucket, leaving hashed collections to decide
            // by the tolerant equals alone, which a value-based hash could not honour.
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null || !(obj instanceof ProductKey)) {
                return false;
            }
            ProductKey other = (ProductKey) obj;
            return sameTraveller(new MiscUtil.Pair<>(other.product.getTraveller(), other.product.getPassengerType()),
                    new MiscUtil.Pair<>(product.getTraveller(), product.getPassengerType()));
        }

        public Product getProduct() {
            return product;
        }
    }

    public static Product findProduct(Reservation res, final MiscUtil.Pair<Traveller, DictionaryReference<PassengerType>> pair) {
        return CollectionUtil.find(GDSHelper.getProducts(res), pair, new CollectionUtil.Equator<Product, MiscUtil.Pair<Traveller, DictionaryReference<PassengerType>>>() {
            @Override
            public boolean equal(Product p, MiscUtil.Pair<Traveller, DictionaryReference<PassengerType>> psgrInfo) {
                return sameTraveller(new MiscUtil.Pair<>(p.getTraveller(), p.getPassengerType()), psgrInfo);
            }
        });
    }

    /**
     * Names must agree after normalization and up to the shorter length, while gender and
     * passenger type are compared only when both sides have them.
     */
    static boolean sameTraveller(MiscUtil.Pair<Traveller, DictionaryReference<PassengerType>> pair, MiscUtil.Pair<Traveller, DictionaryReference<PassengerType>> pair2) {
        Traveller t1 = pair.getFirst();
        Traveller t2 = pair2.getFirst();
        DictionaryReference<PassengerType> pt1 = pair.getSecond();
        DictionaryReference<PassengerType> pt2 = pair2.getSecond();

        return sameText(t1.getPassport().getFirstName(), t2.getPassport().getFirstName())
                && sameText(t1.getPassport().getLastName(), t2.getPassport().getLastName())
                && sameText(t1.getPassport().getMiddleName(), t2.getPassport().getMiddleName())
                && weakEquals(t1.getGender(), t2.getGender())
                && weakEquals(pt1, pt2);
    }

    private static boolean sameText(String s1, String s2) {
        String localS1 = normalizeName(s1);
        String localS2 = normalizeName(s2);

        // Only the common prefix is compared: "Anna Maria" and "ANNA" become "ANNAMARIA" and
        // "ANNA", both are cut to four letters, and they match. An empty name matches any name.
        int minLength = Math.min(localS1.length(), localS2.length());
        localS1 = localS1.substring(0, minLength);
        localS2 = localS2.substring(0, minLength);

        return localS1.equalsIgnoreCase(localS2);
    }

    private static boolean weakEquals(Object o1, Object o2) {
        // A missing value on either side counts as a match, not a mismatch.
        if (o1 == null || o2 == null) {
            return true;
        }
        return o1.equals(o2);
    }

    private static String normalizeName(String s) {
        // Null becomes empty, and spaces and hyphens are removed so that differently written names
        // compare alike.
        return TextUtil.nonNullStr(s).trim().toUpperCase(Locale.ENGLISH).replace(" ", "").replace("-", "");
    }

    // taxes match by code and equivalent amount, a missing amount counts as zero
    public static boolean isSameTaxes(List<Tax> taxes, List<Tax> taxes2) {
        if (taxes.size() != taxes2.size())
            return false;
        CollectionUtil.Equator<Tax, Tax> eq = new CollectionUtil.Equator<Tax, Tax>() {
            @Override
            public boolean equal(Tax o1, Tax o2) {
                if (MiscUtil.equals(o1.getCode(), o2.getCode())) {
                    BigDecimal ta = o1.getEquivalentAmount();
                    BigDecimal ta2 = o2.getEquivalentAmount();
                    return MiscUtil.guarded(ta, BigDecimal.ZERO).compareTo(MiscUtil.guarded(ta2, BigDecimal.ZERO)) == 0;
                }
                return false;
            }
        };
        return CollectionUtil.sameCollections(taxes, taxes2, eq);
    }

    public static ProductFare getFare(Product product) {
        // Returns the first fare without a segment tariff, which is the product-level fare.
        for (ProductFare fare : product.getFares()) {
            if (fare.getSegmentTariff() == null) {
                return fare;
            }
        }
        // When none exists, a new empty fare is appended to the product, so this getter changes
        // the product.
        ProductFare result = new ProductFare();
        product.getFares().add(result);
        return result;
    }

    /**
     * Falls back from system number to traveller name to the product uid.
     */
    public static String productTitle(Product product) {
        if (!TextUtil.isBlank(product.getSystemNumber())) {
            return product.getSystemNumber();
        }
        if (product.getTraveller() != null && !TextUtil.isBlank(product.getTraveller().getName())) {
            return product.getTraveller().getName();
        }
        return product.getUid();
    }

    /**
     * Missing amounts count as zero: a fare of 100 with taxes of 20 and null gives 120.
     */
    public static BigDecimal getTotal(Product prod) {
        BigDecimal result = BigDecimal.ZERO;
        result = result.add(MiscUtil.guarded(getEquivalentFare(prod), BigDecimal.ZERO));
        for (Tax tax : prod.getTaxes()) {
            result = result.add(MiscUtil.guarded(tax.getEquivalentAmount(), BigDecimal.ZERO));
        }
        return result;
    }

    public static BigDecimal getEquivalentFare(Product product) {
        List<ProductFare> fares = product.getFares();
        if (fares.isEmpty()) {
            return null;
        }
        BigDecimal segmentResult = null;
        BigDecimal productResult = null;
        for (ProductFare fare : fares) {
            BigDecimal equivalentFare = fare.getEquivalentFare();
            if (equivalentFare == null) {
                continue;
            }
            // Product-level fares and segment fares are summed apart; product fares win if any has
            // an amount. Product 300 with segments 120 and 150 gives 300, segments alone give 270.
            // No fares, or only null amounts, gives null.
            if (fare.getSegmentTariff() == null) {
                productResult = productResult == null ? equivalentFare : productResult.add(equivalentFare);
                continue;
            }
            segmentResult = segmentResult == null ? equivalentFare : segmentResult.add(equivalentFare);
        }
        return productResult != null ? productResult : segmentResult;
    }

    /**
     * Sums base fare and base tax in the product's reservation system currency; either part throws
     * if a currency differs.
     */
    public static BigDecimal getBaseTotal(Product prod) {
        BigDecimal result = BigDecimal.ZERO;
        result = result.add(MiscUtil.guarded(getBaseFare(prod), BigDecimal.ZERO));
        result = result.add(MiscUtil.guarded(getBaseTax(prod), BigDecimal.ZERO));
        return result;
    }

    public static BigDecimal getEquivalentTax(Product prod) {
        return prod
                .getTaxes()
                .stream()
                .map(Tax::getEquivalentAmount)
                .filter(Objects::nonNull)
                .reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    public static BigDecimal getBaseTax(Product prod) {
        return getBaseTax(prod, prod.getGdsCurrency());
    }

    public static BigDecimal getBaseTax(Product prod, String gdsCurrency) {
        BigDecimal result = BigDecimal.ZERO;
        for (Tax tax : prod.getTaxes()) {
            // Any tax whose base amount is in another currency aborts the sum with an exception
            // instead of mixing currencies.
            if (!gdsCurrency.equals(tax.getAmount().getCurrency())) {
                throw new RuntimeException(String.format(
                        "base currency of tax %s (%s) differs from reservation system currency of product %s (%s)",
                        tax.getCode(),
                        tax.getAmount().getCurrency(),
                        AirProductHelper.getProductTitle(prod),
                        gdsCurrency));
            }
            result = result.add(MiscUtil.guarded(tax.getAmount().getValue(), BigDecimal.ZERO));
        }
        return result;
    }

    public static BigDecimal getBaseFare(Product product) {
        return getBaseFare(product, product.getGdsCurrency());
    }

    public static BigDecimal getBaseFare(Product product, String gdsCurrency) {
        List<ProductFare> fares = product.getFares();
        if (fares.isEmpty()) {
            return null;
        }
        BigDecimal segmentResult = null;
        BigDecimal productResult = null;
        for (ProductFare fare : fares) {
            // The currency check runs before the null-amount skip, so even fares without an amount
            // must carry the reservation system currency.
            if (!gdsCurrency.equals(fare.getBaseFare().getCurrency())) {
                throw new RuntimeException("invalid base currency");
            }
            BigDecimal amount = fare.getBaseFare().getValue();
            if (amount == null) {
                continue;
            }
            if (fare.getSegmentTariff() == null) {
                productResult = productResult == null ? amount : productResult.add(amount);
                continue;
            }
            segmentResult = segmentResult == null ? amount : segmentResult.add(amount);
        }
        return productResult != null ? productResult : segmentResult;
    }

    public static void updateAndCheckProductPrices(Product prod, UpdateProductPrices productUpdater, List<Message> messages) throws Exception {
        BigDecimal oldEF = MiscUtil.guarded(getEquivalentFare(prod));
        List<Tax> oldTaxes = new ArrayList<>(prod.getTaxes());
        BigDecimal oldTotal = MiscUtil.guarded(getTotal(prod));
        // Fares and taxes are cleared so the updater fills them from scratch rather than appending
        // to old values.
        prod.getFares().clear();
        prod.getTaxes().clear();

        productUpdater.process(prod);

        BigDecimal newEF = MiscUtil.guarded(getEquivalentFare(prod));
        List<Tax> newTaxes = new ArrayList<>(prod.getTaxes());
        BigDecimal newTotal = MiscUtil.guarded(getTotal(prod));
        // Amounts are compared by value, so 100 and 100.00 count as equal here, as in isSameTaxes.
        if ((oldEF.compareTo(newEF) != 0 || !isSameTaxes(oldTaxes, newTaxes)) && oldTotal.compareTo(newTotal) != 0) {
            // The hidden fee, read after the update, is added to both totals shown in the message,
            // and the contract rules flag is reset to false.
            BigDecimal hiddenFee = getHiddenFee(prod);
            prod.setContractRulesApplied(false);
            messages.add(SystemHelper.createMessage(MessageType.MESSAGE, "Обновлена полная стоимость билета {0}, цена изменена с {1} на {2}", productTitle(prod), oldTotal.add(hiddenFee),
                    newTotal.add(hiddenFee)));
        }
    }

    public static BigDecimal getHiddenFee(Product product) {
        ProductHandler<Product> handler = HandlersRegistry.get().findProductHandler(Product.class);
        List<GeneralProductContractRelationData> relations = handler.getUnmodifiableContractRelations(product);
        // Only the last contract relation's commissions are used for the hidden fee.
        return GeneralProductHelper.calculateHiddenFeesEquivalentValue(relations.get(relations.size() - 1).getCommissions());
    }

    /**
     * Callback that refills a product's fares and taxes after updateAndCheckProductPrices has
     * cleared them.
     */
    public static interface UpdateProductPrices {

        public void process(Product product) throws Exception;
    }
}
