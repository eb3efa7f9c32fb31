/*
 * Fills a format object registry with the model objects in four steps: every ModelFormatObjects
 * constant, then each object's property enum, then one proxy builder per object, and last three
 * binders. The binders lead from booking file to reservations, from booking file to travellers and
 * from reservation to products. A proxy wraps a model instance with its object id and its parent
 * proxy, and its id pairs that object id with the instance's uid or identity hash. A binder maps
 * an instance of one object to the collection of instances of another through a getter.
 */
package com.evtavan.xtrip.common.model.format.object;

import com.evtavan.xtrip.common.format.object.FormatObjectBinder;
import com.evtavan.xtrip.common.format.object.FormatObjectProperty;
import com.evtavan.xtrip.common.format.object.FormatObjectProxy;
import com.evtavan.xtrip.common.format.object.FormatObjectProxyBuilder;
import com.evtavan.xtrip.common.format.object.FormatObjectsRegistry;
import com.evtavan.xtrip.common.format.object.FormatObjectsRegistryConfigurator;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.util.Identity;

import java.util.Collection;
import java.util.function.Function;

/**
 * Registers the model format objects, their properties, the proxy builder and the binders leading
 * from a booking file to its reservations, products and travellers.
 */
public class ModelFormatObjectsRegistryConfigurator implements FormatObjectsRegistryConfigurator {

    @Override
    public void configure(FormatObjectsRegistry registry) {
        // Objects go in before the properties, proxy builders and binders, all of which name an
        // object by its id.
        for (ModelFormatObjects object : ModelFormatObjects.values())
            registry.addObject(object);
        addProperties(registry, ModelFormatObjectBookingFileProperties.values());
        addProperties(registry, ModelFormatObjectReservationProperties.values());
        addProperties(registry, ModelFormatObjectProductProperties.values());
        addProperties(registry, ModelFormatObjectTravellerProperties.values());
        addProperties(registry, ModelFormatObjectPassportProperties.values());
        addProperties(registry, ModelFormatObjectContractProperties.values());
        addProperties(registry, ModelFormatObjectOrganizationProperties.values());
        addProperties(registry, ModelFormatObjectPersonProperties.values());
        addProperties(registry, ModelFormatObjectBillingItemProperties.values());
        addProperties(registry, ModelFormatObjectReceiptLineProperties.values());
        addProperties(registry, ModelFormatObjectShipmentProperties.values());
        addProperties(registry, ModelFormatObjectFinanceDocumentProperties.values());
        addProperties(registry, ModelFormatObjectPaymentDocumentProperties.values());
        // One builder per object, with an id of model. plus the tag, such as model.passport.
        for (ModelFormatObjects object : ModelFormatObjects.values())
            registry.addProxyBuilder(new ProxyBuilder(object));
        // Each binder's getter must take the type of its first object, because the cast in
        // getBindObjects is unchecked.
        registry.addBinder(new Binder<>(ModelFormatObjects.BOOKING_FILE, ModelFormatObjects.RESERVATION, BookingFile::getReservations));
        registry.addBinder(new Binder<>(ModelFormatObjects.BOOKING_FILE, ModelFormatObjects.TRAVELLER, BookingFile::getTravellers));
        registry.addBinder(new Binder<>(ModelFormatObjects.RESERVATION, ModelFormatObjects.PRODUCT, Reservation::getProducts));
    }

    /**
     * Adds the given properties in array order; an enum's values() gives them in declaration
     * order.
     */
    private static void addProperties(FormatObjectsRegistry registry, FormatObjectProperty[] properties) {
        for (FormatObjectProperty property : properties)
            registry.addProperty(property);
    }

    /**
     * Builds proxies for one model object; the same builder serves every instance of that object.
     */
    static class ProxyBuilder implements FormatObjectProxyBuilder {

        private final ModelFormatObjects object;

        ProxyBuilder(ModelFormatObjects object) {
            this.object = object;
        }

        @Override
        public String getId() {
            return object.getProxyBuilderId();
        }

        @Override
        public FormatObjectProxy buildProxy(Object obj, FormatObjectProxy parent) {
            // The new proxy keeps the instance and the parent as given; its id is computed anew at
            // each getId call.
            return new Proxy(object.getId(), obj, parent);
        }
    }

    /**
     * The proxy id is the object id joined with the uid of an identity, so the proxy built for an
     * object alone is found again among the proxies built from its root.
     */
    static class Proxy implements FormatObjectProxy {

        private final String objectId;
        private final Object object;
        private final FormatObjectProxy parent;

        Proxy(String objectId, Object object, FormatObjectProxy parent) {
            this.objectId = objectId;
            this.object = object;
            this.parent = parent;
        }

        @Override
        public String getId() {
            // An Identity gives, for example, traveller: followed by its uid. Any other instance,
            // null included, falls back to System.identityHashCode, which is 0 for null, so only
            // the same instance yields the same id again.
            return objectId + ":" + (object instanceof Identity ? ((Identity) object).getUid() : String.valueOf(System.identityHashCode(object)));
        }

        @Override
        public String getObjectId() {
            return objectId;
        }

        @Override
        public Object getObject() {
            return object;
        }

        @Override
        public FormatObjectProxy getParent() {
            return parent;
        }
    }

    static class Binder<T> implements FormatObjectBinder {

        private final ModelFormatObjects object;
        private final ModelFormatObjects bindObject;
        private final Function<T, Collection<?>> getter;

        Binder(ModelFormatObjects object, ModelFormatObjects bindObject, Function<T, Collection<?>> getter) {
            this.object = object;
            this.bindObject = bindObject;
            this.getter = getter;
        }

        @Override
        public String getId() {
            // BOOKING_FILE bound to RESERVATION gives bookingFile.reservation.
            return object.getId() + "." + bindObject.getId();
        }

        @Override
        public String getObjectId() {
            return object.getId();
        }

        @Override
        public String getBindObjectId() {
            return bindObject.getId();
        }

        @SuppressWarnings("unchecked")
        @Override
        public Collection<?> getBindObjects(Object obj) {
            // The cast to T is erased, so an instance of another type fails with a
            // ClassCastException only when the getter runs.
            return getter.apply((T) obj);
        }
    }
}
