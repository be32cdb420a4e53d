/*
 * Holds a disco#info query's identity and feature children, written in list order.
 */
package org.jabber.protocol.disco_info;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The disco#info query: identities and features.
 */
@XmlRootElement( name = "query" )
public class Query
{

    /**
     * Both lists are created up front and handed out live, with no setters, so callers add to the
     * returned lists.
     */
    private List<Identity> identity = new ArrayList<Identity>();

    private List<Feature> feature = new ArrayList<Feature>();

    public List<Identity> getIdentity()
    {
        return identity;
    }

    public List<Feature> getFeature()
    {
        return feature;
    }
}
