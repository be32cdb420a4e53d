/*
 * Answers ping get requests by sending the iq's response and returning null, and hands every other
 * iq type to the superclass's process. One shared instance, kept in a nested holder class, is
 * returned by both the static accessor and every builder's build.
 */
package uk.org.synotra.xmpp.ping.server;

import uk.org.synotra.util.messaging.MessageException;
import uk.org.synotra.xmpp.XMPPServer;
import uk.org.synotra.xmpp.annotation.XEP;
import uk.org.synotra.xmpp.builder.XMPPLogicBuilder;
import uk.org.synotra.xmpp.discovery.DiscoverableXMPPProtocolLogic;
import uk.org.synotra.xmpp.logic.XMPPLogic;
import uk.org.synotra.xmpp.message.Iq;

import xmpp.ping.Ping;

/**
 * Answers XMPP ping (XEP-0199) get requests.
 */
@SuppressWarnings("PublicInnerClass")
@XEP(199)
public class PingXMPPLogic
        extends DiscoverableXMPPProtocolLogic
{

    public static XMPPLogic<?, ?> getInstance()
    {
        return Holder.getInstance();
    }

    /**
     * The type parameters only fit the caller's builder type; build ignores them and returns the
     * shared instance.
     */
    public static <A extends Object, B extends Object> XMPPLogicBuilder<A, B> getBuilder()
    {
        return new XMPPLogicBuilder<A, B>()
        {
            @Override
            public XMPPLogic build()
            {
                return Holder.getInstance();
            }

        };
    }

    private static class Holder
    {

        /**
         * The JVM initialises Holder once, on its first use, so the instance is created lazily and
         * only once.
         */
        private final static XMPPLogic<?, ?> INSTANCE = new PingXMPPLogic();

        public static XMPPLogic<?, ?> getInstance()
        {
            return INSTANCE;
        }

    }

    public Class<?> getProtocol()
    {
        return Ping.class;
    }

    @Override
    public <T extends Object> XMPPLogic process( final XMPPServer<T> connection,
                                                 final Void input,
                                                 final Void output,
                                                 final Iq<?, ?> iq )
            throws
            MessageException
    {
        // Putting the constant first means an iq with a null type goes to the superclass instead
        // of throwing.
        if ("get".equals( iq.getType() )) {
            connection.send( iq.respondTo() );
            return null;
        }
        return super.process( connection, input, output, iq );
    }

}
