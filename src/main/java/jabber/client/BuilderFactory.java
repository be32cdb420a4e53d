/*
 * Gives out jabber:client builders from one eagerly created shared instance; each createIqBuilder
 * call returns a new IqBuilder.
 */
package jabber.client;

/**
 * Creates the builders of jabber:client stanzas.
 */
public class BuilderFactory
{

    private static final BuilderFactory INSTANCE = new BuilderFactory();

    public static BuilderFactory getInstance()
    {
        return INSTANCE;
    }

    public IqBuilder createIqBuilder()
    {
        return new IqBuilder();
    }
}
