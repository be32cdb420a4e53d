/*
 * Forwards messages from the component messaging layer to a socket protocol stack. Each consumed
 * message is cast to a Stanza, logged, and sent through the single ProtocolStack held in a final
 * field, and any send failure comes back as a MessageException.
 */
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

    /**
     * Delegates with a null key, leaving any keying to AbstractXMPPComponent.
     */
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

        // A message that is not a Stanza fails here with ClassCastException.
        Stanza stanza = (Stanza) message;

        logStanza(stanza);

        try {
            stack.send(stanza);
        } catch (Exception ex) {
            // Checked and unchecked exceptions alike are wrapped, so callers of consume see only
            // MessageException.
            throw new MessageException(ex);
        }
    }

}
