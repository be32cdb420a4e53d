package uk.org.synotra.util.builder;

/**
 * Static helpers for builders.
 */
public final class BuilderFactory
{

    private BuilderFactory()
    {
    }

    /**
     * Fails with IllegalStateException carrying the given text when the builder is null.
     */
    public static void assertBuilder( Object builder,
                                      String text )
    {
        if( builder == null )
        {
            throw new IllegalStateException( text );
        }
    }

    /**
     * Builds the builder, or returns null for a null builder.
     */
    public static <T> T build( Builder<T> builder )
    {
        return builder == null ? null : builder.build();
    }
}
