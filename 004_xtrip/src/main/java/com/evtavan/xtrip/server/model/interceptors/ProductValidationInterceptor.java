/*
 * Validates every product of a booking file as it is saved. First it may reject products whose
 * system numbers already exist, then it runs the validation handler registered for the product's
 * class. All products share one context that holds the booking's previous stored version. Several
 * products are validated in parallel on the shared executor, and the calling thread waits for all
 * of them. After that, a cross-product check adds warnings for common user-defined cost codes that
 * carry differing values, and the first failure in product order is rethrown. A configuration
 * property can switch off the system number check.
 */
package com.evtavan.xtrip.server.model.interceptors;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.commission.ProductType;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.l10n.Messages;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;
import com.evtavan.xtrip.common.model.validation.StandartValidationMessageType;
import com.evtavan.xtrip.common.model.validation.ValidationMessageHelper;
import com.evtavan.xtrip.common.service.ExecutorServiceFacade;
import com.evtavan.xtrip.common.util.DebugUtil;
import com.evtavan.xtrip.common.util.MiscUtil;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.ServerApplication;
import com.evtavan.xtrip.server.db.SessionCallback;
import com.evtavan.xtrip.server.db.storage.LogicalStorageHelper;
import com.evtavan.xtrip.server.db.storage.model.EntityInterceptor;
import com.evtavan.xtrip.server.model.handlers.ServerHandlersRegistry;
import com.evtavan.xtrip.server.model.handlers.validation.ProductValidationContext;
import com.evtavan.xtrip.server.model.handlers.validation.ProductValidationHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProductValidationInterceptor implements EntityInterceptor {

    private static final Logger log = LoggerFactory.getLogger(ProductValidationInterceptor.class);

    public static final String KEY_VALIDATE_PRODUCT_TRANSACTIONS = "key-validate-transactions";

    public static final double priority = 1_000.0;

    @Override
    public double getPriority() {
        return priority;
    }

    @Override
    public void onDelete(SessionCallback ss, EntityContainer<?> data) throws Exception {
    }

    @Override
    public void onSave(SessionCallback ss, EntityContainer<?> data) throws Exception {
        // Compares class names rather than Class objects, so only an exact BookingFile type
        // matches and subclasses are skipped.
        if (!BookingFile.class.getName().equals(data.getEntityType().getName())) {
            return;
        }
        boolean validateProductNumbers = true;
        // The property is inverted: "true" (case-insensitive) switches the number check off. Any
        // other value, a missing property, or no published ServerApplication keeps the check on.
        if (Environment.isPublished(ServerApplication.class)) {
            validateProductNumbers = Boolean.parseBoolean(
                    Environment.getPublished(ServerApplication.class).
                            getConfiguration().getProperty("product_validation_interceptor_disable", "false"));
            validateProductNumbers = !validateProductNumbers;
        }
        EntityContainer<BookingFile> bookingFileContainer = (EntityContainer<BookingFile>) data;
        BookingFile bookingFile = bookingFileContainer.getEntity();
        List<BaseProduct> products = new ArrayList<>();
        for (Reservation reservation : bookingFile.getReservations()) {
            products.addAll(reservation.getProducts());
        }
        // A booking without products gets no validation and no cost-code check.
        if (products.size() == 0) {
            return;
        }
        // One context object is shared by every product validation, including the ones running at
        // the same time.
        ProductValidationContext context = new ProductValidationContext();
        EntityContainer<BookingFile> oldBookingFileContainer =
                LogicalStorageHelper.getOldContainerFromLocalContextByEntityUid(bookingFile.getUid(),
                        BookingFile.class);
        // A booking being saved for the first time has no old container, so the context carries no
        // previous version.
        if (oldBookingFileContainer != null) {
            context.previousVersionOfBooking(oldBookingFileContainer.getEntity());
        }
        // A single product is validated on the calling thread and any exception propagates
        // directly; validateBookingFile is not called here, so cost codes are compared only when
        // there are two or more products.
        if (products.size() == 1) {
            validateProduct(products.get(0), context, validateProductNumbers);
        } else {
            ExecutorServiceFacade executor = Environment.getPublished(ExecutorServiceFacade.class);
            final boolean validateProductNumbersFinal = validateProductNumbers;
            // Workers record failures here concurrently instead of throwing, so the caller can
            // wait for all of them first.
            Map<BaseProduct, Exception> exceptions = new ConcurrentHashMap<>();
            // One count per product; countDown sits in the outer finally, so the latch also
            // reaches zero when validation ends with an Error that the inner catch does not
            // handle.
            CountDownLatch barrier = new CountDownLatch(products.size());
            for (BaseProduct product : products) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Each pooled thread is renamed only while it validates and then gets
                            // its old name back.
                            DebugUtil.setThreadName("product-validation-interceptor: validate-product");
                            try {
                                validateProduct(product, context, validateProductNumbersFinal);
                            } catch (Exception t) {
                                exceptions.put(product, t);
                            } finally {
                                DebugUtil.restoreThreadName();
                            }
                        } finally {
                            barrier.countDown();
                        }
                    }
                });
            }
            // After 30 minutes the caller gives up with a TimeoutException; tasks still running
            // are not cancelled here.
            if (!barrier.await(30, TimeUnit.MINUTES)) {
                throw new TimeoutException("timeout reached while validate products, please try again");
            }
            // Runs only after every worker has finished and before any recorded failure is
            // rethrown.
            validateBookingFile(products);
            if (!exceptions.isEmpty()) {
                // Walking products in list order makes the rethrown exception the one from the
                // earliest failing product in reservation order; any other failures are dropped.
                for (BaseProduct product : products) {
                    Exception e = exceptions.get(product);
                    if (e != null) {
                        //rethrow exception
                        throw e;
                    }
                }
            }
        }
    }

    /**
     * Check common userDefined cost codes are equal.
     * If there are a different values in one booking file then add warning to the products holding such cost codes
     *
     * @param products products
     */
    protected void validateBookingFile(List<BaseProduct> products) {
        // Gathers every cost code from the products' statistical data and keeps those whose
        // properties are common and that have a non-blank value, local value or English value. It
        // groups them by properties and flags a group that holds more than one distinct value.
        // Example: two products with values "A" and "B" under the same common properties both get
        // a DIFFERENT_VALUES_FOR_COMMON_UDID warning, while "A" and "A" give none.
        // Optional.of(...).orElse(false) drops codes with null properties, so no null key reaches
        // groupingBy.
        products.stream()
                .map(p -> GeneralProductHelper.getHandler(p).getStatisticalData(p))
                .filter(Objects::nonNull)
                .map(StatisticsHelper::getAllCostCodes)
                .flatMap(Collection::stream)
                .filter(Objects::nonNull)
                // CostCode with not-empty common CP and value on  any(value , localValue, englishValue) level
                .filter(cc -> Optional.of(cc)
                .map(CostCode::getCostCodeProperties)
                        .map(CostCodeProperties::isCommon).orElse(false)
                && (TextUtil.nonBlank(cc.getValue()) || TextUtil.nonBlank(cc.getLocalValue()) || TextUtil.nonBlank(cc.getEnglishValue())))
                //group by common CP
                .collect(Collectors.groupingBy(
                        CostCode::getCostCodeProperties,
                        Collectors.toList()))
                .entrySet()
                .stream()
                // check that in one booking file we have one common CP with different CC values
                .filter(e -> {
                    // A group with only one code cannot conflict.
                    boolean result = e.getValue()
                            .size() == 1;
                    if (result) {
                        return false;
                    } else {
                        List<CostCode> codes = new ArrayList<>();
                        e.getValue().forEach(cc -> {
                            // Keeps one representative for each distinct value as judged by
                            // StatisticsHelper.equalsCostCodeValues; a group of two or more codes
                            // always keeps at least one, so a size other than 1 means conflicting
                            // values.
                            if (codes.stream().noneMatch(c -> StatisticsHelper.equalsCostCodeValues(c, cc, 1))) {
                                codes.add(cc);
                            }
                        });
                        return codes.size() != 1;
                    }
                })
                //get only CostCodeProperties
                .map(Map.Entry::getKey)
                // Add warning to common CostCodes in all product with such values
                .forEach(ccp -> products
                        .stream()
                        .filter(p -> {
                            // Only traveller cost codes are searched here, and a product needs a
                            // non-blank code with the flagged properties to get the warning.
                            StatisticalData sd = GeneralProductHelper.getHandler(p).getStatisticalData(p);
                            return sd != null && sd.getTravellerCostCodes()
                                    .stream()
                                    .flatMap(tcc -> tcc.getCostCodes().stream())
                                    .anyMatch(cc -> MiscUtil.equals(ccp, cc.getCostCodeProperties())
                                            && (TextUtil.nonBlank(cc.getValue()) || TextUtil.nonBlank(cc.getLocalValue()) || TextUtil.nonBlank(cc.getEnglishValue())));
                        })
                        .forEach(p -> GeneralProductHelper.getValidationMessages(p).add(
                                ValidationMessageHelper.createValidationMessage(StandartValidationMessageType.DIFFERENT_VALUES_FOR_COMMON_UDID,
                                        ccp.getName()))));
    }

    protected void validateProduct(BaseProduct product, ProductValidationContext context, boolean validateProductNumbers) throws Exception {
        // Duplicates and products allowed to share system numbers skip the number check. Otherwise
        // an existing match throws an end-user error that lists the numbers joined by ", ", e.g.
        // "123, 456".
        ProductHandler<BaseProduct> handler = ProductHandler.of(product);
       if(validateProductNumbers) {
           if (!handler.isDuplicate(product) && !handler.isSystemNumberDuplicateAllowed(product)) {
                boolean hasSameSystemNumbers = handler.hasSameSystemNumbers(product);
                if (hasSameSystemNumbers) {
                    List<String> systemNumbers = handler.getProductNumbers(product);
                    ProductType productType = handler.getProductType(product);
                    throw Xeption.forEndUser(Messages.productWithSystemNumberAlreadyExists, productType,
                            systemNumbers.stream()
                                    .collect(Collectors.joining(", ")));
                }
            }
        }
        // The handler is looked up by the product's runtime class; when none is registered, only
        // the number check applies.
        ProductValidationHandler<BaseProduct> validationHandler =
                Environment.getPublished(ServerHandlersRegistry.class).findProductValidationHandler(product.getClass());
        if (validationHandler != null) {
            validationHandler.validate(product, context);
        }
    }
}
