package uk.org.synotra.xmpp.builder;

import uk.org.synotra.util.builder.Builder;
import uk.org.synotra.xmpp.server.Router;

/**
 * Builds the {@link Router} of a server, with its components.
 */
public interface XMPPRouterBuilder
        extends Builder<Router>
{
}
