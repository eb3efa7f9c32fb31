/*
 * Builds the batches of products for adding products to a new shipment. A batch with no shipment
 * set holds every requested product reference. For each product that resolves, every shipment in
 * its booking file is searched: if any billing item's fop leads back to the product, that shipment
 * gets its own batch. That batch holds the other products the shipment covers, leaving out the
 * requested ones. The list, with those batches first and the new batch last, is stored in the
 * context together with a log file name.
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
public class FinDocsAddProductsToNewShipmentPrepareShipmentBatchesProcessor extends BaseProcessor
{

	@SuppressWarnings("unchecked")
	@Override
	public void process(final MessageContext ctx) throws Exception
	{
		final EntityStorageContext sc = (EntityStorageContext)ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
		final List<NestedEntityReference<BookingFile, BaseProduct>> productRefs =
			(List<NestedEntityReference<BookingFile, BaseProduct>>)ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_PRODUCTS_REFERENCES);
		
		// The map is keyed by shipment reference, so a shipment found from several requested
		// products gets one batch. Being a HashMap, it leaves the order of these batches unfixed.
		final Map<EntityReference<Shipment>, ShipmentOperationProductBatch> shipments =
			new HashMap<EntityReference<Shipment>, ShipmentOperationProductBatch>();
		
		
		// No shipment is set on this batch, unlike the existing-shipment variant.
		final ShipmentOperationProductBatch newHub = new ShipmentOperationProductBatch();
		final Set<String> productNumbers = new LinkedHashSet<String>();
		
		for(final NestedEntityReference<BookingFile,BaseProduct> productRef : productRefs)
		{
			// The reference is added before resolving, so unresolved products are still part of
			// the new batch.
			newHub.getProducts().add(productRef);
			final BaseProduct product = EntityStorageHelper.resolve(productRef, sc);
			if (null == product){
				continue;
			}
			final BookingFile bookingFile = product.getReservation().getBookingFile();
			final ProductHandler<BaseProduct> handler = HandlersRegistry.get().findProductHandler(product.getClass());
			// Each product contributes one string of its numbers joined with "-" to the ordered,
			// de-duplicated set used in the log name.
			productNumbers.add(CollectionUtil.collectionToString(handler.getProductNumbers(product), "-", true));
			// Итак, проверяем список всех Shipment, записанных в booking file, и смотрим, найдется ли хоть один, 
			// в документах которого пролистываем Fop, и он есть в этом списке
			for(final EntityReference<Shipment> shipmentRef : bookingFile.getShipments()){
				final EntityContainer<Shipment> shipmentCtr = EntityStorageHelper.resolve(shipmentRef, sc);
				if (null == shipmentCtr){
					continue;
				}
				
				final Shipment shipment = shipmentCtr.getEntity();
				// Ищем в данном постингуемом документе наш продукт
				boolean found = false;
				// The label lets the first matching fop end both nested loops.
				itemLoop:
				for(final NestedEntityReference<BillingItemsList,BillingItem> itemRef : shipment.getBillingItems()){
					final BillingItem item = EntityStorageHelper.resolve(itemRef, sc);
					// Billing items that do not resolve are skipped instead of failing the whole
					// search.
					if (item == null) {
						continue;
					}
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
						if (item == null) {
							continue;
						}
						for(final NestedEntityReference<BookingFile, Fop> fopRef : item.getFops()){
							final BaseProduct otherProduct = BookingHelper.getProductByFop(fopRef, sc);
							// The product itself and fops that lead to no product are skipped.
							if (product.equals(otherProduct) || null == otherProduct){
								continue;
							}
							final NestedEntityReference<BookingFile,BaseProduct> otherProductRef = 
								new NestedEntityReference<BookingFile, BaseProduct>(fopRef, otherProduct);
							// Requested products stay out of other batches since they are already
							// in the new batch. For example, a shipment covering P (requested), Q
							// and R gets a batch with Q and R, or only R if Q is also requested.
							if ( ! hub.getProducts().contains(otherProductRef) && ! productRefs.contains(otherProductRef) ){
								hub.getProducts().add(otherProductRef);
							}
						}
					}
				}
			}
		}
		// Batches from existing shipments come first and the new batch comes last.
		final List<ShipmentOperationProductBatch> shipmentList = new LinkedList<ShipmentOperationProductBatch>( shipments.values() );
		shipmentList.add(newHub)
			;
		ctx.putObject(IBusFinanceContextKeys.FINDOCS_SHIPMENT_DATA_LIST, shipmentList);
		// The name uses the collected product numbers and the current time as HH-mm-ss.
		ctx.putObject(IBusFinanceContextKeys.FINDOCS_LOG_FILENAME, 
				FinDocsHelper.buildLogFileName("add-products-%s-%s.xml", productNumbers,
				new SimpleDateFormat("HH-mm-ss").format(new Date())));
	}

}
