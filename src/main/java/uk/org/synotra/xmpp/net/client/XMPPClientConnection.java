package uk.org.synotra.xmpp.net.client;

import java.io.IOException;

import uk.org.synotra.util.messaging.MessageException;
import uk.org.synotra.xmpp.message.Stanza;

/**
 * A connection to a XMPP server.
 * <p>
 * XMPP clients connect to XMPP servers via a Jabber stream.
 */
public interface XMPPClientConnection
{

    /**
     * Returns flag indicating this XMPP Client is connected to a Domain
     * <p>
     * @return The connection status of this XMPP Client
     */
    boolean isConnected();

    /**
     * Connects this XMPP client to a Domain
     * <p>
     * @throws java.io.IOException if there was a network error
     */
    void connect()
            throws IOException;

    /**
     * Disconnects the XMPP client
     * <p>
     * @throws java.io.IOException if there was a network error
     */
    void disconnect()
            throws IOException;

    /**
     * Sends a message to the XMPP Server
     * <p>
     * @param <M>     The type of the message
     * @param message The actual message to send
     *
     * @throws MessageException if there was a marshalling error
     */
    <M extends Stanza> void send(M message)
            throws MessageException;

}
