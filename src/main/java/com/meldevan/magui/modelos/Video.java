/*
 * Video carousel item that adds the video URL to the shared fields.
 */
package com.meldevan.magui.modelos;

public class Video extends ContenidoGaleria {
	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
