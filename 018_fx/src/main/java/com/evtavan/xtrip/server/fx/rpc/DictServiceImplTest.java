/*
 * Tests dictionary search over GeoLocation entries loaded from a test dictionaries.xml into a
 * TestDictionaryCache published in the environment. The service is an anonymous subclass with its
 * security checks switched off, so a null invocation context can be passed. The test then checks
 * result counts for paging and pattern matching, and the order that ascending and descending sorts
 * produce.
 */
package com.evtavan.xtrip.server.fx.rpc;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.fx.rpc.DictItem;
import com.evtavan.xtrip.common.fx.rpc.DictQuery;
import com.evtavan.xtrip.common.fx.rpc.DictService;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.dict.BaseDictionary;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.model.dict.GeoLocation;
import com.evtavan.xtrip.common.rpc.ServiceInvocationContext;
import com.evtavan.xtrip.common.search.SortOrder;
import com.evtavan.xtrip.common.test.TestBase;
import com.evtavan.xtrip.common.test.TestDictionaryCache;
import com.evtavan.xtrip.common.util.ResourceUtil;

import java.util.List;

import org.junit.Assert;
import org.junit.Test;

public class DictServiceImplTest extends TestBase {

    /**
     * Registers the dictionary model metadata, loads the test dictionaries from the resource next
     * to this class and publishes the cache under DictionaryCache in Environment.
     */
    @Override
    protected void setUpEnvironment() throws Exception {
        super.setUpEnvironment();
        MetaRegistry.get().register(ResourceUtil.getResource("com/evtavan/xtrip/common/model/model-dict.xml"));
        TestDictionaryCache dictCache = new TestDictionaryCache();
        dictCache.loadDictionaries(getClass().getResource("dictionaries.xml"));
        Environment.publish(DictionaryCache.class, dictCache);
    }

    @Test
    public void testSearch() throws Exception {
        // checkContext becomes a no-op and every ACL check is granted, so the search runs with a
        // null context and no permissions.
        DictService service = new DictServiceImpl() {
            @Override
            protected void checkContext(ServiceInvocationContext ctx) {
            }

            @Override
            protected boolean isAclGranted(Class<? extends BaseDictionary> cls, String operationId) throws Exception {
                return true;
            }
        };

        DictQuery query = new DictQuery();
        List<DictItem<GeoLocation>> items = service.search(null, GeoLocation.class, query);
        // The fixture returns 200 items for a default query, and 200 again for a query starting at
        // offset 100 with a chosen field list.
        Assert.assertEquals(200, items.size());
        DictQuery query1 = new DictQuery();
        query1.setOffset(100);
        query1.getFields().add(BaseDictionary.Property.code.name());
        query1.getFields().add(BaseDictionary.Property.translations.name());
        query1.getFields().add(GeoLocation.Property.country.name());
        query1.getFields().add(GeoLocation.Property.type.name());
        List<DictItem<GeoLocation>> items1 = service.search(null, GeoLocation.class, query1);
        Assert.assertEquals(200, items1.size());

        DictQuery query2 = new DictQuery();
        query2.getFields().add(BaseDictionary.Property.code.name());
        query2.getFields().add(BaseDictionary.Property.translations.name());
        query2.getFields().add(GeoLocation.Property.country.name());
        query2.getFields().add(GeoLocation.Property.type.name());
        query2.setPattern("мпан");
        // The first pattern matches no entry and the second matches exactly three.
        Assert.assertEquals(0, service.search(null, GeoLocation.class, query2).size());
        query2.setPattern("джим");
        Assert.assertEquals(3, service.search(null, GeoLocation.class, query2).size());

        DictQuery query3 = new DictQuery();
        query3.getFields().add(BaseDictionary.Property.code.name());
        query3.getFields().add(BaseDictionary.Property.translations.name());
        query3.setPattern("Лами");
        query3.getSorting().put(BaseDictionary.Property.translations.name(), SortOrder.ASC);
        List<DictItem<GeoLocation>> items2 = service.search(null, GeoLocation.class, query3);
        // Four entries match the pattern; sorted by translations ascending, LNB comes first and
        // LUB last.
        Assert.assertEquals(4, items2.size());
        Assert.assertEquals("airport LNB", items2.get(0).getReference().getCode());
        Assert.assertEquals("airport LUB", items2.get(3).getReference().getCode());

        DictQuery query4 = new DictQuery();
        query4.getFields().add(BaseDictionary.Property.code.name());
        query4.getFields().add(BaseDictionary.Property.translations.name());
        query4.setPattern("Лами");
        query4.getSorting().put(BaseDictionary.Property.code.name(), SortOrder.DESC);
        List<DictItem<GeoLocation>> items3 = service.search(null, GeoLocation.class, query4);
        Assert.assertEquals(4, items3.size());
        // Sorting the same four matches by code descending puts LUB first and LDN last, an order
        // different from the translation sort.
        Assert.assertEquals("airport LUB", items3.get(0).getReference().getCode());
        Assert.assertEquals("airport LDN", items3.get(3).getReference().getCode());


    }

}
