package uk.org.synotra.xmpp.server;

import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.XMPPException;

public class RoutableMessage<M>
{

    private JID from;
    private JID to;
    private M message;
    
    /**
     * Router which is used for any reply
     * @see #reply(java.lang.Object) 
     */
    private Router returnRouter;

    public RoutableMessage()
    {
    }

    public RoutableMessage(JID from, JID to)
    {
        this(from, to, null);
    }

    public RoutableMessage(JID from, JID to, M message)
    {
        this.from = from;
        this.to = to;
        this.message = message;
    }

    public Router getReturnRouter()
    {
        return returnRouter;
    }

    public void setReturnRouter(Router returnRouter)
    {
        this.returnRouter = returnRouter;
    }

    /**
     * Send a reply back to the source of this RoutableMessage.
     * <p>
     * The from and to addresses are swapped and this RoutableMessage is passed to the return router.
     *
     * @param message
     * @throws XMPPException
     */
    public void reply(M message)
            throws XMPPException
    {
        // A reply needs a payload, a sender to answer and a router; if any is null,
        // NullPointerException is raised before anything changes.
        if( message == null || from == null || returnRouter == null ) {
            throw new NullPointerException();
        }
        this.message = message;
        // Addresses are swapped in place and this same instance is routed again; afterwards getTo
        // returns the original sender.
        JID tmp = from;
        from = to;
        to = tmp;
        // Any XMPPException from routing, such as no route, reaches the caller.
        returnRouter.consume(this);
    }

    public JID getFrom()
    {
        return from;
    }

    public void setFrom(JID from)
    {
        this.from = from;
    }

    public M getMessage()
    {
        return message;
    }

    public void setMessage(M message)
    {
        this.message = message;
    }

    public JID getTo()
    {
        return to;
    }

    public void setTo(JID to)
    {
        this.to = to;
    }

}
