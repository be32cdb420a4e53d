/*
 * Adapts an XMPPLogic to the component model: each consumed stanza is logged, then handed to the
 * logic with this component's server and fixed user data. The value the logic returns is ignored.
 */
package uk.org.synotra.xmpp.logic;

import uk.org.synotra.util.messaging.Message;
import uk.org.synotra.util.messaging.MessageException;
import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.message.Iq;
import uk.org.synotra.xmpp.message.Presence;
import uk.org.synotra.xmpp.message.Stanza;
import uk.org.synotra.xmpp.core.AbstractXMPPComponent;

/**
 * A component that passes each stanza to the method of its {@link XMPPLogic} for the stanza's type.
 */
public class XMPPLogicComponent<A, B>
        extends AbstractXMPPComponent
{

    private final XMPPLogic<A, B> logic;
    /**
     * The same object goes to every call of the logic.
     */
    private final B userData;

    public XMPPLogicComponent(JID jid, XMPPLogic<A, B> logic, B userData)
    {
        super(jid);
        this.logic = logic;
        this.userData = userData;
    }

    @Override
    public void consume(Message<JID> message)
            throws MessageException
    {
        Stanza stanza = (Stanza) message;
        logStanza(stanza);
        // Checked in this order; a stanza that is none of the three goes to the generic Stanza
        // overload.
        if( stanza instanceof Iq ) {
            // The component argument is always passed as null.
            logic.process(getServer(), null, userData, (Iq<?, ?>) stanza);
        }
        else if( stanza instanceof Presence ) {
            logic.process(getServer(), null, userData, (Presence<?, ?>) stanza);
        }
        else if( stanza instanceof uk.org.synotra.xmpp.message.Message ) {
            // Named in full because the imported Message is the messaging one.
            logic.process(getServer(), null, userData, (uk.org.synotra.xmpp.message.Message) stanza);
        }
        else {
            logic.process(getServer(), null, userData, stanza);
        }
    }

}
