package uk.org.synotra.xmpp.server;

import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.XMPPException;

/**
 * Core Router implementation.
 * <p>
 * This router has no JID of its own, accepts every address and routes each message to the first of its components
 * that accepts it, setting itself as the router used for any reply.
 */
public class CoreRouter
        extends BasicRouter
{

    public CoreRouter()
    {
        // This router has no JID of its own; accepts is overridden so the inherited address
        // matching never sees the null JID.
        super(null);
    }

    /**
     * This implementation returns true, relying on consume to determine if the RoutableMessage can be handled or not.
     *
     * @param to JID to examine
     *
     * @return always true
     */
    @Override
    public boolean accepts(JID to)
    {
        return true;
    }

    /**
     * Sets this router as the return router of the message and then routes it.
     *
     * @param <M>
     * @param message
     * @throws XMPPException
     */
    @Override
    public <M> void consume(RoutableMessage<M> message)
            throws XMPPException
    {
        // Set before routing so that a component calling reply on this message sends the answer
        // back through this router.
        message.setReturnRouter(this);
        super.consume(message);
    }

}
