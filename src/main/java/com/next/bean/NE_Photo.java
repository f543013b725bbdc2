/*
 * Stores a thumbnail path and a full-image path and builds URLs from them. Asset photos return
 * both paths unchanged. Other photos get one of two fixed base strings plus the folder, chosen by
 * isS2. getUrlThumlAT and getUrlFullAT set isS2 as a side effect, so from then on getUrlThuml and
 * getUrlFull use the second base for that instance.
 */
package com.next.bean;

import java.io.Serializable;

public class NE_Photo implements Serializable {

	private static final long serialVersionUID = 1L;
	private String urlThuml, urlFull;
	private int verCode = 0;
	private String folder = "";
	private String photobucket = "http://i1275.photobucket.com/albums/y445/sampleuser/";
	private String atsoftware = "http://frames-host.example/Frames/";
	/**
	 * This marker is removed from paths only when building URLs with the second base.
	 */
	private String original = "~original";
	boolean isAsset = false;
	boolean isS2 = false;

	/**
	 * Uses one path for both the thumbnail and the full image, and marks the photo as an asset.
	 */
	public NE_Photo(String url) {
		this.urlThuml = url;
		this.urlFull = url;
		isAsset = true;

	}

	public NE_Photo(String url, String forldier) {
		this.urlThuml = url;
		this.urlFull = url;
		this.folder = forldier;
	}

	/**
	 * Marks the photo as an asset, so both getters return these paths unchanged.
	 */
	public NE_Photo(String urlFrameThuml, String urlFrameFull, Boolean isAsset) {
		this.urlThuml = urlFrameThuml;
		this.urlFull = urlFrameFull;
		this.isAsset = true;

	}

	public NE_Photo(String urlFrameThuml, String urlFrameFull, String forldier) {
		this.urlThuml = urlFrameThuml;
		this.urlFull = urlFrameFull;
		this.folder = forldier;
	}

	/**
	 * For example, with folder "f/" and path "a~original.jpg": if isS2 is false the result is
	 * photobucket + "f/a~original.jpg"; once isS2 is true it is atsoftware + "f/a.jpg".
	 */
	public String getUrlThuml() {
		if (!isAsset) {
			if (!isS2)
				return photobucket + folder + urlThuml;
			else
				return atsoftware + folder + urlThuml.replace(original, "");
		} else
			return urlThuml;
	}

	public String getUrlFull() {
		if (!isAsset) {
			if (!isS2)
				return photobucket + folder + urlFull;
			else
				return atsoftware + folder + urlFull.replace(original, "");
		} else
			return urlFull;
	}
	
	/**
	 * Ignores isAsset and always builds the second-base URL.
	 */
	public String getUrlThumlAT() {
		isS2 = true;
		String url= atsoftware + folder + urlThuml.replace(original, "");
		return url;
	}

	public String getUrlFullAT() {
		isS2 = true;
		String url= atsoftware + folder + urlFull.replace(original, "");
		return url;
	}

	/**
	 * Returns the stored full path with no base or folder prefix.
	 */
	public String getUrl() {
		return urlFull;
	}

	public int getVerCode() {
		return verCode;
	}

	public boolean isAsset() {
		return isAsset;

	}

	public void setAsset(boolean isAsset) {
		this.isAsset = isAsset;
	}
}
