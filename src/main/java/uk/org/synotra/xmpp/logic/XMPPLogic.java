package uk.org.synotra.xmpp.logic;

import uk.org.synotra.util.messaging.MessageException;
import uk.org.synotra.xmpp.XMPPServer;
import uk.org.synotra.xmpp.message.Iq;
import uk.org.synotra.xmpp.message.Message;
import uk.org.synotra.xmpp.message.Presence;
import uk.org.synotra.xmpp.message.Stanza;

/**
 * What a component does with each kind of stanza it is given; any reply goes out through the
 * server.
 *
 * @param <A> the type of the component argument
 * @param <B> the type of the user data argument
 */
public interface XMPPLogic<A, B>
{

    <T> XMPPLogic process(XMPPServer<T> server, A component, B userData, Iq<?, ?> iq)
            throws MessageException;

    <T> XMPPLogic process(XMPPServer<T> server, A component, B userData, Message message)
            throws MessageException;

    <T> XMPPLogic process(XMPPServer<T> server, A component, B userData, Presence<?, ?> presence)
            throws MessageException;

    <T> XMPPLogic process(XMPPServer<T> server, A component, B userData, Stanza stanza)
            throws MessageException;

}
