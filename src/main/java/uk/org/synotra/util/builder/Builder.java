package uk.org.synotra.util.builder;

/**
 * Builds an instance of T.
 */
public interface Builder<T>
{

    T build();
}
