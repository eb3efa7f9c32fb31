/*
 * Starts two ZooKeeper quorum peers on background threads so tests run against a two-server
 * ensemble. For each peer, setUp writes the myid file and loads zoo1.cfg or zoo2.cfg with the data
 * folder overridden. It then waits for that peer's client port to be free and starts it. After
 * both peers start, waitForStart waits until a client on the combined address reaches
 * SyncConnected or a minute passes. tearDown stops and joins peer 1, then peer 2, then deletes
 * both folders.
 */
package com.evtavan.xtrip.server.lockmanager;

import com.google.common.base.Charsets;
import com.google.common.io.Files;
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

import org.apache.commons.io.FileUtils;
import org.apache.zookeeper.WatchedEvent;
import org.apache.zookeeper.Watcher;
import org.apache.zookeeper.ZooKeeper;
import org.apache.zookeeper.server.ServerConfig;
import org.apache.zookeeper.server.quorum.QuorumPeerMain;
import org.apache.zookeeper.server.admin.AdminServer;
import org.apache.zookeeper.server.quorum.QuorumPeerConfig;

public abstract class ZookepperTestBase2 extends TestBase {
    protected static final String ZOO1_URL = "localhost:2182";
    protected static final String ZOO2_URL = "localhost:2183";
    /**
     * A comma-separated host list; a ZooKeeper client built from it may connect to either peer.
     */
    protected static final String ZOO_URL = ZOO1_URL + "," + ZOO2_URL;

    protected LocalZooKeeperServerMain zooServer1;
    protected Thread zooThread1;
    /**
     * A random UUID keeps each test object's peer folders apart, so neither peer reads state left
     * by an earlier run.
     */
    private final File zooFolder1 = new File(String.format("./test/zoo1/%s/", UUID.randomUUID().toString()));

    protected LocalZooKeeperServerMain zooServer2;
    protected Thread zooThread2;
    private final File zooFolder2 = new File(String.format("./test/zoo2/%s/", UUID.randomUUID().toString()));

    @Override
    public void setUp() throws Exception {
        super.setUp();
        // myid must exist in the data folder before parseProperties, because the quorum config
        // reads the server id from it; mkdirs in createMyId creates the folder first.
        createMyId(zooFolder1, "1");
        Properties startupProperties = new Properties();
        populateZooConfig(startupProperties, "zoo1.cfg", zooFolder1);

        QuorumPeerConfig quorumConfiguration = new QuorumPeerConfig();
        quorumConfiguration.parseProperties(startupProperties);

        ServerConfig configuration = new ServerConfig();
        configuration.readFrom(quorumConfiguration);

        // ServerConfig is built only for this port check; the peer itself is started from the full
        // QuorumPeerConfig.
        waitPort(configuration);

        zooServer1 = new LocalZooKeeperServerMain();
        zooThread1 = new Thread(() -> {
            try {
                log.info( "zoo 1 start");
                // Passing QuorumPeerConfig runs the peer in quorum mode; runFromConfig blocks
                // until shutdown, hence the thread, and its errors are only logged.
                zooServer1.runFromConfig(quorumConfiguration);
                log.info( "zoo 1 stop");
            } catch (IOException | AdminServer.AdminServerException e) {
                log.error("ZooKeeper failed", e);
            }
        });
        zooThread1.start();

        createMyId(zooFolder2, "2");
        Properties startupProperties1 = new Properties();
        populateZooConfig(startupProperties1, "zoo2.cfg", zooFolder2);

        QuorumPeerConfig quorumConfiguration1 = new QuorumPeerConfig();
        quorumConfiguration1.parseProperties(startupProperties1);

        ServerConfig configuration1 = new ServerConfig();
        configuration1.readFrom(quorumConfiguration1);

        waitPort(configuration1);

        zooServer2 = new LocalZooKeeperServerMain();
        zooThread2 = new Thread(() -> {
            try {
                log.info("zoo 2 start");
                zooServer2.runFromConfig(quorumConfiguration1);
                log.info("zoo 2 stop");
            } catch (IOException | AdminServer.AdminServerException e) {
                log.error("ZooKeeper failed", e);
            }
        });
        zooThread2.start();



        // This runs after both peers are started because the probe client uses ZOO_URL, which
        // lists both.
        waitForStart();
        log.info("ZooKeepper started");
    }

    @Override
    public void tearDown() throws Exception {
        // The peers stop one after the other, and each join waits for that peer's runFromConfig to
        // return. The folders are removed last, and a failed delete propagates out of tearDown.
        super.tearDown();
        if (zooServer1 != null)
            zooServer1.shutdown();
        if (zooThread1 != null)
            zooThread1.join();

        if (zooServer2 != null)
            zooServer2.shutdown();
        if (zooThread2 != null)
            zooThread2.join();

        FileUtils.deleteDirectory(zooFolder1);
        FileUtils.deleteDirectory(zooFolder2);
    }

    /**
     * A refused connection means the port is free and the method returns. Otherwise the socket is
     * closed, the counter drops from 60 and the loop sleeps one second, so the 60th busy check
     * throws TimeoutException.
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
            log.info("post " + configuration.getClientPortAddress().getPort() + " in use, wait...");
            Thread.sleep(TimeUnit.SECONDS.toMillis(1));
        } while (true);
    }

    private void createMyId(File zooFolder, String id) throws IOException {
        zooFolder.mkdirs();
        File myId = new File(zooFolder, "myid");
        // The id is written as UTF-8 text and replaces any existing myid file.
        Files.write(id, myId, Charsets.UTF_8);
    }
    private void populateZooConfig(Properties properties, String config, File zooFolder) throws IOException {
        // The resource resolves in ZookepperTestBase's package, which is this class's package too.
        // The client port comes from the file, not from ZOO1_URL or ZOO2_URL.
        try (InputStream in = ZookepperTestBase.class.getResource(config).openStream()) {
            properties.load(in);
        }
        properties.setProperty("dataDir", zooFolder.getAbsolutePath());
    }

    /**
     * Exposes shutdown of the quorum peer started by QuorumPeerMain, so tearDown can stop each
     * server.
     */
    protected static final class LocalZooKeeperServerMain extends QuorumPeerMain {
        public LocalZooKeeperServerMain() {
        }

        public void shutdown() {
            // quorumPeer stays null until runFromConfig creates it, so shutdown does nothing for a
            // peer whose thread never reached that point.
            if (quorumPeer != null)
                quorumPeer.shutdown();
        }
    }

    /**
     * These are instance fields shared by waitForStart and every ZooKeeperWatcher of this object.
     */
    protected final ReentrantLock CONNECTED_LOCK = new ReentrantLock();
    protected final Condition CONNECTED_CONDITION = CONNECTED_LOCK.newCondition();

    private void waitForStart() throws IOException, InterruptedException {
        // One client is opened with a 300000 ms session timeout; its SyncConnected shows that a
        // session was established, not that both peers serve clients.
        ZooKeeper zooKeeper = new ZooKeeper(ZOO_URL, 300000, new ZooKeeperWatcher(ZOO_URL));
        try {
            ReentrantLock lock = CONNECTED_LOCK;
            lock.lock();
            try {
                // Waits at most 60 seconds; setUp continues after a timeout as well, and the probe
                // client is always closed.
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
            // Only SyncConnected signals; other states are only logged, and signalAll requires
            // holding CONNECTED_LOCK.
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
