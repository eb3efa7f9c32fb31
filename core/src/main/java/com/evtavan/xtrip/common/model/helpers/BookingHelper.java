package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.Traveller;
import com.evtavan.xtrip.common.model.dict.ContractType;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.system.VatAmount;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * Navigation through a booking file (its reservations, products and travellers) and the values
 * of its products.
 */
public final class BookingHelper {

    private BookingHelper() {
    }

    /**
     * A commission value as the indexes keep it: negated for a refund, which returns it.
     */
    public static BigDecimal getCommissionValue(BigDecimal value, boolean refund) {
        return value == null || !refund ? value : value.negate();
    }

    public static VatAmount calculateProductPrice(BaseProduct product, ContractType type) {
        return GeneralProductHelper.getHandler(product).calculateProductPrice(product, type);
    }

    public static Stream<BaseProduct> getBaseProductsStream(BookingFile bookingFile) {
        if (bookingFile == null) {
            return Stream.empty();
        }
        return bookingFile.getReservations().stream().flatMap(res -> res.getProducts().stream());
    }

    public static <T extends BaseProduct> Stream<T> getProductsStream(BookingFile bookingFile, Class<T> cls) {
        return getBaseProductsStream(bookingFile).filter(cls::isInstance).map(cls::cast);
    }

    public static <T extends BaseProduct> List<T> getProductsList(BookingFile bookingFile, Class<T> cls) {
        return getProductsStream(bookingFile, cls).collect(Collectors.toList());
    }

    public static List<BaseProduct> getProducts(BookingFile bookingFile) {
        return getBaseProductsStream(bookingFile).collect(Collectors.toList());
    }

    /**
     * The product holding the form of payment of the reference, its booking file taken from the context.
     */
    public static BaseProduct getProductByFop(NestedEntityReference<BookingFile, ? extends Fop> ref, EntityStorageContext context) {
        Fop fop = EntityStorageHelper.resolve(ref, context);
        return fop == null ? null : EntityStorageHelper.findParentEntity(fop, BaseProduct.class, context);
    }

    public static BaseProduct findProductByUid(String uid, BookingFile bookingFile) {
        return getBaseProductsStream(bookingFile).filter(item -> Objects.equals(uid, item.getUid())).findFirst().orElse(null);
    }

    /**
     * The product of the given navigation key; the key of a product is its uid.
     */
    public static BaseProduct findProduct(BookingFile bookingFile, String navigationKey) {
        return findProductByUid(navigationKey, bookingFile);
    }

    /**
     * The reservation of the given record locator, compared without case.
     */
    public static Reservation findReservation(BookingFile bookingFile, String recordLocator) {
        if (bookingFile == null || recordLocator == null) {
            return null;
        }
        for (Reservation item : bookingFile.getReservations()) {
            if (recordLocator.equalsIgnoreCase(item.getRecordLocator())) {
                return item;
            }
        }
        return null;
    }

    public static Traveller findTraveller(BookingFile bookingFile, String uid) {
        if (bookingFile == null || uid == null) {
            return null;
        }
        for (Traveller item : bookingFile.getTravellers()) {
            if (uid.equals(item.getUid())) {
                return item;
            }
        }
        return null;
    }

    public static <T extends BaseProduct> List<T> filterProducts(Collection<? extends BaseProduct> products, Collection<Class<? extends T>> types) {
        List<T> result = new ArrayList<>();
        for (BaseProduct item : products) {
            for (Class<? extends T> type : types) {
                if (type.isInstance(item)) {
                    result.add(type.cast(item));
                    break;
                }
            }
        }
        return result;
    }

    public static String generateShortProductName(BaseProduct product) {
        return GeneralProductHelper.getHandler(product).generateShortProductName(product);
    }
}
