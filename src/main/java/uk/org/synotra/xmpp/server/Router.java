package uk.org.synotra.xmpp.server;

import java.util.Collection;

/**
 * A router specialisation of {@link Component} but allows one or more components to be added or removed to this
 * Component.
 */
public interface Router
        extends Component
{

    /**
     * Adds a Component to this router, if it is unique.
     *
     * @param _component Component to add
     *
     * @return true if the Component was added
     */
    boolean addComponent(Component _component);

    /**
     * Remove a Component from this router
     *
     * @param _component Component to remove
     *
     * @return true if the Component was removed.
     */
    boolean removeComponent(Component _component);

    /**
     * Get all the Components registered on this router.
     *
     * @return Current Components in this router
     */
    Collection<Component> getComponents();

}
