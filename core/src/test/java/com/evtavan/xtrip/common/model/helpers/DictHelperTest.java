/*
 * Tests code variant choice and currency lookup in DictHelper against a dictionary cache published
 * in Environment for the whole class.
 */
package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.dict.Airline;
import com.evtavan.xtrip.common.model.dict.CodeSystem;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;

import java.io.File;

import org.junit.AfterClass;
import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class DictHelperTest {

    @BeforeClass
    public static void publishCache() {
        // The cache holds only RUB, with ISO variant 643, so any other currency code finds
        // nothing.
        DictionaryCache cache = new DictionaryCache(null, new File(System.getProperty("java.io.tmpdir")), false);
        CurrencyInfo rub = new CurrencyInfo();
        rub.setCode("RUB");
        rub.getCodeVariants().put(CodeSystem.ISO.name(), "643");
        cache.put(rub);
        Environment.publish(DictionaryCache.class, cache);
    }

    @AfterClass
    public static void unpublishCache() {
        // Unpublished after the class so later test classes do not find this cache.
        Environment.unpublish(DictionaryCache.class);
    }

    @Test
    public void codeVariantOfTheFirstSystemThatHasOne() {
        Airline airline = new Airline();
        airline.setCode("SU");
        airline.getCodeVariants().put(CodeSystem.CRT.name(), "СУ");
        // Systems are tried in the given order: with only CRT set, its value wins, and once IATA
        // is set, IATA wins.
        Assert.assertEquals("СУ", DictHelper.getCodeVariant(airline, CodeSystem.IATA, CodeSystem.CRT));
        airline.getCodeVariants().put(CodeSystem.IATA.name(), "SU");
        Assert.assertEquals("SU", DictHelper.getCodeVariant(airline, CodeSystem.IATA, CodeSystem.CRT));
    }

    @Test
    public void currencyIsFoundByCodeOrVariant() {
        // Found by the variant 643 or by the code RUB; an unknown code gives null.
        Assert.assertEquals("RUB", DictHelper.getCurrencyByAnyCode("643"));
        Assert.assertEquals("RUB", DictHelper.getCurrencyByAnyCode("RUB"));
        Assert.assertNull(DictHelper.getCurrencyByAnyCode("XXX"));
    }
}
