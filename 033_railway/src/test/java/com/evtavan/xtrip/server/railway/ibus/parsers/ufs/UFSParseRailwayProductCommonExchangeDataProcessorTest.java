/*
 * Feeds a UFS gate XML message that has no train number element through
 * UFSParseRailwayProductCommonExchangeDataProcessor and checks that reading still completes. The
 * test parses the XML into a DOM document and puts it, with an empty UFSRailwayData, into a
 * MessageContext. It then runs process and inspects the same data object. A dictionary cache with
 * a RUB currency entry is published in Environment for the whole class and withdrawn after it.
 */
package com.evtavan.xtrip.server.railway.ibus.parsers.ufs;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.model.dict.CurrencyInfo;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.parsers.model.IBusParsersContextKeys;
import com.evtavan.xtrip.server.ibus.components.MessageContext;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A UFS gate's message read into the railway data.
 */
public class UFSParseRailwayProductCommonExchangeDataProcessorTest {

    /**
     * Publishes a DictionaryCache through Environment once before the tests, with the temporary
     * directory as its folder and a RUB entry put in by hand; it stays published until
     * unpublishCache runs.
     */
    @BeforeClass
    public static void publishCache() {
        DictionaryCache cache = new DictionaryCache(null, new File(System.getProperty("java.io.tmpdir")), false);
        CurrencyInfo rub = new CurrencyInfo();
        rub.setCode("RUB");
        cache.put(rub);
        Environment.publish(DictionaryCache.class, cache);
    }

    /**
     * Withdraws the cache so that it does not stay in Environment for test classes run later in
     * the same JVM.
     */
    @AfterClass
    public static void unpublishCache() {
        Environment.unpublish(DictionaryCache.class);
    }

    /**
     * A message with no train number is read, with a warning on the train.
     */
    @Test
    public void aMessageWithoutTrainNumberIsReadWithAWarning() throws Exception {
        // The message carries stations, times, car, one blank and its passenger, who refers to the
        // blank through BlankID 1, but no train number.
        String xml = "<UFS_RZhD_Gate><Type>1</Type><TransID>61873802</TransID><CarrierInn>7708503727</CarrierInn>"
                + "<StationFrom Code=\"2000000\">МОСКВА</StationFrom><StationTo Code=\"2004000\">С-ПЕТЕРБУРГ</StationTo>"
                + "<ConfirmTime>10.01.2026 19:05:29</ConfirmTime><DepartTime>31.01.2026 17:08:00</DepartTime>"
                + "<CarNum>05</CarNum><CarType>К</CarType>"
                + "<Blank ID=\"1\"><TicketNum>70123456789011</TicketNum><Amount>2500.00</Amount></Blank>"
                + "<Passenger BlankID=\"1\"><Type>ПЛ</Type><DocType>ПН</DocType><DocNum>4500123456</DocNum>"
                + "<Name>ИВАНОВ ИВАН ИВАНОВИЧ</Name><Place>12</Place></Passenger></UFS_RZhD_Gate>";
        MessageContext context = new MessageContext();
        // The parsed DOM goes under EXCHANGE_DOCUMENT_ENTRY and the object to fill goes under
        // EXCHANGE_DOCUMENT_DATA; the results are read back from that same object after process
        // returns.
        context.putObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_ENTRY, DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))));
        UFSRailwayData data = new UFSRailwayData();
        context.putObject(IBusParsersContextKeys.EXCHANGE_DOCUMENT_DATA, data);
        new UFSParseRailwayProductCommonExchangeDataProcessor().process(context);
        // The missing train number leaves the field null without making process throw; the warning
        // is found by its message key in the text of the messages, which also serves as the
        // failure text.
        assertNull(data.getTrainNumber());
        assertTrue(data.getMessages().toString(), data.getMessages().toString().contains("UFSExchangeProcessor_trainDataDefineFailed"));
    }
}
