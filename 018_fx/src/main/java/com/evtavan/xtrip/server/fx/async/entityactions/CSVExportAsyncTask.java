/*
 * Builds a UTF-8 CSV export of search results for one entity index type and returns the bytes.
 * Execution splits into two branches: with requested uids, the query is narrowed to those uids,
 * otherwise every match is paged through. Both branches write a header once through
 * CSVExporter.createHeader, then one row per index through CSVExporter.createRow. They share the
 * same flags and settings objects and page the query 1000 at a time by moving its offset.
 * Interrupts are checked between steps and end the export with InterruptedException.
 */
package com.evtavan.xtrip.server.fx.async.entityactions;

import com.evtavan.xtrip.common.fx.rpc.ExportProperties;
import com.evtavan.xtrip.common.model.EntityIndex;
import com.evtavan.xtrip.common.model.entity.EntityStorage;
import com.evtavan.xtrip.common.model.helpers.SystemHelper;
import com.evtavan.xtrip.common.model.system.MessageType;
import com.evtavan.xtrip.common.search.SearchCriterion;
import com.evtavan.xtrip.common.search.SearchResult;
import com.evtavan.xtrip.server.fx.async.AsyncTask;
import com.evtavan.xtrip.server.fx.async.TaskExecutionCallback;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.nio.charset.Charset;
import java.util.concurrent.atomic.AtomicBoolean;

public class CSVExportAsyncTask implements AsyncTask<ExportProperties, byte[]> {

    @Override
    public byte[] execute(ExportProperties parameters, TaskExecutionCallback callback) throws Exception {
        // isInterrupted leaves the flag set, unlike the Thread.interrupted checks in the export
        // methods, which clear it.
        if (Thread.currentThread().isInterrupted()) {
            throw new InterruptedException();
        }
        if (parameters.getUids().size() > 0) {
            return export(parameters, callback);
        } else {
            return exportAll(parameters, callback);
        }
    }

    private byte[] export(ExportProperties parameters, TaskExecutionCallback callBack) throws Exception {
        try (ByteArrayOutputStream outStream = new ByteArrayOutputStream();
             PrintWriter out = new PrintWriter(new OutputStreamWriter(outStream, Charset.forName("utf-8")))) {
            callBack.addMessages(SystemHelper.createMessage(MessageType.MESSAGE, "Export started."));
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            // These holders are passed to the header call and every row call, so state set while
            // writing one carries into the next.
            AtomicBoolean firstColumn = new AtomicBoolean(true);
            AtomicBoolean useCustomRecordDelimiter = new AtomicBoolean(false);
            CSVExporter.UserSettings userSettings = new  CSVExporter.UserSettings();
            parameters.getQuery().setLimit(1000);
            CSVExporter.createHeader(parameters, out, firstColumn, useCustomRecordDelimiter, userSettings);
            // Set again after the header so paging uses 1000 rows per page whatever createHeader
            // did with the query.
            parameters.getQuery().setLimit(1000);
            // The uid IN criterion is added after the header, so it affects only the data pages.
            parameters.getQuery().getCriteria().getCriterions().add(SearchCriterion.in("uid", parameters.getUids().toArray()));

            callBack.setProgress((byte) 10, "Data initialized.");
            int offset = 0;
            int pageSize;
            do {
                SearchResult searchResult = EntityStorage.get().search(parameters.getEntityIndexType(), parameters.getQuery());
                // Progress stays at 30 for every page, so the reported value does not grow with
                // the page count.
                callBack.setProgress((byte) 30, "Objects received.");
                pageSize = searchResult.getData().size();
                offset += 1000;
                parameters.getQuery().setOffset(offset);
                for (Object value : searchResult.getData()) {
                    // Rows are written only for indexes whose uid is in the requested list. Results
                    // are read in pages of 1000 until a page comes back short.
                    if (parameters.getUids().contains(((EntityIndex) value).getUid())) {
                        CSVExporter.createRow(parameters, ((EntityIndex) value), out, firstColumn, useCustomRecordDelimiter, userSettings);
                    }
                    if (Thread.interrupted()) {
                        throw new InterruptedException();
                    }
                }
            } while (pageSize == 1000);
            callBack.setProgress((byte) 90, "Data formed.");
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            // The writer buffers encoded text, so it must be flushed before the byte array is
            // taken or the tail of the CSV is lost.
            out.flush();
            return outStream.toByteArray();
        }
    }

    private byte[] exportAll(ExportProperties parameters, TaskExecutionCallback callBack) throws Exception {
        try (ByteArrayOutputStream outStream = new ByteArrayOutputStream();
             PrintWriter out = new PrintWriter(new OutputStreamWriter(outStream, Charset.forName("utf-8")))) {
            callBack.addMessages(SystemHelper.createMessage(MessageType.MESSAGE, "Export started."));
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            int offset = 0;
            int entityCount = 0;
            AtomicBoolean firstColumn = new AtomicBoolean(true);
            AtomicBoolean useCustomRecordDelimiter = new AtomicBoolean(false);
            CSVExporter.UserSettings userSettings = new  CSVExporter.UserSettings();
            parameters.getQuery().setLimit(1000);
            CSVExporter.createHeader(parameters, out, firstColumn, useCustomRecordDelimiter, userSettings);
            parameters.getQuery().setLimit(1000);

            callBack.setProgress((byte) 10, "Data initialized.");

            // The loop continues only while every page so far was full. For example, a full page
            // gives count 1000 and offset 1000, so it continues, while a 400-row page then gives
            // count 1400 and offset 2000, so it stops. An empty first page stops it at once,
            // leaving only the header. Because of the count bound, after 64 full pages (64000) one
            // more page is fetched and the loop stops at 65000 at most.
            while (entityCount < 64535 && entityCount == offset) {
                if (Thread.interrupted()) {
                    throw new InterruptedException();
                }
                SearchResult result = EntityStorage.get().search(parameters.getEntityIndexType(), parameters.getQuery());
                // The offset is advanced before the rows are written, so the next search starts
                // after this page.
                offset += 1000;
                parameters.getQuery().setOffset(offset);
                entityCount += result.getData().size();
                if (Thread.interrupted()) {
                    throw new InterruptedException();
                }
                result.getData().forEach(idx -> {
                    CSVExporter.createRow(parameters, ((EntityIndex) idx), out, firstColumn, useCustomRecordDelimiter, userSettings);
                });
            }
            callBack.setProgress((byte) 90, "Data formed.");
            if (Thread.interrupted()) {
                throw new InterruptedException();
            }
            out.flush();
            return outStream.toByteArray();
        }
    }

}
