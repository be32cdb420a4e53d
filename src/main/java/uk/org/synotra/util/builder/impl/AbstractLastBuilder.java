package uk.org.synotra.util.builder.impl;

/**
 * A builder that remembers the last instance it built.
 */
public abstract class AbstractLastBuilder<B, T>
        extends AbstractBuilder<B, T>
{

    private T lastBuild;

    /**
     * Records the instance as the last build and returns it.
     */
    protected final T setLastBuild( T lastBuild )
    {
        this.lastBuild = lastBuild;
        return lastBuild;
    }

    public T getLastBuild()
    {
        return lastBuild;
    }

    protected final void resetLastBuild()
    {
        lastBuild = null;
    }

    /**
     * The last build, else a new one.
     */
    public T buildIfNeeded()
    {
        return lastBuild == null ? build() : lastBuild;
    }
}
