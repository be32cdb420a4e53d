package uk.org.synotra.xmpp.server;

import uk.org.synotra.util.collections.ConcurrencySupport;
import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.JIDResource;
import uk.org.synotra.xmpp.XMPPException;

/**
 * Basic Component implementation.
 * <p>
 * This class implements the equals and hashCode methods and provides read and write locks via the ConcurrencySupport class
 */
public abstract class BasicComponent
        extends ConcurrencySupport
        implements Component
{

    /**
     * Identifies this component for routing, equality and hashing; set once at construction.
     */
    private final JIDResource jid;

    public BasicComponent(JIDResource jid)
    {
        this.jid = jid;
    }

    @Override
    public final JIDResource getJID()
    {
        return jid;
    }

    /**
     * Basic accept method which compares the JID's.
     * <p>
     * If this component has a null value of the node and/or resource then it will not be compared, otherwise it must
     * then match the node and resource respectively.
     * <p>
     * All values here are compared case insensitively.
     *
     * @param to JID to accept
     *
     * @return true if to matches this component's JID
     */
    @Override
    public boolean accepts(JID to)
    {
        // A null address never matches, so a router moves on to the next component.
        if( to == null ) {
            return false;
        }

        // Domain must match
        if( !jid.getDomain().equalsIgnoreCase(to.getDomain()) ) {
            return false;
        }

        // Node must match
        if( jid.getNode() == null ) {
            return true;
        }
        if( !jid.getNode().equalsIgnoreCase(to.getNode()) ) {
            return false;
        }

        // Resource must match
        if( jid.getResource() == null ) {
            // A null resource accepts every resource of the matching node.
            return true;
        }
        return jid.getResource().equalsIgnoreCase(to.getResource());
    }

    /**
     * All Components must override this
     *
     * @param message RoutableMessage
     * @throws XMPPException
     */
    @Override
    public abstract <M> void consume(RoutableMessage<M> message)
            throws XMPPException;

    /**
     * A Component is equal to itself, and to a Router if their JIDs match ignoring the resource.
     *
     * @param other object
     *
     * @return true if other is this Component, or a Router whose JID equals this non-null JID without the resource
     */
    @Override
    public final boolean equals(Object other)
    {
        if( other == this ) {
            return true;
        }
        if( other instanceof Router ) {
            // The resource is ignored here, so a Router with the same bare JID is equal whatever
            // its resource.
            return jid != null && jid.equalsWithoutResource(((Router) other).getJID());
        }
        return false;
    }

    /**
     * Implement hashCode from the JID
     *
     * @return hash code of the JID, 0 for a null JID
     */
    @Override
    public final int hashCode()
    {
        return jid == null ? 0 : jid.hashCode();
    }

}
