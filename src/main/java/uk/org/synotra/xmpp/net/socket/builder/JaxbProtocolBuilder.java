/*
 * Builds JaxbProtocol instances through the configurable builder base, overriding its
 * createInstance hook. The XMPPService received through setXmppService, as part of
 * BuilderConfiguration, is passed to each new protocol. setJID and setProtocolStack come from the
 * base class, since this class declares neither.
 */
package uk.org.synotra.xmpp.net.socket.builder;

import org.w3c.dom.Node;

import uk.org.synotra.xmpp.XMPPService;
import uk.org.synotra.xmpp.message.Stanza;
import uk.org.synotra.xmpp.net.socket.builder.impl.AbstractConfigurableProtocolBuilder;
import uk.org.synotra.xmpp.net.socket.protocol.JaxbProtocol;

public class JaxbProtocolBuilder
        extends AbstractConfigurableProtocolBuilder<Stanza, JaxbProtocolBuilder, JaxbProtocol, Node, Stanza>
        implements BuilderConfiguration<Stanza>
{

    private XMPPService xmppService;

    @Override
    protected JaxbProtocol createInstance()
    {
        // The service is read at creation time, so setXmppService must be called first; if it
        // never was, null is passed.
        return new JaxbProtocol( xmppService );
    }

    public XMPPService getXmppService()
    {
        return xmppService;
    }

    @Override
    public void setXmppService( XMPPService xmppService )
    {
        this.xmppService = xmppService;
    }

}
