package uk.org.synotra.util.builder.impl;

import uk.org.synotra.util.builder.Builder;
import uk.org.synotra.util.builder.BuilderFactory;

/**
 * Base for fluent builders: B is the builder's own type, T what it builds.
 */
public abstract class AbstractBuilder<B, T>
        implements Builder<T>
{

    @SuppressWarnings( "unchecked" )
    protected final B getThis()
    {
        return ( B ) this;
    }

    protected final void assertBuilder( Object builder,
                                        String text )
    {
        BuilderFactory.assertBuilder( builder, text );
    }
}
