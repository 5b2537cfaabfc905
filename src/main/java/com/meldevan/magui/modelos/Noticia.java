/*
 * News item that adds a second and third title, a link and a display date to the carousel fields.
 * DBHandler fills link from the URL column and fecha as stored text.
 */
package com.meldevan.magui.modelos;

public class Noticia extends ContenidoGaleria {
	private String titulo2;
	private String titulo3;
	private String link;
	private String fecha;

	public String getTitulo2() {
		return titulo2;
	}

	public void setTitulo2(String titulo2) {
		this.titulo2 = titulo2;
	}

	public String getTitulo3() {
		return titulo3;
	}

	public void setTitulo3(String titulo3) {
		this.titulo3 = titulo3;
	}

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getFecha() {
		return fecha;
	}

	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
}
