package uk.org.synotra.xmpp.net.socket.builder;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.XMPPService;
import uk.org.synotra.xmpp.net.socket.ProtocolStack;

/**
 * Receives settings that a stack builder pushes into each registered configurable while it
 * configures them.
 */
public interface BuilderConfiguration<S> {

    /**
     * Set the JID the component is bound to or null if unbound
     *
     * @param jid
     */
    void setJID(@Nullable JID jid);

    /**
     * Set the ProtocolStack that the component should send data to.
     *
     * @param protocolStack
     */
    void setProtocolStack(@Nonnull ProtocolStack<S> protocolStack);
    
    /**
     * Supplies the service the stack was built against; null is not expected.
     */
    void setXmppService(@Nonnull XMPPService xmppService);
}
