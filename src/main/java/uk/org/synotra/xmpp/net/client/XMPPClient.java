package uk.org.synotra.xmpp.net.client;

import uk.org.synotra.util.messaging.MessageException;
import uk.org.synotra.xmpp.message.Stanza;

/**
 * Represents a XMPP Client
 */
public interface XMPPClient
{

    /**
     * Sends a {@link Stanza} to the XMPP Server
     *
     * @param stanza Message to send
     *
     * @throws MessageException if there was an error marshalling the message
     */
    void send(Stanza stanza)
            throws MessageException;

}
