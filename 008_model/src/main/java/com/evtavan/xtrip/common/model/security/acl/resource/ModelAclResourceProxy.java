/*
 * Turns a booking file, organization or person into a flat map of ACL resource proxies keyed by
 * entity uid. Each proxy carries its resource kind, its parent proxy and a property map read from
 * the entity. buildProxies unwraps a container and picks a branch by entity type. For a booking
 * file it walks the reservations and their products, linking each child proxy to its parent. Every
 * proxy is created through add, which registers it in the shared result map. Property maps are
 * filled after creation, so the booking file proxy gets its agency only after all products have
 * been visited.
 */
package com.evtavan.xtrip.common.model.security.acl.resource;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BaseTicketProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Reservation;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.CommonReservationGdsNameInfoHelper;
import com.evtavan.xtrip.common.model.helpers.GeneralProductHelper;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.model.profile.Person;
import com.evtavan.xtrip.common.security.acl.resource.AclResourceProxy;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Proxy of a model entity (booking file, reservation, product, organization, person) with the
 * values of its ACL resource properties.
 */
public class ModelAclResourceProxy implements AclResourceProxy {

	/**
	 * Uid of the proxied entity; it is also the key of this proxy in the map built by
	 * buildProxies.
	 */
	private final String id;
	private final String resourceId;
	/**
	 * Proxy of the enclosing entity, for example the reservation proxy of a product, or null for
	 * the top proxy.
	 */
	private final ModelAclResourceProxy parent;
	/**
	 * The static builders fill this map directly through the field. getProperties hands out this
	 * same mutable map.
	 */
	private final Map<String, Object> properties = new HashMap<>();

	public ModelAclResourceProxy(String id, String resourceId, ModelAclResourceProxy parent) {
		this.id = id;
		this.resourceId = resourceId;
		this.parent = parent;
	}

	@Override
	public String getId() {
		return id;
	}

	@Override
	public String getResourceId() {
		return resourceId;
	}

	@Override
	public ModelAclResourceProxy getParent() {
		return parent;
	}

	@Override
	public Map<String, Object> getProperties() {
		return properties;
	}

	/**
	 * Proxies of the object (or of the entity of a container) and of the objects it holds, by the
	 * uids of the objects; the object is the resource with the given id.
	 */
	public static Map<String, AclResourceProxy> buildProxies(Object object, String resourceId) {
		// LinkedHashMap keeps creation order: the top proxy first, then each reservation followed
		// by its products. A repeated uid replaces the earlier proxy but keeps its original
		// position.
		Map<String, AclResourceProxy> result = new LinkedHashMap<>();
		Object entity = object instanceof EntityContainer ? ((EntityContainer<?>) object).getEntity() : object;
		// Anything other than a booking file, organization or person, including null, falls
		// through every branch and yields an empty map.
		if (entity instanceof BookingFile) {
			addBookingFile(result, (BookingFile) entity, resourceId);
		} else if (entity instanceof Organization) {
			Organization organization = (Organization) entity;
			add(result, organization.getUid(), resourceId, null).properties.put(ModelAclOrganizationResourceProperties.TYPE.getId(), organization.getTypes());
		} else if (entity instanceof Person) {
			Person person = (Person) entity;
			// A person's types are stored under the same key as an organization's types.
			add(result, person.getUid(), resourceId, null).properties.put(ModelAclOrganizationResourceProperties.TYPE.getId(), person.getTypes());
		}
		return result;
	}

