package uk.org.synotra.xmpp.server;

import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.JIDResource;
import uk.org.synotra.xmpp.XMPPException;

/**
 * A component is where a RoutableMessage can be handled.
 */
public interface Component
{

    /**
     * The JID will identify where a Component can be reached.
     *
     * @return The JID for this Component
     */
    JIDResource getJID();

    /**
     * Implementations of this method must consume any Object M (The payload of the RoutableMessage) that can be handled.
     *
     * @param <M> Message
     * @param message RoutableMessage
     *
     * @throws XMPPException if a message cannot be delivered
     */
    <M> void consume(RoutableMessage<M> message)
            throws XMPPException;

    /**
     * Can this component accept a RoutableMessage addressed to a JID. A Router calls this method to decide which
     * Component's consume is called.
     *
     * @param to JID to compare
     *
     * @return true if this component should accept the payload
     */
    boolean accepts(JID to);

}
