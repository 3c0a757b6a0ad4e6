/*
 * Holds a keyword with its own id and a subCatid, all strings that stay null until set, with no
 * check that either id matches anything.
 */
package com.example.lightiningguard.weblist.Models;

public class KeywordModel {
    String id, keyword,subCatid;

    public String getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    public String getSubCatid() {
        return subCatid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setSubCatid(String subCatid) {
        this.subCatid = subCatid;
    }
}
