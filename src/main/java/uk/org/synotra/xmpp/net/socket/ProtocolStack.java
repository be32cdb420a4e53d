/*
 * Declares the send entry point that builders hand to components; the data passed must not be
 * null.
 */
package uk.org.synotra.xmpp.net.socket;

import javax.annotation.Nonnull;

public interface ProtocolStack<S> {

    void send(@Nonnull S data) throws Exception;
}
