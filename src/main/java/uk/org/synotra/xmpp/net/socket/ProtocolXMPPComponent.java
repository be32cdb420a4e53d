package uk.org.synotra.xmpp.net.socket;

import javax.annotation.concurrent.ThreadSafe;

import uk.org.synotra.util.messaging.Message;
import uk.org.synotra.util.messaging.MessageException;
import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.core.AbstractXMPPComponent;
import uk.org.synotra.xmpp.message.Stanza;

@ThreadSafe
public class ProtocolXMPPComponent extends AbstractXMPPComponent {

    private final ProtocolStack<Stanza> stack;

    public ProtocolXMPPComponent(ProtocolStack<Stanza> stack) {
        this(null, stack);
    }

    public ProtocolXMPPComponent(
            JID key,
            ProtocolStack<Stanza> stack) {
        super(key);

        this.stack = stack;
    }

    @Override
    public void consume(Message<JID> message)
            throws MessageException {

        // The cast through Object skips the compile-time check, so a message that is not a Stanza
        // fails here with ClassCastException.
        Stanza stanza = (Stanza) (Object) message;

        // The guard skips formatting the stanza when debug logging is off.
        if (getLog().isDebugEnabled()) {
            logStanza(stanza);
        }

        try {
            stack.send(stanza);
        } catch (Exception ex) {
            throw new MessageException(ex);
        }
    }

}
