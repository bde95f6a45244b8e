/*
 * Base class for share payloads. ShareHelper reads type to choose the media kind and calls the
 * getters for its fields. Every getter returns null, 0 or false unless a subclass overrides it.
 * The class is Serializable so that instances can be passed whole.
 */
package com.android.ext.app.third.lib.social.model.bean;

import java.io.Serializable;
import java.util.List;

public abstract class ShareContent implements Serializable{
    private int type;

    public int getType(){
        return type;
    }

    /**
     * Setter that returns this, so that calls can be chained. It should take one of the
     * ShareContentType values.
     */
    public ShareContent type(int type){
        this.type = type;
        return this;
    }

    public String getTitle(){ return null; }

    public String getSummary() { return null; }

    public byte[] getThumbBmpBytes() { return null; }

    public String getImagePath(){ return null; }

    public List<String> getImageList(){ return null; }

    public String getVideoPath(){ return null; }

    public String getMusicUrl(){ return null; }

    public String getURL(){ return null; }

    public int getMiniprogramType() { return 0; }

    public String getUserName() { return null; }

    public String getPath() { return null; }

    public boolean isWithShareTicket() { return false; }

}
