/*
 * Gives every BuilderConfiguration setter an empty body, so a subclass such as an anonymous
 * adapter overrides only the settings it needs and the rest are silently ignored.
 */
package uk.org.synotra.xmpp.net.socket.builder;

import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.XMPPService;
import uk.org.synotra.xmpp.net.socket.ProtocolStack;

public abstract class BuilderConfigurationAdapter<S> implements BuilderConfiguration<S>
{

    @Override
    public void setJID( JID jid )
    {
    }

    @Override
    public void setProtocolStack( ProtocolStack<S> protocolStack )
    {
    }

    @Override
    public void setXmppService( XMPPService xmppService )
    {
    }
    
}
