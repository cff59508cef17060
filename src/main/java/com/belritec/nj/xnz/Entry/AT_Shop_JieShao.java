/*
 * Pairs a title with its content, both plain strings kept exactly as set, with no checks.
 */
package com.belritec.nj.xnz.Entry;

/** One line of an item's introduction. */
public class AT_Shop_JieShao {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
