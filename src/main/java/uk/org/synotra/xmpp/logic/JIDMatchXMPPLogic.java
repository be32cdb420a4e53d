/*
 * Routes each stanza by its to address: a match against the configured JID, resource ignored,
 * picks one logic, and anything else picks the other. Each overload passes the stanza, component
 * and user data unchanged to the same overload of the chosen logic and returns its result.
 */
package uk.org.synotra.xmpp.logic;

import uk.org.synotra.util.messaging.MessageException;
import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.XMPPServer;
import uk.org.synotra.xmpp.message.Iq;
import uk.org.synotra.xmpp.message.Message;
import uk.org.synotra.xmpp.message.Presence;
import uk.org.synotra.xmpp.message.Stanza;

/**
 * Passes a stanza addressed to its JID (the resource ignored) to the true logic, any other to the
 * false logic.
 */
public class JIDMatchXMPPLogic<A, B>
        implements XMPPLogic<A, B>
{

    private final JID jid;
    private final XMPPLogic<A, B> trueLogic;
    private final XMPPLogic<A, B> falseLogic;

    public JIDMatchXMPPLogic(JID jid, XMPPLogic<A, B> trueLogic, XMPPLogic<A, B> falseLogic)
    {
        this.jid = jid;
        this.trueLogic = trueLogic;
        this.falseLogic = falseLogic;
    }

    private XMPPLogic<A, B> choose(Stanza stanza)
    {
        return jid.equalsWithoutResource(stanza.getTo()) ? trueLogic : falseLogic;
    }

    @Override
    public <T> XMPPLogic process(XMPPServer<T> server, A component, B userData, Iq<?, ?> iq)
            throws MessageException
    {
        // Passing the typed iq keeps overload resolution on the iq method of the chosen logic.
        return choose(iq).process(server, component, userData, iq);
    }

    @Override
    public <T> XMPPLogic process(XMPPServer<T> server, A component, B userData, Message message)
            throws MessageException
    {
        return choose(message).process(server, component, userData, message);
    }

    @Override
    public <T> XMPPLogic process(XMPPServer<T> server, A component, B userData, Presence<?, ?> presence)
            throws MessageException
    {
        return choose(presence).process(server, component, userData, presence);
    }

    @Override
    public <T> XMPPLogic process(XMPPServer<T> server, A component, B userData, Stanza stanza)
            throws MessageException
    {
        return choose(stanza).process(server, component, userData, stanza);
    }

}
