/*
 * Builds XMPPLogic objects whose every process overload forwards the stanza to a ProtocolStack and
 * returns null. The stack is set directly through setProtocolStack, or comes from an
 * XMPPProtocolStackBuilder with which this builder registers itself as a configurable. build
 * captures the current stack into a new Delegate, and setJID and setXmppService are ignored.
 */
package uk.org.synotra.xmpp.net.socket.builder;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import uk.org.synotra.util.builder.impl.AbstractBuilder;
import uk.org.synotra.util.messaging.MessageException;
import uk.org.synotra.xmpp.JID;
import uk.org.synotra.xmpp.XMPPServer;
import uk.org.synotra.xmpp.XMPPService;
import uk.org.synotra.xmpp.builder.XMPPLogicBuilder;
import uk.org.synotra.xmpp.logic.XMPPLogic;
import uk.org.synotra.xmpp.message.Iq;
import uk.org.synotra.xmpp.message.Message;
import uk.org.synotra.xmpp.message.Presence;
import uk.org.synotra.xmpp.message.Stanza;
import uk.org.synotra.xmpp.net.socket.ProtocolStack;

/**
 * Creates an {@link XMPPLogic} instance that sends all {@link Stanza}s to a
 * {@link ProtocolStack}.
 */
public class ProtocolStackXMPPLogicBuilder
        extends AbstractBuilder<ProtocolStackXMPPLogicBuilder, XMPPLogic<Void, Void>>
        implements XMPPLogicBuilder<Void, Void>, BuilderConfiguration<Stanza>
{

    /**
     * The stack builder this builder is registered with as a configurable; it is null when
     * detached.
     */
    private XMPPProtocolStackBuilder stackBuilder;
    /**
     * Filled through setProtocolStack and read once by each build call.
     */
    private ProtocolStack<Stanza> stack;

    public ProtocolStackXMPPLogicBuilder()
    {
    }

    /**
     * The stack is captured now, so a later setProtocolStack does not reach delegates already
     * built. When no stack has been handed to this builder yet, its stack builder is built first,
     * which hands the new stack over.
     */
    @Override
    public XMPPLogic<Void, Void> build()
    {
        if( stack == null && stackBuilder != null ) {
            // The return value is not used; stack is expected to be filled through the
            // setProtocolStack callback that setProtocolStackBuilder registered this builder for.
            stackBuilder.build();
        }
        // If neither a stack nor a stack builder was supplied, the Delegate holds null, and each
        // send then ends in the wrapped exception below.
        return new Delegate( stack );
    }

    @Nonnull
    public final ProtocolStackXMPPLogicBuilder setProtocolStackBuilder( @Nullable XMPPProtocolStackBuilder stackBuilder )
    {
        // This builder leaves the previous stack builder first, so that builder no longer
        // configures it; passing null only detaches.
        if( this.stackBuilder != null ) {
            this.stackBuilder.removeConfigurable( this );
        }

        this.stackBuilder = stackBuilder;

        if( this.stackBuilder != null ) {
            this.stackBuilder.addConfigurable( this );
        }

        return this;
    }

    @Override
    public void setJID( JID jid )
    {
    }

    @Override
    public void setProtocolStack( ProtocolStack<Stanza> protocolStack )
    {
        this.stack = protocolStack;
    }

    @Override
    public void setXmppService( XMPPService xmppService )
    {
    }

    /**
     * This is the XMPPLogic, which just sends all processed {@link Stanza}s to the stack.
     */
    private class Delegate
            implements XMPPLogic<Void, Void>
    {

        /**
         * Fixed when the Delegate is created, so later changes to the builder's stack do not
         * affect this logic.
         */
        private final ProtocolStack<Stanza> stack;

        public Delegate( ProtocolStack<Stanza> stack )
        {
            this.stack = stack;
        }

        /**
         * Every stanza kind funnels through here, so every overload shares one error path.
         */
        private XMPPLogic<Void, Void> send( Stanza stanza )
                throws MessageException
        {
            try {
                stack.send( stanza );
            } catch( Exception ex ) {
                // Any failure from the stack, checked or runtime, is wrapped as a MessageException
                // with the original kept as its cause, so callers see a single exception type.
                throw new MessageException( ex.getMessage(), ex );
            }

            // Null is returned for every stanza, so no follow-on logic object is produced.
            return null;
        }

        @Override
        public XMPPLogic process( XMPPServer server, Void component, Void userData, Iq message )
                throws MessageException
        {
            return send( message );
        }

        @Override
        public XMPPLogic process( XMPPServer server, Void component, Void userData, Message message )
                throws MessageException
        {
            return send( message );
        }

        @Override
        public XMPPLogic process( XMPPServer server, Void component, Void userData, Presence message )
                throws MessageException
        {
            return send( message );
        }

        /**
         * The general Stanza overload forwards the same way, so any stanza reaches the stack
         * unchanged.
         */
        @Override
        public XMPPLogic process( XMPPServer server, Void component, Void userData, Stanza message )
                throws MessageException
        {
            return send( message );
        }

    }

}
