/*
 * Plain bean for one carousel page with four settable fields. type is an int, so it defaults to 0
 * when never set, which is not the in-app value 2.
 */
package com.belritec.nj.xnz.Entry;

/**
 * One page of the home tab's carousel: image url, title, link and how the link opens (type 2: in the app).
 */
public class Beam_Xbanner {
    private String url;
    private String title;
    private String link;
    private int type;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
