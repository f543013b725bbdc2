/*
 * Holds one advertised app entry with its id, display flags, package identifiers, text, priority,
 * video strings and two banner strings. The constructor sets every field and turns the icon path
 * into a full URL. Afterwards priority, the icon flag and the two video strings can still be
 * changed through setters, while everything else is read-only. It implements Serializable, so
 * instances can be written and read back with Java serialization.
 */
package com.next.bean;

import com.next.store.NE_Store_Common;

import java.io.Serializable;

public class NE_AdsApps implements Serializable
{

    /**
     * Java serialization checks this fixed id, so changing it makes data saved under the old id
     * fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private boolean isShortcut = false;
    private boolean enable = true;
    private int id;
    private String iconUrl;
    private String packageName;
    private String packageId;
    private String name1;
    private String mes1;

    private int priority;
    private boolean isIcon = false;
    private String youtubePopup;
    private String youtubeResuilt;
    private String banner1, banner2;

    public NE_AdsApps(int id, boolean isShortcut, boolean enable,
                      boolean isIcon,
                      String iconUrl, String packageName, String packageId,
                      String name1, String mes1, int priority, String youtubePopup,
                      String youtubeResuilt, String banner1, String banner2)
    {
        this.id = id;
        this.isShortcut = isShortcut;
        this.isIcon = isIcon;
        this.enable = enable;
        this.priority = priority;
        // relative icon paths are resolved against the store host
        if (iconUrl.contains("http"))
            this.iconUrl = iconUrl;
        else
            this.iconUrl = NE_Store_Common.hostName + iconUrl;
        this.packageName = packageName;
        this.packageId = packageId;
        this.name1 = name1;
        this.mes1 = mes1;
        this.youtubePopup = youtubePopup;
        this.youtubeResuilt = youtubeResuilt;
        this.banner1 = banner1;
        this.banner2 = banner2;
    }

    public String getBanner1()
    {
        return banner1;
    }

    public String getBanner2()
    {
        return banner2;
    }

    public String getYoutubePopup()
    {
        return youtubePopup;
    }

    public void setYoutubePopup(String content)
    {
        youtubePopup = content;
    }

    public String getYoutubeResuilt()
    {
        return youtubeResuilt;
    }

    public void setYoutubeResuilt(String content)
    {
        youtubeResuilt = content;
    }

    public int getId()
    {
        return id;
    }

    /**
     * Returns the resolved value from the constructor, not necessarily the string that was passed
     * in.
     */
    public String getIconUrl()
    {
        return iconUrl;
    }

    public String getPackageName()
    {
        return packageName;
    }

    public String getPackageId()
    {
        return packageId;
    }

    public String getName1()
    {
        return name1;
    }

    public String getMes1()
    {
        return mes1;
    }

    public boolean isShortcut()
    {
        return isShortcut;
    }

    public boolean isEnable()
    {
        return enable;
    }

    public int getPriority()
    {
        return priority;
    }

    public void setPriority(int mPriority)
    {
        priority = mPriority;
    }

    public boolean isIcon()
    {
        return isIcon;
    }

    public void setIcon(boolean isIcon)
    {
        this.isIcon = isIcon;
    }
}
