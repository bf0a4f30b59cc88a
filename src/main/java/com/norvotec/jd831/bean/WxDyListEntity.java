/*
 * Serializable record for one article entry, holding account, title, release time, link and media
 * addresses as strings, plus a boolean flag and a nested count object. Every accessor only reads
 * or assigns its field, so link and time strings are never parsed or validated. Serializing an
 * instance also serializes the CydzslBean it holds, which is why that nested class implements
 * Serializable as well.
 */
package com.norvotec.jd831.bean;

import java.io.Serializable;

public class WxDyListEntity implements Serializable {

    /**账号id**/
    private String accountId;
    /**链接ID**/
    private String linkId;
    /**文章标题**/
    private String articleTitle;
    /**文章发布时间**/
    private String articleReleaseTime;
    /**账号类型**/
    private String pcAccountType;
    /**公众号名称/账号名称**/
    private String bizNames;
    /**文章链接**/
    private String articleLink;
    /**图片链接**/
    private String imgLinks;
    /**视频存储地址**/
    private String videoStorageAddress;
    /**是否点赞**/
    private boolean sfdz;
    /**数量统计**/
    private CydzslBean cydzsl;

    public String getAccountId() {
        return accountId;
    }

    public String getArticleLink() {
        return articleLink;
    }

    public String getArticleReleaseTime() {
        return articleReleaseTime;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public String getBizNames() {
        return bizNames;
    }

    /**
     * Returns null when no count object was set, so callers must check the result before calling
     * getCysl or getDzsl.
     */
    public CydzslBean getCydzsl() {
        return cydzsl;
    }

    public String getImgLinks() {
        return imgLinks;
    }

    public String getLinkId() {
        return linkId;
    }

    public String getPcAccountType() {
        return pcAccountType;
    }

    public String getVideoStorageAddress() {
        return videoStorageAddress;
    }

    public boolean isSfdz() {
        return sfdz;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setArticleLink(String articleLink) {
        this.articleLink = articleLink;
    }

    public void setArticleReleaseTime(String articleReleaseTime) {
        this.articleReleaseTime = articleReleaseTime;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public void setBizNames(String bizNames) {
        this.bizNames = bizNames;
    }

    /**
     * Stores the reference given rather than a copy, so later changes to the same CydzslBean
     * object show through this record.
     */
    public void setCydzsl(CydzslBean cydzsl) {
        this.cydzsl = cydzsl;
    }

    public void setImgLinks(String imgLinks) {
        this.imgLinks = imgLinks;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public void setPcAccountType(String pcAccountType) {
        this.pcAccountType = pcAccountType;
    }

    public void setSfdz(boolean sfdz) {
        this.sfdz = sfdz;
    }

    public void setVideoStorageAddress(String videoStorageAddress) {
        this.videoStorageAddress = videoStorageAddress;
    }

    /**
     * Declared static, so it can be created and serialized without an enclosing WxDyListEntity;
     * both counts default to 0 when absent.
     */
    public static class CydzslBean implements Serializable {
        private int cysl;
        /**点赞数量**/
        private int dzsl;

        public int getCysl() {
            return cysl;
        }

        public int getDzsl() {
            return dzsl;
        }

        public void setCysl(int cysl) {
            this.cysl = cysl;
        }

        public void setDzsl(int dzsl) {
            this.dzsl = dzsl;
        }
    }
}
