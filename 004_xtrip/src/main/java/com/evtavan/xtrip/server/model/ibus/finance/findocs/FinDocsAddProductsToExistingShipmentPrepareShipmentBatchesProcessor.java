/*
 * Builds the batches of products for adding products to the existing shipment named in the
 * context. One batch for that shipment holds every requested product reference. For each product
 * that resolves, every other shipment in its booking file is searched: if any billing item's fop
 * leads back to the product, that shipment gets its own batch. That batch holds the other products
 * the shipment covers, leaving out the requested ones. The list, with the other batches first and
 * the target batch last, is stored in the context together with a log file name.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.EntityContainer;
import com.evtavan.xtrip.common.model.EntityReference;
import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.entity.EntityStorageHelper;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.finance.BillingItemsList;
import com.evtavan.xtrip.common.model.finance.Shipment;
import com.evtavan.xtrip.common.model.finance.ShipmentOperationProductBatch;
import com.evtavan.xtrip.common.model.handlers.HandlersRegistry;
import com.evtavan.xtrip.common.model.handlers.ProductHandler;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.common.util.CollectionUtil;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 
 * Класс подготавливает список пачек операций перемещения к конкретному счету. 
 * Каждая пачка состоит из продуктов, относящихся к одному счету. 
 *
 */
public class FinDocsAddProductsToExistingShipmentPrepareShipmentBatchesProcessor extends BaseProcessor
{

	@SuppressWarnings("unchecked")
	@Override
	public void process(final MessageContext ctx) throws Exception
	{
		final EntityStorageContext sc = (EntityStorageContext)ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
		final List<NestedEntityReference<BookingFile, BaseProduct>> productRefs =
			(List<NestedEntityReference<BookingFile, BaseProduct>>)ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_PRODUCTS_REFERENCES);
		final EntityReference<Shipment> newShipmentRef =
			(EntityReference<Shipment>)ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_REFERENCE);
		
		// The map is keyed by shipment reference, so a shipment reached from several requested
		// products gets only one batch. Because it is a HashMap, the order of these batches in the
		// result is not fixed.
		final Map<EntityReference<Shipment>, ShipmentOperationProductBatch> shipments =
			new HashMap<EntityReference<Shipment>, ShipmentOperationProductBatch>();
		
		final ShipmentOperationProductBatch newHub = new ShipmentOperationProductBatch();
		newHub.setShipment(newShipmentRef);
		
		// Keeps the first-seen order for the log name and drops repeated number strings.
		final Set<String> productNumbers = new LinkedHashSet<String>();
		
		for(final NestedEntityReference<BookingFile,BaseProduct> productRef : productRefs)
		{
			// The reference is added before resolving, so a product that cannot be resolved is
			// still in the target batch but is skipped by the search.
			newHub.getProducts().add(productRef);
			
			final BaseProduct product = EntityStorageHelper.resolve(productRef, sc);
			if (null == product){
				continue;
			}
			
			final ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(product.getClass());
			// Each product contributes one string made of its numbers joined with "-".
			productNumbers.add(CollectionUtil.collectionToString(handler.getProductNumbers(product), "-", true));
			
			final BookingFile bookingFile = product.getReservation().getBookingFile();
			// Итак, проверяем список всех Shipment, записанных в booking file, и смотрим, найдется ли хоть один, 
			// в документах которого пролистываем Fop, и он есть в этом списке
			for(final EntityReference<Shipment> shipmentRef : bookingFile.getShipments()){
				// The target shipment is skipped, so it never gets a second batch from the map.
				if (newShipmentRef.equals(shipmentRef)){
					continue;
				}
				
				final EntityContainer<Shipment> shipmentCtr = EntityStorageHelper.resolve(shipmentRef, sc);
				if (null == shipmentCtr){
					continue;
				}
				
				final Shipment shipment = shipmentCtr.getEntity();
				// Ищем в данном постингуемом документе наш продукт
				boolean found = false;
				// The label lets the first match end both the item loop and the fop loop.
				itemLoop:
				for(final NestedEntityReference<BillingItemsList,BillingItem> itemRef : shipment.getBillingItems()){
					final BillingItem item = EntityStorageHelper.resolve(itemRef, sc);
					for(final NestedEntityReference<BookingFile, Fop> fopRef : item.getFops()){
						final BaseProduct otherProduct = BookingHelper.getProductByFop(fopRef, sc);
						if (product.equals(otherProduct) ){
							// Нашли
							found = true;
							break itemLoop;
						}
					}
				}
				
				if ( found ){
					// Нашли продукт, входящий в состав предполагаемого к постингу документа. Нашли? Добавляем!
					ShipmentOperationProductBatch hub = shipments.get(shipmentRef);
					if ( null == hub ){
						hub = new ShipmentOperationProductBatch();
						hub.setShipment(shipmentRef);
						shipments.put(shipmentRef, hub);
					}
					// Нужно найти в другом шипменте все продукты, весящие на привязанных к ним Fop-ах
					for(final NestedEntityReference<BillingItemsList,BillingItem> itemRef : shipment.getBillingItems()){
						final BillingItem item = EntityStorageHelper.resolve(itemRef, sc);
						for(final NestedEntityReference<BookingFile, Fop> fopRef : item.getFops()){
							final BaseProduct otherProduct = BookingHelper.getProductByFop(fopRef, sc);
							// The product itself and any fops that map to no product are not
							// added.
							if (product.equals(otherProduct) || null == otherProduct){
								continue;
							}
							final NestedEntityReference<BookingFile,BaseProduct> otherProductRef = 
								new NestedEntityReference<BookingFile, BaseProduct>(fopRef, otherProduct);
							// Requested products are left out because they already sit in the
							// target batch. For example, if the shipment covers P (requested), Q
							// and R, and Q is also requested, this batch gets only R.
							if ( ! hub.getProducts().contains(otherProductRef) && ! productRefs.contains(otherProductRef) ){
								hub.getProducts().add(otherProductRef);
							}
						}
					}
				}
			}
		}
		// Batches from other shipments come first and the target batch comes last.
		final List<ShipmentOperationProductBatch> shipmentList = new LinkedList<ShipmentOperationProductBatch>( shipments.values() );
		shipmentList.add(newHub)
			;
		ctx.putObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_DATA_LIST, shipmentList);
		// The file name is filled from the collected product numbers and a suffix made of the
		// shipment reference and the current time as HH-mm-ss.
		ctx.putObject(IBusFinanceContextKeys.FINDOCS_LOG_FILENAME, 
				FinDocsHelper.buildLogFileName("move-products-%s-%s.xml", productNumbers, 
						newShipmentRef.toString()+"-"+new SimpleDateFormat("HH-mm-ss").format(new Date())));
	}

}
