package uk.org.synotra.xmpp.muc;

import java.util.Locale;

/**
 * The XEP-0045 muc_* features a room or service announces through disco#info.
 */
public enum MucFeature
{

    MUC_HIDDEN,
    MUC_MEMBERSONLY,
    MUC_MODERATED,
    MUC_NONANONYMOUS,
    MUC_OPEN,
    MUC_PASSWORDPROTECTED,
    MUC_PERSISTENT,
    MUC_PUBLIC,
    MUC_ROOMS,
    MUC_SEMIANONYMOUS,
    MUC_TEMPORARY,
    MUC_UNMODERATED,
    MUC_UNSECURED;

    /**
     * The feature's var, such as "muc_passwordprotected".
     */
    public String getVar()
    {
        return name().toLowerCase(Locale.ROOT);
    }

}
