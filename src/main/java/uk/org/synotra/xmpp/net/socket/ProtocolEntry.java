package uk.org.synotra.xmpp.net.socket;

/**
 * A ProtocolEntry is the control class for a protocol. It provides a single
 * point in the stack that you can query to send/receive messages
 *
 */
public interface ProtocolEntry<R,S>
{

    /**
     * Receive a message from downstream (i.e., received from a remote server)
     *
     * @param data
     *
     * @throws Exception
     */
    void receiveFromDownstream( R data )
            throws Exception;

    /**
     * Receive a message from upstream (i.e., this must be sent to a remote
     * server)
     *
     * @param data
     *
     * @throws Exception
     */
    void receiveFromUpstream( S data )
            throws Exception;
}
