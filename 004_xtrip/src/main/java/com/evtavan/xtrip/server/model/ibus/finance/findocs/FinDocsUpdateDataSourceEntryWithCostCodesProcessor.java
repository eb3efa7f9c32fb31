/*
 * Copies the cost code values of the air products behind one billing item into a rendering data
 * source record. For each fop of the context billing item it looks up the product. It skips
 * anything that is not an air Product or that has no statistical data. It gathers the cost codes
 * into a map from type name to value, then writes every pair into the record taken from the
 * context.
 */
package com.evtavan.xtrip.server.model.ibus.finance.findocs;

import com.evtavan.xtrip.common.model.NestedEntityReference;
import com.evtavan.xtrip.common.model.booking.BaseProduct;
import com.evtavan.xtrip.common.model.booking.BookingFile;
import com.evtavan.xtrip.common.model.booking.Fop;
import com.evtavan.xtrip.common.model.booking.IBusFinanceContextKeys;
import com.evtavan.xtrip.common.model.booking.StatisticalData;
import com.evtavan.xtrip.common.model.booking.air.Product;
import com.evtavan.xtrip.common.model.entity.EntityStorageContext;
import com.evtavan.xtrip.common.model.finance.BillingItem;
import com.evtavan.xtrip.common.model.helpers.BookingHelper;
import com.evtavan.xtrip.common.model.helpers.StatisticsHelper;
import com.evtavan.xtrip.common.model.profile.CostCode;
import com.evtavan.xtrip.common.model.profile.CostCodeProperties;
import com.evtavan.xtrip.common.model.system.IBusStandardContextKeys;
import com.evtavan.xtrip.server.ibus.components.BaseProcessor;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.util.HashMap;
import java.util.Map;

/**
 * Добавляет в запись источника данных значения кодов затрат авиапродуктов позиции счёта
 */
public class FinDocsUpdateDataSourceEntryWithCostCodesProcessor extends BaseProcessor{

    @Override
    public void process(MessageContext ctx) throws Exception {
        EntityStorageContext sc = (EntityStorageContext)ctx.getMandatoryObject(IBusStandardContextKeys.ENTITY_STORAGE_CONTEXT);
        BillingItem item = (BillingItem) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_BILLING_ITEM);
        Map<String, Object> record = (Map<String, Object>) ctx.getMandatoryObject(IBusFinanceContextKeys.FINDOCS_RENDERING_DATA_SOURCE_ITEM);
        // Keys are type names, so when several codes share a type, the last one met wins. If one
        // fop yields type T with "A" and a later one yields T with "B", the record gets T = "B".
        Map<String, String> costCodeVaues = new HashMap<String, String>();
        for(NestedEntityReference<BookingFile, Fop> fopRef : item.getFops()){
            BaseProduct baseProduct = BookingHelper.getProductByFop(fopRef, sc);
            // Only the air booking model's Product carries statistical data here; other product
            // kinds add nothing.
            if(!(baseProduct instanceof Product)){
                continue;
            }
            StatisticalData statisticalData = ((Product)baseProduct).getStatisticalData();
            if(null == statisticalData){
                continue;
            }
            for(CostCode costCode : StatisticsHelper.getAllCostCodes(statisticalData)){
                CostCodeProperties costCodeProperties = costCode.getCostCodeProperties();
                String costCodeValue = costCode.getValue();
                // A code with no properties, no type or no value is skipped instead of being
                // written as null.
                if (costCodeProperties != null && costCodeProperties.getType() != null && costCodeValue != null) {
                    costCodeVaues.put(costCodeProperties.getType().name(), costCodeValue);
                }
            }
        }
        // Collected values overwrite any record entry with the same key, and other entries are
        // left untouched. With no air products the record is unchanged.
        for(Map.Entry<String, String> entry : costCodeVaues.entrySet()){
            record.put(entry.getKey(), entry.getValue());
        }
    }
}
