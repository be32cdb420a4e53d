/*
 * A text value paired with its language; Error uses it as T.
 */
package uk.org.synotra.xmpp.message;

public interface Text
{
    public String getValue();
    public void setValue(String value);
    
    public String getLang();
    public void setLang(String lang);
}