	private static void addBookingFile(Map<String, AclResourceProxy> result, BookingFile bookingFile, String resourceId) {
		// Created before the loop so it comes first in the map and can serve as the parent of
		// every reservation proxy; its own properties are set after the loop.
		ModelAclResourceProxy proxy = add(result, bookingFile.getUid(), resourceId, null);
		EntityReference<Organization> agency = null;
		// agency ends up as the first non-null product agency in reservation and product order.
		// Example: reservation one holds products with agencies null and A, and reservation two
		// holds one with agency B; agency becomes A.
		for (Reservation reservation : bookingFile.getReservations()) {
			ModelAclResourceProxy reservationProxy = add(result, reservation.getUid(), ModelAclEntityResources.ENTITY_RESERVATION.getId(), proxy);
			reservationProxy.properties.put(ModelAclReservationResourceProperties.RECORD_LOCATOR.getId(),
					CommonReservationGdsNameInfoHelper.getDisplayedRecordLocator(reservation));
			for (BaseProduct product : reservation.getProducts()) {
				EntityReference<Organization> productAgency = addProduct(result, product, reservationProxy);
				if (agency == null) {
					agency = productAgency;
				}
			}
		}
		proxy.properties.put(ModelAclBookingFileResourceProperties.NUMBER.getId(), bookingFile.getNumber());
		// Falls back to the booking file's own agency only when no product gave one, which
		// includes a booking file with no reservations or no products.
		proxy.properties.put(ModelAclBookingFileResourceProperties.AGENCY.getId(), agency != null ? agency : bookingFile.getAgency());
		proxy.properties.put(ModelAclBookingFileResourceProperties.CLIENT.getId(), bookingFile.getCustomerProfile());
	}

	/**
	 * @return the agency of the product
	 */
	private static EntityReference<Organization> addProduct(Map<String, AclResourceProxy> result, BaseProduct product, ModelAclResourceProxy parent) {
		ProductHandler<BaseProduct> handler = GeneralProductHelper.getHandler(product);
		EntityReference<Organization> blankOwner = handler.getBlankOwner(product);
		// The handler's blank owner wins; the ticket product's own reference is used only when the
		// handler returns null.
		if (blankOwner == null && product instanceof BaseTicketProduct) {
			blankOwner = ((BaseTicketProduct) product).getBlankOwnerRef();
		}
		// An air Product gives its cashier as the agent; every other product kind asks the handler
		// for the issuing agent.
		EntityReference<Person> agent = product instanceof Product ? ((Product) product).getCashier() : handler.findIssuingAgent(product);
		EntityReference<Organization> agency = GeneralProductHelper.getAgency(product);
		// Values may be null, and HashMap stores null values, so all nine keys are present on
		// every product proxy.
		Map<String, Object> properties = add(result, product.getUid(), ModelAclEntityResources.ENTITY_PRODUCT.getId(), parent).properties;
		properties.put(ModelAclProductResourceProperties.TYPE.getId(), handler.getProductType(product));
		properties.put(ModelAclProductResourceProperties.STATUS.getId(), handler.getStatus(product));
		properties.put(ModelAclProductResourceProperties.BLANK_OWNER.getId(), blankOwner);
		properties.put(ModelAclProductResourceProperties.SUPPLIER.getId(), GeneralProductHelper.getSupplier(product));
		properties.put(ModelAclProductResourceProperties.ISSUE_DATE.getId(), handler.getIssueDate(product));
		properties.put(ModelAclProductResourceProperties.AGENCY.getId(), agency);
		properties.put(ModelAclProductResourceProperties.SUBAGENCY.getId(), GeneralProductHelper.getSubagency(product));
		properties.put(ModelAclProductResourceProperties.SALES_POINT.getId(), handler.findSalesPoint(product));
		properties.put(ModelAclProductResourceProperties.AGENT.getId(), agent);
		// Returned so that addBookingFile can derive the booking file agency from the products.
		return agency;
	}

	/**
	 * The only place the builders create proxies. It registers the new proxy in result under its
	 * uid, then returns it so the caller can fill its properties.
	 */
	private static ModelAclResourceProxy add(Map<String, AclResourceProxy> result, String uid, String resourceId, ModelAclResourceProxy parent) {
		ModelAclResourceProxy proxy = new ModelAclResourceProxy(uid, resourceId, parent);
		result.put(uid, proxy);
		return proxy;
	}
}
