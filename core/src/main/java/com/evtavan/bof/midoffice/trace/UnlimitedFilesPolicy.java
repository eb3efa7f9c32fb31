package com.evtavan.bof.midoffice.trace;

/**
 * The files policy of a tracer that keeps every file it writes, whatever their number and size.
 */
public class UnlimitedFilesPolicy {
}
