package uk.org.synotra.util.builder;

/**
 * A Builder that always builds the value it was given.
 */
public class InstanceBuilder<T>
        implements Builder<T>
{

    private final T value;

    public InstanceBuilder( T value )
    {
        this.value = value;
    }

    @Override
    public T build()
    {
        return value;
    }
}
