/*
 * Translates between stanzas and DOM nodes inside a protocol stack, using the XMPPService it is
 * given for both directions: outbound stanzas from upstream are marshalled into nodes for the
 * layer below, and inbound nodes are unmarshalled into stanzas for the layer above.
 */
package uk.org.synotra.xmpp.net.socket.protocol;

import org.w3c.dom.Node;

import uk.org.synotra.xmpp.XMPPService;
import uk.org.synotra.xmpp.message.Stanza;
import uk.org.synotra.xmpp.net.socket.builder.impl.AbstractProtocolEntry;

/**
 * Pluggable JAXB Network Protocol.
 * <p>
 * Reuses {@link XMPPService} by relaying on to it
 */
public class JaxbProtocol
        extends AbstractProtocolEntry<Node, Stanza>
{

    private final XMPPService xmppService;

    public JaxbProtocol( XMPPService xmppService )
    {
        this.xmppService = xmppService;
    }

    @Override
    public void receiveFromUpstream( Stanza outbound )
            throws Exception
    {
        // Any exception from marshalling or from the lower layer reaches the caller.
        sendDownstream( xmppService.marshall( outbound ) );
    }

    @Override
    public void receiveFromDownstream( Node inbound )
            throws Exception
    {
        sendUpstream( xmppService.unmarshall( inbound ) );
    }

}
