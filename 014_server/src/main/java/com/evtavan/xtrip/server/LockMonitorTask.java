/*
 * Scheduled job that finds locks whose holder has gone stale in ZooKeeper and forcibly releases
 * them. It obtains the ZooKeeper client from the DistributedLockManager by reflection, lists the
 * lock nodes under the locks path, decodes each node name into a lock name, optionally filters by
 * the pattern parameter, and inspects each lock's y- child nodes. A child whose encoded timestamp
 * is at least dead-time minutes old causes the whole lock to be unlocked through the lock manager.
 */
package com.evtavan.xtrip.server;

import com.evtavan.xtrip.common.lockmanager.LockManager;
import com.evtavan.xtrip.common.lockmanager.LockUtil;
import com.evtavan.xtrip.common.lockmanager.NamedLock;
import com.evtavan.xtrip.common.util.TextUtil;
import com.evtavan.xtrip.server.lockmanager.DistributedLockManager;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.zookeeper.KeeperException;
import org.apache.zookeeper.ZooKeeper;
import org.apache.zookeeper.data.Stat;

public class LockMonitorTask extends BaseScheduledTask {

    private String pattern = null;
    /**
     * Holds minutes until configure runs, and milliseconds afterwards.
     */
    private int dead_time = 10; //минут
    private final String PATTERN_KEY = "pattern";
    private final String DEAD_TIME_KEY = "dead-time";

    @Override
    protected void configure(Properties p) throws Exception {
        super.configure(p);
        pattern = getParameter(PATTERN_KEY, (String) null);
        // The parameter is given in minutes; on a fresh instance the default of 10 becomes 600000
        // ms.
        dead_time = getParameter(DEAD_TIME_KEY, dead_time) * 60 * 1000;
    }

    @Override
    protected void doJob() throws Exception {
        // The cast throws ClassCastException unless the distributed lock manager is the one in
        // use.
        DistributedLockManager lockManager = (DistributedLockManager) LockUtil.getLockManager();

        // getDeclaredMethod finds only methods declared on the exact runtime class, and
        // setAccessible allows calling the method even if it is not public.
        Method getZooKeeperMethod = lockManager.getClass().getDeclaredMethod("getZooKeeper");
        getZooKeeperMethod.setAccessible(true);
        ZooKeeper zooKeeper = (ZooKeeper) getZooKeeperMethod.invoke(lockManager);

        processLocks(zooKeeper, LOCK_PATH, lockManager);
    }

    private void processLocks(ZooKeeper zooKeeper, String path, LockManager lockManager) throws Exception {
        List<String> names;
        try {
            names = zooKeeper.getChildren(path, false);
        } catch (KeeperException.NoNodeException e) {
            return;
        }
        Pattern p = !TextUtil.isBlank(pattern) ? Pattern.compile(pattern) : null;
        for (String name : names) {
            String lockName = null;
            try {
                lockName = getLockName(name);
                log.debug("process lock " + lockName);
                if (p != null) {
                    Matcher m = p.matcher(lockName);
                    // matches() requires the whole decoded name to match the pattern, not just a
                    // substring.
                    if (!m.matches()) {
                        continue;
                    }
                }
                String nodePath = ("/".equals(path) ? "" : path) + "/" + name;
                processLock(zooKeeper, lockName, nodePath, lockManager);
            } catch (Throwable e) {
                log.error("error while process lock " + (lockName != null ? lockName : "(null)"), e);
            }
        }
    }

    private void processLock(ZooKeeper zooKeeper, String lockName, String path, LockManager lockManager) throws Exception {
        List<String> names;
        try {
            names = zooKeeper.getChildren(path, false);
        } catch (KeeperException.NoNodeException e) {
            return;
        }
        Stat stat = new Stat();
        for (String name : names) {
            // Only children prefixed with y- are read for holder data; all others are ignored.
            if (!name.startsWith("y-")) {
                continue;
            }
            String nodePath = ("/".equals(path) ? "" : path) + "/" + name;
            byte[] nodeData = zooKeeper.getData(nodePath, false, stat);
            Data data = nodeData != null && nodeData.length > 0 ? decodeData(nodeData) : null;
            // With dead_time at 600000, data stamped at time 1000 counts as dead from time 601000
            // on; empty or undecodable data never triggers an unlock.
            if (null != data && ((data.date + dead_time) <= System.currentTimeMillis())) {
                unlock(lockManager, lockName);
                // One stale child is enough: the lock is released once, and the remaining children
                // are not checked.
                break;
            }
        }
    }

    private void unlock(LockManager lockManager, String lockName) throws Exception {
        log.warn("dead lock detected " + lockName);
        // Gets a handle to the named lock, unlocks it, and closes the handle even if unlock
        // throws.
        NamedLock lock = lockManager.getLock(lockName);
        try {
            lock.unlock();
        } finally {
            lock.close();
        }
    }

    private static final String LOCK_PATH = "/xtrip/locks/";

    /**
     * Reverses the escaping in node names; for example, "a$-b$2c" becomes "a.b/c".
     */
    private static String getLockName(String lockName) {
        return lockName
                .replace("$-", ".")
                .replace("$2", "/")
                .replace("$1", "\\")
                .replace("$$", "$");
    }

    private static final byte[] SIGN = {0x25, 0x5, 0x2, 0x0};

    /**
     * Expected layout is the fixed SIGN prefix, a long timestamp in milliseconds, then user and
     * operation as modified-UTF strings; returns null if the prefix is short or differs, or on any
     * read error.
     */
    private Data decodeData(byte[] data) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
            byte[] sign = new byte[SIGN.length];
            if (in.read(sign) != sign.length) {
                return null;
            }
            if (!Arrays.equals(SIGN, sign)) {
                return null;
            }
            Data decoded = new Data();
            decoded.date = in.readLong();
            decoded.user = in.readUTF();
            decoded.operation = in.readUTF();
            return decoded;
        } catch (IOException e) {
            log.warn("error while decode data", e);
            return null;
        }
    }

    protected static class Data {

        public long date;
        public String user;
        public String operation;
    }
}
