/*
 * Holds one attachment, which can carry its content in several forms at once: raw bytes, thumbnail
 * bytes, a File, a Uri, a Bitmap, a server path and URLs. It also holds display size, dimensions,
 * rotation and web/uploading flags. Nothing in the class keeps these forms consistent or derives
 * one from another; callers fill whichever they use. Every accessor reads or writes its field
 * directly.
 */
package com.cydaren.app.datamodels;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.File;
import java.io.Serializable;
import java.math.BigInteger;

/**
 * Class for manage the attachment file and its properties
 */

public class Attachment implements Serializable {
    /**
     * Fixed at 21 so serialized instances stay compatible; changing it makes earlier serialized
     * forms fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 21L;
    /**
     * These text fields start as empty strings rather than null, so their getters return "" until
     * set; url, declared below, starts as null.
     */
    String name = "", mimeType = "", type = "", displaySize = "", serverPath = "", thumbNailUrl = "";
    boolean rotation = false;
    int rotationAngle = 0, scaleType = 2;
    int hight = 0, width = 0;
    /**
     * Java serialization of this object needs bitmap and uri to be null, because Bitmap and
     * android.net.Uri are not Serializable.
     */
    boolean web = false, uploading = false;
    /**
     * size and displaySize are set separately; neither is computed from the other.
     */
    long size;
    byte[] data, thumbnail;
    File file;
    Uri uri;
    BigInteger id;
    Bitmap bitmap;
    String url;
    boolean dummy;

    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * Returns the held array itself, so changes the caller makes to it also change this
     * attachment.
     */
    public byte[] getByteArray() {
        return data;
    }

    public String getDisplaySize() {
        return displaySize;
    }

    public File getFile() {
        return file;
    }

    public int getHight() {
        return hight;
    }

    /**
     * @return the id
     */
    public BigInteger getId() {
        return id;
    }

    public String getMimeType() {
        return mimeType;
    }

    public String getName() {
        return name;
    }

    public int getRotationAngle() {
        return rotationAngle;
    }

    public int getScaleType() {
        return scaleType;
    }

    public String getServerPath() {
        return serverPath;
    }

    public long getSize() {
        return size;
    }

    public String getThumbNailUrl() {
        return thumbNailUrl;
    }

    /**
     * Returns the thumbnail bytes, which are separate from thumbNailUrl.
     */
    public byte[] getThumnail() {
        return thumbnail;
    }

    public String getType() {
        return type;
    }

    public Uri getUri() {
        return uri;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public boolean isDummy() {
        return dummy;
    }

    public boolean isRotation() {
        return rotation;
    }

    public boolean isUploading() {
        return uploading;
    }

    public boolean isWeb() {
        return web;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * Keeps the caller's array reference without copying it.
     */
    public void setByteArray(byte[] data) {
        this.data = data;
    }

    public void setDisplaySize(String displaySize) {
        this.displaySize = displaySize;
    }

    public void setDummy(boolean dummy) {
        this.dummy = dummy;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setHight(int hight) {
        this.hight = hight;
    }

    /**
     * @param id the id to set
     */
    public void setId(BigInteger id) {
        this.id = id;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRotation(boolean rotation) {
        this.rotation = rotation;
    }

    public void setRotationAngle(int rotationAngle) {
        this.rotationAngle = rotationAngle;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    public void setServerPath(String serverPath) {
        this.serverPath = serverPath;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setThumbNailUrl(String thumbNailUrl) {
        this.thumbNailUrl = thumbNailUrl;
    }

    public void setThumnail(byte[] thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUploading(boolean uploading) {
        this.uploading = uploading;
    }

    public void setUri(Uri uri) {
        this.uri = uri;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWeb(boolean web) {
        this.web = web;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Exposes the fixed serialVersionUID as a static value.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

}
