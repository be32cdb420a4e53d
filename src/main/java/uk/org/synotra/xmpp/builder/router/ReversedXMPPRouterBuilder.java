package uk.org.synotra.xmpp.builder.router;

import uk.org.synotra.xmpp.server.DefaultableRouter;
import uk.org.synotra.xmpp.server.RoutableMessage;

/**
 * Builds a router that routes each stanza on its sender, its 'from', instead of its 'to'.
 */
public abstract class ReversedXMPPRouterBuilder
        extends DefaultableXMPPRouterBuilder
{

    /**
     * Routes to the most specific component that accepts the whole sender address.
     */
    public static class JID
            extends ReversedXMPPRouterBuilder
    {

        @Override
        protected DefaultableRouter createRouter()
        {
            return new DefaultableRouter()
            {
                @Override
                protected uk.org.synotra.xmpp.JID getAddress(RoutableMessage<?> message)
                {
                    return message.getFrom();
                }
            };
        }

    }

}
