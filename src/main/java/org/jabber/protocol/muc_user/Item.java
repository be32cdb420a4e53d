/*
 * Holds an occupant item's affiliation and role attributes. There are no getters; JAXB reads the
 * fields directly through field access.
 */
package org.jabber.protocol.muc_user;

import javax.xml.bind.annotation.XmlAttribute;

/**
 * An occupant's affiliation and role.
 */
public class Item
{

    @XmlAttribute
    private String affiliation;

    @XmlAttribute
    private String role;

    public void setAffiliation(String affiliation)
    {
        this.affiliation = affiliation;
    }

    public void setRole(String role)
    {
        this.role = role;
    }

}
