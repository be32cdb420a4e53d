package uk.org.synotra.xmpp.server;

import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.XMPPException;

/**
 * A {@link CoreRouter} that hands a message no component accepts to a default component.
 * <p>
 * Subclasses choose the address a message is routed on and how a component is found for it.
 */
public class DefaultableRouter
        extends CoreRouter
{

    private Component defaultComponent;

    public Component getDefaultComponent()
    {
        return defaultComponent;
    }

    public void setDefaultComponent(Component defaultComponent)
    {
        this.defaultComponent = defaultComponent;
    }

    /**
     * The address the message is routed on: its 'to'.
     */
    protected JID getAddress(RoutableMessage<?> message)
    {
        return message.getTo();
    }

    /**
     * The component for an address: the first that accepts it.
     */
    protected Component route(JID address)
    {
        return getComponent(address);
    }

    @Override
    public <M> void consume(RoutableMessage<M> message)
            throws XMPPException
    {
        message.setReturnRouter(this);
        JID address = getAddress(message);
        Component component = route(address);
        if( component == null ) {
            component = defaultComponent;
        }
        if( component == null ) {
            throw new XMPPException("No route to " + address);
        }
        component.consume(message);
    }

}
