/*
 * Holds a disco#items query's item children as one list that callers add to and that JAXB fills or
 * writes in order.
 */
package org.jabber.protocol.disco_items;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The disco#items query: its items.
 */
@XmlRootElement( name = "query" )
public class Query
{

    private List<Item> item = new ArrayList<Item>();

    public List<Item> getItem()
    {
        return item;
    }
}
