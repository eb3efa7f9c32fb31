/*
 * Sends metric items as Graphite plaintext lines over UDP. send splits the list into batches of at
 * most 25 items. sendInternal renders each batch into one UTF-8 buffer and sends it as a single
 * datagram on a connected DatagramChannel. The channel is opened lazily, reopened by reconnect
 * when needed and closed by dispose. Optional regular expressions limit which keys are sent.
 */
package com.evtavan.xtrip.server.metrics;

import com.google.common.collect.Lists;
import com.evtavan.xtrip.common.model.Xeption;
import com.evtavan.xtrip.common.util.TextUtil;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetSocketAddress;
import java.nio.channels.DatagramChannel;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GraphiteSender implements MetricSender {

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * Sets the maximum number of items per datagram. For example, 60 items go out as batches of
     * 25, 25 and 10.
     */
    private static final int BATCH_SIZE = 25;

    private final transient Logger log = LoggerFactory.getLogger(getClass());
    private final InetSocketAddress address;
    private final String keyPrefix;

    /**
     * This field is volatile because reconnect, which is synchronized, replaces it while
     * sendInternal reads it without a lock.
     */
    private volatile DatagramChannel channel;
    /**
     * An empty collection means no filter, so every item is sent.
     */
    private Collection<Pattern> regexpPatterns = new ArrayList<>();

    /**
     * Reads the host and port from system properties named after this class with the suffixes
     * .host and .port. A blank value throws the Xeption, and a non-numeric port makes
     * Integer.parseInt throw NumberFormatException. The optional .prefix property gets a trailing
     * dot, so "app" becomes "app."; without it, keys are sent with no prefix.
     */
    public GraphiteSender() {
        String name = getClass().getName() + ".host";
        String value = System.getProperty(name);
        if (TextUtil.isBlank(value))
            throw Xeption.forAdmin("System.property {1} not found", new Object[]{name});
        String host = value;

        name = getClass().getName() + ".port";
        value = System.getProperty(name);
        if (TextUtil.isBlank(value))
            throw Xeption.forAdmin("System.property {1} not found", new Object[]{name});
        int port = Integer.parseInt(value);

        name = getClass().getName() + ".prefix";
        value = System.getProperty(name);
        if (!TextUtil.isBlank(value)) {
            if (!value.endsWith("."))
                value += ".";
            this.keyPrefix = value;
        } else
            this.keyPrefix = "";
        address = new InetSocketAddress(host, port);
    }

    public GraphiteSender(String host, int port, String prefix) {
        address = new InetSocketAddress(host, port);
        // Adds a trailing dot unless one is already there, so both "app" and "app." give "app.".
        keyPrefix = prefix.endsWith(".") ? prefix : prefix + '.';
    }

    /**
     * Each expression is compiled here, so an invalid one throws PatternSyntaxException during
     * construction.
     */
    public GraphiteSender(String host, int port, String prefix, Collection<String> regexpPatterns) {
        this(host, port, prefix);
        this.regexpPatterns = new ArrayList<>();
        for (String exp : regexpPatterns)
            this.regexpPatterns.add(Pattern.compile(exp));
    }

    @Override
    public void dispose() {
        if (channel != null) {
            try {
                channel.close();
            } catch (IOException ignore) {
            }
            // The field is cleared even if close failed, so the next send opens a new channel.
            channel = null;
        }
    }

    @Override
    public void send(List<MetricItem> items) {
        // Small lists skip partitioning. Otherwise Lists.partition yields consecutive sublist
        // views of the same list.
        if (items.size() <= BATCH_SIZE) {
            sendInternal(items);
            return;
        }
        for (List<MetricItem> batch : Lists.partition(items, BATCH_SIZE)) {
            sendInternal(batch);
        }
    }

    /**
     * Writes one line of the form "<prefix><key>.<suffix> <value> <timestamp>\n". With prefix
     * "app.", key "db.query", type TIMING, value "15" and timestamp 100, the line is
     * "app.db.query.timing 15 100".
     */
    private void appendMetricItem(Appendable buf, MetricItem item) throws IOException {
        buf.append(keyPrefix)
                .append(item.key)
                .append('.').append(item.type.getSuffix())
                .append(' ').append(item.value)
                .append(' ').append(String.valueOf(item.timestamp)).append('\n');
    }

    private void sendInternal(List<MetricItem> items) {

        // If the channel cannot be opened, the whole batch is dropped after the error is logged.
        if (!isConnected()) {
            try {
                reconnect();
            } catch (IOException ioe) {
                log.error("failed opening data channel", ioe);
                return;
            }
        }

        CustomByteArrayOutputStream out = new CustomByteArrayOutputStream();
        // BufferedWriter holds characters until it is flushed, so out stays empty until the flush
        // below.
        Writer buf = new BufferedWriter(new OutputStreamWriter(out, UTF8));

        if (!regexpPatterns.isEmpty()) {
            for (MetricItem item : items) {
                for (Pattern patter : regexpPatterns) {
                    // matches() requires the whole key to fit the pattern. The break stops at the
                    // first matching pattern, so an item is written once even if several patterns
                    // match.
                    if (patter.matcher(item.key).matches()) {
                        try {
                            appendMetricItem(buf, item);
                        } catch (IOException ioe) {
                            log.error("failed appending item", ioe);
                        }
                        break;
                    }
                }
            }
        } else {
            for (MetricItem item : items) {
                try {
                    appendMetricItem(buf, item);
                } catch (IOException ioe) {
                    log.error("failed appending item", ioe);
                }
            }
        }
        try {
            buf.flush();
        } catch (IOException ioe) {
            log.error("failed appending items", ioe);
        }

        // There is nothing to send when every item was filtered out or failed to append.
        if (out.size() == 0)
            return;

        try {
            // toByteBuffer builds a new buffer over the same bytes, which lets the retry below
            // call it again and send the data from the start.
            channel.send(out.toByteBuffer(), address);
        } catch (IOException e) {
            // Calls reconnect, which opens a new channel only if the current one no longer reports
            // connected, then sends the same bytes once more. A second failure is only logged.
            try {
                reconnect();
            } catch (IOException ioe) {
                log.error("failed opening data channel", ioe);
                return;
            }
            try {
                channel.send(out.toByteBuffer(), address);
            } catch (IOException ioe) {
                log.error("failed sending data", ioe);
            }
        }
    }

    private boolean isConnected() {
        // All three checks must pass; a missing channel, an unconnected channel or a closed socket
        // counts as disconnected.
        return channel != null && channel.isConnected() && !channel.socket().isClosed();
    }

    /**
     * reconnect is synchronized and checks isConnected again, so concurrent callers open at most
     * one new channel and a still-connected channel is kept.
     */
    private synchronized void reconnect() throws IOException {

        if (isConnected())
            return;

        if (channel != null)
            channel.close();
        channel = DatagramChannel.open();
        channel.connect(address);
    }
}
