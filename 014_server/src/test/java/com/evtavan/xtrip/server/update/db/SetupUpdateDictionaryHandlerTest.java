/*
 * Checks what SetupUpdateDictionaryHandler does on a replace whose dictionary file is malformed.
 * It must delete the old entries inside a unit of work and then cancel that unit. The storage,
 * dictionary storage and session are mocks wired so that beginUnitOfWork returns the session that
 * cancelUnitOfWork must receive. A DictionaryCache on a temporary folder and a mocked MetaRegistry
 * are published through Environment.
 */
package com.evtavan.xtrip.server.update.db;

import static org.junit.Assert.fail;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import com.evtavan.xtrip.common.Environment;
import com.evtavan.xtrip.common.meta.MetaRegistry;
import com.evtavan.xtrip.common.model.delivery.MetroLine;
import com.evtavan.xtrip.common.model.dict.DictionaryCache;
import com.evtavan.xtrip.common.test.TestBase;
import com.evtavan.xtrip.common.xml.DocumentBuilderHelper;
import com.evtavan.xtrip.server.db.storage.LogicalStorage;
import com.evtavan.xtrip.server.db.storage.common.LogicalSession;
import com.evtavan.xtrip.server.db.storage.dictionary.LogicalDictionaryStorage;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.mockito.InOrder;

public class SetupUpdateDictionaryHandlerTest extends TestBase {

    /**
     * JUnit creates this folder before each test and removes it afterwards.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * A replace whose file does not parse deletes the entries inside the unit of work that the
     * failure cancels, so the dictionary keeps them.
     */
    @Test
    public void replaceDeletesInTheUnitOfWorkThatAFailedParseCancels() throws Exception {
        LogicalStorage storage = mock(LogicalStorage.class);
        LogicalDictionaryStorage dictionaries = mock(LogicalDictionaryStorage.class);
        LogicalSession session = mock(LogicalSession.class);
        when(storage.getStandardDictionaryStorage()).thenReturn(dictionaries);
        when(storage.beginUnitOfWork()).thenReturn(session);
        Environment.publish(LogicalStorage.class, storage);
        Environment.publish(MetaRegistry.class, mock(MetaRegistry.class));
        Environment.publish(DictionaryCache.class, new DictionaryCache(null, folder.getRoot(), false));
        // "<objects>" has no closing tag, so parsing metro.xml fails. The file sits in a "dict"
        // folder under the root that the handler gets as its base URL.
        Files.write(new File(folder.newFolder("dict"), "metro.xml").toPath(), "<objects>".getBytes(StandardCharsets.UTF_8));
        SetupUpdateDictionaryHandler handler = new SetupUpdateDictionaryHandler();
        handler.setBaseResourceUrl(folder.getRoot().toURI().toURL());
        String update = "<update action=\"replace\" fileName=\"metro.xml\" dictClass=\"" + MetroLine.class.getName() + "\"/>";
        try {
            // The update element names the replace action, the file name and MetroLine as the
            // dictionary class.
            handler.execute(DocumentBuilderHelper.parse(new ByteArrayInputStream(update.getBytes(StandardCharsets.UTF_8))).getDocumentElement());
            // fail throws an AssertionError, not an Exception, so the empty catch below does not
            // hide it.
            fail("the file does not parse");
        } catch (Exception expected) {
        }
        // InOrder checks only the relative order of these three calls, so other calls may fall
        // between them. cancelUnitOfWork must get the same session object that beginUnitOfWork
        // returned.
        InOrder order = inOrder(storage, dictionaries);
        order.verify(storage).beginUnitOfWork();
        order.verify(dictionaries).deleteAll(MetroLine.class);
        order.verify(storage).cancelUnitOfWork(session);
    }
}
