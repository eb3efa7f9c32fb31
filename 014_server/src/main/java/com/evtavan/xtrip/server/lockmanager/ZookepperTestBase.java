/*
 * Runs a standalone ZooKeeper server on a background thread for each test and removes it
 * afterwards. setUp loads the zoo.cfg resource and overrides the data folder and client port. It
 * then waits for that port to be free, starts the server, and waits until a client reaches
 * SyncConnected or a minute passes. tearDown stops the server, joins its thread and deletes the
 * folder. Every watcher made here, including those from getInstance, signals one shared condition.
 */
package com.evtavan.xtrip.server.lockmanager;

import com.evtavan.xtrip.common.test.TestBase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.Socket;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.FileUtils;
import org.apache.zookeeper.WatchedEvent;
import org.apache.zookeeper.Watcher;
import org.apache.zookeeper.ZooKeeper;
import org.apache.zookeeper.server.ServerConfig;
import org.apache.zookeeper.server.ZooKeeperServerMain;
import org.apache.zookeeper.server.admin.AdminServer;
import org.apache.zookeeper.server.quorum.QuorumPeerConfig;

public abstract class ZookepperTestBase extends TestBase {
    protected static final String ZOO_URL = "localhost:2182";
    protected LocalZooKeeperServerMain zooServer;
    protected Thread zooThread;
    /**
     * A random UUID gives each test object its own data folder under ./test/zoo, so a server does
     * not pick up snapshots or logs from earlier runs.
     */
    private final File zooFolder = new File(String.format("./test/zoo/%s/", UUID.randomUUID().toString()));

    @Override
    public void setUp() throws Exception {
        super.setUp();
        Properties startupProperties = new Properties();
        populateZooConfig(startupProperties);

        QuorumPeerConfig quorumConfiguration = new QuorumPeerConfig();
        quorumConfiguration.parseProperties(startupProperties);

        ServerConfig configuration = new ServerConfig();
        configuration.readFrom(quorumConfiguration);

        // The port is checked before starting because a server or process from an earlier test may
        // still hold it.
        waitPort(configuration);

        zooServer = new LocalZooKeeperServerMain();
        // runFromConfig blocks until shutdown, so it runs on its own thread; startup errors are
        // only logged and do not reach setUp.
        zooThread = new Thread(() -> {
            try {
                log.info("zoo start");
                zooServer.runFromConfig(configuration);
                log.info("zoo stop");

            } catch (IOException | AdminServer.AdminServerException e) {
                log.error("ZooKeeper Failed", e);
            }
        });
        zooThread.start();
        waitForStart();
        log.info("ZooKeepper started");
    }

    @Override
    public void tearDown() throws Exception {
        super.tearDown();
        // Shutdown makes runFromConfig return, which lets the join finish; the folder is deleted
        // only after the thread has ended.
        if (zooServer != null)
            zooServer.shutdown();
        if (zooThread != null)
            zooThread.join();
        // A failed delete is logged, not thrown, so leftover files do not fail the test.
        try {
            FileUtils.deleteDirectory(zooFolder);
        } catch (IOException e) {
            log.error("an unexpected error has occurred", e);
        }
    }

    /**
     * A refused connection means nothing listens, so the method returns at once. Each successful
     * connection is closed, decrements the counter from 60 and sleeps one second, so the 60th busy
     * check throws TimeoutException after about 59 seconds.
     */
    private void waitPort(final ServerConfig configuration) throws IOException, TimeoutException, InterruptedException {
        Socket socket;
        long i = TimeUnit.MINUTES.toSeconds(1);
        do {
            try {
                socket = new Socket(configuration.getClientPortAddress().getAddress(), configuration.getClientPortAddress().getPort());
            } catch (ConnectException e) {
                return;
            }
            socket.close();
            if (0 == --i)
                throw new TimeoutException();
            log.info("port " + configuration.getClientPortAddress().getPort() + " in use, wait...");
            Thread.sleep(TimeUnit.SECONDS.toMillis(1));
        } while (true);
    }

    private void populateZooConfig(Properties properties) throws IOException {
        // add the properties from the template
        try (InputStream in = ZookepperTestBase.class.getResource("zoo.cfg").openStream()) {
            properties.load(in);
        }

        properties.setProperty("dataDir", zooFolder.getAbsolutePath());
        // Taking the port from ZOO_URL keeps server and clients on the same port, 2182 here.
        properties.setProperty("clientPort", Integer.toString(getHostInfo(ZOO_URL).getPort()));
    }

    private HostInfo getHostInfo(String connectionString) {
        // Group 1 is the text before the first colon and group 2 is an optional all-digit port,
        // and matches() needs the whole string to fit. "localhost:2182" gives 2182, "localhost"
        // falls back to 2181, and "host:abc" throws IllegalArgumentException.
        Pattern pattern = Pattern.compile("^([^:]+)(?::(\\d+)$)?");
        Matcher matcher = pattern.matcher(connectionString);
        if (!matcher.matches())
            throw new IllegalArgumentException(connectionString);
        String host = matcher.group(1);
        String portStr = matcher.group(2);
        int port = portStr != null ? Integer.parseInt(portStr) : 2181;
        return new HostInfo(host, port);
    }

    private static class HostInfo {
        private final String host;
        private final int port;

        public HostInfo(String host, int port) {
            this.host = host;
            this.port = port;
        }

        public String getHost() {
            return host;
        }

        public int getPort() {
            return port;
        }
    }

    protected static final class LocalZooKeeperServerMain extends ZooKeeperServerMain {
        public LocalZooKeeperServerMain() {
        }

        @Override
        public void shutdown() {
            super.shutdown();
        }
    }

    /**
     * These are instance fields, so separate test objects never wake each other.
     */
    protected final ReentrantLock CONNECTED_LOCK = new ReentrantLock();
    protected final Condition CONNECTED_CONDITION = CONNECTED_LOCK.newCondition();

    private void waitForStart() throws IOException, InterruptedException {
        // The client connects asynchronously, and its watcher signals CONNECTED_CONDITION on
        // SyncConnected. The session timeout is 300000 ms, five minutes.
        ZooKeeper zooKeeper = new ZooKeeper(ZOO_URL, 300000, new ZooKeeperWatcher(ZOO_URL));
        try {
            ReentrantLock lock = CONNECTED_LOCK;
            lock.lock();
            try {
                // Waits at most 60 seconds; setUp goes on afterwards whether or not a signal came,
                // and the probe client is closed either way.
                CONNECTED_CONDITION.await(1*60, TimeUnit.SECONDS);
            } finally {
                lock.unlock();
            }
        } finally {
            zooKeeper.close();
        }
    }

    protected ZooKeeper getInstance(String url) throws IOException {
        return new ZooKeeper(url, 300000, new ZooKeeperWatcher(url));
    }

    protected class ZooKeeperWatcher implements Watcher {
        final String url;

        public ZooKeeperWatcher(String url) {
            this.url = url;
        }

        @Override
        public synchronized void process(WatchedEvent event) {
            log.debug("zookeeper state changed type=" + (event.getType() != null ? event.getType().name() : "null") + ", state=" + (event.getState() != null ? event.getState().name() : "null") + ", url=" + url);
            // Only SyncConnected wakes waiters. signalAll must run while holding CONNECTED_LOCK,
            // or it throws IllegalMonitorStateException.
            if (event.getState() == Event.KeeperState.SyncConnected) {
                ReentrantLock lock = CONNECTED_LOCK;
                lock.lock();
                try {
                    CONNECTED_CONDITION.signalAll();
                } finally {
                    lock.unlock();
                }
            }
        }
    }
}
