/*
 * Adapts an XMPPService to the XMPPClient interface; XMPPClientBuilder wraps the service built by
 * its internal server builder in this class.
 */
package uk.org.synotra.xmpp.net.client.impl;

import uk.org.synotra.util.messaging.MessageException;
import uk.org.synotra.xmpp.XMPPService;
import uk.org.synotra.xmpp.message.Stanza;
import uk.org.synotra.xmpp.net.client.XMPPClient;

public class XMPPClientImpl
        implements XMPPClient
{

    private final XMPPService xmppService;

    public XMPPClientImpl( XMPPService xmppService )
    {
        this.xmppService = xmppService;
    }

    public XMPPService getXmppService()
    {
        return xmppService;
    }

    @Override
    public void send( Stanza stanza )
            throws MessageException
    {
        // Exceptions from the service propagate unchanged.
        xmppService.send( stanza );
    }

}
