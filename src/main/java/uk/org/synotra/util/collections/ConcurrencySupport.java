package uk.org.synotra.util.collections;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Gives a subclass the read and write locks of one ReentrantReadWriteLock.
 */
public abstract class ConcurrencySupport
{

    private final ReadWriteLock lock = new ReentrantReadWriteLock();

    protected final Lock readLock()
    {
        return lock.readLock();
    }

    protected final Lock writeLock()
    {
        return lock.writeLock();
    }
}
