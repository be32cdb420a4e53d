package uk.org.synotra.xmpp.net.socket.protocol;

import javax.annotation.Nonnull;

import uk.org.synotra.xmpp.XMPPService;
import uk.org.synotra.xmpp.message.Stanza;
import uk.org.synotra.xmpp.net.socket.builder.impl.AbstractProtocolStack;

/**
 * XMPP implementation of {@link AbstractProtocolStack} which sits on top of the Protocol Stack. All data received from
 * downstream will be sent to {@link XMPPService#send(Stanza)} for acceptance and processing.
 * <p>
 * This is the head of the Protocol Stack
 *
 * @param <C> Type of connection passed to {@link XMPPService}
 */
public class XMPPProtocolStack<C>
        extends AbstractProtocolStack<Stanza>
{

    private final XMPPService<C> xmppService;

    public XMPPProtocolStack( XMPPService<C> xmppService )
    {
        this.xmppService = xmppService;
    }

    /**
     * Traffic arriving from the lowest layers ends here. Outgoing stanzas instead enter through
     * the inherited send().
     */
    @Override
    public void receiveFromDownstream( @Nonnull Stanza message )
            throws Exception
    {
        xmppService.send( message );
    }

}
