/*
 * Dispatches each routed message to a handler chosen by the type of its jabber.server payload.
 * Message and presence handlers do nothing unless a subclass overrides them, a get iq is answered
 * with an empty result, and any other payload is rejected with an XMPPException. Answers return
 * through the return router that CoreRouter.consume stores in the RoutableMessage; when it is
 * missing, reply throws NullPointerException.
 */
package uk.org.synotra.xmpp.server.xmpp;

import jabber.server.Iq;
import jabber.server.Message;
import jabber.server.Presence;

import uk.org.synotra.xmpp.JIDResource;
import uk.org.synotra.xmpp.XMPPException;
import uk.org.synotra.xmpp.server.BasicComponent;
import uk.org.synotra.xmpp.server.RoutableMessage;

public class XMPPServerComponent
        extends BasicComponent
{

    public XMPPServerComponent(JIDResource jid)
    {
        super(jid);
    }

    @Override
    public <M> void consume(RoutableMessage<M> message)
            throws XMPPException
    {
        M payload = message.getMessage();
        // A null payload matches none of the three types and goes to handleOther.
        if( payload instanceof Message ) {
            handleMessage((RoutableMessage<Message>) message, (Message) payload);
        }
        else if( payload instanceof Iq ) {
            handleIq((RoutableMessage<Iq>) message, (Iq) payload);
        }
        else if( payload instanceof Presence ) {
            handlePresence((RoutableMessage<Presence>) message, (Presence) payload);
        }
        else {
            handleOther(message, payload);
        }
    }

    protected void handleMessage(RoutableMessage<Message> src, Message message)
            throws XMPPException
    {
    }

    protected void handlePresence(RoutableMessage<Presence> src, Presence message)
            throws XMPPException
    {
    }

    protected void handleIq(RoutableMessage<Iq> src, Iq message)
            throws XMPPException
    {
        // Answer a get request with an empty result of the same payload
        if( "get".equals(message.getType()) ) {
            // Iq payloads whose type is not get, or is null, are dropped without an answer.
            try {
                Iq response = new Iq();
                response.setId(message.getId());
                response.setTo(message.getFrom());
                response.setFrom(message.getTo());
                response.setType("result");
                // A new instance of the request payload's class, made with its no-argument
                // constructor, makes the result carry the same element type but empty; a class
                // without an accessible constructor of that kind raises the exceptions caught
                // below.
                response.setAny(message.getAny() == null ? null : message.getAny().getClass().newInstance());
                src.reply(response);
            }
            catch( InstantiationException ex ) {
                throw new XMPPException(ex);
            }
            catch( IllegalAccessException ex ) {
                throw new XMPPException(ex);
            }
        }
    }

    protected <M> void handleOther(RoutableMessage<M> src, Object message)
            throws XMPPException
    {
        // A null payload also lands here, giving "Unsupported message null".
        throw new XMPPException("Unsupported message " + message);
    }

}
