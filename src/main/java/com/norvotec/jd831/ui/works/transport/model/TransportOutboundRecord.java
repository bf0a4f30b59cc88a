/*
 * Holds one outbound record as a serializable bag of fields with plain getters and setters and no
 * logic of its own. It keeps a location as three strings and seven photo categories. Five
 * categories are PhotoInfo lists only, while outbound and manifest photos each have both a String
 * list and a PhotoInfo list. Each category also has a matching list of deleted BH strings. The
 * deleted lists start as empty ArrayLists and the photo lists start as null, so callers must
 * null-check photo lists but can add deletions straight away on a fresh record.
 */
package com.norvotec.jd831.ui.works.transport.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TransportOutboundRecord implements Serializable {
    /**
     * Changing this value makes instances serialized under the old value fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    // Geolocation
    private String longitude;
    /**
     * Coordinates are kept as raw strings, and nothing here parses or range-checks them.
     */
    private String latitude;
    private String address;

    /**
     * This and the other PhotoInfo lists stay null until a setter assigns them.
     */
    private List<TransportDetail.PhotoInfo> zmzPaths;

    private List<TransportDetail.PhotoInfo> bmzPaths;

    private List<TransportDetail.PhotoInfo> zpzPaths;

    private List<TransportDetail.PhotoInfo> qdPaths;

    private List<TransportDetail.PhotoInfo> wbzPaths;

    // Outbound photos
    private List<String> outboundImages;
    /**
     * Nothing links outboundImages and outboundPaths, so one can be replaced or emptied without
     * the other changing.
     */
    private List<TransportDetail.PhotoInfo> outboundPaths;

    // Manifest photos
    private List<String> manifestImages;
    private List<TransportDetail.PhotoInfo> manifestPaths;

    // Deleted BHs
    private List<String> deletedZmzBhs = new ArrayList<>();
    /**
     * Every deleted-BH list, from deletedZmzBhs above through deletedManifestBhs, starts as an
     * empty ArrayList, so add() works on a new record; only a setter given null can make one null.
     */
    private List<String> deletedBmzBhs = new ArrayList<>();
    private List<String> deletedZpzBhs = new ArrayList<>();
    private List<String> deletedQdBhs = new ArrayList<>();
    private List<String> deletedWbzBhs = new ArrayList<>();
    private List<String> deletedOutboundBhs = new ArrayList<>();
    private List<String> deletedManifestBhs = new ArrayList<>();

    public String getAddress() {
        return address;
    }

    public List<TransportDetail.PhotoInfo> getBmzPaths() {
        return bmzPaths;
    }

    /**
     * Returns the live list rather than a copy, so adding a BH through this getter records it in
     * this object.
     */
    public List<String> getDeletedBmzBhs() {
        return deletedBmzBhs;
    }

    public List<String> getDeletedManifestBhs() {
        return deletedManifestBhs;
    }

    public List<String> getDeletedOutboundBhs() {
        return deletedOutboundBhs;
    }

    public List<String> getDeletedQdBhs() {
        return deletedQdBhs;
    }

    public List<String> getDeletedWbzBhs() {
        return deletedWbzBhs;
    }

    public List<String> getDeletedZmzBhs() {
        return deletedZmzBhs;
    }

    public List<String> getDeletedZpzBhs() {
        return deletedZpzBhs;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public List<String> getManifestImages() {
        return manifestImages;
    }

    public List<TransportDetail.PhotoInfo> getManifestPaths() {
        return manifestPaths;
    }

    public List<String> getOutboundImages() {
        return outboundImages;
    }

    public List<TransportDetail.PhotoInfo> getOutboundPaths() {
        return outboundPaths;
    }

    public List<TransportDetail.PhotoInfo> getQdPaths() {
        return qdPaths;
    }

    public List<TransportDetail.PhotoInfo> getWbzPaths() {
        return wbzPaths;
    }

    public List<TransportDetail.PhotoInfo> getZmzPaths() {
        return zmzPaths;
    }

    public List<TransportDetail.PhotoInfo> getZpzPaths() {
        return zpzPaths;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBmzPaths(List<TransportDetail.PhotoInfo> bmzPaths) {
        this.bmzPaths = bmzPaths;
    }

    /**
     * Replaces the whole list, and passing null makes getDeletedBmzBhs return null afterwards.
     */
    public void setDeletedBmzBhs(List<String> deletedBmzBhs) {
        this.deletedBmzBhs = deletedBmzBhs;
    }

    public void setDeletedManifestBhs(List<String> deletedManifestBhs) {
        this.deletedManifestBhs = deletedManifestBhs;
    }

    public void setDeletedOutboundBhs(List<String> deletedOutboundBhs) {
        this.deletedOutboundBhs = deletedOutboundBhs;
    }

    public void setDeletedQdBhs(List<String> deletedQdBhs) {
        this.deletedQdBhs = deletedQdBhs;
    }

    public void setDeletedWbzBhs(List<String> deletedWbzBhs) {
        this.deletedWbzBhs = deletedWbzBhs;
    }

    public void setDeletedZmzBhs(List<String> deletedZmzBhs) {
        this.deletedZmzBhs = deletedZmzBhs;
    }

    public void setDeletedZpzBhs(List<String> deletedZpzBhs) {
        this.deletedZpzBhs = deletedZpzBhs;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setManifestImages(List<String> manifestImages) {
        this.manifestImages = manifestImages;
    }

    public void setManifestPaths(List<TransportDetail.PhotoInfo> manifestPaths) {
        this.manifestPaths = manifestPaths;
    }

    public void setOutboundImages(List<String> outboundImages) {
        this.outboundImages = outboundImages;
    }

    /**
     * Does not touch outboundImages; keep both lists consistent yourself if they must describe the
     * same photos.
     */
    public void setOutboundPaths(List<TransportDetail.PhotoInfo> outboundPaths) {
        this.outboundPaths = outboundPaths;
    }

    public void setQdPaths(List<TransportDetail.PhotoInfo> qdPaths) {
        this.qdPaths = qdPaths;
    }

    public void setWbzPaths(List<TransportDetail.PhotoInfo> wbzPaths) {
        this.wbzPaths = wbzPaths;
    }

    public void setZmzPaths(List<TransportDetail.PhotoInfo> zmzPaths) {
        this.zmzPaths = zmzPaths;
    }

    public void setZpzPaths(List<TransportDetail.PhotoInfo> zpzPaths) {
        this.zpzPaths = zpzPaths;
    }
}
