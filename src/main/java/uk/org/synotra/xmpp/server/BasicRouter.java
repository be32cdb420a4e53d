package uk.org.synotra.xmpp.server;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;
import java.util.TreeSet;

import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.JIDResource;
import uk.org.synotra.xmpp.XMPPException;

/**
 * BasicRouter provides the basic Router method implementations.
 */
public class BasicRouter
        extends BasicComponent
        implements Router
{

    /**
     * Kept sorted by ComponentComparator, so when several components accept the same JID the one
     * first in this order wins; components the comparator ranks equal are stored once.
     */
    private Set<Component> components = new TreeSet<Component>(new ComponentComparator());

    public BasicRouter(JIDResource jid)
    {
        super(jid);
    }

    /**
     * Locates the first Component whose {@link Component#accepts(uk.org.synotra.xmpp.JID) } returns true for a JID.
     * This is used by {@link #consume(RoutableMessage)} to find where a message is routed.
     * <p>
     * <b>NOTE</b> Invoking this method locks the {@link #readLock() } while searching.
     *
     * @param to JID of RoutableMessage in question
     *
     * @return Either a Component that can handle message and be used to send the message else null
     */
    protected final Component getComponent(JID to)
    {
        // The read lock lets lookups run concurrently, while add and remove wait for them.
        readLock().lock();
        try {
            for( Component c : components ) {
                if( c.accepts(to) ) {
                    return c;
                }
            }
            return null;
        }
        finally {
            readLock().unlock();
        }
    }

    /**
     * Routes the RoutableMessage to the first Component that accepts its 'to' address.
     *
     * @param <M> Message
     * @param message RoutableMessage
     *
     * @throws uk.org.synotra.xmpp.XMPPException if no Component accepts the message
     */
    @Override
    public <M> void consume(RoutableMessage<M> message)
            throws XMPPException
    {
        JID to = message.getTo();
        // The lock is released before delivery, so the chosen component's consume runs without
        // holding this router's lock.
        Component toComponent = getComponent(to);
        if( toComponent == null ) {
            // Also thrown when no components are registered.
            throw new XMPPException("No route to " + to);
        }
        toComponent.consume(message);
    }

    @Override
    public final boolean addComponent(Component component)
    {
        writeLock().lock();
        try {
            return components.add(component);
        }
        finally {
            writeLock().unlock();
        }
    }

    @Override
    public final boolean removeComponent(Component component)
    {
        writeLock().lock();
        try {
            return components.remove(component);
        }
        finally {
            writeLock().unlock();
        }
    }

    @Override
    public final Collection<Component> getComponents()
    {
        readLock().lock();
        try {
            // Returns a copy, so callers can iterate without the lock and later changes are not
            // reflected.
            return new ArrayList<Component>(components);
        }
        finally {
            readLock().unlock();
        }
    }

    /**
     * Add the components to a Router
     * @param components Components to add
     */
    public final void setComponents(ArrayList<Component> components)
    {
        writeLock().lock();
        try {
            // Adds to the existing set rather than replacing it; entries the comparator ranks
            // equal to one already present are dropped.
            this.components.addAll(components);
        }
        finally {
            writeLock().unlock();
        }
    }

}
