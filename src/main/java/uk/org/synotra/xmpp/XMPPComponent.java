package uk.org.synotra.xmpp;

import uk.org.synotra.xmpp.server.Component;

/**
 * A {@link Component} of an {@link XMPPServer}: a place stanzas are routed to.
 */
public interface XMPPComponent
        extends Component
{
}
