/*
 * Maps a document content type to the file name extensions its files use, and falls back to a
 * generic binary extension for any type it does not list.
 */
package com.evtavan.xtrip.common.model.helpers;

import com.evtavan.xtrip.common.model.system.ContentType;

import java.util.Collections;
import java.util.List;
import java.util.Arrays;

/**
 * File name extensions of document content types, the usual one first.
 */
public final class DocumentHelper {

    private DocumentHelper() {
    }

    public static List<String> getExtensions(ContentType contentType) {
        // A null type yields an empty list, not the fallback extension.
        if (contentType == null) {
            return Collections.emptyList();
        }
        // Each list returned is either immutable or fixed in size, so callers must copy it before
        // adding to it.
        switch (contentType) {
            case XML:
                return Collections.singletonList("xml");
            case TEXT:
                return Arrays.asList("txt", "text");
            case JASPERPRINT:
                return Collections.singletonList("jrprint");
            case PDF:
                return Collections.singletonList("pdf");
            case EXCEL:
                return Arrays.asList("xls", "xlsx");
            case JSON:
                return Collections.singletonList("json");
            case HTML:
                return Arrays.asList("html", "htm");
            default:
                return Collections.singletonList("bin");
        }
    }
}
