/*
 * Declares the remote calls the desktop client makes about shipments. They fetch the products
 * behind billing items, check for a shipment with the same number, and page through and look up
 * the product rules applied to a shipment. getProductDatas maps each product reference, nested in
 * its booking file, to a ProductData, the serializable holder declared here. Each call takes the
 * ServiceInvocationContext first and throws ServiceException.
 */
package com.evtavan.xtrip.common.fx.rpc;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.finance.ShipmentProductAppliedRules;
import com.evtavan.xtrip.common.model.finance.ShipmentProductAppliedRulesIndex;
import com.evtavan.xtrip.common.model.profile.Contract;
import com.evtavan.xtrip.common.model.profile.ContractCustomerInfo;
import com.evtavan.xtrip.common.model.profile.Organization;
import com.evtavan.xtrip.common.rpc.ServiceException;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.rules.elements.RuleAction;
import com.evtavan.xtrip.common.rules.elements.RuleTarget;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * The shipments of the desktop client: their products and finance documents.
 */
public interface ShipmentsService {

    /**
     * Takes billing item references nested in their lists, and keys the result by product
     * references nested in booking files, so the keys are products rather than billing items.
     */
    Map<NestedEntityReference<BookingFile, BaseProduct>, ProductData> getProductDatas(ServiceInvocationContext context, List<NestedEntityReference<BillingItemsList, BillingItem>> billingItemReferences) throws ServiceException;

    /**
     * The current shipment is passed with the number, supplier, contract and issue date, so the
     * check knows which shipment is being edited.
     */
    boolean isShipmentWithSameNumberExists(ServiceInvocationContext context, String number, EntityReference<Shipment> currentShipment, EntityReference<Organization> supplier, NestedEntityReference<Contract, ContractCustomerInfo> contract, Date issueDate) throws ServiceException;

    /**
     * offset and limit let the indices come back one page at a time; the product name, rule target
     * and rule action are passed with them.
     */
    List<ShipmentProductAppliedRulesIndex> getShipmentProductAppliedRulesIndices(ServiceInvocationContext context, EntityContainer<Shipment> shipment, String productName, RuleTarget target, RuleAction action, int offset, int limit) throws ServiceException;

    /**
     * Takes an applied-rules container and a Date and returns a container of the same type.
     */
    EntityContainer<ShipmentProductAppliedRules> getShipmentProductAppliedRulesByDate( ServiceInvocationContext context, EntityContainer<ShipmentProductAppliedRules> shipmentProductAppliedRules, Date date) throws ServiceException;

    /**
     * A product of the billing items of shipments.
     */
    class ProductData implements Serializable {

        private static final long serialVersionUID = 3851169473527040163L;

        /**
         * Null until set.
         */
        private BaseProduct product;

        public BaseProduct getProduct() {
            return product;
        }

        public void setProduct(BaseProduct value) {
            product = value;
        }
    }
}
