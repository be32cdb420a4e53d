/*
 * Declares one outbound operation that sends data of type S and may throw any exception.
 */
package uk.org.synotra.xmpp.net.socket;

public interface ProtocolSender<S> {
    void send(S data) throws Exception;
}
