/*
 * Declares one callback that accepts incoming data of type R and may throw any exception.
 */
package uk.org.synotra.xmpp.net.socket;

public interface ProtocolReceiver<R> {
    void receive(R data) throws Exception;
}
