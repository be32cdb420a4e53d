package uk.org.synotra.xmpp.net.socket.builder.impl;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import uk.org.synotra.util.builder.BuilderFactory;
import uk.org.synotra.util.builder.impl.AbstractBuilder;
import uk.org.synotra.xmpp.net.socket.builder.BuilderConfiguration;

/**
 * A simple Builder for setting up a Network Protocol Stack
 *
 * @param <S> Type of {@link ProtocolEntry} which sits at the bottom of the stack
 * @param <B> The builder implementation
 * @param <D> The {@link ProtocolEntry} implementation that this builder builds
 */
public abstract class AbstractProtocolStackBuilder<S, B extends AbstractProtocolStackBuilder<S, B, D>, D extends AbstractProtocolStack<S>>
        extends AbstractBuilder<B, D>
{

    /**
     * The next protocol to add
     */
    private AbstractProtocolBuilder<?, AbstractProtocolEntry<?, S>, ?, S> next;

    /**
     * List of {@link BuilderConfiguration} implementations which are passed the final ProtocolStack instance to be
     * configured
     */
    private List<BuilderConfiguration<S>> configuration = null;

    protected AbstractProtocolStackBuilder()
    {
    }

    /**
     * Add a builder that builds a portion of this stack.
     *
     * @param next builder
     * @param <T>  The interface of the added builder for method chaining
     *
     * @return The added builder
     */
    @Nonnull
    public final <T extends AbstractProtocolBuilder> T add( @Nonnull T next )
    {
        // Only one top builder is kept, and calling add() again replaces it. Further protocols are
        // chained through the returned builder's add().
        this.next = next;
        return next;
    }

    @Nullable
    final AbstractProtocolBuilder<?, AbstractProtocolEntry<?, S>, ?, S> getNext()
    {
        return next;
    }

    /**
     * Add configuration. The configuration will be passed the ProtocolStack instance when the stack is constructed.
     * Returns this builder for method chaining
     *
     * @param <T>    Type of configuration
     * @param config configuration to add to the instance
     */
    @Nonnull
    @SuppressWarnings("unchecked")
    public final <T extends BuilderConfiguration<S>> B addConfigurable( @Nonnull T config )
    {
        // The list is created lazily and stays null while nothing is added, so removeConfigurable
        // and configureBuilders must check for null.
        if( configuration == null ) {
            configuration = new ArrayList<>();
        }
        // Duplicates are not rejected. The same configuration added twice is configured twice.
        configuration.add( config );
        return (B) getThis();
    }

    @Nonnull
    @SuppressWarnings("unchecked")
    public final <T extends BuilderConfiguration<S>> B removeConfigurable( @Nonnull T config )
    {
        if( configuration != null ) {
            // Removes only the first equal occurrence. Does nothing if the configuration is absent
            // or none was ever added.
            configuration.remove( config );
        }
        return (B) getThis();
    }

    /**
     * Visit all builders that are also Configurable and configure them
     *
     * @param stack ProtocolStack instance
     */
    @SuppressWarnings("unchecked")
    private void configureBuilders( @Nonnull D stack )
    {
        // Configure all builders
        AbstractProtocolBuilder builder = next;
        // Chained builders implementing BuilderConfiguration are configured top to bottom, and all
        // of them before the separately added configurations.
        while( builder != null ) {
            if( builder instanceof BuilderConfiguration ) {
                configureBuilder( (BuilderConfiguration) builder, stack );
            }
            builder = builder.getNext();
        }

        // Now the other configuration
        if( configuration != null ) {
            for( BuilderConfiguration<S> config : configuration ) {
                configureBuilder( config, stack );
            }
        }
    }

    /**
     * Specific configuration of BuilderConfiguration instance and the stack.
     *
     * @param builder builder to configure
     * @param stack   stack it relates to
     */
    protected abstract void configureBuilder( @Nonnull BuilderConfiguration builder, @Nonnull D stack );

    /**
     * The order matters. The assert rejects an empty stack. Configuration runs before
     * next.build(), so builders receive their settings before createInstance(). The stack is
     * handed to configuration before it is wired.
     */
    @Override
    public final D build()
    {
        // We need to start building at the next builder
        BuilderFactory.assertBuilder( next, "The protocol stack is empty" );

        // Our ProtocolStack - just passes anything received downstream
        D stack = createStack();

        // Configure all requested builders
        configureBuilders( stack );

        // Build the rest of the builder
        AbstractProtocolEntry<?, S> head = next.build();

        // Wire it all together
        stack.setDownstream( head );
        // Two-way wiring lets stack.send() reach the first entry, and lets that entry's
        // sendUpstream() reach the stack.
        head.setUpstream( stack );

        // Return our stack - can now be used immediately to send messages.
        return stack;
    }

    /**
     * Create the specific {@link AbstractProtocolStack} instance
     *
     * @return AbstractProtocolStack
     */
    @Nonnull
    protected abstract D createStack();
}
